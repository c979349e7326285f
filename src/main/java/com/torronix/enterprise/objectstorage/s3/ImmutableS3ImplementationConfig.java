package com.torronix.enterprise.objectstorage.s3;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.java.storage.StorageSize;
import com.torronix.enterprise.builder.ImmutableValue;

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
@CheckReturnValue
@Generated(from="S3ImplementationConfig", generator="Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableS3ImplementationConfig implements S3ImplementationConfig {
  private final boolean deleteObjectsSupported;
  private final int listObjectsMaxKeys;
  private final StorageSize minimumMultipartPartSize;

  private ImmutableS3ImplementationConfig() {
    deleteObjectsSupported = lazyInit.getDeleteObjectsSupported();
    listObjectsMaxKeys = lazyInit.getListObjectsMaxKeys();
    minimumMultipartPartSize = lazyInit.getMinimumMultipartPartSize();
    this.lazyInit = null;
  }

  private ImmutableS3ImplementationConfig(Builder builder) {
    if (builder.isDeleteObjectsSupportedSet()) {
      lazyInit.setDeleteObjectsSupported(builder.deleteObjectsSupported);
    }
    if (builder.isListObjectsMaxKeysSet()) {
      lazyInit.setListObjectsMaxKeys(builder.listObjectsMaxKeys);
    }
    if (builder.minimumMultipartPartSize != null) {
      lazyInit.setMinimumMultipartPartSize(builder.minimumMultipartPartSize);
    }
    deleteObjectsSupported = lazyInit.getDeleteObjectsSupported();
    listObjectsMaxKeys = lazyInit.getListObjectsMaxKeys();
    minimumMultipartPartSize = lazyInit.getMinimumMultipartPartSize();
    this.lazyInit = null;
  }

  private ImmutableS3ImplementationConfig(
      boolean deleteObjectsSupported,
      int listObjectsMaxKeys,
      StorageSize minimumMultipartPartSize) {
    this.deleteObjectsSupported = deleteObjectsSupported;
    this.listObjectsMaxKeys = listObjectsMaxKeys;
    this.minimumMultipartPartSize = minimumMultipartPartSize;
    this.lazyInit = null;
  }

  @Generated(from="S3ImplementationConfig", generator="Immutables")
  private final class InitState {
    private byte deleteObjectsSupportedState = STATE_UNINITIALIZED;
    private boolean deleteObjectsSupportedValue;

    boolean getDeleteObjectsSupported() {
      if (deleteObjectsSupportedState == STATE_IN_PROGRESS)
        throw new IllegalStateException(formatInitCycleMessage());
      if (deleteObjectsSupportedState == STATE_UNINITIALIZED) {
        deleteObjectsSupportedState = STATE_IN_PROGRESS;
        deleteObjectsSupportedValue = ImmutableS3ImplementationConfig.this.defaultDeleteObjectsSupported();
        deleteObjectsSupportedState = STATE_INITIALIZED;
      }
      return deleteObjectsSupportedValue;
    }

    void setDeleteObjectsSupported(boolean value) {
      deleteObjectsSupportedValue = value;
      deleteObjectsSupportedState = STATE_INITIALIZED;
    }

    private byte listObjectsMaxKeysState = STATE_UNINITIALIZED;
    private int listObjectsMaxKeysValue;

    int getListObjectsMaxKeys() {
      if (listObjectsMaxKeysState == STATE_IN_PROGRESS)
        throw new IllegalStateException(formatInitCycleMessage());
      if (listObjectsMaxKeysState == STATE_UNINITIALIZED) {
        listObjectsMaxKeysState = STATE_IN_PROGRESS;
        listObjectsMaxKeysValue = ImmutableS3ImplementationConfig.this.defaultListObjectsMaxKeys();
        listObjectsMaxKeysState = STATE_INITIALIZED;
      }
      return listObjectsMaxKeysValue;
    }

    void setListObjectsMaxKeys(int value) {
      listObjectsMaxKeysValue = value;
      listObjectsMaxKeysState = STATE_INITIALIZED;
    }

    private byte minimumMultipartPartSizeState = STATE_UNINITIALIZED;
    private StorageSize minimumMultipartPartSizeValue;

    StorageSize getMinimumMultipartPartSize() {
      if (minimumMultipartPartSizeState == STATE_IN_PROGRESS)
        throw new IllegalStateException(formatInitCycleMessage());
      if (minimumMultipartPartSizeState == STATE_UNINITIALIZED) {
        minimumMultipartPartSizeState = STATE_IN_PROGRESS;
        this.minimumMultipartPartSizeValue = Objects.requireNonNull(ImmutableS3ImplementationConfig.this.defaultMinimumMultipartPartSize(), "minimumMultipartPartSize");
        minimumMultipartPartSizeState = STATE_INITIALIZED;
      }
      return this.minimumMultipartPartSizeValue;
    }

    void setMinimumMultipartPartSize(StorageSize value) {
      this.minimumMultipartPartSizeValue = value;
      minimumMultipartPartSizeState = STATE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (deleteObjectsSupportedState == STATE_IN_PROGRESS) attributes.add("deleteObjectsSupported");
      if (listObjectsMaxKeysState == STATE_IN_PROGRESS) attributes.add("listObjectsMaxKeys");
      if (minimumMultipartPartSizeState == STATE_IN_PROGRESS) attributes.add("minimumMultipartPartSize");
      return "Cannot build S3ImplementationConfig, attribute initializers form cycle " + attributes;
    }
  }

  private static final byte STATE_IN_PROGRESS = -1;
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZED = 1;
  private transient volatile InitState lazyInit = new InitState();

  private boolean defaultDeleteObjectsSupported() {
    return S3ImplementationConfig.super.isDeleteObjectsSupported();
  }

  private int defaultListObjectsMaxKeys() {
    return S3ImplementationConfig.super.getListObjectsMaxKeys();
  }

  private StorageSize defaultMinimumMultipartPartSize() {
    return S3ImplementationConfig.super.getMinimumMultipartPartSize();
  }

  /**
   * @return The value of the {@code deleteObjectsSupported} attribute
   */
  @JsonProperty("deleteObjectsSupported")
  @Override
  public boolean isDeleteObjectsSupported() {
    InitState lazy = this.lazyInit;
    return lazy != null ? lazy.getDeleteObjectsSupported() : this.deleteObjectsSupported;
  }

  /**
   * @return The value of the {@code listObjectsMaxKeys} attribute
   */
  @JsonProperty("listObjectsMaxKeys")
  @Override
  public int getListObjectsMaxKeys() {
    InitState lazy = this.lazyInit;
    return lazy != null ? lazy.getListObjectsMaxKeys() : this.listObjectsMaxKeys;
  }

  /**
   * @return The value of the {@code minimumMultipartPartSize} attribute
   */
  @JsonProperty("minimumMultipartPartSize")
  @Override
  public StorageSize getMinimumMultipartPartSize() {
    InitState lazy = this.lazyInit;
    return lazy != null ? lazy.getMinimumMultipartPartSize() : this.minimumMultipartPartSize;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3ImplementationConfig#isDeleteObjectsSupported() deleteObjectsSupported} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for deleteObjectsSupported
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3ImplementationConfig withDeleteObjectsSupported(boolean value) {
    if (this.deleteObjectsSupported == value) return this;
    return intern(new ImmutableS3ImplementationConfig(value, this.listObjectsMaxKeys, this.minimumMultipartPartSize));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3ImplementationConfig#getListObjectsMaxKeys() listObjectsMaxKeys} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for listObjectsMaxKeys
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3ImplementationConfig withListObjectsMaxKeys(int value) {
    if (this.listObjectsMaxKeys == value) return this;
    return intern(new ImmutableS3ImplementationConfig(this.deleteObjectsSupported, value, this.minimumMultipartPartSize));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3ImplementationConfig#getMinimumMultipartPartSize() minimumMultipartPartSize} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for minimumMultipartPartSize
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3ImplementationConfig withMinimumMultipartPartSize(StorageSize value) {
    if (this.minimumMultipartPartSize == value) return this;
    StorageSize newValue = Objects.requireNonNull(value, "minimumMultipartPartSize");
    return intern(new ImmutableS3ImplementationConfig(this.deleteObjectsSupported, this.listObjectsMaxKeys, newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableS3ImplementationConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableS3ImplementationConfig
        && equalTo((ImmutableS3ImplementationConfig) another);
  }

  private boolean equalTo(ImmutableS3ImplementationConfig another) {
    return deleteObjectsSupported == another.deleteObjectsSupported
        && listObjectsMaxKeys == another.listObjectsMaxKeys
        && minimumMultipartPartSize.equals(another.minimumMultipartPartSize);
  }

  /**
   * Computes a hash code from attributes: {@code deleteObjectsSupported}, {@code listObjectsMaxKeys}, {@code minimumMultipartPartSize}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Booleans.hashCode(deleteObjectsSupported);
    h += (h << 5) + listObjectsMaxKeys;
    h += (h << 5) + minimumMultipartPartSize.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code S3ImplementationConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("S3ImplementationConfig")
        .omitNullValues()
        .add("deleteObjectsSupported", deleteObjectsSupported)
        .add("listObjectsMaxKeys", listObjectsMaxKeys)
        .add("minimumMultipartPartSize", minimumMultipartPartSize)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from="S3ImplementationConfig", generator="Immutables")
  static final class JsonS3ImplementationConfig implements S3ImplementationConfig {
    @JsonIgnore boolean deleteObjectsSupported;
    @JsonIgnore boolean deleteObjectsSupportedSet;

    @JsonProperty("deleteObjectsSupported")
    public void setDeleteObjectsSupported(boolean deleteObjectsSupported) {
      this.deleteObjectsSupported = deleteObjectsSupported;
      this.deleteObjectsSupportedSet = true;
    }

    @JsonIgnore int listObjectsMaxKeys;
    @JsonIgnore boolean listObjectsMaxKeysSet;

    @JsonProperty("listObjectsMaxKeys")
    public void setListObjectsMaxKeys(int listObjectsMaxKeys) {
      this.listObjectsMaxKeys = listObjectsMaxKeys;
      this.listObjectsMaxKeysSet = true;
    }

    @JsonIgnore @Nullable StorageSize minimumMultipartPartSize;

    @JsonProperty("minimumMultipartPartSize")
    public void setMinimumMultipartPartSize(StorageSize minimumMultipartPartSize) {
      this.minimumMultipartPartSize = minimumMultipartPartSize;
    }

    @Override
    public boolean isDeleteObjectsSupported() { throw new UnsupportedOperationException(); }

    @Override
    public int getListObjectsMaxKeys() { throw new UnsupportedOperationException(); }

    @Override
    public StorageSize getMinimumMultipartPartSize() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   * @return An immutable value type
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableS3ImplementationConfig fromJson(JsonS3ImplementationConfig json) {
    Builder builder = ImmutableS3ImplementationConfig.builder();
    if (json.deleteObjectsSupportedSet) {
      builder.setDeleteObjectsSupported(json.deleteObjectsSupported);
    }
    if (json.listObjectsMaxKeysSet) {
      builder.setListObjectsMaxKeys(json.listObjectsMaxKeys);
    }
    if (json.minimumMultipartPartSize != null) {
      builder.setMinimumMultipartPartSize(json.minimumMultipartPartSize);
    }
    return builder.build();
  }

  private static final ImmutableS3ImplementationConfig INSTANCE = intern(new ImmutableS3ImplementationConfig());

  public static ImmutableS3ImplementationConfig getInstance() {
    return INSTANCE;
  }

  private static ImmutableS3ImplementationConfig intern(ImmutableS3ImplementationConfig instance) {
    return INSTANCE != null && INSTANCE.equalTo(instance) ? INSTANCE : instance;
  }

  /**
   * Creates an immutable copy of a {@link S3ImplementationConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable S3ImplementationConfig instance
   */
  public static ImmutableS3ImplementationConfig copyOf(S3ImplementationConfig instance) {
    if (instance instanceof ImmutableS3ImplementationConfig) {
      return (ImmutableS3ImplementationConfig) instance;
    }
    return ImmutableS3ImplementationConfig.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableS3ImplementationConfig ImmutableS3ImplementationConfig}.
   * @return A new ImmutableS3ImplementationConfig builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableS3ImplementationConfig ImmutableS3ImplementationConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe.</em>
   */
  @Generated(from="S3ImplementationConfig", generator="Immutables")
  public static final class Builder implements S3ImplementationConfig.Builder {
    private static final long OPT_BIT_DELETE_OBJECTS_SUPPORTED = 0x1L;
    private static final long OPT_BIT_LIST_OBJECTS_MAX_KEYS = 0x2L;
    private long optBits;

    private boolean deleteObjectsSupported;
    private int listObjectsMaxKeys;
    private @Nullable StorageSize minimumMultipartPartSize;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code S3ImplementationConfig} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder from(S3ImplementationConfig instance) {
      Objects.requireNonNull(instance, "instance");
      this.setDeleteObjectsSupported(instance.isDeleteObjectsSupported());
      this.setListObjectsMaxKeys(instance.getListObjectsMaxKeys());
      this.setMinimumMultipartPartSize(instance.getMinimumMultipartPartSize());
      return this;
    }

    /**
     * Initializes the value for the {@link S3ImplementationConfig#isDeleteObjectsSupported() deleteObjectsSupported} attribute.
     * @param deleteObjectsSupported The value for deleteObjectsSupported 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("deleteObjectsSupported")
    @CanIgnoreReturnValue 
    public final Builder setDeleteObjectsSupported(boolean deleteObjectsSupported) {
      this.deleteObjectsSupported = deleteObjectsSupported;
      optBits |= OPT_BIT_DELETE_OBJECTS_SUPPORTED;
      return this;
    }

    /**
     * Initializes the value for the {@link S3ImplementationConfig#getListObjectsMaxKeys() listObjectsMaxKeys} attribute.
     * @param listObjectsMaxKeys The value for listObjectsMaxKeys 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("listObjectsMaxKeys")
    @CanIgnoreReturnValue 
    public final Builder setListObjectsMaxKeys(int listObjectsMaxKeys) {
      this.listObjectsMaxKeys = listObjectsMaxKeys;
      optBits |= OPT_BIT_LIST_OBJECTS_MAX_KEYS;
      return this;
    }

    /**
     * Initializes the value for the {@link S3ImplementationConfig#getMinimumMultipartPartSize() minimumMultipartPartSize} attribute.
     * @param minimumMultipartPartSize The value for minimumMultipartPartSize 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("minimumMultipartPartSize")
    @CanIgnoreReturnValue 
    public final Builder setMinimumMultipartPartSize(StorageSize minimumMultipartPartSize) {
      this.minimumMultipartPartSize = Objects.requireNonNull(minimumMultipartPartSize, "minimumMultipartPartSize");
      return this;
    }

    /**
     * Resets all attributes to their initial state.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public Builder clear() {
      optBits = 0L;
      deleteObjectsSupported = false;
      listObjectsMaxKeys = 0;
      minimumMultipartPartSize = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableS3ImplementationConfig ImmutableS3ImplementationConfig}.
     * @return An immutable instance of S3ImplementationConfig
     */
    public ImmutableS3ImplementationConfig build() {
      return ImmutableS3ImplementationConfig.intern(new ImmutableS3ImplementationConfig(this));
    }

    private boolean isDeleteObjectsSupportedSet() {
      return (optBits & OPT_BIT_DELETE_OBJECTS_SUPPORTED) != 0;
    }

    private boolean isListObjectsMaxKeysSet() {
      return (optBits & OPT_BIT_LIST_OBJECTS_MAX_KEYS) != 0;
    }

    /**
     * Builds the value through the generic builder contract.
     * @return built value object
     */
    @Override
    public ImmutableValue buildValue() {
      return this.build();
    }
  }
}
