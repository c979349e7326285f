package com.torronix.ratpack.feature;

import com.google.common.reflect.TypeToken;
import com.torronix.ratpack.appmeta.mode.ApplicationMode;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The spec of a configurable feature: the {@link FeatureSpec2} rules under the names the
 * configurable features use, plus the type of their configuration.
 *
 * @param <C> the configuration type
 */
@SuppressWarnings("UnstableApiUsage")
public interface FeatureSpec<C> extends FeatureSpec2 {

    /**
     * The token enabledWhenConfig uses to look the configuration up in the context; it must match
     * how the configuration is bound.
     */
    TypeToken<C> configType();

    /**
     * @see FeatureSpec2#defaultEnabledIf(Predicate)
     */
    FeatureSpec<C> disabledWhen(Predicate<? super FeatureContext> predicate);

    /**
     * @see FeatureSpec2#forceBy(Function)
     */
    FeatureSpec<C> statusFrom(Function<? super FeatureContext, ? extends FeatureState> control);

    /**
     * @see FeatureSpec2#softDependencyIf(Predicate)
     */
    FeatureSpec<C> enabledWhen(Predicate<? super FeatureContext> predicate);

    /**
     * @see FeatureSpec2#onEnabled(Consumer)
     */
    FeatureSpec<C> withAction(Consumer<? super FeatureContext> action);

    /**
     * @see FeatureSpec2#contextualOverrideIf(Function)
     */
    FeatureSpec<C> filterContext(Function<? super ApplicationMode, Boolean> appModeFilter);

    /**
     * @see FeatureSpec2#markExposeToUi()
     */
    FeatureSpec<C> finish();

    /**
     * Enabled when the predicate holds for the feature's configuration.
     *
     * @see #enabledWhen(Predicate)
     */
    default FeatureSpec<C> enabledWhenConfig(Predicate<? super C> predicate) {
        // The configuration is read from the context each time the predicate is tested, not once
        // when the spec is built.
        return enabledWhen(context -> predicate.test(context.getByToken(configType())));
    }
}
