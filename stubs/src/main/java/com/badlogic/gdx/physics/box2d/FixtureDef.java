// Stand-in for AndEngine's Box2D extension (com.badlogic.gdx.physics.box2d): a shape's material (only density is used).
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
	public float density;
}
