package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link ConfigurationAwsCredentials}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableConfigurationAwsCredentials.builder()}.
 */
@Generated(from = "ConfigurationAwsCredentials", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@SuppressFBWarnings
public final class ImmutableConfigurationAwsCredentials implements ConfigurationAwsCredentials {
  private final String accessKey;
  private final EncryptedSecret secretKey;

  private ImmutableConfigurationAwsCredentials(String accessKey, EncryptedSecret secretKey) {
    this.accessKey = accessKey;
    this.secretKey = secretKey;
  }

  /**
   * @return The value of the {@code accessKey} attribute
   */
  @JsonProperty(value = "accessKey", required = true)
  @Override
  public String getAccessKey() {
    return accessKey;
  }

  /**
   * @return The value of the {@code secretKey} attribute
   */
  @JsonProperty(value = "secretKey", required = true)
  @Override
  public EncryptedSecret getSecretKey() {
    return secretKey;
  }

  /**
   * Copy the current immutable object with a new value for the {@link ConfigurationAwsCredentials#getAccessKey() accessKey}
   * attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for accessKey
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableConfigurationAwsCredentials withAccessKey(String value) {
    String newValue = Objects.requireNonNull(value, "accessKey");
    if (this.accessKey.equals(newValue)) return this;
    return new ImmutableConfigurationAwsCredentials(newValue, this.secretKey);
  }

  /**
   * Copy the current immutable object with a new value for the {@link ConfigurationAwsCredentials#getSecretKey() secretKey}
   * attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for secretKey
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableConfigurationAwsCredentials withSecretKey(EncryptedSecret value) {
    if (this.secretKey == value) return this;
    EncryptedSecret newValue = Objects.requireNonNull(value, "secretKey");
    return new ImmutableConfigurationAwsCredentials(this.accessKey, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableConfigurationAwsCredentials} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableConfigurationAwsCredentials
        && equalTo((ImmutableConfigurationAwsCredentials) another);
  }

  private boolean equalTo(ImmutableConfigurationAwsCredentials another) {
    return accessKey.equals(another.accessKey)
        && secretKey.equals(another.secretKey);
  }

  /**
   * Computes a hash code from attributes: {@code accessKey}, {@code secretKey}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + accessKey.hashCode();
    h += (h << 5) + secretKey.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ConfigurationAwsCredentials} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ConfigurationAwsCredentials")
        .omitNullValues()
        .add("accessKey", accessKey)
        .add("secretKey", secretKey)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @Generated(from = "ConfigurationAwsCredentials", generator = "Immutables")
  @Deprecated
  static final class ConfigurationAwsCredentialsJson implements ConfigurationAwsCredentials {
    @Nullable
    @JsonIgnore
    String accessKey;
    @Nullable
    @JsonIgnore
    EncryptedSecret secretKey;

    @JsonProperty(value = "accessKey", required = true)
    public void setAccessKey(String accessKey) {
      this.accessKey = accessKey;
    }

    @JsonProperty(value = "secretKey", required = true)
    public void setSecretKey(EncryptedSecret secretKey) {
      this.secretKey = secretKey;
    }

    @Override
    public String getAccessKey() { throw new UnsupportedOperationException(); }
    @Override
    public EncryptedSecret getSecretKey() { throw new UnsupportedOperationException(); }

  }

  /**
   * @deprecated Do not use this constructor, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  static ImmutableConfigurationAwsCredentials fromJson(ConfigurationAwsCredentialsJson json) {
    ImmutableConfigurationAwsCredentials.Builder builder = ImmutableConfigurationAwsCredentials.builder();
    if (json.accessKey != null) {
      builder.accessKey(json.accessKey);
    }
    if (json.secretKey != null) {
      builder.secretKey(json.secretKey);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link ConfigurationAwsCredentials} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ConfigurationAwsCredentials instance
   */
  public static ImmutableConfigurationAwsCredentials copyOf(ConfigurationAwsCredentials instance) {
    if (instance instanceof ImmutableConfigurationAwsCredentials) {
      return (ImmutableConfigurationAwsCredentials) instance;
    }
    return ImmutableConfigurationAwsCredentials.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableConfigurationAwsCredentials ImmutableConfigurationAwsCredentials}.
   * @return A new ImmutableConfigurationAwsCredentials builder
   */
  public static ImmutableConfigurationAwsCredentials.Builder builder() {
    return new ImmutableConfigurationAwsCredentials.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableConfigurationAwsCredentials ImmutableConfigurationAwsCredentials}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ConfigurationAwsCredentials", generator = "Immutables")
  public static final class Builder implements ConfigurationAwsCredentials.Builder {
    private static final long INIT_BIT_ACCESS_KEY = 0x1L;
    private static final long INIT_BIT_SECRET_KEY = 0x2L;
    private long initBits = 0x3L;

    @Nullable
    private String accessKey;
    @Nullable
    private EncryptedSecret secretKey;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.torronix.enterprise.config.model.model.ConfigurationAwsCredentials} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final ImmutableConfigurationAwsCredentials.Builder from(ConfigurationAwsCredentials instance) {
      Objects.requireNonNull(instance, "instance");
      accessKey(instance.getAccessKey());
      secretKey(instance.getSecretKey());
      return this;
    }

    /**
     * Initializes the value for the {@link ConfigurationAwsCredentials#getAccessKey() accessKey} attribute.
     * @param accessKey The value for accessKey 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "accessKey", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableConfigurationAwsCredentials.Builder accessKey(String accessKey) {
      this.accessKey = Objects.requireNonNull(accessKey, "accessKey");
      initBits &= ~INIT_BIT_ACCESS_KEY;
      return this;
    }

    /**
     * Initializes the value for the {@link ConfigurationAwsCredentials#getSecretKey() secretKey} attribute.
     * @param secretKey The value for secretKey 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "secretKey", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableConfigurationAwsCredentials.Builder secretKey(EncryptedSecret secretKey) {
      this.secretKey = Objects.requireNonNull(secretKey, "secretKey");
      initBits &= ~INIT_BIT_SECRET_KEY;
      return this;
    }

    /** Clears the value of this builder.
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public ImmutableConfigurationAwsCredentials.Builder clear() {
      initBits = 0x3L;
      accessKey = null;
      secretKey = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableConfigurationAwsCredentials ImmutableConfigurationAwsCredentials}.
     * @return An immutable instance of ConfigurationAwsCredentials
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableConfigurationAwsCredentials build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableConfigurationAwsCredentials(accessKey, secretKey);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ACCESS_KEY) != 0) attributes.add("accessKey");
      if ((initBits & INIT_BIT_SECRET_KEY) != 0) attributes.add("secretKey");
      return "Cannot build ConfigurationAwsCredentials, some of required attributes are not set " + attributes;
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}
