package com.torronix.ratpack.servicemetrics;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.Duration;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import com.torronix.enterprise.builder.ImmutableValue;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link LoggingConfig}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableLoggingConfig.builder()}.
 */
@Generated(from = "LoggingConfig", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@SuppressFBWarnings
public final class ImmutableLoggingConfig
        implements LoggingConfig {
    private final Duration longComputeWarningThreshold;

    private ImmutableLoggingConfig() {
        this.longComputeWarningThreshold = Objects.requireNonNull(LoggingConfig.super.getLongComputeWarningThreshold(), "longComputeWarningThreshold");
    }

    private ImmutableLoggingConfig(ImmutableLoggingConfigBuilder builder) {
        this.longComputeWarningThreshold = builder.longComputeWarningThreshold != null
                ? builder.longComputeWarningThreshold
                : Objects.requireNonNull(LoggingConfig.super.getLongComputeWarningThreshold(), "longComputeWarningThreshold");
    }

    private ImmutableLoggingConfig(Duration longComputeWarningThreshold) {
        this.longComputeWarningThreshold = longComputeWarningThreshold;
    }

    /**
     * @return The value of the {@code longComputeWarningThreshold} attribute
     */
    @JsonProperty("longComputeWarningThreshold")
    @Override
    public Duration getLongComputeWarningThreshold() {
        return longComputeWarningThreshold;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link LoggingConfig#getLongComputeWarningThreshold() longComputeWarningThreshold} attribute.
     * A value strict equality check (using {@code ==}) is used to determine whether to return {@code this} or to create a new instance.
     *
     * @param value A new value for longComputeWarningThreshold
     * @return either {@code this} or a new copy of this instance with the modified attribute reference
     */
    public final ImmutableLoggingConfig withLongComputeWarningThreshold(Duration value) {
        if (this.longComputeWarningThreshold == value) return this;
        Duration newValue = Objects.requireNonNull(value, "longComputeWarningThreshold");
        return validate(new ImmutableLoggingConfig(newValue));
    }

    /**
     * This instance is equal to all instances of {@code ImmutableLoggingConfig} that have equal attribute values.
     *
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableLoggingConfig
                && equalTo((ImmutableLoggingConfig) another);
    }

    private boolean equalTo(ImmutableLoggingConfig another) {
        return longComputeWarningThreshold.equals(another.longComputeWarningThreshold);
    }

    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + longComputeWarningThreshold.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("LoggingConfig")
                .omitNullValues()
                .add("longComputeWarningThreshold", longComputeWarningThreshold)
                .toString();
    }

    @Deprecated
    @JsonDeserialize
    @Generated(from = "LoggingConfig", generator = "Immutables")
    static final class LoggingConfigJson implements LoggingConfig {
        @JsonIgnore
        @Nullable
        Duration longComputeWarningThreshold;

        @JsonProperty("longComputeWarningThreshold")
        public void setLongComputeWarningThreshold(Duration longComputeWarningThreshold) {
            this.longComputeWarningThreshold = longComputeWarningThreshold;
        }

        @Override
        public Duration getLongComputeWarningThreshold() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Construct a new immutable {@code LoggingConfig} instance.
     *
     * @param json A JSON-bindable data structure
     * @return An immutable instance of LoggingConfig
     * @deprecated This method is not meant to be invoked manually.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    @Deprecated
    static ImmutableLoggingConfig fromJson(LoggingConfigJson json) {
        ImmutableLoggingConfigBuilder builder = new ImmutableLoggingConfigBuilder();
        if (json.longComputeWarningThreshold != null) {
            builder.setLongComputeWarningThreshold(json.longComputeWarningThreshold);
        }
        return builder.build();
    }

    private static final ImmutableLoggingConfig INSTANCE = validate(new ImmutableLoggingConfig());

    /**
     * Returns a preallocated, default instance of {@code LoggingConfig}.
     *
     * @return A default instance
     */
    public static ImmutableLoggingConfig defaultInstance() {
        return INSTANCE;
    }

    private static ImmutableLoggingConfig validate(ImmutableLoggingConfig instance) {
        if (INSTANCE != null && INSTANCE.equalTo(instance)) {
            return INSTANCE;
        }
        return instance;
    }

    /**
     * Creates an immutable copy of a {@link LoggingConfig} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     *
     * @param instance The instance to copy
     * @return A copied immutable LoggingConfig instance
     */
    public static ImmutableLoggingConfig copyOf(LoggingConfig instance) {
        if (instance instanceof ImmutableLoggingConfig) {
            return (ImmutableLoggingConfig) instance;
        }
        return builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableLoggingConfig ImmutableLoggingConfig}.
     * <pre>
     * ImmutableLoggingConfig.builder()
     *    .setLongComputeWarningThreshold(java.time.Duration) // optional {@link LoggingConfig#getLongComputeWarningThreshold() longComputeWarningThreshold}
     *    .build();
     * </pre>
     * @return A new ImmutableLoggingConfig builder
     */
    public static ImmutableLoggingConfigBuilder builder() {
        return new ImmutableLoggingConfigBuilder();
    }

    /**
     * Builds instances of type {@link ImmutableLoggingConfig ImmutableLoggingConfig}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code ImmutableLoggingConfigBuilder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "LoggingConfig", generator = "Immutables")
    public static final class ImmutableLoggingConfigBuilder implements Builder {
        @Nullable
        private Duration longComputeWarningThreshold;

        private ImmutableLoggingConfigBuilder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code LoggingConfig} instance.
         * Regular attribute values will be replaced with those from the given instance.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final ImmutableLoggingConfigBuilder from(LoggingConfig instance) {
            Objects.requireNonNull(instance, "instance");
            setLongComputeWarningThreshold(instance.getLongComputeWarningThreshold());
            return this;
        }

        /**
         * Initializes the value for the {@link LoggingConfig#getLongComputeWarningThreshold() longComputeWarningThreshold} attribute.
         *
         * @param longComputeWarningThreshold The value for longComputeWarningThreshold
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("longComputeWarningThreshold")
        @CanIgnoreReturnValue
        public final ImmutableLoggingConfigBuilder setLongComputeWarningThreshold(Duration longComputeWarningThreshold) {
            this.longComputeWarningThreshold = Objects.requireNonNull(longComputeWarningThreshold, "longComputeWarningThreshold");
            return this;
        }

        /**
         * Clears builder state, preparing it to be re-used.
         *
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public ImmutableLoggingConfigBuilder clear() {
            longComputeWarningThreshold = null;
            return this;
        }

        /**
         * Builds a new {@link ImmutableLoggingConfig ImmutableLoggingConfig}.
         *
         * @return An immutable instance of LoggingConfig
         */
        public ImmutableLoggingConfig build() {
            return ImmutableLoggingConfig.validate(new ImmutableLoggingConfig(this));
        }

        @Override
        public ImmutableValue buildValue() {
            return build();
        }
    }
}
