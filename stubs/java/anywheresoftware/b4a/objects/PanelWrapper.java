// Stand-in for the B4A runtime class PanelWrapper (a panel holding absolutely placed views), written from the app's call sites.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	protected ViewGroup createView(Context context) {
		return new BALayout(context);
	}

	public void LoadLayout(String layout, BA ba) throws Exception {
		loadLayout(layout, getObject(), ba);
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public void AddView(View view, int left, int top, int width, int height) {
		addView(getObject(), view, left, top, width, height);
	}
}
