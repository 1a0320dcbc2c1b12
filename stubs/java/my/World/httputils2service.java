/*
 * Stand-in for the B4A library module HttpUtils2Service (OkHttpUtils2) that B4A compiles into the app,
 * written from the app's calls: main runs its _process_globals; httpjob takes its task ids from here.
 */
package my.World;

public class httputils2service {
public static int _taskidcounter = 0;
public static String  _process_globals() throws Exception{
_taskidcounter = 0;
return "";
}
}
