// Stand-in for the Facebook Audience Network SDK: an interstitial whose every load answers "no fill".
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
	private final String placementId;
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		Log.i("FacebookAds", "loadAd interstitial " + placementId);
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null)
				listener.onError(this, AdError.NO_FILL);
		});
	}

	/**
	 * Only logs here; the real SDK shows a loaded ad full-screen.
	 */
	public void show() {
		Log.i("FacebookAds", "show interstitial " + placementId);
	}
}
