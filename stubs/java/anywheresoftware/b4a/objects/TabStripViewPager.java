// Stand-in for the B4A runtime class TabStripViewPager (tabs over pages of layouts), written from the app's call sites.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** Built inside its layout placeholder: a row of tab buttons over a page container; one page is visible. */
public class TabStripViewPager extends ViewWrapper<ViewGroup> {
	private LinearLayout tabs;
	private FrameLayout pages;
	private int current;

	@Override
	public void innerInitialize(BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		Context c = getObject().getContext();
		LinearLayout box = new LinearLayout(c);
		box.setOrientation(LinearLayout.VERTICAL);
		tabs = new LinearLayout(c);
		pages = new FrameLayout(c);
		box.addView(tabs, new LinearLayout.LayoutParams(-1, -2));
		box.addView(pages, new LinearLayout.LayoutParams(-1, 0, 1f));
		getObject().addView(box, new FrameLayout.LayoutParams(-1, -1));
	}

	/** Adds a page with the layout (bound like any layout to the module of the BA the strip was bound with) and a tab. */
	public void LoadLayout(String layout, CharSequence title) throws Exception {
		Context c = getObject().getContext();
		final int index = pages.getChildCount();
		BALayout page = new BALayout(c);
		pages.addView(page, new FrameLayout.LayoutParams(-1, -1));
		Button tab = new Button(c);
		tab.setText(title);
		tab.setTag(String.valueOf(title)); // a user (the console) taps a tab by its title
		tab.setOnClickListener(v -> show(index));
		tabs.addView(tab, new LinearLayout.LayoutParams(0, -2, 1f));
		loadLayout(layout, page, ba);
		show(current);
	}

	private void show(int index) {
		current = index;
		for (int i = 0; i < pages.getChildCount(); i++) {
			pages.getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
			tabs.getChildAt(i).setSelected(i == index);
		}
	}
}
