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

@SuppressFBWarnings
@Generated(from = "BuildCacheAppJvmOptions", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableBuildCacheAppJvmOptions implements BuildCacheAppJvmOptions {
  private final @Nullable String additionalOptions;
  private final boolean includeBaseOptions;
  private final int heapMemory;
  private final int offHeapMemory;

  private ImmutableBuildCacheAppJvmOptions() {
    this.additionalOptions = null;
    this.includeBaseOptions = lazyInit.initIncludeBaseOptions();
    this.heapMemory = lazyInit.initHeapMemory();
    this.offHeapMemory = lazyInit.initOffHeapMemory();
    this.lazyInit = null;
  }

  private ImmutableBuildCacheAppJvmOptions(Builder builder) {
    this.additionalOptions = builder.additionalOptions;
    if (builder.isIncludeBaseOptionsSet()) {
      lazyInit.setIncludeBaseOptions(builder.includeBaseOptions);
    }
    if (builder.isHeapMemorySet()) {
      lazyInit.setHeapMemory(builder.heapMemory);
    }
    if (builder.isOffHeapMemorySet()) {
      lazyInit.setOffHeapMemory(builder.offHeapMemory);
    }
    this.includeBaseOptions = lazyInit.initIncludeBaseOptions();
    this.heapMemory = lazyInit.initHeapMemory();
    this.offHeapMemory = lazyInit.initOffHeapMemory();
    this.lazyInit = null;
  }

  private ImmutableBuildCacheAppJvmOptions(
      @Nullable String additionalOptions,
      boolean includeBaseOptions,
      int heapMemory,
      int offHeapMemory) {
    this.additionalOptions = additionalOptions;
    this.includeBaseOptions = includeBaseOptions;
    this.heapMemory = heapMemory;
    this.offHeapMemory = offHeapMemory;
    this.lazyInit = null;
  }

  private transient volatile AttributeInitializer lazyInit = new AttributeInitializer();

  @Generated(from = "BuildCacheAppJvmOptions", generator = "Immutables")
  private final class AttributeInitializer {
    private byte includeBaseOptionsState = STATE_UNINITIALIZED;
    private boolean includeBaseOptions;

    boolean initIncludeBaseOptions() {
      if (includeBaseOptionsState == STATE_IN_PROGRESS) throw new IllegalStateException(buildCycleMessage());
      if (includeBaseOptionsState == STATE_UNINITIALIZED) {
        includeBaseOptionsState = STATE_IN_PROGRESS;
        this.includeBaseOptions = ImmutableBuildCacheAppJvmOptions.this.defaultIncludeBaseOptions();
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

    int initHeapMemory() {
      if (heapMemoryState == STATE_IN_PROGRESS) throw new IllegalStateException(buildCycleMessage());
      if (heapMemoryState == STATE_UNINITIALIZED) {
        heapMemoryState = STATE_IN_PROGRESS;
        this.heapMemory = ImmutableBuildCacheAppJvmOptions.this.defaultHeapMemory();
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

    int initOffHeapMemory() {
      if (offHeapMemoryState == STATE_IN_PROGRESS) throw new IllegalStateException(buildCycleMessage());
      if (offHeapMemoryState == STATE_UNINITIALIZED) {
        offHeapMemoryState = STATE_IN_PROGRESS;
        this.offHeapMemory = ImmutableBuildCacheAppJvmOptions.this.defaultOffHeapMemory();
        offHeapMemoryState = STATE_INITIALIZED;
      }
      return this.offHeapMemory;
    }

    void setOffHeapMemory(int offHeapMemory) {
      this.offHeapMemory = offHeapMemory;
      offHeapMemoryState = STATE_INITIALIZED;
    }

    private String buildCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (includeBaseOptionsState == STATE_IN_PROGRESS) attributes.add("includeBaseOptions");
      if (heapMemoryState == STATE_IN_PROGRESS) attributes.add("heapMemory");
      if (offHeapMemoryState == STATE_IN_PROGRESS) attributes.add("offHeapMemory");
      return "Cannot build BuildCacheAppJvmOptions, attribute initializers form cycle " + attributes;
    }
  }

  private boolean defaultIncludeBaseOptions() {
    return BuildCacheAppJvmOptions.super.getIncludeBaseOptions();
  }

  private int defaultHeapMemory() {
    return BuildCacheAppJvmOptions.super.getHeapMemory();
  }

  private int defaultOffHeapMemory() {
    return BuildCacheAppJvmOptions.super.getOffHeapMemory();
  }

  @Override
  @JsonProperty("additionalOptions")
  public Optional<String> getAdditionalOptions() {
    return Optional.ofNullable(additionalOptions);
  }

  @Override
  @JsonProperty("includeBaseOptions")
  public boolean getIncludeBaseOptions() {
    AttributeInitializer lazyInit = this.lazyInit;
    return lazyInit != null ?
        lazyInit.initIncludeBaseOptions() :
        this.includeBaseOptions;
  }

  @Override
  @JsonProperty("heapMemory")
  public int getHeapMemory() {
    AttributeInitializer lazyInit = this.lazyInit;
    return lazyInit != null ?
        lazyInit.initHeapMemory() :
        this.heapMemory;
  }

  @Override
  @JsonProperty("offHeapMemory")
  public int getOffHeapMemory() {
    AttributeInitializer lazyInit = this.lazyInit;
    return lazyInit != null ?
        lazyInit.initOffHeapMemory() :
        this.offHeapMemory;
  }

  public final ImmutableBuildCacheAppJvmOptions withAdditionalOptions(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "additionalOptions");
    if (Objects.equals(this.additionalOptions, newValue)) return this;
    return intern(new ImmutableBuildCacheAppJvmOptions(newValue, this.includeBaseOptions, this.heapMemory, this.offHeapMemory));
  }

  public final ImmutableBuildCacheAppJvmOptions withAdditionalOptions(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.additionalOptions, value)) return this;
    return intern(new ImmutableBuildCacheAppJvmOptions(value, this.includeBaseOptions, this.heapMemory, this.offHeapMemory));
  }

  public final ImmutableBuildCacheAppJvmOptions withIncludeBaseOptions(boolean value) {
    if (this.includeBaseOptions == value) return this;
    return intern(new ImmutableBuildCacheAppJvmOptions(this.additionalOptions, value, this.heapMemory, this.offHeapMemory));
  }

  public final ImmutableBuildCacheAppJvmOptions withHeapMemory(int value) {
    if (this.heapMemory == value) return this;
    return intern(new ImmutableBuildCacheAppJvmOptions(this.additionalOptions, this.includeBaseOptions, value, this.offHeapMemory));
  }

  public final ImmutableBuildCacheAppJvmOptions withOffHeapMemory(int value) {
    if (this.offHeapMemory == value) return this;
    return intern(new ImmutableBuildCacheAppJvmOptions(this.additionalOptions, this.includeBaseOptions, this.heapMemory, value));
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableBuildCacheAppJvmOptions
        && equalTo((ImmutableBuildCacheAppJvmOptions) another);
  }

  private boolean equalTo(ImmutableBuildCacheAppJvmOptions another) {
    return Objects.equals(additionalOptions, another.additionalOptions)
        && includeBaseOptions == another.includeBaseOptions
        && heapMemory == another.heapMemory
        && offHeapMemory == another.offHeapMemory;
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(additionalOptions);
    h += (h << 5) + Booleans.hashCode(includeBaseOptions);
    h += (h << 5) + heapMemory;
    h += (h << 5) + offHeapMemory;
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("BuildCacheAppJvmOptions")
        .omitNullValues()
        .add("additionalOptions", additionalOptions)
        .add("includeBaseOptions", includeBaseOptions)
        .add("heapMemory", heapMemory)
        .add("offHeapMemory", offHeapMemory)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "BuildCacheAppJvmOptions", generator = "Immutables")
  static final class JsonOptions implements BuildCacheAppJvmOptions {
    @JsonIgnore @Nullable Optional<String> additionalOptions = Optional.empty();
    @JsonIgnore boolean includeBaseOptions;
    @JsonIgnore boolean includeBaseOptionsSet;
    @JsonIgnore int heapMemory;
    @JsonIgnore boolean heapMemorySet;
    @JsonIgnore int offHeapMemory;
    @JsonIgnore boolean offHeapMemorySet;

    @JsonProperty("additionalOptions")
    public void setAdditionalOptions(Optional<String> additionalOptions) {
      this.additionalOptions = additionalOptions;
    }

    @JsonProperty("includeBaseOptions")
    public void setIncludeBaseOptions(boolean includeBaseOptions) {
      this.includeBaseOptions = includeBaseOptions;
      this.includeBaseOptionsSet = true;
    }

    @JsonProperty("heapMemory")
    public void setHeapMemory(int heapMemory) {
      this.heapMemory = heapMemory;
      this.heapMemorySet = true;
    }

    @JsonProperty("offHeapMemory")
    public void setOffHeapMemory(int offHeapMemory) {
      this.offHeapMemory = offHeapMemory;
      this.offHeapMemorySet = true;
    }

    @Override
    public Optional<String> getAdditionalOptions() { throw new UnsupportedOperationException(); }
    @Override
    public boolean getIncludeBaseOptions() { throw new UnsupportedOperationException(); }
    @Override
    public int getHeapMemory() { throw new UnsupportedOperationException(); }
    @Override
    public int getOffHeapMemory() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableBuildCacheAppJvmOptions fromJson(JsonOptions json) {
    ImmutableBuildCacheAppJvmOptions.Builder builder = ImmutableBuildCacheAppJvmOptions.builder();
    if (json.additionalOptions != null) builder.setAdditionalOptions(json.additionalOptions);
    if (json.includeBaseOptionsSet) builder.setIncludeBaseOptions(json.includeBaseOptions);
    if (json.heapMemorySet) builder.setHeapMemory(json.heapMemory);
    if (json.offHeapMemorySet) builder.setOffHeapMemory(json.offHeapMemory);
    return builder.build();
  }

  private static final ImmutableBuildCacheAppJvmOptions INSTANCE = intern(new ImmutableBuildCacheAppJvmOptions());

  /**
   * Returns the default instance of BuildCacheAppJvmOptions.
   * @return The default instance
   */
  public static ImmutableBuildCacheAppJvmOptions getInstance() {
    return INSTANCE;
  }

  private static ImmutableBuildCacheAppJvmOptions intern(ImmutableBuildCacheAppJvmOptions instance) {
    return INSTANCE == null || !INSTANCE.equalTo(instance) ? instance : INSTANCE;
  }

  /**
   * Creates an immutable copy of a {@link BuildCacheAppJvmOptions} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable BuildCacheAppJvmOptions instance
   */
  public static ImmutableBuildCacheAppJvmOptions copyOf(BuildCacheAppJvmOptions instance) {
    if (instance instanceof ImmutableBuildCacheAppJvmOptions) {
      return (ImmutableBuildCacheAppJvmOptions) instance;
    }
    return ImmutableBuildCacheAppJvmOptions.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableBuildCacheAppJvmOptions ImmutableBuildCacheAppJvmOptions}.
   * <pre>
   * ImmutableBuildCacheAppJvmOptions.builder()
   *    .setAdditionalOptions(String) // optional {@link BuildCacheAppJvmOptions#getAdditionalOptions() additionalOptions}
   *    .setIncludeBaseOptions(boolean) // optional {@link BuildCacheAppJvmOptions#getIncludeBaseOptions() includeBaseOptions}
   *    .setHeapMemory(int) // optional {@link BuildCacheAppJvmOptions#getHeapMemory() heapMemory}
   *    .setOffHeapMemory(int) // optional {@link BuildCacheAppJvmOptions#getOffHeapMemory() offHeapMemory}
   *    .build();
   * </pre>
   * @return A new ImmutableBuildCacheAppJvmOptions builder
   */
  public static ImmutableBuildCacheAppJvmOptions.Builder builder() {
    return new ImmutableBuildCacheAppJvmOptions.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableBuildCacheAppJvmOptions ImmutableBuildCacheAppJvmOptions}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "BuildCacheAppJvmOptions", generator = "Immutables")
  public static final class Builder implements BuildCacheAppJvmOptions.Builder {
    private static final long INIT_BIT_INCLUDE_BASE_OPTIONS = 0x1L;
    private static final long INIT_BIT_HEAP_MEMORY = 0x2L;
    private static final long INIT_BIT_OFF_HEAP_MEMORY = 0x4L;
    private long initBits = 0x7L;

    private @Nullable String additionalOptions;
    private boolean includeBaseOptions;
    private int heapMemory;
    private int offHeapMemory;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@link AppJvmOptions} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(AppJvmOptions instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@link BuildCacheAppJvmOptions} instance. Regular attribute values
     * will be replaced with those from the given instance. Absent optional values
     * will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder from(BuildCacheAppJvmOptions instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      long bits = 0;
      if (object instanceof AppJvmOptions) {
        AppJvmOptions instance = (AppJvmOptions) object;
        if ((bits & 0x2L) == 0) {
          setIncludeBaseOptions(instance.getIncludeBaseOptions());
          bits |= 0x2L;
        }
        if ((bits & 0x8L) == 0) {
          Optional<String> additionalOptionsOptional = instance.getAdditionalOptions();
          if (additionalOptionsOptional.isPresent()) {
            setAdditionalOptions(additionalOptionsOptional);
          } 
          bits |= 0x8L;
        }
        if ((bits & 0x1L) == 0) {
          setHeapMemory(instance.getHeapMemory());
          bits |= 0x1L;
        }
        if ((bits & 0x4L) == 0) {
          setOffHeapMemory(instance.getOffHeapMemory());
          bits |= 0x4L;
        }
      }
      if (object instanceof BuildCacheAppJvmOptions) {
        BuildCacheAppJvmOptions instance = (BuildCacheAppJvmOptions) object;
        if ((bits & 0x2L) == 0) {
          setIncludeBaseOptions(instance.getIncludeBaseOptions());
          bits |= 0x2L;
        }
        if ((bits & 0x8L) == 0) {
          Optional<String> additionalOptionsOptional = instance.getAdditionalOptions();
          if (additionalOptionsOptional.isPresent()) {
            setAdditionalOptions(additionalOptionsOptional);
          } 
          bits |= 0x8L;
        }
        if ((bits & 0x1L) == 0) {
          setHeapMemory(instance.getHeapMemory());
          bits |= 0x1L;
        }
        if ((bits & 0x4L) == 0) {
          setOffHeapMemory(instance.getOffHeapMemory());
          bits |= 0x4L;
        }
      }
    }

    /**
     * Initializes the optional value {@link BuildCacheAppJvmOptions#getAdditionalOptions() additionalOptions} to additionalOptions.
     * @param additionalOptions The value for additionalOptions
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setAdditionalOptions(String additionalOptions) {
      this.additionalOptions = Objects.requireNonNull(additionalOptions, "additionalOptions");
      return (Builder) this;
    }

    /**
     * Initializes the optional value {@link BuildCacheAppJvmOptions#getAdditionalOptions() additionalOptions} to additionalOptions.
     * @param additionalOptions The value for additionalOptions
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("additionalOptions")
    @CanIgnoreReturnValue 
    public final Builder setAdditionalOptions(Optional<String> additionalOptions) {
      this.additionalOptions = additionalOptions.orElse(null);
      return (Builder) this;
    }

    /**
     * Initializes the value for the {@link BuildCacheAppJvmOptions#getIncludeBaseOptions() includeBaseOptions} attribute.
     * @param includeBaseOptions The value for includeBaseOptions 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("includeBaseOptions")
    @CanIgnoreReturnValue 
    public final Builder setIncludeBaseOptions(boolean includeBaseOptions) {
      this.includeBaseOptions = includeBaseOptions;
      initBits &= ~INIT_BIT_INCLUDE_BASE_OPTIONS;
      return (Builder) this;
    }

    /**
     * Initializes the value for the {@link BuildCacheAppJvmOptions#getHeapMemory() heapMemory} attribute.
     * @param heapMemory The value for heapMemory 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("heapMemory")
    @CanIgnoreReturnValue 
    public final Builder setHeapMemory(int heapMemory) {
      this.heapMemory = heapMemory;
      initBits &= ~INIT_BIT_HEAP_MEMORY;
      return (Builder) this;
    }

    /**
     * Initializes the value for the {@link BuildCacheAppJvmOptions#getOffHeapMemory() offHeapMemory} attribute.
     * @param offHeapMemory The value for offHeapMemory 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("offHeapMemory")
    @CanIgnoreReturnValue 
    public final Builder setOffHeapMemory(int offHeapMemory) {
      this.offHeapMemory = offHeapMemory;
      initBits &= ~INIT_BIT_OFF_HEAP_MEMORY;
      return (Builder) this;
    }

    /**
     * Clears the values of all attributes of this builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public Builder clear() {
      initBits = 0x7L;
      additionalOptions = null;
      includeBaseOptions = false;
      heapMemory = 0;
      offHeapMemory = 0;
      return (Builder) this;
    }

    /**
     * Builds a new {@link ImmutableBuildCacheAppJvmOptions ImmutableBuildCacheAppJvmOptions}.
     * @return An immutable instance of BuildCacheAppJvmOptions
     */
    public ImmutableBuildCacheAppJvmOptions build() {
      return ImmutableBuildCacheAppJvmOptions.intern(new ImmutableBuildCacheAppJvmOptions(this));
    }

    private boolean isIncludeBaseOptionsSet() {
      return (initBits & INIT_BIT_INCLUDE_BASE_OPTIONS) == 0;
    }

    private boolean isHeapMemorySet() {
      return (initBits & INIT_BIT_HEAP_MEMORY) == 0;
    }

    private boolean isOffHeapMemorySet() {
      return (initBits & INIT_BIT_OFF_HEAP_MEMORY) == 0;
    }

    public Object buildOptions() {
      return build();
    }

    @Override
    @JsonProperty("includeBaseOptions")
    @CanIgnoreReturnValue
    public Builder includeBaseOptions(boolean includeBaseOptions) {
      return setIncludeBaseOptions(includeBaseOptions);
    }

    @Override
    @JsonProperty("additionalOptions")
    @CanIgnoreReturnValue
    public Builder additionalOptions(Optional<String> additionalOptions) {
      return setAdditionalOptions(additionalOptions);
    }

    @Override
    @CanIgnoreReturnValue
    public Builder additionalOptions(String additionalOptions) {
      return setAdditionalOptions(additionalOptions);
    }

    @Override
    @JsonProperty("offHeapMemory")
    @CanIgnoreReturnValue
    public Builder offHeapMemory(int offHeapMemory) {
      return setOffHeapMemory(offHeapMemory);
    }

    @Override
    @JsonProperty("heapMemory")
    @CanIgnoreReturnValue
    public Builder heapMemory(int heapMemory) {
      return setHeapMemory(heapMemory);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }

  private static final byte STATE_IN_PROGRESS = -1;
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZED = 1;
}
