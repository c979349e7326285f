package com.torronix.develocity.applib.actuator.legacy;

import com.google.inject.Inject;
import com.torronix.obfuscation.KeepName;
import com.torronix.ratpack.handlers.MarkerHandlerSet;

import ratpack.handling.Chain;

/**
 * Mounts the actuator routes inline only when both features are enabled; otherwise the chain is
 * left unchanged.
 */
@KeepName
final class InlineActuatorHandlerSet implements MarkerHandlerSet {

    private final ActuatorFeature feature;
    private final ActuatorInlineFeature inlineFeature;
    private final ActuatorRouter handlers;

    @Inject
    InlineActuatorHandlerSet(
        ActuatorFeature feature,
        ActuatorInlineFeature inlineFeature,
        ActuatorRouter handlers
    ) {
        this.feature = feature;
        this.inlineFeature = inlineFeature;
        this.handlers = handlers;
    }

    public void handle(Chain chain) throws Exception {
        if (feature.isEnabled() && inlineFeature.isEnabled()) {
            handlers.route(chain);
        }
    }

    @Override
    public void execute(Object chain) throws Exception {
        // The generic entry point receives an untyped chain; it must be a Ratpack Chain or this
        // cast throws.
        handle((Chain) chain);
    }
}
