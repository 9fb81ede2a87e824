// Stand-in for the Vungle SDK: every playAd answers "ad unavailable".
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class VunglePub {
	private static final VunglePub INSTANCE = new VunglePub();

	private EventListener[] listeners = new EventListener[0];

	private VunglePub() {
	}

	public static VunglePub getInstance() {
		return INSTANCE;
	}

	/**
	 * Only logs here; the real SDK starts preparing ads for the app id.
	 */
	public void init(Context context, String appId) {
		Log.i("Vungle", "init " + appId);
	}

	public void setEventListeners(EventListener... listeners) {
		this.listeners = listeners.clone();
	}

	public void playAd() {
		Log.i("Vungle", "playAd");
		final EventListener[] targets = listeners;
		new Handler(Looper.getMainLooper()).post(() -> {
			for (EventListener l : targets)
				l.onAdUnavailable("No ad available");
		});
	}
}
