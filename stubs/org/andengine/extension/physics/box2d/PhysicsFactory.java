// AndEngine Box2D-extension stand-in, on libGDX's Box2D: makes fixture definitions, and box bodies
// the size and place of a shape.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.entity.IEntity;

public final class PhysicsFactory {
	private PhysicsFactory() {
	}

	public static FixtureDef createFixtureDef(float density, float elasticity, float friction) {
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = density;
		fixtureDef.restitution = elasticity;
		fixtureDef.friction = friction;
		return fixtureDef;
	}

	public static Body createBoxBody(PhysicsWorld physicsWorld, IEntity shape, BodyDef.BodyType bodyType,
			FixtureDef fixtureDef) {
		float ratio = PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;
		// This uses the shape's unscaled size and ignores its rotation, while AndEngine's factory
		// builds the box from the scaled, rotated shape.
		float halfWidth = shape.getWidth() / 2;
		float halfHeight = shape.getHeight() / 2;
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = bodyType;
		bodyDef.position.set((shape.getX() + halfWidth) / ratio, (shape.getY() + halfHeight) / ratio);
		Body body = physicsWorld.createBody(bodyDef);
		PolygonShape box = new PolygonShape();
		box.setAsBox(halfWidth / ratio, halfHeight / ratio);
		fixtureDef.shape = box;
		body.createFixture(fixtureDef);
		fixtureDef.shape = null;
		box.dispose();
		return body;
	}
}
