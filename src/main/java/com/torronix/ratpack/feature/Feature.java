package com.torronix.ratpack.feature;

import com.google.inject.Binder;
import com.google.inject.Provider;
import com.google.inject.Singleton;
import com.google.inject.multibindings.Multibinder;
import com.torronix.obfuscation.KeepMethodNames;
import com.torronix.obfuscation.ObfuscationControl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.function.Consumer;

/**
 * A feature that carries a configuration object, available from {@link #conf()} whether the
 * feature is enabled or not. Its config type must be bound in the injector.
 *
 * @param <C> the configuration type
 */
@KeepMethodNames
public interface Feature<C> extends Feature2 {

    /**
     * Registers a configurable feature.
     */
    static <C, T extends Feature<C>> void of(Class<T> type, Binder binder, Consumer<? super FeatureSpec<C>> spec) {
        ObfuscationControl.requireClassName(type, () -> "is feature type");

        // Guice then reports the caller of this method, not Feature or Feature2, as the source of
        // these bindings.
        Binder skipBinder = binder.skipSources(Feature.class, Feature2.class);
        // This provider cannot be used until the injector exists, so FeatureFactory is resolved on
        // first use, not here.
        Provider<FeatureFactory> featureFactory = skipBinder.getProvider(FeatureFactory.class);
        // The feature is built on its first injection; the Singleton scope on the next line makes
        // that happen once per injector.
        Provider<T> provider = () -> featureFactory.get().createConfigurableFeature(type, spec);
        skipBinder.bind(type).toProvider(provider).in(Singleton.class);

        // Bound to the type itself, so the Feature2 set holds the same singleton that direct
        // injection gives.
        Multibinder.newSetBinder(skipBinder, Feature2.class).addBinding().to(type);
    }

    /**
     * Adds rules to the spec of a configurable feature registered elsewhere.
     */
    static <C, T extends Feature<C>> void decorate(Class<T> type, Binder binder, Consumer<? super FeatureSpec<C>> spec) {
        // Every call adds one more decorator; repeated calls for a type all apply, with the
        // consumer adapted to decorate by spec::accept.
        Multibinder.newSetBinder(binder, ConfigurableFeatureDecorator.keyFor(type)).addBinding().toInstance(spec::accept);
    }

    C conf();

    /**
     * Answers {@code conf()} with the configuration and everything else as a plain feature.
     */
    final class ConfigProxy implements InvocationHandler {
        private final Object conf;
        private final InvocationHandler featureHandler;

        ConfigProxy(FeatureState2<?> state, Object conf) {
            this.conf = conf;
            this.featureHandler = new FeatureInvocationHandler(state);
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Matching by name and arity lets any no-argument "conf" answer with the
            // configuration; every other method goes to the plain feature handler.
            if (method.getName().equals("conf") && method.getParameterCount() == 0) {
                return conf;
            }
            return featureHandler.invoke(proxy, method, args);
        }
    }
}
