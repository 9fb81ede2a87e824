// Stand-in for AndEngine's Box2D extension: fixture definitions and box bodies the size and place of an entity (32 pixels a metre).
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.Entity;

public final class PhysicsFactory {
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

	private PhysicsFactory() {
	}

	public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction) {
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		return fixtureDef;
	}

	/** Elasticity, friction, sensor, category, mask and group are accepted only: bodies do not collide here. */
	public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction,
			boolean pSensor, short pCategoryBits, short pMaskBits, short pGroupIndex) {
		return createFixtureDef(pDensity, pElasticity, pFriction);
	}

	/** Mass = density x area in square metres. */
	public static Body createBoxBody(PhysicsWorld pPhysicsWorld, Entity pEntity, BodyDef.BodyType pBodyType,
			FixtureDef pFixtureDef) {
		float ratio = PIXEL_TO_METER_RATIO_DEFAULT;
		float width = pEntity.getWidth() / ratio, height = pEntity.getHeight() / ratio;
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set((pEntity.getX() + pEntity.getWidth() / 2) / ratio, (pEntity.getY() + pEntity.getHeight() / 2) / ratio);
		return pPhysicsWorld.createBody(bodyDef, pFixtureDef.density * width * height);
	}
}
