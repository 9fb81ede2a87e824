// Stand-in for the Vungle SDK: callbacks of a video ad.
package com.vungle.publisher;

public interface EventListener {
	void onAdEnd(boolean wasSuccessfulView);
	void onAdStart();
	void onAdUnavailable(String reason);
	void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);
	void onAdPlayableChanged(boolean isAdPlayable);
}
