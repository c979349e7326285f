/*
 * Evaluates a feature's rules once, at construction, and also serves as the FeatureContext passed
 * to those rules. The constructor decides optional first, then the combined force, then the
 * enabled flag. It then runs the enable actions, or rejects a required feature that ended up off.
 * isEnabled returns that stored flag, unless contextual override is allowed; then it re-applies
 * the forces and the contextual controller on each call.
 */
package com.torronix.ratpack.feature;

import com.google.inject.Injector;
import com.google.inject.Key;
import com.torronix.enterprise.java.common.ErrorFactory;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

final class FeatureState2<T extends Feature2> implements FeatureContext {

    private final Injector injector;
    final Class<T> featureType;
    private final Function<FeatureContext, FeatureState> contextualController;
    private final Function<FeatureContext, FeatureState> forceController;

    private final boolean enabled;
    final boolean contextualOverride;
    final boolean optional;
    final boolean exposeToUi;

    FeatureState2(
            Injector injector,
            Class<T> type,
            Function<FeatureContext, FeatureState> externalController,
            Function<FeatureContext, FeatureState> contextualController,
            Function<FeatureContext, FeatureState> forceController,
            Predicate<FeatureContext> defaultEnabled,
            Predicate<FeatureContext> optionalTest,
            Predicate<FeatureContext> softDependenciesTest,
            Consumer<FeatureContext> hardDependenciesTest, boolean allowContextualOverride, boolean exposeToUi
    ) {
        this.injector = injector;
        this.featureType = type;
        this.contextualController = contextualController;
        this.forceController = forceController;
        this.contextualOverride = allowContextualOverride;
        this.exposeToUi = exposeToUi;

        // Decided before the force and enabled flag so the required check below can use it.
        this.optional = optionalTest.test(this);
        FeatureState force = forceController.apply(this);
        this.enabled = resolveEnabled(force, externalController, defaultEnabled, softDependenciesTest);
        // Example: a required feature with no force, no external state and a false default
        // predicate reaches here with enabled false and force DEFAULTED, so it throws; a DISABLED
        // force would let it stay off quietly.
        if (enabled) {
            hardDependenciesTest.accept(this);
        } else if (force != FeatureState.DISABLED && ! optional) {
            throw new IllegalStateException("Feature " + type.getSimpleName() + " is required");
        }
    }

    /**
     * On this path the external state and soft dependencies are not re-checked. A force decides
     * first, then a non-DEFAULTED contextual state, and a contextual DISABLED counts only for
     * optional features. Otherwise the flag from construction is returned.
     */
    boolean isEnabled() {
        if (contextualOverride) {
            FeatureState forced = forceController.apply(this);
            switch (forced) {
                case ENABLED:
                    return true;
                case DISABLED:
                    return false;
                case DEFAULTED:
                    FeatureState contextual = contextualController.apply(this);
                    if (contextual == FeatureState.DEFAULTED) {
                        return enabled;
                    }
                    return contextual == FeatureState.ENABLED || (! optional);
                default:
                    throw ErrorFactory.unsupported(forced);
            }
        }
        return enabled;
    }

    /**
     * An external DISABLED beats the default predicates and an external ENABLED replaces them, but
     * soft dependencies apply after either. Example: external ENABLED with a failing soft
     * dependency gives false.
     */
    private boolean resolveEnabled(
            FeatureState forceControl,
            Function<FeatureContext, FeatureState> externalController,
            Predicate<FeatureContext> defaultEnabled,
            Predicate<FeatureContext> softDependenciesTest
    ) {
        switch (forceControl) {
            case ENABLED:
                return true;
            case DISABLED:
                return false;
            case DEFAULTED:
                FeatureState external = externalController.apply(this);
                if (external == FeatureState.DISABLED) {
                    return false;
                }
                boolean enabled = external == FeatureState.ENABLED || defaultEnabled.test(this);
                // soft dependencies may still turn it off
                return enabled && softDependenciesTest.test(this);
            default:
                throw ErrorFactory.unsupported(forceControl);
        }
    }

    @Override
    public <K> K getByKey(Key<K> key) {
        return injector.getInstance(key);
    }

    @Override
    public Class<T> featureClass() {
        return featureType;
    }
}
