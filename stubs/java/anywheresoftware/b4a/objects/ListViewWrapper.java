// Stand-in for the B4A runtime class ListViewWrapper (a ListView of two-line items), written from the app's call sites.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import java.util.ArrayList;

/** The adapter's items are CharSequence[] {text1, text2}; ItemClick(position, text1). */
public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<CharSequence[]> items = new ArrayList<CharSequence[]>();
	private TwoLinesLayout twoLines;
	private BaseAdapter adapter;

	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		final ListView v = getObject();
		twoLines = new TwoLinesLayout(v.getContext());
		adapter = new BaseAdapter() {
			public int getCount() {
				return items.size();
			}

			public Object getItem(int position) {
				return items.get(position);
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				return twoLines.row(parent.getContext(), items.get(position));
			}
		};
		v.setAdapter(adapter);
		v.setOnItemClickListener((p, view, position, id) -> ba.raiseEvent(v, eventName + "_itemclick", position, items.get(position)[0]));
	}

	public void AddTwoLines(CharSequence text1, CharSequence text2) {
		items.add(new CharSequence[] { text1, text2 });
		adapter.notifyDataSetChanged();
	}

	public void Clear() {
		items.clear();
		adapter.notifyDataSetChanged();
	}

	public TwoLinesLayout getTwoLinesLayout() {
		return twoLines;
	}

	/** Template labels: each row copies their position, size, gravity, color and text size. */
	public static class TwoLinesLayout {
		public LabelWrapper Label = new LabelWrapper();
		public LabelWrapper SecondLabel = new LabelWrapper();
		private int itemHeight = Common.DipToCurrent(60);

		TwoLinesLayout(Context c) {
			Label.setObject(new TextView(c));
			Label.getObject().setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
			SecondLabel.setObject(new TextView(c));
			FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(-1, -2);
			p.topMargin = Common.DipToCurrent(30);
			SecondLabel.getObject().setLayoutParams(p);
		}

		public void setItemHeight(int height) {
			itemHeight = height;
		}

		View row(Context c, CharSequence[] item) {
			FrameLayout row = new FrameLayout(c);
			row.setLayoutParams(new AbsListView.LayoutParams(-1, itemHeight));
			row.addView(copy(c, Label.getObject(), item[0]));
			row.addView(copy(c, SecondLabel.getObject(), item[1]));
			return row;
		}

		private static TextView copy(Context c, TextView t, CharSequence text) {
			TextView v = new TextView(c);
			v.setText(text);
			v.setGravity(t.getGravity());
			v.setTextColor(t.getTextColors());
			v.setTextSize(TypedValue.COMPLEX_UNIT_PX, t.getTextSize());
			v.setLayoutParams(new FrameLayout.LayoutParams((FrameLayout.LayoutParams) t.getLayoutParams()));
			return v;
		}
	}
}
