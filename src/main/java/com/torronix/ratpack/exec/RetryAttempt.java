/*
 * Models one attempt in a retry sequence as an immutable value: the retry spec it ran under, its
 * result, its attempt number, the elapsed time and an outcome. The outcome may be a completed,
 * delayed or exhausted subtype, and the default accessors check the outcome's runtime type so
 * callers can branch on it without casting. Outcome.Builder holds a single outcome and returns a
 * builder for whichever subtype the caller asks for.
 */
package com.torronix.ratpack.exec;

import java.time.Duration;
import java.util.Optional;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.ValueHolder;
import com.torronix.enterprise.java.common.Instances;

import org.immutables.value.Value;

import ratpack.exec.Result;

/**
 * An attempt in a sequence of retries.
 * @param <T> the type of the result value
 */
@DefaultRuntimeValueStyle
@Value.Enclosing
public interface RetryAttempt<T>
    extends ImmutableValue<RetryAttempt<T>, ImmutableRetryAttempt<T>, ImmutableRetryAttempt.Builder<T>> {
    Retry<T> spec();

    Result<T> result();

    int attemptNumber();

    Duration elapsed();

    Outcome outcome();

    @Value.NonAttribute
    default Optional<Completed> completed() {
        return Instances.castIfInstance(Completed.class, outcome());
    }

    @Value.NonAttribute
    default boolean isIncomplete() {
        // Any outcome that is not a Completed counts as incomplete, so a Delayed or an Exhausted
        // outcome both make this return true.
        return completed().isEmpty();
    }

    @Value.NonAttribute
    default Optional<Delayed> delayed() {
        return Instances.castIfInstance(Delayed.class, outcome());
    }

    @Value.NonAttribute
    default Optional<Exhausted> exhausted() {
        return Instances.castIfInstance(Exhausted.class, outcome());
    }

    interface Builder<T> extends ImmutableBuilder<RetryAttempt<T>, ImmutableRetryAttempt.Builder<T>> {
    }

    interface Outcome {

        final class Builder extends ValueHolder<Outcome> {

            public Builder() {
                // do nothing
            }

            /**
             * Seeds the holder with an existing outcome, which the subtype builders can then copy
             * from.
             */
            public Builder(Outcome original) {
                super(original);
            }

            public ImmutableRetryAttempt.Completed.Builder asCompleted() {
                // builderFor is given the subtype and builder classes, a factory for an empty
                // builder, a function that fills a builder from an existing outcome, and the build
                // step that turns the builder back into a value.
                return builderFor(ImmutableRetryAttempt.Completed.class, ImmutableRetryAttempt.Completed.Builder.class,
                        ImmutableRetryAttempt.Completed::builder,
                        original -> ImmutableRetryAttempt.Completed.builder().from(original),
                        ImmutableRetryAttempt.Completed.Builder::build);
            }

            public ImmutableRetryAttempt.Delayed.Builder asDelayed() {
                return builderFor(ImmutableRetryAttempt.Delayed.class, ImmutableRetryAttempt.Delayed.Builder.class,
                        ImmutableRetryAttempt.Delayed::builder,
                        original -> ImmutableRetryAttempt.Delayed.builder().from(original),
                        ImmutableRetryAttempt.Delayed.Builder::build);
            }

            public ImmutableRetryAttempt.Exhausted.Builder asExhausted() {
                return builderFor(ImmutableRetryAttempt.Exhausted.class, ImmutableRetryAttempt.Exhausted.Builder.class,
                        ImmutableRetryAttempt.Exhausted::builder,
                        original -> ImmutableRetryAttempt.Exhausted.builder().from(original),
                        ImmutableRetryAttempt.Exhausted.Builder::build);
            }

            public Outcome build() {
                // The held value is cast back to Outcome, so a held value of any other type would
                // fail here with a ClassCastException.
                return (Outcome) super.getValue();
            }

            @Override
            public Object buildValue() {
                // Delegates to build() so generic holder code gets the same value as a direct
                // call.
                return build();
            }
        }
    }

    /**
     * An {@link Outcome} carrying a delay.
     */
    @DefaultRuntimeValueStyle
    interface Delayed extends Outcome {
        /**
         * @return the time delay
         */
        Duration delay();
    }

    /**
     * Has no attributes of its own; completed() finds it by type alone.
     */
    @DefaultRuntimeValueStyle
    interface Completed extends Outcome {
    }

    /**
     * An {@link Outcome} carrying the {@link Reason} why retrying stopped.
     */
    @DefaultRuntimeValueStyle
    interface Exhausted extends Outcome {
        Reason reason();

        enum Reason {
            RETRIES, DURATION
        }
    }
}
