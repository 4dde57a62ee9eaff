// Stand-in for AndEngine's Entity: no drawing; position, scale, visibility, children and update handlers are real; colour and alpha are not kept.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * (getX(), getY()) is the entity's top-left corner in its parent's coordinates. Scaling is done around
 * the scale centre (0,0 for a plain entity, the middle for a shape), so a scaled shape keeps its centre.
 * Rotation is not modelled.
 */
public class Entity implements IEntity {
	private float mX;
	private float mY;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private boolean mVisible = true;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public float getX() {
		return this.mX;
	}

	@Override
	public float getY() {
		return this.mY;
	}

	public void setX(final float pX) {
		this.mX = pX;
	}

	public void setY(final float pY) {
		this.mY = pY;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getScaleX() {
		return this.mScaleX;
	}

	public void setScale(final float pScale) {
		this.mScaleX = pScale;
		this.mScaleY = pScale;
	}

	public void setAlpha(final float pAlpha) {
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public Entity getParent() {
		return this.mParent;
	}

	/** Throws IllegalStateException when pEntity already has a parent: detach it first. */
	public void attachChild(final Entity pEntity) {
		if (pEntity.mParent != null) {
			throw new IllegalStateException("The entity already has a parent: " + pEntity);
		}
		pEntity.mParent = this;
		this.mChildren.add(pEntity);
	}

	/** Returns false when pEntity is not a child of this entity. */
	public boolean detachChild(final Entity pEntity) {
		if (pEntity == null || pEntity.mParent != this) {
			return false;
		}
		this.mChildren.remove(pEntity);
		pEntity.mParent = null;
		return true;
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public Entity getChildByIndex(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	/**
	 * One frame: runs the update handlers, then updates the children, in the order they were added.
	 * Handlers or children removed during the frame before their turn are skipped.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		if (!this.mUpdateHandlers.isEmpty()) {
			final IUpdateHandler[] handlers = this.mUpdateHandlers.toArray(new IUpdateHandler[0]);
			for (final IUpdateHandler handler : handlers) {
				if (this.mUpdateHandlers.contains(handler)) {
					handler.onUpdate(pSecondsElapsed);
				}
			}
		}
		if (!this.mChildren.isEmpty()) {
			final Entity[] children = this.mChildren.toArray(new Entity[0]);
			for (final Entity child : children) {
				if (child.mParent == this) {
					child.onUpdate(pSecondsElapsed);
				}
			}
		}
	}

	/** Where the scale is applied around, in the entity's own coordinates. */
	protected float getScaleCenterX() {
		return 0;
	}

	protected float getScaleCenterY() {
		return 0;
	}

	/** A point in this entity's coordinates (0,0 = its top-left) to scene coordinates. */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final float centerX = this.getScaleCenterX();
		final float centerY = this.getScaleCenterY();
		final float x = this.mX + centerX + (pX - centerX) * this.mScaleX;
		final float y = this.mY + centerY + (pY - centerY) * this.mScaleY;
		if (this.mParent != null) {
			return this.mParent.convertLocalToSceneCoordinates(x, y);
		}
		return new float[] { x, y };
	}

	/** A point in scene coordinates to this entity's coordinates (0,0 = its top-left). */
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		float x = pX;
		float y = pY;
		if (this.mParent != null) {
			final float[] parent = this.mParent.convertSceneToLocalCoordinates(pX, pY);
			x = parent[0];
			y = parent[1];
		}
		final float centerX = this.getScaleCenterX();
		final float centerY = this.getScaleCenterY();
		return new float[] { centerX + (x - this.mX - centerX) / this.mScaleX, centerY + (y - this.mY - centerY) / this.mScaleY };
	}
}
