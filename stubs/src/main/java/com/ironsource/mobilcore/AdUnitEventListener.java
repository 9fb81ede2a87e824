// Stand-in for ironSource MobileCore: told about ad unit status changes.
package com.ironsource.mobilcore;

public interface AdUnitEventListener {
	enum EVENT_TYPE {
	}

	void onAdUnitEvent(MobileCore.AD_UNITS adUnit, EVENT_TYPE eventType);
}
