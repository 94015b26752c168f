// AndEngine stand-in: what modifiers and physics see of an entity.
package org.andengine.entity;

public interface IEntity {
	float getX();

	float getY();

	float getWidth();

	float getHeight();

	void setPosition(float x, float y);

	void setRotation(float rotation);

	void setScale(float scale);

	void setAlpha(float alpha);
}
