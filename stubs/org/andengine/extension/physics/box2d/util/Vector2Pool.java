// AndEngine Box2D-extension stand-in, on libGDX's Box2D: lends vectors from libGDX's pools.
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pools;

public final class Vector2Pool {
	private Vector2Pool() {
	}

	public static Vector2 obtain(float x, float y) {
		return Pools.obtain(Vector2.class).set(x, y);
	}

	public static void recycle(Vector2 vector) {
		Pools.free(vector);
	}
}
