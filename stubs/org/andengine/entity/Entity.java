// AndEngine stand-in: an entity of the scene, with its place, size, scale, alpha, visibility,
// rotation, user data and entity modifiers.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.modifier.EntityModifier;

public class Entity implements IEntity {
	private final List<EntityModifier> entityModifiers = new ArrayList<>();
	private final float width;
	private final float height;
	private float x;
	private float y;
	private float rotation;
	private float scale = 1;
	private float alpha = 1;
	private boolean visible = true;
	private Object userData;

	public Entity(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	@Override
	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	@Override
	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	@Override
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public float getHeight() {
		return height;
	}

	@Override
	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	@Override
	public void setScale(float scale) {
		this.scale = scale;
	}

	@Override
	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public Object getUserData() {
		return userData;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}

	public void registerEntityModifier(EntityModifier entityModifier) {
		entityModifiers.add(entityModifier);
	}

	public void clearEntityModifiers() {
		entityModifiers.clear();
	}

	/** Runs the entity modifiers for the seconds elapsed and drops those that have finished. */
	public void onUpdate(float secondsElapsed) {
		// AndEngine's Entity update also runs the entity's update handlers and its children; this
		// stub runs only its entity modifiers.
		for (EntityModifier entityModifier : new ArrayList<>(entityModifiers)) {
			entityModifier.onUpdate(secondsElapsed, this);
			if (entityModifier.isFinished()) {
				entityModifiers.remove(entityModifier);
			}
		}
	}
}
