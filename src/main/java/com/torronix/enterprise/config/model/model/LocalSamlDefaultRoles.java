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
 * Immutable implementation of {@link LocalSamlRoles_1}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "LocalSamlRoles_1", generator = "Immutables")
@Immutable
public final class LocalSamlDefaultRoles implements LocalSamlRoles_1 {
  private final Set<Role2> defaults;

  private LocalSamlDefaultRoles(Builder builder) {
    this.defaults = builder.defaults != null ? ImmutableSet.copyOf(builder.defaults) : ImmutableSet.of();
  }

  @Override
  @JsonProperty("defaults")
  public Set<Role2> getDefaults() {
    return defaults;
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof LocalSamlDefaultRoles
        && equalTo((LocalSamlDefaultRoles) another);
  }

  private boolean equalTo(LocalSamlDefaultRoles another) {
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
    return MoreObjects.toStringHelper("LocalSamlRoles_1")
        .omitNullValues()
        .add("defaults", defaults)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "LocalSamlRoles_1", generator = "Immutables")
  static final class Json {
    @Nullable Set<Role2> defaults;

    @JsonProperty("defaults")
    public void setDefaults(Set<Role2> defaults) {
      this.defaults = defaults;
    }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static LocalSamlDefaultRoles fromJson(Json json) {
    Builder builder = LocalSamlDefaultRoles.builder();
    if (json.defaults != null) {
      builder.addAllDefaults(json.defaults);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link LocalSamlRoles_1} value.
   */
  public static LocalSamlDefaultRoles copyOf(LocalSamlRoles_1 instance) {
    if (instance instanceof LocalSamlDefaultRoles) {
      return (LocalSamlDefaultRoles) instance;
    }
    return LocalSamlDefaultRoles.builder().from(instance).build();
  }

  private static final LocalSamlDefaultRoles INSTANCE = LocalSamlDefaultRoles.builder().build();

  /**
   * Returns the default instance of LocalSamlDefaultRoles, upon which you may invoke copy-modification methods.
   */
  public static LocalSamlDefaultRoles defaultInstance() {
    return INSTANCE;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Generated(from = "LocalSamlRoles_1", generator = "Immutables")
  public static final class Builder implements LocalSamlRoles_1.Builder {
    private @Nullable List<Role2> defaults;

    Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LocalSamlRoles_1} instance.
     */
    @CanIgnoreReturnValue
    public final Builder from(LocalSamlRoles_1 instance) {
      Objects.requireNonNull(instance, "instance");
      addAllDefaults(instance.getDefaults());
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder mergeFrom(LocalSamlRoles_1 instance) {
      return from(instance);
    }

    @CanIgnoreReturnValue
    public final Builder addDefaults(Role2 element) {
      if (this.defaults == null) this.defaults = new ArrayList<>();
      this.defaults.add(Objects.requireNonNull(element, "defaults element"));
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder addAllDefaults(Iterable<? extends Role2> elements) {
      for (Role2 element : elements) {
        addDefaults(element);
      }
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder defaults(Iterable<? extends Role2> elements) {
      this.defaults = new ArrayList<>();
      return addAllDefaults(elements);
    }

    @SafeVarargs
    @CanIgnoreReturnValue
    public final Builder addDefaults(Role2... elements) {
      return addAllDefaults(java.util.Arrays.asList(elements));
    }

    @SafeVarargs
    @CanIgnoreReturnValue
    public final Builder defaults(Role2... elements) {
      return defaults(java.util.Arrays.asList(elements));
    }

    /**
     * Builds a new {@link LocalSamlDefaultRoles LocalSamlDefaultRoles}.
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public LocalSamlDefaultRoles build() {
      LocalSamlDefaultRoles instance = new LocalSamlDefaultRoles(this);
      return instance;
    }
  }
}
