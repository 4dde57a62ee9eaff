// Stand-in for AndEngine's Scene: no drawing; touch areas, touch listeners, a child scene and updates are real.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private final HashMap<Integer, ITouchArea> mBoundTouchAreas = new HashMap<Integer, ITouchArea>();
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private IOnAreaTouchListener mOnAreaTouchListener;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private Scene mChildScene;

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		this.mBoundTouchAreas.values().remove(pTouchArea);
		return this.mTouchAreas.remove(pTouchArea);
	}

	/**
	 * When enabled, the touch area that handles a pointer's ACTION_DOWN gets that pointer's following
	 * moves and its up or cancel, wherever they are, before any other area.
	 */
	public void setTouchAreaBindingOnActionDownEnabled(final boolean pTouchAreaBindingOnActionDownEnabled) {
		this.mTouchAreaBindingOnActionDownEnabled = pTouchAreaBindingOnActionDownEnabled;
		if (!pTouchAreaBindingOnActionDownEnabled) {
			this.mBoundTouchAreas.clear();
		}
	}

	public void setOnAreaTouchListener(final IOnAreaTouchListener pOnAreaTouchListener) {
		this.mOnAreaTouchListener = pOnAreaTouchListener;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/** The child scene gets each touch first and is updated after this scene's children. */
	public void setChildScene(final Scene pChildScene) {
		this.mChildScene = pChildScene;
	}

	/** The background only matters for drawing. */
	public void setBackgroundEnabled(final boolean pBackgroundEnabled) {
	}

	/**
	 * Hands a touch (scene coordinates) on: to the child scene first; if it does not handle it, to the
	 * area bound to the pointer (see setTouchAreaBindingOnActionDownEnabled), then to each registered touch
	 * area that contains the point, last registered first, stopping at the first that handles it (the
	 * area's own onAreaTouched, then the area touch listener); then to the scene touch listener.
	 * Returns whether anything handled it.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (this.mChildScene != null && this.mChildScene.onSceneTouchEvent(pSceneTouchEvent)) {
			return true;
		}
		final Integer pointerID = Integer.valueOf(pSceneTouchEvent.getPointerID());
		final boolean ending = pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel();
		final ITouchArea bound = pSceneTouchEvent.isActionDown() ? null : this.mBoundTouchAreas.get(pointerID);
		if (ending || pSceneTouchEvent.isActionDown()) {
			this.mBoundTouchAreas.remove(pointerID);
		}
		if (bound != null && this.touchArea(bound, pSceneTouchEvent)) {
			return true;
		}
		final ITouchArea[] areas = this.mTouchAreas.toArray(new ITouchArea[0]);
		for (int i = areas.length - 1; i >= 0; i--) {
			final ITouchArea area = areas[i];
			if (area != bound && area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && this.touchArea(area, pSceneTouchEvent)) {
				if (this.mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()) {
					this.mBoundTouchAreas.put(pointerID, area);
				}
				return true;
			}
		}
		if (this.mOnSceneTouchListener != null) {
			return this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
		}
		return false;
	}

	private boolean touchArea(final ITouchArea pTouchArea, final TouchEvent pSceneTouchEvent) {
		final float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		if (pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
			return true;
		}
		return this.mOnAreaTouchListener != null && this.mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, pTouchArea, local[0], local[1]);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (this.mChildScene != null) {
			this.mChildScene.onUpdate(pSecondsElapsed);
		}
	}
}
