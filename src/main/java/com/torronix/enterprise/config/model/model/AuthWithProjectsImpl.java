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
 * Immutable implementation of {@link AuthWithProjects}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AuthWithProjects", generator = "Immutables")
@Immutable
public final class AuthWithProjectsImpl implements AuthWithProjects {
  private final @Nullable ExternalAuth external;
  private final AccessTimeouts_1 timeouts;
  private final Map<String, Role_1> roles;
  private final Set<Permission_1> anonymousPermissions;
  private final Scim scim;
  private final Projects projects;

  private AuthWithProjectsImpl(Builder builder) {
    this.external = builder.external;
    this.timeouts = builder.timeouts != null ? builder.timeouts : Objects.requireNonNull(AuthWithProjects.super.getTimeouts(), "timeouts");
    this.roles = builder.roles != null ? ImmutableMap.copyOf(builder.roles) : AuthWithProjects.super.getRoles();
    this.anonymousPermissions = builder.anonymousPermissions != null ? ImmutableSet.copyOf(builder.anonymousPermissions) : AuthWithProjects.super.getAnonymousPermissions();
    this.scim = builder.scim != null ? builder.scim : Objects.requireNonNull(AuthWithProjects.super.getScim(), "scim");
    this.projects = builder.projects != null ? builder.projects : Objects.requireNonNull(AuthWithProjects.super.getProjects(), "projects");
  }

  @Override
  @JsonProperty("external")
  public Optional<ExternalAuth> getExternal() {
    return Optional.ofNullable(external);
  }

  @Override
  @JsonProperty("timeouts")
  public AccessTimeouts_1 getTimeouts() {
    return timeouts;
  }

  @Override
  @JsonProperty("roles")
  public Map<String, Role_1> getRoles() {
    return roles;
  }

  @Override
  @JsonProperty("anonymousPermissions")
  public Set<Permission_1> getAnonymousPermissions() {
    return anonymousPermissions;
  }

  @Override
  @JsonProperty("scim")
  public Scim getScim() {
    return scim;
  }

  @Override
  @JsonProperty("projects")
  public Projects getProjects() {
    return projects;
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof AuthWithProjectsImpl
        && equalTo((AuthWithProjectsImpl) another);
  }

  private boolean equalTo(AuthWithProjectsImpl another) {
    return Objects.equals(external, another.external)
        && Objects.equals(timeouts, another.timeouts)
        && Objects.equals(roles, another.roles)
        && Objects.equals(anonymousPermissions, another.anonymousPermissions)
        && Objects.equals(scim, another.scim)
        && Objects.equals(projects, another.projects);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(external);
    h += (h << 5) + Objects.hashCode(timeouts);
    h += (h << 5) + Objects.hashCode(roles);
    h += (h << 5) + Objects.hashCode(anonymousPermissions);
    h += (h << 5) + Objects.hashCode(scim);
    h += (h << 5) + Objects.hashCode(projects);
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("AuthWithProjects")
        .omitNullValues()
        .add("external", external)
        .add("timeouts", timeouts)
        .add("roles", roles)
        .add("anonymousPermissions", anonymousPermissions)
        .add("scim", scim)
        .add("projects", projects)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "AuthWithProjects", generator = "Immutables")
  static final class Json {
    @Nullable Optional<ExternalAuth> external;
    @Nullable AccessTimeouts_1 timeouts;
    @Nullable Map<String, Role_1> roles;
    @Nullable Set<Permission_1> anonymousPermissions;
    @Nullable Scim scim;
    @Nullable Projects projects;

    @JsonProperty("external")
    public void setExternal(Optional<ExternalAuth> external) {
      this.external = external;
    }

    @JsonProperty("timeouts")
    public void setTimeouts(AccessTimeouts_1 timeouts) {
      this.timeouts = timeouts;
    }

    @JsonProperty("roles")
    public void setRoles(Map<String, Role_1> roles) {
      this.roles = roles;
    }

    @JsonProperty("anonymousPermissions")
    public void setAnonymousPermissions(Set<Permission_1> anonymousPermissions) {
      this.anonymousPermissions = anonymousPermissions;
    }

    @JsonProperty("scim")
    public void setScim(Scim scim) {
      this.scim = scim;
    }

    @JsonProperty("projects")
    public void setProjects(Projects projects) {
      this.projects = projects;
    }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static AuthWithProjectsImpl fromJson(Json json) {
    Builder builder = AuthWithProjectsImpl.builder();
    if (json.external != null) {
      builder.external(json.external);
    }
    if (json.timeouts != null) {
      builder.timeouts(json.timeouts);
    }
    if (json.roles != null) {
      builder.putAllRoles(json.roles);
    }
    if (json.anonymousPermissions != null) {
      builder.addAllAnonymousPermissions(json.anonymousPermissions);
    }
    if (json.scim != null) {
      builder.scim(json.scim);
    }
    if (json.projects != null) {
      builder.projects(json.projects);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AuthWithProjects} value.
   */
  public static AuthWithProjectsImpl copyOf(AuthWithProjects instance) {
    if (instance instanceof AuthWithProjectsImpl) {
      return (AuthWithProjectsImpl) instance;
    }
    return AuthWithProjectsImpl.builder().from(instance).build();
  }

  private static final AuthWithProjectsImpl INSTANCE = AuthWithProjectsImpl.builder().build();

  /**
   * Returns the default instance of AuthWithProjectsImpl, upon which you may invoke copy-modification methods.
   */
  public static AuthWithProjectsImpl defaultInstance() {
    return INSTANCE;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Generated(from = "AuthWithProjects", generator = "Immutables")
  public static final class Builder implements AuthWithProjects.Builder {
    private @Nullable ExternalAuth external;
    private @Nullable AccessTimeouts_1 timeouts;
    private @Nullable Map<String, Role_1> roles;
    private @Nullable List<Permission_1> anonymousPermissions;
    private @Nullable Scim scim;
    private @Nullable Projects projects;

    Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AuthWithProjects} instance.
     */
    @CanIgnoreReturnValue
    public final Builder from(AuthWithProjects instance) {
      Objects.requireNonNull(instance, "instance");
      instance.getExternal().ifPresent(this::external);
      timeouts(instance.getTimeouts());
      putAllRoles(instance.getRoles());
      addAllAnonymousPermissions(instance.getAnonymousPermissions());
      scim(instance.getScim());
      projects(instance.getProjects());
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder mergeFrom(AuthWithProjects instance) {
      return from(instance);
    }

    @CanIgnoreReturnValue
    public final Builder external(ExternalAuth external) {
      this.external = Objects.requireNonNull(external, "external");
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder external(Optional<? extends ExternalAuth> external) {
      this.external = external.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder timeouts(AccessTimeouts_1 timeouts) {
      this.timeouts = Objects.requireNonNull(timeouts, "timeouts");
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder putRoles(String key, Role_1 value) {
      if (this.roles == null) this.roles = new java.util.LinkedHashMap<>();
      this.roles.put(Objects.requireNonNull(key, "roles key"), Objects.requireNonNull(value, "roles value"));
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder putAllRoles(Map<? extends String, ? extends Role_1> entries) {
      entries.forEach(this::putRoles);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder roles(Map<? extends String, ? extends Role_1> entries) {
      this.roles = new java.util.LinkedHashMap<>();
      return putAllRoles(entries);
    }

    @CanIgnoreReturnValue
    public final Builder addAnonymousPermissions(Permission_1 element) {
      if (this.anonymousPermissions == null) this.anonymousPermissions = new ArrayList<>();
      this.anonymousPermissions.add(Objects.requireNonNull(element, "anonymousPermissions element"));
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder addAllAnonymousPermissions(Iterable<? extends Permission_1> elements) {
      for (Permission_1 element : elements) {
        addAnonymousPermissions(element);
      }
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder anonymousPermissions(Iterable<? extends Permission_1> elements) {
      this.anonymousPermissions = new ArrayList<>();
      return addAllAnonymousPermissions(elements);
    }

    @SafeVarargs
    @CanIgnoreReturnValue
    public final Builder addAnonymousPermissions(Permission_1... elements) {
      return addAllAnonymousPermissions(java.util.Arrays.asList(elements));
    }

    @SafeVarargs
    @CanIgnoreReturnValue
    public final Builder anonymousPermissions(Permission_1... elements) {
      return anonymousPermissions(java.util.Arrays.asList(elements));
    }

    @CanIgnoreReturnValue
    public final Builder scim(Scim scim) {
      this.scim = Objects.requireNonNull(scim, "scim");
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder projects(Projects projects) {
      this.projects = Objects.requireNonNull(projects, "projects");
      return this;
    }

    /**
     * Builds a new {@link AuthWithProjectsImpl AuthWithProjectsImpl}.
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public AuthWithProjectsImpl build() {
      AuthWithProjectsImpl instance = new AuthWithProjectsImpl(this);
      instance.checkRoleConfigIdLength();
      instance.checkNoAnonymousPermissions();
      instance.checkNoConflictingEffectiveDisplayNames();
      instance.checkRoleTypeConsistency();
      return instance;
    }
  }
}
