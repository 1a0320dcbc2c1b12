// Stand-in for the B4A runtime class ServiceHelper (starting the Starter service), written from the app's call sites.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;
import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		private static boolean started;

		/** Starts the <package>.starter service once; the activity may always go ahead (returns true). */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable onReady, boolean b) {
			if (!started) {
				started = true;
				try {
					activity.startService(new Intent(activity, Class.forName(activity.getPackageName() + ".starter")));
				} catch (ClassNotFoundException e) {
					BA.LogInfo("No starter service: " + e);
				}
			}
			return true;
		}
	}
}
