// Stand-in for AndEngine GLES2 (org.andengine): changes an entity over time, step by step.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public interface IEntityModifier {
	void onUpdate(float pSecondsElapsed, Entity pEntity);

	boolean isFinished();
}
