// AndEngine stand-in: a sprite, the size of its texture region; it can be touched.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity implements ITouchArea {
	public Sprite(float x, float y, ITextureRegion textureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, textureRegion.getWidth(), textureRegion.getHeight());
	}

	@Override
	public boolean contains(float x, float y) {
		// This tests the untransformed box, unlike AndEngine, which tests the rotated and scaled
		// shape.
		return x >= getX() && x <= getX() + getWidth() && y >= getY() && y <= getY() + getHeight();
	}
}
