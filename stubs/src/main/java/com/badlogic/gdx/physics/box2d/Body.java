// Stand-in for AndEngine's Box2D extension (com.badlogic.gdx.physics.box2d): a point mass moved by gravity, forces and impulses (no collisions, no rotation).
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class Body {
	private final BodyDef.BodyType mType;
	private final float mMass;
	private final Vector2 mPosition = new Vector2();
	private final Vector2 mLinearVelocity = new Vector2();
	private final Vector2 mForce = new Vector2();

	/** pMass in kilograms; a moving body of no mass gets 1. */
	public Body(BodyDef pBodyDef, float pMass) {
		this.mType = pBodyDef.type;
		this.mMass = pMass > 0 ? pMass : 1;
		this.mPosition.set(pBodyDef.position);
	}

	/** The centre, in metres. */
	public Vector2 getPosition() { return this.mPosition; }
	/** Accepted only: bodies do not rotate here. */
	public void setAngularDamping(float pAngularDamping) { }
	public void applyTorque(float pTorque) { }

	/** The force (newtons) acts during the next step; the point is not used. */
	public void applyForce(float pForceX, float pForceY, float pPointX, float pPointY) {
		if (this.mType == BodyDef.BodyType.DynamicBody) {
			this.mForce.add(pForceX, pForceY);
		}
	}

	/** Changes the velocity at once by impulse / mass; the point is not used. */
	public void applyLinearImpulse(Vector2 pImpulse, Vector2 pPoint) {
		if (this.mType == BodyDef.BodyType.DynamicBody) {
			this.mLinearVelocity.add(pImpulse.x / this.mMass, pImpulse.y / this.mMass);
		}
	}

	/** One world step: a dynamic body's velocity takes gravity and forces (then cleared); a moving body's place takes its velocity. */
	public void step(float pSeconds, Vector2 pGravity) {
		if (this.mType == BodyDef.BodyType.StaticBody) {
			return;
		}
		if (this.mType == BodyDef.BodyType.DynamicBody) {
			this.mLinearVelocity.add((pGravity.x + this.mForce.x / this.mMass) * pSeconds,
					(pGravity.y + this.mForce.y / this.mMass) * pSeconds);
			this.mForce.setZero();
		}
		this.mPosition.add(this.mLinearVelocity.x * pSeconds, this.mLinearVelocity.y * pSeconds);
	}
}
