/*
 * Spawns projectiles for a shot and retires them frame by frame. Each AddMobObject call creates
 * one or more Bullet and Trasser pairs as children of this entity. The weapon ID picks how many
 * pairs there are and how far each is shifted vertically. Both objects go into two parallel lists,
 * each with its own counter. Update and Update_trasser then advance every object and detach and
 * drop those whose update reports 1.
 */
package com.cylalio;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Bullets extends Entity implements GlobalConstants {

    /**
     * Live bullets in creation order. getList hands out this same list, so a caller's changes
     * affect what Update walks.
     */
    final ArrayList<Bullet> mbullets = new ArrayList<>();
    final ArrayList<Trasser> mtrassers = new ArrayList<>();
    /**
     * Raised for every bullet added and lowered for every one removed, so it equals
     * mbullets.size() until BulletsOnDestroy sets it to zero.
     */
    private int coun = 0;
    /**
     * Tracks mtrassers.size() the same way; nothing here reads it.
     */
    private int countrasser = 0;

    /**
     * The manager argument is ignored; each AddMobObject call passes its own.
     */
    public Bullets(VertexBufferObjectManager pVertexBufferObjectManager) {
    }

    /**
     * Spawns from the sprite's current position, using sprite.getX() and the vertical centre
     * getY() + getHeight()/2. IDs without a branch, such as 2 or 5, spawn nothing.
     */
    public void AddMobObject(VertexBufferObjectManager pVertexBufferObjectManager, Sprite sprite, int ID) {
        if (ID == 0 || ID == 7 || ID == 10) {
            int accuracy = 0;
            // accuracy appears twice in the sum, so the second argument is the centre plus double
            // the offset: with getY 100, height 40 and accuracy 3 it is 100 + 20 + 6 = 126.
            // Bullets start hidden while their trassers are shown.
            Bullet bullet = new Bullet(-50, accuracy + sprite.getY() + sprite.getHeight() / 2 + accuracy, sprite.getX(), sprite.getY() + sprite.getHeight() / 2, pVertexBufferObjectManager, 10000);
            this.attachChild(bullet);
            bullet.setVisible(false);
            mbullets.add(bullet);
            coun++;
            Trasser trasser = new Trasser(-50, sprite.getY() + accuracy + sprite.getHeight() / 2 + accuracy, sprite.getX(), sprite.getY() + sprite.getHeight() / 2, pVertexBufferObjectManager);
            this.attachChild(trasser);
            trasser.setVisible(true);
            mtrassers.add(trasser);
            countrasser++;
        } else if (ID == 1 || ID == 6 || ID == 9) {
            // randRange excludes its upper bound, so the offset is -3..3 and the doubled shift is
            // -6..6.
            int accuracy = randRange(-3, 4);
            Bullet bullet = new Bullet(-50, accuracy + sprite.getY() + sprite.getHeight() / 2 + accuracy, sprite.getX(), sprite.getY() + sprite.getHeight() / 2, pVertexBufferObjectManager, 10000);
            this.attachChild(bullet);
            bullet.setVisible(false);
            mbullets.add(bullet);
            coun++;
            Trasser trasser = new Trasser(-50, sprite.getY() + accuracy + sprite.getHeight() / 2 + accuracy, sprite.getX(), sprite.getY() + sprite.getHeight() / 2, pVertexBufferObjectManager);
            this.attachChild(trasser);
            trasser.setVisible(true);
            mtrassers.add(trasser);
            countrasser++;
        } else if (ID == 3) {
            int shutgun_bullets = 8;
            int accuracy = 0;
            // Eight pellets, each with its own random offset in -20..20.
            for (int i = 0; i < shutgun_bullets; i++) {
                accuracy = randRange(-1 * 20, 21);
                Bullet bullet = new Bullet(-50, accuracy + sprite.getY() + sprite.getHeight() / 2 + accuracy, sprite.getX(), sprite.getY() + sprite.getHeight() / 2, pVertexBufferObjectManager, 10000);
                this.attachChild(bullet);
                bullet.setVisible(false);
                mbullets.add(bullet);
                coun++;
                Trasser trasser = new Trasser(-50, sprite.getY() + accuracy + sprite.getHeight() / 2 + accuracy, sprite.getX(), sprite.getY() + sprite.getHeight() / 2, pVertexBufferObjectManager);
                this.attachChild(trasser);
                trasser.setVisible(true);
                mtrassers.add(trasser);
                countrasser++;
            }
        } else if (ID == 4) {
            // Offset in -14..15, one wider below than above because the upper bound is exclusive.
            int accuracy = randRange(-1 * 14, 16);
            Bullet bullet = new Bullet(-50, accuracy + sprite.getY() + sprite.getHeight() / 2 + accuracy, sprite.getX(), sprite.getY() + sprite.getHeight() / 2, pVertexBufferObjectManager, 10000);
            this.attachChild(bullet);
            bullet.setVisible(false);
            mbullets.add(bullet);
            coun++;
            Trasser trasser = new Trasser(-50, sprite.getY() + accuracy + sprite.getHeight() / 2 + accuracy, sprite.getX(), sprite.getY() + sprite.getHeight() / 2, pVertexBufferObjectManager);
            this.attachChild(trasser);
            trasser.setVisible(true);
            mtrassers.add(trasser);
            countrasser++;
        } else if (ID == 8) {
            int shutgun_bullets = 15;
            int accuracyminigun = 6;
            int accuracy = -45;
            // accuracy is raised before use, so the 15 offsets run -39, -33, ... up to 45 in steps
            // of 6, a fixed fan from -78 to 90 after doubling.
            for (int i = 0; i < shutgun_bullets; i++) {
                accuracy += accuracyminigun;
                Bullet bullet = new Bullet(-50, accuracy + sprite.getY() + sprite.getHeight() / 2 + accuracy, sprite.getX(), sprite.getY() + sprite.getHeight() / 2, pVertexBufferObjectManager, 10000);
                this.attachChild(bullet);
                bullet.setVisible(false);
                mbullets.add(bullet);
                coun++;
                Trasser trasser = new Trasser(-50, sprite.getY() + accuracy + sprite.getHeight() / 2 + accuracy, sprite.getX(), sprite.getY() + sprite.getHeight() / 2, pVertexBufferObjectManager);
                this.attachChild(trasser);
                trasser.setVisible(true);
                mtrassers.add(trasser);
                countrasser++;
            }
        }
    }

    /**
     * Same per-ID spawning, but from an explicit x and y, with only the sprite's height used for
     * centring. The caller's offset is applied for IDs 0, 7, 10, 1, 6, 9 and 4, while IDs 3 and 8
     * overwrite it with fixed fans.
     */
    public void AddMobObject(VertexBufferObjectManager pVertexBufferObjectManager, float x, float y, int mAccuracy, Sprite sprite, int ID) {
        int accuracy = mAccuracy;

        if (ID == 0 || ID == 7 || ID == 10) {
            Bullet bullet = new Bullet(-50, accuracy + y + sprite.getHeight() / 2 + accuracy, x, y + sprite.getHeight() / 2, pVertexBufferObjectManager, 10000);
            this.attachChild(bullet);
            bullet.setVisible(false);
            mbullets.add(bullet);
            coun++;
            Trasser trasser = new Trasser(-50, accuracy + y + sprite.getHeight() / 2 + accuracy, x, y + sprite.getHeight() / 2, pVertexBufferObjectManager);
            this.attachChild(trasser);
            trasser.setVisible(true);
            mtrassers.add(trasser);
            countrasser++;
        } else if (ID == 1 || ID == 6 || ID == 9) {
            Bullet bullet = new Bullet(-50, accuracy + y + sprite.getHeight() / 2 + accuracy, x, y + sprite.getHeight() / 2, pVertexBufferObjectManager, 10000);
            this.attachChild(bullet);
            bullet.setVisible(false);
            mbullets.add(bullet);
            coun++;
            Trasser trasser = new Trasser(-50, accuracy + y + sprite.getHeight() / 2 + accuracy, x, y + sprite.getHeight() / 2, pVertexBufferObjectManager);
            this.attachChild(trasser);
            trasser.setVisible(true);
            mtrassers.add(trasser);
            countrasser++;
        } else if (ID == 3) {
            int shutgun_bullets = 8;
            accuracy = -20;
            // Offsets -15, -10, ... up to 20 for the 8 pellets, which is -30..40 after doubling.
            for (int i = 0; i < shutgun_bullets; i++) {
                accuracy += 5;
                Bullet bullet = new Bullet(-50, accuracy + y + sprite.getHeight() / 2 + accuracy, x, y + sprite.getHeight() / 2, pVertexBufferObjectManager, 10000);
                this.attachChild(bullet);
                bullet.setVisible(false);
                mbullets.add(bullet);
                coun++;
                Trasser trasser = new Trasser(-50, accuracy + y + sprite.getHeight() / 2 + accuracy, x, y + sprite.getHeight() / 2, pVertexBufferObjectManager);
                this.attachChild(trasser);
                trasser.setVisible(true);
                mtrassers.add(trasser);
                countrasser++;
            }
        } else if (ID == 4) {
            Bullet bullet = new Bullet(-50, accuracy + y + sprite.getHeight() / 2 + accuracy, x, y + sprite.getHeight() / 2, pVertexBufferObjectManager, 10000);
            this.attachChild(bullet);
            bullet.setVisible(false);
            mbullets.add(bullet);
            coun++;
            Trasser trasser = new Trasser(-50, accuracy + y + sprite.getHeight() / 2 + accuracy, x, y + sprite.getHeight() / 2, pVertexBufferObjectManager);
            this.attachChild(trasser);
            trasser.setVisible(true);
            mtrassers.add(trasser);
            countrasser++;
        } else if (ID == 8) {
            int shutgun_bullets = 15;
            int accuracyminigun = 6;
            accuracy = -45;
            for (int i = 0; i < shutgun_bullets; i++) {
                accuracy += accuracyminigun;
                Bullet bullet = new Bullet(-50, accuracy + y + sprite.getHeight() / 2 + accuracy, x, y + sprite.getHeight() / 2, pVertexBufferObjectManager, 10000);
                this.attachChild(bullet);
                bullet.setVisible(false);
                mbullets.add(bullet);
                coun++;
                Trasser trasser = new Trasser(-50, accuracy + y + sprite.getHeight() / 2 + accuracy, x, y + sprite.getHeight() / 2, pVertexBufferObjectManager);
                this.attachChild(trasser);
                trasser.setVisible(true);
                mtrassers.add(trasser);
                countrasser++;
            }
        }
    }

    public int getCoun() {
        return coun;
    }

    /**
     * Returns the live list rather than a copy.
     */
    public ArrayList<Bullet> getList() {
        return mbullets;
    }

    /**
     * Call once per frame. A bullet whose update_b returns 1 is detached and removed, and any
     * other result keeps it. Always returns 0.
     */
    public byte Update(float dt) {
        for (int i = 0; i < mbullets.size(); i++) {
            switch (mbullets.get(i).update_b(dt)) {
                case 1: {
                    detachChild(mbullets.get(i));
                    mbullets.remove(i);
                    coun--;
                    // Step back so the element shifted into slot i by remove is not skipped.
                    i--;
                    break;
                }
            }
        }
        return 0;
    }

    /**
     * Same removal loop for trassers, driven by update_trasser; always returns 0.
     */
    public byte Update_trasser(float dt) {
        for (int i = 0; i < mtrassers.size(); i++) {
            switch (mtrassers.get(i).update_trasser(dt)) {
                case 1: {
                    detachChild(mtrassers.get(i));
                    mtrassers.remove(i);
                    countrasser--;
                    i--;
                    break;
                }
            }
        }
        return 0;
    }

    /**
     * Returns a value from `from` to `to - 1`, for example -3..3 for (-3, 4). nextInt throws
     * IllegalArgumentException unless to > from. A new Random is made on every call.
     */
    private int randRange(int from, int to) {
        return new Random().nextInt(to - from) + from;
    }

    /**
     * Only the bullet list and coun are reset. The bullets stay attached as children, and the
     * trasser list and countrasser are left unchanged.
     */
    public void BulletsOnDestroy() {
        mbullets.clear();
        coun = 0;
    }
}
