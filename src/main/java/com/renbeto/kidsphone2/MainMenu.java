/*
 * Runs the main menu of an AndEngine game. It builds a portrait 480x720 scene with a background,
 * clouds that drift across it, and sprite buttons that start other activities, toggle the music or
 * open ad units. Before the scene exists, onSetContentView reads an ad-network list from
 * ParsingXML and records the chosen networks in int flags. It also wraps the render surface and a
 * banner in a FrameLayout and starts the survey SDK. Every ad call is gated by getAds, which reads
 * a noAds preference: a completed survey sets it and checkAdsTimeElapsed clears it three hours
 * later. The back key sets onExit, and each ad callback then finishes the activity.
 */
package com.renbeto.kidsphone2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.appnext.appnextsdk.Appnext;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.mopub.mobileads.MCMoPubPlugin;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.parse.ParseAnalytics;
import com.pollfish.constants.Position;
import com.pollfish.interfaces.PollfishClosedListener;
import com.pollfish.interfaces.PollfishSurveyCompletedListener;
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;
import com.pollfish.interfaces.PollfishSurveyReceivedListener;
import com.pollfish.interfaces.PollfishUserNotEligibleListener;
import com.pollfish.main.PollFish;
import com.startapp.android.publish.banner.Banner;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Vector;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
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
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

public class MainMenu extends SimpleBaseGameActivity implements
		IOnSceneTouchListener, MoPubInterstitial.InterstitialAdListener,
		PollfishSurveyCompletedListener, PollfishClosedListener,
		PollfishSurveyReceivedListener, PollfishSurveyNotAvailableListener,
		PollfishUserNotEligibleListener, AdUnitEventListener, EventListener,
		InterstitialAdListener {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;
	/**
	 * Created in onCreateEngineOptions from cameraWidth and cameraHeight (480x720), which all
	 * scene layout uses.
	 */
	private Camera camera;
	private static final int FONT_SIZE = 48;
	private static final int FONT_SIZE2 = 30;

	// ===========================================================
	// Fields
	// ===========================================================
	private Scene mScene;
	private ITextureRegion mBackgroundTexture;
	private Sprite call;
	private Sprite sSlider;
	private Sprite menuNewGame;
	private ITextureRegion mNewGame;
	private ITextureRegion mCall;
	private ITextureRegion mSantaGame;
	private ITextureRegion mAnimals;
	private Sprite santaGame;
	private Sprite sAnimals;
	private Sprite sApps;
	private ITextureRegion mApps;
	private Sprite sGames;
	private ITextureRegion mGames;
	private ITextureRegion mSlider;
	private ITextureRegion mActiveSound;
	private ITextureRegion mHowToPlay;
	private Sprite howToPlay;
	private BitmapTextureAtlas mBitmapTextureAtlasBack;
	private BuildableBitmapTextureAtlas mBitmapTextureAtlas;
	private BitmapTextureAtlas mBitmapTextureMenu;
	private TiledTextureRegion mCloud;
	private Sound levelUp;
	private Music backgroundMusic;
	private DataBase db;
	private Font mFont2;
	private Font mFont;
	private Rectangle rct;
	private Text about;
	private Rectangle close;
	private Text help;
	private Text newGame;
	private Rectangle yes;
	private Rectangle no;
	private Text yesTxt;
	private Text noTxt;
	private Appnext appnext;
	private com.google.android.gms.ads.InterstitialAd interstitial;
	private com.google.android.gms.ads.InterstitialAd interstitialExit;
	private Banner startAppBannerView;
	private AnimatedSprite cloud;
	private String pollfishKey;
	private AdNetwork adnPollfish;
	private AdView fbBanner;
	private MoPubInterstitial mInterstitial;
	private MoPubInterstitial mInterstitialExit;
	private InterstitialAd fbInterstitial;
	private int count;
	private Rectangle rct_houseAds;
	private Rectangle ok;
	/**
	 * URL that the house-ad OK button opens; showHouseAds picks it at random from three fields of
	 * the houseAds entry.
	 */
	private String link = "";
	/**
	 * Set to 1 by showAdmobInterstitial(false); onKeyDown then loads interstitialExit, whose
	 * callbacks finish the activity.
	 */
	int adMobInterstitial = 0;
	/**
	 * Set to 1 when the MobileCore interstitial is chosen; onKeyDown then shows one more
	 * MobileCore interstitial and finishes when it is confirmed.
	 */
	int mobileCoreInterstitial = 0;
	/**
	 * Set to 1 when the Facebook interstitial is chosen; onKeyDown reloads it, and onExit decides
	 * whether its callbacks finish the activity.
	 */
	int tapContextInterstitial = 0;
	int startAppBanner = 0;
	/**
	 * Set to 1 by showAdmobInterstitial(true); the back key then plays a Vungle ad, and only while
	 * this is 1 do the Vungle callbacks finish the activity.
	 */
	int admobWithVungle = 0;
	/**
	 * Preference key whose true value turns every getAds check off.
	 */
	public static final String noAds = "noAds";
	/**
	 * Preference key that holds the survey completion time in epoch milliseconds;
	 * checkAdsTimeElapsed measures the ad-free window from it.
	 */
	public static final String adsTimeElapsed = "adsTimeElapsed";
	/**
	 * Stays 0 until the first down event on howToPlay, so the call sprite is attached from there
	 * at most once.
	 */
	private int Attached = 0;
	int cameraWidth;
	int cameraHeight;
	private MoPubView moPubView = null;
	private static final int APPTYPE = 1;
	/**
	 * True when the houseAds entry has its banner flag. onCreateScene then shows the overlay, and
	 * while it stays true a received survey does not open its prompt.
	 */
	private boolean houseAds = false;
	private AdNetwork houseAdsNetwork = null;
	/**
	 * Set when a survey arrives; with surveyComplete it decides whether the call button opens the
	 * survey prompt or the test activity.
	 */
	private boolean surveyReceived = false;
	private boolean surveyComplete = false;
	final VunglePub vunglePub = VunglePub.getInstance();
	
	/**
	 * Set only by the back key. The Facebook interstitial callbacks use it to choose between
	 * finishing the activity and a non-exit fallback.
	 */
	private boolean onExit = false;
	/**
	 * Set by custom-banner case 21; it stops a houseAds entry that comes later in the list from
	 * being taken.
	 */
	private boolean promotingOwnGame = false;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public EngineOptions onCreateEngineOptions() {
		// These values, not the constants above, set the real 480x720 portrait camera;
		// RatioResolutionPolicy keeps the 2:3 ratio by letterboxing.
		cameraWidth = 480;
		cameraHeight = 720;

		this.camera = new Camera(0, 0, cameraWidth,
				cameraHeight);
		EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(
						cameraWidth, cameraHeight), this.camera);
		// AndEngine's MusicFactory and SoundFactory refuse to create assets unless music and sound
		// are enabled here.
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// A single background image sits at the atlas origin, so the atlas only needs to be at
		// least as large as that image.
		this.mBitmapTextureAtlasBack = new BitmapTextureAtlas(
				this.getTextureManager(), 1024, 780, TextureOptions.BILINEAR);
		this.mBackgroundTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlasBack, this,
						"mainbackground.png", 0, 0);
		this.mBitmapTextureAtlasBack.load();

		// Menu icons sit side by side along the top row at fixed x offsets. Each offset must clear
		// the width of the image before it, so newgame.png at 0 must be no wider than 258 pixels
		// or it overlaps altavoz.png.
		this.mBitmapTextureMenu = new BitmapTextureAtlas(
				this.getTextureManager(), 1400, 512, TextureOptions.BILINEAR);
		this.mNewGame = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureMenu, this, "newgame.png",
						0, 0);
		this.mActiveSound = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureMenu, this, "altavoz.png",
						258, 0);
		this.mHowToPlay = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureMenu, this, "howtoplay.png",
						320, 0);
		this.mCall = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureMenu, this, "call.png", 450, 0);
		this.mSantaGame = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureMenu, this, "santaicon.png",
						580, 0);
		this.mAnimals = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureMenu, this, "pato.png",
						709, 0);
		this.mGames = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureMenu, this, "games.png", 834, 0);
		this.mSlider = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureMenu, this, "slider.png", 1000, 0);
		this.mApps = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureMenu, this, "apps.png", 1100, 0);

		this.mBitmapTextureMenu.load();

		this.mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(
				this.getTextureManager(), 512, 256, TextureOptions.NEAREST);
		// The cloud sheet is split into 2 columns by 2 rows, giving 4 animation frames.
		this.mCloud = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mBitmapTextureAtlas, this,
						"tiled_cloud.png", 2, 2);

		// A buildable atlas must be packed before it is loaded. If packing fails, the error is
		// only logged and the atlas is never loaded, so the clouds have no texture.
		try {
			this.mBitmapTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.mBitmapTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		// Both fonts share one 512x512 texture: a black 48-point font and a white 30-point font
		// that all overlay text uses.
		final ITexture mFontTexture = new BitmapTextureAtlas(
				this.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		FontFactory.setAssetBasePath("gfx/");
		this.mFont = FontFactory.createFromAsset(this.getFontManager(),
				mFontTexture, this.getAssets(), "dailypla.ttf", FONT_SIZE,
				true, Color.BLACK);
		this.mFont2 = FontFactory.createFromAsset(this.getFontManager(),
				mFontTexture, this.getAssets(), "dailypla.ttf", FONT_SIZE2,
				true, Color.WHITE);
		this.mFont2.load();
		this.mFont.load();

		// Sound effects
		// ------------------------------------

		MusicFactory.setAssetBasePath("mfx/");
		// The soundtrack loops. On IOException backgroundMusic stays null, and onCreateScene skips
		// playback because of that.
		try {
			this.backgroundMusic = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "soundtrack.ogg");
			this.backgroundMusic.setLooping(true);
		} catch (final IOException e) {
			Debug.e(e);
		}

		SoundFactory.setAssetBasePath("mfx/");
		try {
			this.levelUp = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "levelup.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	@Override
	public Scene onCreateScene() {
		this.mScene = new Scene();

		this.mScene.setBackground(new SpriteBackground(new Sprite(0, 0,
				this.mBackgroundTexture, this.getVertexBufferObjectManager())));

		// New-game button for MainGame. It is registered as a touch area at start but attached
		// only when sGames is tapped; the hasParent check keeps it inert until then.
		this.menuNewGame = new Sprite(170, cameraHeight - 420, this.mNewGame,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown() && hasParent()) {
					levelUp.play();
					Intent i = new Intent(MainMenu.this, MainGame.class);
					startActivity(i);
				}

				return true;
			};
		};

		// If a survey was received but not completed, this shows the survey prompt with the
		// survey2 text. In every other case it starts the test activity.
		this.call = new Sprite(50, cameraHeight - 135, this.mCall,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					if (surveyReceived) {
						if (surveyComplete) {
							Intent i = new Intent(MainMenu.this, test.class);
							startActivity(i);
						} else
							PollFish(false);
					} else {
						Intent i = new Intent(MainMenu.this, test.class);
						startActivity(i);
					}
				}

				return true;
			};
		};

		// Reveals the three game buttons by attaching them and sliding them in. The modifier
		// arguments are duration, fromX, toX, fromY and toY.
		this.sGames = new Sprite(320, cameraHeight - 135, this.mGames,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					levelUp.play();

					mScene.attachChild(santaGame);
					mScene.attachChild(menuNewGame);
					mScene.attachChild(sAnimals);

					// santaGame moves from x=480, y=0 to x=320, y=300 over 4 seconds; with
					// cameraHeight 720, 720-420 gives 300.
					MoveModifier mod = new MoveModifier(4, cameraWidth, 320, 0,
							cameraHeight - 420);
					santaGame.registerEntityModifier(mod.deepCopy());

					// menuNewGame comes in from the left, x=-480 to 170, over 2 seconds, ending at
					// the same y=300.
					mod = new MoveModifier(2, -cameraWidth, 170, 0, cameraHeight
							- 420);
					menuNewGame.registerEntityModifier(mod.deepCopy());

					// sAnimals moves horizontally from x=480 to 320 at y=440 over 5 seconds.
					mod = new MoveModifier(5, cameraWidth, 320, cameraHeight
							- 280, cameraHeight - 280);
					sAnimals.registerEntityModifier(mod.deepCopy());

					// Removes this button's touch area so a second tap cannot attach the same
					// sprites again; AndEngine throws when an entity that already has a parent is
					// attached.
					mScene.unregisterTouchArea(sGames);

				}

				return true;
			};
		};

		// Opens a MobileCore interstitial with no callback, so closing it leaves the menu as it
		// was.
		this.sApps = new Sprite(200, cameraHeight - 260, this.mApps,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					MobileCore.showInterstitial(MainMenu.this, null);
				}

				return true;
			};
		};

		this.sSlider = new Sprite(0, 250, this.mSlider,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					MobileCore.getSlider().openSliderMenu(true);
				}

				return true;
			};
		};

		// Parked at (-5,-5) until the slide-in modifier moves it; the hasParent check ignores
		// touches before it is attached.
		this.santaGame = new Sprite(-5, -5, this.mSantaGame,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown() && hasParent()) {
					levelUp.play();
					Intent i = new Intent(MainMenu.this, MainGame2.class);
					startActivity(i);
				}

				return true;
			};
		};

		this.sAnimals = new Sprite(340, cameraHeight - 280, this.mAnimals,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown() && hasParent()) {
					levelUp.play();
					Intent i = new Intent(MainMenu.this, animals.class);
					startActivity(i);
				}

				return true;
			};
		};

		this.howToPlay = new Sprite(cameraWidth / 2, cameraHeight / 2 + 20,
				this.mHowToPlay, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Reacts only to the first down event, because Attached flips to 1 on it.
				if (pSceneTouchEvent.isActionDown() && Attached == 0) {
					mScene.attachChild(call);
					Attached = 1;
				}

				return true;
			};
		};

		// Music starts only when db.getSound() returns -1. The sound button calls insertaSound
		// when it pauses and deleteSound when it resumes, so the database carries the choice
		// across launches.
		this.db = new DataBase(this);

		if (this.backgroundMusic != null) {

			this.db.open();

			if (this.db.getSound() == -1) {
				this.backgroundMusic.play();
			}
			this.db.close();
		}

		// Starts the repeating cloud spawner on the engine's update thread.
		createSpriteSpawnTimeHandler();

		// Sound Button

		Sprite sSound = new Sprite(60, 5, this.mActiveSound,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// The database is opened and closed on every touch event, including move and up,
				// though only down events change anything.
				db.open();

				// Any down event first clears the stored sound record; the branches below then
				// write the new state.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
					db.deleteSound(0);

				final boolean playing = MainMenu.this.backgroundMusic.isPlaying();

				// Checks music state: if it is playing, it pauses and records the mute. Otherwise
				// it plays and removes the record. The bitwise & evaluates both sides but gives
				// the same result as &&.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
						& playing) {
					MainMenu.this.backgroundMusic.pause();
					db.insertaSound();

				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					MainMenu.this.backgroundMusic.play();
					db.deleteSound(0);
				}
				db.close();
				return true;
			};
		};
		
		// Children draw in attach order, so later ones draw on top. Only these four are visible at
		// start; the game buttons wait for sGames.
		mScene.attachChild(call);
		mScene.attachChild(sSound);
		mScene.attachChild(sGames);
		mScene.attachChild(sApps);

		// All interactive sprites are registered here, including the three that are not yet
		// attached. Each touch handler's hasParent check keeps those three inert.
		mScene.registerTouchArea(sSound);
		mScene.registerTouchArea(sApps);
		mScene.registerTouchArea(menuNewGame);
		mScene.registerTouchArea(call);
		mScene.registerTouchArea(santaGame);
		mScene.registerTouchArea(sAnimals);
		mScene.registerTouchArea(sGames);

		// onSetContentView runs before the scene exists and decides houseAds, so the overlay is
		// drawn here over the finished menu.
		if (houseAds)
			showHouseAds(houseAdsNetwork);

		return this.mScene;
	}

	private void addCloud() {

		int minY = 0;
		// With cameraHeight 720, maxY is 330, so clouds appear only in the upper half of the
		// screen.
		int maxY = cameraHeight / 2 - 30;

		final Random rand = new Random();
		// nextInt(330) returns 0 to 329, so y never reaches maxY.
		final int y = rand.nextInt(maxY - minY) + minY;

		final AnimatedSprite cloud = new AnimatedSprite(1, y,
				this.mCloud.deepCopy(), this.getVertexBufferObjectManager());
		// Each frame lasts 1000 ms, so the 4-frame cycle takes 4 seconds.
		cloud.animate(1000);

		this.mScene.attachChild(cloud);

		int minDuration = 20;
		int maxDuration = 30;
		Random rand2 = new Random();
		int rangeDuration = maxDuration - minDuration;
		// nextInt(10)+20 gives 20 to 29 seconds; maxDuration itself is excluded.
		int actualDuration = rand2.nextInt(rangeDuration) + minDuration;

		// Moves from x=1 to 482, just past the right edge of the 480-wide camera.
		MoveXModifier mod = new MoveXModifier(actualDuration, cloud.getX(),
				cameraWidth + 2);
		cloud.registerEntityModifier(mod.deepCopy());
	}

	private void createSpriteSpawnTimeHandler() {
		float mEffectSpawnDelay = 6.5f;
		// With repeat set to true, a cloud is added every 6.5 seconds, and the first one appears
		// after the first 6.5 seconds, not at once.
		TimerHandler spriteTimerHandler = new TimerHandler(mEffectSpawnDelay,
				true, new ITimerCallback() {
					@Override
					public void onTimePassed(
							final TimerHandler pTimerHandler) {
						addCloud();
					}
				});
		getEngine().registerUpdateHandler(spriteTimerHandler);
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// The back key sets onExit and then requests the exit ad of every network whose flag is 1;
		// the ad callbacks finish the activity. With ads off it finishes at once. The method
		// returns true so the default back handling does not close the activity as well.
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			onExit = true;
			if(getAds()) {
				
				// interstitialExit shows itself when it loads and finishes the activity on close
				// or on load failure.
				if(adMobInterstitial == 1)
					interstitialExit.loadAd(new AdRequest.Builder()
							.build());
				
				// Shows a MobileCore interstitial and finishes in its confirmation callback.
				if (mobileCoreInterstitial == 1)
					MobileCore.showInterstitial(MainMenu.this,
							new CallbackResponse() {

								@Override
								public void onConfirmation(final CallbackResponse.TYPE type) {
									MainMenu.this.finish();
								}
							});
	
				// On load, onAdLoaded shows the ad. Because onExit is now true, dismissal finishes
				// the activity, and an error falls back to MobileCore, then finishes.
				if (tapContextInterstitial == 1) {
	
					fbInterstitial.loadAd();
	
				}
	
				// The Vungle callbacks onAdEnd, onAdUnavailable and onVideoView finish the
				// activity while admobWithVungle is 1.
				if (admobWithVungle == 1) {
					vunglePub.playAd();
				}
	
				// Used when no flag is set. The ExitAds keyword on this MoPub interstitial makes
				// onInterstitialDismissed and onInterstitialFailed finish the activity.
				if (adMobInterstitial == 0 && tapContextInterstitial == 0
						&& mobileCoreInterstitial == 0 && admobWithVungle == 0) {
					this.mInterstitialExit.load();
				}
			} else finish();
		} else {
			return super.onKeyDown(pKeyCode, pEvent);
		}

		return true;
	}

	@Override
	protected void onSetContentView() {
		// Runs from the activity's creation, before onCreateResources and onCreateScene. The
		// choices made here, such as houseAds, are ready when the scene is built.
		ParsingXML networks = new ParsingXML();
		networks.iterateXML();
		Vector<AdNetwork> listOfAdNetworks = networks.getAdNetwoks();
		boolean customBannerAd = false;
		
		// Must run before any getAds call, so an expired ad-free window is cleared first.
		checkAdsTimeElapsed();

		// Default survey key; an entry that matches the package name replaces it with its link.
		pollfishKey = "YOUR_POLLFISH_API_KEY";

		MCMoPubPlugin.init(this, "YOUR_MOBILECORE_DEV_HASH",
				MobileCore.LOG_TYPE.PRODUCTION, MobileCore.AD_UNITS.ALL_UNITS);

		// Facebook Interstitial
		// MoPub Interstitial

		this.fbInterstitial = new InterstitialAd(this,
				"YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
		this.fbInterstitial.setAdListener(this);

		// The start and exit MoPub interstitials share one listener. Their keywords, "no" and
		// "ExitAds", are how the callbacks tell them apart.
		this.mInterstitial = new MoPubInterstitial(this,
				"YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID");
		mInterstitial.setInterstitialAdListener(this);
		mInterstitial.setKeywords("no");

		mInterstitialExit = new MoPubInterstitial(this,
				"YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID");
		mInterstitialExit.setInterstitialAdListener(this);
		mInterstitialExit.setKeywords("ExitAds");

		vunglePub.init(this, "YOUR_VUNGLE_APP_ID");
		vunglePub.setEventListeners(this);

		// The layout is inflated first so rootLayout can be looked up. The same FrameLayout is set
		// as the content view again at the end.
		setContentView(R.layout.andengine); // XML LAYOUT

		final FrameLayout frameLayout = (FrameLayout) this
				.findViewById(R.id.rootLayout);
		final android.widget.FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

		// Banner parameters pin the banner to the bottom-left over the game surface.
		final android.widget.FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
				android.view.Gravity.BOTTOM | android.view.Gravity.LEFT);


		// Select an ad network.

		Iterator<AdNetwork> it = listOfAdNetworks.iterator();
		
		// Entries are handled in list order. An entry named after the app's package picks networks
		// through getCustomBanner and sets customBannerAd. That flag only suppresses generic
		// admob, airpush and leadbolt entries that come after it.
		while (it.hasNext()) {

			AdNetwork adn = it.next();
			if (adn.getName().contentEquals(this.getPackageName())) {

				customBannerAd = true;

				// Each case calls the matching setup method. Case 0 passes true and so sets
				// admobWithVungle; case 4 passes false and sets adMobInterstitial. A value not
				// listed picks nothing but still sets customBannerAd and the survey key.
				switch (adn.getCustomBanner()) {
				case 0:
					showAdmobInterstitial(true);
					break;
				case 1:
					showtapContextInterstitial();
					break;
				case 2:
					showMobileCoreInterstitial();
					break;
				case 3:
					showMoPub();
					break;
				case 4:
					showAdmobInterstitial(false);
					break;
				case 10:
					showAdmobInterstitialAndStartAppBanner();
					break;
				case 11:
					showMobileCoreInterstitialAndStartAppBanner();
					break;
				case 21:
					showtapContextInterstitial();
					promotingOwnGame = true;
					break;
				}

				// For the package entry, the link field carries the survey key passed to
				// PollFish.customInit.
				pollfishKey = adn.getLink();

			} else if (adn.getName().contentEquals("admob")) {
				// Generic networks count only when their banner flag is true and no package entry
				// has matched yet.
				if (adn.getBanner() && !customBannerAd)
					showAdmobInterstitial(true);
			} else if (adn.getName().contentEquals("airpush")) {
				if (adn.getBanner() && !customBannerAd)
					showtapContextInterstitial();
			} else if (adn.getName().contentEquals("leadbolt")
					&& !customBannerAd) {
				if (adn.getBanner())
					showMobileCoreInterstitial();
			} else if (adn.getName().contentEquals("houseAds") && !promotingOwnGame) {
				// The entry is kept even when its banner flag is false; only a true flag turns the
				// overlay on.
				houseAdsNetwork = adn;
				if(houseAdsNetwork.getBanner())
					houseAds = true;
			}
		}

		// The start MoPub interstitial loads only when no package entry matched;
		// onInterstitialLoaded shows it once it arrives.
		if (!customBannerAd && getAds())
			this.mInterstitial.load();

		fbBanner = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID",
				AdSize.BANNER_HEIGHT_50);

		// On a Facebook banner error, a MoPub banner is requested in its place.
		fbBanner.setAdListener(new AdListener() {

			@Override
			public void onError(Ad ad, AdError error) {
				MoPubView moPubView = new MoPubView(MainMenu.this);
				moPubView
						.setAdUnitId("YOUR_MOPUB_BANNER_AD_UNIT_ID"); // Enter your Ad
																// Unit ID from
																// www.mopub.com

				moPubView.loadAd();

			}

			@Override
			public void onAdLoaded(Ad ad) {

			}

			@Override
			public void onAdClicked(Ad ad) {

			}
		});

		fbBanner.loadAd();

		// //////////////////////////////////////////////

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// onSetContentView is overridden, so the render surface is built by hand here, with the
		// engine as its renderer, and then added to the frame.
		mRenderSurfaceView.setRenderer(mEngine, this);

		final android.widget.FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) SimpleBaseGameActivity.createSurfaceViewLayoutParams());
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);

		// Initialises the survey SDK with the chosen key and hides it at once. The survey appears
		// only when the prompt's OK button calls PollFish.show.
		PollFish.customInit(this, pollfishKey, Position.BOTTOM_LEFT, 5);
		PollFish.hide();

		// The banner is added only while ads are on; the moPubView field takes priority when set,
		// otherwise the Facebook banner is used.
		if (getAds()) {
			if (moPubView != null)
				frameLayout.addView(moPubView, adViewLayoutParams);
			else
				frameLayout.addView(fbBanner, adViewLayoutParams);
		}

		this.setContentView(frameLayout, frameLayoutLayoutParams);

	}

	/**
	 * With ads on, this loads the start MoPub interstitial, which shows itself through
	 * onInterstitialLoaded.
	 */
	public MoPubView showMoPub() {
		if (getAds())
			this.mInterstitial.load();
		return this.moPubView;
	}

	/**
	 * Passes false, so adMobInterstitial is set and the back key uses the AdMob exit interstitial.
	 */
	public void showAdmobInterstitialAndStartAppBanner() {
		showAdmobInterstitial(false);
		startAppBanner = 1;
	}

	/**
	 * Only sets flags; unlike showMobileCoreInterstitial, it shows nothing at start.
	 */
	public void showMobileCoreInterstitialAndStartAppBanner() {
		mobileCoreInterstitial = 1;
		startAppBanner = 1;
	}

	/**
	 * The flag depends on the argument: true marks the Vungle exit path and false the AdMob exit
	 * path. The start interstitial shows as soon as it loads. The exit interstitial is only set up
	 * here; onKeyDown loads it.
	 */
	public void showAdmobInterstitial(boolean withoutVungle) {

		if (withoutVungle)
			admobWithVungle = 1;
		else
			adMobInterstitial = 1;

		this.interstitial = new com.google.android.gms.ads.InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
		interstitial
				.setAdListener(new com.google.android.gms.ads.AdListener() {
					@Override
					public void onAdLoaded() {
						if (interstitial.isLoaded()) {
							interstitial.show();
						}
					}
				});
		if (getAds())
			interstitial.loadAd(new AdRequest.Builder().build());

		// Created on both paths, though the back key loads it only when adMobInterstitial is 1.
		interstitialExit = new com.google.android.gms.ads.InterstitialAd(this);
		interstitialExit.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
		interstitialExit
				.setAdListener(new com.google.android.gms.ads.AdListener() {
					@Override
					public void onAdLoaded() {
						if (interstitialExit.isLoaded()) {
							interstitialExit.show();
						}
					}

					// Both closing and failing to load end the activity, so a back press never
					// leaves the user on the menu.
					@Override
					public void onAdClosed() {
						MainMenu.this.finish();
					}

					@Override
					public void onAdFailedToLoad(int errorCode) {
						MainMenu.this.finish();
					}
				});

	}

	/**
	 * Shows at once when ads are on; the flag is set either way, so the back key still checks it.
	 */
	public void showMobileCoreInterstitial() {

		if (getAds())
			MobileCore.showInterstitial(MainMenu.this, null);

		mobileCoreInterstitial = 1;
	}

	/**
	 * The load is what shows the ad, since onAdLoaded calls fbInterstitial.show.
	 */
	public void showtapContextInterstitial() {
		if (getAds())
			this.fbInterstitial.loadAd();
		tapContextInterstitial = 1;
	}

	public void showHouseAds(AdNetwork houseAdsNetwork) {
		// Clears the menu touch areas so taps cannot reach the sprites under the overlay. sSound
		// and sGames stay registered.
		unRegisterTouchAreas();
		this.rct_houseAds = new Rectangle(0, 0, cameraWidth, cameraHeight,
				this.getVertexBufferObjectManager());
		this.rct_houseAds.setColor(0, 0, 0, 0.9f);
		
		int randomNum = 0;

		link = houseAdsNetwork.getLink();
		// Math.random() is in [0,1), so randomNum is 1, 2 or 3; for example, 0.7 gives 1+(int)2.1
		// = 3, and the link becomes getImg2. Every case overwrites the assignment above.
		randomNum = 1 + (int) (Math.random() * 3);

		switch (randomNum) {
		case 1:
			link = houseAdsNetwork.getLink();
			break;
		case 2:
			link = houseAdsNetwork.getImg();
			break;
		case 3:
			link = houseAdsNetwork.getImg2();
			break;
		}
		
		Text welcome = new Text(20, 50, this.mFont2,
				getResources().getString(R.string.welcome),
				getVertexBufferObjectManager());
		
		Text appName = new Text(20, 100, this.mFont2,
				getResources().getString(R.string.app_name),
				getVertexBufferObjectManager());
		appName.setColor(1, 0.5f, 1);
		
		Text info = new Text(20, 180, this.mFont2,
				getResources().getString(R.string.houseAds),
				getVertexBufferObjectManager());
		
		rct_houseAds.attachChild(welcome);
		rct_houseAds.attachChild(appName);
		rct_houseAds.attachChild(info);
		
		// The OK button sits at y = 720/1.2 = 600, near the bottom of the overlay.
		ok = new Rectangle(80, rct_houseAds.getHeight() / 1.2f, 250, 100,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown())
					ok.setScale(1.2f);

				// The button grows to 1.2 on down and resets on up; only the up event opens the
				// link.
				if (pSceneTouchEvent.isActionUp()) {
					ok.setScale(1f);

					// Touch handlers run on the engine's update thread, but startActivity and
					// Toast must run on the Android UI thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {

								startActivity(new Intent(Intent.ACTION_VIEW,
										Uri.parse(link)));

							} catch (ActivityNotFoundException e) {
								// Shown when no activity can handle the link.
								Toast.makeText(
										MainMenu.this,
										"You don't have Google Play installed",
										Toast.LENGTH_LONG).show();

							}
						}
					});
				}
				return true;
			};
		};
		Text yesTxt = new Text(100, ok.getHeight() / 2 - 15, this.mFont2,
				"OK", this.getVertexBufferObjectManager());
		yesTxt.setScale(0.6f);
		ok.attachChild(yesTxt);
		ok.setColor(1, 0.5f, 0);

		close = new Rectangle(420, 20, 30, 30,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Closing sets houseAds to false. If a survey arrived while the overlay was up,
				// its prompt now appears with the survey text.
				if (pSceneTouchEvent.isActionUp()) {
					removeHouseAds();
					houseAds = false;
					if (surveyReceived) {
						PollFish(true);
						unRegisterTouchAreas();
					}
				}
				return true;
			};
		};

		Text noTxt = new Text(close.getWidth() / 2 - 15,
				close.getHeight() / 2 - 15, this.mFont2, "X",
				this.getVertexBufferObjectManager());

		noTxt.setScale(0.6f);

		close.attachChild(noTxt);
		close.setColor(1, 0.5f, 0);

		mScene.attachChild(rct_houseAds);
		mScene.attachChild(ok);
		mScene.attachChild(close);

		mScene.registerTouchArea(ok);
		mScene.registerTouchArea(close);

	}

	/**
	 * Restores the five menu touch areas that unRegisterTouchAreas removed.
	 */
	private void removeHouseAds() {
		mScene.detachChild(rct_houseAds);
		mScene.detachChild(ok);
		mScene.detachChild(close);
		mScene.unregisterTouchArea(ok);
		mScene.unregisterTouchArea(close);
		mScene.registerTouchArea(sApps);
		mScene.registerTouchArea(menuNewGame);
		mScene.registerTouchArea(call);
		mScene.registerTouchArea(santaGame);
		mScene.registerTouchArea(sAnimals);
	}

	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial) {

	}

	/**
	 * The ExitAds keyword marks the exit interstitial, which finishes the activity. Any dismissal,
	 * start or exit, then shows the MobileCore stickee at the top right.
	 */
	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) {
		if (interstitial.getKeywords().contains("ExitAds"))
			finish();
		// Set the position of stickee
		MobileCore.setStickeezPosition(MobileCore.EStickeezPosition.TOP_RIGHT);

		// Show stickee
		MobileCore.showStickee(this);

	}

	/**
	 * Only a failed exit interstitial finishes the activity; a failed start interstitial leaves
	 * the menu as it is.
	 */
	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial,
			MoPubErrorCode errorCode) {
		if (interstitial.getKeywords().contains("ExitAds"))
			finish();
	}

	/**
	 * Every MoPub interstitial, start or exit, is shown as soon as it loads.
	 */
	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {

		interstitial.show();

	}

	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial) {

	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		return false;
	}

	@Override
	public void onResume() {

		super.onResume();

	}

	/**
	 * Releases the two MoPub interstitials and the Facebook banner after the base class has torn
	 * down the engine.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.mInterstitial.destroy();
		this.mInterstitialExit.destroy();
		this.fbBanner.destroy();
	}

	/**
	 * Removes the menu buttons while an overlay is up. sSound and sGames stay active.
	 */
	private void unRegisterTouchAreas() {
		mScene.unregisterTouchArea(sApps);
		mScene.unregisterTouchArea(menuNewGame);
		mScene.unregisterTouchArea(call);
		mScene.unregisterTouchArea(santaGame);
		mScene.unregisterTouchArea(sAnimals);
		mScene.unregisterTouchArea(sApps);
	}

	/**
	 * Builds the survey prompt. removeAds true uses the survey text and false uses survey2; the
	 * first is shown when a survey arrives, the second from the call button.
	 */
	private void PollFish(boolean removeAds) {

		unRegisterTouchAreas();

		String txtToShow;

		if (removeAds)
			txtToShow = getResources().getString(R.string.survey);
		else
			txtToShow = getResources().getString(R.string.survey2);

		this.rct = new Rectangle(0, 0, cameraWidth, cameraHeight,
				this.getVertexBufferObjectManager());
		this.rct.setColor(0, 0, 0, 0.6f);

		Text info = new Text(40, rct.getHeight() / 2 - 120, this.mFont2,
				txtToShow, this.getVertexBufferObjectManager());
		info.setScale(1.2f);
		this.rct.attachChild(info);

		// OK button at y = 720/1.55, about 464; the X button below sits at 720/6.6, about 109.
		this.yes = new Rectangle(80, rct.getHeight() / 1.55f, 250, 100,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Removes the prompt first, then shows the survey on the UI thread, because the
				// SDK view cannot be touched from the engine's update thread.
				if (pSceneTouchEvent.isActionUp()) {
					removeSurveyAdvice();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							PollFish.show();
						}
					});

				}
				return true;
			};
		};
		Text yesTxt = new Text(yes.getWidth() / 2 - 15, yes.getHeight() / 2
				- 15, this.mFont2, "OK", this.getVertexBufferObjectManager());
		yesTxt.setScale(0.6f);

		this.yes.attachChild(yesTxt);
		this.yes.setColor(1, 0.5f, 0);

		this.no = new Rectangle(420, rct.getHeight() / 6.6f, 30, 30,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionUp())
					removeSurveyAdvice();

				return true;
			};
		};

		Text noTxt = new Text(no.getWidth() / 2 - 15, no.getHeight() / 2 - 15,
				this.mFont2, "X", this.getVertexBufferObjectManager());

		noTxt.setScale(0.6f);

		this.no.attachChild(noTxt);
		this.no.setColor(1, 0.5f, 0);

		mScene.attachChild(rct);
		mScene.attachChild(yes);
		mScene.attachChild(no);

		mScene.registerTouchArea(yes);
		mScene.registerTouchArea(no);
	}

	/**
	 * Mirrors removeHouseAds and restores the same five menu touch areas.
	 */
	private void removeSurveyAdvice() {
		mScene.detachChild(rct);
		mScene.detachChild(yes);
		mScene.detachChild(no);
		mScene.unregisterTouchArea(yes);
		mScene.unregisterTouchArea(no);
		mScene.registerTouchArea(sApps);
		mScene.registerTouchArea(menuNewGame);
		mScene.registerTouchArea(call);
		mScene.registerTouchArea(santaGame);
		mScene.registerTouchArea(sAnimals);

	}

	@Override
	public void onUserNotEligible() {

	}

	@Override
	public void onPollfishSurveyNotAvailable() {

	}

	/**
	 * Logs a Parse analytics event and marks the survey as received.
	 */
	@Override
	public void onPollfishSurveyReceived(boolean playfulSurvey, int surveyPrice) {

		Map<String, String> dimensions = new HashMap<String, String>();
		dimensions.put("Received", "Received");

		// Send the dimensions to Parse along with the 'CustomPushOpen' event
		ParseAnalytics.trackEventInBackground("CustomPushOpen", dimensions);

		surveyReceived = true;
		// While the house-ad overlay is up, the prompt is held back; its close button shows it
		// later. The scene change is posted to the engine's update thread so it does not modify
		// the scene mid-frame.
		if (!houseAds) {
			runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					PollFish(true);
					unRegisterTouchAreas();
				}
			});
		}

	}

	@Override
	public void onPollfishClosed() {

	}

	/**
	 * Logs the completion, then starts the ad-free window.
	 */
	@Override
	public void onPollfishSurveyCompleted(boolean playfulSurvey, int surveyPrice) {

		Map<String, String> dimensions = new HashMap<String, String>();
		dimensions.put("Complete", "Complete");

		ParseAnalytics.trackEventInBackground("CustomPushOpen", dimensions);

		surveyComplete = true;

		// get a Date object
		Date date = new Date();

		SharedPreferences sharedPref2 = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sharedPref2.edit();
		// Sets noAds and stores the completion time in milliseconds; from then on getAds returns
		// false until checkAdsTimeElapsed clears the flag.
		editor.putBoolean(noAds, true);
		// date.getTime() returns the unix time as a long.
		editor.putLong(adsTimeElapsed, date.getTime());
		editor.commit();
		// Hides a MoPub banner, when one is set, at once, without waiting for the next launch.
		if (this.moPubView != null)
			this.moPubView.setVisibility(View.INVISIBLE);

	}

	/**
	 * Clears noAds once more than 3 hours have passed since the survey was completed.
	 */
	public void checkAdsTimeElapsed() {
		Date d = new Date();
		long oldDate = PreferenceManager.getDefaultSharedPreferences(this)
				.getLong(adsTimeElapsed, 0);
		long timeToExpire = 3600;

		// The window is 3600*1000*3 = 10,800,000 ms. A relaunch 2 hours after completion gives
		// 7,200,000 and stays ad-free. With no stored time, oldDate is 0, the difference is huge,
		// and noAds is just set to false.
		if (d.getTime() - oldDate > timeToExpire * 1000 * 3) {
			SharedPreferences sharedPref2 = PreferenceManager
					.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = sharedPref2.edit();
			editor.putBoolean(noAds, false);
			editor.commit();
		}
	}

	/**
	 * noAds defaults to false, so ads are on until a survey is completed.
	 */
	public boolean getAds() {
		return !PreferenceManager.getDefaultSharedPreferences(this).getBoolean(
				noAds, false);
	}

	/**
	 * Any event from the stickee unit shows it again at the middle right.
	 */
	@Override
	public void onAdUnitEvent(MobileCore.AD_UNITS adUnit, AdUnitEventListener.EVENT_TYPE eventType) {
		if (adUnit.equals(MobileCore.AD_UNITS.STICKEEZ)) {
			// Set the position of stickee
			MobileCore.setStickeezPosition(MobileCore.EStickeezPosition.MIDDLE_RIGHT);

			// Show stickee
			MobileCore.showStickee(this);

		}

	}

	/**
	 * Vungle ads are played only from the back key, so with admobWithVungle set, the end of the ad
	 * closes the activity.
	 */
	@Override
	public void onAdEnd(boolean wasSuccessfulView) {

		if (admobWithVungle == 1)
			finish();

	}

	@Override
	public void onAdStart() {
	}

	@Override
	public void onAdUnavailable(String message) {
		// If no Vungle ad can play, the back press still exits.
		if (admobWithVungle == 1)
			finish();

	}

	/**
	 * A video view report also ends the activity on the Vungle exit path.
	 */
	@Override
	public void onVideoView(boolean isCompletedView, int watched, int videoLength) {
		if (admobWithVungle == 1)
			finish();

	}

	@Override
	public void onAdPlayableChanged(boolean isAdPlayable) {
	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	/**
	 * Both start and exit loads of the Facebook interstitial end here and are shown at once.
	 */
	@Override
	public void onAdLoaded(Ad ad) {

		fbInterstitial.show();
	}

	/**
	 * On exit, a MobileCore interstitial is tried and the activity finishes when it is confirmed;
	 * otherwise an Appnext bubble is shown instead.
	 */
	@Override
	public void onError(Ad ad, AdError error) {
		if(onExit) {
			MobileCore.showInterstitial(MainMenu.this,
					new CallbackResponse() {

						@Override
						public void onConfirmation(final CallbackResponse.TYPE type) {
							MainMenu.this.finish();
						}
					});
		} else {
			appnext = new Appnext(MainMenu.this);
	      appnext.setAppID("YOUR_APPNEXT_APP_ID");
	      appnext.showBubble();
		}
	}

	/**
	 * A dismissed Facebook interstitial closes the activity only when it was the exit ad.
	 */
	@Override
	public void onInterstitialDismissed(Ad ad) {
		if (onExit)
			finish();
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}

}
