package com.torronix.ratpack.workexec;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.java.cancellation.CancellationToken;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link WorkExecutionConfig}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableWorkExecutionConfig.builder()}.
 */
@Generated(from = "WorkExecutionConfig", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@SuppressFBWarnings
@Immutable
public final class ImmutableWorkExecutionConfig implements WorkExecutionConfig {
    private final com.torronix.enterprise.java.cancellation.CancellationToken cancellationToken;

    private ImmutableWorkExecutionConfig() {
        this.cancellationToken = Objects.requireNonNull(WorkExecutionConfig.super.cancellationToken(), "cancellationToken");
    }

    private ImmutableWorkExecutionConfig(ImmutableWorkExecutionConfig.Builder builder) {
        this.cancellationToken = builder.cancellationToken != null
                ? builder.cancellationToken
                : Objects.requireNonNull(WorkExecutionConfig.super.cancellationToken(), "cancellationToken");
    }

    private ImmutableWorkExecutionConfig(com.torronix.enterprise.java.cancellation.CancellationToken cancellationToken) {
        this.cancellationToken = cancellationToken;
    }

    /**
     * @return The value of the {@code cancellationToken} attribute
     */
    @JsonProperty("cancellationToken")
    @Override
    public com.torronix.enterprise.java.cancellation.CancellationToken cancellationToken() {
        return cancellationToken;
    }

    /**
     * Copy current store, replacing only the {@link #cancellationToken() cancellationToken} attribute with the specified value.
     *
     * @param value A new value for cancellationToken
     * @return A shallow cloned store, with overwritten value, or the same value if unchanged
     */
    public final ImmutableWorkExecutionConfig withCancellationToken(com.torronix.enterprise.java.cancellation.CancellationToken value) {
        if (this.cancellationToken == value) {
            return this;
        }
        com.torronix.enterprise.java.cancellation.CancellationToken newValue = Objects.requireNonNull(value, "cancellationToken");
        return intern(new ImmutableWorkExecutionConfig(newValue));
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        }
        return another instanceof ImmutableWorkExecutionConfig
                && equalTo((ImmutableWorkExecutionConfig) another);
    }

    private boolean equalTo(ImmutableWorkExecutionConfig another) {
        return cancellationToken.equals(another.cancellationToken);
    }

    /**
     * Computes a hash code from attributes: {@code cancellationToken}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + cancellationToken.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code WorkExecutionConfig} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("WorkExecutionConfig")
                .omitNullValues()
                .add("cancellationToken", cancellationToken)
                .toString();
    }

    /**
     * Mutable holder that Jackson fills before {@link #fromJson(JsonDelegate)} builds the immutable value.
     *
     * @deprecated This class is only for serialization.
     */
    @Deprecated
    @JsonDeserialize
    @Generated(from = "WorkExecutionConfig", generator = "Immutables")
    static final class JsonDelegate implements WorkExecutionConfig {
        @JsonIgnore
        @Nullable
        com.torronix.enterprise.java.cancellation.CancellationToken cancellationToken;

        @JsonProperty("cancellationToken")
        public void setCancellationToken(com.torronix.enterprise.java.cancellation.CancellationToken cancellationToken) {
            this.cancellationToken = cancellationToken;
        }

        @Override
        public com.torronix.enterprise.java.cancellation.CancellationToken cancellationToken() {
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
    static ImmutableWorkExecutionConfig fromJson(JsonDelegate json) {
        ImmutableWorkExecutionConfig.Builder builder = ImmutableWorkExecutionConfig.builder();
        if (json.cancellationToken != null) {
            builder.setCancellationToken(json.cancellationToken);
        }
        return builder.build();
    }

    private static final ImmutableWorkExecutionConfig INSTANCE = ImmutableWorkExecutionConfig.intern(new ImmutableWorkExecutionConfig());

    /**
     * Returns the shared instance holding the default attribute values.
     *
     * @return Immutable instance of a {@code WorkExecutionConfig}
     */
    public static ImmutableWorkExecutionConfig defaultInstance() {
        return INSTANCE;
    }

    /**
     * Interner implementation for instances of this class.
     */
    private static ImmutableWorkExecutionConfig intern(ImmutableWorkExecutionConfig instance) {
        return INSTANCE != null && INSTANCE.equalTo(instance) ? INSTANCE : instance;
    }

    /**
     * Creates an immutable copy of a {@code WorkExecutionConfig} value, or returns the instance itself if it
     * already is immutable.
     *
     * @param instance the instance to copy
     * @return Immutable instance of a {@code WorkExecutionConfig}
     */
    public static ImmutableWorkExecutionConfig copyOf(WorkExecutionConfig instance) {
        if (instance instanceof ImmutableWorkExecutionConfig) {
            return (ImmutableWorkExecutionConfig) instance;
        }
        return ImmutableWorkExecutionConfig.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableWorkExecutionConfig WorkExecutionConfig}.
     * <pre>
     * ImmutableWorkExecutionConfig.builder()
     *    .setCancellationToken(com.torronix.enterprise.java.cancellation.CancellationToken) // {@link WorkExecutionConfig#cancellationToken() cancellationToken} (optional)
     *    .build();
     * </pre>
     *
     * @return A new WorkExecutionConfig builder
     */
    public static ImmutableWorkExecutionConfig.Builder builder() {
        return new ImmutableWorkExecutionConfig.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableWorkExecutionConfig WorkExecutionConfig}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "WorkExecutionConfig", generator = "Immutables")
    public static final class Builder implements WorkExecutionConfig.Builder {
        private @Nullable CancellationToken cancellationToken;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code WorkExecutionConfig} instance.
         * Regular attribute values will be replaced with those from the given instance.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final ImmutableWorkExecutionConfig.Builder from(WorkExecutionConfig instance) {
            Objects.requireNonNull(instance, "instance");
            setCancellationToken(instance.cancellationToken());
            return (ImmutableWorkExecutionConfig.Builder) this;
        }

        /**
         * Initializes the value for the {@link WorkExecutionConfig#cancellationToken() cancellationToken} attribute.
         *
         * @param cancellationToken The value for cancellationToken
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("cancellationToken")
        @CanIgnoreReturnValue
        public final ImmutableWorkExecutionConfig.Builder setCancellationToken(CancellationToken cancellationToken) {
            this.cancellationToken = Objects.requireNonNull(cancellationToken, "cancellationToken");
            return (ImmutableWorkExecutionConfig.Builder) this;
        }

        @CanIgnoreReturnValue
        public ImmutableWorkExecutionConfig.Builder clear() {
            cancellationToken = null;
            return (ImmutableWorkExecutionConfig.Builder) this;
        }

        /**
         * Builds a new {@link ImmutableWorkExecutionConfig WorkExecutionConfig}.
         *
         * @return An immutable instance of WorkExecutionConfig
         */
        public ImmutableWorkExecutionConfig build() {
            return ImmutableWorkExecutionConfig.intern(new ImmutableWorkExecutionConfig(this));
        }

        @Override
        public ImmutableValue buildValue() {
            return build();
        }
    }
}
