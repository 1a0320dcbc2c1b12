/*
 * Stand-in for the B4A library service NewInst2 (companion of the app-update class) that B4A compiles
 * into the app, written from the app's calls: main runs its _process_globals, and nothing else of it is used.
 */
package my.World;

public class newinst2 {
public static String  _process_globals() throws Exception{
return "";
}
}
