/*
 * Draws a line in colour r, g, b at 0.9 alpha, with its end 60 units left of pX2, and keeps an age
 * value.
 */
package com.cylalio;

import org.andengine.entity.primitive.Line;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Trasser extends Line implements GlobalConstants{
		public Line Line1;
        public float life;
        
        public Trasser (float pX, float pY, float pX2, float pY2, VertexBufferObjectManager Manager) {
        	super(pX, pY, pX2-60, pY2, Manager);
            super.setColor(r, g, b, 0.9f); 
            this.life = 0;
        }
         
        public float getLife() {
            return this.life;
        }
        
        /**
         * Adds dt and returns 2 while life is below 0.00001; after one call with dt 0.016 it
         * returns 1, but a dt of 0 keeps it at 2.
         */
        public byte update_trasser(float dt) {
    		byte status = 1;
        	if (this.life < 0.00001f){
        		this.life += dt;
        		status = 2;		
        	}
        	return status;
        }     
}
