// Stand-in for the runtime's AbsObjectWrapper: a typed wrapper around one Android or Java object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
	private T object;

	/** Gives the wrapper the object; a wrapper given in its place hands on its own object. */
	@SuppressWarnings("unchecked")
	public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object object) {
		if (object instanceof AbsObjectWrapper)
			object = ((AbsObjectWrapper<?>) object).getObjectOrNull();
		((AbsObjectWrapper<Object>) wrapper).setObject(object);
		return wrapper;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public T getObject() {
		if (object == null)
			throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		return object;
	}

	public T getObjectOrNull() {
		return object;
	}
}
