// AndEngine stand-in: takes the touches on the scene's touch areas.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface IOnAreaTouchListener {
	boolean onAreaTouched(TouchEvent sceneTouchEvent, ITouchArea touchArea,
			float touchAreaLocalX, float touchAreaLocalY);
}
