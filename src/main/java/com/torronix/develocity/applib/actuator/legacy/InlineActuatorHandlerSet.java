/*
 * Mounts the actuator routes onto a Ratpack chain only when both the actuator feature and its
 * inline feature are enabled; otherwise the chain is left unchanged.
 */
package com.torronix.develocity.applib.actuator.legacy;

import com.google.inject.Inject;
import com.torronix.obfuscation.KeepName;
import com.torronix.ratpack.handlers.MarkerHandlerSet;

import ratpack.handling.Chain;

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
        // Both flags are read each time execute runs, so the routes reflect their state at that
        // moment.
        if (feature.isEnabled() && inlineFeature.isEnabled()) {
            handlers.execute(chain);
        }
    }

    @Override
    public void execute(Chain chain) throws Exception {
        handle(chain);
    }
}
