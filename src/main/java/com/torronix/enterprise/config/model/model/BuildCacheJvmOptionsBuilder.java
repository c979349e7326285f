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
 * Immutable implementation of {@link BuiltInBuildCacheNodeJvmOptions}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "BuiltInBuildCacheNodeJvmOptions", generator = "Immutables")
@Immutable
public final class BuildCacheJvmOptionsBuilder implements BuiltInBuildCacheNodeJvmOptions {
  private final int heapMemory;
  private final int offHeapMemory;
  private final @Nullable String additionalOptions;
  private final boolean includeBaseOptions;

  private BuildCacheJvmOptionsBuilder(Builder builder) {
    this.additionalOptions = builder.additionalOptions;
    this.heapMemory = builder.heapMemory != null ? builder.heapMemory : BuiltInBuildCacheNodeJvmOptions.super.getHeapMemory();
    this.offHeapMemory = builder.offHeapMemory != null ? builder.offHeapMemory : BuiltInBuildCacheNodeJvmOptions.super.getOffHeapMemory();
    this.includeBaseOptions = builder.includeBaseOptions != null ? builder.includeBaseOptions : BuiltInBuildCacheNodeJvmOptions.super.getIncludeBaseOptions();
  }

  @Override
  @JsonProperty("heapMemory")
  public int getHeapMemory() {
    return heapMemory;
  }

  @Override
  @JsonProperty("offHeapMemory")
  public int getOffHeapMemory() {
    return offHeapMemory;
  }

  @Override
  @JsonProperty("additionalOptions")
  public Optional<String> getAdditionalOptions() {
    return Optional.ofNullable(additionalOptions);
  }

  @Override
  @JsonProperty("includeBaseOptions")
  public boolean getIncludeBaseOptions() {
    return includeBaseOptions;
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof BuildCacheJvmOptionsBuilder
        && equalTo((BuildCacheJvmOptionsBuilder) another);
  }

  private boolean equalTo(BuildCacheJvmOptionsBuilder another) {
    return Objects.equals(heapMemory, another.heapMemory)
        && Objects.equals(offHeapMemory, another.offHeapMemory)
        && Objects.equals(additionalOptions, another.additionalOptions)
        && Objects.equals(includeBaseOptions, another.includeBaseOptions);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(heapMemory);
    h += (h << 5) + Objects.hashCode(offHeapMemory);
    h += (h << 5) + Objects.hashCode(additionalOptions);
    h += (h << 5) + Objects.hashCode(includeBaseOptions);
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("BuiltInBuildCacheNodeJvmOptions")
        .omitNullValues()
        .add("heapMemory", heapMemory)
        .add("offHeapMemory", offHeapMemory)
        .add("additionalOptions", additionalOptions)
        .add("includeBaseOptions", includeBaseOptions)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "BuiltInBuildCacheNodeJvmOptions", generator = "Immutables")
  static final class Json {
    @Nullable Integer heapMemory;
    @Nullable Integer offHeapMemory;
    @Nullable Optional<String> additionalOptions;
    @Nullable Boolean includeBaseOptions;

    @JsonProperty("heapMemory")
    public void setHeapMemory(Integer heapMemory) {
      this.heapMemory = heapMemory;
    }

    @JsonProperty("offHeapMemory")
    public void setOffHeapMemory(Integer offHeapMemory) {
      this.offHeapMemory = offHeapMemory;
    }

    @JsonProperty("additionalOptions")
    public void setAdditionalOptions(Optional<String> additionalOptions) {
      this.additionalOptions = additionalOptions;
    }

    @JsonProperty("includeBaseOptions")
    public void setIncludeBaseOptions(Boolean includeBaseOptions) {
      this.includeBaseOptions = includeBaseOptions;
    }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static BuildCacheJvmOptionsBuilder fromJson(Json json) {
    Builder builder = BuildCacheJvmOptionsBuilder.builder();
    if (json.heapMemory != null) {
      builder.heapMemory(json.heapMemory);
    }
    if (json.offHeapMemory != null) {
      builder.offHeapMemory(json.offHeapMemory);
    }
    if (json.additionalOptions != null) {
      builder.additionalOptions(json.additionalOptions);
    }
    if (json.includeBaseOptions != null) {
      builder.includeBaseOptions(json.includeBaseOptions);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link BuiltInBuildCacheNodeJvmOptions} value.
   */
  public static BuildCacheJvmOptionsBuilder copyOf(BuiltInBuildCacheNodeJvmOptions instance) {
    if (instance instanceof BuildCacheJvmOptionsBuilder) {
      return (BuildCacheJvmOptionsBuilder) instance;
    }
    return BuildCacheJvmOptionsBuilder.builder().from(instance).build();
  }

  private static final BuildCacheJvmOptionsBuilder INSTANCE = BuildCacheJvmOptionsBuilder.builder().build();

  /**
   * Returns the default instance of BuildCacheJvmOptionsBuilder, upon which you may invoke copy-modification methods.
   */
  public static BuildCacheJvmOptionsBuilder defaultInstance() {
    return INSTANCE;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Generated(from = "BuiltInBuildCacheNodeJvmOptions", generator = "Immutables")
  public static final class Builder implements BuiltInBuildCacheNodeJvmOptions.Builder {
    private @Nullable Integer heapMemory;
    private @Nullable Integer offHeapMemory;
    private @Nullable String additionalOptions;
    private @Nullable Boolean includeBaseOptions;

    Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code BuiltInBuildCacheNodeJvmOptions} instance.
     */
    @CanIgnoreReturnValue
    public final Builder from(BuiltInBuildCacheNodeJvmOptions instance) {
      Objects.requireNonNull(instance, "instance");
      heapMemory(instance.getHeapMemory());
      offHeapMemory(instance.getOffHeapMemory());
      instance.getAdditionalOptions().ifPresent(this::additionalOptions);
      includeBaseOptions(instance.getIncludeBaseOptions());
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder mergeFrom(BuiltInBuildCacheNodeJvmOptions instance) {
      return from(instance);
    }

    @CanIgnoreReturnValue
    public final Builder heapMemory(int heapMemory) {
      this.heapMemory = Objects.requireNonNull(heapMemory, "heapMemory");
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder offHeapMemory(int offHeapMemory) {
      this.offHeapMemory = Objects.requireNonNull(offHeapMemory, "offHeapMemory");
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder additionalOptions(String additionalOptions) {
      this.additionalOptions = Objects.requireNonNull(additionalOptions, "additionalOptions");
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder additionalOptions(Optional<String> additionalOptions) {
      this.additionalOptions = additionalOptions.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder includeBaseOptions(boolean includeBaseOptions) {
      this.includeBaseOptions = Objects.requireNonNull(includeBaseOptions, "includeBaseOptions");
      return this;
    }

    /**
     * Builds a new {@link BuildCacheJvmOptionsBuilder BuildCacheJvmOptionsBuilder}.
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public BuildCacheJvmOptionsBuilder build() {
      BuildCacheJvmOptionsBuilder instance = new BuildCacheJvmOptionsBuilder(this);
      return instance;
    }
  }
}
