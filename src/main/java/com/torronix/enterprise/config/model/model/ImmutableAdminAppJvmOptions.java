package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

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
 * Immutable implementation of {@link AdminAppJvmOptions}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableAdminAppJvmOptions.builder()}.
 */
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AdminAppJvmOptions", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableAdminAppJvmOptions implements AdminAppJvmOptions {
  private final @Nullable String additionalOptions;
  private final boolean includeBaseOptions;
  private final int heapMemory;
  private final int offHeapMemory;
  private static final byte STATE_IN_PROGRESS = -1;
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZED = 1;

  private ImmutableAdminAppJvmOptions() {
    this.additionalOptions = null;
    this.includeBaseOptions = this.initializer.resolveIncludeBaseOptions();
    this.heapMemory = this.initializer.resolveHeapMemory();
    this.offHeapMemory = this.initializer.resolveOffHeapMemory();
    this.initializer = null;
  }

  private ImmutableAdminAppJvmOptions(ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder builder) {
    this.additionalOptions = builder.additionalOptions;
    if (builder.isIncludeBaseOptionsSet()) {
      initializer.setIncludeBaseOptions(builder.includeBaseOptions);
    }
    if (builder.isHeapMemorySet()) {
      initializer.setHeapMemory(builder.heapMemory);
    }
    if (builder.isOffHeapMemorySet()) {
      initializer.setOffHeapMemory(builder.offHeapMemory);
    }
    this.includeBaseOptions = this.initializer.resolveIncludeBaseOptions();
    this.heapMemory = this.initializer.resolveHeapMemory();
    this.offHeapMemory = this.initializer.resolveOffHeapMemory();
    this.initializer = null;
  }

  private ImmutableAdminAppJvmOptions(
      @Nullable String additionalOptions,
      boolean includeBaseOptions,
      int heapMemory,
      int offHeapMemory) {
    this.additionalOptions = additionalOptions;
    this.includeBaseOptions = includeBaseOptions;
    this.heapMemory = heapMemory;
    this.offHeapMemory = offHeapMemory;
    this.initializer = null;
  }

  /**
   * Internal attribute initializer.
   */
  private transient volatile ImmutableAdminAppJvmOptions.AttributeInitializer initializer = new ImmutableAdminAppJvmOptions.AttributeInitializer();

  @Generated(from = "AdminAppJvmOptions", generator = "Immutables")
  private final class AttributeInitializer {
    private byte includeBaseOptionsState = STATE_UNINITIALIZED;
    private boolean includeBaseOptions;

    boolean resolveIncludeBaseOptions() {
      if (includeBaseOptionsState == STATE_INITIALIZED) return includeBaseOptions;
      if (includeBaseOptionsState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeCycle());
      }
      includeBaseOptionsState = STATE_IN_PROGRESS;
      this.includeBaseOptions = defaultIncludeBaseOptions();
      includeBaseOptionsState = STATE_INITIALIZED;
      return includeBaseOptions;
    }

    void setIncludeBaseOptions(boolean includeBaseOptions) {
      this.includeBaseOptions = includeBaseOptions;
      includeBaseOptionsState = STATE_INITIALIZED;
    }
    private byte heapMemoryState = STATE_UNINITIALIZED;
    private int heapMemory;

    int resolveHeapMemory() {
      if (heapMemoryState == STATE_INITIALIZED) return heapMemory;
      if (heapMemoryState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeCycle());
      }
      heapMemoryState = STATE_IN_PROGRESS;
      this.heapMemory = defaultHeapMemory();
      heapMemoryState = STATE_INITIALIZED;
      return heapMemory;
    }

    void setHeapMemory(int heapMemory) {
      this.heapMemory = heapMemory;
      heapMemoryState = STATE_INITIALIZED;
    }
    private byte offHeapMemoryState = STATE_UNINITIALIZED;
    private int offHeapMemory;

    int resolveOffHeapMemory() {
      if (offHeapMemoryState == STATE_INITIALIZED) return offHeapMemory;
      if (offHeapMemoryState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeCycle());
      }
      offHeapMemoryState = STATE_IN_PROGRESS;
      this.offHeapMemory = defaultOffHeapMemory();
      offHeapMemoryState = STATE_INITIALIZED;
      return offHeapMemory;
    }

    void setOffHeapMemory(int offHeapMemory) {
      this.offHeapMemory = offHeapMemory;
      offHeapMemoryState = STATE_INITIALIZED;
    }

    private String describeCycle() {
      List<String> attributes = new ArrayList<>();
      if (includeBaseOptionsState == STATE_IN_PROGRESS) attributes.add("includeBaseOptions");
      if (heapMemoryState == STATE_IN_PROGRESS) attributes.add("heapMemory");
      if (offHeapMemoryState == STATE_IN_PROGRESS) attributes.add("offHeapMemory");
      return "Cannot build AdminAppJvmOptions, attribute initializers form cycle " + attributes;
    }
  }

  private boolean defaultIncludeBaseOptions() {
    return AdminAppJvmOptions.super.getIncludeBaseOptions();
  }

  private int defaultHeapMemory() {
    return AdminAppJvmOptions.super.getHeapMemory();
  }

  private int defaultOffHeapMemory() {
    return AdminAppJvmOptions.super.getOffHeapMemory();
  }

  /**
   * @return The value of the {@code additionalOptions} attribute
   */
  @Override
  @JsonProperty("additionalOptions")
  public Optional<String> getAdditionalOptions() {
    return Optional.ofNullable(additionalOptions);
  }

  /**
   * @return The value of the {@code includeBaseOptions} attribute
   */
  @Override
  @JsonProperty("includeBaseOptions")
  public boolean getIncludeBaseOptions() {
    ImmutableAdminAppJvmOptions.AttributeInitializer initializer = this.initializer;
    return initializer != null
        ? initializer.resolveIncludeBaseOptions()
        : this.includeBaseOptions;
  }

  /**
   * @return The value of the {@code heapMemory} attribute
   */
  @Override
  @JsonProperty("heapMemory")
  public int getHeapMemory() {
    ImmutableAdminAppJvmOptions.AttributeInitializer initializer = this.initializer;
    return initializer != null
        ? initializer.resolveHeapMemory()
        : this.heapMemory;
  }

  /**
   * @return The value of the {@code offHeapMemory} attribute
   */
  @Override
  @JsonProperty("offHeapMemory")
  public int getOffHeapMemory() {
    ImmutableAdminAppJvmOptions.AttributeInitializer initializer = this.initializer;
    return initializer != null
        ? initializer.resolveOffHeapMemory()
        : this.offHeapMemory;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AdminAppJvmOptions#getAdditionalOptions() additionalOptions} attribute.
   * @param value The value for additionalOptions
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAdminAppJvmOptions withAdditionalOptions(String value) {
    String newValue = Objects.requireNonNull(value, "additionalOptions");
    if (Objects.equals(this.additionalOptions, newValue)) return this;
    return validate(new ImmutableAdminAppJvmOptions(newValue, this.includeBaseOptions, this.heapMemory, this.offHeapMemory));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AdminAppJvmOptions#getAdditionalOptions() additionalOptions} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for additionalOptions
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAdminAppJvmOptions withAdditionalOptions(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.additionalOptions, value)) return this;
    return validate(new ImmutableAdminAppJvmOptions(
        value,
        this.includeBaseOptions,
        this.heapMemory,
        this.offHeapMemory));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AdminAppJvmOptions#getIncludeBaseOptions() includeBaseOptions} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for includeBaseOptions
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAdminAppJvmOptions withIncludeBaseOptions(boolean value) {
    if (this.includeBaseOptions == value) return this;
    return validate(new ImmutableAdminAppJvmOptions(this.additionalOptions, value, this.heapMemory, this.offHeapMemory));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AdminAppJvmOptions#getHeapMemory() heapMemory} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for heapMemory
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAdminAppJvmOptions withHeapMemory(int value) {
    if (this.heapMemory == value) return this;
    return validate(new ImmutableAdminAppJvmOptions(this.additionalOptions, this.includeBaseOptions, value, this.offHeapMemory));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AdminAppJvmOptions#getOffHeapMemory() offHeapMemory} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for offHeapMemory
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAdminAppJvmOptions withOffHeapMemory(int value) {
    if (this.offHeapMemory == value) return this;
    return validate(new ImmutableAdminAppJvmOptions(this.additionalOptions, this.includeBaseOptions, this.heapMemory, value));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAdminAppJvmOptions} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAdminAppJvmOptions
        && equalTo((ImmutableAdminAppJvmOptions) another);
  }

  private boolean equalTo(ImmutableAdminAppJvmOptions another) {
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
   * Prints the immutable value {@code AdminAppJvmOptions} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("AdminAppJvmOptions")
        .omitNullValues()
        .add("additionalOptions", additionalOptions)
        .add("includeBaseOptions", includeBaseOptions)
        .add("heapMemory", heapMemory)
        .add("offHeapMemory", offHeapMemory)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AdminAppJvmOptions", generator = "Immutables")
  static final class ImmutableAdminAppJvmOptionsJson implements AdminAppJvmOptions {
    @JsonIgnore
    @Nullable Optional<String> additionalOptions = Optional.empty();
    @JsonIgnore
    boolean includeBaseOptions;
    @JsonIgnore
    boolean includeBaseOptionsSet;
    @JsonIgnore
    int heapMemory;
    @JsonIgnore
    boolean heapMemorySet;
    @JsonIgnore
    int offHeapMemory;
    @JsonIgnore
    boolean offHeapMemorySet;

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

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableAdminAppJvmOptions fromJson(ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsJson json) {
    ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder builder = ImmutableAdminAppJvmOptions.builder();
    if (json.additionalOptions != null) {
      builder.setAdditionalOptions(json.additionalOptions);
    }
    if (json.includeBaseOptionsSet) {
      builder.setIncludeBaseOptions(json.includeBaseOptions);
    }
    if (json.heapMemorySet) {
      builder.setHeapMemory(json.heapMemory);
    }
    if (json.offHeapMemorySet) {
      builder.setOffHeapMemory(json.offHeapMemory);
    }
    return builder.build();
  }

  private static final ImmutableAdminAppJvmOptions DEFAULT_INSTANCE = validate(new ImmutableAdminAppJvmOptions());

  /**
   * Returns a constant with all attributes having default values.
   */
  public static ImmutableAdminAppJvmOptions getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Returns the default instance if the given instance is equal to it, otherwise the given instance.
   */
  private static ImmutableAdminAppJvmOptions validate(ImmutableAdminAppJvmOptions instance) {
    if (DEFAULT_INSTANCE != null && DEFAULT_INSTANCE.equalTo(instance)) {
      return DEFAULT_INSTANCE;
    }
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link AdminAppJvmOptions} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AdminAppJvmOptions instance
   */
  public static ImmutableAdminAppJvmOptions copyOf(AdminAppJvmOptions instance) {
    if (instance instanceof ImmutableAdminAppJvmOptions) {
      return (ImmutableAdminAppJvmOptions) instance;
    }
    return ImmutableAdminAppJvmOptions.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAdminAppJvmOptions ImmutableAdminAppJvmOptions}.
   * <pre>
   * ImmutableAdminAppJvmOptions.builder()
   *    .setAdditionalOptions(String) // optional {@link AdminAppJvmOptions#getAdditionalOptions() additionalOptions}
   *    .setIncludeBaseOptions(boolean) // optional {@link AdminAppJvmOptions#getIncludeBaseOptions() includeBaseOptions}
   *    .setHeapMemory(int) // optional {@link AdminAppJvmOptions#getHeapMemory() heapMemory}
   *    .setOffHeapMemory(int) // optional {@link AdminAppJvmOptions#getOffHeapMemory() offHeapMemory}
   *    .build();
   * </pre>
   * @return A new ImmutableAdminAppJvmOptions builder
   */
  public static ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder builder() {
    return new ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder();
  }

  /**
   * Builds instances of type {@link ImmutableAdminAppJvmOptions ImmutableAdminAppJvmOptions}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AdminAppJvmOptions", generator = "Immutables")
  public static final class ImmutableAdminAppJvmOptionsBuilder
      implements AdminAppJvmOptions.Builder {
    private static final long INCLUDE_BASE_OPTIONS_BIT = 0x1L;
    private static final long HEAP_MEMORY_BIT = 0x2L;
    private static final long OFF_HEAP_MEMORY_BIT = 0x4L;
    private long setBits;

    private @Nullable String additionalOptions;
    private boolean includeBaseOptions;
    private int heapMemory;
    private int offHeapMemory;

    private ImmutableAdminAppJvmOptionsBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code instance}.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder from(AppJvmOptions instance) {
      Objects.requireNonNull(instance, "instance");
      copyFrom((Object) instance);
      return this;
    }

    @CanIgnoreReturnValue 
    @Override
    public final ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder from(AdminAppJvmOptions instance) {
      Objects.requireNonNull(instance, "instance");
      copyFrom((Object) instance);
      return this;
    }

    private void copyFrom(Object object) {
      // Tracks attributes already copied, so each is taken from the first matching supertype only
      long bits = 0;
      if (object instanceof AppJvmOptions) {
        AppJvmOptions instance = (AppJvmOptions) object;
        if ((bits & 0x2L) == 0) {
          setIncludeBaseOptions(instance.getIncludeBaseOptions());
          bits |= 0x2L;
        }
        if ((bits & 0x8L) == 0) {
          Optional<String> optional = instance.getAdditionalOptions();
          if (optional.isPresent()) {
            setAdditionalOptions(optional);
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
      if (object instanceof AdminAppJvmOptions) {
        AdminAppJvmOptions instance = (AdminAppJvmOptions) object;
        if ((bits & 0x2L) == 0) {
          setIncludeBaseOptions(instance.getIncludeBaseOptions());
          bits |= 0x2L;
        }
        if ((bits & 0x8L) == 0) {
          Optional<String> optional = instance.getAdditionalOptions();
          if (optional.isPresent()) {
            setAdditionalOptions(optional);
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
     * Initializes the value for the {@link AdminAppJvmOptions#getAdditionalOptions() additionalOptions} attribute.
     * @param additionalOptions The value for additionalOptions 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder setAdditionalOptions(String additionalOptions) {
      this.additionalOptions = Objects.requireNonNull(additionalOptions, "additionalOptions");
      return this;
    }

    /**
     * Initializes the optional value {@link AdminAppJvmOptions#getAdditionalOptions() additionalOptions} to additionalOptions.
     * @param additionalOptions The value for additionalOptions
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("additionalOptions")
    @CanIgnoreReturnValue 
    public final ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder setAdditionalOptions(Optional<String> additionalOptions) {
      this.additionalOptions = additionalOptions.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AdminAppJvmOptions#getIncludeBaseOptions() includeBaseOptions} attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link AdminAppJvmOptions#getIncludeBaseOptions() includeBaseOptions}.
     * @param includeBaseOptions The value for includeBaseOptions 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("includeBaseOptions")
    @CanIgnoreReturnValue 
    public final ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder setIncludeBaseOptions(boolean includeBaseOptions) {
      this.includeBaseOptions = includeBaseOptions;
      this.setBits |= INCLUDE_BASE_OPTIONS_BIT;
      return this;
    }

    /**
     * Initializes the value for the {@link AdminAppJvmOptions#getHeapMemory() heapMemory} attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link AdminAppJvmOptions#getHeapMemory() heapMemory}.
     * @param heapMemory The value for heapMemory 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("heapMemory")
    @CanIgnoreReturnValue 
    public final ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder setHeapMemory(int heapMemory) {
      this.heapMemory = heapMemory;
      this.setBits |= HEAP_MEMORY_BIT;
      return this;
    }

    /**
     * Initializes the value for the {@link AdminAppJvmOptions#getOffHeapMemory() offHeapMemory} attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link AdminAppJvmOptions#getOffHeapMemory() offHeapMemory}.
     * @param offHeapMemory The value for offHeapMemory 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("offHeapMemory")
    @CanIgnoreReturnValue 
    public final ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder setOffHeapMemory(int offHeapMemory) {
      this.offHeapMemory = offHeapMemory;
      this.setBits |= OFF_HEAP_MEMORY_BIT;
      return this;
    }

    @Override
    @CanIgnoreReturnValue
    public ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder includeBaseOptions(boolean includeBaseOptions) {
      return setIncludeBaseOptions(includeBaseOptions);
    }

    @Override
    @CanIgnoreReturnValue
    public ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder additionalOptions(Optional<String> additionalOptions) {
      return setAdditionalOptions(additionalOptions);
    }

    @Override
    @CanIgnoreReturnValue
    public ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder additionalOptions(String additionalOptions) {
      return setAdditionalOptions(additionalOptions);
    }

    @Override
    @CanIgnoreReturnValue
    public ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder offHeapMemory(int offHeapMemory) {
      return setOffHeapMemory(offHeapMemory);
    }

    @Override
    @CanIgnoreReturnValue
    public ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder heapMemory(int heapMemory) {
      return setHeapMemory(heapMemory);
    }

    /**
     * Clears the value for each attribute of the builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder clear() {
      this.setBits = 0;
      this.additionalOptions = null;
      this.includeBaseOptions = false;
      this.heapMemory = 0;
      this.offHeapMemory = 0;
      return this;
    }

    public ImmutableAdminAppJvmOptions build() {
      return validate(new ImmutableAdminAppJvmOptions(this));
    }

    private boolean isIncludeBaseOptionsSet() {
      return (setBits & INCLUDE_BASE_OPTIONS_BIT) != 0;
    }

    private boolean isHeapMemorySet() {
      return (setBits & HEAP_MEMORY_BIT) != 0;
    }

    private boolean isOffHeapMemorySet() {
      return (setBits & OFF_HEAP_MEMORY_BIT) != 0;
    }
  }

}
