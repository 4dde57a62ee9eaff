// Stand-in for AndEngine's LimitedFPSEngine: an Engine whose frames come at the given rate.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {
	private final int mFramesPerSecond;

	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions);
		this.mFramesPerSecond = pFramesPerSecond;
	}

	@Override
	protected long getFrameDelayMillis() {
		return 1000 / this.mFramesPerSecond;
	}
}
