/*
 * Contract for scene entities that carry a velocity and an integer object type, plus a per-step
 * Update that takes elapsed time and returns a byte code.
 */
package com.cylalio;

import org.andengine.entity.IEntity;

public interface IBasicObject extends IEntity {

    public void SetSpeed(float sx, float sy);

    public void ModifySpeed(float sx, float sy);

    public float GetSpeedX();

    public float GetSpeedY();

    public float GetAbsSpeed();

    public int GetTypeOfObject();

    public void ReverseX();

    public void ReverseY();

    public void SetTypeOfObject(int type);

    public byte Update(float dt);


}
