/*
 * Stand-in for the B4A library module XUIViewsUtils (XUI Views) that B4A compiles into the app, written
 * from the app's calls: main runs its _process_globals, and nothing else of it is used.
 */
package my.World;

public class xuiviewsutils {
public static String  _process_globals() throws Exception{
return "";
}
}
