// AndEngine stand-in: a background that is one sprite.
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground {
	private final Sprite sprite;

	public SpriteBackground(Sprite sprite) {
		// The sprite is kept but never drawn, unlike AndEngine.
		this.sprite = sprite;
	}
}
