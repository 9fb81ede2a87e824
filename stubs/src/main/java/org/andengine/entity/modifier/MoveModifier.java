// Stand-in for AndEngine GLES2 (org.andengine): moves its entity linearly from one point to another over a duration.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class MoveModifier implements IEntityModifier {
	protected final float mDuration, mFromX, mToX, mFromY, mToY;
	private final boolean mMovesY;
	private float mElapsed;
	private boolean mFinished;

	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
		this(pDuration, pFromX, pToX, pFromY, pToY, true);
	}

	protected MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY,
			boolean pMovesY) {
		this.mDuration = pDuration;
		this.mFromX = pFromX;
		this.mToX = pToX;
		this.mFromY = pFromY;
		this.mToY = pToY;
		this.mMovesY = pMovesY;
	}

	public MoveModifier deepCopy() {
		return new MoveModifier(this.mDuration, this.mFromX, this.mToX, this.mFromY, this.mToY);
	}

	@Override
	public void onUpdate(float pSecondsElapsed, Entity pEntity) {
		if (this.mFinished) {
			return;
		}
		this.mElapsed += pSecondsElapsed;
		float t = this.mDuration <= 0 ? 1 : Math.min(1, this.mElapsed / this.mDuration);
		pEntity.setX(this.mFromX + (this.mToX - this.mFromX) * t);
		if (this.mMovesY) {
			pEntity.setY(this.mFromY + (this.mToY - this.mFromY) * t);
		}
		this.mFinished = t >= 1;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}
}
