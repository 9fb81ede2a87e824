// Stand-in for the Facebook Audience Network SDK: callbacks of an ad request.
package com.facebook.ads;

public interface AdListener {
	void onError(Ad ad, AdError error);
	void onAdLoaded(Ad ad);
	void onAdClicked(Ad ad);
}
