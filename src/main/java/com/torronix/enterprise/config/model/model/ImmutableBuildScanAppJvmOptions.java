package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable model of build scan JVM options.
 *
 * @see BuildScanAppJvmOptions Build scan JVM options
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "BuildScanAppJvmOptions", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableBuildScanAppJvmOptions implements BuildScanAppJvmOptions {
  @Nullable
  private final String additionalOptions;
  private final boolean includeBaseOptions;
  private final int heapMemory;
  private final int offHeapMemory;

  private ImmutableBuildScanAppJvmOptions() {
    this.additionalOptions = null;
    this.includeBaseOptions = initShim.getIncludeBaseOptions2();
    this.heapMemory = initShim.getHeapMemory2();
    this.offHeapMemory = initShim.getOffHeapMemory2();
    this.initShim = null;
  }

  private ImmutableBuildScanAppJvmOptions(Builder builder) {
    this.additionalOptions = builder.additionalOptions;
    if (builder.isIncludeBaseOptionsSet()) {
      initShim.setIncludeBaseOptions(builder.includeBaseOptions);
    }
    if (builder.isHeapMemorySet()) {
      initShim.setHeapMemory(builder.heapMemory);
    }
    if (builder.isOffHeapMemorySet()) {
      initShim.setOffHeapMemory(builder.offHeapMemory);
    }
    this.includeBaseOptions = initShim.getIncludeBaseOptions2();
    this.heapMemory = initShim.getHeapMemory2();
    this.offHeapMemory = initShim.getOffHeapMemory2();
    this.initShim = null;
  }

  private ImmutableBuildScanAppJvmOptions(
      @Nullable String additionalOptions,
      boolean includeBaseOptions,
      int heapMemory,
      int offHeapMemory) {
    this.additionalOptions = additionalOptions;
    this.includeBaseOptions = includeBaseOptions;
    this.heapMemory = heapMemory;
    this.offHeapMemory = offHeapMemory;
    this.initShim = null;
  }

  @Generated(from = "BuildScanAppJvmOptions", generator = "Immutables")
  private final class InitShim {
    private byte includeBaseOptionsState = STATE_UNINITIALIZED;
    private boolean includeBaseOptions;

    boolean getIncludeBaseOptions2() {
      if (includeBaseOptionsState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeInitCycle());
      }
      if (includeBaseOptionsState == STATE_UNINITIALIZED) {
        includeBaseOptionsState = STATE_IN_PROGRESS;
        this.includeBaseOptions = defaultIncludeBaseOptions();
        includeBaseOptionsState = STATE_INITIALIZED;
      }
      return this.includeBaseOptions;
    }

    void setIncludeBaseOptions(boolean includeBaseOptions) {
      this.includeBaseOptions = includeBaseOptions;
      includeBaseOptionsState = STATE_INITIALIZED;
    }

    private byte heapMemoryState = STATE_UNINITIALIZED;
    private int heapMemory;

    int getHeapMemory2() {
      if (heapMemoryState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeInitCycle());
      }
      if (heapMemoryState == STATE_UNINITIALIZED) {
        heapMemoryState = STATE_IN_PROGRESS;
        this.heapMemory = defaultHeapMemory();
        heapMemoryState = STATE_INITIALIZED;
      }
      return this.heapMemory;
    }

    void setHeapMemory(int heapMemory) {
      this.heapMemory = heapMemory;
      heapMemoryState = STATE_INITIALIZED;
    }

    private byte offHeapMemoryState = STATE_UNINITIALIZED;
    private int offHeapMemory;

    int getOffHeapMemory2() {
      if (offHeapMemoryState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeInitCycle());
      }
      if (offHeapMemoryState == STATE_UNINITIALIZED) {
        offHeapMemoryState = STATE_IN_PROGRESS;
        this.offHeapMemory = defaultOffHeapMemory();
        offHeapMemoryState = STATE_INITIALIZED;
      }
      return this.offHeapMemory;
    }

    void setOffHeapMemory(int offHeapMemory) {
      this.offHeapMemory = offHeapMemory;
      offHeapMemoryState = STATE_INITIALIZED;
    }

    private String describeInitCycle() {
      List<String> attributes = new ArrayList<>();
      if (includeBaseOptionsState == STATE_IN_PROGRESS) {
        attributes.add("includeBaseOptions");
      }
      if (heapMemoryState == STATE_IN_PROGRESS) {
        attributes.add("heapMemory");
      }
      if (offHeapMemoryState == STATE_IN_PROGRESS) {
        attributes.add("offHeapMemory");
      }
      return "Cannot build BuildScanAppJvmOptions, attribute initializers form cycle " + attributes;
    }
  }

  private static final byte STATE_IN_PROGRESS = -1;
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZED = 1;
  private transient volatile InitShim initShim = new InitShim();

  /** {@inheritDoc} */
  @Override
  @JsonProperty("additionalOptions")
  public Optional<String> getAdditionalOptions() {
    return Optional.ofNullable(additionalOptions);
  }

  /** {@inheritDoc} */
  @Override
  @JsonProperty("includeBaseOptions")
  public boolean getIncludeBaseOptions() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getIncludeBaseOptions2()
        : this.includeBaseOptions;
  }

  /** {@inheritDoc} */
  @Override
  @JsonProperty("heapMemory")
  public int getHeapMemory() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getHeapMemory2()
        : this.heapMemory;
  }

  /** {@inheritDoc} */
  @Override
  @JsonProperty("offHeapMemory")
  public int getOffHeapMemory() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getOffHeapMemory2()
        : this.offHeapMemory;
  }

  private boolean defaultIncludeBaseOptions() {
    return BuildScanAppJvmOptions.super.getIncludeBaseOptions();
  }

  private int defaultHeapMemory() {
    return BuildScanAppJvmOptions.super.getHeapMemory();
  }

  private int defaultOffHeapMemory() {
    return BuildScanAppJvmOptions.super.getOffHeapMemory();
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BuildScanAppJvmOptions#getAdditionalOptions() additionalOptions} attribute.
   * A value is strict here, you cannot pass an {@code Optional}-wrapped value for this attribute.
   * @param value A new value for additionalOptions
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBuildScanAppJvmOptions withAdditionalOptions(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "additionalOptions");
    if (Objects.equals(this.additionalOptions, newValue)) return this;
    return validate(new ImmutableBuildScanAppJvmOptions(newValue, this.includeBaseOptions, this.heapMemory, this.offHeapMemory));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link BuildScanAppJvmOptions#getAdditionalOptions() additionalOptions} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for additionalOptions
   * @return A modified copy of {@code this} object
   */
  public final ImmutableBuildScanAppJvmOptions withAdditionalOptions(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.additionalOptions, value)) return this;
    return validate(new ImmutableBuildScanAppJvmOptions(value, this.includeBaseOptions, this.heapMemory, this.offHeapMemory));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BuildScanAppJvmOptions#getIncludeBaseOptions() includeBaseOptions} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for includeBaseOptions
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBuildScanAppJvmOptions withIncludeBaseOptions(boolean value) {
    if (this.includeBaseOptions == value) return this;
    return validate(new ImmutableBuildScanAppJvmOptions(this.additionalOptions, value, this.heapMemory, this.offHeapMemory));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BuildScanAppJvmOptions#getHeapMemory() heapMemory} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for heapMemory
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBuildScanAppJvmOptions withHeapMemory(int value) {
    if (this.heapMemory == value) return this;
    return validate(new ImmutableBuildScanAppJvmOptions(this.additionalOptions, this.includeBaseOptions, value, this.offHeapMemory));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BuildScanAppJvmOptions#getOffHeapMemory() offHeapMemory} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for offHeapMemory
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBuildScanAppJvmOptions withOffHeapMemory(int value) {
    if (this.offHeapMemory == value) return this;
    return validate(new ImmutableBuildScanAppJvmOptions(this.additionalOptions, this.includeBaseOptions, this.heapMemory, value));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableBuildScanAppJvmOptions} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableBuildScanAppJvmOptions
        && equalTo((ImmutableBuildScanAppJvmOptions) another);
  }

  private boolean equalTo(ImmutableBuildScanAppJvmOptions another) {
    return Objects.equals(additionalOptions, another.additionalOptions)
        && includeBaseOptions == another.includeBaseOptions
        && heapMemory == another.heapMemory
        && offHeapMemory == another.offHeapMemory;
  }

  /**
   * Computes a hash code from attributes: {@code additionalOptions}, {@code includeBaseOptions}, {@code heapMemory}, {@code offHeapMemory}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(additionalOptions);
    h += (h << 5) + Booleans.hashCode(includeBaseOptions);
    h += (h << 5) + heapMemory;
    h += (h << 5) + offHeapMemory;
    return h;
  }

  /**
   * Prints the immutable value {@code BuildScanAppJvmOptions} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("BuildScanAppJvmOptions")
        .omitNullValues()
        .add("additionalOptions", additionalOptions)
        .add("includeBaseOptions", includeBaseOptions)
        .add("heapMemory", heapMemory)
        .add("offHeapMemory", offHeapMemory)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "BuildScanAppJvmOptions", generator = "Immutables")
  static final class AppJvmOptionsJson implements BuildScanAppJvmOptions {
    @JsonIgnore @Nullable Optional<String> additionalOptions = Optional.empty();

    @JsonIgnore boolean includeBaseOptions;
    @JsonIgnore boolean includeBaseOptionsSet;
    @JsonIgnore int heapMemory;
    @JsonIgnore boolean heapMemorySet;
    @JsonIgnore int offHeapMemory;
    @JsonIgnore boolean offHeapMemorySet;

    @JsonProperty("additionalOptions") public void setAdditionalOptions(Optional<String> additionalOptions) { this.additionalOptions = additionalOptions; }
    @JsonProperty("includeBaseOptions") public void setIncludeBaseOptions(boolean includeBaseOptions) { this.includeBaseOptions = includeBaseOptions; this.includeBaseOptionsSet = true; }
    @JsonProperty("heapMemory") public void setHeapMemory(int heapMemory) { this.heapMemory = heapMemory; this.heapMemorySet = true; }
    @JsonProperty("offHeapMemory") public void setOffHeapMemory(int offHeapMemory) { this.offHeapMemory = offHeapMemory; this.offHeapMemorySet = true; }

    @Override public Optional<String> getAdditionalOptions() { throw new UnsupportedOperationException(); }
    @Override public boolean getIncludeBaseOptions() { throw new UnsupportedOperationException(); }
    @Override public int getHeapMemory() { throw new UnsupportedOperationException(); }
    @Override public int getOffHeapMemory() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method, for use by JSON framework only.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableBuildScanAppJvmOptions fromJson(AppJvmOptionsJson json) {
    Builder builder = builder();
    if (json.additionalOptions != null) {
      builder.additionalOptions(json.additionalOptions);
    }
    if (json.includeBaseOptionsSet) {
      builder.includeBaseOptions(json.includeBaseOptions);
    }
    if (json.heapMemorySet) {
      builder.heapMemory(json.heapMemory);
    }
    if (json.offHeapMemorySet) {
      builder.offHeapMemory(json.offHeapMemory);
    }
    return builder.build();
  }

  private static final ImmutableBuildScanAppJvmOptions EMPTY = validate(new ImmutableBuildScanAppJvmOptions());

  /**
   * Returns an empty immutable instance of {@link BuildScanAppJvmOptions}. Use this instance as a starting point for building
   * the value by setting its attributes. Please refer to the documentation of {@link BuildScanAppJvmOptions} for further instructions.
   * @return An empty immutable instance of jvm options
   * @see BuildScanAppJvmOptions Jvm options model
   */
  public static ImmutableBuildScanAppJvmOptions empty() {
    return EMPTY;
  }

  private static ImmutableBuildScanAppJvmOptions validate(ImmutableBuildScanAppJvmOptions instance) {
    if (EMPTY != null && EMPTY.equalTo(instance)) {
      return EMPTY;
    }
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link BuildScanAppJvmOptions} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable BuildScanAppJvmOptions instance
   */
  public static ImmutableBuildScanAppJvmOptions copyOf(BuildScanAppJvmOptions instance) {
    if (instance instanceof ImmutableBuildScanAppJvmOptions) {
      return (ImmutableBuildScanAppJvmOptions) instance;
    }
    return ImmutableBuildScanAppJvmOptions.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableBuildScanAppJvmOptions ImmutableBuildScanAppJvmOptions}.
   * @return A new ImmutableBuildScanAppJvmOptions builder
   */
  public static ImmutableBuildScanAppJvmOptions.Builder builder() {
    return new ImmutableBuildScanAppJvmOptions.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableBuildScanAppJvmOptions ImmutableBuildScanAppJvmOptions}.
   * Initialize attributes and then invoke {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "BuildScanAppJvmOptions", generator = "Immutables")
  public static final class Builder implements BuildScanAppJvmOptions.Builder {
    private static final long INIT_BIT_INCLUDE_BASE_OPTIONS = 0x1L;
    private static final long INIT_BIT_HEAP_MEMORY = 0x2L;
    private static final long INIT_BIT_OFF_HEAP_MEMORY = 0x4L;
    private long initBits;

    private @Nullable String additionalOptions;
    private boolean includeBaseOptions;
    private int heapMemory;
    private int offHeapMemory;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code BuildScanAppJvmOptions} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder from(BuildScanAppJvmOptions instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code AppJvmOptions} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(AppJvmOptions instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      long bits = 0;
      if (object instanceof BuildScanAppJvmOptions) {
        BuildScanAppJvmOptions instance = (BuildScanAppJvmOptions) object;
        if ((bits & 0x2L) == 0) {
          includeBaseOptions(instance.getIncludeBaseOptions());
          bits |= 0x2L;
        }
        if ((bits & 0x8L) == 0) {
          Optional<String> additionalOptionsOptional = instance.getAdditionalOptions();
          if (additionalOptionsOptional.isPresent()) {
            additionalOptions(additionalOptionsOptional);
          }
          bits |= 0x8L;
        }
        if ((bits & 0x1L) == 0) {
          heapMemory(instance.getHeapMemory());
          bits |= 0x1L;
        }
        if ((bits & 0x4L) == 0) {
          offHeapMemory(instance.getOffHeapMemory());
          bits |= 0x4L;
        }
      }
      if (object instanceof AppJvmOptions) {
        AppJvmOptions instance = (AppJvmOptions) object;
        if ((bits & 0x2L) == 0) {
          includeBaseOptions(instance.getIncludeBaseOptions());
          bits |= 0x2L;
        }
        if ((bits & 0x8L) == 0) {
          Optional<String> additionalOptionsOptional = instance.getAdditionalOptions();
          if (additionalOptionsOptional.isPresent()) {
            additionalOptions(additionalOptionsOptional);
          }
          bits |= 0x8L;
        }
        if ((bits & 0x1L) == 0) {
          heapMemory(instance.getHeapMemory());
          bits |= 0x1L;
        }
        if ((bits & 0x4L) == 0) {
          offHeapMemory(instance.getOffHeapMemory());
          bits |= 0x4L;
        }
      }
    }

    /**
     * Initializes the value for the {@link BuildScanAppJvmOptions#getAdditionalOptions() additionalOptions} attribute.
     * @param additionalOptions The value for additionalOptions 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder additionalOptions(String additionalOptions) {
      this.additionalOptions = Objects.requireNonNull(additionalOptions, "additionalOptions");
      return this;
    }

    /**
     * Initializes the optional value {@link BuildScanAppJvmOptions#getAdditionalOptions() additionalOptions} to additionalOptions.
     * @param additionalOptions The value for additionalOptions
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("additionalOptions")
    @CanIgnoreReturnValue
    public final Builder additionalOptions(Optional<String> additionalOptions) {
      this.additionalOptions = additionalOptions.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link BuildScanAppJvmOptions#getIncludeBaseOptions() includeBaseOptions} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link BuildScanAppJvmOptions#getIncludeBaseOptions() includeBaseOptions}.</em>
     * @param includeBaseOptions The value for includeBaseOptions 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("includeBaseOptions")
    @CanIgnoreReturnValue
    public final Builder includeBaseOptions(boolean includeBaseOptions) {
      this.includeBaseOptions = includeBaseOptions;
      initBits |= INIT_BIT_INCLUDE_BASE_OPTIONS;
      return this;
    }

    /**
     * Initializes the value for the {@link BuildScanAppJvmOptions#getHeapMemory() heapMemory} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link BuildScanAppJvmOptions#getHeapMemory() heapMemory}.</em>
     * @param heapMemory The value for heapMemory 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("heapMemory")
    @CanIgnoreReturnValue
    public final Builder heapMemory(int heapMemory) {
      this.heapMemory = heapMemory;
      initBits |= INIT_BIT_HEAP_MEMORY;
      return this;
    }

    /**
     * Initializes the value for the {@link BuildScanAppJvmOptions#getOffHeapMemory() offHeapMemory} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link BuildScanAppJvmOptions#getOffHeapMemory() offHeapMemory}.</em>
     * @param offHeapMemory The value for offHeapMemory 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("offHeapMemory")
    @CanIgnoreReturnValue
    public final Builder offHeapMemory(int offHeapMemory) {
      this.offHeapMemory = offHeapMemory;
      initBits |= INIT_BIT_OFF_HEAP_MEMORY;
      return this;
    }

    /**
     * Clears the value of all attributes of this builder.
     * <p><em>Initialization state of all attributes will be reset so the same builder can be reused.</em>
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public Builder clear() {
      initBits = 0L;
      additionalOptions = null;
      includeBaseOptions = false;
      heapMemory = 0;
      offHeapMemory = 0;
      return this;
    }

    /**
     * Builds a new {@link ImmutableBuildScanAppJvmOptions ImmutableBuildScanAppJvmOptions}.
     * @return An immutable instance of BuildScanAppJvmOptions
     * @throws java.lang.IllegalStateException if attribute initializers form a cycle
     */
    public ImmutableBuildScanAppJvmOptions build() {
      return ImmutableBuildScanAppJvmOptions.validate(new ImmutableBuildScanAppJvmOptions(this));
    }

    private boolean isIncludeBaseOptionsSet() {
      return (initBits & INIT_BIT_INCLUDE_BASE_OPTIONS) != 0;
    }

    private boolean isHeapMemorySet() {
      return (initBits & INIT_BIT_HEAP_MEMORY) != 0;
    }

    private boolean isOffHeapMemorySet() {
      return (initBits & INIT_BIT_OFF_HEAP_MEMORY) != 0;
    }

    /** Delegates to {@link #build()}. */
    public Object create() {
      return build();
    }

    /** Delegates to {@link #includeBaseOptions(boolean)}. */
    @JsonProperty("includeBaseOptions")
    @CanIgnoreReturnValue
    public AppJvmOptions.AppJvmOptionsBuilder setIncludeBaseOptions(boolean includeBaseOptions) {
      return includeBaseOptions(includeBaseOptions);
    }

    /** Delegates to {@link #additionalOptions(Optional)}. */
    @JsonProperty("additionalOptions")
    @CanIgnoreReturnValue
    public AppJvmOptions.AppJvmOptionsBuilder setAdditionalOptions(Optional additionalOptions) {
      return additionalOptions(additionalOptions);
    }

    /** Delegates to {@link #additionalOptions(String)}. */
    @CanIgnoreReturnValue
    public AppJvmOptions.AppJvmOptionsBuilder setAdditionalOptions(String additionalOptions) {
      return additionalOptions(additionalOptions);
    }

    /** Delegates to {@link #offHeapMemory(int)}. */
    @JsonProperty("offHeapMemory")
    @CanIgnoreReturnValue
    public AppJvmOptions.AppJvmOptionsBuilder setOffHeapMemory(int offHeapMemory) {
      return offHeapMemory(offHeapMemory);
    }

    /** Delegates to {@link #heapMemory(int)}. */
    @JsonProperty("heapMemory")
    @CanIgnoreReturnValue
    public AppJvmOptions.AppJvmOptionsBuilder setHeapMemory(int heapMemory) {
      return heapMemory(heapMemory);
    }

    /** Delegates to {@link #build()}. */
    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}
