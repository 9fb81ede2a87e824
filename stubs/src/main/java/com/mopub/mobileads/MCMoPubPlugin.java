// Stand-in for the MoPub SDK's MobileCore plugin: init only logs.
package com.mopub.mobileads;

import android.app.Activity;
import android.util.Log;
import com.ironsource.mobilcore.MobileCore;
import java.util.Arrays;

public final class MCMoPubPlugin {
	private MCMoPubPlugin() {
	}

	public static void init(Activity activity, String devHash, MobileCore.LOG_TYPE logType, MobileCore.AD_UNITS... adUnits) {
		Log.i("MoPub", "init MobileCore " + logType + " " + Arrays.toString(adUnits));
	}
}
