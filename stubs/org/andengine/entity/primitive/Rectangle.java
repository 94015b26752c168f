// AndEngine stand-in: a rectangle.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Rectangle extends Entity {
	public Rectangle(float x, float y, float width, float height,
			VertexBufferObjectManager vertexBufferObjectManager) {
		// The buffer manager is ignored here, while AndEngine's Rectangle draws through it.
		super(x, y, width, height);
	}
}
