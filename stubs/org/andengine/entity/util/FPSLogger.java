// AndEngine stand-in: logs the frame rate once a second.
package org.andengine.entity.util;

import java.util.Locale;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.util.debug.Debug;

public class FPSLogger implements IUpdateHandler {
	private float seconds;
	private int frames;

	@Override
	public void onUpdate(float secondsElapsed) {
		frames++;
		seconds += secondsElapsed;
		if (seconds >= 1) {
			// AndEngine's logger also logs the shortest and longest frame times.
			Debug.d(String.format(Locale.US, "FPS: %.2f", frames / seconds));
			frames = 0;
			seconds = 0;
		}
	}
}
