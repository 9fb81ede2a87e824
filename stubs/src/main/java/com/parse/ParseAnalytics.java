// Stand-in for the Parse SDK's analytics: events are logged, never sent.
package com.parse;

import android.util.Log;
import java.util.Map;

public final class ParseAnalytics {
	private ParseAnalytics() {
	}

	public static void trackEventInBackground(String name, Map<String, String> dimensions) {
		Log.i("Parse", "trackEvent " + name + " " + dimensions);
	}
}
