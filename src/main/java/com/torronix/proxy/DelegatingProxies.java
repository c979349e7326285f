/*
 * Creates dynamic proxies that let an object be used through an adapter interface it does not
 * implement. On each proxied call, Adapter's own method returns the delegate, and adapter
 * arguments are replaced by their delegates. Then one invoker is picked and cached per Method. It
 * is either a matching method on the delegate or the interface's default body, and NoDelegate
 * forces the default body. A result whose declared type is an Adapter is adapted again by
 * DelegatingInvoker.
 */
package com.torronix.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.reflect.MethodUtils;

import com.torronix.annotations.Nullable;

public class DelegatingProxies {

    public static interface Adapter<T> {

        /**
         * Proxies from adapt answer this call themselves with the delegate; this body runs only on
         * other implementations.
         */
        default T getDelegate() {
            throw new IllegalStateException("Should have been injected by the proxy");
        }
    }


    /**
     * Adapts an object to the given adapter type, delegating calls to the underlying
     * object where it has a matching method.
     *
     * @param delegate The object to be adapted
     * @param adapterType The new type of the object
     * @param <T> the adapter type
     * @return an instance which delegates all calls
     */
    public static <S, T extends Adapter<S>> T adapt(S delegate, Class<T> adapterType) {
        DefaultMethodInvokers.checkAdapterType(adapterType);

        // The cache belongs to this single proxy. The invoker chosen on a method's first call,
        // matched using that call's runtime argument types, is reused for every later call.
        Map<Method, Invoker> cache = new ConcurrentHashMap<>();
        InvocationHandler handler = (o, method, args) -> {
            try {
                if (method.getDeclaringClass() == Adapter.class) {
                    // calls to Adapter are handled by us
                    return delegate;
                }
                Object[] unwrappedArgs;
                if (args == null) {
                    // A no-argument call arrives with null args, and null is kept so matching uses
                    // an empty type list.
                    unwrappedArgs = null;
                } else {
                    unwrappedArgs = unwrapAdapters(args);
                }
                Invoker invoker = cache.computeIfAbsent(method, key -> {
                    // A default method declared on the adapter type or one of its superinterfaces
                    // first looks for a delegate method with the same name and compatible
                    // arguments. If none is found, it falls back to the interface's default body.
                    if (key.getDeclaringClass().isAssignableFrom(adapterType) && method.isDefault()) {
                        if (!method.isAnnotationPresent(NoDelegate.class)) {
                            Method targetMethod = findDelegateMethod(delegate, method, unwrappedArgs);
                            if (targetMethod != null) {
                                return new DelegatingInvoker(delegate, method, targetMethod);
                            }
                        }
                        return DefaultMethodInvokers.invokerFor(o, method);
                    } else {
                        // anything else that isn't a default method must exist in delegate
                        return delegateInvoker(delegate, method, unwrappedArgs);
                    }
                });
                return invoker.invoke(unwrappedArgs);
            } catch (InvocationTargetException e) {
                // Rethrows the target's own exception instead of the reflective wrapper.
                throw e.getCause();
            }
        };
        // The proxy is defined in the adapter type's class loader and implements only that
        // interface.
        return adapterType.cast(Proxy.newProxyInstance(adapterType.getClassLoader(), new Class<?>[]{adapterType}, handler));
    }

    private static Object[] unwrapAdapters(Object[] args) {
        // if an adapter was passed as an argument, replace it with the actual object
        return Arrays.stream(args)
                .map(arg -> {
                    // For example, an adapter wrapping a String is passed on as the String itself.
                    if (arg instanceof Adapter) {
                        return ((Adapter<?>) arg).getDelegate();
                    }
                    return arg;
                }).toArray();
    }

    private static Invoker delegateInvoker(Object delegate, Method method, @Nullable Object[] unwrappedArgs) {
        Method delegateMethod = findDelegateMethod(delegate, method, unwrappedArgs);
        if (delegateMethod == null) {
            // A non-default method has no body to fall back on, so a delegate without a matching
            // method makes the call fail.
            throw new UnsupportedOperationException("Can't find delegate method " + delegate.getClass().getSimpleName() + "#" + method.getName());
        }
        return new DelegatingInvoker(delegate, method, delegateMethod);
    }

    @Nullable
    private static Method findDelegateMethod(Object delegate, Method method, @Nullable Object[] unwrappedArgs) {
        Class<?>[] argTypes;
        if (unwrappedArgs == null) {
            argTypes = ArrayUtils.EMPTY_CLASS_ARRAY;
        } else {
            argTypes = argumentTypes(method, unwrappedArgs);
        }
        // Besides an exact signature, getMatchingMethod also accepts a delegate method whose
        // parameter types are assignable from these.
        return MethodUtils.getMatchingMethod(delegate.getClass(), method.getName(), argTypes);
    }

    private static Class<?>[] argumentTypes(Method method, Object[] unwrappedArgs) {
        Class<?>[] argTypes;
        argTypes = method.getParameterTypes();
        for (int i = 0; i < unwrappedArgs.length; i++) {
            if (unwrappedArgs[i] != null) {
                // Each non-null argument replaces its declared parameter type with its runtime
                // class, while a null argument keeps the declared type. For example,
                // (CharSequence, Object) called with ("a", null) is matched as (String, Object).
                argTypes[i] = unwrappedArgs[i].getClass();
            }
        }
        return argTypes;
    }

}
