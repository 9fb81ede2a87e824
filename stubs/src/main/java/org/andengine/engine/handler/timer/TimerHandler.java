// Stand-in for AndEngine GLES2 (org.andengine): calls back each time so many seconds have passed (once unless auto-reset).
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mTimerCallback;
	private float mSecondsElapsed;
	private boolean mCalledBack;

	public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pTimerCallback) {
		this.mTimerSeconds = pTimerSeconds;
		this.mAutoReset = pAutoReset;
		this.mTimerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (this.mCalledBack && !this.mAutoReset) {
			return;
		}
		this.mSecondsElapsed += pSecondsElapsed;
		while (this.mSecondsElapsed >= this.mTimerSeconds) {
			this.mCalledBack = true;
			this.mTimerCallback.onTimePassed(this);
			if (!this.mAutoReset || this.mTimerSeconds <= 0) {
				break;
			}
			this.mSecondsElapsed -= this.mTimerSeconds;
		}
	}

	/** Nothing calls it here. */
	@Override
	public void reset() {
	}
}
