/*
 * The app's Starter service (B4A's Starter template). Android runs it once per process before the
 * first activity; this app keeps no process-wide state in it, so its Process_Globals is empty.
 */
package my.World;

public class starter extends android.app.Service{
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
