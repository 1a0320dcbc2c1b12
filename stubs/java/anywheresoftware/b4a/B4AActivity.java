// Stand-in for the B4A runtime interface B4AActivity, written from the app's call sites.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
