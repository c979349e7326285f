package com.torronix.develocity.applib.actuator.legacy;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

import com.torronix.enterprise.builder.ImmutableValue;

/**
 * Immutable implementation of {@link ActuatorConfig}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableActuatorConfig.builder()}.
 * Instances can also be created with the static factory {@link #copyOf(ActuatorConfig)} method.
 */
@Generated(from = "ActuatorConfig", generator = "Immutables")
@CheckReturnValue
@Immutable
@ParametersAreNonnullByDefault
@SuppressFBWarnings
@Deprecated
public final class ImmutableActuatorConfig implements ActuatorConfig {
    private final int port;
    private final String path;
    private static final byte INITIALIZING = -1;
    private static final byte UNINITIALIZED = 0;
    private static final byte INITIALIZED = 1;

    private ImmutableActuatorConfig() {
        this.port = initializer.getPort();
        this.path = initializer.getPath();
        this.initializer = null;
    }

    private ImmutableActuatorConfig(Builder builder) {
        if (builder.isPortSet()) {
            initializer.setPort(builder.port);
        }
        if (builder.path != null) {
            initializer.setPath(builder.path);
        }
        this.port = initializer.getPort();
        this.path = initializer.getPath();
        this.initializer = null;
    }

    private ImmutableActuatorConfig(int port, String path) {
        this.port = port;
        this.path = path;
        this.initializer = null;
    }

    private transient volatile Initializer initializer = new Initializer();

    @Generated(from = "ActuatorConfig", generator = "Immutables")
    private final class Initializer {
        private byte portState = UNINITIALIZED;
        private int portValue;

        int getPort() {
            if (portState == INITIALIZING) {
                throw new IllegalStateException(cycleMessage());
            }
            if (portState == UNINITIALIZED) {
                portState = INITIALIZING;
                portValue = ImmutableActuatorConfig.this.computePort();
                portState = INITIALIZED;
            }
            return portValue;
        }

        void setPort(int port) {
            this.portValue = port;
            portState = INITIALIZED;
        }

        private byte pathState = UNINITIALIZED;
        private String pathValue;

        String getPath() {
            if (pathState == INITIALIZING) {
                throw new IllegalStateException(cycleMessage());
            }
            if (pathState == UNINITIALIZED) {
                pathState = INITIALIZING;
                pathValue = Objects.requireNonNull(ImmutableActuatorConfig.this.computePath(), "path");
                pathState = INITIALIZED;
            }
            return pathValue;
        }

        void setPath(String path) {
            this.pathValue = path;
            pathState = INITIALIZED;
        }

        private String cycleMessage() {
            List<String> attributes = new ArrayList<>();
            if (portState == INITIALIZING) {
                attributes.add("port");
            }
            if (pathState == INITIALIZING) {
                attributes.add("path");
            }
            return "Cannot build ActuatorConfig, attribute initializers form cycle " + attributes;
        }
    }

    private int computePort() {
        return ActuatorConfig.super.getPort();
    }

    private String computePath() {
        return ActuatorConfig.super.getPath();
    }

    /**
     * @return The value of the {@code port} attribute
     */
    @JsonProperty("port")
    @Override
    public int getPort() {
        Initializer initializer = this.initializer;
        return initializer != null
                ? initializer.getPort()
                : this.port;
    }

    /**
     * @return The value of the {@code path} attribute
     */
    @JsonProperty("path")
    @Override
    public String getPath() {
        Initializer initializer = this.initializer;
        return initializer != null
                ? initializer.getPath()
                : this.path;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ActuatorConfig#getPort() port} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for port
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableActuatorConfig withPort(int value) {
        if (this.port == value) {
            return this;
        }
        return intern(new ImmutableActuatorConfig(value, this.path));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ActuatorConfig#getPath() path} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for path
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableActuatorConfig withPath(String value) {
        String newValue = Objects.requireNonNull(value, "path");
        if (this.path.equals(newValue)) {
            return this;
        }
        return intern(new ImmutableActuatorConfig(this.port, newValue));
    }

    /**
     * This instance is equal to all instances of {@code ImmutableActuatorConfig} that have equal attribute values.
     *
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        }
        return another instanceof ImmutableActuatorConfig
                && equalTo((ImmutableActuatorConfig) another);
    }

    private boolean equalTo(ImmutableActuatorConfig another) {
        return port == another.port
                && path.equals(another.path);
    }

    /**
     * Computes a hash code from attributes: {@code port}, {@code path}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + port;
        h += (h << 5) + path.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code ActuatorConfig} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("ActuatorConfig")
                .omitNullValues()
                .add("port", port)
                .add("path", path)
                .toString();
    }

    /**
     * Utility type used to correctly read immutable object from JSON representation.
     */
    @Deprecated
    @JsonDeserialize
    @Generated(from = "ActuatorConfig", generator = "Immutables")
    static final class JsonDelegate implements ActuatorConfig {
        @JsonIgnore int port;
        @JsonIgnore boolean portSet;
        @JsonIgnore @Nullable String path;

        @JsonProperty("port")
        public void setPort(int port) {
            this.port = port;
            this.portSet = true;
        }

        @JsonProperty("path")
        public void setPath(String path) {
            this.path = path;
        }

        @Override
        public int getPort() {
            throw new UnsupportedOperationException();
        }

        @Override
        public String getPath() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * @param json A JSON-bindable data structure
     * @return An immutable value type
     * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutableActuatorConfig fromJson(JsonDelegate json) {
        Builder builder = builder();
        if (json.portSet) {
            builder.setPort(json.port);
        }
        if (json.path != null) {
            builder.setPath(json.path);
        }
        return builder.build();
    }

    private static final ImmutableActuatorConfig DEFAULT_INSTANCE = intern(new ImmutableActuatorConfig());

    /**
     * @return A default instance with all attributes set to default values as per defined in the value type.
     */
    public static ImmutableActuatorConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static ImmutableActuatorConfig intern(ImmutableActuatorConfig instance) {
        instance.validate();
        return DEFAULT_INSTANCE != null && DEFAULT_INSTANCE.equalTo(instance) ? DEFAULT_INSTANCE : instance;
    }

    /**
     * Creates an immutable copy of a {@link ActuatorConfig} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     *
     * @param instance The instance to copy
     * @return A copied immutable ActuatorConfig instance
     */
    public static ImmutableActuatorConfig copyOf(ActuatorConfig instance) {
        if (instance instanceof ImmutableActuatorConfig) {
            return (ImmutableActuatorConfig) instance;
        }
        return builder()
                .mergeFrom(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableActuatorConfig ImmutableActuatorConfig}.
     * <pre>
     * {@code ImmutableActuatorConfig.builder()
     *    .setPort(int) // optional {@link ActuatorConfig#getPort() port}
     *    .setPath(String) // optional {@link ActuatorConfig#getPath() path}
     *    .build();
     * }
     * </pre>
     *
     * @return A new ImmutableActuatorConfig builder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds instances of type {@link ImmutableActuatorConfig ImmutableActuatorConfig}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p>
     * <em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "ActuatorConfig", generator = "Immutables")
    public static final class Builder implements ConfigBuilder {
        private static final long SERIAL_VERSION_UID = 1L;
        private long flags;
        private int port;
        @Nullable private String path;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code ActuatorConfig} instance.
         * Regular attribute values will be replaced with those from the given instance.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final Builder mergeFrom(ActuatorConfig instance) {
            Objects.requireNonNull(instance, "instance");
            setPort(instance.getPort());
            setPath(instance.getPath());
            return this;
        }

        /**
         * Initializes the value for the {@link ActuatorConfig#getPort() port} attribute.
         *
         * @param port The value for port
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("port")
        @CanIgnoreReturnValue
        public final Builder setPort(int port) {
            this.port = port;
            flags |= 0x1;
            return this;
        }

        /**
         * Initializes the value for the {@link ActuatorConfig#getPath() path} attribute.
         *
         * @param path The value for path
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("path")
        @CanIgnoreReturnValue
        public final Builder setPath(String path) {
            this.path = Objects.requireNonNull(path, "path");
            return this;
        }

        /**
         * Clears the values of all attributes in the builder.
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public Builder clear() {
            flags = 0;
            port = 0;
            path = null;
            return this;
        }

        /**
         * Builds a new {@link ImmutableActuatorConfig ImmutableActuatorConfig}.
         *
         * @return An immutable instance of ActuatorConfig
         */
        public ImmutableActuatorConfig build() {
            return ImmutableActuatorConfig.intern(new ImmutableActuatorConfig(this));
        }

        private boolean isPortSet() {
            return (flags & 0x1) != 0;
        }

        @Override
        public ImmutableValue buildValue() {
            return build();
        }
    }
}
