// Stand-in for AndEngine's TextureOptions: filtering only matters for drawing, so these are only names.
package org.andengine.opengl.texture;

public final class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();

	private TextureOptions() {
	}
}
