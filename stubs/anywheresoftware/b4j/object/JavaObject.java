// Stand-in for the runtime's JavaObject: the public fields and methods of an object, or of a class
// for its static ones.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}

	public Object GetField(String field) throws Exception {
		return type().getField(field).get(getObject());
	}

	/** Runs the public method of that name that takes as many arguments. */
	public Object RunMethod(String method, Object[] params) throws Exception {
		int count = params == null ? 0 : params.length;
		// Matches only the name and the argument count. The runtime's JavaObject also checks the
		// argument types, so overloads with the same count can resolve differently here.
		for (Method m : type().getMethods())
			if (m.getName().equals(method) && m.getParameterCount() == count)
				return m.invoke(getObject(), params);
		throw new NoSuchMethodException(method);
	}

	private Class<?> type() {
		return getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass();
	}
}
