/*
 * Declares the observation feature toggles and the multibinding sets for filters, predicates,
 * conventions and handlers, then builds one ObservationRegistry from those sets. The handler
 * contributors return Optional values that are empty when their condition fails, such as no bound
 * Tracer or the feature being off. When ObservationFeature is disabled the registry is
 * ObservationRegistry.NOOP and the ObservationProvider is a no-op one that never asks for the
 * registry. OtelModule supplies the Tracer that turns the tracing handler on.
 */
package com.torronix.ratpack.observation;

import com.google.common.reflect.TypeToken;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.google.inject.multibindings.OptionalBinder;
import com.google.inject.multibindings.ProvidesIntoSet;
import com.torronix.guice.GuiceModule;
import com.torronix.guice.multibinding.MultibindingSet;
import com.torronix.ratpack.appmeta.mode.ApplicationMode;
import com.torronix.ratpack.appmeta.mode.Environment;
import com.torronix.ratpack.feature.Feature2;
import com.torronix.ratpack.feature.FeatureModule;

import io.micrometer.observation.GlobalObservationConvention;
import io.micrometer.observation.ObservationConvention;
import io.micrometer.observation.Observation;
import io.micrometer.observation.ObservationFilter;
import io.micrometer.observation.ObservationHandler;
import io.micrometer.observation.ObservationPredicate;
import io.micrometer.observation.ObservationRegistry;
import io.micrometer.observation.ObservationView;
import io.micrometer.tracing.Tracer;
import io.micrometer.tracing.handler.DefaultTracingObservationHandler;

import jakarta.inject.Provider;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ObservationModule extends GuiceModule {

    /**
     * TypeToken captures the wildcard generic types that a Class literal cannot express, for the
     * multibinding sets bound at 66 and 67.
     */
    private static final TypeToken<GlobalObservationConvention<?>> conventionType = new TypeToken<>() {};
    private static final TypeToken<ObservationHandler<?>> handlerType = new TypeToken<>() {};

    @Override
    protected void configure() {
        install(new FeatureModule());

        // observation is enabled by default in DEV only
        Feature2.of(ObservationFeature.class, binder(), spec -> spec
            .optionalAlways()
            .defaultEnabledIf(ctx -> ctx.getAppMeta().environment == Environment.DEV)
        );

        // observing every execution is never enabled by default and requires observation
        Feature2.of(ObserveEveryExecutionFeature.class, binder(), spec -> spec
            .optionalAlways()
            .neverEnabled()
            .disabledUnlessEnabled(ObservationFeature.class)
        );

        // tracing handlers are only added when a Tracer is bound
        OptionalBinder.newOptionalBinder(binder(), Tracer.class);
        // Being always enabled is not enough to add tracing, because tracingHandler also needs a
        // Tracer in the optional binding declared just above.
        Feature2.of(ObservationTracingFeature.class, binder(), spec -> spec
            .optionalAlways()
            .enableAlways()
            .disabledUnlessEnabled(ObservationFeature.class)
        );

        MultibindingSet.bind(binder(), ObservationFilter.class);
        MultibindingSet.bind(binder(), ObservationPredicate.class);
        MultibindingSet.bind(binder(), conventionType, ObservationConvention.class);
        MultibindingSet.bind(binder(), handlerType);

        bind(ExecutionObservationInitializer.class);
        bind(RequestObservationDecorator.class);
    }

    @ProvidesIntoSet
    @Singleton
    static Optional<ObservationHandler<?>> traceLoggingHandler() {
        // Checked once, when the singleton is created: if trace logging is off at startup no
        // handler is added, and turning it on later adds nothing. supportsContext checks again on
        // each call, so turning trace off later silences it.
        if (logger.isTraceEnabled()) {
            return Optional.of(new ObservationHandler<Observation.Context>() {

                @Override
                public boolean supportsContext(Observation.Context context) {
                    return logger.isTraceEnabled();
                }

                // Walks from the context up through each parent observation, so a context named
                // http(GET) whose parent is exec(run) yields "http(GET) / exec(run)"; a null
                // parent or parent context ends the chain.
                private static String contextChain(Observation.Context context) {
                    StringBuilder sb = new StringBuilder();
                    Observation.ContextView currentContext = context;
                    while (currentContext != null) {
                        sb.append(currentContext.getName())
                            .append("(").append(currentContext.getContextualName())
                            .append(")");
                        ObservationView parentObservation = currentContext.getParentObservation();
                        currentContext = parentObservation != null ? parentObservation.getContextView() : null;
                        if (currentContext != null) {
                            sb.append(" / ");
                        }
                    }
                    return sb.toString();
                }

                @Override
                public void onStop(Observation.Context context) {
                    logger.trace("Observation finished: {}", contextChain(context));
                }
            });
        } else {
            return Optional.empty();
        }
    }

    /**
     * Empty when no Tracer is bound or ObservationTracingFeature is off; otherwise wraps the
     * Tracer in Micrometer's default tracing handler.
     */
    @ProvidesIntoSet
    @Singleton
    static Optional<ObservationHandler<?>> tracingHandler(ObservationTracingFeature feature, Optional<Tracer> tracer) {
        return tracer
            .filter(t -> feature.isEnabled())
            .map(DefaultTracingObservationHandler::new);
    }

    /**
     * Added whether or not observation is enabled.
     */
    @ProvidesIntoSet
    @Singleton
    static ObservationFilter typeFilter() {
        return new TypeTagFilter();
    }

    @ProvidesIntoSet
    @Singleton
    static Optional<ObservationHandler<?>> metricsHandler(ObservationFeature feature) {
        return feature.isEnabled()
            ? Optional.of(new ScopeSyncHandler())
            : Optional.empty();
    }

    @Provides
    @Singleton
    static ObservationRegistry observationRegistry(ObservationFeature feature,
                                            MultibindingSet<ObservationFilter> filters,
                                            MultibindingSet<ObservationPredicate> predicates,
                                            MultibindingSet<GlobalObservationConvention<?>> conventions,
                                            MultibindingSet<ObservationHandler<?>> handlers,
                                            ApplicationMode applicationMode) {
        // Returning NOOP skips building every set member's registration.
        if (feature.isDisabled()) {
            return ObservationRegistry.NOOP;
        } else {
            ObservationRegistry registry = ObservationRegistry.create();
            ObservationRegistry.ObservationConfig config = registry.observationConfig();
            filters.forEach(config::observationFilter);
            predicates.forEach(config::observationPredicate);
            conventions.forEach(config::observationConvention);
            handlers.forEach(config::observationHandler);
            // A handler that supports every context keeps the registry non-empty in DEV, so
            // observations are recorded even when no other handler applies.
            if (applicationMode.environment == Environment.DEV) {
                config.observationHandler(context -> true);
            }
            return registry;
        }
    }

    @Singleton
    @Provides
    static ObservationProvider recorder(ObservationFeature feature, Provider<ObservationRegistry> provider) {
        if(feature.isEnabled()) {
            return new ExecutionObservationProvider(provider.get());
        } else {
            return new NoopObservationProvider();
        }
    }

    /**
     * A fixed logger name rather than the class name lets trace output be switched on for this
     * category alone.
     */
    private static final Logger logger = LoggerFactory.getLogger("com.torronix.ratpack.observation.ObservationTrace");


}
