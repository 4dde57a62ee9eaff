// Stand-in for AndEngine's Line: no drawing; its two end points and line/line, line/rectangle collisions are real.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.entity.shape.RectangularShape;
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

	/** {x1, y1, x2, y2} in scene coordinates. */
	private float[] getScenePoints() {
		final float[] p = this.convertLocalToSceneCoordinates(0, 0);
		final float[] q = this.convertLocalToSceneCoordinates(this.mX2 - this.getX(), this.mY2 - this.getY());
		return new float[] { p[0], p[1], q[0], q[1] };
	}

	public boolean collidesWith(final RectangularShape pShape) {
		return pShape.collidesWith(this);
	}

	/** Whether the two segments touch (crossing, touching or overlapping on one line). */
	public boolean collidesWith(final Line pOther) {
		final float[] a = this.getScenePoints();
		final float[] b = pOther.getScenePoints();
		final float d1 = cross(b[0], b[1], b[2], b[3], a[0], a[1]);
		final float d2 = cross(b[0], b[1], b[2], b[3], a[2], a[3]);
		final float d3 = cross(a[0], a[1], a[2], a[3], b[0], b[1]);
		final float d4 = cross(a[0], a[1], a[2], a[3], b[2], b[3]);
		if (((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) && ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0))) {
			return true;
		}
		return (d1 == 0 && onSegment(b[0], b[1], b[2], b[3], a[0], a[1]))
				|| (d2 == 0 && onSegment(b[0], b[1], b[2], b[3], a[2], a[3]))
				|| (d3 == 0 && onSegment(a[0], a[1], a[2], a[3], b[0], b[1]))
				|| (d4 == 0 && onSegment(a[0], a[1], a[2], a[3], b[2], b[3]));
	}

	/** Which side of the line (x1,y1)-(x2,y2) the point (px,py) lies on (0 = on the line). */
	private static float cross(final float x1, final float y1, final float x2, final float y2, final float px, final float py) {
		return (x2 - x1) * (py - y1) - (y2 - y1) * (px - x1);
	}

	/** For a point known to be on the segment's line: whether it lies between the end points. */
	private static boolean onSegment(final float x1, final float y1, final float x2, final float y2, final float px, final float py) {
		return px >= Math.min(x1, x2) && px <= Math.max(x1, x2) && py >= Math.min(y1, y2) && py <= Math.max(y1, y2);
	}
}
