// AndEngine stand-in: the engine. It renders nothing; while it runs it updates about 60 times a
// second on the main looper (its own update handlers, then the scene) and hands touches on to the
// scene in camera coordinates.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private static final long FRAME_MILLIS = 16;

	private final EngineOptions engineOptions;
	private final TextureManager textureManager = new TextureManager();
	private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
	private final List<IUpdateHandler> updateHandlers = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Unlike AndEngine, which runs updates on its own update thread beside GL rendering, this stub
	 * renders nothing and posts each frame on the main looper every 16 ms, so it advances only
	 * when that looper is idled.
	 */
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			onUpdate((now - lastFrame) / 1000f);
			lastFrame = now;
			handler.postDelayed(this, FRAME_MILLIS);
		}
	};
	private Scene scene;
	private boolean running;
	private long lastFrame;
	private float surfaceWidth;
	private float surfaceHeight;

	public Engine(EngineOptions engineOptions) {
		this.engineOptions = engineOptions;
		surfaceWidth = getCamera().getWidth();
		surfaceHeight = getCamera().getHeight();
	}

	public void start() {
		if (!running) {
			running = true;
			lastFrame = SystemClock.uptimeMillis();
			handler.postDelayed(frame, FRAME_MILLIS);
		}
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(frame);
	}

	public Camera getCamera() {
		return engineOptions.getCamera();
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return vertexBufferObjectManager;
	}

	public void registerUpdateHandler(IUpdateHandler updateHandler) {
		updateHandlers.add(updateHandler);
	}

	public Scene getScene() {
		return scene;
	}

	public void setScene(Scene scene) {
		this.scene = scene;
	}

	public void setSurfaceSize(int width, int height) {
		surfaceWidth = width;
		surfaceHeight = height;
	}

	void onUpdate(float secondsElapsed) {
		for (IUpdateHandler updateHandler : new ArrayList<>(updateHandlers)) {
			updateHandler.onUpdate(secondsElapsed);
		}
		if (scene != null) {
			scene.onUpdate(secondsElapsed);
		}
	}

	public boolean onTouch(MotionEvent event) {
		if (scene == null) {
			return false;
		}
		Camera camera = getCamera();
		float[] point = engineOptions.getResolutionPolicy().toCamera(event.getX(), event.getY(),
				surfaceWidth, surfaceHeight, camera.getWidth(), camera.getHeight());
		return scene.onSceneTouchEvent(new TouchEvent(event.getActionMasked(),
				camera.getX() + point[0], camera.getY() + point[1]));
	}
}
