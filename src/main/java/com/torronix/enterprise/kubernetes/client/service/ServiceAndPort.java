package com.torronix.enterprise.kubernetes.client.service;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.errorprone.annotations.Var;

import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.fabric8.kubernetes.api.model.Service;
import io.fabric8.kubernetes.api.model.ServiceBuilder;
import io.fabric8.kubernetes.api.model.ServicePort;
import io.fabric8.kubernetes.api.model.ServicePortBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@Generated(
    from = "ServiceAndPort",
    generator = "Immutables"
)
@SuppressWarnings({
    "all",
    "ConstantIfStatement",
    "FieldCanBeFinal",
    "FieldMayBeFinal",
    "Immutable",
    "PackageVisibleField",
    "SameParameterValue",
    "StaticAssignmentInConstructor",
    "UnnecessaryParentheses"
})
@ParametersAreNonnullByDefault
@CheckReturnValue
@SuppressFBWarnings
@Immutable
public final class ServiceAndPort implements ServiceAndPortSpec {
    private final Service service;
    private final ServicePort port;

    private ServiceAndPort(Service service, ServicePort port) {
        this.service = service;
        this.port = port;
    }

    /**
     * @return The value of the {@code service} attribute
     */
    @Override
    @JsonProperty(value = "service", required = true)
    public Service getService() {
        return service;
    }

    /**
     * @return The value of the {@code port} attribute
     */
    @Override
    @JsonProperty(value = "port", required = true)
    public ServicePort getPort() {
        return port;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ServiceAndPortSpec#getService() service} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for service
     * @return A modified copy of the {@code this} object
     */
    public final ServiceAndPort withService(Service value) {
        if (this.service == value) return this;
        Service newValue = Objects.requireNonNull(value, "service");
        return new ServiceAndPort(newValue, this.port);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ServiceAndPortSpec#getPort() port} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for port
     * @return A modified copy of the {@code this} object
     */
    public final ServiceAndPort withPort(ServicePort value) {
        if (this.port == value) return this;
        ServicePort newValue = Objects.requireNonNull(value, "port");
        return new ServiceAndPort(this.service, newValue);
    }

    /**
     * This instance is equal to all instances of {@code ServiceAndPort} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ServiceAndPort
            && isEqualTo((ServiceAndPort) another);
    }

    private boolean isEqualTo(ServiceAndPort another) {
        return service.equals(another.service)
            && port.equals(another.port);
    }

    /**
     * Computes a hash code from attributes: {@code service}, {@code port}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        @Var int h = 5381;
        h += (h << 5) + service.hashCode();
        h += (h << 5) + port.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code ServiceAndPort} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("ServiceAndPort")
            .omitNullValues()
            .add("service", service)
            .add("port", port)
            .toString();
    }

    @Deprecated
    @JsonDeserialize
    @Generated(
        from = "ServiceAndPort",
        generator = "Immutables"
    )
    static final class Json implements ServiceAndPortSpec {
        @JsonIgnore @Nullable Service service;
        @JsonIgnore @Nullable ServicePort port;

        @JsonProperty(value = "service", required = true)
        public void setService(Service service) {
            this.service = service;
        }

        @JsonProperty(value = "port", required = true)
        public void setPort(ServicePort port) {
            this.port = port;
        }

        @Override
        public Service getService() { throw new UnsupportedOperationException(); }

        @Override
        public ServicePort getPort() { throw new UnsupportedOperationException(); }
    }

    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ServiceAndPort fromJson(Json json) {
        Builder builder = ServiceAndPort.builder();
        if (json.service != null) {
            builder.setService(json.service);
        }
        if (json.port != null) {
            builder.setPort(json.port);
        }
        return builder.build();
    }

    /**
     * Creates an immutable copy of a {@link ServiceAndPortSpec} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable ServiceAndPortSpec instance
     */
    public static ServiceAndPort copyOf(ServiceAndPortSpec instance) {
        if (instance instanceof ServiceAndPort) {
            return (ServiceAndPort) instance;
        }
        return ServiceAndPort.builder()
            .mergeFrom(instance)
            .build();
    }

    /**
     * Creates a builder for {@link ServiceAndPort ServiceAndPort}.
     * @return A new ServiceAndPort builder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds instances of type {@link ServiceAndPort ServiceAndPort}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(
        from = "ServiceAndPort",
        generator = "Immutables"
    )
    public static final class Builder implements ServiceAndPortSpec.Builder {
        private static final long SERVICE_BIT = 0x1L;
        private static final long PORT_BIT = 0x2L;
        private @Var long initBits = 0x3L;

        private @Nullable ServiceBuilder serviceBuilder;
        private @Nullable ServicePortBuilder portBuilder;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code ServiceAndPortSpec} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue 
        public final Builder mergeFrom(ServiceAndPortSpec instance) {
            Objects.requireNonNull(instance, "instance");
            setService(instance.getService());
            setPort(instance.getPort());
            return this;
        }

        /**
         * Initializes the value for the {@link ServiceAndPortSpec#getService() service} attribute.
         * @param service The value for service
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value = "service", required = true)
        @CanIgnoreReturnValue 
        public final Builder setService(Service service) {
            this.serviceBuilder = Objects.requireNonNull(service, "service").toBuilder();
            this.initBits &= ~SERVICE_BIT;
            return this;
        }

        /**
         * Fills in the property of the {@link ServiceAndPortSpec#getService() service} attribute,
         * creating the property builder if none is set yet.
         * @param consumer The consumer which applies the changes to the property builder.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value = "service", required = true)
        public final Builder configureService(Consumer<ServiceBuilder> consumer) {
            if (this.serviceBuilder == null) {
                this.serviceBuilder = new ServiceBuilder();
            }
            this.initBits &= ~SERVICE_BIT;
            consumer.accept(this.serviceBuilder);
            return this;
        }

        /**
         * Returns {@link ServiceAndPortSpec#getService() service} attribute builder reference.
         * @return A reference to the nested property builder, initialized if needed.
         */
        @JsonProperty(value = "service", required = true)
        public final ServiceBuilder serviceBuilder() {
            if (this.serviceBuilder == null) {
                this.serviceBuilder = new ServiceBuilder();
            }
            this.initBits &= ~SERVICE_BIT;
            return this.serviceBuilder;
        }

        /**
         * Initializes the value for the {@link ServiceAndPortSpec#getService() service} attribute with a builder instance.
         * Useful if you have an instance of {@code ServiceBuilder} already and you don't need to send it to {@link #setService(Service)} method to convert it to {@code Service},
         * for example, you can configure it later.
         * @param service The builder case of {@code Service} value for service
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value = "service", required = true)
        @CanIgnoreReturnValue 
        public final Builder setServiceBuilder(ServiceBuilder service) {
            this.serviceBuilder = service;
            this.initBits &= ~SERVICE_BIT;
            return this;
        }

        /**
         * Initializes the value for the {@link ServiceAndPortSpec#getPort() port} attribute.
         * @param port The value for port
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value = "port", required = true)
        @CanIgnoreReturnValue 
        public final Builder setPort(ServicePort port) {
            this.portBuilder = Objects.requireNonNull(port, "port").toBuilder();
            this.initBits &= ~PORT_BIT;
            return this;
        }

        /**
         * Fills in the property of the {@link ServiceAndPortSpec#getPort() port} attribute,
         * creating the property builder if none is set yet.
         * @param consumer The consumer which applies the changes to the property builder.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value = "port", required = true)
        public final Builder configurePort(Consumer<ServicePortBuilder> consumer) {
            if (this.portBuilder == null) {
                this.portBuilder = new ServicePortBuilder();
            }
            this.initBits &= ~PORT_BIT;
            consumer.accept(this.portBuilder);
            return this;
        }

        /**
         * Returns {@link ServiceAndPortSpec#getPort() port} attribute builder reference.
         * @return A reference to the nested property builder, initialized if needed.
         */
        @JsonProperty(value = "port", required = true)
        public final ServicePortBuilder portBuilder() {
            if (this.portBuilder == null) {
                this.portBuilder = new ServicePortBuilder();
            }
            this.initBits &= ~PORT_BIT;
            return this.portBuilder;
        }

        /**
         * Initializes the value for the {@link ServiceAndPortSpec#getPort() port} attribute with a builder instance.
         * Useful if you have an instance of {@code ServicePortBuilder} already and you don't need to send it to {@link #setPort(ServicePort)} method to convert it to {@code ServicePort},
         * for example, you can configure it later.
         * @param port The builder case of {@code ServicePort} value for port
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value = "port", required = true)
        @CanIgnoreReturnValue 
        public final Builder setPortBuilder(ServicePortBuilder port) {
            this.portBuilder = port;
            this.initBits &= ~PORT_BIT;
            return this;
        }

        /**
         * Clears the builder to its default state.
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public Builder clear() {
            initBits = 0x3L;
            serviceBuilder = null;
            portBuilder = null;
            return this;
        }

        /**
         * Builds a new {@link ServiceAndPort ServiceAndPort}.
         * @return An immutable instance of ServiceAndPort
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ServiceAndPort build() {
            if (initBits != 0) {
                throw new IllegalStateException(missingAttributesMessage());
            }
            return new ServiceAndPort(buildService(serviceBuilder), buildPort(portBuilder));
        }

        private String missingAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & SERVICE_BIT) != 0) attributes.add("service");
            if ((initBits & PORT_BIT) != 0) attributes.add("port");
            return "Cannot build ServiceAndPort, some of required attributes are not set " + attributes;
        }

        @Nullable
        private static Service buildService(@Nullable ServiceBuilder builder) {
            return builder == null ? null : builder.build();
        }

        @Nullable
        private static Service copyService(@Nullable Service value) {
            return value == null ? null : value.toBuilder().build();
        }

        @Nullable
        private static ServiceBuilder toServiceBuilder(@Nullable Service value) {
            return value == null ? null : value.toBuilder();
        }

        @Nullable
        private static ServicePort buildPort(@Nullable ServicePortBuilder builder) {
            return builder == null ? null : builder.build();
        }

        @Nullable
        private static ServicePort copyPort(@Nullable ServicePort value) {
            return value == null ? null : value.toBuilder().build();
        }

        @Nullable
        private static ServicePortBuilder toPortBuilder(@Nullable ServicePort value) {
            return value == null ? null : value.toBuilder();
        }

        @Override
        public ImmutableValue buildValue() {
            return build();
        }
    }

    @Nullable
    private static Service buildService(@Nullable ServiceBuilder builder) {
        return builder == null ? null : builder.build();
    }

    @Nullable
    private static Service copyService(@Nullable Service value) {
        return value == null ? null : value.toBuilder().build();
    }

    @Nullable
    private static ServiceBuilder toServiceBuilder(@Nullable Service value) {
        return value == null ? null : value.toBuilder();
    }

    @Nullable
    private static ServicePort buildPort(@Nullable ServicePortBuilder builder) {
        return builder == null ? null : builder.build();
    }

    @Nullable
    private static ServicePort copyPort(@Nullable ServicePort value) {
        return value == null ? null : value.toBuilder().build();
    }

    @Nullable
    private static ServicePortBuilder toPortBuilder(@Nullable ServicePort value) {
        return value == null ? null : value.toBuilder();
    }

}
