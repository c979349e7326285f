package com.torronix.ratpack.exec;

import com.google.common.base.Ticker;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.java.cancellation.CancellationToken;
import com.torronix.enterprise.java.common.Comparables;
import com.torronix.enterprise.java.common.Strings2;
import com.torronix.enterprise.java.function.NoOpConsumers;

import java.time.Duration;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.event.Level;

import ratpack.exec.Result;

/**
 * Specification for retry operations.
 *
 * @param <T> The result type of an execution which may get retried
 */
@DefaultRuntimeValueStyle
public interface Retry<T> extends ImmutableValue<Retry<T>, RetrySpec<T>, RetrySpec.Builder<T>> {

    /**
     * Obtains a builder for {@link Retry Retry} instances.
     *
     * @param <T> the result type
     * @return a new builder
     */
    static <T> RetryBuilder<T> builder() {
        return RetrySpec.newBuilder();
    }

    /**
     * The maximal number of attempts to make.
     */
    Optional<Integer> getMaxAttempts();

    /**
     * The maximal duration of retrying.
     */
    Optional<Duration> getMaxDuration();

    /**
     * The ticker to be used for registering time.
     */
    Ticker getTicker();

    /**
     * The optional cancellation token.
     */

    Optional<CancellationToken> getCancellationToken();

    /**
     * Predicates which tells if the given execution result is retryable.
     */
    default Predicate<? super Result<T>> getRetryOn() {
        // By default only error results are retried; any successful value ends the retries.
        return Result::isError;
    }

    /**
     * An action which is executed on each attempt of the a retryable operation completes, whether retryable or not.
     */
    default Consumer<? super RetryAttempt<T>> getAfterAttempt() {
        return attempt -> {
        };
    }

    /**
     * A calculator for the delay until the next retry appears.
     */
    default RetryDelayCalculator<T> getDelayCalculator() {
        // By default retries happen immediately, with no delay.
        return (result, attempt) -> Duration.ZERO;
    }

    /**
     * Calculates the delay before making the next attept.
     *
     * @param <T> the result type
     */
    interface RetryDelayCalculator<T> {
        /**
         * Calculates the delay before making the next attempt.
         *
         * @param result  last result
         * @param attempt last attempt
         * @return the delay before the next attempt
         */
        Duration calculate(Result<T> result, int attempt);
    }

    /**
     * Builder for {@link Retry} instances.
     *
     * @param <T> the result type allowed for the instance
     */
    interface RetryBuilder<T> extends ImmutableBuilder<Retry<T>, RetrySpec.Builder<T>> {

        /**
         * Sets the maximal number of attempts to make.
         *
         * @param maxAttempts maximal number of attempts
         */
        RetryBuilder<T> maxAttempts(int maxAttempts);

        /**
         * Sets the maximal number of attempts to make.
         *
         * @param maxAttempts maximal number of attempts
         */
        RetryBuilder<T> maxAttemptsOptional(Optional<Integer> maxAttempts);

        /**
         * Sets the maximal duration of retrying.
         *
         * @param maxDuration maximal duration
         */
        RetryBuilder<T> maxDuration(Duration maxDuration);

        /**
         * Sets the maximal duration of retrying.
         *
         * @param maxDuration maximal duration
         */
        RetryBuilder<T> maxDurationOptional(Optional<? extends Duration> maxDuration);

        /**
         * The ticker to use.
         *
         * @param ticker timer to use
         */
        RetryBuilder<T> ticker(Ticker ticker);

        /**
         * Sets the cancellation token.
         *
         * @param cancellationToken cancellation token
         */
        RetryBuilder<T> cancellationToken(CancellationToken cancellationToken);

        /**
         * Sets the cancellation token.
         *
         * @param cancellationToken optional cancellation token
         */
        RetryBuilder<T> cancellationTokenOptional(Optional<? extends CancellationToken> cancellationToken);

        /**
         * Sets the predicate on which the retryable elements is being checked for a completed execution to
         * decide whether to restart the execution.
         *
         * @param retryOn retry predicate
         */
        RetryBuilder<T> retryOn(Predicate<? super Result<T>> retryOn);

        /**
         * Sets an action which is executed on each attempt of a retryable operation once it completes, whether retryable or not.
         *
         * @param afterAttempt action to execute after each attempt
         */
        RetryBuilder<T> afterAttempt(Consumer<? super RetryAttempt<T>> afterAttempt);

        /**
         * Sets the delay calculator for a backoff.
         *
         * @param delayCalculator the calculator to use
         */
        RetryBuilder<T> delayCalculator(RetryDelayCalculator<T> delayCalculator);

        /**
         * Sets no maximal bound for the number of attempts.
         *
         * @see #maxAttempts(int)
         */
        RetryBuilder<T> unlimited();

        /**
         * Configures exponential backoff using the given parameters.
         * <p>
         * The delay after an attempt is {@code initialDelay * delayFactor^(attempt - 1)}.
         *
         * @param initialDelay initial delay
         * @param delayFactor backoff factor to use
         */
        default RetryBuilder<T> exponentialBackoff(Duration initialDelay, double delayFactor) {
            return self().exponentialBackoffCapped(initialDelay, delayFactor, Optional.empty());
        }

        /**
         * Configures exponential backoff using the given parameters.
         * <p>
         * The delay after an attempt is {@code initialDelay * delayFactor^(attempt - 1)}, limited to {@code maxDelay} if present.
         *
         * @param initialDelay initial delay
         * @param delayFactor backoff factor to use
         * @param maxDelay maximal delay to use
         */
        default RetryBuilder<T> exponentialBackoffCapped(Duration initialDelay, double delayFactor, Optional<Duration> maxDelay) {
            return self().retryDelay((result, attempt) -> {
                // The attempt number is 1-based here, so the first retry waits initialDelay. For
                // example, 100 ms with factor 2 gives 100, 200, 400 ms for attempts 1, 2, 3. The
                // product is truncated to whole milliseconds by the long cast, and the cast
                // saturates at Long.MAX_VALUE for very large values.
                final Duration calculatedDelay = Duration.ofMillis((long) (initialDelay.toMillis() * Math.pow(delayFactor, attempt - 1)));
                // If a cap is given, the smaller of the cap and the computed delay is used.
                return maxDelay.map(md -> Comparables.min(md, calculatedDelay)).orElse(calculatedDelay);
            });
        }

        /**
         * Configures a fixed delay.
         *
         * @param delay delay to use
         */
        default RetryBuilder<T> fixedDelay(Duration delay) {
            // The same delay is used after every attempt, whatever the result or attempt number.
            return self().retryDelay((result, attempt) -> delay);
        }

        /**
         * Configures an action logging each retryable failure.
         *
         * @param logger a logger to be used
         * @param level the log level
         * @param operationName debug string identifying the operation
         * @param logException whether to log the stack trace or not
         * @return some builder
         */
        default RetryBuilder<T> logFailures(Logger logger, Level level, String operationName, boolean logException) {
            // The no-op follow-up action keeps a single logging path for all variants.
            return logFailuresThen(logger, level, operationName, logException, NoOpConsumers.noOpConsumer());
        }

        /**
         * Configures an action logging each retryable failure, and then running the given action.
         *
         * @param logger a logger to be used
         * @param level the log level
         * @param operationName debug string identifying the operation
         * @param logException whether to log the stack trace or not
         * @param andThen the action to run after every retryable failure
         * @return some builder
         */
        default RetryBuilder<T> logFailuresThen(Logger logger, Level level, String operationName, boolean logException, Consumer<? super RetryAttempt<T>> andThen) {
            // With errorOnly false, incomplete attempts that ended with a retryable value are
            // logged as well as errors.
            return logFailuresOrErrors(logger, level, operationName, logException, false, andThen);
        }

        /**
         * Configures an action logging each retryable failure that ended with an error.
         *
         * @param logger a logger to be used
         * @param level the log level
         * @param operationName debug string identifying the operation
         * @param logException whether to log the stack trace or not
         * @return some builder
         */
        default RetryBuilder<T> logErrors(Logger logger, Level level, String operationName, boolean logException) {
            return logErrorsThen(logger, level, operationName, logException, NoOpConsumers.noOpConsumer());
        }

        /**
         * Configures an action logging each retryable failure that ended with an error, and then running the given action.
         *
         * @param logger the logger
         * @param level the log level to report at
         * @param operationName debug string identifying the operation
         * @param logException whether to log the stack trace or not
         * @param andThen the action to run after every retryable failure
         * @return some builder
         */
        default RetryBuilder<T> logErrorsThen(Logger logger, Level level, String operationName, boolean logException, Consumer<? super RetryAttempt<T>> andThen) {
            // With errorOnly true, only attempts whose result is an error are logged.
            return logFailuresOrErrors(logger, level, operationName, logException, true, andThen);
        }

        /**
         * Configures an action logging each retryable failure, or only those that ended with an error if {@code errorOnly} is set,
         * and then running the given action.
         */
        default RetryBuilder<T> logFailuresOrErrors(Logger logger, Level level, String operationName, boolean logException, boolean errorOnly, Consumer<? super RetryAttempt<T>> andThen
        ) {
            return self().onAttempt(attempt -> {
                // Only attempts that will be retried are logged; the follow-up action below still
                // runs for every attempt.
                if (attempt.isIncomplete()) {
                    final Retry<?> spec = attempt.spec();

                    // The budget text joins whichever limits are set with " / ". For example,
                    // maxAttempts 2 and maxDuration PT10S give "3 attempts / PT10S". With neither
                    // limit set, the joined string is empty and "unlimited attempts" is shown
                    // instead. The printed count is maxAttempts plus one.
                    final String budget = Optional.ofNullable(Strings2.emptyToNull(Stream.of(spec.getMaxAttempts().map(i -> (i + 1) + " attempts").orElse(null),
                                                                spec.getMaxDuration().map(Duration::toString).orElse(null)
                                                               ).filter(Objects::nonNull).collect(Collectors.joining(" / "))
                                                     )).orElse("unlimited attempts");

                    // The attempt number is shown one higher than attemptNumber(), so attempt 0
                    // prints as "1", followed by the elapsed duration.
                    final String attemptAndDuration = String.join(" / ", String.valueOf(attempt.attemptNumber() + 1), attempt.elapsed().toString());

                    if (attempt.result().isError()) {
                        final Throwable throwable = attempt.result().getThrowable();

                        final Throwable cause = throwable.getCause();

                        // Only append the cause's message if it has one.
                        final String extra = (cause != null && cause.getMessage() != null) ? " (" + cause.getMessage() + ")" : "";

                        // Passing the throwable as the last argument lets the logger print its
                        // stack trace. Otherwise only its toString is included in the message.
                        if (logException) {
                            LevelLogger.log(logger, level, "{} attempt {} failed out of {}{}",
                                operationName,
                                attemptAndDuration,
                                budget,
                                extra,
                                throwable
                               );
                        } else {
                            LevelLogger.log(logger, level, "{} attempt {} failed out of {}: {}{}",
                                operationName,
                                attemptAndDuration,
                                budget,
                                throwable.toString(),
                                extra
                               );
                        }
                    } else {
                        if (!errorOnly) {
                            LevelLogger.log(logger, level, "{} attempt {} failed out of {}", operationName, attemptAndDuration, budget);
                        }
                    }
                }

                // Runs after any logging, for every attempt, including ones that are not
                // incomplete.
                andThen.accept(attempt);
            });
        }

    }

}
