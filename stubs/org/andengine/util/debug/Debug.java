// AndEngine stand-in: its debug log.
package org.andengine.util.debug;

import android.util.Log;

public final class Debug {
	private Debug() {
	}

	public static void d(String message) {
		Log.d("AndEngine", message);
	}
}
