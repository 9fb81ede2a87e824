// Stand-in for AndEngine's Box2D extension: an update handler that moves its bodies each step, then puts the connected entities where their bodies are.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	private final Vector2 mGravity = new Vector2();
	private final List<Body> mBodies = new CopyOnWriteArrayList<>();
	private final List<PhysicsConnector> mPhysicsConnectors = new CopyOnWriteArrayList<>();

	public PhysicsWorld(Vector2 pGravity, boolean pAllowSleep) {
		this.mGravity.set(pGravity);
	}

	public Body createBody(BodyDef pBodyDef, float pMass) {
		Body body = new Body(pBodyDef, pMass);
		this.mBodies.add(body);
		return body;
	}

	public void registerPhysicsConnector(PhysicsConnector pPhysicsConnector) { this.mPhysicsConnectors.add(pPhysicsConnector); }

	/** Copies the vector (callers recycle theirs). */
	public void setGravity(Vector2 pGravity) { this.mGravity.set(pGravity); }

	@Override
	public void onUpdate(float pSecondsElapsed) {
		for (Body body : this.mBodies) {
			body.step(pSecondsElapsed, this.mGravity);
		}
		for (PhysicsConnector connector : this.mPhysicsConnectors) {
			connector.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void reset() {
	}
}
