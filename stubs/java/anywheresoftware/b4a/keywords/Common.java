// Stand-in for the B4A runtime class Common (the language keywords), written from the app's call sites.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.math.RoundingMode;
import java.text.NumberFormat;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = 1f;
	public static DateTime DateTime;
	public static File File;
	public static Colors Colors;
	public static Gravity Gravity;

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	/** Parks rs until the event is raised (by the filter's object, or in ba's process when filter is null). Never resumes at once. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		BA.waitFor(event, ba, rs, senderFilter);
	}

	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
		BA.returnFromResumableSub(rs, value);
	}

	public static void Sleep(BA ba, BA.ResumableSub rs, int ms) {
		BA.postResume(ba, rs, null, null, Math.max(0, ms));
	}

	/** Posts sub (lower-cased) to component (an activity/module Class, or a B4A class instance); sender = ba's class instance. */
	public static void CallSubDelayed(BA ba, Object component, String sub) {
		callSubDelayed(ba, component, sub, new Object[0]);
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
		callSubDelayed(ba, component, sub, new Object[] { arg });
	}

	public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		callSubDelayed(ba, component, sub, new Object[] { arg1, arg2 });
	}

	private static void callSubDelayed(BA ba, final Object component, final String sub, final Object[] args) {
		final Object sender = ba == null ? null : ba.owner;
		BA.handler.post(new Runnable() {
			public void run() {
				BA target;
				try {
					target = component instanceof Class ? (BA) ((Class<?>) component).getField("processBA").get(null)
							: component instanceof B4AClass.ImplB4AClass ? ((B4AClass.ImplB4AClass) component).ba
									: (BA) component.getClass().getField("ba").get(component);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
				if (target == null)
					BA.LogInfo("CallSubDelayed: " + component + " is not running; " + sub + " dropped.");
				else
					target.raiseEvent2(sender, false, sub, false, args);
			}
		});
	}

	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		Msgbox.show(ba, message, title, "OK", "", "", null, true, true);
	}

	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
			String negative, CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
		return Msgbox.show(ba, message, title, positive, cancel, negative, icon == null ? null : icon.getObject(),
				cancelable, true);
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		// Returns at once without waiting for the box to close and gives no answer, unlike B4A's
		// Msgbox, which blocks the calling sub until the user dismisses it.
		Msgbox.show(ba, message, title, "OK", "", "", null, true, false);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow2(BA ba, CharSequence message, boolean cancelable) {
		Msgbox.showProgress(ba, message, cancelable);
	}

	public static void ProgressDialogHide() {
		Msgbox.hideProgress();
	}

	/** target: a Class, a module name (my.World.<lower case>), or an Intent. */
	public static void StartActivity(BA ba, Object target) {
		Activity a = ba.currentActivity();
		Context c = a != null ? a : BA.applicationContext;
		Intent i;
		if (target instanceof Intent)
			i = (Intent) target;
		else if (target instanceof Class)
			i = new Intent(c, (Class<?>) target);
		else
			try {
				i = new Intent(c, Class.forName(BA.packageName + "." + String.valueOf(target).toLowerCase(BA.cul)));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		if (!(c instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	/** Finishes every running activity (no System.exit). */
	public static void ExitApplication() {
		BA.LogInfo("ExitApplication");
		synchronized (BA.activities) {
			for (WeakReference<Activity> r : BA.activities) {
				Activity a = r.get();
				if (a != null && !a.isFinishing())
					a.finish();
			}
		}
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		InputStream in = dir.equals(anywheresoftware.b4a.objects.streams.File.getDirAssets())
				? BA.applicationContext.getAssets().open(fileName)
				: new java.io.FileInputStream(new java.io.File(dir, fileName));
		try {
			CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
			b.setObject(BitmapFactory.decodeStream(in));
			return b;
		} finally {
			in.close();
		}
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * rootSize(ba, true));
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * rootSize(ba, false));
	}

	private static int rootSize(BA ba, boolean width) {
		BA a = ba.activityBA();
		View root = a == null ? null : a.vg;
		if (root != null) {
			int s = width ? root.getWidth() : root.getHeight();
			if (s == 0 && root.getLayoutParams() != null)
				s = width ? root.getLayoutParams().width : root.getLayoutParams().height;
			if (s > 0)
				return s;
		}
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		return width ? dm.widthPixels : dm.heightPixels;
	}

	public static String NumberFormat2(double number, int minInt, int maxFrac, int minFrac, boolean grouping) {
		NumberFormat nf = NumberFormat.getInstance(java.util.Locale.US);
		nf.setMinimumIntegerDigits(minInt);
		nf.setMaximumFractionDigits(maxFrac);
		nf.setMinimumFractionDigits(minFrac);
		nf.setGroupingUsed(grouping);
		nf.setRoundingMode(RoundingMode.HALF_UP);
		return nf.format(number);
	}

	/** The text of v in a smart string literal (numbers as NumberToString). */
	public static String SmartStringFormatter(String format, Object v) {
		// The format argument is ignored in this stub, so a format such as a number format or a
		// date/time request gives the same plain text as no format, unlike B4A, which applies it.
		return BA.ObjectToString(v);
	}

	public static void LogImpl(String lineId, String message, int color) {
		// lineId and color are ignored here and the message only goes to standard output, unlike
		// B4A, which passes the color and line id on to its IDE log.
		System.out.println(message);
	}

	public static double Power(double base, double exponent) {
		return Math.pow(base, exponent);
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	/** The sender of the event whose sub is running (main's msgbox_result tells its quit dialog by it). */
	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	/** A random int from min (inclusive) to max (exclusive). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	private static final java.util.Random random = new java.util.Random();

	public static boolean Not(boolean b) {
		return !b;
	}
}
