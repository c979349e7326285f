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
@Generated(from = "ExternalSamlRoles_2", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ExternalSamlRolesData_2 implements ExternalSamlRoles_2 {
    private final String attribute;
    private final ExternalAuthRoleMappingsData mappings;

    private ExternalSamlRolesData_2(ExternalSamlRolesData_2Builder builder) {
        this.attribute = builder.attribute;
        this.mappings = builder.mappingsBuilder != null
            ? buildMappings(builder.mappingsBuilder)
            : createMappings(ExternalSamlRoles_2.super.getMappings());
    }

    private ExternalSamlRolesData_2(
        String attribute,
        ExternalAuthRoleMappingsData mappings) {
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
    public ExternalAuthRoleMappingsData mappings() {
        return mappings;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ExternalSamlRoles_2#getAttribute() attribute} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for attribute
     * @return A modified copy of the {@code this} object
     */
    public final ExternalSamlRolesData_2 withAttribute(String value) {
        String newValue = Objects.requireNonNull(value, "attribute");
        if (this.attribute.equals(newValue)) return this;
        return new ExternalSamlRolesData_2(newValue, this.mappings);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ExternalSamlRoles_2#getMappings() mappings} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for mappings
     * @return A modified copy of the {@code this} object
     */
    public final ExternalSamlRolesData_2 withMappings(ExternalAuthRoleMappings value) {
        if (this.mappings == value) return this;
        ExternalAuthRoleMappingsData newValue = ExternalAuthRoleMappingsData.builder().from(value).build();
        return new ExternalSamlRolesData_2(this.attribute, newValue);
    }

    /**
     * This instance is equal to all instances of {@code ExternalSamlRolesData_2} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ExternalSamlRolesData_2
            && equalTo((ExternalSamlRolesData_2) another);
    }

    private boolean equalTo(ExternalSamlRolesData_2 another) {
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
        return MoreObjects.toStringHelper("ExternalSamlRoles_2")
            .omitNullValues()
            .add("attribute", attribute)
            .add("mappings", mappings)
            .toString();
    }

    /**
     * Creates an immutable copy of a {@link ExternalSamlRoles_2} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable ExternalSamlRoles_2 instance
     */
    public static ExternalSamlRolesData_2 copyOf(ExternalSamlRoles_2 instance) {
        if (instance instanceof ExternalSamlRolesData_2) {
            return (ExternalSamlRolesData_2) instance;
        }
        return ExternalSamlRolesData_2.builder()
            .from(instance)
            .build();
    }

    /**
     * Creates a builder for {@link ExternalSamlRolesData_2 ExternalSamlRolesData_2}.
     * <pre>
     * ExternalSamlRolesData_2.builder()
     *    .attribute(String) // required {@link ExternalSamlRoles_2#getAttribute() attribute}
     *    .mappings(ExternalAuthRoleMappings) // optional {@link ExternalSamlRoles_2#getMappings() mappings}
     *    .build();
     * </pre>
     * @return A new ExternalSamlRolesData_2 builder
     */
    public static ExternalSamlRolesData_2Builder builder() {
        return new ExternalSamlRolesData_2Builder();
    }

    private static @Nullable ExternalAuthRoleMappingsData buildMappings(@Nullable ExternalAuthRoleMappingsData.ExternalAuthRoleMappingsBuilder builder) {
        return (builder == null) ? null : builder.build();
    }

    private static @Nullable ExternalAuthRoleMappingsData createMappings(@Nullable ExternalAuthRoleMappings value) {
        return (value == null) ? null : ExternalAuthRoleMappingsData.builder().from(value).build();
    }

    private static @Nullable ExternalAuthRoleMappingsData.ExternalAuthRoleMappingsBuilder toMappingsBuilder(@Nullable ExternalAuthRoleMappings value) {
        return (value == null) ? null : ExternalAuthRoleMappingsData.builder().from(value);
    }

    /**
     * @return The value of the {@code mappings} attribute
     */
    @JsonProperty("mappings")
    @Override
    public ExternalAuthRoleMappings getMappings() {
        return mappings();
    }

    @Deprecated
    @JsonDeserialize
    @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
    @Generated(from = "ExternalSamlRoles_2", generator = "Immutables")
    static final class ExternalSamlRolesJson implements ExternalSamlRoles_2 {
        @JsonIgnore @Nullable String attribute;
        @JsonIgnore @Nullable ExternalAuthRoleMappings mappings;

        @JsonProperty(value = "attribute", required = true)
        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        @JsonProperty("mappings")
        public void setMappings(ExternalAuthRoleMappings mappings) {
            this.mappings = mappings;
        }

        @Override
        public String getAttribute() { throw new UnsupportedOperationException(); }
        @Override
        public ExternalAuthRoleMappings getMappings() { throw new UnsupportedOperationException(); }
    }

    /**
     * Creates an immutable ExternalSamlRolesData_2 instance by the deserialization process via reflection.
     * @param json A JSON-bindable data structure
     * @return An immutable instance of ExternalSamlRolesData_2
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ExternalSamlRolesData_2 fromJson(ExternalSamlRolesJson json) {
        ExternalSamlRolesData_2Builder builder = ExternalSamlRolesData_2.builder();
        if (json.attribute != null) {
            builder.attribute(json.attribute);
        }
        if (json.mappings != null) {
            builder.mappings(json.mappings);
        }
        return builder.build();
    }

    /**
     * Builds instances of type {@link ExternalSamlRolesData_2 ExternalSamlRolesData_2}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code ExternalSamlRolesData_2Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "ExternalSamlRoles_2", generator = "Immutables")
    public static final class ExternalSamlRolesData_2Builder implements ExternalSamlRoles_2.Builder {
        private static final long INIT_BIT_ATTRIBUTE = 0x1L;
        private long initBits = 0x1L;

        private @Nullable String attribute;
        private @Nullable ExternalAuthRoleMappingsData.ExternalAuthRoleMappingsBuilder mappingsBuilder;

        private ExternalSamlRolesData_2Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code ExternalSamlRoles} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue 
        public final ExternalSamlRolesData_2Builder from(ExternalSamlRoles_2 instance) {
            Objects.requireNonNull(instance, "instance");
            attribute(instance.getAttribute());
            mappings(instance.getMappings());
            return this;
        }

        /**
         * Initializes the value for the {@link ExternalSamlRoles_2#getAttribute() attribute} attribute.
         * @param attribute The value for attribute 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        @JsonProperty(value = "attribute", required = true)
        public final ExternalSamlRolesData_2Builder attribute(String attribute) {
            this.attribute = Objects.requireNonNull(attribute, "attribute");
            initBits &= ~INIT_BIT_ATTRIBUTE;
            return this;
        }

        /**
         * Initializes the value for the {@link ExternalSamlRoles_2#getMappings() mappings} attribute.
         * @param mappings The value for mappings
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        @JsonProperty("mappings")
        public final ExternalSamlRolesData_2Builder mappings(ExternalAuthRoleMappings mappings) {
            this.mappingsBuilder = ExternalAuthRoleMappingsData.builder().from(createMappings(mappings));
            return this;
        }

        /**
         * Sets or replaces the value for {@link ExternalSamlRoles_2#getMappings() mappings} using a modifier function through {@link ExternalAuthRoleMappingsData.ExternalAuthRoleMappingsBuilder ExternalAuthRoleMappingsData.ExternalAuthRoleMappingsBuilder}.
         * @param modify The builder modifier function for mappings
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("mappings")
        public final ExternalSamlRolesData_2Builder mappings(java.util.function.Consumer<ExternalAuthRoleMappingsData.ExternalAuthRoleMappingsBuilder> modify) {
            if (this.mappingsBuilder == null) {
                this.mappingsBuilder = ExternalAuthRoleMappingsData.builder();
            }
            modify.accept(this.mappingsBuilder);
            return this;
        }

        /**
         * Builds and sets or replaces the value for {@link ExternalSamlRoles_2#getMappings() mappings} using a nested {@link ExternalAuthRoleMappingsData.ExternalAuthRoleMappingsBuilder ExternalAuthRoleMappingsData.ExternalAuthRoleMappingsBuilder}.
         * @return A nested builder {@code ExternalAuthRoleMappingsData.ExternalAuthRoleMappingsBuilder} for mappings
         */
        @JsonProperty("mappings")
        public final ExternalAuthRoleMappingsData.ExternalAuthRoleMappingsBuilder mappingsBuilder() {
            if (this.mappingsBuilder == null) {
                this.mappingsBuilder = ExternalAuthRoleMappingsData.builder();
            }
            return this.mappingsBuilder;
        }

        @JsonProperty("mappings")
        @CanIgnoreReturnValue
        public final ExternalSamlRolesData_2Builder mappings(ExternalAuthRoleMappingsData.ExternalAuthRoleMappingsBuilder mappingsBuilder) {
            this.mappingsBuilder = mappingsBuilder;
            return this;
        }

        /**
         * Clears the value of each attribute in the builder, equivalent to creating a new builder.
         * The reusable {@code ExternalSamlRolesData_2Builder} instance is reset.
         * @return {@code this} builder, use to continue building
         */
        @CanIgnoreReturnValue 
        public ExternalSamlRolesData_2Builder clear() {
            initBits = 0x1L;
            attribute = null;
            mappingsBuilder = null;
            return this;
        }

        /**
         * Builds a new {@link ExternalSamlRolesData_2 ExternalSamlRolesData_2}.
         * @return An immutable instance of ExternalSamlRolesData_2
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ExternalSamlRolesData_2 build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ExternalSamlRolesData_2(this);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_ATTRIBUTE) != 0) attributes.add("attribute");
            return "Cannot build ExternalSamlRoles_2, some of required attributes are not set " + attributes;
        }

        private static @Nullable ExternalAuthRoleMappingsData buildMappings(@Nullable ExternalAuthRoleMappingsData.ExternalAuthRoleMappingsBuilder builder) {
            return (builder == null) ? null : builder.build();
        }

        private static @Nullable ExternalAuthRoleMappingsData createMappings(@Nullable ExternalAuthRoleMappings value) {
            return (value == null) ? null : ExternalAuthRoleMappingsData.builder().from(value).build();
        }

        private static @Nullable ExternalAuthRoleMappingsData.ExternalAuthRoleMappingsBuilder toMappingsBuilder(@Nullable ExternalAuthRoleMappings value) {
            return (value == null) ? null : ExternalAuthRoleMappingsData.builder().from(value);
        }

        @Override
        public com.torronix.enterprise.builder.ImmutableValue buildValue() {
            return build();
        }
    }
}
