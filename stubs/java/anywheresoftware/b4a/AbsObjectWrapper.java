// Stand-in for the B4A runtime class AbsObjectWrapper (base of every wrapper type), written from the app's call sites.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
	private T object;

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	/** Puts o (unwrapped when it is itself a wrapper) into w and returns w. */
	@SuppressWarnings("unchecked")
	public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W w, Object o) {
		if (o instanceof AbsObjectWrapper)
			o = ((AbsObjectWrapper<?>) o).getObject();
		((AbsObjectWrapper<Object>) w).setObject(o);
		return w;
	}
}
