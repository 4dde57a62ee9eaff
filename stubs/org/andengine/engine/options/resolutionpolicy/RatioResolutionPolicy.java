// Stand-in for AndEngine's RatioResolutionPolicy: nothing is laid out, so it only has to exist.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
