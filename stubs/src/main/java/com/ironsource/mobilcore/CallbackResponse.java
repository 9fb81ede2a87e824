// Stand-in for ironSource MobileCore: told when an interstitial request is over.
package com.ironsource.mobilcore;

public interface CallbackResponse {
	enum TYPE {
		INTERSTITIAL_NOT_READY, INTERSTITIAL_BACK, INTERSTITIAL_QUIT
	}

	void onConfirmation(TYPE type);
}
