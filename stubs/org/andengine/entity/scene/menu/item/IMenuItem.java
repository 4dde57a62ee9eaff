// Stand-in for AndEngine's IMenuItem: an item of a MenuScene, known by its id.
package org.andengine.entity.scene.menu.item;

public interface IMenuItem {
	int getID();

	/** Blending only matters for drawing. */
	void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction);
}
