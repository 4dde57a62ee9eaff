// Stand-in for AndEngine's FontManager: fonts are never uploaded, so it is only passed around.
package org.andengine.opengl.font;

public class FontManager {
}
