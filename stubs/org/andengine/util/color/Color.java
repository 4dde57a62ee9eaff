// Stand-in for AndEngine's Color: an opaque RGB colour with components in 0..1.
package org.andengine.util.color;

public class Color {
	public static final Color WHITE = new Color(1, 1, 1);

	/**
	 * No alpha here, unlike AndEngine's Color.
	 */
	private final float mRed;
	private final float mGreen;
	private final float mBlue;

	public Color(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	/** The colour as an android.graphics.Color int (0xAARRGGBB, alpha 0xFF). */
	public int getARGBPackedInt() {
		return 0xFF000000 | (toByte(this.mRed) << 16) | (toByte(this.mGreen) << 8) | toByte(this.mBlue);
	}

	private static int toByte(final float pComponent) {
		return Math.round(Math.max(0, Math.min(1, pComponent)) * 255);
	}
}
