// Stand-in for the MoPub SDK: an interstitial whose every load answers "no fill".
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MoPubInterstitial {
	public interface InterstitialAdListener {
		void onInterstitialLoaded(MoPubInterstitial interstitial);
		void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);
		void onInterstitialShown(MoPubInterstitial interstitial);
		void onInterstitialClicked(MoPubInterstitial interstitial);
		void onInterstitialDismissed(MoPubInterstitial interstitial);
	}

	private final String adUnitId;
	private InterstitialAdListener listener;
	private String keywords = "";

	public MoPubInterstitial(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getKeywords() {
		return keywords;
	}

	public void load() {
		Log.i("MoPub", "load " + keywords + " " + adUnitId);
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null)
				listener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL);
		});
	}

	/**
	 * Only logs here; the real SDK shows a loaded interstitial full-screen.
	 */
	public void show() {
		Log.i("MoPub", "show " + keywords);
	}

	public void destroy() {
		listener = null;
	}
}
