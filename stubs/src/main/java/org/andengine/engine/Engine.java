// Stand-in for AndEngine GLES2 (org.andengine): steps the scene on the main Looper (~16 ms) while running, and hands it the touches.
package org.andengine.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
	private static final long STEP_MS = 16;

	private final Queue<Runnable> mUpdateThreadRunnables = new ConcurrentLinkedQueue<>();
	private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<>();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private volatile Scene mScene;
	private Vibrator mVibrator;
	private boolean mRunning;
	private long mLastStepMs;

	private final Runnable mStep = new Runnable() {
		@Override
		public void run() {
			if (!Engine.this.mRunning) {
				return;
			}
			// Unlike AndEngine, which steps on its own update thread, each step here and every
			// runOnUpdateThread runnable runs on the main looper.
			Engine.this.mHandler.postDelayed(this, STEP_MS);
			long now = SystemClock.uptimeMillis();
			float seconds = (now - Engine.this.mLastStepMs) / 1000f;
			Engine.this.mLastStepMs = now;
			Engine.this.onUpdate(seconds);
		}
	};

	/**
	 * The options are ignored here; the real engine takes its camera and other settings from them.
	 */
	public Engine(EngineOptions pEngineOptions) {
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastStepMs = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mStep, STEP_MS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mStep);
	}

	/** One step: the runOnUpdateThread queue, the engine's update handlers, then the scene. */
	public void onUpdate(float pSecondsElapsed) {
		Runnable runnable;
		while ((runnable = this.mUpdateThreadRunnables.poll()) != null) {
			runnable.run();
		}
		for (IUpdateHandler handler : this.mUpdateHandlers) {
			handler.onUpdate(pSecondsElapsed);
		}
		Scene scene = this.mScene;
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
	}

	/** Runs at the next step; any thread may call it. */
	public void runOnUpdateThread(Runnable pRunnable) { this.mUpdateThreadRunnables.add(pRunnable); }
	public void registerUpdateHandler(IUpdateHandler pHandler) { this.mUpdateHandlers.add(pHandler); }
	public boolean unregisterUpdateHandler(IUpdateHandler pHandler) { return this.mUpdateHandlers.remove(pHandler); }

	public void setScene(Scene pScene) { this.mScene = pScene; }
	public MusicManager getMusicManager() { return this.mMusicManager; }
	public SoundManager getSoundManager() { return this.mSoundManager; }
	public TextureManager getTextureManager() { return this.mTextureManager; }
	public FontManager getFontManager() { return this.mFontManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return this.mVertexBufferObjectManager; }

	public boolean enableVibrator(Context pContext) {
		this.mVibrator = (Vibrator) pContext.getSystemService(Context.VIBRATOR_SERVICE);
		return this.mVibrator != null;
	}

	@SuppressWarnings("deprecation")
	public void vibrate(long pMilliseconds) {
		// Without enableVibrator this does nothing, where the real engine throws an
		// IllegalStateException.
		if (this.mVibrator != null) {
			this.mVibrator.vibrate(pMilliseconds);
		}
	}

	/** The view's x and y are taken as camera coordinates; the scene gets the touch at once. */
	@Override
	public boolean onTouch(View pView, MotionEvent pMotionEvent) {
		Scene scene = this.mScene;
		if (scene != null) {
			scene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(), pMotionEvent.getX(), pMotionEvent.getY()));
		}
		return true;
	}
}
