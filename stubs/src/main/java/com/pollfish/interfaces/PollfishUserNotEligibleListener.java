// Stand-in for the Pollfish SDK: told when the user may not take surveys.
package com.pollfish.interfaces;

public interface PollfishUserNotEligibleListener {
	void onUserNotEligible();
}
