// Stand-in for AndEngine GLES2 (org.andengine): music that keeps whether it plays; each play is logged (tag "AndEngine").
package org.andengine.audio.music;

import android.util.Log;

public class Music {
	private final String mAssetPath;
	private volatile boolean mPlaying;
	private float mVolume = 1;

	public Music(String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	/** Logs "play <path>", with " volume <v>" added when the volume is not 1. */
	public void play() {
		this.mPlaying = true;
		Log.i("AndEngine", "play " + this.mAssetPath + (this.mVolume == 1 ? "" : " volume " + this.mVolume));
	}

	public void pause() { this.mPlaying = false; }
	public void stop() { this.mPlaying = false; }
	public boolean isPlaying() { return this.mPlaying; }
	public void setLooping(boolean pLooping) { }
	public void setVolume(float pVolume) { this.mVolume = pVolume; }
}
