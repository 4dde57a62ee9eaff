// Stand-in for AndEngine's MusicManager: nothing is heard, so it is only passed around.
package org.andengine.audio.music;

public class MusicManager {
}
