// Stand-in for the Pollfish SDK: where the survey indicator sits.
package com.pollfish.constants;

public enum Position {
	TOP_LEFT, TOP_RIGHT, MIDDLE_LEFT, MIDDLE_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
}
