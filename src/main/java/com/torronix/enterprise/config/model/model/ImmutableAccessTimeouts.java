package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * Access timeouts configuration
 */
@SuppressWarnings({"all"})
@javax.annotation.ParametersAreNonnullByDefault
@org.immutables.value.Generated(from = "AccessTimeouts", generator = "Immutables")
@SuppressFBWarnings
@Immutable
@CheckReturnValue
public final class ImmutableAccessTimeouts implements AccessTimeouts {
  private final Integer accessTokenLifespan;
  private final Integer ssoSessionIdleTimeout;
  private final Integer ssoSessionMaxLifespan;
  private static final byte RESOLVING = -1;
  private static final byte UNSET = 0;
  private static final byte RESOLVED = 1;

  private ImmutableAccessTimeouts() {
    this.accessTokenLifespan = lazyInit.resolveAccessTokenLifespan();
    this.ssoSessionIdleTimeout = lazyInit.resolveSsoSessionIdleTimeout();
    this.ssoSessionMaxLifespan = lazyInit.resolveSsoSessionMaxLifespan();
    this.lazyInit = null;
  }

  private ImmutableAccessTimeouts(AccessTimeoutsBuilder builder) {
    if (builder.accessTokenLifespan != null) {
      lazyInit.initAccessTokenLifespan(builder.accessTokenLifespan);
    }
    if (builder.ssoSessionIdleTimeout != null) {
      lazyInit.initSsoSessionIdleTimeout(builder.ssoSessionIdleTimeout);
    }
    if (builder.ssoSessionMaxLifespan != null) {
      lazyInit.initSsoSessionMaxLifespan(builder.ssoSessionMaxLifespan);
    }
    this.accessTokenLifespan = lazyInit.resolveAccessTokenLifespan();
    this.ssoSessionIdleTimeout = lazyInit.resolveSsoSessionIdleTimeout();
    this.ssoSessionMaxLifespan = lazyInit.resolveSsoSessionMaxLifespan();
    this.lazyInit = null;
  }

  private ImmutableAccessTimeouts(
      Integer accessTokenLifespan,
      Integer ssoSessionIdleTimeout,
      Integer ssoSessionMaxLifespan) {
    this.accessTokenLifespan = accessTokenLifespan;
    this.ssoSessionIdleTimeout = ssoSessionIdleTimeout;
    this.ssoSessionMaxLifespan = ssoSessionMaxLifespan;
    this.lazyInit = null;
  }

  private transient volatile InitShim lazyInit = new InitShim();

  @org.immutables.value.Generated(from = "AccessTimeouts", generator = "Immutables")
  private final class InitShim {
    private byte accessTokenLifespanState = UNSET;
    private Integer accessTokenLifespan;

    Integer resolveAccessTokenLifespan() {
      if (accessTokenLifespanState == RESOLVING) throw new IllegalStateException(formatInitCycleMessage());

      if (accessTokenLifespanState == UNSET) {
        accessTokenLifespanState = RESOLVING;
        this.accessTokenLifespan = Objects.requireNonNull(defaultAccessTokenLifespan(), "accessTokenLifespan");
        accessTokenLifespanState = RESOLVED;
      }
      return this.accessTokenLifespan;
    }

    void initAccessTokenLifespan(Integer accessTokenLifespan) {
      this.accessTokenLifespan = accessTokenLifespan;
      accessTokenLifespanState = RESOLVED;
    }

    private byte ssoSessionIdleTimeoutState = UNSET;
    private Integer ssoSessionIdleTimeout;

    Integer resolveSsoSessionIdleTimeout() {
      if (ssoSessionIdleTimeoutState == RESOLVING) throw new IllegalStateException(formatInitCycleMessage());

      if (ssoSessionIdleTimeoutState == UNSET) {
        ssoSessionIdleTimeoutState = RESOLVING;
        this.ssoSessionIdleTimeout = Objects.requireNonNull(defaultSsoSessionIdleTimeout(), "ssoSessionIdleTimeout");
        ssoSessionIdleTimeoutState = RESOLVED;
      }
      return this.ssoSessionIdleTimeout;
    }

    void initSsoSessionIdleTimeout(Integer ssoSessionIdleTimeout) {
      this.ssoSessionIdleTimeout = ssoSessionIdleTimeout;
      ssoSessionIdleTimeoutState = RESOLVED;
    }

    private byte ssoSessionMaxLifespanState = UNSET;
    private Integer ssoSessionMaxLifespan;

    Integer resolveSsoSessionMaxLifespan() {
      if (ssoSessionMaxLifespanState == RESOLVING) throw new IllegalStateException(formatInitCycleMessage());

      if (ssoSessionMaxLifespanState == UNSET) {
        ssoSessionMaxLifespanState = RESOLVING;
        this.ssoSessionMaxLifespan = Objects.requireNonNull(defaultSsoSessionMaxLifespan(), "ssoSessionMaxLifespan");
        ssoSessionMaxLifespanState = RESOLVED;
      }
      return this.ssoSessionMaxLifespan;
    }

    void initSsoSessionMaxLifespan(Integer ssoSessionMaxLifespan) {
      this.ssoSessionMaxLifespan = ssoSessionMaxLifespan;
      ssoSessionMaxLifespanState = RESOLVED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (accessTokenLifespanState == RESOLVING) attributes.add("accessTokenLifespan");
      if (ssoSessionIdleTimeoutState == RESOLVING) attributes.add("ssoSessionIdleTimeout");
      if (ssoSessionMaxLifespanState == RESOLVING) attributes.add("ssoSessionMaxLifespan");
      return "Cannot build AccessTimeouts, attribute initializers form cycle " + attributes;
    }
  }

  private Integer defaultAccessTokenLifespan() {
    return AccessTimeouts.super.getAccessTokenLifespan();
  }

  private Integer defaultSsoSessionIdleTimeout() {
    return AccessTimeouts.super.getSsoSessionIdleTimeout();
  }

  private Integer defaultSsoSessionMaxLifespan() {
    return AccessTimeouts.super.getSsoSessionMaxLifespan();
  }

  /**
   * @return The value of the {@code accessTokenLifespan} attribute
   */
  @Override
  @JsonProperty("accessTokenLifespan")
  public Integer getAccessTokenLifespan() {
    InitShim shim = this.lazyInit;
    return shim != null
        ? shim.resolveAccessTokenLifespan()
        : this.accessTokenLifespan;
  }

  /**
   * @return The value of the {@code ssoSessionIdleTimeout} attribute
   */
  @Override
  @JsonProperty("ssoSessionIdleTimeout")
  public Integer getSsoSessionIdleTimeout() {
    InitShim shim = this.lazyInit;
    return shim != null
        ? shim.resolveSsoSessionIdleTimeout()
        : this.ssoSessionIdleTimeout;
  }

  /**
   * @return The value of the {@code ssoSessionMaxLifespan} attribute
   */
  @Override
  @JsonProperty("ssoSessionMaxLifespan")
  public Integer getSsoSessionMaxLifespan() {
    InitShim shim = this.lazyInit;
    return shim != null
        ? shim.resolveSsoSessionMaxLifespan()
        : this.ssoSessionMaxLifespan;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AccessTimeouts#getAccessTokenLifespan() accessTokenLifespan} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for accessTokenLifespan
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAccessTimeouts withAccessTokenLifespan(Integer value) {
    Integer newValue = Objects.requireNonNull(value, "accessTokenLifespan");
    if (this.accessTokenLifespan.equals(newValue)) return this;
    return validate(new ImmutableAccessTimeouts(newValue, this.ssoSessionIdleTimeout, this.ssoSessionMaxLifespan));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AccessTimeouts#getSsoSessionIdleTimeout() ssoSessionIdleTimeout} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for ssoSessionIdleTimeout
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAccessTimeouts withSsoSessionIdleTimeout(Integer value) {
    Integer newValue = Objects.requireNonNull(value, "ssoSessionIdleTimeout");
    if (this.ssoSessionIdleTimeout.equals(newValue)) return this;
    return validate(new ImmutableAccessTimeouts(this.accessTokenLifespan, newValue, this.ssoSessionMaxLifespan));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AccessTimeouts#getSsoSessionMaxLifespan() ssoSessionMaxLifespan} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for ssoSessionMaxLifespan
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAccessTimeouts withSsoSessionMaxLifespan(Integer value) {
    Integer newValue = Objects.requireNonNull(value, "ssoSessionMaxLifespan");
    if (this.ssoSessionMaxLifespan.equals(newValue)) return this;
    return validate(new ImmutableAccessTimeouts(this.accessTokenLifespan, this.ssoSessionIdleTimeout, newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAccessTimeouts} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAccessTimeouts
        && equalTo((ImmutableAccessTimeouts) another);
  }

  private boolean equalTo(ImmutableAccessTimeouts another) {
    return accessTokenLifespan.equals(another.accessTokenLifespan)
        && ssoSessionIdleTimeout.equals(another.ssoSessionIdleTimeout)
        && ssoSessionMaxLifespan.equals(another.ssoSessionMaxLifespan);
  }

  /**
   * Computes a hash code from attributes: {@code accessTokenLifespan}, {@code ssoSessionIdleTimeout}, {@code ssoSessionMaxLifespan}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + accessTokenLifespan.hashCode();
    h += (h << 5) + ssoSessionIdleTimeout.hashCode();
    h += (h << 5) + ssoSessionMaxLifespan.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code AccessTimeouts} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("AccessTimeouts")
        .omitNullValues()
        .add("accessTokenLifespan", accessTokenLifespan)
        .add("ssoSessionIdleTimeout", ssoSessionIdleTimeout)
        .add("ssoSessionMaxLifespan", ssoSessionMaxLifespan)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @org.immutables.value.Generated(from = "AccessTimeouts", generator = "Immutables")
  static final class AccessTimeoutsJson implements AccessTimeouts {
    @JsonIgnore @Nullable Integer accessTokenLifespan;
    @JsonIgnore @Nullable Integer ssoSessionIdleTimeout;
    @JsonIgnore @Nullable Integer ssoSessionMaxLifespan;

    @JsonProperty("accessTokenLifespan")
    public void setAccessTokenLifespan(Integer accessTokenLifespan) {
      this.accessTokenLifespan = accessTokenLifespan;
    }

    @JsonProperty("ssoSessionIdleTimeout")
    public void setSsoSessionIdleTimeout(Integer ssoSessionIdleTimeout) {
      this.ssoSessionIdleTimeout = ssoSessionIdleTimeout;
    }

    @JsonProperty("ssoSessionMaxLifespan")
    public void setSsoSessionMaxLifespan(Integer ssoSessionMaxLifespan) {
      this.ssoSessionMaxLifespan = ssoSessionMaxLifespan;
    }

    @Override
    public Integer getAccessTokenLifespan() { throw new UnsupportedOperationException(); }

    @Override
    public Integer getSsoSessionIdleTimeout() { throw new UnsupportedOperationException(); }

    @Override
    public Integer getSsoSessionMaxLifespan() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableAccessTimeouts fromJson(AccessTimeoutsJson json) {
    AccessTimeoutsBuilder builder = builder();
    if (json.accessTokenLifespan != null) {
      builder.accessTokenLifespan(json.accessTokenLifespan);
    }
    if (json.ssoSessionIdleTimeout != null) {
      builder.ssoSessionIdleTimeout(json.ssoSessionIdleTimeout);
    }
    if (json.ssoSessionMaxLifespan != null) {
      builder.ssoSessionMaxLifespan(json.ssoSessionMaxLifespan);
    }
    return builder.build();
  }

  private static final ImmutableAccessTimeouts DEFAULT_INSTANCE = validate(new ImmutableAccessTimeouts());

  /**
   * Returns the default immutable instance.
   * @return The default immutable instance
   */
  public static ImmutableAccessTimeouts defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @SuppressWarnings("ConstantConditions")
  private static ImmutableAccessTimeouts validate(ImmutableAccessTimeouts instance) {
    return DEFAULT_INSTANCE != null && DEFAULT_INSTANCE.equalTo(instance) ? DEFAULT_INSTANCE : instance;
  }

  /**
   * Creates an immutable copy of a {@link AccessTimeouts} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AccessTimeouts instance
   */
  public static ImmutableAccessTimeouts copyOf(AccessTimeouts instance) {
    if (instance instanceof ImmutableAccessTimeouts) {
      return (ImmutableAccessTimeouts) instance;
    }
    return ImmutableAccessTimeouts.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAccessTimeouts ImmutableAccessTimeouts}.
   * @return A new ImmutableAccessTimeouts builder
   */
  public static AccessTimeoutsBuilder builder() {
    return new AccessTimeoutsBuilder();
  }

  /**
   * Builds instances of type {@link ImmutableAccessTimeouts ImmutableAccessTimeouts}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code AccessTimeoutsBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @org.immutables.value.Generated(from = "AccessTimeouts", generator = "Immutables")
  public static final class AccessTimeoutsBuilder implements AccessTimeouts.Builder {
    private @Nullable Integer accessTokenLifespan;
    private @Nullable Integer ssoSessionIdleTimeout;
    private @Nullable Integer ssoSessionMaxLifespan;

    private AccessTimeoutsBuilder() {}

    /**
     * Fill a builder with attribute values from the provided {@code AccessTimeouts} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final AccessTimeoutsBuilder from(AccessTimeouts instance) {
      Objects.requireNonNull(instance, "instance");
      accessTokenLifespan(instance.getAccessTokenLifespan());
      ssoSessionIdleTimeout(instance.getSsoSessionIdleTimeout());
      ssoSessionMaxLifespan(instance.getSsoSessionMaxLifespan());
      return this;
    }

    /**
     * Initializes the value for the {@link AccessTimeouts#getAccessTokenLifespan() accessTokenLifespan} attribute.
     * @param accessTokenLifespan The value for accessTokenLifespan 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("accessTokenLifespan")
    @CanIgnoreReturnValue 
    public final AccessTimeoutsBuilder accessTokenLifespan(Integer accessTokenLifespan) {
      this.accessTokenLifespan = Objects.requireNonNull(accessTokenLifespan, "accessTokenLifespan");
      return this;
    }

    /**
     * Initializes the value for the {@link AccessTimeouts#getSsoSessionIdleTimeout() ssoSessionIdleTimeout} attribute.
     * @param ssoSessionIdleTimeout The value for ssoSessionIdleTimeout 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("ssoSessionIdleTimeout")
    @CanIgnoreReturnValue 
    public final AccessTimeoutsBuilder ssoSessionIdleTimeout(Integer ssoSessionIdleTimeout) {
      this.ssoSessionIdleTimeout = Objects.requireNonNull(ssoSessionIdleTimeout, "ssoSessionIdleTimeout");
      return this;
    }

    /**
     * Initializes the value for the {@link AccessTimeouts#getSsoSessionMaxLifespan() ssoSessionMaxLifespan} attribute.
     * @param ssoSessionMaxLifespan The value for ssoSessionMaxLifespan 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("ssoSessionMaxLifespan")
    @CanIgnoreReturnValue 
    public final AccessTimeoutsBuilder ssoSessionMaxLifespan(Integer ssoSessionMaxLifespan) {
      this.ssoSessionMaxLifespan = Objects.requireNonNull(ssoSessionMaxLifespan, "ssoSessionMaxLifespan");
      return this;
    }

    /**
     * Builds a new {@link ImmutableAccessTimeouts ImmutableAccessTimeouts}.
     * @return An immutable instance of AccessTimeouts
     */
    public ImmutableAccessTimeouts build() {
      return ImmutableAccessTimeouts.validate(new ImmutableAccessTimeouts(this));
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }

    /**
     * Resets the builder state by clearing all values.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public AccessTimeoutsBuilder clear() {
      accessTokenLifespan = null;
      ssoSessionIdleTimeout = null;
      ssoSessionMaxLifespan = null;
      return this;
    }
  }
}
