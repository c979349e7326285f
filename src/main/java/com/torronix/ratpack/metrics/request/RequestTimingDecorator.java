/*
 * Prepends a step to the whole handler chain that times every request with one timer. The step
 * registers a close callback and passes the request on to the rest of the chain. Once the response
 * is closed, the callback records the request duration unless the request carries a no-op marker.
 */
package com.torronix.ratpack.metrics.request;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.ratpack.metrics.registry.HistogramBuckets;

import io.micrometer.core.instrument.Timer;
import io.micrometer.prometheusmetrics.PrometheusMeterRegistry;

import java.time.Duration;

import ratpack.handling.Context;
import ratpack.handling.Handler;
import ratpack.handling.HandlerDecorator;
import ratpack.handling.Handlers;
import ratpack.registry.Registry;

@Singleton
final class RequestTimingDecorator implements HandlerDecorator {

    private final Timer requestTimer;

    @Inject
    RequestTimingDecorator(PrometheusMeterRegistry prometheusMeterRegistry) {
        this.requestTimer = HistogramBuckets.INSTANCE.timer("all.request.response.time")
            .register(prometheusMeterRegistry);
    }

    @Override
    public Handler decorate(Registry serverRegistry, Handler rest) {
        return Handlers.chain(new Handler[]{this::recordRequestTime, rest});
    }

    private void recordRequestTime(Context ctx) {
        ctx.onClose(outcome -> {
            // The marker is checked at close rather than on entry, so a handler later in the chain
            // can still exclude the request by adding it.
            if (ctx.getRequest().maybeGet(NoOpMarker.class).isEmpty()) {
                Duration duration = outcome.getDuration();
                requestTimer.record(duration);
            }
        });
        // Without this call the request would not reach the wrapped handlers.
        ctx.next();
    }
}
