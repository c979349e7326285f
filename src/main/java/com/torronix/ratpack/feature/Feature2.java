/*
 * Declares the feature contract, plus static helpers that register features with Guice and name
 * them for runtime configuration. of binds the feature type to a singleton FeatureProvider, which
 * asks FeatureFactory for a proxy, and adds the type to the Set<Feature2> multibinding. decorate
 * adds rules to a per-type decorator set that the factory applies at build time. The naming
 * helpers derive from key, and the nested handler answers proxy calls from a FeatureState2.
 */
package com.torronix.ratpack.feature;

import com.google.common.base.CaseFormat;
import com.google.inject.Binder;
import com.google.inject.Provider;
import com.google.inject.Singleton;
import com.google.inject.multibindings.Multibinder;
import com.torronix.obfuscation.KeepMethodNames;
import com.torronix.obfuscation.ObfuscationControl;
import com.torronix.proxy.DefaultMethodInvokers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.function.Consumer;

/**
 * Feature can be enabled or disabled. What exactly means "enabled" depends on feature and it's consumer.
 *
 * <p>
 * Features are registered in a Guice module using the {@link #of} method.
 * Consumers of features may then inject the feature type.
 *
 * <p>Names for runtime configuration are given by {@link #envVarName}, {@link #sysPropName(String, Class)}
 * and {@link #confPath}.
 */
@SuppressWarnings({"unchecked", "UnstableApiUsage"})
@KeepMethodNames
public interface Feature2 {

    // A configurable type is handed to Feature.decorate. Any other type gets the consumer wrapped
    // as a FeatureDecorator in the set keyed by decoratorKey(type), which
    // DefaultFeatureFactory.applyDecorators reads for this type and its subtypes.
    static <T extends Feature2> void decorate(Class<T> type, Binder binder, Consumer<? super FeatureSpec2> spec) {
        if (Feature.class.isAssignableFrom(type)) {
            Feature.decorate((Class) type, binder, (Consumer) spec);
            return;
        }

        Multibinder.newSetBinder(binder, FeatureDecorator.decoratorKey(type)).addBinding().toInstance((FeatureDecorator<T>) spec::accept);
    }

    /**
     * Registers a feature.
     */
    static <T extends Feature2> void of(Class<T> type, Binder binder, Consumer<? super FeatureSpec2> spec) {
        ObfuscationControl.requireClassName(type, () -> "is feature type");

        // Skipping this class as a source makes Guice attribute bindings and errors to the caller;
        // the factory provider stays unusable until the injector exists.
        Binder skipBinder = binder.skipSources(Feature2.class);
        Provider<FeatureFactory> featureBuilder = skipBinder.getProvider(FeatureFactory.class);
        // Singleton scope means the spec runs and the state is computed once per injector, on
        // first injection.
        skipBinder.bind(type).toProvider(new FeatureProvider<>(type, featureBuilder, spec)).in(Singleton.class);

        Multibinder.newSetBinder(skipBinder, Feature2.class).addBinding().to(type);
    }

    // For a concrete class such as a proxy, this picks the first direct interface that is a
    // Feature2, which for a factory-built proxy is the feature type; an interface is returned as
    // is.
    @SuppressWarnings("unchecked")
    static Class<? extends Feature2> featureClass(Class<? extends Feature2> type) {
        Class<? extends Feature2> feature = null;
        if (! type.isInterface()) {
            for (Class<?> iface : type.getInterfaces()) {
                if (Feature2.class.isAssignableFrom(iface)) {
                    feature = (Class<? extends Feature2>) iface;
                    break;
                }
            }
        } else {
            feature = type;
        }
        if (feature == null) {
            throw new IllegalArgumentException(type + " is not a Feature subtype");
        }
        return feature;
    }

    // Example: DarkModeFeature becomes DarkMode and then darkMode; a name without the suffix is
    // only re-cased.
    static String key(Class<? extends Feature2> type) {
        String key = featureClass(type).getSimpleName();
        if (key.endsWith("Feature")) {
            key = key.substring(0, key.length() - "Feature".length());
        }

        return CaseFormat.UPPER_CAMEL.to(CaseFormat.LOWER_CAMEL, key);
    }

    // Example: darkMode becomes DARK_MODE.
    static String envKey(Class<? extends Feature2> type) {
        return CaseFormat.LOWER_CAMEL.to(CaseFormat.UPPER_UNDERSCORE, key(type));
    }

    static String configArgName(Class<? extends Feature2> type) {
        return "feature." + key(type);
    }

    // Example: prefix App gives app.feature.darkMode.
    static String sysPropName(String prefix, Class<? extends Feature2> type) {
        return prefix.toLowerCase(Locale.ROOT) + "." + configArgName(type);
    }

    // Example: prefix app gives APP_FEATURE__DARK_MODE.
    static String envVarName(String prefix, Class<? extends Feature2> type) {
        return prefix.toUpperCase(Locale.ROOT) + "_" + envVarName(type);
    }

    static String envVarName(Class<? extends Feature2> type) {
        return "FEATURE__" + envKey(type);
    }

    static String confPath(Class<? extends Feature2> type) {
        return "/feature/" + key(type);
    }


    boolean isEnabled();

    default boolean isDisabled() {
        return ! isEnabled();
    }

    default boolean isOptional() {
        return false;
    }

    default boolean isRequestOverridable() {
        return false;
    }

    default boolean isExposeToUi() {
        return false;
    }

    default void ifEnabled(Runnable action) {
        if (isEnabled()) {
            action.run();
        }
    }

    // getClass() here is the proxy class, so featureClass maps it back to the feature interface.
    default String key() {
        return key(getClass());
    }

    default Class<? extends Feature2> featureClass() {
        return featureClass(getClass());
    }

    // Dispatches on the method name alone, so any overload with a listed name gets the same
    // answer.
    class FeatureInvocationHandler implements InvocationHandler {
        private final FeatureState2<?> state;

        FeatureInvocationHandler(FeatureState2<?> state) {
            this.state = state;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String methodName = method.getName();
            if (methodName.equals("isEnabled")) {
                // Asked of the state on every call, so features with contextual override are
                // re-evaluated each time.
                return state.isEnabled();
            } else if (methodName.equals("isOptional")) {
                return state.optional;
            } else if (methodName.equals("isRequestOverridable")) {
                return state.contextualOverride;
            } else if (methodName.equals("isExposeToUi")) {
                return state.exposeToUi;
            } else if (methodName.equals("toString")) {
                return "[Feature=" + state.featureType.getName() + "]";
            } else if (methodName.equals("hashCode")) {
                // Uses proxy identity, so two features are equal only when they are the same
                // proxy.
                return System.identityHashCode(proxy);
            } else if (methodName.equals("equals") && args.length == 1) {
                return proxy == args[0];
            } else if (method.isDefault() && Feature2.class.isAssignableFrom(method.getDeclaringClass())) {
                // Other default methods, such as isDisabled or ifEnabled, run their interface body
                // on the proxy and call back into this handler for isEnabled.
                return DefaultMethodInvokers.invokerFor(proxy, method).invoke(args);
            }
            // This checked exception is not declared by the interface methods, so the caller
            // receives it wrapped in UndeclaredThrowableException.
            throw new NoSuchMethodException("Feature does not have method: " + method);
        }
    }
}
