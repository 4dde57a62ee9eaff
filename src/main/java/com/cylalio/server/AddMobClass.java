/*
 * Immutable holder pairing an integer type with an x, y position, exposed through read-only
 * getters.
 */
package com.cylalio.server;

public class AddMobClass {
	private int type;
	private float x;
	private float y;
	
	AddMobClass(int t, float x, float y){
		this.type = t;
		this.x = x;
		this.y = y;
	}
	
	public int getType(){
		return this.type;
	}
	
	public float getThisX(){
		return this.x;
	}
	
	public float getThisY(){
		return this.y;
	}
}
