package com.ironsource.adqualitysdk.sdk.strings;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Finds classes and methods by name through plain reflection.
 */
public final class ReflectionHelper {
    /**
     * The public method of cls with that name taking the given arguments, or null.
     */
    public static Method findMethod(Class cls, String name, List<Object> args) {
        for (Method method : cls.getMethods()) {
            if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                return method;
            }
        }
        return null;
    }

    public static Method findMethod(Object obj, String name, List<Object> args) {
        return findMethod(obj.getClass(), name, args);
    }

    private static boolean accepts(Class[] types, List<Object> args) {
        if (types.length != args.size()) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (args.get(i) != null && !types[i].isInstance(args.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The class of that name, or null when it cannot be loaded.
     */
    public static Class findClass(String name, boolean initialize) {
        try {
            return Class.forName(name, initialize, ReflectionHelper.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
