// Stand-in for AndEngine's IMenuItem: an item of a MenuScene.
package org.andengine.entity.scene.menu.item;

public interface IMenuItem {
	/** Blending only matters for drawing. */
	void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction);
}
