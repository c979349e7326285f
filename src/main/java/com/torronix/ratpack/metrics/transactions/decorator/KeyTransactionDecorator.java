/*
 * Wraps the whole handler chain so that, when a request closes, each key transaction type attached
 * to it is recorded with a duration. When a type tracks outcomes, an outcome derived from the
 * response status is recorded too. The types come from the request registry, and a request with
 * none records nothing.
 */
package com.torronix.ratpack.metrics.transactions.decorator;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.enterprise.java.time.DurationChecks;
import com.torronix.ratpack.metrics.keytransaction.KeyTransactionRecorder;
import com.torronix.ratpack.metrics.keytransaction.KeyTransactionType;
import com.torronix.ratpack.metrics.keytransaction.Outcome;

import java.time.Clock;
import java.time.Duration;
import java.util.Set;

import ratpack.handling.Handler;
import ratpack.handling.HandlerDecorator;
import ratpack.handling.Handlers;
import ratpack.handling.RequestOutcome;
import ratpack.registry.Registry;

@Singleton
final class KeyTransactionDecorator implements HandlerDecorator {

    private final KeyTransactionRecorder recorder;
    private final Clock clock;

    @Inject
    KeyTransactionDecorator(KeyTransactionRecorder keyTransactionRecorder, Clock clock) {
        this.recorder = keyTransactionRecorder;
        this.clock = clock;
    }

    @Override
    public Handler decorate(Registry serverRegistry, Handler rest) {
        return Handlers.chain(
            ctx -> {
                // The close callback is registered before delegating, so it is in place whatever
                // the rest of the chain does.
                ctx.onClose(this::recordOutcome);
                ctx.next();
            },
            rest
        );
    }

    private void recordOutcome(RequestOutcome outcome) {
        // A request with no entry for this token gives an empty set, so nothing is recorded.
        outcome.getRequest().maybeGet(KeyTransactionType.TYPE_TOKEN)
            .orElseGet(Set::of)
            .forEach(t -> {
                Duration duration = durationOf(t, outcome);
                if (t.tracksOutcomes()) {
                    recorder.record(t, duration, Outcome.fromStatus(outcome.getResponse().getStatus()));
                } else {
                    recorder.record(t, duration);
                }
            });
    }

    private Duration durationOf(KeyTransactionType t, RequestOutcome outcome) {
        // Types whose isKeyTransaction returns true measure from the request timestamp to the
        // injected clock's current instant; all others use the duration Ratpack reports. Either
        // value goes through DurationChecks.checked.
        return DurationChecks.checked(isKeyTransactionType(t)
            // time elapsed since the request was received
            ? Duration.between(outcome.getRequest().getTimestamp(), clock.instant())
            // duration reported by Ratpack for the request
            : outcome.getDuration());
    }

    private static boolean isKeyTransactionType(KeyTransactionType t) {
        // Only KeyTransaction instances can opt in; any other KeyTransactionType always uses the
        // duration Ratpack reports.
        return t instanceof KeyTransaction kt && kt.isKeyTransaction();
    }
}
