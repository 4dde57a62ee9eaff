// Stand-in for AndEngine's TextureManager: textures are never uploaded, so it is only passed around.
package org.andengine.opengl.texture;

public class TextureManager {
}
