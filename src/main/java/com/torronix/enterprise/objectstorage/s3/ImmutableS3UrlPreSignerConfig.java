package com.torronix.enterprise.objectstorage.s3;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.java.storage.StorageSize;
import com.torronix.enterprise.objectstorage.ImmutablePresignedUrlConfig;
import com.torronix.enterprise.objectstorage.PresignedUrlConfig;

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
 * Immutable implementation of {@link S3UrlPreSignerConfig}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableS3UrlPreSignerConfig.builder()}.
 */
@Generated(from = "S3UrlPreSignerConfig", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@SuppressFBWarnings
@Immutable
public final class ImmutableS3UrlPreSignerConfig
    implements S3UrlPreSignerConfig {
  private final ImmutableS3ClientConfig client;
  private final ImmutableS3ImplementationConfig implementation;
  private final ImmutableS3UsageConfig usage;
  private final ImmutableS3HealthCheckConfig healthCheck;
  private final ImmutablePresignedUrlConfig presignedUrl;
  private final int effectiveListObjectsMaxKeys;
  private final StorageSize effectiveMultipartPartSize;
  @Nullable
  private final S3ConnectionConfig connection;

  private ImmutableS3UrlPreSignerConfig() {
    this.connection = null;
    this.client = this.initializer.getClient();
    this.implementation = this.initializer.getImplementation();
    this.usage = this.initializer.getUsage();
    this.healthCheck = this.initializer.getHealthCheck();
    this.presignedUrl = this.initializer.getPresignedUrl();
    this.effectiveListObjectsMaxKeys = this.initializer.getEffectiveListObjectsMaxKeys();
    this.effectiveMultipartPartSize = this.initializer.getEffectiveMultipartPartSize();
    this.initializer = null;
  }

  private ImmutableS3UrlPreSignerConfig(Builder builder) {
    this.connection = buildConnection(builder.connectionBuilder);
    if (builder.clientBuilder != null) {
      this.initializer.setClient(buildClient(builder.clientBuilder));
    }
    if (builder.implementationBuilder != null) {
      this.initializer.setImplementation(buildImplementation(builder.implementationBuilder));
    }
    if (builder.usageBuilder != null) {
      this.initializer.setUsage(buildUsage(builder.usageBuilder));
    }
    if (builder.healthCheckBuilder != null) {
      this.initializer.setHealthCheck(buildHealthCheck(builder.healthCheckBuilder));
    }
    if (builder.presignedUrlBuilder != null) {
      this.initializer.setPresignedUrl(buildPresignedUrl(builder.presignedUrlBuilder));
    }
    if (builder.isEffectiveListObjectsMaxKeysSet()) {
      this.initializer.setEffectiveListObjectsMaxKeys(builder.effectiveListObjectsMaxKeys);
    }
    if (builder.effectiveMultipartPartSize != null) {
      this.initializer.setEffectiveMultipartPartSize(builder.effectiveMultipartPartSize);
    }
    this.client = this.initializer.getClient();
    this.implementation = this.initializer.getImplementation();
    this.usage = this.initializer.getUsage();
    this.healthCheck = this.initializer.getHealthCheck();
    this.presignedUrl = this.initializer.getPresignedUrl();
    this.effectiveListObjectsMaxKeys = this.initializer.getEffectiveListObjectsMaxKeys();
    this.effectiveMultipartPartSize = this.initializer.getEffectiveMultipartPartSize();
    this.initializer = null;
  }

  private ImmutableS3UrlPreSignerConfig(
      ImmutableS3ClientConfig client,
      ImmutableS3ImplementationConfig implementation,
      ImmutableS3UsageConfig usage,
      ImmutableS3HealthCheckConfig healthCheck,
      ImmutablePresignedUrlConfig presignedUrl,
      int effectiveListObjectsMaxKeys,
      StorageSize effectiveMultipartPartSize,
      @Nullable S3ConnectionConfig connection) {
    this.client = client;
    this.implementation = implementation;
    this.usage = usage;
    this.healthCheck = healthCheck;
    this.presignedUrl = presignedUrl;
    this.effectiveListObjectsMaxKeys = effectiveListObjectsMaxKeys;
    this.effectiveMultipartPartSize = effectiveMultipartPartSize;
    this.connection = connection;
    this.initializer = null;
  }

  private S3ClientConfig defaultClient() {
    return S3UrlPreSignerConfig.super.getClientConfig();
  }

  private S3ImplementationConfig defaultImplementation() {
    return S3UrlPreSignerConfig.super.getImplementationConfig();
  }

  private S3UsageConfig defaultUsage() {
    return S3UrlPreSignerConfig.super.getUsageConfig();
  }

  private S3HealthCheckConfig defaultHealthCheck() {
    return S3UrlPreSignerConfig.super.getHealthCheckConfig();
  }

  private PresignedUrlConfig defaultPresignedUrl() {
    return S3UrlPreSignerConfig.super.getPresignedUrlConfig();
  }

  private int defaultEffectiveListObjectsMaxKeys() {
    return S3UrlPreSignerConfig.super.getEffectiveListObjectsMaxKeys();
  }

  private StorageSize defaultEffectiveMultipartPartSize() {
    return S3UrlPreSignerConfig.super.getEffectiveMultipartPartSize();
  }

  /**
   * @return the client instance
   */
  @JsonIgnore
  public ImmutableS3ClientConfig getClient() {
    Initializer initializer = this.initializer;
    return initializer != null
        ? initializer.getClient()
        : this.client;
  }

  /**
   * @return the implementation instance
   */
  @JsonIgnore
  public ImmutableS3ImplementationConfig getImplementation() {
    Initializer initializer = this.initializer;
    return initializer != null
        ? initializer.getImplementation()
        : this.implementation;
  }

  /**
   * @return the usage instance
   */
  @JsonIgnore
  public ImmutableS3UsageConfig getUsage() {
    Initializer initializer = this.initializer;
    return initializer != null
        ? initializer.getUsage()
        : this.usage;
  }

  /**
   * @return the healthCheck instance
   */
  @JsonIgnore
  public ImmutableS3HealthCheckConfig getHealthCheck() {
    Initializer initializer = this.initializer;
    return initializer != null
        ? initializer.getHealthCheck()
        : this.healthCheck;
  }

  /**
   * @return the presignedUrl instance
   */
  @JsonIgnore
  public ImmutablePresignedUrlConfig getPresignedUrl() {
    Initializer initializer = this.initializer;
    return initializer != null
        ? initializer.getPresignedUrl()
        : this.presignedUrl;
  }

  /**
   * {@inheritDoc}
   * @return the effectiveListObjectsMaxKeys value
   */
  @Override
  @JsonProperty("effectiveListObjectsMaxKeys")
  public int getEffectiveListObjectsMaxKeys() {
    Initializer initializer = this.initializer;
    return initializer != null
        ? initializer.getEffectiveListObjectsMaxKeys()
        : this.effectiveListObjectsMaxKeys;
  }

  /**
   * {@inheritDoc}
   * @return the effectiveMultipartPartSize value
   */
  @Override
  @JsonProperty("effectiveMultipartPartSize")
  public StorageSize getEffectiveMultipartPartSize() {
    Initializer initializer = this.initializer;
    return initializer != null
        ? initializer.getEffectiveMultipartPartSize()
        : this.effectiveMultipartPartSize;
  }

  /**
   * @return the connection instance, or {@code Optional.empty()} if none
   */
  @Override
  @JsonProperty("connection")
  public Optional<S3ConnectionConfig> getConnection() {
    return Optional.ofNullable(connection);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3UrlPreSignerConfig#getClientConfig() client} attribute.
   * An equality check is used on attribute value to determine whether to return the same instance or use a new
   * instance with the updated attribute value.
   * @param value A new value for client
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3UrlPreSignerConfig withClient(S3ClientConfig value) {
    if (this.client == value) return this;
    ImmutableS3ClientConfig newValue = ImmutableS3ClientConfig.builder().mergeFrom(value).build();
    return intern(new ImmutableS3UrlPreSignerConfig(
        newValue,
        this.implementation,
        this.usage,
        this.healthCheck,
        this.presignedUrl,
        this.effectiveListObjectsMaxKeys,
        this.effectiveMultipartPartSize,
        this.connection));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3UrlPreSignerConfig#getImplementationConfig() implementation} attribute.
   * An equality check is used on attribute value to determine whether to return the same instance or use a new
   * instance with the updated attribute value.
   * @param value A new value for implementation
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3UrlPreSignerConfig withImplementation(S3ImplementationConfig value) {
    if (this.implementation == value) return this;
    ImmutableS3ImplementationConfig newValue = ImmutableS3ImplementationConfig.builder().from(value).build();
    return intern(new ImmutableS3UrlPreSignerConfig(
        this.client,
        newValue,
        this.usage,
        this.healthCheck,
        this.presignedUrl,
        this.effectiveListObjectsMaxKeys,
        this.effectiveMultipartPartSize,
        this.connection));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3UrlPreSignerConfig#getUsageConfig() usage} attribute.
   * An equality check is used on attribute value to determine whether to return the same instance or use a new
   * instance with the updated attribute value.
   * @param value A new value for usage
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3UrlPreSignerConfig withUsage(S3UsageConfig value) {
    if (this.usage == value) return this;
    ImmutableS3UsageConfig newValue = ImmutableS3UsageConfig.builder().from(value).build();
    return intern(new ImmutableS3UrlPreSignerConfig(
        this.client,
        this.implementation,
        newValue,
        this.healthCheck,
        this.presignedUrl,
        this.effectiveListObjectsMaxKeys,
        this.effectiveMultipartPartSize,
        this.connection));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3UrlPreSignerConfig#getHealthCheckConfig() healthCheck} attribute.
   * An equality check is used on attribute value to determine whether to return the same instance or use a new
   * instance with the updated attribute value.
   * @param value A new value for healthCheck
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3UrlPreSignerConfig withHealthCheck(S3HealthCheckConfig value) {
    if (this.healthCheck == value) return this;
    ImmutableS3HealthCheckConfig newValue = ImmutableS3HealthCheckConfig.builder().from(value).build();
    return intern(new ImmutableS3UrlPreSignerConfig(
        this.client,
        this.implementation,
        this.usage,
        newValue,
        this.presignedUrl,
        this.effectiveListObjectsMaxKeys,
        this.effectiveMultipartPartSize,
        this.connection));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3UrlPreSignerConfig#getPresignedUrlConfig() presignedUrl} attribute.
   * An equality check is used on attribute value to determine whether to return the same instance or use a new
   * instance with the updated attribute value.
   * @param value A new value for presignedUrl
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3UrlPreSignerConfig withPresignedUrl(PresignedUrlConfig value) {
    if (this.presignedUrl == value) return this;
    ImmutablePresignedUrlConfig newValue = ImmutablePresignedUrlConfig.builder().from(value).build();
    return intern(new ImmutableS3UrlPreSignerConfig(
        this.client,
        this.implementation,
        this.usage,
        this.healthCheck,
        newValue,
        this.effectiveListObjectsMaxKeys,
        this.effectiveMultipartPartSize,
        this.connection));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3UrlPreSignerConfig#getEffectiveListObjectsMaxKeys() effectiveListObjectsMaxKeys} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for effectiveListObjectsMaxKeys
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3UrlPreSignerConfig withEffectiveListObjectsMaxKeys(int value) {
    if (this.effectiveListObjectsMaxKeys == value) return this;
    return intern(new ImmutableS3UrlPreSignerConfig(
        this.client,
        this.implementation,
        this.usage,
        this.healthCheck,
        this.presignedUrl,
        value,
        this.effectiveMultipartPartSize,
        this.connection));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3UrlPreSignerConfig#getEffectiveMultipartPartSize() effectiveMultipartPartSize} attribute.
   * An equality check is used on attribute value to determine whether to return the same instance or use a new
   * instance with the updated attribute value.
   * @param value A new value for effectiveMultipartPartSize
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3UrlPreSignerConfig withEffectiveMultipartPartSize(StorageSize value) {
    if (this.effectiveMultipartPartSize == value) return this;
    StorageSize newValue = Objects.requireNonNull(value, "effectiveMultipartPartSize");
    return intern(new ImmutableS3UrlPreSignerConfig(
        this.client,
        this.implementation,
        this.usage,
        this.healthCheck,
        this.presignedUrl,
        this.effectiveListObjectsMaxKeys,
        newValue,
        this.connection));
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link S3UrlPreSignerConfig#getConnection() connection} attribute.
   * @param value The value for connection
   * @return A modified copy of {@code this} object
   */
  public final ImmutableS3UrlPreSignerConfig withConnection(S3ConnectionConfig value) {
    S3ConnectionConfig newValue = Objects.requireNonNull(value, "connection");
    if (this.connection == newValue) return this;
    return intern(new ImmutableS3UrlPreSignerConfig(
        this.client,
        this.implementation,
        this.usage,
        this.healthCheck,
        this.presignedUrl,
        this.effectiveListObjectsMaxKeys,
        this.effectiveMultipartPartSize,
        newValue));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link S3UrlPreSignerConfig#getConnection() connection} attribute.
   * An equality check is used on attribute value to determine whether to return the same instance or use a new
   * instance with the updated attribute value.
   * @param optional A value for connection
   * @return A modified copy of {@code this} object
   */
  public final ImmutableS3UrlPreSignerConfig withConnectionOptional(Optional<? extends S3ConnectionConfig> optional) {
    @Nullable S3ConnectionConfig newValue = optional.orElse(null);
    if (this.connection == newValue) return this;
    return intern(new ImmutableS3UrlPreSignerConfig(
        this.client,
        this.implementation,
        this.usage,
        this.healthCheck,
        this.presignedUrl,
        this.effectiveListObjectsMaxKeys,
        this.effectiveMultipartPartSize,
        newValue));
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableS3UrlPreSignerConfig
        && equalTo((ImmutableS3UrlPreSignerConfig) another);
  }

  private boolean equalTo(ImmutableS3UrlPreSignerConfig another) {
    return client.equals(another.client)
        && implementation.equals(another.implementation)
        && usage.equals(another.usage)
        && healthCheck.equals(another.healthCheck)
        && presignedUrl.equals(another.presignedUrl)
        && effectiveListObjectsMaxKeys == another.effectiveListObjectsMaxKeys
        && effectiveMultipartPartSize.equals(another.effectiveMultipartPartSize)
        && Objects.equals(connection, another.connection);
  }

  /**
   * Computes a hash code from attributes: {@code client}, {@code implementation}, {@code usage}, {@code healthCheck}, {@code presignedUrl}, {@code effectiveListObjectsMaxKeys}, {@code effectiveMultipartPartSize}, {@code connection}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + client.hashCode();
    h += (h << 5) + implementation.hashCode();
    h += (h << 5) + usage.hashCode();
    h += (h << 5) + healthCheck.hashCode();
    h += (h << 5) + presignedUrl.hashCode();
    h += (h << 5) + effectiveListObjectsMaxKeys;
    h += (h << 5) + effectiveMultipartPartSize.hashCode();
    h += (h << 5) + Objects.hashCode(connection);
    return h;
  }

  /**
   * Prints the immutable value {@code S3UrlPreSignerConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("S3UrlPreSignerConfig")
        .omitNullValues()
        .add("client", client)
        .add("implementation", implementation)
        .add("usage", usage)
        .add("healthCheck", healthCheck)
        .add("presignedUrl", presignedUrl)
        .add("effectiveListObjectsMaxKeys", effectiveListObjectsMaxKeys)
        .add("effectiveMultipartPartSize", effectiveMultipartPartSize)
        .add("connection", connection)
        .toString();
  }

  /**
   * Construct a new immutable {@code S3UrlPreSignerConfig} instance.
   *
   * @param json A JSON-bind-able value
   * @return An immutable value type
   *
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableS3UrlPreSignerConfig fromJson(JsonDelegate json) {
    Builder builder = builder();
    if (json.client != null) {
      builder.withClient(json.client);
    }
    if (json.implementation != null) {
      builder.withImplementation(json.implementation);
    }
    if (json.usage != null) {
      builder.withUsage(json.usage);
    }
    if (json.healthCheck != null) {
      builder.withHealthCheck(json.healthCheck);
    }
    if (json.presignedUrl != null) {
      builder.withPresignedUrl(json.presignedUrl);
    }
    if (json.effectiveListObjectsMaxKeysSet) {
      builder.withEffectiveListObjectsMaxKeys(json.effectiveListObjectsMaxKeys);
    }
    if (json.effectiveMultipartPartSize != null) {
      builder.withEffectiveMultipartPartSize(json.effectiveMultipartPartSize);
    }
    if (json.connection != null) {
      builder.setConnection(json.connection);
    }
    return builder.build();
  }

  /**
   * @return The default instance
   */
  public static ImmutableS3UrlPreSignerConfig getDefaultInstance() {
    return ImmutableS3UrlPreSignerConfig.INSTANCE;
  }

  private static final ImmutableS3UrlPreSignerConfig INSTANCE =
      intern(new ImmutableS3UrlPreSignerConfig());

  private static ImmutableS3UrlPreSignerConfig intern(ImmutableS3UrlPreSignerConfig instance) {
    if (INSTANCE == null) {
      return instance;
    }
    return INSTANCE.equalTo(instance) ? INSTANCE : instance;
  }

  /**
   * Create an immutable copy of provided {@link S3UrlPreSignerConfig} instance. Does not copy if instance is the
   * same type as returned by the {@code builder} method of the enclosing class.
   * @param instance The instance to copy
   * @return A copied immutable S3UrlPreSignerConfig instance
   */
  public static ImmutableS3UrlPreSignerConfig copyOf(S3UrlPreSignerConfig instance) {
    if (instance instanceof ImmutableS3UrlPreSignerConfig) {
      return (ImmutableS3UrlPreSignerConfig) instance;
    }
    return ImmutableS3UrlPreSignerConfig.builder()
        .mergeFrom(instance)
        .build();
  }

  /**
   * Creates a new builder for {@link ImmutableS3UrlPreSignerConfig ImmutableS3UrlPreSignerConfig}.
   * @return A new ImmutableS3UrlPreSignerConfig builder
   */
  public static Builder builder() {
    return new Builder();
  }

  @Nullable
  private static ImmutableS3ClientConfig buildClient(@Nullable ImmutableS3ClientConfig.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableS3ClientConfig toClient(@Nullable S3ClientConfig instance) {
    return instance == null ? null : ImmutableS3ClientConfig.builder()
        .mergeFrom(instance)
        .build();
  }

  @Nullable
  private static ImmutableS3ClientConfig.Builder toClientBuilder(@Nullable S3ClientConfig instance) {
    return instance == null ? null : ImmutableS3ClientConfig.builder()
            .mergeFrom(instance);
  }

  @Nullable
  private static ImmutableS3ImplementationConfig buildImplementation(@Nullable ImmutableS3ImplementationConfig.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableS3ImplementationConfig toImplementation(@Nullable S3ImplementationConfig instance) {
    return instance == null ? null : ImmutableS3ImplementationConfig.builder()
        .from(instance)
        .build();
  }

  @Nullable
  private static ImmutableS3ImplementationConfig.Builder toImplementationBuilder(@Nullable S3ImplementationConfig instance) {
    return instance == null ? null : ImmutableS3ImplementationConfig.builder()
            .from(instance);
  }

  @Nullable
  private static ImmutableS3UsageConfig buildUsage(@Nullable ImmutableS3UsageConfig.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableS3UsageConfig toUsage(@Nullable S3UsageConfig instance) {
    return instance == null ? null : ImmutableS3UsageConfig.builder()
        .from(instance)
        .build();
  }

  @Nullable
  private static ImmutableS3UsageConfig.Builder toUsageBuilder(@Nullable S3UsageConfig instance) {
    return instance == null ? null : ImmutableS3UsageConfig.builder()
            .from(instance);
  }

  @Nullable
  private static ImmutableS3HealthCheckConfig buildHealthCheck(@Nullable ImmutableS3HealthCheckConfig.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableS3HealthCheckConfig toHealthCheck(@Nullable S3HealthCheckConfig instance) {
    return instance == null ? null : ImmutableS3HealthCheckConfig.builder()
        .from(instance)
        .build();
  }

  @Nullable
  private static ImmutableS3HealthCheckConfig.Builder toHealthCheckBuilder(@Nullable S3HealthCheckConfig instance) {
    return instance == null ? null : ImmutableS3HealthCheckConfig.builder()
            .from(instance);
  }

  @Nullable
  private static ImmutablePresignedUrlConfig buildPresignedUrl(@Nullable ImmutablePresignedUrlConfig.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutablePresignedUrlConfig toPresignedUrl(@Nullable PresignedUrlConfig instance) {
    return instance == null ? null : ImmutablePresignedUrlConfig.builder()
        .from(instance)
        .build();
  }

  @Nullable
  private static ImmutablePresignedUrlConfig.Builder toPresignedUrlBuilder(@Nullable PresignedUrlConfig instance) {
    return instance == null ? null : ImmutablePresignedUrlConfig.builder()
            .from(instance);
  }

  @Nullable
  private static ImmutableS3ConnectionConfig buildConnection(@Nullable ImmutableS3ConnectionConfig.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableS3ConnectionConfig toConnection(@Nullable S3ConnectionConfig instance) {
    return instance == null ? null : ImmutableS3ConnectionConfig.builder()
        .from(instance)
        .build();
  }

  @Nullable
  private static ImmutableS3ConnectionConfig.Builder toConnectionBuilder(@Nullable S3ConnectionConfig instance) {
    return instance == null ? null : ImmutableS3ConnectionConfig.builder()
            .from(instance);
  }

  /**
   * @return the presignedUrl instance
   */
  @Override
  @JsonProperty("presignedUrl")
  public PresignedUrlConfig getPresignedUrlConfig() {
    return getPresignedUrl();
  }

  /**
   * @return the healthCheck instance
   */
  @Override
  @JsonProperty("healthCheck")
  public S3HealthCheckConfig getHealthCheckConfig() {
    return getHealthCheck();
  }

  /**
   * @return the usage instance
   */
  @Override
  @JsonProperty("usage")
  public S3UsageConfig getUsageConfig() {
    return getUsage();
  }

  /**
   * @return the implementation instance
   */
  @Override
  @JsonProperty("implementation")
  public S3ImplementationConfig getImplementationConfig() {
    return getImplementation();
  }

  /**
   * @return the client instance
   */
  @Override
  @JsonProperty("client")
  public S3ClientConfig getClientConfig() {
    return getClient();
  }
  private transient volatile Initializer initializer = new Initializer();

  @Generated(from = "S3UrlPreSignerConfig", generator = "Immutables")
  private final class Initializer {
    private byte clientState = STATE_UNINITIALIZED;
    private ImmutableS3ClientConfig client;

    ImmutableS3ClientConfig getClient() {
      if (clientState == STATE_INITIALIZING) throw new IllegalStateException(missingAttributes());
      if (clientState == STATE_UNINITIALIZED) {
        clientState = STATE_INITIALIZING;
        this.client = toClient(defaultClient());
        clientState = STATE_INITIALIZED;
      }
      return this.client;
    }

    void setClient(ImmutableS3ClientConfig client) {
      this.client = client;
      clientState = STATE_INITIALIZED;
    }
    private byte implementationState = STATE_UNINITIALIZED;
    private ImmutableS3ImplementationConfig implementation;

    ImmutableS3ImplementationConfig getImplementation() {
      if (implementationState == STATE_INITIALIZING) throw new IllegalStateException(missingAttributes());
      if (implementationState == STATE_UNINITIALIZED) {
        implementationState = STATE_INITIALIZING;
        this.implementation = toImplementation(defaultImplementation());
        implementationState = STATE_INITIALIZED;
      }
      return this.implementation;
    }

    void setImplementation(ImmutableS3ImplementationConfig implementation) {
      this.implementation = implementation;
      implementationState = STATE_INITIALIZED;
    }
    private byte usageState = STATE_UNINITIALIZED;
    private ImmutableS3UsageConfig usage;

    ImmutableS3UsageConfig getUsage() {
      if (usageState == STATE_INITIALIZING) throw new IllegalStateException(missingAttributes());
      if (usageState == STATE_UNINITIALIZED) {
        usageState = STATE_INITIALIZING;
        this.usage = toUsage(defaultUsage());
        usageState = STATE_INITIALIZED;
      }
      return this.usage;
    }

    void setUsage(ImmutableS3UsageConfig usage) {
      this.usage = usage;
      usageState = STATE_INITIALIZED;
    }
    private byte healthCheckState = STATE_UNINITIALIZED;
    private ImmutableS3HealthCheckConfig healthCheck;

    ImmutableS3HealthCheckConfig getHealthCheck() {
      if (healthCheckState == STATE_INITIALIZING) throw new IllegalStateException(missingAttributes());
      if (healthCheckState == STATE_UNINITIALIZED) {
        healthCheckState = STATE_INITIALIZING;
        this.healthCheck = toHealthCheck(defaultHealthCheck());
        healthCheckState = STATE_INITIALIZED;
      }
      return this.healthCheck;
    }

    void setHealthCheck(ImmutableS3HealthCheckConfig healthCheck) {
      this.healthCheck = healthCheck;
      healthCheckState = STATE_INITIALIZED;
    }
    private byte presignedUrlState = STATE_UNINITIALIZED;
    private ImmutablePresignedUrlConfig presignedUrl;

    ImmutablePresignedUrlConfig getPresignedUrl() {
      if (presignedUrlState == STATE_INITIALIZING) throw new IllegalStateException(missingAttributes());
      if (presignedUrlState == STATE_UNINITIALIZED) {
        presignedUrlState = STATE_INITIALIZING;
        this.presignedUrl = toPresignedUrl(defaultPresignedUrl());
        presignedUrlState = STATE_INITIALIZED;
      }
      return this.presignedUrl;
    }

    void setPresignedUrl(ImmutablePresignedUrlConfig presignedUrl) {
      this.presignedUrl = presignedUrl;
      presignedUrlState = STATE_INITIALIZED;
    }
    private byte effectiveListObjectsMaxKeysState = STATE_UNINITIALIZED;
    private int effectiveListObjectsMaxKeys;

    int getEffectiveListObjectsMaxKeys() {
      if (effectiveListObjectsMaxKeysState == STATE_INITIALIZING) throw new IllegalStateException(missingAttributes());
      if (effectiveListObjectsMaxKeysState == STATE_UNINITIALIZED) {
        effectiveListObjectsMaxKeysState = STATE_INITIALIZING;
        this.effectiveListObjectsMaxKeys = defaultEffectiveListObjectsMaxKeys();
        effectiveListObjectsMaxKeysState = STATE_INITIALIZED;
      }
      return this.effectiveListObjectsMaxKeys;
    }

    void setEffectiveListObjectsMaxKeys(int effectiveListObjectsMaxKeys) {
      this.effectiveListObjectsMaxKeys = effectiveListObjectsMaxKeys;
      effectiveListObjectsMaxKeysState = STATE_INITIALIZED;
    }
    private byte effectiveMultipartPartSizeState = STATE_UNINITIALIZED;
    private StorageSize effectiveMultipartPartSize;

    StorageSize getEffectiveMultipartPartSize() {
      if (effectiveMultipartPartSizeState == STATE_INITIALIZING) throw new IllegalStateException(missingAttributes());
      if (effectiveMultipartPartSizeState == STATE_UNINITIALIZED) {
        effectiveMultipartPartSizeState = STATE_INITIALIZING;
        this.effectiveMultipartPartSize = Objects.requireNonNull(defaultEffectiveMultipartPartSize(), "effectiveMultipartPartSize");
        effectiveMultipartPartSizeState = STATE_INITIALIZED;
      }
      return this.effectiveMultipartPartSize;
    }

    void setEffectiveMultipartPartSize(StorageSize effectiveMultipartPartSize) {
      this.effectiveMultipartPartSize = effectiveMultipartPartSize;
      effectiveMultipartPartSizeState = STATE_INITIALIZED;
    }
    private String missingAttributes() {
      List<String> attributes = new ArrayList<>();
      if (clientState == STATE_INITIALIZING) attributes.add("client");
      if (implementationState == STATE_INITIALIZING) attributes.add("implementation");
      if (usageState == STATE_INITIALIZING) attributes.add("usage");
      if (healthCheckState == STATE_INITIALIZING) attributes.add("healthCheck");
      if (presignedUrlState == STATE_INITIALIZING) attributes.add("presignedUrl");
      if (effectiveListObjectsMaxKeysState == STATE_INITIALIZING) attributes.add("effectiveListObjectsMaxKeys");
      if (effectiveMultipartPartSizeState == STATE_INITIALIZING) attributes.add("effectiveMultipartPartSize");
      return "Cannot build S3UrlPreSignerConfig, attribute initializers form cycle " + attributes;
    }
  }
  private static final byte STATE_INITIALIZING = -1;
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZED = 1;

  /**
   * JSON deserialization delegate used by the creator.
   * @deprecated Only for internal use
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "S3UrlPreSignerConfig", generator = "Immutables")
  static final class JsonDelegate implements S3UrlPreSignerConfig {
    @JsonIgnore
    @Nullable S3ClientConfig client;
    @JsonIgnore
    @Nullable S3ImplementationConfig implementation;
    @JsonIgnore
    @Nullable S3UsageConfig usage;
    @JsonIgnore
    @Nullable S3HealthCheckConfig healthCheck;
    @JsonIgnore
    @Nullable PresignedUrlConfig presignedUrl;
    @JsonIgnore
    int effectiveListObjectsMaxKeys;
    @JsonIgnore
    boolean effectiveListObjectsMaxKeysSet;
    @JsonIgnore
    @Nullable StorageSize effectiveMultipartPartSize;
    @JsonIgnore
    @Nullable Optional<S3ConnectionConfig> connection = Optional.empty();
    @JsonProperty("client")
    public void setClient(S3ClientConfig client) {
      this.client = client;
    }
    @JsonProperty("implementation")
    public void setImplementation(S3ImplementationConfig implementation) {
      this.implementation = implementation;
    }
    @JsonProperty("usage")
    public void setUsage(S3UsageConfig usage) {
      this.usage = usage;
    }
    @JsonProperty("healthCheck")
    public void setHealthCheck(S3HealthCheckConfig healthCheck) {
      this.healthCheck = healthCheck;
    }
    @JsonProperty("presignedUrl")
    public void setPresignedUrl(PresignedUrlConfig presignedUrl) {
      this.presignedUrl = presignedUrl;
    }
    @JsonProperty("effectiveListObjectsMaxKeys")
    public void setEffectiveListObjectsMaxKeys(int effectiveListObjectsMaxKeys) {
      this.effectiveListObjectsMaxKeys = effectiveListObjectsMaxKeys;
      this.effectiveListObjectsMaxKeysSet = true;
    }
    @JsonProperty("effectiveMultipartPartSize")
    public void setEffectiveMultipartPartSize(StorageSize effectiveMultipartPartSize) {
      this.effectiveMultipartPartSize = effectiveMultipartPartSize;
    }
    @JsonProperty("connection")
    public void setConnection(Optional<S3ConnectionConfig> connection) {
      this.connection = connection;
    }
    @Override
    public S3ClientConfig getClientConfig() {
      throw new UnsupportedOperationException();
    }
    @Override
    public S3ImplementationConfig getImplementationConfig() {
      throw new UnsupportedOperationException();
    }
    @Override
    public S3UsageConfig getUsageConfig() {
      throw new UnsupportedOperationException();
    }
    @Override
    public S3HealthCheckConfig getHealthCheckConfig() {
      throw new UnsupportedOperationException();
    }
    @Override
    public PresignedUrlConfig getPresignedUrlConfig() {
      throw new UnsupportedOperationException();
    }
    @Override
    public int getEffectiveListObjectsMaxKeys() {
      throw new UnsupportedOperationException();
    }
    @Override
    public StorageSize getEffectiveMultipartPartSize() {
      throw new UnsupportedOperationException();
    }
    @Override
    public Optional<S3ConnectionConfig> getConnection() {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * Builds instances of type {@link ImmutableS3UrlPreSignerConfig ImmutableS3UrlPreSignerConfig}. Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "S3UrlPreSignerConfig", generator = "Immutables")
  public static final class Builder implements S3UrlPreSignerConfig.Builder {
    private static final long serialFormatVersion = 1L;

    private long initBits;

    @Nullable private ImmutableS3ClientConfig.Builder clientBuilder;
    @Nullable private ImmutableS3ImplementationConfig.Builder implementationBuilder;
    @Nullable private ImmutableS3UsageConfig.Builder usageBuilder;
    @Nullable private ImmutableS3HealthCheckConfig.Builder healthCheckBuilder;
    @Nullable private ImmutablePresignedUrlConfig.Builder presignedUrlBuilder;
    private int effectiveListObjectsMaxKeys;
    @Nullable private StorageSize effectiveMultipartPartSize;
    @Nullable private ImmutableS3ConnectionConfig.Builder connectionBuilder;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code S3UrlPreSignerConfig} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    public final Builder mergeFrom(S3UrlPreSignerConfig instance) {
      Objects.requireNonNull(instance, "instance");
      this.mergeFromObject((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code S3ConfigDefaults} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder mergeFrom(S3ConfigDefaults instance) {
      Objects.requireNonNull(instance, "instance");
      this.mergeFromObject((Object) instance);
      return this;
    }

    private void mergeFromObject(Object object) {
      long bits = 0;
      if (object instanceof S3UrlPreSignerConfig) {
        S3UrlPreSignerConfig instance = (S3UrlPreSignerConfig) object;
        if ((bits & 0x1L) == 0) {
          withEffectiveListObjectsMaxKeys(instance.getEffectiveListObjectsMaxKeys());
          bits |= 0x1L;
        }
        if ((bits & 0x2L) == 0) {
          withEffectiveMultipartPartSize(instance.getEffectiveMultipartPartSize());
          bits |= 0x2L;
        }
        if ((bits & 0x4L) == 0) {
          withImplementation(instance.getImplementationConfig());
          bits |= 0x4L;
        }
        if ((bits & 0x8L) == 0) {
          withUsage(instance.getUsageConfig());
          bits |= 0x8L;
        }
        if ((bits & 0x10L) == 0) {
          withPresignedUrl(instance.getPresignedUrlConfig());
          bits |= 0x10L;
        }
        if ((bits & 0x20L) == 0) {
          withHealthCheck(instance.getHealthCheckConfig());
          bits |= 0x20L;
        }
        if ((bits & 0x40L) == 0) {
          withClient(instance.getClientConfig());
          bits |= 0x40L;
        }
        Optional<S3ConnectionConfig> connectionOptional = instance.getConnection();
        if (connectionOptional.isPresent()) {
          setConnection(connectionOptional);
        }
      }
      if (object instanceof S3ConfigDefaults) {
        S3ConfigDefaults instance = (S3ConfigDefaults) object;
        if ((bits & 0x1L) == 0) {
          withEffectiveListObjectsMaxKeys(instance.getEffectiveListObjectsMaxKeys());
          bits |= 0x1L;
        }
        if ((bits & 0x2L) == 0) {
          withEffectiveMultipartPartSize(instance.getEffectiveMultipartPartSize());
          bits |= 0x2L;
        }
        if ((bits & 0x4L) == 0) {
          withImplementation(instance.getImplementationConfig());
          bits |= 0x4L;
        }
        if ((bits & 0x8L) == 0) {
          withUsage(instance.getUsageConfig());
          bits |= 0x8L;
        }
        if ((bits & 0x10L) == 0) {
          withPresignedUrl(instance.getPresignedUrlConfig());
          bits |= 0x10L;
        }
        if ((bits & 0x20L) == 0) {
          withHealthCheck(instance.getHealthCheckConfig());
          bits |= 0x20L;
        }
        if ((bits & 0x40L) == 0) {
          withClient(instance.getClientConfig());
          bits |= 0x40L;
        }
      }
    }

    /**
     * Initializes the value for the {@link S3UrlPreSignerConfig#getClientConfig() client} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link S3UrlPreSignerConfig#getClientConfig() client}.</em>
     * @param client The value for client
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("client")
    @CanIgnoreReturnValue
    public final Builder withClient(S3ClientConfig client) {
      this.clientBuilder = ImmutableS3ClientConfig.builder().mergeFrom(toClient(client));
      return this;
    }

    /**
     * Configures the value for the {@link S3UrlPreSignerConfig#getClientConfig() client} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link S3UrlPreSignerConfig#getClientConfig() client}.</em>
     * @param configurator the configuring builder function
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("client")
    public final Builder configureClient(Consumer<ImmutableS3ClientConfig.Builder> configurator) {
      if (this.clientBuilder == null) {
        this.clientBuilder = ImmutableS3ClientConfig.builder();
      }
      configurator.accept(this.clientBuilder);
      return this;
    }

    /**
     * Initializes the builder for the {@link S3UrlPreSignerConfig#getClientConfig() client} attribute if it has not been initialized.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link S3UrlPreSignerConfig#getClientConfig() client}.</em>
     * @return the client builder instance
     */
    @JsonProperty("client")
    public final ImmutableS3ClientConfig.Builder getClientBuilder() {
      if (this.clientBuilder == null) {
        this.clientBuilder = ImmutableS3ClientConfig.builder();
      }
      return this.clientBuilder;
    }

    /**
     * Sets the {@link S3UrlPreSignerConfig#getClientConfig() client} attribute from the provided builder.
     * @param client The builder instance
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("client")
    @CanIgnoreReturnValue
    public final Builder setClientBuilder(ImmutableS3ClientConfig.Builder client) {
      this.clientBuilder = client;
      return this;
    }

    /**
     * Initializes the value for the {@link S3UrlPreSignerConfig#getImplementationConfig() implementation} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link S3UrlPreSignerConfig#getImplementationConfig() implementation}.</em>
     * @param implementation The value for implementation
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("implementation")
    @CanIgnoreReturnValue
    public final Builder withImplementation(S3ImplementationConfig implementation) {
      this.implementationBuilder = ImmutableS3ImplementationConfig.builder().from(toImplementation(implementation));
      return this;
    }

    /**
     * Configures the value for the {@link S3UrlPreSignerConfig#getImplementationConfig() implementation} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link S3UrlPreSignerConfig#getImplementationConfig() implementation}.</em>
     * @param configurator the configuring builder function
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("implementation")
    public final Builder configureImplementation(Consumer<ImmutableS3ImplementationConfig.Builder> configurator) {
      if (this.implementationBuilder == null) {
        this.implementationBuilder = ImmutableS3ImplementationConfig.builder();
      }
      configurator.accept(this.implementationBuilder);
      return this;
    }

    /**
     * Initializes the builder for the {@link S3UrlPreSignerConfig#getImplementationConfig() implementation} attribute if it has not been initialized.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link S3UrlPreSignerConfig#getImplementationConfig() implementation}.</em>
     * @return the implementation builder instance
     */
    @JsonProperty("implementation")
    public final ImmutableS3ImplementationConfig.Builder getImplementationBuilder() {
      if (this.implementationBuilder == null) {
        this.implementationBuilder = ImmutableS3ImplementationConfig.builder();
      }
      return this.implementationBuilder;
    }

    /**
     * Sets the {@link S3UrlPreSignerConfig#getImplementationConfig() implementation} attribute from the provided builder.
     * @param implementation The builder instance
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("implementation")
    @CanIgnoreReturnValue
    public final Builder setImplementationBuilder(ImmutableS3ImplementationConfig.Builder implementation) {
      this.implementationBuilder = implementation;
      return this;
    }

    /**
     * Initializes the value for the {@link S3UrlPreSignerConfig#getUsageConfig() usage} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link S3UrlPreSignerConfig#getUsageConfig() usage}.</em>
     * @param usage The value for usage
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("usage")
    @CanIgnoreReturnValue
    public final Builder withUsage(S3UsageConfig usage) {
      this.usageBuilder = ImmutableS3UsageConfig.builder().from(toUsage(usage));
      return this;
    }

    /**
     * Configures the value for the {@link S3UrlPreSignerConfig#getUsageConfig() usage} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link S3UrlPreSignerConfig#getUsageConfig() usage}.</em>
     * @param configurator the configuring builder function
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("usage")
    public final Builder configureUsage(Consumer<ImmutableS3UsageConfig.Builder> configurator) {
      if (this.usageBuilder == null) {
        this.usageBuilder = ImmutableS3UsageConfig.builder();
      }
      configurator.accept(this.usageBuilder);
      return this;
    }

    /**
     * Initializes the builder for the {@link S3UrlPreSignerConfig#getUsageConfig() usage} attribute if it has not been initialized.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link S3UrlPreSignerConfig#getUsageConfig() usage}.</em>
     * @return the usage builder instance
     */
    @JsonProperty("usage")
    public final ImmutableS3UsageConfig.Builder getUsageBuilder() {
      if (this.usageBuilder == null) {
        this.usageBuilder = ImmutableS3UsageConfig.builder();
      }
      return this.usageBuilder;
    }

    /**
     * Sets the {@link S3UrlPreSignerConfig#getUsageConfig() usage} attribute from the provided builder.
     * @param usage The builder instance
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("usage")
    @CanIgnoreReturnValue
    public final Builder setUsageBuilder(ImmutableS3UsageConfig.Builder usage) {
      this.usageBuilder = usage;
      return this;
    }

    /**
     * Initializes the value for the {@link S3UrlPreSignerConfig#getHealthCheckConfig() healthCheck} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link S3UrlPreSignerConfig#getHealthCheckConfig() healthCheck}.</em>
     * @param healthCheck The value for healthCheck
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("healthCheck")
    @CanIgnoreReturnValue
    public final Builder withHealthCheck(S3HealthCheckConfig healthCheck) {
      this.healthCheckBuilder = ImmutableS3HealthCheckConfig.builder().from(toHealthCheck(healthCheck));
      return this;
    }

    /**
     * Configures the value for the {@link S3UrlPreSignerConfig#getHealthCheckConfig() healthCheck} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link S3UrlPreSignerConfig#getHealthCheckConfig() healthCheck}.</em>
     * @param configurator the configuring builder function
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("healthCheck")
    public final Builder configureHealthCheck(Consumer<ImmutableS3HealthCheckConfig.Builder> configurator) {
      if (this.healthCheckBuilder == null) {
        this.healthCheckBuilder = ImmutableS3HealthCheckConfig.builder();
      }
      configurator.accept(this.healthCheckBuilder);
      return this;
    }

    /**
     * Initializes the builder for the {@link S3UrlPreSignerConfig#getHealthCheckConfig() healthCheck} attribute if it has not been initialized.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link S3UrlPreSignerConfig#getHealthCheckConfig() healthCheck}.</em>
     * @return the healthCheck builder instance
     */
    @JsonProperty("healthCheck")
    public final ImmutableS3HealthCheckConfig.Builder getHealthCheckBuilder() {
      if (this.healthCheckBuilder == null) {
        this.healthCheckBuilder = ImmutableS3HealthCheckConfig.builder();
      }
      return this.healthCheckBuilder;
    }

    /**
     * Sets the {@link S3UrlPreSignerConfig#getHealthCheckConfig() healthCheck} attribute from the provided builder.
     * @param healthCheck The builder instance
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("healthCheck")
    @CanIgnoreReturnValue
    public final Builder setHealthCheckBuilder(ImmutableS3HealthCheckConfig.Builder healthCheck) {
      this.healthCheckBuilder = healthCheck;
      return this;
    }

    /**
     * Initializes the value for the {@link S3UrlPreSignerConfig#getPresignedUrlConfig() presignedUrl} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link S3UrlPreSignerConfig#getPresignedUrlConfig() presignedUrl}.</em>
     * @param presignedUrl The value for presignedUrl
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("presignedUrl")
    @CanIgnoreReturnValue
    public final Builder withPresignedUrl(PresignedUrlConfig presignedUrl) {
      this.presignedUrlBuilder = ImmutablePresignedUrlConfig.builder().from(toPresignedUrl(presignedUrl));
      return this;
    }

    /**
     * Configures the value for the {@link S3UrlPreSignerConfig#getPresignedUrlConfig() presignedUrl} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link S3UrlPreSignerConfig#getPresignedUrlConfig() presignedUrl}.</em>
     * @param configurator the configuring builder function
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("presignedUrl")
    public final Builder configurePresignedUrl(Consumer<ImmutablePresignedUrlConfig.Builder> configurator) {
      if (this.presignedUrlBuilder == null) {
        this.presignedUrlBuilder = ImmutablePresignedUrlConfig.builder();
      }
      configurator.accept(this.presignedUrlBuilder);
      return this;
    }

    /**
     * Initializes the builder for the {@link S3UrlPreSignerConfig#getPresignedUrlConfig() presignedUrl} attribute if it has not been initialized.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link S3UrlPreSignerConfig#getPresignedUrlConfig() presignedUrl}.</em>
     * @return the presignedUrl builder instance
     */
    @JsonProperty("presignedUrl")
    public final ImmutablePresignedUrlConfig.Builder getPresignedUrlBuilder() {
      if (this.presignedUrlBuilder == null) {
        this.presignedUrlBuilder = ImmutablePresignedUrlConfig.builder();
      }
      return this.presignedUrlBuilder;
    }

    /**
     * Sets the {@link S3UrlPreSignerConfig#getPresignedUrlConfig() presignedUrl} attribute from the provided builder.
     * @param presignedUrl The builder instance
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("presignedUrl")
    @CanIgnoreReturnValue
    public final Builder setPresignedUrlBuilder(ImmutablePresignedUrlConfig.Builder presignedUrl) {
      this.presignedUrlBuilder = presignedUrl;
      return this;
    }

    /**
     * Initializes the value for the {@link S3UrlPreSignerConfig#getEffectiveListObjectsMaxKeys() effectiveListObjectsMaxKeys} attribute.
     * @param effectiveListObjectsMaxKeys The value for effectiveListObjectsMaxKeys
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("effectiveListObjectsMaxKeys")
    @CanIgnoreReturnValue
    public final Builder withEffectiveListObjectsMaxKeys(int effectiveListObjectsMaxKeys) {
      this.effectiveListObjectsMaxKeys = effectiveListObjectsMaxKeys;
      initBits |= 0x1L;
      return this;
    }

    /**
     * Initializes the value for the {@link S3UrlPreSignerConfig#getEffectiveMultipartPartSize() effectiveMultipartPartSize} attribute.
     * @param effectiveMultipartPartSize The value for effectiveMultipartPartSize
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("effectiveMultipartPartSize")
    @CanIgnoreReturnValue
    public final Builder withEffectiveMultipartPartSize(StorageSize effectiveMultipartPartSize) {
      this.effectiveMultipartPartSize = Objects.requireNonNull(effectiveMultipartPartSize, "effectiveMultipartPartSize");
      return this;
    }

    /**
     * Initializes the <i>present</i> optional value for the {@link S3UrlPreSignerConfig#getConnection() connection} attribute.
     * @param connection The value for connection
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder withConnection(S3ConnectionConfig connection) {
      this.connectionBuilder = ImmutableS3ConnectionConfig.builder().from(Objects.requireNonNull(connection, "connection"));
      return this;
    }

    /**
     * Configures the value for the {@link S3UrlPreSignerConfig#getConnection() connection} attribute.
     * If no connection builder is present yet, a new one is created before the consumer is called.
     * @param configurator the configuring builder function
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("connection")
    public final Builder configureConnection(Consumer<ImmutableS3ConnectionConfig.Builder> configurator) {
      if (this.connectionBuilder == null) {
        this.connectionBuilder = ImmutableS3ConnectionConfig.builder();
      }
      configurator.accept(this.connectionBuilder);
      return this;
    }

    /**
     * Initializes the builder for the {@link S3UrlPreSignerConfig#getConnection() connection} attribute if it has not been initialized.
     * @return the connection builder instance
     */
    @JsonProperty("connection")
    public final ImmutableS3ConnectionConfig.Builder getConnectionBuilder() {
      if (this.connectionBuilder == null) {
        this.connectionBuilder = ImmutableS3ConnectionConfig.builder();
      }
      return this.connectionBuilder;
    }

    /**
     * Sets the value for the {@link S3UrlPreSignerConfig#getConnection() connection} attribute from the provided builder.
     * @param connection The builder instance
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("connection")
    @CanIgnoreReturnValue
    public final Builder setConnectionBuilder(ImmutableS3ConnectionConfig.Builder connection) {
      this.connectionBuilder = connection;
      return this;
    }

    /**
     * Initializes or removes the builder for optional value for {@link S3UrlPreSignerConfig#getConnection() connection} attribute.
     * @param connection A value or absent for connection 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("connection")
    @CanIgnoreReturnValue
    public final Builder setConnection(Optional<? extends S3ConnectionConfig> connection) {
      this.connectionBuilder = toConnectionBuilder(connection.orElse(null));
      return this;
    }

    /**
     * Clears the content of the builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public Builder clear() {
      initBits = 0;
      clientBuilder = null;
      implementationBuilder = null;
      usageBuilder = null;
      healthCheckBuilder = null;
      presignedUrlBuilder = null;
      effectiveListObjectsMaxKeys = 0;
      effectiveMultipartPartSize = null;
      connectionBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableS3UrlPreSignerConfig ImmutableS3UrlPreSignerConfig}.
     * @return An immutable instance of S3UrlPreSignerConfig
     * @throws IllegalStateException if attribute initializers form a cycle
     */
    public ImmutableS3UrlPreSignerConfig build() {
      return ImmutableS3UrlPreSignerConfig.intern(new ImmutableS3UrlPreSignerConfig(this));
    }

    private boolean isEffectiveListObjectsMaxKeysSet() {
      return (initBits & 0x1L) != 0;
    }

    @Nullable
    private static ImmutableS3ClientConfig buildClient(@Nullable ImmutableS3ClientConfig.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableS3ClientConfig toClient(@Nullable S3ClientConfig instance) {
      return instance == null ? null : ImmutableS3ClientConfig.builder()
          .mergeFrom(instance)
          .build();
    }

    @Nullable
    private static ImmutableS3ClientConfig.Builder toClientBuilder(@Nullable S3ClientConfig instance) {
      return instance == null ? null : ImmutableS3ClientConfig.builder()
              .mergeFrom(instance);
    }

    @Nullable
    private static ImmutableS3ImplementationConfig buildImplementation(@Nullable ImmutableS3ImplementationConfig.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableS3ImplementationConfig toImplementation(@Nullable S3ImplementationConfig instance) {
      return instance == null ? null : ImmutableS3ImplementationConfig.builder()
          .from(instance)
          .build();
    }

    @Nullable
    private static ImmutableS3ImplementationConfig.Builder toImplementationBuilder(@Nullable S3ImplementationConfig instance) {
      return instance == null ? null : ImmutableS3ImplementationConfig.builder()
              .from(instance);
    }

    @Nullable
    private static ImmutableS3UsageConfig buildUsage(@Nullable ImmutableS3UsageConfig.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableS3UsageConfig toUsage(@Nullable S3UsageConfig instance) {
      return instance == null ? null : ImmutableS3UsageConfig.builder()
          .from(instance)
          .build();
    }

    @Nullable
    private static ImmutableS3UsageConfig.Builder toUsageBuilder(@Nullable S3UsageConfig instance) {
      return instance == null ? null : ImmutableS3UsageConfig.builder()
              .from(instance);
    }

    @Nullable
    private static ImmutableS3HealthCheckConfig buildHealthCheck(@Nullable ImmutableS3HealthCheckConfig.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableS3HealthCheckConfig toHealthCheck(@Nullable S3HealthCheckConfig instance) {
      return instance == null ? null : ImmutableS3HealthCheckConfig.builder()
          .from(instance)
          .build();
    }

    @Nullable
    private static ImmutableS3HealthCheckConfig.Builder toHealthCheckBuilder(@Nullable S3HealthCheckConfig instance) {
      return instance == null ? null : ImmutableS3HealthCheckConfig.builder()
              .from(instance);
    }

    @Nullable
    private static ImmutablePresignedUrlConfig buildPresignedUrl(@Nullable ImmutablePresignedUrlConfig.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutablePresignedUrlConfig toPresignedUrl(@Nullable PresignedUrlConfig instance) {
      return instance == null ? null : ImmutablePresignedUrlConfig.builder()
          .from(instance)
          .build();
    }

    @Nullable
    private static ImmutablePresignedUrlConfig.Builder toPresignedUrlBuilder(@Nullable PresignedUrlConfig instance) {
      return instance == null ? null : ImmutablePresignedUrlConfig.builder()
              .from(instance);
    }

    @Nullable
    private static ImmutableS3ConnectionConfig buildConnection(@Nullable ImmutableS3ConnectionConfig.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableS3ConnectionConfig toConnection(@Nullable S3ConnectionConfig instance) {
      return instance == null ? null : ImmutableS3ConnectionConfig.builder()
          .from(instance)
          .build();
    }

    @Nullable
    private static ImmutableS3ConnectionConfig.Builder toConnectionBuilder(@Nullable S3ConnectionConfig instance) {
      return instance == null ? null : ImmutableS3ConnectionConfig.builder()
              .from(instance);
    }

    @Override
    public ImmutableS3UrlPreSignerConfig buildValue() {
      return build();
    }
  }
}
