package com.torronix.proxy;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

/**
 * Binds default interface methods on Java 9 and later, where a private lookup into the declaring
 * interface is obtained through {@code MethodHandles.privateLookupIn}.
 */
class Java9MethodHandleFactory implements MethodHandleFactory {

    @Override
    public MethodHandle bindDefault(Object proxy, Method method) {
        try {
            Class<?> declaringClass = method.getDeclaringClass();
            // unreflectSpecial with the interface as caller runs the default body instead of
            // dispatching to the proxy again. Dispatching to the proxy would recurse into its
            // handler.
            return MethodHandles.privateLookupIn(declaringClass, MethodHandles.lookup())
                    .unreflectSpecial(method, declaringClass)
                    .bindTo(proxy);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
