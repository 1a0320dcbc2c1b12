/*
 * Stands in for the phone under Robolectric: Android's host side (it starts the app as a new process,
 * runs the main thread, launches the activities the app starts and keeps them as a back stack, shows
 * the phone's settings screen) and the user's screen and finger (finds views by designer name, taps,
 * types, picks, reads the screen). Used by the console (Console) and by the tests.
 */
package worldview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

public final class Host {
	/** How long settle() lets the app run (wall clock) before it gives up. */
	public static final long BOUND_MS = 15000;
	/** Simulated time the clock may advance for Android's own timers (frames, cursor) when the app waits for none. */
	private static final long FRAMEWORK_MS = 1000;
	private static final String PKG = "my.World";
	private static final String SETTINGS = "android.settings.MANAGE_UNKNOWN_APP_SOURCES";
	/** Runtime classes whose statics live as long as the process: collections are emptied, other non-final fields reset. */
	private static final String[] RUNTIME_STATICS = { "anywheresoftware.b4a.BA", "anywheresoftware.b4a.Msgbox",
			"anywheresoftware.b4a.objects.ServiceHelper$StarterHelper" };

	/** What the phone or the finger cannot do now (the console prints the message; a test fails with it). */
	public static final class Refused extends RuntimeException {
		Refused(String message) {
			super(message);
		}
	}

	private static final class Entry {
		final ActivityController<? extends Activity> c;
		boolean resumed = true, stopped;

		Entry(ActivityController<? extends Activity> c) {
			this.c = c;
		}
	}

	private final ArrayList<Entry> stack = new ArrayList<>();
	private final HashMap<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
	private Intent outside; // another app's screen over this app (the phone's settings), until back
	private int toastsSeen, startId;

	private Host() {
	}

	/** Starts the app as a new process: launches my.World.main as the launcher does and settles. */
	public static Host start() {
		resetProcess();
		Host h = new Host();
		h.launch(appClass(PKG + ".main"), new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
		h.settle();
		return h;
	}

	// ---- the phone ----

	/** Runs the main thread until nothing is due, no worker task runs and no started activity waits (or the app has ended). */
	public void settle() {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		long end = System.currentTimeMillis() + BOUND_MS;
		long framework = 0;
		while (!ended()) {
			looper.idle();
			if (follow()) {
				framework = 0;
				continue;
			}
			if (System.currentTimeMillis() > end)
				throw new Refused("the app is still busy after " + BOUND_MS / 1000 + " s");
			if (BA.runningTasks() > 0) {
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
				continue;
			}
			long[] next = nextMessage();
			if (next == null)
				return;
			long delay = Math.max(0, next[0] - SystemClock.uptimeMillis());
			if (next[1] == 0) { // only Android's own timers are pending
				framework += delay;
				if (framework > FRAMEWORK_MS)
					return;
			} else
				framework = 0;
			looper.idleFor(Duration.ofMillis(delay));
		}
	}

	/** {time of the earliest pending main-thread message, 1 if the app's handler has any message pending else 0}, or null. */
	private static long[] nextMessage() {
		MessageQueue q = Looper.getMainLooper().getQueue();
		long when = Long.MAX_VALUE, app = 0;
		synchronized (q) {
			for (Message m = ReflectionHelpers.getField(q, "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
				if (m.getTarget() == null)
					continue; // a sync barrier
				when = Math.min(when, m.getWhen());
				if (m.getTarget() == BA.handler)
					app = 1;
			}
		}
		return when == Long.MAX_VALUE ? null : new long[] { when, app };
	}

	/** Follows what the app asked Android for: started services and activities, finished activities. */
	private boolean follow() {
		boolean changed = false;
		android.app.Application application = RuntimeEnvironment.getApplication();
		Intent i;
		while ((i = shadowOf(application).getNextStartedService()) != null) {
			Class<?> cls = appClass(i);
			if (cls == null || !Service.class.isAssignableFrom(cls))
				continue;
			ServiceController<? extends Service> sc = services.get(cls);
			if (sc == null) {
				sc = Robolectric.buildService(cls.asSubclass(Service.class), i).create();
				services.put(cls, sc);
			}
			sc.withIntent(i).startCommand(0, ++startId);
			changed = true;
		}
		while ((i = shadowOf(application).getNextStartedActivity()) != null) {
			Class<?> cls = appClass(i);
			if (cls != null && Activity.class.isAssignableFrom(cls))
				launch(cls, i);
			else
				leave(i);
			changed = true;
		}
		ArrayList<Entry> gone = new ArrayList<>();
		for (Entry e : stack)
			if (e.c.get().isFinishing() || e.c.get().isDestroyed())
				gone.add(e);
		if (gone.isEmpty())
			return changed;
		Entry oldTop = top();
		for (Entry e : gone)
			if (e.resumed && !e.c.get().isDestroyed()) {
				e.c.pause();
				e.resumed = false;
			}
		stack.removeAll(gone);
		Entry t = top();
		if (t != null && t != oldTop && outside == null)
			resume(t);
		for (Entry e : gone)
			if (!e.c.get().isDestroyed()) {
				if (!e.stopped)
					e.c.stop();
				e.c.destroy();
			}
		return true;
	}

	/** Starts an activity of the app over the current one, as Android's back stack does. */
	private void launch(Class<?> cls, Intent intent) {
		Entry below = top();
		if (below != null && below.resumed) {
			below.c.pause();
			below.resumed = false;
		}
		stack.add(new Entry(Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup()));
		stop(below);
	}

	/** Another app's screen (the phone's settings) comes over the app. */
	private void leave(Intent intent) {
		Entry t = top();
		if (t != null && t.resumed) {
			t.c.pause();
			t.resumed = false;
		}
		stop(t);
		outside = intent;
	}

	private static void stop(Entry e) {
		if (e != null && !e.stopped) {
			e.c.stop();
			e.stopped = true;
		}
	}

	private static void resume(Entry e) {
		if (e.stopped) {
			e.c.restart(); // onRestart and onStart
			e.stopped = false;
		}
		e.c.resume();
		e.resumed = true;
	}

	private Entry top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1);
	}

	/** The app's activity on the screen, or null (phone settings shown, or the app has ended). */
	public Activity current() {
		return outside != null || stack.isEmpty() ? null : top().c.get();
	}

	/** True when the phone's settings screen (or another app's screen) is over the app. */
	public boolean onSettings() {
		return outside != null;
	}

	/** True when the app has no activity left. */
	public boolean ended() {
		return stack.isEmpty() && outside == null;
	}

	/** What a person does in the phone's settings: "Install unknown apps" for this app → allowed. */
	public void allowInstalls() {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
	}

	private static boolean installsAllowed() {
		return RuntimeEnvironment.getApplication().getPackageManager().canRequestPackageInstalls();
	}

	/** The class of the app's component an Intent names, or null when it is not the app's. */
	private static Class<?> appClass(Intent i) {
		return i.getComponent() == null || !i.getComponent().getClassName().startsWith(PKG + ".") ? null
				: appClass(i.getComponent().getClassName());
	}

	/** A class of the app or its runtime, as the app's process loads it. */
	private static Class<?> appClass(String name) {
		try {
			return Class.forName(name, false, Host.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A new process: the B4A statics of every activity and service, and the runtime's process state. */
	private static void resetProcess() {
		ArrayList<ComponentInfo> comps = new ArrayList<>();
		try {
			PackageInfo pi = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(PKG,
					PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
			if (pi.activities != null)
				Collections.addAll(comps, pi.activities);
			if (pi.services != null)
				Collections.addAll(comps, pi.services);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		try {
			for (ComponentInfo ci : comps)
				for (Field f : appClass(ci.name).getDeclaredFields()) {
					if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()))
						continue;
					f.setAccessible(true);
					switch (f.getName()) {
					case "processBA":
					case "mostCurrent":
					case "previousOne":
						f.set(null, null);
						break;
					case "isFirst":
						f.setBoolean(null, true);
						break;
					case "afterFirstLayout":
					case "processGlobalsRun":
						f.setBoolean(null, false);
						break;
					}
				}
			for (String rt : RUNTIME_STATICS)
				for (Field f : appClass(rt).getDeclaredFields()) {
					if (!Modifier.isStatic(f.getModifiers()))
						continue;
					f.setAccessible(true);
					Object o = f.get(null);
					if (o instanceof Collection || o instanceof Map)
						synchronized (o) {
							if (o instanceof Collection)
								((Collection<?>) o).clear();
							else
								((Map<?, ?>) o).clear();
						}
					else if (!Modifier.isFinal(f.getModifiers()))
						f.set(null, f.getType() == boolean.class ? (Object) false : f.getType() == int.class ? (Object) 0 : null);
				}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	// ---- the finger ----

	/** The view with this designer name (android:tag, any case) in the open dialogs or the current activity, or null. */
	public View view(String name) {
		for (View root : roots()) {
			View v = find(root, name);
			if (v != null)
				return v;
		}
		return null;
	}

	/** The text of a view found by designer name. */
	public String text(String name) {
		View v = need(name);
		if (!(v instanceof TextView))
			throw new Refused(name + " shows no text");
		return ((TextView) v).getText().toString();
	}

	public void tap(String name) {
		usable(name).performClick();
		settle();
	}

	public void type(String name, String text) {
		View v = usable(name);
		if (!(v instanceof EditText))
			throw new Refused(name + " takes no text");
		((EditText) v).setText(text);
		settle();
	}

	/** Picks item index of a Spinner (its item-selected callback follows) or clicks item index of a ListView. */
	public void pick(String name, int index) {
		View v = usable(name);
		if (!(v instanceof AdapterView))
			throw new Refused(name + " has no items");
		AdapterView<?> av = (AdapterView<?>) v;
		if (av.getAdapter() == null || index < 0 || index >= av.getAdapter().getCount())
			throw new Refused(name + " has no item " + index);
		if (av instanceof Spinner)
			((Spinner) av).setSelection(index, false); // lays out at once and posts the selection to the listener
		else
			av.performItemClick(av.getChildAt(index - av.getFirstVisiblePosition()), index, av.getAdapter().getItemId(index));
		settle();
	}

	public void check(String name) {
		View v = usable(name);
		if (!(v instanceof CompoundButton))
			throw new Refused(name + " is not a radio button or check box");
		v.performClick();
		settle();
	}

	/** Taps the cell of a b4xtable: the view tagged "rowId|columnTitle" inside the table. */
	public void cell(String table, String rowId, String column) {
		cellView(table, rowId, column).performClick();
		settle();
	}

	public void longcell(String table, String rowId, String column) {
		cellView(table, rowId, column).performLongClick();
		settle();
	}

	private View cellView(String table, String rowId, String column) {
		View t = usable(table);
		View c = find(t, rowId + "|" + column);
		if (c == null)
			throw new Refused(table + " has no cell " + rowId + " \"" + column + "\"");
		if (!c.isShown())
			throw new Refused(table + " cell " + rowId + " \"" + column + "\" is not visible");
		return c;
	}

	/** Clicks the button with this text on the latest open dialog. */
	public void dialog(String button) {
		Dialog d = topDialog();
		if (!(d instanceof AlertDialog))
			throw new Refused("no dialog is open");
		for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL }) {
			Button b = ((AlertDialog) d).getButton(which);
			if (b != null && b.isShown() && b.getText().toString().trim().equalsIgnoreCase(button.trim())) {
				b.performClick();
				settle();
				return;
			}
		}
		throw new Refused("the dialog has no button " + button);
	}

	/** Clicks the options-menu item with this title, as the menu does: its click listener, else onOptionsItemSelected. */
	public void menu(String title) {
		Activity a = current();
		if (a == null)
			throw new Refused("no app screen is shown");
		if (topDialog() != null)
			throw new Refused("a dialog is open: answer it first (dialog BUTTON or back)");
		RoboMenu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		a.onPrepareOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (!item.isVisible() || !String.valueOf(item.getTitle()).trim().equalsIgnoreCase(title.trim()))
				continue;
			if (!item.isEnabled())
				throw new Refused("menu " + title + " is disabled");
			MenuItem.OnMenuItemClickListener l = ReflectionHelpers.getField(item, "menuItemClickListener");
			if (l == null || !l.onMenuItemClick(item))
				a.onOptionsItemSelected(item);
			settle();
			return;
		}
		throw new Refused("the menu has no item " + title);
	}

	/** The back key: leaves the phone's settings, else goes to the open dialog, else to the activity as Android sends it. */
	public void back() {
		if (outside != null) {
			outside = null;
			if (top() != null)
				resume(top());
		} else {
			Dialog d = topDialog();
			if (d != null)
				d.onBackPressed();
			else {
				Activity a = current();
				if (a == null)
					throw new Refused("the app has ended");
				KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
				boolean used = a.onKeyDown(KeyEvent.KEYCODE_BACK, down);
				KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
				if ((down.getFlags() & KeyEvent.FLAG_START_TRACKING) != 0)
					up = KeyEvent.changeFlags(up, KeyEvent.FLAG_TRACKING);
				used |= a.onKeyUp(KeyEvent.KEYCODE_BACK, up);
				if (!used)
					a.onBackPressed();
			}
		}
		settle();
	}

	private View need(String name) {
		View v = view(name);
		if (v == null)
			throw new Refused("no view " + name + " on the screen");
		return v;
	}

	/** A view the finger can use: visible, enabled, and not behind an open dialog. */
	private View usable(String name) {
		View v = need(name);
		Dialog d = topDialog();
		if (d != null && v.getRootView() != d.getWindow().getDecorView())
			throw new Refused("a dialog is open: answer it first (dialog BUTTON or back)");
		if (!v.isShown())
			throw new Refused(name + " is not visible");
		if (!v.isEnabled())
			throw new Refused(name + " is disabled");
		return v;
	}

	private static View find(View v, String tag) {
		if (v.getTag() instanceof String && ((String) v.getTag()).equalsIgnoreCase(tag))
			return v;
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				View r = find(g.getChildAt(i), tag);
				if (r != null)
					return r;
			}
		}
		return null;
	}

	/** The open dialogs of the activity a, newest first. */
	private static List<Dialog> dialogs(Activity a) {
		ArrayList<Dialog> l = new ArrayList<>();
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing() && (d.getOwnerActivity() == null || d.getOwnerActivity() == a))
				l.add(0, d);
		return l;
	}

	private Dialog topDialog() {
		if (current() == null)
			return null;
		List<Dialog> l = dialogs(current());
		return l.isEmpty() ? null : l.get(0);
	}

	private List<View> roots() {
		ArrayList<View> l = new ArrayList<>();
		if (current() == null)
			return l;
		for (Dialog d : dialogs(current()))
			if (d.getWindow() != null)
				l.add(d.getWindow().getDecorView());
		l.add(current().getWindow().getDecorView());
		return l;
	}

	// ---- the screen ----

	/** Every toast shown since the app started. */
	public List<String> toasts() {
		ArrayList<String> l = new ArrayList<>();
		for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
			String s = ReflectionHelpers.getField(Shadow.extract(t), "text");
			l.add(s != null ? s : t.getView() != null ? texts(t.getView()) : "");
		}
		return l;
	}

	/** The text of the screen: activity, visible views, open dialogs, and the toasts shown since the last screen(). */
	public String screen() {
		StringBuilder sb = new StringBuilder();
		if (outside != null)
			sb.append(SETTINGS.equals(outside.getAction())
					? "[phone settings: install unknown apps (allowed: " + (installsAllowed() ? "yes" : "no") + ")]\n"
					: "[phone: " + outside.getAction() + " " + outside.getDataString() + "]\n");
		else if (stack.isEmpty())
			sb.append("[app ended]\n");
		else {
			Activity a = current();
			sb.append('[').append(a.getClass().getSimpleName()).append("]\n");
			View content = a.findViewById(android.R.id.content);
			walk(content != null ? content : a.getWindow().getDecorView(), sb, new ArrayList<>(), "  ", true);
			List<Dialog> ds = dialogs(a);
			Collections.reverse(ds);
			for (Dialog d : ds)
				dialog(d, sb);
		}
		List<String> ts = toasts();
		for (int i = toastsSeen; i < ts.size(); i++)
			sb.append("toast: ").append(ts.get(i)).append('\n');
		toastsSeen = ts.size();
		return sb.toString();
	}

	private static void dialog(Dialog d, StringBuilder sb) {
		sb.append("dialog");
		if (d instanceof AlertDialog) {
			AlertDialog ad = (AlertDialog) d;
			CharSequence title = shadowOf(ad).getTitle(), msg = shadowOf(ad).getMessage();
			if (title != null && title.length() > 0)
				sb.append(" \"").append(title).append('"');
			sb.append(':');
			if (msg != null && msg.length() > 0)
				sb.append(' ').append(msg.toString().trim().replace("\n", "\n    "));
			for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE }) {
				Button b = ad.getButton(which);
				if (b != null && b.getVisibility() == View.VISIBLE && b.getText().length() > 0)
					sb.append(" [").append(b.getText()).append(']');
			}
		} else
			sb.append(':');
		sb.append('\n');
		if (d.getWindow() != null)
			walk(d.getWindow().getDecorView(), sb, new ArrayList<>(), "    ", false);
	}

	/** Visible views in tree order: tagged ones by designer name; untagged texts too (activities only); b4xtables row by row. */
	private static void walk(View v, StringBuilder sb, List<View> tables, String ind, boolean untagged) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		Object tag = v.getTag();
		String name = tag instanceof String ? (String) tag : null;
		if (name != null && name.matches("\\d+\\|.*")) { // a b4xtable cell: print its table once
			View t = v.getParent() instanceof View ? (View) v.getParent() : v;
			while (t.getParent() instanceof View && !(t.getTag() instanceof String))
				t = (View) t.getParent();
			if (!tables.contains(t)) {
				tables.add(t);
				table(t, sb, ind + "  ");
			}
			return;
		}
		if (name != null && !name.isEmpty())
			sb.append(ind).append(name).append(": ").append(describe(v, ind)).append('\n');
		else if (untagged && v instanceof TextView && !(v instanceof Button) && ((TextView) v).getText().length() > 0)
			sb.append(ind).append(describe(v, ind)).append('\n');
		if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++)
				walk(g.getChildAt(i), sb, tables, ind, untagged);
		}
	}

	private static String describe(View v, String ind) {
		StringBuilder sb = new StringBuilder(kind(v));
		if (v instanceof TextView)
			sb.append(" \"").append(((TextView) v).getText()).append('"');
		if (v instanceof CompoundButton && ((CompoundButton) v).isChecked())
			sb.append(" (checked)");
		if (!v.isEnabled())
			sb.append(" (disabled)");
		if (v instanceof AdapterView) {
			AdapterView<?> av = (AdapterView<?>) v;
			Adapter ad = av.getAdapter();
			int n = ad == null ? 0 : ad.getCount();
			if (v instanceof Spinner)
				sb.append(" selected ").append(av.getSelectedItemPosition());
			for (int i = 0; i < n; i++) {
				String item = v instanceof Spinner ? String.valueOf(ad.getItem(i)) : texts(ad.getView(i, null, (ViewGroup) v));
				sb.append('\n').append(ind).append("  [").append(i).append("] ").append(item);
			}
		}
		return sb.toString();
	}

	private static String kind(View v) {
		if (v instanceof EditText)
			return "EditText";
		if (v instanceof CompoundButton || v instanceof Button || v instanceof Spinner || v instanceof ListView
				|| v instanceof ImageView)
			return v.getClass().getSimpleName();
		if (v instanceof TextView)
			return "Label";
		if (v instanceof ViewGroup)
			return "Panel";
		return v.getClass().getSimpleName();
	}

	/** The texts of the visible TextViews in a view, joined with " / " (a ListView item's two lines). */
	private static String texts(View v) {
		ArrayList<String> l = new ArrayList<>();
		collect(v, l);
		return String.join(" / ", l);
	}

	private static void collect(View v, List<String> l) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView)
			l.add(((TextView) v).getText().toString());
		else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), l);
	}

	/** A b4xtable's visible cells (tagged "rowId|column title"; row 0 = the header) row by row. */
	private static void table(View t, StringBuilder sb, String ind) {
		TreeMap<Integer, LinkedHashMap<String, String>> rows = new TreeMap<>();
		cells(t, rows);
		for (Map.Entry<Integer, LinkedHashMap<String, String>> r : rows.entrySet()) {
			sb.append(ind).append(r.getKey() == 0 ? "columns" : "row " + r.getKey()).append(':');
			for (Map.Entry<String, String> c : r.getValue().entrySet())
				sb.append(r.getKey() == 0 ? " | " + c.getKey() : " | " + c.getValue());
			sb.append('\n');
		}
	}

	private static void cells(View v, TreeMap<Integer, LinkedHashMap<String, String>> rows) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v.getTag() instanceof String && ((String) v.getTag()).matches("\\d+\\|.*") && v instanceof TextView) {
			String tag = (String) v.getTag();
			int bar = tag.indexOf('|');
			rows.computeIfAbsent(Integer.parseInt(tag.substring(0, bar)), k -> new LinkedHashMap<>())
					.put(tag.substring(bar + 1), ((TextView) v).getText().toString());
		} else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				cells(((ViewGroup) v).getChildAt(i), rows);
	}
}
