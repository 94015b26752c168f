// AndEngine stand-in: a touch, in the camera's coordinates.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	private final int action;
	private final float x;
	private final float y;

	public TouchEvent(int action, float x, float y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}

	/**
	 * AndEngine's event also reports up, move and pointer id.
	 */
	public boolean isActionDown() {
		return action == MotionEvent.ACTION_DOWN;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
