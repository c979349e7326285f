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
 * Immutable implementation of {@link BuildCache1}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "BuildCache1", generator = "Immutables")
@Immutable
public final class BuildCacheConfig2 implements BuildCache1 {
  private final boolean allowUntrustedNodeSsl;

  private BuildCacheConfig2(BuildCacheBuilder builder) {
    this.allowUntrustedNodeSsl = builder.allowUntrustedNodeSsl != null ? builder.allowUntrustedNodeSsl : BuildCache1.super.getAllowUntrustedNodeSsl();
  }

  @Override
  @JsonProperty("allowUntrustedNodeSsl")
  public boolean getAllowUntrustedNodeSsl() {
    return allowUntrustedNodeSsl;
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof BuildCacheConfig2
        && equalTo((BuildCacheConfig2) another);
  }

  private boolean equalTo(BuildCacheConfig2 another) {
    return Objects.equals(allowUntrustedNodeSsl, another.allowUntrustedNodeSsl);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(allowUntrustedNodeSsl);
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("BuildCache1")
        .omitNullValues()
        .add("allowUntrustedNodeSsl", allowUntrustedNodeSsl)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "BuildCache1", generator = "Immutables")
  static final class Json {
    @Nullable Boolean allowUntrustedNodeSsl;

    @JsonProperty("allowUntrustedNodeSsl")
    public void setAllowUntrustedNodeSsl(Boolean allowUntrustedNodeSsl) {
      this.allowUntrustedNodeSsl = allowUntrustedNodeSsl;
    }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static BuildCacheConfig2 fromJson(Json json) {
    BuildCacheBuilder builder = BuildCacheConfig2.builder();
    if (json.allowUntrustedNodeSsl != null) {
      builder.allowUntrustedNodeSsl(json.allowUntrustedNodeSsl);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link BuildCache1} value.
   */
  public static BuildCacheConfig2 copyOf(BuildCache1 instance) {
    if (instance instanceof BuildCacheConfig2) {
      return (BuildCacheConfig2) instance;
    }
    return BuildCacheConfig2.builder().from(instance).build();
  }

  private static final BuildCacheConfig2 INSTANCE = BuildCacheConfig2.builder().build();

  /**
   * Returns the default instance of BuildCacheConfig2, upon which you may invoke copy-modification methods.
   */
  public static BuildCacheConfig2 defaultInstance() {
    return INSTANCE;
  }

  public static BuildCacheBuilder builder() {
    return new BuildCacheBuilder();
  }

  @Generated(from = "BuildCache1", generator = "Immutables")
  public static final class BuildCacheBuilder implements BuildCache1.Builder {
    private @Nullable Boolean allowUntrustedNodeSsl;

    BuildCacheBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code BuildCache1} instance.
     */
    @CanIgnoreReturnValue
    public final BuildCacheBuilder from(BuildCache1 instance) {
      Objects.requireNonNull(instance, "instance");
      allowUntrustedNodeSsl(instance.getAllowUntrustedNodeSsl());
      return this;
    }

    @CanIgnoreReturnValue
    public final BuildCacheBuilder mergeFrom(BuildCache1 instance) {
      return from(instance);
    }

    @CanIgnoreReturnValue
    public final BuildCacheBuilder allowUntrustedNodeSsl(boolean allowUntrustedNodeSsl) {
      this.allowUntrustedNodeSsl = Objects.requireNonNull(allowUntrustedNodeSsl, "allowUntrustedNodeSsl");
      return this;
    }

    /**
     * Builds a new {@link BuildCacheConfig2 BuildCacheConfig2}.
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public BuildCacheConfig2 build() {
      BuildCacheConfig2 instance = new BuildCacheConfig2(this);
      return instance;
    }
  }
}
