/*
 * Builds a composite player figure from a face sprite, a wear sprite and eleven weapon sprites,
 * each scaled by 1.25 from texture regions held in the resource manager. The face sprite's
 * position is the reference: the update methods copy it to the wear sprite and place every weapon
 * at a fixed offset from it. Only one weapon is meant to be a child at a time, chosen by an id
 * from 0 to 10, while the rest stay positioned but detached. Nothing becomes a child until
 * attachPlayer or attachWaepon is called.
 */
package com.cylalio;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.IVertexBufferObject;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ShowingPlayer extends RectangularShape{
	/**
	 * Weapon id used by attachPlayer, where 10 maps to the pistol; the constructor overwrites it,
	 * and attachWaepon and detachWaepon do not change it.
	 */
	private int activeWaeponID = 10;
	/**
	 * Face position seen by the previous updateAnimation call, used to tell whether the face has
	 * moved since.
	 */
	private float sY = 0;
	private float sX = 0;
	private float x = 0;
	private float y = 0;
	private AnimatedSprite 	m4,
							pistol,
	  					    magnum,
						  	mp5,
						  	grenade_wp,
							shutgun,
							uzi,
							grenadelauncher,
							sniper,
							duplete,
							minigun,
							face;
	private Sprite wear;

	public ShowingPlayer(int waeponID, VertexBufferObjectManager pVertexBufferObjectManager, ResourceManager rm) {

		// Places this shape at (1, 1) with size 20 by 50 and no shader program; what shows comes
		// from the child sprites.
		super(1, 1, 20, 50, null);
		this.activeWaeponID = waeponID;				
		
		float x = 0;
		float y = 0;
		float koef = 1.25f;
		
		m4 = new AnimatedSprite(x, y, rm.deathScene.get(34).getWidth()*koef, rm.deathScene.get(34).getHeight()*koef , rm.deathScene.get(34), pVertexBufferObjectManager);
		pistol = new AnimatedSprite(x, y, rm.deathScene.get(35).getWidth()*koef, rm.deathScene.get(35).getHeight()*koef, rm.deathScene.get(35), pVertexBufferObjectManager);
		magnum = new AnimatedSprite(x, y, rm.deathScene.get(36).getWidth()*koef, rm.deathScene.get(36).getHeight()*koef, rm.deathScene.get(36), pVertexBufferObjectManager);
		mp5 = new AnimatedSprite(x, y, rm.deathScene.get(37).getWidth()*koef, rm.deathScene.get(37).getHeight()*koef, rm.deathScene.get(37), pVertexBufferObjectManager);
		grenade_wp = new AnimatedSprite(x, y, rm.deathScene.get(38).getWidth()*koef, rm.deathScene.get(38).getHeight()*koef, rm.deathScene.get(38), pVertexBufferObjectManager);
		shutgun = new AnimatedSprite(x, y, rm.deathScene.get(39).getWidth()*koef, rm.deathScene.get(39).getHeight()*koef, rm.deathScene.get(39), pVertexBufferObjectManager);
		uzi = new AnimatedSprite(x, y, rm.deathScene.get(40).getWidth()*koef, rm.deathScene.get(40).getHeight()*koef, rm.deathScene.get(40), pVertexBufferObjectManager);
		// Unlike the other weapons, this size is taken from tile 0 of the region.
		grenadelauncher = new AnimatedSprite(x, y, rm.deathScene.get(41).getWidth(0)*koef, rm.deathScene.get(41).getHeight(0)*koef, rm.deathScene.get(41), pVertexBufferObjectManager);
		sniper = new AnimatedSprite(x, y, rm.deathScene.get(42).getWidth()*koef, rm.deathScene.get(42).getHeight()*koef, rm.deathScene.get(42), pVertexBufferObjectManager);
		duplete = new AnimatedSprite(x, y, rm.deathScene.get(43).getWidth()*koef, rm.deathScene.get(43).getHeight()*koef, rm.deathScene.get(43), pVertexBufferObjectManager);
		minigun = new AnimatedSprite(x, y, rm.deathScene.get(44).getWidth()*koef, rm.deathScene.get(44).getHeight()*koef, rm.deathScene.get(44), pVertexBufferObjectManager);
		
		face = new AnimatedSprite(x, y, rm.deathScene.get(61).getWidth()*koef, rm.deathScene.get(61).getHeight()*koef, rm.deathScene.get(61), pVertexBufferObjectManager);
		wear = new Sprite(x, y, rm.gameScene.get(5).getWidth()*koef, rm.gameScene.get(5).getHeight()*koef, rm.gameScene.get(5), pVertexBufferObjectManager);

		
		// Aligns face, wear and all weapons relative to (0, 0); this overload does not change the
		// x and y fields.
		updatePlayer(0, 0);
	}
	/**
	 * Stores the coordinate only; no sprite moves, and the next updatePlayer() call replaces it
	 * with the face's position.
	 */
	public void setPlayerX(float currentX){
		this.x = currentX;
	}
    public void setPlayerY(float currentY){
        this.y = currentY;
    }
    /**
     * Children draw in the order they are attached, so the weapon appears over the wear and the
     * wear over the face.
     */
    public void attachPlayer(){
    	this.attachChild(face);
    	this.attachChild(wear);
    	attachWaepon(activeWaeponID);
    }
    public void updatePlayer(float x, float y){
    	face.setPosition(x, y);
    	wear.setPosition(x, y);
    	
    	updatePositionAndWaeponID(x,  y);
    }

    
    /**
     * Re-reads the face position, copies it to the wear sprite, stores it in x and y, then moves
     * every weapon so it follows the face.
     */
    public void updatePlayer(){
    	float bufX = face.getX();
    	float bufY = face.getY();
    	
    	face.setPosition(bufX, bufY);
    	wear.setPosition(bufX, bufY);
    	
    	this.x = bufX;
    	this.y = bufY;
    	
    	updatePositionAndWaeponID(this.x,  this.y);
    }
    
    /**
     * Stops the face on frame 0 when its position equals the one recorded last call, otherwise
     * records the new position and animates at 10 ms per frame. Example: the face moves from (0,
     * 0) to (4, 0), so the first call animates and records (4, 0), and a second call with no move
     * stops it. Since sX and sY start at 0 and the constructor puts the face at (0, 0), a first
     * call with no movement stops it.
     */
    public void updateAnimation(){
    	float bufX = face.getX();
		float bufY = face.getY();

		if (this.sX == bufX && this.sY == bufY){
			face.stopAnimation(0);
		}
		else{
			this.sX = bufX;
			this.sY = bufY;
			face.animate(10);
		}
    }

    /**
     * Ids 0 to 9 follow the same weapon order as the icons in bgWaeponAndText, and 10 is the
     * pistol; any other id does nothing. To switch weapons, detach the old id before attaching the
     * new one.
     */
    public void detachWaepon(int waepon_id){
		if (waepon_id == 0) {
			detachChild(magnum);
		} else if (waepon_id == 1) {
			detachChild(mp5);
		} else if (waepon_id == 2) {
			detachChild(grenade_wp);
		} else if (waepon_id == 3) {
			detachChild(shutgun);
		} else if (waepon_id == 4) {
			detachChild(uzi);
		} else if (waepon_id == 5) {
			detachChild(grenadelauncher);
		} else if (waepon_id == 6) {
			detachChild(m4);
		} else if (waepon_id == 7) {
			detachChild(sniper);
		} else if (waepon_id == 8) {
			detachChild(duplete);
		} else if (waepon_id == 9) {
			detachChild(minigun);
		} else if (waepon_id == 10) {
			detachChild(pistol);
		}
    }
    
    /**
     * Uses the same id mapping as detachWaepon; an id outside 0 to 10 attaches nothing.
     */
    public void attachWaepon(int waepon_id){
		if (waepon_id == 0) {
			attachChild(magnum);
		} else if (waepon_id == 1) {
			attachChild(mp5);
		} else if (waepon_id == 2) {
			attachChild(grenade_wp);
		} else if (waepon_id == 3) {
			attachChild(shutgun);
		} else if (waepon_id == 4) {
			attachChild(uzi);
		} else if (waepon_id == 5) {
			attachChild(grenadelauncher);
		} else if (waepon_id == 6) {
			attachChild(m4);
		} else if (waepon_id == 7) {
			attachChild(sniper);
		} else if (waepon_id == 8) {
			attachChild(duplete);
		} else if (waepon_id == 9) {
			attachChild(minigun);
		} else if (waepon_id == 10) {
			attachChild(pistol);
		}
    }
    
    /**
     * Offsets place each weapon image relative to the face's top-left corner; for example, with
     * the face at (100, 200) the sniper goes to (65, 208). All eleven weapons move, attached or
     * not, so a later attachWaepon needs no repositioning.
     */
    private void updatePositionAndWaeponID(float bufX, float bufY){
    	float addY = 10;
		magnum.setPosition(bufX - 12, bufY + addY);
		mp5.setPosition(bufX - 12, bufY + addY);
		grenade_wp.setPosition(bufX, bufY + 4);
		shutgun.setPosition(bufX - 11, bufY + 12);
		uzi.setPosition(bufX - 9, bufY + 8);
		grenadelauncher.setPosition(bufX - 16, bufY + 7);
		m4.setPosition(bufX - 19, bufY + 11);
		sniper.setPosition(bufX - 35, bufY + 8);
		duplete.setPosition(bufX - 32, bufY + 8);
		minigun.setPosition(bufX - 38, bufY + 10);
		pistol.setPosition(bufX - 5, bufY + 8);
    }

	/**
	 * The shape has no vertex buffer and onUpdateVertices does nothing; it serves only as the
	 * parent of the sprites.
	 */
	@Override
	public IVertexBufferObject getVertexBufferObject() {
		return null;
	}

	@Override
	protected void onUpdateVertices() {}
}
