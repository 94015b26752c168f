// AndEngine stand-in: screen orientations.
package org.andengine.engine.options;

/**
 * Only one value; AndEngine has more.
 */
public enum ScreenOrientation {
	PORTRAIT_FIXED
}
