package com.torronix.ratpack.exec.completion;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link ExecutionCompletionConfig}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableExecutionCompletionConfig.builder()}.
 */
@ParametersAreNonnullByDefault
@Generated(from = "ExecutionCompletionConfig", generator = "Immutables")
@SuppressWarnings({"all"})
@CheckReturnValue
@Immutable
@SuppressFBWarnings
public final class ImmutableExecutionCompletionConfig
    implements ExecutionCompletionConfig {

    private final Duration stoppingCheckInterval;
    private final Duration gcRequestDelay;

    private static final byte STATE_IN_PROGRESS = -1;
    private static final byte STATE_UNSET = 0;
    private static final byte STATE_SET = 1;

    private ImmutableExecutionCompletionConfig() {
        this.stoppingCheckInterval = lazyState.getStoppingCheckInterval();
        this.gcRequestDelay = lazyState.getGcRequestDelay();
        this.lazyState = null;
    }

    private ImmutableExecutionCompletionConfig(ImmutableBuilder builder) {
        if (builder.stoppingCheckInterval != null) {
            lazyState.setStoppingCheckInterval(builder.stoppingCheckInterval);
        }
        if (builder.gcRequestDelay != null) {
            lazyState.setGcRequestDelay(builder.gcRequestDelay);
        }
        this.stoppingCheckInterval = lazyState.getStoppingCheckInterval();
        this.gcRequestDelay = lazyState.getGcRequestDelay();
        this.lazyState = null;
    }

    private ImmutableExecutionCompletionConfig(
        Duration stoppingCheckInterval,
        Duration gcRequestDelay) {
        this.stoppingCheckInterval = stoppingCheckInterval;
        this.gcRequestDelay = gcRequestDelay;
        this.lazyState = null;
    }

    private transient volatile ImmutableExecutionCompletionConfig.LazyAttributes lazyState =
        new ImmutableExecutionCompletionConfig.LazyAttributes();

    @Generated(from = "ExecutionCompletionConfig", generator = "Immutables")
    private final class LazyAttributes {

        private byte stoppingState = STATE_UNSET;
        private Duration stoppingCheckIntervalValue;

        Duration getStoppingCheckInterval() {
            if (stoppingState == STATE_IN_PROGRESS) {
                throw new IllegalStateException(cycleMessage());
            }
            if (stoppingState == STATE_UNSET) {
                stoppingState = STATE_IN_PROGRESS;
                this.stoppingCheckIntervalValue = Objects.requireNonNull(
                    computeStoppingCheckInterval(),
                    "stoppingCheckInterval"
                );
                stoppingState = STATE_SET;
            }
            return this.stoppingCheckIntervalValue;
        }

        void setStoppingCheckInterval(Duration stoppingCheckInterval) {
            this.stoppingCheckIntervalValue = stoppingCheckInterval;
            stoppingState = STATE_SET;
        }

        private byte gcState = STATE_UNSET;
        private Duration gcRequestDelayValue;

        Duration getGcRequestDelay() {
            if (gcState == STATE_IN_PROGRESS) {
                throw new IllegalStateException(cycleMessage());
            }
            if (gcState == STATE_UNSET) {
                gcState = STATE_IN_PROGRESS;
                this.gcRequestDelayValue = Objects.requireNonNull(
                    computeGcRequestDelay(),
                    "gcRequestDelay"
                );
                gcState = STATE_SET;
            }
            return this.gcRequestDelayValue;
        }

        void setGcRequestDelay(Duration gcRequestDelay) {
            this.gcRequestDelayValue = gcRequestDelay;
            gcState = STATE_SET;
        }

        private String cycleMessage() {
            List<String> attributes = new ArrayList<>();
            if (stoppingState == STATE_IN_PROGRESS) {
                attributes.add("stoppingCheckInterval");
            }
            if (gcState == STATE_IN_PROGRESS) {
                attributes.add("gcRequestDelay");
            }
            return "Cannot build ExecutionCompletionConfig, attribute initializers form cycle " + attributes;
        }
    }

    private Duration computeStoppingCheckInterval() {
        return ExecutionCompletionConfig.super.getStoppingCheckInterval();
    }

    private Duration computeGcRequestDelay() {
        return ExecutionCompletionConfig.super.getGcRequestDelay();
    }

    @JsonProperty("stoppingCheckInterval")
    @Override
    public Duration getStoppingCheckInterval() {
        ImmutableExecutionCompletionConfig.LazyAttributes lazy = this.lazyState;
        return lazy != null
            ? lazy.getStoppingCheckInterval()
            : this.stoppingCheckInterval;
    }

    @JsonProperty("gcRequestDelay")
    @Override
    public Duration getGcRequestDelay() {
        ImmutableExecutionCompletionConfig.LazyAttributes lazy = this.lazyState;
        return lazy != null
            ? lazy.getGcRequestDelay()
            : this.gcRequestDelay;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ExecutionCompletionConfig#getStoppingCheckInterval() stoppingCheckInterval} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for stoppingCheckInterval
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableExecutionCompletionConfig withStoppingCheckInterval(
        Duration value) {
        if (this.stoppingCheckInterval == value) return this;
        Duration newValue = Objects.requireNonNull(value, "stoppingCheckInterval");
        return intern(new ImmutableExecutionCompletionConfig(newValue, this.gcRequestDelay));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ExecutionCompletionConfig#getGcRequestDelay() gcRequestDelay} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for gcRequestDelay
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableExecutionCompletionConfig withGcRequestDelay(Duration value) {
        if (this.gcRequestDelay == value) return this;
        Duration newValue = Objects.requireNonNull(value, "gcRequestDelay");
        return intern(new ImmutableExecutionCompletionConfig(this.stoppingCheckInterval, newValue));
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableExecutionCompletionConfig
            && equalTo((ImmutableExecutionCompletionConfig) another);
    }

    private boolean equalTo(ImmutableExecutionCompletionConfig another) {
        return stoppingCheckInterval.equals(another.stoppingCheckInterval)
            && gcRequestDelay.equals(another.gcRequestDelay);
    }

    /**
     * Computes a hash code from attributes: {@code stoppingCheckInterval}, {@code gcRequestDelay}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + stoppingCheckInterval.hashCode();
        h += (h << 5) + gcRequestDelay.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code ExecutionCompletionConfig} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("ExecutionCompletionConfig")
            .omitNullValues()
            .add("stoppingCheckInterval", stoppingCheckInterval)
            .add("gcRequestDelay", gcRequestDelay)
            .toString();
    }

    /**
     * Utility type used to correctly read immutable object from JSON representation.
     */
    @Deprecated
    @JsonDeserialize
    @Generated(from = "ExecutionCompletionConfig", generator = "Immutables")
    static final class ExecutionCompletionConfigJson implements ExecutionCompletionConfig {
        @JsonIgnore
        @Nullable Duration stoppingCheckInterval;
        @JsonIgnore
        @Nullable Duration gcRequestDelay;

        @JsonProperty("stoppingCheckInterval")
        public void setStoppingCheckInterval(Duration stoppingCheckInterval) {
            this.stoppingCheckInterval = stoppingCheckInterval;
        }

        @JsonProperty("gcRequestDelay")
        public void setGcRequestDelay(Duration gcRequestDelay) {
            this.gcRequestDelay = gcRequestDelay;
        }

        @Override
        public Duration getStoppingCheckInterval() { throw new UnsupportedOperationException(); }

        @Override
        public Duration getGcRequestDelay() { throw new UnsupportedOperationException(); }
    }

    /**
     * @param json A JSON-bindable data structure
     * @return An immutable value type
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutableExecutionCompletionConfig fromJson(ExecutionCompletionConfigJson json) {
        ImmutableExecutionCompletionConfig.ImmutableBuilder builder = ImmutableExecutionCompletionConfig.builder();
        if (json.stoppingCheckInterval != null) {
            builder.setStoppingCheckInterval(json.stoppingCheckInterval);
        }
        if (json.gcRequestDelay != null) {
            builder.setGcRequestDelay(json.gcRequestDelay);
        }
        return builder.build();
    }

    private static final ImmutableExecutionCompletionConfig INTERNED =
        intern(new ImmutableExecutionCompletionConfig());

    public static ImmutableExecutionCompletionConfig defaults() {
        return INTERNED;
    }

    private static ImmutableExecutionCompletionConfig intern(ImmutableExecutionCompletionConfig instance) {
        instance.validate();
        if (INTERNED != null && INTERNED.equalTo(instance)) return INTERNED;
        return instance;
    }

    /**
     * Creates an immutable copy of a {@link ExecutionCompletionConfig} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     *
     * @param instance The instance to copy
     * @return A copied immutable ExecutionCompletionConfig instance
     */
    public static ImmutableExecutionCompletionConfig copyOf(ExecutionCompletionConfig instance) {
        if (instance instanceof ImmutableExecutionCompletionConfig) {
            return (ImmutableExecutionCompletionConfig) instance;
        }
        return ImmutableExecutionCompletionConfig.builder()
            .mergeFrom(instance)
            .build();
    }

    /**
     * Creates a builder for {@link ImmutableExecutionCompletionConfig ImmutableExecutionCompletionConfig}.
     * <pre>
     * ImmutableExecutionCompletionConfig.builder()
     *    .setStoppingCheckInterval(java.time.Duration) // optional {@link ExecutionCompletionConfig#getStoppingCheckInterval() stoppingCheckInterval}
     *    .setGcRequestDelay(java.time.Duration) // optional {@link ExecutionCompletionConfig#getGcRequestDelay() gcRequestDelay}
     *    .build();
     * </pre>
     *
     * @return A new ImmutableExecutionCompletionConfig builder
     */
    public static ImmutableExecutionCompletionConfig.ImmutableBuilder builder() {
        return new ImmutableExecutionCompletionConfig.ImmutableBuilder();
    }

    /**
     * Builds instances of type {@link ImmutableExecutionCompletionConfig ImmutableExecutionCompletionConfig}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "ExecutionCompletionConfig", generator = "Immutables")
    public static final class ImmutableBuilder
        implements ExecutionCompletionConfig.Builder {

        @Nullable
        private Duration stoppingCheckInterval;

        @Nullable
        private Duration gcRequestDelay;

        private ImmutableBuilder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code ExecutionCompletionConfig} instance.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final ImmutableBuilder mergeFrom(ExecutionCompletionConfig instance) {
            Objects.requireNonNull(instance, "instance");
            setStoppingCheckInterval(instance.getStoppingCheckInterval());
            setGcRequestDelay(instance.getGcRequestDelay());
            return this;
        }

        /**
         * @param stoppingCheckInterval The value for stoppingCheckInterval
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("stoppingCheckInterval")
        @CanIgnoreReturnValue
        public final ImmutableBuilder setStoppingCheckInterval(Duration stoppingCheckInterval) {
            this.stoppingCheckInterval = Objects.requireNonNull(stoppingCheckInterval, "stoppingCheckInterval");
            return this;
        }

        /**
         * @param gcRequestDelay The value for gcRequestDelay
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("gcRequestDelay")
        @CanIgnoreReturnValue
        public final ImmutableBuilder setGcRequestDelay(Duration gcRequestDelay) {
            this.gcRequestDelay = Objects.requireNonNull(gcRequestDelay, "gcRequestDelay");
            return this;
        }

        /**
         * Clears the builder values before building a new instance.
         */
        @CanIgnoreReturnValue
        public ImmutableBuilder clear() {
            stoppingCheckInterval = null;
            gcRequestDelay = null;
            return this;
        }

        /**
         * Builds a new {@link ImmutableExecutionCompletionConfig ImmutableExecutionCompletionConfig}.
         *
         * @return An immutable instance of ExecutionCompletionConfig
         */
        public ImmutableExecutionCompletionConfig build() {
            return ImmutableExecutionCompletionConfig.intern(new ImmutableExecutionCompletionConfig(this));
        }

        @Override
        public ImmutableValue buildValue() {
            return build();
        }
    }
}
