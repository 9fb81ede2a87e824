// Stand-in for ironSource MobileCore: told about ad unit status changes.
package com.ironsource.mobilcore;

public interface AdUnitEventListener {
	enum EVENT_TYPE {
		AD_UNIT_READY, AD_UNIT_NOT_READY, AD_UNIT_SHOW, AD_UNIT_DISMISSED
	}

	void onAdUnitEvent(MobileCore.AD_UNITS adUnit, EVENT_TYPE eventType);
}
