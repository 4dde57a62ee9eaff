// Stand-in for AndEngine's Sound: nothing is decoded or heard; it counts how often it was played.
package org.andengine.audio.sound;

import org.andengine.util.debug.Debug;

public class Sound {
	private final String mAssetPath;
	private int mPlayCount;
	private boolean mReleased;

	Sound(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	/** Counts one play; a released sound is not played (a warning is logged). */
	public void play() {
		if (this.mReleased) {
			Debug.w("Released sound played: " + this.mAssetPath);
			return;
		}
		this.mPlayCount++;
	}

	/** How many times play() was called before the sound was released. */
	public int getPlayCount() {
		return this.mPlayCount;
	}

	public void release() {
		this.mReleased = true;
	}

	public boolean isReleased() {
		return this.mReleased;
	}
}
