package com.torronix.enterprise.config;

import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.nio.file.Path;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link ConfigParams}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableConfigParams.builder()}.
 */
@Generated(from = "ConfigParams", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@SuppressFBWarnings
@Immutable
public final class ImmutableConfigParams implements ConfigParams {
    private final ConfigParams.Prefixing prefixing;
    private final @Nullable String explicitPrefix;
    private final @Nullable String classpathResource;
    private final @Nullable Path overrideFile;
    private final ImmutableMap<String, String> systemProperties;
    private final ImmutableMap<String, String> environment;
    private final ImmutableMap<String, String> properties;

    private ImmutableConfigParams(ImmutableConfigParams.Builder builder) {
        this.explicitPrefix = builder.explicitPrefix;
        this.classpathResource = builder.classpathResource;
        this.overrideFile = builder.overrideFile;
        this.systemProperties = builder.systemProperties.build();
        this.environment = builder.environment.build();
        this.properties = builder.properties.build();
        this.prefixing = builder.prefixing != null
                ? builder.prefixing
                : Objects.requireNonNull(prefixingInitialize(), "prefixing");
    }

    private ConfigParams.Prefixing prefixingInitialize() {
        return ConfigParams.super.prefixing();
    }

    /**
     * @return The value of the {@code prefixing} attribute
     */
    @Override
    public ConfigParams.Prefixing prefixing() {
        return prefixing;
    }

    /**
     * @return The value of the {@code explicitPrefix} attribute
     */
    @Override
    public Optional<String> explicitPrefix() {
        return Optional.ofNullable(explicitPrefix);
    }

    /**
     * @return The value of the {@code classpathResource} attribute
     */
    @Override
    public Optional<String> classpathResource() {
        return Optional.ofNullable(classpathResource);
    }

    /**
     * @return The value of the {@code overrideFile} attribute
     */
    @Override
    public Optional<Path> overrideFile() {
        return Optional.ofNullable(overrideFile);
    }

    /**
     * @return The value of the {@code systemProperties} attribute
     */
    @Override
    public ImmutableMap<String, String> systemProperties() {
        return systemProperties;
    }

    /**
     * @return The value of the {@code environment} attribute
     */
    @Override
    public ImmutableMap<String, String> environment() {
        return environment;
    }

    /**
     * @return The value of the {@code properties} attribute
     */
    @Override
    public ImmutableMap<String, String> properties() {
        return properties;
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        }
        return another instanceof ImmutableConfigParams
                && equalTo((ImmutableConfigParams) another);
    }

    private boolean equalTo(ImmutableConfigParams another) {
        return prefixing.equals(another.prefixing)
                && Objects.equals(explicitPrefix, another.explicitPrefix)
                && Objects.equals(classpathResource, another.classpathResource)
                && Objects.equals(overrideFile, another.overrideFile)
                && systemProperties.equals(another.systemProperties)
                && environment.equals(another.environment)
                && properties.equals(another.properties);
    }

    /**
     * Computes a hash code from attributes: {@code prefixing}, {@code explicitPrefix}, {@code classpathResource}, {@code overrideFile}, {@code systemProperties}, {@code environment}, {@code properties}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + prefixing.hashCode();
        h += (h << 5) + Objects.hashCode(explicitPrefix);
        h += (h << 5) + Objects.hashCode(classpathResource);
        h += (h << 5) + Objects.hashCode(overrideFile);
        h += (h << 5) + systemProperties.hashCode();
        h += (h << 5) + environment.hashCode();
        h += (h << 5) + properties.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code ConfigParams} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("ConfigParams")
                .omitNullValues()
                .add("prefixing", prefixing)
                .add("explicitPrefix", explicitPrefix)
                .add("classpathResource", classpathResource)
                .add("overrideFile", overrideFile)
                .add("systemProperties", systemProperties)
                .add("environment", environment)
                .add("properties", properties)
                .toString();
    }


    /**
     * Creates a builder for {@link ImmutableConfigParams ConfigParams}.
     *
     * @return A new ConfigParams builder
     */
    public static ImmutableConfigParams.Builder builder() {
        return new ImmutableConfigParams.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableConfigParams ConfigParams}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "ConfigParams", generator = "Immutables")
    public static final class Builder implements ConfigParams.ParamsBuilder {
        private @Nullable ConfigParams.Prefixing prefixing;
        private @Nullable String explicitPrefix;
        private @Nullable String classpathResource;
        private @Nullable Path overrideFile;
        private ImmutableMap.Builder<String, String> systemProperties = ImmutableMap.builder();
        private ImmutableMap.Builder<String, String> environment = ImmutableMap.builder();
        private ImmutableMap.Builder<String, String> properties = ImmutableMap.builder();

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code ConfigParams} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * Collection elements and entries will be added, not replaced.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final ImmutableConfigParams.Builder from(ConfigParams instance) {
            Objects.requireNonNull(instance, "instance");
            prefixing(instance.prefixing());
            instance.explicitPrefix().ifPresent(this::explicitPrefix);
            instance.classpathResource().ifPresent(this::classpathResource);
            instance.overrideFile().ifPresent(this::overrideFile);
            putAllSystemProperties(instance.systemProperties());
            putAllEnvironment(instance.environment());
            putAllProperties(instance.properties());
            return this;
        }

        /**
         * Initializes the value for the {@link ConfigParams#prefixing() prefixing} attribute.
         * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link ConfigParams#prefixing() prefixing}.</em>
         *
         * @param prefixing The value for prefixing
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final ImmutableConfigParams.Builder prefixing(ConfigParams.Prefixing prefixing) {
            this.prefixing = Objects.requireNonNull(prefixing, "prefixing");
            return this;
        }

        /**
         * Initializes the optional value {@link ConfigParams#explicitPrefix() explicitPrefix} to explicitPrefix.
         *
         * @param explicitPrefix The value for explicitPrefix
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue
        public final ImmutableConfigParams.Builder explicitPrefix(String explicitPrefix) {
            this.explicitPrefix = Objects.requireNonNull(explicitPrefix, "explicitPrefix");
            return this;
        }

        /**
         * Initializes the optional value {@link ConfigParams#explicitPrefix() explicitPrefix} to explicitPrefix.
         *
         * @param explicitPrefix The value for explicitPrefix
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final ImmutableConfigParams.Builder explicitPrefix(Optional<String> explicitPrefix) {
            this.explicitPrefix = explicitPrefix.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link ConfigParams#classpathResource() classpathResource} to classpathResource.
         *
         * @param classpathResource The value for classpathResource
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue
        public final ImmutableConfigParams.Builder classpathResource(String classpathResource) {
            this.classpathResource = Objects.requireNonNull(classpathResource, "classpathResource");
            return this;
        }

        /**
         * Initializes the optional value {@link ConfigParams#classpathResource() classpathResource} to classpathResource.
         *
         * @param classpathResource The value for classpathResource
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final ImmutableConfigParams.Builder classpathResource(Optional<String> classpathResource) {
            this.classpathResource = classpathResource.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link ConfigParams#overrideFile() overrideFile} to overrideFile.
         *
         * @param overrideFile The value for overrideFile
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue
        public final ImmutableConfigParams.Builder overrideFile(Path overrideFile) {
            this.overrideFile = Objects.requireNonNull(overrideFile, "overrideFile");
            return this;
        }

        /**
         * Initializes the optional value {@link ConfigParams#overrideFile() overrideFile} to overrideFile.
         *
         * @param overrideFile The value for overrideFile
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final ImmutableConfigParams.Builder overrideFile(Optional<? extends Path> overrideFile) {
            this.overrideFile = overrideFile.orElse(null);
            return this;
        }


        /**
         * Sets or replaces all mappings from the specified map as entries for the {@link ConfigParams#systemProperties() systemProperties} map. Nulls are not permitted
         *
         * @param entries The entries that will be added to the systemProperties map
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final ImmutableConfigParams.Builder systemProperties(Map<String, ? extends String> entries) {
            this.systemProperties = ImmutableMap.builder();
            return putAllSystemProperties(entries);
        }

        /**
         * Put all mappings from the specified map as entries to {@link ConfigParams#systemProperties() systemProperties} map. Nulls are not permitted
         *
         * @param entries The entries that will be added to the systemProperties map
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final ImmutableConfigParams.Builder putAllSystemProperties(Map<String, ? extends String> entries) {
            this.systemProperties.putAll(entries);
            return this;
        }


        /**
         * Sets or replaces all mappings from the specified map as entries for the {@link ConfigParams#environment() environment} map. Nulls are not permitted
         *
         * @param entries The entries that will be added to the environment map
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final ImmutableConfigParams.Builder environment(Map<String, ? extends String> entries) {
            this.environment = ImmutableMap.builder();
            return putAllEnvironment(entries);
        }

        /**
         * Put all mappings from the specified map as entries to {@link ConfigParams#environment() environment} map. Nulls are not permitted
         *
         * @param entries The entries that will be added to the environment map
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final ImmutableConfigParams.Builder putAllEnvironment(Map<String, ? extends String> entries) {
            this.environment.putAll(entries);
            return this;
        }


        /**
         * Sets or replaces all mappings from the specified map as entries for the {@link ConfigParams#properties() properties} map. Nulls are not permitted
         *
         * @param entries The entries that will be added to the properties map
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final ImmutableConfigParams.Builder properties(Map<String, ? extends String> entries) {
            this.properties = ImmutableMap.builder();
            return putAllProperties(entries);
        }

        /**
         * Put all mappings from the specified map as entries to {@link ConfigParams#properties() properties} map. Nulls are not permitted
         *
         * @param entries The entries that will be added to the properties map
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final ImmutableConfigParams.Builder putAllProperties(Map<String, ? extends String> entries) {
            this.properties.putAll(entries);
            return this;
        }

        /**
         * Builds a new {@link ImmutableConfigParams ConfigParams}.
         *
         * @return An immutable instance of ConfigParams
         */
        public ImmutableConfigParams build() {
            return new ImmutableConfigParams(this);
        }

        @Override
        public ImmutableValue buildValue() {
            return build();
        }
    }
}
