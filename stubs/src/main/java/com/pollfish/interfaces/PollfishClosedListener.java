// Stand-in for the Pollfish SDK: told when the survey panel was closed.
package com.pollfish.interfaces;

public interface PollfishClosedListener {
	void onPollfishClosed();
}
