// AndEngine stand-in: the options the game starts its engine with. It renders nothing, so only the
// camera and its policy are kept.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
	private final FillResolutionPolicy resolutionPolicy;
	private final Camera camera;

	/**
	 * Fullscreen and orientation are ignored.
	 */
	public EngineOptions(boolean fullscreen, ScreenOrientation screenOrientation,
			FillResolutionPolicy resolutionPolicy, Camera camera) {
		this.resolutionPolicy = resolutionPolicy;
		this.camera = camera;
	}

	public Camera getCamera() {
		return camera;
	}

	public FillResolutionPolicy getResolutionPolicy() {
		return resolutionPolicy;
	}
}
