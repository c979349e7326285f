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
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@Generated(from = "Edge_1", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@SuppressFBWarnings
@Immutable
public final class ImmutableSimpleEdge implements Edge_1 {
  private final EdgeId identifier;
  private final String publicAddress;
  private final String locationName;

  private ImmutableSimpleEdge(
      EdgeId identifier,
      String publicAddress,
      String locationName) {
    this.identifier = identifier;
    this.publicAddress = publicAddress;
    this.locationName = locationName;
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
   * Human understandable name of the edge location.
   */
  @Override
  @JsonProperty(value = "locationName", required = true)
  public String getLocationName() {
    return locationName;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Edge_1#getIdentifier() identifier} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for identifier
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSimpleEdge withIdentifier(EdgeId value) {
    if (this.identifier == value) return this;
    EdgeId newValue = Objects.requireNonNull(value, "identifier");
    return new ImmutableSimpleEdge(newValue, this.publicAddress, this.locationName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Edge_1#getPublicAddress() publicAddress} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for publicAddress
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSimpleEdge withPublicAddress(String value) {
    String newValue = Objects.requireNonNull(value, "publicAddress");
    if (this.publicAddress.equals(newValue)) return this;
    return new ImmutableSimpleEdge(this.identifier, newValue, this.locationName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Edge_1#getLocationName() locationName} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for locationName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSimpleEdge withLocationName(String value) {
    String newValue = Objects.requireNonNull(value, "locationName");
    if (this.locationName.equals(newValue)) return this;
    return new ImmutableSimpleEdge(this.identifier, this.publicAddress, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableSimpleEdge} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableSimpleEdge
        && equalTo((ImmutableSimpleEdge) another);
  }

  private boolean equalTo(ImmutableSimpleEdge another) {
    return identifier.equals(another.identifier)
        && publicAddress.equals(another.publicAddress)
        && locationName.equals(another.locationName);
  }

  /**
   * Computes a hash code from attributes: {@code identifier}, {@code publicAddress}, {@code locationName}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + identifier.hashCode();
    h += (h << 5) + publicAddress.hashCode();
    h += (h << 5) + locationName.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Edge_1} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Edge_1")
        .omitNullValues()
        .add("identifier", identifier)
        .add("publicAddress", publicAddress)
        .add("locationName", locationName)
        .toString();
  }

  /**
   * Deprecated. Do not use directly, this class should only be used in generated annotated types
   * (such as builders) for the sole purpose of deserializing the correct type.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "Edge_1", generator = "Immutables")
  static final class SimpleEdgeJson implements Edge_1 {
    @JsonIgnore @Nullable EdgeId identifier;
    @JsonIgnore @Nullable String publicAddress;
    @JsonIgnore @Nullable String locationName;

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

    @Override
    public EdgeId getIdentifier() { throw new UnsupportedOperationException(); }

    @Override
    public String getPublicAddress() { throw new UnsupportedOperationException(); }

    @Override
    public String getLocationName() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableSimpleEdge fromJson(ImmutableSimpleEdge.SimpleEdgeJson json) {
    ImmutableSimpleEdge.Builder builder = ImmutableSimpleEdge.builder();
    if (json.identifier != null) {
      builder.setIdentifier(json.identifier);
    }
    if (json.publicAddress != null) {
      builder.setPublicAddress(json.publicAddress);
    }
    if (json.locationName != null) {
      builder.setLocationName(json.locationName);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link Edge_1} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Edge_1 instance
   */
  public static ImmutableSimpleEdge copyOf(Edge_1 instance) {
    if (instance instanceof ImmutableSimpleEdge) {
      return (ImmutableSimpleEdge) instance;
    }
    return ImmutableSimpleEdge.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableSimpleEdge ImmutableSimpleEdge}.
   * <pre>
   * ImmutableSimpleEdge.builder()
   *    .setIdentifier(com.torronix.enterprise.config.model.model.EdgeId) // required {@link Edge_1#getIdentifier() identifier}
   *    .setPublicAddress(String) // required {@link Edge_1#getPublicAddress() publicAddress}
   *    .setLocationName(String) // required {@link Edge_1#getLocationName() locationName}
   *    .build();
   * </pre>
   * @return A new ImmutableSimpleEdge builder
   */
  public static ImmutableSimpleEdge.Builder builder() {
    return new ImmutableSimpleEdge.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableSimpleEdge ImmutableSimpleEdge}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Edge_1", generator = "Immutables")
  public static final class Builder implements Edge_1.Builder {
    private static final long INIT_BIT_IDENTIFIER = 0x1L;
    private static final long INIT_BIT_PUBLIC_ADDRESS = 0x2L;
    private static final long INIT_BIT_LOCATION_NAME = 0x4L;
    private long initBits = 0x7L;

    private @Nullable EdgeId identifier;
    private @Nullable String publicAddress;
    private @Nullable String locationName;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Edge_1} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final ImmutableSimpleEdge.Builder from(Edge_1 instance) {
      Objects.requireNonNull(instance, "instance");
      setIdentifier(instance.getIdentifier());
      setPublicAddress(instance.getPublicAddress());
      setLocationName(instance.getLocationName());
      return this;
    }

    /**
     * Initializes the value for the {@link Edge_1#getIdentifier() identifier} attribute.
     * @param identifier The value for identifier 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "identifier", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableSimpleEdge.Builder setIdentifier(EdgeId identifier) {
      this.identifier = Objects.requireNonNull(identifier, "identifier");
      initBits &= ~INIT_BIT_IDENTIFIER;
      return this;
    }

    /**
     * Initializes the value for the {@link Edge_1#getPublicAddress() publicAddress} attribute.
     * @param publicAddress The value for publicAddress 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "publicAddress", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableSimpleEdge.Builder setPublicAddress(String publicAddress) {
      this.publicAddress = Objects.requireNonNull(publicAddress, "publicAddress");
      initBits &= ~INIT_BIT_PUBLIC_ADDRESS;
      return this;
    }

    /**
     * Initializes the value for the {@link Edge_1#getLocationName() locationName} attribute.
     * @param locationName The value for locationName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "locationName", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableSimpleEdge.Builder setLocationName(String locationName) {
      this.locationName = Objects.requireNonNull(locationName, "locationName");
      initBits &= ~INIT_BIT_LOCATION_NAME;
      return this;
    }

    /**
     * Clears the value of all attributes of this builder.
     * Resets the internal state to be equivalent to a new builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public ImmutableSimpleEdge.Builder clear() {
      initBits = 0x7L;
      identifier = null;
      publicAddress = null;
      locationName = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableSimpleEdge ImmutableSimpleEdge}.
     * @return An immutable instance of Edge_1
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableSimpleEdge build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableSimpleEdge(identifier, publicAddress, locationName);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_IDENTIFIER) != 0) attributes.add("identifier");
      if ((initBits & INIT_BIT_PUBLIC_ADDRESS) != 0) attributes.add("publicAddress");
      if ((initBits & INIT_BIT_LOCATION_NAME) != 0) attributes.add("locationName");
      return "Cannot build Edge_1, some of required attributes are not set " + attributes;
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
