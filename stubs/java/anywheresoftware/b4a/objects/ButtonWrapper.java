// Stand-in for the B4A runtime class ButtonWrapper, written from the app's call sites.
package anywheresoftware.b4a.objects;

import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
}
