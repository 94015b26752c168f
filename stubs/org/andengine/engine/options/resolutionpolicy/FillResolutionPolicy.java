// AndEngine stand-in: the policy that stretches the camera over the whole surface.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
	/** Maps a point on a surface of the given size to the camera's space of the given size. */
	public float[] toCamera(float x, float y, float surfaceWidth, float surfaceHeight,
			float cameraWidth, float cameraHeight) {
		return new float[] { x * cameraWidth / surfaceWidth, y * cameraHeight / surfaceHeight };
	}
}
