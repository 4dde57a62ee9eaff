// Stand-in for AndEngine's Line: no drawing; its two end points are real.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A segment from (getX(), getY()) to (getX2(), getY2()), in its parent's coordinates.
 * Moving it with setX/setY/setPosition(x, y) moves both end points.
 */
public class Line extends Entity {
	private float mX2;
	private float mY2;

	public Line(final float pX1, final float pY1, final float pX2, final float pY2, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX1, pY1, pX2, pY2, 1, pVertexBufferObjectManager);
	}

	/** The line width only matters for drawing. */
	public Line(final float pX1, final float pY1, final float pX2, final float pY2, final float pLineWidth, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX1, pY1);
		this.mX2 = pX2;
		this.mY2 = pY2;
	}

	public float getX2() {
		return this.mX2;
	}

	public float getY2() {
		return this.mY2;
	}

	@Override
	public void setX(final float pX) {
		this.mX2 += pX - this.getX();
		super.setX(pX);
	}

	@Override
	public void setY(final float pY) {
		this.mY2 += pY - this.getY();
		super.setY(pY);
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		this.setX(pX);
		this.setY(pY);
	}

	public void setPosition(final float pX1, final float pY1, final float pX2, final float pY2) {
		super.setPosition(pX1, pY1);
		this.mX2 = pX2;
		this.mY2 = pY2;
	}
}
