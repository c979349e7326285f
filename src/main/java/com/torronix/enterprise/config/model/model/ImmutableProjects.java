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
 * Immutable implementation of {@link Projects}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "Projects", generator = "Immutables")
@Immutable
public final class ImmutableProjects implements Projects {
  private final boolean enabled;
  private final boolean acceptAnonymousProjects;

  private ImmutableProjects(ImmutableProjectsBuilder builder) {
    this.enabled = builder.enabled != null ? builder.enabled : Projects.super.getEnabled();
    this.acceptAnonymousProjects = builder.acceptAnonymousProjects != null ? builder.acceptAnonymousProjects : Projects.super.getAcceptAnonymousProjects();
  }

  @Override
  @JsonProperty("enabled")
  public boolean getEnabled() {
    return enabled;
  }

  @Override
  @JsonProperty("acceptAnonymousProjects")
  public boolean getAcceptAnonymousProjects() {
    return acceptAnonymousProjects;
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableProjects
        && equalTo((ImmutableProjects) another);
  }

  private boolean equalTo(ImmutableProjects another) {
    return Objects.equals(enabled, another.enabled)
        && Objects.equals(acceptAnonymousProjects, another.acceptAnonymousProjects);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(enabled);
    h += (h << 5) + Objects.hashCode(acceptAnonymousProjects);
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Projects")
        .omitNullValues()
        .add("enabled", enabled)
        .add("acceptAnonymousProjects", acceptAnonymousProjects)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "Projects", generator = "Immutables")
  static final class Json {
    @Nullable Boolean enabled;
    @Nullable Boolean acceptAnonymousProjects;

    @JsonProperty("enabled")
    public void setEnabled(Boolean enabled) {
      this.enabled = enabled;
    }

    @JsonProperty("acceptAnonymousProjects")
    public void setAcceptAnonymousProjects(Boolean acceptAnonymousProjects) {
      this.acceptAnonymousProjects = acceptAnonymousProjects;
    }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableProjects fromJson(Json json) {
    ImmutableProjectsBuilder builder = ImmutableProjects.builder();
    if (json.enabled != null) {
      builder.enabled(json.enabled);
    }
    if (json.acceptAnonymousProjects != null) {
      builder.acceptAnonymousProjects(json.acceptAnonymousProjects);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link Projects} value.
   */
  public static ImmutableProjects copyOf(Projects instance) {
    if (instance instanceof ImmutableProjects) {
      return (ImmutableProjects) instance;
    }
    return ImmutableProjects.builder().from(instance).build();
  }

  private static final ImmutableProjects INSTANCE = ImmutableProjects.builder().build();

  /**
   * Returns the default instance of ImmutableProjects, upon which you may invoke copy-modification methods.
   */
  public static ImmutableProjects defaultInstance() {
    return INSTANCE;
  }

  public static ImmutableProjectsBuilder builder() {
    return new ImmutableProjectsBuilder();
  }

  @Generated(from = "Projects", generator = "Immutables")
  public static final class ImmutableProjectsBuilder implements Projects.ProjectsBuilder {
    private @Nullable Boolean enabled;
    private @Nullable Boolean acceptAnonymousProjects;

    ImmutableProjectsBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Projects} instance.
     */
    @CanIgnoreReturnValue
    public final ImmutableProjectsBuilder from(Projects instance) {
      Objects.requireNonNull(instance, "instance");
      enabled(instance.getEnabled());
      acceptAnonymousProjects(instance.getAcceptAnonymousProjects());
      return this;
    }

    @CanIgnoreReturnValue
    public final ImmutableProjectsBuilder mergeFrom(Projects instance) {
      return from(instance);
    }

    @CanIgnoreReturnValue
    public final ImmutableProjectsBuilder enabled(boolean enabled) {
      this.enabled = Objects.requireNonNull(enabled, "enabled");
      return this;
    }

    @CanIgnoreReturnValue
    public final ImmutableProjectsBuilder acceptAnonymousProjects(boolean acceptAnonymousProjects) {
      this.acceptAnonymousProjects = Objects.requireNonNull(acceptAnonymousProjects, "acceptAnonymousProjects");
      return this;
    }

    /**
     * Builds a new {@link ImmutableProjects ImmutableProjects}.
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableProjects build() {
      ImmutableProjects instance = new ImmutableProjects(this);
      return instance;
    }
  }
}
