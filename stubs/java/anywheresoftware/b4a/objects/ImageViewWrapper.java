// Stand-in for the B4A runtime class ImageViewWrapper, written from the app's call sites.
package anywheresoftware.b4a.objects;

import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
}
