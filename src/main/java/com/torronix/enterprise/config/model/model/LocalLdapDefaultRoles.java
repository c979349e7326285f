package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "LocalLdapRoles_1", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class LocalLdapDefaultRoles implements LocalLdapRoles_1 {
  private final ImmutableSet<Role2> defaults;

  private LocalLdapDefaultRoles(ImmutableSet<Role2> defaults) {
    this.defaults = defaults;
  }

  /**
   * @return The value of the {@code defaults} attribute
   */
  @JsonProperty("defaults")
  public ImmutableSet<Role2> defaults() {
    return defaults;
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link LocalLdapRoles_1#getDefaults() defaults}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final LocalLdapDefaultRoles withDefaults(Role2... elements) {
    ImmutableSet<Role2> newValue = Sets.immutableEnumSet(Arrays.asList(elements));
    return new LocalLdapDefaultRoles(newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link LocalLdapRoles_1#getDefaults() defaults}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of defaults elements to set
   * @return A modified copy of {@code this} object
   */
  public final LocalLdapDefaultRoles withDefaults(Iterable<Role2> elements) {
    if (this.defaults == elements) return this;
    ImmutableSet<Role2> newValue = Sets.immutableEnumSet(elements);
    return new LocalLdapDefaultRoles(newValue);
  }

  /**
   * This instance is equal to all instances of {@code LocalLdapDefaultRoles} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof LocalLdapDefaultRoles
        && equalTo((LocalLdapDefaultRoles) another);
  }

  private boolean equalTo(LocalLdapDefaultRoles another) {
    return defaults.equals(another.defaults);
  }

  /**
   * Computes a hash code from attributes: {@code defaults}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + defaults.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code LocalLdapRoles_1} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LocalLdapRoles_1")
        .omitNullValues()
        .add("defaults", defaults)
        .toString();
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static LocalLdapDefaultRoles fromJson(Json json) {
    LocalLdapDefaultRoles.Builder builder = LocalLdapDefaultRoles.builder();
    if (json.defaults != null) {
      builder.addAllDefaults(json.defaults);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link LocalLdapRoles_1} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LocalLdapRoles_1 instance
   */
  public static LocalLdapDefaultRoles copyOf(LocalLdapRoles_1 instance) {
    if (instance instanceof LocalLdapDefaultRoles) {
      return (LocalLdapDefaultRoles) instance;
    }
    return LocalLdapDefaultRoles.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link LocalLdapDefaultRoles LocalLdapDefaultRoles}.
   * <pre>
   * LocalLdapDefaultRoles.builder()
   *    .addDefault|addDefaults|addAllDefaults(com.torronix.enterprise.config.model.model.Role2) // {@link LocalLdapRoles_1#getDefaults() defaults} elements
   *    .build();
   * </pre>
   * @return A new LocalLdapDefaultRoles builder
   */
  public static LocalLdapDefaultRoles.Builder builder() {
    return new LocalLdapDefaultRoles.Builder();
  }

  @Override
  @JsonProperty("defaults")
  public Set<Role2> getDefaults() {
    return defaults();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @Generated(from = "LocalLdapRoles_1", generator = "Immutables")
  static final class Json implements LocalLdapRoles_1 {
    @JsonIgnore @Nullable Set<Role2> defaults = ImmutableSet.of();
    @JsonProperty("defaults")
    public void setDefaults(Set<Role2> elements) {
      this.defaults = elements;
    }
    @Override
    public Set<Role2> getDefaults() { throw new UnsupportedOperationException(); }
  }

  /**
   * Builds instances of type {@link LocalLdapDefaultRoles LocalLdapDefaultRoles}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "LocalLdapRoles_1", generator = "Immutables")
  public static final class Builder implements LocalLdapRoles_1.Builder {
    private ImmutableSet.Builder<Role2> defaults = ImmutableSet.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LocalLdapRoles_1} instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder from(LocalLdapRoles_1 instance) {
      Objects.requireNonNull(instance, "instance");
      addAllDefaults(instance.getDefaults());
      return this;
    }

    /**
     * Adds one element to {@link LocalLdapRoles_1#getDefaults() defaults} set.
     * @param element A defaults element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addDefault(Role2 element) {
      this.defaults.add(element);
      return this;
    }

    /**
     * Adds elements to {@link LocalLdapRoles_1#getDefaults() defaults} set.
     * @param elements An array of defaults elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addDefaults(Role2... elements) {
      this.defaults.addAll(Arrays.asList(elements));
      return this;
    }


    /**
     * Sets or replaces all elements for {@link LocalLdapRoles_1#getDefaults() defaults} set.
     * @param elements An iterable of defaults elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("defaults")
    @CanIgnoreReturnValue 
    public final Builder defaults(Iterable<Role2> elements) {
      this.defaults = ImmutableSet.builder();
      return addAllDefaults(elements);
    }

    /**
     * Adds elements to {@link LocalLdapRoles_1#getDefaults() defaults} set.
     * @param elements An iterable of defaults elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllDefaults(Iterable<Role2> elements) {
      this.defaults.addAll(elements);
      return this;
    }

    /**
     * Clears the value of this builder re-setting its state to that of a newly created builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public Builder clear() {
      this.defaults = ImmutableSet.builder();
      return this;
    }

    /**
     * Builds a new {@link LocalLdapDefaultRoles LocalLdapDefaultRoles}.
     * @return An immutable instance of LocalLdapRoles_1
     */
    public LocalLdapDefaultRoles build() {
      return new LocalLdapDefaultRoles(Sets.immutableEnumSet(defaults.build()));
    }

    @Override public ImmutableValue buildValue() { return build(); }
  }
}
