// Stand-in for AndEngine's RectangularShape: no drawing; size, scene bounds, contains and collisions are real.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.shader.PositionColorTextureCoordinatesShaderProgram;
import org.andengine.opengl.vbo.IVertexBufferObject;

/**
 * A width x height rectangle whose top-left is at (getX(), getY()), scaled around its middle.
 * contains() and collidesWith() use its bounds in scene coordinates (parents' positions and scales
 * included, rotation not modelled). Edges count as inside.
 */
public abstract class RectangularShape extends Entity implements ITouchArea {
	private float mWidth;
	private float mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight, final PositionColorTextureCoordinatesShaderProgram pShaderProgram) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	protected void setSize(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public abstract IVertexBufferObject getVertexBufferObject();

	protected abstract void onUpdateVertices();

	/** Blending only matters for drawing. */
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	/** Rotation is not modelled, so there is no rotation centre to reset. */
	public void resetRotationCenter() {
	}

	@Override
	protected float getScaleCenterX() {
		return this.mWidth / 2;
	}

	@Override
	protected float getScaleCenterY() {
		return this.mHeight / 2;
	}

	/** {minX, minY, maxX, maxY} in scene coordinates. */
	private float[] getSceneBounds() {
		final float[] a = this.convertLocalToSceneCoordinates(0, 0);
		final float[] b = this.convertLocalToSceneCoordinates(this.mWidth, this.mHeight);
		return new float[] { Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]) };
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] r = this.getSceneBounds();
		return pX >= r[0] && pX <= r[2] && pY >= r[1] && pY <= r[3];
	}

	public boolean collidesWith(final RectangularShape pOther) {
		final float[] a = this.getSceneBounds();
		final float[] b = pOther.getSceneBounds();
		return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
	}

	/** Whether the line's segment touches this rectangle (clips the segment against the bounds). */
	public boolean collidesWith(final Line pLine) {
		final float[] r = this.getSceneBounds();
		final float[] p = pLine.convertLocalToSceneCoordinates(0, 0);
		final float[] q = pLine.convertLocalToSceneCoordinates(pLine.getX2() - pLine.getX(), pLine.getY2() - pLine.getY());
		final float dx = q[0] - p[0];
		final float dy = q[1] - p[1];
		float t0 = 0;
		float t1 = 1;
		final float[] pp = { -dx, dx, -dy, dy };
		final float[] qq = { p[0] - r[0], r[2] - p[0], p[1] - r[1], r[3] - p[1] };
		for (int i = 0; i < 4; i++) {
			if (pp[i] == 0) {
				if (qq[i] < 0) {
					return false;
				}
			} else {
				final float t = qq[i] / pp[i];
				if (pp[i] < 0) {
					t0 = Math.max(t0, t);
				} else {
					t1 = Math.min(t1, t);
				}
				if (t0 > t1) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
