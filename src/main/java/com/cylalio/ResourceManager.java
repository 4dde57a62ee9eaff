/*
 * Loads and releases the game's textures, sounds, music and fonts through AndEngine, all held by
 * one shared instance whose public fields and lists other code reads. getInstance creates that
 * instance lazily, and init must supply the Android context and the engine before any load method
 * runs, because every loader opens assets through that context and registers with that engine's
 * managers. Each load method has a matching unload method. Game-scene images come from standalone
 * bitmap textures plus two atlases, whose tiled and single regions are stored in lists by
 * position. Sounds go into one list whose positions serve as their identifiers, and every instance
 * method is synchronized on the instance, so loads and unloads do not interleave.
 */
package com.cylalio;

import android.content.Context;
import android.graphics.Color;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Every loaded resource sits in a public field or list that callers read directly, so each
 * reference stays null until its load method has run.
 */
public class ResourceManager {
	/**
	 * Sound effects, in the order loadSounds adds them; a list position is the identifier callers
	 * use, so inserting or removing an entry shifts every later index. A fully successful load
	 * fills indices 0 to 95, which is 96 entries.
	 */
	public ArrayList<Sound> sounds=new ArrayList<Sound>();
	
	/**
	 * Tiled animation regions, indexed 0 to 61 by the order loadGameSceneTextures adds them; every
	 * entry lives in the player atlas except index 58, which lives in the blow atlas.
	 */
	public ArrayList<TiledTextureRegion> deathScene=new ArrayList<TiledTextureRegion>();
	
	/**
	 * Single-frame regions from the player atlas, indexed 0 to 5 in the order
	 * loadGameSceneTextures adds them.
	 */
	public ArrayList<ITextureRegion> gameScene=new ArrayList<ITextureRegion>();
	
	public ITextureRegion arrowTextureRegion;
	/**
	 * Set by loadGameSceneTextures to a region that spans the whole background texture.
	 */
	public ITextureRegion bgrTextureRegion;
	public ITextureRegion cloudTextureRegion;
	public ITextureRegion heroTextureRegion;

	/**
	 * Standalone background texture decoded from a BMP asset; the field is kept so that
	 * unloadGameSceneTextures can unload it.
	 */
	public BitmapTexture mBackgroundBitmapTexture;
	public BitmapTexture mCloudsBitmapTexture;

	public BitmapTexture mHeroBitmapTexture;
	
	//magnum
	
	//images:
	public BitmapTexture mOnScreenWaepon_magnum;
	/**
	 * Each weapon below follows the same pattern: one texture from a "_ne" asset and one from an
	 * "_e" asset, and each texture has a region covering all of it.
	 */
	public ITextureRegion mOnScreenWaepon_magnumRG;
	
	/**
	 * Second magnum texture, built from magnum_e.png; its full-size region is the field below.
	 */
	public BitmapTexture mOnScreenWaepon_magnum_e;
	public ITextureRegion mOnScreenWaepon_magnum_eRG;
	
	//mp5
	
	//images:
		public BitmapTexture mOnScreenWaepon_mp5;
		/**
		 * Region over the mp5 texture from mp5_ne.png; the pair below comes from mp5_e.png.
		 */
		public ITextureRegion mOnScreenWaepon_mp5RG;
		
		public BitmapTexture mOnScreenWaepon_mp5_e;
		public ITextureRegion mOnScreenWaepon_mp5_eRG;
		
//grenade		
		
		//images:
				public BitmapTexture mOnScreenWaepon_grenade;
				public ITextureRegion mOnScreenWaepon_grenadeRG;
				
				public BitmapTexture mOnScreenWaepon_grenade_e;
				public ITextureRegion mOnScreenWaepon_grenade_eRG;		
				
//shutgun	
				
				//images:
						public BitmapTexture mOnScreenWaepon_shutgun;
						public ITextureRegion mOnScreenWaepon_shutgunRG;
						
						public BitmapTexture mOnScreenWaepon_shutgun_e;
						public ITextureRegion mOnScreenWaepon_shutgun_eRG;			
		
//uzi	
						
	//images:
						public BitmapTexture mOnScreenWaepon_uzi;
						public ITextureRegion mOnScreenWaepon_uziRG;
						
						public BitmapTexture mOnScreenWaepon_uzi_e;
						public ITextureRegion mOnScreenWaepon_uzi_eRG;						
						
//grenadelauncher
						
						
		//images:
						public BitmapTexture mOnScreenWaepon_grenadelauncher;
						public ITextureRegion mOnScreenWaepon_grenadelauncherRG;
						
						public BitmapTexture mOnScreenWaepon_grenadelauncher_e;
						public ITextureRegion mOnScreenWaepon_grenadelauncher_eRG;			

//m4
						
						//images:
								public BitmapTexture mOnScreenWaepon_m4;
								public ITextureRegion mOnScreenWaepon_m4RG;
								
								public BitmapTexture mOnScreenWaepon_m4_e;
								public ITextureRegion mOnScreenWaepon_m4_eRG;				
						
//sniper
								
								//images:
										public BitmapTexture mOnScreenWaepon_sniper;
										public ITextureRegion mOnScreenWaepon_sniperRG;
										
										public BitmapTexture mOnScreenWaepon_sniper_e;
										public ITextureRegion mOnScreenWaepon_sniper_eRG;
										

										
//duplete
										
										//images:
												public BitmapTexture mOnScreenWaepon_duplete;
												public ITextureRegion mOnScreenWaepon_dupleteRG;
												
												public BitmapTexture mOnScreenWaepon_duplete_e;
												public ITextureRegion mOnScreenWaepon_duplete_eRG;												
												
//minigun
												
												//images:
														public BitmapTexture mOnScreenWaepon_minigun;
														public ITextureRegion mOnScreenWaepon_minigunRG;
														
														public BitmapTexture mOnScreenWaepon_minigun_e;
														public ITextureRegion mOnScreenWaepon_minigun_eRG;	
														
//bg_wp

														//images:
														public BitmapTexture mOnScreenWaepon_bg;
														/**
														 * Region for the weapon background texture, which is
														 * read from a JPG while the weapon images are PNGs;
														 * unlike the weapons, it has no "_e" twin.
														 */
														public ITextureRegion mOnScreenWaepon_bgRG;	
														
														
														
	//fonts

		public Font mFont42;
		/**
		 * mFont42 above uses LCD.ttf at 42 points, and this font uses Droid.ttf at 16 points;
		 * loadFont gives each one its own 256x256 atlas.
		 */
		public Font mFont16;
		/**
		 * Droid.ttf at 12 points; all three fonts stay null until loadFont runs, and unloadFont
		 * assumes all three exist.
		 */
		public Font mFont;
		public BitmapTexture mHeadTexture;
		public BitmapTexture mHeadTextureBM;
		
	//music

		public Music bgrMusic;
	
	
	/**
	 * Engine passed to init; its texture, sound, music and font managers receive every resource
	 * created here.
	 */
	public Engine engine;
	/**
	 * Context passed to init; its AssetManager opens every asset file, so it must be set before
	 * any load method is called.
	 */
	private Context currentActivity;
	public Font font;
	
	/**
	 * A new 1536x1536 atlas is built on every loadGameSceneTextures call; it holds 61 of the 62
	 * animation regions and all six gameScene regions at fixed pixel offsets.
	 */
	private BitmapTextureAtlas player;
	
	/**
	 * Narrow 56x1248 atlas that holds only deathScene index 58, placed at its origin with 16
	 * frames stacked vertically.
	 */
	private BitmapTextureAtlas blow;
	
	/**
	 * Created lazily by getInstance; no code here resets it.
	 */
	private static ResourceManager Instance;
	
	  /**
	   * Returns the one shared instance and creates it on the first call; static synchronized
	   * locks the class, so two threads making that first call together still end up with the same
	   * object.
	   */
	  public static synchronized ResourceManager getInstance() 
	    {
	        if (Instance==null)
	                {
	                      // The fresh instance has a null engine and context, so init must follow
	                      // before any loader runs.
	                      Instance = new ResourceManager();
	                }
	        return Instance;
	    }  

  /**
   * Stores the context and engine that all later load calls use; calling init again replaces both
   * for the loads that come after it.
   */
  public synchronized void init(Context pContext, Engine pEngine)
    {
        this.currentActivity=pContext;
        this.engine=pEngine;
    }

  /**
   * Builds every game-scene texture. Weapon and background images each get a standalone
   * BitmapTexture that is loaded at once, while animation frames and small images are packed into
   * the player and blow atlases, which load only at the end. The two region lists are cleared
   * first, so a repeated call replaces their entries instead of appending to them. An IOException
   * stops the sequence where it occurs and is only printed, which leaves later fields at their
   * earlier values and the atlases not loaded.
   */
  public synchronized void loadGameSceneTextures()
    {
	  // The empty base path affects only the BitmapTextureAtlasTextureRegionFactory calls; the
	  // standalone BitmapTexture openers below pass full paths straight to AssetManager.
	  BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(""); // asset names below carry "gfx/"
	  
	  // sprites
	  player = new BitmapTextureAtlas(this.engine.getTextureManager(), 1536, 1536);
	  
	  // Both atlases are new objects on every call; nothing here unloads the ones they replace,
	  // because unloadGameSceneTextures handles only the current pair.
	  blow = new BitmapTextureAtlas(this.engine.getTextureManager(), 56, 1248);
	  // Clearing keeps the indices starting at 0 on a reload; without it, a second call would put
	  // the fresh regions at 62 to 123 while callers still read 0 to 61.
	  deathScene.clear();
	  // Same reason for gameScene, whose six regions would otherwise land at indices 6 to 11 on a
	  // second call.
	  gameScene.clear();

	  // The BitmapTexture constructors declare IOException; when one throws, control jumps to the
	  // catch and every step after it is skipped, including the atlas loads.
	  try {

	    	//bgr
			this.mBackgroundBitmapTexture = new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener()
			{	@Override
				public InputStream open() throws IOException {
					// The opener returns a new stream each time it is called, so the texture can
					// read the asset again later through the stored context.
					return ResourceManager.this.currentActivity.getAssets().open("gfx/013_BMP.bmp");
				}
			}, TextureOptions.BILINEAR);

			// load() queues the texture with the engine's texture manager; the region below needs
			// only the size the constructor already read, so it can be extracted right after.
			this.mBackgroundBitmapTexture.load(); 
			
			// The region runs from (0,0) to the full width and height of the texture, so a sprite
			// built on it shows the whole BMP.
			bgrTextureRegion=TextureRegionFactory.extractFromTexture(this.mBackgroundBitmapTexture);

			
			//magnum

			mOnScreenWaepon_magnum = new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener()
			{
				@Override
				public InputStream open() throws IOException {
					return ResourceManager.this.currentActivity.getAssets().open("gfx/magnum_ne.png");
				}
			}, TextureOptions.BILINEAR);

			// Magnum comes first among the weapons here, matching its fire sound at sounds index
			// 1.
			mOnScreenWaepon_magnum.load(); 
			
			mOnScreenWaepon_magnumRG=TextureRegionFactory.extractFromTexture(this.mOnScreenWaepon_magnum);
			
			
			// Each second texture is built exactly like the first and differs only in asset name,
			// so both files must exist in assets/gfx; otherwise this constructor throws and the
			// rest of the method is skipped.
			mOnScreenWaepon_magnum_e = new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener()
			{
				@Override
				public InputStream open() throws IOException {
					return ResourceManager.this.currentActivity.getAssets().open("gfx/magnum_e.png");
				}
			}, TextureOptions.BILINEAR);

			mOnScreenWaepon_magnum_e.load(); 
			
			mOnScreenWaepon_magnum_eRG=TextureRegionFactory.extractFromTexture(this.mOnScreenWaepon_magnum_e);
			 
			
			//mp5
		
			
			mOnScreenWaepon_mp5 = new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener()
			{
				@Override
				public InputStream open() throws IOException {
					return ResourceManager.this.currentActivity.getAssets().open("gfx/mp5_ne.png");
				}
			}, TextureOptions.BILINEAR);

			// mp5 is second in this order, and its fire sound sits at index 2.
			mOnScreenWaepon_mp5.load(); 
			
			mOnScreenWaepon_mp5RG=TextureRegionFactory.extractFromTexture(this.mOnScreenWaepon_mp5);
			
			
			mOnScreenWaepon_mp5_e = new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener()
			{
				@Override
				public InputStream open() throws IOException {
					return ResourceManager.this.currentActivity.getAssets().open("gfx/mp5_e.png");
				}
			}, TextureOptions.BILINEAR);

			mOnScreenWaepon_mp5_e.load(); 
			
			mOnScreenWaepon_mp5_eRG=TextureRegionFactory.extractFromTexture(this.mOnScreenWaepon_mp5_e);
			
			//grenade
			

			
			mOnScreenWaepon_grenade = new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener()
			{
				@Override
				public InputStream open() throws IOException {
					return ResourceManager.this.currentActivity.getAssets().open("gfx/grenade_ne.png");
				}
			}, TextureOptions.BILINEAR);

			// The grenade fire sound is at index 3; loadSounds gives the grenade no reload sounds,
			// only bounce sounds at 93 to 95.
			mOnScreenWaepon_grenade.load(); 
			
			mOnScreenWaepon_grenadeRG=TextureRegionFactory.extractFromTexture(this.mOnScreenWaepon_grenade);
			
			
			mOnScreenWaepon_grenade_e = new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener()
			{
				@Override
				public InputStream open() throws IOException {
					return ResourceManager.this.currentActivity.getAssets().open("gfx/grenade_e.png");
				}
			}, TextureOptions.BILINEAR);

			mOnScreenWaepon_grenade_e.load(); 
			
			mOnScreenWaepon_grenade_eRG=TextureRegionFactory.extractFromTexture(this.mOnScreenWaepon_grenade_e);
			
			//shutgun
			

			
			mOnScreenWaepon_shutgun = new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener()
			{
				@Override
				public InputStream open() throws IOException {
					return ResourceManager.this.currentActivity.getAssets().open("gfx/shutgun_ne.png");
				}
			}, TextureOptions.BILINEAR);

			// The shutgun fire sound is at index 4, and its reload block has just two entries, 21
			// and 22.
			mOnScreenWaepon_shutgun.load(); 
			
			mOnScreenWaepon_shutgunRG=TextureRegionFactory.extractFromTexture(this.mOnScreenWaepon_shutgun);
			
			
			mOnScreenWaepon_shutgun_e = new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener()
			{
				@Override
				public InputStream open() throws IOException {
					return ResourceManager.this.currentActivity.getAssets().open("gfx/shutgun_e.png");
				}
			}, TextureOptions.BILINEAR);

			mOnScreenWaepon_shutgun_e.load(); 
			
			mOnScreenWaepon_shutgun_eRG=TextureRegionFactory.extractFromTexture(this.mOnScreenWaepon_shutgun_e);
			
			//uzi
			
			mOnScreenWaepon_uzi = new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener()
			{
				@Override
				public InputStream open() throws IOException {
					return ResourceManager.this.currentActivity.getAssets().open("gfx/uzi_ne.png");
				}
			}, TextureOptions.BILINEAR);

			// The uzi fire sound is at index 5, with reload sounds at 23 to 25.
			mOnScreenWaepon_uzi.load(); 
			
			mOnScreenWaepon_uziRG=TextureRegionFactory.extractFromTexture(this.mOnScreenWaepon_uzi);
			
			
			mOnScreenWaepon_uzi_e = new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener()
			{
				@Override
				public InputStream open() throws IOException {
					return ResourceManager.this.currentActivity.getAssets().open("gfx/uzi_e.png");
				}
			}, TextureOptions.BILINEAR);

			mOnScreenWaepon_uzi_e.load(); 
			
			mOnScreenWaepon_uzi_eRG=TextureRegionFactory.extractFromTexture(this.mOnScreenWaepon_uzi_e);
			
			//grenadelauncher
		
			
			mOnScreenWaepon_grenadelauncher = new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener()
			{
				@Override
				public InputStream open() throws IOException {
					return ResourceManager.this.currentActivity.getAssets().open("gfx/grenadelauncher_ne.png");
				}
			}, TextureOptions.BILINEAR);

			// The grenade launcher fire sound is at index 6, with reload sounds at 26 to 28.
			mOnScreenWaepon_grenadelauncher.load(); 
			
			mOnScreenWaepon_grenadelauncherRG=TextureRegionFactory.extractFromTexture(this.mOnScreenWaepon_grenadelauncher);
			
			
			mOnScreenWaepon_grenadelauncher_e = new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener()
			{
				@Override
				public InputStream open() throws IOException {
					return ResourceManager.this.currentActivity.getAssets().open("gfx/grenadelauncher_e.png");
				}
			}, TextureOptions.BILINEAR);

			mOnScreenWaepon_grenadelauncher_e.load(); 
			
			mOnScreenWaepon_grenadelauncher_eRG=TextureRegionFactory.extractFromTexture(this.mOnScreenWaepon_grenadelauncher_e);
			
			//m4
			

			
			mOnScreenWaepon_m4 = new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener()
			{
				@Override
				public InputStream open() throws IOException {
					return ResourceManager.this.currentActivity.getAssets().open("gfx/m4_ne.png");
				}
			}, TextureOptions.BILINEAR);

			// The m4 fire sound is at index 7, with reload sounds at 29 to 31.
			mOnScreenWaepon_m4.load(); 
			
			mOnScreenWaepon_m4RG=TextureRegionFactory.extractFromTexture(this.mOnScreenWaepon_m4);
			
			
			mOnScreenWaepon_m4_e = new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener()
			{
				@Override
				public InputStream open() throws IOException {
					return ResourceManager.this.currentActivity.getAssets().open("gfx/m4_e.png");
				}
			}, TextureOptions.BILINEAR);

			mOnScreenWaepon_m4_e.load(); 
			
			mOnScreenWaepon_m4_eRG=TextureRegionFactory.extractFromTexture(this.mOnScreenWaepon_m4_e);
			
			//sniper
			


			
			mOnScreenWaepon_sniper = new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener()
			{
				@Override
				public InputStream open() throws IOException {
					return ResourceManager.this.currentActivity.getAssets().open("gfx/sniper_ne.png");
				}
			}, TextureOptions.BILINEAR);

			// The sniper fire sound is at index 8, and its reload block runs 32 to 35, four
			// entries counting the bolt pull.
			mOnScreenWaepon_sniper.load(); 
			
			mOnScreenWaepon_sniperRG=TextureRegionFactory.extractFromTexture(this.mOnScreenWaepon_sniper);
			
			
			mOnScreenWaepon_sniper_e = new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener()
			{
				@Override
				public InputStream open() throws IOException {
					return ResourceManager.this.currentActivity.getAssets().open("gfx/sniper_e.png");
				}
			}, TextureOptions.BILINEAR);

			mOnScreenWaepon_sniper_e.load(); 
			
			mOnScreenWaepon_sniper_eRG=TextureRegionFactory.extractFromTexture(this.mOnScreenWaepon_sniper_e);
			

			
			//duplete
			


			
			mOnScreenWaepon_duplete = new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener()
			{
				@Override
				public InputStream open() throws IOException {
					return ResourceManager.this.currentActivity.getAssets().open("gfx/duplete_ne.png");
				}
			}, TextureOptions.BILINEAR);

			// The duplete fire sound is at index 9, with reload sounds at 36 to 38.
			mOnScreenWaepon_duplete.load(); 
			
			mOnScreenWaepon_dupleteRG=TextureRegionFactory.extractFromTexture(this.mOnScreenWaepon_duplete);
			
			
			mOnScreenWaepon_duplete_e = new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener()
			{
				@Override
				public InputStream open() throws IOException {
					return ResourceManager.this.currentActivity.getAssets().open("gfx/duplete_e.png");
				}
			}, TextureOptions.BILINEAR);

			mOnScreenWaepon_duplete_e.load(); 
			
			mOnScreenWaepon_duplete_eRG=TextureRegionFactory.extractFromTexture(this.mOnScreenWaepon_duplete_e);			
			
			//minigun
			


			
			mOnScreenWaepon_minigun = new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener()
			{
				@Override
				public InputStream open() throws IOException {
					return ResourceManager.this.currentActivity.getAssets().open("gfx/minigun_ne.png");
				}
			}, TextureOptions.BILINEAR);

			// The minigun fire sound is at index 10, with reload sounds at 39 to 42.
			mOnScreenWaepon_minigun.load(); 
			
			mOnScreenWaepon_minigunRG=TextureRegionFactory.extractFromTexture(this.mOnScreenWaepon_minigun);
			
			
			mOnScreenWaepon_minigun_e = new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener()
			{
				@Override
				public InputStream open() throws IOException {
					return ResourceManager.this.currentActivity.getAssets().open("gfx/minigun_e.png");
				}
			}, TextureOptions.BILINEAR);

			mOnScreenWaepon_minigun_e.load(); 
			
			mOnScreenWaepon_minigun_eRG=TextureRegionFactory.extractFromTexture(this.mOnScreenWaepon_minigun_e);	

			//bg_wp
			


			
			mOnScreenWaepon_bg = new BitmapTexture(this.engine.getTextureManager(), new IInputStreamOpener()
			{
				@Override
				public InputStream open() throws IOException {
					return ResourceManager.this.currentActivity.getAssets().open("gfx/wp_bg_dark.jpg");
				}
			}, TextureOptions.BILINEAR);

			// This is the last standalone texture; after it, every image goes into an atlas.
			mOnScreenWaepon_bg.load(); 
			
			// The tiled entries that follow go into deathScene at indices 0 to 61 in the order
			// written, each as one column of N stacked frames at the given pixel offset, so frame
			// height equals image height divided by N; for example, entry 3 splits 006_BMP.png
			// into 20 frames. Entries 12 and 55 both load 017_BMP.png at (182,236), and entries 30
			// and 45 both load 133_BMP.png at (537,374), so each of those index pairs shows the
			// same frames.
			mOnScreenWaepon_bgRG=TextureRegionFactory.extractFromTexture(this.mOnScreenWaepon_bg);		
	//animations
			//0
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/001_BMP.png", 46, 0, 1, 12));
			//1
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/000_BMP.png", 0, 0, 1, 12));
			//2
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/003_BMP.png", 91, 0, 1, 12));
			//3
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/006_BMP.png", 209, 0, 1, 20));
			//4
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/005_BMP.png", 182, 0, 1, 4));
			//5
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/021_BMP.png", 236, 210, 1, 11));
			//6
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/019_BMP.png", 291, 0, 1, 8));
			//7
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/020_BMP.png", 363, 0, 1, 9));
			//8
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/022_BMP.png", 267, 234, 1, 12));
			//9
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/128_BMP.png", 655, 230, 1, 9));
			//10
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/129_BMP.png", 423, 497, 1, 6));
			//11
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/018_BMP.png", 236, 0, 1, 8));
			//12
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/017_BMP.png", 182, 236, 1, 4));
			//13
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/031_BMP.png", 295, 234, 1, 12));
			//14
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/032_BMP.png", 443, 0, 1, 11));
			//15
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/053_BMP.png", 367, 225, 1, 7));
			//16
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/054_BMP.png", 537, 0, 1, 12));
			//17
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/055_BMP.png", 182, 375, 1, 1));
			//18
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/056_BMP.png", 236, 410, 1, 1));
			//19
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/057_BMP.png", 236, 423, 1, 5));
			//20
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/058_BMP.png", 236, 485, 1, 5));
			//21
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/059_BMP.png", 189, 388, 1, 6));
			//22
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/072_BMP.png", 569, 0, 1, 7));
			//23
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/099_BMP.png", 716, 0, 1, 9));
			//24
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/100_BMP.png", 802, 0, 1, 7));
			//25
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/09888_BMP.png", 367, 458, 1, 4));
			//26
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/097_BMP.png", 236, 560, 1, 1));
			//27
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/050_BMP.png", 505, 607, 1, 4));
			//28
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/051_BMP.png", 423, 624, 1, 2));
			//29
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/052_BMP.png", 479, 607, 1, 2));
			//30
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/133_BMP.png", 537, 374, 1, 6));
			//31
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/0233_BMP.png", 182, 278, 1, 6));
			//32
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/065_BMP.png", 802, 512, 1, 8));
			//33
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/066_BMP.png", 824, 512, 1, 8));
			//34
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/103_BMP.png", 151, 448, 1, 3));
			//35
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/116_BMP.png", 179, 388, 1, 1));
			//36
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/112_BMP.png", 166, 425, 1, 1));
			//37
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/114_BMP.png", 166, 410, 1, 2));
			//38
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/105_BMP.png", 21, 632, 1, 3));
			//39
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/119_BMP.png", 151, 476, 1, 1));
			//40
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/110_BMP.png", 166, 386, 1, 2));
			//41
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/109_BMP.png", 0, 492, 1, 10));
			//42
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/121_BMP.png", 61, 499, 1, 2));
			//43
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/118_BMP.png", 24, 499, 1, 11));
			//44
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/113_BMP.png", 875, 512, 1, 21));
			//45
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/133_BMP.png", 537, 374, 1, 6));
			//46
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/064_BMP.png", 192, 462, 1, 4));
			//47
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/060_BMP.png", 266, 441, 1, 3));
			//48
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/061_BMP.png", 236, 547, 1, 1));

			//  0-48
			//49
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/008_BMP.png", 182, 122, 1, 4));
			//50
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/075_BMP.png", 655, 0, 1, 6));
			//51
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/074_BMP.png", 569, 301, 1, 6));
			//52
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/101_BMP.png", 48, 386, 1, 4));
			//53
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/034_BMP.png", 0, 386, 1, 4));

			//54
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/033_BMP.png", 104, 448, 1, 2));
			//55
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/017_BMP.png", 182, 236, 1, 4));
			//56
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/124_BMP.png", 979, 0, 1, 17));
			//57
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/126_BMP.png", 104, 494, 1, 4));
			//58
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(blow, currentActivity, "gfx/025_BMP.png", 0, 0, 1, 16));

			//59
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/030_BMP.bmp", 204, 122, 1, 1));
			//60
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/120_BMP.png", 0, 614, 1, 3));
			//61
			deathScene.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(player, currentActivity, "gfx/071_BMP.png", 846, 552, 1, 3));
			

			
	//others
			
			gameScene.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(player, currentActivity, "gfx/sniper.png", 802, 414));
			// gameScene index 0 is sniper.png at (802,414), added just above; this call is index 1
			// at (104,386). Unlike the tiled calls, createFromAsset yields one frame that covers
			// the whole image.
			gameScene.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(player, currentActivity, "gfx/reloading.png", 104, 386));
			
			// Index 2, at (641,454) in the player atlas.
			gameScene.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(player, currentActivity, "gfx/sniper2.png", 641, 454));
			
			// Indices 3 and 4 hold the control base and the knob as separate regions, at (535,538)
			// and (641,466).
			gameScene.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(player, currentActivity, "gfx/onscreen_control_base.png", 535, 538));
			gameScene.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(player, currentActivity, "gfx/onscreen_control_knob.png", 641, 466));
			
			// Index 5 sits at (846,512), and deathScene index 61 sits at (846,552), 40 pixels
			// lower, so this image must be at most 40 pixels high for the two to stay apart.
			gameScene.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(player, currentActivity, "gfx/070_BMP.png", 846, 512));
	
			

	        // Atlas regions record only a source and its position; the images are decoded and
	        // uploaded when the atlas loads, so this call must come after every add above.
	        this.player.load();
	        // Reached only when every earlier step succeeded; after an earlier IOException, both
	        // atlases stay unloaded while their regions remain in the lists.
	        this.blow.load();
			
		} catch (IOException e) {
			// Only prints the trace; the method returns normally, so callers cannot tell a partial
			// load from a full one.
			e.printStackTrace();
		}
    }
  
  
  
  /**
   * Unloads every texture that loadGameSceneTextures created. Each field is dereferenced without a
   * null check, so a completed load must come first. The deathScene and gameScene lists keep their
   * regions, which refer to unloaded atlases until the next load clears and refills the lists.
   */
  public synchronized void unloadGameSceneTextures()
  {
	  mBackgroundBitmapTexture.unload(); 
	  
	  // Unloading the two atlases as wholes covers all 62 animation regions and the six gameScene
	  // regions in two calls.
	  player.unload(); 
	  
	  blow.unload();
	  
	  // Each weapon has two textures, so each line unloads one pair; none of these calls depends
	  // on another, so their order does not matter.
	  mOnScreenWaepon_magnum.unload(); mOnScreenWaepon_magnum_e.unload();
	  mOnScreenWaepon_mp5.unload(); mOnScreenWaepon_mp5_e.unload();
	  mOnScreenWaepon_grenade.unload(); mOnScreenWaepon_grenade_e.unload();
	  mOnScreenWaepon_shutgun.unload(); mOnScreenWaepon_shutgun_e.unload();
	  mOnScreenWaepon_uzi.unload(); mOnScreenWaepon_uzi_e.unload();
	  mOnScreenWaepon_grenadelauncher.unload(); mOnScreenWaepon_grenadelauncher_e.unload();
	  mOnScreenWaepon_m4.unload(); mOnScreenWaepon_m4_e.unload();
	  mOnScreenWaepon_sniper.unload(); mOnScreenWaepon_sniper_e.unload();
	  mOnScreenWaepon_duplete.unload(); mOnScreenWaepon_duplete_e.unload();
	  mOnScreenWaepon_minigun.unload(); mOnScreenWaepon_minigun_e.unload();
	  // The weapon background has no "_e" twin, so it is unloaded alone.
	  mOnScreenWaepon_bg.unload();
	  
      // This only asks the JVM to collect; there is no guarantee that collection runs here.
      System.gc();
  }

  /**
   * Creates 96 sound effects from assets under mfx/ and appends them to sounds in a fixed order
   * that defines each index. The list is not cleared first, so a second call without unloadSounds
   * appends a second set after the first, and existing indices keep pointing at the old entries.
   * An IOException ends the sequence silently, keeping only the sounds added before the failing
   * file.
   */
  public synchronized void loadSounds()
  {
      // Each file name below is resolved against this prefix; for example, "Pistolfire1.ogg" is
      // read from "mfx/Pistolfire1.ogg".
      SoundFactory.setAssetBasePath("mfx/");
      try 
      {

    	  // Indices 0 to 10 are fire sounds: the pistol at 0, then the ten weapons in the same
    	  // order as the texture fields, from magnum at 1 to minigun at 10. When this runs on the
    	  // singleton, getInstance() returns this same object, so these reads are the same as
    	  // this.engine and this.currentActivity.
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Pistolfire1.ogg"));//0
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Magnumfire1.ogg"));//1
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Mp5fire1.ogg"));//2
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Grenadefire1.ogg"));//3

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Shutgunfire1.ogg"));//4

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Uzifire1.ogg"));//5
    
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Grenadelauncherfire1.ogg"));//6
    
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "M4fire1.ogg"));//7
    	 
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Sniperfire1.ogg"));//8
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Dupletefire1.ogg"));//9
        
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Minigunfire1.ogg"));//10

    	  
    	  
    	  
    	  // Reload sounds start at 11, and their count differs per weapon: pistol 11 to 13, magnum
    	  // 14 to 17, mp5 18 to 20, shutgun 21 to 22, uzi 23 to 25, grenade launcher 26 to 28, m4
    	  // 29 to 31, sniper 32 to 35, duplete 36 to 38, minigun 39 to 42. The grenade has none,
    	  // so no fixed stride from a weapon number yields its reload index.
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Pistolreload1.ogg"));//11

    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Pistolreload2.ogg"));//12

    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Pistolreloadfinished.ogg"));//13

    	  
    	  // The magnum has three reload steps before its finished sound, one more than the pistol,
    	  // so its block runs from 14 to 17.
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Magnumreload1.ogg"));//14

    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Magnumreload2.ogg"));//15

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Magnumreload3.ogg"));//16
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Magnumreloadfinished.ogg"));//17

    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Mp5reload1.ogg"));//18
 
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Mp5reload2.ogg"));//19

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Mp5reloadfinished.ogg"));//20

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Shutgunreload1.ogg"));//21

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Shutgunreloadfinished.ogg"));//22

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Uzireload1.ogg"));//23

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Uzireload2.ogg"));//24

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Uzireloadfinished.ogg"));//25

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Grenadelauncherreload1.ogg"));//26

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Grenadelauncherreload2.ogg"));//27

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Grenadelauncherreloadfinished.ogg"));//28

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "M4reload1.ogg"));//29

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "M4reload2.ogg"));//30

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "M4reloadfinished.ogg"));//31

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Sniperreload1.ogg"));//32

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Sniperreload2.ogg"));//33

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Sniperreloadfinished.ogg"));//34

    	  // The bolt pull comes after the sniper's finished sound and closes the sniper block at
    	  // 35.
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Sniperboltpull.ogg"));//35
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Dupleteload1.ogg"));//36

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Dupleteload2.ogg"));//37

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Dupletereloadfinished.ogg"));//38
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Minigunreload1.ogg"));//39

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Minigunreload2.ogg"));//40

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Minigunreload3.ogg"));//41

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Minigunreloadfinished.ogg"));//42
    	  
    	  
    	  
    	  //                                     ///////////PEOPLE////////////
    	  
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "activistdeath1.ogg"));//43

    	  // From activistdeath1 at 43 onward, entries are grouped by creature: activist 43 to 50,
    	  // seal 51 to 55, bear 56 to 66, quack 67 to 76, coub 77 to 80.
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "activistdeath2.ogg"));//44

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "activistdeath3.ogg"));//45
    	  

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "activisthit1.ogg"));//46

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "activisthit2.ogg"));//47

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "activisthit3.ogg"));//48
    	  

    	  // Panic and spout close the activist group at 49 and 50, so activist deaths are 43 to 45
    	  // and hits are 46 to 48.
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "activistpanic.ogg"));//49

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "activistspout.ogg"));//50
    	  
    	//seal
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "sealdeath1.ogg"));//51

    	  // Seal deaths are 51 and 52, and seal hits follow at 53 to 55.
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "sealdeath2.ogg"));//52

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "sealhit1.ogg"));//53
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "sealhit2.ogg"));//54

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "sealhit3.ogg"));//55

    	  //bear
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "beardeath1.ogg"));//56
    	  
    	  // Starting from beardeath1 at 56, the bear has four deaths at 56 to 59, four hits at 60
    	  // to 63 and three spawn sounds at 64 to 66.
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "beardeath2.ogg"));//57
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "beardeath3.ogg"));//58
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "beardeath4.ogg"));//59
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "bearhit1.ogg"));//60
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "bearhit2.ogg"));//61
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "bearhit3.ogg"));//62
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "bearhit4.ogg"));//63

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "bearspawn1.ogg"));//64
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "bearspawn2.ogg"));//65
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "bearspawn3.ogg"));//66
    	  
    	  //quak
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "quack1.ogg"));//67
    	  
    	  // quackN sits at index 66+N, so quack2 here is 68 and quack10 is 76.
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "quack2.ogg"));//68

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "quack3.ogg"));//69

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "quack4.ogg"));//70

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "quack5.ogg"));//71

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "quack6.ogg"));//72

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "quack7.ogg"));//73

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "quack8.ogg"));//74

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "quack9.ogg"));//75

    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "quack10.ogg"));//76

    	  //coub
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "coubdeath1.ogg"));//77
    	  
    	  // coubdeathN sits at index 76+N, so this one is 78.
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "coubdeath2.ogg"));//78
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "coubdeath3.ogg"));//79
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "coubdeath4.ogg"));//80
    	  
    	  //other
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "buygun.ogg"));//81
    	  
    	  // buygun at 81 opens a mixed group: change 82, buttonmove 83, fat seal deaths 84 and 85,
    	  // chainflesh 86, ricN at 86+N for 87 to 91, and sealion death 92.
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "change.ogg"));//82
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "buttonmove.ogg"));//83
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "fatsealdeath1.ogg"));//84
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "fatsealdeath2.ogg"));//85
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "chainflesh1.ogg"));//86
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "ric1.ogg"));//87
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "ric2.ogg"));//88
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "ric3.ogg"));//89
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "ric4.ogg"));//90
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "ric5.ogg"));//91
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "sealiondeath1.ogg"));//92
    	  
    	  
    	  
    	  // The three grenade bounce sounds are the last entries, 93 to 95; anything appended
    	  // after them leaves every existing index unchanged.
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Grenadebounce1.ogg"));//93
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Grenadebounce2.ogg"));//94
    	  
    	  this.sounds.add(SoundFactory.createSoundFromAsset(getInstance().engine.getSoundManager(), getInstance().currentActivity, "Grenadebounce3.ogg"));//95
    	  



      } catch (IOException e) {
          }
  }
  /**
   * Releases every sound that is not already released and empties the list, so the next loadSounds
   * starts again at index 0.
   */
  public synchronized void unloadSounds()
  {
	  // Always works on element 0 and removes it, so the loop ends once every entry is gone; an
	  // empty list returns at once.
	  while(getInstance().sounds.size()>0)
	  {
		  if (!getInstance().sounds.get(0).isReleased())
	      {
              getInstance().sounds.get(0).release();
	      }
          // Removing the front entry shifts the rest down by one, so the next pass finds the
          // following sound at index 0.
          getInstance().sounds.remove(0);
	  }
  } 
  
  
  /**
   * Creates the background music without starting it; an IOException is swallowed and bgrMusic
   * keeps its previous value, which is null after a failed first call, and unloadMusic checks for
   * that.
   */
  public synchronized void loadMusic()
  {
      // The name below is appended to this prefix, so the asset read is "music/mfx/bgrmusic1.mp3".
      MusicFactory.setAssetBasePath("music/");
      try {
          bgrMusic = MusicFactory.createMusicFromAsset(getInstance().engine.getMusicManager(), getInstance().currentActivity, "mfx/bgrmusic1.mp3");
         
      } catch (IOException e) {

      }
  }
  /**
   * Releases the music only if it exists and is not yet released, so repeated calls do nothing
   * further; the field still refers to the released object afterwards.
   */
  public synchronized void unloadMusic()
  {
      // bgrMusic is null when loadMusic never ran or failed on its first call.
      if (bgrMusic != null && !bgrMusic.isReleased())
      {
    	  bgrMusic.release();
      }
  }
  
  
  /**
   * Creates three fonts, each drawn into its own 256x256 bilinear atlas, and loads each one as
   * soon as it is created. The atlases are local variables, reachable afterwards only through
   * their fonts, which unloadFont unloads. Unlike the other loaders, this method has no exception
   * handling.
   */
  public synchronized void loadFont()
  {
      // "Droid.ttf" and "LCD.ttf" below resolve to "font/Droid.ttf" and "font/LCD.ttf".
      FontFactory.setAssetBasePath("font/");
      // One atlas per font keeps their glyphs apart; each font draws its characters within its own
      // 256x256 page.
      final BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(getInstance().engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
      final BitmapTextureAtlas mFontTexture1 = new BitmapTextureAtlas(getInstance().engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
      final BitmapTextureAtlas mFontTexture2 = new BitmapTextureAtlas(getInstance().engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
      // 12 points, anti-aliased and white; Color.WHITE is the Android colour int.
      mFont = FontFactory.createFromAsset(getInstance().engine.getFontManager(), mFontTexture, currentActivity.getAssets(), "Droid.ttf", 12, true, Color.WHITE);
      // Each font is loaded right after it is created, so all three are ready when the method
      // returns.
      mFont.load();
      mFont16 = FontFactory.createFromAsset(getInstance().engine.getFontManager(), mFontTexture1, currentActivity.getAssets(), "Droid.ttf", 16, true, Color.WHITE);
      mFont16.load();
      // The 42-point font uses a different face, LCD.ttf, and at this size fewer glyphs fit into
      // its 256x256 atlas than for the two smaller fonts.
      mFont42 = FontFactory.createFromAsset(getInstance().engine.getFontManager(), mFontTexture2, currentActivity.getAssets(), "LCD.ttf", 42, true, Color.WHITE);
      mFont42.load();
  }
  /**
   * Unloads the three fonts from loadFont; each field is read without a null check, so loadFont
   * must have run first.
   */
  public synchronized void unloadFont()
  {
      mFont.unload();
      mFont16.unload();
      mFont42.unload();
  }
}
