// Stand-in for AndEngine GLES2 (org.andengine): error logging to android.util.Log under the tag "AndEngine".
package org.andengine.util.debug;

import android.util.Log;

public final class Debug {
	private Debug() {
	}

	public static void e(Throwable pThrowable) {
		Log.e("AndEngine", String.valueOf(pThrowable), pThrowable);
	}
}
