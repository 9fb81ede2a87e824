/*
 * An AndEngine activity that draws a portrait dialer screen: a three-column grid of digit keys,
 * header images, a text line, a sound toggle and a help image. The engine calls
 * onCreateEngineOptions first, which sets the 480 by 720 camera. It then calls onCreateResources,
 * which loads the textures, font and audio that onCreateScene turns into sprites, attaches and
 * registers for touch. The digit and header sprites take touches without acting on them. The sound
 * sprite toggles the music and stores the choice through DataBase, and onCreateScene reads that
 * choice on the next start. The help sprite adds the call button to the scene once;
 * onSetContentView hosts the render surface in a FrameLayout.
 */
package com.renbeto.kidsphone2;

import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Random;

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
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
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

/**
 * Serves as its own scene touch listener and menu click listener; both callbacks return false, so
 * neither handles an event.
 */
public class dialer extends SimpleBaseGameActivity implements IOnSceneTouchListener, MenuScene.IOnMenuItemClickListener {

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;

	/**
	 * Point size passed to FontFactory for the dialer font.
	 */
	private static final int FONT_SIZE = 48;

	// ===========================================================
	// Fields
	// ===========================================================
	private Camera camera;

	/**
	 * Buildable atlas that holds only the tiled cloud; its regions are placed by a builder rather
	 * than at fixed offsets.
	 */
	private BuildableBitmapTextureAtlas mBitmapTextureAtlas;

	private ITextureRegion mBackgroundTexture;

	/**
	 * Hand-packed atlas for the menu images; each region's x offset is chosen so it does not
	 * overlap the one before it.
	 */
	private BitmapTextureAtlas mBitmapTextureMenu;
	private ITextureRegion mNewGame;
	private ITextureRegion mHowToPlay;
	private ITextureRegion mCall;
	private ITextureRegion mActiveSound;
	private ITextureRegion mCallNow;
	private ITextureRegion mContacts;
	private ITextureRegion mDialer;
	private ITextureRegion mNumbers;

	/**
	 * Hand-packed 2048 by 1024 atlas holding the pad, all ten digit keys and the four header or
	 * call images, in one row at y = 0.
	 */
	private BitmapTextureAtlas mBitmapTextureDialer;
	private ITextureRegion padRegion;

	private ITextureRegion oneKeyRegion;
	private ITextureRegion twoKeyRegion;
	private ITextureRegion threeKeyRegion;
	private ITextureRegion fourKeyRegion;
	private ITextureRegion fiveKeyRegion;
	private ITextureRegion sixKeyRegion;
	private ITextureRegion sevenKeyRegion;
	private ITextureRegion eightKeyRegion;
	private ITextureRegion nineKeyRegion;
	private ITextureRegion zeroKeyRegion;

	private BitmapTextureAtlas mBitmapTextureAtlasBack;
	private Text newGame;

	private Text help;
	private Scene mScene;

	private Font mFont;
	private Music backgroundMusic;
	private Sound levelUp;
	/**
	 * Set in onCreateEngineOptions and read by the layout in onCreateScene and by addCloud; both
	 * are 0 until the engine asks for its options.
	 */
	int cameraWidth, cameraHeight;

	private AnimatedSprite cloud;

	private TiledTextureRegion mCloud;

	/**
	 * call is built with the scene but attached only when howToPlay is first pressed.
	 */
	private Sprite menuNewGame, call;

	private Sprite padSprite, oneKeySprite, twoKeySprite, threeKeySprite,
			fourKeySprite, fiveKeySprite, sixKeySprite, sevenKeySprite,
			eightKeySprite, nineKeySprite, zeroKeySprite;
	private Text about, dialNumbers;
	// 0 until the call button has been attached to the scene, then 1
	private int Attached = 0;

	/**
	 * Opened and closed around each use rather than held open.
	 */
	private DataBase db;
	private Sprite howToPlay, sDialer, sContacts, sNumbers, sCallNow;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Portrait camera size; RatioResolutionPolicy keeps the 480:720 (2:3) ratio on any screen
		// by letterboxing.
		cameraWidth = 480;
		cameraHeight = 720;
		this.camera = new Camera(0, 0, cameraWidth, cameraHeight);
		EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(
						cameraWidth, cameraHeight), this.camera);
		// Music and sound must be enabled here, or the engine's music and sound managers used in
		// onCreateResources are not available.
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);

		return engineOptions;
	}

	@Override
	public void onCreateResources() {
		// Later asset names are resolved under gfx/, so "p.png" loads gfx/p.png.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		this.mBitmapTextureDialer = new BitmapTextureAtlas(
				this.getTextureManager(), 2048, 1024, TextureOptions.BILINEAR);
		this.padRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureDialer, this, "p.png", 0,
						0);
		// Key images start at x = 65 and step right by 64 px, so each must be at most 64 px wide
		// or it paints over its neighbour in the atlas.
		this.oneKeyRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureDialer, this, "1.png", 65,
						0);
		this.twoKeyRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureDialer, this, "2.png", 129,
						0);
		this.threeKeyRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureDialer, this, "3.png", 193,
						0);
		this.fourKeyRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureDialer, this, "4.png", 257,
						0);
		this.fiveKeyRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureDialer, this, "5.png", 321,
						0);
		this.sixKeyRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureDialer, this, "6.png", 385,
						0);
		this.sevenKeyRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureDialer, this, "7.png", 449,
						0);
		this.eightKeyRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureDialer, this, "8.png", 513,
						0);
		this.nineKeyRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureDialer, this, "9.png", 577,
						0);
		this.zeroKeyRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureDialer, this, "0.png", 641,
						0);
		this.mCallNow = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureDialer, this,
						"callnow.png", 705, 0);
		this.mContacts = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureDialer, this,
						"contacts.png", 769, 0);
		this.mDialer = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureDialer, this,
						"dialer.png", 833, 0);
		this.mNumbers = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureDialer, this,
						"type.png", 897, 0);
		// The regions must all be created before load(), which uploads the atlas to the GPU.
		this.mBitmapTextureDialer.load();

		// 1024 by 780 atlas used only for the background image.
		this.mBitmapTextureAtlasBack = new BitmapTextureAtlas(
				this.getTextureManager(), 1024, 780, TextureOptions.BILINEAR);
		this.mBackgroundTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlasBack, this,
						"mainbackground.png", 0, 0);
		this.mBitmapTextureAtlasBack.load();

		this.mBitmapTextureMenu = new BitmapTextureAtlas(
				this.getTextureManager(), 1400, 512, TextureOptions.BILINEAR);
		// Offsets 0, 258, 320 and 450 bound the widths: newgame.png may be up to 258 px wide and
		// altavoz.png up to 62 px.
		this.mNewGame = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureMenu, this, "newgame.png",
						0, 0);
		this.mActiveSound = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureMenu, this, "altavoz.png",
						258, 0);
		this.mHowToPlay = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureMenu, this,
						"howtoplay.png", 320, 0);
		this.mCall = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureMenu, this, "call.png", 450, 0);
		this.mBitmapTextureMenu.load();

		this.mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(
				this.getTextureManager(), 512, 256, TextureOptions.NEAREST);
		// The cloud sheet is split into 2 columns by 2 rows, giving 4 animation frames.
		this.mCloud = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mBitmapTextureAtlas, this,
						"tiled_cloud.png", 2, 2);
		try {
			// A buildable atlas must be built before load(); the builder arguments place no border
			// or spacing and one pixel of padding around each source.
			this.mBitmapTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<>(
							0, 0, 1));
			this.mBitmapTextureAtlas.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			// If building fails the error is only logged, and the atlas is never loaded.
			Debug.e(e);
		}

		// The font gets its own 256 by 256 texture, into which glyphs are rendered black and
		// antialiased.
		ITexture mFontTexture = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		FontFactory.setAssetBasePath("gfx/");
		this.mFont = FontFactory.createFromAsset(this.getFontManager(),
				mFontTexture, this.getAssets(), "dailypla.ttf", FONT_SIZE,
				true, Color.BLACK);
		this.mFont.load();

		// If the music asset cannot be opened, backgroundMusic stays null; onCreateScene checks
		// for that before touching the stored sound setting.
		MusicFactory.setAssetBasePath("mfx/");
		try {
			this.backgroundMusic = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "soundtrack.ogg");
			// Looping keeps the soundtrack running until the sound sprite pauses it.
			this.backgroundMusic.setLooping(true);

		} catch (IOException e) {
			Debug.e(e);
		}

		SoundFactory.setAssetBasePath("mfx/");
		try {
			this.levelUp = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "levelup.ogg");

		} catch (IOException e) {
			Debug.e(e);
		}
	}

	@Override
	public Scene onCreateScene() {
		// Black clear colour behind every sprite.
		this.mScene = new Scene();
		this.mScene.setBackground(new Background(0, 0, 0));
		this.mScene.setOnSceneTouchListener(this);
		// AndEngine sizes a Text's buffer from its initial string, so this line can later show at
		// most three characters.
		this.dialNumbers = new Text(55, this.oneKeyRegion.getHeight() * 2,
				this.mFont, "hhh", new TextOptions(HorizontalAlign.CENTER),
				this.getVertexBufferObjectManager());
		// Each sprite below overrides onAreaTouched to return true, which marks a touch inside it
		// as handled so the scene stops passing it to other areas or to onSceneTouchEvent.
		this.sDialer = new Sprite(50, 0, this.mDialer,
				this.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				return true;
			}
		};
		// Layout uses the "1" key's size as a unit: columns sit at x = 50, 3.1 key widths and 5.4
		// key widths.
		this.sContacts = new Sprite(this.oneKeyRegion.getWidth() * 3.1f, 0,
				this.mContacts, this.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				return true;
			}

		};

		this.sNumbers = new Sprite(150, this.oneKeyRegion.getHeight() * 2.05f,
				this.mNumbers, this.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				return true;
			}

		};
		// Rows start at 4.05 key heights and step by 2 key heights; with a 60 px key they fall at
		// y = 243, 363, 483 and 603.
		this.oneKeySprite = new Sprite(50,
				this.oneKeyRegion.getHeight() * 4.05f, this.oneKeyRegion,
				this.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				return true;
			}

		};
		this.twoKeySprite = new Sprite(this.oneKeyRegion.getWidth() * 3.1f,
				this.oneKeyRegion.getHeight() * 4.05f, this.twoKeyRegion,
				this.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				return true;
			}

		};
		this.threeKeySprite = new Sprite(this.oneKeyRegion.getWidth() * 5.4f,
				this.oneKeyRegion.getHeight() * 4.05f, this.threeKeyRegion,
				this.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				return true;
			}

		};
		this.fourKeySprite = new Sprite(50,
				this.oneKeyRegion.getHeight() * 6.05f, this.fourKeyRegion,
				this.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				return true;
			}

		};
		this.fiveKeySprite = new Sprite(this.oneKeyRegion.getWidth() * 3.1f,
				this.oneKeyRegion.getHeight() * 6.05f, this.fiveKeyRegion,
				this.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				return true;
			}

		};
		this.sixKeySprite = new Sprite(this.oneKeyRegion.getWidth() * 5.4f,
				this.oneKeyRegion.getHeight() * 6.05f, this.sixKeyRegion,
				this.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				return true;
			}

		};
		this.sevenKeySprite = new Sprite(50,
				this.oneKeyRegion.getHeight() * 8.05f, this.sevenKeyRegion,
				this.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				return true;
			}

		};
		this.eightKeySprite = new Sprite(this.oneKeyRegion.getWidth() * 3.1f,
				this.oneKeyRegion.getHeight() * 8.05f, this.eightKeyRegion,
				this.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				return true;
			}

		};
		this.nineKeySprite = new Sprite(this.oneKeyRegion.getWidth() * 5.4f,
				this.oneKeyRegion.getHeight() * 8.05f, this.nineKeyRegion,
				this.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				return true;
			}

		};
		// Zero and the call button share the fourth row, in the first and second columns.
		this.zeroKeySprite = new Sprite(50,
				this.oneKeyRegion.getHeight() * 10.05f, this.zeroKeyRegion,
				this.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				return true;
			}

		};
		this.call = new Sprite(this.oneKeyRegion.getWidth() * 3.1f,
				this.oneKeyRegion.getHeight() * 10.05f, this.mCallNow,
				this.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				return true;
			}
		};

		// Placed at x = 240, y = 380 from the 480 by 720 camera size.
		this.howToPlay = new Sprite(cameraWidth / 2, cameraHeight / 2
				+ 20, this.mHowToPlay, this.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {

				// Acts only on the press, not on move or release events.
				if (pSceneTouchEvent.isActionDown()) {
					// attachChild on an entity that already has a parent throws in AndEngine, so
					// the flag ensures call is attached once.
					if (Attached == 0) {
						mScene.attachChild(call);
						Attached = 1;
					}
				}
				return true;
			}
		};

		this.db = new DataBase(this);
		// Music starts only when it loaded and the stored value from getSound() is -1.
		if (this.backgroundMusic != null) {
			db.open();
			if (db.getSound() == -1)
				this.backgroundMusic.play();
			db.close();
		}

		// Registers a repeating engine timer before the scene is returned.
		this.createSpriteSpawnTimeHandler();

		Sprite sSound = new Sprite(60, 5, this.mActiveSound,
				this.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// The database is opened for every touch event on this sprite, including moves and
				// releases, and closed before returning.
				db.open();
				// On a press the stored record is cleared first, whichever way the toggle then
				// goes.
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
					db.deleteSound(0);
				boolean playing = backgroundMusic.isPlaying();
				// Both operands are plain booleans, so & gives the same result as && here.
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN
						& playing) {
					// Pausing stores a record and resuming deletes it; that record is what
					// getSound() reports when onCreateScene decides whether to start music.
					backgroundMusic.pause();
					db.insertaSound();
				} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					backgroundMusic.play();
					db.deleteSound(0);
				}
				db.close();

				return true;
			}
		};

		// Attach order sets draw order, so dialNumbers and howToPlay draw over the keys and
		// headers added before them.
		this.mScene.attachChild(sSound);
		this.mScene.attachChild(this.oneKeySprite);
		this.mScene.attachChild(this.twoKeySprite);
		this.mScene.attachChild(this.threeKeySprite);
		this.mScene.attachChild(this.fourKeySprite);
		this.mScene.attachChild(this.fiveKeySprite);
		this.mScene.attachChild(this.sixKeySprite);
		this.mScene.attachChild(this.sevenKeySprite);
		this.mScene.attachChild(this.eightKeySprite);
		this.mScene.attachChild(this.nineKeySprite);
		this.mScene.attachChild(this.zeroKeySprite);
		this.mScene.attachChild(this.sContacts);
		this.mScene.attachChild(this.sDialer);
		this.mScene.attachChild(this.sNumbers);
		this.mScene.attachChild(this.dialNumbers);
		this.mScene.attachChild(this.howToPlay);

		// Only registered entities receive onAreaTouched; attachment alone draws them but gives no
		// touch input.
		this.mScene.registerTouchArea(sSound);

		this.mScene.registerTouchArea(this.howToPlay);
		// call is registered here although it only joins the scene when howToPlay is pressed.
		this.mScene.registerTouchArea(this.call);

		this.mScene.registerTouchArea(this.oneKeySprite);
		this.mScene.registerTouchArea(this.twoKeySprite);
		this.mScene.registerTouchArea(this.threeKeySprite);
		this.mScene.registerTouchArea(this.fourKeySprite);
		this.mScene.registerTouchArea(this.fiveKeySprite);
		this.mScene.registerTouchArea(this.sixKeySprite);
		this.mScene.registerTouchArea(this.sevenKeySprite);
		this.mScene.registerTouchArea(this.eightKeySprite);
		this.mScene.registerTouchArea(this.nineKeySprite);
		this.mScene.registerTouchArea(this.zeroKeySprite);
		this.mScene.registerTouchArea(this.sNumbers);
		this.mScene.registerTouchArea(this.sContacts);
		this.mScene.registerTouchArea(this.sDialer);

		return this.mScene;
	}

	// ===========================================================
	// Methods
	// ===========================================================
	private void addCloud() {
		// Spawns one animated cloud at the left edge at a random height and slides it to just past
		// the right edge.
		Random rand = new Random();

		int x = 1;
		int minY = 0;
		int maxY = cameraHeight / 2 - 30;
		int rangeY = maxY - minY;
		// With cameraHeight 720, maxY is 330 and nextInt(330) gives y in 0 to 329; cameraHeight
		// must exceed 60 or nextInt throws on a non-positive bound.
		int y = rand.nextInt(rangeY) + minY;

		// deepCopy gives each cloud its own tiled region, so clouds animate their frames
		// independently.
		AnimatedSprite cloud = new AnimatedSprite(x, y, this.mCloud.deepCopy(),
				this.getVertexBufferObjectManager());
		// Each of the 4 frames shows for 1000 ms.
		cloud.animate(1000);

		this.mScene.attachChild(cloud);

		int minDuration = 20;
		int maxDuration = 30;

		int rangeDuration = maxDuration - minDuration;

		// nextInt(10) + 20 gives a travel time of 20 to 29 seconds.
		int actualDuration = rand.nextInt(rangeDuration) + minDuration;

		// Ends at cameraWidth + 2 (482), just beyond the right edge of the screen.
		MoveXModifier mod = new MoveXModifier(actualDuration, cloud.getX(),
				cameraWidth + 2);

		cloud.registerEntityModifier(mod.deepCopy());
	}

	private void createSpriteSpawnTimeHandler() {
		// Seconds between timer ticks.
		float mEffectSpawnDelay = 6.5f;

		// The true argument makes the timer re-arm after each tick instead of firing once.
		TimerHandler spriteTimerHandler = new TimerHandler(mEffectSpawnDelay,
				true, new ITimerCallback() {
					@Override
					public void onTimePassed(
							final TimerHandler pTimerHandler) {
					}
				});

		this.getEngine().registerUpdateHandler(spriteTimerHandler);
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		// Returning false reports the menu item click as not handled.
		return false;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Reached only by touches that no registered area consumed; returning false leaves them
		// unhandled.
		return false;
	}
	/**
	 * An update handler whose reset and onUpdate do nothing.
	 */
	IUpdateHandler detect = new IUpdateHandler() {

		@Override
		public void reset() {
		}

		@Override
		public void onUpdate(float pSecondsElapsed) {
		}
	};

	@Override
	protected void onSetContentView() {
		// The FrameLayout fills the window and hosts the game surface.
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);

		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
						| Gravity.LEFT);

		// The render surface is built here in place of the base activity's default; setRenderer
		// links it to the engine and to this activity's surface callbacks.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);
		// The base class supplies layout params that size and centre the surface for the
		// resolution policy; the cast picks the FrameLayout.LayoutParams constructor that copies
		// them.
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) SimpleBaseGameActivity.createSurfaceViewLayoutParams());

		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);

		// Makes the FrameLayout the activity's whole content view.
		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}
}
