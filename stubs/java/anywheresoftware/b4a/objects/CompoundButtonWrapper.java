// Stand-in for the B4A runtime class CompoundButtonWrapper and its RadioButtonWrapper, written from the app's call sites.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}

	/** CheckedChange(checked); radio buttons also uncheck the other radio buttons of their parent. */
	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		final boolean radio = getObject() instanceof RadioButton;
		getObject().setOnCheckedChangeListener((b, checked) -> {
			if (radio && checked && b.getParent() instanceof ViewGroup) {
				ViewGroup p = (ViewGroup) b.getParent();
				for (int i = 0; i < p.getChildCount(); i++) {
					View c = p.getChildAt(i);
					if (c != b && c instanceof RadioButton)
						((RadioButton) c).setChecked(false);
				}
			}
			ba.raiseEvent(b, eventName + "_checkedchange", checked);
		});
	}

	public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
	}
}
