// Stand-in for the B4A library JavaObject: calls Java methods and constructors by name through
// reflection, and creates event listeners of any interface through proxies.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
    private Class<?> staticClass;

    /** The current activity, or the service or application context. */
    public void InitializeContext(BA ba) {
        BA a = ba.getActivityBA();
        setObject(a != null && a.activity != null ? a.activity : ba.context);
    }

    public void InitializeStatic(String className) throws ClassNotFoundException {
        staticClass = classFor(className);
        setObject(staticClass);
    }

    public void InitializeNewInstance(String className, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        for (Constructor<?> c : classFor(className).getConstructors()) {
            if (fits(c.getParameterTypes(), a)) {
                setObject(c.newInstance(a));
                return;
            }
        }
        throw new NoSuchMethodException("No constructor of " + className + " takes these arguments.");
    }

    /** A class by name; "a.b.C.D" is tried as the nested class "a.b.C$D" too. */
    static Class<?> classFor(String name) throws ClassNotFoundException {
        String n = name;
        while (true) {
            try {
                return Class.forName(n);
            } catch (ClassNotFoundException e) {
                int dot = n.lastIndexOf('.');
                if (dot < 0)
                    throw new ClassNotFoundException(name);
                n = n.substring(0, dot) + "$" + n.substring(dot + 1);
            }
        }
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = wrap(types[i]);
            if (args[i] != null && !t.isInstance(args[i]))
                return false;
            if (args[i] == null && types[i].isPrimitive())
                return false;
        }
        return true;
    }

    private static Class<?> wrap(Class<?> t) {
        if (!t.isPrimitive())
            return t;
        if (t == int.class) return Integer.class;
        if (t == boolean.class) return Boolean.class;
        if (t == float.class) return Float.class;
        if (t == double.class) return Double.class;
        if (t == long.class) return Long.class;
        if (t == short.class) return Short.class;
        if (t == byte.class) return Byte.class;
        return Character.class;
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        boolean isStatic = staticClass != null;
        Class<?> c = isStatic ? staticClass : getObject().getClass();
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            for (Method m : k.getDeclaredMethods()) {
                if (m.getName().equals(name) && fits(m.getParameterTypes(), a) && (!isStatic || Modifier.isStatic(m.getModifiers()))) {
                    m.setAccessible(true);
                    try {
                        return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : getObject(), a);
                    } catch (java.lang.reflect.InvocationTargetException e) {
                        throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                    }
                }
            }
        }
        for (Method m : c.getMethods())
            if (m.getName().equals(name) && fits(m.getParameterTypes(), a))
                return m.invoke(getObject(), a);
        throw new NoSuchMethodException(c.getName() + "." + name);
    }

    /**
     * A proxy of the interface whose calls raise "<event>_event(methodName, args)" on the main
     * thread, with this object as sender; the call returns defaultValue.
     */
    public Object CreateEventFromUI(final BA ba, String interfaceName, String eventName, final Object defaultValue) throws ClassNotFoundException {
        final Class<?> itf = classFor(interfaceName);
        final String event = eventName.toLowerCase(BA.cul) + "_event";
        final Object sender = getObject();
        return Proxy.newProxyInstance(itf.getClassLoader(), new Class<?>[]{itf}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class)
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : itf.getName();
            final Object[] a = args == null ? new Object[0] : args;
            BA.handler.post(() -> ba.raiseEvent(sender, event, method.getName(), a));
            return defaultValue;
        });
    }
}
