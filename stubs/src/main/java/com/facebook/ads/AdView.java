// Stand-in for the Facebook Audience Network SDK: a banner view that shows nothing and answers "no fill".
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class AdView extends View implements Ad {
	private final String placementId;
	private AdListener listener;

	public AdView(Context context, String placementId, AdSize size) {
		super(context);
		this.placementId = placementId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		Log.i("FacebookAds", "loadAd banner " + placementId);
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null)
				listener.onError(this, AdError.NO_FILL);
		});
	}

	public void destroy() {
		Log.i("FacebookAds", "destroy banner " + placementId);
		listener = null;
	}
}
