package com.torronix.ratpack.health.exec;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.Duration;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link HealthCheckExecConfig}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableHealthCheckExecConfig.builder()}.
 * Use the Jackson JSON string support:
 * {@code new ObjectMapper().readValue(jsonString, ImmutableHealthCheckExecConfig.class)}.
 */
@Generated(from = "HealthCheckExecConfig", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@SuppressFBWarnings
public final class ImmutableHealthCheckExecConfig
        implements HealthCheckExecConfig {
    private final Duration frequency;
    private final ImmutableSet<Pattern> excludes;

    private ImmutableHealthCheckExecConfig() {
        this.excludes = ImmutableSet.of();
        this.frequency = Objects.requireNonNull(HealthCheckExecConfig.super.frequency(), "frequency");
    }

    private ImmutableHealthCheckExecConfig(ImmutableHealthCheckExecConfigBuilder builder) {
        this.excludes = builder.excludes.build();
        this.frequency = builder.frequency != null
                ? builder.frequency
                : Objects.requireNonNull(HealthCheckExecConfig.super.frequency(), "frequency");
    }

    private ImmutableHealthCheckExecConfig(
            Duration frequency,
            ImmutableSet<Pattern> exclude) {
        this.frequency = frequency;
        this.excludes = exclude;
    }

    /**
     * @return The value of the {@code frequency} attribute
     */
    @JsonProperty("frequency")
    @Override
    public Duration frequency() {
        return frequency;
    }

    /**
     * @return The value of the {@code exclude} attribute
     */
    @JsonProperty("exclude")
    public ImmutableSet<Pattern> excludeSet() {
        return excludes;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link HealthCheckExecConfig#frequency() frequency} attribute.
     * A reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for frequency
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableHealthCheckExecConfig withFrequency(Duration value) {
        if (this.frequency == value) return this;
        Duration newValue = Objects.requireNonNull(value, "frequency");
        return validate(new ImmutableHealthCheckExecConfig(newValue, this.excludes));
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link HealthCheckExecConfig#excludes() excludes}.
     *
     * @param elements The Pattern elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableHealthCheckExecConfig withExcludes(Pattern... elements) {
        ImmutableSet<Pattern> newValue = ImmutableSet.copyOf(elements);
        return validate(new ImmutableHealthCheckExecConfig(this.frequency, newValue));
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link HealthCheckExecConfig#excludes() excludes}.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param elements An iterable of excludes elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableHealthCheckExecConfig withExcludes(Iterable<? extends Pattern> elements) {
        if (this.excludes == elements) return this;
        ImmutableSet<Pattern> newValue = ImmutableSet.copyOf(elements);
        return validate(new ImmutableHealthCheckExecConfig(this.frequency, newValue));
    }

    /**
     * This instance is equal to all instances of {@code ImmutableHealthCheckExecConfig} that have equal attribute values.
     *
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableHealthCheckExecConfig
                && equalTo((ImmutableHealthCheckExecConfig) another);
    }

    private boolean equalTo(ImmutableHealthCheckExecConfig another) {
        return frequency.equals(another.frequency)
                && excludes.equals(another.excludes);
    }

    /**
     * Computes a hash code from attributes: {@code frequency}, {@code excludes}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + frequency.hashCode();
        h += (h << 5) + excludes.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code HealthCheckExecConfig} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("HealthCheckExecConfig")
                .omitNullValues()
                .add("frequency", frequency)
                .add("exclude", excludes)
                .toString();
    }

    // Rough approximation of JSON codable instance.
    // Use ImmutableHealthCheckExecConfig.JsonDeserializationDelegate for Jackson deserialization
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutableHealthCheckExecConfig fromJson(JsonDeserializationDelegate json) {
        ImmutableHealthCheckExecConfig.ImmutableHealthCheckExecConfigBuilder builder = ImmutableHealthCheckExecConfig.builder();
        if (json.frequency != null) {
            builder.setFrequency(json.frequency);
        }
        if (json.excludes != null) {
            builder.addAllExcludes(json.excludes);
        }
        return builder.build();
    }

    private static final ImmutableHealthCheckExecConfig DEFAULT_INSTANCE = validate(new ImmutableHealthCheckExecConfig());

    /**
     * Returns a default immutable instance
     *
     * @return the default immutable instance of this type
     */
    public static ImmutableHealthCheckExecConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Validates all invariants of an immutable object that it represents.
     * The returned instance is either the same as given {@code instance} or optionally may be
     * different and represent some other object.
     *
     * @param instance to be validated
     * @return valid immutable object instance
     */
    private static ImmutableHealthCheckExecConfig validate(ImmutableHealthCheckExecConfig instance) {
        return DEFAULT_INSTANCE != null && DEFAULT_INSTANCE.equalTo(instance) ? DEFAULT_INSTANCE : instance;
    }

    /**
     * Creates an immutable copy of a {@link HealthCheckExecConfig} value.
     *
     * @param instance The instance to copy
     * @return A copied immutable HealthCheckExecConfig instance
     */
    public static ImmutableHealthCheckExecConfig copyOf(HealthCheckExecConfig instance) {
        if (instance instanceof ImmutableHealthCheckExecConfig) {
            return (ImmutableHealthCheckExecConfig) instance;
        }
        return ImmutableHealthCheckExecConfig.builder()
                .mergeFrom(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableHealthCheckExecConfig ImmutableHealthCheckExecConfig}.
     * <pre>
     * ImmutableHealthCheckExecConfig.builder()
     *    .setFrequency(java.time.Duration) // optional {@link HealthCheckExecConfig#frequency() frequency}
     *    .addExclude|addAllExcludes(java.util.regex.Pattern) // {@link HealthCheckExecConfig#excludes() exclude} set elements
     *    .build();
     * </pre>
     *
     * @return A new ImmutableHealthCheckExecConfig builder
     */
    public static ImmutableHealthCheckExecConfig.ImmutableHealthCheckExecConfigBuilder builder() {
        return new ImmutableHealthCheckExecConfig.ImmutableHealthCheckExecConfigBuilder();
    }

    /**
     * @return The value of the {@code exclude} attribute
     */
    @JsonProperty("exclude")
    @Override
    public Set excludes() {
        return excludeSet();
    }

    @Deprecated
    @Generated(from = "HealthCheckExecConfig", generator = "Immutables")
    @JsonDeserialize
    static final class JsonDeserializationDelegate implements HealthCheckExecConfig {
        @JsonIgnore
        @Nullable
        Duration frequency;
        @JsonIgnore
        @Nullable
        Set<Pattern> excludes = ImmutableSet.of();

        @JsonProperty("frequency")
        public void setFrequency(Duration frequency) {
            this.frequency = frequency;
        }

        @JsonProperty("exclude")
        public void setExcludes(Set<Pattern> excludes) {
            this.excludes = excludes;
        }

        @Override
        public Duration frequency() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Set<Pattern> excludes() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Builds instances of type {@link ImmutableHealthCheckExecConfig ImmutableHealthCheckExecConfig}.
     * Initialize attributes and then invoke the {@link #build()} method.
     * Call the {@code mergeFrom} method to copy all attributes from a given instance into the builder.
     */
    @Generated(from = "HealthCheckExecConfig", generator = "Immutables")
    public static final class ImmutableHealthCheckExecConfigBuilder implements Builder {
        @Nullable
        private Duration frequency;
        private ImmutableSet.Builder<Pattern> excludes;

        private ImmutableHealthCheckExecConfigBuilder() {
            excludes = ImmutableSet.builder();
        }

        @Override
        @CanIgnoreReturnValue
        public final ImmutableHealthCheckExecConfigBuilder mergeFrom(HealthCheckExecConfig instance) {
            Objects.requireNonNull(instance, "instance");
            setFrequency(instance.frequency());
            addAllExcludes(instance.excludes());
            return this;
        }

        /**
         * Initializes the value for the {@link HealthCheckExecConfig#frequency() frequency} attribute.
         *
         * @param frequency The value for frequency
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("frequency")
        @CanIgnoreReturnValue
        public final ImmutableHealthCheckExecConfigBuilder setFrequency(Duration frequency) {
            this.frequency = Objects.requireNonNull(frequency, "frequency");
            return this;
        }

        /**
         * Adds one element to {@link HealthCheckExecConfig#excludes() excludes} set.
         *
         * @param element A exclude element
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final ImmutableHealthCheckExecConfigBuilder addExclude(Pattern element) {
            this.excludes.add(element);
            return this;
        }

        /**
         * Adds elements to {@link HealthCheckExecConfig#excludes() excludes} set.
         *
         * @param elements An array of excludes elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final ImmutableHealthCheckExecConfigBuilder addExcludes(Pattern... elements) {
            this.excludes.add(elements);
            return this;
        }


        /**
         * Sets or replaces all elements for {@link HealthCheckExecConfig#excludes() excludes} set.
         *
         * @param elements An iterable of excludes elements
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("exclude")
        @CanIgnoreReturnValue
        public final ImmutableHealthCheckExecConfigBuilder setExcludes(Iterable<? extends Pattern> elements) {
            this.excludes = ImmutableSet.builder();
            return addAllExcludes(elements);
        }

        /**
         * Adds elements to {@link HealthCheckExecConfig#excludes() excludes} set.
         *
         * @param elements An iterable of excludes elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final ImmutableHealthCheckExecConfigBuilder addAllExcludes(Iterable<? extends Pattern> elements) {
            this.excludes.addAll(elements);
            return this;
        }

        /**
         * Clears the value of all attributes of this builder.
         *
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public ImmutableHealthCheckExecConfigBuilder clear() {
            frequency = null;
            excludes = ImmutableSet.builder();
            return this;
        }

        /**
         * Builds a new {@link ImmutableHealthCheckExecConfig ImmutableHealthCheckExecConfig}.
         *
         * @return An immutable instance of HealthCheckExecConfig
         */
        public ImmutableHealthCheckExecConfig build() {
            return validate(new ImmutableHealthCheckExecConfig(this));
        }

        @JsonProperty("frequency")
        @CanIgnoreReturnValue
        @Override
        public Builder frequency(Duration frequency) {
            return setFrequency(frequency);
        }

        @Override
        public ImmutableValue buildValue() {
            return build();
        }
    }
}
