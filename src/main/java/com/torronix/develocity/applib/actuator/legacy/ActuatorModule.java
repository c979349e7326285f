/*
 * Wires the legacy actuator into Guice: it installs feature, tracing and ephemeral-port support,
 * then declares the actuator and inline-actuator features. It binds the three ActuatorServer
 * implementations and collects actuator handlers into a handler set that ActuatorRouter mounts.
 * The provider method picks one implementation per injection. It returns the disabled server when
 * the actuator feature is off, the inline server bound to the application's own server when the
 * inline feature is on, and otherwise the lifecycle that runs a separate server.
 */
package com.torronix.develocity.applib.actuator.legacy;

import com.google.inject.Provider;
import com.google.inject.Provides;
import com.google.inject.multibindings.OptionalBinder;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.guice.GuiceModule;
import com.torronix.guice.TypeKeys;
import com.torronix.ratpack.appmeta.mode.Environment;
import com.torronix.ratpack.exec.trace.TraceModule;
import com.torronix.ratpack.feature.Feature;
import com.torronix.ratpack.feature.Feature2;
import com.torronix.ratpack.feature.FeatureModule;
import com.torronix.ratpack.handlers.HandlerSet;
import com.torronix.ratpack.handlers.MarkerHandlerSet;
import com.torronix.develocity.applib.ephemeralport.EphemeralPortModule;

import ratpack.server.RatpackServer;

@Deprecated(since = "2026.1.0, planned removal in 2026.2", forRemoval = true)
public final class ActuatorModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new FeatureModule());
        install(new TraceModule());
        install(new EphemeralPortModule());

        Feature.of(ActuatorFeature.class, binder(), spec -> { });

        bind(ActuatorServerLifecycle.class);
        bind(DisabledActuatorServer.class);

        // Declaring an optional RatpackServer binding lets Optional<RatpackServer> be injected
        // even when no server is bound; the inline feature's condition and BoundActuatorServer
        // both read it.
        OptionalBinder.newOptionalBinder(binder(), RatpackServer.class);

        // Inline mode defaults to enabled only when the actuator is enabled and the environment is
        // DEV, enabling it in PROD fails the state check, and the soft-dependency condition holds
        // only when a RatpackServer is present.
        Feature2.of(ActuatorInlineFeature.class, binder(), spec -> spec
            .optionalAlways()
            .defaultEnabledIf(ctx -> ctx.getByType(ActuatorFeature.class).isEnabled() && ctx.getAppMeta().environment == Environment.DEV)
            .onEnabled(ctx -> Preconditions2.checkState(ctx.getAppMeta().environment != Environment.PROD, () ->
                "ActuatorInlineFeature cannot be used in PROD application env"
            ))
            .softDependencyIf(ctx ->
                ctx.getByKey(TypeKeys.optionalKeyOf(RatpackServer.class)).isPresent()
            )
        );
        bind(BoundActuatorServer.class);

        HandlerSet.declare(binder(), ActuatorHandler.class);
        HandlerSet.bind(binder(), MarkerHandlerSet.class, InlineActuatorHandlerSet.class);
        bind(ActuatorRouter.class);
    }

    @Provides
    static ActuatorServer provideActuatorServer(
        ActuatorFeature feature,
        ActuatorInlineFeature inlineFeature,
        Provider<ActuatorServerLifecycle> nonInline,
        Provider<BoundActuatorServer> inline,
        Provider<DisabledActuatorServer> disabled
    ) {
        // The disabled check comes first, so an off actuator with inline enabled still yields
        // DisabledActuatorServer; providers mean only the chosen implementation is built.
        if (feature.isDisabled()) {
            return disabled.get();
        } else if (inlineFeature.isEnabled()) {
            return inline.get();
        }
        return nonInline.get();
    }

}
