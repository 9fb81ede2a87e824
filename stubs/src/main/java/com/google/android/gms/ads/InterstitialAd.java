// Stand-in for Google Mobile Ads: an interstitial whose every load answers "no fill" (error code 3).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
	private static final int ERROR_CODE_NO_FILL = 3;

	private String adUnitId;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		Log.i("GoogleAds", "loadAd interstitial " + adUnitId);
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null)
				listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
		});
	}

	/**
	 * Always false here; the real SDK answers true once a load succeeded.
	 */
	public boolean isLoaded() {
		return false;
	}

	public void show() {
		Log.i("GoogleAds", "show interstitial " + adUnitId);
	}
}
