package com.torronix.enterprise.license.active;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.Ordering;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.license.model.LicenseId;
import com.torronix.enterprise.license.payload.LicensePayload;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.SortedSet;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link ActiveLicense}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableActiveLicense.builder()}.
 */
@Generated(from = "ActiveLicense", generator = "Immutables")
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
@SuppressFBWarnings
public final class ImmutableActiveLicense
    implements ActiveLicense
{

    private final Instant loadedAt;
    private final LicensePayload loadedFrom;
    private final ImmutableSortedSet<String> entitlementNames;
    private final LicenseId licenseFileId;

    private ImmutableActiveLicense(
        Instant loadedAt,
        LicensePayload loadedFrom,
        ImmutableSortedSet<String> entitlementNames,
        LicenseId licenseFileId)
    {
        this.loadedAt = loadedAt;
        this.loadedFrom = loadedFrom;
        this.entitlementNames = entitlementNames;
        this.licenseFileId = licenseFileId;
    }

    /**
     * @return The value of the {@code loadedAt} attribute
     */
    @JsonProperty(value = "loadedAt", required = true)
    @Override
    public Instant loadedAt()
    {
        return loadedAt;
    }

    /**
     * @return The value of the {@code loadedFrom} attribute
     */
    @JsonProperty(value = "loadedFrom", required = true)
    @Override
    public LicensePayload loadedFrom()
    {
        return loadedFrom;
    }

    /**
     * @return The value of the {@code entitlementNames} attribute
     */
    @JsonProperty("entitlementNames")
    @Override
    public ImmutableSortedSet<String> entitlementNames() {
        return entitlementNames;
    }

    /**
     * @return The value of the {@code licenseFileId} attribute
     */
    @JsonProperty(value = "licenseFileId", required = true)
    @Override
    public LicenseId licenseFileId()
    {
        return licenseFileId;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ActiveLicense#loadedAt() loadedAt} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for loadedAt, not null.
     * @return A modified copy of the {@code this} object
     * @throws java.lang.NullPointerException when {@code value} is null
     */
    public final ImmutableActiveLicense withLoadedAt(Instant value) {
        if (this.loadedAt == value) return this;
        Instant newValue = Objects.requireNonNull(value, "loadedAt");
        return new ImmutableActiveLicense(newValue, this.loadedFrom, this.entitlementNames, this.licenseFileId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ActiveLicense#loadedFrom() loadedFrom} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for loadedFrom, not null.
     * @return A modified copy of the {@code this} object
     * @throws java.lang.NullPointerException when {@code value} is null
     */
    public final ImmutableActiveLicense withLoadedFrom(LicensePayload value) {
        if (this.loadedFrom == value) return this;
        LicensePayload newValue = Objects.requireNonNull(value, "loadedFrom");
        return new ImmutableActiveLicense(this.loadedAt, newValue, this.entitlementNames, this.licenseFileId);
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link ActiveLicense#entitlementNames() entitlementNames}.
     * @param elements The elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableActiveLicense withEntitlementNames(String... elements) {
        ImmutableSortedSet<String> newValue = ImmutableSortedSet.copyOf(Ordering.natural(), Arrays.asList(elements));
        return new ImmutableActiveLicense(this.loadedAt, this.loadedFrom, newValue, this.licenseFileId);
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link ActiveLicense#entitlementNames() entitlementNames}.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param elements An iterable of entitlementNames elements to set
     * @return A modified copy of {@code this} object
     * @throws java.lang.NullPointerException if {@code elements} is null or contains a null element
     */
    public final ImmutableActiveLicense withEntitlementNames(Iterable<String> elements) {
        if (this.entitlementNames == elements) return this;
        ImmutableSortedSet<String> newValue = ImmutableSortedSet.copyOf(Ordering.natural(), elements);
        return new ImmutableActiveLicense(this.loadedAt, this.loadedFrom, newValue, this.licenseFileId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ActiveLicense#licenseFileId() licenseFileId} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for licenseFileId, not null.
     * @return A modified copy of the {@code this} object
     * @throws java.lang.NullPointerException when {@code value} is null
     */
    public final ImmutableActiveLicense withLicenseFileId(LicenseId value) {
        if (this.licenseFileId == value) return this;
        LicenseId newValue = Objects.requireNonNull(value, "licenseFileId");
        return new ImmutableActiveLicense(this.loadedAt, this.loadedFrom, this.entitlementNames, newValue);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableActiveLicense} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableActiveLicense
            && equalTo((ImmutableActiveLicense) another);
    }

    private boolean equalTo(ImmutableActiveLicense another) {
        return loadedAt.equals(another.loadedAt)
            && loadedFrom.equals(another.loadedFrom)
            && entitlementNames.equals(another.entitlementNames)
            && licenseFileId.equals(another.licenseFileId);
    }

    /**
     * Computes a hash code from attributes: {@code loadedAt}, {@code loadedFrom}, {@code entitlementNames}, {@code licenseFileId}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + loadedAt.hashCode();
        h += (h << 5) + loadedFrom.hashCode();
        h += (h << 5) + entitlementNames.hashCode();
        h += (h << 5) + licenseFileId.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code ActiveLicense} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("ActiveLicense")
            .omitNullValues()
            .add("loadedAt", loadedAt)
            .add("loadedFrom", loadedFrom)
            .add("entitlementNames", entitlementNames)
            .add("licenseFileId", licenseFileId)
            .toString();
    }

    /**
     * Utility type used to correctly read immutable object from JSON representation.
     * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Generated(from = "ActiveLicense", generator = "Immutables")
    @Deprecated
    @JsonDeserialize
    static final class JsonDelegate
        implements ActiveLicense
    {

        @JsonIgnore
        @Nullable
        Instant loadedAt;

        @JsonIgnore
        @Nullable
        LicensePayload loadedFrom;

        @JsonIgnore
        @Nullable
        SortedSet<String> entitlementNames = ImmutableSortedSet.of();

        @JsonIgnore
        @Nullable
        LicenseId licenseFileId;

        /** @param loadedAt The value for loadedAt */
        @JsonProperty(value = "loadedAt", required = true)
        public void setLoadedAt(Instant loadedAt) {
            this.loadedAt = loadedAt;
        }

        /** @param loadedFrom The value for loadedFrom */
        @JsonProperty(value = "loadedFrom", required = true)
        public void setLoadedFrom(LicensePayload loadedFrom) {
            this.loadedFrom = loadedFrom;
        }

        /** @param entitlementNames The value for entitlementNames */
        @JsonProperty("entitlementNames")
        public void setEntitlementNames(SortedSet<String> entitlementNames) {
            this.entitlementNames = entitlementNames;
        }

        /** @param licenseFileId The value for licenseFileId */
        @JsonProperty(value = "licenseFileId", required = true)
        public void setLicenseFileId(LicenseId licenseFileId) {
            this.licenseFileId = licenseFileId;
        }

        /**
         * @return The value of the {@code loadedAt} attribute
         */
        @Override
        public Instant loadedAt() {
            throw new UnsupportedOperationException();
        }

        /**
         * @return The value of the {@code loadedFrom} attribute
         */
        @Override
        public LicensePayload loadedFrom() {
            throw new UnsupportedOperationException();
        }

        /**
         * @return The value of the {@code entitlementNames} attribute
         */
        @Override
        public SortedSet<String> entitlementNames()  {
            throw new UnsupportedOperationException();
        }

        /**
         * @return The value of the {@code licenseFileId} attribute
         */
        @Override
        public LicenseId licenseFileId()  {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Creates an immutable {@code ActiveLicense} instance from its JSON delegate.
     * @param json The values read from JSON
     * @return An immutable ActiveLicense instance
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutableActiveLicense fromJson(JsonDelegate json) {
        Builder builder = builder();
        if (json.loadedAt != null) {
            builder.loadedAt(json.loadedAt);
        }
        if (json.loadedFrom != null) {
            builder.loadedFrom(json.loadedFrom);
        }
        if (json.entitlementNames != null) {
            builder.addAllEntitlementNames(json.entitlementNames);
        }
        if (json.licenseFileId != null) {
            builder.licenseFileId(json.licenseFileId);
        }
        return builder.build();
    }

    /**
     * Creates an immutable copy of a {@link ActiveLicense} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable ActiveLicense instance
     */
    public static ImmutableActiveLicense copyOf(ActiveLicense instance) {
        if (instance instanceof ImmutableActiveLicense) {
            return (ImmutableActiveLicense) instance;
        }
        return ImmutableActiveLicense.builder()
            .from(instance)
            .build();
    }

    /**
     * Creates a builder for {@link ImmutableActiveLicense ImmutableActiveLicense}.
     * <pre>
     * ImmutableActiveLicense.builder()
     *    .loadedAt(java.time.Instant) // required {@link ActiveLicense#loadedAt() loadedAt}
     *    .loadedFrom(com.torronix.enterprise.license.payload.LicensePayload) // required {@link ActiveLicense#loadedFrom() loadedFrom}
     *    .addEntitlementNames|addAllEntitlementNames(String) // {@link ActiveLicense#entitlementNames() entitlementNames} elements
     *    .licenseFileId(com.torronix.enterprise.license.model.LicenseId) // required {@link ActiveLicense#licenseFileId() licenseFileId}
     *    .build();
     * </pre>
     * @return A new ImmutableActiveLicense builder
     */
    public static ImmutableActiveLicense.Builder builder() {
        return new ImmutableActiveLicense.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableActiveLicense ImmutableActiveLicense}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "ActiveLicense", generator = "Immutables")
    public static final class Builder
        implements ActiveLicense.ActiveLicenseType
    {
        private static final long INIT_BIT_LOADED_AT = 0x1L;
        private static final long INIT_BIT_LOADED_FROM = 0x2L;
        private static final long INIT_BIT_LICENSE_FILE_ID = 0x4L;
        private long initBits = 0x7L;

        @Nullable
        private Instant loadedAt;
        @Nullable
        private LicensePayload loadedFrom;
        private ImmutableSortedSet.Builder<String> entitlementNames = ImmutableSortedSet.naturalOrder();
        @Nullable
        private LicenseId licenseFileId;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code ActiveLicense} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Collection elements and entries will be added, not replaced.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final Builder from(ActiveLicense instance) {
            Objects.requireNonNull(instance, "instance");
            loadedAt(instance.loadedAt());
            loadedFrom(instance.loadedFrom());
            addAllEntitlementNames(instance.entitlementNames());
            licenseFileId(instance.licenseFileId());
            return this;
        }

        /**
         * Initializes the value for the {@link ActiveLicense#loadedAt() loadedAt} attribute.
         * @param loadedAt The value for loadedAt 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value = "loadedAt", required = true)
        @CanIgnoreReturnValue
        public final Builder loadedAt(Instant loadedAt) {
            this.loadedAt = Objects.requireNonNull(loadedAt, "loadedAt");
            initBits &= ~INIT_BIT_LOADED_AT;
            return this;
        }

        /**
         * Initializes the value for the {@link ActiveLicense#loadedFrom() loadedFrom} attribute.
         * @param loadedFrom The value for loadedFrom 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value = "loadedFrom", required = true)
        @CanIgnoreReturnValue
        public final Builder loadedFrom(LicensePayload loadedFrom) {
            this.loadedFrom = Objects.requireNonNull(loadedFrom, "loadedFrom");
            initBits &= ~INIT_BIT_LOADED_FROM;
            return this;
        }

        /**
         * Adds one element to {@link ActiveLicense#entitlementNames() entitlementNames} set.
         * @param element A entitlementNames element
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder addEntitlementName(String element) {
            this.entitlementNames.add(element);
            return this;
        }

        /**
         * Adds elements to {@link ActiveLicense#entitlementNames() entitlementNames} set.
         * @param elements An array of entitlementNames elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder addAllEntitlementNames(String... elements) {
            this.entitlementNames.addAll(Arrays.asList(elements));
            return this;
        }


        /**
         * Sets or replaces all elements for {@link ActiveLicense#entitlementNames() entitlementNames} set.
         * @param elements An iterable of entitlementNames elements
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("entitlementNames")
        @CanIgnoreReturnValue
        public final Builder entitlementNames(Iterable<String> elements) {
            this.entitlementNames = ImmutableSortedSet.naturalOrder();
            return addAllEntitlementNames(elements);
        }

        /**
         * Adds elements to {@link ActiveLicense#entitlementNames() entitlementNames} set.
         * @param elements An iterable of entitlementNames elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder addAllEntitlementNames(Iterable<String> elements) {
            this.entitlementNames.addAll(elements);
            return this;
        }

        /**
         * Initializes the value for the {@link ActiveLicense#licenseFileId() licenseFileId} attribute.
         * @param licenseFileId The value for licenseFileId 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value = "licenseFileId", required = true)
        @CanIgnoreReturnValue
        public final Builder licenseFileId(LicenseId licenseFileId) {
            this.licenseFileId = Objects.requireNonNull(licenseFileId, "licenseFileId");
            initBits &= ~INIT_BIT_LICENSE_FILE_ID;
            return this;
        }

        /**
         * Clears the value of this builder, returning it to the 
         * state it had just prior to its first use.
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public Builder clear() {
            initBits = 0x7L;
            loadedAt = null;
            loadedFrom = null;
            entitlementNames = ImmutableSortedSet.naturalOrder();
            licenseFileId = null;
            return this;
        }

        /**
         * Builds a new {@link ImmutableActiveLicense ImmutableActiveLicense}.
         * @return An immutable instance of ActiveLicense
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        @Override
        public ImmutableActiveLicense build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableActiveLicense(
                loadedAt,
                loadedFrom,
                entitlementNames.build(),
                licenseFileId);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_LOADED_AT) != 0) attributes.add("loadedAt");
            if ((initBits & INIT_BIT_LOADED_FROM) != 0) attributes.add("loadedFrom");
            if ((initBits & INIT_BIT_LICENSE_FILE_ID) != 0) attributes.add("licenseFileId");
            return "Cannot build ActiveLicense, some of required attributes are not set " + attributes;
        }
    }
}
