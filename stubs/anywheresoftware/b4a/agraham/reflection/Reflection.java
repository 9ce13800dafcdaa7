// Stand-in for the B4A library Reflection: reads fields and calls methods of Target by name, the
// parameter types given as class names ("java.lang.int" for the primitive int).
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    private static Class<?> type(String name) throws ClassNotFoundException {
        // Only "java.lang.int" is mapped to a primitive here. The Reflection library also accepts
        // other primitive names such as "java.lang.float" or "java.lang.boolean". In this stub
        // those names go to Class.forName and fail, and parse likewise converts only to int.
        switch (name) {
            case "java.lang.int": return int.class;
            default: return Class.forName(name);
        }
    }

    private static Object parse(String value, Class<?> type) {
        if (type == int.class) return (int) Double.parseDouble(value);
        return value;
    }

    private static Method method(Class<?> c, String name, Class<?>[] types) throws NoSuchMethodException {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                Method m = k.getDeclaredMethod(name, types);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException(c.getName() + "." + name);
    }

    private static Class<?>[] types(String[] names) throws ClassNotFoundException {
        Class<?>[] t = new Class<?>[names == null ? 0 : names.length];
        for (int i = 0; i < t.length; i++)
            t[i] = type(names[i]);
        return t;
    }

    public Object RunMethod(String name) throws Exception {
        return method(Target.getClass(), name, new Class<?>[0]).invoke(Target);
    }

    public Object RunMethod2(String name, String arg, String typeName) throws Exception {
        Class<?> t = type(typeName);
        return method(Target.getClass(), name, new Class<?>[]{t}).invoke(Target, parse(arg, t));
    }

    public Object RunMethod4(String name, Object[] args, String[] typeNames) throws Exception {
        return method(Target.getClass(), name, types(typeNames)).invoke(Target, args);
    }

    public Object RunStaticMethod(String className, String name, Object[] args, String[] typeNames) throws Exception {
        return method(Class.forName(className), name, types(typeNames)).invoke(null, args == null ? new Object[0] : args);
    }

    public Object GetField(String name) throws Exception {
        for (Class<?> k = Target.getClass(); k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(Target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The BA of the module's current activity. */
    public BA GetActivityBA(BA ba) {
        return ba.getActivityBA();
    }
}
