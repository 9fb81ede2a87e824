// Stand-in for AndEngine GLES2 (org.andengine): what the activity asks of the engine; only the audio options are asked for.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	public static class AudioOptions {
		public AudioOptions setNeedsMusic(boolean pNeedsMusic) { return this; }
		public AudioOptions setNeedsSound(boolean pNeedsSound) { return this; }
	}

	private final AudioOptions mAudioOptions = new AudioOptions();

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, RatioResolutionPolicy pResolutionPolicy,
			Camera pCamera) {
	}

	public AudioOptions getAudioOptions() { return this.mAudioOptions; }
}
