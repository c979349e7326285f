package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "ExternalSamlRoles_1", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ExternalSamlRolesData_1 implements ExternalSamlRoles_1 {
    private final String attribute;
    private final ExternalAuthRoleMappingsData_1 mappings;

    private ExternalSamlRolesData_1(ExternalSamlRolesData_1Builder builder) {
        this.attribute = builder.attribute;
        this.mappings = builder.mappingsBuilder != null
            ? buildMappings(builder.mappingsBuilder)
            : createMappings(ExternalSamlRoles_1.super.getMappings());
    }

    private ExternalSamlRolesData_1(
        String attribute,
        ExternalAuthRoleMappingsData_1 mappings) {
        this.attribute = attribute;
        this.mappings = mappings;
    }

    /**
     * @return The value of the {@code attribute} attribute
     */
    @JsonProperty(value = "attribute", required = true)
    @Override
    public String getAttribute() {
        return attribute;
    }

    /**
     * @return The value of the {@code mappings} attribute
     */
    @JsonProperty("mappings")
    public ExternalAuthRoleMappingsData_1 mappings() {
        return mappings;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ExternalSamlRoles_1#getAttribute() attribute} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for attribute
     * @return A modified copy of the {@code this} object
     */
    public final ExternalSamlRolesData_1 withAttribute(String value) {
        String newValue = Objects.requireNonNull(value, "attribute");
        if (this.attribute.equals(newValue)) return this;
        return new ExternalSamlRolesData_1(newValue, this.mappings);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ExternalSamlRoles_1#getMappings() mappings} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for mappings
     * @return A modified copy of the {@code this} object
     */
    public final ExternalSamlRolesData_1 withMappings(ExternalAuthRoleMappings_1 value) {
        if (this.mappings == value) return this;
        ExternalAuthRoleMappingsData_1 newValue = ExternalAuthRoleMappingsData_1.builder().from(value).build();
        return new ExternalSamlRolesData_1(this.attribute, newValue);
    }

    /**
     * This instance is equal to all instances of {@code ExternalSamlRolesData_1} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ExternalSamlRolesData_1
            && equalTo((ExternalSamlRolesData_1) another);
    }

    private boolean equalTo(ExternalSamlRolesData_1 another) {
        return attribute.equals(another.attribute)
            && mappings.equals(another.mappings);
    }

    /**
     * Computes a hash code from attributes: {@code attribute}, {@code mappings}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + attribute.hashCode();
        h += (h << 5) + mappings.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code ExternalSamlRoles} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("ExternalSamlRoles_1")
            .omitNullValues()
            .add("attribute", attribute)
            .add("mappings", mappings)
            .toString();
    }

    /**
     * Creates an immutable copy of a {@link ExternalSamlRoles_1} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable ExternalSamlRoles_1 instance
     */
    public static ExternalSamlRolesData_1 copyOf(ExternalSamlRoles_1 instance) {
        if (instance instanceof ExternalSamlRolesData_1) {
            return (ExternalSamlRolesData_1) instance;
        }
        return ExternalSamlRolesData_1.builder()
            .from(instance)
            .build();
    }

    /**
     * Creates a builder for {@link ExternalSamlRolesData_1 ExternalSamlRolesData_1}.
     * <pre>
     * ExternalSamlRolesData_1.builder()
     *    .attribute(String) // required {@link ExternalSamlRoles_1#getAttribute() attribute}
     *    .mappings(ExternalAuthRoleMappings_1) // optional {@link ExternalSamlRoles_1#getMappings() mappings}
     *    .build();
     * </pre>
     * @return A new ExternalSamlRolesData_1 builder
     */
    public static ExternalSamlRolesData_1Builder builder() {
        return new ExternalSamlRolesData_1Builder();
    }

    private static @Nullable ExternalAuthRoleMappingsData_1 buildMappings(@Nullable ExternalAuthRoleMappingsData_1.MappingsBuilder builder) {
        return (builder == null) ? null : builder.build();
    }

    private static @Nullable ExternalAuthRoleMappingsData_1 createMappings(@Nullable ExternalAuthRoleMappings_1 value) {
        return (value == null) ? null : ExternalAuthRoleMappingsData_1.builder().from(value).build();
    }

    private static @Nullable ExternalAuthRoleMappingsData_1.MappingsBuilder toMappingsBuilder(@Nullable ExternalAuthRoleMappings_1 value) {
        return (value == null) ? null : ExternalAuthRoleMappingsData_1.builder().from(value);
    }

    /**
     * @return The value of the {@code mappings} attribute
     */
    @JsonProperty("mappings")
    @Override
    public ExternalAuthRoleMappings_1 getMappings() {
        return mappings();
    }

    @Deprecated
    @JsonDeserialize
    @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
    @Generated(from = "ExternalSamlRoles_1", generator = "Immutables")
    static final class ExternalSamlRolesJson implements ExternalSamlRoles_1 {
        @JsonIgnore @Nullable String attribute;
        @JsonIgnore @Nullable ExternalAuthRoleMappings_1 mappings;

        @JsonProperty(value = "attribute", required = true)
        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        @JsonProperty("mappings")
        public void setMappings(ExternalAuthRoleMappings_1 mappings) {
            this.mappings = mappings;
        }

        @Override
        public String getAttribute() { throw new UnsupportedOperationException(); }
        @Override
        public ExternalAuthRoleMappings_1 getMappings() { throw new UnsupportedOperationException(); }
    }

    /**
     * Creates an immutable ExternalSamlRolesData_1 instance by the deserialization process via reflection.
     * @param json A JSON-bindable data structure
     * @return An immutable instance of ExternalSamlRolesData_1
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ExternalSamlRolesData_1 fromJson(ExternalSamlRolesJson json) {
        ExternalSamlRolesData_1Builder builder = ExternalSamlRolesData_1.builder();
        if (json.attribute != null) {
            builder.attribute(json.attribute);
        }
        if (json.mappings != null) {
            builder.mappings(json.mappings);
        }
        return builder.build();
    }

    /**
     * Builds instances of type {@link ExternalSamlRolesData_1 ExternalSamlRolesData_1}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code ExternalSamlRolesData_1Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "ExternalSamlRoles_1", generator = "Immutables")
    public static final class ExternalSamlRolesData_1Builder implements ExternalSamlRoles_1.Builder {
        private static final long INIT_BIT_ATTRIBUTE = 0x1L;
        private long initBits = 0x1L;

        private @Nullable String attribute;
        private @Nullable ExternalAuthRoleMappingsData_1.MappingsBuilder mappingsBuilder;

        private ExternalSamlRolesData_1Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code ExternalSamlRoles} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue 
        public final ExternalSamlRolesData_1Builder from(ExternalSamlRoles_1 instance) {
            Objects.requireNonNull(instance, "instance");
            attribute(instance.getAttribute());
            mappings(instance.getMappings());
            return this;
        }

        /**
         * Initializes the value for the {@link ExternalSamlRoles_1#getAttribute() attribute} attribute.
         * @param attribute The value for attribute 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        @JsonProperty(value = "attribute", required = true)
        public final ExternalSamlRolesData_1Builder attribute(String attribute) {
            this.attribute = Objects.requireNonNull(attribute, "attribute");
            initBits &= ~INIT_BIT_ATTRIBUTE;
            return this;
        }

        /**
         * Initializes the value for the {@link ExternalSamlRoles_1#getMappings() mappings} attribute.
         * @param mappings The value for mappings
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        @JsonProperty("mappings")
        public final ExternalSamlRolesData_1Builder mappings(ExternalAuthRoleMappings_1 mappings) {
            this.mappingsBuilder = ExternalAuthRoleMappingsData_1.builder().from(createMappings(mappings));
            return this;
        }

        /**
         * Sets or replaces the value for {@link ExternalSamlRoles_1#getMappings() mappings} using a modifier function through {@link ExternalAuthRoleMappingsData_1.MappingsBuilder ExternalAuthRoleMappingsData_1.MappingsBuilder}.
         * @param modify The builder modifier function for mappings
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("mappings")
        public final ExternalSamlRolesData_1Builder mappings(java.util.function.Consumer<ExternalAuthRoleMappingsData_1.MappingsBuilder> modify) {
            if (this.mappingsBuilder == null) {
                this.mappingsBuilder = ExternalAuthRoleMappingsData_1.builder();
            }
            modify.accept(this.mappingsBuilder);
            return this;
        }

        /**
         * Builds and sets or replaces the value for {@link ExternalSamlRoles_1#getMappings() mappings} using a nested {@link ExternalAuthRoleMappingsData_1.MappingsBuilder ExternalAuthRoleMappingsData_1.MappingsBuilder}.
         * @return A nested builder {@code ExternalAuthRoleMappingsData_1.MappingsBuilder} for mappings
         */
        @JsonProperty("mappings")
        public final ExternalAuthRoleMappingsData_1.MappingsBuilder mappingsBuilder() {
            if (this.mappingsBuilder == null) {
                this.mappingsBuilder = ExternalAuthRoleMappingsData_1.builder();
            }
            return this.mappingsBuilder;
        }

        @JsonProperty("mappings")
        @CanIgnoreReturnValue
        public final ExternalSamlRolesData_1Builder mappings(ExternalAuthRoleMappingsData_1.MappingsBuilder mappingsBuilder) {
            this.mappingsBuilder = mappingsBuilder;
            return this;
        }

        /**
         * Clears the value of each attribute in the builder, equivalent to creating a new builder.
         * The reusable {@code ExternalSamlRolesData_1Builder} instance is reset.
         * @return {@code this} builder, use to continue building
         */
        @CanIgnoreReturnValue 
        public ExternalSamlRolesData_1Builder clear() {
            initBits = 0x1L;
            attribute = null;
            mappingsBuilder = null;
            return this;
        }

        /**
         * Builds a new {@link ExternalSamlRolesData_1 ExternalSamlRolesData_1}.
         * @return An immutable instance of ExternalSamlRolesData_1
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ExternalSamlRolesData_1 build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ExternalSamlRolesData_1(this);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_ATTRIBUTE) != 0) attributes.add("attribute");
            return "Cannot build ExternalSamlRoles_1, some of required attributes are not set " + attributes;
        }

        private static @Nullable ExternalAuthRoleMappingsData_1 buildMappings(@Nullable ExternalAuthRoleMappingsData_1.MappingsBuilder builder) {
            return (builder == null) ? null : builder.build();
        }

        private static @Nullable ExternalAuthRoleMappingsData_1 createMappings(@Nullable ExternalAuthRoleMappings_1 value) {
            return (value == null) ? null : ExternalAuthRoleMappingsData_1.builder().from(value).build();
        }

        private static @Nullable ExternalAuthRoleMappingsData_1.MappingsBuilder toMappingsBuilder(@Nullable ExternalAuthRoleMappings_1 value) {
            return (value == null) ? null : ExternalAuthRoleMappingsData_1.builder().from(value);
        }

        @Override
        public com.torronix.enterprise.builder.ImmutableValue buildValue() {
            return build();
        }
    }
}
