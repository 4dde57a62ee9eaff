/*
 * Keeps a list of BasicObjects that are also attached as children of this entity, so they draw and
 * update together. count mirrors the list size and serves as the index of each newly added object.
 * Update advances every object and detaches and removes those reporting 1 (off screen). The camera
 * comes from the ResourceManager singleton, so its engine must exist before construction.
 */
package com.cylalio;

import android.util.Log;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BasicObjectsCollection extends Entity implements GlobalConstants {
	public final ArrayList<BasicObject> mList = new ArrayList<BasicObject>();

	private VertexBufferObjectManager mVertexBufferObjectManager;
	private int count;
	private Camera mCamera;

	public BasicObjectsCollection(VertexBufferObjectManager pVertexBufferObjectManager) {
		mVertexBufferObjectManager = pVertexBufferObjectManager;
		count = 0;
		mCamera = ResourceManager.getInstance().engine.getCamera();
		Log.d("Sapfil_Log", "New BasicObjectCollection created");
	}

	public int GetCount() {
		return count;
	}

	public void AddNewObject(Integer id, float pX, float pY, float Vx, float Vy) {
		// Delegates with an fps of 0.
		AddNewObject(id, pX, pY, 0, Vx, Vy);
	}

	public void AddNewObject(Integer id, float pX, float pY, int fps, float Vx, float Vy) {
		mList.add(new BasicObject(id, pX, null, mVertexBufferObjectManager, pY,
				Vx, Vy, Vy, Vy, mCamera));
		attachChild(mList.get(count));
		count++;
	}
	
	public void AddNewObject(Integer id, int pX, int pY, float Vx, float Vy) {
		mList.add(new BasicObject(id, pX, null, null, pY,
				Vx, Vy, Vy, Vy, null));
		attachChild(mList.get(count));
		count++;
	}

	public void ModifySpeedByID(int id, float procent, float dt) {
		mList.get(id).ModifySpeed(procent, dt);
	}

	/**
	 * Objects reporting 2 (out of health) are neither removed nor detached here. The method always
	 * returns 0.
	 */
	public byte Update(float dt) {
		for(int i = 0; i < count; i++)
		{
			switch(mList.get(i).Update(dt)){
			case 1:
				detachChild(mList.get(i));
				mList.remove(i);
				count--;
				// Stepping back lets the loop process the element that shifted into index i;
				// removing at 2 moves the old index 3 to 2, and it is visited next.
				i--;
				break;
			}
		}
		return 0;
	}

}
