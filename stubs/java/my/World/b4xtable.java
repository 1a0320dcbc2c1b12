/*
 * Stand-in for the B4XTable library class (XUI), written from the app's calls: a designer custom
 * view that shows rows of Object[] cells under column headers. It builds plain Android views inside
 * the designer placeholder: a header row (_pnlheader), one vertical panel per column (the column's
 * Panel) holding one cell per row, and the paging labels. All rows are shown on one page.
 * Every cell TextView is tagged "<rowId>|<column title>" (row ids are 1-based; header cells are
 * tagged "0|<column title>") and a click / long click on a data cell raises
 * <eventName>_CellClicked(columnId, rowId) / <eventName>_CellLongClicked(columnId, rowId).
 */
package my.World;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class b4xtable extends B4AClass.ImplB4AClass {
	public static class _b4xtablecolumn {
		public boolean IsInitialized;
		public String Title;
		public String Id;
		public int ColumnType;
		public int Width;
		public B4XViewWrapper Panel;
		public List CellsLayouts;

		public void Initialize() {
			IsInitialized = true;
			Title = "";
			Id = "";
			ColumnType = 0;
			Width = 0;
			Panel = new B4XViewWrapper();
			CellsLayouts = new List();
		}
	}

	public Object _mcallback = null;
	public String _meventname = "";
	public int _column_type_text = 0;
	public int _column_type_numbers = 0;
	public List _columns = null;
	public B4XViewWrapper _mbase = null;
	public B4XViewWrapper _pnlheader = null;
	public B4XViewWrapper _lblfirst = null;
	public B4XViewWrapper _lblback = null;
	public B4XViewWrapper _lblnumber = null;
	public B4XViewWrapper _lblnext = null;
	public B4XViewWrapper _lbllast = null;
	public int _rowheight = 0;
	public int _maximumrowsperpage = 0;
	public int _textcolor = 0;
	private final ArrayList<Object[]> rows = new ArrayList<>();
	private LinearLayout pnlcolumns;

	public String _class_globals() throws Exception {
		_column_type_text = 1;
		_column_type_numbers = 2;
		_columns = new List();
		_columns.Initialize();
		_mbase = new B4XViewWrapper();
		_pnlheader = new B4XViewWrapper();
		_lblfirst = new B4XViewWrapper();
		_lblback = new B4XViewWrapper();
		_lblnumber = new B4XViewWrapper();
		_lblnext = new B4XViewWrapper();
		_lbllast = new B4XViewWrapper();
		_rowheight = Common.DipToCurrent(30);
		_maximumrowsperpage = 0;
		_textcolor = Color.BLACK;
		return "";
	}

	public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(_ba, this, null, "my.World.b4xtable");
		}
		_class_globals();
		_mcallback = _callback;
		_meventname = _eventname;
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
		_mbase = (B4XViewWrapper) _base;
		ViewGroup base = (ViewGroup) _mbase.getObject();
		Context ctx = base.getContext();
		LinearLayout root = new LinearLayout(ctx);
		root.setOrientation(LinearLayout.VERTICAL);
		base.addView(root, new FrameLayout.LayoutParams(-1, -1));
		HorizontalScrollView hsv = new HorizontalScrollView(ctx);
		hsv.setFillViewport(true);
		root.addView(hsv, new LinearLayout.LayoutParams(-1, 0, 1));
		LinearLayout table = new LinearLayout(ctx);
		table.setOrientation(LinearLayout.VERTICAL);
		hsv.addView(table, new FrameLayout.LayoutParams(-2, -1));
		LinearLayout header = new LinearLayout(ctx);
		header.setBackgroundColor(Color.LTGRAY);
		table.addView(header, new LinearLayout.LayoutParams(-2, -2));
		_pnlheader = wrap(header);
		ScrollView sv = new ScrollView(ctx);
		table.addView(sv, new LinearLayout.LayoutParams(-2, 0, 1));
		pnlcolumns = new LinearLayout(ctx);
		sv.addView(pnlcolumns, new FrameLayout.LayoutParams(-2, -2));
		LinearLayout paging = new LinearLayout(ctx);
		paging.setGravity(Gravity.CENTER);
		root.addView(paging, new LinearLayout.LayoutParams(-1, -2));
		_lblfirst = pagelabel(paging, "|<");
		_lblback = pagelabel(paging, "<");
		_lblnumber = pagelabel(paging, "");
		_lblnext = pagelabel(paging, ">");
		_lbllast = pagelabel(paging, ">|");
		return "";
	}

	private static B4XViewWrapper wrap(View v) {
		return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), v);
	}

	private B4XViewWrapper pagelabel(LinearLayout paging, String text) {
		TextView t = new TextView(paging.getContext());
		t.setText(text);
		t.setPadding(Common.DipToCurrent(8), 0, Common.DipToCurrent(8), 0);
		paging.addView(t);
		return wrap(t);
	}

	/** Adds a column whose Id is its title; its header cell is CellsLayouts item 0. */
	public _b4xtablecolumn _addcolumn(String _title, int _columntype) throws Exception {
		_b4xtablecolumn c = new _b4xtablecolumn();
		c.Initialize();
		c.Title = _title;
		c.Id = _title;
		c.ColumnType = _columntype;
		c.Width = Common.DipToCurrent(100);
		LinearLayout panel = new LinearLayout(pnlcolumns.getContext());
		panel.setOrientation(LinearLayout.VERTICAL);
		pnlcolumns.addView(panel, new LinearLayout.LayoutParams(c.Width, -2));
		c.Panel = wrap(panel);
		c.CellsLayouts.Initialize();
		ViewGroup header = (ViewGroup) _pnlheader.getObject();
		c.CellsLayouts.Add(newcell(header, c, 0));
		_columns.Add(c);
		_refresh();
		return c;
	}

	/** The column with that Id, or null when no column has it. */
	public _b4xtablecolumn _getcolumn(String _id) throws Exception {
		for (int i = 0; i < _columns.getSize(); i++) {
			_b4xtablecolumn c = (_b4xtablecolumn) _columns.Get(i);
			if (c.Id.equals(_id)) {
				return c;
			}
		}
		return null;
	}

	/** Copies the rows (Object[] with one cell per column) and raises DataUpdated. */
	public String _setdata(List _data) throws Exception {
		rows.clear();
		for (int i = 0; i < _data.getSize(); i++) {
			rows.add(((Object[]) _data.Get(i)).clone());
		}
		_refresh();
		Common.CallSubDelayed(ba, _mcallback, _meventname + "_DataUpdated");
		return "";
	}

	/** Row ids are 1-based; the Map goes from column Id to the cell value. */
	public Map _getrow(long _rowid) throws Exception {
		Object[] row = rows.get((int) _rowid - 1);
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i < _columns.getSize(); i++) {
			m.Put(((_b4xtablecolumn) _columns.Get(i)).Id, i < row.length ? row[i] : null);
		}
		return m;
	}

	public int _getsize() throws Exception {
		return rows.size();
	}

	/** Removes the columns and the data. */
	public String _clear() throws Exception {
		rows.clear();
		_columns.Clear();
		((ViewGroup) _pnlheader.getObject()).removeAllViews();
		pnlcolumns.removeAllViews();
		_refresh();
		return "";
	}

	/**
	 * Brings the cells in line with the columns and rows: one cell per row in each column panel
	 * (existing cells are kept, so their alignment stays), texts, widths, heights and colour.
	 */
	public String _refresh() throws Exception {
		for (int i = 0; i < _columns.getSize(); i++) {
			_b4xtablecolumn c = (_b4xtablecolumn) _columns.Get(i);
			LinearLayout panel = (LinearLayout) c.Panel.getObject();
			while (panel.getChildCount() < rows.size()) {
				newcell(panel, c, panel.getChildCount() + 1);
			}
			while (panel.getChildCount() > rows.size()) {
				panel.removeViewAt(panel.getChildCount() - 1);
			}
			Object header = c.CellsLayouts.Get(0);
			c.CellsLayouts.Clear();
			c.CellsLayouts.Add(header);
			for (int r = 0; r < panel.getChildCount(); r++) {
				c.CellsLayouts.Add(panel.getChildAt(r));
			}
			boolean shown = c.Width > 0 && panel.getVisibility() == View.VISIBLE;
			panel.setVisibility(shown ? View.VISIBLE : View.GONE);
			panel.getLayoutParams().width = c.Width;
			for (int r = 0; r < c.CellsLayouts.getSize(); r++) {
				ViewGroup holder = (ViewGroup) c.CellsLayouts.Get(r);
				holder.getLayoutParams().width = c.Width;
				holder.getLayoutParams().height = _rowheight;
				if (r == 0) {
					holder.setVisibility(shown ? View.VISIBLE : View.GONE);
					continue;
				}
				Object[] row = rows.get(r - 1);
				TextView t = (TextView) holder.getChildAt(0);
				t.setText(i < row.length ? BA.ObjectToString(row[i]) : "");
				t.setTextColor(_textcolor);
			}
			panel.requestLayout();
		}
		((TextView) _lblnumber.getObject()).setText(rows.size() == 0 ? "0" : "1 - " + rows.size() + " of " + rows.size());
		return "";
	}

	/** A cell holder (FrameLayout) whose child 0 is the cell's TextView; row 0 is the header. */
	private View newcell(ViewGroup parent, _b4xtablecolumn c, int rowid) {
		FrameLayout holder = new FrameLayout(parent.getContext());
		TextView t = new TextView(parent.getContext());
		t.setTag(rowid + "|" + c.Title);
		t.setPadding(Common.DipToCurrent(4), 0, Common.DipToCurrent(4), 0);
		t.setSingleLine(true);
		t.setGravity(Gravity.CENTER_VERTICAL | (c.ColumnType == _column_type_numbers ? Gravity.RIGHT : Gravity.LEFT));
		holder.addView(t, new FrameLayout.LayoutParams(-1, -1));
		if (rowid == 0) {
			t.setText(c.Title);
			t.setTypeface(null, android.graphics.Typeface.BOLD);
		} else {
			t.setClickable(true);
			t.setOnClickListener(v -> Common.CallSubDelayed3(ba, _mcallback, _meventname + "_CellClicked", c.Id, (long) rowid));
			t.setOnLongClickListener(v -> {
				Common.CallSubDelayed3(ba, _mcallback, _meventname + "_CellLongClicked", c.Id, (long) rowid);
				return true;
			});
		}
		parent.addView(holder, new LinearLayout.LayoutParams(c.Width, _rowheight));
		return holder;
	}
}
