// Stand-in for AndEngine's Box2D extension: hands out Vector2s (a fresh one each time; recycling does nothing).
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

public final class Vector2Pool {
	private Vector2Pool() {
	}

	public static Vector2 obtain(float pX, float pY) {
		return new Vector2(pX, pY);
	}

	public static void recycle(Vector2 pVector2) {
	}
}
