package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link LocalLdapRoles_2}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "LocalLdapRoles_2", generator = "Immutables")
@Immutable
public final class LocalLdapRoles2Value implements LocalLdapRoles_2 {
  private final Set<AccessRole> defaults;

  private LocalLdapRoles2Value(Builder builder) {
    this.defaults = builder.defaults != null ? ImmutableSet.copyOf(builder.defaults) : ImmutableSet.of();
  }

  @Override
  @JsonProperty("defaults")
  public Set<AccessRole> getDefaults() {
    return defaults;
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof LocalLdapRoles2Value
        && equalTo((LocalLdapRoles2Value) another);
  }

  private boolean equalTo(LocalLdapRoles2Value another) {
    return Objects.equals(defaults, another.defaults);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(defaults);
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LocalLdapRoles_2")
        .omitNullValues()
        .add("defaults", defaults)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "LocalLdapRoles_2", generator = "Immutables")
  static final class Json {
    @Nullable Set<AccessRole> defaults;

    @JsonProperty("defaults")
    public void setDefaults(Set<AccessRole> defaults) {
      this.defaults = defaults;
    }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static LocalLdapRoles2Value fromJson(Json json) {
    Builder builder = LocalLdapRoles2Value.builder();
    if (json.defaults != null) {
      builder.addAllDefaults(json.defaults);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link LocalLdapRoles_2} value.
   */
  public static LocalLdapRoles2Value copyOf(LocalLdapRoles_2 instance) {
    if (instance instanceof LocalLdapRoles2Value) {
      return (LocalLdapRoles2Value) instance;
    }
    return LocalLdapRoles2Value.builder().from(instance).build();
  }

  private static final LocalLdapRoles2Value INSTANCE = LocalLdapRoles2Value.builder().build();

  /**
   * Returns the default instance of LocalLdapRoles2Value, upon which you may invoke copy-modification methods.
   */
  public static LocalLdapRoles2Value defaultInstance() {
    return INSTANCE;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Generated(from = "LocalLdapRoles_2", generator = "Immutables")
  public static final class Builder implements LocalLdapRoles_2.Builder {
    private @Nullable List<AccessRole> defaults;

    Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LocalLdapRoles_2} instance.
     */
    @CanIgnoreReturnValue
    public final Builder from(LocalLdapRoles_2 instance) {
      Objects.requireNonNull(instance, "instance");
      addAllDefaults(instance.getDefaults());
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder mergeFrom(LocalLdapRoles_2 instance) {
      return from(instance);
    }

    @CanIgnoreReturnValue
    public final Builder addDefaults(AccessRole element) {
      if (this.defaults == null) this.defaults = new ArrayList<>();
      this.defaults.add(Objects.requireNonNull(element, "defaults element"));
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder addAllDefaults(Iterable<? extends AccessRole> elements) {
      for (AccessRole element : elements) {
        addDefaults(element);
      }
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder defaults(Iterable<? extends AccessRole> elements) {
      this.defaults = new ArrayList<>();
      return addAllDefaults(elements);
    }

    @SafeVarargs
    @CanIgnoreReturnValue
    public final Builder addDefaults(AccessRole... elements) {
      return addAllDefaults(java.util.Arrays.asList(elements));
    }

    @SafeVarargs
    @CanIgnoreReturnValue
    public final Builder defaults(AccessRole... elements) {
      return defaults(java.util.Arrays.asList(elements));
    }

    /**
     * Builds a new {@link LocalLdapRoles2Value LocalLdapRoles2Value}.
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public LocalLdapRoles2Value build() {
      LocalLdapRoles2Value instance = new LocalLdapRoles2Value(this);
      return instance;
    }
  }
}
