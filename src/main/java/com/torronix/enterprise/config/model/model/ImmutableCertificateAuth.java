package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link CertificateAuth}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableCertificateAuth.builder()}.
 */
@Generated(from = "CertificateAuth", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@SuppressFBWarnings
public final class ImmutableCertificateAuth implements CertificateAuth {
  @Nullable
  private final X509CertificateSet trustedCAs;

  private ImmutableCertificateAuth(@Nullable X509CertificateSet trustedCAs) {
    this.trustedCAs = trustedCAs;
  }

  /**
   * @return The value of the {@code trustedCAs} attribute
   */
  @JsonProperty("trustedCAs")
  @Override
  public Optional<X509CertificateSet> getTrustedCAs() {
    return Optional.ofNullable(trustedCAs);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CertificateAuth#getTrustedCAs() trustedCAs} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for trustedCAs
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCertificateAuth withTrustedCAs(X509CertificateSet value) {
    var newValue = Objects.requireNonNull(value, "trustedCAs");
    if (this.trustedCAs == newValue) return this;
    return new ImmutableCertificateAuth(newValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CertificateAuth#getTrustedCAs() trustedCAs} attribute.
   * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for trustedCAs
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCertificateAuth withTrustedCAs(Optional<? extends X509CertificateSet> optional) {
    var value = optional.orElse(null);
    if (this.trustedCAs == value) return this;
    return new ImmutableCertificateAuth(value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCertificateAuth} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCertificateAuth
        && equalTo((ImmutableCertificateAuth) another);
  }

  private boolean equalTo(ImmutableCertificateAuth another) {
    return Objects.equals(trustedCAs, another.trustedCAs);
  }

  /**
   * Computes a hash code from attributes: {@code trustedCAs}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    var h = 5381;
    h += (h << 5) + Objects.hashCode(trustedCAs);
    return h;
  }

  /**
   * Prints the immutable value {@code CertificateAuth} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("CertificateAuth")
        .omitNullValues()
        .add("trustedCAs", trustedCAs)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @JsonDeserialize
  @Generated(from = "CertificateAuth", generator = "Immutables")
  @Deprecated
  static final class CertificateAuthJson implements CertificateAuth {
    @Nullable
    @JsonIgnore
    Optional<X509CertificateSet> trustedCAs = Optional.empty();

    @JsonProperty("trustedCAs")
    public void setTrustedCAs(Optional<X509CertificateSet> trustedCAs) {
      this.trustedCAs = trustedCAs;
    }

    @Override
    public Optional<X509CertificateSet> getTrustedCAs() { throw new UnsupportedOperationException(); }

  }

  /**
   * @deprecated Do not use this constructor, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  static ImmutableCertificateAuth fromJson(CertificateAuthJson json) {
    ImmutableCertificateAuth.Builder builder = ImmutableCertificateAuth.builder();
    if (json.trustedCAs != null) {
      builder.trustedCAs(json.trustedCAs);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link CertificateAuth} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CertificateAuth instance
   */
  public static ImmutableCertificateAuth copyOf(CertificateAuth instance) {
    if (instance instanceof ImmutableCertificateAuth) {
      return (ImmutableCertificateAuth) instance;
    }
    return ImmutableCertificateAuth.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCertificateAuth ImmutableCertificateAuth}.
   * @return A new ImmutableCertificateAuth builder
   */
  public static ImmutableCertificateAuth.Builder builder() {
    return new ImmutableCertificateAuth.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCertificateAuth ImmutableCertificateAuth}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "CertificateAuth", generator = "Immutables")
  public static final class Builder implements CertificateAuth.Builder {

    @Nullable
    private X509CertificateSet trustedCAs;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.torronix.enterprise.config.model.model.CertificateAuth} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final ImmutableCertificateAuth.Builder from(CertificateAuth instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<X509CertificateSet> trustedCAsOptional = instance.getTrustedCAs();
      if (trustedCAsOptional.isPresent()) {
        trustedCAs(trustedCAsOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link CertificateAuth#getTrustedCAs() trustedCAs} attribute.
     * @param trustedCAs The value for trustedCAs
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableCertificateAuth.Builder trustedCAs(X509CertificateSet trustedCAs) {
      this.trustedCAs = Objects.requireNonNull(trustedCAs, "trustedCAs");
      return this;
    }

    /**
     * Initializes the optional value {@link CertificateAuth#getTrustedCAs() trustedCAs} to trustedCAs.
     * @param trustedCAs The value for trustedCAs
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("trustedCAs")
    public final ImmutableCertificateAuth.Builder trustedCAs(Optional<? extends X509CertificateSet> trustedCAs) {
      this.trustedCAs = trustedCAs.orElse(null);
      return this;
    }

    /** Clears the value of this builder.
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public ImmutableCertificateAuth.Builder clear() {
      trustedCAs = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableCertificateAuth ImmutableCertificateAuth}.
     * @return An immutable instance of CertificateAuth
     */
    public ImmutableCertificateAuth build() {
      return new ImmutableCertificateAuth(trustedCAs);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}
