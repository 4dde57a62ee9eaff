// Stand-in for AndEngine's Font: no glyphs; only a size from which text is measured.
package org.andengine.opengl.font;

/** Every character is measured as getSize() / 2 wide and a line as getSize() high. Colour only matters for drawing. */
public class Font {
	private final float mSize;

	Font(final float pSize) {
		this.mSize = pSize;
	}

	public float getSize() {
		return this.mSize;
	}

	/** Nothing is sent to a GPU: callable, does nothing. */
	public void load() {
	}

	public void unload() {
	}
}
