/*
 * Runs a portrait AndEngine main menu whose touchable sprites start other activities, plays
 * looping music whose on/off choice is stored through DataBase, spawns drifting clouds on a
 * repeating timer, and wires several ad SDKs around the game view. onSetContentView reads an
 * ad-network list from ParsingXML and sets integer flags and house-ad state; onCreateScene and the
 * back-key handler later read them to decide what to show. Pollfish callbacks set surveyReceived
 * and surveyComplete, and a completed survey writes noAds and a timestamp to default
 * SharedPreferences. getAds reads that flag to gate ad loading, and checkAdsTimeElapsed clears it
 * once the interval has passed. Each overlay (house ad, survey prompt) unregisters the menu touch
 * areas while it is shown and registers them again when it is removed.
 */
package com.renbeto.kidsphone2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.appnext.appnextsdk.Appnext;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.mopub.mobileads.MCMoPubPlugin;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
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
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

public class MainMenuPush extends SimpleBaseGameActivity implements IOnSceneTouchListener, MoPubInterstitial.InterstitialAdListener, PollfishSurveyCompletedListener,PollfishClosedListener, PollfishSurveyReceivedListener, PollfishSurveyNotAvailableListener, PollfishUserNotEligibleListener, AdUnitEventListener,
EventListener {
	// ===========================================================
	// Constants
	// ===========================================================
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;
	private static final int FONT_SIZE = 48;
	private static final int FONT_SIZE2 = 30;
	private static final int APPTYPE = 1;
	/**
	 * URL opened by the house-ad OK button; showHouseAds picks it at random from three AdNetwork
	 * values.
	 */
	private String link = "";
	
	/**
	 * Key of a boolean in default SharedPreferences; true suppresses ads, and getAds returns its
	 * negation.
	 */
	public static final String noAds = "noAds";
	/**
	 * Key of the epoch-millisecond time of the last completed survey, compared in
	 * checkAdsTimeElapsed.
	 */
	public static final String adsTimeElapsed = "adsTimeElapsed";
	/**
	 * Each of these flags is set to 1 by a show* method during onSetContentView; onKeyDown reads
	 * them to pick the exit ad, and if all of them are 0 it loads the MoPub exit interstitial.
	 */
	int adMobInterstitial = 0;
	int mobileCoreInterstitial = 0;
	int tapContextInterstitial = 0;
	
	// ===========================================================
	// Fields
	// ===========================================================
	
	
	private Rectangle ok, close, yes, no, rct, rct_houseAds;
	private Text yesTxt, noTxt;
	private Appnext appnext;
	
	private BuildableBitmapTextureAtlas mBitmapTextureAtlas;
	private ITextureRegion mBackgroundTexture;
	private ITextureRegion mActiveSound;
	private ITextureRegion mNewGame;
	
	private ITextureRegion mHowToPlay;
	private ITextureRegion mCall;
	private ITextureRegion mSantaGame;
	
	private ITextureRegion mAnimals;
	private ITextureRegion mGames;
	private ITextureRegion mSlider;
	private ITextureRegion mApps;
	private BitmapTextureAtlas mBitmapTextureMenu, mBitmapTextureAtlasBack;
	private TiledTextureRegion mCloud;
	
	private Scene mScene;
	private Camera camera;
	private Sound levelUp;
	
	private AnimatedSprite cloud;
	private Sprite santaGame, menuNewGame,call, sAnimals, sGames, sSlider, sApps;
	
	private Sprite howToPlay;
	
	
	private Font mFont, mFont2;
	private Text about, help, newGame;
	
	private  Music backgroundMusic;
	private DataBase db;
	
	private InterstitialAd interstitial, interstitialExit;
	
	private int count;
	int cameraHeight, cameraWidth;
	
	/**
	 * Set to 1 by the two combined "AndStartAppBanner" methods.
	 */
	int startAppBanner = 0;
	
	/**
	 * Set by showAdmobInterstitial(true); the back key then plays a Vungle ad, and the Vungle end,
	 * unavailable and video-view callbacks finish the activity only while this is 1.
	 */
	int admobWithVungle = 0;
	
	private Banner startAppBannerView;
	
    /**
     * The two MoPub interstitials are told apart by their keywords ("no" and "ExitAds"); the
     * shared listener callbacks finish the activity only for the "ExitAds" one.
     */
    private MoPubInterstitial mInterstitial;
    private MoPubInterstitial mInterstitialExit;
    
    /**
     * Starts with a default value, is replaced by the link of the list entry whose name matches
     * the package, and is then passed to PollFish.customInit.
     */
    private String pollfishKey;
    
    /**
     * 0 until howToPlay is first touched; the flag keeps call from being attached twice by that
     * sprite.
     */
    private int Attached = 0;
   
    /**
     * Built in onSetContentView, added to the layout only when ads are allowed, hidden when a
     * survey completes and destroyed in onDestroy.
     */
    private MoPubView moPubView = null;
    
    /**
     * True when the list has a "houseAds" entry with its banner flag set; onCreateScene then opens
     * the overlay built from houseAdsNetwork.
     */
    private boolean houseAds = false;
    private AdNetwork houseAdsNetwork = null;
    
    // For using the SDK
 	
	final VunglePub vunglePub = VunglePub.getInstance();
    
	
	
	private AdNetwork adnPollfish;
	/**
	 * surveyReceived and surveyComplete decide whether the call sprite opens test or first shows
	 * the survey prompt.
	 */
	private boolean surveyReceived = false;
	private boolean surveyComplete = false;
	

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public EngineOptions onCreateEngineOptions() {
		
		/* Portrait mode */
		cameraWidth = 480;
		// The camera is 480x720, so every sprite position below is in that space.
		cameraHeight = 720;
		////////////////////////
		camera = new Camera(0, 0, cameraWidth, cameraHeight);
		// RatioResolutionPolicy keeps the 480:720 aspect and letterboxes the rest of the screen.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(cameraWidth, cameraHeight), camera);
		// Music and sound must be enabled here, or the engine's music and sound managers used in
		// onCreateResources are not available.
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The background atlas is 1024x780 and holds a single image at its origin.
		this.mBitmapTextureAtlasBack = new BitmapTextureAtlas(this.getTextureManager(), 1024, 780, TextureOptions.BILINEAR);
		
			this.mBackgroundTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlasBack, this, "mainbackground.png", 0, 0);
		
		this.mBitmapTextureAtlasBack.load();
		// Menu icons sit side by side along y=0 at fixed x offsets in a 1400x512 atlas; an image
		// wider than the gap to the next offset would overlap it, so newgame.png must fit in 258
		// px and altavoz.png in 62 px.
		this.mBitmapTextureMenu = new BitmapTextureAtlas(this.getTextureManager(), 1400, 512, TextureOptions.BILINEAR);
		
		
		
			this.mNewGame = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureMenu, this, "newgame.png", 0, 0);
			this.mActiveSound = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureMenu, this, "altavoz.png", 258, 0);
		
			this.mHowToPlay = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureMenu, this, "howtoplay.png", 320, 0);
			this.mCall = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureMenu, this, "call.png", 450, 0);
			this.mSantaGame = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureMenu, this, "santaicon.png", 580, 0);
			
			this.mAnimals = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureMenu, this, "pato.png", 709, 0);
			this.mGames = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureMenu, this, "games.png", 834, 0);
			this.mSlider = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureMenu, this, "slider.png", 1000, 0);
			this.mApps = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureMenu, this, "apps.png", 1100, 0);
			
			
		this.mBitmapTextureMenu.load();
		
		// A tiled 2x2 region gives the cloud four animation frames; the atlas is buildable, so
		// regions are placed by the builder rather than by fixed offsets.
		this.mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 512, 256, TextureOptions.NEAREST);
		this.mCloud = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas, this, "tiled_cloud.png", 2, 2);
		
		try 
		{
			// build must run before load; the builder arguments are source spacing 0, source
			// padding 0 and border 1.
			this.mBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
				
			this.mBitmapTextureAtlas.load();
		} 
		catch(final ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
			// On a build failure the error is only logged and loading goes on.
			Debug.e(e);
		}
		
		// Both fonts share one 512x512 texture: the same face at size 48 in black and at size 30
		// in white.
		final ITexture mFontTexture = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		FontFactory.setAssetBasePath("gfx/");
		this.mFont = FontFactory.createFromAsset(this.getFontManager(), mFontTexture, this.getAssets(), "dailypla.ttf", FONT_SIZE, true, Color.BLACK);
		
		this.mFont2 = FontFactory.createFromAsset(this.getFontManager(), mFontTexture, this.getAssets(), "dailypla.ttf", FONT_SIZE2, true, Color.WHITE);
		this.mFont2.load();
		this.mFont.load();
		////////////////////////////////////////////////////////////////////////////////////
		MusicFactory.setAssetBasePath("mfx/");		
		try {
			// Music loops; on IOException the error is logged and backgroundMusic stays null,
			// which onCreateScene checks before touching the database.
			this.backgroundMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "soundtrack.ogg");
			this.backgroundMusic.setLooping(true);
			} catch (final IOException e) {
				Debug.e(e);}
		
		SoundFactory.setAssetBasePath("mfx/");
		try {
			// On IOException the error is logged and levelUp stays null.
			this.levelUp = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "levelup.ogg");
		} catch (final IOException e) {
			Debug.e(e);
			}
		
	}

	@Override
	public Scene onCreateScene() {
		
		this.mScene = new Scene();
		
		// The background is one sprite at the origin, drawn behind every attached child.
		this.mScene.setBackground(new SpriteBackground(new Sprite(0, 0, this.mBackgroundTexture, this.getVertexBufferObjectManager())));

		
		
	   // Placed at (170, 300) for a 720 height but not attached until sGames is touched; it is
	   // registered as a touch area from the start, so hasParent() makes it ignore touches until
	   // then.
	   menuNewGame = new Sprite(170.0f, (cameraHeight-420), this.mNewGame, this.getVertexBufferObjectManager())
	    {
		 @Override
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
		 	
			 {
			 //when we touch
				if(pSceneTouchEvent.isActionDown() && hasParent())
				{
					// Each down event plays the sound and starts MainGame.
					levelUp.play();
					final Intent i = new Intent(MainMenuPush.this, MainGame.class);
					startActivity(i);
				}

			return true;
			}
		};
		
		
		
		// Placed at (50, 585). Until a survey has arrived it opens test; after one arrives it
		// opens test only once the survey is complete and otherwise shows the survey prompt.
		call = new Sprite(50.0f, (cameraHeight-135), this.mCall, this.getVertexBufferObjectManager())
	     {
			 @Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
			  {
			 //when we touch
				if(pSceneTouchEvent.isActionDown())
				{
					if(surveyReceived){
						if(surveyComplete){
							final Intent i = new Intent(MainMenuPush.this, test.class);
							startActivity(i);
						}else{
							PollFish(false);
						}
					}else{
						final Intent i = new Intent(MainMenuPush.this, test.class);
						startActivity(i);
					}
					
				}
		
				return true;
			}
		};
		
		
		// Placed at (320, 585); its first down event attaches three sprites and slides them in.
		sGames = new Sprite(320.0f, (cameraHeight-135), this.mGames, this.getVertexBufferObjectManager())
		{
		 @Override
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
	 	{
		 //when we touch
		 if(pSceneTouchEvent.isActionDown())
			{
				levelUp.play();
				mScene.attachChild(santaGame);
				mScene.attachChild(menuNewGame);	
				mScene.attachChild(sAnimals);		
				
				// MoveModifier arguments are duration, fromX, toX, fromY, toY: santaGame moves
				// over 4 s from x=480 to 320 and y=0 to 300, menuNewGame over 2 s from x=-480 to
				// 170, and sAnimals over 5 s from x=480 to 320 at y=440.
				MoveModifier mod = new MoveModifier(4, cameraWidth, 320.0f,  0,(cameraHeight-420));
				santaGame.registerEntityModifier(mod.deepCopy());	
				MoveModifier mod2 = new MoveModifier(2, -cameraWidth, 170.0f,  0,(cameraHeight-420));
				menuNewGame.registerEntityModifier(mod2.deepCopy());	
				
				MoveModifier mod3 = new MoveModifier(5, cameraWidth, 320.0f,  (cameraHeight-280),(cameraHeight-280));
				sAnimals.registerEntityModifier(mod3.deepCopy());	
				        
				// Unregistering itself keeps a second touch from attaching the same three sprites
				// again.
				mScene.unregisterTouchArea(sGames);
			}
			
		return true;
	 	}
		};
		
	   // Placed at (200, 460); it shows a MobileCore interstitial on each down event without
	   // checking getAds.
	   sApps = new Sprite(200.0f, (cameraHeight-260), this.mApps, this.getVertexBufferObjectManager())
		{
		@Override
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
			{
			 //when we touch
			 if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
			 {
				// We show an interstitial ad.
				MobileCore.showInterstitial(MainMenuPush.this, null);
			 }
	
		 return true;
			}
		};
		
		// On a down event it opens the MobileCore slider menu.
		sSlider = new Sprite(0.0f, 250.0f, this.mSlider, this.getVertexBufferObjectManager())
		{
		 @Override
		 public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
		 {
	 //when we touch
	 if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
	 {
		 // Opens the slider menu from the slider icon
			MobileCore.getSlider().openSliderMenu(true);
		}
	
	 return true;
	}
		};
		
		// Starts at (-5, -5); its real place comes from the modifier in sGames. hasParent() keeps
		// it inert until attached, and then it starts MainGame2.
		santaGame = new Sprite(-5f, -5f, this.mSantaGame, this.getVertexBufferObjectManager())
		{
		 @Override
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
		{
		 //when we touch
		 if(pSceneTouchEvent.isActionDown() && hasParent())
		 {
			levelUp.play();
			final Intent i = new Intent(MainMenuPush.this, MainGame2.class);
			startActivity(i);
		 }
		
		 return true;
		 }
	 	};
		
	 
	 
	    // Like santaGame, it reacts only after sGames attaches it, then starts animals.
	    sAnimals = new Sprite(340.0f, (cameraHeight-280), this.mAnimals, this.getVertexBufferObjectManager())
		{
		 @Override
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
		{
		 //when we touch
		 if(pSceneTouchEvent.isActionDown() && hasParent())
		 {
			levelUp.play();
			final Intent i = new Intent(MainMenuPush.this, animals.class);
			startActivity(i);
		 }
		return true;
		}
		};
		
		
		
		// Placed at the camera center plus 20 px down, at (240, 380).
		howToPlay = new Sprite(cameraWidth/2, (cameraHeight/2)+20, this.mHowToPlay, this.getVertexBufferObjectManager())
		{
			 @Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
			{
			 //when we touch
			 if(pSceneTouchEvent.isActionDown())
				{
				 if(Attached == 0){
					mScene.attachChild(call);	
					
					
					Attached = 1;
				 }
			 }
			 return true;
			 }
		 };
		 // Music starts only when DataBase.getSound returns -1; the sound button stores a record
		 // through insertaSound when it pauses the music and deletes it when it resumes.
		 db = new DataBase(this);
		 if(this.backgroundMusic != null){
			 db.open();
			 final long activeSound = db.getSound();
				if(activeSound == -1){									
					backgroundMusic.play();
				}
				db.close();
			}
		 
		
		createSpriteSpawnTimeHandler();
		
			
		   
	 		   		
	 		   // Sound toggle at (60, 5). The database is opened and closed on every touch event,
	 		   // but state changes only on down events.
	 		   final Sprite sSound = new Sprite(60.0f, 5.0f, this.mActiveSound, this.getVertexBufferObjectManager())
	 		   {
				 @Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
					{
					 db.open(); 
					 
					 if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					 // Deleting before a possible insert leaves a single stored record instead of
					 // piling up records across repeated pauses.
					 db.deleteSound(0); 
						
					 }
					 final boolean playing = backgroundMusic.isPlaying();
						
						// Both operands are booleans, so the non-short-circuit & gives the same
						// result as &&.
						if((pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) & playing){
							 backgroundMusic.pause();
							db.insertaSound();
					 }else{
						 if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
							 backgroundMusic.play();
							 db.deleteSound(0); 
							
						 }
					 }
					 
					 
					
										
					db.close();
					return true;
					}
				};
				
				
				  
                // Children are drawn in attach order, so later ones appear on top; the registered
                // areas include three sprites that are not yet attached, and their hasParent()
                // checks cover that.
                mScene.attachChild(call);		
	 			mScene.attachChild(sSound);
	 			
	 			
	 			mScene.attachChild(sGames);
	 			mScene.attachChild(sApps);	
	 			mScene.registerTouchArea(sSound);
	            mScene.registerTouchArea(sApps);
	 			mScene.registerTouchArea(menuNewGame);	
	 			mScene.registerTouchArea(call);
	 			mScene.registerTouchArea(santaGame);	
	 			mScene.registerTouchArea(sAnimals);
	 			mScene.registerTouchArea(sGames);

	 			// houseAds was set earlier in onSetContentView; the overlay needs mScene and the
	 			// fonts, so it is built only here.
	 			if(houseAds){ showHouseAds(houseAdsNetwork); }

	////////////////////////////////////
	return this.mScene;
		}
	
	
	/**
	 * Spawns one animated cloud at x=1 and a random height, then slides it just past the right
	 * edge.
	 */
	private void addCloud() {
		final Random rand = new Random(); 
		final int x = 1;
		int min = 0; 
		// With a 720 height, max is 330, so nextInt(330) gives y from 0 to 329.
		int max = (cameraHeight/2)-30;

		final int range = max - min;
		final int y = rand.nextInt(range)+min;
		
		// deepCopy gives each cloud its own region, so each keeps its own animation frame;
		// animate(1000) shows each frame for 1000 ms.
		final AnimatedSprite cloud = new AnimatedSprite(x,y,this.mCloud.deepCopy(), this.getVertexBufferObjectManager());
		cloud.animate(1000);
		this.mScene.attachChild(cloud);
		
		min = 20; 
		max = 30;
	
		final int range2 = max - min;
		// Duration is 20 to 29 seconds, since nextInt(10) gives 0 to 9 and 20 is added.
		final int time = rand.nextInt(range2)+min;
		
		// The cloud ends at x=482, two pixels past the 480 camera width.
		MoveXModifier mod = new MoveXModifier(time,cloud.getX(), cameraWidth+2);
		cloud.registerEntityModifier(mod.deepCopy());
	
	}
	
	
	/**
	 * A repeating 6.5 s timer calls addCloud on each tick, for the life of the engine.
	 */
	private void createSpriteSpawnTimeHandler() {
		float mEffectSpawnDelay=6.5f;
		
		getEngine().registerUpdateHandler(new TimerHandler(mEffectSpawnDelay, true, new ITimerCallback()
		{                  
		      
		    @Override
		    public void onTimePassed(final TimerHandler pTimerHandler) 
		    {
		      addCloud();
		    }
		}));
		
	}
	
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// With ads allowed, the back key triggers every exit ad whose flag is set and leaves
		// finish() to that ad's callback; with ads off it finishes at once. Returning true
		// consumes the key.
		if(pKeyCode == KeyEvent.KEYCODE_BACK)
        {
   

			if(getAds()){
				if(adMobInterstitial == 1){
					// interstitialExit shows itself once loaded and finishes the activity when it
					// closes or fails to load.
					interstitialExit.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
				}
				if(mobileCoreInterstitial == 1){
					// The CallbackResponse finishes the activity once MobileCore confirms the
					// interstitial.
					MobileCore.showInterstitial(this, new CallbackResponse() {

					    @Override
					    public void onConfirmation(final TYPE response) {
					    	finish();
					    }
					});
				}
				
				if(tapContextInterstitial == 1){
					MobileCore.showInterstitial(this, new CallbackResponse() {

					    @Override
					    public void onConfirmation(final TYPE response) {
					    	finish();
					    }
					});
				}
				
				if(admobWithVungle == 1){
					// The Vungle callbacks finish the activity because admobWithVungle is 1.
					vunglePub.playAd();
				}
				
				if((adMobInterstitial == 0) && (tapContextInterstitial == 0) && (mobileCoreInterstitial == 0) && (admobWithVungle == 0)){
					// Fallback when no flag is set: onInterstitialLoaded shows it, and its
					// "ExitAds" keyword makes the dismissed and failed callbacks finish the
					// activity.
					mInterstitialExit.load();
				}
				
			}else{
				finish();
			}
			
			
        }else{
        	// Other keys keep the default handling.
        	return super.onKeyDown(pKeyCode, pEvent);
        }

        return true;	
	}

	@Override
	protected void onSetContentView() 
	  {
		// ParsingXML supplies the list of AdNetwork entries that drives every choice below.
		ParsingXML networks = new ParsingXML();
		networks.iterateXML();
		Vector<AdNetwork> listOfAdNetworks = networks.getAdNetwoks();
		boolean customBannerAd = false;
		
		pollfishKey = "YOUR_POLLFISH_API_KEY";
		// This must run before any getAds call, so an expired noAds is cleared before ads are
		// gated on it.
		checkAdsTimeElapsed();
		

		 // Initializing of the SDK.
	 		 MCMoPubPlugin.init(this,"YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.PRODUCTION, MobileCore.AD_UNITS.ALL_UNITS);
	 		
	 		    // MoPub interstitials
	 		 	
	 		    mInterstitial = new MoPubInterstitial(this, "YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID");
	 		    // Keywords let the shared listener tell startup and exit interstitials apart.
	 		    mInterstitial.setInterstitialAdListener(this);
	 		    mInterstitial.setKeywords("no");
	 		    mInterstitialExit = new MoPubInterstitial(this, "YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID");
	 		    mInterstitialExit.setInterstitialAdListener(this);
	 		    mInterstitialExit.setKeywords("ExitAds");
	 		 	
	 		    
	 		    // For using the SDK
	 		 	
	 		 	vunglePub.init(this, "YOUR_VUNGLE_APP_ID");
	 		 	// This activity receives the Vungle callbacks that finish it after an exit video.
	 		 	vunglePub.setEventListeners(MainMenuPush.this);
	 		
	 		 	
	 		 	
		// setup the layout for the andengine view
		setContentView(R.layout.andengine);
		// get the layout
		final FrameLayout frameLayout = (FrameLayout) findViewById(R.id.rootLayout);
		// create the frameLayout layout parameters
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT);
		// create the MoPubView layout parameters
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT);
		
		
		
//		New method to receive the ad networks by using xml
		for(final AdNetwork adn : listOfAdNetworks){
			// An entry named after this package picks the ad setup through getCustomBanner: 0
			// calls showAdmobInterstitial(true) and 4 calls it with false, while unknown codes
			// pick nothing. customBannerAd then blocks only the generic admob, airpush and
			// leadbolt entries that come after it in list order.
			if(adn.getName().contentEquals(this.getPackageName())){
				customBannerAd = true;
				switch(adn.getCustomBanner()){
					case 0: this.showAdmobInterstitial(true); break;
					case 1: this.showtapContextInterstitial(); break;
					case 2: this.showMobileCoreInterstitial(); break;
					case 3: showMoPub(); break;
					case 4: this.showAdmobInterstitial(false); break;
					case 10: this.showAdmobInterstitialAndStartAppBanner(); break;
					case 11: this.showMobileCoreInterstitialAndStartAppBanner(); break;
					default: break;
				}
				// That entry's link also becomes the Pollfish key.
				pollfishKey = adn.getLink();
			}else if(adn.getName().contentEquals("admob")){
				// Generic entries act only with their banner flag set and no package entry seen
				// yet.
				if(adn.getBanner()){
					if(!customBannerAd){
						this.showAdmobInterstitial(true);
					}
				} 
			}else if(adn.getName().contentEquals("airpush")){
				if(adn.getBanner()){
					if(!customBannerAd){
						this.showtapContextInterstitial();
					}
				} 
			}else if(adn.getName().contentEquals("leadbolt")){
				if(!customBannerAd){
					if(adn.getBanner()){
						this.showMobileCoreInterstitial();
					} 
				}
			}else if(adn.getName().contentEquals("houseAds")){
				// The entry is kept even when its banner flag is off; houseAds is set only when
				// the flag is on.
				houseAdsNetwork = adn;
				if(houseAdsNetwork.getBanner()){
					houseAds = true;
				}
				
			}
		}
		
		
		// With no package entry matched, a MoPub interstitial loads now, and onInterstitialLoaded
		// shows it at once.
		if(!customBannerAd && getAds()){
			  mInterstitial.load();
		}
		      
	 
		 // Set the mopubview unit id here
		 this.moPubView = new MoPubView(this);
		 moPubView.setAdUnitId("YOUR_MOPUB_BANNER_AD_UNIT_ID");

		 // Load the banner using the unit id set above
		 moPubView.loadAd();


		// The render surface is built by hand because this method replaces the default content
		// view; it is added before the banner, so the banner sits above it in the FrameLayout.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);
		final android.widget.FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) super.createSurfaceViewLayoutParams());

		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);

		

		// Pollfish is set up and then hidden; the survey prompt's OK button shows it later.
		PollFish.customInit(this, pollfishKey, Position.BOTTOM_LEFT, 5);
		PollFish.hide();
		
		if (getAds()){
			// The banner is added only when ads are allowed, yet it is still built and loaded
			// above either way.
			frameLayout.addView(moPubView, adViewLayoutParams);
		}
		
		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}
	
//	ADS METHODS
	
	
	public MoPubView showMoPub() {	
		
		  
		// Loads the startup MoPub interstitial when ads are allowed; the returned view is the
		// banner built in onSetContentView.
		if(getAds()){
			mInterstitial.load();
		}
	    return moPubView;
	}
	 
	public void showAdmobInterstitialAndStartAppBanner() {	
		// Passing false sets adMobInterstitial rather than admobWithVungle.
		this.showAdmobInterstitial(false);
		startAppBanner = 1;
	    
	}	
	
	public void showMobileCoreInterstitialAndStartAppBanner() {	
		// Only flags are set here; no ad is shown.
		mobileCoreInterstitial = 1;		
		startAppBanner = 1;
	    
	}
	
	public void showAdmobInterstitial(final boolean withoutVungle) {	
		// true sets admobWithVungle and false sets adMobInterstitial; the two flags lead onKeyDown
		// to a Vungle video or an AdMob exit interstitial.
		if(withoutVungle){
			admobWithVungle   = 1;
		}else{
			adMobInterstitial = 1;
		}
		
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
		// The startup interstitial shows itself as soon as it has loaded.
		interstitial.setAdListener(new AdListener() {
		    @Override
		    public void onAdLoaded() {
		        if (interstitial.isLoaded()) {
		            interstitial.show();
		        }
		    }
		});
		
		if(getAds()){
		    interstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
		}
	    
	    // The exit interstitial is only prepared here; onKeyDown loads it.
	    interstitialExit = new InterstitialAd(this);
	    interstitialExit.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
	    interstitialExit.setAdListener(new AdListener() {
		    @Override
		    public void onAdLoaded() {
		        if (interstitialExit.isLoaded()) {
		        	interstitialExit.show();
		        }
		    }
		    
		    @Override
			public void onAdClosed() {
		    	finish();
				
			}
			@Override
			public void onAdFailedToLoad(final int errorCode) {
		    	finish();
					
			}
		});
		
	}
	public void showMobileCoreInterstitial() {	
		if(getAds()){
			// The flag below is set whether or not ads are allowed; onKeyDown checks getAds again
			// before using it.
			MobileCore.showInterstitial(this, null);
		}

		mobileCoreInterstitial = 1;
	
	}
	
	public void showtapContextInterstitial() {	
		if(getAds()){
			// Shows the Appnext bubble only when ads are allowed, then sets the flag that
			// onKeyDown reads.
			appnext = new Appnext(MainMenuPush.this);
			appnext.setAppID("YOUR_APPNEXT_APP_ID");
			appnext.showBubble();
		}
		tapContextInterstitial = 1;
	}
	
	public void showHouseAds(final AdNetwork houseAdsNetwork) {
		
		
		// Menu touch areas are removed first, so only the overlay buttons respond while it is up.
		unRegisterTouchAreas();
		// With the push flag set, the link opens at once, before the overlay is built.
		if(houseAdsNetwork.getPush()){
			final Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(houseAdsNetwork.getLink()));
			startActivity(intent);

		}
		 // A 90%-opaque black rectangle covers the whole 480x720 camera.
		 rct_houseAds = new Rectangle(0, 0, cameraWidth, cameraHeight, this.getVertexBufferObjectManager());
		 rct_houseAds.setColor(0, 0, 0, 0.90f);	
		 
		 link = houseAdsNetwork.getLink();
		 int rand;
		 	    // pick one of the three links at random
		 rand = new Random().nextInt(3) + 1;
		 
		 switch(rand){
		 	case 1: link = houseAdsNetwork.getLink(); break;
		 	case 2: link = houseAdsNetwork.getImg(); break;
		 	case 3: link = houseAdsNetwork.getImg2(); break;
		 }
				  
			 final Text welcome = new Text(20, 50, this.mFont2, this.getResources().getString(R.string.welcome), this.getVertexBufferObjectManager()); 
			 final Text appName = new Text(20, 100, this.mFont2, this.getResources().getString(R.string.app_name), this.getVertexBufferObjectManager());
			 appName.setColor(1f, 0.5f, 1f);
			 final Text info = new Text(20, 180, this.mFont2, this.getResources().getString(R.string.houseAds), this.getVertexBufferObjectManager());
			 rct_houseAds.attachChild(welcome);
			 rct_houseAds.attachChild(appName);
			 rct_houseAds.attachChild(info);
			 
			  // OK button at x=80 and y=600 (720/1.2). A down event scales it to 1.2 and an up
			  // event restores it and opens link.
			  ok = new Rectangle(80, rct_houseAds.getHeight()/1.2f, 250, 100, this.getVertexBufferObjectManager() )
			  {
				  @Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
				{
					if(pSceneTouchEvent.isActionDown())
					{
						ok.setScale(1.2f);
												
					}
					if(pSceneTouchEvent.isActionUp())
					{
						ok.setScale(1);
						
						// The activity start runs on the UI thread; if no app can handle the URL,
						// a toast is shown instead.
						runOnUiThread(new Runnable(){
							   @Override
							public void run() {
									try {    
										
										startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
									} catch (final ActivityNotFoundException anfe) {    
										Toast.makeText(MainMenuPush.this, "You don't have Google Play installed", 
												Toast.LENGTH_LONG).show();
										
									}
							     
							    }});
						
					}
						
						return true;
					}
			  };
				 // This local yesTxt hides the field of the same name.
				 final Text yesTxt = new Text(100, ok.getHeight()/2-15, this.mFont2, "OK", this.getVertexBufferObjectManager());
				 yesTxt.setScale(0.6f);
				 ok.attachChild(yesTxt);	
				 ok.setColor(1f, 0.5f, 0f);
				 
				 
				 // Close button at (420, 20). On release it removes the overlay and clears
				 // houseAds, then shows the survey prompt if a survey arrived while the overlay
				 // was up.
				 close = new Rectangle(420, 20, 30, 30, this.getVertexBufferObjectManager() )
				  {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
					{
						 if(pSceneTouchEvent.isActionUp())
						 {
						 	removeHouseAds();	
						 	houseAds = false;
						 	if(surveyReceived){
						 		PollFish(true);
						 		unRegisterTouchAreas();
							 }						 	
						 }

							return true;
						}
				  };
					 final Text noTxt = new Text(close.getWidth()/2-15, close.getHeight()/2-15, this.mFont2, "X", this.getVertexBufferObjectManager());
					 noTxt.setScale(0.6f);
					 close.attachChild(noTxt);	
					 close.setColor(1f, 0.5f, 0f);
					
					

			 // Rectangle first, then buttons, so the buttons draw above the dim layer.
			 mScene.attachChild(rct_houseAds);	
			 mScene.attachChild(ok);	
			 mScene.attachChild(close);	
			 

			 mScene.registerTouchArea(ok);	
			 mScene.registerTouchArea(close);	

	}

	
	/**
	 * Takes the overlay down and registers again the five menu areas that unRegisterTouchAreas
	 * removed.
	 */
	private void removeHouseAds(){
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
	public void onInterstitialClicked(final MoPubInterstitial anInterstitial) {
		
	}
	@Override
	public void onInterstitialDismissed(final MoPubInterstitial anInterstitial) {
		// Only the exit interstitial finishes the activity; after any dismissal a MobileCore
		// stickee is shown at top right.
		if(anInterstitial.getKeywords().contains("ExitAds")){
			finish();
		}
		MobileCore.setStickeezPosition(MobileCore.EStickeezPosition.TOP_RIGHT);
		MobileCore.showStickee(this);
	}
	
	@Override
	public void onInterstitialFailed(final MoPubInterstitial anInterstitial, final MoPubErrorCode errorCode) {
		
		// A failed exit interstitial still lets the back key leave the app.
		if(anInterstitial.getKeywords().contains("ExitAds")){
			finish();
		}
		
	}
	@Override
	public void onInterstitialLoaded(final MoPubInterstitial anInterstitial) {
		// Both MoPub interstitials show the moment they load, so loading one is enough to display
		// it.
		anInterstitial.show();
	}
	@Override
	public void onInterstitialShown(final MoPubInterstitial anInterstitial) {
		
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		// Returning false leaves scene touches unhandled, so they pass on to the registered touch
		// areas.
		return false;
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	   
	}
	
	@Override
	public void onDestroy() {
	    super.onDestroy();
	    // Releases the MoPub interstitials and banner built in onSetContentView.
	    mInterstitial.destroy();
	    mInterstitialExit.destroy();
	    moPubView.destroy();
	}
  
	
	
	/**
	 * Removes the menu areas that overlays block; sGames and sSound stay registered.
	 */
	private void unRegisterTouchAreas(){
		mScene.unregisterTouchArea(sApps);
		mScene.unregisterTouchArea(menuNewGame);	
		  mScene.unregisterTouchArea(call);	
		  mScene.unregisterTouchArea(santaGame);	
		  mScene.unregisterTouchArea(sAnimals);		
		  mScene.unregisterTouchArea(sApps);
	}
	
	/**
	 * Builds the survey prompt; removeAds picks the survey text over survey2, and menu areas stay
	 * off until the prompt is dismissed.
	 */
	private void PollFish(final boolean removeAds){
		
		unRegisterTouchAreas();
		
		
		String txtToShow = ""; 
		if(removeAds){
			txtToShow = this.getResources().getString(R.string.survey);
		} else {
		    txtToShow = this.getResources().getString(R.string.survey2);
		}
		 
			 // A 60%-opaque black rectangle covers the camera.
			 rct = new Rectangle(0, 0, cameraWidth, cameraHeight, this.getVertexBufferObjectManager());
			 rct.setColor(0, 0, 0, 0.60f);	
		 
			 final Text info = new Text(40, rct.getHeight()/2-120, this.mFont2, txtToShow, this.getVertexBufferObjectManager());
			 info.setScale(1.2f);
			 rct.attachChild(info);
			 
			  // OK button at y of about 464.5 (720/1.55); on release it removes the prompt and
			  // shows Pollfish on the UI thread.
			  yes = new Rectangle(80, rct.getHeight()/1.55f, 250, 100, this.getVertexBufferObjectManager() )
			  {
				  @Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
				{
					if(pSceneTouchEvent.isActionUp())
					{
						removeSurveyAdvice();
						runOnUiThread(new Runnable(){
							   @Override
								public void run() {
									PollFish.show();
							   }
						});
						
					}
						
						return true;
					}
			  };
				 final Text yesTxt = new Text(yes.getWidth()/2-15, yes.getHeight()/2-15, this.mFont2, "OK", this.getVertexBufferObjectManager());
				 yesTxt.setScale(0.6f);
				 yes.attachChild(yesTxt);	
				 yes.setColor(1f, 0.5f, 0f);
				 
				 
				 // Close button at (420, about 109.1) (720/6.6); on release it only removes the
				 // prompt.
				 no = new Rectangle(420, rct.getHeight()/6.6f, 30, 30, this.getVertexBufferObjectManager() )
				  {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
					{
						 if(pSceneTouchEvent.isActionUp())
						 {
						 	removeSurveyAdvice();
						 }

							return true;
						}
				  };
					 final Text noTxt = new Text(no.getWidth()/2-15, no.getHeight()/2-15, this.mFont2, "X", this.getVertexBufferObjectManager());
					 noTxt.setScale(0.6f);
					 no.attachChild(noTxt);	
					 no.setColor(1f, 0.5f, 0f);
					
					

			 mScene.attachChild(rct);	
			 mScene.attachChild(yes);	
			 mScene.attachChild(no);	
			 

			 mScene.registerTouchArea(yes);	
			 mScene.registerTouchArea(no);
		
	}



	/**
	 * Removes the prompt and registers the same five menu areas again.
	 */
	private void removeSurveyAdvice(){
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

	@Override
	public void onPollfishSurveyReceived(final boolean playfulSurvey, final int surveyPrice) {
		// If the house-ad overlay is up, the prompt waits for its close button; otherwise it is
		// built on the update thread, where scene changes belong.
		surveyReceived = true;
		if(!houseAds){
			runOnUpdateThread(new Runnable(){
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

	@Override
	public void onPollfishSurveyCompleted(final boolean playfulSurvey, final int surveyPrice) {
		// From here on, the call sprite opens test directly.
		surveyComplete = true;
		final Date date = new Date();
		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
	    final SharedPreferences.Editor editor = sharedPref.edit();
	    editor.putBoolean(noAds, true);
	    editor.putLong(adsTimeElapsed, date.getTime());
	    // commit writes synchronously, so the noAds flag holds on the next launch; within three
	    // hours getAds then returns false.
	    editor.commit();
	    // Hides the banner for the rest of this session.
	    moPubView.setVisibility(View.INVISIBLE);
	}
	
	
	public void checkAdsTimeElapsed(){
		final Date d = new Date();
		
		final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		final long oldDate = settings.getLong(adsTimeElapsed, 0);
		// ads come back three hours after a completed survey
		if((d.getTime()-oldDate) > 10800000){
			final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
			final SharedPreferences.Editor editor = sharedPref.edit();
		    editor.putBoolean(noAds, false);
		    editor.commit();
		}
	}
	
	
	
	 public boolean getAds(){
		 final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		 // A missing key reads as false, so ads are on by default.
		 return !prefs.getBoolean(noAds, false);	
	 }
	 
	
	//Callback that method allowing you to know if the video was successful
	@Override
	public void onAdEnd(final boolean wasSuccessFulView) { 
		// admobWithVungle means the video was started from the back key, so its end closes the
		// activity.
		if(this.admobWithVungle == 1){
			finish();
		}
	}
 
	//Callback used when there is no ad content available for the user
	@Override
	public void onAdUnavailable(final String reason) { 
		
		// With no video to show, the activity finishes instead of waiting.
		if(this.admobWithVungle == 1){
			finish();
		}
	}

	@Override
	public void onAdStart() {
		
	}

	@Override
	public void onVideoView(final boolean isCompletedView, final int watched, final int videoLength) {
		// This finishes on any video-view report while admobWithVungle is 1, whatever was watched.
		if(this.admobWithVungle == 1){
			finish();
		}
	}
	
	
	@Override
	public void onAdPlayableChanged(final boolean isAdPlayable) {
		
	}

	// Callback used to notify the status of a MobileCore Ad Unit.
	@Override
	public void onAdUnitEvent(final MobileCore.AD_UNITS adUnit, final AdUnitEventListener.EVENT_TYPE eventType) {
			// Any event for the stickeez unit moves the stickee to middle right and shows it;
			// other units are ignored.
			if (adUnit == MobileCore.AD_UNITS.STICKEEZ){
				// Sets the Position of the Stickee and show it
				MobileCore.setStickeezPosition(MobileCore.EStickeezPosition.MIDDLE_RIGHT);
				MobileCore.showStickee(this);
				}     
	}
}
