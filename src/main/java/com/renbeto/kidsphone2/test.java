/*
 * A toy phone dialer built on AndEngine. onCreateEngineOptions fixes a 480x720 portrait camera.
 * onCreateResources fills the texture, font, music and sound fields. onCreateScene then builds the
 * keypad scene, whose key handlers append to the shared string cadena and mirror it into
 * dialNumbers. The call button opens the mDirectCall overlay through directCall. The dialer and
 * contacts buttons toggle the mContact overlay through sceneContacts, and each contact sprite
 * toggles mCalling through sceneCalling. Each toggle checks hasChildScene on the parent, so the
 * same method both opens and closes its overlay.
 */
package com.renbeto.kidsphone2;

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
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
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
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.debug.Debug;

import android.graphics.Color;

/**
 * AndEngine's SimpleBaseGameActivity calls onCreateEngineOptions, onCreateResources and
 * onCreateScene in that order, so each later step may rely on fields the earlier ones set.
 */
public class test extends SimpleBaseGameActivity {
	
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;
	/**
	 * Buildable atlas holding only the tiled cloud image; it must be built by a texture atlas
	 * builder before load, unlike the plain atlases.
	 */
	private BuildableBitmapTextureAtlas mBitmapTextureAtlas;
	/**
	 * Two columns by two rows of tiles, giving the cloud animation four frames.
	 */
	private TiledTextureRegion mCloud;	
	private AnimatedSprite cloud;
	private DataBase db;
	/**
	 * Passed to EngineOptions; its size matches cameraWidth and cameraHeight.
	 */
	private Camera camera;
	/**
	 * Zero until onCreateEngineOptions runs; the centring maths in directCall, sceneCalling and
	 * addCloud reads these rather than the unused constants.
	 */
	int cameraWidth;
	int cameraHeight;

		
	public EngineOptions onCreateEngineOptions() {
		cameraWidth = 480;
		cameraHeight = 720;
		camera = new Camera(0, 0, cameraWidth, cameraHeight);
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(cameraWidth, cameraHeight), camera);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		
		return engineOptions;
	}
	
	private Font mFont;
	/**
	 * Same typeface and size as mFont but white; used for the overlay captions on txtCalling and
	 * the contact labels.
	 */
	private Font mFontCalling;
	/**
	 * Shared point size for both fonts.
	 */
	private static final int FONT_SIZE = 28;


//VARIABLES
	//TEXTURE ATLAS
	private BitmapTextureAtlas mBitmapTextureDialer;
	private BitmapTextureAtlas mBitmapTextureAtlasBack;
	private BitmapTextureAtlas mBitmapTextureMenu;
	
	//TEXTURE REGIONS
	private ITextureRegion padRegion;
	/**
	 * Besides supplying the one-key image, this region's width and height serve as the grid unit
	 * for nearly every position in all scenes, so changing 1.png moves the whole layout.
	 */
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
	private ITextureRegion mCallNow;
	private ITextureRegion mNumbers;
	private ITextureRegion mAndroid;
	private ITextureRegion mDora;
	private ITextureRegion mBob;
	private ITextureRegion mNoel;
	private ITextureRegion mLin;
	private ITextureRegion mHangUp;
	
	private ITextureRegion mContacts;
	private ITextureRegion mDialer;
	private ITextureRegion mNewGame;
	private ITextureRegion mActiveSound;
	private ITextureRegion mHowToPlay;
	private ITextureRegion mCall;
	private ITextureRegion mBackgroundTexture;
		
	//SPRITES
	private Sprite padSprite;
	private Sprite sLin;
	private Sprite sLin2;
	private Sprite sLin3;	
	private Sprite sNumbers;
	private Sprite sAndroid;
	private Sprite sDora;
	private Sprite sBob;
	private Sprite sNoel;
	private Sprite sHangUp;
	
	private Sound levelUp;
	private Sprite sContacts;
	private Sprite sDialer;
	
	private Sprite menuNewGame;
	
	public Sound beep1;
	public Sound beep2;
	public Sound beep3;
	
	private Sprite zeroKeySprite;
	private Sprite oneKeySprite;
	private Sprite twoKeySprite;
	private Sprite threeKeySprite;
	private Sprite fourKeySprite;
	private Sprite fiveKeySprite;
	private Sprite sixKeySprite;
	private Sprite sevenKeySprite;
	private Sprite eightKeySprite;
	private Sprite nineKeySprite;
	private Sprite sCallNow;
	private Sprite call;
	
	private Sprite howToPlay;
	
	//BACKGROUND MUSIC
	private Music backgroundMusic;
	private Music spongeBobResponse;
	private Music doraResponse;
	private Music santaResponse;
	
	//CONTROLLER
	private Text newGame;
	private Text help;
	private Text about;
	private Text dialNumbers;
	private Text txtCalling;
	private Text txtDora;
	private Text txtBob;
	private Text txtSanta;
	private int Attached=0;
	/**
	 * Digits dialed so far. Keys one to nine add a digit plus a space (two characters) and zero
	 * adds one, only while the length is under 20. So a string of 19 characters can still take "7
	 * " and reach 21, the most it can hold.
	 */
	private String cadena = "";
	
	//THE SCENES
	private Scene mScene;
	private Scene mContact;
	private Scene mCalling;
	private Scene mDirectCall;
	
	IUpdateHandler detect = new IUpdateHandler() {
		@Override
		public void reset() { }
		@Override
		public void onUpdate(float pSecondsElapsed) { }
	};
	
	public test () {
		
	}
	
	/**
	 * Every region is cut from a fixed x offset in its atlas, so images sharing an atlas must fit
	 * between their offsets. The key images start 64 pixels apart, so a wider key image would
	 * overlap its neighbour's region.
	 */
	@Override
	public void onCreateResources() {
		//TEXTURE ATLAS
		//NUMBERS KEYS PART SPRITES
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// 2048x1024 with bilinear filtering so the keypad images stay smooth when scaled by 1.8 to
		// 3 in the scenes.
		this.mBitmapTextureDialer = new BitmapTextureAtlas(this.getTextureManager(), 2048, 1024, TextureOptions.BILINEAR);
		this.padRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "p.png", 0, 0);
		this.oneKeyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "1.png", 65, 0);
		this.twoKeyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "2.png", 129, 0);
		this.threeKeyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "3.png", 193, 0);
		this.fourKeyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "4.png", 257, 0);
		this.fiveKeyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "5.png", 321, 0);
		this.sixKeyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "6.png", 385, 0);
		this.sevenKeyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "7.png", 449, 0);
		this.eightKeyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "8.png", 513, 0);
		this.nineKeyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "9.png", 577, 0);
		this.zeroKeyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "0.png", 641, 0);
		this.mCallNow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "callnow.png", 705, 0);
		this.mContacts = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "contacts.png", 769, 0);
		this.mDialer = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "dialer.png", 833, 0);
		this.mNumbers = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "type.png", 897, 0);
		this.mDora = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "dora.png", 1026, 0);
		this.mBob = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "spongebob.png", 1091, 0);
		this.mNoel = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "noel.png", 1156, 0);
		this.mHangUp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "hangup.png", 1221, 0);
		this.mAndroid = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "android.png", 1286, 0);
		this.mLin = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "lin.png", 1415, 0);
		// Uploads the atlas to the GPU; it must come after every createFromAsset call for this
		// atlas or later regions would not be included.
		this.mBitmapTextureDialer.load();
		
		//BACK PART SPRITES
		this.mBitmapTextureAtlasBack = new BitmapTextureAtlas(this.getTextureManager(), 1024, 780, TextureOptions.BILINEAR);
		this.mBackgroundTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlasBack, this, "mainbackground.png", 0, 0);
		this.mBitmapTextureAtlasBack.load();
		
		//MENU PART SPRITES
		this.mBitmapTextureMenu = new BitmapTextureAtlas(this.getTextureManager(), 1400, 512, TextureOptions.BILINEAR);
		this.mNewGame = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureMenu, this, "newgame.png", 0, 0);
		this.mActiveSound = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureMenu, this, "altavoz.png", 258, 0);
		this.mHowToPlay = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureMenu, this, "howtoplay.png", 320, 0);
		this.mCall = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureMenu, this, "call.png", 450, 0);
		this.mBitmapTextureMenu.load();
		
		
		//TILED TEXTURE REGION (CLOUD ANIMATION)
		this.mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 512, 256, TextureOptions.NEAREST);
		this.mCloud = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas, this, "tiled_cloud.png", 2, 2);
		try {
			// The builder arguments are border spacing, source spacing and padding, leaving one
			// pixel of padding around the packed image. If packing fails, the exception is only
			// logged, load is skipped and mCloud has no texture.
			this.mBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.mBitmapTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		//FONTS
		final ITexture mFontTexture = new BitmapTextureAtlas(this.getTextureManager(), 512, 256, TextureOptions.BILINEAR);
		final ITexture mFontTexture2 = new BitmapTextureAtlas(this.getTextureManager(), 512, 256, TextureOptions.BILINEAR);
		// Font lookups resolve under the same gfx folder as the images.
		FontFactory.setAssetBasePath("gfx/");
		this.mFont = FontFactory.createFromAsset(this.getFontManager(), mFontTexture, this.getAssets(), "dailypla.ttf", FONT_SIZE, true, Color.BLACK);
		this.mFontCalling = FontFactory.createFromAsset(this.getFontManager(), mFontTexture2, this.getAssets(), "dailypla.ttf", FONT_SIZE, true, Color.WHITE);
		this.mFontCalling.load();
		this.mFont.load();
			
		// All four music loads share one try, so an IOException on any file leaves that field and
		// every later one in the block null. setLooping is then never reached.
		try{
			MusicFactory.setAssetBasePath("mfx/");
			this.backgroundMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "soundtrack.ogg");
			this.spongeBobResponse = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "spongebob.ogg");
			this.doraResponse = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "dora.ogg");
			this.santaResponse = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "santa.ogg");
			// spongeBobResponse loops until stopped, which is why sceneCalling stops it when its
			// overlay closes; doraResponse and santaResponse play once and end by themselves.
			this.backgroundMusic.setLooping(true);
			this.spongeBobResponse.setLooping(true);
		} catch (final IOException e ) {
			Debug.e(e);
		}
		
		SoundFactory.setAssetBasePath("mfx/");
		// beep1 to beep3 are played without null checks by the keypad handlers, so the keys rely
		// on this block loading them.
		try {
			this.levelUp = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "levelup.ogg");
			this.beep1 = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "beep.ogg");
			this.beep2 = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "beep2.ogg");
			this.beep3 = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "beep3.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}

	}
	
	
	/**
	 * Only mScene gets content here; mContact, mCalling and mDirectCall start empty and are filled
	 * when their overlay first opens.
	 */
	@Override
	public Scene onCreateScene() 
	{
		//SCENES SETTINGS (BACKGROUND, BUTTONS, FONTS, ...)
		this.mScene = new Scene();
		this.mContact = new Scene();
		this.mCalling = new Scene();
		this.mDirectCall = new Scene();
		this.mScene.setBackground(new Background(0, 0, 0));
		
		// AndEngine fixes a Text's character capacity from its initial string. This placeholder is
		// 22 characters, exactly the length of the longest caption later set by the sNoel handler.
		this.txtCalling = new Text((oneKeyRegion.getWidth()*2.1f), 30, this.mFontCalling, "Calling xxxxxxxxxxxxx ", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		this.txtDora = new Text (150, (3.05f*oneKeyRegion.getHeight()), this.mFontCalling, "Call Dora ", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		this.txtBob = new Text (150, (5.05f*oneKeyRegion.getHeight()), this.mFontCalling, "Call Bob ", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		this.txtSanta = new Text (150, (7.05f*oneKeyRegion.getHeight()), this.mFontCalling, "Call Santa ", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());

		// The long placeholder only reserves character capacity for the dialed string; setText
		// then empties it so the display starts blank.
		this.dialNumbers = new Text(55, (oneKeyRegion.getHeight()*2f), this.mFont, "hhhhhhhhhhhhhhhhhhhhh", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		this.dialNumbers.setText(cadena);
		
		
		// Both header buttons call sceneContacts, so either one opens the contacts overlay and,
		// pressed again, closes it. Returning true consumes the touch so nothing beneath receives
		// it.
		sDialer = new Sprite(50, 0, this.mDialer, this.getVertexBufferObjectManager()) {
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					sceneContacts();
				}
				return true;
			}
		};
			
		sContacts = new Sprite((oneKeyRegion.getWidth()*3.1f), 0, this.mContacts, this.getVertexBufferObjectManager()) {
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					sceneContacts();
				}
				return true;
			}
		};
		
		// Acts as a backspace: it drops the last character of cadena, which after a digit key is
		// the trailing space. The length check keeps substring from being asked for index minus
		// one on an empty string.
		sNumbers = new Sprite(150,(oneKeyRegion.getHeight()*2.05f), this.mNumbers, this.getVertexBufferObjectManager()) {
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if ((pSceneTouchEvent.isActionDown()) && (cadena.length()>0)) {
					cadena = cadena.substring(0, cadena.length()-1);
					dialNumbers.setText(cadena);
				}
		        return true;
			}
		}; 
				
		// Keys are laid out in three columns at x = 50, 3.1 and 5.4 key widths, and rows at 4.05,
		// 6.05, 8.05 and 10.05 key heights. Beeps follow the column: left keys play beep1, middle
		// keys beep2, right keys beep3.
		oneKeySprite = new Sprite(50,(4.05f*oneKeyRegion.getHeight()), oneKeyRegion, this.getVertexBufferObjectManager()) {
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if ((pSceneTouchEvent.isActionDown()) && (cadena.length()<20)) {
					cadena = cadena + "1 ";
					dialNumbers.setText(cadena);
					beep1.play();
				}
		        return true;
			}
		};
		
		twoKeySprite = new Sprite((oneKeyRegion.getWidth()*3.1f),(4.05f*oneKeyRegion.getHeight()), twoKeyRegion, this.getVertexBufferObjectManager()) {
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if ((pSceneTouchEvent.isActionDown()) && (cadena.length()<20)) {
					cadena = cadena + "2 ";
					dialNumbers.setText(cadena);
					beep2.play();
				}
		        return true;
			}
		}; 		
		
		threeKeySprite = new Sprite((oneKeyRegion.getWidth()*5.4f),(4.05f*oneKeyRegion.getHeight()), threeKeyRegion, this.getVertexBufferObjectManager()) {
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if ((pSceneTouchEvent.isActionDown()) && (cadena.length()<20)) {
					cadena = cadena + "3 ";
					dialNumbers.setText(cadena);
					beep3.play();
				}
		        return true;
			}
		};
		
		fourKeySprite = new Sprite(50,(6.05f*oneKeyRegion.getHeight()), fourKeyRegion, this.getVertexBufferObjectManager()) {
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if ((pSceneTouchEvent.isActionDown()) && (cadena.length()<20)) {
					cadena = cadena + "4 ";
					dialNumbers.setText(cadena);
					beep1.play();
				}
		        return true;
			}
		}; 
		
		fiveKeySprite = new Sprite((oneKeyRegion.getWidth()*3.1f),(6.05f*oneKeyRegion.getHeight()), fiveKeyRegion, this.getVertexBufferObjectManager()) {
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if ((pSceneTouchEvent.isActionDown()) && (cadena.length()<20)) {
					cadena = cadena + "5 ";
					dialNumbers.setText(cadena);
					beep2.play();
				}
		        return true;
			}
		}; 		
		
		sixKeySprite = new Sprite((oneKeyRegion.getWidth()*5.4f),(6.05f*oneKeyRegion.getHeight()), sixKeyRegion, this.getVertexBufferObjectManager()) {
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if ((pSceneTouchEvent.isActionDown()) && (cadena.length()<20)) {
					cadena = cadena + "6 ";
					dialNumbers.setText(cadena);
					beep3.play();
				}
		        return true;
			}
		};
		
		sevenKeySprite = new Sprite(50,(8.05f*oneKeyRegion.getHeight()), sevenKeyRegion, this.getVertexBufferObjectManager()) {
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if ((pSceneTouchEvent.isActionDown()) && (cadena.length()<20)) {
					cadena = cadena + "7 ";
					dialNumbers.setText(cadena);
					beep1.play();
				}
		        return true;
			}
		}; 
		
		eightKeySprite = new Sprite((oneKeyRegion.getWidth()*3.1f),(8.05f*oneKeyRegion.getHeight()), eightKeyRegion, this.getVertexBufferObjectManager()) {
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if ((pSceneTouchEvent.isActionDown()) && (cadena.length()<20)) {
					cadena = cadena + "8 ";
					dialNumbers.setText(cadena);
					beep2.play();
				}
		        return true;
			}
		};
		 		
		nineKeySprite = new Sprite((oneKeyRegion.getWidth()*5.4f),(8.05f*oneKeyRegion.getHeight()), nineKeyRegion, this.getVertexBufferObjectManager()) {
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if ((pSceneTouchEvent.isActionDown()) && (cadena.length()<20)) {
					cadena = cadena + "9 ";
					dialNumbers.setText(cadena);
					beep3.play();
				}
		        return true;
			}
		};
		
		 // Zero appends no trailing space, so it adds one character where the other keys add two;
		 // the same under-20 cap applies.
		 zeroKeySprite = new Sprite(50,(10.05f*oneKeyRegion.getHeight()), zeroKeyRegion, this.getVertexBufferObjectManager()) {
				@Override
			    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if ((pSceneTouchEvent.isActionDown()) && (cadena.length()<20)) {
						cadena = cadena + "0";
						dialNumbers.setText(cadena);
						beep1.play();
					}
			        return true;
				}
			}; 
		
		// Sits in the middle column of the bottom row beside zero; a press opens the direct-call
		// overlay.
		call = new Sprite((oneKeyRegion.getWidth()*3.1f),(10.05f*oneKeyRegion.getHeight()), mCallNow, this.getVertexBufferObjectManager()) {
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					directCall();
				}
		        return true;
			}
		};
		
		// A sprite only gets onAreaTouched once it is both attached and registered as a touch area
		// of the scene showing it.
		mScene.attachChild(call);
		mScene.registerTouchArea(call);
		
		
		mScene.attachChild(oneKeySprite);
		mScene.attachChild(twoKeySprite);
		mScene.attachChild(threeKeySprite);
		mScene.attachChild(fourKeySprite);
		mScene.attachChild(fiveKeySprite);
		mScene.attachChild(sixKeySprite);
		mScene.attachChild(sevenKeySprite);
		mScene.attachChild(eightKeySprite);
		mScene.attachChild(nineKeySprite);
		mScene.attachChild(zeroKeySprite);
		mScene.attachChild(sContacts);
		mScene.attachChild(sDialer);
		mScene.attachChild(sNumbers);
		mScene.attachChild(dialNumbers);
		
		
		// Scaling grows each sprite about its centre; the column and row multipliers above were
		// set with these scale factors in play, so changing one may make keys overlap.
		oneKeySprite.setScale((float)1.8); 
		twoKeySprite.setScale((float)1.8); 
		threeKeySprite.setScale((float)1.8); 
		fourKeySprite.setScale((float)1.8);
		fiveKeySprite.setScale((float)1.8);
		sixKeySprite.setScale((float)1.8);
		sevenKeySprite.setScale((float)1.8);
		eightKeySprite.setScale((float)1.8);
		nineKeySprite.setScale((float)1.8);
		zeroKeySprite.setScale((float)1.8);
		call.setScale((float)1.8);
		sContacts.setScale((float)2);
		sDialer.setScale((float)2);
		sNumbers.setScale((float)3);
		
		mScene.registerTouchArea(oneKeySprite); 
		mScene.registerTouchArea(twoKeySprite); 
		mScene.registerTouchArea(threeKeySprite); 
		mScene.registerTouchArea(fourKeySprite);
		mScene.registerTouchArea(fiveKeySprite);
		mScene.registerTouchArea(sixKeySprite);
		mScene.registerTouchArea(sevenKeySprite);
		mScene.registerTouchArea(eightKeySprite);
		mScene.registerTouchArea(nineKeySprite);
		mScene.registerTouchArea(zeroKeySprite);
		mScene.registerTouchArea(sNumbers);
		mScene.registerTouchArea(sContacts);
		mScene.registerTouchArea(sDialer);
		
		return mScene;
	}
	
	

	
	/**
	 * Builds a fresh hang-up sprite and robot sprite on every call. It then either closes the
	 * overlay (when mScene already has a child scene) or opens mDirectCall and starts a randomly
	 * chosen response track.
	 */
	private void directCall() {
		// Pressing hang-up calls finish, ending the whole activity rather than returning to the
		// keypad.
		sHangUp = new Sprite(3.1f*oneKeyRegion.getWidth(), (10.05f*oneKeyRegion.getHeight()), mHangUp, this.getVertexBufferObjectManager()) {
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					finish();
				}
				return true;
			}
		};
		
		// With the 480x720 camera this places the robot at x = 240 - 50 = 190 and y = 360 - 100 =
		// 260.
		sAndroid = new Sprite(cameraWidth/2-50, cameraHeight/2-100, mAndroid, this.getVertexBufferObjectManager());
		
		if (mScene.hasChildScene()) {
			mDirectCall.detachChild(sHangUp);
			mDirectCall.detachChild(this.txtCalling);
			mDirectCall.detachChild(this.sAndroid);
			mDirectCall.back();
		} else {
			// The flags are modal draw, modal update and modal touch. Passing false, true, true
			// keeps the keypad drawn underneath but stops its updates and touches while the
			// overlay is up.
			this.mScene.setChildScene(this.mDirectCall, false, true, true);
			this.txtCalling.setText("Calling....");
	        // nextInt(3) yields 0, 1 or 2, so exactly one response case runs and the default
	        // branch is never taken. The isPlaying checks stop a repeat press from restarting a
	        // track mid-play.
	        int needSprite = new Random().nextInt(3);
	        switch(needSprite) {
        	case 0:
        		if (this.spongeBobResponse.isPlaying()) {}
        		else {
        			this.spongeBobResponse.play();
        		}
        		break;
        	case 1:
        		if (this.doraResponse.isPlaying()) {}
        		else {
        			this.doraResponse.play();
        		}
        		break;
        	case 2:
        		if (this.santaResponse.isPlaying()) {}
        		else {
        			this.santaResponse.play();
        		}
        		break;
        	default:
        		break;
	        }
	        this.mDirectCall.attachChild(sHangUp);
	        this.mDirectCall.attachChild(this.txtCalling);
	        this.mDirectCall.attachChild(this.sAndroid);
	        this.sAndroid.setScale((float)1.5);
	        this.sHangUp.setScale((float)1.8);
		}
		// Runs in both branches, so the new hang-up sprite is always registered on mDirectCall.
		this.mDirectCall.registerTouchArea(sHangUp);
	}
	
	
	/**
	 * whoIs 1, 2 and 3 select sDora, sBob and sNoel together with their matching response track.
	 * It is only reached from those sprites' handlers, after sceneContacts has created them.
	 */
	private void sceneCalling(int whoIs) {
		sHangUp = new Sprite((oneKeyRegion.getWidth()*3.1f),(10.05f*oneKeyRegion.getHeight()), mHangUp, this.getVertexBufferObjectManager()) {
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					finish();
				}
				return true;
			}
		};
		
		// Closing path: the three contact sprites go back to their row on mContact at scale 1.8
		// before mCalling is popped with back.
		if (mContact.hasChildScene()) {
			mCalling.detachChild(sHangUp);
			mCalling.detachChild(this.txtCalling);
			mCalling.detachChild(this.sDora);
			mCalling.detachChild(this.sBob);
			mCalling.detachChild(this.sNoel);
			
			this.mContact.attachChild(this.sDora);
			this.sDora.setScale((float)1.8);
			this.sDora.setPosition(50f, (4.05f*oneKeyRegion.getHeight()));

			this.mContact.attachChild(this.sBob);
			this.sBob.setScale((float)1.8);
			this.sBob.setPosition((oneKeyRegion.getWidth()*3.1f), (4.05f*oneKeyRegion.getHeight()));
			
			this.mContact.attachChild(this.sNoel);
			this.sNoel.setScale((float)1.8);
			this.sNoel.setPosition((oneKeyRegion.getWidth()*5.4f), (4.05f*oneKeyRegion.getHeight()));

			// Only this track loops, so it is the only one that needs an explicit stop; the others
			// have already ended or end on their own.
			if (this.spongeBobResponse.isPlaying()) {this.spongeBobResponse.stop();}
			this.mCalling.back();
	    } else {
	    	// An AndEngine entity may have only one parent, so the three contacts are detached
	    	// from mContact before one of them is attached to mCalling.
	    	this.mContact.setChildScene(this.mCalling, false, true, true);
			this.mContact.detachChild(this.sDora);
			this.mContact.detachChild(this.sBob);
			this.mContact.detachChild(this.sNoel);
			
			switch(whoIs) {
	        	case 1:
	        		this.mCalling.attachChild(this.sDora);
	        		this.sDora.setScale((float)3);
	    			// Enlarged to scale 3 and placed at x = 240 - 50 = 190, y = 360, the middle of
	    			// the 480x720 camera.
	    			this.sDora.setPosition(cameraWidth/2-50, cameraHeight/2);
	        		if (this.doraResponse.isPlaying()) {}
	        		else {
	        			this.doraResponse.play();
	        		}
	        		break;
	        	case 2:
	        		this.mCalling.attachChild(this.sBob);
	        		this.sBob.setScale((float)3);
	    			this.sBob.setPosition(cameraWidth/2-50, cameraHeight/2);
	        		if (this.spongeBobResponse.isPlaying()) {}
	        		else {
	        			this.spongeBobResponse.play();
	        		}
	        		break;
	        	case 3:
	        		this.mCalling.attachChild(this.sNoel);
	        		this.sNoel.setScale((float)3);
	    			this.sNoel.setPosition(cameraWidth/2-50, cameraHeight/2);
	        		if (this.santaResponse.isPlaying()) {}
	        		else {
	        			this.santaResponse.play();
	        		}
	        		break;
				default:
					break;
	        }
	        this.mCalling.attachChild(sHangUp);
	        this.mCalling.attachChild(this.txtCalling);
	        // Registered only on opening, so each new hang-up sprite is registered once.
	        this.mCalling.registerTouchArea(sHangUp);
	        this.sHangUp.setScale((float)1.8);
	    }
	}
		
	
	/**
	 * Builds fresh contact sprites on every call; each handler sets the caption on txtCalling and
	 * then opens the calling overlay for its index. The method then toggles mContact on or off
	 * over mScene.
	 */
	private void sceneContacts() {		
		this.sDora = new Sprite(50, (3.05f*oneKeyRegion.getHeight()), this.mDora, this.getVertexBufferObjectManager()) {
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					txtCalling.setText("Calling Dora...");
					sceneCalling(1);
				}
				return true;
			}
		};
		
		this.sBob = new Sprite(50, (5.15f*oneKeyRegion.getHeight()), this.mBob, this.getVertexBufferObjectManager()) {
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					txtCalling.setText("Calling SpongeBob...");
					sceneCalling(2);
				}
				return true;
			}
		};
		
		this.sNoel = new Sprite(50, (7.15f*oneKeyRegion.getHeight()), this.mNoel, this.getVertexBufferObjectManager()) {
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					txtCalling.setText("Calling Santa Claus...");
					sceneCalling(3);
				}
				return true;
		    }
		};
		
		// Closing path: the header buttons move back to mScene. detachChildren and clearTouchAreas
		// then empty mContact fully, so the next opening starts from nothing and no stale contact
		// sprite can still be touched.
		if (this.mScene.hasChildScene()) {
			this.mContact.detachChild(this.sDialer);
			this.mContact.detachChild(this.sContacts);
			this.mScene.attachChild(this.sDialer);
			this.mScene.attachChild(this.sContacts);
			this.mContact.detachChild(this.txtDora);
			this.mContact.detachChild(this.txtBob);
			this.mContact.detachChild(this.txtSanta);
			this.mContact.detachChildren();
			this.mContact.clearTouchAreas();
			this.mContact.back();
	    } else {
	    	// Opening path: mContact blocks touches to mScene, so the header buttons are moved
	    	// onto mContact; this keeps a second press able to close it. They must leave mScene
	    	// first because an entity can have only one parent.
	    	this.mScene.setChildScene(this.mContact, false, true, true);
			this.mScene.detachChild(this.sDialer);
			this.mScene.detachChild(this.sContacts);
			this.mContact.attachChild(this.sDialer);
			this.mContact.attachChild(this.sContacts);
			this.mContact.attachChild(this.sDora);
			this.mContact.attachChild(this.sBob);
			this.mContact.attachChild(this.sNoel);
			this.mContact.attachChild(this.txtDora);
			this.mContact.attachChild(this.txtBob);
			this.mContact.attachChild(this.txtSanta);
	        this.sDora.setScale((float)1.8);
	        this.sBob.setScale((float)1.8);
	        this.sNoel.setScale((float)1.8);
	        // Without registering the header buttons here, the modal overlay would leave no way to
	        // close it.
	        this.mContact.registerTouchArea(sDialer);
	        this.mContact.registerTouchArea(sContacts);
	        this.mContact.registerTouchArea(sDora);
	        this.mContact.registerTouchArea(sBob);
	        this.mContact.registerTouchArea(sNoel);
		} 
	}
	
//ANIMATION CLOUD	
	private void addCloud () {
		
		// y is drawn from the top half of the screen: maxY = 720 / 2 - 30 = 330, so nextInt(330)
		// gives 0 to 329. cameraHeight must exceed 60 or nextInt throws on a range that is not
		// positive.
		Random rand = new Random();
		int x = 1;
		int minY = 0;
		int maxY = cameraHeight/2-30;
		int rangeY = maxY-minY;
		int y = rand.nextInt(rangeY) + minY;
		// deepCopy gives each cloud its own tiled region, so several clouds can sit on different
		// animation frames at once.
		AnimatedSprite cloud = new AnimatedSprite(x, y, mCloud.deepCopy(), this.getVertexBufferObjectManager());
		// Each of the four frames shows for 1000 milliseconds.
		cloud.animate(1000);
		this.mScene.attachChild(cloud);
		
		int minDuration = 20;
		int maxDuration = 30;
		int rangeDuration = maxDuration - minDuration;
		// nextInt(10) + 20 gives a crossing time from 20 to 29 seconds, since the upper bound of
		// nextInt is exclusive.
		int actualDuration = rand.nextInt(rangeDuration) + minDuration;
		// The move ends at cameraWidth + 2 = 482, just past the right edge, starting from the
		// cloud's spawn x of 1.
		final MoveXModifier mod = new MoveXModifier(actualDuration, cloud.getX(), cameraWidth+2);
		cloud.registerEntityModifier(mod.deepCopy());
		
	}
	
	/**
	 *  Registers a repeating timer on the engine; its callback does nothing.
	 */
	private void createSpriteSpawnTimeHandler () {
		// The true flag makes the timer reset itself, so the callback fires every 6.5 seconds for
		// as long as the engine runs.
		final float mEffectSpawnDelay = 6.5f;
		final TimerHandler spriteTimerHandler = new TimerHandler(mEffectSpawnDelay, true, new ITimerCallback() {
		@Override
		public void onTimePassed(final TimerHandler pTimerHandler) {
		}
		});		
		getEngine().registerUpdateHandler(spriteTimerHandler);
	}
}
