// Stand-in for AndEngine's Box2D extension (com.badlogic.gdx.physics.box2d): what a body is made from.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class BodyDef {
	public enum BodyType {
		StaticBody, KinematicBody, DynamicBody
	}

	public BodyType type = BodyType.StaticBody;
	/** The body's centre, in metres. */
	public final Vector2 position = new Vector2();
}
