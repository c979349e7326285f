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

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@Generated(from = "Edge", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@SuppressFBWarnings
@Immutable
public final class ImmutableEdge implements Edge {
  private final EdgeId identifier;
  private final String publicAddress;
  private final String locationName;
  private final boolean replicationEnabled;

  private ImmutableEdge(
      EdgeId identifier,
      String publicAddress,
      String locationName,
      boolean replicationEnabled) {
    this.identifier = identifier;
    this.publicAddress = publicAddress;
    this.locationName = locationName;
    this.replicationEnabled = replicationEnabled;
  }

  private ImmutableEdge(ImmutableEdge.Builder builder) {
    this.identifier = builder.identifier;
    this.publicAddress = builder.publicAddress;
    this.locationName = builder.locationName;
    this.replicationEnabled = builder.replicationEnabledSet()
        ? builder.replicationEnabled
        : Edge.super.getReplicationEnabled();
  }

  @Override
  @JsonProperty(value = "identifier", required = true)
  public EdgeId getIdentifier() {
    return identifier;
  }

  /**
   * Public address of the edge node.
   */
  @Override
  @JsonProperty(value = "publicAddress", required = true)
  public String getPublicAddress() {
    return publicAddress;
  }

  /**
   * A human understandable name of the edge location.
   */
  @Override
  @JsonProperty(value = "locationName", required = true)
  public String getLocationName() {
    return locationName;
  }

  @Override
  @JsonProperty(value = "replicationEnabled")
  public boolean getReplicationEnabled() {
    return replicationEnabled;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Edge#getIdentifier() identifier} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for identifier
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEdge withIdentifier(EdgeId value) {
    if (this.identifier == value) return this;
    EdgeId newValue = Objects.requireNonNull(value, "identifier");
    return new ImmutableEdge(newValue, this.publicAddress, this.locationName, this.replicationEnabled);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Edge#getPublicAddress() publicAddress} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for publicAddress
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEdge withPublicAddress(String value) {
    String newValue = Objects.requireNonNull(value, "publicAddress");
    if (this.publicAddress.equals(newValue)) return this;
    return new ImmutableEdge(this.identifier, newValue, this.locationName, this.replicationEnabled);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Edge#getLocationName() locationName} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for locationName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEdge withLocationName(String value) {
    String newValue = Objects.requireNonNull(value, "locationName");
    if (this.locationName.equals(newValue)) return this;
    return new ImmutableEdge(this.identifier, this.publicAddress, newValue, this.replicationEnabled);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Edge#getReplicationEnabled() replicationEnabled} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for replicationEnabled
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEdge withReplicationEnabled(boolean value) {
    if (this.replicationEnabled == value) return this;
    return new ImmutableEdge(this.identifier, this.publicAddress, this.locationName, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableEdge} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableEdge
        && equalTo((ImmutableEdge) another);
  }

  private boolean equalTo(ImmutableEdge another) {
    return identifier.equals(another.identifier)
        && publicAddress.equals(another.publicAddress)
        && locationName.equals(another.locationName)
        && replicationEnabled == another.replicationEnabled;
  }

  /**
   * Computes a hash code from attributes: {@code identifier}, {@code publicAddress}, {@code locationName}, {@code replicationEnabled}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + identifier.hashCode();
    h += (h << 5) + publicAddress.hashCode();
    h += (h << 5) + locationName.hashCode();
    h += (h << 5) + Booleans.hashCode(replicationEnabled);
    return h;
  }

  /**
   * Prints the immutable value {@code Edge} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Edge")
        .omitNullValues()
        .add("identifier", identifier)
        .add("publicAddress", publicAddress)
        .add("locationName", locationName)
        .add("replicationEnabled", replicationEnabled)
        .toString();
  }

  /**
   * Deprecated. Do not use directly, this class should only be used in generated annotated types
   * (such as builders) for the sole purpose of deserializing the correct type.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "Edge", generator = "Immutables")
  static final class EdgeJson implements Edge {
    @JsonIgnore @Nullable EdgeId identifier;
    @JsonIgnore @Nullable String publicAddress;
    @JsonIgnore @Nullable String locationName;
    @JsonIgnore boolean replicationEnabled;
    @JsonIgnore boolean replicationEnabledSet;

    @JsonProperty(value = "identifier", required = true)
    public void setIdentifier(EdgeId identifier) {
      this.identifier = identifier;
    }

    @JsonProperty(value = "publicAddress", required = true)
    public void setPublicAddress(String publicAddress) {
      this.publicAddress = publicAddress;
    }

    @JsonProperty(value = "locationName", required = true)
    public void setLocationName(String locationName) {
      this.locationName = locationName;
    }

    @JsonProperty(value = "replicationEnabled")
    public void setReplicationEnabled(boolean replicationEnabled) {
      this.replicationEnabled = replicationEnabled;
      this.replicationEnabledSet = true;
    }

    @Override
    public EdgeId getIdentifier() { throw new UnsupportedOperationException(); }

    @Override
    public String getPublicAddress() { throw new UnsupportedOperationException(); }

    @Override
    public String getLocationName() { throw new UnsupportedOperationException(); }

    @Override
    public boolean getReplicationEnabled() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableEdge fromJson(ImmutableEdge.EdgeJson json) {
    ImmutableEdge.Builder builder = ImmutableEdge.builder();
    if (json.identifier != null) {
      builder.setIdentifier(json.identifier);
    }
    if (json.publicAddress != null) {
      builder.setPublicAddress(json.publicAddress);
    }
    if (json.locationName != null) {
      builder.setLocationName(json.locationName);
    }
    if (json.replicationEnabledSet) {
      builder.setReplicationEnabled(json.replicationEnabled);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link Edge} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Edge instance
   */
  public static ImmutableEdge copyOf(Edge instance) {
    if (instance instanceof ImmutableEdge) {
      return (ImmutableEdge) instance;
    }
    return ImmutableEdge.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableEdge ImmutableEdge}.
   * <pre>
   * ImmutableEdge.builder()
   *    .setIdentifier(com.torronix.enterprise.config.model.model.EdgeId) // required {@link Edge#getIdentifier() identifier}
   *    .setPublicAddress(String) // required {@link Edge#getPublicAddress() publicAddress}
   *    .setLocationName(String) // required {@link Edge#getLocationName() locationName}
   *    .setReplicationEnabled(boolean) // optional {@link Edge#getReplicationEnabled() replicationEnabled}
   *    .build();
   * </pre>
   * @return A new ImmutableEdge builder
   */
  public static ImmutableEdge.Builder builder() {
    return new ImmutableEdge.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableEdge ImmutableEdge}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Edge", generator = "Immutables")
  public static final class Builder implements Edge.Builder {
    private static final long INIT_BIT_IDENTIFIER = 0x1L;
    private static final long INIT_BIT_PUBLIC_ADDRESS = 0x2L;
    private static final long INIT_BIT_LOCATION_NAME = 0x4L;
    private static final long OPT_BIT_REPLICATION_ENABLED = 0x1L;
    private long initBits = 0x7L;
    private long optBits;

    private @Nullable EdgeId identifier;
    private @Nullable String publicAddress;
    private @Nullable String locationName;
    private boolean replicationEnabled;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Edge} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final ImmutableEdge.Builder from(Edge instance) {
      Objects.requireNonNull(instance, "instance");
      setIdentifier(instance.getIdentifier());
      setPublicAddress(instance.getPublicAddress());
      setLocationName(instance.getLocationName());
      setReplicationEnabled(instance.getReplicationEnabled());
      return this;
    }

    /**
     * Initializes the value for the {@link Edge#getIdentifier() identifier} attribute.
     * @param identifier The value for identifier 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "identifier", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableEdge.Builder setIdentifier(EdgeId identifier) {
      this.identifier = Objects.requireNonNull(identifier, "identifier");
      initBits &= ~INIT_BIT_IDENTIFIER;
      return this;
    }

    /**
     * Initializes the value for the {@link Edge#getPublicAddress() publicAddress} attribute.
     * @param publicAddress The value for publicAddress 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "publicAddress", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableEdge.Builder setPublicAddress(String publicAddress) {
      this.publicAddress = Objects.requireNonNull(publicAddress, "publicAddress");
      initBits &= ~INIT_BIT_PUBLIC_ADDRESS;
      return this;
    }

    /**
     * Initializes the value for the {@link Edge#getLocationName() locationName} attribute.
     * @param locationName The value for locationName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "locationName", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableEdge.Builder setLocationName(String locationName) {
      this.locationName = Objects.requireNonNull(locationName, "locationName");
      initBits &= ~INIT_BIT_LOCATION_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link Edge#getReplicationEnabled() replicationEnabled} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link Edge#getReplicationEnabled() replicationEnabled}.</em>
     * @param replicationEnabled The value for replicationEnabled 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "replicationEnabled")
    @CanIgnoreReturnValue 
    public final ImmutableEdge.Builder setReplicationEnabled(boolean replicationEnabled) {
      this.replicationEnabled = replicationEnabled;
      optBits |= OPT_BIT_REPLICATION_ENABLED;
      return this;
    }

    /**
     * Clears the value of all attributes of this builder.
     * Resets the internal state to be equivalent to a new builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public ImmutableEdge.Builder clear() {
      initBits = 0x7L;
      optBits = 0;
      identifier = null;
      publicAddress = null;
      locationName = null;
      replicationEnabled = false;
      return this;
    }

    /**
     * Builds a new {@link ImmutableEdge ImmutableEdge}.
     * @return An immutable instance of Edge
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableEdge build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableEdge(this);
    }

    private boolean replicationEnabledSet() {
      return (optBits & OPT_BIT_REPLICATION_ENABLED) != 0;
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_IDENTIFIER) != 0) attributes.add("identifier");
      if ((initBits & INIT_BIT_PUBLIC_ADDRESS) != 0) attributes.add("publicAddress");
      if ((initBits & INIT_BIT_LOCATION_NAME) != 0) attributes.add("locationName");
      return "Cannot build Edge, some of required attributes are not set " + attributes;
    }

    /**
     * Builds the value through the generic builder interface.
     */
    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}
