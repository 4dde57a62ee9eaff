// Stand-in for AndEngine's AudioOptions: nothing is heard, so asking for sound changes nothing.
package org.andengine.engine.options;

public class AudioOptions {
	/**
	 * The argument is ignored here, unlike AndEngine, where it decides whether the engine has a
	 * sound manager.
	 */
	public AudioOptions setNeedsSound(final boolean pNeedsSound) {
		return this;
	}
}
