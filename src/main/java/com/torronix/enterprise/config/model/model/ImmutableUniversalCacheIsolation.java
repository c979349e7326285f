package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

import com.torronix.enterprise.builder.ImmutableValue;

@Generated(from = "UniversalCacheIsolation", generator = "Immutables")
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableUniversalCacheIsolation
    implements UniversalCacheIsolation
{
  private final boolean enabled;

  private ImmutableUniversalCacheIsolation() {
    this.enabled = UniversalCacheIsolation.super.getEnabled();
  }

  private ImmutableUniversalCacheIsolation(Builder builder) {
    this.enabled = builder.isEnabledSet() ? builder.enabled : UniversalCacheIsolation.super.getEnabled();
  }

  private ImmutableUniversalCacheIsolation(boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * @return The value of the {@code enabled} attribute
   */
  @Override
  @JsonProperty("enabled")
  public boolean getEnabled() {
    return enabled;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link UniversalCacheIsolation#getEnabled() enabled} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   */
  public final ImmutableUniversalCacheIsolation withEnabled(boolean value) {
    if (this.enabled == value) {
      return this;
    }
    return intern(new ImmutableUniversalCacheIsolation(value));
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) {
      return true;
    }
    return another instanceof ImmutableUniversalCacheIsolation
        && isEqualTo((ImmutableUniversalCacheIsolation) another);
  }

  private boolean isEqualTo(ImmutableUniversalCacheIsolation another) {
    return enabled == another.enabled;
  }

  /**
   * Computes a hash code from attributes: {@code enabled}.
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Booleans.hashCode(enabled);
    return h;
  }

  /**
   * Prints the immutable value {@code UniversalCacheIsolation} with attribute values.
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("UniversalCacheIsolation")
        .omitNullValues()
        .add("enabled", enabled)
        .toString();
  }

  /**
   * Holder used for JSON deserialization.
   * @deprecated Do not use this type directly.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "UniversalCacheIsolation", generator = "Immutables")
  static final class Json
      implements UniversalCacheIsolation
  {
    @JsonIgnore
    boolean enabled;
    @JsonIgnore
    boolean enabledSet;

    @JsonProperty("enabled")
    public void setEnabled(boolean enabled) {
      this.enabled = enabled;
      this.enabledSet = true;
    }

    @Override
    public boolean getEnabled() { throw new UnsupportedOperationException(); }

  }


  /**
   * @deprecated Do not use this method directly.
   */
  @Deprecated

  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableUniversalCacheIsolation fromJson(Json json) {
    ImmutableUniversalCacheIsolation.Builder builder = ImmutableUniversalCacheIsolation.builder();
    if (json.enabledSet) {
      builder.setEnabled(json.enabled);
    }
    return builder.build();
  }

  private static final ImmutableUniversalCacheIsolation DEFAULT_INSTANCE = intern(new ImmutableUniversalCacheIsolation());

  public static ImmutableUniversalCacheIsolation defaultInstance() { return DEFAULT_INSTANCE; }

  private static ImmutableUniversalCacheIsolation intern(ImmutableUniversalCacheIsolation instance) {
    if (DEFAULT_INSTANCE != null && DEFAULT_INSTANCE.isEqualTo(instance)) {
      return DEFAULT_INSTANCE;
    }
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link UniversalCacheIsolation} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable UniversalCacheIsolation instance
   */
  public static ImmutableUniversalCacheIsolation copyOf(UniversalCacheIsolation instance) {
    if (instance instanceof ImmutableUniversalCacheIsolation) {
      return (ImmutableUniversalCacheIsolation) instance;
    }
    return ImmutableUniversalCacheIsolation.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableUniversalCacheIsolation ImmutableUniversalCacheIsolation}.
   * <pre>
   * ImmutableUniversalCacheIsolation.builder()
   *    .setEnabled(boolean) // optional {@link UniversalCacheIsolation#getEnabled() enabled}
   *    .build();
   * </pre>
   * @return A new ImmutableUniversalCacheIsolation builder
   */
  public static ImmutableUniversalCacheIsolation.Builder builder() {
    return new ImmutableUniversalCacheIsolation.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableUniversalCacheIsolation ImmutableUniversalCacheIsolation}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "UniversalCacheIsolation", generator = "Immutables")
  public static final class Builder
      implements UniversalCacheIsolation.UniversalCacheIsolationBuilder
  {
    private static final long INIT_BIT_ENABLED = 0x1L;
    private long initBits;

    private boolean enabled;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code UniversalCacheIsolation} instance. Regular attribute values
     * will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder from(UniversalCacheIsolation instance) {
      Objects.requireNonNull(instance, "instance");
      setEnabled(instance.getEnabled());
      return this;
    }

    /**
     * Initializes the value for the {@link UniversalCacheIsolation#getEnabled() enabled} attribute.
     * @param enabled The value for enabled 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("enabled")
    @CanIgnoreReturnValue 
    public final Builder setEnabled(boolean enabled) {
      this.enabled = enabled;
      initBits |= INIT_BIT_ENABLED;
      return this;
    }

    /**
     * Clears the value of all attributes of this builder, setting them back to their default values.
     * @return {@code this} builder to use in a fluent invocation chain
     */
    @CanIgnoreReturnValue 
    public Builder clear() {
      initBits = 0x0L;
      enabled = false;
      return this;
    }

    /**
     * Builds a new {@link ImmutableUniversalCacheIsolation ImmutableUniversalCacheIsolation}.
     * @return An immutable instance of UniversalCacheIsolation
     */
    public ImmutableUniversalCacheIsolation build() {
      return ImmutableUniversalCacheIsolation.intern(new ImmutableUniversalCacheIsolation(this));
    }

    private boolean isEnabledSet() {
      return (initBits & INIT_BIT_ENABLED) != 0;
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}
