/*
 * Builds invokers that run an interface's default method body on a proxy, and checks adapter types
 * before they are proxied. When InvocationHandler.invokeDefault exists at runtime, it is called
 * reflectively. Otherwise a method handle bound to the proxy is used.
 */
package com.torronix.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import org.apache.commons.lang3.SystemUtils;
import org.apache.commons.lang3.reflect.MethodUtils;

import com.torronix.annotations.Nullable;

public abstract class DefaultMethodInvokers implements Invoker {
    /**
     * This is null when the running JVM has no invokeDefault, and that null selects the
     * method-handle path in invokerFor.
     */
    @Nullable
    private final static Method INVOKE_DEFAULT = MethodUtils.getMatchingMethod(InvocationHandler.class, "invokeDefault", Object.class, Method.class, Object[].class);

    static void checkAdapterType(Class<?> adapterType) {
        if (!adapterType.isInterface()) {
            throw new IllegalArgumentException("The adapter type must be an interface.");
        }

        // a non-public interface with default methods is not supported on Java 8
        if (SystemUtils.IS_JAVA_1_8 && !Modifier.isPublic(adapterType.getModifiers()) && Arrays.stream(adapterType.getDeclaredMethods()).anyMatch(Method::isDefault)) {
            throw new IllegalArgumentException("The adapter type " + adapterType.getName() + " must be public to support default methods on Java 8");
        }
    }

    public static Invoker invokerFor(Object proxy, Method method) {
        if (INVOKE_DEFAULT == null) {
            return MethodHandleFactory.FACTORY.bindDefault(proxy, method)::invokeWithArguments;
        }
        return args -> {
            try {
                return INVOKE_DEFAULT.invoke(null, proxy, method, args);
            } catch (InvocationTargetException e) {
                // Rethrows the default method's own exception rather than the reflective wrapper.
                throw e.getCause();
            }
        };
    }

    private DefaultMethodInvokers() {}
}
