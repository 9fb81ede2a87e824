// Stand-in for ironSource MobileCore: told when an interstitial request is over.
package com.ironsource.mobilcore;

public interface CallbackResponse {
	enum TYPE {
		INTERSTITIAL_NOT_READY
	}

	void onConfirmation(TYPE type);
}
