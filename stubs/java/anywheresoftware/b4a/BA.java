// Stand-in for the B4A core runtime class BA (event dispatch, resumable-sub waits, conversions), written from the app's call sites.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static Context applicationContext;
	public static String packageName;
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	/** Every activity that got an activity BA, newest last (ExitApplication finishes them; dialogs fall back to the newest). */
	public static final ArrayList<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();
	private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();
	/** ResumableSubs that returned: value null = delivered, Object[]{value} = kept for a later WaitFor. */
	private static final WeakHashMap<ResumableSub, Object[]> returned = new WeakHashMap<ResumableSub, Object[]>();
	private static final AtomicInteger tasks = new AtomicInteger();

	public Activity activity;
	public BA processBA;
	public SharedProcessBA sharedProcessBA;
	public HashMap<String, Method> htSubs;
	public final Context context;
	public final BALayout vg;
	/** The B4A class instance of a class BA (its subs are instance methods), else null. */
	public final Object owner;
	public final String className;
	private boolean paused;

	/** Process BA (processBA == null) or activity BA (context is the activity). */
	public BA(Context context, BALayout vg, BA processBA, String pkg, String className) {
		this.context = context;
		this.vg = vg;
		this.processBA = processBA;
		this.className = className;
		this.owner = null;
		if (processBA == null) {
			sharedProcessBA = new SharedProcessBA();
			applicationContext = context.getApplicationContext();
			packageName = pkg;
		} else {
			activity = (Activity) context;
			sharedProcessBA = processBA.sharedProcessBA;
			htSubs = processBA.htSubs;
			synchronized (activities) {
				activities.add(new WeakReference<Activity>(activity));
			}
		}
	}

	/** Class BA of a B4A class instance. */
	public BA(BA parentBA, B4AClass owner, HashMap<String, Method> htSubs, String className) {
		this.context = parentBA.context;
		this.vg = parentBA.vg;
		this.activity = parentBA.activity;
		this.processBA = parentBA.processBA != null ? parentBA.processBA : parentBA;
		this.sharedProcessBA = parentBA.sharedProcessBA;
		this.htSubs = htSubs;
		this.owner = owner;
		this.className = className;
	}

	public static abstract class ResumableSub {
		public int state;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public interface IterableList {
		int getSize();
		Object Get(int index);
	}

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	public void loadHtSubs(Class<?> cls) {
		HashMap<String, Method> subs = new HashMap<String, Method>();
		for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass())
			for (Method m : c.getDeclaredMethods())
				if (m.getName().startsWith("_") && !subs.containsKey(m.getName().toLowerCase(cul))) {
					m.setAccessible(true);
					subs.put(m.getName().toLowerCase(cul), m);
				}
		htSubs = subs;
	}

	private HashMap<String, Method> subs() {
		if (htSubs == null) {
			try {
				loadHtSubs(owner != null ? owner.getClass() : Class.forName(className));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}
		return htSubs;
	}

	public boolean subExists(String event) {
		return subs().containsKey("_" + event.toLowerCase(cul));
	}

	/**
	 * runHook here always returns false and ignores its arguments, so no hook ever counts as
	 * handled; the B4A runtime runs a hook sub when the module has one.
	 */
	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public void setActivityPaused(boolean value) {
		paused = value;
	}

	private BA proc() {
		return processBA != null ? processBA : this;
	}

	/** The BA that holds the module's activity (this one, or the process's current activity BA), or null. */
	public BA activityBA() {
		if (activity != null)
			return this;
		BA a = sharedProcessBA == null || sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
		return a != null && a.activity != null ? a : null;
	}

	/** The activity to show UI on: this module's running activity, else the newest unfinished one. */
	public Activity currentActivity() {
		BA a = activityBA();
		if (a != null && !a.activity.isFinishing() && !proc().paused)
			return a.activity;
		synchronized (activities) {
			for (int i = activities.size() - 1; i >= 0; i--) {
				Activity x = activities.get(i).get();
				if (x != null && !x.isFinishing())
					return x;
			}
		}
		return a != null ? a.activity : null;
	}

	/** The module instance whose fields hold the views: the class instance, or the activity. */
	public Object moduleInstance() {
		if (owner != null)
			return owner;
		BA a = activityBA();
		return a != null ? a.activity : null;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** A WaitFor waiting for the event takes it first; otherwise the sub _event is called (unless paused). */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		String ev = event.toLowerCase(cul);
		Waiter w = takeWaiter(this, ev, sender);
		if (w != null) {
			postResume(w.ba, w.rs, sender, params, 0);
			return null;
		}
		BA target = owner == null ? proc() : this;
		if (target.owner == null && !allowDuringPause && target.paused)
			return null;
		return target.callSub(ev, sender, params);
	}

	private Object callSub(String ev, Object sender, Object[] params) {
		Object prev = senderHolder.get();
		senderHolder.set(sender);
		try {
			if (owner instanceof SubDelegator) {
				Object r = ((SubDelegator) owner).callSub(ev, sender, params);
				if (r != SubDelegator.SubNotFound)
					return r;
			}
			Method m = subs().get("_" + ev);
			if (m == null)
				return null;
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : moduleInstance(), adapt(m.getParameterTypes(), params));
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			if (c instanceof RuntimeException)
				throw (RuntimeException) c;
			if (c instanceof Error)
				throw (Error) c;
			throw new RuntimeException(c);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			senderHolder.set(prev);
		}
	}

	private static Object[] adapt(Class<?>[] types, Object[] params) {
		Object[] a = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			Object v = params != null && i < params.length ? params[i] : null;
			Class<?> t = types[i];
			if (t.isPrimitive() && v instanceof Number) {
				Number n = (Number) v;
				v = t == int.class ? (Object) n.intValue() : t == long.class ? (Object) n.longValue()
						: t == double.class ? (Object) n.doubleValue() : t == float.class ? (Object) n.floatValue() : v;
			} else if (t.isPrimitive() && v == null)
				v = t == boolean.class ? (Object) false : t == int.class ? (Object) 0 : t == long.class ? (Object) 0L
						: t == double.class ? (Object) 0d : t == float.class ? (Object) 0f : null;
			a[i] = v;
		}
		return a;
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	public Object raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean throwErrorIfMissing, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, throwErrorIfMissing, params);
			}
		});
		return null;
	}

	/**
	 * Empty in this stub, so an activity result never reaches the code that asked for it; the B4A
	 * runtime passes the result to the callback registered for that request code.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/** Runs r on a worker thread; runningTasks() counts the ones not finished. */
	public static void submitRunnable(final Runnable r, Object container, int taskId) {
		// Each call here starts a new thread and ignores container and taskId; the B4A runtime
		// runs the task on its own thread pool.
		tasks.incrementAndGet();
		new Thread(new Runnable() {
			public void run() {
				try {
					r.run();
				} finally {
					tasks.decrementAndGet();
				}
			}
		}).start();
	}

	public static int runningTasks() {
		return tasks.get();
	}

	// ---- resumable subs (Common.WaitFor / Sleep / ReturnFromResumableSub) ----

	private static class Waiter {
		String event;
		BA ba;
		ResumableSub rs;
		Object filter;
	}

	private static Object unwrap(Object o) {
		return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObject() : o;
	}

	/** Removes and returns the waiter for the event: one whose filter is the sender, else one without filter in the raising BA's process. */
	private static Waiter takeWaiter(BA from, String ev, Object sender) {
		synchronized (waiters) {
			Waiter best = null;
			Object s = unwrap(sender);
			for (Waiter w : waiters) {
				if (!w.event.equals(ev))
					continue;
				if (w.filter != null) {
					if (s != null && unwrap(w.filter) == s) {
						best = w;
						break;
					}
				} else if (best == null && from != null && from.proc() == w.ba.proc())
					best = w;
			}
			if (best != null)
				waiters.remove(best);
			return best;
		}
	}

	public static void postResume(final BA ba, final ResumableSub rs, final Object sender, final Object[] args, long delay) {
		handler.postDelayed(new Runnable() {
			public void run() {
				runResume(ba, rs, sender, args);
			}
		}, delay);
	}

	private static void runResume(BA ba, ResumableSub rs, Object sender, Object[] args) {
		Object prev = senderHolder.get();
		senderHolder.set(sender);
		try {
			rs.resume(ba, args);
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			senderHolder.set(prev);
		}
	}

	public static void waitFor(String event, BA ba, ResumableSub rs, Object filter) {
		String ev = event.toLowerCase(cul);
		Object target = unwrap(filter);
		if (ev.equals("complete") && target instanceof ResumableSub) {
			Object[] v;
			synchronized (returned) {
				v = returned.get(target);
				if (v != null)
					returned.put((ResumableSub) target, null);
			}
			if (v != null) {
				postResume(ba, rs, target, v, 0);
				return;
			}
		}
		Waiter w = new Waiter();
		w.event = ev;
		w.ba = ba;
		w.rs = rs;
		w.filter = filter;
		synchronized (waiters) {
			waiters.add(w);
		}
	}

	/** Raises "complete" (value) with sender rs, posted; kept for a later WaitFor when nobody waits yet. */
	public static void returnFromResumableSub(final ResumableSub rs, final Object value) {
		synchronized (returned) {
			if (returned.containsKey(rs))
				return;
			returned.put(rs, null);
		}
		handler.post(new Runnable() {
			public void run() {
				Waiter w = takeWaiter(null, "complete", rs);
				if (w != null)
					runResume(w.ba, w.rs, rs, new Object[] { value });
				else
					synchronized (returned) {
						returned.put(rs, new Object[] { value });
					}
			}
		});
	}

	// ---- conversions and logging ----

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String msg) {
		// Prints to standard output in this stub, where the B4A runtime writes the message to
		// Android's log.
		System.out.println(msg);
	}

	public static String NumberToString(int n) {
		return String.valueOf(n);
	}

	public static String NumberToString(long n) {
		return String.valueOf(n);
	}

	public static String NumberToString(double d) {
		if (d == Math.rint(d) && Math.abs(d) < 1e15)
			return String.valueOf((long) d);
		return String.valueOf(d);
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static boolean ObjectToBoolean(Object o) {
		return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (test instanceof Number && v instanceof Number ? ((Number) test).doubleValue() == ((Number) v).doubleValue()
					: test == null ? v == null : test.equals(v))
				return i;
		}
		return -1;
	}

	public static String TypeToString(Object o, boolean b) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			try {
				Object v = f.get(o);
				sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=')
						.append(v instanceof Object[] ? java.util.Arrays.deepToString((Object[]) v) : String.valueOf(v));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}
}
