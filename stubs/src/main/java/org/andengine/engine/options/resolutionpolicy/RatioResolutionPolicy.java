// Stand-in for AndEngine GLES2 (org.andengine): keeps the camera's aspect ratio (accepted only).
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
