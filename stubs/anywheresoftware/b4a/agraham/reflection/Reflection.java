// Stand-in for the runtime's Reflection library: the public fields and methods of Target.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4j.object.JavaObject;

public class Reflection {
	public Object Target;

	public Object GetField(String field) throws Exception {
		return target().GetField(field);
	}

	public Object RunMethod(String method) throws Exception {
		return target().RunMethod(method, null);
	}

	private JavaObject target() {
		return AbsObjectWrapper.ConvertToWrapper(new JavaObject(), Target);
	}
}
