/*
 * Builds the on-screen weapon bar: a background sprite, ten weapon icons in two image variants,
 * and texts for per-slot counts plus kills and money. Everything is laid out on a horizontal grid
 * computed once in the constructor, and the texts and both icon variants of a slot share the same
 * x column. The sprites and texts sit in public lists that other code indexes directly, so list
 * order is part of the contract. attachFirst puts the background, the first icon variant and the
 * kills and money labels onto a scene; the count texts and second variants are left for the
 * caller.
 */
package com.cylalio;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class bgWaeponAndText extends Entity{
	
	/**
	 * Index 0 is the background, 1 to 10 the first icon variant and 11 to 20 the second; slot i (0
	 * to 9) uses indices i + 1 and i + 11.
	 */
	public ArrayList<Sprite> 	bg_waepon = new ArrayList<Sprite>();
	/**
	 * Indices 0 to 9 are per-slot texts, 10 is the kills label and 11 is the money label.
	 */
	public ArrayList<Text> 		bg_text = new ArrayList<Text>();

	public bgWaeponAndText(ResourceManager rm,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		bg_waepon.clear();
		bg_text.clear();

		// проходим по всем 10-ти оружиям. первый текст не учитывается, а располагается так чтобы посередине все было
		 // 2 это первое смещение которое отвечает за изменение координат Х bg_waepon.
		// остальные равномерно распределяем, 68 это разница между спрайтами
		int[] mas = new int[11];
		// Column x positions follow mas[i] = 2 + 68 * i, so mas[1] = 70 and mas[9] = 614; mas[10]
		// = 682 is used only by the kills and money labels, to the right of the ten slots.
		mas[0] = 2;
		for (int i=1; i<11; i++){
			mas[i] = mas[i-1] + 68;
		}
		
		// --------- инитим тексты ---------------
		bg_text.add(new Text(rm.mOnScreenWaepon_magnumRG.getWidth()/2 - 6, 2*rm.mOnScreenWaepon_magnumRG.getHeight()/3+7, rm.mFont, "x0123456789 ", pVertexBufferObjectManager)); // 0
		bg_text.add(new Text(rm.mOnScreenWaepon_magnumRG.getWidth()/2 - 12 + mas[1], 2*rm.mOnScreenWaepon_magnumRG.getHeight()/3+7, rm.mFont, "x0123456789 ", pVertexBufferObjectManager)); // 1 
		bg_text.add(new Text(rm.mOnScreenWaepon_magnumRG.getWidth()/2 - 6 + mas[2], 2*rm.mOnScreenWaepon_magnumRG.getHeight()/3+7, rm.mFont, "x0123456789 ", pVertexBufferObjectManager)); // 2
		bg_text.add(new Text(rm.mOnScreenWaepon_magnumRG.getWidth()/2 - 6 + mas[3], 2*rm.mOnScreenWaepon_magnumRG.getHeight()/3+7, rm.mFont, "x0123456789 ", pVertexBufferObjectManager)); // 3 
		bg_text.add(new Text(rm.mOnScreenWaepon_magnumRG.getWidth()/2 - 12 + mas[4], 2*rm.mOnScreenWaepon_magnumRG.getHeight()/3+7, rm.mFont, "x0123456789 ", pVertexBufferObjectManager)); // 4
		bg_text.add(new Text(rm.mOnScreenWaepon_magnumRG.getWidth()/2 - 6 + mas[5], 2*rm.mOnScreenWaepon_magnumRG.getHeight()/3+7, rm.mFont, "x0123456789 ", pVertexBufferObjectManager)); // 5
		bg_text.add(new Text(rm.mOnScreenWaepon_magnumRG.getWidth()/2 - 12 + mas[6], 2*rm.mOnScreenWaepon_magnumRG.getHeight()/3+7, rm.mFont, "x0123456789 ", pVertexBufferObjectManager)); // 6
		bg_text.add(new Text(rm.mOnScreenWaepon_magnumRG.getWidth()/2 - 6 + mas[7], 2*rm.mOnScreenWaepon_magnumRG.getHeight()/3+7, rm.mFont, "x0123456789 ", pVertexBufferObjectManager)); // 7
		bg_text.add(new Text(rm.mOnScreenWaepon_magnumRG.getWidth()/2 - 6 + mas[8], 2*rm.mOnScreenWaepon_magnumRG.getHeight()/3+7, rm.mFont, "x0123456789 ", pVertexBufferObjectManager)); // 8
		bg_text.add(new Text(rm.mOnScreenWaepon_magnumRG.getWidth()/2 - 15 + mas[9], 2*rm.mOnScreenWaepon_magnumRG.getHeight()/3+7, rm.mFont, "x0123456789 ", pVertexBufferObjectManager)); // 9
        // These initial strings set a capacity of 17 characters for kills and 18 for money; the
        // kills label sits at y 10 and the money label at half the background height plus 5.
        bg_text.add(new Text(rm.mOnScreenWaepon_magnumRG.getWidth()/2 - 20 + mas[10], 10, rm.mFont16, "Kills0123456789 \t", pVertexBufferObjectManager));  // 10
        bg_text.add(new Text(rm.mOnScreenWaepon_magnumRG.getWidth()/2 - 20 + mas[10], rm.mOnScreenWaepon_bgRG.getHeight()/2+5, rm.mFont16, "Money$0123456789 \t", pVertexBufferObjectManager)); // 11
        // ---------------------------------
        
        // --------- инитим спрайты --------
        bg_waepon.add((new Sprite(mas[0] - 2, 0, rm.mOnScreenWaepon_bgRG, pVertexBufferObjectManager))); // < background first

        // Each icon is centred vertically in the background: with a background 60 high and an icon
        // 40 high, y = (60 - 40) / 2 = 10.
        bg_waepon.add((new Sprite(mas[0], (rm.mOnScreenWaepon_bgRG.getHeight() - rm.mOnScreenWaepon_magnumRG.getHeight())/2, rm.mOnScreenWaepon_magnumRG, pVertexBufferObjectManager))); // 1
        bg_waepon.add((new Sprite(mas[1], (rm.mOnScreenWaepon_bgRG.getHeight() - rm.mOnScreenWaepon_mp5RG.getHeight())/2, rm.mOnScreenWaepon_mp5RG, pVertexBufferObjectManager))); // 2 
        bg_waepon.add((new Sprite(mas[2], (rm.mOnScreenWaepon_bgRG.getHeight() - rm.mOnScreenWaepon_grenadeRG.getHeight())/2, rm.mOnScreenWaepon_grenadeRG, pVertexBufferObjectManager))); // 3 
        bg_waepon.add((new Sprite(mas[3], (rm.mOnScreenWaepon_bgRG.getHeight() - rm.mOnScreenWaepon_shutgunRG.getHeight())/2, rm.mOnScreenWaepon_shutgunRG, pVertexBufferObjectManager))); // 4
        bg_waepon.add((new Sprite(mas[4], (rm.mOnScreenWaepon_bgRG.getHeight() - rm.mOnScreenWaepon_uziRG.getHeight())/2, rm.mOnScreenWaepon_uziRG, pVertexBufferObjectManager))); // 5
        bg_waepon.add((new Sprite(mas[5], (rm.mOnScreenWaepon_bgRG.getHeight() - rm.mOnScreenWaepon_grenadelauncherRG.getHeight())/2, rm.mOnScreenWaepon_grenadelauncherRG, pVertexBufferObjectManager))); // 6
        bg_waepon.add((new Sprite(mas[6], (rm.mOnScreenWaepon_bgRG.getHeight() - rm.mOnScreenWaepon_m4RG.getHeight())/2, rm.mOnScreenWaepon_m4RG, pVertexBufferObjectManager))); // 7
        bg_waepon.add((new Sprite(mas[7], (rm.mOnScreenWaepon_bgRG.getHeight() - rm.mOnScreenWaepon_sniperRG.getHeight())/2, rm.mOnScreenWaepon_sniperRG, pVertexBufferObjectManager))); // 8
        bg_waepon.add((new Sprite(mas[8], (rm.mOnScreenWaepon_bgRG.getHeight() - rm.mOnScreenWaepon_dupleteRG.getHeight())/2, rm.mOnScreenWaepon_dupleteRG, pVertexBufferObjectManager))); // 9 
        bg_waepon.add((new Sprite(mas[9], (rm.mOnScreenWaepon_bgRG.getHeight() - rm.mOnScreenWaepon_minigunRG.getHeight())/2, rm.mOnScreenWaepon_minigunRG, pVertexBufferObjectManager)));//10
        
		// Uses the same columns and centring as indices 1 to 10, so showing one variant in place
		// of the other leaves the layout unchanged.
		bg_waepon.add(new Sprite(mas[0], (rm.mOnScreenWaepon_bgRG.getHeight() - rm.mOnScreenWaepon_magnum_eRG.getHeight())/2, rm.mOnScreenWaepon_magnum_eRG, pVertexBufferObjectManager)); //11 //< eRG bg image waepon/ disabled
		bg_waepon.add(new Sprite(mas[1], (rm.mOnScreenWaepon_bgRG.getHeight() - rm.mOnScreenWaepon_mp5_eRG.getHeight())/2, rm.mOnScreenWaepon_mp5_eRG, pVertexBufferObjectManager)); //12
		bg_waepon.add(new Sprite(mas[2], (rm.mOnScreenWaepon_bgRG.getHeight() - rm.mOnScreenWaepon_grenade_eRG.getHeight())/2, rm.mOnScreenWaepon_grenade_eRG, pVertexBufferObjectManager)); //13
		bg_waepon.add(new Sprite(mas[3], (rm.mOnScreenWaepon_bgRG.getHeight() - rm.mOnScreenWaepon_shutgun_eRG.getHeight())/2, rm.mOnScreenWaepon_shutgun_eRG, pVertexBufferObjectManager)); //14
		bg_waepon.add(new Sprite(mas[4], (rm.mOnScreenWaepon_bgRG.getHeight() - rm.mOnScreenWaepon_uzi_eRG.getHeight())/2, rm.mOnScreenWaepon_uzi_eRG, pVertexBufferObjectManager)); //15
		bg_waepon.add(new Sprite(mas[5], (rm.mOnScreenWaepon_bgRG.getHeight() - rm.mOnScreenWaepon_grenadelauncher_eRG.getHeight())/2, rm.mOnScreenWaepon_grenadelauncher_eRG, pVertexBufferObjectManager)); //16
		bg_waepon.add(new Sprite(mas[6], (rm.mOnScreenWaepon_bgRG.getHeight() - rm.mOnScreenWaepon_m4_eRG.getHeight())/2, rm.mOnScreenWaepon_m4_eRG, pVertexBufferObjectManager)); //17
		bg_waepon.add(new Sprite(mas[7], (rm.mOnScreenWaepon_bgRG.getHeight() - rm.mOnScreenWaepon_sniper_eRG.getHeight())/2, rm.mOnScreenWaepon_sniper_eRG, pVertexBufferObjectManager)); //18
		bg_waepon.add(new Sprite(mas[8], (rm.mOnScreenWaepon_bgRG.getHeight() - rm.mOnScreenWaepon_duplete_eRG.getHeight())/2, rm.mOnScreenWaepon_duplete_eRG, pVertexBufferObjectManager)); //19
		bg_waepon.add(new Sprite(mas[9], (rm.mOnScreenWaepon_bgRG.getHeight() - rm.mOnScreenWaepon_minigun_eRG.getHeight())/2, rm.mOnScreenWaepon_minigun_eRG, pVertexBufferObjectManager)); //20
        // --------------------------------
	}
	/**
	 * Attaches to the given scene, not to this entity. The background goes first so it draws
	 * beneath the icons.
	 */
	public void attachFirst(Scene scene){
		
		scene.attachChild(bg_waepon.get(0)); //< backg first
		
		scene.attachChild(bg_waepon.get(1));//1
		scene.attachChild(bg_waepon.get(2));//2
		scene.attachChild(bg_waepon.get(3));//3
		scene.attachChild(bg_waepon.get(4));//4
		scene.attachChild(bg_waepon.get(5));//5
		scene.attachChild(bg_waepon.get(6));//6
		scene.attachChild(bg_waepon.get(7));//7
		scene.attachChild(bg_waepon.get(8));//8
		scene.attachChild(bg_waepon.get(9));//9
		scene.attachChild(bg_waepon.get(10));//10
		
		// Only the kills and money labels are attached here; per-slot texts 0 to 9 are not.
		scene.attachChild(bg_text.get(10));//11 
		scene.attachChild(bg_text.get(11));//12 
	}
}
