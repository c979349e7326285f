package com.torronix.enterprise.license.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import com.torronix.enterprise.license.key.KeyId;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "SignedInstant", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableSignedInstant implements SignedInstant {
  private final Instant instant;
  private final String signature;
  private final KeyId signingKeyId;

  private ImmutableSignedInstant(
      Instant instant,
      String signature,
      KeyId signingKeyId) {
    this.instant = instant;
    this.signature = signature;
    this.signingKeyId = signingKeyId;
  }

  /**
   * @return The value of the {@code instant} attribute
   */
  @JsonProperty(value = "instant", required = true)
  @Override
  public Instant getInstant() {
    return instant;
  }

  /**
   * @return The value of the {@code signature} attribute
   */
  @JsonProperty(value = "signature", required = true)
  @Override
  public String getSignature() {
    return signature;
  }

  /**
   * @return The value of the {@code signingKeyId} attribute
   */
  @JsonProperty(value = "signingKeyId", required = true)
  @Override
  public KeyId getSigningKeyId() {
    return signingKeyId;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SignedInstant#getInstant() instant} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for instant
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSignedInstant withInstant(Instant value) {
    if (this.instant == value) return this;
    Instant newValue = Objects.requireNonNull(value, "instant");
    return validated(new ImmutableSignedInstant(newValue, this.signature, this.signingKeyId));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SignedInstant#getSignature() signature} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for signature
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSignedInstant withSignature(String value) {
    String newValue = Objects.requireNonNull(value, "signature");
    if (this.signature.equals(newValue)) return this;
    return validated(new ImmutableSignedInstant(this.instant, newValue, this.signingKeyId));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SignedInstant#getSigningKeyId() signingKeyId} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for signingKeyId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSignedInstant withSigningKeyId(KeyId value) {
    if (this.signingKeyId == value) return this;
    KeyId newValue = Objects.requireNonNull(value, "signingKeyId");
    return validated(new ImmutableSignedInstant(this.instant, this.signature, newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableSignedInstant} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableSignedInstant
        && equalTo((ImmutableSignedInstant) another);
  }

  private boolean equalTo(ImmutableSignedInstant another) {
    return instant.equals(another.instant)
        && signature.equals(another.signature)
        && signingKeyId.equals(another.signingKeyId);
  }

  /**
   * Computes a hash code from attributes: {@code instant}, {@code signature}, {@code signingKeyId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + instant.hashCode();
    h += (h << 5) + signature.hashCode();
    h += (h << 5) + signingKeyId.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code SignedInstant} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("SignedInstant")
        .omitNullValues()
        .add("instant", instant)
        .add("signature", signature)
        .add("signingKeyId", signingKeyId)
        .toString();
  }

  /**
   * Holder that binds the JSON properties of {@code SignedInstant} during deserialization.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "SignedInstant", generator = "Immutables")
  static final class JsonSignedInstant implements SignedInstant {
    @JsonIgnore @Nullable Instant instant;
    @JsonIgnore @Nullable String signature;
    @JsonIgnore @Nullable KeyId signingKeyId;

    @JsonProperty(value = "instant", required = true)
    public void setInstant(Instant instant) {
      this.instant = instant;
    }

    @JsonProperty(value = "signature", required = true)
    public void setSignature(String signature) {
      this.signature = signature;
    }

    @JsonProperty(value = "signingKeyId", required = true)
    public void setSigningKeyId(KeyId signingKeyId) {
      this.signingKeyId = signingKeyId;
    }

    @Override
    public Instant getInstant() { throw new UnsupportedOperationException(); }

    @Override
    public String getSignature() { throw new UnsupportedOperationException(); }

    @Override
    public KeyId getSigningKeyId() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableSignedInstant fromJson(JsonSignedInstant json) {
    ImmutableSignedInstantBuilder builder = ImmutableSignedInstant.builder();
    if (json.instant != null) {
      builder.instant(json.instant);
    }
    if (json.signature != null) {
      builder.signature(json.signature);
    }
    if (json.signingKeyId != null) {
      builder.signingKeyId(json.signingKeyId);
    }
    return builder.build();
  }

  private static ImmutableSignedInstant validated(ImmutableSignedInstant instance) {
    instance.validatePrecision();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link SignedInstant} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable SignedInstant instance
   */
  public static ImmutableSignedInstant copyOf(SignedInstant instance) {
    if (instance instanceof ImmutableSignedInstant) {
      return (ImmutableSignedInstant) instance;
    }
    return ImmutableSignedInstant.builder()
        .mergeFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableSignedInstant ImmutableSignedInstant}.
   * <pre>
   * ImmutableSignedInstant.builder()
   *    .instant(java.time.Instant) // required {@link SignedInstant#getInstant() instant}
   *    .signature(String) // required {@link SignedInstant#getSignature() signature}
   *    .signingKeyId(com.torronix.enterprise.license.key.KeyId) // required {@link SignedInstant#getSigningKeyId() signingKeyId}
   *    .build();
   * </pre>
   * @return A new ImmutableSignedInstant builder
   */
  public static ImmutableSignedInstantBuilder builder() {
    return new ImmutableSignedInstantBuilder();
  }

  /**
   * Builds instances of type {@link ImmutableSignedInstant ImmutableSignedInstant}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code ImmutableSignedInstantBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "SignedInstant", generator = "Immutables")
  public static final class ImmutableSignedInstantBuilder implements SignedInstant.SignedInstantBuilder {
    private static final long INSTANT_BIT = 0x1L;
    private static final long SIGNATURE_BIT = 0x2L;
    private static final long SIGNING_KEY_ID_BIT = 0x4L;
    private long initBits = 0x7L;

    private @Nullable Instant instant;
    private @Nullable String signature;
    private @Nullable KeyId signingKeyId;

    private ImmutableSignedInstantBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code SignedInstant} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final ImmutableSignedInstantBuilder mergeFrom(SignedInstant instance) {
      Objects.requireNonNull(instance, "instance");
      instant(instance.getInstant());
      signature(instance.getSignature());
      signingKeyId(instance.getSigningKeyId());
      return this;
    }

    /**
     * Initializes the value for the {@link SignedInstant#getInstant() instant} attribute.
     * @param instant The value for instant 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "instant", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableSignedInstantBuilder instant(Instant instant) {
      this.instant = Objects.requireNonNull(instant, "instant");
      initBits &= ~INSTANT_BIT;
      return this;
    }

    /**
     * Initializes the value for the {@link SignedInstant#getSignature() signature} attribute.
     * @param signature The value for signature 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "signature", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableSignedInstantBuilder signature(String signature) {
      this.signature = Objects.requireNonNull(signature, "signature");
      initBits &= ~SIGNATURE_BIT;
      return this;
    }

    /**
     * Initializes the value for the {@link SignedInstant#getSigningKeyId() signingKeyId} attribute.
     * @param signingKeyId The value for signingKeyId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "signingKeyId", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableSignedInstantBuilder signingKeyId(KeyId signingKeyId) {
      this.signingKeyId = Objects.requireNonNull(signingKeyId, "signingKeyId");
      initBits &= ~SIGNING_KEY_ID_BIT;
      return this;
    }

    /**
     * Resets this builder to its original pre-initialization state.
     * Should be invoked between uses to build multiple instances with this builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public ImmutableSignedInstantBuilder clear() {
      initBits = 0x7L;
      instant = null;
      signature = null;
      signingKeyId = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableSignedInstant ImmutableSignedInstant}.
     * @return An immutable instance of SignedInstant
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableSignedInstant build() {
      if (initBits != 0) {
        throw new IllegalStateException(missingAttributesMessage());
      }
      return validated(new ImmutableSignedInstant(instant, signature, signingKeyId));
    }

    private String missingAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INSTANT_BIT) != 0) attributes.add("instant");
      if ((initBits & SIGNATURE_BIT) != 0) attributes.add("signature");
      if ((initBits & SIGNING_KEY_ID_BIT) != 0) attributes.add("signingKeyId");
      return "Cannot build SignedInstant, some of required attributes are not set " + attributes;
    }
  }
}
