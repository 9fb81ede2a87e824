/*
 * An AndEngine activity that shows a farm background with nine animal sprites, each playing its
 * own sound when touched. The engine calls onCreateEngineOptions, then onCreateResources, then
 * onCreateScene, and each step relies on the one before. The first sets a 720x480 landscape camera
 * with sound and music enabled. The second loads textures, fonts, music and sounds into fields.
 * The scene's touch handlers then play those sounds. addCloud spawns an animated cloud that drifts
 * right across the upper half of the screen, and createSpriteSpawnTimeHandler registers a
 * repeating 6.5-second engine timer whose callback body is empty.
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
import org.andengine.entity.scene.background.SpriteBackground;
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

public class animals extends SimpleBaseGameActivity{
	
	//Activity that plays an animal's sound when the animal is touched

	/*//------------------------
	//------------------------
	//Declarations
	//------------------------
	//------------------------*/
	
	private static final int CAMERA_WIDTH = 800;
	/**
	 * Height of the camera and of the resolution policy in onCreateEngineOptions; the width there
	 * is set directly instead.
	 */
	private static final int CAMERA_HEIGHT = 480;
	
	/**
	 * Point size shared by the black and the white font, which both come from the same font file.
	 */
	private static final int FONT_SIZE = 28;
	private Camera camera;
	
	private Scene mScene;
	private Scene mContact;
	private Scene mCalling;
	private Scene mDirectCall;
	private Sprite howToPlay;
	private Sprite menuNewGame;
	private Sprite call;
	private Sprite sDora;
	private Sprite sCallNow;
	private Sprite sHangUp;
	private Sprite sNumbers;
	private Sprite sAndroid;
	private Sprite sBob;
	private Sprite sNoel;
	private Sprite sDialer;
	private Sprite sContacts;
	private Sound levelUp;
	private Music backgroundMusic;
	private Music doraResponse;
	private Music spongeBobResponse;
	private Music santaResponse;
	
	private Sprite horseSprite;
	private Sprite donkeySprite;
	private Sprite pigSprite;
	private Sprite sheepSprite;
	private Sprite catSprite;
	private Sprite dogSprite;
	private Sprite chickSprite;
	private Sprite roosterSprite;
	private Sprite cowSprite;
	private Sprite duckSprite;
	
	private Text newGame;
	private Text help;
	private Text about;
	private Text dialNumbers;
	private Text txtCalling;
	/**
	 * Assigned in onCreateEngineOptions and read by addCloud to limit the cloud's spawn height and
	 * its end x, so addCloud needs engine options to have run first.
	 */
	int cameraHeight;
	int cameraWidth;
	
	private ITextureRegion mActiveSound;
	private ITextureRegion mHowToPlay;
	private ITextureRegion mNewGame;
	private ITextureRegion mCall;
	private ITextureRegion mCallNow;
	private ITextureRegion mHangUp;
	private ITextureRegion mBackgroundTexture;
	private ITextureRegion mNumbers;
	private ITextureRegion mBob;
	private ITextureRegion mAndroid;
	private ITextureRegion mNoel;  
	private ITextureRegion mDialer;
	private ITextureRegion mContacts;
	private ITextureRegion mDora;
	
	private ITextureRegion horseTexture;
	private ITextureRegion donkeyTexture;
	private ITextureRegion pigTexture;
	private ITextureRegion sheepTexture;
	private ITextureRegion catTexture;
	private ITextureRegion dogTexture;
	private ITextureRegion chickTexture;
	private ITextureRegion roosterTexture;
	private ITextureRegion cowTexture;
	private ITextureRegion duckTexture;
	private ITextureRegion placeholderTexture;
	private TiledTextureRegion mCloud;
	private AnimatedSprite cloud;
	
	private BuildableBitmapTextureAtlas mBitmapTextureAtlas;
	private BitmapTextureAtlas mBitmapTextureAtlasBack;
	private BitmapTextureAtlas mBitmapTextureMenu;
	private BitmapTextureAtlas mBitmapTextureDialer;
	private Font mFont;
	private Font mFontCalling;
	private Sprite placeholderSprite;
	
	
	private int Attached = 0;
	private DataBase db;
	private String cadena = "";
	
	/**
	 * Assigned in onCreateResources. If one load throws, the IOException is logged and that sound
	 * and every later one in the same try block stay null.
	 */
	public Sound perro;
	public Sound gato;
	public Sound pato;
	public Sound oveja;
	public Sound pollito;
	public Sound cerdo;
	public Sound caballo;
	public Sound gallo;
	public Sound burro;
	
	/*//------------------------
	//------------------------
	//Methods
	//------------------------
	//------------------------*/

	@Override
	//Configuring camera
	
	public EngineOptions onCreateEngineOptions() {
		// The resolution policy keeps this 720:480 (3:2) ratio and letterboxes screens of any
		// other shape.
		cameraWidth = 720;
		cameraHeight = CAMERA_HEIGHT;
		this.camera = new Camera(0, 0, cameraWidth, cameraHeight);
		// The first argument requests fullscreen, and the orientation stays landscape whichever
		// way the device is turned.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(cameraWidth, cameraHeight), this.camera);		
		// The engine's music and sound managers used in onCreateResources are only available when
		// these flags are set.
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);

		return engineOptions;
	}

	@Override
	
//Initializing graphics, font and sound resources
	
	public void onCreateResources() {
		// The factory adds this prefix to every asset name below, so "vaca.png" is read from
		// gfx/vaca.png.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Each region's top-left corner sits at the given pixel on row y=0: mostly 128 apart (0,
		// 129, 257 ... 897), then 1091 and 1221. Each image must fit before the next offset and
		// inside the 2048x1024 atlas, or regions overlap or fall outside it.
		mBitmapTextureDialer = new BitmapTextureAtlas(this.getTextureManager(),2048, 1024, TextureOptions.BILINEAR);
		cowTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "vaca.png",0,0);
		horseTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "caballo.png",129,0);
		donkeyTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "burro.png",257,0);
		pigTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "cerdo.png",385,0);
		sheepTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "oveja.png",513,0);
		catTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "gato.png",641,0);
		dogTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "perro.png",769,0);
		chickTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "pollito3.png",897,0);
		roosterTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "gallo.png",1091,0);
		duckTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureDialer, this, "pato.png",1221,0);
		
		
		// Uploads the atlas to the GPU; all regions on it must be created before this call.
		mBitmapTextureDialer.load();
		
		// The background gets its own 1024x780 atlas, with the image at the origin.
		mBitmapTextureAtlasBack = new BitmapTextureAtlas(this.getTextureManager(),1024,780, TextureOptions.BILINEAR);
		mBackgroundTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlasBack, this, "backgroundAnimals.png",0,0);
		mBitmapTextureAtlasBack.load();
		// Menu images sit on row 0 at x offsets 0, 258, 320 and 450 of a 1400x512 atlas.
		mBitmapTextureMenu = new BitmapTextureAtlas(this.getTextureManager(),1400,512, TextureOptions.BILINEAR);
		mNewGame = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureMenu, this, "newgame.png",0,0);
		mActiveSound = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureMenu, this, "altavoz.png",258,0);
		mHowToPlay = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureMenu, this, "howtoplay.png",320,0);
		mCall = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureMenu, this, "call.png",450,0);
		mBitmapTextureMenu.load();
		// A buildable atlas places its regions itself. The cloud image is cut into a 2x2 grid,
		// which gives four animation frames.
		mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 512, 256, TextureOptions.NEAREST);
		this.mCloud = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas, this, "tiled_cloud.png", 2, 2);
		try {
			  // The builder arguments are border spacing 0, spacing between sources 0 and padding
			  // 1. Build must come before load. If building throws, the error is logged and load
			  // is skipped, so the cloud texture is never uploaded.
			  this.mBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));

			  this.mBitmapTextureAtlas.load();
			  } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			   Debug.e(e);
			}
		// Each Font needs its own texture, so the black and the white font get separate 512x256
		// atlases.
		final ITexture mFontTexture = new BitmapTextureAtlas(this.getTextureManager(), 512, 256, TextureOptions.BILINEAR);
		final ITexture mFontTexture2 = new BitmapTextureAtlas(this.getTextureManager(), 512, 256, TextureOptions.BILINEAR);
		FontFactory.setAssetBasePath("gfx/");
		this.mFont = FontFactory.createFromAsset(this.getFontManager(), mFontTexture, this.getAssets(),"dailypla.ttf",FONT_SIZE ,true, Color.BLACK);
		this.mFontCalling = FontFactory.createFromAsset(this.getFontManager(), mFontTexture2, this.getAssets(),"dailypla.ttf",FONT_SIZE,true, Color.WHITE);
		// Both fonts must be loaded before any Text that uses them is drawn.
		this.mFontCalling.load();
		this.mFont.load();
		MusicFactory.setAssetBasePath("mfx/");
		try
		{
			// Music streams longer tracks. If one asset fails, the tracks after it in this block
			// stay null, and so does the looping setup.
			this.backgroundMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "soundtrack.ogg");
			this.spongeBobResponse = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "spongebob.ogg");
			this.doraResponse= MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "dora.ogg");
			this.santaResponse = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "santa.ogg");
			// These two tracks restart at the end instead of stopping.
			this.backgroundMusic.setLooping(true);
			this.spongeBobResponse.setLooping(true);
		}
		catch(IOException e)
		{
			Debug.e(e);
		}
		SoundFactory.setAssetBasePath("mfx/");
		try
		{
			// Sound is for short effects. The block loads one per animal sprite plus levelUp.
			this.levelUp = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "levelup.ogg");
			this.perro = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "perro.ogg");
			this.gato = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "gato.ogg");
			this.pato = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "pato.ogg");
			this.oveja = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "oveja.ogg");
			this.pollito = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "pollito.ogg");
			this.cerdo = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "cerdo.ogg");
			this.caballo = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "caballo.ogg");
			this.gallo = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "gallo.ogg");
			this.burro = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "burro.ogg");
		}
		catch (IOException e)
		{
			Debug.e(e);
		}
	}

	/**
	 * Both reset and onUpdate have empty bodies, so this handler has no effect per frame.
	 */
	IUpdateHandler detect = new IUpdateHandler() {
		


		@Override
		public void reset() {}

		@Override
		public void onUpdate(float pSecondsElapsed) {}
	};

	@Override
	public Scene onCreateScene() {
		 // Four scenes are created, but only mScene gets children and is returned as the active
		 // scene.
		 mScene = new Scene();
		 mContact = new Scene();
		 mCalling = new Scene();
		 mDirectCall = new Scene();
		// The background sprite is drawn from (0,0) behind every child of the scene.
		mScene.setBackground(new SpriteBackground(new Sprite(0, 0, mBackgroundTexture,getVertexBufferObjectManager())));
		// Positions are multiples of the horse image size, so the layout shifts if that image
		// changes. A Text's character capacity is fixed by the length of its first string, so this
		// placeholder reserves room for 21 characters.
		txtCalling = new Text(horseTexture.getWidth()*2.1f, 30 ,this.mFontCalling, "Calling xxxxxxxxxxxx ",new TextOptions(HorizontalAlign.CENTER),this.getVertexBufferObjectManager());
		// The 14-character placeholder reserves capacity for 14 glyphs. setText then replaces it
		// with the empty cadena, and any later text longer than 14 characters would exceed that
		// buffer.
		dialNumbers = new Text(55, horseTexture.getHeight()*2, this.mFont, "hhhhhhhhhhhhhh" ,new TextOptions(HorizontalAlign.CENTER),this.getVertexBufferObjectManager());
		dialNumbers.setText(cadena);
		
		//CABALLO
		horseSprite = new Sprite(1.5f*horseTexture.getWidth(), 1.80f*horseTexture.getHeight(), horseTexture, this.getVertexBufferObjectManager()) {
		      // The scene calls this only for registered touch areas, with the event and the touch
		      // point in the sprite's local coordinates.
		      public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
		        final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		    	  
		        // Only the press plays the sound, so holding or dragging a finger does not repeat
		        // it.
		        if (pSceneTouchEvent.isActionDown()) {
		        	caballo.play();
		        }
		        // Returning true for every action, including move and up, marks the event handled,
		        // so the scene stops offering it to other touch areas.
		        return true;
		      }
		   
		    };
		    
		    
		//BURRO
		donkeySprite = new Sprite(3.10f*horseTexture.getWidth(), 1.05f*horseTexture.getHeight(), donkeyTexture, this.getVertexBufferObjectManager()) {
		      // Same handler as the horse's, playing the donkey sound.
		      public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
		        final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		    	  
		        // As for the horse, only the press triggers the sound.
		        if (pSceneTouchEvent.isActionDown()) {
		        	burro.play();
		         }
		        return true;
		      }
		    };
			
			
		//CERDO
		pigSprite = new Sprite(4.4f*horseTexture.getWidth(), 1.65f*horseTexture.getHeight(), pigTexture, this.getVertexBufferObjectManager()) {
		      public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
		        final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		    	  
		        if (pSceneTouchEvent.isActionDown()) {
		        	cerdo.play();
		         }
		        return true;
		      }
		    };
			
		//OVEJA
		sheepSprite = new Sprite(50, 3*horseTexture.getHeight(), sheepTexture, this.getVertexBufferObjectManager()) {
		      // The sheep is placed at a fixed x of 50 px, and its y is three horse-heights.
		      public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
		        final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		    	  
		        // As for the horse, only the press triggers the sound.
		        if (pSceneTouchEvent.isActionDown()) {
		        	oveja.play();
		         }
		        return true;
		      }
		    };
		
		//CAT
		catSprite = new Sprite(2.0f*horseTexture.getWidth(), 2.8f*horseTexture.getHeight(), catTexture, this.getVertexBufferObjectManager()) {
		      // Same press-only handler, playing the cat sound.
		      public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
		        final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		    	  
		        if (pSceneTouchEvent.isActionDown()) {
		        	gato.play();
		         }
		        return true;
		      }
		    };
			
			
		//DOG
		dogSprite = new Sprite(3.4f*horseTexture.getWidth(), 2.50f*horseTexture.getHeight(), dogTexture, this.getVertexBufferObjectManager()) {
		      // Same press-only handler, playing the dog sound.
		      public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
		        final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		    	  
		        if (pSceneTouchEvent.isActionDown()) {
		        	perro.play();
		         }
		        return true;
		      }
		    };


			
		//POLLITO
		chickSprite = new Sprite(20, 2.05f*horseTexture.getHeight(), chickTexture, this.getVertexBufferObjectManager()) {
		      // The chick sits at a fixed x of 20 px, at the same height as the rooster (2.05
		      // horse-heights).
		      public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
		        final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		    	  
		        if (pSceneTouchEvent.isActionDown()) {
		        	pollito.play();
		         }
		        return true;
		      }
		    };

		//GALLO
		roosterSprite = new Sprite(2.5f*horseTexture.getWidth(), 2.05f*horseTexture.getHeight(), roosterTexture, this.getVertexBufferObjectManager()) {
		      // Same press-only handler, playing the rooster sound.
		      public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
		        final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		    	  
		        if (pSceneTouchEvent.isActionDown()) {
		        	gallo.play();
		         }
		        return true;
		      }
		    };
			
			
		//DUCK
		duckSprite = new Sprite(4.5f*horseTexture.getWidth(), 2.65f*horseTexture.getHeight(), duckTexture, this.getVertexBufferObjectManager()) {
		      // Same press-only handler, playing the duck sound.
		      public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
		        final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		    	  
		        if (pSceneTouchEvent.isActionDown()) {
		        	pato.play();
		         }
		        return true;
		      }
		    };

		
		// Children are drawn in the order they are attached, so the duck appears over any animal
		// it overlaps and the horse under all of them.
		mScene.attachChild(horseSprite);
		mScene.attachChild(donkeySprite);
		mScene.attachChild(pigSprite);
		mScene.attachChild(sheepSprite);
		mScene.attachChild(catSprite);
		mScene.attachChild(dogSprite);
		mScene.attachChild(chickSprite);
		mScene.attachChild(roosterSprite);
		mScene.attachChild(duckSprite);
		// The horse is drawn 1.4 times its texture size. The hit test uses the transformed sprite,
		// so the touchable area grows with it.
		horseSprite.setScale(1.4f);
		// Attaching a sprite only draws it; touches reach onAreaTouched only after it is
		// registered here.
		mScene.registerTouchArea(horseSprite);
		mScene.registerTouchArea(donkeySprite);
		mScene.registerTouchArea(pigSprite);
		mScene.registerTouchArea(sheepSprite);
		mScene.registerTouchArea(catSprite);
		mScene.registerTouchArea(dogSprite);
		mScene.registerTouchArea(chickSprite);
		mScene.registerTouchArea(roosterSprite);
		mScene.registerTouchArea(duckSprite);
		return mScene;

	}

	/**
	 * With cameraHeight 480, maxY is 210 and y falls in 0..209, so clouds stay in the upper part
	 * of the screen. nextInt throws IllegalArgumentException if rangeY is 0 or less, which happens
	 * when cameraHeight is 61 or smaller.
	 */
	private void addCloud(){
		Random rand = new Random();
		int x = 1;
		int minY = 0;
		int maxY = cameraHeight/2 - 30;
		int rangeY = maxY - minY;
		int y = rand.nextInt(rangeY) + minY;

		// Each cloud gets its own copy of the shared tiled region.
		AnimatedSprite cloud = new AnimatedSprite(x, y, this.mCloud.deepCopy(), this.getVertexBufferObjectManager());

		// Each of the four frames shows for 1000 ms, and the animation loops.
		cloud.animate(1000);

		this.mScene.attachChild(cloud);

		/* Calculate the duration a cloud should be visible on screen (from its start-position to outside the screen. */
		int minDuration = 20;
		int maxDuration = 30;
		int rangeDuration = maxDuration - minDuration;
		// nextInt(10) + 20 gives a whole number of seconds from 20 to 29.
		int actualDuration = rand.nextInt(rangeDuration) + minDuration;


		// The cloud moves from x=1 to cameraWidth + 2 = 722, just past the right edge. For
		// example, 721 px over 20 s is about 36 px per second.
		MoveXModifier mod = new MoveXModifier(actualDuration, cloud.getX(), cameraWidth + 2);
		// A copy of the modifier is registered, so the cloud runs its own instance of it.
		cloud.registerEntityModifier(mod.deepCopy());

	}


	private void createSpriteSpawnTimeHandler() 
	{
		// The delay is in seconds.
		float mEffectSpawnDelay = 6.5f;

		// The true flag makes the timer reset and fire again every 6.5 seconds instead of once.
		TimerHandler spriteTimerHandler = new TimerHandler(mEffectSpawnDelay, true, new ITimerCallback() 
		{
			public void onTimePassed(TimerHandler pTimerHandler) 
			{




			}

		});

		// Because it is registered on the engine and not on a scene, the timer runs whichever
		// scene is showing.
		getEngine().registerUpdateHandler(spriteTimerHandler);
	}



}
