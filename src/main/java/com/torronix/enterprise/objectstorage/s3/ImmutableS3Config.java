package com.torronix.enterprise.objectstorage.s3;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;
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

@Generated(from = "S3Config", generator = "Immutables")
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableS3Config implements S3Config {
  private final ImmutableS3ClientConfig client;
  private final ImmutableS3ImplementationConfig implementation;
  private final ImmutableS3UsageConfig usage;
  private final ImmutableS3HealthCheckConfig healthCheck;
  private final ImmutablePresignedUrlConfig presignedUrl;
  private final int listObjectsMaxKeys;
  private final StorageSize multipartPartSize;
  private final @Nullable S3ConnectionConfig connection;

  private ImmutableS3Config() {
    this.connection = null;
    this.client = initShim.getClient();
    this.implementation = initShim.getImplementation();
    this.usage = initShim.getUsage();
    this.healthCheck = initShim.getHealthCheck();
    this.presignedUrl = initShim.getPresignedUrl();
    this.listObjectsMaxKeys = initShim.getListObjectsMaxKeys();
    this.multipartPartSize = initShim.getMultipartPartSize();
    this.initShim = null;
  }

  private ImmutableS3Config(Builder builder) {
    this.connection = buildConnection(builder.connectionBuilder);
    if (builder.clientBuilder != null) {
      initShim.setClient(buildClient(builder.clientBuilder));
    }
    if (builder.implementationBuilder != null) {
      initShim.setImplementation(buildImplementation(builder.implementationBuilder));
    }
    if (builder.usageBuilder != null) {
      initShim.setUsage(buildUsage(builder.usageBuilder));
    }
    if (builder.healthCheckBuilder != null) {
      initShim.setHealthCheck(buildHealthCheck(builder.healthCheckBuilder));
    }
    if (builder.presignedUrlBuilder != null) {
      initShim.setPresignedUrl(buildPresignedUrl(builder.presignedUrlBuilder));
    }
    if (builder.isListObjectsMaxKeysSet()) {
      initShim.setListObjectsMaxKeys(builder.listObjectsMaxKeys);
    }
    if (builder.multipartPartSize != null) {
      initShim.setMultipartPartSize(builder.multipartPartSize);
    }
    this.client = initShim.getClient();
    this.implementation = initShim.getImplementation();
    this.usage = initShim.getUsage();
    this.healthCheck = initShim.getHealthCheck();
    this.presignedUrl = initShim.getPresignedUrl();
    this.listObjectsMaxKeys = initShim.getListObjectsMaxKeys();
    this.multipartPartSize = initShim.getMultipartPartSize();
    this.initShim = null;
  }

  private ImmutableS3Config(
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
    this.listObjectsMaxKeys = effectiveListObjectsMaxKeys;
    this.multipartPartSize = effectiveMultipartPartSize;
    this.connection = connection;
    this.initShim = null;
  }

  private transient volatile InitShim initShim = new InitShim();

  @Generated(from = "S3Config", generator = "Immutables")
  private final class InitShim {
    private byte clientState;
    private ImmutableS3ClientConfig clientValue;

    ImmutableS3ClientConfig getClient() {
      if (clientState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (clientState == STATE_UNINITIALIZED) {
        clientState = STATE_INITIALIZING;
        clientValue = toClient(defaultClient());
        clientState = STATE_INITIALIZED;
      }
      return clientValue;
    }

    void setClient(ImmutableS3ClientConfig client) {
      this.clientValue = client;
      clientState = STATE_INITIALIZED;
    }

    private byte implementationState;
    private ImmutableS3ImplementationConfig implementationValue;

    ImmutableS3ImplementationConfig getImplementation() {
      if (implementationState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (implementationState == STATE_UNINITIALIZED) {
        implementationState = STATE_INITIALIZING;
        implementationValue = toImplementation(defaultImplementation());
        implementationState = STATE_INITIALIZED;
      }
      return implementationValue;
    }

    void setImplementation(ImmutableS3ImplementationConfig implementation) {
      this.implementationValue = implementation;
      implementationState = STATE_INITIALIZED;
    }

    private byte usageState;
    private ImmutableS3UsageConfig usageValue;

    ImmutableS3UsageConfig getUsage() {
      if (usageState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (usageState == STATE_UNINITIALIZED) {
        usageState = STATE_INITIALIZING;
        usageValue = toUsage(defaultUsage());
        usageState = STATE_INITIALIZED;
      }
      return usageValue;
    }

    void setUsage(ImmutableS3UsageConfig usage) {
      this.usageValue = usage;
      usageState = STATE_INITIALIZED;
    }

    private byte healthCheckState;
    private ImmutableS3HealthCheckConfig healthCheckValue;

    ImmutableS3HealthCheckConfig getHealthCheck() {
      if (healthCheckState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (healthCheckState == STATE_UNINITIALIZED) {
        healthCheckState = STATE_INITIALIZING;
        healthCheckValue = toHealthCheck(defaultHealthCheck());
        healthCheckState = STATE_INITIALIZED;
      }
      return healthCheckValue;
    }

    void setHealthCheck(ImmutableS3HealthCheckConfig healthCheck) {
      this.healthCheckValue = healthCheck;
      healthCheckState = STATE_INITIALIZED;
    }

    private byte presignedUrlState;
    private ImmutablePresignedUrlConfig presignedUrlValue;

    ImmutablePresignedUrlConfig getPresignedUrl() {
      if (presignedUrlState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (presignedUrlState == STATE_UNINITIALIZED) {
        presignedUrlState = STATE_INITIALIZING;
        presignedUrlValue = toPresignedUrl(defaultPresignedUrl());
        presignedUrlState = STATE_INITIALIZED;
      }
      return presignedUrlValue;
    }

    void setPresignedUrl(ImmutablePresignedUrlConfig presignedUrl) {
      this.presignedUrlValue = presignedUrl;
      presignedUrlState = STATE_INITIALIZED;
    }

    private byte listObjectsMaxKeysState;

    int getListObjectsMaxKeys() {
      if (listObjectsMaxKeysState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (listObjectsMaxKeysState == STATE_UNINITIALIZED) {
        listObjectsMaxKeysState = STATE_INITIALIZING;
        listObjectsMaxKeysValue = defaultListObjectsMaxKeys();
        listObjectsMaxKeysState = STATE_INITIALIZED;
      }
      return listObjectsMaxKeysValue;
    }

    void setListObjectsMaxKeys(int effectiveListObjectsMaxKeys) {
      this.listObjectsMaxKeysValue = effectiveListObjectsMaxKeys;
      listObjectsMaxKeysState = STATE_INITIALIZED;
    }

    private int listObjectsMaxKeysValue;
    private byte multipartPartSizeState;
    private StorageSize multipartPartSizeValue;

    StorageSize getMultipartPartSize() {
      if (multipartPartSizeState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (multipartPartSizeState == STATE_UNINITIALIZED) {
        multipartPartSizeState = STATE_INITIALIZING;
        multipartPartSizeValue = Objects.requireNonNull(defaultMultipartPartSize(), "effectiveMultipartPartSize");
        multipartPartSizeState = STATE_INITIALIZED;
      }
      return multipartPartSizeValue;
    }

    void setMultipartPartSize(StorageSize effectiveMultipartPartSize) {
      this.multipartPartSizeValue = effectiveMultipartPartSize;
      multipartPartSizeState = STATE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (clientState == STATE_INITIALIZING) attributes.add("client");
      if (implementationState == STATE_INITIALIZING) attributes.add("implementation");
      if (usageState == STATE_INITIALIZING) attributes.add("usage");
      if (healthCheckState == STATE_INITIALIZING) attributes.add("healthCheck");
      if (presignedUrlState == STATE_INITIALIZING) attributes.add("presignedUrl");
      if (listObjectsMaxKeysState == STATE_INITIALIZING) attributes.add("effectiveListObjectsMaxKeys");
      if (multipartPartSizeState == STATE_INITIALIZING) attributes.add("effectiveMultipartPartSize");
      return "Cannot build S3Config, attribute initializers form cycle " + attributes;
    }
  }

  private S3ClientConfig defaultClient() {
    return S3Config.super.getClientConfig();
  }

  private S3ImplementationConfig defaultImplementation() {
    return S3Config.super.getImplementationConfig();
  }

  private S3UsageConfig defaultUsage() {
    return S3Config.super.getUsageConfig();
  }

  private S3HealthCheckConfig defaultHealthCheck() {
    return S3Config.super.getHealthCheckConfig();
  }

  private PresignedUrlConfig defaultPresignedUrl() {
    return S3Config.super.getPresignedUrlConfig();
  }

  private int defaultListObjectsMaxKeys() {
    return S3Config.super.getEffectiveListObjectsMaxKeys();
  }

  private StorageSize defaultMultipartPartSize() {
    return S3Config.super.getEffectiveMultipartPartSize();
  }

  @JsonIgnore
  public ImmutableS3ClientConfig getClient() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getClient()
        : this.client;
  }

  @JsonIgnore
  public ImmutableS3ImplementationConfig getImplementation() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getImplementation()
        : this.implementation;
  }

  @JsonIgnore
  public ImmutableS3UsageConfig getUsage() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getUsage()
        : this.usage;
  }

  @JsonIgnore
  public ImmutableS3HealthCheckConfig getHealthCheck() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getHealthCheck()
        : this.healthCheck;
  }

  @JsonIgnore
  public ImmutablePresignedUrlConfig getPresignedUrl() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getPresignedUrl()
        : this.presignedUrl;
  }

  @JsonProperty("effectiveListObjectsMaxKeys")
  @Override
  public int getEffectiveListObjectsMaxKeys() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getListObjectsMaxKeys()
        : this.listObjectsMaxKeys;
  }

  @JsonProperty("effectiveMultipartPartSize")
  @Override
  public StorageSize getEffectiveMultipartPartSize() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getMultipartPartSize()
        : this.multipartPartSize;
  }

  @JsonProperty("connection")
  @Override
  public Optional<S3ConnectionConfig> getConnection() {
    return Optional.ofNullable(connection);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3Config#getClientConfig() client} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for client
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3Config withClient(S3ClientConfig value) {
    if (this.client == value) return this;
    ImmutableS3ClientConfig newValue = ImmutableS3ClientConfig.builder().mergeFrom(value).build();
    return intern(new ImmutableS3Config(
        newValue,
        this.implementation,
        this.usage,
        this.healthCheck,
        this.presignedUrl,
        this.listObjectsMaxKeys,
        this.multipartPartSize,
        this.connection));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3Config#getImplementationConfig() implementation} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for implementation
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3Config withImplementation(S3ImplementationConfig value) {
    if (this.implementation == value) return this;
    ImmutableS3ImplementationConfig newValue = ImmutableS3ImplementationConfig.builder().from(value).build();
    return intern(new ImmutableS3Config(
        this.client,
        newValue,
        this.usage,
        this.healthCheck,
        this.presignedUrl,
        this.listObjectsMaxKeys,
        this.multipartPartSize,
        this.connection));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3Config#getUsageConfig() usage} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for usage
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3Config withUsage(S3UsageConfig value) {
    if (this.usage == value) return this;
    ImmutableS3UsageConfig newValue = ImmutableS3UsageConfig.builder().from(value).build();
    return intern(new ImmutableS3Config(
        this.client,
        this.implementation,
        newValue,
        this.healthCheck,
        this.presignedUrl,
        this.listObjectsMaxKeys,
        this.multipartPartSize,
        this.connection));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3Config#getHealthCheckConfig() healthCheck} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for healthCheck
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3Config withHealthCheck(S3HealthCheckConfig value) {
    if (this.healthCheck == value) return this;
    ImmutableS3HealthCheckConfig newValue = ImmutableS3HealthCheckConfig.builder().from(value).build();
    return intern(new ImmutableS3Config(
        this.client,
        this.implementation,
        this.usage,
        newValue,
        this.presignedUrl,
        this.listObjectsMaxKeys,
        this.multipartPartSize,
        this.connection));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3Config#getPresignedUrlConfig() presignedUrl} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for presignedUrl
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3Config withPresignedUrl(PresignedUrlConfig value) {
    if (this.presignedUrl == value) return this;
    ImmutablePresignedUrlConfig newValue = ImmutablePresignedUrlConfig.builder().from(value).build();
    return intern(new ImmutableS3Config(
        this.client,
        this.implementation,
        this.usage,
        this.healthCheck,
        newValue,
        this.listObjectsMaxKeys,
        this.multipartPartSize,
        this.connection));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3Config#getEffectiveListObjectsMaxKeys() effectiveListObjectsMaxKeys} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for effectiveListObjectsMaxKeys
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3Config withListObjectsMaxKeys(int value) {
    if (this.listObjectsMaxKeys == value) return this;
    return intern(new ImmutableS3Config(
        this.client,
        this.implementation,
        this.usage,
        this.healthCheck,
        this.presignedUrl,
        value,
        this.multipartPartSize,
        this.connection));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3Config#getEffectiveMultipartPartSize() effectiveMultipartPartSize} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for effectiveMultipartPartSize
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3Config withMultipartPartSize(StorageSize value) {
    if (this.multipartPartSize == value) return this;
    StorageSize newValue = Objects.requireNonNull(value, "effectiveMultipartPartSize");
    return intern(new ImmutableS3Config(
        this.client,
        this.implementation,
        this.usage,
        this.healthCheck,
        this.presignedUrl,
        this.listObjectsMaxKeys,
        newValue,
        this.connection));
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link S3Config#getConnection() connection} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for connection
   * @return A modified copy of {@code this} object
   */
  public final ImmutableS3Config withConnection(S3ConnectionConfig value) {
    @Nullable S3ConnectionConfig newValue = Objects.requireNonNull(value, "connection");
    if (this.connection == newValue) return this;
    return intern(new ImmutableS3Config(
        this.client,
        this.implementation,
        this.usage,
        this.healthCheck,
        this.presignedUrl,
        this.listObjectsMaxKeys,
        this.multipartPartSize,
        newValue));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link S3Config#getConnection() connection} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for connection
   * @return A modified copy of {@code this} object
   */
  public final ImmutableS3Config withConnectionOptional(Optional<? extends S3ConnectionConfig> optional) {
    @Nullable S3ConnectionConfig value = optional.orElse(null);
    if (this.connection == value) return this;
    return intern(new ImmutableS3Config(
        this.client,
        this.implementation,
        this.usage,
        this.healthCheck,
        this.presignedUrl,
        this.listObjectsMaxKeys,
        this.multipartPartSize,
        value));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableS3Config} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableS3Config
        && equalTo((ImmutableS3Config) another);
  }

  private boolean equalTo(ImmutableS3Config another) {
    return client.equals(another.client)
        && implementation.equals(another.implementation)
        && usage.equals(another.usage)
        && healthCheck.equals(another.healthCheck)
        && presignedUrl.equals(another.presignedUrl)
        && listObjectsMaxKeys == another.listObjectsMaxKeys
        && multipartPartSize.equals(another.multipartPartSize)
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
    h += (h << 5) + listObjectsMaxKeys;
    h += (h << 5) + multipartPartSize.hashCode();
    h += (h << 5) + Objects.hashCode(connection);
    return h;
  }

  /**
   * Prints the immutable value {@code S3Config} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("S3Config")
        .omitNullValues()
        .add("client", client)
        .add("implementation", implementation)
        .add("usage", usage)
        .add("healthCheck", healthCheck)
        .add("presignedUrl", presignedUrl)
        .add("effectiveListObjectsMaxKeys", listObjectsMaxKeys)
        .add("effectiveMultipartPartSize", multipartPartSize)
        .add("connection", connection)
        .toString();
  }

  /**
   * Construct a new immutable {@code S3Config} instance.
   *
   * @deprecated This is a Jackson specific method; it should not be used directly.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableS3Config fromJson(Json json) {
    Builder builder = builder();
    if (json.client != null) {
      builder.setClient(json.client);
    }
    if (json.implementation != null) {
      builder.setImplementation(json.implementation);
    }
    if (json.usage != null) {
      builder.setUsage(json.usage);
    }
    if (json.healthCheck != null) {
      builder.setHealthCheck(json.healthCheck);
    }
    if (json.presignedUrl != null) {
      builder.setPresignedUrl(json.presignedUrl);
    }
    if (json.listObjectsMaxKeysSet) {
      builder.setListObjectsMaxKeys(json.listObjectsMaxKeys);
    }
    if (json.multipartPartSize != null) {
      builder.setMultipartPartSize(json.multipartPartSize);
    }
    if (json.connection != null) {
      builder.setConnectionOptional(json.connection);
    }
    return builder.build();
  }

  /**
   * @return An immutable instance of S3Config
   */
  public static ImmutableS3Config defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final byte STATE_INITIALIZING = -1;
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZED = 1;
  private static final ImmutableS3Config DEFAULT_INSTANCE = intern(new ImmutableS3Config());

  private static ImmutableS3Config intern(ImmutableS3Config instance) {
    return DEFAULT_INSTANCE != null && DEFAULT_INSTANCE.equalTo(instance) ? DEFAULT_INSTANCE : instance;
  }

  /**
   * Creates an immutable copy of a {@link S3Config} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable S3Config instance
   */
  public static ImmutableS3Config copyOf(S3Config instance) {
    if (instance instanceof ImmutableS3Config) {
      return (ImmutableS3Config) instance;
    }
    return builder()
        .copyFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableS3Config ImmutableS3Config}.
   * @return A new ImmutableS3Config builder
   */
  public static ImmutableS3Config.Builder builder() {
    return new ImmutableS3Config.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableS3Config ImmutableS3Config}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "S3Config", generator = "Immutables")
  public static final class Builder implements S3Config.Builder {
    private static final long serialVersionUID = 1L;
    private long initBits;
    private @Nullable ImmutableS3ClientConfig.Builder clientBuilder;
    private @Nullable ImmutableS3ImplementationConfig.Builder implementationBuilder;
    private @Nullable ImmutableS3UsageConfig.Builder usageBuilder;
    private @Nullable ImmutableS3HealthCheckConfig.Builder healthCheckBuilder;
    private @Nullable ImmutablePresignedUrlConfig.Builder presignedUrlBuilder;
    private int listObjectsMaxKeys;
    private @Nullable StorageSize multipartPartSize;
    private @Nullable ImmutableS3ConnectionConfig.Builder connectionBuilder;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code S3Config} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder mergeFrom(S3Config instance) {
      Objects.requireNonNull(instance, "instance");
      copyFromObject(instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.torronix.enterprise.objectstorage.s3.S3ConfigDefaults} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder copyFrom(S3ConfigDefaults instance) {
      Objects.requireNonNull(instance, "instance");
      copyFromObject(instance);
      return this;
    }

    private void copyFromObject(Object object) {
      long bits = (long) 0;
      if (object instanceof S3Config) {
        S3Config instance = (S3Config) object;
        if ((bits & 0x1L) == 0) {
          setListObjectsMaxKeys(instance.getEffectiveListObjectsMaxKeys());
          bits |= 0x1L;
        }
        if ((bits & 0x2L) == 0) {
          setMultipartPartSize(instance.getEffectiveMultipartPartSize());
          bits |= 0x2L;
        }
        if ((bits & 0x4L) == 0) {
          setImplementation(instance.getImplementationConfig());
          bits |= 0x4L;
        }
        if ((bits & 0x8L) == 0) {
          setUsage(instance.getUsageConfig());
          bits |= 0x8L;
        }
        if ((bits & 0x10L) == 0) {
          setPresignedUrl(instance.getPresignedUrlConfig());
          bits |= 0x10L;
        }
        if ((bits & 0x20L) == 0) {
          setHealthCheck(instance.getHealthCheckConfig());
          bits |= 0x20L;
        }
        if ((bits & 0x40L) == 0) {
          setClient(instance.getClientConfig());
          bits |= 0x40L;
        }
        Optional<S3ConnectionConfig> connectionOptional = instance.getConnection();
        if (connectionOptional.isPresent()) {
          setConnectionOptional(connectionOptional);
        }
      }
      if (object instanceof S3ConfigDefaults) {
        S3ConfigDefaults instance = (S3ConfigDefaults) object;
        if ((bits & 0x1L) == 0) {
          setListObjectsMaxKeys(instance.getEffectiveListObjectsMaxKeys());
          bits |= 0x1L;
        }
        if ((bits & 0x2L) == 0) {
          setMultipartPartSize(instance.getEffectiveMultipartPartSize());
          bits |= 0x2L;
        }
        if ((bits & 0x4L) == 0) {
          setImplementation(instance.getImplementationConfig());
          bits |= 0x4L;
        }
        if ((bits & 0x8L) == 0) {
          setUsage(instance.getUsageConfig());
          bits |= 0x8L;
        }
        if ((bits & 0x10L) == 0) {
          setPresignedUrl(instance.getPresignedUrlConfig());
          bits |= 0x10L;
        }
        if ((bits & 0x20L) == 0) {
          setHealthCheck(instance.getHealthCheckConfig());
          bits |= 0x20L;
        }
        if ((bits & 0x40L) == 0) {
          setClient(instance.getClientConfig());
          bits |= 0x40L;
        }
      }
    }

    /**
     * Initializes the value for the {@link S3Config#getClientConfig() client} attribute.
     * @param client The value for client 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("client")
    @CanIgnoreReturnValue 
    public final Builder setClient(S3ClientConfig client) {
      this.clientBuilder = ImmutableS3ClientConfig.builder().mergeFrom(toClient(client));
      return this;
    }

    /**
     * Configures nested {@link S3Config#getClientConfig() client} object by passing it to the given consumer.
     * If builder has already base value it is used, otherwise a new nested builder is created.
     * @param consumer The consumer of nested attribute builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("client")
    public final Builder configureClient(Consumer<ImmutableS3ClientConfig.Builder> consumer) {
      if (this.clientBuilder == null) this.clientBuilder = ImmutableS3ClientConfig.builder();
      consumer.accept(clientBuilder);
      return this;
    }

    /**
     * Gets a nested {@link S3Config#getClientConfig() client} builder to initialize attribute value.
     * If builder has already base value it is used, otherwise a new nested builder is created.
     * @return The nested attribute builder
     */
    @JsonProperty("client")
    public final ImmutableS3ClientConfig.Builder clientBuilder() {
      if (this.clientBuilder == null) this.clientBuilder = ImmutableS3ClientConfig.builder();
      return clientBuilder;
    }

    /**
     * Sets a nested builder to a given {@link S3Config#getClientConfig() client} attribute.
     * @param client The builder to use for building value for the attribute
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("client")
    @CanIgnoreReturnValue 
    public final Builder setClientBuilder(ImmutableS3ClientConfig.Builder client) {
      this.clientBuilder = client;
      return this;
    }

    /**
     * Initializes the value for the {@link S3Config#getImplementationConfig() implementation} attribute.
     * @param implementation The value for implementation 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("implementation")
    @CanIgnoreReturnValue 
    public final Builder setImplementation(S3ImplementationConfig implementation) {
      this.implementationBuilder = ImmutableS3ImplementationConfig.builder().from(toImplementation(implementation));
      return this;
    }

    /**
     * Configures nested {@link S3Config#getImplementationConfig() implementation} object by passing it to the given consumer.
     * If builder has already base value it is used, otherwise a new nested builder is created.
     * @param consumer The consumer of nested attribute builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("implementation")
    public final Builder configureImplementation(Consumer<ImmutableS3ImplementationConfig.Builder> consumer) {
      if (this.implementationBuilder == null) this.implementationBuilder = ImmutableS3ImplementationConfig.builder();
      consumer.accept(implementationBuilder);
      return this;
    }

    /**
     * Gets a nested {@link S3Config#getImplementationConfig() implementation} builder to initialize attribute value.
     * If builder has already base value it is used, otherwise a new nested builder is created.
     * @return The nested attribute builder
     */
    @JsonProperty("implementation")
    public final ImmutableS3ImplementationConfig.Builder implementationBuilder() {
      if (this.implementationBuilder == null) this.implementationBuilder = ImmutableS3ImplementationConfig.builder();
      return implementationBuilder;
    }

    /**
     * Sets a nested builder to a given {@link S3Config#getImplementationConfig() implementation} attribute.
     * @param implementation The builder to use for building value for the attribute
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("implementation")
    @CanIgnoreReturnValue 
    public final Builder setImplementationBuilder(ImmutableS3ImplementationConfig.Builder implementation) {
      this.implementationBuilder = implementation;
      return this;
    }

    /**
     * Initializes the value for the {@link S3Config#getUsageConfig() usage} attribute.
     * @param usage The value for usage 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("usage")
    @CanIgnoreReturnValue 
    public final Builder setUsage(S3UsageConfig usage) {
      this.usageBuilder = ImmutableS3UsageConfig.builder().from(toUsage(usage));
      return this;
    }

    /**
     * Configures nested {@link S3Config#getUsageConfig() usage} object by passing it to the given consumer.
     * If builder has already base value it is used, otherwise a new nested builder is created.
     * @param consumer The consumer of nested attribute builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("usage")
    public final Builder configureUsage(Consumer<ImmutableS3UsageConfig.Builder> consumer) {
      if (this.usageBuilder == null) this.usageBuilder = ImmutableS3UsageConfig.builder();
      consumer.accept(usageBuilder);
      return this;
    }

    /**
     * Gets a nested {@link S3Config#getUsageConfig() usage} builder to initialize attribute value.
     * If builder has already base value it is used, otherwise a new nested builder is created.
     * @return The nested attribute builder
     */
    @JsonProperty("usage")
    public final ImmutableS3UsageConfig.Builder usageBuilder() {
      if (this.usageBuilder == null) this.usageBuilder = ImmutableS3UsageConfig.builder();
      return usageBuilder;
    }

    /**
     * Sets a nested builder to a given {@link S3Config#getUsageConfig() usage} attribute.
     * @param usage The builder to use for building value for the attribute
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("usage")
    @CanIgnoreReturnValue 
    public final Builder setUsageBuilder(ImmutableS3UsageConfig.Builder usage) {
      this.usageBuilder = usage;
      return this;
    }

    /**
     * Initializes the value for the {@link S3Config#getHealthCheckConfig() healthCheck} attribute.
     * @param healthCheck The value for healthCheck 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("healthCheck")
    @CanIgnoreReturnValue 
    public final Builder setHealthCheck(S3HealthCheckConfig healthCheck) {
      this.healthCheckBuilder = ImmutableS3HealthCheckConfig.builder().from(toHealthCheck(healthCheck));
      return this;
    }

    /**
     * Configures nested {@link S3Config#getHealthCheckConfig() healthCheck} object by passing it to the given consumer.
     * If builder has already base value it is used, otherwise a new nested builder is created.
     * @param consumer The consumer of nested attribute builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("healthCheck")
    public final Builder configureHealthCheck(Consumer<ImmutableS3HealthCheckConfig.Builder> consumer) {
      if (this.healthCheckBuilder == null) this.healthCheckBuilder = ImmutableS3HealthCheckConfig.builder();
      consumer.accept(healthCheckBuilder);
      return this;
    }

    /**
     * Gets a nested {@link S3Config#getHealthCheckConfig() healthCheck} builder to initialize attribute value.
     * If builder has already base value it is used, otherwise a new nested builder is created.
     * @return The nested attribute builder
     */
    @JsonProperty("healthCheck")
    public final ImmutableS3HealthCheckConfig.Builder healthCheckBuilder() {
      if (this.healthCheckBuilder == null) this.healthCheckBuilder = ImmutableS3HealthCheckConfig.builder();
      return healthCheckBuilder;
    }

    /**
     * Sets a nested builder to a given {@link S3Config#getHealthCheckConfig() healthCheck} attribute.
     * @param healthCheck The builder to use for building value for the attribute
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("healthCheck")
    @CanIgnoreReturnValue 
    public final Builder setHealthCheckBuilder(ImmutableS3HealthCheckConfig.Builder healthCheck) {
      this.healthCheckBuilder = healthCheck;
      return this;
    }

    /**
     * Initializes the value for the {@link S3Config#getPresignedUrlConfig() presignedUrl} attribute.
     * @param presignedUrl The value for presignedUrl 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("presignedUrl")
    @CanIgnoreReturnValue 
    public final Builder setPresignedUrl(PresignedUrlConfig presignedUrl) {
      this.presignedUrlBuilder = ImmutablePresignedUrlConfig.builder().from(toPresignedUrl(presignedUrl));
      return this;
    }

    /**
     * Configures nested {@link S3Config#getPresignedUrlConfig() presignedUrl} object by passing it to the given consumer.
     * If builder has already base value it is used, otherwise a new nested builder is created.
     * @param consumer The consumer of nested attribute builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("presignedUrl")
    public final Builder configurePresignedUrl(Consumer<ImmutablePresignedUrlConfig.Builder> consumer) {
      if (this.presignedUrlBuilder == null) this.presignedUrlBuilder = ImmutablePresignedUrlConfig.builder();
      consumer.accept(presignedUrlBuilder);
      return this;
    }

    /**
     * Gets a nested {@link S3Config#getPresignedUrlConfig() presignedUrl} builder to initialize attribute value.
     * If builder has already base value it is used, otherwise a new nested builder is created.
     * @return The nested attribute builder
     */
    @JsonProperty("presignedUrl")
    public final ImmutablePresignedUrlConfig.Builder presignedUrlBuilder() {
      if (this.presignedUrlBuilder == null) this.presignedUrlBuilder = ImmutablePresignedUrlConfig.builder();
      return presignedUrlBuilder;
    }

    /**
     * Sets a nested builder to a given {@link S3Config#getPresignedUrlConfig() presignedUrl} attribute.
     * @param presignedUrl The builder to use for building value for the attribute
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("presignedUrl")
    @CanIgnoreReturnValue 
    public final Builder setPresignedUrlBuilder(ImmutablePresignedUrlConfig.Builder presignedUrl) {
      this.presignedUrlBuilder = presignedUrl;
      return this;
    }

    /**
     * Initializes the value for the {@link S3Config#getEffectiveListObjectsMaxKeys() effectiveListObjectsMaxKeys} attribute.
     * @param effectiveListObjectsMaxKeys The value for effectiveListObjectsMaxKeys 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("effectiveListObjectsMaxKeys")
    @CanIgnoreReturnValue 
    public final Builder setListObjectsMaxKeys(int effectiveListObjectsMaxKeys) {
      this.listObjectsMaxKeys = effectiveListObjectsMaxKeys;
      initBits |= 0x1L;
      return this;
    }

    /**
     * Initializes the value for the {@link S3Config#getEffectiveMultipartPartSize() effectiveMultipartPartSize} attribute.
     * @param effectiveMultipartPartSize The value for effectiveMultipartPartSize 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("effectiveMultipartPartSize")
    @CanIgnoreReturnValue 
    public final Builder setMultipartPartSize(StorageSize effectiveMultipartPartSize) {
      this.multipartPartSize = Objects.requireNonNull(effectiveMultipartPartSize, "effectiveMultipartPartSize");
      return this;
    }

    /**
     * Initializes the optional value {@link S3Config#getConnection() connection} to connection.
     * @param connection The value for connection
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setConnection(S3ConnectionConfig connection) {
      this.connectionBuilder = ImmutableS3ConnectionConfig.builder().from(Objects.requireNonNull(connection, "connection"));
      return this;
    }

    /**
     * Configures nested {@link S3Config#getConnection() connection} object by passing it to the given consumer.
     * If builder has already base value it is used, otherwise a new nested builder is created.
     * @param consumer The consumer of nested attribute builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("connection")
    public final Builder configureConnection(Consumer<ImmutableS3ConnectionConfig.Builder> consumer) {
      if (this.connectionBuilder == null) this.connectionBuilder = ImmutableS3ConnectionConfig.builder();
      consumer.accept(connectionBuilder);
      return this;
    }

    /**
     * Gets a nested {@link S3Config#getConnection() connection} builder to initialize attribute value.
     * If builder has already base value it is used, otherwise a new nested builder is created.
     * @return The nested attribute builder
     */
    @JsonProperty("connection")
    public final ImmutableS3ConnectionConfig.Builder connectionBuilder() {
      if (this.connectionBuilder == null) this.connectionBuilder = ImmutableS3ConnectionConfig.builder();
      return connectionBuilder;
    }

    /**
     * Sets a nested builder to a given {@link S3Config#getConnection() connection} attribute.
     * @param connection The builder to use for building value for the attribute
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("connection")
    @CanIgnoreReturnValue 
    public final Builder setConnectionBuilder(ImmutableS3ConnectionConfig.Builder connection) {
      this.connectionBuilder = connection;
      return this;
    }

    /**
     * Initializes the optional value {@link S3Config#getConnection() connection} to connection.
     * @param connection The value for connection
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("connection")
    @CanIgnoreReturnValue 
    public final Builder setConnectionOptional(Optional<? extends S3ConnectionConfig> connection) {
      this.connectionBuilder = toConnectionBuilder(connection.orElse(null));
      return this;
    }

    /**
     * Clears all values set on this builder.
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
      listObjectsMaxKeys = 0;
      multipartPartSize = null;
      connectionBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableS3Config ImmutableS3Config}.
     * @return An immutable instance of S3Config
     * @throws java.lang.IllegalStateException if attribute initializers form a cycle
     */
    public ImmutableS3Config build() {
      return ImmutableS3Config.intern(new ImmutableS3Config(this));
    }

    private boolean isListObjectsMaxKeysSet() {
      return (initBits & 0x1L) != 0;
    }

    private static @Nullable ImmutableS3ClientConfig buildClient(@Nullable ImmutableS3ClientConfig.Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableS3ClientConfig toClient(@Nullable S3ClientConfig instance) {
      return instance == null ? null : ImmutableS3ClientConfig.builder().mergeFrom(instance).build();
    }

    private static @Nullable ImmutableS3ClientConfig.Builder toClientBuilder(@Nullable S3ClientConfig instance) {
      return instance == null ? null : ImmutableS3ClientConfig.builder().mergeFrom(instance);
    }

    private static @Nullable ImmutableS3ImplementationConfig buildImplementation(@Nullable ImmutableS3ImplementationConfig.Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableS3ImplementationConfig toImplementation(@Nullable S3ImplementationConfig instance) {
      return instance == null ? null : ImmutableS3ImplementationConfig.builder().from(instance).build();
    }

    private static @Nullable ImmutableS3ImplementationConfig.Builder toImplementationBuilder(@Nullable S3ImplementationConfig instance) {
      return instance == null ? null : ImmutableS3ImplementationConfig.builder().from(instance);
    }

    private static @Nullable ImmutableS3UsageConfig buildUsage(@Nullable ImmutableS3UsageConfig.Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableS3UsageConfig toUsage(@Nullable S3UsageConfig instance) {
      return instance == null ? null : ImmutableS3UsageConfig.builder().from(instance).build();
    }

    private static @Nullable ImmutableS3UsageConfig.Builder toUsageBuilder(@Nullable S3UsageConfig instance) {
      return instance == null ? null : ImmutableS3UsageConfig.builder().from(instance);
    }

    private static @Nullable ImmutableS3HealthCheckConfig buildHealthCheck(@Nullable ImmutableS3HealthCheckConfig.Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableS3HealthCheckConfig toHealthCheck(@Nullable S3HealthCheckConfig instance) {
      return instance == null ? null : ImmutableS3HealthCheckConfig.builder().from(instance).build();
    }

    private static @Nullable ImmutableS3HealthCheckConfig.Builder toHealthCheckBuilder(@Nullable S3HealthCheckConfig instance) {
      return instance == null ? null : ImmutableS3HealthCheckConfig.builder().from(instance);
    }

    private static @Nullable ImmutablePresignedUrlConfig buildPresignedUrl(@Nullable ImmutablePresignedUrlConfig.Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutablePresignedUrlConfig toPresignedUrl(@Nullable PresignedUrlConfig instance) {
      return instance == null ? null : ImmutablePresignedUrlConfig.builder().from(instance).build();
    }

    private static @Nullable ImmutablePresignedUrlConfig.Builder toPresignedUrlBuilder(@Nullable PresignedUrlConfig instance) {
      return instance == null ? null : ImmutablePresignedUrlConfig.builder().from(instance);
    }

    private static @Nullable ImmutableS3ConnectionConfig buildConnection(@Nullable ImmutableS3ConnectionConfig.Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableS3ConnectionConfig toConnection(@Nullable S3ConnectionConfig instance) {
      return instance == null ? null : ImmutableS3ConnectionConfig.builder().from(instance).build();
    }

    private static @Nullable ImmutableS3ConnectionConfig.Builder toConnectionBuilder(@Nullable S3ConnectionConfig instance) {
      return instance == null ? null : ImmutableS3ConnectionConfig.builder().from(instance);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }

  /**
   * @deprecated This is a Jackson specific class; it should not be used directly.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "S3Config", generator = "Immutables")
  static final class Json implements S3Config {
    @JsonIgnore @Nullable S3ClientConfig client;
    @JsonIgnore @Nullable S3ImplementationConfig implementation;
    @JsonIgnore @Nullable S3UsageConfig usage;
    @JsonIgnore @Nullable S3HealthCheckConfig healthCheck;
    @JsonIgnore @Nullable PresignedUrlConfig presignedUrl;
    @JsonIgnore int listObjectsMaxKeys;
    @JsonIgnore boolean listObjectsMaxKeysSet;
    @JsonIgnore @Nullable StorageSize multipartPartSize;
    @JsonIgnore @Nullable Optional<S3ConnectionConfig> connection = Optional.empty();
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
    public void setListObjectsMaxKeys(int effectiveListObjectsMaxKeys) {
      this.listObjectsMaxKeys = effectiveListObjectsMaxKeys;
      this.listObjectsMaxKeysSet = true;
    }
    @JsonProperty("effectiveMultipartPartSize")
    public void setMultipartPartSize(StorageSize effectiveMultipartPartSize) {
      this.multipartPartSize = effectiveMultipartPartSize;
    }
    @JsonProperty("connection")
    public void setConnection(Optional<S3ConnectionConfig> connection) {
      this.connection = connection;
    }
    @Override
    public S3ClientConfig getClientConfig() { throw new UnsupportedOperationException(); }
    @Override
    public S3ImplementationConfig getImplementationConfig() { throw new UnsupportedOperationException(); }
    @Override
    public S3UsageConfig getUsageConfig() { throw new UnsupportedOperationException(); }
    @Override
    public S3HealthCheckConfig getHealthCheckConfig() { throw new UnsupportedOperationException(); }
    @Override
    public PresignedUrlConfig getPresignedUrlConfig() { throw new UnsupportedOperationException(); }
    @Override
    public int getEffectiveListObjectsMaxKeys() { throw new UnsupportedOperationException(); }
    @Override
    public StorageSize getEffectiveMultipartPartSize() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<S3ConnectionConfig> getConnection() { throw new UnsupportedOperationException(); }
  }

  private static @Nullable ImmutableS3ClientConfig buildClient(@Nullable ImmutableS3ClientConfig.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableS3ClientConfig toClient(@Nullable S3ClientConfig v) {
    return v == null ? null : ImmutableS3ClientConfig.builder().mergeFrom(v).build();
  }

  private static @Nullable ImmutableS3ClientConfig.Builder toClientBuilder(@Nullable S3ClientConfig v) {
    return v == null ? null : ImmutableS3ClientConfig.builder().mergeFrom(v);
  }

  private static @Nullable ImmutableS3ImplementationConfig buildImplementation(@Nullable ImmutableS3ImplementationConfig.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableS3ImplementationConfig toImplementation(@Nullable S3ImplementationConfig v) {
    return v == null ? null : ImmutableS3ImplementationConfig.builder().from(v).build();
  }

  private static @Nullable ImmutableS3ImplementationConfig.Builder toImplementationBuilder(@Nullable S3ImplementationConfig v) {
    return v == null ? null : ImmutableS3ImplementationConfig.builder().from(v);
  }

  private static @Nullable ImmutableS3UsageConfig buildUsage(@Nullable ImmutableS3UsageConfig.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableS3UsageConfig toUsage(@Nullable S3UsageConfig v) {
    return v == null ? null : ImmutableS3UsageConfig.builder().from(v).build();
  }

  private static @Nullable ImmutableS3UsageConfig.Builder toUsageBuilder(@Nullable S3UsageConfig v) {
    return v == null ? null : ImmutableS3UsageConfig.builder().from(v);
  }

  private static @Nullable ImmutableS3HealthCheckConfig buildHealthCheck(@Nullable ImmutableS3HealthCheckConfig.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableS3HealthCheckConfig toHealthCheck(@Nullable S3HealthCheckConfig v) {
    return v == null ? null : ImmutableS3HealthCheckConfig.builder().from(v).build();
  }

  private static @Nullable ImmutableS3HealthCheckConfig.Builder toHealthCheckBuilder(@Nullable S3HealthCheckConfig v) {
    return v == null ? null : ImmutableS3HealthCheckConfig.builder().from(v);
  }

  private static @Nullable ImmutablePresignedUrlConfig buildPresignedUrl(@Nullable ImmutablePresignedUrlConfig.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutablePresignedUrlConfig toPresignedUrl(@Nullable PresignedUrlConfig v) {
    return v == null ? null : ImmutablePresignedUrlConfig.builder().from(v).build();
  }

  private static @Nullable ImmutablePresignedUrlConfig.Builder toPresignedUrlBuilder(@Nullable PresignedUrlConfig v) {
    return v == null ? null : ImmutablePresignedUrlConfig.builder().from(v);
  }

  private static @Nullable ImmutableS3ConnectionConfig buildConnection(@Nullable ImmutableS3ConnectionConfig.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableS3ConnectionConfig toConnection(@Nullable S3ConnectionConfig v) {
    return v == null ? null : ImmutableS3ConnectionConfig.builder().from(v).build();
  }

  private static @Nullable ImmutableS3ConnectionConfig.Builder toConnectionBuilder(@Nullable S3ConnectionConfig v) {
    return v == null ? null : ImmutableS3ConnectionConfig.builder().from(v);
  }

  @Override
  @JsonProperty("presignedUrl")
  public PresignedUrlConfig getPresignedUrlConfig() {
    return getPresignedUrl();
  }

  @Override
  @JsonProperty("healthCheck")
  public S3HealthCheckConfig getHealthCheckConfig() {
    return getHealthCheck();
  }

  @Override
  @JsonProperty("usage")
  public S3UsageConfig getUsageConfig() {
    return getUsage();
  }

  @Override
  @JsonProperty("implementation")
  public S3ImplementationConfig getImplementationConfig() {
    return getImplementation();
  }

  @Override
  @JsonProperty("client")
  public S3ClientConfig getClientConfig() {
    return getClient();
  }
}
