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
 * Immutable implementation of {@link EnvironmentAwsCredentials}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "EnvironmentAwsCredentials", generator = "Immutables")
@Immutable
public final class ImmutableEnvironmentAwsCredentials implements EnvironmentAwsCredentials {

  private ImmutableEnvironmentAwsCredentials(Builder builder) {
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableEnvironmentAwsCredentials
        && equalTo((ImmutableEnvironmentAwsCredentials) another);
  }

  private boolean equalTo(ImmutableEnvironmentAwsCredentials another) {
    return true;
  }

  @Override
  public int hashCode() {
    int h = 5381;
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("EnvironmentAwsCredentials")
        .omitNullValues()
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "EnvironmentAwsCredentials", generator = "Immutables")
  static final class Json {
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableEnvironmentAwsCredentials fromJson(Json json) {
    Builder builder = ImmutableEnvironmentAwsCredentials.builder();
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link EnvironmentAwsCredentials} value.
   */
  public static ImmutableEnvironmentAwsCredentials copyOf(EnvironmentAwsCredentials instance) {
    if (instance instanceof ImmutableEnvironmentAwsCredentials) {
      return (ImmutableEnvironmentAwsCredentials) instance;
    }
    return ImmutableEnvironmentAwsCredentials.builder().from(instance).build();
  }

  private static final ImmutableEnvironmentAwsCredentials INSTANCE = ImmutableEnvironmentAwsCredentials.builder().build();

  /**
   * Returns the default instance of ImmutableEnvironmentAwsCredentials, upon which you may invoke copy-modification methods.
   */
  public static ImmutableEnvironmentAwsCredentials defaultInstance() {
    return INSTANCE;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Generated(from = "EnvironmentAwsCredentials", generator = "Immutables")
  public static final class Builder implements EnvironmentAwsCredentials.Builder {

    Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code EnvironmentAwsCredentials} instance.
     */
    @CanIgnoreReturnValue
    public final Builder from(EnvironmentAwsCredentials instance) {
      Objects.requireNonNull(instance, "instance");
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder mergeFrom(EnvironmentAwsCredentials instance) {
      return from(instance);
    }

    /**
     * Builds a new {@link ImmutableEnvironmentAwsCredentials ImmutableEnvironmentAwsCredentials}.
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableEnvironmentAwsCredentials build() {
      ImmutableEnvironmentAwsCredentials instance = new ImmutableEnvironmentAwsCredentials(this);
      return instance;
    }
  }
}
