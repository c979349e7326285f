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
import java.util.function.Consumer;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Build scan storage configuration.
 */
@Generated(from = "BuildScanStorage", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable()
@SuppressFBWarnings
public final class ImmutableBuildScanStorage implements BuildScanStorage {
  private final BuildScanStorageType incomingStorageType;
  private final @Nullable BuildScanS3Storage s3;

  private ImmutableBuildScanStorage() {
    this.s3 = null;
    this.incomingStorageType = Objects.requireNonNull(BuildScanStorage.super.getIncomingStorageType(), "incomingStorageType");
  }

  private ImmutableBuildScanStorage(ImmutableBuildScanStorage.Builder builder) {
    this.s3 = buildS3(builder.s3Builder);
    this.incomingStorageType = builder.incomingStorageType != null
        ? builder.incomingStorageType
        : Objects.requireNonNull(BuildScanStorage.super.getIncomingStorageType(), "incomingStorageType");
  }

  private ImmutableBuildScanStorage(
      BuildScanStorageType incomingStorageType,
      @Nullable BuildScanS3Storage s3) {
    this.incomingStorageType = incomingStorageType;
    this.s3 = s3;
  }

  /**
   * The type of storage to store incoming build scans in.
   * @return The value of the {@code incomingStorageType} attribute
   */
  @JsonProperty("incomingStorageType")
  @Override
  public BuildScanStorageType getIncomingStorageType() {
    return incomingStorageType;
  }

  /**
   * S3 configuration.
   * @return the S3 config
   */
  @JsonProperty("s3")
  @Override
  public Optional<BuildScanS3Storage> getS3() {
    return Optional.ofNullable(s3);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BuildScanStorage#getIncomingStorageType() incomingStorageType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for incomingStorageType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBuildScanStorage withIncomingStorageType(BuildScanStorageType value) {
    BuildScanStorageType newValue = Objects.requireNonNull(value, "incomingStorageType");
    if (this.incomingStorageType == newValue) return this;
    return validate(new ImmutableBuildScanStorage(newValue, this.s3));
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link BuildScanStorage#getS3() s3} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value The value for s3
   * @return A modified copy of {@code this} object
   */
  public final ImmutableBuildScanStorage withS3(BuildScanS3Storage value) {
    @Nullable BuildScanS3Storage newValue = Objects.requireNonNull(value, "s3");
    if (this.s3 == newValue) return this;
    return validate(new ImmutableBuildScanStorage(this.incomingStorageType, newValue));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link BuildScanStorage#getS3() s3} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for s3
   * @return A modified copy of {@code this} object
   */
  public final ImmutableBuildScanStorage withS3(Optional<? extends BuildScanS3Storage> optional) {
    @Nullable BuildScanS3Storage value = optional.orElse(null);
    if (this.s3 == value) return this;
    return validate(new ImmutableBuildScanStorage(this.incomingStorageType, value));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableBuildScanStorage} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableBuildScanStorage
        && equalTo((ImmutableBuildScanStorage) another);
  }

  private boolean equalTo(ImmutableBuildScanStorage another) {
    return incomingStorageType.equals(another.incomingStorageType)
        && Objects.equals(s3, another.s3);
  }

  /**
   * Computes a hash code from attributes: {@code incomingStorageType}, {@code s3}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + incomingStorageType.hashCode();
    h += (h << 5) + Objects.hashCode(s3);
    return h;
  }

  /**
   * Prints the immutable value {@code BuildScanStorage} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("BuildScanStorage")
        .omitNullValues()
        .add("incomingStorageType", incomingStorageType)
        .add("s3", s3)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "BuildScanStorage", generator = "Immutables")
  static final class JsonBuildScanStorage implements BuildScanStorage {
    @JsonIgnore @Nullable BuildScanStorageType incomingStorageType;
    @JsonIgnore @Nullable Optional<BuildScanS3Storage> s3 = Optional.empty();

    @JsonProperty("incomingStorageType")
    public void setIncomingStorageType(BuildScanStorageType incomingStorageType) {
      this.incomingStorageType = incomingStorageType;
    }

    @JsonProperty("s3")
    public void setS3(Optional<BuildScanS3Storage> s3) {
      this.s3 = s3;
    }

    @Override
    public BuildScanStorageType getIncomingStorageType() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<BuildScanS3Storage> getS3() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableBuildScanStorage fromJson(JsonBuildScanStorage json) {
    ImmutableBuildScanStorage.Builder builder = ImmutableBuildScanStorage.builder();
    if (json.incomingStorageType != null) {
      builder.setIncomingStorageType(json.incomingStorageType);
    }
    if (json.s3 != null) {
      builder.setS3(json.s3);
    }
    return builder.build();
  }

  private static final ImmutableBuildScanStorage DEFAULT_INSTANCE = validate(new ImmutableBuildScanStorage());

  /**
   * Immutable object {@code ImmutableBuildScanStorage} hold default attribute values
   * @return default instance
   */
  public static ImmutableBuildScanStorage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static ImmutableBuildScanStorage validate(ImmutableBuildScanStorage instance) {
    if (DEFAULT_INSTANCE != null
        && DEFAULT_INSTANCE.equalTo(instance)) {
      return DEFAULT_INSTANCE;
    }
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link BuildScanStorage} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable BuildScanStorage instance
   */
  public static ImmutableBuildScanStorage copyOf(BuildScanStorage instance) {
    if (instance instanceof ImmutableBuildScanStorage) {
      return (ImmutableBuildScanStorage) instance;
    }
    return ImmutableBuildScanStorage.builder()
        .mergeFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableBuildScanStorage ImmutableBuildScanStorage}.
   * @return A new ImmutableBuildScanStorage builder
   */
  public static ImmutableBuildScanStorage.Builder builder() {
    return new ImmutableBuildScanStorage.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableBuildScanStorage ImmutableBuildScanStorage}.
   * Builder is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.
   */
  @Generated(from = "BuildScanStorage", generator = "Immutables")
  public static final class Builder implements BuildScanStorage.Builder {
    private @Nullable BuildScanStorageType incomingStorageType;
    private @Nullable ImmutableBuildScanS3Storage.Builder s3Builder;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code BuildScanStorage} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder from(BuildScanStorage instance) {
      Objects.requireNonNull(instance, "instance");
      setIncomingStorageType(instance.getIncomingStorageType());
      Optional<BuildScanS3Storage> s3Value = instance.getS3();
      if (s3Value.isPresent()) {
        setS3(s3Value);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link BuildScanStorage#getIncomingStorageType() incomingStorageType} attribute.
     * @param incomingStorageType The value for incomingStorageType 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("incomingStorageType")
    @CanIgnoreReturnValue 
    public final Builder setIncomingStorageType(BuildScanStorageType incomingStorageType) {
      this.incomingStorageType = Objects.requireNonNull(incomingStorageType, "incomingStorageType");
      return this;
    }

    /**
     * Initializes the optional value {@link BuildScanStorage#getS3() s3} to s3.
     * @param s3 The value for s3
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setS3(BuildScanS3Storage s3) {
      this.s3Builder = ImmutableBuildScanS3Storage.builder().mergeFrom(Objects.requireNonNull(s3, "s3"));
      return this;
    }

    @JsonProperty("s3")
    public final Builder configureS3(Consumer<ImmutableBuildScanS3Storage.Builder> configurator) {
      if (this.s3Builder == null) {
        this.s3Builder = ImmutableBuildScanS3Storage.builder();
      }
      configurator.accept(this.s3Builder);
      return this;
    }

    @JsonProperty("s3")
    public final ImmutableBuildScanS3Storage.Builder getS3Builder() {
      if (this.s3Builder == null) {
        this.s3Builder = ImmutableBuildScanS3Storage.builder();
      }
      return this.s3Builder;
    }

    @JsonProperty("s3")
    @CanIgnoreReturnValue 
    public final Builder setS3Builder(ImmutableBuildScanS3Storage.Builder s3Builder) {
      this.s3Builder = s3Builder;
      return this;
    }

    @JsonProperty("s3")
    @CanIgnoreReturnValue 
    public final Builder setS3(Optional<? extends BuildScanS3Storage> s3) {
      this.s3Builder = toS3Builder(s3.orElse(null));
      return this;
    }

    /**
     * Clears the value of all attributes of {@code this} builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public Builder clear() {
      incomingStorageType = null;
      s3Builder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableBuildScanStorage ImmutableBuildScanStorage}.
     * @return An immutable instance of BuildScanStorage
     */
    public ImmutableBuildScanStorage build() {
      return ImmutableBuildScanStorage.validate(new ImmutableBuildScanStorage(this));
    }

    @Nullable
    private static ImmutableBuildScanS3Storage buildS3(@Nullable ImmutableBuildScanS3Storage.Builder s3Builder) {
      return s3Builder == null ? null : s3Builder.build();
    }

    @Nullable
    private static ImmutableBuildScanS3Storage toS3(@Nullable BuildScanS3Storage value) {
      return value == null ? null : ImmutableBuildScanS3Storage.builder().mergeFrom(value).build();
    }

    @Nullable
    private static ImmutableBuildScanS3Storage.Builder toS3Builder(@Nullable BuildScanS3Storage value) {
      return value == null ? null : ImmutableBuildScanS3Storage.builder().mergeFrom(value);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }

  @Nullable
  private static ImmutableBuildScanS3Storage buildS3(@Nullable ImmutableBuildScanS3Storage.Builder s3Builder) {
    return s3Builder == null ? null : s3Builder.build();
  }

  @Nullable
  private static ImmutableBuildScanS3Storage toS3(@Nullable BuildScanS3Storage value) {
    return value == null ? null : ImmutableBuildScanS3Storage.builder().mergeFrom(value).build();
  }

  @Nullable
  private static ImmutableBuildScanS3Storage.Builder toS3Builder(@Nullable BuildScanS3Storage value) {
    return value == null ? null : ImmutableBuildScanS3Storage.builder().mergeFrom(value);
  }
}
