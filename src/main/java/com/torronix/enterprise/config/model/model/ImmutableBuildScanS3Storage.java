package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link BuildScanS3Storage}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableBuildScanS3Storage.builder()}.
 */
@Generated(from = "BuildScanS3Storage", generator = "Immutables")
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableBuildScanS3Storage implements BuildScanS3Storage {
  private final String bucket;
  private final String region;
  private final AwsCredentials credentials;
  private final String prefix;
  private final @Nullable String endpoint;

  private ImmutableBuildScanS3Storage(Builder builder) {
    this.bucket = builder.bucket;
    this.region = builder.region;
    this.credentials = buildCredentials(builder.credentialsBuilder);
    this.endpoint = builder.endpoint;
    this.prefix = builder.prefix != null
        ? builder.prefix
        : Objects.requireNonNull(BuildScanS3Storage.super.getPrefix(), "prefix");
  }

  private ImmutableBuildScanS3Storage(
      String bucket,
      String region,
      AwsCredentials credentials,
      String prefix,
      @Nullable String endpoint) {
    this.bucket = bucket;
    this.region = region;
    this.credentials = credentials;
    this.prefix = prefix;
    this.endpoint = endpoint;
  }

  /**
   * S3 bucket for storing a build scan.
   *
   * @see BuildScanS3Storage Build scan storage configuration
   * @return The value of the {@code bucket} attribute
   */
  @JsonProperty(value = "bucket", required = true)
  @Override
  public String getBucket() {
    return bucket;
  }

  /**
   * AWS region of the S3 bucket.
   *
   * @see BuildScanS3Storage Build scan storage configuration
   * @return The value of the {@code region} attribute
   */
  @JsonProperty(value = "region", required = true)
  @Override
  public String getRegion() {
    return region;
  }

  /**
   * Credentials used to write build scan to S3 bucket.
   *
   * @see BuildScanS3Storage Build scan storage configuration
   * @return The value of the {@code credentials} attribute
   */
  @JsonProperty(value = "credentials", required = true)
  @Override
  public AwsCredentials getCredentials() {
    return credentials;
  }

  /**
   * Prefix within the S3 bucket where build scans should be stored.
   *
   * @see BuildScanS3Storage Build scan storage configuration
   * @return The value of the {@code prefix} attribute
   */
  @JsonProperty("prefix")
  @Override
  public String getPrefix() {
    return prefix;
  }

  /**
   * Endpoint to use for S3 calls.
   *
   * @see BuildScanS3Storage Build scan storage configuration
   * @return The value of the {@code endpoint} attribute
   */
  @JsonProperty("endpoint")
  @Override
  public Optional<String> getEndpoint() {
    return Optional.ofNullable(endpoint);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BuildScanS3Storage#getBucket() bucket} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for bucket
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBuildScanS3Storage withBucket(String value) {
    String newValue = Objects.requireNonNull(value, "bucket");
    if (this.bucket.equals(newValue)) return this;
    return validate(new ImmutableBuildScanS3Storage(newValue, this.region, this.credentials, this.prefix, this.endpoint));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BuildScanS3Storage#getRegion() region} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for region
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBuildScanS3Storage withRegion(String value) {
    String newValue = Objects.requireNonNull(value, "region");
    if (this.region.equals(newValue)) return this;
    return validate(new ImmutableBuildScanS3Storage(this.bucket, newValue, this.credentials, this.prefix, this.endpoint));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BuildScanS3Storage#getCredentials() credentials} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for credentials
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBuildScanS3Storage withCredentials(AwsCredentials value) {
    if (this.credentials == value) return this;
    AwsCredentials newValue = Objects.requireNonNull(value, "credentials");
    return validate(new ImmutableBuildScanS3Storage(this.bucket, this.region, newValue, this.prefix, this.endpoint));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BuildScanS3Storage#getPrefix() prefix} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for prefix
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBuildScanS3Storage withPrefix(String value) {
    String newValue = Objects.requireNonNull(value, "prefix");
    if (this.prefix.equals(newValue)) return this;
    return validate(new ImmutableBuildScanS3Storage(this.bucket, this.region, this.credentials, newValue, this.endpoint));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BuildScanS3Storage#getEndpoint() endpoint} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A value for endpoint
   * @return A modified copy of {@code this} object
   */
  public final ImmutableBuildScanS3Storage withEndpoint(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "endpoint");
    if (Objects.equals(this.endpoint, newValue)) return this;
    return validate(new ImmutableBuildScanS3Storage(this.bucket, this.region, this.credentials, this.prefix, newValue));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link BuildScanS3Storage#getEndpoint() endpoint} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A value for endpoint
   * @return A modified copy of {@code this} object
   */
  public final ImmutableBuildScanS3Storage withEndpoint(Optional<String> value) {
    @Nullable String newValue = value.orElse(null);
    if (Objects.equals(this.endpoint, newValue)) return this;
    return validate(new ImmutableBuildScanS3Storage(this.bucket, this.region, this.credentials, this.prefix, newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableBuildScanS3Storage} that have equal attribute values.
   *
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableBuildScanS3Storage
        && equalTo((ImmutableBuildScanS3Storage) another);
  }

  private boolean equalTo(ImmutableBuildScanS3Storage another) {
    return bucket.equals(another.bucket)
        && region.equals(another.region)
        && credentials.equals(another.credentials)
        && prefix.equals(another.prefix)
        && Objects.equals(endpoint, another.endpoint);
  }

  /**
   * Computes a hash code from attributes: {@code bucket}, {@code region}, {@code credentials}, {@code prefix}, {@code endpoint}.
   *
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + bucket.hashCode();
    h += (h << 5) + region.hashCode();
    h += (h << 5) + credentials.hashCode();
    h += (h << 5) + prefix.hashCode();
    h += (h << 5) + Objects.hashCode(endpoint);
    return h;
  }

  /**
   * Prints the immutable value {@code BuildScanS3Storage} with attribute values.
   *
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("BuildScanS3Storage")
        .omitNullValues()
        .add("bucket", bucket)
        .add("region", region)
        .add("credentials", credentials)
        .add("prefix", prefix)
        .add("endpoint", endpoint)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "BuildScanS3Storage", generator = "Immutables")
  static final class S3StorageJson implements BuildScanS3Storage {
    @JsonIgnore @Nullable String bucket;
    @JsonIgnore @Nullable String region;
    @JsonIgnore @Nullable AwsCredentials credentials;
    @JsonIgnore @Nullable String prefix;
    @JsonIgnore @Nullable Optional<String> endpoint = Optional.empty();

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

    @JsonProperty("prefix")
    public void setPrefix(String prefix) {
      this.prefix = prefix;
    }

    @JsonProperty("endpoint")
    public void setEndpoint(Optional<String> endpoint) {
      this.endpoint = endpoint;
    }

    @Override
    public String getBucket() { throw new UnsupportedOperationException(); }
    @Override
    public String getRegion() { throw new UnsupportedOperationException(); }
    @Override
    public AwsCredentials getCredentials() { throw new UnsupportedOperationException(); }
    @Override
    public String getPrefix() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> getEndpoint() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method, for use by JSON framework only.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableBuildScanS3Storage fromJson(S3StorageJson json) {
    ImmutableBuildScanS3Storage.Builder builder = ImmutableBuildScanS3Storage.builder();
    if (json.bucket != null) {
      builder.setBucket(json.bucket);
    }
    if (json.region != null) {
      builder.setRegion(json.region);
    }
    if (json.credentials != null) {
      builder.setCredentials(json.credentials);
    }
    if (json.prefix != null) {
      builder.setPrefix(json.prefix);
    }
    if (json.endpoint != null) {
      builder.setEndpoint(json.endpoint);
    }
    return builder.build();
  }

  private static ImmutableBuildScanS3Storage validate(ImmutableBuildScanS3Storage instance) {
    instance.endpointHasScheme();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link BuildScanS3Storage} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   *
   * @param instance The instance to copy
   * @return A copied immutable BuildScanS3Storage instance
   */
  public static ImmutableBuildScanS3Storage copyOf(BuildScanS3Storage instance) {
    if (instance instanceof ImmutableBuildScanS3Storage) {
      return (ImmutableBuildScanS3Storage) instance;
    }
    return ImmutableBuildScanS3Storage.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableBuildScanS3Storage ImmutableBuildScanS3Storage}.
   * <pre>
   * ImmutableBuildScanS3Storage.builder()
   *    .setBucket(String) // required {@link BuildScanS3Storage#getBucket() bucket}
   *    .setRegion(String) // required {@link BuildScanS3Storage#getRegion() region}
   *    .setCredentials(com.torronix.enterprise.config.model.model.AwsCredentials) // required {@link BuildScanS3Storage#getCredentials() credentials}
   *    .setPrefix(String) // optional {@link BuildScanS3Storage#getPrefix() prefix}
   *    .setEndpoint(String) // optional {@link BuildScanS3Storage#getEndpoint() endpoint}
   *    .build();
   * </pre>
   *
   * @return A new ImmutableBuildScanS3Storage builder
   */
  public static ImmutableBuildScanS3Storage.Builder builder() {
    return new ImmutableBuildScanS3Storage.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableBuildScanS3Storage ImmutableBuildScanS3Storage}.
   * Initialize attributes and then invoke {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "BuildScanS3Storage", generator = "Immutables")
  public static final class Builder implements BuildScanS3Storage.Builder {
    private static final long INIT_BIT_BUCKET = 0x1L;
    private static final long INIT_BIT_REGION = 0x2L;
    private static final long INIT_BIT_CREDENTIALS = 0x4L;
    private long initBits = 0x7L;

    private @Nullable String bucket;
    private @Nullable String region;
    private @Nullable AwsCredentials.AwsCredentialsSelector credentialsBuilder;
    private @Nullable String prefix;
    private @Nullable String endpoint;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code BuildScanS3Storage} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder from(BuildScanS3Storage instance) {
      Objects.requireNonNull(instance, "instance");
      setBucket(instance.getBucket());
      setRegion(instance.getRegion());
      setCredentials(instance.getCredentials());
      setPrefix(instance.getPrefix());
      Optional<String> endpointOptional = instance.getEndpoint();
      if (endpointOptional.isPresent()) {
        setEndpoint(endpointOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link BuildScanS3Storage#getBucket() bucket} attribute.
     * @param bucket The value for bucket 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "bucket", required = true)
    @CanIgnoreReturnValue
    public final Builder setBucket(String bucket) {
      this.bucket = Objects.requireNonNull(bucket, "bucket");
      initBits &= ~INIT_BIT_BUCKET;
      return this;
    }

    /**
     * Initializes the value for the {@link BuildScanS3Storage#getRegion() region} attribute.
     * @param region The value for region 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "region", required = true)
    @CanIgnoreReturnValue
    public final Builder setRegion(String region) {
      this.region = Objects.requireNonNull(region, "region");
      initBits &= ~INIT_BIT_REGION;
      return this;
    }

    /**
     * Initializes the value for the {@link BuildScanS3Storage#getCredentials() credentials} attribute.
     * @param credentials The value for credentials 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty(value = "credentials", required = true)
    public final Builder setCredentials(AwsCredentials credentials) {
      this.credentialsBuilder = new AwsCredentials.AwsCredentialsSelector(Objects.requireNonNull(credentials, "credentials"));
      initBits &= ~INIT_BIT_CREDENTIALS;
      return this;
    }

    /**
     * Configures the value for the {@link BuildScanS3Storage#getCredentials() credentials} attribute by using a preconfigured builder.
     * @param configureAction The configurator for the builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "credentials", required = true)
    public final Builder configureCredentials(Consumer<AwsCredentials.AwsCredentialsSelector> configureAction) {
      if (this.credentialsBuilder == null) {
        this.credentialsBuilder = new AwsCredentials.AwsCredentialsSelector();
      }
      initBits &= ~INIT_BIT_CREDENTIALS;
      configureAction.accept(this.credentialsBuilder);
      return this;
    }

    /**
     * Gets existing or creates a new builder for the {@link BuildScanS3Storage#getCredentials() credentials} attribute.
     * Sets the attribute value to the built instance of the builder.
     * @return A new or existing builder for the attribute's value
     */
    @JsonProperty(value = "credentials", required = true)
    public final AwsCredentials.AwsCredentialsSelector getCredentialsBuilder() {
      if (credentialsBuilder == null) {
        this.credentialsBuilder = new AwsCredentials.AwsCredentialsSelector();
      }
      initBits &= ~INIT_BIT_CREDENTIALS;
      return credentialsBuilder;
    }

    /**
     * Sets the attribute value to the instance of the builder.
     * @param credentialsBuilder A builder of {@code AwsCredentials} for value
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "credentials", required = true)
    @CanIgnoreReturnValue
    public final Builder setCredentials(AwsCredentials.AwsCredentialsSelector credentialsBuilder) {
      this.credentialsBuilder = credentialsBuilder;
      initBits &= ~INIT_BIT_CREDENTIALS;
      return this;
    }

    /**
     * Initializes the value for the {@link BuildScanS3Storage#getPrefix() prefix} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link BuildScanS3Storage#getPrefix() prefix}.</em>
     * @param prefix The value for prefix 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("prefix")
    @CanIgnoreReturnValue
    public final Builder setPrefix(String prefix) {
      this.prefix = Objects.requireNonNull(prefix, "prefix");
      return this;
    }

    /**
     * Initializes the value for the {@link BuildScanS3Storage#getEndpoint() endpoint} attribute.
     * @param endpoint The value for endpoint 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setEndpoint(String endpoint) {
      this.endpoint = Objects.requireNonNull(endpoint, "endpoint");
      return this;
    }

    /**
     * Initializes the optional value {@link BuildScanS3Storage#getEndpoint() endpoint} to endpoint.
     * @param endpoint The value for endpoint
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("endpoint")
    @CanIgnoreReturnValue
    public final Builder setEndpoint(Optional<String> endpoint) {
      this.endpoint = endpoint.orElse(null);
      return this;
    }

    /**
     * Clears the value of all attributes of this builder.
     * <p><em>Initialization state of all attributes will be reset so the same builder can be reused.</em>
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public Builder clear() {
      initBits = 0x7L;
      bucket = null;
      region = null;
      credentialsBuilder = null;
      prefix = null;
      endpoint = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableBuildScanS3Storage ImmutableBuildScanS3Storage}.
     * @return An immutable instance of BuildScanS3Storage
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableBuildScanS3Storage build() {
      checkRequiredAttributes();
      return ImmutableBuildScanS3Storage.validate(new ImmutableBuildScanS3Storage(this));
    }

    @Nullable
    private static AwsCredentials buildCredentials(@Nullable AwsCredentials.AwsCredentialsSelector builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static AwsCredentials copyCredentials(@Nullable AwsCredentials value) {
      return value == null ? null : new AwsCredentials.AwsCredentialsSelector(value).build();
    }

    @Nullable
    private static AwsCredentials.AwsCredentialsSelector toCredentialsBuilder(@Nullable AwsCredentials value) {
      return value == null ? null : new AwsCredentials.AwsCredentialsSelector(value);
    }

    private List<String> missingAttributes() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_BUCKET) != 0) attributes.add("bucket");
      if ((initBits & INIT_BIT_REGION) != 0) attributes.add("region");
      if ((initBits & INIT_BIT_CREDENTIALS) != 0) attributes.add("credentials");
      return attributes;
    }

    private String missingAttributesMessage() {
      return "Cannot build BuildScanS3Storage, some of required attributes are not set " + missingAttributes();
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(missingAttributesMessage());
      }
    }

    /** Delegates to {@link #build()}. */
    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }

  @Nullable
  private static AwsCredentials buildCredentials(@Nullable AwsCredentials.AwsCredentialsSelector builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static AwsCredentials copyCredentials(@Nullable AwsCredentials value) {
    return value == null ? null : new AwsCredentials.AwsCredentialsSelector(value).build();
  }

  @Nullable
  private static AwsCredentials.AwsCredentialsSelector toCredentialsBuilder(@Nullable AwsCredentials value) {
    return value == null ? null : new AwsCredentials.AwsCredentialsSelector(value);
  }
}
