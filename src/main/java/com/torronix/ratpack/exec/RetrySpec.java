package com.torronix.ratpack.exec;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.java.cancellation.CancellationToken;
import com.google.common.base.MoreObjects;
import com.google.common.base.Ticker;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

import ratpack.exec.Result;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(
    from = "RetrySpec",
    generator = "Immutables"
)
@SuppressFBWarnings
@Immutable
public final class RetrySpec<T> implements Retry<T> {
  private final @Nullable Integer maxRetries;
  private final @Nullable Duration maxDuration;
  private final Ticker ticker;
  private final @Nullable CancellationToken cancellationToken;
  private final Predicate<? super Result<T>> retryIf;
  private final Consumer<? super RetryAttempt<T>> onAttempt;
  private final RetryDelayCalculator<T> retryDelay;
  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;

  private RetrySpec(Builder<T> builder) {
    this.maxRetries = builder.maxRetries;
    this.maxDuration = builder.maxDuration;
    this.ticker = builder.ticker;
    this.cancellationToken = builder.cancellationToken;
    if (builder.retryIf != null) {
      lazy.setRetryIf(builder.retryIf);
    }
    if (builder.onAttempt != null) {
      lazy.setOnAttempt(builder.onAttempt);
    }
    if (builder.retryDelay != null) {
      lazy.setRetryDelay(builder.retryDelay);
    }
    this.retryIf = lazy.getRetryIf();
    this.onAttempt = lazy.getOnAttempt();
    this.retryDelay = lazy.getRetryDelay();
    this.lazy = null;
  }

  private RetrySpec(
      @Nullable Integer maxRetries,
      @Nullable Duration maxDuration,
      Ticker ticker,
      @Nullable CancellationToken cancellationToken,
      Predicate<? super Result<T>> retryIf,
      Consumer<? super RetryAttempt<T>> onAttempt,
      RetryDelayCalculator<T> retryDelay) {
    this.maxRetries = maxRetries;
    this.maxDuration = maxDuration;
    this.ticker = ticker;
    this.cancellationToken = cancellationToken;
    this.retryIf = retryIf;
    this.onAttempt = onAttempt;
    this.retryDelay = retryDelay;
    this.lazy = null;
  }

  private transient volatile LazyAttributes lazy = new LazyAttributes();

  @Generated(
      from = "RetrySpec",
      generator = "Immutables"
  )
  private final class LazyAttributes {
    private byte retryIfState = 0;
    private Predicate<? super Result<T>> retryIf;

    Predicate<? super Result<T>> getRetryIf() {
      if (retryIfState == -1) throw new IllegalStateException(cycleMessage());
      if (retryIfState == 0) {
        retryIfState = -1;
        this.retryIf = Objects.requireNonNull(defaultRetryIf(), "retryIf");
        retryIfState = 1;
      }
      return retryIf;
    }
    void setRetryIf(Predicate<? super Result<T>> retryIf) {
      this.retryIf = retryIf;
      retryIfState = 1;
    }

    private byte onAttemptState = 0;
    private Consumer<? super RetryAttempt<T>> onAttempt;

    Consumer<? super RetryAttempt<T>> getOnAttempt() {
      if (onAttemptState == -1) throw new IllegalStateException(cycleMessage());
      if (onAttemptState == 0) {
        onAttemptState = -1;
        this.onAttempt = Objects.requireNonNull(defaultOnAttempt(), "onAttempt");
        onAttemptState = 1;
      }
      return onAttempt;
    }
    void setOnAttempt(Consumer<? super RetryAttempt<T>> onAttempt) {
      this.onAttempt = onAttempt;
      onAttemptState = 1;
    }

    private byte retryDelayState = 0;
    private RetryDelayCalculator<T> retryDelay;

    RetryDelayCalculator<T> getRetryDelay() {
      if (retryDelayState == -1) throw new IllegalStateException(cycleMessage());
      if (retryDelayState == 0) {
        retryDelayState = -1;
        this.retryDelay = Objects.requireNonNull(defaultRetryDelay(), "retryDelay");
        retryDelayState = 1;
      }
      return retryDelay;
    }
    void setRetryDelay(RetryDelayCalculator<T> retryDelay) {
      this.retryDelay = retryDelay;
      retryDelayState = 1;
    }

    private String cycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (retryIfState == -1) attributes.add("retryIf");
      if (onAttemptState == -1) attributes.add("onAttempt");
      if (retryDelayState == -1) attributes.add("retryDelay");
      return "Cannot build RetrySpec, attribute initializers form cycle " + attributes;
    }
  }

  private Predicate<? super Result<T>> defaultRetryIf() {
    return Retry.super.getRetryOn();
  }

  private Consumer<? super RetryAttempt<T>> defaultOnAttempt() {
    return Retry.super.getAfterAttempt();
  }

  private RetryDelayCalculator<T> defaultRetryDelay() {
    return Retry.super.getDelayCalculator();
  }

  /**
   * @return the optional maximum number of retries
   */
  @JsonProperty("maxRetries")
  @Override
  public Optional<Integer> getMaxAttempts() {
    return Optional.ofNullable(maxRetries);
  }

  /**
   * @return the optional maximum duration of retrying
   */
  @JsonProperty("maxDuration")
  @Override
  public Optional<Duration> getMaxDuration() {
    return Optional.ofNullable(maxDuration);
  }

  /**
   * @return the time source
   */
  @JsonProperty(
      value = "ticker",
      required = true
  )
  @Override
  public Ticker getTicker() {
    return ticker;
  }

  /**
   * @return the <em>optional</em> cancellation token.
   */
  @JsonProperty("cancellationToken")
  @Override
  public Optional<CancellationToken> getCancellationToken() {
    return Optional.ofNullable(cancellationToken);
  }

  /**
   * @return a predicate that determines which results trigger a retry
   */
  @JsonProperty("retryIf")
  @Override
  public Predicate<? super Result<T>> getRetryOn() {
    RetrySpec<T>.LazyAttributes lazy = this.lazy;
    return lazy != null ? lazy.getRetryIf() : retryIf;
  }

  /**
   * @return the callback for each attempt
   */
  @JsonProperty("onAttempt")
  @Override
  public Consumer<? super RetryAttempt<T>> getAfterAttempt() {
    RetrySpec<T>.LazyAttributes lazy = this.lazy;
    return lazy != null ? lazy.getOnAttempt() : onAttempt;
  }

  /**
   * @return the {@link RetryDelayCalculator} to use for computing delay times
   */
  @JsonProperty("retryDelay")
  @Override
  public RetryDelayCalculator<T> getDelayCalculator() {
    RetrySpec<T>.LazyAttributes lazy = this.lazy;
    return lazy != null ? lazy.getRetryDelay() : retryDelay;
  }

  /**
   * A copy of the this {@code RetrySpec} with the {@link #getMaxAttempts() maxRetries} attribute set.
   * @param value the new value to set
   * @return a modified copy, or this if the value was set to the same value
   * @see #getMaxAttempts()
   */
  public final RetrySpec<T> withMaxRetries(int value) {
    Integer newValue = value;
    if (Objects.equals(this.maxRetries, newValue)) return this;
    return new RetrySpec<>(newValue, this.maxDuration, this.ticker, this.cancellationToken, this.retryIf, this.onAttempt, this.retryDelay);
  }

  /**
   * A copy of the this {@code RetrySpec} with an {@link Optional} value set for {@link #getMaxAttempts() maxRetries}.
   * @param optional an optional value to set
   * @return a modified copy, or this if the optional value was set to the same value
   * @see #getMaxAttempts()
   */
  public final RetrySpec<T> withMaxRetries(Optional<Integer> optional) {
    Integer value = optional.orElse(null);
    if (Objects.equals(this.maxRetries, value)) return this;
    return new RetrySpec<>(value, this.maxDuration, this.ticker, this.cancellationToken, this.retryIf, this.onAttempt, this.retryDelay);
  }

  /**
   * A copy of the this {@code RetrySpec} with the {@link #getMaxDuration() maxDuration} attribute set.
   * @param value the new value to set
   * @return a modified copy, or this if the value was set to the same value
   * @see #getMaxDuration()
   */
  public final RetrySpec<T> withMaxDuration(Duration value) {
    Duration newValue = Objects.requireNonNull(value, "maxDuration");
    if (this.maxDuration == newValue) return this;
    return new RetrySpec<>(this.maxRetries, newValue, this.ticker, this.cancellationToken, this.retryIf, this.onAttempt, this.retryDelay);
  }

  /**
   * A copy of the this {@code RetrySpec} with an {@link Optional} value set for {@link #getMaxDuration() maxDuration}.
   * @param optional an optional value to set
   * @return a modified copy, or this if the optional value was set to the same value
   * @see #getMaxDuration()
   */
  public final RetrySpec<T> withMaxDuration(Optional<? extends Duration> optional) {
    Duration value = optional.orElse(null);
    if (this.maxDuration == value) return this;
    return new RetrySpec<>(this.maxRetries, value, this.ticker, this.cancellationToken, this.retryIf, this.onAttempt, this.retryDelay);
  }

  /**
   * A copy of the this {@code RetrySpec} with the {@link #getTicker() ticker} attribute set.
   * A reference check is used on assigned value to prevent copying if
   * value is the current one.
   * @param value the new value to set
   * @return a modified copy, or this if the value was set to the same value
   * @see #getTicker()
   */
  public final RetrySpec<T> withTicker(Ticker value) {
    if (this.ticker == value) return this;
    Ticker newValue = Objects.requireNonNull(value, "ticker");
    return new RetrySpec<>(this.maxRetries, this.maxDuration, newValue, this.cancellationToken, this.retryIf, this.onAttempt, this.retryDelay);
  }

  /**
   * A copy of the this {@code RetrySpec} with the {@link #getCancellationToken() cancellationToken} attribute set.
   * @param value the new value to set
   * @return a modified copy, or this if the value was set to the same value
   * @see #getCancellationToken()
   */
  public final RetrySpec<T> withCancellationToken(CancellationToken value) {
    CancellationToken newValue = Objects.requireNonNull(value, "cancellationToken");
    if (this.cancellationToken == newValue) return this;
    return new RetrySpec<>(this.maxRetries, this.maxDuration, this.ticker, newValue, this.retryIf, this.onAttempt, this.retryDelay);
  }

  /**
   * A copy of the this {@code RetrySpec} with an {@link Optional} value set for {@link #getCancellationToken() cancellationToken}.
   * @param optional an optional value to set
   * @return a modified copy, or this if the optional value was set to the same value
   * @see #getCancellationToken()
   */
  public final RetrySpec<T> withCancellationToken(Optional<? extends CancellationToken> optional) {
    CancellationToken value = optional.orElse(null);
    if (this.cancellationToken == value) return this;
    return new RetrySpec<>(this.maxRetries, this.maxDuration, this.ticker, value, this.retryIf, this.onAttempt, this.retryDelay);
  }

  /**
   * A copy of the this {@code RetrySpec} with the {@link #getRetryOn() retryIf} attribute set.
   * A reference check is used on assigned value to prevent copying if
   * value is the current one.
   * @param value the new value to set
   * @return a modified copy, or this if the value was set to the same value
   * @see #getRetryOn()
   */
  public final RetrySpec<T> withRetryIf(Predicate<? super Result<T>> value) {
    if (this.retryIf == value) return this;
    Predicate<? super Result<T>> newValue = Objects.requireNonNull(value, "retryIf");
    return new RetrySpec<>(this.maxRetries, this.maxDuration, this.ticker, this.cancellationToken, newValue, this.onAttempt, this.retryDelay);
  }

  /**
   * A copy of the this {@code RetrySpec} with the {@link #getAfterAttempt() onAttempt} attribute set.
   * A reference check is used on assigned value to prevent copying if
   * value is the current one.
   * @param value the new value to set
   * @return a modified copy, or this if the value was set to the same value
   * @see #getAfterAttempt()
   */
  public final RetrySpec<T> withOnAttempt(Consumer<? super RetryAttempt<T>> value) {
    if (this.onAttempt == value) return this;
    Consumer<? super RetryAttempt<T>> newValue = Objects.requireNonNull(value, "onAttempt");
    return new RetrySpec<>(this.maxRetries, this.maxDuration, this.ticker, this.cancellationToken, this.retryIf, newValue, this.retryDelay);
  }

  /**
   * A copy of the this {@code RetrySpec} with the {@link #getDelayCalculator() retryDelay} attribute set.
   * A reference check is used on assigned value to prevent copying if
   * value is the current one.
   * @param value the new value to set
   * @return a modified copy, or this if the value was set to the same value
   * @see #getDelayCalculator()
   */
  public final RetrySpec<T> withRetryDelay(RetryDelayCalculator<T> value) {
    if (this.retryDelay == value) return this;
    RetryDelayCalculator<T> newValue = Objects.requireNonNull(value, "retryDelay");
    return new RetrySpec<>(this.maxRetries, this.maxDuration, this.ticker, this.cancellationToken, this.retryIf, this.onAttempt, newValue);
  }

  /**
   * Compares this object to another by testing type and field equivalence.
   * @param another the other object to compare to
   * @return {@code true} if this object is equal to the other (with the same attribute values)
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof RetrySpec<?>
        && isEqualTo((RetrySpec<?>) another);
  }

  private boolean isEqualTo(RetrySpec<?> another) {
    return Objects.equals(maxRetries, another.maxRetries)
        && Objects.equals(maxDuration, another.maxDuration)
        && ticker.equals(another.ticker)
        && Objects.equals(cancellationToken, another.cancellationToken)
        && retryIf.equals(another.retryIf)
        && onAttempt.equals(another.onAttempt)
        && retryDelay.equals(another.retryDelay);
  }

  /**
   * Computes a hash code from attributes: {@code maxRetries}, {@code maxDuration}, {@code ticker}, {@code cancellationToken}, {@code retryIf}, {@code onAttempt}, {@code retryDelay}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(maxRetries);
    h += (h << 5) + Objects.hashCode(maxDuration);
    h += (h << 5) + ticker.hashCode();
    h += (h << 5) + Objects.hashCode(cancellationToken);
    h += (h << 5) + retryIf.hashCode();
    h += (h << 5) + onAttempt.hashCode();
    h += (h << 5) + retryDelay.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code RetrySpec} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("RetrySpec")
        .omitNullValues()
        .add("maxRetries", maxRetries)
        .add("maxDuration", maxDuration)
        .add("ticker", ticker)
        .add("cancellationToken", cancellationToken)
        .add("retryIf", retryIf)
        .add("onAttempt", onAttempt)
        .add("retryDelay", retryDelay)
        .toString();
  }

  /**
   * JSON serialization model. Only exists for deserialization.
   * @deprecated Only exists for deserialization and should not be referenced directly.
   * @param <T> type parameter from the upstream.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(
      from = "RetrySpec",
      generator = "Immutables"
  )
  static final class JsonSpec<T> implements Retry<T> {
    @JsonIgnore
    @Nullable Optional<Integer> maxRetries = Optional.empty();
    @JsonIgnore
    @Nullable Optional<Duration> maxDuration = Optional.empty();
    @JsonIgnore
    @Nullable Ticker ticker;
    @JsonIgnore
    @Nullable Optional<CancellationToken> cancellationToken = Optional.empty();
    @JsonIgnore
    @Nullable Predicate<? super Result<T>> retryIf;
    @JsonIgnore
    @Nullable Consumer<? super RetryAttempt<T>> onAttempt;
    @JsonIgnore
    @Nullable RetryDelayCalculator<T> retryDelay;

    @JsonProperty("maxRetries")
    public void setMaxRetries(Optional<Integer> maxRetries) { this.maxRetries = maxRetries; }

    @JsonProperty("maxDuration")
    public void setMaxDuration(Optional<Duration> maxDuration) { this.maxDuration = maxDuration; }

    @JsonProperty(value="ticker", required=true)
    public void setTicker(Ticker ticker) { this.ticker = ticker; }

    @JsonProperty("cancellationToken")
    public void setCancellationToken(Optional<CancellationToken> cancellationToken) { this.cancellationToken = cancellationToken; }

    @JsonProperty("retryIf")
    public void setRetryIf(Predicate<? super Result<T>> retryIf) { this.retryIf = retryIf; }

    @JsonProperty("onAttempt")
    public void setOnAttempt(Consumer<? super RetryAttempt<T>> onAttempt) { this.onAttempt = onAttempt; }

    @JsonProperty("retryDelay")
    public void setRetryDelay(RetryDelayCalculator<T> retryDelay) { this.retryDelay = retryDelay; }

    @Override
    public Optional<Integer> getMaxAttempts() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Duration> getMaxDuration() { throw new UnsupportedOperationException(); }

    @Override
    public Ticker getTicker() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<CancellationToken> getCancellationToken() { throw new UnsupportedOperationException(); }

    @Override
    public Predicate<? super Result<T>> getRetryOn() { throw new UnsupportedOperationException(); }

    @Override
    public Consumer<? super RetryAttempt<T>> getAfterAttempt() { throw new UnsupportedOperationException(); }

    @Override
    public RetryDelayCalculator<T> getDelayCalculator() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>
   */
  @Deprecated
  @JsonCreator(mode=JsonCreator.Mode.DELEGATING)
  static <T> RetrySpec<T> fromJson(JsonSpec<T> json) {
    RetrySpec.Builder<T> builder = RetrySpec.newBuilder();
    if (json.maxRetries != null) {
      builder.maxRetries(json.maxRetries);
    }
    if (json.maxDuration != null) {
      builder.maxDuration(json.maxDuration);
    }
    if (json.ticker != null) {
      builder.initTicker(json.ticker);
    }
    if (json.cancellationToken != null) {
      builder.cancellationToken(json.cancellationToken);
    }
    if (json.retryIf != null) {
      builder.retryIf(json.retryIf);
    }
    if (json.onAttempt != null) {
      builder.onAttempt(json.onAttempt);
    }
    if (json.retryDelay != null) {
      builder.retryDelay(json.retryDelay);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link Retry} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already a {@code RetrySpec}, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable RetrySpec instance
   */
  public static <T> RetrySpec<T> copyOf(Retry<T> instance) {
    if (instance instanceof RetrySpec<?>) {
      return (RetrySpec<T>) instance;
    }
    return RetrySpec.<T>newBuilder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link RetrySpec RetrySpec}.
   * <pre>
   * RetrySpec.Builder&lt;T&gt; builder = RetrySpec.newBuilder();
   * </pre>
   * @return A new RetrySpec builder
   */
  public static <T> RetrySpec.Builder<T> newBuilder() {
    return new RetrySpec.Builder<T>();
  }

  /**
   * Builds instances of type {@link RetrySpec RetrySpec}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(
      from = "RetrySpec",
      generator = "Immutables"
  )
  public static final class Builder<T> implements RetryBuilder<T> {
    private static final long serialVersionUID = 1L;
    private long initBits = 0x1L;

    private @Nullable Integer maxRetries;
    private @Nullable Duration maxDuration;
    private @Nullable Ticker ticker;
    private @Nullable CancellationToken cancellationToken;
    private @Nullable Predicate<? super Result<T>> retryIf;
    private @Nullable Consumer<? super RetryAttempt<T>> onAttempt;
    private @Nullable RetryDelayCalculator<T> retryDelay;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Retry} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder<T> from(Retry<T> instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<Integer> maxAttemptsOptional = instance.getMaxAttempts();
      if (maxAttemptsOptional.isPresent()) {
        maxRetries(maxAttemptsOptional);
      }
      Optional<Duration> maxDurationOptional = instance.getMaxDuration();
      if (maxDurationOptional.isPresent()) {
        maxDuration(maxDurationOptional);
      }
      initTicker(instance.getTicker());
      Optional<CancellationToken> cancellationTokenOptional = instance.getCancellationToken();
      if (cancellationTokenOptional.isPresent()) {
        cancellationToken(cancellationTokenOptional);
      }
      retryIf(instance.getRetryOn());
      onAttempt(instance.getAfterAttempt());
      retryDelay(instance.getDelayCalculator());
      return this;
    }

    /**
     * Initializes the value for the {@link RetrySpec#getMaxAttempts() maxRetries} attribute.
     * @param maxRetries The value for maxRetries
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder<T> maxRetries(int maxRetries) {
      this.maxRetries = maxRetries;
      return this;
    }

    /**
     * Initializes the optional value {@link RetrySpec#getMaxAttempts() maxRetries} to maxRetries.
     * @param maxRetries The value for maxRetries
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("maxRetries")
    @CanIgnoreReturnValue
    public final Builder<T> maxRetries(Optional<Integer> maxRetries) {
      this.maxRetries = maxRetries.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link RetrySpec#getMaxDuration() maxDuration} attribute.
     * @param maxDuration The value for maxDuration
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder<T> maxDuration(Duration maxDuration) {
      this.maxDuration = Objects.requireNonNull(maxDuration, "maxDuration");
      return this;
    }

    /**
     * Initializes the optional value {@link RetrySpec#getMaxDuration() maxDuration} to maxDuration.
     * @param maxDuration The value for maxDuration
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("maxDuration")
    @CanIgnoreReturnValue
    public final Builder<T> maxDuration(Optional<? extends Duration> maxDuration) {
      this.maxDuration = maxDuration.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link RetrySpec#getTicker() ticker} attribute.
     * @param ticker The value for ticker 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(
        value = "ticker",
        required = true
    )
    @CanIgnoreReturnValue
    public final Builder<T> initTicker(Ticker ticker) {
      this.ticker = Objects.requireNonNull(ticker, "ticker");
      initBits &= ~0x1L;
      return this;
    }

    /**
     * Initializes the value for the {@link RetrySpec#getCancellationToken() cancellationToken} attribute.
     * @param cancellationToken The value for cancellationToken
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder<T> cancellationToken(CancellationToken cancellationToken) {
      this.cancellationToken = Objects.requireNonNull(cancellationToken, "cancellationToken");
      return this;
    }

    /**
     * Initializes the optional value {@link RetrySpec#getCancellationToken() cancellationToken} to cancellationToken.
     * @param cancellationToken The value for cancellationToken
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("cancellationToken")
    @CanIgnoreReturnValue
    public final Builder<T> cancellationToken(Optional<? extends CancellationToken> cancellationToken) {
      this.cancellationToken = cancellationToken.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link RetrySpec#getRetryOn() retryIf} attribute.
     * @param retryIf The value for retryIf 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("retryIf")
    @CanIgnoreReturnValue
    public final Builder<T> retryIf(Predicate<? super Result<T>> retryIf) {
      this.retryIf = Objects.requireNonNull(retryIf, "retryIf");
      return this;
    }

    /**
     * Initializes the value for the {@link RetrySpec#getAfterAttempt() onAttempt} attribute.
     * @param onAttempt The value for onAttempt 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("onAttempt")
    @CanIgnoreReturnValue
    public final Builder<T> onAttempt(Consumer<? super RetryAttempt<T>> onAttempt) {
      this.onAttempt = Objects.requireNonNull(onAttempt, "onAttempt");
      return this;
    }

    /**
     * Initializes the value for the {@link RetrySpec#getDelayCalculator() retryDelay} attribute.
     * @param retryDelay The value for retryDelay 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("retryDelay")
    @CanIgnoreReturnValue
    public final Builder<T> retryDelay(RetryDelayCalculator<T> retryDelay) {
      this.retryDelay = Objects.requireNonNull(retryDelay, "retryDelay");
      return this;
    }

    /**
     * Resets the builder to its initial state, discarding all values.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public Builder<T> clear() {
      initBits = 0x1L;
      maxRetries = null;
      maxDuration = null;
      ticker = null;
      cancellationToken = null;
      retryIf = null;
      onAttempt = null;
      retryDelay = null;
      return this;
    }

    /**
     * Builds a new {@link RetrySpec RetrySpec}.
     * @return An immutable instance of RetrySpec
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public RetrySpec<T> build() {
      if (initBits != 0) {
        throw new IllegalStateException(missingAttributesMessage());
      }
      return new RetrySpec<T>(this);
    }

    private String missingAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & 0x1L) != 0) attributes.add("ticker");
      return "Cannot build RetrySpec, some of required attributes are not set " + attributes;
    }

    @Override
    @CanIgnoreReturnValue
    public RetryBuilder unlimited() {
      maxRetries = null;
      maxDuration = null;
      return this;
    }

    @Override
    @JsonProperty("retryDelay")
    @CanIgnoreReturnValue
    public RetryBuilder delayCalculator(RetryDelayCalculator delayCalculator) {
      return retryDelay(delayCalculator);
    }

    @Override
    @JsonProperty("onAttempt")
    @CanIgnoreReturnValue
    public RetryBuilder afterAttempt(Consumer afterAttempt) {
      return onAttempt(afterAttempt);
    }

    @Override
    @JsonProperty("retryIf")
    @CanIgnoreReturnValue
    public RetryBuilder retryOn(Predicate retryOn) {
      return retryIf(retryOn);
    }

    @Override
    @JsonProperty("cancellationToken")
    @CanIgnoreReturnValue
    public RetryBuilder cancellationTokenOptional(Optional cancellationTokenOptional) {
      return cancellationToken(cancellationTokenOptional);
    }

    @Override
    @JsonProperty(
        value = "ticker",
        required = true
    )
    @CanIgnoreReturnValue
    public RetryBuilder ticker(Ticker ticker) {
      return initTicker(ticker);
    }

    @Override
    @JsonProperty("maxDuration")
    @CanIgnoreReturnValue
    public RetryBuilder maxDurationOptional(Optional maxDurationOptional) {
      return maxDuration(maxDurationOptional);
    }

    @Override
    @JsonProperty("maxRetries")
    @CanIgnoreReturnValue
    public RetryBuilder maxAttemptsOptional(Optional maxAttemptsOptional) {
      return maxRetries(maxAttemptsOptional);
    }

    @Override
    @CanIgnoreReturnValue
    public RetryBuilder maxAttempts(int maxRetries) {
      return maxRetries(maxRetries);
    }

    @Override
    @CanIgnoreReturnValue
    public Builder<T> mergeFrom(Retry<T> instance) {
      return from(instance);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}
