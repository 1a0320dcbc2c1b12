// Stand-in for the B4A runtime class EditTextWrapper (TextChanged event), written from the app's call sites.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	/** Adds TextChanged(old, new) when the sub exists. */
	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		if (!ba.subExists(eventName + "_textchanged"))
			return;
		final EditText v = getObject();
		v.addTextChangedListener(new TextWatcher() {
			String old;

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				old = s.toString();
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				ba.raiseEvent(v, eventName + "_textchanged", old, s.toString());
			}
		});
	}

	public void SelectAll() {
		getObject().selectAll();
	}

	public void setSelectionStart(int position) {
		getObject().setSelection(position);
	}
}
