// Stand-in for the B4A runtime class File (folders), written from the app's call sites.
package anywheresoftware.b4a.objects.streams;

public class File {
	/** A marker: LoadBitmap reads files of this folder from the app's assets. */
	public static String getDirAssets() {
		return "AssetsDir";
	}

	public static boolean getExternalWritable() {
		return true;
	}
}
