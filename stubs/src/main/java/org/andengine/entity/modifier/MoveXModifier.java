// Stand-in for AndEngine GLES2 (org.andengine): moves its entity linearly along x over a duration.
package org.andengine.entity.modifier;

public class MoveXModifier extends MoveModifier {
	public MoveXModifier(float pDuration, float pFromX, float pToX) {
		super(pDuration, pFromX, pToX, 0, 0, false);
	}

	@Override
	public MoveXModifier deepCopy() {
		return new MoveXModifier(this.mDuration, this.mFromX, this.mToX);
	}
}
