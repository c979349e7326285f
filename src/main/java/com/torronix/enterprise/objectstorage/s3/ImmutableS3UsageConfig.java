package com.torronix.enterprise.objectstorage.s3;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.java.storage.StorageSize;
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

@Generated(from = "S3UsageConfig", generator = "Immutables")
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
@SuppressFBWarnings
public final class ImmutableS3UsageConfig implements S3UsageConfig {
  private final boolean readOnly;
  private final @Nullable Integer listObjectsMaxKeys;
  private final @Nullable StorageSize multipartPartSize;
  private final int multipartUploadCompositeBufferComponentsThreshold;
  private final boolean parallelDownloadParts;
  private final ImmutableByteBufStreamBufferingConfig streamBufferingConfig;

  private static final byte STATE_INITIALIZING = -1;
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZED = 1;

  private transient volatile Initializer lazyInitializer = new Initializer();

  private ImmutableS3UsageConfig() {
    this.listObjectsMaxKeys = null;
    this.multipartPartSize = null;
    this.readOnly = lazyInitializer.getReadOnly();
    this.multipartUploadCompositeBufferComponentsThreshold = lazyInitializer.getMultipartUploadCompositeBufferComponentsThreshold();
    this.parallelDownloadParts = lazyInitializer.getParallelDownloadParts();
    this.streamBufferingConfig = lazyInitializer.getStreamBufferingConfig();
    this.lazyInitializer = null;
  }

  private ImmutableS3UsageConfig(Builder builder) {
    this.listObjectsMaxKeys = builder.listObjectsMaxKeys;
    this.multipartPartSize = builder.multipartPartSize;
    if (builder.isReadOnlySet()) {
      lazyInitializer.setReadOnly(builder.readOnly);
    }
    if (builder.isThresholdSet()) {
      lazyInitializer.setMultipartUploadCompositeBufferComponentsThreshold(builder.multipartUploadCompositeBufferComponentsThreshold);
    }
    if (builder.isParallelDownloadPartsSet()) {
      lazyInitializer.setParallelDownloadParts(builder.parallelDownloadParts);
    }
    if (builder.streamBufferingConfigBuilder != null) {
      lazyInitializer.setStreamBufferingConfig(buildStreamBufferingConfig(builder.streamBufferingConfigBuilder));
    }
    this.readOnly = lazyInitializer.getReadOnly();
    this.multipartUploadCompositeBufferComponentsThreshold = lazyInitializer.getMultipartUploadCompositeBufferComponentsThreshold();
    this.parallelDownloadParts = lazyInitializer.getParallelDownloadParts();
    this.streamBufferingConfig = lazyInitializer.getStreamBufferingConfig();
    this.lazyInitializer = null;
  }

  private ImmutableS3UsageConfig(
      boolean readOnly,
      @Nullable Integer listObjectsMaxKeys,
      @Nullable StorageSize multipartPartSize,
      int multipartUploadCompositeBufferComponentsThreshold,
      boolean parallelDownloadParts,
      ImmutableByteBufStreamBufferingConfig streamBufferingConfig) {
    this.readOnly = readOnly;
    this.listObjectsMaxKeys = listObjectsMaxKeys;
    this.multipartPartSize = multipartPartSize;
    this.multipartUploadCompositeBufferComponentsThreshold = multipartUploadCompositeBufferComponentsThreshold;
    this.parallelDownloadParts = parallelDownloadParts;
    this.streamBufferingConfig = streamBufferingConfig;
    this.lazyInitializer = null;
  }

  private boolean defaultReadOnly() {
    return S3UsageConfig.super.isReadOnly();
  }

  private int defaultMultipartUploadCompositeBufferComponentsThreshold() {
    return S3UsageConfig.super.getMultipartUploadCompositeBufferComponentsThreshold();
  }

  private boolean defaultParallelDownloadParts() {
    return S3UsageConfig.super.isParallelDownloadParts();
  }

  private ByteBufStreamBufferingConfig defaultStreamBufferingConfig() {
    return S3UsageConfig.super.getStreamBufferingConfig();
  }

  @JsonProperty("readOnly")
  @Override
  public boolean isReadOnly() {
    Initializer lazyInitializer = this.lazyInitializer;
    return lazyInitializer != null
        ? lazyInitializer.getReadOnly()
        : this.readOnly;
  }

  @JsonProperty("listObjectsMaxKeys")
  @Override
  public Optional<Integer> getListObjectsMaxKeys() {
    return Optional.ofNullable(listObjectsMaxKeys);
  }

  @JsonProperty("multipartPartSize")
  @Override
  public Optional<StorageSize> getMultipartPartSize() {
    return Optional.ofNullable(multipartPartSize);
  }

  @JsonProperty("multipartUploadCompositeBufferComponentsThreshold")
  @Override
  public int getMultipartUploadCompositeBufferComponentsThreshold() {
    Initializer lazyInitializer = this.lazyInitializer;
    return lazyInitializer != null
        ? lazyInitializer.getMultipartUploadCompositeBufferComponentsThreshold()
        : this.multipartUploadCompositeBufferComponentsThreshold;
  }

  /**
   * Whether multipart downloads are executed in parallel.
   */
  @JsonProperty("parallelDownloadParts")
  @Override
  public boolean isParallelDownloadParts() {
    Initializer lazyInitializer = this.lazyInitializer;
    return lazyInitializer != null
        ? lazyInitializer.getParallelDownloadParts()
        : this.parallelDownloadParts;
  }

  @JsonIgnore
  public ImmutableByteBufStreamBufferingConfig getStreamBufferingConfigDetails() {
    Initializer lazyInitializer = this.lazyInitializer;
    return lazyInitializer != null
        ? lazyInitializer.getStreamBufferingConfig()
        : this.streamBufferingConfig;
  }

  @Override
  @JsonProperty("streamBufferingConfig")
  public ByteBufStreamBufferingConfig getStreamBufferingConfig() {
    return getStreamBufferingConfigDetails();
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3UsageConfig#isReadOnly() readOnly} attribute.
   * A equality check is used on attribute value to determine whether to return the same instance or use a new instance.
   * @param value A new value for readOnly
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3UsageConfig withReadOnly(boolean value) {
    if (this.readOnly == value) return this;
    return intern(new ImmutableS3UsageConfig(
        value,
        this.listObjectsMaxKeys,
        this.multipartPartSize,
        this.multipartUploadCompositeBufferComponentsThreshold,
        this.parallelDownloadParts,
        this.streamBufferingConfig));
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link S3UsageConfig#getListObjectsMaxKeys() listObjectsMaxKeys} attribute.
   * @param value The value for listObjectsMaxKeys
   * @return A modified copy of {@code this} object
   */
  public final ImmutableS3UsageConfig withListObjectsMaxKeys(int value) {
    @Nullable Integer newValue = value;
    if (Objects.equals(this.listObjectsMaxKeys, newValue)) return this;
    return intern(new ImmutableS3UsageConfig(
        this.readOnly,
        newValue,
        this.multipartPartSize,
        this.multipartUploadCompositeBufferComponentsThreshold,
        this.parallelDownloadParts,
        this.streamBufferingConfig));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link S3UsageConfig#getListObjectsMaxKeys() listObjectsMaxKeys} attribute.
   * An equality check is used on attribute value to determine whether to return the same instance or use a new instance.
   * @param optional A value for listObjectsMaxKeys
   * @return A modified copy of {@code this} object
   */
  public final ImmutableS3UsageConfig withListObjectsMaxKeys(Optional<Integer> optional) {
    @Nullable Integer value = optional.orElse(null);
    if (Objects.equals(this.listObjectsMaxKeys, value)) return this;
    return intern(new ImmutableS3UsageConfig(
        this.readOnly,
        value,
        this.multipartPartSize,
        this.multipartUploadCompositeBufferComponentsThreshold,
        this.parallelDownloadParts,
        this.streamBufferingConfig));
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link S3UsageConfig#getMultipartPartSize() multipartPartSize} attribute.
   * @param value The value for multipartPartSize
   * @return A modified copy of {@code this} object
   */
  public final ImmutableS3UsageConfig withMultipartPartSize(StorageSize value) {
    StorageSize newValue = Objects.requireNonNull(value, "multipartPartSize");
    if (this.multipartPartSize == newValue) return this;
    return intern(new ImmutableS3UsageConfig(
        this.readOnly,
        this.listObjectsMaxKeys,
        newValue,
        this.multipartUploadCompositeBufferComponentsThreshold,
        this.parallelDownloadParts,
        this.streamBufferingConfig));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link S3UsageConfig#getMultipartPartSize() multipartPartSize} attribute.
   * An equality check is used on attribute value to determine whether to return the same instance or use a new instance.
   * @param optional A value for multipartPartSize
   * @return A modified copy of {@code this} object
   */
  public final ImmutableS3UsageConfig withMultipartPartSize(Optional<? extends StorageSize> optional) {
    @Nullable StorageSize value = optional.orElse(null);
    if (this.multipartPartSize == value) return this;
    return intern(new ImmutableS3UsageConfig(
        this.readOnly,
        this.listObjectsMaxKeys,
        value,
        this.multipartUploadCompositeBufferComponentsThreshold,
        this.parallelDownloadParts,
        this.streamBufferingConfig));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3UsageConfig#getMultipartUploadCompositeBufferComponentsThreshold() multipartUploadCompositeBufferComponentsThreshold} attribute.
   * A equality check is used on attribute value to determine whether to return the same instance or use a new instance.
   * @param value A new value for multipartUploadCompositeBufferComponentsThreshold
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3UsageConfig withMultipartUploadCompositeBufferComponentsThreshold(int value) {
    if (this.multipartUploadCompositeBufferComponentsThreshold == value) return this;
    return intern(new ImmutableS3UsageConfig(
        this.readOnly,
        this.listObjectsMaxKeys,
        this.multipartPartSize,
        value,
        this.parallelDownloadParts,
        this.streamBufferingConfig));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3UsageConfig#isParallelDownloadParts() parallelDownloadParts} attribute.
   * A equality check is used on attribute value to determine whether to return the same instance or use a new instance.
   * @param value A new value for parallelDownloadParts
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3UsageConfig withParallelDownloadParts(boolean value) {
    if (this.parallelDownloadParts == value) return this;
    return intern(new ImmutableS3UsageConfig(
        this.readOnly,
        this.listObjectsMaxKeys,
        this.multipartPartSize,
        this.multipartUploadCompositeBufferComponentsThreshold,
        value,
        this.streamBufferingConfig));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3UsageConfig#getStreamBufferingConfig() streamBufferingConfig} attribute.
   * A equality check is used on attribute value to determine whether to return the same instance or use a new instance.
   * @param value A new value for streamBufferingConfig
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3UsageConfig withStreamBufferingConfig(ByteBufStreamBufferingConfig value) {
    if (this.streamBufferingConfig == value) return this;
    ImmutableByteBufStreamBufferingConfig newValue = ImmutableByteBufStreamBufferingConfig.builder().from(value).build();
    return intern(new ImmutableS3UsageConfig(
        this.readOnly,
        this.listObjectsMaxKeys,
        this.multipartPartSize,
        this.multipartUploadCompositeBufferComponentsThreshold,
        this.parallelDownloadParts,
        newValue));
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableS3UsageConfig
        && equalTo((ImmutableS3UsageConfig) another);
  }

  private boolean equalTo(ImmutableS3UsageConfig another) {
    return readOnly == another.readOnly
        && Objects.equals(listObjectsMaxKeys, another.listObjectsMaxKeys)
        && Objects.equals(multipartPartSize, another.multipartPartSize)
        && multipartUploadCompositeBufferComponentsThreshold == another.multipartUploadCompositeBufferComponentsThreshold
        && parallelDownloadParts == another.parallelDownloadParts
        && streamBufferingConfig.equals(another.streamBufferingConfig);
  }

  /**
   * Computes a hash code from attributes: {@code readOnly}, {@code listObjectsMaxKeys}, {@code multipartPartSize}, {@code multipartUploadCompositeBufferComponentsThreshold}, {@code parallelDownloadParts}, {@code streamBufferingConfig}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Booleans.hashCode(readOnly);
    h += (h << 5) + Objects.hashCode(listObjectsMaxKeys);
    h += (h << 5) + Objects.hashCode(multipartPartSize);
    h += (h << 5) + multipartUploadCompositeBufferComponentsThreshold;
    h += (h << 5) + Booleans.hashCode(parallelDownloadParts);
    h += (h << 5) + streamBufferingConfig.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code S3UsageConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("S3UsageConfig")
        .omitNullValues()
        .add("readOnly", readOnly)
        .add("listObjectsMaxKeys", listObjectsMaxKeys)
        .add("multipartPartSize", multipartPartSize)
        .add("multipartUploadCompositeBufferComponentsThreshold", multipartUploadCompositeBufferComponentsThreshold)
        .add("parallelDownloadParts", parallelDownloadParts)
        .add("streamBufferingConfig", streamBufferingConfig)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "S3UsageConfig", generator = "Immutables")
  static final class S3UsageConfigJson implements S3UsageConfig {
    @JsonIgnore boolean readOnly;
    @JsonIgnore boolean readOnlySet;
    @JsonIgnore @Nullable Optional<Integer> listObjectsMaxKeys = Optional.empty();
    @JsonIgnore @Nullable Optional<StorageSize> multipartPartSize = Optional.empty();
    @JsonIgnore int multipartUploadCompositeBufferComponentsThreshold;
    @JsonIgnore boolean multipartUploadCompositeBufferComponentsThresholdSet;
    @JsonIgnore boolean parallelDownloadParts;
    @JsonIgnore boolean parallelDownloadPartsSet;
    @JsonIgnore @Nullable ByteBufStreamBufferingConfig streamBufferingConfig;

    @JsonProperty("readOnly")
    public void setReadOnly(boolean readOnly) {
      this.readOnly = readOnly;
      this.readOnlySet = true;
    }

    @JsonProperty("listObjectsMaxKeys")
    public void setListObjectsMaxKeys(Optional<Integer> listObjectsMaxKeys) {
      this.listObjectsMaxKeys = listObjectsMaxKeys;
    }

    @JsonProperty("multipartPartSize")
    public void setMultipartPartSize(Optional<StorageSize> multipartPartSize) {
      this.multipartPartSize = multipartPartSize;
    }

    @JsonProperty("multipartUploadCompositeBufferComponentsThreshold")
    public void setMultipartUploadCompositeBufferComponentsThreshold(int multipartUploadCompositeBufferComponentsThreshold) {
      this.multipartUploadCompositeBufferComponentsThreshold = multipartUploadCompositeBufferComponentsThreshold;
      this.multipartUploadCompositeBufferComponentsThresholdSet = true;
    }

    @JsonProperty("parallelDownloadParts")
    public void setParallelDownloadParts(boolean parallelDownloadParts) {
      this.parallelDownloadParts = parallelDownloadParts;
      this.parallelDownloadPartsSet = true;
    }

    @JsonProperty("streamBufferingConfig")
    public void setStreamBufferingConfig(ByteBufStreamBufferingConfig streamBufferingConfig) {
      this.streamBufferingConfig = streamBufferingConfig;
    }

    @Override
    public boolean isReadOnly() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Integer> getListObjectsMaxKeys() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<StorageSize> getMultipartPartSize() { throw new UnsupportedOperationException(); }
    @Override
    public int getMultipartUploadCompositeBufferComponentsThreshold() { throw new UnsupportedOperationException(); }
    @Override
    public boolean isParallelDownloadParts() { throw new UnsupportedOperationException(); }
    @Override
    public ByteBufStreamBufferingConfig getStreamBufferingConfig() { throw new UnsupportedOperationException(); }
  }

  /**
   * Creates an immutable copy of a {@link S3UsageConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable S3UsageConfig instance
   */
  public static ImmutableS3UsageConfig copyOf(S3UsageConfig instance) {
    if (instance instanceof ImmutableS3UsageConfig) {
      return (ImmutableS3UsageConfig) instance;
    }
    return ImmutableS3UsageConfig.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableS3UsageConfig ImmutableS3UsageConfig}.
   * @return A new ImmutableS3UsageConfig builder
   */
  public static Builder builder() {
    return new Builder();
  }

  private static @Nullable ImmutableByteBufStreamBufferingConfig buildStreamBufferingConfig(@Nullable ImmutableByteBufStreamBufferingConfig.Builder streamBufferingConfigBuilder) {
    return streamBufferingConfigBuilder == null ? null : streamBufferingConfigBuilder.build();
  }

  private static @Nullable ImmutableByteBufStreamBufferingConfig toStreamBufferingConfig(@Nullable ByteBufStreamBufferingConfig instance) {
    return instance == null ? null : ImmutableByteBufStreamBufferingConfig.builder().from(instance).build();
  }

  private static @Nullable ImmutableByteBufStreamBufferingConfig.Builder toStreamBufferingConfigBuilder(@Nullable ByteBufStreamBufferingConfig instance) {
    return instance == null ? null : ImmutableByteBufStreamBufferingConfig.builder().from(instance);
  }

  /**
   * Builds instances of type {@link ImmutableS3UsageConfig ImmutableS3UsageConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "S3UsageConfig", generator = "Immutables")
  public static final class Builder implements S3UsageConfig.Builder {
    private static final long READ_ONLY_BIT = 0x1L;
    private static final long THRESHOLD_BIT = 0x2L;
    private static final long PARALLEL_DOWNLOAD_PARTS_BIT = 0x4L;
    private long setFlags;
    private boolean readOnly;
    private @Nullable Integer listObjectsMaxKeys;
    private @Nullable StorageSize multipartPartSize;
    private int multipartUploadCompositeBufferComponentsThreshold;
    private boolean parallelDownloadParts;
    private @Nullable ImmutableByteBufStreamBufferingConfig.Builder streamBufferingConfigBuilder;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code S3UsageConfig} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder from(S3UsageConfig instance) {
      Objects.requireNonNull(instance, "instance");
      withReadOnly(instance.isReadOnly());
      Optional<Integer> listObjectsMaxKeysOptional = instance.getListObjectsMaxKeys();
      if (listObjectsMaxKeysOptional.isPresent()) {
        withListObjectsMaxKeys(listObjectsMaxKeysOptional);
      }
      Optional<StorageSize> multipartPartSizeOptional = instance.getMultipartPartSize();
      if (multipartPartSizeOptional.isPresent()) {
        withMultipartPartSize(multipartPartSizeOptional);
      }
      withMultipartUploadCompositeBufferComponentsThreshold(instance.getMultipartUploadCompositeBufferComponentsThreshold());
      withParallelDownloadParts(instance.isParallelDownloadParts());
      withStreamBufferingConfig(instance.getStreamBufferingConfig());
      return this;
    }

    /**
     * Initializes the value for the {@link S3UsageConfig#isReadOnly() readOnly} attribute.
     * @param readOnly The value for readOnly 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("readOnly")
    @CanIgnoreReturnValue 
    public final Builder withReadOnly(boolean readOnly) {
      this.readOnly = readOnly;
      setFlags |= READ_ONLY_BIT;
      return this;
    }

    /**
     * Initializes the optional value {@link S3UsageConfig#getListObjectsMaxKeys() listObjectsMaxKeys} to listObjectsMaxKeys.
     * @param listObjectsMaxKeys The value for listObjectsMaxKeys
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder withListObjectsMaxKeys(int listObjectsMaxKeys) {
      this.listObjectsMaxKeys = listObjectsMaxKeys;
      return this;
    }

    /**
     * Initializes the optional value {@link S3UsageConfig#getListObjectsMaxKeys() listObjectsMaxKeys} to listObjectsMaxKeys.
     * @param listObjectsMaxKeys The value for listObjectsMaxKeys
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("listObjectsMaxKeys")
    @CanIgnoreReturnValue 
    public final Builder withListObjectsMaxKeys(Optional<Integer> listObjectsMaxKeys) {
      this.listObjectsMaxKeys = listObjectsMaxKeys.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link S3UsageConfig#getMultipartPartSize() multipartPartSize} to multipartPartSize.
     * @param multipartPartSize The value for multipartPartSize
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder withMultipartPartSize(StorageSize multipartPartSize) {
      this.multipartPartSize = Objects.requireNonNull(multipartPartSize, "multipartPartSize");
      return this;
    }

    /**
     * Initializes the optional value {@link S3UsageConfig#getMultipartPartSize() multipartPartSize} to multipartPartSize.
     * @param multipartPartSize The value for multipartPartSize
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("multipartPartSize")
    @CanIgnoreReturnValue 
    public final Builder withMultipartPartSize(Optional<? extends StorageSize> multipartPartSize) {
      this.multipartPartSize = multipartPartSize.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link S3UsageConfig#getMultipartUploadCompositeBufferComponentsThreshold() multipartUploadCompositeBufferComponentsThreshold} attribute.
     * @param multipartUploadCompositeBufferComponentsThreshold The value for multipartUploadCompositeBufferComponentsThreshold 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("multipartUploadCompositeBufferComponentsThreshold")
    @CanIgnoreReturnValue 
    public final Builder withMultipartUploadCompositeBufferComponentsThreshold(int multipartUploadCompositeBufferComponentsThreshold) {
      this.multipartUploadCompositeBufferComponentsThreshold = multipartUploadCompositeBufferComponentsThreshold;
      setFlags |= THRESHOLD_BIT;
      return this;
    }

    /**
     * Initializes the value for the {@link S3UsageConfig#isParallelDownloadParts() parallelDownloadParts} attribute.
     * @param parallelDownloadParts The value for parallelDownloadParts 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("parallelDownloadParts")
    @CanIgnoreReturnValue 
    public final Builder withParallelDownloadParts(boolean parallelDownloadParts) {
      this.parallelDownloadParts = parallelDownloadParts;
      setFlags |= PARALLEL_DOWNLOAD_PARTS_BIT;
      return this;
    }

    /**
     * Initializes the value for the {@link S3UsageConfig#getStreamBufferingConfig() streamBufferingConfig} attribute.
     * @param streamBufferingConfig The value for streamBufferingConfig 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("streamBufferingConfig")
    @CanIgnoreReturnValue 
    public final Builder withStreamBufferingConfig(ByteBufStreamBufferingConfig streamBufferingConfig) {
      this.streamBufferingConfigBuilder = ImmutableByteBufStreamBufferingConfig.builder().from(toStreamBufferingConfig(streamBufferingConfig));
      return this;
    }

    /**
     * Configure the {@link S3UsageConfig#getStreamBufferingConfig() streamBufferingConfig} attribute by passing a configuration function over {@link ImmutableByteBufStreamBufferingConfig#builder()}.
     * @param configure The configuration function
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("streamBufferingConfig")
    public final Builder configureStreamBufferingConfig(Consumer<ImmutableByteBufStreamBufferingConfig.Builder> configure) {
      if (streamBufferingConfigBuilder == null) { streamBufferingConfigBuilder = ImmutableByteBufStreamBufferingConfig.builder(); }
      configure.accept(streamBufferingConfigBuilder);
      return this;
    }

    /**
     * Create a builder for the {@link S3UsageConfig#getStreamBufferingConfig() streamBufferingConfig} attribute and initialize it with the current value if it is set.
     * @return A builder to configure the existing or absent value
     */
    @JsonProperty("streamBufferingConfig")
    public final ImmutableByteBufStreamBufferingConfig.Builder getStreamBufferingConfigBuilder() {
      if (streamBufferingConfigBuilder == null) { streamBufferingConfigBuilder = ImmutableByteBufStreamBufferingConfig.builder(); }
      return streamBufferingConfigBuilder;
    }

    /**
     * Initializes the value for the {@link S3UsageConfig#getStreamBufferingConfig() streamBufferingConfig} attribute.
     * @param streamBufferingConfig The value for streamBufferingConfig 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("streamBufferingConfig")
    @CanIgnoreReturnValue 
    public final Builder withStreamBufferingConfigBuilder(ImmutableByteBufStreamBufferingConfig.Builder streamBufferingConfig) {
      this.streamBufferingConfigBuilder = streamBufferingConfig;
      return this;
    }

    /**
     * Clears the contents of this {@code Builder} and returns it to the default empty
     * state.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public Builder clear() {
      setFlags = 0;
      readOnly = false;
      listObjectsMaxKeys = null;
      multipartPartSize = null;
      multipartUploadCompositeBufferComponentsThreshold = 0;
      parallelDownloadParts = false;
      streamBufferingConfigBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableS3UsageConfig ImmutableS3UsageConfig}.
     * @return An immutable instance of S3UsageConfig
     * @throws java.lang.IllegalStateException if attribute initializers form a cycle
     */
    public ImmutableS3UsageConfig build() {
      return ImmutableS3UsageConfig.intern(new ImmutableS3UsageConfig(this));
    }

    private boolean isReadOnlySet() {
      return (setFlags & READ_ONLY_BIT) != 0;
    }

    private boolean isThresholdSet() {
      return (setFlags & THRESHOLD_BIT) != 0;
    }

    private boolean isParallelDownloadPartsSet() {
      return (setFlags & PARALLEL_DOWNLOAD_PARTS_BIT) != 0;
    }

    private static @Nullable ImmutableByteBufStreamBufferingConfig buildStreamBufferingConfig(@Nullable ImmutableByteBufStreamBufferingConfig.Builder streamBufferingConfigBuilder) {
      return streamBufferingConfigBuilder == null ? null : streamBufferingConfigBuilder.build();
    }

    private static @Nullable ImmutableByteBufStreamBufferingConfig toStreamBufferingConfig(@Nullable ByteBufStreamBufferingConfig instance) {
      return instance == null ? null : ImmutableByteBufStreamBufferingConfig.builder().from(instance).build();
    }

    private static @Nullable ImmutableByteBufStreamBufferingConfig.Builder toStreamBufferingConfigBuilder(@Nullable ByteBufStreamBufferingConfig instance) {
      return instance == null ? null : ImmutableByteBufStreamBufferingConfig.builder().from(instance);
    }

    @Override public ImmutableValue buildValue() { 
      return build();
    }
  }

  /**
   * Initialization state tracking class powers lazy initialization.
   */
  @Generated(from = "S3UsageConfig", generator = "Immutables")
  private final class Initializer {
    private byte readOnlyState = STATE_UNINITIALIZED;
    private boolean readOnly;

    boolean getReadOnly() {
      if (readOnlyState == STATE_INITIALIZING) {
        throw new IllegalStateException(initializationCycleMessage());
      }
      if (readOnlyState == STATE_UNINITIALIZED) {
        readOnlyState = STATE_INITIALIZING;
        readOnly = defaultReadOnly();
        readOnlyState = STATE_INITIALIZED;
      }
      return readOnly;
    }

    void setReadOnly(boolean readOnly) {
      this.readOnly = readOnly;
      readOnlyState = STATE_INITIALIZED;
    }

    private byte thresholdState = STATE_UNINITIALIZED;
    private int threshold;

    int getMultipartUploadCompositeBufferComponentsThreshold() {
      if (thresholdState == STATE_INITIALIZING) {
        throw new IllegalStateException(initializationCycleMessage());
      }
      if (thresholdState == STATE_UNINITIALIZED) {
        thresholdState = STATE_INITIALIZING;
        threshold = defaultMultipartUploadCompositeBufferComponentsThreshold();
        thresholdState = STATE_INITIALIZED;
      }
      return threshold;
    }

    void setMultipartUploadCompositeBufferComponentsThreshold(int threshold) {
      this.threshold = threshold;
      thresholdState = STATE_INITIALIZED;
    }

    private byte parallelDownloadPartsState = STATE_UNINITIALIZED;
    private boolean parallelDownloadParts;

    boolean getParallelDownloadParts() {
      if (parallelDownloadPartsState == STATE_INITIALIZING) {
        throw new IllegalStateException(initializationCycleMessage());
      }
      if (parallelDownloadPartsState == STATE_UNINITIALIZED) {
        parallelDownloadPartsState = STATE_INITIALIZING;
        parallelDownloadParts = defaultParallelDownloadParts();
        parallelDownloadPartsState = STATE_INITIALIZED;
      }
      return parallelDownloadParts;
    }

    void setParallelDownloadParts(boolean parallelDownloadParts) {
      this.parallelDownloadParts = parallelDownloadParts;
      parallelDownloadPartsState = STATE_INITIALIZED;
    }

    private byte streamBufferingConfigState = STATE_UNINITIALIZED;
    private ImmutableByteBufStreamBufferingConfig streamBufferingConfig;

    ImmutableByteBufStreamBufferingConfig getStreamBufferingConfig() {
      if (streamBufferingConfigState == STATE_INITIALIZING) {
        throw new IllegalStateException(initializationCycleMessage());
      }
      if (streamBufferingConfigState == STATE_UNINITIALIZED) {
        streamBufferingConfigState = STATE_INITIALIZING;
        streamBufferingConfig = toStreamBufferingConfig(defaultStreamBufferingConfig());
        streamBufferingConfigState = STATE_INITIALIZED;
      }
      return streamBufferingConfig;
    }

    void setStreamBufferingConfig(ImmutableByteBufStreamBufferingConfig streamBufferingConfig) {
      this.streamBufferingConfig = streamBufferingConfig;
      streamBufferingConfigState = STATE_INITIALIZED;
    }

    private String initializationCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (readOnlyState == STATE_INITIALIZING) attributes.add("readOnly");
      if (thresholdState == STATE_INITIALIZING) attributes.add("multipartUploadCompositeBufferComponentsThreshold");
      if (parallelDownloadPartsState == STATE_INITIALIZING) attributes.add("parallelDownloadParts");
      if (streamBufferingConfigState == STATE_INITIALIZING) attributes.add("streamBufferingConfig");
      return "Cannot build S3UsageConfig, attribute initializers form cycle " + attributes;
    }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableS3UsageConfig fromJson(S3UsageConfigJson json) {
    Builder builder = ImmutableS3UsageConfig.builder();
    if (json.readOnlySet) {
      builder.withReadOnly(json.readOnly);
    }
    if (json.listObjectsMaxKeys != null) {
      builder.withListObjectsMaxKeys(json.listObjectsMaxKeys);
    }
    if (json.multipartPartSize != null) {
      builder.withMultipartPartSize(json.multipartPartSize);
    }
    if (json.multipartUploadCompositeBufferComponentsThresholdSet) {
      builder.withMultipartUploadCompositeBufferComponentsThreshold(json.multipartUploadCompositeBufferComponentsThreshold);
    }
    if (json.parallelDownloadPartsSet) {
      builder.withParallelDownloadParts(json.parallelDownloadParts);
    }
    if (json.streamBufferingConfig != null) {
      builder.withStreamBufferingConfig(json.streamBufferingConfig);
    }
    return builder.build();
  }

  private static final ImmutableS3UsageConfig CANONICAL_INSTANCE = intern(new ImmutableS3UsageConfig());

  public static ImmutableS3UsageConfig getDefaultInstance() {
    return CANONICAL_INSTANCE;
  }

  private static ImmutableS3UsageConfig intern(ImmutableS3UsageConfig instance) {
    return CANONICAL_INSTANCE != null && CANONICAL_INSTANCE.equalTo(instance) ? CANONICAL_INSTANCE : instance;
  }
}
