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
 * Immutable implementation of {@link ExternalAuthRoleMappings}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "ExternalAuthRoleMappings", generator = "Immutables")
@Immutable
public final class ExternalAuthRoleMappingsData implements ExternalAuthRoleMappings {
  private final String buildScanView;
  private final String buildScanPublish;
  private final String testDistribution;
  private final String cacheAdministration;
  private final String administration;
  private final String dataExport;
  private final String cacheRead;
  private final String cacheWrite;

  private ExternalAuthRoleMappingsData(ExternalAuthRoleMappingsBuilder builder) {
    this.buildScanView = builder.buildScanView != null ? builder.buildScanView : Objects.requireNonNull(ExternalAuthRoleMappings.super.getBuildScanView(), "buildScanView");
    this.buildScanPublish = builder.buildScanPublish != null ? builder.buildScanPublish : Objects.requireNonNull(ExternalAuthRoleMappings.super.getBuildScanPublish(), "buildScanPublish");
    this.testDistribution = builder.testDistribution != null ? builder.testDistribution : Objects.requireNonNull(ExternalAuthRoleMappings.super.getTestDistribution(), "testDistribution");
    this.cacheAdministration = builder.cacheAdministration != null ? builder.cacheAdministration : Objects.requireNonNull(ExternalAuthRoleMappings.super.getCacheAdministration(), "cacheAdministration");
    this.administration = builder.administration != null ? builder.administration : Objects.requireNonNull(ExternalAuthRoleMappings.super.getAdministration(), "administration");
    this.dataExport = builder.dataExport != null ? builder.dataExport : Objects.requireNonNull(ExternalAuthRoleMappings.super.getDataExport(), "dataExport");
    this.cacheRead = builder.cacheRead != null ? builder.cacheRead : Objects.requireNonNull(ExternalAuthRoleMappings.super.getCacheRead(), "cacheRead");
    this.cacheWrite = builder.cacheWrite != null ? builder.cacheWrite : Objects.requireNonNull(ExternalAuthRoleMappings.super.getCacheWrite(), "cacheWrite");
  }

  @Override
  @JsonProperty("buildScanView")
  public String getBuildScanView() {
    return buildScanView;
  }

  @Override
  @JsonProperty("buildScanPublish")
  public String getBuildScanPublish() {
    return buildScanPublish;
  }

  @Override
  @JsonProperty("testDistribution")
  public String getTestDistribution() {
    return testDistribution;
  }

  @Override
  @JsonProperty("cacheAdministration")
  public String getCacheAdministration() {
    return cacheAdministration;
  }

  @Override
  @JsonProperty("administration")
  public String getAdministration() {
    return administration;
  }

  @Override
  @JsonProperty("dataExport")
  public String getDataExport() {
    return dataExport;
  }

  @Override
  @JsonProperty("cacheRead")
  public String getCacheRead() {
    return cacheRead;
  }

  @Override
  @JsonProperty("cacheWrite")
  public String getCacheWrite() {
    return cacheWrite;
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ExternalAuthRoleMappingsData
        && equalTo((ExternalAuthRoleMappingsData) another);
  }

  private boolean equalTo(ExternalAuthRoleMappingsData another) {
    return Objects.equals(buildScanView, another.buildScanView)
        && Objects.equals(buildScanPublish, another.buildScanPublish)
        && Objects.equals(testDistribution, another.testDistribution)
        && Objects.equals(cacheAdministration, another.cacheAdministration)
        && Objects.equals(administration, another.administration)
        && Objects.equals(dataExport, another.dataExport)
        && Objects.equals(cacheRead, another.cacheRead)
        && Objects.equals(cacheWrite, another.cacheWrite);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(buildScanView);
    h += (h << 5) + Objects.hashCode(buildScanPublish);
    h += (h << 5) + Objects.hashCode(testDistribution);
    h += (h << 5) + Objects.hashCode(cacheAdministration);
    h += (h << 5) + Objects.hashCode(administration);
    h += (h << 5) + Objects.hashCode(dataExport);
    h += (h << 5) + Objects.hashCode(cacheRead);
    h += (h << 5) + Objects.hashCode(cacheWrite);
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ExternalAuthRoleMappings")
        .omitNullValues()
        .add("buildScanView", buildScanView)
        .add("buildScanPublish", buildScanPublish)
        .add("testDistribution", testDistribution)
        .add("cacheAdministration", cacheAdministration)
        .add("administration", administration)
        .add("dataExport", dataExport)
        .add("cacheRead", cacheRead)
        .add("cacheWrite", cacheWrite)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "ExternalAuthRoleMappings", generator = "Immutables")
  static final class Json {
    @Nullable String buildScanView;
    @Nullable String buildScanPublish;
    @Nullable String testDistribution;
    @Nullable String cacheAdministration;
    @Nullable String administration;
    @Nullable String dataExport;
    @Nullable String cacheRead;
    @Nullable String cacheWrite;

    @JsonProperty("buildScanView")
    public void setBuildScanView(String buildScanView) {
      this.buildScanView = buildScanView;
    }

    @JsonProperty("buildScanPublish")
    public void setBuildScanPublish(String buildScanPublish) {
      this.buildScanPublish = buildScanPublish;
    }

    @JsonProperty("testDistribution")
    public void setTestDistribution(String testDistribution) {
      this.testDistribution = testDistribution;
    }

    @JsonProperty("cacheAdministration")
    public void setCacheAdministration(String cacheAdministration) {
      this.cacheAdministration = cacheAdministration;
    }

    @JsonProperty("administration")
    public void setAdministration(String administration) {
      this.administration = administration;
    }

    @JsonProperty("dataExport")
    public void setDataExport(String dataExport) {
      this.dataExport = dataExport;
    }

    @JsonProperty("cacheRead")
    public void setCacheRead(String cacheRead) {
      this.cacheRead = cacheRead;
    }

    @JsonProperty("cacheWrite")
    public void setCacheWrite(String cacheWrite) {
      this.cacheWrite = cacheWrite;
    }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ExternalAuthRoleMappingsData fromJson(Json json) {
    ExternalAuthRoleMappingsBuilder builder = ExternalAuthRoleMappingsData.builder();
    if (json.buildScanView != null) {
      builder.setBuildScanView(json.buildScanView);
    }
    if (json.buildScanPublish != null) {
      builder.setBuildScanPublish(json.buildScanPublish);
    }
    if (json.testDistribution != null) {
      builder.setTestDistribution(json.testDistribution);
    }
    if (json.cacheAdministration != null) {
      builder.setCacheAdministration(json.cacheAdministration);
    }
    if (json.administration != null) {
      builder.setAdministration(json.administration);
    }
    if (json.dataExport != null) {
      builder.setDataExport(json.dataExport);
    }
    if (json.cacheRead != null) {
      builder.setCacheRead(json.cacheRead);
    }
    if (json.cacheWrite != null) {
      builder.setCacheWrite(json.cacheWrite);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link ExternalAuthRoleMappings} value.
   */
  public static ExternalAuthRoleMappingsData copyOf(ExternalAuthRoleMappings instance) {
    if (instance instanceof ExternalAuthRoleMappingsData) {
      return (ExternalAuthRoleMappingsData) instance;
    }
    return ExternalAuthRoleMappingsData.builder().from(instance).build();
  }

  private static final ExternalAuthRoleMappingsData INSTANCE = ExternalAuthRoleMappingsData.builder().build();

  /**
   * Returns the default instance of ExternalAuthRoleMappingsData, upon which you may invoke copy-modification methods.
   */
  public static ExternalAuthRoleMappingsData defaultInstance() {
    return INSTANCE;
  }

  public static ExternalAuthRoleMappingsBuilder builder() {
    return new ExternalAuthRoleMappingsBuilder();
  }

  @Generated(from = "ExternalAuthRoleMappings", generator = "Immutables")
  public static final class ExternalAuthRoleMappingsBuilder extends ExternalAuthRoleMappings.Builder {
    private @Nullable String buildScanView;
    private @Nullable String buildScanPublish;
    private @Nullable String testDistribution;
    private @Nullable String cacheAdministration;
    private @Nullable String administration;
    private @Nullable String dataExport;
    private @Nullable String cacheRead;
    private @Nullable String cacheWrite;

    ExternalAuthRoleMappingsBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ExternalAuthRoleMappings} instance.
     */
    @CanIgnoreReturnValue
    public final ExternalAuthRoleMappingsBuilder from(ExternalAuthRoleMappings instance) {
      Objects.requireNonNull(instance, "instance");
      setBuildScanView(instance.getBuildScanView());
      setBuildScanPublish(instance.getBuildScanPublish());
      setTestDistribution(instance.getTestDistribution());
      setCacheAdministration(instance.getCacheAdministration());
      setAdministration(instance.getAdministration());
      setDataExport(instance.getDataExport());
      setCacheRead(instance.getCacheRead());
      setCacheWrite(instance.getCacheWrite());
      return this;
    }

    @CanIgnoreReturnValue
    public final ExternalAuthRoleMappingsBuilder mergeFrom(ExternalAuthRoleMappings instance) {
      return from(instance);
    }

    @CanIgnoreReturnValue
    public final ExternalAuthRoleMappingsBuilder setBuildScanView(String buildScanView) {
      this.buildScanView = Objects.requireNonNull(buildScanView, "buildScanView");
      return this;
    }

    @CanIgnoreReturnValue
    public final ExternalAuthRoleMappingsBuilder setBuildScanPublish(String buildScanPublish) {
      this.buildScanPublish = Objects.requireNonNull(buildScanPublish, "buildScanPublish");
      return this;
    }

    @CanIgnoreReturnValue
    public final ExternalAuthRoleMappingsBuilder setTestDistribution(String testDistribution) {
      this.testDistribution = Objects.requireNonNull(testDistribution, "testDistribution");
      return this;
    }

    @CanIgnoreReturnValue
    public final ExternalAuthRoleMappingsBuilder setCacheAdministration(String cacheAdministration) {
      this.cacheAdministration = Objects.requireNonNull(cacheAdministration, "cacheAdministration");
      return this;
    }

    @CanIgnoreReturnValue
    public final ExternalAuthRoleMappingsBuilder setAdministration(String administration) {
      this.administration = Objects.requireNonNull(administration, "administration");
      return this;
    }

    @CanIgnoreReturnValue
    public final ExternalAuthRoleMappingsBuilder setDataExport(String dataExport) {
      this.dataExport = Objects.requireNonNull(dataExport, "dataExport");
      return this;
    }

    @CanIgnoreReturnValue
    public final ExternalAuthRoleMappingsBuilder setCacheRead(String cacheRead) {
      this.cacheRead = Objects.requireNonNull(cacheRead, "cacheRead");
      return this;
    }

    @CanIgnoreReturnValue
    public final ExternalAuthRoleMappingsBuilder setCacheWrite(String cacheWrite) {
      this.cacheWrite = Objects.requireNonNull(cacheWrite, "cacheWrite");
      return this;
    }

    /**
     * Builds a new {@link ExternalAuthRoleMappingsData ExternalAuthRoleMappingsData}.
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ExternalAuthRoleMappingsData build() {
      ExternalAuthRoleMappingsData instance = new ExternalAuthRoleMappingsData(this);
      return instance;
    }
  }
}
