package com.torronix.enterprise.license.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.license.key.KeyId;
import com.torronix.enterprise.license.model.builder.LicenseFileDetailsBuilder;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link LicenseFileDetails}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableLicenseFileDetails.builder()}.
 */
@Generated(from = "LicenseFileDetails", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@SuppressFBWarnings
public final class ImmutableLicenseFileDetails
    implements LicenseFileDetails
{
  private final LicenseId id;
  private final @Nullable CustomerId customerId;
  private final String issuedTo;
  private final Instant issuedAt;
  private final Instant expiresAt;
  private final ImmutableSet<Entitlement> entitlements;
  private final @Nullable Integer seatCount;
  private final KeyId signingKeyId;
  private final @Nullable Duration expirationWarningPeriod;

  private ImmutableLicenseFileDetails(
      LicenseId id,
      @Nullable CustomerId customerId,
      String issuedTo,
      Instant issuedAt,
      Instant expiresAt,
      ImmutableSet<Entitlement> entitlements,
      @Nullable Integer seatCount,
      KeyId signingKeyId,
      @Nullable Duration expirationWarningPeriod) {
    this.id = id;
    this.customerId = customerId;
    this.issuedTo = issuedTo;
    this.issuedAt = issuedAt;
    this.expiresAt = expiresAt;
    this.entitlements = entitlements;
    this.seatCount = seatCount;
    this.signingKeyId = signingKeyId;
    this.expirationWarningPeriod = expirationWarningPeriod;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @JsonProperty(value = "id", required = true)
  @Override
  public LicenseId id() {
    return id;
  }

  /**
   * @return The value of the {@code customerId} attribute
   */
  @JsonProperty("customerId")
  @Override
  public Optional<CustomerId> customerId() {
    return Optional.ofNullable(customerId);
  }

  /**
   * @return The value of the {@code issuedTo} attribute
   */
  @JsonProperty(value = "issuedTo", required = true)
  @Override
  public String issuedTo() {
    return issuedTo;
  }

  /**
   * @return The value of the {@code issuedAt} attribute
   */
  @JsonProperty(value = "issuedAt", required = true)
  @Override
  public Instant issuedAt() {
    return issuedAt;
  }

  /**
   * @return The value of the {@code expiresAt} attribute
   */
  @JsonProperty(value = "expiresAt", required = true)
  @Override
  public Instant expiresAt() {
    return expiresAt;
  }

  /**
   * @return The value of the {@code entitlements} attribute
   */
  @JsonProperty("entitlements")
  @Override
  public ImmutableSet<Entitlement> entitlements() {
    return entitlements;
  }

  /**
   * @return The value of the {@code seatCount} attribute
   */
  @JsonProperty("seatCount")
  @Override
  public Optional<Integer> seatCount() {
    return Optional.ofNullable(seatCount);
  }

  /**
   * @return The value of the {@code signingKeyId} attribute
   */
  @JsonProperty(value = "signingKeyId", required = true)
  @Override
  public KeyId signingKeyId() {
    return signingKeyId;
  }

  /**
   * @return The value of the {@code expirationWarningPeriod} attribute
   */
  @JsonProperty("expirationWarningPeriod")
  @Override
  public Optional<Duration> expirationWarningPeriod() {
    return Optional.ofNullable(expirationWarningPeriod);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLicenseFileDetails} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLicenseFileDetails
        && equalTo((ImmutableLicenseFileDetails) another);
  }

  private boolean equalTo(ImmutableLicenseFileDetails another) {
    return id.equals(another.id)
        && Objects.equals(customerId, another.customerId)
        && issuedTo.equals(another.issuedTo)
        && issuedAt.equals(another.issuedAt)
        && expiresAt.equals(another.expiresAt)
        && entitlements.equals(another.entitlements)
        && Objects.equals(seatCount, another.seatCount)
        && signingKeyId.equals(another.signingKeyId)
        && Objects.equals(expirationWarningPeriod, another.expirationWarningPeriod);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code customerId}, {@code issuedTo}, {@code issuedAt}, {@code expiresAt}, {@code entitlements}, {@code seatCount}, {@code signingKeyId}, {@code expirationWarningPeriod}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + Objects.hashCode(customerId);
    h += (h << 5) + issuedTo.hashCode();
    h += (h << 5) + issuedAt.hashCode();
    h += (h << 5) + expiresAt.hashCode();
    h += (h << 5) + entitlements.hashCode();
    h += (h << 5) + Objects.hashCode(seatCount);
    h += (h << 5) + signingKeyId.hashCode();
    h += (h << 5) + Objects.hashCode(expirationWarningPeriod);
    return h;
  }

  /**
   * Prints the immutable value {@code LicenseFileDetails} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LicenseFileDetails")
        .omitNullValues()
        .add("id", id)
        .add("customerId", customerId)
        .add("issuedTo", issuedTo)
        .add("issuedAt", issuedAt)
        .add("expiresAt", expiresAt)
        .add("entitlements", entitlements)
        .add("seatCount", seatCount)
        .add("signingKeyId", signingKeyId)
        .add("expirationWarningPeriod", expirationWarningPeriod)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "LicenseFileDetails", generator = "Immutables")
  static final class JsonInput
      implements LicenseFileDetails
  {
    @JsonIgnore @Nullable LicenseId id;
    @JsonIgnore Optional<CustomerId> customerId = Optional.empty();
    @JsonIgnore @Nullable String issuedTo;
    @JsonIgnore @Nullable Instant issuedAt;
    @JsonIgnore @Nullable Instant expiresAt;
    @JsonIgnore @Nullable Set<Entitlement> entitlements = ImmutableSet.of();
    @JsonIgnore Optional<Integer> seatCount = Optional.empty();
    @JsonIgnore @Nullable KeyId signingKeyId;
    @JsonIgnore Optional<Duration> expirationWarningPeriod = Optional.empty();

    @JsonProperty(value = "id", required = true)
    public void setId(LicenseId id) {
      this.id = id;
    }

    @JsonProperty("customerId")
    public void setCustomerId(Optional<CustomerId> customerId) {
      this.customerId = customerId;
    }

    @JsonProperty(value = "issuedTo", required = true)
    public void setIssuedTo(String issuedTo) {
      this.issuedTo = issuedTo;
    }

    @JsonProperty(value = "issuedAt", required = true)
    public void setIssuedAt(Instant issuedAt) {
      this.issuedAt = issuedAt;
    }

    @JsonProperty(value = "expiresAt", required = true)
    public void setExpiresAt(Instant expiresAt) {
      this.expiresAt = expiresAt;
    }

    @JsonProperty("entitlements")
    public void setEntitlements(Set<Entitlement> entitlements) {
      this.entitlements = entitlements;
    }

    @JsonProperty("seatCount")
    public void setSeatCount(Optional<Integer> seatCount) {
      this.seatCount = seatCount;
    }

    @JsonProperty(value = "signingKeyId", required = true)
    public void setSigningKeyId(KeyId signingKeyId) {
      this.signingKeyId = signingKeyId;
    }

    @JsonProperty("expirationWarningPeriod")
    public void setExpirationWarningPeriod(Optional<Duration> expirationWarningPeriod) {
      this.expirationWarningPeriod = expirationWarningPeriod;
    }

    @Override
    public LicenseId id() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<CustomerId> customerId() { throw new UnsupportedOperationException(); }
    @Override
    public String issuedTo() { throw new UnsupportedOperationException(); }
    @Override
    public Instant issuedAt() { throw new UnsupportedOperationException(); }
    @Override
    public Instant expiresAt() { throw new UnsupportedOperationException(); }
    @Override
    public Set<Entitlement> entitlements() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Integer> seatCount() { throw new UnsupportedOperationException(); }
    @Override
    public KeyId signingKeyId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Duration> expirationWarningPeriod() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableLicenseFileDetails fromJson(JsonInput json) {
    ImmutableLicenseFileDetails.Builder builder = ImmutableLicenseFileDetails.builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.customerId != null) {
      builder.customerId(json.customerId);
    }
    if (json.issuedTo != null) {
      builder.issuedTo(json.issuedTo);
    }
    if (json.issuedAt != null) {
      builder.issuedAt(json.issuedAt);
    }
    if (json.expiresAt != null) {
      builder.expiresAt(json.expiresAt);
    }
    if (json.entitlements != null) {
      builder.entitlements(json.entitlements);
    }
    if (json.seatCount != null) {
      builder.seatCount(json.seatCount);
    }
    if (json.signingKeyId != null) {
      builder.signingKeyId(json.signingKeyId);
    }
    if (json.expirationWarningPeriod != null) {
      builder.expirationWarningPeriod(json.expirationWarningPeriod);
    }
    return builder.build();
  }

  /**
   * Creates a builder for {@link ImmutableLicenseFileDetails ImmutableLicenseFileDetails}.
   * @return A new ImmutableLicenseFileDetails builder
   */
  public static ImmutableLicenseFileDetails.Builder builder() {
    return new ImmutableLicenseFileDetails.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableLicenseFileDetails ImmutableLicenseFileDetails}.
   * Initialize attributes and then invoke the {@link #build() build} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "LicenseFileDetails", generator = "Immutables")
  public static final class Builder
      implements LicenseFileDetailsBuilder
  {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_ISSUED_TO = 0x2L;
    private static final long INIT_BIT_ISSUED_AT = 0x4L;
    private static final long INIT_BIT_EXPIRES_AT = 0x8L;
    private static final long INIT_BIT_SIGNING_KEY_ID = 0x10L;
    private long initBits = 0x1fL;

    private @Nullable LicenseId id;
    private @Nullable CustomerId customerId;
    private @Nullable String issuedTo;
    private @Nullable Instant issuedAt;
    private @Nullable Instant expiresAt;
    private ImmutableSet.Builder<Entitlement> entitlements = ImmutableSet.builder();
    private @Nullable Integer seatCount;
    private @Nullable KeyId signingKeyId;
    private @Nullable Duration expirationWarningPeriod;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LicenseFileDetails} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder mergeFrom(LicenseFileDetails instance) {
      Objects.requireNonNull(instance, "instance");
      id(instance.id());
      instance.customerId().ifPresent(this::customerId);
      issuedTo(instance.issuedTo());
      issuedAt(instance.issuedAt());
      expiresAt(instance.expiresAt());
      addAllEntitlements(instance.entitlements());
      instance.seatCount().ifPresent(this::seatCount);
      signingKeyId(instance.signingKeyId());
      instance.expirationWarningPeriod().ifPresent(this::expirationWarningPeriod);
      return this;
    }

    @Override
    @CanIgnoreReturnValue 
    public final Builder id(LicenseId id) {
      this.id = Objects.requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    @CanIgnoreReturnValue 
    public final Builder customerId(CustomerId customerId) {
      this.customerId = Objects.requireNonNull(customerId, "customerId");
      return this;
    }

    @Override
    @CanIgnoreReturnValue 
    public final Builder customerId(Optional<? extends CustomerId> customerId) {
      this.customerId = customerId.orElse(null);
      return this;
    }

    @Override
    @CanIgnoreReturnValue 
    public final Builder issuedTo(String issuedTo) {
      this.issuedTo = Objects.requireNonNull(issuedTo, "issuedTo");
      initBits &= ~INIT_BIT_ISSUED_TO;
      return this;
    }

    @Override
    @CanIgnoreReturnValue 
    public final Builder issuedAt(Instant issuedAt) {
      this.issuedAt = Objects.requireNonNull(issuedAt, "issuedAt");
      initBits &= ~INIT_BIT_ISSUED_AT;
      return this;
    }

    @Override
    @CanIgnoreReturnValue 
    public final Builder expiresAt(Instant expiresAt) {
      this.expiresAt = Objects.requireNonNull(expiresAt, "expiresAt");
      initBits &= ~INIT_BIT_EXPIRES_AT;
      return this;
    }

    @CanIgnoreReturnValue 
    public final Builder addEntitlements(Entitlement element) {
      this.entitlements.add(element);
      return this;
    }

    @Override
    @CanIgnoreReturnValue 
    public final Builder entitlements(Iterable<? extends Entitlement> elements) {
      this.entitlements = ImmutableSet.builder();
      return addAllEntitlements(elements);
    }

    @CanIgnoreReturnValue 
    public final Builder addAllEntitlements(Iterable<? extends Entitlement> elements) {
      this.entitlements.addAll(elements);
      return this;
    }

    @CanIgnoreReturnValue 
    public final Builder seatCount(int seatCount) {
      this.seatCount = seatCount;
      return this;
    }

    @Override
    @CanIgnoreReturnValue 
    public final Builder seatCount(Optional<Integer> seatCount) {
      this.seatCount = seatCount.orElse(null);
      return this;
    }

    @Override
    @CanIgnoreReturnValue 
    public final Builder signingKeyId(KeyId signingKeyId) {
      this.signingKeyId = Objects.requireNonNull(signingKeyId, "signingKeyId");
      initBits &= ~INIT_BIT_SIGNING_KEY_ID;
      return this;
    }

    @CanIgnoreReturnValue 
    public final Builder expirationWarningPeriod(Duration expirationWarningPeriod) {
      this.expirationWarningPeriod = Objects.requireNonNull(expirationWarningPeriod, "expirationWarningPeriod");
      return this;
    }

    @Override
    @CanIgnoreReturnValue 
    public final Builder expirationWarningPeriod(Optional<? extends Duration> expirationWarningPeriod) {
      this.expirationWarningPeriod = expirationWarningPeriod.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableLicenseFileDetails ImmutableLicenseFileDetails}.
     * @return An immutable instance of LicenseFileDetails
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ImmutableLicenseFileDetails build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLicenseFileDetails(
          id,
          customerId,
          issuedTo,
          issuedAt,
          expiresAt,
          entitlements.build(),
          seatCount,
          signingKeyId,
          expirationWarningPeriod);
    }


    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_ISSUED_TO) != 0) attributes.add("issuedTo");
      if ((initBits & INIT_BIT_ISSUED_AT) != 0) attributes.add("issuedAt");
      if ((initBits & INIT_BIT_EXPIRES_AT) != 0) attributes.add("expiresAt");
      if ((initBits & INIT_BIT_SIGNING_KEY_ID) != 0) attributes.add("signingKeyId");
      return "Cannot build LicenseFileDetails, some of required attributes are not set " + attributes;
    }
  }
}
