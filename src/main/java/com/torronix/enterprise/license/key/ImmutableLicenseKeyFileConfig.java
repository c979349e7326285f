package com.torronix.enterprise.license.key;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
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

/**
 * Immutable implementation of {@link LicenseKeyFileConfig}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableLicenseKeyFileConfig.builder()}.
 */
@Generated(from = "LicenseKeyFileConfig", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@SuppressFBWarnings
public final class ImmutableLicenseKeyFileConfig
    implements LicenseKeyFileConfig
{
  private final String filePath;

  private ImmutableLicenseKeyFileConfig(String filePath) {
    this.filePath = filePath;
  }

  /**
   * @return The value of the {@code filePath} attribute
   */
  @JsonProperty(value = "filePath", required = true)
  @Override
  public String filePath() {
    return filePath;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LicenseKeyFileConfig#filePath() filePath} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for filePath
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLicenseKeyFileConfig withFilePath(String value) {
    String newValue = Objects.requireNonNull(value, "filePath");
    if (this.filePath.equals(newValue)) return this;
    return new ImmutableLicenseKeyFileConfig(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLicenseKeyFileConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLicenseKeyFileConfig
        && equalTo((ImmutableLicenseKeyFileConfig) another);
  }

  private boolean equalTo(ImmutableLicenseKeyFileConfig another) {
    return filePath.equals(another.filePath);
  }

  /**
   * Computes a hash code from attributes: {@code filePath}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + filePath.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code LicenseKeyFileConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LicenseKeyFileConfig")
        .omitNullValues()
        .add("filePath", filePath)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "LicenseKeyFileConfig", generator = "Immutables")
  static final class JsonInput
      implements LicenseKeyFileConfig
  {
    @JsonIgnore
    @Nullable
    String filePath;

    @JsonProperty(value = "filePath", required = true)
    public void setFilePath(String filePath) {
      this.filePath = filePath;
    }

    @Override
    public String filePath() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableLicenseKeyFileConfig fromJson(JsonInput json) {
    ImmutableLicenseKeyFileConfig.Builder builder = ImmutableLicenseKeyFileConfig.builder();
    if (json.filePath != null) {
      builder.filePath(json.filePath);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link LicenseKeyFileConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LicenseKeyFileConfig instance
   */
  public static ImmutableLicenseKeyFileConfig copyOf(LicenseKeyFileConfig instance) {
    if (instance instanceof ImmutableLicenseKeyFileConfig) {
      return (ImmutableLicenseKeyFileConfig) instance;
    }
    return ImmutableLicenseKeyFileConfig.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLicenseKeyFileConfig ImmutableLicenseKeyFileConfig}.
   * <pre>
   * ImmutableLicenseKeyFileConfig.builder()
   *    .filePath(String) // required {@link LicenseKeyFileConfig#filePath() filePath}
   *    .build();
   * </pre>
   * @return A new ImmutableLicenseKeyFileConfig builder
   */
  public static ImmutableLicenseKeyFileConfig.Builder builder() {
    return new ImmutableLicenseKeyFileConfig.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableLicenseKeyFileConfig ImmutableLicenseKeyFileConfig}.
   * Initialize attributes and then invoke the {@link #build() build} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "LicenseKeyFileConfig", generator = "Immutables")
  public static final class Builder
      implements LicenseKeyFileConfig.Builder
  {
    private static final long INIT_BIT_FILE_PATH = 0x1L;
    private long initBits = 0x1L;

    private @Nullable String filePath;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LicenseKeyFileConfig} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder from(LicenseKeyFileConfig instance) {
      Objects.requireNonNull(instance, "instance");
      filePath(instance.filePath());
      return this;
    }

    /**
     * Initializes the value for the {@link LicenseKeyFileConfig#filePath() filePath} attribute.
     * @param filePath The value for filePath 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "filePath", required = true)
    @CanIgnoreReturnValue 
    public final Builder filePath(String filePath) {
      this.filePath = Objects.requireNonNull(filePath, "filePath");
      initBits &= ~INIT_BIT_FILE_PATH;
      return this;
    }

    /**
     * Clears the builder to an empty state.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public Builder clear() {
      initBits = 0x1L;
      filePath = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableLicenseKeyFileConfig ImmutableLicenseKeyFileConfig}.
     * @return An immutable instance of LicenseKeyFileConfig
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableLicenseKeyFileConfig build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLicenseKeyFileConfig(filePath);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & 0x1L) != 0) attributes.add("filePath");
      return "Cannot build LicenseKeyFileConfig, some of required attributes are not set " + attributes;
    }

    @Override
    public LicenseKeyFileConfig buildValue() {
      return build();
    }
  }
}
