package com.torronix.ratpack.functional;

import com.torronix.ratpack.feature.Feature2;

import ratpack.handling.Context;
import ratpack.handling.Handler;

/**
 * Base class handler that checks if the feature is enabled before invoking the delegate handler.
 */
public abstract class FeatureGatedHandler implements Handler {

    private final Feature2 feature;
    private final Handler delegate;

    /**
     * The feature is checked on each request, not once here, so turning it on or off takes effect
     * at run time.
     */
    protected FeatureGatedHandler(Feature2 feature, Handler handler) {
        this.feature = feature;
        this.delegate = handler;
    }

    @Override
    public void handle(Context ctx) throws Exception {
        if (feature.isEnabled()) {
            delegate.handle(ctx);
        } else {
            // If the feature is off, the request goes to the next handler as if this handler were
            // not there.
            ctx.next();
        }
    }

    public boolean isFeatureEnabled() {
        return feature.isEnabled();
    }

}
