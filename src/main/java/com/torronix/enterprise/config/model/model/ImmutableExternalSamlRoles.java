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

@SuppressWarnings({ "immutables", "PMD.MissingOverride" })
@SuppressFBWarnings
@Generated(from = "ExternalSamlRoles", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableExternalSamlRoles
        implements
            ExternalSamlRoles {
    private final String attribute;

    private ImmutableExternalSamlRoles(String attribute) {
        this.attribute = attribute;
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
     * Copy the current immutable object by setting a value for the {@link ExternalSamlRoles#getAttribute() attribute} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for attribute
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableExternalSamlRoles withAttribute(String value) {
        String newValue = Objects.requireNonNull(value, "attribute");
        if (this.attribute.equals(newValue)) return this;
        return new ImmutableExternalSamlRoles(newValue);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableExternalSamlRoles} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableExternalSamlRoles
            && equalTo((ImmutableExternalSamlRoles) another);
    }

    private boolean equalTo(ImmutableExternalSamlRoles another) {
        return this.attribute.equals(another.attribute);
    }

    /**
     * Computes a hash code from attributes: {@code attribute}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + this.attribute.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code ExternalSamlRoles}.
     * Skips attribute if it is not set.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("ExternalSamlRoles")
            .omitNullValues()
            .add("attribute", this.attribute)
            .toString();
    }

    /**
     * Deserialize json into immutable instance.
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutableExternalSamlRoles fromJson(ExternalSamlRolesJson json) {
        ImmutableExternalSamlRolesBuilder builder = ImmutableExternalSamlRoles.builder();
        if (json.attribute != null) {
            builder.setAttribute(json.attribute);
        }
        return builder.build();
    }

    /**
     * Creates an immutable copy of a {@link ExternalSamlRoles} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If the instance is already an {@code ImmutableExternalSamlRoles}, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable ExternalSamlRoles instance
     */
    public static ImmutableExternalSamlRoles copyOf(ExternalSamlRoles instance) {
        if (instance instanceof ImmutableExternalSamlRoles) {
            return (ImmutableExternalSamlRoles) instance;
        }
        return ImmutableExternalSamlRoles.builder()
            .from(instance)
            .build();
    }

    /**
     * Creates a builder for {@link ImmutableExternalSamlRoles}.
     * <pre>
     * ImmutableExternalSamlRoles.builder()
     *    .setAttribute(String) // required {@link ExternalSamlRoles#getAttribute() attribute}
     *    .build();
     * </pre>
     * @return A new ImmutableExternalSamlRoles builder
     */
    public static ImmutableExternalSamlRolesBuilder builder() {
        return new ImmutableExternalSamlRolesBuilder();
    }

    /**
     * Builds instances of type {@link ImmutableExternalSamlRoles} initialized with attribute values.
     * Use the static factory method {@link ImmutableExternalSamlRoles#builder()} to create a builder.
     */
    @Generated(from = "ExternalSamlRoles", generator = "Immutables")
    public static final class ImmutableExternalSamlRolesBuilder
            implements
                Builder {

        private static final long BIT_ATTRIBUTE = 0x1L;
        private long initBits = 0x1L;

        private @Nullable String attribute;

        private ImmutableExternalSamlRolesBuilder() {
        }

        /**
         * Fills this builder with the attribute values of the given instance.
         * @param instance The instance to copy values from
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final ImmutableExternalSamlRolesBuilder from(ExternalSamlRoles instance) {
            Objects.requireNonNull(instance, "instance");
            this.setAttribute(instance.getAttribute());
            return this;
        }

        /**
         * Initializes the value for the {@link ExternalSamlRoles#getAttribute() attribute} attribute.
         * <p><em>The {@code attribute} attribute is required:
         * it must be set before building the value.</em>
         * @param attribute The value for attribute (required)
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value = "attribute", required = true)
        @CanIgnoreReturnValue
        public final ImmutableExternalSamlRolesBuilder setAttribute(String attribute) {
            this.attribute = Objects.requireNonNull(attribute, "attribute");
            this.initBits &= ~BIT_ATTRIBUTE;
            return this;
        }

        /**
         * Resets the builder state to empty, in contrast to {@link #from(ExternalSamlRoles) from}.
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public ImmutableExternalSamlRolesBuilder clear() {
            this.initBits = 0x1L;
            this.attribute = null;
            return this;
        }

        /**
         * Builds a new {@link ImmutableExternalSamlRoles}.
         * @return An immutable instance of ExternalSamlRoles
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutableExternalSamlRoles build() {
            if (this.initBits != 0) {
                throw new IllegalStateException(missingAttributesMessage());
            }
            return new ImmutableExternalSamlRoles(this.attribute);
        }

        private String missingAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((this.initBits & BIT_ATTRIBUTE) != 0) attributes.add("attribute");
            return "Cannot build ExternalSamlRoles, some of required attributes are not set " + attributes;
        }

        @Override
        public com.torronix.enterprise.builder.ImmutableValue buildValue() {
            return this.build();
        }
    }

    /**
     * @deprecated Do not use this class, it exists only for binding from JSON.
     */
    @Deprecated
    @JsonDeserialize
    @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
    @Generated(from = "ExternalSamlRoles", generator = "Immutables")
    static final class ExternalSamlRolesJson
            implements
                ExternalSamlRoles {

        @JsonIgnore @Nullable String attribute;

        @JsonProperty(value = "attribute", required = true)
        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        @Override
        public String getAttribute() { throw new UnsupportedOperationException(); }
    }
}
