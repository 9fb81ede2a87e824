// Stand-in for AndEngine's Box2D extension: puts an entity where its body is (top-left = body centre x 32 - half size).
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;

public class PhysicsConnector implements IUpdateHandler {
	private final Entity mEntity;
	private final Body mBody;
	private final boolean mUpdatePosition;

	/** Rotation is not modelled: pUpdateRotation is kept out. */
	public PhysicsConnector(Entity pEntity, Body pBody, boolean pUpdatePosition, boolean pUpdateRotation) {
		this.mEntity = pEntity;
		this.mBody = pBody;
		this.mUpdatePosition = pUpdatePosition;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (this.mUpdatePosition) {
			float ratio = PhysicsFactory.PIXEL_TO_METER_RATIO_DEFAULT;
			this.mEntity.setPosition(this.mBody.getPosition().x * ratio - this.mEntity.getWidth() / 2,
					this.mBody.getPosition().y * ratio - this.mEntity.getHeight() / 2);
		}
	}

	@Override
	public void reset() {
	}
}
