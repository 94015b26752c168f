// Stand-in for Crashlytics (a crash-report service no registry here serves): non-fatals go to the
// log with their stack trace.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
	public static final String TAG = "Crashlytics";

	public static void logException(Throwable throwable) {
		// Only logs; the real kit reports the exception.
		Log.e(TAG, "non-fatal", throwable);
	}
}
