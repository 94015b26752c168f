// AndEngine stand-in: a place of the scene that takes touches.
package org.andengine.entity.scene;

public interface ITouchArea {
	float getX();

	float getY();

	boolean contains(float x, float y);
}
