// AndEngine stand-in: makes texture regions from images in the app's assets, each the size of its
// image, at the given place on an atlas.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;

public final class BitmapTextureAtlasTextureRegionFactory {
	private static String assetBasePath = "";

	private BitmapTextureAtlasTextureRegionFactory() {
	}

	public static void setAssetBasePath(String assetBasePath) {
		BitmapTextureAtlasTextureRegionFactory.assetBasePath = assetBasePath;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context,
			String assetPath, int x, int y) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(assetBasePath + assetPath)) {
			BitmapFactory.decodeStream(in, null, bounds);
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading asset: " + assetBasePath + assetPath, e);
		}
		if (bounds.outWidth <= 0 || x + bounds.outWidth > atlas.width || y + bounds.outHeight > atlas.height) {
			throw new IllegalArgumentException(assetPath + " (" + bounds.outWidth + "x" + bounds.outHeight
					+ " at " + x + "," + y + ") does not fit its " + atlas.width + "x" + atlas.height + " atlas");
		}
		// The x and y are dropped here, while AndEngine's region keeps its place on the atlas.
		return new TextureRegion(bounds.outWidth, bounds.outHeight);
	}
}
