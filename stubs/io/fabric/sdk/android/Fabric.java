// Stand-in for Fabric (the crash-report service's starter, which no registry here serves).
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

public final class Fabric {
	private Fabric() {
	}

	public static void with(Context context, Crashlytics... kits) {
		// Only logs; no kit is started.
		Log.i("Fabric", kits.length + " kit(s) started for " + context.getPackageName());
	}
}
