// Stand-in for the B4A runtime class CanvasWrapper; only its BitmapWrapper (a Bitmap, as LoadBitmap returns it) is used, written from the app's call sites.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}
}
