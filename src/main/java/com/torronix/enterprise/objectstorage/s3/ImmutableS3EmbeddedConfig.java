package com.torronix.enterprise.objectstorage.s3;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.java.storage.StorageSize;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@Generated(from = "S3EmbeddedConfig", generator = "Immutables")
@SuppressWarnings({"all"})
@CheckReturnValue
@Immutable
@SuppressFBWarnings
public final class ImmutableS3EmbeddedConfig implements S3EmbeddedConfig {
  private final String endpoint;
  private final String bucket;
  private final String accessKey;
  private final String secretKey;
  private final StorageSize storageCapacity;
  private final int overheadPercentageOfUsedStorage;

  private ImmutableS3EmbeddedConfig(ImmutableS3EmbeddedConfig.Builder builder) {
    this.endpoint = builder.endpoint;
    this.bucket = builder.bucket;
    this.accessKey = builder.accessKey;
    this.secretKey = builder.secretKey;
    this.storageCapacity = builder.storageCapacity;
    this.overheadPercentageOfUsedStorage = builder.isOverheadPercentageOfUsedStorageSet()
        ? builder.overheadPercentageOfUsedStorage
        : S3EmbeddedConfig.super.getOverheadPercentageOfUsedStorage();
  }

  private ImmutableS3EmbeddedConfig(
      String endpoint,
      String bucket,
      String accessKey,
      String secretKey,
      StorageSize storageCapacity,
      int overheadPercentageOfUsedStorage) {
    this.endpoint = endpoint;
    this.bucket = bucket;
    this.accessKey = accessKey;
    this.secretKey = secretKey;
    this.storageCapacity = storageCapacity;
    this.overheadPercentageOfUsedStorage = overheadPercentageOfUsedStorage;
  }

  /**
   * @return The value of the {@code endpoint} attribute
   */
  @JsonProperty(value = "endpoint", required = true)
  @Override
  public String getEndpoint() {
    return endpoint;
  }

  /**
   * @return The value of the {@code bucket} attribute
   */
  @JsonProperty(value = "bucket", required = true)
  @Override
  public String getBucket() {
    return bucket;
  }

  /**
   * @return The value of the {@code accessKey} attribute
   */
  @JsonProperty(value = "accessKey", required = true)
  @Override
  public String getAccessKeyId() {
    return accessKey;
  }

  /**
   * @return The value of the {@code secretKey} attribute
   */
  @JsonProperty(value = "secretKey", required = true)
  @Override
  public String getSecretAccessKey() {
    return secretKey;
  }

  /**
   * @return The value of the {@code storageCapacity} attribute
   */
  @JsonProperty(value = "storageCapacity", required = true)
  @Override
  public StorageSize getStorageLimit() {
    return storageCapacity;
  }

  /**
   * @return The value of the {@code overheadPercentageOfUsedStorage} attribute
   */
  @JsonProperty("overheadPercentageOfUsedStorage")
  @Override
  public int getOverheadPercentageOfUsedStorage() {
    return overheadPercentageOfUsedStorage;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3EmbeddedConfig#getEndpoint() endpoint} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for endpoint
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3EmbeddedConfig withEndpoint(String value) {
    String newValue = Objects.requireNonNull(value, "endpoint");
    if (this.endpoint.equals(newValue)) return this;
    return ImmutableS3EmbeddedConfig.validate(new ImmutableS3EmbeddedConfig(
        newValue,
        this.bucket,
        this.accessKey,
        this.secretKey,
        this.storageCapacity,
        this.overheadPercentageOfUsedStorage));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3EmbeddedConfig#getBucket() bucket} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for bucket
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3EmbeddedConfig withBucket(String value) {
    String newValue = Objects.requireNonNull(value, "bucket");
    if (this.bucket.equals(newValue)) return this;
    return ImmutableS3EmbeddedConfig.validate(new ImmutableS3EmbeddedConfig(
        this.endpoint,
        newValue,
        this.accessKey,
        this.secretKey,
        this.storageCapacity,
        this.overheadPercentageOfUsedStorage));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3EmbeddedConfig#getAccessKeyId() accessKey} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for accessKey
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3EmbeddedConfig withAccessKey(String value) {
    String newValue = Objects.requireNonNull(value, "accessKey");
    if (this.accessKey.equals(newValue)) return this;
    return ImmutableS3EmbeddedConfig.validate(new ImmutableS3EmbeddedConfig(
        this.endpoint,
        this.bucket,
        newValue,
        this.secretKey,
        this.storageCapacity,
        this.overheadPercentageOfUsedStorage));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3EmbeddedConfig#getSecretAccessKey() secretKey} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for secretKey
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3EmbeddedConfig withSecretKey(String value) {
    String newValue = Objects.requireNonNull(value, "secretKey");
    if (this.secretKey.equals(newValue)) return this;
    return ImmutableS3EmbeddedConfig.validate(new ImmutableS3EmbeddedConfig(
        this.endpoint,
        this.bucket,
        this.accessKey,
        newValue,
        this.storageCapacity,
        this.overheadPercentageOfUsedStorage));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3EmbeddedConfig#getStorageLimit() storageCapacity} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for storageCapacity
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3EmbeddedConfig withStorageCapacity(StorageSize value) {
    if (this.storageCapacity == value) return this;
    StorageSize newValue = Objects.requireNonNull(value, "storageCapacity");
    return ImmutableS3EmbeddedConfig.validate(new ImmutableS3EmbeddedConfig(
        this.endpoint,
        this.bucket,
        this.accessKey,
        this.secretKey,
        newValue,
        this.overheadPercentageOfUsedStorage));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3EmbeddedConfig#getOverheadPercentageOfUsedStorage() overheadPercentageOfUsedStorage} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for overheadPercentageOfUsedStorage
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3EmbeddedConfig withOverheadPercentageOfUsedStorage(int value) {
    if (this.overheadPercentageOfUsedStorage == value) return this;
    return ImmutableS3EmbeddedConfig.validate(new ImmutableS3EmbeddedConfig(
        this.endpoint,
        this.bucket,
        this.accessKey,
        this.secretKey,
        this.storageCapacity,
        value));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableS3EmbeddedConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableS3EmbeddedConfig
        && equalTo((ImmutableS3EmbeddedConfig) another);
  }

  private boolean equalTo(ImmutableS3EmbeddedConfig another) {
    return endpoint.equals(another.endpoint)
        && bucket.equals(another.bucket)
        && accessKey.equals(another.accessKey)
        && secretKey.equals(another.secretKey)
        && storageCapacity.equals(another.storageCapacity)
        && overheadPercentageOfUsedStorage == another.overheadPercentageOfUsedStorage;
  }

  /**
   * Computes a hash code from attributes: {@code endpoint}, {@code bucket}, {@code accessKey}, {@code secretKey}, {@code storageCapacity}, {@code overheadPercentageOfUsedStorage}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + endpoint.hashCode();
    h += (h << 5) + bucket.hashCode();
    h += (h << 5) + accessKey.hashCode();
    h += (h << 5) + secretKey.hashCode();
    h += (h << 5) + storageCapacity.hashCode();
    h += (h << 5) + overheadPercentageOfUsedStorage;
    return h;
  }

  /**
   * Prints the immutable value {@code S3EmbeddedConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("S3EmbeddedConfig")
        .omitNullValues()
        .add("endpoint", endpoint)
        .add("bucket", bucket)
        .add("accessKey", accessKey)
        .add("secretKey", "****")
        .add("storageCapacity", storageCapacity)
        .add("overheadPercentageOfUsedStorage", overheadPercentageOfUsedStorage)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "S3EmbeddedConfig", generator = "Immutables")
  static final class MutableS3EmbeddedConfig implements S3EmbeddedConfig {
    @JsonIgnore @Nullable String endpoint;
    @JsonIgnore @Nullable String bucket;
    @JsonIgnore @Nullable String accessKey;
    @JsonIgnore @Nullable String secretKey;
    @JsonIgnore @Nullable StorageSize storageCapacity;
    @JsonIgnore int overheadPercentageOfUsedStorage;
    @JsonIgnore boolean overheadSet;

    @JsonProperty(value = "endpoint", required = true)
    public void setEndpoint(String endpoint) {
      this.endpoint = endpoint;
    }

    @JsonProperty(value = "bucket", required = true)
    public void setBucket(String bucket) {
      this.bucket = bucket;
    }

    @JsonProperty(value = "accessKey", required = true)
    public void setAccessKey(String accessKey) {
      this.accessKey = accessKey;
    }

    @JsonProperty(value = "secretKey", required = true)
    public void setSecretKey(String secretKey) {
      this.secretKey = secretKey;
    }

    @JsonProperty(value = "storageCapacity", required = true)
    public void setStorageCapacity(StorageSize storageCapacity) {
      this.storageCapacity = storageCapacity;
    }

    @JsonProperty("overheadPercentageOfUsedStorage")
    public void setOverheadPercentageOfUsedStorage(int overheadPercentageOfUsedStorage) {
      this.overheadPercentageOfUsedStorage = overheadPercentageOfUsedStorage;
      this.overheadSet = true;
    }

    @Override
    public String getEndpoint() { throw new UnsupportedOperationException(); }

    @Override
    public String getBucket() { throw new UnsupportedOperationException(); }

    @Override
    public String getAccessKeyId() { throw new UnsupportedOperationException(); }

    @Override
    public String getSecretAccessKey() { throw new UnsupportedOperationException(); }

    @Override
    public StorageSize getStorageLimit() { throw new UnsupportedOperationException(); }

    @Override
    public int getOverheadPercentageOfUsedStorage() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableS3EmbeddedConfig fromJson(ImmutableS3EmbeddedConfig.MutableS3EmbeddedConfig json) {
    ImmutableS3EmbeddedConfig.Builder builder = ImmutableS3EmbeddedConfig.builder();
    if (json.endpoint != null) {
      builder.setEndpoint(json.endpoint);
    }
    if (json.bucket != null) {
      builder.setBucket(json.bucket);
    }
    if (json.accessKey != null) {
      builder.setAccessKey(json.accessKey);
    }
    if (json.secretKey != null) {
      builder.setSecretKey(json.secretKey);
    }
    if (json.storageCapacity != null) {
      builder.setStorageCapacity(json.storageCapacity);
    }
    if (json.overheadSet) {
      builder.setOverheadPercentageOfUsedStorage(json.overheadPercentageOfUsedStorage);
    }
    return builder.build();
  }

  private static ImmutableS3EmbeddedConfig validate(ImmutableS3EmbeddedConfig instance) {
    instance.validate();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link S3EmbeddedConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable S3EmbeddedConfig instance
   */
  public static ImmutableS3EmbeddedConfig copyOf(S3EmbeddedConfig instance) {
    if (instance instanceof ImmutableS3EmbeddedConfig) {
      return (ImmutableS3EmbeddedConfig) instance;
    }
    return ImmutableS3EmbeddedConfig.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableS3EmbeddedConfig ImmutableS3EmbeddedConfig}.
   * <pre>
   * ImmutableS3EmbeddedConfig.builder()
   *    .setEndpoint(String) // required {@link S3EmbeddedConfig#getEndpoint() endpoint}
   *    .setBucket(String) // required {@link S3EmbeddedConfig#getBucket() bucket}
   *    .setAccessKey(String) // required {@link S3EmbeddedConfig#getAccessKeyId() accessKey}
   *    .setSecretKey(String) // required {@link S3EmbeddedConfig#getSecretAccessKey() secretKey}
   *    .setStorageCapacity(com.torronix.enterprise.java.storage.StorageSize) // required {@link S3EmbeddedConfig#getStorageLimit() storageCapacity}
   *    .setOverheadPercentageOfUsedStorage(int) // optional {@link S3EmbeddedConfig#getOverheadPercentageOfUsedStorage() overheadPercentageOfUsedStorage}
   *    .build();
   * </pre>
   * @return A new ImmutableS3EmbeddedConfig builder
   */
  public static ImmutableS3EmbeddedConfig.Builder builder() {
    return new ImmutableS3EmbeddedConfig.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableS3EmbeddedConfig ImmutableS3EmbeddedConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "S3EmbeddedConfig", generator = "Immutables")
  public static final class Builder implements S3EmbeddedConfig.Builder {
    private static final long INIT_BIT_ENDPOINT = 0x1L;
    private static final long INIT_BIT_BUCKET = 0x2L;
    private static final long INIT_BIT_ACCESS_KEY = 0x4L;
    private static final long INIT_BIT_SECRET_KEY = 0x8L;
    private static final long INIT_BIT_STORAGE_CAPACITY = 0x10L;
    private static final long OPT_BIT_OVERHEAD_PERCENTAGE = 0x1L;
    private long initBits = 0x1fL;
    private long optBits;

    private @Nullable String endpoint;
    private @Nullable String bucket;
    private @Nullable String accessKey;
    private @Nullable String secretKey;
    private @Nullable StorageSize storageCapacity;
    private int overheadPercentageOfUsedStorage;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code S3EmbeddedConfig} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final ImmutableS3EmbeddedConfig.Builder from(S3EmbeddedConfig instance) {
      Objects.requireNonNull(instance, "instance");
      this.setEndpoint(instance.getEndpoint());
      this.setBucket(instance.getBucket());
      this.setAccessKey(instance.getAccessKeyId());
      this.setSecretKey(instance.getSecretAccessKey());
      this.setStorageCapacity(instance.getStorageLimit());
      setOverheadPercentageOfUsedStorage(instance.getOverheadPercentageOfUsedStorage());
      return this;
    }

    /**
     * Initializes the value for the {@link S3EmbeddedConfig#getEndpoint() endpoint} attribute.
     * @param endpoint The value for endpoint 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "endpoint", required = true)
    @CanIgnoreReturnValue
    public final ImmutableS3EmbeddedConfig.Builder setEndpoint(String endpoint) {
      this.endpoint = Objects.requireNonNull(endpoint, "endpoint");
      initBits &= ~INIT_BIT_ENDPOINT;
      return this;
    }

    /**
     * Initializes the value for the {@link S3EmbeddedConfig#getBucket() bucket} attribute.
     * @param bucket The value for bucket 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "bucket", required = true)
    @CanIgnoreReturnValue
    public final ImmutableS3EmbeddedConfig.Builder setBucket(String bucket) {
      this.bucket = Objects.requireNonNull(bucket, "bucket");
      initBits &= ~INIT_BIT_BUCKET;
      return this;
    }

    /**
     * Initializes the value for the {@link S3EmbeddedConfig#getAccessKeyId() accessKey} attribute.
     * @param accessKey The value for accessKey 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "accessKey", required = true)
    @CanIgnoreReturnValue
    public final ImmutableS3EmbeddedConfig.Builder setAccessKey(String accessKey) {
      this.accessKey = Objects.requireNonNull(accessKey, "accessKey");
      initBits &= ~INIT_BIT_ACCESS_KEY;
      return this;
    }

    /**
     * Initializes the value for the {@link S3EmbeddedConfig#getSecretAccessKey() secretKey} attribute.
     * @param secretKey The value for secretKey 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "secretKey", required = true)
    @CanIgnoreReturnValue
    public final ImmutableS3EmbeddedConfig.Builder setSecretKey(String secretKey) {
      this.secretKey = Objects.requireNonNull(secretKey, "secretKey");
      initBits &= ~INIT_BIT_SECRET_KEY;
      return this;
    }

    /**
     * Initializes the value for the {@link S3EmbeddedConfig#getStorageLimit() storageCapacity} attribute.
     * @param storageCapacity The value for storageCapacity 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "storageCapacity", required = true)
    @CanIgnoreReturnValue
    public final ImmutableS3EmbeddedConfig.Builder setStorageCapacity(StorageSize storageCapacity) {
      this.storageCapacity = Objects.requireNonNull(storageCapacity, "storageCapacity");
      initBits &= ~INIT_BIT_STORAGE_CAPACITY;
      return this;
    }

    /**
     * Initializes the value for the {@link S3EmbeddedConfig#getOverheadPercentageOfUsedStorage() overheadPercentageOfUsedStorage} attribute.
     * @param overheadPercentageOfUsedStorage The value for overheadPercentageOfUsedStorage 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("overheadPercentageOfUsedStorage")
    @CanIgnoreReturnValue
    public final ImmutableS3EmbeddedConfig.Builder setOverheadPercentageOfUsedStorage(int overheadPercentageOfUsedStorage) {
      this.overheadPercentageOfUsedStorage = overheadPercentageOfUsedStorage;
      optBits |= OPT_BIT_OVERHEAD_PERCENTAGE;
      return this;
    }

    /**
     * Clears the value of the builder.
     * This returns a builder to the default uninitialized state.
     * @return This builder
     */
    @CanIgnoreReturnValue
    public ImmutableS3EmbeddedConfig.Builder clear() {
      initBits = 0x1fL;
      optBits = 0;
      endpoint = null;
      bucket = null;
      accessKey = null;
      secretKey = null;
      storageCapacity = null;
      overheadPercentageOfUsedStorage = 0;
      return this;
    }

    public ImmutableS3EmbeddedConfig build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return ImmutableS3EmbeddedConfig.validate(new ImmutableS3EmbeddedConfig(this));
    }

    private boolean isOverheadPercentageOfUsedStorageSet() {
      return (optBits & OPT_BIT_OVERHEAD_PERCENTAGE) != 0;
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ENDPOINT) != 0) attributes.add("endpoint");
      if ((initBits & INIT_BIT_BUCKET) != 0) attributes.add("bucket");
      if ((initBits & INIT_BIT_ACCESS_KEY) != 0) attributes.add("accessKey");
      if ((initBits & INIT_BIT_SECRET_KEY) != 0) attributes.add("secretKey");
      if ((initBits & INIT_BIT_STORAGE_CAPACITY) != 0) attributes.add("storageCapacity");
      return "Cannot build S3EmbeddedConfig, some of required attributes are not set " + attributes;
    }
  }
}
