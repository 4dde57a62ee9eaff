/*
 * Shared settings that classes pick up by implementing the interface. They cover screen size,
 * particle offsets, a log tag, colour components and magazine sizes. They also give full reload
 * times and per-shot delays per weapon.
 */
package com.cylalio;

public interface GlobalConstants {

    //MAIN
    int CAMERA_WIDTH = 800;
    int CAMERA_HEIGHT = 480;
    int SEAL = 0;


    /* --------------- CRAZY_PARTICLES -------------------*/
    int CRAZY_PARTICLE_OFFSET_X = -18;
    int CRAZY_PARTICLE_OFFSET_Y = -18;

    String TAG = "mylogs";

    float b = 0.68861634F;
    float g = 0.9035376F;
    float r = 0.979084F;

    int pistol_bullets = 10;

    /* ---------- BULLETS AMOUNT---------- */
    int round_pistol = 12;
    int round_mp5 = 30;
    int round_uzi = 60;
    int round_m4 = 30;
    int round_shutgun = 8;
    int round_magnum = 6;
    int round_sniper = 5;
    int round_duplete = 1;
    int round_grenade = 1;
    int round_grenadelauncher = 5;
    int round_minigun = 150;

    /* ---------- BULLETS SPEED FOR RELOAD ---------*/
    float reload_pistol = 2;
    float reload_mp5 = 1.6f;
    float reload_uzi = 2.6f;
    float reload_m4 = 1.6f;
    float reload_shutgun = 2.5f;
    float reload_magnum = 2.2f;
    float reload_sniper = 2.2f;
    float reload_duplete = 1.5f;
    float reload_grenade = 1f;
    float reload_grenadelauncher = 3f;
    float reload_minigun = 3f;


    /* ------ PER SHOT --------*/
    float reload_per_shot_pistol = 0.25f;
    float reload_per_shot_mp5 = 0.1f;
    float reload_per_shot_uzi = 0.065f;
    float reload_per_shot_m4 = 0.1f;
    float reload_per_shot_shutgun = 0.833f;
    float reload_per_shot_magnum = 0.4f;
    float reload_per_shot_sniper = 1.333f;
    float reload_per_shot_duplete = 2f;
    float reload_per_shot_grenade = 1f;
    float reload_per_shot_grenadelauncher = 0.4f;
    float reload_per_shot_minigun = 0.065f;

    /**
     * Magazine sizes arranged by position, not in declaration order: index 0 is round_magnum (6),
     * index 3 is round_shutgun (8), index 9 is round_minigun (150) and index 10 is round_pistol
     * (12).
     */
    int[] bullets_id = {round_magnum, round_mp5, round_grenade, round_shutgun, round_uzi, round_grenadelauncher, round_m4, round_sniper, round_duplete, round_minigun, round_pistol};

}
