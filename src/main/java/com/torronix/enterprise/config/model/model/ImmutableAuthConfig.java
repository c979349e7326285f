package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "Auth_10", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableAuthConfig implements AuthWithRole4 {
  @Nullable
  private final ExternalAuth external;
  private final ImmutableAccessTimeouts timeouts;
  private final ImmutableMap<String, Role_4> roles;
  private final ImmutableSet<Permission_3> anonymousPermissions;
  private final ImmutableScim scim;
  private final ImmutableProjects projects;
  private final transient boolean usingExternalRoles;
  private final transient boolean usingDefaultRole;
  private final transient Set<String> idpAttributeValues;
  private final transient Set<String> idpValuesWithDefaults;
  private static final byte STATE_IN_PROGRESS = -1;
  private static final byte STATE_UNSET = 0;
  private static final byte STATE_SET = 1;
  private transient volatile LazyState lazyState;

  private ImmutableAuthConfig() {
    this.lazyState = new LazyState();
    this.external = null;
    this.timeouts = lazyState.getTimeouts();
    this.roles = lazyState.getRoles();
    this.anonymousPermissions = lazyState.getAnonymousPermissions();
    this.scim = lazyState.getScim();
    this.projects = lazyState.getProjects();
    this.usingExternalRoles = lazyState.isUsingExternalRoles();
    this.usingDefaultRole = lazyState.isUsingDefaultRole();
    this.idpAttributeValues = lazyState.getIdpAttributeValues();
    this.idpValuesWithDefaults = lazyState.getIdpValuesWithDefaults();
    this.lazyState = null;
  }

  private ImmutableAuthConfig(Builder builder) {
    this.lazyState = new LazyState();
    this.external = externalOf(builder.externalBuilder);
    if (builder.timeoutsBuilder != null) lazyState.setTimeouts(buildTimeouts(builder.timeoutsBuilder));
    if (builder.isRolesSet()) lazyState.setRoles(builder.rolesBuilder.build());
    if (builder.isAnonymousPermissionsSet()) lazyState.setAnonymousPermissions(Sets.immutableEnumSet(builder.anonymousPermissionsBuilder.build()));
    if (builder.scimBuilder != null) lazyState.setScim(buildScim(builder.scimBuilder));
    if (builder.projectsBuilder != null) lazyState.setProjects(buildProjects(builder.projectsBuilder));
    this.timeouts = lazyState.getTimeouts();
    this.roles = lazyState.getRoles();
    this.anonymousPermissions = lazyState.getAnonymousPermissions();
    this.scim = lazyState.getScim();
    this.projects = lazyState.getProjects();
    this.usingExternalRoles = lazyState.isUsingExternalRoles();
    this.usingDefaultRole = lazyState.isUsingDefaultRole();
    this.idpAttributeValues = lazyState.getIdpAttributeValues();
    this.idpValuesWithDefaults = lazyState.getIdpValuesWithDefaults();
    this.lazyState = null;
  }

  private ImmutableAuthConfig(
      @Nullable ExternalAuth external,
      ImmutableAccessTimeouts timeouts,
      ImmutableMap<String, Role_4> roles,
      ImmutableSet<Permission_3> anonymousPermissions,
      ImmutableScim scim,
      ImmutableProjects projects) {
    this.lazyState = new LazyState();
    this.external = external;
    lazyState.setTimeouts(timeouts);
    lazyState.setRoles(roles);
    lazyState.setAnonymousPermissions(anonymousPermissions);
    lazyState.setScim(scim);
    lazyState.setProjects(projects);
    this.timeouts = lazyState.getTimeouts();
    this.roles = lazyState.getRoles();
    this.anonymousPermissions = lazyState.getAnonymousPermissions();
    this.scim = lazyState.getScim();
    this.projects = lazyState.getProjects();
    this.usingExternalRoles = lazyState.isUsingExternalRoles();
    this.usingDefaultRole = lazyState.isUsingDefaultRole();
    this.idpAttributeValues = lazyState.getIdpAttributeValues();
    this.idpValuesWithDefaults = lazyState.getIdpValuesWithDefaults();
    this.lazyState = null;
  }

  private AccessTimeouts defaultTimeouts() {
    return AuthWithRole4.super.getTimeouts();
  }

  private Map<String, Role_4> defaultRoles() {
    return AuthWithRole4.super.getRoles();
  }

  private Set<Permission_3> defaultAnonymousPermissions() {
    return AuthWithRole4.super.getAnonymousPermissions();
  }

  private Scim defaultScim() {
    return AuthWithRole4.super.getScim();
  }

  private Projects defaultProjects() {
    return AuthWithRole4.super.getProjects();
  }

  private boolean defaultUsingExternalRoles() {
    return AuthWithRole4.super.isUsingExternalRoles();
  }

  private boolean defaultUsingDefaultRole() {
    return AuthWithRole4.super.isUsingDefaultRole();
  }

  private Set<String> defaultIdpAttributeValues() {
    return AuthWithRole4.super.getIdpAttributeValues();
  }

  private Set<String> defaultIdpValuesWithDefaults() {
    return AuthWithRole4.super.getIdpValuesWithDefaults();
  }

  @Override
  @JsonProperty("external")
  public Optional<ExternalAuth> getExternal() {
    return Optional.ofNullable(external);
  }

  @JsonProperty("timeouts")
  public ImmutableAccessTimeouts resolveTimeouts() {
    LazyState lazyState = this.lazyState;
    return lazyState != null ? lazyState.getTimeouts() : this.timeouts;
  }

  @JsonProperty("roles")
  @JsonPropertyOrder(alphabetic = true)
  public ImmutableMap<String, Role_4> resolveRoles() {
    LazyState lazyState = this.lazyState;
    return lazyState != null ? lazyState.getRoles() : this.roles;
  }

  @JsonProperty("anonymousPermissions")
  public ImmutableSet<Permission_3> resolveAnonymousPermissions() {
    LazyState lazyState = this.lazyState;
    return lazyState != null ? lazyState.getAnonymousPermissions() : this.anonymousPermissions;
  }

  @JsonProperty("scim")
  public ImmutableScim resolveScim() {
    LazyState lazyState = this.lazyState;
    return lazyState != null ? lazyState.getScim() : this.scim;
  }

  @JsonProperty("projects")
  public ImmutableProjects resolveProjects() {
    LazyState lazyState = this.lazyState;
    return lazyState != null ? lazyState.getProjects() : this.projects;
  }

  @Override
  @JsonProperty("usingExternalRoles")
  @JsonIgnore
  public boolean isUsingExternalRoles() {
    LazyState lazyState = this.lazyState;
    return lazyState != null ? lazyState.isUsingExternalRoles() : this.usingExternalRoles;
  }

  @Override
  @JsonProperty("usingDefaultRole")
  @JsonIgnore
  public boolean isUsingDefaultRole() {
    LazyState lazyState = this.lazyState;
    return lazyState != null ? lazyState.isUsingDefaultRole() : this.usingDefaultRole;
  }

  @Override
  @JsonProperty("idpAttributeValues")
  @JsonIgnore
  public Set<String> getIdpAttributeValues() {
    LazyState lazyState = this.lazyState;
    return lazyState != null ? lazyState.getIdpAttributeValues() : this.idpAttributeValues;
  }

  @Override
  @JsonProperty("idpValuesWithDefaults")
  @JsonIgnore
  public Set<String> getIdpValuesWithDefaults() {
    LazyState lazyState = this.lazyState;
    return lazyState != null ? lazyState.getIdpValuesWithDefaults() : this.idpValuesWithDefaults;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AuthWithRole4#getExternal() external} attribute.
   * A value strict build is used.
   * @param value A new value for external
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAuthConfig withExternal(ExternalAuth value) {
    ExternalAuth newValue = Objects.requireNonNull(value, "external");
    if (this.external == newValue) return this;
    return validate(new ImmutableAuthConfig(newValue, this.timeouts, this.roles, this.anonymousPermissions, this.scim, this.projects));
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AuthWithRole4#getExternal() external} attribute.
   * @param optional A value for external
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAuthConfig withExternal(Optional<? extends ExternalAuth> optional) {
    ExternalAuth value = optional.orElse(null);
    if (this.external == value) return this;
    return validate(new ImmutableAuthConfig(value, this.timeouts, this.roles, this.anonymousPermissions, this.scim, this.projects));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AuthWithRole4#getTimeouts() timeouts} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for timeouts
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAuthConfig withTimeouts(AccessTimeouts value) {
    if (this.timeouts == value) return this;
    ImmutableAccessTimeouts newValue = ImmutableAccessTimeouts.builder().from(value).build();
    return validate(new ImmutableAuthConfig(this.external, newValue, this.roles, this.anonymousPermissions, this.scim, this.projects));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AuthWithRole4#getRoles() roles}.
   * A value immutable copy strict build is used.
   * @param entries The entries to be stored in the {@code roles} map
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAuthConfig withRoles(Map<String, ? extends Role_4> entries) {
    if (this.roles == entries) return this;
    ImmutableMap<String, Role_4> newValue = ImmutableMap.copyOf(entries);
    return validate(new ImmutableAuthConfig(this.external, this.timeouts, newValue, this.anonymousPermissions, this.scim, this.projects));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AuthWithRole4#getAnonymousPermissions() anonymousPermissions}.
   * A value strict set build is used.
   * @param elements The elements to be stored in the {@code anonymousPermissions} set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAuthConfig withAnonymousPermissions(Permission_3... elements) {
    ImmutableSet<Permission_3> newValue = Sets.immutableEnumSet(Arrays.asList(elements));
    return validate(new ImmutableAuthConfig(this.external, this.timeouts, this.roles, newValue, this.scim, this.projects));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AuthWithRole4#getAnonymousPermissions() anonymousPermissions}.
   * A value strict set build is used.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of anonymousPermissions elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAuthConfig withAnonymousPermissions(Iterable<Permission_3> elements) {
    if (this.anonymousPermissions == elements) return this;
    ImmutableSet<Permission_3> newValue = Sets.immutableEnumSet(elements);
    return validate(new ImmutableAuthConfig(this.external, this.timeouts, this.roles, newValue, this.scim, this.projects));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AuthWithRole4#getScim() scim} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for scim
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAuthConfig withScim(Scim value) {
    if (this.scim == value) return this;
    ImmutableScim newValue = ImmutableScim.builder().from(value).build();
    return validate(new ImmutableAuthConfig(this.external, this.timeouts, this.roles, this.anonymousPermissions, newValue, this.projects));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AuthWithRole4#getProjects() projects} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for projects
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAuthConfig withProjects(Projects value) {
    if (this.projects == value) return this;
    ImmutableProjects newValue = ImmutableProjects.builder().from(value).build();
    return validate(new ImmutableAuthConfig(this.external, this.timeouts, this.roles, this.anonymousPermissions, this.scim, newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAuthConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAuthConfig
        && sameAs((ImmutableAuthConfig) another);
  }

  private boolean sameAs(ImmutableAuthConfig another) {
    return Objects.equals(external, another.external)
        && timeouts.equals(another.timeouts)
        && roles.equals(another.roles)
        && anonymousPermissions.equals(another.anonymousPermissions)
        && scim.equals(another.scim)
        && projects.equals(another.projects)
        && usingExternalRoles == another.usingExternalRoles
        && usingDefaultRole == another.usingDefaultRole
        && idpAttributeValues.equals(another.idpAttributeValues)
        && idpValuesWithDefaults.equals(another.idpValuesWithDefaults);
  }

  /**
   * Computes a hash code from attributes: {@code external}, {@code timeouts}, {@code roles}, {@code anonymousPermissions}, {@code scim}, {@code projects}, {@code usingExternalRoles}, {@code usingDefaultRole}, {@code idpAttributeValues}, {@code idpValuesWithDefaults}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(external);
    h += (h << 5) + timeouts.hashCode();
    h += (h << 5) + roles.hashCode();
    h += (h << 5) + anonymousPermissions.hashCode();
    h += (h << 5) + scim.hashCode();
    h += (h << 5) + projects.hashCode();
    h += (h << 5) + Booleans.hashCode(usingExternalRoles);
    h += (h << 5) + Booleans.hashCode(usingDefaultRole);
    h += (h << 5) + idpAttributeValues.hashCode();
    h += (h << 5) + idpValuesWithDefaults.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code AuthWithRole4} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("AuthWithRole4")
        .omitNullValues()
        .add("external", external)
        .add("timeouts", timeouts)
        .add("roles", roles)
        .add("anonymousPermissions", anonymousPermissions)
        .add("scim", scim)
        .add("projects", projects)
        .add("usingExternalRoles", usingExternalRoles)
        .add("usingDefaultRole", usingDefaultRole)
        .add("idpAttributeValues", idpAttributeValues)
        .add("idpValuesWithDefaults", idpValuesWithDefaults)
        .toString();
  }

  /**
   * Builds an instance from the values Jackson read into the delegate.
   * @param delegate The deserialized attribute values
   * @return An immutable AuthWithRole4 instance
   */
  @Deprecated
  @JsonCreator(mode=JsonCreator.Mode.DELEGATING)
  static ImmutableAuthConfig fromJson(JsonDelegate delegate) {
    Builder builder = builder();
    if (delegate.external != null) {
      builder.setExternal(delegate.external);
    }
    if (delegate.timeouts != null) {
      builder.setTimeouts(delegate.timeouts);
    }
    if (delegate.rolesSet) {
      builder.putAllRoles(delegate.roles);
    }
    if (delegate.anonymousPermissionsSet) {
      builder.addAllAnonymousPermissions(delegate.anonymousPermissions);
    }
    if (delegate.scim != null) {
      builder.setScim(delegate.scim);
    }
    if (delegate.projects != null) {
      builder.setProjects(delegate.projects);
    }
    return builder.build();
  }

  private static final ImmutableAuthConfig EMPTY = validate(new ImmutableAuthConfig());

  /**
   * Returns the shared instance with all attributes at their defaults. Same as invoking {@link #builder()}.{@link Builder#build()}.
   * @return The shared default instance
   */
  public static ImmutableAuthConfig empty() {
    return EMPTY;
  }

  // Runs the consistency checks and returns the shared default instance when the values are equal to it.
  private static ImmutableAuthConfig validate(ImmutableAuthConfig instance) {
    instance.checkRoleTypeConsistency();
    instance.checkNoConflictingEffectiveDisplayNames();
    instance.checkNoAnonymousPermissions();
    instance.checkRoleConfigIdLength();
    if (EMPTY != null && EMPTY.sameAs(instance)) {
      return EMPTY;
    }
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link AuthWithRole4} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AuthWithRole4 instance
   */
  public static ImmutableAuthConfig copyOf(AuthWithRole4 instance) {
    if (instance instanceof ImmutableAuthConfig) {
      return (ImmutableAuthConfig) instance;
    }
    return ImmutableAuthConfig.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAuthConfig ImmutableAuthConfig}.
   * @return A new ImmutableAuthConfig builder
   */
  public static ImmutableAuthConfig.Builder builder() {
    return new ImmutableAuthConfig.Builder();
  }

  private static @Nullable ExternalAuth externalOf(@Nullable ExternalAuth.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ExternalAuth copyExternal(@Nullable ExternalAuth value) {
    return value == null ? null : new ExternalAuth.Builder(value).build();
  }

  private static @Nullable ExternalAuth.Builder toExternalBuilder(@Nullable ExternalAuth value) {
    return value == null ? null : new ExternalAuth.Builder(value);
  }

  private static @Nullable ImmutableAccessTimeouts buildTimeouts(@Nullable ImmutableAccessTimeouts.AccessTimeoutsBuilder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableAccessTimeouts copyTimeouts(@Nullable AccessTimeouts value) {
    return value == null ? null : ImmutableAccessTimeouts.builder().from(value).build();
  }

  private static @Nullable ImmutableAccessTimeouts.AccessTimeoutsBuilder toTimeoutsBuilder(@Nullable AccessTimeouts value) {
    return value == null ? null : ImmutableAccessTimeouts.builder().from(value);
  }

  private static @Nullable ImmutableScim buildScim(@Nullable ImmutableScim.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableScim copyScim(@Nullable Scim value) {
    return value == null ? null : ImmutableScim.builder().from(value).build();
  }

  private static @Nullable ImmutableScim.Builder toScimBuilder(@Nullable Scim value) {
    return value == null ? null : ImmutableScim.builder().from(value);
  }

  private static @Nullable ImmutableProjects buildProjects(@Nullable ImmutableProjects.ImmutableProjectsBuilder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableProjects copyProjects(@Nullable Projects value) {
    return value == null ? null : ImmutableProjects.builder().from(value).build();
  }

  private static @Nullable ImmutableProjects.ImmutableProjectsBuilder toProjectsBuilder(@Nullable Projects value) {
    return value == null ? null : ImmutableProjects.builder().from(value);
  }

  @Override
  @JsonProperty("projects")
  public Projects getProjects() {
    return resolveProjects();
  }

  @Override
  @JsonProperty("scim")
  public Scim getScim() {
    return resolveScim();
  }

  @Override
  @JsonProperty("anonymousPermissions")
  public Set<Permission_3> getAnonymousPermissions() {
    return resolveAnonymousPermissions();
  }

  @Override
  @JsonProperty("roles")
  @JsonPropertyOrder(alphabetic = true)
  public Map<String, Role_4> getRoles() {
    return resolveRoles();
  }

  @Override
  @JsonProperty("timeouts")
  public AccessTimeouts getTimeouts() {
    return resolveTimeouts();
  }

  /**
   * Utility type used to read an immutable object from its JSON representation.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "Auth_10", generator = "Immutables")
  static final class JsonDelegate implements AuthWithRole4 {
    @JsonIgnore
    @Nullable Optional<ExternalAuth> external = Optional.empty();
    @JsonIgnore
    @Nullable AccessTimeouts timeouts;
    @JsonIgnore
    @Nullable Map<String, Role_4> roles = ImmutableMap.of();
    @JsonIgnore
    boolean rolesSet;
    @JsonIgnore
    @Nullable Set<Permission_3> anonymousPermissions = ImmutableSet.of();
    @JsonIgnore
    boolean anonymousPermissionsSet;
    @JsonIgnore
    @Nullable Scim scim;
    @JsonIgnore
    @Nullable Projects projects;
    @JsonProperty("external")
    public void setExternal(Optional<ExternalAuth> external) {
      this.external = external;
    }
    @JsonProperty("timeouts")
    public void setTimeouts(AccessTimeouts timeouts) {
      this.timeouts = timeouts;
    }
    @JsonProperty("roles")
    @JsonPropertyOrder(alphabetic = true)
    public void setRoles(Map<String, Role_4> roles) {
      this.roles = roles;
      this.rolesSet = null != roles;
    }
    @JsonProperty("anonymousPermissions")
    public void setAnonymousPermissions(Set<Permission_3> anonymousPermissions) {
      this.anonymousPermissions = anonymousPermissions;
      this.anonymousPermissionsSet = null != anonymousPermissions;
    }
    @JsonProperty("scim")
    public void setScim(Scim scim) {
      this.scim = scim;
    }
    @JsonProperty("projects")
    public void setProjects(Projects projects) {
      this.projects = projects;
    }
    @Override
    public Optional<ExternalAuth> getExternal() { throw new UnsupportedOperationException(); }
    @Override
    public AccessTimeouts getTimeouts() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, Role_4> getRoles() { throw new UnsupportedOperationException(); }
    @Override
    public Set<Permission_3> getAnonymousPermissions() { throw new UnsupportedOperationException(); }
    @Override
    public Scim getScim() { throw new UnsupportedOperationException(); }
    @Override
    public Projects getProjects() { throw new UnsupportedOperationException(); }
    @Override
    @JsonIgnore
    public boolean isUsingExternalRoles() { throw new UnsupportedOperationException(); }
    @Override
    @JsonIgnore
    public boolean isUsingDefaultRole() { throw new UnsupportedOperationException(); }
    @Override
    @JsonIgnore
    public Set<String> getIdpAttributeValues() { throw new UnsupportedOperationException(); }
    @Override
    @JsonIgnore
    public Set<String> getIdpValuesWithDefaults() { throw new UnsupportedOperationException(); }
  }

  // Holds attribute values during construction, computing defaults on first access and detecting initializer cycles.
  @Generated(from = "Auth_10", generator = "Immutables")
  private final class LazyState {
    private byte timeoutsState;

    ImmutableAccessTimeouts getTimeouts() {
      switch (timeoutsState) {
      case STATE_UNSET:
        timeoutsState = STATE_IN_PROGRESS;
        timeouts = copyTimeouts(ImmutableAuthConfig.this.defaultTimeouts());
        timeoutsState = STATE_SET;
      case STATE_SET:
        return timeouts;
      default: throw new IllegalStateException(describeInitCycle());
      }
    }

    void setTimeouts(ImmutableAccessTimeouts timeouts) {
      this.timeouts = timeouts;
      timeoutsState = STATE_SET;
    }

    private ImmutableAccessTimeouts timeouts;
    private byte rolesState;

    ImmutableMap<String, Role_4> getRoles() {
      switch (rolesState) {
      case STATE_UNSET:
        rolesState = STATE_IN_PROGRESS;
        roles = ImmutableMap.copyOf(ImmutableAuthConfig.this.defaultRoles());
        rolesState = STATE_SET;
      case STATE_SET:
        return roles;
      default: throw new IllegalStateException(describeInitCycle());
      }
    }

    void setRoles(ImmutableMap<String, Role_4> roles) {
      this.roles = roles;
      rolesState = STATE_SET;
    }

    private ImmutableMap<String, Role_4> roles;
    private byte anonymousPermissionsState;

    ImmutableSet<Permission_3> getAnonymousPermissions() {
      switch (anonymousPermissionsState) {
      case STATE_UNSET:
        anonymousPermissionsState = STATE_IN_PROGRESS;
        anonymousPermissions = Sets.immutableEnumSet(ImmutableAuthConfig.this.defaultAnonymousPermissions());
        anonymousPermissionsState = STATE_SET;
      case STATE_SET:
        return anonymousPermissions;
      default: throw new IllegalStateException(describeInitCycle());
      }
    }

    void setAnonymousPermissions(ImmutableSet<Permission_3> anonymousPermissions) {
      this.anonymousPermissions = anonymousPermissions;
      anonymousPermissionsState = STATE_SET;
    }

    private ImmutableSet<Permission_3> anonymousPermissions;
    private byte scimState;

    ImmutableScim getScim() {
      switch (scimState) {
      case STATE_UNSET:
        scimState = STATE_IN_PROGRESS;
        scim = copyScim(ImmutableAuthConfig.this.defaultScim());
        scimState = STATE_SET;
      case STATE_SET:
        return scim;
      default: throw new IllegalStateException(describeInitCycle());
      }
    }

    void setScim(ImmutableScim scim) {
      this.scim = scim;
      scimState = STATE_SET;
    }

    private ImmutableScim scim;
    private byte projectsState;

    ImmutableProjects getProjects() {
      switch (projectsState) {
      case STATE_UNSET:
        projectsState = STATE_IN_PROGRESS;
        projects = copyProjects(ImmutableAuthConfig.this.defaultProjects());
        projectsState = STATE_SET;
      case STATE_SET:
        return projects;
      default: throw new IllegalStateException(describeInitCycle());
      }
    }

    void setProjects(ImmutableProjects projects) {
      this.projects = projects;
      projectsState = STATE_SET;
    }

    private ImmutableProjects projects;
    private byte usingExternalRolesState;
    private boolean usingExternalRoles;

    boolean isUsingExternalRoles() {
      switch (usingExternalRolesState) {
      case STATE_UNSET:
        usingExternalRolesState = STATE_IN_PROGRESS;
        usingExternalRoles = ImmutableAuthConfig.this.defaultUsingExternalRoles();
        usingExternalRolesState = STATE_SET;
      case STATE_SET:
        return usingExternalRoles;
      default: throw new IllegalStateException(describeInitCycle());
      }
    }
    private byte usingDefaultRoleState;
    private boolean usingDefaultRole;

    boolean isUsingDefaultRole() {
      switch (usingDefaultRoleState) {
      case STATE_UNSET:
        usingDefaultRoleState = STATE_IN_PROGRESS;
        usingDefaultRole = ImmutableAuthConfig.this.defaultUsingDefaultRole();
        usingDefaultRoleState = STATE_SET;
      case STATE_SET:
        return usingDefaultRole;
      default: throw new IllegalStateException(describeInitCycle());
      }
    }
    private byte idpAttributeValuesState;
    private Set<String> idpAttributeValues;

    Set<String> getIdpAttributeValues() {
      switch (idpAttributeValuesState) {
      case STATE_UNSET:
        idpAttributeValuesState = STATE_IN_PROGRESS;
        idpAttributeValues = Objects.requireNonNull(ImmutableAuthConfig.this.defaultIdpAttributeValues(), "idpAttributeValues");
        idpAttributeValuesState = STATE_SET;
      case STATE_SET:
        return idpAttributeValues;
      default: throw new IllegalStateException(describeInitCycle());
      }
    }
    private byte idpValuesWithDefaultsState;
    private Set<String> idpValuesWithDefaults;

    Set<String> getIdpValuesWithDefaults() {
      switch (idpValuesWithDefaultsState) {
      case STATE_UNSET:
        idpValuesWithDefaultsState = STATE_IN_PROGRESS;
        idpValuesWithDefaults = Objects.requireNonNull(ImmutableAuthConfig.this.defaultIdpValuesWithDefaults(), "idpValuesWithDefaults");
        idpValuesWithDefaultsState = STATE_SET;
      case STATE_SET:
        return idpValuesWithDefaults;
      default: throw new IllegalStateException(describeInitCycle());
      }
    }
    private String describeInitCycle() {
      List<String> attributes = new ArrayList<>();
      if (timeoutsState == STATE_IN_PROGRESS) attributes.add("timeouts");
      if (rolesState == STATE_IN_PROGRESS) attributes.add("roles");
      if (anonymousPermissionsState == STATE_IN_PROGRESS) attributes.add("anonymousPermissions");
      if (scimState == STATE_IN_PROGRESS) attributes.add("scim");
      if (projectsState == STATE_IN_PROGRESS) attributes.add("projects");
      if (usingExternalRolesState == STATE_IN_PROGRESS) attributes.add("usingExternalRoles");
      if (usingDefaultRoleState == STATE_IN_PROGRESS) attributes.add("usingDefaultRole");
      if (idpAttributeValuesState == STATE_IN_PROGRESS) attributes.add("idpAttributeValues");
      if (idpValuesWithDefaultsState == STATE_IN_PROGRESS) attributes.add("idpValuesWithDefaults");
      return "Cannot build AuthWithRole4, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * Builds instances of type {@link ImmutableAuthConfig ImmutableAuthConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Auth_10", generator = "Immutables")
  public static final class Builder implements AuthWithRole4.AuthWithRole4Builder {
    private static final long INIT_BIT_ROLES = 0x1L;
    private static final long INIT_BIT_ANONYMOUS_PERMISSIONS = 0x2L;
    private long initBits;

    private @Nullable ExternalAuth.Builder externalBuilder;
    private @Nullable ImmutableAccessTimeouts.AccessTimeoutsBuilder timeoutsBuilder;
    private ImmutableMap.Builder<String, Role_4> rolesBuilder = ImmutableMap.builder();
    private ImmutableSet.Builder<Permission_3> anonymousPermissionsBuilder = ImmutableSet.builder();
    private @Nullable ImmutableScim.Builder scimBuilder;
    private @Nullable ImmutableProjects.ImmutableProjectsBuilder projectsBuilder;

    private Builder() {}

    /**
     * Fill a builder with attribute values from the provided {@code com.torronix.enterprise.config.model.model.AuthWithRole4} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder from(AuthWithRole4 instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<ExternalAuth> externalOptional = instance.getExternal();
      if (externalOptional.isPresent()) {
        setExternal(externalOptional);
      }
      setTimeouts(instance.getTimeouts());
      putAllRoles(instance.getRoles());
      addAllAnonymousPermissions(instance.getAnonymousPermissions());
      setScim(instance.getScim());
      setProjects(instance.getProjects());
      return this;
    }

    /**
     * Initializes the value for the {@link AuthWithRole4#getExternal() external} attribute.
     * @param external The value for external
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setExternal(ExternalAuth external) {
      this.externalBuilder = new ExternalAuth.Builder(Objects.requireNonNull(external, "external"));
      return this;
    }

    @JsonProperty("external")
    public final Builder configureExternal(Consumer<ExternalAuth.Builder> consumer) {
      if (this.externalBuilder == null) {
        this.externalBuilder = new ExternalAuth.Builder();
      }
      consumer.accept(this.externalBuilder);
      return this;
    }

    @JsonProperty("external")
    public final ExternalAuth.Builder getExternalBuilder() {
      if (this.externalBuilder == null) {
        this.externalBuilder = new ExternalAuth.Builder();
      }
      return this.externalBuilder;
    }

    @JsonProperty("external")
    @CanIgnoreReturnValue 
    public final Builder setExternal(ExternalAuth.Builder external) {
      this.externalBuilder = external;
      return this;
    }

    /**
     * Sets or replaces the value for the optional {@link AuthWithRole4#getExternal() external} attribute.
     * @param optional A value for external
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("external")
    @CanIgnoreReturnValue 
    public final Builder setExternal(Optional<? extends ExternalAuth> optional) {
      this.externalBuilder = toExternalBuilder(optional.orElse(null));
      return this;
    }

    /**
     * Initializes the value for the {@link AuthWithRole4#getTimeouts() timeouts} attribute.
     * @param timeouts The value for timeouts
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("timeouts")
    @CanIgnoreReturnValue 
    public final Builder setTimeouts(AccessTimeouts timeouts) {
      this.timeoutsBuilder = ImmutableAccessTimeouts.builder().from(copyTimeouts(timeouts));
      return this;
    }

    @JsonProperty("timeouts")
    public final Builder configureTimeouts(Consumer<ImmutableAccessTimeouts.AccessTimeoutsBuilder> consumer) {
      if (this.timeoutsBuilder == null) {
        this.timeoutsBuilder = ImmutableAccessTimeouts.builder();
      }
      consumer.accept(this.timeoutsBuilder);
      return this;
    }

    @JsonProperty("timeouts")
    public final ImmutableAccessTimeouts.AccessTimeoutsBuilder getTimeoutsBuilder() {
      if (this.timeoutsBuilder == null) {
        this.timeoutsBuilder = ImmutableAccessTimeouts.builder();
      }
      return this.timeoutsBuilder;
    }

    @JsonProperty("timeouts")
    @CanIgnoreReturnValue 
    public final Builder setTimeoutsBuilder(ImmutableAccessTimeouts.AccessTimeoutsBuilder timeouts) {
      this.timeoutsBuilder = timeouts;
      return this;
    }

    /**
     * Put one entry to the {@link AuthWithRole4#getRoles() roles} map.
     * @param key The key in the roles map
     * @param value The associated value in the roles map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putRole(String key, Role_4 value) {
      this.rolesBuilder.put(key, value);
      initBits |= INIT_BIT_ROLES;
      return this;
    }

    /**
     * Put one entry to the {@link AuthWithRole4#getRoles() roles} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putRole(Map.Entry<String, ? extends Role_4> entry) {
      this.rolesBuilder.put(entry);
      initBits |= INIT_BIT_ROLES;
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AuthWithRole4#getRoles() roles} map. Nulls are not permitted
     * @param entries The entries that will be added to the roles map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("roles")
    @JsonPropertyOrder(alphabetic = true)
    @CanIgnoreReturnValue 
    public final Builder setRoles(Map<String, ? extends Role_4> entries) {
      this.rolesBuilder = ImmutableMap.builder();
      initBits |= INIT_BIT_ROLES;
      return putAllRoles(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AuthWithRole4#getRoles() roles} map. Nulls are not permitted
     * @param entries The entries that will be added to the roles map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllRoles(Map<String, ? extends Role_4> entries) {
      this.rolesBuilder.putAll(entries);
      initBits |= INIT_BIT_ROLES;
      return this;
    }

    /**
     * Adds one element to {@link AuthWithRole4#getAnonymousPermissions() anonymousPermissions} set.
     * @param element A anonymousPermissions element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAnonymousPermission(Permission_3 element) {
      this.anonymousPermissionsBuilder.add(element);
      initBits |= INIT_BIT_ANONYMOUS_PERMISSIONS;
      return this;
    }

    /**
     * Adds elements to {@link AuthWithRole4#getAnonymousPermissions() anonymousPermissions} set.
     * @param elements An array of anonymousPermissions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAnonymousPermissions(Permission_3... elements) {
      this.anonymousPermissionsBuilder.addAll(Arrays.asList(elements));
      initBits |= INIT_BIT_ANONYMOUS_PERMISSIONS;
      return this;
    }


    /**
     * Sets or replaces all elements for {@link AuthWithRole4#getAnonymousPermissions() anonymousPermissions} set.
     * @param elements An iterable of anonymousPermissions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("anonymousPermissions")
    @CanIgnoreReturnValue 
    public final Builder setAnonymousPermissions(Iterable<Permission_3> elements) {
      this.anonymousPermissionsBuilder = ImmutableSet.builder();
      return addAllAnonymousPermissions(elements);
    }

    /**
     * Adds elements to {@link AuthWithRole4#getAnonymousPermissions() anonymousPermissions} set.
     * @param elements An iterable of anonymousPermissions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllAnonymousPermissions(Iterable<Permission_3> elements) {
      this.anonymousPermissionsBuilder.addAll(elements);
      initBits |= INIT_BIT_ANONYMOUS_PERMISSIONS;
      return this;
    }

    /**
     * Initializes the value for the {@link AuthWithRole4#getScim() scim} attribute.
     * @param scim The value for scim
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("scim")
    @CanIgnoreReturnValue 
    public final Builder setScim(Scim scim) {
      this.scimBuilder = ImmutableScim.builder().from(copyScim(scim));
      return this;
    }

    @JsonProperty("scim")
    public final Builder configureScim(Consumer<ImmutableScim.Builder> consumer) {
      if (this.scimBuilder == null) {
        this.scimBuilder = ImmutableScim.builder();
      }
      consumer.accept(this.scimBuilder);
      return this;
    }

    @JsonProperty("scim")
    public final ImmutableScim.Builder getScimBuilder() {
      if (this.scimBuilder == null) {
        this.scimBuilder = ImmutableScim.builder();
      }
      return this.scimBuilder;
    }

    @JsonProperty("scim")
    @CanIgnoreReturnValue 
    public final Builder setScimBuilder(ImmutableScim.Builder scim) {
      this.scimBuilder = scim;
      return this;
    }

    /**
     * Initializes the value for the {@link AuthWithRole4#getProjects() projects} attribute.
     * @param projects The value for projects
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("projects")
    @CanIgnoreReturnValue 
    public final Builder setProjects(Projects projects) {
      this.projectsBuilder = ImmutableProjects.builder().from(copyProjects(projects));
      return this;
    }

    @JsonProperty("projects")
    public final Builder configureProjects(Consumer<ImmutableProjects.ImmutableProjectsBuilder> consumer) {
      if (this.projectsBuilder == null) {
        this.projectsBuilder = ImmutableProjects.builder();
      }
      consumer.accept(this.projectsBuilder);
      return this;
    }

    @JsonProperty("projects")
    public final ImmutableProjects.ImmutableProjectsBuilder getProjectsBuilder() {
      if (this.projectsBuilder == null) {
        this.projectsBuilder = ImmutableProjects.builder();
      }
      return this.projectsBuilder;
    }

    @JsonProperty("projects")
    @CanIgnoreReturnValue 
    public final Builder setProjectsBuilder(ImmutableProjects.ImmutableProjectsBuilder projects) {
      this.projectsBuilder = projects;
      return this;
    }

    /**
     * Clears the value of all attributes.
     * Resets {@code Builder} state to what it was before it was used.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public Builder clear() {
      initBits = 0L;
      this.externalBuilder = null;
      this.timeoutsBuilder = null;
      this.rolesBuilder = ImmutableMap.builder();
      this.anonymousPermissionsBuilder = ImmutableSet.builder();
      this.scimBuilder = null;
      this.projectsBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAuthConfig ImmutableAuthConfig}.
     * @return An immutable instance of AuthWithRole4
     */
    public ImmutableAuthConfig build() {
      return validate(new ImmutableAuthConfig(this));
    }

    private boolean isRolesSet() {
      return (initBits & INIT_BIT_ROLES) != 0;
    }

    private boolean isAnonymousPermissionsSet() {
      return (initBits & INIT_BIT_ANONYMOUS_PERMISSIONS) != 0;
    }

    private static @Nullable ExternalAuth externalOf(@Nullable ExternalAuth.Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ExternalAuth copyExternal(@Nullable ExternalAuth value) {
      return value == null ? null : new ExternalAuth.Builder(value).build();
    }

    private static @Nullable ExternalAuth.Builder toExternalBuilder(@Nullable ExternalAuth value) {
      return value == null ? null : new ExternalAuth.Builder(value);
    }

    private static @Nullable ImmutableAccessTimeouts buildTimeouts(@Nullable ImmutableAccessTimeouts.AccessTimeoutsBuilder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableAccessTimeouts copyTimeouts(@Nullable AccessTimeouts value) {
      return value == null ? null : ImmutableAccessTimeouts.builder().from(value).build();
    }

    private static @Nullable ImmutableAccessTimeouts.AccessTimeoutsBuilder toTimeoutsBuilder(@Nullable AccessTimeouts value) {
      return value == null ? null : ImmutableAccessTimeouts.builder().from(value);
    }

    private static @Nullable ImmutableScim buildScim(@Nullable ImmutableScim.Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableScim copyScim(@Nullable Scim value) {
      return value == null ? null : ImmutableScim.builder().from(value).build();
    }

    private static @Nullable ImmutableScim.Builder toScimBuilder(@Nullable Scim value) {
      return value == null ? null : ImmutableScim.builder().from(value);
    }

    private static @Nullable ImmutableProjects buildProjects(@Nullable ImmutableProjects.ImmutableProjectsBuilder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableProjects copyProjects(@Nullable Projects value) {
      return value == null ? null : ImmutableProjects.builder().from(value).build();
    }

    private static @Nullable ImmutableProjects.ImmutableProjectsBuilder toProjectsBuilder(@Nullable Projects value) {
      return value == null ? null : ImmutableProjects.builder().from(value);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}
