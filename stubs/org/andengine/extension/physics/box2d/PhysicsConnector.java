// AndEngine Box2D-extension stand-in, on libGDX's Box2D: joins a shape to its body, so that the
// shape follows the body.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.IEntity;

public class PhysicsConnector {
	private final IEntity shape;
	private final Body body;
	private final boolean updatePosition;
	private final boolean updateRotation;

	public PhysicsConnector(IEntity shape, Body body, boolean updatePosition, boolean updateRotation) {
		this.shape = shape;
		this.body = body;
		this.updatePosition = updatePosition;
		this.updateRotation = updateRotation;
	}

	public IEntity getShape() {
		return shape;
	}

	public Body getBody() {
		return body;
	}

	void onUpdate() {
		if (updatePosition) {
			Vector2 position = body.getPosition();
			// Always the default ratio here, while AndEngine's connector also takes its own ratio
			// in another constructor.
			float ratio = PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;
			shape.setPosition(position.x * ratio - shape.getWidth() / 2,
					position.y * ratio - shape.getHeight() / 2);
		}
		if (updateRotation) {
			shape.setRotation(MathUtils.radiansToDegrees * body.getAngle());
		}
	}
}
