// Stand-in for AndEngine GLES2 (org.andengine): a sound that keeps its volume; each play is logged (tag "AndEngine").
package org.andengine.audio.sound;

import android.util.Log;

public class Sound {
	private final String mAssetPath;
	private float mVolume = 1;

	public Sound(String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	/** Logs "play <path>", with " volume <v>" added when the volume is not 1. */
	public void play() {
		Log.i("AndEngine", "play " + this.mAssetPath + (this.mVolume == 1 ? "" : " volume " + this.mVolume));
	}

	public void setVolume(float pVolume) { this.mVolume = pVolume; }
}
