// Stand-in for the B4A runtime class LabelWrapper (a TextView), written from the app's call sites.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
}
