package com.torronix.enterprise.objectstorage;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link PresignedUrlConfig}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutablePresignedUrlConfig.builder()}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "PresignedUrlConfig", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutablePresignedUrlConfig
    implements PresignedUrlConfig {
  private final boolean enabled;
  private final Duration expiresAfter;
  private final boolean pathStyleAccessEnabled;

  private ImmutablePresignedUrlConfig() {
    this.enabled = this.initializer.getEnabled();
    this.expiresAfter = this.initializer.getExpiresAfter();
    this.pathStyleAccessEnabled = this.initializer.getPathStyleAccessEnabled();
    this.initializer = null;
  }

  private ImmutablePresignedUrlConfig(Builder builder) {
    if (builder.isEnabledSet()) {
      this.initializer.setEnabled(builder.enabled);
    }
    if (builder.expiresAfter != null) {
      this.initializer.setExpiresAfter(builder.expiresAfter);
    }
    if (builder.isPathStyleAccessEnabledSet()) {
      this.initializer.setPathStyleAccessEnabled(builder.pathStyleAccessEnabled);
    }
    this.enabled = this.initializer.getEnabled();
    this.expiresAfter = this.initializer.getExpiresAfter();
    this.pathStyleAccessEnabled = this.initializer.getPathStyleAccessEnabled();
    this.initializer = null;
  }

  private ImmutablePresignedUrlConfig(
      boolean enabled,
      Duration expiresAfter,
      boolean pathStyleAccessEnabled) {
    this.enabled = enabled;
    this.expiresAfter = expiresAfter;
    this.pathStyleAccessEnabled = pathStyleAccessEnabled;
    this.initializer = null;
  }

  private static final byte STATE_IN_PROGRESS = -1;
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZED = 1;

  private transient volatile AttributeInitializer initializer = new AttributeInitializer();

  @Generated(from = "PresignedUrlConfig", generator = "Immutables")
  private final class AttributeInitializer {
    private byte enabledState = STATE_UNINITIALIZED;
    private boolean enabled;

    boolean getEnabled() {
      if (enabledState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (enabledState == STATE_UNINITIALIZED) {
        enabledState = STATE_IN_PROGRESS;
        this.enabled = defaultEnabled();
        enabledState = STATE_INITIALIZED;
      }
      return this.enabled;
    }

    void setEnabled(boolean enabled) {
      this.enabled = enabled;
      enabledState = STATE_INITIALIZED;
    }

    private byte expiresAfterState = STATE_UNINITIALIZED;
    private Duration expiresAfter;

    Duration getExpiresAfter() {
      if (expiresAfterState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (expiresAfterState == STATE_UNINITIALIZED) {
        expiresAfterState = STATE_IN_PROGRESS;
        this.expiresAfter = Objects.requireNonNull(defaultExpiresAfter(), "expiresAfter");
        expiresAfterState = STATE_INITIALIZED;
      }
      return this.expiresAfter;
    }

    void setExpiresAfter(Duration expiresAfter) {
      this.expiresAfter = expiresAfter;
      expiresAfterState = STATE_INITIALIZED;
    }

    private byte pathStyleAccessEnabledState = STATE_UNINITIALIZED;
    private boolean pathStyleAccessEnabled;

    boolean getPathStyleAccessEnabled() {
      if (pathStyleAccessEnabledState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (pathStyleAccessEnabledState == STATE_UNINITIALIZED) {
        pathStyleAccessEnabledState = STATE_IN_PROGRESS;
        this.pathStyleAccessEnabled = defaultPathStyleAccessEnabled();
        pathStyleAccessEnabledState = STATE_INITIALIZED;
      }
      return this.pathStyleAccessEnabled;
    }

    void setPathStyleAccessEnabled(boolean pathStyleAccessEnabled) {
      this.pathStyleAccessEnabled = pathStyleAccessEnabled;
      pathStyleAccessEnabledState = STATE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (enabledState == STATE_IN_PROGRESS) attributes.add("enabled");
      if (expiresAfterState == STATE_IN_PROGRESS) attributes.add("expiresAfter");
      if (pathStyleAccessEnabledState == STATE_IN_PROGRESS) attributes.add("pathStyleAccessEnabled");
      return "Cannot build PresignedUrlConfig, attribute initializers form cycle " + attributes;
    }
  }

  private boolean defaultEnabled() {
    return PresignedUrlConfig.super.isEnabled();
  }
  private Duration defaultExpiresAfter() {
    return PresignedUrlConfig.super.getExpiration();
  }
  private boolean defaultPathStyleAccessEnabled() {
    return PresignedUrlConfig.super.isPathStyleAccessEnabled();
  }

  /**
   * @return The value of the {@code enabled} attribute
   */
  @JsonProperty("enabled")
  @Override
  public boolean isEnabled() {
    AttributeInitializer initializer = this.initializer;
    return initializer != null
        ? initializer.getEnabled()
        : this.enabled;
  }

  /**
   * @return The value of the {@code expiresAfter} attribute
   */
  @JsonProperty("expiresAfter")
  @Override
  public Duration getExpiration() {
    AttributeInitializer initializer = this.initializer;
    return initializer != null
        ? initializer.getExpiresAfter()
        : this.expiresAfter;
  }

  /**
   * @return The value of the {@code pathStyleAccessEnabled} attribute
   */
  @JsonProperty("pathStyleAccessEnabled")
  @Override
  public boolean isPathStyleAccessEnabled() {
    AttributeInitializer initializer = this.initializer;
    return initializer != null
        ? initializer.getPathStyleAccessEnabled()
        : this.pathStyleAccessEnabled;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PresignedUrlConfig#isEnabled() enabled} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for enabled
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePresignedUrlConfig withEnabled(boolean value) {
    if (this.enabled == value) return this;
    return validate(new ImmutablePresignedUrlConfig(value, this.expiresAfter, this.pathStyleAccessEnabled));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PresignedUrlConfig#getExpiration() expiresAfter} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for expiresAfter
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePresignedUrlConfig withExpiresAfter(Duration value) {
    if (this.expiresAfter == value) return this;
    Duration newValue = Objects.requireNonNull(value, "expiresAfter");
    return validate(new ImmutablePresignedUrlConfig(this.enabled, newValue, this.pathStyleAccessEnabled));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PresignedUrlConfig#isPathStyleAccessEnabled() pathStyleAccessEnabled} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for pathStyleAccessEnabled
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePresignedUrlConfig withPathStyleAccessEnabled(boolean value) {
    if (this.pathStyleAccessEnabled == value) return this;
    return validate(new ImmutablePresignedUrlConfig(this.enabled, this.expiresAfter, value));
  }

  /**
   * This instance is equal to all instances of {@code ImmutablePresignedUrlConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutablePresignedUrlConfig
        && equalTo((ImmutablePresignedUrlConfig) another);
  }

  private boolean equalTo(ImmutablePresignedUrlConfig another) {
    return enabled == another.enabled
        && expiresAfter.equals(another.expiresAfter)
        && pathStyleAccessEnabled == another.pathStyleAccessEnabled;
  }

  /**
   * Computes a hash code from attributes: {@code enabled}, {@code expiresAfter}, {@code pathStyleAccessEnabled}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Booleans.hashCode(enabled);
    h += (h << 5) + expiresAfter.hashCode();
    h += (h << 5) + Booleans.hashCode(pathStyleAccessEnabled);
    return h;
  }

  /**
   * Prints the immutable value {@code PresignedUrlConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("PresignedUrlConfig")
        .omitNullValues()
        .add("enabled", enabled)
        .add("expiresAfter", expiresAfter)
        .add("pathStyleAccessEnabled", pathStyleAccessEnabled)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "PresignedUrlConfig", generator = "Immutables")
  static final class PresignedUrlConfigJson
    implements PresignedUrlConfig {
    @JsonIgnore boolean enabled;
    @JsonIgnore boolean enabledSet;
    @JsonIgnore @Nullable Duration expiresAfter;
    @JsonIgnore boolean pathStyleAccessEnabled;
    @JsonIgnore boolean pathStyleAccessEnabledSet;

    @JsonProperty("enabled")
    public void setEnabled(boolean enabled) {
      this.enabled = enabled;
      this.enabledSet = true;
    }

    @JsonProperty("expiresAfter")
    public void setExpiresAfter(Duration expiresAfter) {
      this.expiresAfter = expiresAfter;
    }

    @JsonProperty("pathStyleAccessEnabled")
    public void setPathStyleAccessEnabled(boolean pathStyleAccessEnabled) {
      this.pathStyleAccessEnabled = pathStyleAccessEnabled;
      this.pathStyleAccessEnabledSet = true;
    }

    @Override
    public boolean isEnabled() { throw new UnsupportedOperationException(); }

    @Override
    public Duration getExpiration() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isPathStyleAccessEnabled() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutablePresignedUrlConfig fromJson(PresignedUrlConfigJson json) {
    ImmutablePresignedUrlConfig.Builder builder = ImmutablePresignedUrlConfig.builder();
    if (json.enabledSet) {
      builder.setEnabled(json.enabled);
    }
    if (json.expiresAfter != null) {
      builder.setExpiresAfter(json.expiresAfter);
    }
    if (json.pathStyleAccessEnabledSet) {
      builder.setPathStyleAccessEnabled(json.pathStyleAccessEnabled);
    }
    return builder.build();
  }

  private static final ImmutablePresignedUrlConfig EMPTY = validate(new ImmutablePresignedUrlConfig());

  /**
   * Returns an empty value. An empty value is equal to a value constructed with a builder that has no attributes set.
   * @return An empty value
   */
  public static ImmutablePresignedUrlConfig empty() {
    return EMPTY;
  }

  private static ImmutablePresignedUrlConfig validate(ImmutablePresignedUrlConfig instance) {
    instance.validate();
    return (EMPTY != null && EMPTY.equalTo(instance)) ? EMPTY : instance;
  }

  /**
   * Creates an immutable copy of a {@link PresignedUrlConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable PresignedUrlConfig instance
   */
  public static ImmutablePresignedUrlConfig copyOf(PresignedUrlConfig instance) {
    if (instance instanceof ImmutablePresignedUrlConfig) {
      return (ImmutablePresignedUrlConfig) instance;
    }
    return ImmutablePresignedUrlConfig.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutablePresignedUrlConfig ImmutablePresignedUrlConfig}.
   * <pre>
   * ImmutablePresignedUrlConfig.builder()
   *    .setEnabled(boolean) // optional {@link PresignedUrlConfig#isEnabled() enabled}
   *    .setExpiresAfter(java.time.Duration) // optional {@link PresignedUrlConfig#getExpiration() expiresAfter}
   *    .setPathStyleAccessEnabled(boolean) // optional {@link PresignedUrlConfig#isPathStyleAccessEnabled() pathStyleAccessEnabled}
   *    .build();
   * </pre>
   * @return A new ImmutablePresignedUrlConfig builder
   */
  public static ImmutablePresignedUrlConfig.Builder builder() {
    return new ImmutablePresignedUrlConfig.Builder();
  }

  /**
   * Builds instances of type {@link ImmutablePresignedUrlConfig ImmutablePresignedUrlConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "PresignedUrlConfig", generator = "Immutables")
  public static final class Builder implements PresignedUrlConfig.Builder {
    private static final long ENABLED_BIT = 0x1L;
    private static final long PATH_STYLE_ACCESS_BIT = 0x2L;
    private long initBits;

    private boolean enabled;
    private @Nullable Duration expiresAfter;
    private boolean pathStyleAccessEnabled;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code PresignedUrlConfig} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final ImmutablePresignedUrlConfig.Builder from(PresignedUrlConfig instance) {
      Objects.requireNonNull(instance, "instance");
      setEnabled(instance.isEnabled());
      setExpiresAfter(instance.getExpiration());
      setPathStyleAccessEnabled(instance.isPathStyleAccessEnabled());
      return this;
    }

    /**
     * Initializes the value for the {@link PresignedUrlConfig#isEnabled() enabled} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link PresignedUrlConfig#isEnabled() enabled}.</em>
     * @param enabled The value for enabled 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("enabled")
    @CanIgnoreReturnValue
    public final ImmutablePresignedUrlConfig.Builder setEnabled(boolean enabled) {
      this.enabled = enabled;
      this.initBits |= ENABLED_BIT;
      return this;
    }

    /**
     * Initializes the value for the {@link PresignedUrlConfig#getExpiration() expiresAfter} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link PresignedUrlConfig#getExpiration() expiresAfter}.</em>
     * @param expiresAfter The value for expiresAfter 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("expiresAfter")
    @CanIgnoreReturnValue
    public final ImmutablePresignedUrlConfig.Builder setExpiresAfter(Duration expiresAfter) {
      this.expiresAfter = Objects.requireNonNull(expiresAfter, "expiresAfter");
      return this;
    }

    /**
     * Initializes the value for the {@link PresignedUrlConfig#isPathStyleAccessEnabled() pathStyleAccessEnabled} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link PresignedUrlConfig#isPathStyleAccessEnabled() pathStyleAccessEnabled}.</em>
     * @param pathStyleAccessEnabled The value for pathStyleAccessEnabled 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("pathStyleAccessEnabled")
    @CanIgnoreReturnValue
    public final ImmutablePresignedUrlConfig.Builder setPathStyleAccessEnabled(boolean pathStyleAccessEnabled) {
      this.pathStyleAccessEnabled = pathStyleAccessEnabled;
      this.initBits |= PATH_STYLE_ACCESS_BIT;
      return this;
    }

    /**
     * Clears the value of all attributes of this builder allowing reuse.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public ImmutablePresignedUrlConfig.Builder clear() {
      this.initBits = 0;
      this.enabled = false;
      this.expiresAfter = null;
      this.pathStyleAccessEnabled = false;
      return this;
    }

    /**
     * Builds a new {@link ImmutablePresignedUrlConfig ImmutablePresignedUrlConfig}.
     * @return An immutable instance of PresignedUrlConfig
     * @throws java.lang.IllegalStateException if attribute initializers form a cycle
     */
    public ImmutablePresignedUrlConfig build() {
      return ImmutablePresignedUrlConfig.validate(new ImmutablePresignedUrlConfig(this));
    }

    private boolean isEnabledSet() {
      return (initBits & ENABLED_BIT) != 0;
    }

    private boolean isPathStyleAccessEnabledSet() {
      return (initBits & PATH_STYLE_ACCESS_BIT) != 0;
    }

    @Override
    public com.torronix.enterprise.builder.ImmutableValue buildValue() {
      return build();
    }
  }
}
