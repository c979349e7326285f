package com.torronix.ratpack.metrics.keytransaction;

import com.google.common.collect.Sets;
import com.google.common.reflect.TypeToken;
import com.google.inject.Binder;
import com.google.inject.multibindings.Multibinder;

import java.util.Optional;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.exec.ExecResult;
import ratpack.exec.Execution;
import ratpack.exec.Promise;
import ratpack.func.Function;
import ratpack.func.Predicate;
import ratpack.handling.Handler;

/**
 * A key transaction whose duration and {@link Outcome} are recorded through the
 * {@link KeyTransactionRecorder} available in the current execution.
 * Types are registered via {@link #bind}.
 * <p>
 * The following metric names are generated:
 * <ul>
 *     <li>{@code KEY_TRANSACTION_NAME.time} - transaction time timer</li>
 *     <li>{@code KEY_TRANSACTION_NAME.outcome.success} - count of user-defined success outcomes</li>
 *     <li>{@code KEY_TRANSACTION_NAME.outcome.client_error} - count of user-defined client errors</li>
 *     <li>{@code KEY_TRANSACTION_NAME.outcome.error} - count of user-defined errors</li>
 * </ul>
 * The outcome counters only exist if {@link #tracksOutcomes()} returns {@code true}.
 */
public interface KeyTransactionType {

    TypeToken<Set<KeyTransactionType>> TYPE_TOKEN = new TypeToken<>() {
    };
    Logger LOGGER = LoggerFactory.getLogger(KeyTransactionType.class);

    String getName();

    /**
     * If {@code true} a separate counter will be created for each {@link Outcome} defined.
     *
     * @see #outcomeMetricName(Outcome)
     */
    default boolean tracksOutcomes() {
        return false;
    }

    default void recordCurrent() {
        Execution execution = Execution.current();
        // Sets.union returns a view, and the set in the execution is replaced rather than mutated.
        // Adding the same type twice has no effect.
        Set<KeyTransactionType> currentKeyTransactions = execution.maybeGet(TYPE_TOKEN).orElseGet(Set::of);
        currentKeyTransactions = Sets.union(currentKeyTransactions, Set.of(this));
        execution.add(TYPE_TOKEN, currentKeyTransactions);
    }

    default Handler handler() {
        return ctx -> {
            recordCurrent();
            ctx.next();
        };
    }

    /**
     * The duration is recorded when the promise completes, whatever its result. When there is no
     * recorder in the execution, only a warning is logged and the promise's result is unaffected.
     */
    default <T> Function<Promise<T>, Promise<T>> timeWithOutcome(Function<ExecResult<T>, Outcome> outcome) {
        return promise -> promise.timeResult((result, duration) -> {
            Optional<KeyTransactionRecorder> recorderOpt = Execution.current().maybeGet(KeyTransactionRecorder.class);
            // The outcome is computed before the recorder check, so the warning can name it.
            Outcome resultOutcome = outcome.apply(result);
            if (recorderOpt.isEmpty()) {
                LOGGER.warn("Could not record key transaction {} with outcome {}, no KeyTransactionRecorder available in the execution context",
                    this, resultOutcome);
                return;
            }
            recorderOpt.get().record(this, duration, resultOutcome);
        });
    }

    /**
     * A success value that fails the predicate counts as a client error. Any thrown failure counts
     * as an error.
     */
    default <T> Function<Promise<T>, Promise<T>> timeWithSuccess(Predicate<T> isSuccess) {
        return timeWithOutcome(result -> {
            if (result.isSuccess()) {
                return isSuccess.apply(result.getValue()) ? Outcome.SUCCESS : Outcome.CLIENT_ERROR;
            } else {
                return Outcome.ERROR;
            }
        });
    }

    /**
     * Every success counts as success. A failure counts as a client error only when the predicate
     * accepts its throwable.
     */
    default <T> Function<Promise<T>, Promise<T>> timeWithClientError(Predicate<Throwable> isClientError) {
        return timeWithOutcome(result -> {
            if (result.isSuccess()) {
                return Outcome.SUCCESS;
            } else {
                return isClientError.apply(result.getThrowable()) ? Outcome.CLIENT_ERROR : Outcome.ERROR;
            }
        });
    }

    /**
     * Subclasses of the given type also count as client errors.
     */
    default <T> Function<Promise<T>, Promise<T>> timeWithClientErrorType(Class<? extends Throwable> clientErrorType) {
        return timeWithClientError(clientErrorType::isInstance);
    }

    /**
     * Counts successful results as {@code success} and every failure as {@code error}.
     */
    default <T> Function<Promise<T>, Promise<T>> timeAllOutcomes() {
        return timeWithClientError(Predicate.alwaysFalse());
    }

    default String timerName() {
        return getName() + ".time";
    }

    /**
     * For example, a name "upload" with ERROR gives "upload.outcome.error".
     */
    default String outcomeMetricName(Outcome result) {
        return getName() + ".outcome." + result.metricName;
    }

    /**
     * Every constant of the enum is registered. Types that are not bound this way are ignored by
     * the recorder.
     */
    static <T extends Enum<?> & KeyTransactionType> void bind(Binder binder, Class<T> clazz) {
        Multibinder<KeyTransactionType> multibinder = Multibinder.newSetBinder(binder, KeyTransactionType.class);
        for (T t : clazz.getEnumConstants()) {
            multibinder.addBinding().toInstance(t);
        }
    }
}
