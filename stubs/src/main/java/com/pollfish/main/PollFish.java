// Stand-in for the Pollfish SDK: no survey ever arrives by itself; no listener is called.
package com.pollfish.main;

import android.app.Activity;
import android.util.Log;
import com.pollfish.constants.Position;

public final class PollFish {
	private PollFish() {
	}

	public static void customInit(Activity activity, String apiKey, Position position, int padding) {
		Log.i("Pollfish", "customInit " + position);
	}

	public static void show() {
		Log.i("Pollfish", "show");
	}

	public static void hide() {
		Log.i("Pollfish", "hide");
	}
}
