package com.torronix.ratpack.exec;

import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import ratpack.exec.Result;

/**
 * Immutable implementation of {@link RetryAttempt}, with the nested {@link RetryAttempt.Completed},
 * {@link RetryAttempt.Delayed} and {@link RetryAttempt.Exhausted} outcomes.
 */
@ParametersAreNonnullByDefault
@Generated(from = "RetryAttempt", generator = "Immutables")
@SuppressFBWarnings
@CheckReturnValue
@Immutable
public final class ImmutableRetryAttempt<T> implements RetryAttempt<T> {
  private final Retry<T> spec;
  private final Result<T> result;
  private final int attemptNumber;
  private final Duration elapsed;
  private final RetryAttempt.Outcome outcome;

  private ImmutableRetryAttempt(
      Retry<T> spec,
      Result<T> result,
      int attemptNumber,
      Duration elapsed,
      RetryAttempt.Outcome outcome) {
    this.spec = spec;
    this.result = result;
    this.attemptNumber = attemptNumber;
    this.elapsed = elapsed;
    this.outcome = outcome;
  }

  /**
   * @return The value of the {@code spec} attribute
   */
  @Override
  public Retry<T> spec() {
    return spec;
  }

  /**
   * @return The value of the {@code result} attribute
   */
  @Override
  public Result<T> result() {
    return result;
  }

  /**
   * @return The value of the {@code attemptNumber} attribute
   */
  @Override
  public int attemptNumber() {
    return attemptNumber;
  }

  /**
   * @return The value of the {@code elapsed} attribute
   */
  @Override
  public Duration elapsed() {
    return elapsed;
  }

  /**
   * @return The value of the {@code outcome} attribute
   */
  @Override
  public RetryAttempt.Outcome outcome() {
    return outcome;
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRetryAttempt} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRetryAttempt<?>
        && equalTo((ImmutableRetryAttempt<?>) another);
  }

  private boolean equalTo(ImmutableRetryAttempt<?> another) {
    return spec.equals(another.spec)
        && result.equals(another.result)
        && attemptNumber == another.attemptNumber
        && elapsed.equals(another.elapsed)
        && outcome.equals(another.outcome);
  }

  /**
   * Computes a hash code from attributes: {@code spec}, {@code result}, {@code attemptNumber}, {@code elapsed}, {@code outcome}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + spec.hashCode();
    h += (h << 5) + result.hashCode();
    h += (h << 5) + attemptNumber;
    h += (h << 5) + elapsed.hashCode();
    h += (h << 5) + outcome.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code RetryAttempt} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("RetryAttempt")
        .omitNullValues()
        .add("spec", spec)
        .add("result", result)
        .add("attemptNumber", attemptNumber)
        .add("elapsed", elapsed)
        .add("outcome", outcome)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link RetryAttempt} value.
   * If an instance is already immutable, it is returned as is.
   * @param <T> generic parameter T
   * @param instance The instance to copy
   * @return A copied immutable RetryAttempt instance
   */
  public static <T> ImmutableRetryAttempt<T> copyOf(RetryAttempt<T> instance) {
    if (instance instanceof ImmutableRetryAttempt<?>) {
      return (ImmutableRetryAttempt<T>) instance;
    }
    return ImmutableRetryAttempt.<T>builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableRetryAttempt ImmutableRetryAttempt}.
   * @param <T> generic parameter T
   * @return A new ImmutableRetryAttempt builder
   */
  public static <T> ImmutableRetryAttempt.Builder<T> builder() {
    return new ImmutableRetryAttempt.Builder<>();
  }

  /**
   * Builds instances of type {@link ImmutableRetryAttempt ImmutableRetryAttempt}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "RetryAttempt", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder<T> implements RetryAttempt.Builder<T> {
    private static final long INIT_BIT_SPEC = 0x1L;
    private static final long INIT_BIT_RESULT = 0x2L;
    private static final long INIT_BIT_ATTEMPT_NUMBER = 0x4L;
    private static final long INIT_BIT_ELAPSED = 0x8L;
    private static final long INIT_BIT_OUTCOME = 0x10L;
    private long initBits = 0x1fL;

    private @Nullable Retry<T> spec;
    private @Nullable Result<T> result;
    private int attemptNumber;
    private @Nullable Duration elapsed;
    private @Nullable RetryAttempt.Outcome outcome;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code RetryAttempt} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder<T> from(RetryAttempt<T> instance) {
      Objects.requireNonNull(instance, "instance");
      spec(instance.spec());
      result(instance.result());
      attemptNumber(instance.attemptNumber());
      elapsed(instance.elapsed());
      outcome(instance.outcome());
      return this;
    }

    @Override
    @CanIgnoreReturnValue
    public final Builder<T> mergeFrom(RetryAttempt<T> instance) {
      return from(instance);
    }

    @CanIgnoreReturnValue
    public final Builder<T> spec(Retry<T> spec) {
      this.spec = Objects.requireNonNull(spec, "spec");
      initBits &= ~INIT_BIT_SPEC;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder<T> result(Result<T> result) {
      this.result = Objects.requireNonNull(result, "result");
      initBits &= ~INIT_BIT_RESULT;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder<T> attemptNumber(int attemptNumber) {
      this.attemptNumber = attemptNumber;
      initBits &= ~INIT_BIT_ATTEMPT_NUMBER;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder<T> elapsed(Duration elapsed) {
      this.elapsed = Objects.requireNonNull(elapsed, "elapsed");
      initBits &= ~INIT_BIT_ELAPSED;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder<T> outcome(RetryAttempt.Outcome outcome) {
      this.outcome = Objects.requireNonNull(outcome, "outcome");
      initBits &= ~INIT_BIT_OUTCOME;
      return this;
    }

    /**
     * Builds a new {@link ImmutableRetryAttempt ImmutableRetryAttempt}.
     * @return An immutable instance of RetryAttempt
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableRetryAttempt<T> build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableRetryAttempt<>(spec, result, attemptNumber, elapsed, outcome);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SPEC) != 0) attributes.add("spec");
      if ((initBits & INIT_BIT_RESULT) != 0) attributes.add("result");
      if ((initBits & INIT_BIT_ATTEMPT_NUMBER) != 0) attributes.add("attemptNumber");
      if ((initBits & INIT_BIT_ELAPSED) != 0) attributes.add("elapsed");
      if ((initBits & INIT_BIT_OUTCOME) != 0) attributes.add("outcome");
      return "Cannot build RetryAttempt, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Immutable implementation of {@link RetryAttempt.Delayed}.
   */
  @Generated(from = "RetryAttempt.Delayed", generator = "Immutables")
  @Immutable
  @CheckReturnValue
  public static final class Delayed implements RetryAttempt.Delayed {
    private final Duration delay;

    private Delayed(Duration delay) {
      this.delay = delay;
    }

    /**
     * @return The value of the {@code delay} attribute
     */
    @Override
    public Duration delay() {
      return delay;
    }

    @Override
    public boolean equals(@Nullable Object another) {
      if (this == another) return true;
      return another instanceof Delayed
          && delay.equals(((Delayed) another).delay);
    }

    @Override
    public int hashCode() {
      int h = 5381;
      h += (h << 5) + delay.hashCode();
      return h;
    }

    @Override
    public String toString() {
      return MoreObjects.toStringHelper("Delayed")
          .omitNullValues()
          .add("delay", delay)
          .toString();
    }

    public static ImmutableRetryAttempt.Delayed copyOf(RetryAttempt.Delayed instance) {
      if (instance instanceof ImmutableRetryAttempt.Delayed) {
        return (ImmutableRetryAttempt.Delayed) instance;
      }
      return ImmutableRetryAttempt.Delayed.builder()
          .from(instance)
          .build();
    }

    public static ImmutableRetryAttempt.Delayed.Builder builder() {
      return new ImmutableRetryAttempt.Delayed.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableRetryAttempt.Delayed Delayed}.
     */
    @Generated(from = "RetryAttempt.Delayed", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {
      private static final long INIT_BIT_DELAY = 0x1L;
      private long initBits = 0x1L;

      private @Nullable Duration delay;

      private Builder() {
      }

      @CanIgnoreReturnValue
      public final Builder from(RetryAttempt.Delayed instance) {
        Objects.requireNonNull(instance, "instance");
        delay(instance.delay());
        return this;
      }

      @CanIgnoreReturnValue
      public final Builder delay(Duration delay) {
        this.delay = Objects.requireNonNull(delay, "delay");
        initBits &= ~INIT_BIT_DELAY;
        return this;
      }

      public ImmutableRetryAttempt.Delayed build() {
        if (initBits != 0) {
          throw new IllegalStateException("Cannot build Delayed, some of required attributes are not set [delay]");
        }
        return new ImmutableRetryAttempt.Delayed(delay);
      }
    }
  }

  /**
   * Immutable implementation of {@link RetryAttempt.Completed}.
   */
  @Generated(from = "RetryAttempt.Completed", generator = "Immutables")
  @Immutable
  @CheckReturnValue
  public static final class Completed implements RetryAttempt.Completed {

    private Completed() {
    }

    @Override
    public boolean equals(@Nullable Object another) {
      return this == another || another instanceof Completed;
    }

    @Override
    public int hashCode() {
      return 2012994063;
    }

    @Override
    public String toString() {
      return "Completed{}";
    }

    public static ImmutableRetryAttempt.Completed copyOf(RetryAttempt.Completed instance) {
      if (instance instanceof ImmutableRetryAttempt.Completed) {
        return (ImmutableRetryAttempt.Completed) instance;
      }
      return ImmutableRetryAttempt.Completed.builder()
          .from(instance)
          .build();
    }

    public static ImmutableRetryAttempt.Completed.Builder builder() {
      return new ImmutableRetryAttempt.Completed.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableRetryAttempt.Completed Completed}.
     */
    @Generated(from = "RetryAttempt.Completed", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {

      private Builder() {
      }

      @CanIgnoreReturnValue
      public final Builder from(RetryAttempt.Completed instance) {
        Objects.requireNonNull(instance, "instance");
        return this;
      }

      public ImmutableRetryAttempt.Completed build() {
        return new ImmutableRetryAttempt.Completed();
      }
    }
  }

  /**
   * Immutable implementation of {@link RetryAttempt.Exhausted}.
   */
  @Generated(from = "RetryAttempt.Exhausted", generator = "Immutables")
  @Immutable
  @CheckReturnValue
  public static final class Exhausted implements RetryAttempt.Exhausted {
    private final RetryAttempt.Exhausted.Reason reason;

    private Exhausted(RetryAttempt.Exhausted.Reason reason) {
      this.reason = reason;
    }

    /**
     * @return The value of the {@code reason} attribute
     */
    @Override
    public RetryAttempt.Exhausted.Reason reason() {
      return reason;
    }

    @Override
    public boolean equals(@Nullable Object another) {
      if (this == another) return true;
      return another instanceof Exhausted
          && reason.equals(((Exhausted) another).reason);
    }

    @Override
    public int hashCode() {
      int h = 5381;
      h += (h << 5) + reason.hashCode();
      return h;
    }

    @Override
    public String toString() {
      return MoreObjects.toStringHelper("Exhausted")
          .omitNullValues()
          .add("reason", reason)
          .toString();
    }

    public static ImmutableRetryAttempt.Exhausted copyOf(RetryAttempt.Exhausted instance) {
      if (instance instanceof ImmutableRetryAttempt.Exhausted) {
        return (ImmutableRetryAttempt.Exhausted) instance;
      }
      return ImmutableRetryAttempt.Exhausted.builder()
          .from(instance)
          .build();
    }

    public static ImmutableRetryAttempt.Exhausted.Builder builder() {
      return new ImmutableRetryAttempt.Exhausted.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableRetryAttempt.Exhausted Exhausted}.
     */
    @Generated(from = "RetryAttempt.Exhausted", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {
      private static final long INIT_BIT_REASON = 0x1L;
      private long initBits = 0x1L;

      private @Nullable RetryAttempt.Exhausted.Reason reason;

      private Builder() {
      }

      @CanIgnoreReturnValue
      public final Builder from(RetryAttempt.Exhausted instance) {
        Objects.requireNonNull(instance, "instance");
        reason(instance.reason());
        return this;
      }

      @CanIgnoreReturnValue
      public final Builder reason(RetryAttempt.Exhausted.Reason reason) {
        this.reason = Objects.requireNonNull(reason, "reason");
        initBits &= ~INIT_BIT_REASON;
        return this;
      }

      public ImmutableRetryAttempt.Exhausted build() {
        if (initBits != 0) {
          throw new IllegalStateException("Cannot build Exhausted, some of required attributes are not set [reason]");
        }
        return new ImmutableRetryAttempt.Exhausted(reason);
      }
    }
  }
}
