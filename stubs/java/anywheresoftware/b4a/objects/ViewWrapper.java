// Stand-in for the B4A runtime class ViewWrapper (base of the view wrappers, event wiring, layout loading), written from the app's call sites.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;
	protected String eventName;

	/** Creates the view in code and wires its events to <eventName>_<event> on ba's module. */
	public void Initialize(BA ba, String eventName) {
		Activity a = ba.currentActivity();
		setObject(createView(a != null ? a : ba.context));
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}

	protected T createView(Context context) {
		// Wrappers that do not override createView (LabelWrapper, EditTextWrapper and others in
		// this stub) throw here on Initialize, unlike B4A, where Initialize creates the matching
		// view in code.
		throw new UnsupportedOperationException(getClass().getSimpleName() + ".Initialize");
	}

	/** Wires Click and LongClick (when the subs exist); subclasses add their own events. */
	public void innerInitialize(final BA ba, final String eventName) {
		this.ba = ba;
		this.eventName = eventName;
		final T v = getObject();
		if (v instanceof AdapterView)
			return;
		if (ba.subExists(eventName + "_click"))
			v.setOnClickListener(x -> ba.raiseEvent(v, eventName + "_click"));
		if (ba.subExists(eventName + "_longclick"))
			v.setOnLongClickListener(x -> {
				ba.raiseEvent(v, eventName + "_longclick");
				return true;
			});
	}

	// ---- view members: positions are the LayoutParams' left/top margins and width/height ----

	private ViewGroup.MarginLayoutParams lp() {
		View v = getObject();
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (p instanceof ViewGroup.MarginLayoutParams)
			return (ViewGroup.MarginLayoutParams) p;
		FrameLayout.LayoutParams n = p == null ? new FrameLayout.LayoutParams(-2, -2) : new FrameLayout.LayoutParams(p);
		v.setLayoutParams(n);
		return n;
	}

	private void relayout(ViewGroup.MarginLayoutParams p) {
		getObject().setLayoutParams(p);
	}

	public void setLeft(int left) {
		ViewGroup.MarginLayoutParams p = lp();
		p.leftMargin = left;
		relayout(p);
	}

	public int getLeft() {
		return lp().leftMargin;
	}

	public void setTop(int top) {
		ViewGroup.MarginLayoutParams p = lp();
		p.topMargin = top;
		relayout(p);
	}

	public int getTop() {
		return lp().topMargin;
	}

	public void setWidth(int width) {
		ViewGroup.MarginLayoutParams p = lp();
		p.width = width;
		relayout(p);
	}

	public int getWidth() {
		return size(getObject(), true);
	}

	public void setHeight(int height) {
		ViewGroup.MarginLayoutParams p = lp();
		p.height = height;
		relayout(p);
	}

	public int getHeight() {
		return size(getObject(), false);
	}

	/** The LayoutParams size when set, else the laid-out size, the parent's (match_parent) or the measured one. */
	static int size(View v, boolean width) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		int s = p == null ? -2 : width ? p.width : p.height;
		if (s >= 0)
			return s;
		int a = width ? v.getWidth() : v.getHeight();
		if (a > 0)
			return a;
		if (s == ViewGroup.LayoutParams.MATCH_PARENT && v.getParent() instanceof View)
			return size((View) v.getParent(), width);
		v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		return width ? v.getMeasuredWidth() : v.getMeasuredHeight();
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public boolean RequestFocus() {
		return getObject().requestFocus();
	}

	// ---- layouts ----

	static void addView(ViewGroup parent, View v, int left, int top, int width, int height) {
		FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(width, height);
		p.leftMargin = left;
		p.topMargin = top;
		parent.addView(v, p);
	}

	/**
	 * Inflates res/layout/<name lower-cased>.xml, moves the root's children into parent and binds every
	 * view with an android:tag to the module field _<lower tag> of ba's module (see bind).
	 */
	static void loadLayout(String name, ViewGroup parent, BA ba) throws Exception {
		Context c = parent.getContext();
		// Layouts here are Android XML files looked up in res/layout by the lower-cased name, and
		// views are bound through their android:tag; B4A's own LoadLayout instead reads a designer
		// .bal file from the assets and binds views by their designer names.
		int id = c.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", c.getPackageName());
		if (id == 0)
			throw new RuntimeException("Layout not found: " + name);
		ViewGroup root = (ViewGroup) LayoutInflater.from(c).inflate(id, parent, false);
		ArrayList<View> tagged = new ArrayList<View>();
		for (int i = 0; i < root.getChildCount(); i++)
			collect(root.getChildAt(i), tagged);
		while (root.getChildCount() > 0) {
			View v = root.getChildAt(0);
			root.removeViewAt(0);
			parent.addView(v);
		}
		for (View v : tagged)
			bind(v, ba);
	}

	private static void collect(View v, ArrayList<View> tagged) {
		if (v.getTag() instanceof CharSequence && v.getTag().toString().length() > 0)
			tagged.add(v);
		if (v instanceof ViewGroup && !(v instanceof AdapterView))
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), tagged);
	}

	/**
	 * Field type with _designercreateview (custom view): new T(), _initialize(ba, module, tag),
	 * _designercreateview(B4XViewWrapper(view), LabelWrapper, Map). Otherwise a wrapper of the field's
	 * type (or one matching the view) with the events wired to <tag>_<event>.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void bind(View v, BA ba) throws Exception {
		String tag = v.getTag().toString().toLowerCase(BA.cul);
		Object inst = ba.moduleInstance();
		Class<?> cls = inst != null ? inst.getClass() : Class.forName(ba.className);
		Field f = null;
		try {
			f = cls.getField("_" + tag);
			if (!Modifier.isStatic(f.getModifiers()) && inst == null)
				f = null;
		} catch (NoSuchFieldException e) {
		}
		Class<?> t = f == null ? null : f.getType();
		Object value;
		if (t != null && find(t, "_designercreateview") != null) {
			value = t.getDeclaredConstructor().newInstance();
			find(t, "_initialize").invoke(value, ba, ba.owner != null ? ba.owner : cls, tag);
			B4XViewWrapper base = new B4XViewWrapper();
			base.setObject(v);
			LabelWrapper lbl = new LabelWrapper();
			lbl.setObject(new TextView(v.getContext()));
			Map props = new Map();
			props.Initialize();
			find(t, "_designercreateview").invoke(value, base, lbl, props);
		} else {
			ViewWrapper w = t != null && ViewWrapper.class.isAssignableFrom(t) ? (ViewWrapper) t.getDeclaredConstructor().newInstance()
					: wrapperFor(v);
			w.setObject(v);
			w.innerInitialize(ba, tag);
			value = t == null || t.isInstance(w) ? w
					: AbsObjectWrapper.class.isAssignableFrom(t)
							? AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper) t.getDeclaredConstructor().newInstance(), v)
							: null;
		}
		if (f != null && value != null)
			f.set(Modifier.isStatic(f.getModifiers()) ? null : inst, value);
	}

	private static Method find(Class<?> t, String name) {
		for (Method m : t.getMethods())
			if (m.getName().equals(name))
				return m;
		return null;
	}

	private static ViewWrapper<?> wrapperFor(View v) {
		if (v instanceof Spinner)
			return new SpinnerWrapper();
		if (v instanceof ListView)
			return new ListViewWrapper();
		if (v instanceof ScrollView)
			return new ScrollViewWrapper();
		if (v instanceof RadioButton)
			return new CompoundButtonWrapper.RadioButtonWrapper();
		if (v instanceof EditText)
			return new EditTextWrapper();
		if (v instanceof Button)
			return new ButtonWrapper();
		if (v instanceof TextView)
			return new LabelWrapper();
		if (v instanceof ImageView)
			return new ImageViewWrapper();
		if (v instanceof ViewGroup)
			return new PanelWrapper();
		return new ConcreteViewWrapper();
	}
}
