// Stand-in for the B4X DateUtils code module (b4a.example.dateutils), written from the app's call sites.
package b4a.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

public class dateutils {
	public static String _process_globals() throws Exception {
		return "";
	}

	/** The date and time of ticks in the current DateTime formats. */
	public static String _tickstostring(BA ba, long ticks) throws Exception {
		return DateTime.Date(ticks) + " " + DateTime.Time(ticks);
	}
}
