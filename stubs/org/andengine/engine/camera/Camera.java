// AndEngine stand-in: the camera, the rectangle of the scene that fills the surface.
package org.andengine.engine.camera;

public class Camera {
	private final float x;
	private final float y;
	private final float width;
	private final float height;

	/**
	 * Fixed once built; unlike AndEngine's camera, nothing moves it.
	 */
	public Camera(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
