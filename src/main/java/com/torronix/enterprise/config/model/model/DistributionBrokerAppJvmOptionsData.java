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
 * Immutable implementation of {@link DistributionBrokerAppJvmOptions}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "DistributionBrokerAppJvmOptions", generator = "Immutables")
@Immutable
public final class DistributionBrokerAppJvmOptionsData implements DistributionBrokerAppJvmOptions {
  private final int heapMemory;
  private final int offHeapMemory;
  private final @Nullable String additionalOptions;
  private final boolean includeBaseOptions;

  private DistributionBrokerAppJvmOptionsData(Builder builder) {
    this.additionalOptions = builder.additionalOptions;
    this.heapMemory = builder.heapMemory != null ? builder.heapMemory : DistributionBrokerAppJvmOptions.super.getHeapMemory();
    this.offHeapMemory = builder.offHeapMemory != null ? builder.offHeapMemory : DistributionBrokerAppJvmOptions.super.getOffHeapMemory();
    this.includeBaseOptions = builder.includeBaseOptions != null ? builder.includeBaseOptions : DistributionBrokerAppJvmOptions.super.getIncludeBaseOptions();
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
    return another instanceof DistributionBrokerAppJvmOptionsData
        && equalTo((DistributionBrokerAppJvmOptionsData) another);
  }

  private boolean equalTo(DistributionBrokerAppJvmOptionsData another) {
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
    return MoreObjects.toStringHelper("DistributionBrokerAppJvmOptions")
        .omitNullValues()
        .add("heapMemory", heapMemory)
        .add("offHeapMemory", offHeapMemory)
        .add("additionalOptions", additionalOptions)
        .add("includeBaseOptions", includeBaseOptions)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "DistributionBrokerAppJvmOptions", generator = "Immutables")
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
  static DistributionBrokerAppJvmOptionsData fromJson(Json json) {
    Builder builder = DistributionBrokerAppJvmOptionsData.builder();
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
   * Creates an immutable copy of a {@link DistributionBrokerAppJvmOptions} value.
   */
  public static DistributionBrokerAppJvmOptionsData copyOf(DistributionBrokerAppJvmOptions instance) {
    if (instance instanceof DistributionBrokerAppJvmOptionsData) {
      return (DistributionBrokerAppJvmOptionsData) instance;
    }
    return DistributionBrokerAppJvmOptionsData.builder().from(instance).build();
  }

  private static final DistributionBrokerAppJvmOptionsData INSTANCE = DistributionBrokerAppJvmOptionsData.builder().build();

  /**
   * Returns the default instance of DistributionBrokerAppJvmOptionsData, upon which you may invoke copy-modification methods.
   */
  public static DistributionBrokerAppJvmOptionsData defaultInstance() {
    return INSTANCE;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Generated(from = "DistributionBrokerAppJvmOptions", generator = "Immutables")
  public static final class Builder implements DistributionBrokerAppJvmOptions.Builder {
    private @Nullable Integer heapMemory;
    private @Nullable Integer offHeapMemory;
    private @Nullable String additionalOptions;
    private @Nullable Boolean includeBaseOptions;

    Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code DistributionBrokerAppJvmOptions} instance.
     */
    @CanIgnoreReturnValue
    public final Builder from(DistributionBrokerAppJvmOptions instance) {
      Objects.requireNonNull(instance, "instance");
      heapMemory(instance.getHeapMemory());
      offHeapMemory(instance.getOffHeapMemory());
      instance.getAdditionalOptions().ifPresent(this::additionalOptions);
      includeBaseOptions(instance.getIncludeBaseOptions());
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder mergeFrom(DistributionBrokerAppJvmOptions instance) {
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
     * Builds a new {@link DistributionBrokerAppJvmOptionsData DistributionBrokerAppJvmOptionsData}.
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public DistributionBrokerAppJvmOptionsData build() {
      DistributionBrokerAppJvmOptionsData instance = new DistributionBrokerAppJvmOptionsData(this);
      return instance;
    }
  }
}
