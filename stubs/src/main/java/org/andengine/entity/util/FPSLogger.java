// Stand-in for AndEngine GLES2 (org.andengine): an update handler that only counts frames.
package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {
	private int mFrames;

	@Override
	public void onUpdate(float pSecondsElapsed) {
		this.mFrames++;
	}

	@Override
	public void reset() {
		this.mFrames = 0;
	}
}
