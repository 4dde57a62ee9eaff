// Stand-in for AndEngine's SoundManager: nothing is heard, so it is only passed around.
package org.andengine.audio.sound;

public class SoundManager {
}
