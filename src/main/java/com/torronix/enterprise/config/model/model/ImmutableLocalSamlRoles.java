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

/**
 * Immutable implementation of {@link LocalSamlRoles_2}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableLocalSamlRoles.builder()}.
 */
@Generated(from = "LocalSamlRoles_2", generator = "Immutables")
@ParametersAreNonnullByDefault
@SuppressFBWarnings
@Immutable
@CheckReturnValue
public final class ImmutableLocalSamlRoles implements LocalSamlRoles_2 {
  private final ImmutableSet<AccessRole> roles;

  private ImmutableLocalSamlRoles(ImmutableSet<AccessRole> defaults) {
    this.roles = defaults;
  }

  /**
   * @return The value of the {@code defaults} attribute
   */
  @JsonIgnore
  public ImmutableSet<AccessRole> getDefaultRoles() {
    return roles;
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@code defaults}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLocalSamlRoles withDefaults(AccessRole... elements) {
    ImmutableSet<AccessRole> newValue = Sets.immutableEnumSet(Arrays.asList(elements));
    return new ImmutableLocalSamlRoles(newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@code defaults}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of defaults elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLocalSamlRoles withDefaults(Iterable<AccessRole> elements) {
    if (this.roles == elements) return this;
    ImmutableSet<AccessRole> newValue = Sets.immutableEnumSet(elements);
    return new ImmutableLocalSamlRoles(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLocalSamlRoles} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLocalSamlRoles
        && isEqualToDefaults((ImmutableLocalSamlRoles) another);
  }

  private boolean isEqualToDefaults(ImmutableLocalSamlRoles another) {
    return roles.equals(another.roles);
  }

  /**
   * Computes a hash code from attributes: {@code defaults}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + roles.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code LocalSamlRoles_2} with attribute names.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LocalSamlRoles_2")
        .omitNullValues()
        .add("defaults", roles)
        .toString();
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableLocalSamlRoles fromJson(JsonDelegate json) {
    Builder builder = ImmutableLocalSamlRoles.builder();
    if (json.defaults != null) {
      builder.addAllDefaults(json.defaults);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link LocalSamlRoles_2} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LocalSamlRoles_2 instance
   */
  public static ImmutableLocalSamlRoles copyOf(LocalSamlRoles_2 instance) {
    if (instance instanceof ImmutableLocalSamlRoles) {
      return (ImmutableLocalSamlRoles) instance;
    }
    return ImmutableLocalSamlRoles.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLocalSamlRoles ImmutableLocalSamlRoles}.
   * <pre>
   * ImmutableLocalSamlRoles.builder()
   *    .addDefault(AccessRole) // {@link LocalSamlRoles_2#getDefaults() defaults} elements
   *    .addAllDefaults(Iterable&lt;AccessRole&gt;) // {@link LocalSamlRoles_2#getDefaults() defaults} elements
   *    .build();
   * </pre>
   * @return A new ImmutableLocalSamlRoles builder
   */
  public static ImmutableLocalSamlRoles.Builder builder() {
    return new ImmutableLocalSamlRoles.Builder();
  }

  @Override
  @JsonProperty("defaults")
  public Set<AccessRole> getDefaults() {
    return getDefaultRoles();
  }

  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @Generated(from = "LocalSamlRoles_2", generator = "Immutables")
  static final class JsonDelegate implements LocalSamlRoles_2 {
    @JsonIgnore
    @Nullable Set<AccessRole> defaults = ImmutableSet.of();

    @JsonProperty("defaults")
    public void setDefaults(Set<AccessRole> defaults) {
      this.defaults = defaults;
    }

    @Override public Set<AccessRole> getDefaults() { throw new UnsupportedOperationException(); }

  }

  /**
   * Builds instances of type {@link ImmutableLocalSamlRoles ImmutableLocalSamlRoles}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "LocalSamlRoles_2", generator = "Immutables")
  public static final class Builder implements LocalSamlRoles_2.Builder {
    private ImmutableSet.Builder<AccessRole> defaults = ImmutableSet.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LocalSamlRoles_2} instance.
     * Collection elements will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    public final Builder from(LocalSamlRoles_2 instance) {
      Objects.requireNonNull(instance, "instance");
      addAllDefaults(instance.getDefaults());
      return this;
    }

    /**
     * Adds one element to {@link LocalSamlRoles_2#getDefaults() defaults} set.
     * @param element A defaults element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addDefault(AccessRole element) {
      defaults.add(element);
      return this;
    }

    /**
     * Adds elements to {@link LocalSamlRoles_2#getDefaults() defaults} set.
     * @param elements An array of defaults elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addDefaults(AccessRole... elements) {
      defaults.addAll(Arrays.asList(elements));
      return this;
    }


    /**
     * Sets or replaces all elements for {@link LocalSamlRoles_2#getDefaults() defaults} set.
     * @param elements An iterable of defaults elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("defaults")
    @CanIgnoreReturnValue
    public final Builder setDefaults(Iterable<AccessRole> elements) {
      this.defaults = ImmutableSet.builder();
      return addAllDefaults(elements);
    }

    /**
     * Adds elements to {@link LocalSamlRoles_2#getDefaults() defaults} set.
     * @param elements An iterable of defaults elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addAllDefaults(Iterable<AccessRole> elements) {
      this.defaults.addAll(elements);
      return this;
    }

    @CanIgnoreReturnValue
    public Builder clear() {
      defaults = ImmutableSet.builder();
      return this;
    }

    /**
     * Builds a new {@link ImmutableLocalSamlRoles ImmutableLocalSamlRoles}.
     * @return An immutable instance of LocalSamlRoles_2
     */
    public ImmutableLocalSamlRoles build() {
      return new ImmutableLocalSamlRoles(Sets.immutableEnumSet(defaults.build()));
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}
