/*
 * Draws a bullet as a line, with a second 5-wide line mBody at the same endpoints. Health starts
 * at 60, and Kill and ReduceHealth lower it. The intersect flag starts true and intersectWas sets
 * it false, with nothing shown setting it back. update_b moves mBody to a fixed spot and always
 * returns 1.
 */
package com.cylalio;

import org.andengine.entity.primitive.Line;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Bullet extends Line implements GlobalConstants{

  private float health = 60;
  private int impulse;
  public float life = 0;
  private boolean intersect = true;
  public Line mBody;
  //Bullet constructor
  public Bullet(float pX, float pY, float pX2, float pY2, 
		 VertexBufferObjectManager pVertexBufferObjectManager, final int numberinMain)
  {
      super(pX, pY, pX2, pY2, pVertexBufferObjectManager);    
  	  // The 5 is the line width.
  	  mBody = new Line(pX, pY, pX2, pY2, 5, pVertexBufferObjectManager);
  	  impulse = +1;
  }

  
  public void Kill() {
	  this.health = 0;
	}

  public void intersectWas(){
	  intersect = false;
  }
  public boolean getIntersect(){
	  return intersect;
  }
  
	public void ReduceHealth(int healthToReduce1) {
		health -= healthToReduce1;
	}
	
	private void resetBody() {
		// Moves both ends to fixed negative coordinates on every update_b call.
		mBody.setPosition(-1,-1,-2,-2);
	}
	
	public byte update_b(float pSecondsElapsed) 
	{
		resetBody();
	    return 1;		
	}
	
	public int getImpulse(){ return impulse;}
 
}
