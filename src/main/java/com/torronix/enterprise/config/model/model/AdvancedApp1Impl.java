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
 * Immutable implementation of {@link AdvancedApp_1}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AdvancedApp_1", generator = "Immutables")
@Immutable
public final class AdvancedApp1Impl implements AdvancedApp_1 {
  private final int heapMemory;
  private final int offHeapMemory;
  private final Map<ConfigParamKey, String> params;

  private AdvancedApp1Impl(Builder builder) {
    this.heapMemory = builder.heapMemory != null ? builder.heapMemory : AdvancedApp_1.super.getHeapMemory();
    this.offHeapMemory = builder.offHeapMemory != null ? builder.offHeapMemory : AdvancedApp_1.super.getOffHeapMemory();
    this.params = builder.params != null ? ImmutableMap.copyOf(builder.params) : AdvancedApp_1.super.getParams();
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
  @JsonProperty("params")
  public Map<ConfigParamKey, String> getParams() {
    return params;
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof AdvancedApp1Impl
        && equalTo((AdvancedApp1Impl) another);
  }

  private boolean equalTo(AdvancedApp1Impl another) {
    return Objects.equals(heapMemory, another.heapMemory)
        && Objects.equals(offHeapMemory, another.offHeapMemory)
        && Objects.equals(params, another.params);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(heapMemory);
    h += (h << 5) + Objects.hashCode(offHeapMemory);
    h += (h << 5) + Objects.hashCode(params);
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("AdvancedApp_1")
        .omitNullValues()
        .add("heapMemory", heapMemory)
        .add("offHeapMemory", offHeapMemory)
        .add("params", params)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "AdvancedApp_1", generator = "Immutables")
  static final class Json {
    @Nullable Integer heapMemory;
    @Nullable Integer offHeapMemory;
    @Nullable Map<ConfigParamKey, String> params;

    @JsonProperty("heapMemory")
    public void setHeapMemory(Integer heapMemory) {
      this.heapMemory = heapMemory;
    }

    @JsonProperty("offHeapMemory")
    public void setOffHeapMemory(Integer offHeapMemory) {
      this.offHeapMemory = offHeapMemory;
    }

    @JsonProperty("params")
    public void setParams(Map<ConfigParamKey, String> params) {
      this.params = params;
    }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static AdvancedApp1Impl fromJson(Json json) {
    Builder builder = AdvancedApp1Impl.builder();
    if (json.heapMemory != null) {
      builder.setHeapMemory(json.heapMemory);
    }
    if (json.offHeapMemory != null) {
      builder.setOffHeapMemory(json.offHeapMemory);
    }
    if (json.params != null) {
      builder.putAllParams(json.params);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AdvancedApp_1} value.
   */
  public static AdvancedApp1Impl copyOf(AdvancedApp_1 instance) {
    if (instance instanceof AdvancedApp1Impl) {
      return (AdvancedApp1Impl) instance;
    }
    return AdvancedApp1Impl.builder().from(instance).build();
  }

  private static final AdvancedApp1Impl INSTANCE = AdvancedApp1Impl.builder().build();

  /**
   * Returns the default instance of AdvancedApp1Impl, upon which you may invoke copy-modification methods.
   */
  public static AdvancedApp1Impl defaultInstance() {
    return INSTANCE;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Generated(from = "AdvancedApp_1", generator = "Immutables")
  public static final class Builder implements AdvancedApp_1.Builder {
    private @Nullable Integer heapMemory;
    private @Nullable Integer offHeapMemory;
    private @Nullable Map<ConfigParamKey, String> params;

    Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AdvancedApp_1} instance.
     */
    @CanIgnoreReturnValue
    public final Builder from(AdvancedApp_1 instance) {
      Objects.requireNonNull(instance, "instance");
      setHeapMemory(instance.getHeapMemory());
      setOffHeapMemory(instance.getOffHeapMemory());
      putAllParams(instance.getParams());
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder mergeFrom(AdvancedApp_1 instance) {
      return from(instance);
    }

    @CanIgnoreReturnValue
    public final Builder setHeapMemory(int heapMemory) {
      this.heapMemory = Objects.requireNonNull(heapMemory, "heapMemory");
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder setOffHeapMemory(int offHeapMemory) {
      this.offHeapMemory = Objects.requireNonNull(offHeapMemory, "offHeapMemory");
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder putParams(ConfigParamKey key, String value) {
      if (this.params == null) this.params = new java.util.LinkedHashMap<>();
      this.params.put(Objects.requireNonNull(key, "params key"), Objects.requireNonNull(value, "params value"));
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder putParamKey(ConfigParamKey key, String value) {
      return putParams(key, value);
    }

    @CanIgnoreReturnValue
    public final Builder putAllParams(Map<? extends ConfigParamKey, ? extends String> entries) {
      entries.forEach(this::putParams);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder setParams(Map<? extends ConfigParamKey, ? extends String> entries) {
      this.params = new java.util.LinkedHashMap<>();
      return putAllParams(entries);
    }

    /**
     * Builds a new {@link AdvancedApp1Impl AdvancedApp1Impl}.
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public AdvancedApp1Impl build() {
      AdvancedApp1Impl instance = new AdvancedApp1Impl(this);
      return instance;
    }
  }
}
