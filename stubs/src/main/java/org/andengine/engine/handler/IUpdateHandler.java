// Stand-in for AndEngine GLES2 (org.andengine): something called at each engine step.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
