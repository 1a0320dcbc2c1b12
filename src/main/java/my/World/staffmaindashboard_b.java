/*
 * Activity module staffmaindashboard_b. Nothing in the code starts it, so only the members the
 * other files use are here: mostCurrent (main.isAnyActivityVisible) and _process_globals
 * (main.initializeProcessGlobals).
 */
package my.World;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;

public class staffmaindashboard_b extends Activity implements B4AActivity{
	public static staffmaindashboard_b mostCurrent;
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
public static String  _process_globals() throws Exception{
return "";
}
}
