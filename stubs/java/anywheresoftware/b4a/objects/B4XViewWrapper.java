// Stand-in for the B4A XUI class B4XViewWrapper (a cross-platform view) and its XUI message boxes, written from the app's call sites.
package anywheresoftware.b4a.objects;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	private View view() {
		return (View) getObject();
	}

	private static B4XViewWrapper wrap(Object o) {
		B4XViewWrapper w = new B4XViewWrapper();
		w.setObject(o);
		return w;
	}

	/** The parent view; not initialized when there is none. */
	public B4XViewWrapper getParent() {
		return wrap(view().getParent() instanceof View ? view().getParent() : null);
	}

	public void RemoveViewFromParent() {
		if (view().getParent() instanceof ViewGroup)
			((ViewGroup) view().getParent()).removeView(view());
	}

	public B4XViewWrapper GetView(int index) {
		return wrap(((ViewGroup) view()).getChildAt(index));
	}

	/** vertical TOP / CENTER / BOTTOM, horizontal LEFT / CENTER / RIGHT. */
	public void SetTextAlignment(String vertical, String horizontal) {
		int v = vertical.equals("TOP") ? Gravity.TOP : vertical.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
		int h = horizontal.equals("LEFT") ? Gravity.LEFT : horizontal.equals("RIGHT") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
		((TextView) view()).setGravity(v | h);
	}

	public void setVisible(boolean visible) {
		view().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public static class XUI {
		public static final int DialogResponse_Positive = -1;
		public static final int DialogResponse_Negative = -2;

		/** Returns the dialog; its button raises "msgbox_result" on ba with the dialog as sender. */
		public static Object MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
			return Msgbox.show(ba, message, title, "OK", "", "", null, true, true);
		}

		public static Object Msgbox2Async(BA ba, CharSequence message, CharSequence title, String positive, String cancel,
				String negative, CanvasWrapper.BitmapWrapper icon) {
			return Msgbox.show(ba, message, title, positive, cancel, negative, icon == null ? null : icon.getObject(), true, true);
		}
	}
}
