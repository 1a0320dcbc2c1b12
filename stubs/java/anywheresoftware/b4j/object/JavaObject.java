// Stand-in for the B4A JavaObject library class (calls Java methods by reflection), written from the app's call sites.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** Calls the public method with that name and number of arguments (args null = none). */
	public Object RunMethod(String method, Object[] args) throws Exception {
		Object o = getObject();
		int n = args == null ? 0 : args.length;
		for (Method m : o.getClass().getMethods())
			if (m.getName().equals(method) && m.getParameterCount() == n)
				return m.invoke(o, args == null ? new Object[0] : args);
		throw new NoSuchMethodException(o.getClass().getName() + "." + method);
	}
}
