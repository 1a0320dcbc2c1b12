// Stand-in for the B4A runtime class Msgbox (message boxes and the progress dialog), written from the app's call sites.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<Dialog> open = new ArrayList<Dialog>();
	private static ProgressDialog progress;

	/** Closes every open message box and the progress dialog. */
	public static void dismiss(boolean includeProgress) {
		for (Dialog d : new ArrayList<Dialog>(open))
			d.dismiss();
		open.clear();
		progress = null;
	}

	private static void track(final Dialog d) {
		open.add(d);
		d.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface x) {
				open.remove(d);
			}
		});
		d.show();
	}

	/**
	 * Shows an AlertDialog on ba's activity. When raise is set its buttons (and cancelling) raise
	 * "msgbox_result" on ba with -1 / -2 / -3 and the dialog as sender. Empty button texts add no button.
	 */
	public static AlertDialog show(final BA ba, CharSequence msg, CharSequence title, String positive, String cancel,
			String negative, Bitmap icon, boolean cancelable, boolean raise) {
		Activity a = ba.currentActivity();
		if (a == null) {
			BA.LogInfo("No activity to show the message box: " + msg);
			return null;
		}
		final AlertDialog[] h = new AlertDialog[1];
		DialogInterface.OnClickListener l = !raise ? null : new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				ba.raiseEvent(h[0], "msgbox_result", which);
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title).setMessage(msg).setCancelable(cancelable);
		if (positive.length() > 0)
			b.setPositiveButton(positive, l);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, l);
		if (negative.length() > 0)
			b.setNegativeButton(negative, l);
		if (icon != null)
			b.setIcon(new BitmapDrawable(a.getResources(), icon));
		if (raise)
			b.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface d) {
					ba.raiseEvent(h[0], "msgbox_result", DialogInterface.BUTTON_NEUTRAL);
				}
			});
		h[0] = b.create();
		track(h[0]);
		return h[0];
	}

	public static void showProgress(BA ba, CharSequence msg, boolean cancelable) {
		hideProgress();
		Activity a = ba.currentActivity();
		if (a == null)
			return;
		progress = new ProgressDialog(a);
		progress.setMessage(msg);
		progress.setCancelable(cancelable);
		track(progress);
	}

	public static void hideProgress() {
		if (progress != null)
			progress.dismiss();
		progress = null;
	}
}
