/*
 * Defines a rectangular shape used only as a hit box, with empty vertex updates and no vertex
 * buffer. Intersect checks it against a line through collidesWith.
 */
package com.cylalio;

import org.andengine.entity.primitive.Line;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.shader.PositionColorTextureCoordinatesShaderProgram;
import org.andengine.opengl.vbo.IVertexBufferObject;

public class BodyRectangle extends RectangularShape
{
  public BodyRectangle(float pX, float pY, float pWidth, float pHeight
		  ) {
		super(pX, pY, pWidth, pHeight, PositionColorTextureCoordinatesShaderProgram.getInstance());
	}
  
  public boolean Intersect(Line mBody){
	  return collidesWith(mBody);
  }
  
@Override
  protected void onUpdateVertices() {}

@Override
public IVertexBufferObject getVertexBufferObject() {
	return null;
}
}
