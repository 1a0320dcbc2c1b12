// Stand-in for the B4A runtime constants Gravity (Android gravity values), written from the app's call sites.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
	public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
}
