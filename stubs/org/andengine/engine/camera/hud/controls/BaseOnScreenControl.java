// Stand-in for AndEngine's BaseOnScreenControl: a child scene with a base and a knob dragged on it; nothing is drawn.
package org.andengine.engine.camera.hud.controls;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A touch going down on the base is followed until it goes up: the knob's centre follows it, kept on
 * the base, and the value is its offset from the base's centre divided by half the base's (scaled)
 * size, each axis clamped to -1..1. Every pTimeBetweenUpdates seconds of updates the value is reported;
 * on release the knob goes back to the centre and 0,0 is reported at once.
 */
public abstract class BaseOnScreenControl extends Scene {
	private static final int NO_POINTER = -1;

	private final Sprite mControlBase;
	private final Sprite mControlKnob;
	private final float mTimeBetweenUpdates;
	private float mSecondsSinceReport;
	private int mPointerID = NO_POINTER;
	private float mValueX;
	private float mValueY;

	/** The control's coordinates are the camera's, so pCamera is only kept by the caller. */
	public BaseOnScreenControl(final float pX, final float pY, final Camera pCamera, final ITextureRegion pControlBaseTextureRegion, final ITextureRegion pControlKnobTextureRegion, final float pTimeBetweenUpdates, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this.mControlBase = new Sprite(pX, pY, pControlBaseTextureRegion, pVertexBufferObjectManager);
		this.mControlKnob = new Sprite(0, 0, pControlKnobTextureRegion, pVertexBufferObjectManager);
		this.mTimeBetweenUpdates = pTimeBetweenUpdates;
		this.attachChild(this.mControlBase);
		this.attachChild(this.mControlKnob);
		this.placeKnob(0, 0);
	}

	public Sprite getControlBase() {
		return this.mControlBase;
	}

	public Sprite getControlKnob() {
		return this.mControlKnob;
	}

	/** Reports the current value to the listener. */
	protected abstract void onControlChange(float pValueX, float pValueY);

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (this.mPointerID == NO_POINTER) {
			if (pSceneTouchEvent.isActionDown() && this.mControlBase.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				this.mPointerID = pSceneTouchEvent.getPointerID();
				this.follow(pSceneTouchEvent);
				return true;
			}
			return super.onSceneTouchEvent(pSceneTouchEvent);
		}
		if (pSceneTouchEvent.getPointerID() != this.mPointerID) {
			return super.onSceneTouchEvent(pSceneTouchEvent);
		}
		if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
			this.mPointerID = NO_POINTER;
			this.mValueX = 0;
			this.mValueY = 0;
			this.placeKnob(0, 0);
			this.onControlChange(0, 0);
		} else {
			this.follow(pSceneTouchEvent);
		}
		return true;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		this.mSecondsSinceReport += pSecondsElapsed;
		if (this.mSecondsSinceReport >= this.mTimeBetweenUpdates) {
			this.mSecondsSinceReport -= this.mTimeBetweenUpdates;
			this.onControlChange(this.mValueX, this.mValueY);
		}
	}

	private void follow(final TouchEvent pSceneTouchEvent) {
		final float[] base = this.getBaseSceneBounds();
		final float halfWidth = (base[2] - base[0]) / 2;
		final float halfHeight = (base[3] - base[1]) / 2;
		this.mValueX = clamp(halfWidth == 0 ? 0 : (pSceneTouchEvent.getX() - (base[0] + halfWidth)) / halfWidth);
		this.mValueY = clamp(halfHeight == 0 ? 0 : (pSceneTouchEvent.getY() - (base[1] + halfHeight)) / halfHeight);
		this.placeKnob(this.mValueX, this.mValueY);
	}

	/** Puts the knob's centre at the base's centre plus (pValueX, pValueY) x half the base's size. */
	private void placeKnob(final float pValueX, final float pValueY) {
		final float[] base = this.getBaseSceneBounds();
		final float halfWidth = (base[2] - base[0]) / 2;
		final float halfHeight = (base[3] - base[1]) / 2;
		final float centerX = base[0] + halfWidth + pValueX * halfWidth;
		final float centerY = base[1] + halfHeight + pValueY * halfHeight;
		this.mControlKnob.setPosition(centerX - this.mControlKnob.getWidth() / 2, centerY - this.mControlKnob.getHeight() / 2);
	}

	/** {minX, minY, maxX, maxY} of the base, scale included. */
	private float[] getBaseSceneBounds() {
		final float[] a = this.mControlBase.convertLocalToSceneCoordinates(0, 0);
		final float[] b = this.mControlBase.convertLocalToSceneCoordinates(this.mControlBase.getWidth(), this.mControlBase.getHeight());
		return new float[] { Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]) };
	}

	private static float clamp(final float pValue) {
		return Math.max(-1, Math.min(1, pValue));
	}
}
