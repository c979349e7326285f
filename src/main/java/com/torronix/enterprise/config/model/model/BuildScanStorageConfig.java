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
 * Immutable implementation of {@link BuildScans2}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "BuildScans2", generator = "Immutables")
@Immutable
public final class BuildScanStorageConfig implements BuildScans2 {
  private final @Nullable Integer keepDays;
  private final DiskSpaceMonitoring diskSpaceMonitoring;
  private final BuildScanStorage storage;

  private BuildScanStorageConfig(BuildScansBuilder builder) {
    this.keepDays = builder.keepDays;
    this.diskSpaceMonitoring = builder.diskSpaceMonitoring != null ? builder.diskSpaceMonitoring : Objects.requireNonNull(BuildScans2.super.getDiskSpaceMonitoring(), "diskSpaceMonitoring");
    this.storage = builder.storage != null ? builder.storage : Objects.requireNonNull(BuildScans2.super.getStorage(), "storage");
  }

  @Override
  @JsonProperty("keepDays")
  public Optional<Integer> getKeepDays() {
    return Optional.ofNullable(keepDays);
  }

  @Override
  @JsonProperty("diskSpaceMonitoring")
  public DiskSpaceMonitoring getDiskSpaceMonitoring() {
    return diskSpaceMonitoring;
  }

  @Override
  @JsonProperty("storage")
  public BuildScanStorage getStorage() {
    return storage;
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof BuildScanStorageConfig
        && equalTo((BuildScanStorageConfig) another);
  }

  private boolean equalTo(BuildScanStorageConfig another) {
    return Objects.equals(keepDays, another.keepDays)
        && Objects.equals(diskSpaceMonitoring, another.diskSpaceMonitoring)
        && Objects.equals(storage, another.storage);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(keepDays);
    h += (h << 5) + Objects.hashCode(diskSpaceMonitoring);
    h += (h << 5) + Objects.hashCode(storage);
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("BuildScans2")
        .omitNullValues()
        .add("keepDays", keepDays)
        .add("diskSpaceMonitoring", diskSpaceMonitoring)
        .add("storage", storage)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "BuildScans2", generator = "Immutables")
  static final class Json {
    @Nullable Optional<Integer> keepDays;
    @Nullable DiskSpaceMonitoring diskSpaceMonitoring;
    @Nullable BuildScanStorage storage;

    @JsonProperty("keepDays")
    public void setKeepDays(Optional<Integer> keepDays) {
      this.keepDays = keepDays;
    }

    @JsonProperty("diskSpaceMonitoring")
    public void setDiskSpaceMonitoring(DiskSpaceMonitoring diskSpaceMonitoring) {
      this.diskSpaceMonitoring = diskSpaceMonitoring;
    }

    @JsonProperty("storage")
    public void setStorage(BuildScanStorage storage) {
      this.storage = storage;
    }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static BuildScanStorageConfig fromJson(Json json) {
    BuildScansBuilder builder = BuildScanStorageConfig.builder();
    if (json.keepDays != null) {
      builder.setKeepDays(json.keepDays);
    }
    if (json.diskSpaceMonitoring != null) {
      builder.setDiskSpaceMonitoring(json.diskSpaceMonitoring);
    }
    if (json.storage != null) {
      builder.setStorage(json.storage);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link BuildScans2} value.
   */
  public static BuildScanStorageConfig copyOf(BuildScans2 instance) {
    if (instance instanceof BuildScanStorageConfig) {
      return (BuildScanStorageConfig) instance;
    }
    return BuildScanStorageConfig.builder().from(instance).build();
  }

  private static final BuildScanStorageConfig INSTANCE = BuildScanStorageConfig.builder().build();

  /**
   * Returns the default instance of BuildScanStorageConfig, upon which you may invoke copy-modification methods.
   */
  public static BuildScanStorageConfig defaultInstance() {
    return INSTANCE;
  }

  public static BuildScansBuilder builder() {
    return new BuildScansBuilder();
  }

  @Generated(from = "BuildScans2", generator = "Immutables")
  public static final class BuildScansBuilder implements BuildScans2.Builder {
    private @Nullable Integer keepDays;
    private @Nullable DiskSpaceMonitoring diskSpaceMonitoring;
    private @Nullable BuildScanStorage storage;
    private @Nullable ImmutableBuildScanStorage.Builder storageBuilder;

    BuildScansBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code BuildScans2} instance.
     */
    @CanIgnoreReturnValue
    public final BuildScansBuilder from(BuildScans2 instance) {
      Objects.requireNonNull(instance, "instance");
      instance.getKeepDays().ifPresent(this::setKeepDays);
      setDiskSpaceMonitoring(instance.getDiskSpaceMonitoring());
      setStorage(instance.getStorage());
      return this;
    }

    @CanIgnoreReturnValue
    public final BuildScansBuilder mergeFrom(BuildScans2 instance) {
      return from(instance);
    }

    @CanIgnoreReturnValue
    public final BuildScansBuilder setKeepDays(Integer keepDays) {
      this.keepDays = Objects.requireNonNull(keepDays, "keepDays");
      return this;
    }

    @CanIgnoreReturnValue
    public final BuildScansBuilder setKeepDays(Optional<Integer> keepDays) {
      this.keepDays = keepDays.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue
    public final BuildScansBuilder setDiskSpaceMonitoring(DiskSpaceMonitoring diskSpaceMonitoring) {
      this.diskSpaceMonitoring = Objects.requireNonNull(diskSpaceMonitoring, "diskSpaceMonitoring");
      return this;
    }

    @CanIgnoreReturnValue
    public final BuildScansBuilder setStorage(BuildScanStorage storage) {
      this.storage = Objects.requireNonNull(storage, "storage");
      this.storageBuilder = null;
      return this;
    }

    /**
     * Returns a builder for the {@link BuildScans2#getStorage() storage} attribute, seeded from the
     * value set so far; it is built when this builder is built.
     */
    public final ImmutableBuildScanStorage.Builder storageBuilder() {
      if (storageBuilder == null) {
        storageBuilder = storage != null ? ImmutableBuildScanStorage.builder().from(storage) : ImmutableBuildScanStorage.builder();
        storage = null;
      }
      return storageBuilder;
    }

    /**
     * Builds a new {@link BuildScanStorageConfig BuildScanStorageConfig}.
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public BuildScanStorageConfig build() {
      if (storageBuilder != null) {
        storage = storageBuilder.build();
      }
      BuildScanStorageConfig instance = new BuildScanStorageConfig(this);
      return instance;
    }
  }
}
