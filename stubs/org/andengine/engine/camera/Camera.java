// Stand-in for AndEngine's Camera: the visible rectangle of the scene; nothing is drawn.
package org.andengine.engine.camera;

import org.andengine.entity.shape.RectangularShape;

public class Camera {
	private final float mX;
	private final float mY;
	private final float mWidth;
	private final float mHeight;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getXMin() {
		return this.mX;
	}

	public float getYMin() {
		return this.mY;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	/** Whether any part of the shape's scene bounds lies inside the camera's rectangle (edges count). */
	public boolean isRectangularShapeVisible(final RectangularShape pShape) {
		final float[] a = pShape.convertLocalToSceneCoordinates(0, 0);
		final float[] b = pShape.convertLocalToSceneCoordinates(pShape.getWidth(), pShape.getHeight());
		return Math.max(a[0], b[0]) >= this.mX && Math.min(a[0], b[0]) <= this.mX + this.mWidth
				&& Math.max(a[1], b[1]) >= this.mY && Math.min(a[1], b[1]) <= this.mY + this.mHeight;
	}
}
