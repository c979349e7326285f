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
import java.util.function.Consumer;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "LegacyObjectStorageProviderS3", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class LegacyS3StorageProvider implements LegacyObjectStorageProviderS3 {
  private final String bucket;
  private final String region;
  private final AwsCredentials credentials;

  private LegacyS3StorageProvider(
      String bucket,
      String region,
      AwsCredentials credentials) {
    this.bucket = bucket;
    this.region = region;
    this.credentials = credentials;
  }

  /**
   * Name of the S3 bucket.
   */
  @JsonProperty(value = "bucket", required = true)
  @Override
  public String getBucket() {
    return bucket;
  }

  /**
   * Region to connect to.
   */
  @JsonProperty(value = "region", required = true)
  @Override
  public String getRegion() {
    return region;
  }

  /**
   * AWS credentials to access the S3 bucket.
   */
  @JsonProperty(value = "credentials", required = true)
  @Override
  public AwsCredentials getCredentials() {
    return credentials;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LegacyObjectStorageProviderS3#getBucket() bucket} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for bucket
   * @return A modified copy of the {@code this} object
   */
  public final LegacyS3StorageProvider withBucket(String value) {
    String newValue = Objects.requireNonNull(value, "bucket");
    if (this.bucket.equals(newValue)) return this;
    return new LegacyS3StorageProvider(newValue, this.region, this.credentials);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LegacyObjectStorageProviderS3#getRegion() region} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for region
   * @return A modified copy of the {@code this} object
   */
  public final LegacyS3StorageProvider withRegion(String value) {
    String newValue = Objects.requireNonNull(value, "region");
    if (this.region.equals(newValue)) return this;
    return new LegacyS3StorageProvider(this.bucket, newValue, this.credentials);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LegacyObjectStorageProviderS3#getCredentials() credentials} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for credentials
   * @return A modified copy of the {@code this} object
   */
  public final LegacyS3StorageProvider withCredentials(AwsCredentials value) {
    if (this.credentials == value) return this;
    AwsCredentials newValue = Objects.requireNonNull(value, "credentials");
    return new LegacyS3StorageProvider(this.bucket, this.region, newValue);
  }

  /**
   * This instance is equal to all instances of {@code LegacyS3StorageProvider} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof LegacyS3StorageProvider
        && equalTo((LegacyS3StorageProvider) another);
  }

  private boolean equalTo(LegacyS3StorageProvider another) {
    return bucket.equals(another.bucket)
        && region.equals(another.region)
        && credentials.equals(another.credentials);
  }

  /**
   * Computes a hash code from attributes: {@code bucket}, {@code region}, {@code credentials}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + bucket.hashCode();
    h += (h << 5) + region.hashCode();
    h += (h << 5) + credentials.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code LegacyObjectStorageProviderS3} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LegacyObjectStorageProviderS3")
        .omitNullValues()
        .add("bucket", bucket)
        .add("region", region)
        .add("credentials", credentials)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @Generated(from = "LegacyObjectStorageProviderS3", generator = "Immutables")
  static final class Json implements LegacyObjectStorageProviderS3 {
    @JsonIgnore @Nullable String bucket;
    @JsonIgnore @Nullable String region;
    @JsonIgnore @Nullable AwsCredentials credentials;
    @JsonProperty(value = "bucket", required = true)
    public void setBucket(String bucket) {
      this.bucket = bucket;
    }
    @JsonProperty(value = "region", required = true)
    public void setRegion(String region) {
      this.region = region;
    }
    @JsonProperty(value = "credentials", required = true)
    public void setCredentials(AwsCredentials credentials) {
      this.credentials = credentials;
    }
    @Override
    public String getBucket() { throw new UnsupportedOperationException(); }
    @Override
    public String getRegion() { throw new UnsupportedOperationException(); }
    @Override
    public AwsCredentials getCredentials() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static LegacyS3StorageProvider fromJson(Json json) {
    LegacyS3StorageProvider.Builder builder = LegacyS3StorageProvider.builder();
    if (json.bucket != null) {
      builder.bucket(json.bucket);
    }
    if (json.region != null) {
      builder.region(json.region);
    }
    if (json.credentials != null) {
      builder.credentials(json.credentials);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link LegacyObjectStorageProviderS3} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LegacyObjectStorageProviderS3 instance
   */
  public static LegacyS3StorageProvider copyOf(LegacyObjectStorageProviderS3 instance) {
    if (instance instanceof LegacyS3StorageProvider) {
      return (LegacyS3StorageProvider) instance;
    }
    return LegacyS3StorageProvider.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link LegacyS3StorageProvider LegacyS3StorageProvider}.
   * <pre>
   * LegacyS3StorageProvider.builder()
   *    .bucket(String) // required {@link LegacyObjectStorageProviderS3#getBucket() bucket}
   *    .region(String) // required {@link LegacyObjectStorageProviderS3#getRegion() region}
   *    .credentials(com.torronix.enterprise.config.model.model.AwsCredentials) // required {@link LegacyObjectStorageProviderS3#getCredentials() credentials}
   *    .build();
   * </pre>
   * @return A new LegacyS3StorageProvider builder
   */
  public static LegacyS3StorageProvider.Builder builder() {
    return new LegacyS3StorageProvider.Builder();
  }

  /**
   * Builds instances of type {@link LegacyS3StorageProvider LegacyS3StorageProvider}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "LegacyObjectStorageProviderS3", generator = "Immutables")
  public static final class Builder implements LegacyObjectStorageProviderS3.Builder {
    private static final long INIT_BIT_BUCKET = 0x1L;
    private static final long INIT_BIT_REGION = 0x2L;
    private static final long INIT_BIT_CREDENTIALS = 0x4L;
    private long initBits = 0x7L;

    private @Nullable String bucket;
    private @Nullable String region;
    private @Nullable AwsCredentials.AwsCredentialsSelector credentials;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LegacyObjectStorageProviderS3} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder from(LegacyObjectStorageProviderS3 instance) {
      Objects.requireNonNull(instance, "instance");
      bucket(instance.getBucket());
      region(instance.getRegion());
      credentials(instance.getCredentials());
      return this;
    }

    /**
     * Initializes the value for the {@link LegacyObjectStorageProviderS3#getBucket() bucket} attribute.
     * @param bucket The value for bucket 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "bucket", required = true)
    @CanIgnoreReturnValue 
    public final Builder bucket(String bucket) {
      this.bucket = Objects.requireNonNull(bucket, "bucket");
      initBits &= ~INIT_BIT_BUCKET;
      return this;
    }
    
    /**
     * Initializes the value for the {@link LegacyObjectStorageProviderS3#getRegion() region} attribute.
     * @param region The value for region 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "region", required = true)
    @CanIgnoreReturnValue 
    public final Builder region(String region) {
      this.region = Objects.requireNonNull(region, "region");
      initBits &= ~INIT_BIT_REGION;
      return this;
    }
    
    /**
     * Initializes the value for the {@link LegacyObjectStorageProviderS3#getCredentials() credentials} attribute.
     * @param credentials The value for credentials 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "credentials", required = true)
    @CanIgnoreReturnValue 
    public final Builder credentials(AwsCredentials credentials) {
      this.credentials = new AwsCredentials.AwsCredentialsSelector(
          Objects.requireNonNull(credentials, "credentials"));
      initBits &= ~INIT_BIT_CREDENTIALS;
      return this;
    }

    @JsonProperty(value = "credentials", required = true)
    public final Builder credentials(Consumer<AwsCredentials.AwsCredentialsSelector> configurator) {
      if (this.credentials == null) {
        this.credentials = new AwsCredentials.AwsCredentialsSelector();
      }
      initBits &= ~INIT_BIT_CREDENTIALS;
      configurator.accept(this.credentials);
      return this;
    }

    @JsonProperty(value = "credentials", required = true)
    public final AwsCredentials.AwsCredentialsSelector credentials() {
      if (this.credentials == null) {
        this.credentials = new AwsCredentials.AwsCredentialsSelector();
      }
      initBits &= ~INIT_BIT_CREDENTIALS;
      return this.credentials;
    }

    /**
     * Initializes the value for the {@link LegacyObjectStorageProviderS3#getCredentials() credentials} attribute.
     * @param credentials The value for credentials 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "credentials", required = true)
    @CanIgnoreReturnValue 
    public final Builder credentials(AwsCredentials.AwsCredentialsSelector credentials) {
      this.credentials = credentials;
      initBits &= ~INIT_BIT_CREDENTIALS;
      return this;
    }

    /**
     * Clears the value of this builder re-setting its state to that of a newly created builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public Builder clear() {
      initBits = 0x7L;
      bucket = null;
      region = null;
      credentials = null;
      return this;
    }

    /**
     * Builds a new {@link LegacyS3StorageProvider LegacyS3StorageProvider}.
     * @return An immutable instance of LegacyObjectStorageProviderS3
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public LegacyS3StorageProvider build() {
      if (initBits != 0) {
        throw new IllegalStateException(missingAttributesMessage());
      }
      return new LegacyS3StorageProvider(
          bucket,
          region,
          buildCredentials(credentials));
    }

    private String missingAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_BUCKET) != 0) attributes.add("bucket");
      if ((initBits & INIT_BIT_REGION) != 0) attributes.add("region");
      if ((initBits & INIT_BIT_CREDENTIALS) != 0) attributes.add("credentials");
      return "Cannot build LegacyObjectStorageProviderS3, some of required attributes are not set " + attributes;
    }

    @Nullable private static AwsCredentials buildCredentials(@Nullable AwsCredentials.AwsCredentialsSelector builder) { return builder == null ? null : builder.source(); }
    @Nullable private static AwsCredentials copyCredentials(@Nullable AwsCredentials instance) { return instance == null ? null : new AwsCredentials.AwsCredentialsSelector(instance).source(); }
    @Nullable private static AwsCredentials.AwsCredentialsSelector selectorOf(@Nullable AwsCredentials instance) { return instance == null ? null : new AwsCredentials.AwsCredentialsSelector(instance); }

    @Override public ImmutableValue buildValue() { return build(); }
  }

  @Nullable private static AwsCredentials buildCredentials(@Nullable AwsCredentials.AwsCredentialsSelector builder) { return builder == null ? null : builder.source(); }
  @Nullable private static AwsCredentials copyCredentials(@Nullable AwsCredentials instance) { return instance == null ? null : new AwsCredentials.AwsCredentialsSelector(instance).source(); }
  @Nullable private static AwsCredentials.AwsCredentialsSelector selectorOf(@Nullable AwsCredentials instance) { return instance == null ? null : new AwsCredentials.AwsCredentialsSelector(instance); }
}
