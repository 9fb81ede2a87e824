// Stand-in for ironSource MobileCore: interstitials that never fill; slider and stickee show nothing.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class MobileCore {
	public enum LOG_TYPE {
		PRODUCTION
	}

	public enum AD_UNITS {
		ALL_UNITS, STICKEEZ
	}

	public enum EStickeezPosition {
		TOP_RIGHT, MIDDLE_RIGHT
	}

	public static final class Slider {
		private Slider() {
		}

		public void openSliderMenu(boolean animate) {
			Log.i("MobileCore", "openSliderMenu");
		}
	}

	private static final Slider SLIDER = new Slider();

	private MobileCore() {
	}

	/**
	 * No ad is ever shown, unlike the ironSource SDK: the callback always gets
	 * INTERSTITIAL_NOT_READY, posted to the main thread.
	 */
	public static void showInterstitial(Activity activity, CallbackResponse callback) {
		Log.i("MobileCore", "showInterstitial");
		if (callback != null)
			new Handler(Looper.getMainLooper()).post(() -> callback.onConfirmation(CallbackResponse.TYPE.INTERSTITIAL_NOT_READY));
	}

	public static Slider getSlider() {
		return SLIDER;
	}

	public static void setStickeezPosition(EStickeezPosition position) {
	}

	public static void showStickee(Activity activity) {
		Log.i("MobileCore", "showStickee");
	}
}
