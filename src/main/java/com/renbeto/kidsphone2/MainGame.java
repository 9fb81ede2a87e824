/*
 * Runs an AndEngine shooting game and puts a pairs-matching screen between rounds.
 * onCreateEngineOptions, onCreateResources and onCreateScene run in that order. onCreateScene ends
 * by calling win(), so a session opens on the pairs screen. Timers spawn enemies that glide toward
 * the home sprite. Dragging and releasing the bird fires a Box2D projectile, and the detect
 * handler checks hits every frame, adding points until the level target opens the win overlay. The
 * fail, win, menu and pairs scenes are all child scenes of mScene. pauseFlag, the sprite lists and
 * the DataBase level and sound records are shared by every path.
 */
package com.renbeto.kidsphone2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.opengl.GLES20;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.mopub.mobileads.MoPubView;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;
import java.util.TimerTask;
import java.util.Vector;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.debug.Debug;

public class MainGame extends SimpleBaseGameActivity implements IAccelerationListener, IOnSceneTouchListener,
		MenuScene.IOnMenuItemClickListener
{

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 720;
	/**
	 * Only the height is used for the camera; the width comes from the literal 800 in
	 * onCreateEngineOptions.
	 */
	private static final int CAMERA_HEIGHT = 480;

	/** 'Physics collision filters' **/
	public static final short CATEGORYBIT_WALL = 1;
	public static final short CATEGORYBIT_CIRCLE = 2;
	public static final short CATEGORYBIT_BLUEBIRD = 3;
	public static final short CATEGORYBIT_ENEMY = 4;

	/**
	 * Box2D lets two fixtures touch only when each mask shares a bit with the other's category.
	 * Wall mask 6 (binary 110) holds bit 2, and circle mask 3 holds bit 1, so walls and
	 * projectiles collide: 6 & 2 = 2 and 3 & 1 = 1.
	 */
	public static final short MASKBITS_WALL = 6;
	public static final short MASKBITS_CIRCLE = 3;
	public static final short MASKBITS_BLUEBIRD = 4;
	public static final short MASKBITS_ENEMY = 6;

	/**
	 * Zero density with the wall filter, used for the home's static body. The ground strip in
	 * onCreateScene uses an unfiltered fixture instead.
	 */
	public static final FixtureDef WALL_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f, false,
			CATEGORYBIT_WALL, MASKBITS_WALL, (short) 0);
	/**
	 * Density 1 with the circle filter, used for projectile bodies. Mask 3 covers categories 1 and
	 * 2, so projectiles also collide with each other, since 3 & 2 = 2 on both sides.
	 */
	public static final FixtureDef CIRCLE_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0.5f, 0.5f, false,
			CATEGORYBIT_CIRCLE, MASKBITS_CIRCLE, (short) 0);
	// The blue bird only collides with walls
	public static final FixtureDef BLUEBIRD_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0.5f, 0.5f, false,
			CATEGORYBIT_BLUEBIRD, CATEGORYBIT_WALL, (short) 0);

	// ===========================================================
	// Fields
	// ===========================================================

	/** 'Menu variables' **/
	protected static final int MENU_RESUMEGAME = 0;
	/**
	 * These IDs must match the ones given to the TextMenuItems in createMenuScene, because
	 * onMenuItemClicked switches on getID().
	 */
	protected static final int MENU_QUIT = MENU_RESUMEGAME + 2;
	protected static final int MENU_HELP = MENU_RESUMEGAME + 1;
	/** 'Menu variables' **/
	private boolean pauseFlag;
	/**
	 * win() sets this when the pairs screen opens. The repeating cloud timer clears it on its next
	 * 2.5 s tick and hides every pairs sprite, so the preview lasts at most that long.
	 */
	private boolean hideCardsFlag;

	/**
	 * Staging list that addEnemie appends to. At the end of each frame detect moves its contents
	 * into EnemiesToBeAddedTemp, so only the Temp list is iterated and pruned through iterators.
	 */
	private LinkedList<AnimatedEnemie> EnemiesToBeAdded;
	/**
	 * Enemies under collision test in detect. Entries leave through removeSprite, either on a hit
	 * or a breach, or in reset().
	 */
	private LinkedList<AnimatedEnemie> EnemiesToBeAddedTemp;
	/**
	 * Staging list for projectiles fired by shoot(). detect merges it into
	 * projectilesToBeAddedTemp at the end of each frame, the same way as the enemy lists.
	 */
	private LinkedList<SpriteProjectile> projectilesToBeAdded;
	private LinkedList<SpriteProjectile> projectilesToBeAddedTemp;
	private LinkedList<AnimatedSprite> CloudToBeAdded;
	/**
	 * Holds the 14 background tiles of the pairs screen, laid out in createSelectionLevelScene.
	 */
	private LinkedList<Sprite> LevelsOff;

	/**
	 * The play scene. The fail, win, pause-menu and pairs scenes are shown as its child scene, and
	 * hasChildScene() on it decides which branch fail(), preWin() and win() take.
	 */
	private Scene mScene;
	private Scene mWinScene;
	private Scene mFailScene;
	private Scene mSelectionLevelScene;
	private TiledTextureRegion mFaceTextureRegion;
	private TiledTextureRegion mDragonTextureRegion;
	private TiledTextureRegion mBigDragonTextureRegion;
	private TiledTextureRegion mBlueBirdTextureRegion;
	private TiledTextureRegion mCloudTextureRegion;
	private TiledTextureRegion mCrowRegion;
	private TiledTextureRegion mChickTextureRegion;
	private AnimatedSprite chick;
	private AnimatedSprite chick2;
	private AnimatedSprite blueBird;
	private Sprite home;
	private PhysicsWorld mPhysicsWorld;
	private ITextureRegion mBackgroundRegion;
	private ITextureRegion mDragon;
	private ITextureRegion mEmpollona;
	private ITextureRegion mConejo;
	private ITextureRegion mErizo;
	private ITextureRegion mNanito;
	private ITextureRegion mHoja;
	private ITextureRegion mBob;
	private ITextureRegion mDracula;
	private BuildableBitmapTextureAtlas mCloudTextureAtlas;
	private BuildableBitmapTextureAtlas mChickTextureAtlas;
	private BitmapTextureAtlas mBackground;
	private BitmapTextureAtlas mBitmapChar;
	private BitmapTextureAtlas mBitmapHome;
	private BitmapTextureAtlas mBitmapTextureAtlas;
	private BitmapTextureAtlas mFontTexture;
	private ITextureRegion mHomeTextureRegion;
	private ITextureRegion mShootTextureRegion;
	private TiledTextureRegion mProjectileTextureRegion;

	private Font mFont;

	Dialog about;

	/** 'Camera variables' **/
	protected Camera camera;

	/** 'Screen variables' **/
	int cameraHeight;
	int cameraWidth;
	private Sprite Retry;

	/**
	 * Shots left in the round. It starts at SHOOTS (20), and reset() refills it to 20, or to 40
	 * past level 14.
	 */
	private int availableShoots = SHOOTS;
	/**
	 * Float running score built by calculatePoints and shown rounded. detect compares it with
	 * currentLevelPoints to decide a win.
	 */
	private float earnedPoints = 0;
	private int points;
	private Text score;
	private Text remainingShoots;

	/** 'Shoot target' **/
	float strenghtShootX;
	/**
	 * Release point of the last bird drag. The bird's touch handler writes it just before calling
	 * shoot().
	 */
	float strenghtShootY;

	/**
	 * Text shown at screen center on the win overlay.
	 */
	private Text winSine;

	/** STAGES **/
	int currentLevelPoints = 0;
	/**
	 * The level in play. It is read from the database's highest stored level at start, advanced by
	 * win(), and used by addEnemie, the spawn delay and getCurrentLevelPoints.
	 */
	int currentLevelNo = 1;

	// **MUSIC
	private Music backgroundMusic;
	/**
	 * Both tracks loop and are flipped together by every pause, fail and win path.
	 */
	private Music chicksMusic;
	private Sound shootSound;
	private Sound explosionSound;
	private Sound levelUp;
	private Sound die;

	/** NEXT STAGE **/
	private Sprite nextStatge;
	private ITextureRegion mNextStatge;

	// //**** ENGINE OPTIONS
	// GENERAL*************************************************************************************/
	@Override
	public EngineOptions onCreateEngineOptions()
	{
		// The camera is 800 by 480, and RatioResolutionPolicy keeps that 5:3 ratio on any screen
		// by letterboxing.
		this.cameraWidth = 800;
		this.cameraHeight = CAMERA_HEIGHT;
		this.camera = new Camera(0, 0, cameraWidth, cameraHeight);

		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(cameraWidth, cameraHeight), this.camera);
		// Music and sound must be enabled here, or onCreateResources cannot create them through
		// the engine's music and sound managers.
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);

		return engineOptions;

	}

	@Override
	public void onCreateResources()
	{
		//**** TEXTURES
		// ********************************************************************************/

		// ===========================================================
		// BACKGROUND
		// ===========================================================
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The background region fills the origin of its own 1024 by 1024 atlas. load() comes after
		// the region is created so the texture uploads with the image in it.
		this.mBackground = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		this.mBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBackground, this,
				"background.png", 0, 0);
		this.mBackground.load();

		// ===========================================================
		// END BACKGROUND
		// ===========================================================

		// ===========================================================
		// HOME , SHOOT , CHIKS , LOSE Y WIN PANEL
		// ===========================================================
		this.mBitmapHome = new BitmapTextureAtlas(this.getTextureManager(), 1024, 512, TextureOptions.BILINEAR);
		this.mHomeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapHome, this,
				"onlyhome_.png", 0, 0);
		this.mBitmapHome.load();

		// Regions in this 1600 by 512 atlas sit side by side on row 0 at fixed x offsets. A new
		// image needs an unused x range inside 1600 px or it will overlap a neighbour.
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1600, 512, TextureOptions.BILINEAR);
		// Tiled regions cut as 2 columns by 1 row give two-frame animations. Their offsets of 0,
		// 128, 256, 384 and 1156 keep them clear of the single-image regions in between.
		this.mFaceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas,
				this, "tiled_fly.png", 0, 0, 2, 1);
		this.mDragonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				this.mBitmapTextureAtlas, this, "tiled_eagle.png", 128, 0, 2, 1);
		this.mBigDragonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				this.mBitmapTextureAtlas, this, "tiled_bigdragon.png", 256, 0, 2, 1);
		this.mBlueBirdTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				this.mBitmapTextureAtlas, this, "tiled_bluebird2.png", 384, 0, 2, 1);
		this.mShootTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this,
				"caca.png", 610, 0);
		this.mRetry = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this,
				"retry2.png", 634, 0);
		this.mLevelOn = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this,
				"dragon.png", 892, 0);
		this.mLevelOff = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this,
				"off.png", 1022, 0);
		this.mCrowRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				this.mBitmapTextureAtlas, this, "tiled_cuervo.png", 1156, 0, 2, 1);
		this.mNextStatge = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this,
				"nextstatge.png", 1286, 0);
		this.mBitmapTextureAtlas.load();
		// ***
		// BITMAP CHARS*****************************************************************************/

		this.mBitmapChar = new BitmapTextureAtlas(this.getTextureManager(), 1600, 512, TextureOptions.BILINEAR);
		// Character images for the pairs screen sit 129 or 130 px apart in a second 1600 by 512
		// atlas. Each image later backs two sprites, one for each half of a pair.
		this.mDragon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapChar, this, "dragon.png", 0,
				0);
		this.mConejo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapChar, this, "conejo.png", 129,
				0);
		this.mDracula = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapChar, this, "dracula.png",
				258, 0);
		this.mBob = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapChar, this, "bob.png", 387, 0);
		this.mEmpollona = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapChar, this,
				"empollona.png", 516, 0);
		this.mErizo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapChar, this, "erizo.png", 645,
				0);
		this.mHoja = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapChar, this, "hoja.png", 774, 0);
		this.mNanito = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapChar, this, "nanito.png", 904,
				0);
		this.mBitmapChar.load();
		//***

		//**** ANIMATED
		// SPRITES********************************************************************/
		this.mChickTextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 512, 256,
				TextureOptions.NEAREST);
		// pollito.png is cut into a 2 by 2 grid of frames for the chick animation.
		this.mChickTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				this.mChickTextureAtlas, this, "pollito.png", 2, 2);
		try
		{
			// BlackPawnTextureAtlasBuilder packs the added images with 1 px padding around each
			// source. build must run before load. If packing fails, the error is only logged and
			// the atlas is not loaded.
			this.mChickTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
			this.mChickTextureAtlas.load();
		}
		catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
			Debug.e(e);

		}
		this.mCloudTextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 256, 256,
				TextureOptions.NEAREST);
		this.mCloudTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				this.mCloudTextureAtlas, this, "tiled_cloud.png", 2, 2);
		try
		{
			this.mCloudTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
			this.mCloudTextureAtlas.load();
		}
		catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
			Debug.e(e);

		}

		//**** ANIMATED ENEMIES*****************************************************************/
		// NO HAY' YA QUE ESTOY CREANDO LAS INSTANCIAS EN EL TIME HANDLER!

		//**** FONTS
		// ******************************************************************************************/
		this.mFont = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 32);
		this.mFont.load();

		// Same face and size as mFont but drawn in dark green. Only the points-target text uses
		// it.
		this.mFontGreen = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 32, Color.rgb(5, 104, 0));
		this.mFontGreen.load();

		// A larger 48 px bold font, used only for the pause menu items.
		this.mFontMenu = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 48);
		this.mFontMenu.load();

		//**** MUSIC
		// ****************************************************************************************/
		MusicFactory.setAssetBasePath("mfx/");
		try
		{
			this.backgroundMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this,
					"soundtrack.ogg");
			
			this.chicksMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "chicks.ogg");
			// Looping keeps both tracks running until one of the toggle paths pauses them.
			this.chicksMusic.setLooping(true);
			this.backgroundMusic.setLooping(true);

		}
		catch (final IOException e)
		{
			Debug.e(e);
		}

		//**** SOUND
		// ******************************************************************************************/
		SoundFactory.setAssetBasePath("mfx/");
		try
		{
			this.shootSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "shoot.ogg");
			this.explosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,
					"explosion.ogg");
			this.levelUp = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "levelup.ogg");
			this.die = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "die.ogg");
		}
		catch (final IOException e)
		{
			Debug.e(e);
		}
		// Needed for the mEngine.vibrate(99) call that detect makes when a level's target is
		// reached.
		this.enableVibrator();

	}

	@Override
	public Scene onCreateScene()
	{

		//**** GLOBAL SCENE
		// ***********************************************************************************/
		this.mEngine.registerUpdateHandler(new FPSLogger());
		//**** END NEW RESOURCES FPS LOGGER
		// ****************************************************************************/

		//**** CALCULATE NEXT LEVEL
		// ******************************************************************************/
		this.pauseFlag = false;

		// The database must exist before getCurrentLevelNo and the sound check below, which open
		// and close it around each read.
		this.db = new DataBase(this);

		this.createMenuScene();

		// Loads the saved level before anything that depends on it: the spawn delay, the enemy
		// types and the points target.
		this.getCurrentLevelNo();

		// STATGE ACTUAL*************************
		definePos();
		// definePos fills the grid slots, and calcPosition deals 14 of them to the pairs sprites.
		// Both must run before createSelectionLevelScene builds the sprites at those coordinates.
		calcPosition();

		// The cloud timer registered here checks hideCardsFlag, which win() raises at the end of
		// this method.
		this.createSpriteSpawnTimeHandlerClouds();

		this.createSelectionLevelScene();

		// Target score for the loaded level, for example 700 for level 2.
		this.currentLevelPoints = this.getCurrentLevelPoints();

		this.mScene = new Scene();
		this.mScene.setBackground(new SpriteBackground(new Sprite(0, 0, mBackgroundRegion, this
				.getVertexBufferObjectManager())));
		this.mScene.setOnSceneTouchListener(this);

		//**** PHYSICS
		// WORD********************************************************************************/
		this.mPhysicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);

		// GET SOUND======================
		db.open();
		// A stored value of -1 starts both tracks: neither is playing yet, so each toggle plays
		// it. Any other value sets every track and sound to volume 0, which keeps all later play
		// and toggle calls silent.
		if (db.getSound() == -1)
		{
			if (backgroundMusic.isPlaying())
			{
				backgroundMusic.pause();
			}
			else
			{
				backgroundMusic.play();
			}
			    
			if(chicksMusic.isPlaying()){
			chicksMusic.pause();
			}else
			{
				chicksMusic.play();
			}
		}
		else
		{
			backgroundMusic.setVolume(0);
			chicksMusic.setVolume(0);
			shootSound.setVolume(0);
			explosionSound.setVolume(0);
			levelUp.setVolume(0);
			die.setVolume(0);

		}

		// isClicked keeps the stored getFB value; shoot() and win() compare it with 1 from level 2
		// on.
		isClicked = db.getFB();
		db.close();

		// A 2 px static strip along the bottom edge catches falling bodies. Its fixture has no
		// collision filter, so Box2D's default category 1 and full mask apply, and it touches both
		// projectiles and the bird.
		final Rectangle ground = new Rectangle(0, cameraHeight - 2, cameraWidth, 2, this.getVertexBufferObjectManager());
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, ground, BodyDef.BodyType.StaticBody, wallFixtureDef);

		this.mScene.attachChild(ground);

		// ***SET TEXTOS

		Sprite projectile = new Sprite(70, 15, this.mShootTextureRegion, this.getVertexBufferObjectManager());
		// The initial text "hhh" also fixes this Text's capacity at 3 characters. That is enough
		// for the shot count, which never exceeds 40.
		this.remainingShoots = new Text(100, 0, this.mFont, "hhh", new TextOptions(HorizontalAlign.CENTER),
				this.getVertexBufferObjectManager());
		this.remainingShoots.setText(String.valueOf(availableShoots));

		this.winSine = new Text(cameraWidth / 2, cameraHeight / 2, this.mFont, "WIN", new TextOptions(
				HorizontalAlign.CENTER), this.getVertexBufferObjectManager());

		// Seven initial characters give the score text room for seven digits.
		this.score = new Text(cameraWidth / 2 - 30, 0, this.mFont, "hhhhhhh", new TextOptions(HorizontalAlign.CENTER),
				this.getVertexBufferObjectManager());
		this.score.setText(String.valueOf(0));

		// Placed right of center by three times the score text's current width. Its
		// seven-character capacity fits strings such as "/ 9400" for level 15.
		this.pointsToGo = new Text(cameraWidth / 2 + (score.getWidth() * 3), 0, this.mFontGreen, "hhhhhhh",
				new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		this.pointsToGo.setText("/ " + String.valueOf(currentLevelPoints));
	
		projectile.setScale(1);
		this.mScene.attachChild(projectile);
		this.mScene.attachChild(this.pointsToGo);
		this.mScene.attachChild(this.score);
		this.mScene.attachChild(this.remainingShoots);
		// ***

		float centerX = (cameraWidth - this.mHomeTextureRegion.getWidth());
		// centerX puts the home flush with the right edge; with a region 200 px wide it is 800 -
		// 200 = 600. centerY centers the home vertically. The bird's reset position and shoot()
		// reuse both values.
		float centerY = (cameraHeight - this.mHomeTextureRegion.getHeight()) / 2;

		this.home = new Sprite(centerX, centerY, this.mHomeTextureRegion.deepCopy(),
				this.getVertexBufferObjectManager());
		// The chicks sit 60 and 80 px right of the home's left edge and 40 px above its top.
		this.chick = new AnimatedSprite(60 + centerX, centerY - 40, this.mChickTextureRegion,
				this.getVertexBufferObjectManager());

		this.chick2 = new AnimatedSprite(80 + centerX, centerY - 40, this.mChickTextureRegion,
				this.getVertexBufferObjectManager());

		// The bird sprite follows the finger while dragged. On release it fires at the release
		// point, or calls fail() when no shots are left, then snaps back to 80 px above the home.
		this.blueBird = new AnimatedSprite(centerX, centerY - 80, this.mBlueBirdTextureRegion.deepCopy(),
				this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)
			{
				// Centers the sprite under the touch point on every event of the drag, not only on
				// release.
				this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2, pSceneTouchEvent.getY()
						- this.getHeight() / 2);
				if (pSceneTouchEvent.isActionUp())
				{
					strenghtShootX = pSceneTouchEvent.getX();
					strenghtShootY = pSceneTouchEvent.getY();

					// The count is decremented before shoot(), so the projectile's shoot number is
					// the count left after it. shoot() gives the shot back if the release was left
					// of the home.
					if (availableShoots > 0)
					{
						availableShoots = availableShoots - 1;
						remainingShoots.setText(String.valueOf(availableShoots));
						shoot(strenghtShootX, strenghtShootY);
					}
					else
					{
						// With no shots left, a release opens the retry overlay through fail().
						fail();

					}
					blueBird.setPosition(centerX, centerY - 80);
				}
				return true;
			}
		};

		// The home gets a static wall body so projectiles strike it. The bird's dynamic body has
		// no PhysicsConnector, so physics never moves the sprite; only the touch handler does.
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, home, BodyDef.BodyType.StaticBody, WALL_FIXTURE_DEF);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, blueBird, BodyDef.BodyType.DynamicBody, BLUEBIRD_FIXTURE_DEF);
		// LinkedList
		projectilesToBeAdded = new LinkedList<SpriteProjectile>();
		EnemiesToBeAdded = new LinkedList<AnimatedEnemie>();

		// All the lists are created here, before the spawn timer and detect are registered,
		// because both use them.
		projectilesToBeAddedTemp = new LinkedList<SpriteProjectile>();
		EnemiesToBeAddedTemp = new LinkedList<AnimatedEnemie>();
		CloudToBeAdded = new LinkedList<AnimatedSprite>();

		blueBird.setScale(1);
		// Frame times of 280 and 270 ms keep the two chicks out of step.
		chick.animate(280);
		chick2.animate(270);

		this.mScene.attachChild(chick);
		this.mScene.attachChild(chick2);
		this.mScene.attachChild(home);
		this.mScene.attachChild(blueBird);

		// Enemy spawning starts now, but addEnemie only runs while pauseFlag is false, and win()
		// below sets it true.
		this.createSpriteSpawnTimeHandler();

		this.createSpriteSpawnTimeHandlerClouds();

		// ====MISC=================ACTIONS===
		this.mScene.registerUpdateHandler(mPhysicsWorld);
		// detect is the per-frame check for breaches, off-screen shots and hits. It relies on the
		// lists created above.
		this.mScene.registerUpdateHandler(detect);
		// ===============================
		this.mScene.registerTouchArea(blueBird);

		//**** RETRY================
		// OPTIONSSCENE==================================================================================/

		mFailScene = new Scene();
		// Child scenes have their background disabled so the play scene stays visible behind the
		// overlay.
		this.mFailScene.setBackgroundEnabled(false);
		// Retry is centered on screen. Touching it calls fail() again, which finds the overlay
		// attached, closes it and resets the round.
		Retry = new Sprite((cameraWidth - mRetry.getWidth()) / 2, (cameraHeight - mRetry.getHeight()) / 2,
				this.mRetry, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)
			{
				MainGame.this.fail();
				return true;
			}
		};

		mFailScene.attachChild(Retry);
		mFailScene.registerTouchArea(Retry);

		//=== =================WIN
		// SCENE
		// ========================================================================================//

		mWinScene = new Scene();
		this.mWinScene.setBackgroundEnabled(false);

		// Centered using the retry image's size. Touching it calls preWin() again, which closes
		// the win overlay and moves on to the pairs screen through win().
		nextStatge = new Sprite((cameraWidth - mRetry.getWidth()) / 2, (cameraHeight - mRetry.getHeight()) / 2,
				this.mNextStatge, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)
			{
				MainGame.this.preWin();
				return true;
			}
		};

		mWinScene.attachChild(winSine);
		mWinScene.attachChild(nextStatge);
		mWinScene.registerTouchArea(nextStatge);

		// No child scene exists yet, so win() takes its opening branch. Because firstPlay is set,
		// the level is not incremented; the level row is saved if missing and the pairs screen
		// opens.
		this.win();

		return this.mScene;

	}

	/*****************************************************
	 * CALCULATEPOINTS
	 ********************************************************/
	private void calculatePoints(float distance, int type)
	{
		// Dividing the home's x by the hit's x makes hits farther left worth more. With the home
		// at 600 and a hit at x = 200 the ratio is 3. That gives 20 * 3 = 60 points for type 1,
		// 360 for type 2 and 180 for any other type.
		float calculatedDistance = home.getX() / distance;

		if (type == 1)
		{
			earnedPoints += POINTS_CALCULATION * calculatedDistance;
		}
		else if (type == 2)
		{
			earnedPoints += 6 * POINTS_CALCULATION * calculatedDistance;
		}
		else
		{
			earnedPoints += 3 * POINTS_CALCULATION * calculatedDistance;
		}

		// The display is rounded while earnedPoints keeps the fraction, so 60.4 shows as 60 but
		// still counts toward the target.
		this.score.setText(String.valueOf(Math.round(earnedPoints)));
	}

	// //**** MISC ACTIONS
	// ********************************************************************************************/

	@Override
	public void onResumeGame()
	{

		// The accelerometer drives world gravity only while the game is in the foreground;
		// onPauseGame turns it off again.
		super.onResumeGame();
		this.enableAccelerationSensor(this);

	}

	@Override
	public void onPauseGame()
	{
		super.onPauseGame();
		this.disableAccelerationSensor();
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent)
	{

		// Consumes only down events, and only after onCreateScene has created the physics world.
		if (this.mPhysicsWorld != null)
		{
			if (pSceneTouchEvent.isActionDown())
			{
				return true;
			}
		}
		return false;
	}

	// /**** PHYSICS//
	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData)
	{
		// Pooled vectors avoid one allocation per sensor event. The world takes the x and y
		// values, so the vector can go back to the pool at once. The tilt replaces the initial
		// downward gravity of (0, 9.81).
		final Vector2 gravity = Vector2Pool.obtain(pAccelerationData.getX(), pAccelerationData.getY());
		this.mPhysicsWorld.setGravity(gravity);
		Vector2Pool.recycle(gravity);
	}

	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData)
	{
	}
	// ****END

	// ===========================================================
	// Methods
	// ===========================================================
	// /**** START METHODS ****//
	private void shoot(final float pX, final float pY)
	{
		float centerX = (cameraWidth - this.mHomeTextureRegion.getWidth());
		float centerY = (cameraHeight - this.mHomeTextureRegion.getHeight()) / 2;

		// Offsets of the release point from the home's top-left corner define the aim line.
		int offX = (int) (pX - centerX);
		int offY = (int) (pY - (centerY));

		// A release left of the home's left edge refunds the shot the caller already took and
		// fires nothing.
		if (pX < centerX)
		{
			availableShoots = availableShoots + 1;
			remainingShoots.setText(String.valueOf(availableShoots));
			return;
		}

		// Each projectile starts 40 px above the home's top-left corner and gets its own copy of
		// the region.
		SpriteProjectile projectile = new SpriteProjectile(centerX, centerY - 40,
				this.mShootTextureRegion.deepCopy(), this.getVertexBufferObjectManager());

		final Body bodyProjectile = PhysicsFactory.createBoxBody(this.mPhysicsWorld, projectile, BodyDef.BodyType.DynamicBody,
				CIRCLE_FIXTURE_DEF);

		// Shoot number 0 marks the last shot. detect uses it to end the round when that shot is
		// spent without reaching the target.
		projectile.setShootNumber(availableShoots);
		this.mScene.attachChild(projectile);
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(projectile, bodyProjectile, true, true));

		// Launch angle
		int realX = (int) (cameraWidth + (projectile.getWidth() / 2));
		// realX is minus the screen width plus half the projectile width, for example -(800 + 10)
		// = -810 for a 20 px sprite, so the shot always heads left.
		realX *= -1;

		// The aim line's slope scales realY. For offX = 100 and offY = 50 the ratio is 0.5, so
		// realY is -405 plus the projectile's y.
		float ratio = (float) offY / (float) offX;
		int realY = (int) ((realX * ratio) + projectile.getY());

		// With realX negative, atan2 lands in the left half-plane. A negative realY gives an angle
		// pointing left and up on screen, where y grows downward.
		float angleRad = (float) Math.atan2(realY, realX);

		// Magnitude of the launch impulse; Vx and Vy below split it along angleRad.
		float velocity = 3.8157897f;

		if (bodyProjectile != null)
		{
			float Vx = (float) ((velocity) * Math.cos(angleRad));
			float Vy = (float) ((velocity) * Math.sin(angleRad));

			// The force is equal on both axes and grows as the release nears the home's left edge:
			// at pX = 700 it is (800 - 700) / 25 = 4. Force and impulse are both applied at world
			// point (realX, realY), away from the body's center, which also turns it.
			bodyProjectile.applyForce(((cameraWidth - pX)) / 25f, ((cameraWidth - pX)) / 25f, realX, realY);
			bodyProjectile.applyLinearImpulse(new Vector2(Vx, Vy), new Vector2(realX, realY));
			// Strong angular damping against a fixed torque gives a brief spin that dies out
			// quickly.
			bodyProjectile.setAngularDamping(550f);
			bodyProjectile.applyTorque(100.0f);

			// Starts the bird's flap; addEnemie stops it when the next enemy spawns.
			blueBird.animate(700);
			this.shootSound.play();
		}

		// Al revisar si el personaje se puede blogger comprobamos el estatus de
		// LIKE
		if (currentLevelNo >= 2)
		{
			if (isClicked != 1)
			{
				showLikeFB();
			}
		}

		// Queued for detect, which moves it into the checked list at the end of the current frame.
		this.projectilesToBeAdded.add(projectile);

	}

	private void addFace(final float pX, final float pY)
	{
		Sprite face = new Sprite(pX, pY, this.mFaceTextureRegion, this.getVertexBufferObjectManager());

		Body body = PhysicsFactory.createBoxBody(this.mPhysicsWorld, face, BodyDef.BodyType.DynamicBody, CIRCLE_FIXTURE_DEF);
		body.setAngularDamping(20.0f);

		this.mScene.attachChild(face);
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face, body, true, true));
	}

	public void addEnemie(int tipoTarget)
	{

		Random rand = new Random();
		AnimatedEnemie target = null;

		final int minX = 1;

		// Levels 0 to 5 ignore the argument. Level 1 always gives type 0, because nextInt(1) is 0;
		// level 2 gives 0 or 1; levels 3 to 5 give 0 to 2. From level 6 on, the caller's value of
		// 0 to 3 stands.
		switch (currentLevelNo)
		{
			case 0:
				tipoTarget = 0;
				break;

			case 1:
				tipoTarget = new Random().nextInt(1);
				break;
			case 2:
				tipoTarget = new Random().nextInt(2);
				break;

			case 3:
				tipoTarget = new Random().nextInt(3);
				break;

			case 4:
				tipoTarget = new Random().nextInt(3);
				break;

			case 5:
				tipoTarget = new Random().nextInt(3);
				break;

			default:
				break;
		}

		// Each spawn ends the bird's flap and leaves it on frame 1.
		if (blueBird.isAnimationRunning())
		{

			blueBird.stopAnimation();
			blueBird.setCurrentTileIndex(1);

		}

		final int x = minX;

		final int minY = 0;

		final int maxY = cameraHeight - 1;

		int rangeY = maxY - minY;

		// y is drawn from 0 to 478 through nextInt(479), so an enemy can start anywhere down the
		// left edge at x = 1.
		int y = rand.nextInt(rangeY) + minY;
		switch (tipoTarget)
		{
			case 0:
				target = new AnimatedEnemie(x, y, this.mFaceTextureRegion.deepCopy(), 1, 1,
						this.getVertexBufferObjectManager());
				break;

			case 1:
				target = new AnimatedEnemie(x, y, this.mDragonTextureRegion.deepCopy(), 1, 1,
						this.getVertexBufferObjectManager());
				break;

			case 2:
				target = new AnimatedEnemie(x, y, this.mCrowRegion,1,3,
						this.getVertexBufferObjectManager());
				
				break;
				
			case 3:
				target = new AnimatedEnemie(x, y, this.mBigDragonTextureRegion.deepCopy(), 3, 2,
						this.getVertexBufferObjectManager());
				target.setScale(2);
				break;

			default:
				break;

		}

		target.animate(200);
		this.mScene.attachChild(target);
		this.EnemiesToBeAdded.add(target);

		int minDuration = 5;

		int maxDuration = 25;

		// Per-level ranges shorten the crossing time as levels rise. Level 0 and levels above 14
		// keep the defaults of 5 and 25.
		switch (currentLevelNo)
		{

			case 1:
				maxDuration = 30;
				minDuration = 25;
				break;

			case 2:
				maxDuration = 30;
				minDuration = 20;
				break;

			case 3:
				maxDuration = 25;
				minDuration = 15;
				break;

			case 4:
				maxDuration = 25;
				minDuration = 10;

				break;

			case 5:
				maxDuration = 20;
				minDuration = 5;

				break;

			case 6:
				maxDuration = 18;
				minDuration = 5;

				break;

			case 7:
				maxDuration = 16;
				minDuration = 5;
				break;

			case 8:
				maxDuration = 14;
				minDuration = 5;

				break;

			case 9:
				maxDuration = 12;
				minDuration = 5;

				break;

			case 10:

				maxDuration = 10;
				minDuration = 5;

				break;

			case 11:
				maxDuration = 8;
				minDuration = 5;
				break;

			case 12:
				maxDuration = 7;
				minDuration = 5;

				break;

			case 13:
				maxDuration = 6;
				minDuration = 5;

				break;

			case 14:
				maxDuration = 5;
				minDuration = 1;
				break;

		}
		// The enemy's reported type overrides the level range: type 2 crosses in 25 to 29 s and
		// type 3 in 5 to 7 s.
		if (target.getType() == 2)
		{
			maxDuration = 30;
			minDuration = 25;
		}
		else
		{
			if (target.getType() == 3)
			{
				maxDuration = 8;
				minDuration = 5;
			}
		}

		// nextInt(range) + min yields min to max - 1; for level 3 that is 15 to 24 seconds.
		int rangeDuration = maxDuration - minDuration;
		int actualDuration = rand.nextInt(rangeDuration) + minDuration;

		// Moves in a straight line to the home's top-left corner. detect treats reaching
		// home.getX() as a breach.
		final MoveModifier mod = new MoveModifier(actualDuration, target.getX(), home.getX(), y, home.getY());
		target.registerEntityModifier(mod.deepCopy());

	}

	private void addCloud()
	{
		Random rand = new Random();
		final int minX = 1;

		final int x = minX;

		final int minY = 10;

		final int maxY = cameraHeight / 2 - 30;

		int rangeY = maxY - minY;

		int y = rand.nextInt(rangeY) + minY;

		AnimatedSprite cloud = new AnimatedSprite(x, y, this.mCloudTextureRegion.deepCopy(),
				this.getVertexBufferObjectManager());
		cloud.animate(1000);
		this.mScene.attachChild(cloud);
		this.CloudToBeAdded.add(cloud);

		final int minDuration = 20;
		final int maxDuration = 30;

		int rangeDuration = maxDuration - minDuration;
		int actualDuration = rand.nextInt(rangeDuration) + minDuration;

		final MoveXModifier mod = new MoveXModifier(actualDuration, cloud.getX(), cameraWidth + 2);
		cloud.registerEntityModifier(mod.deepCopy());

	}

	private void createSpriteSpawnTimeHandlerClouds()
	{
		// This repeating 2.5 s timer spawns nothing. It only hides every pairs sprite once after
		// win() raises hideCardsFlag, which ends the preview.
		final float mEffectSpawnDelay = 2.5f;
		final TimerHandler spriteTimerHandler = new TimerHandler(mEffectSpawnDelay, true, new ITimerCallback()
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				if (hideCardsFlag)
				{
					hideCardsFlag = false;
					putAllInvisible();

				}
			}
		});

		this.getEngine().registerUpdateHandler(spriteTimerHandler);
	}

	private void createSpriteSpawnTimeHandler()
	{
		// The 4.5 s default applies to level 0 and levels above 14. Levels 1 and 2 spawn every 3.5
		// s and levels 3 to 14 every 1.5 s. The delay is fixed when onCreateScene builds the
		// timer, so later level changes do not alter it.
		float mEffectSpawnDelay = 4.5f;
		switch (currentLevelNo)
		{

			case 1:
				mEffectSpawnDelay = 3.5f;
				break;

			case 2:
				mEffectSpawnDelay = 3.5f;
				break;

			case 3:
				mEffectSpawnDelay = 1.5f;
				break;

			case 4:
				mEffectSpawnDelay = 1.5f;
				break;

			case 5:
				mEffectSpawnDelay = 1.5f;
				break;

			case 6:
				mEffectSpawnDelay = 1.5f;
				break;

			case 7:
				mEffectSpawnDelay = 1.5f;
				break;

			case 8:
				mEffectSpawnDelay = 1.5f;
				break;

			case 9:
				mEffectSpawnDelay = 1.5f;
				break;

			case 10:
				mEffectSpawnDelay = 1.5f;
				break;

			case 11:
				mEffectSpawnDelay = 1.5f;
				break;

			case 12:
				mEffectSpawnDelay = 1.5f;
				break;

			case 13:
				mEffectSpawnDelay = 1.5f;
				break;

			case 14:
				mEffectSpawnDelay = 1.5f;
				break;

		}
		final TimerHandler spriteTimerHandler = new TimerHandler(mEffectSpawnDelay, true, new ITimerCallback()
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				if (!pauseFlag)
				{
					// The random argument of 0 to 3 only matters from level 6; addEnemie replaces
					// it for levels 0 to 5.
					addEnemie(new Random().nextInt(4));

				}
			}
		});

		this.getEngine().registerUpdateHandler(spriteTimerHandler);
	}

	IUpdateHandler detect = new IUpdateHandler()
	{
		@Override
		public void reset()
		{

		}

		@Override
		public void onUpdate(float pSecondsElapsed)
		{
			// The outer loop runs over enemies and the inner loop over projectiles, so each pair
			// is tested once per frame.
			for (Iterator<AnimatedEnemie> enemies = EnemiesToBeAddedTemp.iterator(); enemies.hasNext();)
			{
				AnimatedEnemie enemie = enemies.next();

				// removemos enemigos
				if (enemie.getX() >= home.getX())
				{
					// An enemy that reaches the home is dropped and plays the die sound. fail() is
					// called only when no overlay is up, so a second breach cannot close an
					// overlay that is already showing.
					removeSprite(enemie, enemies);
					die.play();
					if (!mScene.hasChildScene())
						fail();

				}

				for (Iterator<SpriteProjectile> projectiles = projectilesToBeAddedTemp.iterator(); projectiles
						.hasNext();)
				{
					SpriteProjectile projectile = projectiles.next();

					// When the last shot's top edge reaches 430 px or more (within 50 px of the
					// bottom) or it leaves the left edge, the round ends with the retry overlay.
					if (projectile.getShootNumber() == 0)
					{

						if (projectile.getY() >= cameraHeight - 50 || projectile.getX() < 0)
						{
							if (!mScene.hasChildScene())
								fail();

						}
					}

					// removemos de las balas
					if (projectile.getX() < 0 || projectile.getY() >= cameraHeight - 50)
					{

						// Off-screen projectiles are dropped, yet the code below still tests this
						// projectile against the enemy. A second removeSprite on the same iterator
						// step throws IllegalStateException, which removeSprite catches.
						removeSprite(projectile, projectiles);

					}

					if (enemie.collidesWith(projectile))
					{
						// Enemies with more than one life lose one per hit and absorb the
						// projectile. Only a hit that finds life at 1 or less scores.
						if (enemie.getLife() <= 1)
						{
							explosionSound.play();

							// Points use the projectile's x at the moment of contact.
							calculatePoints(projectile.getX(), enemie.getType());

							// A kill by the last shot that still leaves the score short of the
							// target ends the round.
							if (projectile.getShootNumber() == 0 && earnedPoints < currentLevelPoints)
							{
								if (!mScene.hasChildScene())
									fail();
								die.play();
							}

							removeSprite(projectile, projectiles);
							removeSprite(enemie, enemies);

							// Reaching the target opens the win overlay through preWin and
							// vibrates for 99 ms.
							if (earnedPoints >= currentLevelPoints)
							{
								preWin();
								mEngine.vibrate(99);
							}
							// break leaves the projectile loop, so no other projectile is tested
							// against this enemy in this frame.
							break;

						}

						else
						{
							removeSprite(projectile, projectiles);

							enemie.setLife(enemie.getLife() - 1);
							break;
						}
					}
				}
			}

			// pasame todo PARA COLLISION*ProjectitlesTemp*/
			projectilesToBeAddedTemp.addAll(projectilesToBeAdded);
			// The staging lists merge only after both loops finish. Sprites created during this
			// frame join the checks next frame, and the iterators above never see their lists
			// change under them.
			projectilesToBeAdded.clear();

			EnemiesToBeAddedTemp.addAll(EnemiesToBeAdded);
			EnemiesToBeAdded.clear();

		}
	};

	private void fail()
	{
		// The first call attaches the retry overlay and pauses spawning. The call from the Retry
		// button finds it attached, closes it, resets the play scene and clears enemies,
		// projectiles and score.
		if (mScene.hasChildScene())
		{
			// Remove the menu and reset it.
			this.mFailScene.back();

			this.mScene.reset();
			this.pauseFlag = false;
			this.reset();

		}
		else
		{
			// Attach the menu.
			this.pauseFlag = true;
			this.mScene.setChildScene(this.mFailScene, false, true, true);
		}
		// Music is flipped only when the stored sound value is -1. Each call flips whatever state
		// the tracks are in, so an attach followed by a close restores the earlier state.
		db.open();
		if (db.getSound() == -1)
		{

			if (backgroundMusic.isPlaying())
			{
				backgroundMusic.pause();
			}
			else
			{
				backgroundMusic.play();
			}
			if(chicksMusic.isPlaying()){
				chicksMusic.pause();
				}else
				{
					chicksMusic.play();
				}
		}
		db.close();
	}

	private void preWin()
	{
		// The first call, from detect, attaches the win overlay and pauses spawning. The call from
		// the next-stage button closes it; back() leaves mScene without a child, so win() then
		// takes its level-up branch and opens the pairs screen.
		if (mScene.hasChildScene())
		{
			// Remove the menu and reset it.
			this.mWinScene.back();
			win();
		}
		else
		{
			// Attach the menu.
			this.pauseFlag = true;
			mScene.setChildScene(this.mWinScene, false, true, true);
		}
		// Unlike fail(), this flip does not read the stored sound setting. With sound off, the
		// volumes set to 0 in onCreateScene keep it silent.
		levelUp.play();
		if (backgroundMusic.isPlaying())
		{
			backgroundMusic.pause();
		}
		else
		{
			backgroundMusic.play();
		}
		if(chicksMusic.isPlaying()){
			chicksMusic.pause();
			}else
			{
				chicksMusic.play();
			}
	}

	private void win()
	{

		// With a child scene up, which is the pairs screen when Placement calls this, it closes
		// that screen and starts a fresh round at the current level. With no child scene, it
		// advances the level and opens the pairs screen.
		if (mScene.hasChildScene())
		{
			// Remove the menu and reset it.
			this.mSelectionLevelScene.back();

			// Agregar reset para cuando regreso a mi scena!
			this.pointsToGo.setText("/ " + String.valueOf(currentLevelPoints));
			this.mScene.reset();
			this.reset();
			this.pauseFlag = false;

		}
		else
		{
			// Attach the menu.
			this.pauseFlag = true;
			// Raising hideCardsFlag lets the cloud timer hide all pairs sprites within 2.5 s.
			this.hideCardsFlag = true;
			// si no tengo data agregado y cargo la primera vez sin ser tocado
			// guardo un acero

			if (firstPlay)
			{
				// The call from onCreateScene only clears firstPlay, so the stored level is kept.
				// Each later call through this branch adds one level.
				firstPlay = false;

			}
			else
			{
				this.currentLevelNo++;
			}
			if (currentLevelNo >= 2)
			{
				if (isClicked != 1)
				{
					showLikeFB();
				}
			}
			mScene.setChildScene(this.mSelectionLevelScene, false, true, true);
			// Le doi mi ssets y nuevo no +1 --- AHORA REVISO SI EL TOPE
			// GUARDADO ES IGUAL AL TOPE NUEVO
			db.open();
			// Stores the reached level when no row exists yet. The failure toast goes through
			// runOnUiThread because Android toasts must be shown from the UI thread.
			Cursor mCursor = this.db.getLevel(currentLevelNo);
			if (!mCursor.moveToNext())
			{
				if (this.db.insertLevel(currentLevelNo) == -1)
				{
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							Toast.makeText(MainGame.this, "Error! level no guardado", Toast.LENGTH_LONG).show();
						}
					});
				}
			}
			mCursor.close();
			db.close();

			// Recomputed after the increment; moving from level 3 to 4, for example, raises the
			// target from 900 to 1000.
			this.currentLevelPoints = this.getCurrentLevelPoints();
			this.pointsToGo.setText("/ " + String.valueOf(currentLevelPoints));

		}
		levelUp.play();
		if (backgroundMusic.isPlaying())
		{
			backgroundMusic.pause();
		}
		else
		{
			backgroundMusic.play();
		}
		if(chicksMusic.isPlaying()){
		chicksMusic.pause();
		}else
		{
			chicksMusic.play();
		}
	}

	// FACEBOOK LIKE*************
	private void showLikeFB()
	{

	}
	// ***END**********************

	private void reset()
	{

		//Aqui remuevo todos* For
		for (Iterator<AnimatedSprite> clouds = CloudToBeAdded.iterator(); clouds.hasNext();)
		{
			// Each sprite is detached on the update thread and removed through its iterator, which
			// leaves the three checked lists empty.
			AnimatedSprite cloud = clouds.next();
			removeSprite(cloud, clouds);
		}

		for (Iterator<AnimatedEnemie> enemies = EnemiesToBeAddedTemp.iterator(); enemies.hasNext();)
		{
			AnimatedEnemie enemie = enemies.next();
			removeSprite(enemie, enemies);
		}

		for (Iterator<SpriteProjectile> projectiles = projectilesToBeAddedTemp.iterator(); projectiles.hasNext();)
		{
			SpriteProjectile projectile = projectiles.next();
			removeSprite(projectile, projectiles);
		}
		// ProRroles oPTIONS=================
		if (currentLevelNo > 14)
		{
			// Levels above 14 get 40 shots instead of SHOOTS (20).
			this.availableShoots = 40;
		}
		else
		{
			this.availableShoots = SHOOTS;
		}
		remainingShoots.setText(String.valueOf(availableShoots));
		this.earnedPoints = 0;
		this.score.setText(String.valueOf(0));
		// The bird starts at scale 1 in onCreateScene and is drawn at double size after any reset.
		blueBird.setScale(2);

		// The staging lists are cleared too, so enemies or shots queued this frame never reach
		// detect.
		this.EnemiesToBeAdded.clear();
		this.projectilesToBeAdded.clear();

	}

	/**
	 * Opened and closed around each use rather than held open.
	 */
	private DataBase db;
	private TimerTask updateProfile;

	private void getCurrentLevelNo()
	{
		this.db.open();
		// The highest stored level becomes the starting level; a result of 0 is treated as level
		// 1.
		currentLevelNo = this.db.getMaxLevel();
		if (currentLevelNo == 0)
			currentLevelNo = 1;
		this.db.close();

	}

	private int getCurrentLevelPoints()
	{
		// LEVEL1 is also the default, so level 1 and any level outside 2 to 15 need 500 points;
		// level 16, for example, gets 500.
		int points = LEVEL1;

		switch (currentLevelNo)
		{

			case 2:
				points = LEVEL2;
				break;

			case 3:
				points = LEVEL3;
				break;

			case 4:
				points = LEVEL4;
				break;

			case 5:
				points = LEVEL5;
				break;

			case 6:
				points = LEVEL6;
				break;

			case 7:
				points = LEVEL7;
				break;

			case 8:
				points = LEVEL8;
				break;

			case 9:
				points = LEVEL9;
				break;

			case 10:
				points = LEVEL10;
				break;

			case 11:
				points = LEVEL11;
				break;

			case 12:
				points = LEVEL12;
				break;

			case 13:
				points = LEVEL13;
				break;

			case 14:
				points = LEVEL14;
				break;

			case 15:
				points = LEVEL15;
				break;

		}

		return points;

	}

	private void setCurrentLevel()
	{

	}

	/**
	 * Three overloads share this body because their iterator types differ. Each detaches the
	 * sprite and removes it through the caller's iterator, which must have just returned that
	 * sprite.
	 */
	public void removeSprite(final AnimatedSprite _sprite, Iterator<AnimatedSprite> it)
	{

		// Detaching is queued on the update thread so the scene's children are not changed while
		// the engine walks them; the list entry goes at once.
		this.runOnUpdateThread(new Runnable()
		{
			@Override
			public void run()
			{
				mScene.detachChild(_sprite);
			}
		});
		try
		{
			// A second remove for one next() throws; detect can trigger that for one sprite in a
			// single pass.
			it.remove();
		}
		catch (IllegalStateException e)
		{
			// Already removed from the list.
		}

	}

	public void removeSprite(final AnimatedEnemie _sprite, Iterator<AnimatedEnemie> it)
	{

		this.runOnUpdateThread(new Runnable()
		{
			@Override
			public void run()
			{
				mScene.detachChild(_sprite);
			}
		});

		try
		{
			// try to remove an element from list.
			it.remove();
		}
		catch (IllegalStateException e)
		{
			// Already removed from the list.
		}
	}
    
	//== REMOVE SPRITE==========================
	public void removeSprite(final SpriteProjectile _sprite, Iterator<SpriteProjectile> it)
	{

		this.runOnUpdateThread(new Runnable()
		{
			@Override
			public void run()
			{
				mScene.detachChild(_sprite);
			}
		});

		try
		{
			it.remove();
		}
		catch (IllegalStateException e)
		{
		}
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent)
	{

		// The menu key flips music and pauseFlag together, then shows or closes the pause menu.
		if (pKeyCode == KeyEvent.KEYCODE_MENU && pEvent.getAction() == KeyEvent.ACTION_DOWN)
		{
			if (backgroundMusic.isPlaying())
			{
				backgroundMusic.pause();
			}
			else
			{
				backgroundMusic.play();
			}
			if(chicksMusic.isPlaying()){
				chicksMusic.pause();
				}else
				{
					chicksMusic.play();
				}

			if (pauseFlag)
			{
				pauseFlag = false;
			}
			else
			{
				pauseFlag = true;
			}
			// The menu is attached only when the play scene has no child scene.
			if (this.mScene.hasChildScene())
			{
				// Remove the menu and reset it.
				this.mMenuScene.back();
			}
			else
			{
				// Attach the menu.

				this.mScene.setChildScene(this.mMenuScene, false, true, true);
			}
		}

		else if (pKeyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back asks for confirmation first: Yes finishes the activity and No just dismisses
			// the dialog.
			new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setTitle(R.string.exit)
					.setMessage(R.string.really_quit)
					.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							MainGame.this.finish();
						}
					}).setNegativeButton(R.string.no, null).show();
		}
		else
		{
			// Other keys fall through to the activity; the two handled keys return true to consume
			// the event.
			return super.onKeyDown(pKeyCode, pEvent);
		}
		return true;
	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY)
	{
		switch (pMenuItem.getID())
		{
			case MENU_RESUMEGAME:
				// Resume closes the menu and unpauses. The music flip undoes the one made when the
				// menu key opened it.
				if (this.mScene.hasChildScene())
				{
					// Remove the menu and reset it.
					this.mMenuScene.back();
					this.mScene.clearChildScene();
				}

				if (backgroundMusic.isPlaying())
				{
					backgroundMusic.pause();
				}
				else
				{
					backgroundMusic.play();
				}
				if(chicksMusic.isPlaying()){
					chicksMusic.pause();
					}else
					{
						chicksMusic.play();
					}
				pauseFlag = false;
				return true;

			case MENU_QUIT:
				// Quit ends the activity directly, without the confirmation dialog that the back
				// key shows.
				this.finish();
				return true;
			default:
				return false;
		}
	}

	// ** Menu**
	private MenuScene mMenuScene;

	private Font mFontMenu;
	private Font mFontGreen;
	private ITextureRegion mLevelOn;
	private ITextureRegion mLevelOff;
	private ITextureRegion mRetry;

	private Text pointsToGo;
	private Sprite levelOn;
	private Sprite levelOn2;
	private Sprite levelOn3;
	private Sprite levelOn4;
	private Sprite levelOn5;
	private Sprite levelOn6;
	private Sprite levelOn7;
	private Sprite levelOn8;
	private Sprite levelOn9;
	private Sprite levelOn10;
	private Sprite levelOn11;
	private Sprite levelOn12;
	private Sprite levelOn13;
	private Sprite levelOn14;
	private Sprite levelOn15;
	private Sprite levelOff;
	/**
	 * True until the first win() call, which then skips the level increment.
	 */
	private boolean firstPlay = true;

	// **END MENU**

	protected MenuScene createMenuScene()
	{
		// Items stack in the order they are added, so resume sits above quit. buildAnimations lays
		// them out and must come after the last addMenuItem.
		this.mMenuScene = new MenuScene(this.camera);
		final IMenuItem resumeMenuItem = new TextMenuItem(MENU_RESUMEGAME, this.mFontMenu, getString(R.string.resume),
				this.getVertexBufferObjectManager());
		// Alpha blending lets the text's edges blend over the paused play scene.
		resumeMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		this.mMenuScene.addMenuItem(resumeMenuItem);

		final IMenuItem quitMenuItem = new TextMenuItem(MENU_QUIT, this.mFontMenu, getString(R.string.quit),
				this.getVertexBufferObjectManager());
		quitMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		this.mMenuScene.addMenuItem(quitMenuItem);

		this.mMenuScene.buildAnimations();

		// With the background off, the paused play scene shows behind the menu.
		this.mMenuScene.setBackgroundEnabled(false);

		this.mMenuScene.setOnMenuItemClickListener(this);

		return this.mMenuScene;
	}

	public void pauseMusic()
	{
		// IllegalStateException from the music player is logged, not thrown, so callers need no
		// guard.
		try
		{
			if (this.backgroundMusic.isPlaying())
			{
				this.backgroundMusic.pause();
			}
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}

	}

	public void playMusic()
	{
		try
		{
			this.backgroundMusic.play();
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}

	}

	// ===========================================================
	// OPTIONS LEVEL SELECTOR
	// ===========================================================

	// Entitys

	private Sprite Dragon;
	private Sprite Dragon2;

	private Sprite Bob;
	private Sprite Bob2;

	private Sprite Conejo;
	private Sprite Conejo2;
	private Sprite Dracula;
	private Sprite Dracula2;
	private Sprite Empollona;
	private Sprite Empollona2;
	private Sprite Erizo;
	private Sprite Erizo2;
	private Sprite Hoja;
	private Sprite Hoja2;
	private Sprite Nanito;
	private Sprite Nanito2;

	// Variable
	private int isClicked = 0;

	/**
	 * xPos1 to xPos15 and yPos1 to yPos15 hold the grid slots from definePos. xPosSpr1 to
	 * xPosSpr14 hold the slot that calcPosition deals to each pairs sprite.
	 */
	float xPos1 = 0;
	float yPos1 = 0;

	float xPos2 = 0;
	float yPos2 = 0;

	float xPos3 = 0;
	float yPos3 = 0;

	float xPos4 = 0;
	float yPos4 = 0;

	float xPos5 = 0;
	float yPos5 = 0;

	float xPos6 = 0;
	float yPos6 = 0;

	float xPos7 = 0;
	float yPos7 = 0;

	float xPos8 = 0;
	float yPos8 = 0;

	float xPos9 = 0;
	float yPos9 = 0;

	float xPos10 = 0;
	float yPos10 = 0;

	float xPos11 = 0;
	float yPos11 = 0;

	float xPos12 = 0;
	float yPos12 = 0;

	float xPos13 = 0;
	float yPos13 = 0;

	float xPos14 = 0;
	float yPos14 = 0;

	float xPos15 = 0;
	float yPos15 = 0;

	float xPosSpr1 = 0;
	float yPosSpr1 = 0;

	float xPosSpr2 = 0;
	float yPosSpr2 = 0;

	float xPosSpr3 = 0;
	float yPosSpr3 = 0;

	float xPosSpr4 = 0;
	float yPosSpr4 = 0;

	float xPosSpr5 = 0;
	float yPosSpr5 = 0;

	float xPosSpr6 = 0;
	float yPosSpr6 = 0;

	float xPosSpr7 = 0;
	float yPosSpr7 = 0;

	float xPosSpr8 = 0;
	float yPosSpr8 = 0;

	float xPosSpr9 = 0;
	float yPosSpr9 = 0;

	float xPosSpr10 = 0;
	float yPosSpr10 = 0;

	float xPosSpr11 = 0;
	float yPosSpr11 = 0;

	float xPosSpr12 = 0;
	float yPosSpr12 = 0;

	float xPosSpr13 = 0;
	float yPosSpr13 = 0;

	float xPosSpr14 = 0;
	float yPosSpr14 = 0;

	float xPosSpr15 = 0;
	float yPosSpr15 = 0;

	/**
	 * Counts matched pairs plus one. It reaches 8 after the seventh and last pair, which ends the
	 * pairs screen.
	 */
	int numPlacement = 1;

	/**
	 * Name of the first sprite of the current try, or empty when none is pending.
	 */
	private String selected = "";

	/**
	 * Hides the sprite named by the first choice of a failed try. A name outside the fourteen
	 * listed hides nothing.
	 */
	private void setFalseFirstChoice(final String OldSelect2)
	{
		if (OldSelect2 == "Dragon")
		{
			Dragon.setVisible(false);
		}
		if (OldSelect2 == "Dragon2")
		{
			Dragon2.setVisible(false);
		}
		if (OldSelect2 == "Bob")
		{
			Bob.setVisible(false);
		}
		if (OldSelect2 == "Bob2")
		{
			Bob2.setVisible(false);
		}
		if (OldSelect2 == "Hoja")
		{
			Hoja.setVisible(false);
		}
		if (OldSelect2 == "Hoja2")
		{
			Hoja2.setVisible(false);
		}
		if (OldSelect2 == "Nanito")
		{
			Nanito.setVisible(false);
		}
		if (OldSelect2 == "Nanito2")
		{
			Nanito2.setVisible(false);
		}
		if (OldSelect2 == "Empollona")
		{
			Empollona.setVisible(false);
		}
		if (OldSelect2 == "Empollona2")
		{
			Empollona2.setVisible(false);
		}
		if (OldSelect2 == "Conejo")
		{
			Conejo.setVisible(false);
		}
		if (OldSelect2 == "Conejo2")
		{
			Conejo2.setVisible(false);
		}
		if (OldSelect2 == "Erizo")
		{
			Erizo.setVisible(false);
		}
		if (OldSelect2 == "Erizo2")
		{
			Erizo2.setVisible(false);
		}
	}

	/**
	 * Judges each tap on the pairs screen by the sprite's name. It clears or counts the try and,
	 * after the last pair, deals a new layout and returns to play.
	 */
	private void Placement(final String newSelect)
	{

		// The first tap of a try only records its name.
		if (selected == "")
		{
			selected = newSelect;
		}
		else
		{
			// Stays 1 only when the second choice matches the first one
			int Placement = 1;

			// A second tap matches only when its name is the first name with "2" added or removed,
			// as with "Bob" then "Bob2". Any other name, including the same sprite tapped twice,
			// hides both sprites and clears the try.
			if (newSelect == "Dragon")
			{
				if (selected != "Dragon2")
				{
					Dragon.setVisible(false);
					setFalseFirstChoice(selected);
					selected = "";
					Placement = 0;
				}
				else
				{
					numPlacement++;
				}

			}
			if (newSelect == "Dragon2")
			{
				if (selected != "Dragon")
				{
					Dragon2.setVisible(false);
					setFalseFirstChoice(selected);
					selected = "";
					Placement = 0;
				}
				else
				{
					numPlacement++;
				}

			}
			if (newSelect == "Bob")
			{
				if (selected != "Bob2")
				{
					Bob.setVisible(false);
					setFalseFirstChoice(selected);
					selected = "";
					Placement = 0;
				}
				else
				{
					numPlacement++;
				}

			}
			if (newSelect == "Bob2")
			{
				if (selected != "Bob")
				{
					Bob2.setVisible(false);
					setFalseFirstChoice(selected);
					selected = "";
					Placement = 0;
				}
				else
				{
					numPlacement++;
				}

			}
			if (newSelect == "Nanito")
			{
				if (selected != "Nanito2")
				{
					Nanito.setVisible(false);
					setFalseFirstChoice(selected);
					selected = "";
					Placement = 0;
				}
				else
				{
					numPlacement++;
				}

			}
			if (newSelect == "Nanito2")
			{
				if (selected != "Nanito")
				{
					Nanito2.setVisible(false);
					setFalseFirstChoice(selected);
					selected = "";
					Placement = 0;
				}
				else
				{
					numPlacement++;
				}

			}
			if (newSelect == "Hoja")
			{
				if (selected != "Hoja2")
				{
					Hoja.setVisible(false);
					setFalseFirstChoice(selected);
					selected = "";
					Placement = 0;
				}
				else
				{
					numPlacement++;
				}

			}
			if (newSelect == "Hoja2")
			{
				if (selected != "Hoja")
				{
					Hoja2.setVisible(false);
					setFalseFirstChoice(selected);
					selected = "";
					Placement = 0;
				}
				else
				{
					numPlacement++;
				}

			}
			if (newSelect == "Empollona")
			{
				if (selected != "Empollona2")
				{
					Empollona.setVisible(false);
					setFalseFirstChoice(selected);
					selected = "";
					Placement = 0;
				}
				else
				{
					numPlacement++;
				}

			}
			if (newSelect == "Empollona2")
			{
				if (selected != "Empollona")
				{
					Empollona2.setVisible(false);
					setFalseFirstChoice(selected);
					selected = "";
					Placement = 0;
				}
				else
				{
					numPlacement++;
				}

			}
			if (newSelect == "Erizo")
			{
				if (selected != "Erizo2")
				{
					Erizo.setVisible(false);
					setFalseFirstChoice(selected);
					selected = "";
					Placement = 0;
				}
				else
				{
					numPlacement++;
				}

			}
			if (newSelect == "Erizo2")
			{
				if (selected != "Erizo")
				{
					Erizo2.setVisible(false);
					setFalseFirstChoice(selected);
					selected = "";
					Placement = 0;
				}
				else
				{
					numPlacement++;
				}

			}
			if (newSelect == "Conejo")
			{
				if (selected != "Conejo2")
				{
					Conejo.setVisible(false);
					setFalseFirstChoice(selected);
					selected = "";
					Placement = 0;
				}
				else
				{
					numPlacement++;
				}

			}
			if (newSelect == "Conejo2")
			{
				if (selected != "Conejo")
				{
					Conejo2.setVisible(false);
					setFalseFirstChoice(selected);
					selected = "";
					Placement = 0;
				}
				else
				{
					numPlacement++;
				}

			}

			// After a match, selected is still set at this point and is cleared here, ending the
			// try with both sprites left visible.
			if (selected != "" && Placement == 1)
			{
				selected = "";
			}

			// After the seventh match the grid is dealt again and partly hidden for the next
			// preview. win() then returns to play, because the pairs screen is still the child
			// scene.
			if (numPlacement == 8)
			{
				
				showAds();
				this.definePos();
				this.calcPosition();
				this.setNewPosition();
				
				mSelectionLevelScene.reset();
				this.putPartialInvisible();
				this.pauseFlag = true;
				numPlacement = 1;
				this.win();
			}

		}
	}

	private void putPartialInvisible()
	{

		// Each of the three layouts leaves four or five sprites showing, never both of one pair,
		// as a preview before everything is hidden.
		switch (new Random().nextInt(3))
		{
			case 0:

				Dragon.setVisible(false);

				Bob.setVisible(false);

				Conejo.setVisible(false);
				Conejo2.setVisible(false);
				Hoja.setVisible(false);
				Erizo.setVisible(false);
				Erizo2.setVisible(false);
				Nanito.setVisible(false);
				Empollona.setVisible(false);
				Empollona2.setVisible(false);
				break;

			case 1:

				Dragon2.setVisible(false);
				
				Bob2.setVisible(false);

				Conejo2.setVisible(false);
			Hoja2.setVisible(false);
				
				Erizo2.setVisible(false);
				Nanito.setVisible(false);
				Nanito2.setVisible(false);
				
				
				Empollona.setVisible(false);
				Empollona2.setVisible(false);
				
				break;

				
				case 2:

					Dragon2.setVisible(false);
					Bob.setVisible(false);

					Conejo.setVisible(false);
					Conejo2.setVisible(false);

					Hoja.setVisible(false);
					Erizo.setVisible(false);
					Erizo2.setVisible(false);

					Nanito2.setVisible(false);
					Empollona.setVisible(false);
					Empollona2.setVisible(false);
					
					
				break;

		}

	}

	/**
	 * Hides all 14 pairs sprites; taps make them visible again one at a time.
	 */
	private void putAllInvisible()
	{

		Dragon.setVisible(false);
		Dragon2.setVisible(false);

		Bob.setVisible(false);
		Bob2.setVisible(false);

		Conejo.setVisible(false);
		Conejo2.setVisible(false);

		Hoja.setVisible(false);
		Hoja2.setVisible(false);

		Erizo.setVisible(false);
		Erizo2.setVisible(false);

		Nanito.setVisible(false);
		Nanito2.setVisible(false);

		Empollona.setVisible(false);
		Empollona2.setVisible(false);
	}

	private void setNewPosition()
	{

		// Moves the existing sprites to the slots dealt by calcPosition. Erizo takes slots 7 and 8
		// and Hoja takes 9 and 10, matching the constructor order in createSelectionLevelScene.
		Dragon.setPosition(xPosSpr1, yPosSpr1);
		Dragon2.setPosition(xPosSpr2, yPosSpr2);

		Bob.setPosition(xPosSpr3, yPosSpr3);
		Bob2.setPosition(xPosSpr4, yPosSpr4);

		Conejo.setPosition(xPosSpr5, yPosSpr5);
		Conejo2.setPosition(xPosSpr6, yPosSpr6);

		// ===========*************
		Hoja.setPosition(xPosSpr9, yPosSpr9);
		Hoja2.setPosition(xPosSpr10, yPosSpr10);

		Erizo.setPosition(xPosSpr7, yPosSpr7);
		Erizo2.setPosition(xPosSpr8, yPosSpr8);

		Nanito.setPosition(xPosSpr11, yPosSpr11);
		Nanito2.setPosition(xPosSpr12, yPosSpr12);

		Empollona.setPosition(xPosSpr13, yPosSpr13);
		Empollona2.setPosition(xPosSpr14, yPosSpr14);
	}

	private float getPositionX(final int pos)
	{

		float EndPosX = 0;

		// Slots 1 to 14 map to their stored x; any other value, including 15, gives 0.
		switch (pos)
		{
			case 1:
				EndPosX = xPos1;
				break;

			case 2:
				EndPosX = xPos2;
				break;

			case 3:
				EndPosX = xPos3;
				break;

			case 4:
				EndPosX = xPos4;
				break;

			case 5:
				EndPosX = xPos5;
				break;

			case 6:
				EndPosX = xPos6;
				break;

			case 7:
				EndPosX = xPos7;
				break;

			case 8:
				EndPosX = xPos8;
				break;

			case 9:
				EndPosX = xPos9;
				break;

			case 10:
				EndPosX = xPos10;
				break;

			case 11:
				EndPosX = xPos11;
				break;

			case 12:
				EndPosX = xPos12;
				break;

			case 13:
				EndPosX = xPos13;
				break;

			case 14:
				EndPosX = xPos14;
				break;

		}

		return EndPosX;

	}

	private float getPositionY(final int pos)
	{

		float EndPosY = 0;

		// Same mapping for y: slots 1 to 14 return their stored value and anything else gives 0.
		switch (pos)
		{
			case 1:
				EndPosY = yPos1;
				break;

			case 2:
				EndPosY = yPos2;
				break;

			case 3:
				EndPosY = yPos3;
				break;

			case 4:
				EndPosY = yPos4;
				break;

			case 5:
				EndPosY = yPos5;
				break;

			case 6:
				EndPosY = yPos6;
				break;

			case 7:
				EndPosY = yPos7;
				break;

			case 8:
				EndPosY = yPos8;
				break;

			case 9:
				EndPosY = yPos9;
				break;

			case 10:
				EndPosY = yPos10;
				break;

			case 11:
				EndPosY = yPos11;
				break;

			case 12:
				EndPosY = yPos12;
				break;

			case 13:
				EndPosY = yPos13;
				break;

			case 14:
				EndPosY = yPos14;
				break;

		}

		return EndPosY;

	}

	private void calcPosition()
	{

		// A raw Vector of slot numbers 1 to 14; slot 15 from definePos is never dealt.
		Vector v = new Vector();

		v.addElement(1);
		v.addElement(2);
		v.addElement(3);
		v.addElement(4);
		v.addElement(5);
		v.addElement(6);
		v.addElement(7);
		v.addElement(8);
		v.addElement(9);
		v.addElement(10);
		v.addElement(11);
		v.addElement(12);
		v.addElement(13);
		v.addElement(14);

		int tmpPos2 = 0;
		int tmpPos = 0;

		// Each sprite takes a random slot that has not been used yet
		tmpPos2 = new Random().nextInt(v.size());
		// The drawn index is mapped to a slot number and removed from the shrinking list. For
		// example, a first draw of index 3 gives slot 4 and leaves 13 entries. After 14 draws
		// every slot from 1 to 14 has been used exactly once.
		tmpPos = (Integer) v.get(tmpPos2);
		v.removeElementAt(tmpPos2);

		xPosSpr1 = getPositionX(tmpPos);
		yPosSpr1 = getPositionY(tmpPos);

		tmpPos2 = new Random().nextInt(v.size());
		tmpPos = (Integer) v.get(tmpPos2);
		v.removeElementAt(tmpPos2);

		xPosSpr2 = getPositionX(tmpPos);
		yPosSpr2 = getPositionY(tmpPos);

		tmpPos2 = new Random().nextInt(v.size());
		tmpPos = (Integer) v.get(tmpPos2);
		v.removeElementAt(tmpPos2);

		xPosSpr3 = getPositionX(tmpPos);
		yPosSpr3 = getPositionY(tmpPos);

		tmpPos2 = new Random().nextInt(v.size());
		tmpPos = (Integer) v.get(tmpPos2);
		v.removeElementAt(tmpPos2);

		xPosSpr4 = getPositionX(tmpPos);
		yPosSpr4 = getPositionY(tmpPos);

		tmpPos2 = new Random().nextInt(v.size());
		tmpPos = (Integer) v.get(tmpPos2);
		v.removeElementAt(tmpPos2);

		xPosSpr5 = getPositionX(tmpPos);
		yPosSpr5 = getPositionY(tmpPos);

		tmpPos2 = new Random().nextInt(v.size());
		tmpPos = (Integer) v.get(tmpPos2);
		v.removeElementAt(tmpPos2);

		xPosSpr6 = getPositionX(tmpPos);
		yPosSpr6 = getPositionY(tmpPos);

		tmpPos2 = new Random().nextInt(v.size());
		tmpPos = (Integer) v.get(tmpPos2);
		v.removeElementAt(tmpPos2);

		xPosSpr7 = getPositionX(tmpPos);
		yPosSpr7 = getPositionY(tmpPos);

		tmpPos2 = new Random().nextInt(v.size());
		tmpPos = (Integer) v.get(tmpPos2);
		v.removeElementAt(tmpPos2);

		xPosSpr8 = getPositionX(tmpPos);
		yPosSpr8 = getPositionY(tmpPos);

		tmpPos2 = new Random().nextInt(v.size());
		tmpPos = (Integer) v.get(tmpPos2);
		v.removeElementAt(tmpPos2);

		xPosSpr9 = getPositionX(tmpPos);
		yPosSpr9 = getPositionY(tmpPos);

		tmpPos2 = new Random().nextInt(v.size());
		tmpPos = (Integer) v.get(tmpPos2);
		v.removeElementAt(tmpPos2);

		xPosSpr10 = getPositionX(tmpPos);
		yPosSpr10 = getPositionY(tmpPos);

		tmpPos2 = new Random().nextInt(v.size());
		tmpPos = (Integer) v.get(tmpPos2);
		v.removeElementAt(tmpPos2);

		xPosSpr11 = getPositionX(tmpPos);
		yPosSpr11 = getPositionY(tmpPos);

		tmpPos2 = new Random().nextInt(v.size());
		tmpPos = (Integer) v.get(tmpPos2);
		v.removeElementAt(tmpPos2);

		xPosSpr12 = getPositionX(tmpPos);
		yPosSpr12 = getPositionY(tmpPos);

		tmpPos2 = new Random().nextInt(v.size());
		tmpPos = (Integer) v.get(tmpPos2);
		v.removeElementAt(tmpPos2);

		xPosSpr13 = getPositionX(tmpPos);
		yPosSpr13 = getPositionY(tmpPos);

		tmpPos2 = new Random().nextInt(v.size());
		tmpPos = (Integer) v.get(tmpPos2);
		v.removeElementAt(tmpPos2);

		xPosSpr14 = getPositionX(tmpPos);
		yPosSpr14 = getPositionY(tmpPos);

	}

	private void definePos()
	{

		// Slots form a 5-column grid sized by the mBob region. Column c starts at width * (c +
		// 0.05) and row one sits at y = 10. With a 100 px wide image the columns start at 5, 105,
		// 205, 305 and 405.
		xPos1 = (mBob.getWidth() * 0.05f);
		yPos1 = 10;

		xPos2 = (mBob.getWidth() * 1.05f);
		yPos2 = 10;

		xPos3 = (mBob.getWidth() * 2.05f);
		yPos3 = 10;

		xPos4 = (mBob.getWidth() * 3.05f);
		yPos4 = 10;

		xPos5 = (mBob.getWidth() * 4.05f);
		yPos5 = 10;

		xPos6 = (mBob.getWidth() * 0.05f);
		// Row two starts at 1.05 image heights plus 10, except slots 9 and 10, which use 1.10. Row
		// three uses 2.10.
		yPos6 = (mBob.getHeight() * 1.05f) + 10;

		xPos7 = (mBob.getWidth() * 1.05f);
		yPos7 = (mBob.getHeight() * 1.05f) + 10;

		xPos8 = (mBob.getWidth() * 2.05f);
		yPos8 = (mBob.getHeight() * 1.05f) + 10;

		xPos9 = (mBob.getWidth() * 3.05f);
		yPos9 = (mBob.getHeight() * 1.10f) + 10;

		xPos10 = (mBob.getWidth() * 4.05f);
		yPos10 = (mBob.getHeight() * 1.10f) + 10;

		xPos11 = (mBob.getWidth() * 0.05f);
		yPos11 = (mBob.getHeight() * 2.10f) + 10;

		xPos12 = (mBob.getWidth() * 1.05f);
		yPos12 = (mBob.getHeight() * 2.10f) + 10;

		xPos13 = (mBob.getWidth() * 2.05f);
		yPos13 = (mBob.getHeight() * 2.10f) + 10;

		xPos14 = (mBob.getWidth() * 3.05f);
		yPos14 = (mBob.getHeight() * 2.10f) + 10;

		xPos15 = (mBob.getWidth() * 4.05f);
		yPos15 = (mBob.getHeight() * 2.10f) + 10;
	}

	private void createSelectionLevelScene()
	{
		this.mSelectionLevelScene = new Scene();
		this.mSelectionLevelScene.setBackground(new SpriteBackground(new Sprite(0, 0, mBackgroundRegion, this
				.getVertexBufferObjectManager())));

		// Each pairs sprite is built at its dealt slot. Both sprites of a pair share one texture
		// region, so they look identical.
		Dragon = new Sprite(xPosSpr1, yPosSpr1, mDragon, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)
			{

				// A down event shows the sprite. If a first pick is pending, the second pick waits
				// 1 s on a one-shot timer that unregisters itself, so both stay visible before
				// Placement decides. A first pick goes straight to Placement.
				if (pSceneTouchEvent.isActionDown())
				{
					Dragon.setVisible(true);

					if (selected != "")
					{
						mEngine.registerUpdateHandler(new TimerHandler(1f, false, new ITimerCallback()
						{
							@Override
							public void onTimePassed(final TimerHandler pTimerHandler)
							{
								mEngine.unregisterUpdateHandler(pTimerHandler);
								Placement("Dragon");
							}
						}));
					}
					else
					{
						Placement("Dragon");
					}

				}

				return true;
			}
		};

		Dragon2 = new Sprite(xPosSpr2, yPosSpr2, mDragon, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)
			{

				if (pSceneTouchEvent.isActionDown())
				{
					Dragon2.setVisible(true);

					if (selected != "")
					{
						mEngine.registerUpdateHandler(new TimerHandler(1f, false, new ITimerCallback()
						{
							@Override
							public void onTimePassed(final TimerHandler pTimerHandler)
							{
								mEngine.unregisterUpdateHandler(pTimerHandler);
								Placement("Dragon2");
							}
						}));
					}
					else
					{
						Placement("Dragon2");
					}

				}

				return true;
			}
		};

		Bob = new Sprite(xPosSpr3, yPosSpr3, mBob, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)
			{

				if (pSceneTouchEvent.isActionDown())
				{
					Bob.setVisible(true);

					if (selected != "")
					{
						mEngine.registerUpdateHandler(new TimerHandler(1f, false, new ITimerCallback()
						{
							@Override
							public void onTimePassed(final TimerHandler pTimerHandler)
							{
								mEngine.unregisterUpdateHandler(pTimerHandler);
								Placement("Bob");
							}
						}));
					}
					else
					{
						Placement("Bob");
					}

				}

				return true;
			}
		};

		Bob2 = new Sprite(xPosSpr4, yPosSpr4, mBob, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)
			{

				if (pSceneTouchEvent.isActionDown())
				{
					Bob2.setVisible(true);

					if (selected != "")
					{
						mEngine.registerUpdateHandler(new TimerHandler(1f, false, new ITimerCallback()
						{
							@Override
							public void onTimePassed(final TimerHandler pTimerHandler)
							{
								mEngine.unregisterUpdateHandler(pTimerHandler);
								Placement("Bob2");
							}
						}));
					}
					else
					{
						Placement("Bob2");
					}

				}

				return true;
			}
		};

		Conejo = new Sprite(xPosSpr5, yPosSpr5, mConejo, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)
			{

				if (pSceneTouchEvent.isActionDown())
				{
					Conejo.setVisible(true);

					if (selected != "")
					{
						mEngine.registerUpdateHandler(new TimerHandler(1f, false, new ITimerCallback()
						{
							@Override
							public void onTimePassed(final TimerHandler pTimerHandler)
							{
								mEngine.unregisterUpdateHandler(pTimerHandler);
								Placement("Conejo");
							}
						}));
					}
					else
					{
						Placement("Conejo");
					}

				}

				return true;
			}
		};
		Conejo2 = new Sprite(xPosSpr6, yPosSpr6, mConejo, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)
			{

				if (pSceneTouchEvent.isActionDown())
				{
					Conejo2.setVisible(true);

					if (selected != "")
					{
						mEngine.registerUpdateHandler(new TimerHandler(1f, false, new ITimerCallback()
						{
							@Override
							public void onTimePassed(final TimerHandler pTimerHandler)
							{
								mEngine.unregisterUpdateHandler(pTimerHandler);
								Placement("Conejo2");
							}
						}));
					}
					else
					{
						Placement("Conejo2");
					}

				}

				return true;
			}
		};
		Erizo = new Sprite(xPosSpr7, yPosSpr7, mErizo, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)
			{

				if (pSceneTouchEvent.isActionDown())
				{
					Erizo.setVisible(true);

					if (selected != "")
					{
						mEngine.registerUpdateHandler(new TimerHandler(1f, false, new ITimerCallback()
						{
							@Override
							public void onTimePassed(final TimerHandler pTimerHandler)
							{
								mEngine.unregisterUpdateHandler(pTimerHandler);
								Placement("Erizo");
							}
						}));
					}
					else
					{
						Placement("Erizo");
					}

				}

				return true;
			}

		};

		Erizo2 = new Sprite(xPosSpr8, yPosSpr8, mErizo, this.getVertexBufferObjectManager())

		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)
			{

				if (pSceneTouchEvent.isActionDown())
				{
					Erizo2.setVisible(true);

					if (selected != "")
					{
						mEngine.registerUpdateHandler(new TimerHandler(1f, false, new ITimerCallback()
						{
							@Override
							public void onTimePassed(final TimerHandler pTimerHandler)
							{
								mEngine.unregisterUpdateHandler(pTimerHandler);
								Placement("Erizo2");
							}
						}));
					}
					else
					{
						Placement("Erizo2");
					}

				}

				return true;
			}

		};
		Hoja = new Sprite(xPosSpr9, yPosSpr9, mHoja, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)
			{

				if (pSceneTouchEvent.isActionDown())
				{
					Hoja.setVisible(true);

					if (selected != "")
					{
						mEngine.registerUpdateHandler(new TimerHandler(1f, false, new ITimerCallback()
						{
							@Override
							public void onTimePassed(final TimerHandler pTimerHandler)
							{
								mEngine.unregisterUpdateHandler(pTimerHandler);
								Placement("Hoja");
							}
						}));
					}
					else
					{
						Placement("Hoja");
					}

				}

				return true;
			}
		};

		Hoja2 = new Sprite(xPosSpr10, yPosSpr10, mHoja, this.getVertexBufferObjectManager())

		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)
			{

				if (pSceneTouchEvent.isActionDown())
				{
					Hoja2.setVisible(true);

					if (selected != "")
					{
						mEngine.registerUpdateHandler(new TimerHandler(1f, false, new ITimerCallback()
						{
							@Override
							public void onTimePassed(final TimerHandler pTimerHandler)
							{
								mEngine.unregisterUpdateHandler(pTimerHandler);
								Placement("Hoja2");
							}
						}));
					}
					else
					{
						Placement("Hoja2");
					}

				}

				return true;
			}

		};

		Nanito = new Sprite(xPosSpr11, yPosSpr11, mNanito, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)
			{

				if (pSceneTouchEvent.isActionDown())
				{
					Nanito.setVisible(true);

					if (selected != "")
					{
						mEngine.registerUpdateHandler(new TimerHandler(1f, false, new ITimerCallback()
						{
							@Override
							public void onTimePassed(final TimerHandler pTimerHandler)
							{
								mEngine.unregisterUpdateHandler(pTimerHandler);
								Placement("Nanito");
							}
						}));
					}
					else
					{
						Placement("Nanito");
					}

				}

				return true;
			}

		};
		Nanito2 = new Sprite(xPosSpr12, yPosSpr12, mNanito, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)
			{

				if (pSceneTouchEvent.isActionDown())
				{
					Nanito2.setVisible(true);

					if (selected != "")
					{
						mEngine.registerUpdateHandler(new TimerHandler(1f, false, new ITimerCallback()
						{
							@Override
							public void onTimePassed(final TimerHandler pTimerHandler)
							{
								mEngine.unregisterUpdateHandler(pTimerHandler);
								Placement("Nanito2");
							}
						}));
					}
					else
					{
						Placement("Nanito2");
					}

				}

				return true;
			}

		};
		Empollona = new Sprite(xPosSpr13, yPosSpr13, mEmpollona, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)
			{

				if (pSceneTouchEvent.isActionDown())
				{
					Empollona.setVisible(true);

					if (selected != "")
					{
						mEngine.registerUpdateHandler(new TimerHandler(1f, false, new ITimerCallback()
						{
							@Override
							public void onTimePassed(final TimerHandler pTimerHandler)
							{
								mEngine.unregisterUpdateHandler(pTimerHandler);
								Placement("Empollona");
							}
						}));
					}
					else
					{
						Placement("Empollona");
					}

				}

				return true;
			}

		};

		Empollona2 = new Sprite(xPosSpr14, yPosSpr14, mEmpollona, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)
			{

				if (pSceneTouchEvent.isActionDown())
				{
					Empollona2.setVisible(true);

					if (selected != "")
					{
						mEngine.registerUpdateHandler(new TimerHandler(1f, false, new ITimerCallback()
						{
							@Override
							public void onTimePassed(final TimerHandler pTimerHandler)
							{
								mEngine.unregisterUpdateHandler(pTimerHandler);
								Placement("Empollona2");
							}
						}));
					}
					else
					{
						Placement("Empollona2");
					}

				}

				return true;
			}

		};

		// Puesto de todos
		int pos = 0;
		int pos2 = 0;

		this.LevelsOff = new LinkedList<Sprite>();
		// Builds 14 background tiles in the same 5, 5, 4 layout as slots 1 to 14. Indices 0 to 4
		// fill row one, 5 to 9 fill row two using pos, and 10 to 13 fill row three using pos2.
		for (int x = 0; x < 14; x++)
		{
			if (x < 5)
			{
				levelOff = new Sprite(this.mLevelOn.getWidth() * (x + 0.05f), 10, this.mLevelOff,
						this.getVertexBufferObjectManager());
				this.LevelsOff.add(levelOff);

			}
			else if (x < 10)
			{

				levelOff = new Sprite(this.mLevelOn.getWidth() * (pos + 0.05f), this.mLevelOff.getHeight() * 1.05f + 10,
						this.mLevelOff, this.getVertexBufferObjectManager());
				this.LevelsOff.add(levelOff);
				pos++;
			}
			else
			{
				levelOff = new Sprite(this.mLevelOn.getWidth() * (pos2 + 0.05f), this.mLevelOff.getHeight() * 2.1f + 10,
						this.mLevelOff, this.getVertexBufferObjectManager());
				this.LevelsOff.add(levelOff);
				pos2++;
			}

		}

		Iterator<Sprite> ILevelsOff = this.LevelsOff.iterator();

		while (ILevelsOff.hasNext())
		{
			Sprite levOff = ILevelsOff.next();
			this.mSelectionLevelScene.attachChild(levOff);

		}

		// A random preview layout is applied before the sprites are attached; win() later raises
		// hideCardsFlag to hide them all.
		this.putPartialInvisible();
		
		this.mSelectionLevelScene.attachChild(Dragon);
		this.mSelectionLevelScene.attachChild(Dragon2);

		this.mSelectionLevelScene.attachChild(Bob);
		this.mSelectionLevelScene.attachChild(Bob2);

		this.mSelectionLevelScene.attachChild(Conejo);
		this.mSelectionLevelScene.attachChild(Conejo2);
		
		this.mSelectionLevelScene.attachChild(Hoja);
		this.mSelectionLevelScene.attachChild(Hoja2);
		this.mSelectionLevelScene.attachChild(Erizo);
		this.mSelectionLevelScene.attachChild(Erizo2);
		this.mSelectionLevelScene.attachChild(Nanito);
		this.mSelectionLevelScene.attachChild(Nanito2);
		this.mSelectionLevelScene.attachChild(Empollona);
		this.mSelectionLevelScene.attachChild(Empollona2);

		// All 14 sprites are registered as touch areas, so taps reach their onAreaTouched
		// handlers.
		this.mSelectionLevelScene.registerTouchArea(Dragon);
		this.mSelectionLevelScene.registerTouchArea(Dragon2);

		this.mSelectionLevelScene.registerTouchArea(Bob);
		this.mSelectionLevelScene.registerTouchArea(Bob2);

		this.mSelectionLevelScene.registerTouchArea(Conejo);
		this.mSelectionLevelScene.registerTouchArea(Conejo2);
		this.mSelectionLevelScene.registerTouchArea(Empollona);
		this.mSelectionLevelScene.registerTouchArea(Empollona2);

		this.mSelectionLevelScene.registerTouchArea(Erizo);
		this.mSelectionLevelScene.registerTouchArea(Erizo2);
		this.mSelectionLevelScene.registerTouchArea(Nanito);
		this.mSelectionLevelScene.registerTouchArea(Nanito2);
		this.mSelectionLevelScene.registerTouchArea(Hoja);
		this.mSelectionLevelScene.registerTouchArea(Hoja2);
	}

	/**
	 * Shots per round through level 14.
	 */
	public static final short SHOOTS = 20;
	/**
	 * Base multiplier in calculatePoints: type 2 enemies earn 6 times this base and types other
	 * than 1 and 2 earn 3 times it.
	 */
	public static final float POINTS_CALCULATION = 20f;

	// PUNTOS DE NIVELES===============*********************************

	public static final int LEVEL1 = 500;
	/**
	 * Score targets for levels 1 to 15, read through getCurrentLevelPoints.
	 */
	public static final int LEVEL2 = 700;
	public static final int LEVEL3 = 900;
	public static final int LEVEL4 = 1000;
	public static final int LEVEL5 = 1200;
	public static final int LEVEL6 = 1300;
	public static final int LEVEL7 = 1400;
	public static final int LEVEL8 = 1500;
	public static final int LEVEL9 = 1600;
	public static final int LEVEL10 = 1700;
	public static final int LEVEL11 = 1800;
	public static final int LEVEL12 = 1900;
	public static final int LEVEL13 = 2000;
	public static final int LEVEL14 = 2200;
	public static final int LEVEL15 = 9400;

	//============================************************************

	private void showAds()
	{
		MainGame.this.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				
				
			}
		});
	}

	@Override
	protected void onSetContentView()
	{
		ParsingXML networks = new ParsingXML();

		networks.iterateXML();

		// Replaces the default content view with a FrameLayout so an ad view can sit over the
		// render surface.
		final FrameLayout frameLayout = new FrameLayout(this);

		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

		// The ad view wraps its content and is pinned to the bottom-left corner.
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT);

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// The renderer is attached before the view joins the layout, and
		// createSurfaceViewLayoutParams supplies the engine's usual sizing.
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);

		final android.widget.FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) SimpleBaseGameActivity.createSurfaceViewLayoutParams());

		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);

		MoPubView moPubView = showMoPub();

		// Added after the surface, so it is drawn on top of the game.
		frameLayout.addView(moPubView, adViewLayoutParams);

		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}

	public MoPubView showMoPub()
	{

		    // Creates the banner view, sets its unit ID and starts loading; the caller adds it to
		    // the layout.
		    MoPubView moPubView = new MoPubView(this);
		    moPubView.setAdUnitId("YOUR_AD_UNIT_ID");
		    moPubView.loadAd();

		return moPubView;

	}

}
