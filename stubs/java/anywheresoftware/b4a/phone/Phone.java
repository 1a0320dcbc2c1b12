// Stand-in for the B4A Phone library class Phone, written from the app's call sites.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import anywheresoftware.b4a.BA;

public class Phone {
	public static int getSdkVersion() {
		return android.os.Build.VERSION.SDK_INT;
	}

	/** 1 portrait, 0 landscape, -1 unspecified (Android's ActivityInfo values). */
	public static void SetScreenOrientation(BA ba, int orientation) {
		Activity a = ba.currentActivity();
		if (a != null)
			a.setRequestedOrientation(orientation);
	}
}
