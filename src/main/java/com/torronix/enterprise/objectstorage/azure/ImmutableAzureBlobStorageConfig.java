package com.torronix.enterprise.objectstorage.azure;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.common.primitives.Longs;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.objectstorage.ObjectStoreType;
import com.torronix.enterprise.objectstorage.Typed;
import com.torronix.ratpack.bytes.ByteBufStreamBufferingConfig;
import com.torronix.ratpack.bytes.ImmutableByteBufStreamBufferingConfig;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

import reactor.netty.http.HttpProtocol;

/**
 * An immutable implementation of {@link AzureBlobStorageConfig}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableAzureBlobStorageConfig.builder()}.
 */
@Generated(from = "AzureBlobStorageConfig", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@SuppressFBWarnings
@Immutable
public final class ImmutableAzureBlobStorageConfig
  implements AzureBlobStorageConfig {
  private final ObjectStoreType type;
  private final String container;
  private final long blockSize;
  private final int maxConcurrency;
  private final ImmutableAzureCredentialsConfig credentials;
  private final HttpProtocol protocol;
  private final Duration connectTimeout;
  private final Duration readTimeout;
  private final Duration responseTimeout;
  private final Duration writeTimeout;
  private final int listBlobsMaxResultsPerPage;
  private final boolean createContainer;
  private final boolean readOnly;
  private final ImmutableByteBufStreamBufferingConfig streamBufferingConfig;

  private ImmutableAzureBlobStorageConfig(ImmutableAzureBlobStorageConfigBuilder builder) {
    this.container = builder.container;
    this.credentials = buildCredentials(builder.credentialsBuilder);
    if (builder.type != null) {
      lazyAttributes.setType(builder.type);
    }
    if (builder.isBlockSizeSet()) {
      lazyAttributes.setBlockSize(builder.blockSize);
    }
    if (builder.isMaxConcurrencySet()) {
      lazyAttributes.setMaxConcurrency(builder.maxConcurrency);
    }
    if (builder.protocol != null) {
      lazyAttributes.setProtocol(builder.protocol);
    }
    if (builder.connectTimeout != null) {
      lazyAttributes.setConnectTimeout(builder.connectTimeout);
    }
    if (builder.readTimeout != null) {
      lazyAttributes.setReadTimeout(builder.readTimeout);
    }
    if (builder.responseTimeout != null) {
      lazyAttributes.setResponseTimeout(builder.responseTimeout);
    }
    if (builder.writeTimeout != null) {
      lazyAttributes.setWriteTimeout(builder.writeTimeout);
    }
    if (builder.isListBlobsMaxResultsSet()) {
      lazyAttributes.setListBlobsMaxResults(builder.listBlobsMaxResultsPerPage);
    }
    if (builder.isCreateContainerSet()) {
      lazyAttributes.setCreateContainer(builder.createContainer);
    }
    if (builder.isReadOnlySet()) {
      lazyAttributes.setReadOnly(builder.readOnly);
    }
    if (builder.streamBufferingConfigBuilder != null) {
      lazyAttributes.setStreamBufferingConfig(buildStreamBufferingConfig(builder.streamBufferingConfigBuilder));
    }
    this.type = lazyAttributes.getType();
    this.blockSize = lazyAttributes.getBlockSize();
    this.maxConcurrency = lazyAttributes.getMaxConcurrency();
    this.protocol = lazyAttributes.getProtocol();
    this.connectTimeout = lazyAttributes.getConnectTimeout();
    this.readTimeout = lazyAttributes.getReadTimeout();
    this.responseTimeout = lazyAttributes.getResponseTimeout();
    this.writeTimeout = lazyAttributes.getWriteTimeout();
    this.listBlobsMaxResultsPerPage = lazyAttributes.getListBlobsMaxResults();
    this.createContainer = lazyAttributes.isCreateContainer();
    this.readOnly = lazyAttributes.isReadOnly();
    this.streamBufferingConfig = lazyAttributes.getStreamBufferingConfig();
    lazyAttributes = null;
  }

  private ImmutableAzureBlobStorageConfig(
      ObjectStoreType type,
      String container,
      long blockSize,
      int maxConcurrency,
      ImmutableAzureCredentialsConfig credentials,
      HttpProtocol protocol,
      Duration connectTimeout,
      Duration readTimeout,
      Duration responseTimeout,
      Duration writeTimeout,
      int listBlobsMaxResultsPerPage,
      boolean createContainer,
      boolean readOnly,
      ImmutableByteBufStreamBufferingConfig streamBufferingConfig) {
    this.type = type;
    this.container = container;
    this.blockSize = blockSize;
    this.maxConcurrency = maxConcurrency;
    this.credentials = credentials;
    this.protocol = protocol;
    this.connectTimeout = connectTimeout;
    this.readTimeout = readTimeout;
    this.responseTimeout = responseTimeout;
    this.writeTimeout = writeTimeout;
    this.listBlobsMaxResultsPerPage = listBlobsMaxResultsPerPage;
    this.createContainer = createContainer;
    this.readOnly = readOnly;
    this.streamBufferingConfig = streamBufferingConfig;
    this.lazyAttributes = null;
  }

  private ObjectStoreType defaultType() {return AzureBlobStorageConfig.super.type();}

  private long defaultBlockSize() {return AzureBlobStorageConfig.super.blockSize();}

  private int defaultMaxConcurrency() {return AzureBlobStorageConfig.super.maxConcurrency();}

  private HttpProtocol defaultProtocol() {return AzureBlobStorageConfig.super.httpProtocol();}

  private Duration defaultConnectTimeout() {return AzureBlobStorageConfig.super.connectTimeout();}

  private Duration defaultReadTimeout() {return AzureBlobStorageConfig.super.readTimeout();}

  private Duration defaultResponseTimeout() {return AzureBlobStorageConfig.super.responseTimeout();}

  private Duration defaultWriteTimeout() {return AzureBlobStorageConfig.super.writeTimeout();}

  private int defaultListBlobsMaxResultsPerPage() {return AzureBlobStorageConfig.super.listBlobsMaxResultsPerPage();}

  private boolean defaultCreateContainer() {return AzureBlobStorageConfig.super.createContainer();}

  private boolean defaultReadOnly() {return AzureBlobStorageConfig.super.readOnly();}

  private ByteBufStreamBufferingConfig defaultStreamBufferingConfig() {return AzureBlobStorageConfig.super.streamBufferingConfig();}

  private transient volatile LazyAttributes lazyAttributes = new LazyAttributes();

  private static final byte STATE_IN_PROGRESS = -1;
  private static final byte STATE_UNSET = 0;
  private static final byte STATE_SET = 1;

  @Generated(from = "AzureBlobStorageConfig", generator = "Immutables")
  private final class LazyAttributes {
    LazyAttributes() {
    }
    private byte typeState = STATE_UNSET;
    private ObjectStoreType type;

    ObjectStoreType getType() {
      if (typeState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeInitCycle());
      }
      if (typeState == STATE_UNSET) {
        typeState = STATE_IN_PROGRESS;
        this.type = Objects.requireNonNull(defaultType(), "type");
        typeState = STATE_SET;
      }
      return this.type;
    }

    void setType(ObjectStoreType type) {
      this.type = type;
      typeState = STATE_SET;
    }

    private byte blockSizeState = STATE_UNSET;
    private long blockSize;

    long getBlockSize() {
      if (blockSizeState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeInitCycle());
      }
      if (blockSizeState == STATE_UNSET) {
        blockSizeState = STATE_IN_PROGRESS;
        this.blockSize = defaultBlockSize();
        blockSizeState = STATE_SET;
      }
      return this.blockSize;
    }

    void setBlockSize(long blockSize) {
      this.blockSize = blockSize;
      blockSizeState = STATE_SET;
    }

    private byte maxConcurrencyState = STATE_UNSET;
    private int maxConcurrency;

    int getMaxConcurrency() {
      if (maxConcurrencyState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeInitCycle());
      }
      if (maxConcurrencyState == STATE_UNSET) {
        maxConcurrencyState = STATE_IN_PROGRESS;
        this.maxConcurrency = defaultMaxConcurrency();
        maxConcurrencyState = STATE_SET;
      }
      return this.maxConcurrency;
    }

    void setMaxConcurrency(int maxConcurrency) {
      this.maxConcurrency = maxConcurrency;
      maxConcurrencyState = STATE_SET;
    }

    private byte protocolState = STATE_UNSET;
    private HttpProtocol protocol;

    HttpProtocol getProtocol() {
      if (protocolState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeInitCycle());
      }
      if (protocolState == STATE_UNSET) {
        protocolState = STATE_IN_PROGRESS;
        this.protocol = Objects.requireNonNull(defaultProtocol(), "protocol");
        protocolState = STATE_SET;
      }
      return this.protocol;
    }

    void setProtocol(HttpProtocol protocol) {
      this.protocol = protocol;
      protocolState = STATE_SET;
    }

    private byte connectTimeoutState = STATE_UNSET;
    private Duration connectTimeout;

    Duration getConnectTimeout() {
      if (connectTimeoutState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeInitCycle());
      }
      if (connectTimeoutState == STATE_UNSET) {
        connectTimeoutState = STATE_IN_PROGRESS;
        this.connectTimeout = Objects.requireNonNull(defaultConnectTimeout(), "connectTimeout");
        connectTimeoutState = STATE_SET;
      }
      return this.connectTimeout;
    }

    void setConnectTimeout(Duration connectTimeout) {
      this.connectTimeout = connectTimeout;
      connectTimeoutState = STATE_SET;
    }

    private byte readTimeoutState = STATE_UNSET;
    private Duration readTimeout;

    Duration getReadTimeout() {
      if (readTimeoutState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeInitCycle());
      }
      if (readTimeoutState == STATE_UNSET) {
        readTimeoutState = STATE_IN_PROGRESS;
        this.readTimeout = Objects.requireNonNull(defaultReadTimeout(), "readTimeout");
        readTimeoutState = STATE_SET;
      }
      return this.readTimeout;
    }

    void setReadTimeout(Duration readTimeout) {
      this.readTimeout = readTimeout;
      readTimeoutState = STATE_SET;
    }

    private byte responseTimeoutState = STATE_UNSET;
    private Duration responseTimeout;

    Duration getResponseTimeout() {
      if (responseTimeoutState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeInitCycle());
      }
      if (responseTimeoutState == STATE_UNSET) {
        responseTimeoutState = STATE_IN_PROGRESS;
        this.responseTimeout = Objects.requireNonNull(defaultResponseTimeout(), "responseTimeout");
        responseTimeoutState = STATE_SET;
      }
      return this.responseTimeout;
    }

    void setResponseTimeout(Duration responseTimeout) {
      this.responseTimeout = responseTimeout;
      responseTimeoutState = STATE_SET;
    }

    private byte writeTimeoutState = STATE_UNSET;
    private Duration writeTimeout;

    Duration getWriteTimeout() {
      if (writeTimeoutState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeInitCycle());
      }
      if (writeTimeoutState == STATE_UNSET) {
        writeTimeoutState = STATE_IN_PROGRESS;
        this.writeTimeout = Objects.requireNonNull(defaultWriteTimeout(), "writeTimeout");
        writeTimeoutState = STATE_SET;
      }
      return this.writeTimeout;
    }

    void setWriteTimeout(Duration writeTimeout) {
      this.writeTimeout = writeTimeout;
      writeTimeoutState = STATE_SET;
    }

    private byte listBlobsMaxResultsState = STATE_UNSET;
    private int listBlobsMaxResults;

    int getListBlobsMaxResults() {
      if (listBlobsMaxResultsState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeInitCycle());
      }
      if (listBlobsMaxResultsState == STATE_UNSET) {
        listBlobsMaxResultsState = STATE_IN_PROGRESS;
        this.listBlobsMaxResults = defaultListBlobsMaxResultsPerPage();
        listBlobsMaxResultsState = STATE_SET;
      }
      return this.listBlobsMaxResults;
    }

    void setListBlobsMaxResults(int listBlobsMaxResults) {
      this.listBlobsMaxResults = listBlobsMaxResults;
      listBlobsMaxResultsState = STATE_SET;
    }

    private byte createContainerState = STATE_UNSET;
    private boolean createContainer;

    boolean isCreateContainer() {
      if (createContainerState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeInitCycle());
      }
      if (createContainerState == STATE_UNSET) {
        createContainerState = STATE_IN_PROGRESS;
        this.createContainer = defaultCreateContainer();
        createContainerState = STATE_SET;
      }
      return this.createContainer;
    }

    void setCreateContainer(boolean createContainer) {
      this.createContainer = createContainer;
      createContainerState = STATE_SET;
    }

    private byte readOnlyState = STATE_UNSET;
    private boolean readOnly;

    boolean isReadOnly() {
      if (readOnlyState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeInitCycle());
      }
      if (readOnlyState == STATE_UNSET) {
        readOnlyState = STATE_IN_PROGRESS;
        this.readOnly = defaultReadOnly();
        readOnlyState = STATE_SET;
      }
      return this.readOnly;
    }

    void setReadOnly(boolean readOnly) {
      this.readOnly = readOnly;
      readOnlyState = STATE_SET;
    }

    private byte streamBufferingState = STATE_UNSET;
    private ImmutableByteBufStreamBufferingConfig streamBufferingConfig;

    ImmutableByteBufStreamBufferingConfig getStreamBufferingConfig() {
      if (streamBufferingState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeInitCycle());
      }
      if (streamBufferingState == STATE_UNSET) {
        streamBufferingState = STATE_IN_PROGRESS;
        this.streamBufferingConfig = toStreamBufferingConfig(defaultStreamBufferingConfig());
        streamBufferingState = STATE_SET;
      }
      return this.streamBufferingConfig;
    }

    void setStreamBufferingConfig(ImmutableByteBufStreamBufferingConfig streamBufferingConfig) {
      this.streamBufferingConfig = streamBufferingConfig;
      streamBufferingState = STATE_SET;
    }

    private String describeInitCycle() {
      List<String> attributes = new ArrayList<>();
      if (typeState == STATE_IN_PROGRESS) attributes.add("type");
      if (blockSizeState == STATE_IN_PROGRESS) attributes.add("blockSize");
      if (maxConcurrencyState == STATE_IN_PROGRESS) attributes.add("maxConcurrency");
      if (protocolState == STATE_IN_PROGRESS) attributes.add("protocol");
      if (connectTimeoutState == STATE_IN_PROGRESS) attributes.add("connectTimeout");
      if (readTimeoutState == STATE_IN_PROGRESS) attributes.add("readTimeout");
      if (responseTimeoutState == STATE_IN_PROGRESS) attributes.add("responseTimeout");
      if (writeTimeoutState == STATE_IN_PROGRESS) attributes.add("writeTimeout");
      if (listBlobsMaxResultsState == STATE_IN_PROGRESS) attributes.add("listBlobsMaxResultsPerPage");
      if (createContainerState == STATE_IN_PROGRESS) attributes.add("createContainer");
      if (readOnlyState == STATE_IN_PROGRESS) attributes.add("readOnly");
      if (streamBufferingState == STATE_IN_PROGRESS) attributes.add("streamBufferingConfig");
      return "Cannot build AzureBlobStorageConfig, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * @return The value of the {@code type} attribute
   */
  @JsonProperty("type")
  @Override
  public ObjectStoreType type() {
    LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null
        ? lazyAttributes.getType()
        : this.type;
  }

  /**
   * @return The value of the {@code container} attribute
   */
  @JsonProperty(value = "container", required = true)
  @Override
  public String containerName() {
    return container;
  }

  /**
   * @return The value of the {@code blockSize} attribute
   */
  @JsonProperty("blockSize")
  @Override
  public long blockSize() {
    LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null
        ? lazyAttributes.getBlockSize()
        : this.blockSize;
  }

  /**
   * @return The value of the {@code maxConcurrency} attribute
   */
  @JsonProperty("maxConcurrency")
  @Override
  public int maxConcurrency() {
    LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null
        ? lazyAttributes.getMaxConcurrency()
        : this.maxConcurrency;
  }

  /**
   * @return The value of the {@code credentials} attribute
   */
  @JsonProperty(value = "credentials", required = true)
  public ImmutableAzureCredentialsConfig getCredentials() {
    return credentials;
  }

  /**
   * @return The value of the {@code protocol} attribute
   */
  @JsonProperty("protocol")
  @Override
  public HttpProtocol httpProtocol() {
    LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null
        ? lazyAttributes.getProtocol()
        : this.protocol;
  }

  /**
   * @return The value of the {@code connectTimeout} attribute
   */
  @JsonProperty("connectTimeout")
  @Override
  public Duration connectTimeout() {
    LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null
        ? lazyAttributes.getConnectTimeout()
        : this.connectTimeout;
  }

  /**
   * @return The value of the {@code readTimeout} attribute
   */
  @JsonProperty("readTimeout")
  @Override
  public Duration readTimeout() {
    LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null
        ? lazyAttributes.getReadTimeout()
        : this.readTimeout;
  }

  /**
   * @return The value of the {@code responseTimeout} attribute
   */
  @JsonProperty("responseTimeout")
  @Override
  public Duration responseTimeout() {
    LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null
        ? lazyAttributes.getResponseTimeout()
        : this.responseTimeout;
  }

  /**
   * @return The value of the {@code writeTimeout} attribute
   */
  @JsonProperty("writeTimeout")
  @Override
  public Duration writeTimeout() {
    LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null
        ? lazyAttributes.getWriteTimeout()
        : this.writeTimeout;
  }

  /**
   * @return The value of the {@code listBlobsMaxResultsPerPage} attribute
   */
  @JsonProperty("listBlobsMaxResultsPerPage")
  @Override
  public int listBlobsMaxResultsPerPage() {
    LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null
        ? lazyAttributes.getListBlobsMaxResults()
        : this.listBlobsMaxResultsPerPage;
  }

  /**
   * @return The value of the {@code createContainer} attribute
   */
  @JsonProperty("createContainer")
  @Override
  public boolean createContainer() {
    LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null
        ? lazyAttributes.isCreateContainer()
        : this.createContainer;
  }

  /**
   * @return The value of the {@code readOnly} attribute
   */
  @JsonProperty("readOnly")
  @Override
  public boolean readOnly() {
    LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null
        ? lazyAttributes.isReadOnly()
        : this.readOnly;
  }

  /**
   * @return The value of the {@code streamBufferingConfig} attribute
   */
  @JsonProperty("streamBufferingConfig")
  public ImmutableByteBufStreamBufferingConfig getStreamBufferingConfig() {
    LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null
        ? lazyAttributes.getStreamBufferingConfig()
        : this.streamBufferingConfig;
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AzureBlobStorageConfig#type() type} attribute.
   * @param value The value for type
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAzureBlobStorageConfig withType(ObjectStoreType value) {
    if (this.type == value) return this;
    ObjectStoreType newValue = Objects.requireNonNull(value, "type");
    return new ImmutableAzureBlobStorageConfig(
        newValue,
        this.container,
        this.blockSize,
        this.maxConcurrency,
        this.credentials,
        this.protocol,
        this.connectTimeout,
        this.readTimeout,
        this.responseTimeout,
        this.writeTimeout,
        this.listBlobsMaxResultsPerPage,
        this.createContainer,
        this.readOnly,
        this.streamBufferingConfig);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AzureBlobStorageConfig#containerName() container} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for container
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAzureBlobStorageConfig withContainer(String value) {
    String newValue = Objects.requireNonNull(value, "container");
    if (this.container.equals(newValue)) return this;
    return new ImmutableAzureBlobStorageConfig(
        this.type,
        newValue,
        this.blockSize,
        this.maxConcurrency,
        this.credentials,
        this.protocol,
        this.connectTimeout,
        this.readTimeout,
        this.responseTimeout,
        this.writeTimeout,
        this.listBlobsMaxResultsPerPage,
        this.createContainer,
        this.readOnly,
        this.streamBufferingConfig);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AzureBlobStorageConfig#blockSize() blockSize} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for blockSize
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAzureBlobStorageConfig withBlockSize(long value) {
    if (this.blockSize == value) return this;
    return new ImmutableAzureBlobStorageConfig(
        this.type,
        this.container,
        value,
        this.maxConcurrency,
        this.credentials,
        this.protocol,
        this.connectTimeout,
        this.readTimeout,
        this.responseTimeout,
        this.writeTimeout,
        this.listBlobsMaxResultsPerPage,
        this.createContainer,
        this.readOnly,
        this.streamBufferingConfig);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AzureBlobStorageConfig#maxConcurrency() maxConcurrency} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for maxConcurrency
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAzureBlobStorageConfig withMaxConcurrency(int value) {
    if (this.maxConcurrency == value) return this;
    return new ImmutableAzureBlobStorageConfig(
        this.type,
        this.container,
        this.blockSize,
        value,
        this.credentials,
        this.protocol,
        this.connectTimeout,
        this.readTimeout,
        this.responseTimeout,
        this.writeTimeout,
        this.listBlobsMaxResultsPerPage,
        this.createContainer,
        this.readOnly,
        this.streamBufferingConfig);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AzureBlobStorageConfig#credentials() credentials} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for credentials
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAzureBlobStorageConfig withCredentials(AzureCredentialsConfig value) {
    if (this.credentials == value) return this;
    ImmutableAzureCredentialsConfig newValue = ImmutableAzureCredentialsConfig.builder().from(value).build();
    return new ImmutableAzureBlobStorageConfig(
        this.type,
        this.container,
        this.blockSize,
        this.maxConcurrency,
        newValue,
        this.protocol,
        this.connectTimeout,
        this.readTimeout,
        this.responseTimeout,
        this.writeTimeout,
        this.listBlobsMaxResultsPerPage,
        this.createContainer,
        this.readOnly,
        this.streamBufferingConfig);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AzureBlobStorageConfig#httpProtocol() httpProtocol} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for protocol
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAzureBlobStorageConfig withProtocol(HttpProtocol value) {
    if (this.protocol == value) return this;
    HttpProtocol newValue = Objects.requireNonNull(value, "protocol");
    return new ImmutableAzureBlobStorageConfig(
        this.type,
        this.container,
        this.blockSize,
        this.maxConcurrency,
        this.credentials,
        newValue,
        this.connectTimeout,
        this.readTimeout,
        this.responseTimeout,
        this.writeTimeout,
        this.listBlobsMaxResultsPerPage,
        this.createContainer,
        this.readOnly,
        this.streamBufferingConfig);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AzureBlobStorageConfig#connectTimeout() connectTimeout} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for connectTimeout
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAzureBlobStorageConfig withConnectTimeout(Duration value) {
    if (this.connectTimeout == value) return this;
    Duration newValue = Objects.requireNonNull(value, "connectTimeout");
    return new ImmutableAzureBlobStorageConfig(
        this.type,
        this.container,
        this.blockSize,
        this.maxConcurrency,
        this.credentials,
        this.protocol,
        newValue,
        this.readTimeout,
        this.responseTimeout,
        this.writeTimeout,
        this.listBlobsMaxResultsPerPage,
        this.createContainer,
        this.readOnly,
        this.streamBufferingConfig);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AzureBlobStorageConfig#readTimeout() readTimeout} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for readTimeout
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAzureBlobStorageConfig withReadTimeout(Duration value) {
    if (this.readTimeout == value) return this;
    Duration newValue = Objects.requireNonNull(value, "readTimeout");
    return new ImmutableAzureBlobStorageConfig(
        this.type,
        this.container,
        this.blockSize,
        this.maxConcurrency,
        this.credentials,
        this.protocol,
        this.connectTimeout,
        newValue,
        this.responseTimeout,
        this.writeTimeout,
        this.listBlobsMaxResultsPerPage,
        this.createContainer,
        this.readOnly,
        this.streamBufferingConfig);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AzureBlobStorageConfig#responseTimeout() responseTimeout} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for responseTimeout
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAzureBlobStorageConfig withResponseTimeout(Duration value) {
    if (this.responseTimeout == value) return this;
    Duration newValue = Objects.requireNonNull(value, "responseTimeout");
    return new ImmutableAzureBlobStorageConfig(
        this.type,
        this.container,
        this.blockSize,
        this.maxConcurrency,
        this.credentials,
        this.protocol,
        this.connectTimeout,
        this.readTimeout,
        newValue,
        this.writeTimeout,
        this.listBlobsMaxResultsPerPage,
        this.createContainer,
        this.readOnly,
        this.streamBufferingConfig);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AzureBlobStorageConfig#writeTimeout() writeTimeout} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for writeTimeout
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAzureBlobStorageConfig withWriteTimeout(Duration value) {
    if (this.writeTimeout == value) return this;
    Duration newValue = Objects.requireNonNull(value, "writeTimeout");
    return new ImmutableAzureBlobStorageConfig(
        this.type,
        this.container,
        this.blockSize,
        this.maxConcurrency,
        this.credentials,
        this.protocol,
        this.connectTimeout,
        this.readTimeout,
        this.responseTimeout,
        newValue,
        this.listBlobsMaxResultsPerPage,
        this.createContainer,
        this.readOnly,
        this.streamBufferingConfig);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AzureBlobStorageConfig#listBlobsMaxResultsPerPage() listBlobsMaxResultsPerPage} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for listBlobsMaxResultsPerPage
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAzureBlobStorageConfig withListBlobsMaxResultsPerPage(int value) {
    if (this.listBlobsMaxResultsPerPage == value) return this;
    return new ImmutableAzureBlobStorageConfig(
        this.type,
        this.container,
        this.blockSize,
        this.maxConcurrency,
        this.credentials,
        this.protocol,
        this.connectTimeout,
        this.readTimeout,
        this.responseTimeout,
        this.writeTimeout,
        value,
        this.createContainer,
        this.readOnly,
        this.streamBufferingConfig);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AzureBlobStorageConfig#createContainer() createContainer} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for createContainer
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAzureBlobStorageConfig withCreateContainer(boolean value) {
    if (this.createContainer == value) return this;
    return new ImmutableAzureBlobStorageConfig(
        this.type,
        this.container,
        this.blockSize,
        this.maxConcurrency,
        this.credentials,
        this.protocol,
        this.connectTimeout,
        this.readTimeout,
        this.responseTimeout,
        this.writeTimeout,
        this.listBlobsMaxResultsPerPage,
        value,
        this.readOnly,
        this.streamBufferingConfig);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AzureBlobStorageConfig#readOnly() readOnly} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for readOnly
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAzureBlobStorageConfig withReadOnly(boolean value) {
    if (this.readOnly == value) return this;
    return new ImmutableAzureBlobStorageConfig(
        this.type,
        this.container,
        this.blockSize,
        this.maxConcurrency,
        this.credentials,
        this.protocol,
        this.connectTimeout,
        this.readTimeout,
        this.responseTimeout,
        this.writeTimeout,
        this.listBlobsMaxResultsPerPage,
        this.createContainer,
        value,
        this.streamBufferingConfig);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AzureBlobStorageConfig#streamBufferingConfig() streamBufferingConfig} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for streamBufferingConfig
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAzureBlobStorageConfig withStreamBufferingConfig(ByteBufStreamBufferingConfig value) {
    if (this.streamBufferingConfig == value) return this;
    ImmutableByteBufStreamBufferingConfig newValue = ImmutableByteBufStreamBufferingConfig.builder().from(value).build();
    return new ImmutableAzureBlobStorageConfig(
        this.type,
        this.container,
        this.blockSize,
        this.maxConcurrency,
        this.credentials,
        this.protocol,
        this.connectTimeout,
        this.readTimeout,
        this.responseTimeout,
        this.writeTimeout,
        this.listBlobsMaxResultsPerPage,
        this.createContainer,
        this.readOnly,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAzureBlobStorageConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAzureBlobStorageConfig
        && equalTo((ImmutableAzureBlobStorageConfig) another);
  }

  private boolean equalTo(ImmutableAzureBlobStorageConfig another) {
    return type.equals(another.type)
        && container.equals(another.container)
        && blockSize == another.blockSize
        && maxConcurrency == another.maxConcurrency
        && credentials.equals(another.credentials)
        && protocol.equals(another.protocol)
        && connectTimeout.equals(another.connectTimeout)
        && readTimeout.equals(another.readTimeout)
        && responseTimeout.equals(another.responseTimeout)
        && writeTimeout.equals(another.writeTimeout)
        && listBlobsMaxResultsPerPage == another.listBlobsMaxResultsPerPage
        && createContainer == another.createContainer
        && readOnly == another.readOnly
        && streamBufferingConfig.equals(another.streamBufferingConfig);
  }

  /**
   * Computes a hash code from attributes: {@code type}, {@code container}, {@code blockSize}, {@code maxConcurrency}, {@code credentials}, {@code protocol}, {@code connectTimeout}, {@code readTimeout}, {@code responseTimeout}, {@code writeTimeout}, {@code listBlobsMaxResultsPerPage}, {@code createContainer}, {@code readOnly}, {@code streamBufferingConfig}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + type.hashCode();
    h += (h << 5) + container.hashCode();
    h += (h << 5) + Longs.hashCode(blockSize);
    h += (h << 5) + maxConcurrency;
    h += (h << 5) + credentials.hashCode();
    h += (h << 5) + protocol.hashCode();
    h += (h << 5) + connectTimeout.hashCode();
    h += (h << 5) + readTimeout.hashCode();
    h += (h << 5) + responseTimeout.hashCode();
    h += (h << 5) + writeTimeout.hashCode();
    h += (h << 5) + listBlobsMaxResultsPerPage;
    h += (h << 5) + Booleans.hashCode(createContainer);
    h += (h << 5) + Booleans.hashCode(readOnly);
    h += (h << 5) + streamBufferingConfig.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code AzureBlobStorageConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("AzureBlobStorageConfig")
        .omitNullValues()
        .add("type", type)
        .add("container", container)
        .add("blockSize", blockSize)
        .add("maxConcurrency", maxConcurrency)
        .add("credentials", credentials)
        .add("protocol", protocol)
        .add("connectTimeout", connectTimeout)
        .add("readTimeout", readTimeout)
        .add("responseTimeout", responseTimeout)
        .add("writeTimeout", writeTimeout)
        .add("listBlobsMaxResultsPerPage", listBlobsMaxResultsPerPage)
        .add("createContainer", createContainer)
        .add("readOnly", readOnly)
        .add("streamBufferingConfig", streamBufferingConfig)
        .toString();
  }

  /**
   * Creates an instance from its JSON representation.
   */
  @Deprecated
  @JsonCreator(mode= JsonCreator.Mode.DELEGATING)
  static ImmutableAzureBlobStorageConfig fromJson(AzureBlobStorageConfigJson json) {
    ImmutableAzureBlobStorageConfigBuilder builder = ImmutableAzureBlobStorageConfig.builder();
    if (json.type != null) {
      builder.setType(json.type);
    }
    if (json.container != null) {
      builder.setContainer(json.container);
    }
    if (json.blockSizeSet) {
      builder.setBlockSize(json.blockSize);
    }
    if (json.maxConcurrencySet) {
      builder.setMaxConcurrency(json.maxConcurrency);
    }
    if (json.credentials != null) {
      builder.setCredentials(json.credentials);
    }
    if (json.protocol != null) {
      builder.setProtocol(json.protocol);
    }
    if (json.connectTimeout != null) {
      builder.setConnectTimeout(json.connectTimeout);
    }
    if (json.readTimeout != null) {
      builder.setReadTimeout(json.readTimeout);
    }
    if (json.responseTimeout != null) {
      builder.setResponseTimeout(json.responseTimeout);
    }
    if (json.writeTimeout != null) {
      builder.setWriteTimeout(json.writeTimeout);
    }
    if (json.listBlobsMaxResultsPerPageSet) {
      builder.setListBlobsMaxResultsPerPage(json.listBlobsMaxResultsPerPage);
    }
    if (json.createContainerSet) {
      builder.setCreateContainer(json.createContainer);
    }
    if (json.readOnlySet) {
      builder.setReadOnly(json.readOnly);
    }
    if (json.streamBufferingConfig != null) {
      builder.setStreamBufferingConfig(json.streamBufferingConfig);
    }
    return builder.build();
  }

  /**
   * Creates an immutable deep copy of an {@code AzureBlobStorageConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AzureBlobStorageConfig instance
   */
  public static ImmutableAzureBlobStorageConfig copyOf(AzureBlobStorageConfig instance) {
    if (instance instanceof ImmutableAzureBlobStorageConfig) {
      return (ImmutableAzureBlobStorageConfig) instance;
    }
    return ImmutableAzureBlobStorageConfig.builder()
        .mergeFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAzureBlobStorageConfig ImmutableAzureBlobStorageConfig}.
   * The {@code container} and {@code credentials} attributes are required, all others are optional.
   * @return A new ImmutableAzureBlobStorageConfig builder
   */
  public static ImmutableAzureBlobStorageConfigBuilder builder() {
    return new ImmutableAzureBlobStorageConfigBuilder();
  }

  @Nullable
  private static ImmutableAzureCredentialsConfig buildCredentials(@Nullable ImmutableAzureCredentialsConfig.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableAzureCredentialsConfig toCredentials(@Nullable AzureCredentialsConfig object) {
    return object == null ? null : ImmutableAzureCredentialsConfig.builder().from(object).build();
  }

  @Nullable
  private static ImmutableAzureCredentialsConfig.Builder toCredentialsBuilder(@Nullable AzureCredentialsConfig object) {
    return object == null ? null : ImmutableAzureCredentialsConfig.builder().from(object);
  }

  @Nullable
  private static ImmutableByteBufStreamBufferingConfig buildStreamBufferingConfig(@Nullable ImmutableByteBufStreamBufferingConfig.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableByteBufStreamBufferingConfig toStreamBufferingConfig(@Nullable ByteBufStreamBufferingConfig object) {
    return object == null ? null : ImmutableByteBufStreamBufferingConfig.builder().from(object).build();
  }

  @Nullable
  private static ImmutableByteBufStreamBufferingConfig.Builder toStreamBufferingConfigBuilder(@Nullable ByteBufStreamBufferingConfig object) {
    return object == null ? null : ImmutableByteBufStreamBufferingConfig.builder().from(object);
  }

  @JsonProperty("streamBufferingConfig")
  @Override
  public ByteBufStreamBufferingConfig streamBufferingConfig() {
    return getStreamBufferingConfig();
  }

  @JsonProperty(value = "credentials", required = true)
  @Override
  public AzureCredentialsConfig credentials() {
    return getCredentials();
  }

  /**
   * Builds instances of type {@link ImmutableAzureBlobStorageConfig ImmutableAzureBlobStorageConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AzureBlobStorageConfig", generator = "Immutables")
  public static final class ImmutableAzureBlobStorageConfigBuilder
      implements AzureBlobStorageConfig.AzureBlobStorageConfigSpec {
    private static final long INIT_BIT_CONTAINER = 0x1L;
    private static final long INIT_BIT_CREDENTIALS = 0x2L;
    private static final long OPT_BIT_BLOCK_SIZE = 0x1L;
    private static final long OPT_BIT_MAX_CONCURRENCY = 0x2L;
    private static final long OPT_BIT_LIST_BLOBS_MAX_RESULTS = 0x4L;
    private static final long OPT_BIT_CREATE_CONTAINER = 0x8L;
    private static final long OPT_BIT_READ_ONLY = 0x10L;
    private long initBits = 0x3L;
    private long optBits;

    private @Nullable ObjectStoreType type;
    private @Nullable String container;
    private long blockSize;
    private int maxConcurrency;
    private @Nullable ImmutableAzureCredentialsConfig.Builder credentialsBuilder;
    private @Nullable HttpProtocol protocol;
    private @Nullable Duration connectTimeout;
    private @Nullable Duration readTimeout;
    private @Nullable Duration responseTimeout;
    private @Nullable Duration writeTimeout;
    private int listBlobsMaxResultsPerPage;
    private boolean createContainer;
    private boolean readOnly;
    private @Nullable ImmutableByteBufStreamBufferingConfig.Builder streamBufferingConfigBuilder;

    private ImmutableAzureBlobStorageConfigBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Typed} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableAzureBlobStorageConfigBuilder copyFromSource(Typed instance) {
      Objects.requireNonNull(instance, "instance");
      copyObject(instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code AzureBlobStorageConfig} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final ImmutableAzureBlobStorageConfigBuilder mergeFrom(AzureBlobStorageConfig instance) {
      Objects.requireNonNull(instance, "instance");
      copyObject(instance);
      return this;
    }

    private void copyObject(Object object) {
      long bits = 0;
      if (object instanceof Typed
          && (bits & 0x1L) == 0) { // type is absent
        setType(((Typed) object).type());
        bits |= 0x1L;
      }
      if (object instanceof AzureBlobStorageConfig) {
        AzureBlobStorageConfig instance = (AzureBlobStorageConfig) object;
        setContainer(instance.containerName());
        setStreamBufferingConfig(instance.streamBufferingConfig());
        setCredentials(instance.credentials());
        setCreateContainer(instance.createContainer());
        setWriteTimeout(instance.writeTimeout());
        setReadOnly(instance.readOnly());
        if ((bits & 0x1L) == 0) { // type is absent
          setType(instance.type());
          bits |= 0x1L;
        }
        setBlockSize(instance.blockSize());
        setMaxConcurrency(instance.maxConcurrency());
        setProtocol(instance.httpProtocol());
        setReadTimeout(instance.readTimeout());
        setConnectTimeout(instance.connectTimeout());
        setListBlobsMaxResultsPerPage(instance.listBlobsMaxResultsPerPage());
        setResponseTimeout(instance.responseTimeout());
      }
    }

    /**
     * Initializes the optional value {@link AzureBlobStorageConfig#type() type} to type.
     * @param type The value for type 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("type")
    @CanIgnoreReturnValue 
    public final ImmutableAzureBlobStorageConfigBuilder setType(ObjectStoreType type) {
      this.type = Objects.requireNonNull(type, "type");
      return this;
    }

    /**
     * Initializes the value for the {@link AzureBlobStorageConfig#containerName() container} attribute.
     * @param container The value for container 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "container", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableAzureBlobStorageConfigBuilder setContainer(String container) {
      this.container = Objects.requireNonNull(container, "container");
      initBits &= ~INIT_BIT_CONTAINER;
      return this;
    }

    /**
     * Initializes the optional value {@link AzureBlobStorageConfig#blockSize() blockSize} to blockSize.
     * @param blockSize The value for blockSize 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("blockSize")
    @CanIgnoreReturnValue 
    public final ImmutableAzureBlobStorageConfigBuilder setBlockSize(long blockSize) {
      this.blockSize = blockSize;
      optBits |= OPT_BIT_BLOCK_SIZE;
      return this;
    }

    /**
     * Initializes the optional value {@link AzureBlobStorageConfig#maxConcurrency() maxConcurrency} to maxConcurrency.
     * @param maxConcurrency The value for maxConcurrency 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("maxConcurrency")
    @CanIgnoreReturnValue 
    public final ImmutableAzureBlobStorageConfigBuilder setMaxConcurrency(int maxConcurrency) {
      this.maxConcurrency = maxConcurrency;
      optBits |= OPT_BIT_MAX_CONCURRENCY;
      return this;
    }

    /**
     * Initializes the value for the {@link AzureBlobStorageConfig#credentials() credentials} attribute.
     * @param credentials The value for credentials 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "credentials", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableAzureBlobStorageConfigBuilder setCredentials(AzureCredentialsConfig credentials) {
      this.credentialsBuilder = ImmutableAzureCredentialsConfig.builder().from(toCredentials(credentials));
      initBits &= ~INIT_BIT_CREDENTIALS;
      return this;
    }

    /**
     * Configures the nested builder for the {@link AzureBlobStorageConfig#credentials() credentials} attribute.
     * @param consumer Receives the builder for credentials
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "credentials", required = true)
    public final ImmutableAzureBlobStorageConfigBuilder setCredentials(Consumer<ImmutableAzureCredentialsConfig.Builder> consumer) {
      if (this.credentialsBuilder == null) this.credentialsBuilder = ImmutableAzureCredentialsConfig.builder();
      initBits &= ~INIT_BIT_CREDENTIALS;
      consumer.accept(this.credentialsBuilder);
      return this;
    }

    /**
     * Returns builder for nested attributes of the value for the {@link AzureBlobStorageConfig#credentials() credentials} attribute.
     * @return builder for credentials
     */
    @JsonProperty(value = "credentials", required = true)
    public final ImmutableAzureCredentialsConfig.Builder getCredentialsBuilder() {
      if (this.credentialsBuilder == null) this.credentialsBuilder = ImmutableAzureCredentialsConfig.builder();
      initBits &= ~INIT_BIT_CREDENTIALS;
      return this.credentialsBuilder;
    }

    /**
     * Initializes the value for the {@link AzureBlobStorageConfig#credentials() credentials} attribute.
     * @param credentials The builder for credentials 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "credentials", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableAzureBlobStorageConfigBuilder setCredentials(ImmutableAzureCredentialsConfig.Builder credentials) {
      this.credentialsBuilder = credentials;
      initBits &= ~INIT_BIT_CREDENTIALS;
      return this;
    }

    /**
     * Initializes the optional value {@link AzureBlobStorageConfig#httpProtocol() httpProtocol} to protocol.
     * @param protocol The value for protocol 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("protocol")
    @CanIgnoreReturnValue 
    public final ImmutableAzureBlobStorageConfigBuilder setProtocol(HttpProtocol protocol) {
      this.protocol = Objects.requireNonNull(protocol, "protocol");
      return this;
    }

    /**
     * Initializes the optional value {@link AzureBlobStorageConfig#connectTimeout() connectTimeout} to connectTimeout.
     * @param connectTimeout The value for connectTimeout 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("connectTimeout")
    @CanIgnoreReturnValue 
    public final ImmutableAzureBlobStorageConfigBuilder setConnectTimeout(Duration connectTimeout) {
      this.connectTimeout = Objects.requireNonNull(connectTimeout, "connectTimeout");
      return this;
    }

    /**
     * Initializes the optional value {@link AzureBlobStorageConfig#readTimeout() readTimeout} to readTimeout.
     * @param readTimeout The value for readTimeout 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("readTimeout")
    @CanIgnoreReturnValue 
    public final ImmutableAzureBlobStorageConfigBuilder setReadTimeout(Duration readTimeout) {
      this.readTimeout = Objects.requireNonNull(readTimeout, "readTimeout");
      return this;
    }

    /**
     * Initializes the optional value {@link AzureBlobStorageConfig#responseTimeout() responseTimeout} to responseTimeout.
     * @param responseTimeout The value for responseTimeout 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("responseTimeout")
    @CanIgnoreReturnValue 
    public final ImmutableAzureBlobStorageConfigBuilder setResponseTimeout(Duration responseTimeout) {
      this.responseTimeout = Objects.requireNonNull(responseTimeout, "responseTimeout");
      return this;
    }

    /**
     * Initializes the optional value {@link AzureBlobStorageConfig#writeTimeout() writeTimeout} to writeTimeout.
     * @param writeTimeout The value for writeTimeout 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("writeTimeout")
    @CanIgnoreReturnValue 
    public final ImmutableAzureBlobStorageConfigBuilder setWriteTimeout(Duration writeTimeout) {
      this.writeTimeout = Objects.requireNonNull(writeTimeout, "writeTimeout");
      return this;
    }

    /**
     * Initializes the optional value {@link AzureBlobStorageConfig#listBlobsMaxResultsPerPage() listBlobsMaxResultsPerPage} to listBlobsMaxResultsPerPage.
     * @param listBlobsMaxResultsPerPage The value for listBlobsMaxResultsPerPage 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("listBlobsMaxResultsPerPage")
    @CanIgnoreReturnValue 
    public final ImmutableAzureBlobStorageConfigBuilder setListBlobsMaxResultsPerPage(int listBlobsMaxResultsPerPage) {
      this.listBlobsMaxResultsPerPage = listBlobsMaxResultsPerPage;
      optBits |= OPT_BIT_LIST_BLOBS_MAX_RESULTS;
      return this;
    }

    /**
     * Initializes the optional value {@link AzureBlobStorageConfig#createContainer() createContainer} to createContainer.
     * @param createContainer The value for createContainer 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("createContainer")
    @CanIgnoreReturnValue 
    public final ImmutableAzureBlobStorageConfigBuilder setCreateContainer(boolean createContainer) {
      this.createContainer = createContainer;
      optBits |= OPT_BIT_CREATE_CONTAINER;
      return this;
    }

    /**
     * Initializes the optional value {@link AzureBlobStorageConfig#readOnly() readOnly} to readOnly.
     * @param readOnly The value for readOnly 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("readOnly")
    @CanIgnoreReturnValue 
    public final ImmutableAzureBlobStorageConfigBuilder setReadOnly(boolean readOnly) {
      this.readOnly = readOnly;
      optBits |= OPT_BIT_READ_ONLY;
      return this;
    }

    /**
     * Initializes the value for the {@link AzureBlobStorageConfig#streamBufferingConfig() streamBufferingConfig} attribute.
     * @param streamBufferingConfig The value for streamBufferingConfig 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("streamBufferingConfig")
    @CanIgnoreReturnValue 
    public final ImmutableAzureBlobStorageConfigBuilder setStreamBufferingConfig(ByteBufStreamBufferingConfig streamBufferingConfig) {
      this.streamBufferingConfigBuilder = ImmutableByteBufStreamBufferingConfig.builder().from(toStreamBufferingConfig(streamBufferingConfig));
      return this;
    }

    /**
     * Configures the nested builder for the {@link AzureBlobStorageConfig#streamBufferingConfig() streamBufferingConfig} attribute.
     * @param consumer Receives the builder for streamBufferingConfig
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("streamBufferingConfig")
    public final ImmutableAzureBlobStorageConfigBuilder setStreamBufferingConfig(Consumer<ImmutableByteBufStreamBufferingConfig.Builder> consumer) {
      if (this.streamBufferingConfigBuilder == null) this.streamBufferingConfigBuilder = ImmutableByteBufStreamBufferingConfig.builder();
      consumer.accept(this.streamBufferingConfigBuilder);
      return this;
    }

    /**
     * Returns builder for nested attributes of the value for the {@link AzureBlobStorageConfig#streamBufferingConfig() streamBufferingConfig} attribute.
     * @return builder for streamBufferingConfig
     */
    @JsonProperty("streamBufferingConfig")
    public final ImmutableByteBufStreamBufferingConfig.Builder getStreamBufferingConfigBuilder() {
      if (this.streamBufferingConfigBuilder == null) this.streamBufferingConfigBuilder = ImmutableByteBufStreamBufferingConfig.builder();
      return this.streamBufferingConfigBuilder;
    }

    /**
     * Initializes the value for the {@link AzureBlobStorageConfig#streamBufferingConfig() streamBufferingConfig} attribute.
     * @param streamBufferingConfig The builder for streamBufferingConfig 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("streamBufferingConfig")
    @CanIgnoreReturnValue 
    public final ImmutableAzureBlobStorageConfigBuilder setStreamBufferingConfig(ImmutableByteBufStreamBufferingConfig.Builder streamBufferingConfig) {
      this.streamBufferingConfigBuilder = streamBufferingConfig;
      return this;
    }

    /**
     * Clears all attributes of this builder, including the required-attribute tracking.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public ImmutableAzureBlobStorageConfigBuilder clear() {
      initBits = 0x3L;
      optBits = 0;
      type = null;
      container = null;
      blockSize = 0L;
      maxConcurrency = 0;
      credentialsBuilder = null;
      protocol = null;
      connectTimeout = null;
      readTimeout = null;
      responseTimeout = null;
      writeTimeout = null;
      listBlobsMaxResultsPerPage = 0;
      createContainer = false;
      readOnly = false;
      streamBufferingConfigBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAzureBlobStorageConfig ImmutableAzureBlobStorageConfig}.
     * @return An immutable instance of AzureBlobStorageConfig
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAzureBlobStorageConfig build() {
      if (initBits != 0) {
        throw new IllegalStateException(missingRequiredAttributesMessage());
      }
      return new ImmutableAzureBlobStorageConfig(this);
    }

    private boolean isBlockSizeSet() {
      return (optBits & OPT_BIT_BLOCK_SIZE) != 0;
    }

    private boolean isMaxConcurrencySet() {
      return (optBits & OPT_BIT_MAX_CONCURRENCY) != 0;
    }

    private boolean isListBlobsMaxResultsSet() {
      return (optBits & OPT_BIT_LIST_BLOBS_MAX_RESULTS) != 0;
    }

    private boolean isCreateContainerSet() {
      return (optBits & OPT_BIT_CREATE_CONTAINER) != 0;
    }

    private boolean isReadOnlySet() {
      return (optBits & OPT_BIT_READ_ONLY) != 0;
    }

    private String missingRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_CONTAINER) != 0) attributes.add("container");
      if ((initBits & INIT_BIT_CREDENTIALS) != 0) attributes.add("credentials");
      return "Cannot build AzureBlobStorageConfig, some of required attributes are not set " + attributes;
    }

    @Nullable
    private static ImmutableAzureCredentialsConfig buildCredentials(@Nullable ImmutableAzureCredentialsConfig.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableAzureCredentialsConfig toCredentials(@Nullable AzureCredentialsConfig object) {
      return object == null ? null : ImmutableAzureCredentialsConfig.builder().from(object).build();
    }

    @Nullable
    private static ImmutableAzureCredentialsConfig.Builder toCredentialsBuilder(@Nullable AzureCredentialsConfig object) {
      return object == null ? null : ImmutableAzureCredentialsConfig.builder().from(object);
    }

    @Nullable
    private static ImmutableByteBufStreamBufferingConfig buildStreamBufferingConfig(@Nullable ImmutableByteBufStreamBufferingConfig.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableByteBufStreamBufferingConfig toStreamBufferingConfig(@Nullable ByteBufStreamBufferingConfig object) {
      return object == null ? null : ImmutableByteBufStreamBufferingConfig.builder().from(object).build();
    }

    @Nullable
    private static ImmutableByteBufStreamBufferingConfig.Builder toStreamBufferingConfigBuilder(@Nullable ByteBufStreamBufferingConfig object) {
      return object == null ? null : ImmutableByteBufStreamBufferingConfig.builder().from(object);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "AzureBlobStorageConfig", generator = "Immutables")
  static final class AzureBlobStorageConfigJson
      implements AzureBlobStorageConfig {
    @JsonIgnore @Nullable ObjectStoreType type;
    @JsonIgnore @Nullable String container;
    @JsonIgnore long blockSize;
    @JsonIgnore boolean blockSizeSet;
    @JsonIgnore int maxConcurrency;
    @JsonIgnore boolean maxConcurrencySet;
    @JsonIgnore @Nullable AzureCredentialsConfig credentials;
    @JsonIgnore @Nullable HttpProtocol protocol;
    @JsonIgnore @Nullable Duration connectTimeout;
    @JsonIgnore @Nullable Duration readTimeout;
    @JsonIgnore @Nullable Duration responseTimeout;
    @JsonIgnore @Nullable Duration writeTimeout;
    @JsonIgnore int listBlobsMaxResultsPerPage;
    @JsonIgnore boolean listBlobsMaxResultsPerPageSet;
    @JsonIgnore boolean createContainer;
    @JsonIgnore boolean createContainerSet;
    @JsonIgnore boolean readOnly;
    @JsonIgnore boolean readOnlySet;
    @JsonIgnore @Nullable ByteBufStreamBufferingConfig streamBufferingConfig;

    @JsonProperty("type")
    public void setType(ObjectStoreType type) {
      this.type = type;
    }

    @JsonProperty(value = "container", required = true)
    public void setContainer(String container) {
      this.container = container;
    }

    @JsonProperty("blockSize")
    public void setBlockSize(long blockSize) {
      this.blockSize = blockSize;
      this.blockSizeSet = true;
    }

    @JsonProperty("maxConcurrency")
    public void setMaxConcurrency(int maxConcurrency) {
      this.maxConcurrency = maxConcurrency;
      this.maxConcurrencySet = true;
    }

    @JsonProperty(value = "credentials", required = true)
    public void setCredentials(AzureCredentialsConfig credentials) {
      this.credentials = credentials;
    }

    @JsonProperty("protocol")
    public void setProtocol(HttpProtocol protocol) {
      this.protocol = protocol;
    }

    @JsonProperty("connectTimeout")
    public void setConnectTimeout(Duration connectTimeout) {
      this.connectTimeout = connectTimeout;
    }

    @JsonProperty("readTimeout")
    public void setReadTimeout(Duration readTimeout) {
      this.readTimeout = readTimeout;
    }

    @JsonProperty("responseTimeout")
    public void setResponseTimeout(Duration responseTimeout) {
      this.responseTimeout = responseTimeout;
    }

    @JsonProperty("writeTimeout")
    public void setWriteTimeout(Duration writeTimeout) {
      this.writeTimeout = writeTimeout;
    }

    @JsonProperty("listBlobsMaxResultsPerPage")
    public void setListBlobsMaxResultsPerPage(int listBlobsMaxResultsPerPage) {
      this.listBlobsMaxResultsPerPage = listBlobsMaxResultsPerPage;
      this.listBlobsMaxResultsPerPageSet = true;
    }

    @JsonProperty("createContainer")
    public void setCreateContainer(boolean createContainer) {
      this.createContainer = createContainer;
      this.createContainerSet = true;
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

    @Override
    public ObjectStoreType type() { throw new UnsupportedOperationException(); }

    @Override
    public String containerName() { throw new UnsupportedOperationException(); }

    @Override
    public long blockSize() { throw new UnsupportedOperationException(); }

    @Override
    public int maxConcurrency() { throw new UnsupportedOperationException(); }

    @Override
    public AzureCredentialsConfig credentials() { throw new UnsupportedOperationException(); }

    @Override
    public HttpProtocol httpProtocol() { throw new UnsupportedOperationException(); }

    @Override
    public Duration connectTimeout() { throw new UnsupportedOperationException(); }

    @Override
    public Duration readTimeout() { throw new UnsupportedOperationException(); }

    @Override
    public Duration responseTimeout() { throw new UnsupportedOperationException(); }

    @Override
    public Duration writeTimeout() { throw new UnsupportedOperationException(); }

    @Override
    public int listBlobsMaxResultsPerPage() { throw new UnsupportedOperationException(); }

    @Override
    public boolean createContainer() { throw new UnsupportedOperationException(); }

    @Override
    public boolean readOnly() { throw new UnsupportedOperationException(); }

    @Override
    public ByteBufStreamBufferingConfig streamBufferingConfig() { throw new UnsupportedOperationException(); }
  }
}
