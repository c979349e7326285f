/*
 * Delays responses to data requests while the feature is enabled. The decorator checks isEnabled
 * once per request and registers a before-send hook. When the request is a data request and its
 * execution carries no SlowDataMarker, that hook starts a logged sleep for the configured delay.
 * delayAction lets code delay its own work instead, and registerMarker marks an execution so that
 * the automatic hook skips it.
 */
package com.torronix.ratpack.slowdata;

import com.google.common.util.concurrent.Runnables;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.obfuscation.KeepName;
import com.torronix.ratpack.feature.Feature;
import com.torronix.ratpack.mode.DataTagged;

import java.time.Duration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.exec.Execution;
import ratpack.func.Action;
import ratpack.handling.Context;
import ratpack.handling.Handler;
import ratpack.handling.HandlerDecorator;
import ratpack.registry.Registry;

@KeepName
public interface SlowDataFeature extends Feature<SlowDataConfig> {

    @Singleton
    class SlowDataHandlerDecorator implements HandlerDecorator {

        private static final Logger LOG = LoggerFactory.getLogger(SlowDataHandlerDecorator.class);

        private final SlowDataFeature feature;

        @Inject
        SlowDataHandlerDecorator(SlowDataFeature feature) {
            this.feature = feature;
        }

        @Override
        public Handler decorate(Registry serverRegistry, Handler rest) {
            return context -> {
                if (feature.isEnabled()) {
                    // The data and marker checks run at send time, not here, so handlers further
                    // down the chain can still call registerMarker before they are evaluated.
                    context.getResponse().beforeSend(response -> {
                        if (DataTagged.isDataRequested(context) && !SlowDataMarker.hasMarker(context)) {
                            // The callback does nothing; the only effect is the logged sleep of
                            // the configured delay.
                            delayThenRun(context, feature.conf().getDelay(), Runnables.doNothing());
                        }
                    });
                }
                // The rest of the chain is always handled, whether the feature is enabled or not.
                rest.handle(context);
            };
        }

        /**
         * Logs the request URI, sleeps for the delay through Ratpack's Execution.sleep, then logs
         * again and runs the callback.
         */
        static void delayThenRun(Context ctx, Duration delay, Runnable callback) {
            LOG.info("Delaying {} ...", ctx.getRequest().getUri());
            Execution.sleep(delay).then(() -> {
                LOG.info("Delaying {} done", ctx.getRequest().getUri());
                callback.run();
            });
        }

    }

    /**
     * Returns an Action that runs the given runnable after the configured delay when enabled, and
     * immediately otherwise.
     */
    default Action<? super Runnable> delayAction(Context ctx) {
        return runnable -> {
            if (isEnabled()) {
                SlowDataHandlerDecorator.delayThenRun(ctx, conf().getDelay(), runnable);
            } else {
                runnable.run();
            }
        };
    }

    /**
     * Adds the shared marker to the current execution's registry, where hasMarker finds it via
     * maybeGet.
     */
    static void registerMarker(Context ctx) {
        ctx.getExecution().add(SlowDataMarker.INSTANCE);
    }

    /**
     * Only its presence in a registry matters. It carries no state, so the single INSTANCE is
     * reused.
     */
    final class SlowDataMarker {

        final static SlowDataMarker INSTANCE = new SlowDataMarker();

        private SlowDataMarker() {
        }

        static boolean hasMarker(Registry reg) {
            return reg.maybeGet(SlowDataMarker.class).isPresent();
        }

    }

}
