// AndEngine stand-in: what the engine or a scene updates on every frame.
package org.andengine.engine.handler;

/**
 * This stub has no reset(), which AndEngine's interface also declares.
 */
public interface IUpdateHandler {
	void onUpdate(float secondsElapsed);
}
