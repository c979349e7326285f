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
 * Immutable implementation of {@link BuildCache}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "BuildCache", generator = "Immutables")
@Immutable
public final class BuildCacheConfig implements BuildCache {
  private final boolean allowUntrustedNodeSsl;
  private final int storageSize;
  private final @Nullable Integer maxArtifactSize;

  private BuildCacheConfig(BuildCacheImplBuilder builder) {
    this.maxArtifactSize = builder.maxArtifactSize;
    this.allowUntrustedNodeSsl = builder.allowUntrustedNodeSsl != null ? builder.allowUntrustedNodeSsl : BuildCache.super.getAllowUntrustedNodeSsl();
    this.storageSize = builder.storageSize != null ? builder.storageSize : BuildCache.super.getStorageSize();
  }

  @Override
  @JsonProperty("allowUntrustedNodeSsl")
  public boolean getAllowUntrustedNodeSsl() {
    return allowUntrustedNodeSsl;
  }

  @Override
  @JsonProperty("storageSize")
  public int getStorageSize() {
    return storageSize;
  }

  @Override
  @JsonProperty("maxArtifactSize")
  public Optional<Integer> getMaxArtifactSize() {
    return Optional.ofNullable(maxArtifactSize);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof BuildCacheConfig
        && equalTo((BuildCacheConfig) another);
  }

  private boolean equalTo(BuildCacheConfig another) {
    return Objects.equals(allowUntrustedNodeSsl, another.allowUntrustedNodeSsl)
        && Objects.equals(storageSize, another.storageSize)
        && Objects.equals(maxArtifactSize, another.maxArtifactSize);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(allowUntrustedNodeSsl);
    h += (h << 5) + Objects.hashCode(storageSize);
    h += (h << 5) + Objects.hashCode(maxArtifactSize);
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("BuildCache")
        .omitNullValues()
        .add("allowUntrustedNodeSsl", allowUntrustedNodeSsl)
        .add("storageSize", storageSize)
        .add("maxArtifactSize", maxArtifactSize)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "BuildCache", generator = "Immutables")
  static final class Json {
    @Nullable Boolean allowUntrustedNodeSsl;
    @Nullable Integer storageSize;
    @Nullable Optional<Integer> maxArtifactSize;

    @JsonProperty("allowUntrustedNodeSsl")
    public void setAllowUntrustedNodeSsl(Boolean allowUntrustedNodeSsl) {
      this.allowUntrustedNodeSsl = allowUntrustedNodeSsl;
    }

    @JsonProperty("storageSize")
    public void setStorageSize(Integer storageSize) {
      this.storageSize = storageSize;
    }

    @JsonProperty("maxArtifactSize")
    public void setMaxArtifactSize(Optional<Integer> maxArtifactSize) {
      this.maxArtifactSize = maxArtifactSize;
    }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static BuildCacheConfig fromJson(Json json) {
    BuildCacheImplBuilder builder = BuildCacheConfig.builder();
    if (json.allowUntrustedNodeSsl != null) {
      builder.allowUntrustedNodeSsl(json.allowUntrustedNodeSsl);
    }
    if (json.storageSize != null) {
      builder.storageSize(json.storageSize);
    }
    if (json.maxArtifactSize != null) {
      builder.maxArtifactSize(json.maxArtifactSize);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link BuildCache} value.
   */
  public static BuildCacheConfig copyOf(BuildCache instance) {
    if (instance instanceof BuildCacheConfig) {
      return (BuildCacheConfig) instance;
    }
    return BuildCacheConfig.builder().from(instance).build();
  }

  private static final BuildCacheConfig INSTANCE = BuildCacheConfig.builder().build();

  /**
   * Returns the default instance of BuildCacheConfig, upon which you may invoke copy-modification methods.
   */
  public static BuildCacheConfig defaultInstance() {
    return INSTANCE;
  }

  public static BuildCacheImplBuilder builder() {
    return new BuildCacheImplBuilder();
  }

  @Generated(from = "BuildCache", generator = "Immutables")
  public static final class BuildCacheImplBuilder implements BuildCache.Builder {
    private @Nullable Boolean allowUntrustedNodeSsl;
    private @Nullable Integer storageSize;
    private @Nullable Integer maxArtifactSize;

    BuildCacheImplBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code BuildCache} instance.
     */
    @CanIgnoreReturnValue
    public final BuildCacheImplBuilder from(BuildCache instance) {
      Objects.requireNonNull(instance, "instance");
      allowUntrustedNodeSsl(instance.getAllowUntrustedNodeSsl());
      storageSize(instance.getStorageSize());
      instance.getMaxArtifactSize().ifPresent(this::maxArtifactSize);
      return this;
    }

    @CanIgnoreReturnValue
    public final BuildCacheImplBuilder mergeFrom(BuildCache instance) {
      return from(instance);
    }

    @CanIgnoreReturnValue
    public final BuildCacheImplBuilder allowUntrustedNodeSsl(boolean allowUntrustedNodeSsl) {
      this.allowUntrustedNodeSsl = Objects.requireNonNull(allowUntrustedNodeSsl, "allowUntrustedNodeSsl");
      return this;
    }

    @CanIgnoreReturnValue
    public final BuildCacheImplBuilder storageSize(int storageSize) {
      this.storageSize = Objects.requireNonNull(storageSize, "storageSize");
      return this;
    }

    @CanIgnoreReturnValue
    public final BuildCacheImplBuilder maxArtifactSize(Integer maxArtifactSize) {
      this.maxArtifactSize = Objects.requireNonNull(maxArtifactSize, "maxArtifactSize");
      return this;
    }

    @CanIgnoreReturnValue
    public final BuildCacheImplBuilder maxArtifactSize(Optional<Integer> maxArtifactSize) {
      this.maxArtifactSize = maxArtifactSize.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link BuildCacheConfig BuildCacheConfig}.
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public BuildCacheConfig build() {
      BuildCacheConfig instance = new BuildCacheConfig(this);
      return instance;
    }
  }
}
