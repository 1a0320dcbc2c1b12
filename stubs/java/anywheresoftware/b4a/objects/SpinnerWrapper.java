// Stand-in for the B4A runtime class SpinnerWrapper (a Spinner of strings), written from the app's call sites.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

/**
 * The selected index is kept here: the first Add selects 0, Clear gives -1. ItemClick(position, value)
 * is raised when the Spinner reports a selection other than the kept one (a user's pick), never for
 * setSelectedIndex.
 */
public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayAdapter<String> adapter;
	private int selected = -1;

	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		final Spinner v = getObject();
		adapter = new ArrayAdapter<String>(v.getContext(), android.R.layout.simple_spinner_item, new ArrayList<String>());
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		v.setAdapter(adapter);
		v.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == selected || position < 0 || position >= adapter.getCount())
					return;
				selected = position;
				ba.raiseEvent(v, eventName + "_itemclick", position, adapter.getItem(position));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void Clear() {
		adapter.clear();
		selected = -1;
	}

	public void Add(String item) {
		adapter.add(item);
		if (selected == -1)
			setSelectedIndex(0);
	}

	public int getSelectedIndex() {
		return selected;
	}

	public void setSelectedIndex(int index) {
		selected = index;
		getObject().setSelection(index);
	}

	public String getSelectedItem() {
		return selected < 0 ? "" : adapter.getItem(selected);
	}
}
