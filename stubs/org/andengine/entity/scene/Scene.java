// AndEngine stand-in: the scene, with its background, children, update handlers and touch areas. A
// touch goes first to the topmost touch area that holds it, and only when none takes it to the
// scene's touch listener.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final List<Entity> children = new ArrayList<>();
	private final List<IUpdateHandler> updateHandlers = new ArrayList<>();
	private final List<ITouchArea> touchAreas = new ArrayList<>();
	private SpriteBackground background;
	private IOnSceneTouchListener onSceneTouchListener;
	private IOnAreaTouchListener onAreaTouchListener;

	public Scene() {
		super(0, 0, 0, 0);
	}

	public SpriteBackground getBackground() {
		return background;
	}

	public void setBackground(SpriteBackground background) {
		this.background = background;
	}

	public void attachChild(Entity child) {
		children.add(child);
	}

	public boolean detachChild(Entity child) {
		return children.remove(child);
	}

	public List<Entity> getChildren() {
		return children;
	}

	public void registerUpdateHandler(IUpdateHandler updateHandler) {
		updateHandlers.add(updateHandler);
	}

	public void registerTouchArea(ITouchArea touchArea) {
		touchAreas.add(touchArea);
	}

	public boolean unregisterTouchArea(ITouchArea touchArea) {
		return touchAreas.remove(touchArea);
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener onSceneTouchListener) {
		this.onSceneTouchListener = onSceneTouchListener;
	}

	public void setOnAreaTouchListener(IOnAreaTouchListener onAreaTouchListener) {
		this.onAreaTouchListener = onAreaTouchListener;
	}

	/** Runs the update handlers (e.g. the physics world), then each child's entity modifiers. */
	@Override
	public void onUpdate(float secondsElapsed) {
		for (IUpdateHandler updateHandler : new ArrayList<>(updateHandlers)) {
			updateHandler.onUpdate(secondsElapsed);
		}
		super.onUpdate(secondsElapsed);
		for (Entity child : new ArrayList<>(children)) {
			child.onUpdate(secondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(TouchEvent sceneTouchEvent) {
		float x = sceneTouchEvent.getX();
		float y = sceneTouchEvent.getY();
		// Without an area listener this stub skips all touch areas, while AndEngine's Scene then
		// lets the touched area handle the touch through its own onAreaTouched.
		if (onAreaTouchListener != null) {
			for (int i = touchAreas.size() - 1; i >= 0; i--) {
				ITouchArea touchArea = touchAreas.get(i);
				// Local coordinates here are a plain offset from the area's position, while
				// AndEngine converts them through the area's transform.
				if (touchArea.contains(x, y) && onAreaTouchListener.onAreaTouched(sceneTouchEvent,
						touchArea, x - touchArea.getX(), y - touchArea.getY())) {
					return true;
				}
			}
		}
		return onSceneTouchListener != null
				&& onSceneTouchListener.onSceneTouchEvent(this, sceneTouchEvent);
	}
}
