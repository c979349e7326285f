package com.torronix.proxy;

import java.lang.invoke.MethodHandle;
import java.lang.reflect.Method;

import org.apache.commons.lang3.JavaVersion;
import org.apache.commons.lang3.SystemUtils;

interface MethodHandleFactory {
    /**
     * Picked once at class load from the running Java version; Java 9 and later use the other
     * factory.
     */
    MethodHandleFactory FACTORY = SystemUtils.isJavaVersionAtLeast(JavaVersion.JAVA_9) ? new Java9MethodHandleFactory() : new LegacyMethodHandleFactory();

    /**
     * Returns a {@code MethodHandle} which will invoke the default implementation
     * of this method on the given {@code proxy}.
     */
    MethodHandle bindDefault(Object proxy, Method method);
}
