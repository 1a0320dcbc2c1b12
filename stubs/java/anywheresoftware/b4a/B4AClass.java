// Stand-in for the B4A runtime interface B4AClass (base of the app's B4A classes), written from the app's call sites.
package anywheresoftware.b4a;

public interface B4AClass {
	public abstract static class ImplB4AClass implements B4AClass {
		public BA ba;

		public boolean IsInitialized() {
			return ba != null;
		}

		/** The BA of the activity the class belongs to, else its own BA. */
		public BA getActivityBA() {
			BA a = ba.activityBA();
			return a != null ? a : ba;
		}
	}
}
