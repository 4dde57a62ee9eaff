// Stand-in for AndEngine's Music: nothing is decoded or heard; only its released state is kept.
package org.andengine.audio.music;

public class Music {
	private boolean mReleased;

	Music() {
	}

	public void release() {
		this.mReleased = true;
	}

	public boolean isReleased() {
		return this.mReleased;
	}
}
