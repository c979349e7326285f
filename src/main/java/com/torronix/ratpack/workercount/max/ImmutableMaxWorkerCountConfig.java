package com.torronix.ratpack.workercount.max;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link MaxWorkerCountConfig}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableMaxWorkerCountConfig.builder()}.
 */
@Generated(from = "MaxWorkerCountConfig", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@SuppressFBWarnings
@Immutable
public final class ImmutableMaxWorkerCountConfig implements MaxWorkerCountConfig {
    private final @Nullable Integer availableProcessors;

    private ImmutableMaxWorkerCountConfig() {
        this.availableProcessors = null;
    }

    private ImmutableMaxWorkerCountConfig(@Nullable Integer availableProcessors) {
        this.availableProcessors = availableProcessors;
    }

    /**
     * @return The value of the {@code availableProcessors} attribute
     */
    @JsonProperty("availableProcessors")
    @Override
    public Optional<Integer> availableProcessors() {
        return Optional.ofNullable(availableProcessors);
    }

    /**
     * Copy current store, replacing only the presence of the {@link #availableProcessors() availableProcessors} attribute with the specified value.
     *
     * @param value new value to replace the presence of the {@code availableProcessors} attribute
     * @return A shallow cloned store, with overwritten value, or the same value if unchanged
     */
    public final ImmutableMaxWorkerCountConfig withAvailableProcessors(int value) {
        @Nullable Integer newValue = value;
        if (Objects.equals(this.availableProcessors, newValue)) {
            return this;
        }
        return intern(new ImmutableMaxWorkerCountConfig(newValue));
    }

    /**
     * Copy current store, replacing presence of the {@link #availableProcessors() availableProcessors} attribute with an optional value.
     *
     * @param value value to replace presence of the {@code availableProcessors} attribute
     * @return A shallow cloned store, with overwritten value, or the same store if unchanged
     */
    public final ImmutableMaxWorkerCountConfig withAvailableProcessors(Optional<Integer> value) {
        @Nullable Integer newValue = value.orElse(null);
        if (Objects.equals(this.availableProcessors, newValue)) {
            return this;
        }
        return intern(new ImmutableMaxWorkerCountConfig(newValue));
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        }
        return another instanceof ImmutableMaxWorkerCountConfig
                && equalTo((ImmutableMaxWorkerCountConfig) another);
    }

    private boolean equalTo(ImmutableMaxWorkerCountConfig another) {
        return Objects.equals(availableProcessors, another.availableProcessors);
    }

    /**
     * Computes a hash code from attributes: {@code availableProcessors}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + Objects.hashCode(availableProcessors);
        return h;
    }

    /**
     * Prints the immutable value {@code MaxWorkerCountConfig} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("MaxWorkerCountConfig")
                .omitNullValues()
                .add("availableProcessors", availableProcessors)
                .toString();
    }

    /**
     * Mutable holder that Jackson fills before {@link #fromJson(JsonDelegate)} builds the immutable value.
     *
     * @deprecated This class is only for serialization.
     */
    @Deprecated
    @JsonDeserialize
    @Generated(from = "MaxWorkerCountConfig", generator = "Immutables")
    static final class JsonDelegate implements MaxWorkerCountConfig {
        @JsonIgnore
        @Nullable
        Optional<Integer> availableProcessors = Optional.empty();

        @JsonProperty("availableProcessors")
        public void setAvailableProcessors(Optional<Integer> availableProcessors) {
            this.availableProcessors = availableProcessors;
        }

        @Override
        public Optional<Integer> availableProcessors() {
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
    static ImmutableMaxWorkerCountConfig fromJson(JsonDelegate json) {
        ImmutableMaxWorkerCountConfig.Builder builder = ImmutableMaxWorkerCountConfig.builder();
        if (json.availableProcessors != null) {
            builder.setAvailableProcessors(json.availableProcessors);
        }
        return builder.build();
    }

    private static final ImmutableMaxWorkerCountConfig INSTANCE = ImmutableMaxWorkerCountConfig.intern(new ImmutableMaxWorkerCountConfig());

    /**
     * Returns the shared instance holding the default attribute values.
     *
     * @return Immutable instance of a {@code MaxWorkerCountConfig}
     */
    public static ImmutableMaxWorkerCountConfig defaultInstance() {
        return INSTANCE;
    }

    /**
     * Interner implementation for instances of this class.
     */
    private static ImmutableMaxWorkerCountConfig intern(ImmutableMaxWorkerCountConfig instance) {
        return INSTANCE != null && INSTANCE.equalTo(instance) ? INSTANCE : instance;
    }

    /**
     * Creates an immutable copy of a {@code MaxWorkerCountConfig} value, or returns the instance itself if it
     * already is immutable.
     *
     * @param instance the instance to copy
     * @return Immutable instance of a {@code MaxWorkerCountConfig}
     */
    public static ImmutableMaxWorkerCountConfig copyOf(MaxWorkerCountConfig instance) {
        if (instance instanceof ImmutableMaxWorkerCountConfig) {
            return (ImmutableMaxWorkerCountConfig) instance;
        }
        return ImmutableMaxWorkerCountConfig.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableMaxWorkerCountConfig MaxWorkerCountConfig}.
     * <pre>
     * ImmutableMaxWorkerCountConfig.builder()
     *    .setAvailableProcessors(Optional&lt;Integer&gt;) // {@link MaxWorkerCountConfig#availableProcessors() availableProcessors} (optional)
     *    .build();
     * </pre>
     *
     * @return A new MaxWorkerCountConfig builder
     */
    public static ImmutableMaxWorkerCountConfig.Builder builder() {
        return new ImmutableMaxWorkerCountConfig.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableMaxWorkerCountConfig MaxWorkerCountConfig}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "MaxWorkerCountConfig", generator = "Immutables")
    public static final class Builder implements MaxWorkerCountConfig.Builder {
        private @Nullable Integer availableProcessors;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code MaxWorkerCountConfig} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final ImmutableMaxWorkerCountConfig.Builder from(MaxWorkerCountConfig instance) {
            Objects.requireNonNull(instance, "instance");
            Optional<Integer> availableProcessorsOptional = instance.availableProcessors();
            if (availableProcessorsOptional.isPresent()) {
                setAvailableProcessors(availableProcessorsOptional);
            }
            return this;
        }

        /**
         * Initializes the value for the {@link MaxWorkerCountConfig#availableProcessors() availableProcessors} attribute.
         *
         * @param availableProcessors The value for availableProcessors
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final ImmutableMaxWorkerCountConfig.Builder setAvailableProcessors(int availableProcessors) {
            this.availableProcessors = availableProcessors;
            return this;
        }

        /**
         * Initializes the optional value {@link MaxWorkerCountConfig#availableProcessors() availableProcessors} to availableProcessors.
         * Presence value will be cleared if explicitly provided with {@code Optional.empty()}.
         *
         * @param availableProcessors The value for availableProcessors
         * @return {@code this} builder for chained invocation
         */
        @JsonProperty("availableProcessors")
        @CanIgnoreReturnValue
        public final ImmutableMaxWorkerCountConfig.Builder setAvailableProcessors(Optional<Integer> availableProcessors) {
            this.availableProcessors = availableProcessors.orElse(null);
            return this;
        }

        @CanIgnoreReturnValue
        public ImmutableMaxWorkerCountConfig.Builder clear() {
            availableProcessors = null;
            return (ImmutableMaxWorkerCountConfig.Builder) this;
        }

        /**
         * Builds a new {@link ImmutableMaxWorkerCountConfig MaxWorkerCountConfig}.
         *
         * @return An immutable instance of MaxWorkerCountConfig
         */
        public ImmutableMaxWorkerCountConfig build() {
            return ImmutableMaxWorkerCountConfig.intern(new ImmutableMaxWorkerCountConfig(availableProcessors));
        }

        @Override
        public ImmutableValue buildValue() {
            return build();
        }
    }
}
