/*
 * Animated sprite, scaled by 1.3, that slides horizontally with a decaying speed and keeps timers
 * for callers to query. update moves it by speed*dt and then lowers speed by an amount chosen from
 * the passed ID. toDeath, Util and addToClean each add dt to their own counter, and none of them
 * resets it.
 */
package com.cylalio;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DeathScene extends AnimatedSprite implements GlobalConstants {

    private int ID;
    private float speed;
    private float toclean;
    private float todeath = 0;
    private float toutil = 0;
    private ITiledTextureRegion texture;


    public DeathScene(float pX, float pY, ITiledTextureRegion mAsteroidTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, int id, float speedy) {
        super(pX, pY, mAsteroidTextureRegion, pVertexBufferObjectManager);
        ID = id;
        speed = speedy;
        toclean = 0;
        texture = mAsteroidTextureRegion;
        this.setScale(1.3f);
    }

    public float getToClean(){
        return toclean;
    }

    public void addToClean(float dt){
        toclean += dt;
    }

    public void Death(float pX, float pY, ITiledTextureRegion mAsteroidTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, int id){ }

    /**
     * The threshold is 0.15, 0.45 or 1 second for types 0, 1 and 2; any other type leaves it at 0,
     * so the call returns true at once.
     */
    public boolean toDeath(int type, float dt){
        float mtodeath = 0;
        if(type == 0) mtodeath = 0.15f;
        else if(type == 1) mtodeath = 0.45f;
        else if(type == 2) mtodeath = 1;
        todeath += dt;
        return todeath >= mtodeath;
    }

    public boolean Util(float dt){
        toutil += dt;
        return toutil > 3;
    }

    public int getID() {
        return ID;
    }

    public int getSpeed() {
        return 0;
    }

    public boolean speedUpdate(float bufspeed){
        if(speed > 0){
            speed = Math.max(speed - bufspeed, 0);
            return true;
        } else {
            speed = 0;
            return false;
        }

    }

    public ITiledTextureRegion getTexture() {
        return texture;
    }

    /**
     * Only IDs 10 and 11 slow it down, and other IDs leave bufspeed at 0 so a nonzero speed never
     * decays. With ID 11 and speed 5 it moves 5*dt and speed drops to 3, then 1, then 0. A
     * negative speed moves once and is then set to 0 by speedUpdate.
     */
    public byte update(float dt, int ID){
        float bufspeed = 0;
        if(ID == 10) bufspeed = 0.7f;
        else if(ID == 11) bufspeed = 2f;
        if(speed != 0){
            this.setX(this.getX() + speed*dt);
            speedUpdate(bufspeed);
            return 1;
        }
        return 0;
    }

}
