package com.torronix.enterprise.objectstorage.s3;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.develocity.aws.auth.AWSCredentialsConfig;
import com.torronix.develocity.aws.auth.ImmutableCredentialsConfig;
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

@SuppressWarnings("all")
@ParametersAreNonnullByDefault
@Generated(from = "S3ConnectionConfig", generator = "Immutables")
@CheckReturnValue
@SuppressFBWarnings
@Immutable
public final class ImmutableS3ConnectionConfig implements S3ConnectionConfig {
  private final String bucket;
  private final @Nullable String region;
  private final ImmutableCredentialsConfig credentials;
  private final @Nullable String endpoint;
  private final transient Optional<String> endpointUrl;
  private final boolean insecure;
  private final boolean embedded;

  private ImmutableS3ConnectionConfig(ImmutableS3ConnectionConfig.Builder builder) {
    this.bucket = builder.bucket;
    this.region = builder.region;
    this.credentials = credentialsOf(builder.credentialsBuilder);
    this.endpoint = builder.endpoint;
    if (builder.isInsecureSet()) {
      initState.setInsecure(builder.insecure);
    }
    if (builder.isEmbeddedSet()) {
      initState.setEmbedded(builder.embedded);
    }
    this.endpointUrl = initState.computeEndpointUrl();
    this.insecure = initState.computeInsecure();
    this.embedded = initState.computeEmbedded();
    this.initState = null;
  }

  private ImmutableS3ConnectionConfig(
      String bucket,
      @Nullable String region,
      ImmutableCredentialsConfig credentials,
      @Nullable String endpoint,
      boolean insecure,
      boolean embedded) {
    this.bucket = bucket;
    this.region = region;
    this.credentials = credentials;
    this.endpoint = endpoint;
    this.initState.setInsecure(insecure);
    this.initState.setEmbedded(embedded);
    this.endpointUrl = initState.computeEndpointUrl();
    this.insecure = initState.computeInsecure();
    this.embedded = initState.computeEmbedded();
    this.initState = null;
  }

  private static final byte STATE_IN_PROGRESS = -1;
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZED = 1;

  @Generated(from = "S3ConnectionConfig", generator = "Immutables")
  private final class InitState {
    private byte endpointUrlState = STATE_UNINITIALIZED;
    private Optional<String> endpointUrlValue;

    Optional<String> computeEndpointUrl() {
      if (endpointUrlState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (endpointUrlState == STATE_UNINITIALIZED) {
        endpointUrlState = STATE_IN_PROGRESS;
        this.endpointUrlValue = Objects.requireNonNull(defaultEndpointUrl(), "endpointUrl");
        endpointUrlState = STATE_INITIALIZED;
      }
      return endpointUrlValue;
    }

    private byte insecureState = STATE_UNINITIALIZED;
    private boolean insecureValue;

    boolean computeInsecure() {
      if (insecureState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (insecureState == STATE_UNINITIALIZED) {
        insecureState = STATE_IN_PROGRESS;
        this.insecureValue = defaultInsecure();
        insecureState = STATE_INITIALIZED;
      }
      return insecureValue;
    }

    void setInsecure(boolean insecure) {
      this.insecureValue = insecure;
      insecureState = STATE_INITIALIZED;
    }

    private byte embeddedState = STATE_UNINITIALIZED;
    private boolean embeddedValue;

    boolean computeEmbedded() {
      if (embeddedState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (embeddedState == STATE_UNINITIALIZED) {
        embeddedState = STATE_IN_PROGRESS;
        this.embeddedValue = defaultEmbedded();
        embeddedState = STATE_INITIALIZED;
      }
      return embeddedValue;
    }

    void setEmbedded(boolean embedded) {
      this.embeddedValue = embedded;
      embeddedState = STATE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (endpointUrlState == STATE_IN_PROGRESS) {
        attributes.add("endpointUrl");
      }
      if (insecureState == STATE_IN_PROGRESS) {
        attributes.add("insecure");
      }
      if (embeddedState == STATE_IN_PROGRESS) {
        attributes.add("embedded");
      }
      return "Cannot build S3ConnectionConfig, attribute initializers form cycle " + attributes;
    }
  }

  private transient volatile @Nullable InitState initState = new InitState();

  private Optional<String> defaultEndpointUrl() {
    return S3ConnectionConfig.super.getEffectiveEndpoint();
  }

  private boolean defaultInsecure() {
    return S3ConnectionConfig.super.isPlainHttpDefault();
  }

  private boolean defaultEmbedded() {
    return S3ConnectionConfig.super.isEmbedded();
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
   * @return The value of the {@code region} attribute
   */
  @JsonProperty("region")
  @Override
  public Optional<String> getRegion() {
    return Optional.ofNullable(region);
  }

  /**
   * @return The value of the {@code credentials} attribute
   */
  @JsonIgnore
  public ImmutableCredentialsConfig getImmutableCredentials() {
    return credentials;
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
   * @return The value of the {@code endpointUrl} attribute
   */
  @JsonProperty("endpointUrl")
  @Override
  public Optional<String> getEffectiveEndpoint() {
    InitState state = initState;
    return state != null
        ? state.computeEndpointUrl()
        : this.endpointUrl;
  }

  /**
   * @return The value of the {@code insecure} attribute
   */
  @JsonProperty("insecure")
  @Override
  public boolean isPlainHttpDefault() {
    InitState state = initState;
    return state != null
        ? state.computeInsecure()
        : this.insecure;
  }

  /**
   * @return The value of the {@code embedded} attribute
   */
  @JsonProperty("embedded")
  @Override
  public boolean isEmbedded() {
    InitState state = initState;
    return state != null
        ? state.computeEmbedded()
        : this.embedded;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3ConnectionConfig#getBucket() bucket} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for bucket
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3ConnectionConfig withBucket(String value) {
    String newValue = Objects.requireNonNull(value, "bucket");
    if (this.bucket.equals(newValue)) return this;
    return validated(new ImmutableS3ConnectionConfig(
        newValue,
        this.region,
        this.credentials,
        this.endpoint,
        this.insecure,
        this.embedded));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3ConnectionConfig#getRegion() region} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for region
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3ConnectionConfig withRegion(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "region");
    if (Objects.equals(this.region, newValue)) return this;
    return validated(new ImmutableS3ConnectionConfig(
        this.bucket,
        newValue,
        this.credentials,
        this.endpoint,
        this.insecure,
        this.embedded));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link S3ConnectionConfig#getRegion() region} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for region
   * @return A modified copy of {@code this} object
   */
  public final ImmutableS3ConnectionConfig withRegion(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.region, value)) return this;
    return validated(new ImmutableS3ConnectionConfig(
        this.bucket,
        value,
        this.credentials,
        this.endpoint,
        this.insecure,
        this.embedded));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3ConnectionConfig#getCredentials() credentials} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for credentials
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3ConnectionConfig withCredentials(AWSCredentialsConfig value) {
    if (this.credentials == value) return this;
    ImmutableCredentialsConfig newValue = ImmutableCredentialsConfig.builder().from(value).build();
    return validated(new ImmutableS3ConnectionConfig(
        this.bucket,
        this.region,
        newValue,
        this.endpoint,
        this.insecure,
        this.embedded));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3ConnectionConfig#getEndpoint() endpoint} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for endpoint
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3ConnectionConfig withEndpoint(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "endpoint");
    if (Objects.equals(this.endpoint, newValue)) return this;
    return validated(new ImmutableS3ConnectionConfig(
        this.bucket,
        this.region,
        this.credentials,
        newValue,
        this.insecure,
        this.embedded));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link S3ConnectionConfig#getEndpoint() endpoint} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for endpoint
   * @return A modified copy of {@code this} object
   */
  public final ImmutableS3ConnectionConfig withEndpoint(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.endpoint, value)) return this;
    return validated(new ImmutableS3ConnectionConfig(
        this.bucket,
        this.region,
        this.credentials,
        value,
        this.insecure,
        this.embedded));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3ConnectionConfig#isPlainHttpDefault() insecure} attribute.
   * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for insecure
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3ConnectionConfig withInsecure(boolean value) {
    if (this.insecure == value) return this;
    return validated(new ImmutableS3ConnectionConfig(
        this.bucket,
        this.region,
        this.credentials,
        this.endpoint,
        value,
        this.embedded));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3ConnectionConfig#isEmbedded() embedded} attribute.
   * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for embedded
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3ConnectionConfig withEmbedded(boolean value) {
    if (this.embedded == value) return this;
    return validated(new ImmutableS3ConnectionConfig(
        this.bucket,
        this.region,
        this.credentials,
        this.endpoint,
        this.insecure,
        value));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableS3ConnectionConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableS3ConnectionConfig
        && equalTo((ImmutableS3ConnectionConfig) another);
  }

  private boolean equalTo(ImmutableS3ConnectionConfig another) {
    return bucket.equals(another.bucket)
        && Objects.equals(region, another.region)
        && credentials.equals(another.credentials)
        && endpointUrl.equals(another.endpointUrl)
        && insecure == another.insecure
        && embedded == another.embedded;
  }

  /**
   * Computes a hash code from attributes: {@code bucket}, {@code region}, {@code credentials}, {@code endpointUrl}, {@code insecure}, {@code embedded}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + bucket.hashCode();
    h += (h << 5) + Objects.hashCode(region);
    h += (h << 5) + credentials.hashCode();
    h += (h << 5) + endpointUrl.hashCode();
    h += (h << 5) + Booleans.hashCode(insecure);
    h += (h << 5) + Booleans.hashCode(embedded);
    return h;
  }

  /**
   * Prints the immutable value {@code S3ConnectionConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("S3ConnectionConfig")
        .omitNullValues()
        .add("bucket", bucket)
        .add("region", region)
        .add("credentials", credentials)
        .add("endpointUrl", endpointUrl)
        .add("insecure", insecure)
        .add("embedded", embedded)
        .toString();
  }

  /**
   * Json binding creator for {@code ImmutableS3ConnectionConfig} instance.
   * @deprecated Generated for Jackson binding only
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @SuppressWarnings("UnnecessaryModifier")
  static ImmutableS3ConnectionConfig fromJson(JsonData json) {
    Builder builder = builder();
    if (json.bucket != null) {
      builder.setBucket(json.bucket);
    }
    if (json.region != null) {
      builder.setRegion(json.region);
    }
    if (json.credentials != null) {
      builder.setCredentials(json.credentials);
    }
    if (json.endpoint != null) {
      builder.setEndpoint(json.endpoint);
    }
    if (json.insecureSet) {
      builder.setInsecure(json.insecure);
    }
    if (json.embeddedSet) {
      builder.setEmbedded(json.embedded);
    }
    return builder.build();
  }

  private static ImmutableS3ConnectionConfig validated(ImmutableS3ConnectionConfig instance) {
    ImmutableS3ConnectionConfig result = (ImmutableS3ConnectionConfig)instance.normalize();
    result.validate();
    return result;
  }

  /**
   * Creates an immutable copy of a {@link S3ConnectionConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable S3ConnectionConfig instance
   */
  public static ImmutableS3ConnectionConfig of(S3ConnectionConfig instance) {
    if (instance instanceof ImmutableS3ConnectionConfig) {
      return (ImmutableS3ConnectionConfig) instance;
    }
    return ImmutableS3ConnectionConfig.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableS3ConnectionConfig ImmutableS3ConnectionConfig}.
   * <pre>
   * ImmutableS3ConnectionConfig.builder()
   *    .setBucket(String) // required {@link S3ConnectionConfig#getBucket() bucket}
   *    .setRegion(Optional&amp;lt;String&amp;gt;) // optional {@link S3ConnectionConfig#getRegion() region}
   *    .setCredentials(com.torronix.develocity.aws.auth.AWSCredentialsConfig) // required {@link S3ConnectionConfig#getCredentials() credentials}
   *    .setEndpoint(Optional&amp;lt;String&amp;gt;) // optional {@link S3ConnectionConfig#getEndpoint() endpoint}
   *    .setInsecure(boolean) // optional {@link S3ConnectionConfig#isPlainHttpDefault() insecure}
   *    .setEmbedded(boolean) // optional {@link S3ConnectionConfig#isEmbedded() embedded}
   *    .build();
   * </pre>
   * @return A new ImmutableS3ConnectionConfig builder
   */
  public static ImmutableS3ConnectionConfig.Builder builder() {
    return new ImmutableS3ConnectionConfig.Builder();
  }

  @Nullable
  private static ImmutableCredentialsConfig credentialsOf(
      @Nullable ImmutableCredentialsConfig.ImmutableBuilder builder) {

    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableCredentialsConfig credentialsFrom(
      @Nullable AWSCredentialsConfig instance) {

    return instance == null ? null : ImmutableCredentialsConfig.builder().from(instance).build();
  }

  @Nullable
  private static ImmutableCredentialsConfig.ImmutableBuilder credentialsBuilderFrom(
      @Nullable AWSCredentialsConfig instance) {

    return instance == null ? null : ImmutableCredentialsConfig.builder().from(instance);
  }

  @Override
  @JsonProperty(value = "credentials", required = true)
  public AWSCredentialsConfig getCredentials() {
    return getImmutableCredentials();
  }

  /**
   * Builds instances of type {@link ImmutableS3ConnectionConfig ImmutableS3ConnectionConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "S3ConnectionConfig", generator = "Immutables")
  public static final class Builder implements S3ConnectionConfig.Builder {
    private static final long BUCKET_BIT = 0x1L;
    private static final long CREDENTIALS_BIT = 0x2L;
    private static final long INSECURE_BIT = 0x1L;
    private static final long EMBEDDED_BIT = 0x2L;
    private long requiredBits = 0x3L;
    private long optionalBits;
    private @Nullable String bucket;
    private @Nullable String region;
    private @Nullable ImmutableCredentialsConfig.ImmutableBuilder credentialsBuilder;
    private @Nullable String endpoint;
    private boolean insecure;
    private boolean embedded;

    private Builder() {
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }

    /**
     * Fill a builder with attribute values from the provided {@code S3ConnectionConfig} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final ImmutableS3ConnectionConfig.Builder from(S3ConnectionConfig instance) {
      Objects.requireNonNull(instance, "instance");
      setBucket(instance.getBucket());
      Optional<String> regionOptional = instance.getRegion();
      if (regionOptional.isPresent()) {
        setRegion(regionOptional);
      }
      setCredentials(instance.getCredentials());
      Optional<String> endpointOptional = instance.getEndpoint();
      if (endpointOptional.isPresent()) {
        setEndpoint(endpointOptional);
      }
      setInsecure(instance.isPlainHttpDefault());
      setEmbedded(instance.isEmbedded());
      return this;
    }

    /**
     * Initializes the value for the {@link S3ConnectionConfig#getBucket() bucket} attribute.
     * @param bucket The value for bucket
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "bucket", required = true)
    @CanIgnoreReturnValue
    public final ImmutableS3ConnectionConfig.Builder setBucket(String bucket) {
      this.bucket = Objects.requireNonNull(bucket, "bucket");
      requiredBits &= ~BUCKET_BIT;
      return this;
    }

    /**
     * Initializes the value for the {@link S3ConnectionConfig#getRegion() region} attribute.
     * @param region The value for region
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableS3ConnectionConfig.Builder setRegion(String region) {
      this.region = Objects.requireNonNull(region, "region");
      return this;
    }

    /**
     * Initializes the optional value {@link S3ConnectionConfig#getRegion() region} to region.
     * @param region The value for region
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("region")
    @CanIgnoreReturnValue
    public final ImmutableS3ConnectionConfig.Builder setRegion(Optional<String> region) {
      this.region = region.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link S3ConnectionConfig#getCredentials() credentials} attribute.
     * @param credentials The value for credentials
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "credentials", required = true)
    @CanIgnoreReturnValue
    public final ImmutableS3ConnectionConfig.Builder setCredentials(AWSCredentialsConfig credentials) {
      this.credentialsBuilder = ImmutableCredentialsConfig.builder().from(credentialsFrom(credentials));
      requiredBits &= ~CREDENTIALS_BIT;
      return this;
    }

    /**
     * Sets or replaces builder for value for the {@link S3ConnectionConfig#getCredentials() credentials} attribute.
     * */
    @JsonProperty(value = "credentials", required = true)
    public final ImmutableS3ConnectionConfig.Builder configureCredentials(Consumer<ImmutableCredentialsConfig.ImmutableBuilder> configureCredentials) {
      if (credentialsBuilder == null) credentialsBuilder = ImmutableCredentialsConfig.builder();
      requiredBits &= ~CREDENTIALS_BIT;
      configureCredentials.accept(credentialsBuilder);
      return this;
    }

    /**
     * Returns builder for the {@link S3ConnectionConfig#getCredentials() credentials} attribute initializing it if necessary.
     * */
    @JsonProperty(value = "credentials", required = true)
    public final ImmutableCredentialsConfig.ImmutableBuilder credentialsBuilder() {
      if (credentialsBuilder == null) credentialsBuilder = ImmutableCredentialsConfig.builder();
      requiredBits &= ~CREDENTIALS_BIT;
      return credentialsBuilder;
    }

    /**
     * Sets builder for the {@link S3ConnectionConfig#getCredentials() credentials} attribute.
     * Warning! Setting this attribute may override the previously set or initialized one
     * @param credentials The builder for credentials
     * @return {@code this} builder for use in a chained invocation
     * */
    @JsonProperty(value = "credentials", required = true)
    @CanIgnoreReturnValue
    public final ImmutableS3ConnectionConfig.Builder setCredentials(ImmutableCredentialsConfig.ImmutableBuilder credentialsBuilder) {
      this.credentialsBuilder = credentialsBuilder;
      requiredBits &= ~CREDENTIALS_BIT;
      return this;
    }

    /**
     * Initializes the value for the {@link S3ConnectionConfig#getEndpoint() endpoint} attribute.
     * @param endpoint The value for endpoint
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableS3ConnectionConfig.Builder setEndpoint(String endpoint) {
      this.endpoint = Objects.requireNonNull(endpoint, "endpoint");
      return this;
    }

    /**
     * Initializes the optional value {@link S3ConnectionConfig#getEndpoint() endpoint} to endpoint.
     * @param endpoint The value for endpoint
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("endpoint")
    @CanIgnoreReturnValue
    public final ImmutableS3ConnectionConfig.Builder setEndpoint(Optional<String> endpoint) {
      this.endpoint = endpoint.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link S3ConnectionConfig#isPlainHttpDefault() insecure} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link S3ConnectionConfig#isPlainHttpDefault() insecure}.</em>
     * @param insecure The value for insecure
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("insecure")
    @CanIgnoreReturnValue
    public final ImmutableS3ConnectionConfig.Builder setInsecure(boolean insecure) {
      this.insecure = insecure;
      optionalBits |= INSECURE_BIT;
      return this;
    }

    /**
     * Initializes the value for the {@link S3ConnectionConfig#isEmbedded() embedded} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link S3ConnectionConfig#isEmbedded() embedded}.</em>
     * @param embedded The value for embedded
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("embedded")
    @CanIgnoreReturnValue
    public final ImmutableS3ConnectionConfig.Builder setEmbedded(boolean embedded) {
      this.embedded = embedded;
      optionalBits |= EMBEDDED_BIT;
      return this;
    }

    /**
     * Clears the value of all attributes of the builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public ImmutableS3ConnectionConfig.Builder clear() {
      requiredBits = 0x3L;
      optionalBits = 0;
      bucket = null;
      region = null;
      credentialsBuilder = null;
      endpoint = null;
      insecure = false;
      embedded = false;
      return this;
    }

    /**
     * Builds a new {@link ImmutableS3ConnectionConfig ImmutableS3ConnectionConfig}.
     * @return An immutable instance of S3ConnectionConfig
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableS3ConnectionConfig build() {
      if (requiredBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return ImmutableS3ConnectionConfig.validated(new ImmutableS3ConnectionConfig(this));
    }

    private boolean isInsecureSet() {
      return (optionalBits & INSECURE_BIT) != 0;
    }

    private boolean isEmbeddedSet() {
      return (optionalBits & EMBEDDED_BIT) != 0;
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((requiredBits & BUCKET_BIT) != 0) attributes.add("bucket");
      if ((requiredBits & CREDENTIALS_BIT) != 0) attributes.add("credentials");
      return "Cannot build S3ConnectionConfig, some of required attributes are not set " + attributes;
    }

    @Nullable
    private static ImmutableCredentialsConfig credentialsOf(
        @Nullable ImmutableCredentialsConfig.ImmutableBuilder builder) {

      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableCredentialsConfig credentialsFrom(
        @Nullable AWSCredentialsConfig instance) {

      return instance == null ? null : ImmutableCredentialsConfig.builder().from(instance).build();
    }

    @Nullable
    private static ImmutableCredentialsConfig.ImmutableBuilder credentialsBuilderFrom(
        @Nullable AWSCredentialsConfig instance) {

      return instance == null ? null : ImmutableCredentialsConfig.builder().from(instance);
    }
  }

  /**
   * Json binding data for {@code ImmutableS3ConnectionConfig} instance builder.
   * @deprecated Generated for Jackson binding only
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "S3ConnectionConfig", generator = "Immutables")
  static final class JsonData implements S3ConnectionConfig {
    @JsonIgnore @Nullable String bucket;
    @JsonIgnore @Nullable Optional<String> region = Optional.empty();
    @JsonIgnore @Nullable AWSCredentialsConfig credentials;
    @JsonIgnore @Nullable Optional<String> endpoint = Optional.empty();
    @JsonIgnore boolean insecure;
    @JsonIgnore boolean insecureSet;
    @JsonIgnore boolean embedded;
    @JsonIgnore boolean embeddedSet;

    @JsonProperty(value = "bucket", required = true)
    public void setBucket(String bucket) {
      this.bucket = bucket;
    }

    @JsonProperty(value = "region")
    public void setRegion(Optional<String> region) {
      this.region = region;
    }

    @JsonProperty(value = "credentials", required = true)
    public void setCredentials(AWSCredentialsConfig credentials) {
      this.credentials = credentials;
    }

    @JsonProperty(value = "endpoint")
    public void setEndpoint(Optional<String> endpoint) {
      this.endpoint = endpoint;
    }

    @JsonProperty(value = "insecure")
    public void setInsecure(boolean insecure) {
      this.insecure = insecure;
      this.insecureSet = true;
    }

    @JsonProperty(value = "embedded")
    public void setEmbedded(boolean embedded) {
      this.embedded = embedded;
      this.embeddedSet = true;
    }

    @Override
    public String getBucket() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> getRegion() { throw new UnsupportedOperationException(); }

    @Override
    public AWSCredentialsConfig getCredentials() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> getEndpoint() { throw new UnsupportedOperationException(); }

    @Override
    @JsonIgnore public Optional<String> getEffectiveEndpoint() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isPlainHttpDefault() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isEmbedded() { throw new UnsupportedOperationException(); }
  }
}
