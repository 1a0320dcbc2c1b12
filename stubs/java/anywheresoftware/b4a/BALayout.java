// Stand-in for the B4A runtime class BALayout (the absolute-position root/panel layout), written from the app's call sites.
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.FrameLayout;

/** Children sit at their LayoutParams' left/top margins with their LayoutParams' width/height. */
public class BALayout extends FrameLayout {
	public BALayout(Context context) {
		super(context);
	}

	public static void setDeviceScale(float scale) {
		anywheresoftware.b4a.keywords.Common.Density = scale;
	}
}
