package com.cylalio.server;

public class PlayerBody {
    private int ID;  //ид игрока
    private float dx; //расстояние для следующей позиции в проекции
    private float dy;
    private float x; //начальная позиция игрока
    private float y; //начальная позиция игрока

    public PlayerBody(float pX,float pY){
        this.x=pX; this.y=pY;
    }

    /**
     * Position moves 5 times the input, but dx and dy keep the raw input: pvalueX 0.4 moves x by
     * 2.0 while getDX returns 0.4.
     */
    public void updatePosition(float pvalueX,float pvalueY){
        this.x +=  5*pvalueX;
        this.y +=  5*pvalueY;
        dx =  pvalueX;
        dy =  pvalueY;
    }
    // Rotator
    public float getDX(){
        return dx;
    }

    public float getDY(){
        return dy;
    }

    // player
    public float getPlayerX(){
        return x;
    }

    public float getPlayerY(){
        return y;
    }

    public void set(int id,float px,float py){
        this.ID=id;
        this.x=px;
        this.y=py;
    }

}
