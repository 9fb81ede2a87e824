// Stand-in for the Pollfish SDK: where the survey indicator sits.
package com.pollfish.constants;

public enum Position {
	BOTTOM_LEFT
}
