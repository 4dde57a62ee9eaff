// Stand-in for AndEngine's Sound: nothing is decoded or heard; only its released state is kept.
package org.andengine.audio.sound;

import org.andengine.util.debug.Debug;

public class Sound {
	private final String mAssetPath;
	private boolean mReleased;

	Sound(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	/** Nothing is heard; playing a released sound logs a warning. */
	public void play() {
		// Only logs here, unlike AndEngine, which throws SoundReleasedException when a released
		// sound is played.
		if (this.mReleased) {
			Debug.w("Released sound played: " + this.mAssetPath);
		}
	}

	public void release() {
		this.mReleased = true;
	}

	public boolean isReleased() {
		return this.mReleased;
	}
}
