// Stand-in for the B4A runtime class ConcreteViewWrapper (any view), written from the app's call sites.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
