package com.torronix.enterprise.license.key;

import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.hash.HashCode;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.license.model.LicenseId;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link LicenseKey}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableLicenseKey.builder()}.
 */
@Generated(from = "LicenseKey", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@SuppressFBWarnings
public final class ImmutableLicenseKey
    implements LicenseKey
{
  private final KeyId id;
  private final RSAPublicKey publicKey;
  private final @Nullable RSAPrivateKey privateKey;
  private final ImmutableList<LicenseId> revokedLicenses;
  private final ImmutableMap<LicenseId, HashCode> signedLicenseHashes;

  private ImmutableLicenseKey(
      KeyId id,
      RSAPublicKey publicKey,
      @Nullable RSAPrivateKey privateKey,
      ImmutableList<LicenseId> revokedLicenses,
      ImmutableMap<LicenseId, HashCode> signedLicenseHashes) {
    this.id = id;
    this.publicKey = publicKey;
    this.privateKey = privateKey;
    this.revokedLicenses = revokedLicenses;
    this.signedLicenseHashes = signedLicenseHashes;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @Override
  public KeyId id() {
    return id;
  }

  /**
   * @return The value of the {@code publicKey} attribute
   */
  @Override
  public RSAPublicKey publicKey() {
    return publicKey;
  }

  /**
   * @return The value of the {@code privateKey} attribute
   */
  @Override
  public Optional<RSAPrivateKey> privateKey() {
    return Optional.ofNullable(privateKey);
  }

  /**
   * @return The value of the {@code revokedLicenses} attribute
   */
  @Override
  public ImmutableList<LicenseId> revokedLicenses() {
    return revokedLicenses;
  }

  /**
   * @return The value of the {@code signedLicenseHashes} attribute
   */
  @Override
  public ImmutableMap<LicenseId, HashCode> signedLicenseHashes() {
    return signedLicenseHashes;
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLicenseKey} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLicenseKey
        && equalTo((ImmutableLicenseKey) another);
  }

  private boolean equalTo(ImmutableLicenseKey another) {
    return id.equals(another.id)
        && publicKey.equals(another.publicKey)
        && Objects.equals(privateKey, another.privateKey)
        && revokedLicenses.equals(another.revokedLicenses)
        && signedLicenseHashes.equals(another.signedLicenseHashes);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code publicKey}, {@code privateKey}, {@code revokedLicenses}, {@code signedLicenseHashes}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + publicKey.hashCode();
    h += (h << 5) + Objects.hashCode(privateKey);
    h += (h << 5) + revokedLicenses.hashCode();
    h += (h << 5) + signedLicenseHashes.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code LicenseKey} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LicenseKey")
        .omitNullValues()
        .add("id", id)
        .add("publicKey", publicKey)
        .add("privateKey", privateKey)
        .add("revokedLicenses", revokedLicenses)
        .add("signedLicenseHashes", signedLicenseHashes)
        .toString();
  }

  /**
   * Creates a builder for {@link ImmutableLicenseKey ImmutableLicenseKey}.
   * @return A new ImmutableLicenseKey builder
   */
  public static ImmutableLicenseKey.Builder builder() {
    return new ImmutableLicenseKey.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableLicenseKey ImmutableLicenseKey}.
   * Initialize attributes and then invoke the {@link #build() build} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "LicenseKey", generator = "Immutables")
  public static final class Builder
      implements LicenseKey.Builder
  {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_PUBLIC_KEY = 0x2L;
    private long initBits = 0x3L;

    private @Nullable KeyId id;
    private @Nullable RSAPublicKey publicKey;
    private @Nullable RSAPrivateKey privateKey;
    private ImmutableList.Builder<LicenseId> revokedLicenses = ImmutableList.builder();
    private ImmutableMap.Builder<LicenseId, HashCode> signedLicenseHashes = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LicenseKey} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder mergeFrom(LicenseKey instance) {
      Objects.requireNonNull(instance, "instance");
      id(instance.id());
      publicKey(instance.publicKey());
      instance.privateKey().ifPresent(this::privateKey);
      revokedLicenses.addAll(instance.revokedLicenses());
      signedLicenseHashes.putAll(instance.signedLicenseHashes());
      return this;
    }

    @CanIgnoreReturnValue 
    public final Builder id(KeyId id) {
      this.id = Objects.requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    @CanIgnoreReturnValue 
    public final Builder publicKey(RSAPublicKey publicKey) {
      this.publicKey = Objects.requireNonNull(publicKey, "publicKey");
      initBits &= ~INIT_BIT_PUBLIC_KEY;
      return this;
    }

    @CanIgnoreReturnValue 
    public final Builder privateKey(RSAPrivateKey privateKey) {
      this.privateKey = Objects.requireNonNull(privateKey, "privateKey");
      return this;
    }

    @CanIgnoreReturnValue 
    public final Builder revokedLicenses(Iterable<? extends LicenseId> elements) {
      this.revokedLicenses = ImmutableList.builder();
      this.revokedLicenses.addAll(elements);
      return this;
    }

    @CanIgnoreReturnValue 
    public final Builder signedLicenseHashes(Map<? extends LicenseId, ? extends HashCode> entries) {
      this.signedLicenseHashes = ImmutableMap.builder();
      this.signedLicenseHashes.putAll(entries);
      return this;
    }

    /**
     * Builds a new {@link ImmutableLicenseKey ImmutableLicenseKey}.
     * @return An immutable instance of LicenseKey
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableLicenseKey build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLicenseKey(id, publicKey, privateKey, revokedLicenses.build(), signedLicenseHashes.build());
    }


    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_PUBLIC_KEY) != 0) attributes.add("publicKey");
      return "Cannot build LicenseKey, some of required attributes are not set " + attributes;
    }
  }
}
