/*
 * Calls one fixed method on a delegate object by reflection. When the proxied method's declared
 * return type is an Adapter, a non-null result is wrapped in a new adapter proxy.
 */
package com.torronix.proxy;

import java.lang.reflect.Method;

import com.torronix.annotations.Nullable;
import com.torronix.proxy.DelegatingProxies.Adapter;

class DelegatingInvoker implements Invoker {
    private final Object delegate;
    private final Method method;
    private final Method delegateMethod;

    DelegatingInvoker(Object delegate, Method method, Method delegateMethod) {
        this.delegate = delegate;
        this.method = method;
        this.delegateMethod = delegateMethod;
        // Lets the invoker call methods that Java access checks would otherwise block.
        this.delegateMethod.setAccessible(true);
    }

    @Nullable
    @Override
    public Object invoke(@Nullable Object[] args) throws Throwable {
        // Exceptions thrown by the target arrive wrapped in InvocationTargetException, and the
        // proxy handler in DelegatingProxies unwraps them.
        Object res = delegateMethod.invoke(delegate, args);
        return res != null && Adapter.class.isAssignableFrom(method.getReturnType()) ? adaptResult(res, method.getReturnType()) : res;
    }

    private static Object adaptResult(Object delegate, Class type) {
        return DelegatingProxies.adapt(delegate, type);
    }
}
