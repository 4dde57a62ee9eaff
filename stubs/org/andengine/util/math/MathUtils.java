// Stand-in for AndEngine's MathUtils: the helpers the game calls.
package org.andengine.util.math;

public final class MathUtils {
	private MathUtils() {
	}

	/** Clamps pValue into [pMinValue, pMaxValue]. */
	public static float bringToBounds(final float pMinValue, final float pMaxValue, final float pValue) {
		return Math.max(pMinValue, Math.min(pMaxValue, pValue));
	}
}
