package com.torronix.ratpack.workexec;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.Duration;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link WorkExecutorConfig}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableWorkExecutorConfig.builder()}.
 */
@Generated(from = "WorkExecutorConfig", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@SuppressFBWarnings
@Immutable
public final class ImmutableWorkExecutorConfig implements WorkExecutorConfig {
    private final java.time.Duration cacheFor;
    private final @Nullable java.time.Duration timeout;

    private ImmutableWorkExecutorConfig() {
        this.timeout = null;
        this.cacheFor = Objects.requireNonNull(WorkExecutorConfig.super.cacheFor(), "cacheFor");
    }

    private ImmutableWorkExecutorConfig(ImmutableWorkExecutorConfig.Builder builder) {
        this.timeout = builder.timeout;
        this.cacheFor = builder.cacheFor != null
                ? builder.cacheFor
                : Objects.requireNonNull(WorkExecutorConfig.super.cacheFor(), "cacheFor");
    }

    private ImmutableWorkExecutorConfig(java.time.Duration cacheFor, @Nullable java.time.Duration timeout) {
        this.cacheFor = cacheFor;
        this.timeout = timeout;
    }

    /**
     * @return The value of the {@code cacheFor} attribute
     */
    @JsonProperty("cacheFor")
    @Override
    public java.time.Duration cacheFor() {
        return cacheFor;
    }

    /**
     * @return The value of the {@code timeout} attribute
     */
    @JsonProperty("timeout")
    @Override
    public Optional<java.time.Duration> timeout() {
        return Optional.ofNullable(timeout);
    }

    /**
     * Copy current store, replacing only the {@link #cacheFor() cacheFor} attribute with the specified value.
     *
     * @param value A new value for cacheFor
     * @return A shallow cloned store, with overwritten value, or the same value if unchanged
     */
    public final ImmutableWorkExecutorConfig withCacheFor(java.time.Duration value) {
        if (this.cacheFor == value) {
            return this;
        }
        java.time.Duration newValue = Objects.requireNonNull(value, "cacheFor");
        return intern(new ImmutableWorkExecutorConfig(newValue, this.timeout));
    }

    /**
     * Copy current store, replacing only the {@link #timeout() timeout} attribute with the specified value.
     *
     * @param value A new value for timeout
     * @return A shallow cloned store, with overwritten value, or the same value if unchanged
     */
    public final ImmutableWorkExecutorConfig withTimeout(java.time.Duration value) {
        java.time.Duration newValue = Objects.requireNonNull(value, "timeout");
        if (this.timeout == newValue) {
            return this;
        }
        return intern(new ImmutableWorkExecutorConfig(this.cacheFor, newValue));
    }

    /**
     * Copy current store, replacing presence of the {@link #timeout() timeout} attribute with an optional value.
     *
     * @param value value to replace presence of the {@code timeout} attribute
     * @return A shallow cloned store, with overwritten value, or the same store if unchanged
     */
    public final ImmutableWorkExecutorConfig withTimeout(Optional<? extends java.time.Duration> value) {
        @Nullable java.time.Duration newValue = value.orElse(null);
        if (this.timeout == newValue) {
            return this;
        }
        return intern(new ImmutableWorkExecutorConfig(this.cacheFor, newValue));
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        }
        return another instanceof ImmutableWorkExecutorConfig
                && equalTo((ImmutableWorkExecutorConfig) another);
    }

    private boolean equalTo(ImmutableWorkExecutorConfig another) {
        return cacheFor.equals(another.cacheFor)
                && Objects.equals(timeout, another.timeout);
    }

    /**
     * Computes a hash code from attributes: {@code cacheFor}, {@code timeout}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + cacheFor.hashCode();
        h += (h << 5) + Objects.hashCode(timeout);
        return h;
    }

    /**
     * Prints the immutable value {@code WorkExecutorConfig} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("WorkExecutorConfig")
                .omitNullValues()
                .add("cacheFor", cacheFor)
                .add("timeout", timeout)
                .toString();
    }

    /**
     * Mutable holder that Jackson fills before {@link #fromJson(JsonDelegate)} builds the immutable value.
     *
     * @deprecated This class is only for serialization.
     */
    @Deprecated
    @JsonDeserialize
    @Generated(from = "WorkExecutorConfig", generator = "Immutables")
    static final class JsonDelegate implements WorkExecutorConfig {
        @JsonIgnore
        @Nullable
        java.time.Duration cacheFor;
        @JsonIgnore
        @Nullable
        Optional<java.time.Duration> timeout = Optional.empty();

        @JsonProperty("cacheFor")
        public void setCacheFor(java.time.Duration cacheFor) {
            this.cacheFor = cacheFor;
        }

        @JsonProperty("timeout")
        public void setTimeout(Optional<java.time.Duration> timeout) {
            this.timeout = timeout;
        }

        @Override
        public java.time.Duration cacheFor() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<java.time.Duration> timeout() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Data immutable instance.
     *
     * @param json instance transfer object
     * @return constructed immutable instance
     * @deprecated This method is only for serialization. One should not rely to have this method for future modifications
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutableWorkExecutorConfig fromJson(JsonDelegate json) {
        ImmutableWorkExecutorConfig.Builder builder = ImmutableWorkExecutorConfig.builder();
        if (json.cacheFor != null) {
            builder.setCacheFor(json.cacheFor);
        }
        if (json.timeout != null) {
            builder.setTimeout(json.timeout);
        }
        return builder.build();
    }

    private static final ImmutableWorkExecutorConfig INSTANCE = ImmutableWorkExecutorConfig.intern(new ImmutableWorkExecutorConfig());

    /**
     * Returns the shared instance holding the default attribute values.
     *
     * @return Immutable instance of a {@code WorkExecutorConfig}
     */
    public static ImmutableWorkExecutorConfig defaultInstance() {
        return INSTANCE;
    }

    /**
     * Interner implementation for instances of this class.
     */
    private static ImmutableWorkExecutorConfig intern(ImmutableWorkExecutorConfig instance) {
        return INSTANCE != null && INSTANCE.equalTo(instance) ? INSTANCE : instance;
    }

    /**
     * Creates an immutable copy of a {@code WorkExecutorConfig} value, or returns the instance itself if it
     * already is immutable.
     *
     * @param instance the instance to copy
     * @return Immutable instance of a {@code WorkExecutorConfig}
     */
    public static ImmutableWorkExecutorConfig copyOf(WorkExecutorConfig instance) {
        if (instance instanceof ImmutableWorkExecutorConfig) {
            return (ImmutableWorkExecutorConfig) instance;
        }
        return ImmutableWorkExecutorConfig.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableWorkExecutorConfig WorkExecutorConfig}.
     * <pre>
     * ImmutableWorkExecutorConfig.builder()
     *    .setCacheFor(java.time.Duration) // {@link WorkExecutorConfig#cacheFor() cacheFor} (optional)
     *    .setTimeout(java.time.Duration) // {@link WorkExecutorConfig#timeout() timeout} (optional)
     *    .build();
     * </pre>
     *
     * @return A new WorkExecutorConfig builder
     */
    public static ImmutableWorkExecutorConfig.Builder builder() {
        return new ImmutableWorkExecutorConfig.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableWorkExecutorConfig WorkExecutorConfig}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "WorkExecutorConfig", generator = "Immutables")
    public static final class Builder implements WorkExecutorConfig.Builder {
        private @Nullable java.time.Duration cacheFor;
        private @Nullable java.time.Duration timeout;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code WorkExecutorConfig} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final ImmutableWorkExecutorConfig.Builder from(WorkExecutorConfig instance) {
            Objects.requireNonNull(instance, "instance");
            setCacheFor(instance.cacheFor());
            Optional<java.time.Duration> timeoutOptional = instance.timeout();
            if (timeoutOptional.isPresent()) {
                setTimeout(timeoutOptional);
            }
            return (ImmutableWorkExecutorConfig.Builder) this;
        }

        /**
         * Initializes the value for the {@link WorkExecutorConfig#cacheFor() cacheFor} attribute.
         *
         * @param cacheFor The value for cacheFor
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("cacheFor")
        @CanIgnoreReturnValue
        public final ImmutableWorkExecutorConfig.Builder setCacheFor(java.time.Duration cacheFor) {
            this.cacheFor = Objects.requireNonNull(cacheFor, "cacheFor");
            return (ImmutableWorkExecutorConfig.Builder) this;
        }

        /**
         * Initializes the value for the {@link WorkExecutorConfig#timeout() timeout} attribute.
         *
         * @param timeout The value for timeout
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final ImmutableWorkExecutorConfig.Builder setTimeout(java.time.Duration timeout) {
            this.timeout = Objects.requireNonNull(timeout, "timeout");
            return (ImmutableWorkExecutorConfig.Builder) this;
        }

        /**
         * Initializes the optional value {@link WorkExecutorConfig#timeout() timeout} to timeout.
         * Presence value will be cleared if explicitly provided with {@code Optional.empty()}.
         *
         * @param timeout The value for timeout
         * @return {@code this} builder for chained invocation
         */
        @JsonProperty("timeout")
        @CanIgnoreReturnValue
        public final ImmutableWorkExecutorConfig.Builder setTimeout(Optional<? extends java.time.Duration> timeout) {
            this.timeout = timeout.orElse(null);
            return (ImmutableWorkExecutorConfig.Builder) this;
        }

        @CanIgnoreReturnValue
        public ImmutableWorkExecutorConfig.Builder clear() {
            cacheFor = null;
            timeout = null;
            return (ImmutableWorkExecutorConfig.Builder) this;
        }

        /**
         * Builds a new {@link ImmutableWorkExecutorConfig WorkExecutorConfig}.
         *
         * @return An immutable instance of WorkExecutorConfig
         */
        public ImmutableWorkExecutorConfig build() {
            return ImmutableWorkExecutorConfig.intern(new ImmutableWorkExecutorConfig(this));
        }

        @Override
        public ImmutableValue buildValue() {
            return build();
        }
    }
}
