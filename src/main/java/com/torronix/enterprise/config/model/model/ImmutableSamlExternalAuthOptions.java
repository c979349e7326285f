package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link SamlExternalAuthOptions}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "SamlExternalAuthOptions", generator = "Immutables")
@Immutable
public final class ImmutableSamlExternalAuthOptions implements SamlExternalAuthOptions {
  private final boolean signAuthenticationRequests;
  private final boolean validateResponseSignature;
  private final boolean validateAssertionSignature;
  private final boolean requireEncryptedAssertion;

  private ImmutableSamlExternalAuthOptions(Builder builder) {
    this.signAuthenticationRequests = builder.signAuthenticationRequests != null ? builder.signAuthenticationRequests : SamlExternalAuthOptions.super.getSignAuthenticationRequests();
    this.validateResponseSignature = builder.validateResponseSignature != null ? builder.validateResponseSignature : SamlExternalAuthOptions.super.getValidateResponseSignature();
    this.validateAssertionSignature = builder.validateAssertionSignature != null ? builder.validateAssertionSignature : SamlExternalAuthOptions.super.getValidateAssertionSignature();
    this.requireEncryptedAssertion = builder.requireEncryptedAssertion != null ? builder.requireEncryptedAssertion : SamlExternalAuthOptions.super.getRequireEncryptedAssertion();
  }

  @Override
  @JsonProperty("signAuthenticationRequests")
  public boolean getSignAuthenticationRequests() {
    return signAuthenticationRequests;
  }

  @Override
  @JsonProperty("validateResponseSignature")
  public boolean getValidateResponseSignature() {
    return validateResponseSignature;
  }

  @Override
  @JsonProperty("validateAssertionSignature")
  public boolean getValidateAssertionSignature() {
    return validateAssertionSignature;
  }

  @Override
  @JsonProperty("requireEncryptedAssertion")
  public boolean getRequireEncryptedAssertion() {
    return requireEncryptedAssertion;
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableSamlExternalAuthOptions
        && equalTo((ImmutableSamlExternalAuthOptions) another);
  }

  private boolean equalTo(ImmutableSamlExternalAuthOptions another) {
    return Objects.equals(signAuthenticationRequests, another.signAuthenticationRequests)
        && Objects.equals(validateResponseSignature, another.validateResponseSignature)
        && Objects.equals(validateAssertionSignature, another.validateAssertionSignature)
        && Objects.equals(requireEncryptedAssertion, another.requireEncryptedAssertion);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(signAuthenticationRequests);
    h += (h << 5) + Objects.hashCode(validateResponseSignature);
    h += (h << 5) + Objects.hashCode(validateAssertionSignature);
    h += (h << 5) + Objects.hashCode(requireEncryptedAssertion);
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("SamlExternalAuthOptions")
        .omitNullValues()
        .add("signAuthenticationRequests", signAuthenticationRequests)
        .add("validateResponseSignature", validateResponseSignature)
        .add("validateAssertionSignature", validateAssertionSignature)
        .add("requireEncryptedAssertion", requireEncryptedAssertion)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "SamlExternalAuthOptions", generator = "Immutables")
  static final class Json {
    @Nullable Boolean signAuthenticationRequests;
    @Nullable Boolean validateResponseSignature;
    @Nullable Boolean validateAssertionSignature;
    @Nullable Boolean requireEncryptedAssertion;

    @JsonProperty("signAuthenticationRequests")
    public void setSignAuthenticationRequests(Boolean signAuthenticationRequests) {
      this.signAuthenticationRequests = signAuthenticationRequests;
    }

    @JsonProperty("validateResponseSignature")
    public void setValidateResponseSignature(Boolean validateResponseSignature) {
      this.validateResponseSignature = validateResponseSignature;
    }

    @JsonProperty("validateAssertionSignature")
    public void setValidateAssertionSignature(Boolean validateAssertionSignature) {
      this.validateAssertionSignature = validateAssertionSignature;
    }

    @JsonProperty("requireEncryptedAssertion")
    public void setRequireEncryptedAssertion(Boolean requireEncryptedAssertion) {
      this.requireEncryptedAssertion = requireEncryptedAssertion;
    }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableSamlExternalAuthOptions fromJson(Json json) {
    Builder builder = ImmutableSamlExternalAuthOptions.builder();
    if (json.signAuthenticationRequests != null) {
      builder.signAuthenticationRequests(json.signAuthenticationRequests);
    }
    if (json.validateResponseSignature != null) {
      builder.validateResponseSignature(json.validateResponseSignature);
    }
    if (json.validateAssertionSignature != null) {
      builder.validateAssertionSignature(json.validateAssertionSignature);
    }
    if (json.requireEncryptedAssertion != null) {
      builder.requireEncryptedAssertion(json.requireEncryptedAssertion);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link SamlExternalAuthOptions} value.
   */
  public static ImmutableSamlExternalAuthOptions copyOf(SamlExternalAuthOptions instance) {
    if (instance instanceof ImmutableSamlExternalAuthOptions) {
      return (ImmutableSamlExternalAuthOptions) instance;
    }
    return ImmutableSamlExternalAuthOptions.builder().from(instance).build();
  }

  private static final ImmutableSamlExternalAuthOptions INSTANCE = ImmutableSamlExternalAuthOptions.builder().build();

  /**
   * Returns the default instance of ImmutableSamlExternalAuthOptions, upon which you may invoke copy-modification methods.
   */
  public static ImmutableSamlExternalAuthOptions defaultInstance() {
    return INSTANCE;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Generated(from = "SamlExternalAuthOptions", generator = "Immutables")
  public static final class Builder implements SamlExternalAuthOptions.Customizer {
    private @Nullable Boolean signAuthenticationRequests;
    private @Nullable Boolean validateResponseSignature;
    private @Nullable Boolean validateAssertionSignature;
    private @Nullable Boolean requireEncryptedAssertion;

    Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code SamlExternalAuthOptions} instance.
     */
    @CanIgnoreReturnValue
    public final Builder from(SamlExternalAuthOptions instance) {
      Objects.requireNonNull(instance, "instance");
      signAuthenticationRequests(instance.getSignAuthenticationRequests());
      validateResponseSignature(instance.getValidateResponseSignature());
      validateAssertionSignature(instance.getValidateAssertionSignature());
      requireEncryptedAssertion(instance.getRequireEncryptedAssertion());
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder mergeFrom(SamlExternalAuthOptions instance) {
      return from(instance);
    }

    @CanIgnoreReturnValue
    public final Builder signAuthenticationRequests(boolean signAuthenticationRequests) {
      this.signAuthenticationRequests = Objects.requireNonNull(signAuthenticationRequests, "signAuthenticationRequests");
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder validateResponseSignature(boolean validateResponseSignature) {
      this.validateResponseSignature = Objects.requireNonNull(validateResponseSignature, "validateResponseSignature");
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder validateAssertionSignature(boolean validateAssertionSignature) {
      this.validateAssertionSignature = Objects.requireNonNull(validateAssertionSignature, "validateAssertionSignature");
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder requireEncryptedAssertion(boolean requireEncryptedAssertion) {
      this.requireEncryptedAssertion = Objects.requireNonNull(requireEncryptedAssertion, "requireEncryptedAssertion");
      return this;
    }

    /**
     * Builds a new {@link ImmutableSamlExternalAuthOptions ImmutableSamlExternalAuthOptions}.
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableSamlExternalAuthOptions build() {
      ImmutableSamlExternalAuthOptions instance = new ImmutableSamlExternalAuthOptions(this);
      return instance;
    }
  }
}
