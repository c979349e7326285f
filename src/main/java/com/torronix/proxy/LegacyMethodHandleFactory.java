/*
 * Produces method handles that run an interface's default body on a given proxy. It uses a Lookup
 * built reflectively through the non-public Lookup(Class, int) constructor with PRIVATE access.
 */
package com.torronix.proxy;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class LegacyMethodHandleFactory implements MethodHandleFactory {
    private static final Constructor<MethodHandles.Lookup> lookupConstructor;

    static {
        try {
            // If this constructor is missing, class initialization fails. MethodHandleFactory
            // picks this class only on runtimes below Java 9.
            lookupConstructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, int.class);
            lookupConstructor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public MethodHandle bindDefault(Object proxy, Method method) {
        try {
            Class<?> declaringClass = method.getDeclaringClass();
            // Calling unreflectSpecial with the declaring interface as caller bypasses proxy
            // dispatch. As a result, the default body runs instead of re-entering the proxy's
            // handler.
            return lookupConstructor.newInstance(declaringClass, MethodHandles.Lookup.PRIVATE)
                    .unreflectSpecial(method, declaringClass)
                    .bindTo(proxy);
        } catch (IllegalAccessException | InvocationTargetException | InstantiationException e) {
            throw new IllegalStateException(e);
        }
    }
}
