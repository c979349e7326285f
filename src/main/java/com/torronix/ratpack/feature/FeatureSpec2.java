/*
 * Declares the rules that decide when a feature is enabled, plus default builders that express
 * common rules through forces, default-enabled predicates, soft dependencies, enable actions and
 * optional conditions. Forces decide first. Otherwise the external controller and the default
 * predicates decide, and soft dependencies can still turn the feature off. A feature that ends up
 * off must be optional or forced off, or building it fails.
 */
package com.torronix.ratpack.feature;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicates;
import com.torronix.ratpack.appmeta.mode.ApplicationMode;
import com.torronix.ratpack.appmeta.mode.Audience;
import com.torronix.ratpack.appmeta.mode.Environment;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Defines Feature semantics aka details of it's state.
 * */
public interface FeatureSpec2 {

    /**
     * Is the feature enabled when all of the predicates are true (by default).
     */
    FeatureSpec2 softDependencyIf(Predicate<? super FeatureContext> predicate);

    /**
     * Define an action to run when the feature has been enabled.
     */
    FeatureSpec2 onEnabled(Consumer<? super FeatureContext> action);

    /**
     * Default status of the feature; the predicates are combined with OR. Without any predicate the
     * feature is enabled by default.
     */
    FeatureSpec2 defaultEnabledIf(Predicate<? super FeatureContext> predicate);

    /**
     * Forces the feature state. Conflicting ENABLED and DISABLED results cause an exception.
     */
    FeatureSpec2 forceBy(Function<? super FeatureContext, ? extends FeatureState> control);

    /**
     * Mark feature as optional. Otherwise, a required feature that is not enabled, and not forced disabled,
     * results in exception.
     */
    @SuppressWarnings("UnusedReturnValue")
    FeatureSpec2 optionalIf(Predicate<? super FeatureContext> cond);

    /**
     * Decides from the application mode whether the state is re-evaluated per call against the
     * contextual controller; in DefaultFeatureFactory the filter runs at once and the last call
     * wins.
     */
    FeatureSpec2 contextualOverrideIf(Function<? super ApplicationMode, Boolean> appModeFilter);


    /**
     * Marks feature as exposed to UI.
     *
     * @see Feature2#isExposeToUi()
     */
    FeatureSpec2 markExposeToUi();

    // "Feature builders"

    default FeatureSpec2 requires(Class<? extends Feature2> dependency) {
        // Checked only once this feature is enabled; a disabled dependency makes Preconditions
        // throw IllegalStateException naming both features.
        return onEnabled(context -> {
            Preconditions.checkState(((Feature2) context.getByType(dependency)).isEnabled(), "%s depends on disabled %s", context.featureClass().getSimpleName(), dependency.getSimpleName());
        });
    }

    default FeatureSpec2 disabledWhenDisabled(Class<? extends Feature2> feature) {
        // Forces DISABLED while the other feature is off, and otherwise leaves the decision to
        // other rules.
        return forceBy(context -> context.getFeature(feature).isDisabled() ? FeatureState.DISABLED : FeatureState.DEFAULTED);
    }

    default FeatureSpec2 enabledIf(Predicate<? super FeatureContext> predicate) {
        return forceBy(context -> predicate.test(context) ? FeatureState.ENABLED : FeatureState.DEFAULTED);
    }

    default FeatureSpec2 disabledIf(Predicate<? super FeatureContext> predicate) {
        return forceBy(context -> predicate.test(context) ? FeatureState.DISABLED : FeatureState.DEFAULTED);
    }

    default FeatureSpec2 followsFeature(Class<? extends Feature2> feature) {
        // This always forces a state, ENABLED or DISABLED, so any force with the opposite result
        // makes building fail.
        return forceBy(context -> ((Feature2) context.getByType(feature)).isEnabled() ? FeatureState.ENABLED : FeatureState.DISABLED);
    }

    default FeatureSpec2 enableAlways() {
        // Default predicates are OR'd, so this makes the default on whatever the other default
        // predicates say.
        return defaultEnabledIf(Predicates.alwaysTrue());
    }

    default FeatureSpec2 neverEnabled() {
        // With no other default predicate the feature stays off, and unless it is optional or
        // forced off, building throws the required-feature error.
        return defaultEnabledIf(Predicates.alwaysFalse());
    }

    default FeatureSpec2 disabledAlways() {
        // A DISABLED force keeps the feature off even when it is required, and any ENABLED force
        // then conflicts.
        return disabledIf(Predicates.alwaysTrue());
    }

    default FeatureSpec2 limitTo(Environment env, Audience audience) {
        // Only makes the feature optional for this environment and audience pair; it does not turn
        // the feature off elsewhere.
        return optionalIf(it -> {
            ApplicationMode appMeta = it.getAppMeta();
            return appMeta.environment.equals(env) && appMeta.audience.equals(audience);
        });

    }

    default FeatureSpec2 limitEnvironments(Environment... envs) {
        // Optional when the current environment is one of envs; with no envs, this rule never
        // makes the feature optional.
        return optionalIf(it -> {
            ApplicationMode appMeta = it.getAppMeta();
            for (Environment env : envs) {
                if (appMeta.environment.equals(env)) {
                    return true;
                }
            }
            return false;
        });
    }

    default FeatureSpec2 limitAudiences(Audience... audiences) {
        return optionalIf(it -> {
            ApplicationMode appMeta = it.getAppMeta();
            for (Audience audience : audiences) {
                if (appMeta.audience.equals(audience)) {
                    return true;
                }
            }
            return false;
        });
    }

    default FeatureSpec2 optionalAlways() {
        return optionalIf(Predicates.alwaysTrue());
    }

    default FeatureSpec2 excludeFor(Environment env, Audience audience) {
        // Forces the feature off for this exact environment and audience pair and leaves other
        // modes to the remaining rules.
        return disabledIf(it -> {
            ApplicationMode appMeta = it.getAppMeta();
            return appMeta.environment.equals(env) && appMeta.audience.equals(audience);
        });
    }

    default FeatureSpec2 limitEnvironment(Environment env) {
        // Optional in the environment and forced off elsewhere.
        return limitEnvironments(env).disabledIf(it -> !it.getAppMeta().environment.equals(env));
    }

    default FeatureSpec2 limitAudience(Audience audience) {
        // Optional for this audience and forced off for every other audience.
        return limitAudiences(audience).disabledIf(it -> !it.getAppMeta().audience.equals(audience));
    }

    default FeatureSpec2 disabledWhenEnabled(Class<? extends Feature2> feature) {
        return disabledIf(it -> ((Feature2)it.getByType(feature)).isEnabled());
    }

    default FeatureSpec2 enabledWhenEnabled(Class<? extends Feature2> feature) {
        // An OR'd default predicate, so another default predicate or an external ENABLED can still
        // turn this feature on while the other is off.
        return defaultEnabledIf(it -> it.getFeature(feature).isEnabled());
    }

    default FeatureSpec2 enabledWhenDisabled(Class<? extends Feature2> feature) {
        return defaultEnabledIf(it -> it.getFeature(feature).isDisabled());
    }

    default FeatureSpec2 disabledUnlessEnabled(Class<? extends Feature2> feature) {
        return disabledIf(it -> !it.getFeature(feature).isEnabled());
    }

    default FeatureSpec2 enableWhenUnstable() {
        // While UnstableFeature is off, the soft dependency turns this feature off, and
        // optionalAlways keeps that from throwing.
        return softDependencyIf(it -> it.getFeature(UnstableFeature.class).isEnabled())
                .optionalAlways();
    }

}
