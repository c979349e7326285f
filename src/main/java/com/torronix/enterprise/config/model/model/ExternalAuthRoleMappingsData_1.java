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
 * Immutable implementation of {@link ExternalAuthRoleMappings_1}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "ExternalAuthRoleMappings_1", generator = "Immutables")
@Immutable
public final class ExternalAuthRoleMappingsData_1 implements ExternalAuthRoleMappings_1 {
  private final String buildScanView;
  private final String buildScanPublish;
  private final String testDistribution;
  private final String cacheAdministration;
  private final String administration;
  private final String dataExport;

  private ExternalAuthRoleMappingsData_1(MappingsBuilder builder) {
    this.buildScanView = builder.buildScanView != null ? builder.buildScanView : Objects.requireNonNull(ExternalAuthRoleMappings_1.super.getBuildScanView(), "buildScanView");
    this.buildScanPublish = builder.buildScanPublish != null ? builder.buildScanPublish : Objects.requireNonNull(ExternalAuthRoleMappings_1.super.getBuildScanPublish(), "buildScanPublish");
    this.testDistribution = builder.testDistribution != null ? builder.testDistribution : Objects.requireNonNull(ExternalAuthRoleMappings_1.super.getTestDistribution(), "testDistribution");
    this.cacheAdministration = builder.cacheAdministration != null ? builder.cacheAdministration : Objects.requireNonNull(ExternalAuthRoleMappings_1.super.getCacheAdministration(), "cacheAdministration");
    this.administration = builder.administration != null ? builder.administration : Objects.requireNonNull(ExternalAuthRoleMappings_1.super.getAdministration(), "administration");
    this.dataExport = builder.dataExport != null ? builder.dataExport : Objects.requireNonNull(ExternalAuthRoleMappings_1.super.getDataExport(), "dataExport");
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
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ExternalAuthRoleMappingsData_1
        && equalTo((ExternalAuthRoleMappingsData_1) another);
  }

  private boolean equalTo(ExternalAuthRoleMappingsData_1 another) {
    return Objects.equals(buildScanView, another.buildScanView)
        && Objects.equals(buildScanPublish, another.buildScanPublish)
        && Objects.equals(testDistribution, another.testDistribution)
        && Objects.equals(cacheAdministration, another.cacheAdministration)
        && Objects.equals(administration, another.administration)
        && Objects.equals(dataExport, another.dataExport);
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
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ExternalAuthRoleMappings_1")
        .omitNullValues()
        .add("buildScanView", buildScanView)
        .add("buildScanPublish", buildScanPublish)
        .add("testDistribution", testDistribution)
        .add("cacheAdministration", cacheAdministration)
        .add("administration", administration)
        .add("dataExport", dataExport)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "ExternalAuthRoleMappings_1", generator = "Immutables")
  static final class Json {
    @Nullable String buildScanView;
    @Nullable String buildScanPublish;
    @Nullable String testDistribution;
    @Nullable String cacheAdministration;
    @Nullable String administration;
    @Nullable String dataExport;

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
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ExternalAuthRoleMappingsData_1 fromJson(Json json) {
    MappingsBuilder builder = ExternalAuthRoleMappingsData_1.builder();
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
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link ExternalAuthRoleMappings_1} value.
   */
  public static ExternalAuthRoleMappingsData_1 copyOf(ExternalAuthRoleMappings_1 instance) {
    if (instance instanceof ExternalAuthRoleMappingsData_1) {
      return (ExternalAuthRoleMappingsData_1) instance;
    }
    return ExternalAuthRoleMappingsData_1.builder().from(instance).build();
  }

  private static final ExternalAuthRoleMappingsData_1 INSTANCE = ExternalAuthRoleMappingsData_1.builder().build();

  /**
   * Returns the default instance of ExternalAuthRoleMappingsData_1, upon which you may invoke copy-modification methods.
   */
  public static ExternalAuthRoleMappingsData_1 defaultInstance() {
    return INSTANCE;
  }

  public static MappingsBuilder builder() {
    return new MappingsBuilder();
  }

  @Generated(from = "ExternalAuthRoleMappings_1", generator = "Immutables")
  public static final class MappingsBuilder extends ExternalAuthRoleMappings_1.Builder {
    private @Nullable String buildScanView;
    private @Nullable String buildScanPublish;
    private @Nullable String testDistribution;
    private @Nullable String cacheAdministration;
    private @Nullable String administration;
    private @Nullable String dataExport;

    MappingsBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ExternalAuthRoleMappings_1} instance.
     */
    @CanIgnoreReturnValue
    public final MappingsBuilder from(ExternalAuthRoleMappings_1 instance) {
      Objects.requireNonNull(instance, "instance");
      setBuildScanView(instance.getBuildScanView());
      setBuildScanPublish(instance.getBuildScanPublish());
      setTestDistribution(instance.getTestDistribution());
      setCacheAdministration(instance.getCacheAdministration());
      setAdministration(instance.getAdministration());
      setDataExport(instance.getDataExport());
      return this;
    }

    @CanIgnoreReturnValue
    public final MappingsBuilder mergeFrom(ExternalAuthRoleMappings_1 instance) {
      return from(instance);
    }

    @CanIgnoreReturnValue
    public final MappingsBuilder setBuildScanView(String buildScanView) {
      this.buildScanView = Objects.requireNonNull(buildScanView, "buildScanView");
      return this;
    }

    @CanIgnoreReturnValue
    public final MappingsBuilder setBuildScanPublish(String buildScanPublish) {
      this.buildScanPublish = Objects.requireNonNull(buildScanPublish, "buildScanPublish");
      return this;
    }

    @CanIgnoreReturnValue
    public final MappingsBuilder setTestDistribution(String testDistribution) {
      this.testDistribution = Objects.requireNonNull(testDistribution, "testDistribution");
      return this;
    }

    @CanIgnoreReturnValue
    public final MappingsBuilder setCacheAdministration(String cacheAdministration) {
      this.cacheAdministration = Objects.requireNonNull(cacheAdministration, "cacheAdministration");
      return this;
    }

    @CanIgnoreReturnValue
    public final MappingsBuilder setAdministration(String administration) {
      this.administration = Objects.requireNonNull(administration, "administration");
      return this;
    }

    @CanIgnoreReturnValue
    public final MappingsBuilder setDataExport(String dataExport) {
      this.dataExport = Objects.requireNonNull(dataExport, "dataExport");
      return this;
    }

    /**
     * Builds a new {@link ExternalAuthRoleMappingsData_1 ExternalAuthRoleMappingsData_1}.
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ExternalAuthRoleMappingsData_1 build() {
      ExternalAuthRoleMappingsData_1 instance = new ExternalAuthRoleMappingsData_1(this);
      return instance;
    }
  }
}
