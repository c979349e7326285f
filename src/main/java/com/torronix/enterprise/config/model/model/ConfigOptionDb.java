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
 * Immutable implementation of {@link LocalSamlRoles}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "LocalSamlRoles", generator = "Immutables")
@Immutable
public final class ConfigOptionDb implements LocalSamlRoles {

  private ConfigOptionDb(Builder builder) {
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ConfigOptionDb
        && equalTo((ConfigOptionDb) another);
  }

  private boolean equalTo(ConfigOptionDb another) {
    return true;
  }

  @Override
  public int hashCode() {
    int h = 5381;
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LocalSamlRoles")
        .omitNullValues()
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "LocalSamlRoles", generator = "Immutables")
  static final class Json {
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ConfigOptionDb fromJson(Json json) {
    Builder builder = ConfigOptionDb.builder();
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link LocalSamlRoles} value.
   */
  public static ConfigOptionDb copyOf(LocalSamlRoles instance) {
    if (instance instanceof ConfigOptionDb) {
      return (ConfigOptionDb) instance;
    }
    return ConfigOptionDb.builder().from(instance).build();
  }

  private static final ConfigOptionDb INSTANCE = ConfigOptionDb.builder().build();

  /**
   * Returns the default instance of ConfigOptionDb, upon which you may invoke copy-modification methods.
   */
  public static ConfigOptionDb defaultInstance() {
    return INSTANCE;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Generated(from = "LocalSamlRoles", generator = "Immutables")
  public static final class Builder implements LocalSamlRoles.Builder {

    Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LocalSamlRoles} instance.
     */
    @CanIgnoreReturnValue
    public final Builder from(LocalSamlRoles instance) {
      Objects.requireNonNull(instance, "instance");
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder mergeFrom(LocalSamlRoles instance) {
      return from(instance);
    }

    /**
     * Builds a new {@link ConfigOptionDb ConfigOptionDb}.
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ConfigOptionDb build() {
      ConfigOptionDb instance = new ConfigOptionDb(this);
      return instance;
    }
  }
}
