// Stand-in for the B4A runtime constants DialogResponse (message box answers), written from the app's call sites.
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
	public static final int POSITIVE = -1;
	public static final int CANCEL = -3;
	public static final int NEGATIVE = -2;
}
