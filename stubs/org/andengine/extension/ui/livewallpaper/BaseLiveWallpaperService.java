// Stand-in for AndEngine's live-wallpaper extension (no registry here serves it): a wallpaper
// service that runs an AndEngine game. It renders nothing. Its onCreate makes the engine from the
// game's options; its wallpaper engine creates the game when the surface is first created (in
// AndEngine's order: resources, scene, populate, each once the previous one's callback is called),
// resumes and pauses it with the wallpaper's visibility, and hands touches on to the engine.
package org.andengine.extension.ui.livewallpaper;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseLiveWallpaperService extends WallpaperService implements IGameInterface {
	protected org.andengine.engine.Engine mEngine;
	private SensorEventListener accelerationSensorListener;

	@Override
	public void onCreate() {
		super.onCreate();
		mEngine = new org.andengine.engine.Engine(onCreateEngineOptions());
	}

	@Override
	public Engine onCreateEngine() {
		return new BaseWallpaperGLEngine();
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	@Override
	public void onResumeGame() {
		mEngine.start();
	}

	@Override
	public void onPauseGame() {
		mEngine.stop();
	}

	/**
	 * Hands each accelerometer reading on to the listener in the scene's axes (portrait: x is
	 * -values[0], y is values[1], since the scene's y grows downward). False without an accelerometer.
	 */
	protected boolean enableAccelerationSensor(final IAccelerationListener accelerationListener) {
		SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer == null) {
			return false;
		}
		disableAccelerationSensor();
		accelerationSensorListener = new SensorEventListener() {
			private AccelerationData accelerationData = new AccelerationData(0, 0);

			@Override
			public void onSensorChanged(SensorEvent event) {
				// Portrait axes only; AndEngine swaps the axes for the display's rotation.
				accelerationData = new AccelerationData(-event.values[0], event.values[1]);
				accelerationListener.onAccelerationChanged(accelerationData);
			}

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
				accelerationListener.onAccelerationAccuracyChanged(accelerationData);
			}
		};
		return sensorManager.registerListener(accelerationSensorListener, accelerometer,
				SensorManager.SENSOR_DELAY_GAME);
	}

	protected void disableAccelerationSensor() {
		if (accelerationSensorListener != null) {
			((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(accelerationSensorListener);
			accelerationSensorListener = null;
		}
	}

	private interface Step {
		void run() throws Exception;
	}

	private static void run(Step step) {
		try {
			step.run();
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public class BaseWallpaperGLEngine extends Engine {
		private boolean gameRunning;

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			mEngine.setSurfaceSize(width, height);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			if (mEngine.getScene() == null) {
				run(() -> onCreateResources(() -> run(() -> onCreateScene(scene -> {
					mEngine.setScene(scene);
					run(() -> onPopulateScene(scene, () -> setGameRunning(true)));
				}))));
			}
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			setGameRunning(visible);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			super.onTouchEvent(event);
			mEngine.onTouch(event);
		}

		@Override
		public void onDestroy() {
			setGameRunning(false);
			super.onDestroy();
		}

		private void setGameRunning(boolean running) {
			if (mEngine.getScene() != null && running != gameRunning) {
				gameRunning = running;
				if (running) {
					onResumeGame();
				} else {
					onPauseGame();
				}
			}
		}
	}
}
