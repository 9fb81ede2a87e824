// Stand-in for AndEngine GLES2 (org.andengine): an update handler that does nothing (no frames are drawn to count).
package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {
	@Override
	public void onUpdate(float pSecondsElapsed) {
	}

	@Override
	public void reset() {
	}
}
