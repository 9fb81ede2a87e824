// Stand-in for the MoPub SDK: a banner view that never shows an ad.
package com.mopub.mobileads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class MoPubView extends View {
	private String adUnitId;

	public MoPubView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd() {
		Log.i("MoPub", "loadAd banner " + adUnitId);
	}

	public void destroy() {
		Log.i("MoPub", "destroy banner " + adUnitId);
	}
}
