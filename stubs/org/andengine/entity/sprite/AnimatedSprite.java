// Stand-in for AndEngine's AnimatedSprite: no drawing; the current tile and its animation over frames are real.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.entity.sprite.vbo.ITiledSpriteVertexBufferObject;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * animate(...) shows each frame for its duration (milliseconds), advanced by the seconds passed to
 * onUpdate. A loop count of 0 plays the frames once and stops on the last one, n plays them n + 1
 * times, LOOP_CONTINUOUSLY repeats them until stopAnimation. Calling animate again restarts.
 */
public class AnimatedSprite extends Sprite {
	public static final int LOOP_CONTINUOUSLY = -1;

	private final ITiledTextureRegion mTiledTextureRegion;
	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private long[] mFrameDurations;
	private int[] mFrames;
	private int mFrameIndex;
	private int mLoopsLeft;
	private double mFrameElapsedMillis;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTiledTextureRegion.getWidth(), pTiledTextureRegion.getHeight(), pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mTiledTextureRegion = pTiledTextureRegion;
	}

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITiledTextureRegion pTiledTextureRegion, final ITiledSpriteVertexBufferObject pTiledSpriteVertexBufferObject) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, null);
		this.mTiledTextureRegion = pTiledTextureRegion;
	}

	/** All tiles in order, each for pFrameDurationEach ms, repeated until stopped. */
	public void animate(final long pFrameDurationEach) {
		this.animate(pFrameDurationEach, LOOP_CONTINUOUSLY);
	}

	/** All tiles in order, each for pFrameDurationEach ms. */
	public void animate(final long pFrameDurationEach, final int pLoopCount) {
		final int tileCount = this.mTiledTextureRegion.getTileCount();
		final long[] durations = new long[tileCount];
		Arrays.fill(durations, pFrameDurationEach);
		this.animate(durations, 0, tileCount - 1, pLoopCount);
	}

	/** Tiles pFirstTileIndex..pLastTileIndex; pFrameDurations has one duration per tile. */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final int pLoopCount) {
		final int count = pLastTileIndex - pFirstTileIndex + 1;
		final int[] frames = new int[count];
		for (int i = 0; i < count; i++) {
			frames[i] = pFirstTileIndex + i;
		}
		this.animate(pFrameDurations, frames, pLoopCount);
	}

	/** The tiles in pFrames, in that order; pFrameDurations has one duration per entry of pFrames. */
	public void animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount) {
		this.mFrameDurations = pFrameDurations.clone();
		this.mFrames = pFrames.clone();
		this.mFrameIndex = 0;
		this.mLoopsLeft = pLoopCount;
		this.mFrameElapsedMillis = 0;
		this.mCurrentTileIndex = this.mFrames[0];
		this.mAnimationRunning = true;
	}

	public void stopAnimation(final int pTileIndex) {
		this.mAnimationRunning = false;
		this.mCurrentTileIndex = pTileIndex;
	}

	/** Advances the animation, then runs the update handlers and children. */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mAnimationRunning) {
			this.mFrameElapsedMillis += pSecondsElapsed * 1000.0;
			while (this.mAnimationRunning && this.mFrameElapsedMillis >= this.mFrameDurations[this.mFrameIndex]) {
				this.mFrameElapsedMillis -= this.mFrameDurations[this.mFrameIndex];
				if (this.mFrameIndex + 1 < this.mFrames.length) {
					this.mFrameIndex++;
				} else if (this.mLoopsLeft == 0) {
					this.mAnimationRunning = false;
				} else {
					if (this.mLoopsLeft > 0) {
						this.mLoopsLeft--;
					}
					this.mFrameIndex = 0;
				}
				this.mCurrentTileIndex = this.mFrames[this.mFrameIndex];
			}
		}
		super.onUpdate(pSecondsElapsed);
	}
}
