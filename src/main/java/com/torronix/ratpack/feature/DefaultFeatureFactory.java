/*
 * Builds features as dynamic proxies from a spec that the caller and registered decorators fill
 * in. A factory call creates a SpecBuilder, or a ConfigurableSpecBuilder for features with a
 * config type. It lets the caller's consumer add rules, then applies the decorator sets found in
 * the injector for the feature type and its superinterfaces. The collected rules become a
 * FeatureState2, which the proxy's invocation handler answers from. Rules accumulate:
 * default-enabled predicates are OR'd, soft dependencies AND'd, enable actions chained, and forces
 * collected into one combined function.
 */
package com.torronix.ratpack.feature;

import com.google.common.base.Predicates;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.Multimaps;
import com.google.common.reflect.TypeParameter;
import com.google.common.reflect.TypeToken;
import com.google.inject.Binding;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.Singleton;
import com.torronix.annotations.Nullable2;
import com.torronix.guice.TypeLiterals;
import com.torronix.ratpack.appmeta.mode.ApplicationMode;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import ratpack.util.Types;

@Singleton
@SuppressWarnings({"UnstableApiUsage", "AnonymousInnerClassMayBeStatic"})
final class DefaultFeatureFactory implements FeatureFactory {
    private final Injector injector;
    private final ApplicationMode appMeta;
    // Supplies the external state for a feature class; it is consulted once, while the state is
    // built, when no force applies.
    private final FeatureController externalController;
    // Supplies the contextual state; it is consulted on each isEnabled call of features that allow
    // contextual override.
    private final FeatureController contextualController;

    @Inject
    DefaultFeatureFactory(
            Injector injector,
            ApplicationMode appMeta,
            FeatureController externalController,
            FeatureControl contextualController
    ) {
        this.injector = injector;
        this.appMeta = appMeta;
        this.externalController = externalController;
        this.contextualController = contextualController;
    }

    @SuppressWarnings("SameParameterValue")
    private <C> C getInstance(Key<C> key) {
        return injector.getInstance(key);
    }

    // Returns the decorators meant only for configurable features, registered in the set keyed by
    // ConfigurableFeatureDecorator.keyFor; the result is empty when none were registered.
    private <C, F extends Feature<C>> Set<ConfigurableFeatureDecorator<C, F>> decoratorsOf(Class<F> featureType) {
        return lookupSet(ConfigurableFeatureDecorator.keyFor(featureType));
    }

    // Substitutes the component's type into Set<T>, so the key addresses the Multibinder set for
    // that element type. Only the type carries over, not any binding annotation. Example: a key
    // for FeatureDecorator<MyFeature> yields a key for Set<FeatureDecorator<MyFeature>>.
    @SuppressWarnings("unchecked")
    private static <T> Key<Set<T>> setKeyOf(Key<T> component) {
        @SuppressWarnings("serial")
        TypeToken<Set<T>> type = new TypeToken<Set<T>>() {}
                .where(new TypeParameter<T>() {}, (TypeToken<T>) TypeToken.of(component.getTypeLiteral().getType()));
        return (Key<Set<T>>) Key.get((Type) type.getType());
    }

    // getExistingBinding creates no just-in-time binding, so an element type with no registered
    // set yields an empty set instead of an injector error.
    private <T> Set<T> lookupSet(Key<T> component) {
        Key<Set<T>> setKey = setKeyOf(component);
        @Nullable2
        Binding<Set<T>> existingBinding = injector.getExistingBinding(setKey);
        if (existingBinding == null) {
            return Collections.emptySet();
        }
        return existingBinding.getProvider().get();
    }


    // Steps run in this order: the caller's spec, then the configurable decorators, then the plain
    // decorators for the type and its superinterfaces, then the build. Rules combine by OR, AND or
    // collection, so decorators add to the caller's rules rather than replace them, except
    // contextualOverrideIf, where the last call wins.
    @Override
    public <C, T extends Feature<C>> T createConfigurableFeature(Class<T> type, Consumer<? super FeatureSpec<C>> spec) {
        TypeToken<C> configType = configTypeOf(type);
        ConfigurableSpecBuilder<C, T> specBuilder = new ConfigurableSpecBuilder<>(type, configType);
        spec.accept(specBuilder);
        decoratorsOf(type).forEach(it -> it.decorate(specBuilder));
        applyDecorators(type, specBuilder);
        return specBuilder.buildConfigured();
    }

    // Configurable types also need their config object, which only createConfigurableFeature
    // supplies, so they are rejected here with IllegalArgumentException.
    @Override
    public <T extends Feature2> T createFeature(Class<T> type, Consumer<? super FeatureSpec2> spec) {
        if (Feature.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException(type.getName() + " implements ConfigurableFeature. Use FeatureBuilder.ofConf() method instead.");
        }

        SpecBuilder<T> specBuilder = new SpecBuilder<>(type);
        spec.accept(specBuilder);
        applyDecorators(type, specBuilder);
        return specBuilder.buildFeature();
    }


    // Resolves Feature's first type parameter as seen from featureType; for an interface extending
    // Feature<MyConfig>, the result is the token for MyConfig.
    static <C, T extends Feature<C>> TypeToken<C> configTypeOf(Class<T> featureType) {
        return Types.cast(TypeToken.of(featureType).resolveType(Feature.class.getTypeParameters()[0]));
    }

    // Applies the decorators bound for featureType, then recurses into each direct superinterface
    // that is a Feature2, Feature2 itself included. Decorators registered for a parent feature
    // type therefore reach its subtypes, and an interface reachable along two paths is visited
    // once per path.
    @SuppressWarnings("unchecked")
    private <T extends Feature2> void applyDecorators(Class<T> featureType, FeatureSpec2 spec) {
        lookupSet(FeatureDecorator.decoratorKey(featureType))
                .forEach(decorator -> decorator.decorate(spec));

        for (Class<?> iface : featureType.getInterfaces()) {
            if (Feature2.class.isAssignableFrom(iface)) {
                applyDecorators((Class<? extends Feature2>) iface, spec);
            }
        }
    }

    private class SpecBuilder<T extends Feature2> implements FeatureSpec2 {
        private final Class<T> featureType;
        /**
         * Null until the first defaultEnabledIf call, and buildState then treats the feature as
         * enabled by default. Once any predicate is given, only their OR decides the default.
         */
        private @Nullable2 Predicate<FeatureContext> defaultEnabled;
        private final List<Function<? super FeatureContext, ? extends FeatureState>> forceFunctions = new ArrayList<>();
        private Predicate<FeatureContext> softDependencies = Predicates.alwaysTrue();
        /**
         * Starts as a no-op so that onEnabled can chain actions with andThen; they run in
         * registration order.
         */
        private Consumer<FeatureContext> hardDependencies = ignore -> {};
        private Predicate<FeatureContext> optional = Predicates.alwaysFalse();
        private boolean contextualOverride = false;
        private boolean exposeToUi = false;

        private SpecBuilder(Class<T> featureType) {
            this.featureType = featureType;
        }


        @Override
        public FeatureSpec2 softDependencyIf(Predicate<? super FeatureContext> predicate) {
            this.softDependencies = this.softDependencies
                    .and(predicate);
            return this;
        }

        @Override
        public FeatureSpec2 onEnabled(Consumer<? super FeatureContext> action) {
            hardDependencies = hardDependencies
                    .andThen(action);
            return this;
        }

        @Override
        public FeatureSpec2 defaultEnabledIf(Predicate<? super FeatureContext> predicate) {
            // predicate::test adapts the wildcard-typed argument to Predicate<FeatureContext>.
            // After defaultEnabledIf(a) and defaultEnabledIf(b), the default is on when either a
            // or b holds.
            defaultEnabled = defaultEnabled == null ? predicate::test : defaultEnabled.or(predicate);
            return this;
        }

        @Override
        public FeatureSpec2 forceBy(Function<? super FeatureContext, ? extends FeatureState> control) {
            forceFunctions.add(control);
            return this;
        }

        @Override
        public FeatureSpec2 optionalIf(Predicate<? super FeatureContext> cond) {
            optional = optional.or(cond);
            return this;
        }

        @Override
        public FeatureSpec2 contextualOverrideIf(Function<? super ApplicationMode, Boolean> appModeFilter) {
            // The filter runs right away against the injected ApplicationMode, and each call
            // overwrites the previous result.
            this.contextualOverride = appModeFilter.apply(appMeta);
            return this;
        }

        @Override
        public FeatureSpec2 markExposeToUi() {
            this.exposeToUi = true;
            return this;
        }


        private T buildFeature() {
            return newProxy(new Feature2.FeatureInvocationHandler(buildState()));
        }

        /**
         * Building the state evaluates all rules at once, so this throws if a required feature
         * ends up off; the controller lambdas look the feature up through the context's
         * featureClass().
         */
        protected FeatureState2<T> buildState() {
            return new FeatureState2<>(
                    injector,
                    featureType,
                    forceFeature -> externalController.control(forceFeature.featureClass()),
                    forceFeature -> contextualController.control(forceFeature.featureClass()),
                    combineForces(forceFunctions),
                    defaultEnabled != null ? defaultEnabled : Predicates.alwaysTrue(),
                    optional,
                    softDependencies,
                    hardDependencies,
                    contextualOverride,
                    exposeToUi
            );
        }

        /**
         * Proxy.newProxyInstance needs featureType to be an interface. The proxy implements that
         * interface and is defined through the thread's context class loader.
         */
        protected T newProxy(InvocationHandler handler) {
            return Types.cast(
                    Proxy.newProxyInstance(
                            Thread.currentThread().getContextClassLoader(),
                            new Class<?>[]{this.featureType},
                            handler
                    )
            );
        }
    }

    // On each call, every force is applied once and the forces are grouped by their result. Any
    // ENABLED or DISABLED result beats DEFAULTED, and both together throw IllegalStateException.
    // Example: forces returning DEFAULTED and DISABLED give DISABLED. Multimaps.index rejects a
    // null result with NullPointerException.
    private static Function<FeatureContext, FeatureState> combineForces(
            List<Function<? super FeatureContext, ? extends FeatureState>> functions
    ) {
        if (functions.isEmpty()) {
            return ignore -> FeatureState.DEFAULTED;
        }
        return name -> {
            // conflicting ENABLED and DISABLED forces are an error
            ImmutableListMultimap<FeatureState, ? extends Function<? super FeatureContext, ? extends FeatureState>> forces = Multimaps.index(functions, f -> f.apply(name));
            ImmutableList<? extends Function<? super FeatureContext, ? extends FeatureState>> enabledForces = forces.get(FeatureState.ENABLED);
            ImmutableList<? extends Function<? super FeatureContext, ? extends FeatureState>> disabledForces = forces.get(FeatureState.DISABLED);
            if (enabledForces.isEmpty() && disabledForces.isEmpty()) {
                return FeatureState.DEFAULTED;
            }
            if (enabledForces.isEmpty()) {
                return FeatureState.DISABLED;
            }
            if (disabledForces.isEmpty()) {
                return FeatureState.ENABLED;
            }
            throw new IllegalStateException(String.format("Feature %s has mixed forced status: %s", name.featureClass().getSimpleName(), Map.of(FeatureState.ENABLED, enabledForces, FeatureState.DISABLED, disabledForces)));
        };
    }

    // Adds the FeatureSpec<C> method names on top of SpecBuilder. The FeatureSpec methods reach
    // the SpecBuilder code through super, and the FeatureSpec2 overrides route back through them;
    // those super calls keep the pair from recursing.
    private final class ConfigurableSpecBuilder<C, T extends Feature<C>> extends SpecBuilder<T> implements FeatureSpec<C> {
        private final TypeToken<C> configType;

        private ConfigurableSpecBuilder(Class<T> featureType, TypeToken<C> configType) {
            super(featureType);
            this.configType = configType;
        }

        @Override
        public TypeToken<C> configType() {
            return configType;
        }

        /**
         * Adds the predicate as an OR'd default-enabled condition.
         */
        @Override
        public FeatureSpec<C> disabledWhen(Predicate<? super FeatureContext> predicate) {
            super.defaultEnabledIf(predicate);
            return this;
        }

        @Override
        public FeatureSpec<C> statusFrom(Function<? super FeatureContext, ? extends FeatureState> control) {
            super.forceBy(control);
            return this;
        }

        @Override
        public FeatureSpec<C> enabledWhen(Predicate<? super FeatureContext> predicate) {
            super.softDependencyIf(predicate);
            return this;
        }

        @Override
        public FeatureSpec<C> withAction(Consumer<? super FeatureContext> action) {
            super.onEnabled(action);
            return this;
        }

        @Override
        public FeatureSpec<C> filterContext(Function<? super ApplicationMode, Boolean> appModeFilter) {
            super.contextualOverrideIf(appModeFilter);
            return this;
        }

        @Override
        public FeatureSpec<C> finish() {
            super.markExposeToUi();
            return this;
        }

        /**
         * Fetches the config object from the injector under the key for configType when the
         * feature is built; the proxy then answers through Feature.ConfigProxy.
         */
        private T buildConfigured() {
            return newProxy(new Feature.ConfigProxy(buildState(), getInstance(Key.get(TypeLiterals.toTypeLiteral(configType)))));
        }

        @Override
        public FeatureSpec2 markExposeToUi() {
            return finish();
        }

        /**
         * These raw-typed overrides match the erased FeatureSpec2 signatures, so calls through
         * either interface land on the same FeatureSpec method.
         */
        @Override
        public FeatureSpec2 contextualOverrideIf(Function appModeFilter) {
            return filterContext(appModeFilter);
        }

        @Override
        public FeatureSpec2 forceBy(Function control) {
            return statusFrom(control);
        }

        @Override
        public FeatureSpec2 defaultEnabledIf(Predicate predicate) {
            return disabledWhen(predicate);
        }

        @Override
        public FeatureSpec2 onEnabled(Consumer action) {
            return withAction(action);
        }

        @Override
        public FeatureSpec2 softDependencyIf(Predicate predicate) {
            return enabledWhen(predicate);
        }
    }
}
