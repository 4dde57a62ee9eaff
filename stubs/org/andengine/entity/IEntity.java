// Stand-in for AndEngine's IEntity: what other code needs to move an entity around.
package org.andengine.entity;

public interface IEntity {
	float getX();

	float getY();

	void setPosition(float pX, float pY);
}
