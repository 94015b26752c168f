// AndEngine stand-in: a texture atlas that images are placed on. It renders nothing, so load() has
// nothing to upload.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
	final int width;
	final int height;

	public BitmapTextureAtlas(TextureManager textureManager, int width, int height,
			TextureOptions textureOptions) {
		this.width = width;
		this.height = height;
	}

	public void load() {
	}
}
