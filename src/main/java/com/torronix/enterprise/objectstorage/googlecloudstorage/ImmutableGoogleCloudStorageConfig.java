package com.torronix.enterprise.objectstorage.googlecloudstorage;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.objectstorage.ImmutablePresignedUrlConfig;
import com.torronix.enterprise.objectstorage.PresignedUrlConfig;
import com.torronix.ratpack.bytes.ByteBufStreamBufferingConfig;
import com.torronix.ratpack.bytes.ImmutableByteBufStreamBufferingConfig;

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
 * Google Cloud Storage based configuration implementation.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableGoogleCloudStorageConfig.builder()}.
 */
@Generated(from = "GoogleCloudStorageConfig", generator = "Immutables")
@Immutable
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@CheckReturnValue
public final class ImmutableGoogleCloudStorageConfig implements GoogleCloudStorageConfig {
  private final @Nullable String projectId;
  private final @Nullable String endpoint;
  private final String bucket;
  private final CredentialsValue credentials;
  private final boolean readOnly;
  private final ImmutableByteBufStreamBufferingConfig streamBufferingConfig;
  private final ImmutablePresignedUrlConfig presignedUrl;

  private ImmutableGoogleCloudStorageConfig(Builder builder) {
    this.projectId = builder.projectId;
    this.endpoint = builder.endpoint;
    this.bucket = builder.bucket;
    this.credentials = buildCredentials(builder.credentialsBuilder);
    if (builder.isReadOnlySet()) {
      initializers.setReadOnly(builder.readOnly);
    }
    if (builder.streamBufferingBuilder != null) {
      initializers.setStreamBufferingConfig(buildStreamBufferingConfig(builder.streamBufferingBuilder));
    }
    if (builder.presignedUrlBuilder != null) {
      initializers.setPresignedUrl(buildPresignedUrl(builder.presignedUrlBuilder));
    }
    this.readOnly = initializers.resolveReadOnly();
    this.streamBufferingConfig = initializers.resolveStreamBufferingConfig();
    this.presignedUrl = initializers.resolvePresignedUrl();
    this.initializers = null;
  }

  private ImmutableGoogleCloudStorageConfig(
      @Nullable String projectId,
      @Nullable String endpoint,
      String bucket,
      CredentialsValue credentials,
      boolean readOnly,
      ImmutableByteBufStreamBufferingConfig streamBufferingConfig,
      ImmutablePresignedUrlConfig presignedUrl) {
    this.projectId = projectId;
    this.endpoint = endpoint;
    this.bucket = bucket;
    this.credentials = credentials;
    this.readOnly = readOnly;
    this.streamBufferingConfig = streamBufferingConfig;
    this.presignedUrl = presignedUrl;
    this.initializers = null;
  }

  // Interface defaults, reached from the attribute initializers
  private boolean readOnlyDefault() {
    return GoogleCloudStorageConfig.super.isReadOnly();
  }

  private ByteBufStreamBufferingConfig streamBufferingConfigDefault() {
    return GoogleCloudStorageConfig.super.getStreamBufferingConfig();
  }

  private PresignedUrlConfig presignedUrlConfigDefault() {
    return GoogleCloudStorageConfig.super.getPresignedUrlConfig();
  }

  @Generated(from = "GoogleCloudStorageConfig", generator = "Immutables")
  private final class AttributeInitializers {
    private byte readOnlyState = STATE_UNSET;
    private boolean readOnly;

    boolean resolveReadOnly() {
      if (readOnlyState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeCycle());
      }
      if (readOnlyState == STATE_UNSET) {
        readOnlyState = STATE_IN_PROGRESS;
        this.readOnly = ImmutableGoogleCloudStorageConfig.this.readOnlyDefault();
        readOnlyState = STATE_INITIALIZED;
      }
      return this.readOnly;
    }

    void setReadOnly(boolean readOnly) {
      this.readOnly = readOnly;
      readOnlyState = STATE_INITIALIZED;
    }

    private byte streamBufferingState = STATE_UNSET;
    private ImmutableByteBufStreamBufferingConfig streamBufferingConfig;

    ImmutableByteBufStreamBufferingConfig resolveStreamBufferingConfig() {
      if (streamBufferingState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeCycle());
      }
      if (streamBufferingState == STATE_UNSET) {
        streamBufferingState = STATE_IN_PROGRESS;
        this.streamBufferingConfig = streamBufferingConfigOf(ImmutableGoogleCloudStorageConfig.this.streamBufferingConfigDefault());
        streamBufferingState = STATE_INITIALIZED;
      }
      return this.streamBufferingConfig;
    }

    void setStreamBufferingConfig(ImmutableByteBufStreamBufferingConfig streamBufferingConfig) {
      this.streamBufferingConfig = streamBufferingConfig;
      streamBufferingState = STATE_INITIALIZED;
    }

    private byte presignedUrlState = STATE_UNSET;
    private ImmutablePresignedUrlConfig presignedUrl;

    ImmutablePresignedUrlConfig resolvePresignedUrl() {
      if (presignedUrlState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeCycle());
      }
      if (presignedUrlState == STATE_UNSET) {
        presignedUrlState = STATE_IN_PROGRESS;
        this.presignedUrl = presignedUrlOf(ImmutableGoogleCloudStorageConfig.this.presignedUrlConfigDefault());
        presignedUrlState = STATE_INITIALIZED;
      }
      return this.presignedUrl;
    }

    void setPresignedUrl(ImmutablePresignedUrlConfig presignedUrl) {
      this.presignedUrl = presignedUrl;
      presignedUrlState = STATE_INITIALIZED;
    }

    private String describeCycle() {
      List<String> attributes = new ArrayList<>();
      if (readOnlyState == STATE_IN_PROGRESS) {
        attributes.add("readOnly");
      }
      if (streamBufferingState == STATE_IN_PROGRESS) {
        attributes.add("streamBufferingConfig");
      }
      if (presignedUrlState == STATE_IN_PROGRESS) {
        attributes.add("presignedUrl");
      }
      return "Cannot build GoogleCloudStorageConfig, attribute initializers form cycle " + attributes;
    }
  }

  private transient volatile AttributeInitializers initializers = new AttributeInitializers();
  private static final byte STATE_IN_PROGRESS = -1;
  private static final byte STATE_UNSET = 0;
  private static final byte STATE_INITIALIZED = 1;

  /**
   * @return The value of the {@code projectId} attribute
   */
  @JsonProperty("projectId")
  @Override
  public Optional<String> getProjectId() {
    return Optional.ofNullable(projectId);
  }

  /**
   * @return The value of the {@code endpoint} attribute
   */
  @JsonProperty("endpoint")
  @Override
  public Optional<String> getEndpoint() {
    return Optional.ofNullable(endpoint);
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
   * @return The value of the {@code credentials} attribute
   */
  @JsonProperty(value = "credentials", required = true)
  public CredentialsValue getCredentials() {
    return credentials;
  }

  /**
   * @return The value of the {@code readOnly} attribute
   */
  @JsonProperty("readOnly")
  @Override
  public boolean isReadOnly() {
    AttributeInitializers initializers = this.initializers;
    return initializers != null
        ? initializers.resolveReadOnly()
        : this.readOnly;
  }

  /**
   * @return The value of the {@code streamBufferingConfig} attribute
   */
  @JsonProperty("streamBufferingConfig")
  @Override
  public ImmutableByteBufStreamBufferingConfig getStreamBufferingConfig() {
    AttributeInitializers initializers = this.initializers;
    return initializers != null
        ? initializers.resolveStreamBufferingConfig()
        : this.streamBufferingConfig;
  }

  /**
   * @return The value of the {@code presignedUrl} attribute
   */
  @JsonIgnore
  public ImmutablePresignedUrlConfig getPresignedUrl() {
    AttributeInitializers initializers = this.initializers;
    return initializers != null
        ? initializers.resolvePresignedUrl()
        : this.presignedUrl;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link GoogleCloudStorageConfig#getProjectId() projectId} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for projectId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGoogleCloudStorageConfig withProjectId(String value) {
    java.lang.String newValue = java.util.Objects.requireNonNull(value, "projectId");
    if (java.util.Objects.equals(this.projectId, newValue)) return this;
    return new ImmutableGoogleCloudStorageConfig(newValue, this.endpoint, this.bucket, this.credentials, this.readOnly, this.streamBufferingConfig, this.presignedUrl);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link GoogleCloudStorageConfig#getProjectId() projectId} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for projectId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableGoogleCloudStorageConfig withProjectId(Optional<String> optional) {
    java.lang.String value = optional.orElse(null);
    if (java.util.Objects.equals(this.projectId, value)) return this;
    return new ImmutableGoogleCloudStorageConfig(value, this.endpoint, this.bucket, this.credentials, this.readOnly, this.streamBufferingConfig, this.presignedUrl);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link GoogleCloudStorageConfig#getEndpoint() endpoint} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for endpoint
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGoogleCloudStorageConfig withEndpoint(String value) {
    java.lang.String newValue = java.util.Objects.requireNonNull(value, "endpoint");
    if (java.util.Objects.equals(this.endpoint, newValue)) return this;
    return new ImmutableGoogleCloudStorageConfig(this.projectId, newValue, this.bucket, this.credentials, this.readOnly, this.streamBufferingConfig, this.presignedUrl);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link GoogleCloudStorageConfig#getEndpoint() endpoint} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for endpoint
   * @return A modified copy of {@code this} object
   */
  public final ImmutableGoogleCloudStorageConfig withEndpoint(Optional<String> optional) {
    java.lang.String value = optional.orElse(null);
    if (java.util.Objects.equals(this.endpoint, value)) return this;
    return new ImmutableGoogleCloudStorageConfig(this.projectId, value, this.bucket, this.credentials, this.readOnly, this.streamBufferingConfig, this.presignedUrl);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link GoogleCloudStorageConfig#getBucket() bucket} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for bucket
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGoogleCloudStorageConfig withBucket(String value) {
    java.lang.String newValue = java.util.Objects.requireNonNull(value, "bucket");
    if (this.bucket.equals(newValue)) return this;
    return new ImmutableGoogleCloudStorageConfig(this.projectId, this.endpoint, newValue, this.credentials, this.readOnly, this.streamBufferingConfig, this.presignedUrl);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link GoogleCloudStorageConfig#getCredentials() credentials} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for credentials
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGoogleCloudStorageConfig withCredentials(GoogleCloudStorageCredentialsConfig value) {
    if (this.credentials == value) return this;
    CredentialsValue newValue = CredentialsValue.builder().from(value).build();
    return new ImmutableGoogleCloudStorageConfig(this.projectId, this.endpoint, this.bucket, newValue, this.readOnly, this.streamBufferingConfig, this.presignedUrl);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link GoogleCloudStorageConfig#isReadOnly() readOnly} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for readOnly
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGoogleCloudStorageConfig withReadOnly(boolean value) {
    if (this.readOnly == value) return this;
    return new ImmutableGoogleCloudStorageConfig(this.projectId, this.endpoint, this.bucket, this.credentials, value, this.streamBufferingConfig, this.presignedUrl);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link GoogleCloudStorageConfig#getStreamBufferingConfig() streamBufferingConfig} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for streamBufferingConfig
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGoogleCloudStorageConfig withStreamBufferingConfig(ByteBufStreamBufferingConfig value) {
    if (this.streamBufferingConfig == value) return this;
    ImmutableByteBufStreamBufferingConfig newValue = ImmutableByteBufStreamBufferingConfig.builder().from(value).build();
    return new ImmutableGoogleCloudStorageConfig(this.projectId, this.endpoint, this.bucket, this.credentials, this.readOnly, newValue, this.presignedUrl);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link GoogleCloudStorageConfig#getPresignedUrlConfig() presignedUrl} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for presignedUrl
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGoogleCloudStorageConfig withPresignedUrl(PresignedUrlConfig value) {
    if (this.presignedUrl == value) return this;
    ImmutablePresignedUrlConfig newValue = ImmutablePresignedUrlConfig.builder().from(value).build();
    return new ImmutableGoogleCloudStorageConfig(this.projectId, this.endpoint, this.bucket, this.credentials, this.readOnly, this.streamBufferingConfig, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableGoogleCloudStorageConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableGoogleCloudStorageConfig
        && equalTo((ImmutableGoogleCloudStorageConfig) another);
  }

  private boolean equalTo(ImmutableGoogleCloudStorageConfig another) {
    return java.util.Objects.equals(projectId, another.projectId)
        && java.util.Objects.equals(endpoint, another.endpoint)
        && bucket.equals(another.bucket)
        && credentials.equals(another.credentials)
        && readOnly == another.readOnly
        && streamBufferingConfig.equals(another.streamBufferingConfig)
        && presignedUrl.equals(another.presignedUrl);
  }

  /**
   * Computes a hash code from attributes: {@code projectId}, {@code endpoint}, {@code bucket}, {@code credentials}, {@code readOnly}, {@code streamBufferingConfig}, {@code presignedUrl}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + java.util.Objects.hashCode(projectId);
    h += (h << 5) + java.util.Objects.hashCode(endpoint);
    h += (h << 5) + bucket.hashCode();
    h += (h << 5) + credentials.hashCode();
    h += (h << 5) + Booleans.hashCode(readOnly);
    h += (h << 5) + streamBufferingConfig.hashCode();
    h += (h << 5) + presignedUrl.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code GoogleCloudStorageConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("GoogleCloudStorageConfig")
        .omitNullValues()
        .add("projectId", projectId)
        .add("endpoint", endpoint)
        .add("bucket", bucket)
        .add("credentials", credentials)
        .add("readOnly", readOnly)
        .add("streamBufferingConfig", streamBufferingConfig)
        .add("presignedUrl", presignedUrl)
        .toString();
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableGoogleCloudStorageConfig fromJson(JsonDelegate json) {
    Builder builder = builder();
    if (json.projectId != null) {
      builder.setProjectId(json.projectId);
    }
    if (json.endpoint != null) {
      builder.setEndpoint(json.endpoint);
    }
    if (json.bucket != null) {
      builder.setBucket(json.bucket);
    }
    if (json.credentials != null) {
      builder.setCredentials(json.credentials);
    }
    if (json.readOnlySet) {
      builder.setReadOnly(json.readOnly);
    }
    if (json.streamBufferingConfig != null) {
      builder.setStreamBufferingConfig(json.streamBufferingConfig);
    }
    if (json.presignedUrl != null) {
      builder.setPresignedUrl(json.presignedUrl);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link GoogleCloudStorageConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable GoogleCloudStorageConfig instance
   */
  public static ImmutableGoogleCloudStorageConfig copyOf(GoogleCloudStorageConfig instance) {
    if (instance instanceof ImmutableGoogleCloudStorageConfig) {
      return (ImmutableGoogleCloudStorageConfig) instance;
    }
    return ImmutableGoogleCloudStorageConfig.builder()
        .mergeFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableGoogleCloudStorageConfig ImmutableGoogleCloudStorageConfig}.
   * <pre>
   * ImmutableGoogleCloudStorageConfig.builder()
   *    .setProjectId(String) // optional {@link GoogleCloudStorageConfig#getProjectId() projectId}
   *    .setEndpoint(String) // optional {@link GoogleCloudStorageConfig#getEndpoint() endpoint}
   *    .setBucket(String) // required {@link GoogleCloudStorageConfig#getBucket() bucket}
   *    .setCredentials(CredentialsValue) // required {@link GoogleCloudStorageConfig#getCredentials() credentials}
   *    .setReadOnly(boolean) // optional {@link GoogleCloudStorageConfig#isReadOnly() readOnly}
   *    .setStreamBufferingConfig(ImmutableByteBufStreamBufferingConfig) // optional {@link GoogleCloudStorageConfig#getStreamBufferingConfig() streamBufferingConfig}
   *    .setPresignedUrl(ImmutablePresignedUrlConfig) // optional {@link GoogleCloudStorageConfig#getPresignedUrlConfig() presignedUrl}
   *    .build();
   * </pre>
   * @return A new ImmutableGoogleCloudStorageConfig builder
   */
  public static ImmutableGoogleCloudStorageConfig.Builder builder() {
    return new ImmutableGoogleCloudStorageConfig.Builder();
  }

  private static @Nullable CredentialsValue buildCredentials(@Nullable CredentialsValue.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable CredentialsValue credentialsOf(@Nullable GoogleCloudStorageCredentialsConfig value) {
    return value == null ? null : CredentialsValue.builder().from(value).build();
  }

  private static @Nullable CredentialsValue.Builder credentialsBuilderOf(@Nullable GoogleCloudStorageCredentialsConfig value) {
    return value == null ? null : CredentialsValue.builder().from(value);
  }

  private static @Nullable ImmutableByteBufStreamBufferingConfig buildStreamBufferingConfig(@Nullable ImmutableByteBufStreamBufferingConfig.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableByteBufStreamBufferingConfig streamBufferingConfigOf(@Nullable ByteBufStreamBufferingConfig value) {
    return value == null ? null : ImmutableByteBufStreamBufferingConfig.builder().from(value).build();
  }

  private static @Nullable ImmutableByteBufStreamBufferingConfig.Builder streamBufferingConfigBuilderOf(@Nullable ByteBufStreamBufferingConfig value) {
    return value == null ? null : ImmutableByteBufStreamBufferingConfig.builder().from(value);
  }

  private static @Nullable ImmutablePresignedUrlConfig buildPresignedUrl(@Nullable ImmutablePresignedUrlConfig.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutablePresignedUrlConfig presignedUrlOf(@Nullable PresignedUrlConfig value) {
    return value == null ? null : ImmutablePresignedUrlConfig.builder().from(value).build();
  }

  private static @Nullable ImmutablePresignedUrlConfig.Builder presignedUrlBuilderOf(@Nullable PresignedUrlConfig value) {
    return value == null ? null : ImmutablePresignedUrlConfig.builder().from(value);
  }

  @Override
  @JsonProperty("presignedUrl")
  public PresignedUrlConfig getPresignedUrlConfig() {
    return getPresignedUrl();
  }

  /**
   * Builds instances of type {@link ImmutableGoogleCloudStorageConfig ImmutableGoogleCloudStorageConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "GoogleCloudStorageConfig", generator = "Immutables")
  public static final class Builder implements GoogleCloudStorageConfig.Builder {
    private static final long INIT_BIT_BUCKET = 0x1L;
    private static final long INIT_BIT_CREDENTIALS = 0x2L;
    private static final long OPT_BIT_READ_ONLY = 0x1L;
    private long initBits = 0x3L;
    private long optBits;

    private @Nullable String projectId;
    private @Nullable String endpoint;
    private @Nullable String bucket;
    private @Nullable CredentialsValue.Builder credentialsBuilder;
    private boolean readOnly;
    private @Nullable ImmutableByteBufStreamBufferingConfig.Builder streamBufferingBuilder;
    private @Nullable ImmutablePresignedUrlConfig.Builder presignedUrlBuilder;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code GoogleCloudStorageConfig} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder mergeFrom(GoogleCloudStorageConfig instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<String> projectIdValue = instance.getProjectId();
      if (projectIdValue.isPresent()) {
        setProjectId(projectIdValue);
      }
      Optional<String> endpointValue = instance.getEndpoint();
      if (endpointValue.isPresent()) {
        setEndpoint(endpointValue);
      }
      setBucket(instance.getBucket());
      setCredentials(instance.getCredentials());
      setReadOnly(instance.isReadOnly());
      setStreamBufferingConfig(instance.getStreamBufferingConfig());
      setPresignedUrl(instance.getPresignedUrlConfig());
      return this;
    }

    /**
     * Initializes the value for the {@link GoogleCloudStorageConfig#getProjectId() projectId} attribute.
     * @param projectId The value for projectId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setProjectId(String projectId) {
      this.projectId = Objects.requireNonNull(projectId, "projectId");
      return this;
    }

    /**
     * Initializes the optional value {@link GoogleCloudStorageConfig#getProjectId() projectId} to projectId.
     * @param projectId The value for projectId
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("projectId")
    @CanIgnoreReturnValue
    public final Builder setProjectId(Optional<String> projectId) {
      this.projectId = projectId.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link GoogleCloudStorageConfig#getEndpoint() endpoint} attribute.
     * @param endpoint The value for endpoint
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setEndpoint(String endpoint) {
      this.endpoint = Objects.requireNonNull(endpoint, "endpoint");
      return this;
    }

    /**
     * Initializes the optional value {@link GoogleCloudStorageConfig#getEndpoint() endpoint} to endpoint.
     * @param endpoint The value for endpoint
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("endpoint")
    @CanIgnoreReturnValue
    public final Builder setEndpoint(Optional<String> endpoint) {
      this.endpoint = endpoint.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link GoogleCloudStorageConfig#getBucket() bucket} attribute.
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
     * Initializes the value for the {@link GoogleCloudStorageConfig#getCredentials() credentials} attribute.
     * @param credentials The value for credentials 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "credentials", required = true)
    @CanIgnoreReturnValue
    public final Builder setCredentials(GoogleCloudStorageCredentialsConfig credentials) {
      this.credentialsBuilder = CredentialsValue.builder().from(credentialsOf(credentials));
      initBits &= ~INIT_BIT_CREDENTIALS;
      return this;
    }

    /**
     * Initializes the value for the {@link GoogleCloudStorageConfig#getCredentials() credentials} attribute.
     * @param consumer
     * a consumer taking a builder acting as initial value for credentials attribute 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "credentials", required = true)
    public final Builder configureCredentials(Consumer<CredentialsValue.Builder> consumer) {
      if (this.credentialsBuilder == null) {
        this.credentialsBuilder = CredentialsValue.builder();
      }
      initBits &= ~INIT_BIT_CREDENTIALS;
      consumer.accept(credentialsBuilder);
      return this;
    }

    /**
     * Creates a builder of nested {@link CredentialsValue.Builder CredentialsValue.Builder} for credentials attribute.
     * @return builder of credentials value
     */
    @JsonProperty(value = "credentials", required = true)
    public final CredentialsValue.Builder credentialsBuilder() {
      if (this.credentialsBuilder == null) {
        this.credentialsBuilder = CredentialsValue.builder();
      }
      initBits &= ~INIT_BIT_CREDENTIALS;
      return this.credentialsBuilder;
    }

    /**
     * Initializes the value for the {@link GoogleCloudStorageConfig#getCredentials() credentials} attribute.
     * @param credentials The value for credentials 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "credentials", required = true)
    @CanIgnoreReturnValue
    public final Builder setCredentials(CredentialsValue.Builder credentials) {
      this.credentialsBuilder = credentials;
      initBits &= ~INIT_BIT_CREDENTIALS;
      return this;
    }

    /**
     * Initializes the value for the {@link GoogleCloudStorageConfig#isReadOnly() readOnly} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link GoogleCloudStorageConfig#isReadOnly() readOnly}.</em>
     * @param readOnly The value for readOnly 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("readOnly")
    @CanIgnoreReturnValue
    public final Builder setReadOnly(boolean readOnly) {
      this.readOnly = readOnly;
      optBits |= OPT_BIT_READ_ONLY;
      return this;
    }

    /**
     * Initializes the value for the {@link GoogleCloudStorageConfig#getStreamBufferingConfig() streamBufferingConfig} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link GoogleCloudStorageConfig#getStreamBufferingConfig() streamBufferingConfig}.</em>
     * @param streamBufferingConfig The value for streamBufferingConfig 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("streamBufferingConfig")
    @CanIgnoreReturnValue
    public final Builder setStreamBufferingConfig(ByteBufStreamBufferingConfig streamBufferingConfig) {
      this.streamBufferingBuilder = ImmutableByteBufStreamBufferingConfig.builder().from(streamBufferingConfigOf(streamBufferingConfig));
      return this;
    }

    /**
     * Initializes the value for the {@link GoogleCloudStorageConfig#getStreamBufferingConfig() streamBufferingConfig} attribute.
     * A default instance is created if it has not yet been initialized.
     * @param consumer
     * a consumer taking a builder acting as initial value for streamBufferingConfig attribute 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("streamBufferingConfig")
    public final Builder configureStreamBufferingConfig(Consumer<ImmutableByteBufStreamBufferingConfig.Builder> consumer) {
      if (this.streamBufferingBuilder == null) {
        this.streamBufferingBuilder = ImmutableByteBufStreamBufferingConfig.builder();
      }
      consumer.accept(streamBufferingBuilder);
      return this;
    }

    /**
     * Creates a builder of nested {@link ImmutableByteBufStreamBufferingConfig.Builder ImmutableByteBufStreamBufferingConfig.Builder} for streamBufferingConfig attribute.
     * A default instance is created if it has not yet been initialized.
     * @return builder of streamBufferingConfig value
     */
    @JsonProperty("streamBufferingConfig")
    public final ImmutableByteBufStreamBufferingConfig.Builder streamBufferingConfigBuilder() {
      if (this.streamBufferingBuilder == null) {
        this.streamBufferingBuilder = ImmutableByteBufStreamBufferingConfig.builder();
      }
      return this.streamBufferingBuilder;
    }

    /**
     * Initializes the value for the {@link GoogleCloudStorageConfig#getStreamBufferingConfig() streamBufferingConfig} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link GoogleCloudStorageConfig#getStreamBufferingConfig() streamBufferingConfig}.</em>
     * @param streamBufferingConfig The value for streamBufferingConfig 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("streamBufferingConfig")
    @CanIgnoreReturnValue
    public final Builder setStreamBufferingConfig(ImmutableByteBufStreamBufferingConfig.Builder streamBufferingConfig) {
      this.streamBufferingBuilder = streamBufferingConfig;
      return this;
    }

    /**
     * Initializes the value for the {@link GoogleCloudStorageConfig#getPresignedUrlConfig() presignedUrl} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link GoogleCloudStorageConfig#getPresignedUrlConfig() presignedUrl}.</em>
     * @param presignedUrl The value for presignedUrl 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("presignedUrl")
    @CanIgnoreReturnValue
    public final Builder setPresignedUrl(PresignedUrlConfig presignedUrl) {
      this.presignedUrlBuilder = ImmutablePresignedUrlConfig.builder().from(presignedUrlOf(presignedUrl));
      return this;
    }

    /**
     * Initializes the value for the {@link GoogleCloudStorageConfig#getPresignedUrlConfig() presignedUrl} attribute.
     * A default instance is created if it has not yet been initialized.
     * @param consumer
     * a consumer taking a builder acting as initial value for presignedUrl attribute 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("presignedUrl")
    public final Builder configurePresignedUrl(Consumer<ImmutablePresignedUrlConfig.Builder> consumer) {
      if (this.presignedUrlBuilder == null) {
        this.presignedUrlBuilder = ImmutablePresignedUrlConfig.builder();
      }
      consumer.accept(presignedUrlBuilder);
      return this;
    }

    /**
     * Creates a builder of nested {@link ImmutablePresignedUrlConfig.Builder ImmutablePresignedUrlConfig.Builder} for presignedUrl attribute.
     * A default instance is created if it has not yet been initialized.
     * @return builder of presignedUrl value
     */
    @JsonProperty("presignedUrl")
    public final ImmutablePresignedUrlConfig.Builder presignedUrlBuilder() {
      if (this.presignedUrlBuilder == null) {
        this.presignedUrlBuilder = ImmutablePresignedUrlConfig.builder();
      }
      return this.presignedUrlBuilder;
    }

    /**
     * Initializes the value for the {@link GoogleCloudStorageConfig#getPresignedUrlConfig() presignedUrl} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link GoogleCloudStorageConfig#getPresignedUrlConfig() presignedUrl}.</em>
     * @param presignedUrl The value for presignedUrl 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("presignedUrl")
    @CanIgnoreReturnValue
    public final Builder setPresignedUrl(ImmutablePresignedUrlConfig.Builder presignedUrl) {
      this.presignedUrlBuilder = presignedUrl;
      return this;
    }

    /**
     * Clears the value of all attributes of this builder.
     * @return {@code this} builder for use in a chained invocation 
     */
    @CanIgnoreReturnValue
    public ImmutableGoogleCloudStorageConfig.Builder clear() {
      initBits = 0x3L;
      optBits = 0;
      projectId = null;
      endpoint = null;
      bucket = null;
      credentialsBuilder = null;
      readOnly = false;
      streamBufferingBuilder = null;
      presignedUrlBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableGoogleCloudStorageConfig ImmutableGoogleCloudStorageConfig}.
     * @return An immutable instance of GoogleCloudStorageConfig
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableGoogleCloudStorageConfig build() {
      if (initBits != 0) {
        throw new IllegalStateException(missingAttributesMessage());
      }
      return new ImmutableGoogleCloudStorageConfig(this);
    }

    private boolean isReadOnlySet() {
      return (optBits & OPT_BIT_READ_ONLY) != 0;
    }

    private String missingAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_BUCKET) != 0) attributes.add("bucket");
      if ((initBits & INIT_BIT_CREDENTIALS) != 0) attributes.add("credentials");
      return "Cannot build GoogleCloudStorageConfig, some of required attributes are not set " + attributes;
    }

    private static @Nullable CredentialsValue buildCredentials(@Nullable CredentialsValue.Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable CredentialsValue credentialsOf(@Nullable GoogleCloudStorageCredentialsConfig value) {
      return value == null ? null : CredentialsValue.builder().from(value).build();
    }

    private static @Nullable CredentialsValue.Builder credentialsBuilderOf(@Nullable GoogleCloudStorageCredentialsConfig value) {
      return value == null ? null : CredentialsValue.builder().from(value);
    }

    private static @Nullable ImmutableByteBufStreamBufferingConfig buildStreamBufferingConfig(@Nullable ImmutableByteBufStreamBufferingConfig.Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableByteBufStreamBufferingConfig streamBufferingConfigOf(@Nullable ByteBufStreamBufferingConfig value) {
      return value == null ? null : ImmutableByteBufStreamBufferingConfig.builder().from(value).build();
    }

    private static @Nullable ImmutableByteBufStreamBufferingConfig.Builder streamBufferingConfigBuilderOf(@Nullable ByteBufStreamBufferingConfig value) {
      return value == null ? null : ImmutableByteBufStreamBufferingConfig.builder().from(value);
    }

    private static @Nullable ImmutablePresignedUrlConfig buildPresignedUrl(@Nullable ImmutablePresignedUrlConfig.Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutablePresignedUrlConfig presignedUrlOf(@Nullable PresignedUrlConfig value) {
      return value == null ? null : ImmutablePresignedUrlConfig.builder().from(value).build();
    }

    private static @Nullable ImmutablePresignedUrlConfig.Builder presignedUrlBuilderOf(@Nullable PresignedUrlConfig value) {
      return value == null ? null : ImmutablePresignedUrlConfig.builder().from(value);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }

  /**
   * Used by Jackson for construction.
   */
  @JsonDeserialize
  @Generated(from = "GoogleCloudStorageConfig", generator = "Immutables")
  @Deprecated
  static final class JsonDelegate implements GoogleCloudStorageConfig {
    @JsonIgnore
    @Nullable Optional<String> projectId = Optional.empty();

    @JsonIgnore
    @Nullable Optional<String> endpoint = Optional.empty();

    @JsonIgnore
    @Nullable String bucket;

    @JsonIgnore
    @Nullable GoogleCloudStorageCredentialsConfig credentials;

    @JsonIgnore
    boolean readOnly;

    @JsonIgnore
    boolean readOnlySet;

    @JsonIgnore
    @Nullable ByteBufStreamBufferingConfig streamBufferingConfig;

    @JsonIgnore
    @Nullable PresignedUrlConfig presignedUrl;

    @JsonProperty("projectId")
    public void setProjectId(Optional<String> projectId) {
      this.projectId = projectId;
    }

    @JsonProperty("endpoint")
    public void setEndpoint(Optional<String> endpoint) {
      this.endpoint = endpoint;
    }

    @JsonProperty(value = "bucket", required = true)
    public void setBucket(String bucket) {
      this.bucket = bucket;
    }

    @JsonProperty(value = "credentials", required = true)
    public void setCredentials(GoogleCloudStorageCredentialsConfig credentials) {
      this.credentials = credentials;
    }

    @JsonProperty("readOnly")
    public void setReadOnly(boolean readOnly) {
      this.readOnly = readOnly;
      this.readOnlySet = true;
    }

    @JsonProperty("streamBufferingConfig")
    public void setStreamBufferingConfig(ByteBufStreamBufferingConfig streamBufferingConfig) {
      this.streamBufferingConfig = streamBufferingConfig;
    }

    @JsonProperty("presignedUrl")
    public void setPresignedUrl(PresignedUrlConfig presignedUrl) {
      this.presignedUrl = presignedUrl;
    }

    @Override
    public Optional<String> getProjectId() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> getEndpoint() { throw new UnsupportedOperationException(); }

    @Override
    public String getBucket() { throw new UnsupportedOperationException(); }

    @Override
    public GoogleCloudStorageCredentialsConfig getCredentials() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isReadOnly() { throw new UnsupportedOperationException(); }

    @Override
    public ByteBufStreamBufferingConfig getStreamBufferingConfig() { throw new UnsupportedOperationException(); }

    @Override
    public PresignedUrlConfig getPresignedUrlConfig() { throw new UnsupportedOperationException(); }
  }
}
