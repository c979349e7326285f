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

/**
 * Settings describing different aspects of authentication.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "Auth_9", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class AuthData implements Auth9 {
  private final @Nullable ExternalAuth externalAuth;
  private final ImmutableAccessTimeouts timeouts;
  private final ImmutableMap<String, Role_3> roles;
  private final ImmutableSet<Permission_2> anonymousPermissions;
  private final ImmutableScim scim;
  private final ImmutableProjects projects;
  private final transient boolean usingExternalRoles;
  private final transient boolean usingDefaultRole;
  private final transient Set<String> idpAttributeValues;
  private final transient Set<String> idpValuesWithDefaults;
  private static final byte STATE_IN_PROGRESS = -1;
  private static final byte STATE_UNSET = 0;
  private static final byte STATE_INITIALIZED = 1;

  @SuppressWarnings("Immutable")
  private transient volatile LazyValues lazyValues = new LazyValues();

  private AuthData() {
    this.externalAuth = null;
    this.timeouts = lazyValues.buildTimeouts();
    this.roles = lazyValues.buildRoles();
    this.anonymousPermissions = lazyValues.buildPermissions();
    this.scim = lazyValues.buildScim();
    this.projects = lazyValues.buildProjects();
    this.usingExternalRoles = lazyValues.computeUsingExternalRoles();
    this.usingDefaultRole = lazyValues.computeUsingDefaultRole();
    this.idpAttributeValues = lazyValues.buildIdpAttributeValues();
    this.idpValuesWithDefaults = lazyValues.buildIdpValuesWithDefaults();
    this.lazyValues = null;
  }

  private AuthData(AuthData.Builder builder) {
    this.externalAuth = buildExternal(builder.externalBuilder);
    if (builder.timeoutsBuilder != null) {
      lazyValues.setTimeouts(buildTimeouts(builder.timeoutsBuilder));
    }
    if (builder.isRolesSet()) {
      lazyValues.setRoles(builder.rolesBuilder.build());
    }
    if (builder.isPermissionsSet()) {
      lazyValues.setPermissions(Sets.immutableEnumSet(builder.permissionsBuilder.build()));
    }
    if (builder.scimBuilder != null) {
      lazyValues.setScim(buildScim(builder.scimBuilder));
    }
    if (builder.projectsBuilder != null) {
      lazyValues.setProjects(buildProjects(builder.projectsBuilder));
    }
    this.timeouts = lazyValues.buildTimeouts();
    this.roles = lazyValues.buildRoles();
    this.anonymousPermissions = lazyValues.buildPermissions();
    this.scim = lazyValues.buildScim();
    this.projects = lazyValues.buildProjects();
    this.usingExternalRoles = lazyValues.computeUsingExternalRoles();
    this.usingDefaultRole = lazyValues.computeUsingDefaultRole();
    this.idpAttributeValues = lazyValues.buildIdpAttributeValues();
    this.idpValuesWithDefaults = lazyValues.buildIdpValuesWithDefaults();
    this.lazyValues = null;
  }

  private AuthData(
      @Nullable ExternalAuth externalAuth,
      ImmutableAccessTimeouts timeouts,
      ImmutableMap<String, Role_3> roles,
      ImmutableSet<Permission_2> anonymousPermissions,
      ImmutableScim scim,
      ImmutableProjects projects) {
    this.externalAuth = externalAuth;
    lazyValues.setTimeouts(timeouts);
    lazyValues.setRoles(roles);
    lazyValues.setPermissions(anonymousPermissions);
    lazyValues.setScim(scim);
    lazyValues.setProjects(projects);
    this.timeouts = lazyValues.buildTimeouts();
    this.roles = lazyValues.buildRoles();
    this.anonymousPermissions = lazyValues.buildPermissions();
    this.scim = lazyValues.buildScim();
    this.projects = lazyValues.buildProjects();
    this.usingExternalRoles = lazyValues.computeUsingExternalRoles();
    this.usingDefaultRole = lazyValues.computeUsingDefaultRole();
    this.idpAttributeValues = lazyValues.buildIdpAttributeValues();
    this.idpValuesWithDefaults = lazyValues.buildIdpValuesWithDefaults();
    this.lazyValues = null;
  }

  private AccessTimeouts fetchTimeouts() {
    return Auth9.super.getTimeouts();
  }

  private Map<String, Role_3> fetchRoles() {
    return Auth9.super.getRoles();
  }

  private Set<Permission_2> fetchAnonymousPermissions() {
    return Auth9.super.getAnonymousPermissions();
  }

  private Scim fetchScim() {
    return Auth9.super.getScim();
  }

  private Projects fetchProjects() {
    return Auth9.super.getProjects();
  }

  private boolean fetchUsingExternalRoles() {
    return Auth9.super.isUsingExternalRoles();
  }

  private boolean fetchUsingDefaultRole() {
    return Auth9.super.isUsingDefaultRole();
  }

  private Set<String> fetchIdpAttributeValues() {
    return Auth9.super.getIdpAttributeValues();
  }

  private Set<String> fetchIdpValuesWithDefaults() {
    return Auth9.super.getIdpValuesWithDefaults();
  }

  /**
   * External authentication settings.
   * @return The value of the {@code external} attribute
   */
  @JsonProperty("external")
  @Override
  public Optional<ExternalAuth> getExternal() {
    return Optional.ofNullable(externalAuth);
  }

  /**
   * The authentication timeouts.
   * @return The value of the {@code timeouts} attribute
   */
  @JsonIgnore
  public ImmutableAccessTimeouts getTimeoutsModel() {
    LazyValues values = lazyValues;
    return values != null ? values.buildTimeouts() : timeouts;
  }

  /**
   * A mapping of role names to their settings.
   * @return An immutable map containing role settings keyed by role name
   */
  @JsonIgnore
  @JsonPropertyOrder(alphabetic = true)
  public ImmutableMap<String, Role_3> getRolesMap() {
    LazyValues values = lazyValues;
    return values != null ? values.buildRoles() : roles;
  }

  /**
   * Anonymous permissions.
   * @return An immutable set containing anonymous permissions
   */
  @JsonIgnore
  public ImmutableSet<Permission_2> getAnonymousPermissionSet() {
    LazyValues values = lazyValues;
    return values != null ? values.buildPermissions() : anonymousPermissions;
  }

  /**
   * SCIM configuration.
   * @return The value of the {@code scim} attribute
   */
  @JsonIgnore
  public ImmutableScim getScimConfig() {
    LazyValues values = lazyValues;
    return values != null ? values.buildScim() : scim;
  }

  /**
   * Project access configuration.
   * @return The value of the {@code projects} attribute
   */
  @JsonIgnore
  public ImmutableProjects getProjectsConfig() {
    LazyValues values = lazyValues;
    return values != null ? values.buildProjects() : projects;
  }

  /**
   * {@code true} if users are being granted permissions via external roles; otherwise, {@code false}.
   * @return The value of the {@code usingExternalRoles} attribute
   */
  @JsonProperty("usingExternalRoles")
  @JsonIgnore
  @Override
  public boolean isUsingExternalRoles() {
    LazyValues values = lazyValues;
    return values != null ? values.computeUsingExternalRoles() : usingExternalRoles;
  }

  /**
   * {@code true} if there is a default role in use; otherwise, {@code false}.
   * @return The value of the {@code usingDefaultRole} attribute
   */
  @JsonProperty("usingDefaultRole")
  @JsonIgnore
  @Override
  public boolean isUsingDefaultRole() {
    LazyValues values = lazyValues;
    return values != null ? values.computeUsingDefaultRole() : usingDefaultRole;
  }

  /**
   * The set of IdP attributes associated with external role mappings.
   * @return The value of the {@code idpAttributeValues} attribute
   */
  @JsonProperty("idpAttributeValues")
  @JsonIgnore
  @Override
  public Set<String> getIdpAttributeValues() {
    LazyValues values = lazyValues;
    return values != null ? values.buildIdpAttributeValues() : idpAttributeValues;
  }

  /**
   * The set of IdP attributes associated with role mappings and the default role.
   * @return The value of the {@code idpValuesWithDefaults} attribute
   */
  @JsonProperty("idpValuesWithDefaults")
  @JsonIgnore
  @Override
  public Set<String> getIdpValuesWithDefaults() {
    LazyValues values = lazyValues;
    return values != null ? values.buildIdpValuesWithDefaults() : idpValuesWithDefaults;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Auth9#getExternal() external} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for external
   * @return A modified copy of the {@code this} object
   */
  public final AuthData withExternal(ExternalAuth value) {
    ExternalAuth newValue = Objects.requireNonNull(value, "external");
    if (this.externalAuth == newValue) return this;
    return validated(new AuthData(
        newValue,
        this.timeouts,
        this.roles,
        this.anonymousPermissions,
        this.scim,
        this.projects));
  }

  /**
   * Copy the current immutable object by setting an optional value for the
   * {@link Auth9#getExternal() external} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for external
   * @return A modified copy of {@code this} object
   */
  public final AuthData withExternal(Optional<? extends ExternalAuth> optional) {
    ExternalAuth value = optional.orElse(null);
    if (this.externalAuth == value) return this;
    return validated(new AuthData(
        value,
        this.timeouts,
        this.roles,
        this.anonymousPermissions,
        this.scim,
        this.projects));
  }

  /**
   * Copy the current immutable object with the timeouts attribute set to an immutable copy of the given value.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for the timeouts attribute
   * @return A copy of {@code this} object with modified timeouts
   */
  public final AuthData withTimeouts(AccessTimeouts value) {
    if (this.timeouts == value) return this;
    ImmutableAccessTimeouts newValue = ImmutableAccessTimeouts.builder().from(value).build();
    return validated(new AuthData(
        this.externalAuth,
        newValue,
        this.roles,
        this.anonymousPermissions,
        this.scim,
        this.projects));
  }

  /**
   * Copy the current immutable object by replacing the {@link Auth9#getRoles() roles} map with the specified map.
   * Nulls are not permitted as keys or values.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the roles map
   * @return A modified copy of {@code this} object
   */
  public final AuthData withRoles(Map<String, ? extends Role_3> entries) {
    if (this.roles == entries) return this;
    ImmutableMap<String, Role_3> newValue = ImmutableMap.copyOf(entries);
    return validated(new AuthData(
        this.externalAuth,
        this.timeouts,
        newValue,
        this.anonymousPermissions,
        this.scim,
        this.projects));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Auth9#getAnonymousPermissions()
   * anonymousPermissions}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final AuthData withAnonymousPermissions(Permission_2... elements) {
    ImmutableSet<Permission_2> newValue = Sets.immutableEnumSet(Arrays.asList(elements));
    return validated(new AuthData(
        this.externalAuth,
        this.timeouts,
        this.roles,
        newValue,
        this.scim,
        this.projects));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Auth9#getAnonymousPermissions()
   * anonymousPermissions}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of elements to set
   * @return A modified copy of {@code this} object
   */
  public final AuthData withAnonymousPermissions(Iterable<Permission_2> elements) {
    if (this.anonymousPermissions == elements) return this;
    ImmutableSet<Permission_2> newValue = Sets.immutableEnumSet(elements);
    return validated(new AuthData(
        this.externalAuth,
        this.timeouts,
        this.roles,
        newValue,
        this.scim,
        this.projects));
  }

  /**
   * Copy the current immutable object with the SCIM attribute set to an immutable copy of the given value.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for the SCIM attribute
   * @return A copy of {@code this} object with modified SCIM settings
   */
  public final AuthData withScim(Scim value) {
    if (this.scim == value) return this;
    ImmutableScim newValue = ImmutableScim.builder().from(value).build();
    return validated(new AuthData(
        this.externalAuth,
        this.timeouts,
        this.roles,
        this.anonymousPermissions,
        newValue,
        this.projects));
  }

  /**
   * Copy the current immutable object with the projects attribute set to an immutable copy of the given value.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for the projects attribute
   * @return A copy of {@code this} object with modified projects settings
   */
  public final AuthData withProjects(Projects value) {
    if (this.projects == value) return this;
    ImmutableProjects newValue = ImmutableProjects.builder().from(value).build();
    return validated(new AuthData(
        this.externalAuth,
        this.timeouts,
        this.roles,
        this.anonymousPermissions,
        this.scim,
        newValue));
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof AuthData
        && sameAs((AuthData) another);
  }

  private boolean sameAs(AuthData another) {
    return Objects.equals(externalAuth, another.externalAuth)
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
   * Computes a hash code from attributes: {@code externalAuth}, {@code timeouts}, {@code roles}, {@code anonymousPermissions}, {@code scim}, {@code projects}, {@code usingExternalRoles}, {@code usingDefaultRole}, {@code idpAttributeValues}, {@code idpValuesWithDefaults}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(externalAuth);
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
   * Prints the immutable value {@code Auth} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Auth9")
        .omitNullValues()
        .add("external", externalAuth)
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
   * Construct a new immutable {@code AuthData} instance.
   *
   * @deprecated Should only be used internally for JSON deserialization.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static AuthData fromJson(JsonBean json) {
    AuthData.Builder builder = AuthData.builder();
    if (json.external != null) {
      builder.setExternal(json.external);
    }
    if (json.timeouts != null) {
      builder.setTimeouts(json.timeouts);
    }
    if (json.rolesSet) {
      builder.putAllRoles(json.roles);
    }
    if (json.anonymousPermissionsSet) {
      builder.addAllPermissions(json.anonymousPermissions);
    }
    if (json.scim != null) {
      builder.setScim(json.scim);
    }
    if (json.projects != null) {
      builder.setProjects(json.projects);
    }
    return builder.build();
  }

  /**
   * Returns the instance built from default attribute values.
   * @return A default instance of Auth
   */
  public static AuthData defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final AuthData DEFAULT_INSTANCE = validated(new AuthData());

  /**
   * Runs the consistency checks and returns the default instance in place of an equal one.
   * @return A non-null {@code AuthData} instance
   */
  private static AuthData validated(AuthData instance) {
    instance.checkRoleTypeConsistency();
    instance.checkNoConflictingEffectiveDisplayNames();
    instance.checkNoAnonymousPermissions();
    instance.checkRoleConfigIdLength();
    return DEFAULT_INSTANCE != null && DEFAULT_INSTANCE.sameAs(instance)
        ? DEFAULT_INSTANCE
        : instance;
  }

  /**
   * Creates an immutable copy of a {@link Auth9} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Auth instance
   */
  public static AuthData copyOf(Auth9 instance) {
    if (instance instanceof AuthData) {
      return (AuthData) instance;
    }
    return builder()
        .mergeFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link AuthData AuthData}.
   * @return A new AuthData builder
   */
  public static AuthData.Builder builder() {
    return new AuthData.Builder();
  }

  private static @Nullable ExternalAuth buildExternal(@Nullable ExternalAuth.Builder builder) { return builder == null ? null : builder.build(); }

  private static @Nullable ExternalAuth copyExternal(@Nullable ExternalAuth value) { return value == null ? null : new ExternalAuth.Builder(value).build(); }

  private static @Nullable ExternalAuth.Builder toExternalBuilder(@Nullable ExternalAuth value) { return value == null ? null : new ExternalAuth.Builder(value); }

  private static @Nullable ImmutableAccessTimeouts buildTimeouts(@Nullable ImmutableAccessTimeouts.AccessTimeoutsBuilder builder) { return builder == null ? null : builder.build(); }

  private static @Nullable ImmutableAccessTimeouts copyTimeouts(@Nullable AccessTimeouts value) { return value == null ? null : ImmutableAccessTimeouts.builder().from(value).build(); }

  private static @Nullable ImmutableAccessTimeouts.AccessTimeoutsBuilder toTimeoutsBuilder(@Nullable AccessTimeouts value) { return value == null ? null : ImmutableAccessTimeouts.builder().from(value); }

  private static @Nullable ImmutableScim buildScim(@Nullable ImmutableScim.Builder builder) { return builder == null ? null : builder.build(); }

  private static @Nullable ImmutableScim copyScim(@Nullable Scim value) { return value == null ? null : ImmutableScim.builder().from(value).build(); }

  private static @Nullable ImmutableScim.Builder toScimBuilder(@Nullable Scim value) { return value == null ? null : ImmutableScim.builder().from(value); }

  private static @Nullable ImmutableProjects buildProjects(@Nullable ImmutableProjects.ImmutableProjectsBuilder builder) { return builder == null ? null : builder.build(); }

  private static @Nullable ImmutableProjects copyProjects(@Nullable Projects value) { return value == null ? null : ImmutableProjects.builder().from(value).build(); }

  private static @Nullable ImmutableProjects.ImmutableProjectsBuilder toProjectsBuilder(@Nullable Projects value) { return value == null ? null : ImmutableProjects.builder().from(value); }

  @JsonProperty("projects")
  @Override
  public Projects getProjects() {
    return getProjectsConfig();
  }

  @JsonProperty("scim")
  @Override
  public Scim getScim() {
    return getScimConfig();
  }

  @JsonProperty("anonymousPermissions")
  @Override
  public Set getAnonymousPermissions() {
    return getAnonymousPermissionSet();
  }

  @JsonProperty("roles")
  @JsonPropertyOrder(
      alphabetic = true
  )
  @Override
  public Map getRoles() {
    return getRolesMap();
  }

  @JsonProperty("timeouts")
  @Override
  public AccessTimeouts getTimeouts() {
    return getTimeoutsModel();
  }

  @Generated(from = "Auth_9", generator = "Immutables")
  private final class LazyValues {
    private byte timeoutsState = STATE_UNSET;
    private ImmutableAccessTimeouts timeouts;

    ImmutableAccessTimeouts buildTimeouts() {
      if (timeoutsState == STATE_IN_PROGRESS)
        throw new IllegalStateException(describeCycle());
      if (timeoutsState == STATE_UNSET) {
        timeoutsState = STATE_IN_PROGRESS;
        timeouts = copyTimeouts(fetchTimeouts());
        timeoutsState = STATE_INITIALIZED;
      }
      return timeouts;
    }

    void setTimeouts(ImmutableAccessTimeouts timeouts) {
      this.timeouts = timeouts;
      this.timeoutsState = STATE_INITIALIZED;
    }

    private byte rolesState = STATE_UNSET;
    private ImmutableMap<String, Role_3> roles;

    ImmutableMap<String, Role_3> buildRoles() {
      if (rolesState == STATE_IN_PROGRESS)
        throw new IllegalStateException(describeCycle());
      if (rolesState == STATE_UNSET) {
        rolesState = STATE_IN_PROGRESS;
        roles = ImmutableMap.copyOf(fetchRoles());
        rolesState = STATE_INITIALIZED;
      }
      return roles;
    }

    void setRoles(ImmutableMap<String, Role_3> roles) {
      this.roles = roles;
      this.rolesState = STATE_INITIALIZED;
    }

    private byte permissionsState = STATE_UNSET;
    private ImmutableSet<Permission_2> permissions;

    ImmutableSet<Permission_2> buildPermissions() {
      if (permissionsState == STATE_IN_PROGRESS)
        throw new IllegalStateException(describeCycle());
      if (permissionsState == STATE_UNSET) {
        permissionsState = STATE_IN_PROGRESS;
        permissions = Sets.immutableEnumSet(fetchAnonymousPermissions());
        permissionsState = STATE_INITIALIZED;
      }
      return permissions;
    }

    void setPermissions(ImmutableSet<Permission_2> permissions) {
      this.permissions = permissions;
      this.permissionsState = STATE_INITIALIZED;
    }

    private byte scimState = STATE_UNSET;
    private ImmutableScim scim;

    ImmutableScim buildScim() {
      if (scimState == STATE_IN_PROGRESS)
        throw new IllegalStateException(describeCycle());
      if (scimState == STATE_UNSET) {
        scimState = STATE_IN_PROGRESS;
        scim = copyScim(fetchScim());
        scimState = STATE_INITIALIZED;
      }
      return scim;
    }

    void setScim(ImmutableScim scim) {
      this.scim = scim;
      this.scimState = STATE_INITIALIZED;
    }

    private byte projectsState = STATE_UNSET;
    private ImmutableProjects projects;

    ImmutableProjects buildProjects() {
      if (projectsState == STATE_IN_PROGRESS)
        throw new IllegalStateException(describeCycle());
      if (projectsState == STATE_UNSET) {
        projectsState = STATE_IN_PROGRESS;
        projects = copyProjects(fetchProjects());
        projectsState = STATE_INITIALIZED;
      }
      return projects;
    }

    void setProjects(ImmutableProjects projects) {
      this.projects = projects;
      this.projectsState = STATE_INITIALIZED;
    }

    private byte usingExternalRolesState = STATE_UNSET;
    private boolean usingExternalRoles;

    boolean computeUsingExternalRoles() {
      if (usingExternalRolesState == STATE_IN_PROGRESS)
        throw new IllegalStateException(describeCycle());
      if (usingExternalRolesState == STATE_UNSET) {
        usingExternalRolesState = STATE_IN_PROGRESS;
        usingExternalRoles = fetchUsingExternalRoles();
        usingExternalRolesState = STATE_INITIALIZED;
      }
      return usingExternalRoles;
    }

    private byte usingDefaultRoleState = STATE_UNSET;
    private boolean usingDefaultRole;

    boolean computeUsingDefaultRole() {
      if (usingDefaultRoleState == STATE_IN_PROGRESS)
        throw new IllegalStateException(describeCycle());
      if (usingDefaultRoleState == STATE_UNSET) {
        usingDefaultRoleState = STATE_IN_PROGRESS;
        usingDefaultRole = fetchUsingDefaultRole();
        usingDefaultRoleState = STATE_INITIALIZED;
      }
      return usingDefaultRole;
    }

    private byte idpAttributeValuesState = STATE_UNSET;
    private Set<String> idpAttributeValues;

    Set<String> buildIdpAttributeValues() {
      if (idpAttributeValuesState == STATE_IN_PROGRESS)
        throw new IllegalStateException(describeCycle());
      if (idpAttributeValuesState == STATE_UNSET) {
        idpAttributeValuesState = STATE_IN_PROGRESS;
        idpAttributeValues = Objects.requireNonNull(fetchIdpAttributeValues(), "idpAttributeValues");
        idpAttributeValuesState = STATE_INITIALIZED;
      }
      return idpAttributeValues;
    }

    private byte idpValuesWithDefaultsState = STATE_UNSET;
    private Set<String> idpValuesWithDefaults;

    Set<String> buildIdpValuesWithDefaults() {
      if (idpValuesWithDefaultsState == STATE_IN_PROGRESS)
        throw new IllegalStateException(describeCycle());
      if (idpValuesWithDefaultsState == STATE_UNSET) {
        idpValuesWithDefaultsState = STATE_IN_PROGRESS;
        idpValuesWithDefaults = Objects.requireNonNull(fetchIdpValuesWithDefaults(), "idpValuesWithDefaults");
        idpValuesWithDefaultsState = STATE_INITIALIZED;
      }
      return idpValuesWithDefaults;
    }

    private String describeCycle() {
      List<String> attrs = new ArrayList<>();

      if (timeoutsState == STATE_IN_PROGRESS) attrs.add("timeouts");
      if (rolesState == STATE_IN_PROGRESS) attrs.add("roles");
      if (permissionsState == STATE_IN_PROGRESS) attrs.add("anonymousPermissions");
      if (scimState == STATE_IN_PROGRESS) attrs.add("scim");
      if (projectsState == STATE_IN_PROGRESS) attrs.add("projects");
      if (usingExternalRolesState == STATE_IN_PROGRESS) attrs.add("usingExternalRoles");
      if (usingDefaultRoleState == STATE_IN_PROGRESS) attrs.add("usingDefaultRole");
      if (idpAttributeValuesState == STATE_IN_PROGRESS) attrs.add("idpAttributeValues");
      if (idpValuesWithDefaultsState == STATE_IN_PROGRESS) attrs.add("idpValuesWithDefaults");

      return "Cannot build Auth9, attribute initializers form cycle " + attrs;
    }
  }

  /**
   * The Bean implemented version of the immutable value class.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "Auth_9", generator = "Immutables")
  static final class JsonBean implements Auth9 {
    @JsonIgnore @Nullable Optional<ExternalAuth> external = Optional.empty();
    @JsonIgnore @Nullable AccessTimeouts timeouts;
    @JsonIgnore @Nullable Map<String, Role_3> roles = ImmutableMap.of();
    @JsonIgnore boolean rolesSet;
    @JsonIgnore @Nullable Set<Permission_2> anonymousPermissions = ImmutableSet.of();
    @JsonIgnore boolean anonymousPermissionsSet;
    @JsonIgnore @Nullable Scim scim;
    @JsonIgnore @Nullable Projects projects;

    @JsonProperty("external")
    public void setExternal(Optional<ExternalAuth> external) {
      this.external = external;
    }

    @JsonProperty("timeouts")
    public void setTimeouts(AccessTimeouts timeouts) {
      this.timeouts = timeouts;
    }

    @JsonProperty("roles")
    @JsonPropertyOrder(
        alphabetic = true
    )
    public void setRoles(Map<String, Role_3> roles) {
      this.roles = roles;
      this.rolesSet = null != roles;
    }

    @JsonProperty("anonymousPermissions")
    public void setAnonymousPermissions(Set<Permission_2> anonymousPermissions) {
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
    public Map<String, Role_3> getRoles() { throw new UnsupportedOperationException(); }

    @Override
    public Set<Permission_2> getAnonymousPermissions() { throw new UnsupportedOperationException(); }

    @Override
    public Scim getScim() { throw new UnsupportedOperationException(); }

    @Override
    public Projects getProjects() { throw new UnsupportedOperationException(); }

    @JsonIgnore
    @Override
    public boolean isUsingExternalRoles() { throw new UnsupportedOperationException(); }

    @JsonIgnore
    @Override
    public boolean isUsingDefaultRole() { throw new UnsupportedOperationException(); }

    @JsonIgnore
    @Override
    public Set<String> getIdpAttributeValues() { throw new UnsupportedOperationException(); }

    @JsonIgnore
    @Override
    public Set<String> getIdpValuesWithDefaults() { throw new UnsupportedOperationException(); }
  }

  /**
   * Builds instances of type {@link AuthData AuthData}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Auth_9", generator = "Immutables")
  public static final class Builder implements Auth9.Builder {
    private static final long INIT_ROLES_BIT = 0x1L;
    private static final long INIT_PERMISSIONS_BIT = 0x2L;
    private long initBits;

    private @Nullable ExternalAuth.Builder externalBuilder;
    private @Nullable ImmutableAccessTimeouts.AccessTimeoutsBuilder timeoutsBuilder;
    private ImmutableMap.Builder<String, Role_3> rolesBuilder = ImmutableMap.builder();
    private ImmutableSet.Builder<Permission_2> permissionsBuilder = ImmutableSet.builder();
    private @Nullable ImmutableScim.Builder scimBuilder;
    private @Nullable ImmutableProjects.ImmutableProjectsBuilder projectsBuilder;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Auth} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final AuthData.Builder from(Auth9 instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<ExternalAuth> externalOptional = instance.getExternal();
      if (externalOptional.isPresent()) {
        setExternal(externalOptional);
      }
      setTimeouts(instance.getTimeouts());
      putAllRoles(instance.getRoles());
      addAllPermissions(instance.getAnonymousPermissions());
      setScim(instance.getScim());
      setProjects(instance.getProjects());
      return this;
    }

    /**
     * Initializes the value for the {@link Auth9#getExternal() external} attribute.
     * @param external The value for external
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final AuthData.Builder setExternal(ExternalAuth external) {
      this.externalBuilder = new ExternalAuth.Builder(Objects.requireNonNull(external, "external"));
      return this;
    }

    /**
     * Sets or replaces the value for the {@link Auth9#getExternal() external} attribute.
     * @param builderSetter A builder function to initialize the external
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("external")
    public final AuthData.Builder configureExternal(Consumer<ExternalAuth.Builder> builderSetter) {
      if (externalBuilder == null) {
        externalBuilder = new ExternalAuth.Builder();
      }
      builderSetter.accept(externalBuilder);
      return this;
    }

    /**
     * Initializes the builder for the {@link Auth9#getExternal() external} attribute.
     * <pre>
     * {@code 
     *   Builder.getExternalBuilder().prop(...).prop(...).build()
     * }
     * </pre>
     * @return An existing or a new builder instance
     */
    @JsonProperty("external")
    public final ExternalAuth.Builder getExternalBuilder() {
      if (externalBuilder == null) {
        externalBuilder = new ExternalAuth.Builder();
      }
      return externalBuilder;
    }

    /**
     * Initializes the optional value {@link Auth9#getExternal() external} to external builder.
     * @see #getExternalBuilder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("external")
    @CanIgnoreReturnValue 
    public final AuthData.Builder setExternal(ExternalAuth.Builder external) {
      this.externalBuilder = external;
      return this;
    }

    @JsonProperty("external")
    @CanIgnoreReturnValue 
    public final AuthData.Builder setExternal(Optional<? extends ExternalAuth> external) {
      this.externalBuilder = toExternalBuilder(external.orElse(null));
      return this;
    }

    /**
     * Initializes the value for the {@link Auth9#getTimeouts() timeouts} attribute.
     * <p><em>If the builder was already initialized through {@link #timeoutsBuilder()}, it will be discarded.</em>
     * @param timeouts The value for timeouts 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("timeouts")
    @CanIgnoreReturnValue 
    public final AuthData.Builder setTimeouts(AccessTimeouts timeouts) {
      this.timeoutsBuilder = ImmutableAccessTimeouts.builder().from(copyTimeouts(timeouts));
      return this;
    }

    /**
     * Sets or replaces the value for the {@link Auth9#getTimeouts() timeouts} attribute.
     * @param builderSetter A builder function to initialize the timeouts
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("timeouts")
    public final AuthData.Builder configureTimeouts(Consumer<ImmutableAccessTimeouts.AccessTimeoutsBuilder> builderSetter) {
      if (timeoutsBuilder == null) {
        timeoutsBuilder = ImmutableAccessTimeouts.builder();
      }
      builderSetter.accept(timeoutsBuilder);
      return this;
    }

    /**
     * Initializes the builder for the {@link Auth9#getTimeouts() timeouts} attribute.
     * <pre>
     * {@code 
     *   Builder.timeoutsBuilder().prop(...).prop(...).build()
     * }
     * </pre>
     * @return An existing or a new builder instance
     */
    @JsonProperty("timeouts")
    public final ImmutableAccessTimeouts.AccessTimeoutsBuilder timeoutsBuilder() {
      if (timeoutsBuilder == null) {
        timeoutsBuilder = ImmutableAccessTimeouts.builder();
      }
      return timeoutsBuilder;
    }

    /**
     * Initializes the value {@link Auth9#getTimeouts() timeouts} to timeouts builder.
     * @see #timeoutsBuilder()
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("timeouts")
    @CanIgnoreReturnValue 
    public final AuthData.Builder setTimeouts(ImmutableAccessTimeouts.AccessTimeoutsBuilder timeouts) {
      this.timeoutsBuilder = timeouts;
      return this;
    }

    /**
     * Put one entry to the {@link Auth9#getRoles() roles} map.
     * Nulls are not permitted
     * @param key The key in the roles map
     * @param value The associated value in the roles map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final AuthData.Builder putRole(String key, Role_3 value) {
      this.rolesBuilder.put(key, value);
      initBits |= INIT_ROLES_BIT;
      return this;
    }

    /**
     * Put one entry to the {@link Auth9#getRoles() roles} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final AuthData.Builder putRole(Map.Entry<String, ? extends Role_3> entry) {
      this.rolesBuilder.put(entry);
      initBits |= INIT_ROLES_BIT;
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link Auth9#getRoles() roles} map.
     * Nulls are not permitted
     * @param entries The entries that will be added to the roles map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("roles")
    @JsonPropertyOrder(
        alphabetic = true
    )
    @CanIgnoreReturnValue 
    public final AuthData.Builder setRoles(Map<String, ? extends Role_3> entries) {
      this.rolesBuilder = ImmutableMap.builder();
      initBits |= INIT_ROLES_BIT;
      return putAllRoles(entries);
    }

    /**
     * Put all mappings from the specified map as entries to the {@link Auth9#getRoles() roles} map. Nulls are not permitted
     * @param entries The entries that will be added to the roles map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final AuthData.Builder putAllRoles(Map<String, ? extends Role_3> entries) {
      this.rolesBuilder.putAll(entries);
      initBits |= INIT_ROLES_BIT;
      return this;
    }

    /**
     * Adds one element to {@link Auth9#getAnonymousPermissions() anonymousPermissions} set.
     * @param element A anonymousPermissions element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final AuthData.Builder addPermission(Permission_2 element) {
      this.permissionsBuilder.add(element);
      initBits |= INIT_PERMISSIONS_BIT;
      return this;
    }

    /**
     * Adds elements to {@link Auth9#getAnonymousPermissions() anonymousPermissions} set.
     * @param elements An array of anonymousPermissions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final AuthData.Builder addPermissions(Permission_2... elements) {
      this.permissionsBuilder.addAll(Arrays.asList(elements));
      initBits |= INIT_PERMISSIONS_BIT;
      return this;
    }

    /**
     * Sets or replaces all elements for {@link Auth9#getAnonymousPermissions() anonymousPermissions} set.
     * @param elements An iterable of anonymousPermissions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("anonymousPermissions")
    @CanIgnoreReturnValue 
    public final AuthData.Builder setPermissions(Iterable<Permission_2> elements) {
      this.permissionsBuilder = ImmutableSet.builder();
      return addAllPermissions(elements);
    }

    /**
     * Adds elements to {@link Auth9#getAnonymousPermissions() anonymousPermissions} set.
     * @param elements An iterable of anonymousPermissions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final AuthData.Builder addAllPermissions(Iterable<Permission_2> elements) {
      this.permissionsBuilder.addAll(elements);
      initBits |= INIT_PERMISSIONS_BIT;
      return this;
    }

    /**
     * Initializes the value for the {@link Auth9#getScim() scim} attribute.
     * <p><em>If the builder was already initialized through {@link #scimBuilder()}, it will be discarded.</em>
     * @param scim The value for scim 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("scim")
    @CanIgnoreReturnValue 
    public final AuthData.Builder setScim(Scim scim) {
      this.scimBuilder = ImmutableScim.builder().from(copyScim(scim));
      return this;
    }

    /**
     * Sets or replaces the value for the {@link Auth9#getScim() scim} attribute.
     * @param builderSetter A builder function to initialize the scim
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("scim")
    public final AuthData.Builder configureScim(Consumer<ImmutableScim.Builder> builderSetter) {
      if (scimBuilder == null) {
        scimBuilder = ImmutableScim.builder();
      }
      builderSetter.accept(scimBuilder);
      return this;
    }

    /**
     * Initializes the builder for the {@link Auth9#getScim() scim} attribute.
     * <pre>
     * {@code 
     *   Builder.scimBuilder().prop(...).prop(...).build()
     * }
     * </pre>
     * @return An existing or a new builder instance
     */
    @JsonProperty("scim")
    public final ImmutableScim.Builder scimBuilder() {
      if (scimBuilder == null) {
        scimBuilder = ImmutableScim.builder();
      }
      return scimBuilder;
    }

    /**
     * Initializes the value {@link Auth9#getScim() scim} to scim builder.
     * @see #scimBuilder()
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("scim")
    @CanIgnoreReturnValue 
    public final AuthData.Builder setScim(ImmutableScim.Builder scim) {
      this.scimBuilder = scim;
      return this;
    }

    /**
     * Initializes the value for the {@link Auth9#getProjects() projects} attribute.
     * <p><em>If the builder was already initialized through {@link #projectsBuilder()}, it will be discarded.</em>
     * @param projects The value for projects 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("projects")
    @CanIgnoreReturnValue 
    public final AuthData.Builder setProjects(Projects projects) {
      this.projectsBuilder = ImmutableProjects.builder().from(copyProjects(projects));
      return this;
    }

    /**
     * Sets or replaces the value for the {@link Auth9#getProjects() projects} attribute.
     * @param builderSetter A builder function to initialize the projects
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("projects")
    public final AuthData.Builder configureProjects(Consumer<ImmutableProjects.ImmutableProjectsBuilder> builderSetter) {
      if (projectsBuilder == null) {
        projectsBuilder = ImmutableProjects.builder();
      }
      builderSetter.accept(projectsBuilder);
      return this;
    }

    /**
     * Initializes the builder for the {@link Auth9#getProjects() projects} attribute.
     * <pre>
     * {@code 
     *   Builder.projectsBuilder().prop(...).prop(...).build()
     * }
     * </pre>
     * @return An existing or a new builder instance
     */
    @JsonProperty("projects")
    public final ImmutableProjects.ImmutableProjectsBuilder projectsBuilder() {
      if (projectsBuilder == null) {
        projectsBuilder = ImmutableProjects.builder();
      }
      return projectsBuilder;
    }

    /**
     * Initializes the value {@link Auth9#getProjects() projects} to projects builder.
     * @see #projectsBuilder()
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("projects")
    @CanIgnoreReturnValue 
    public final AuthData.Builder setProjects(ImmutableProjects.ImmutableProjectsBuilder projects) {
      this.projectsBuilder = projects;
      return this;
    }

    /**
     * Clears the value of all attributes of this builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public AuthData.Builder clear() {
      initBits = 0L;
      externalBuilder = null;
      timeoutsBuilder = null;
      rolesBuilder = ImmutableMap.builder();
      permissionsBuilder = ImmutableSet.builder();
      scimBuilder = null;
      projectsBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link AuthData AuthData}.
     * @return An immutable instance of Auth
     */
    public AuthData build() {
      return validated(new AuthData(this));
    }

    private boolean isRolesSet() {
      return (initBits & INIT_ROLES_BIT) != 0;
    }

    private boolean isPermissionsSet() {
      return (initBits & INIT_PERMISSIONS_BIT) != 0;
    }

    private static @Nullable ExternalAuth buildExternal(@Nullable ExternalAuth.Builder builder) { return builder == null ? null : builder.build(); }

    private static @Nullable ExternalAuth copyExternal(@Nullable ExternalAuth value) { return value == null ? null : new ExternalAuth.Builder(value).build(); }

    private static @Nullable ExternalAuth.Builder toExternalBuilder(@Nullable ExternalAuth value) { return value == null ? null : new ExternalAuth.Builder(value); }

    private static @Nullable ImmutableAccessTimeouts buildTimeouts(@Nullable ImmutableAccessTimeouts.AccessTimeoutsBuilder builder) { return builder == null ? null : builder.build(); }

    private static @Nullable ImmutableAccessTimeouts copyTimeouts(@Nullable AccessTimeouts value) { return value == null ? null : ImmutableAccessTimeouts.builder().from(value).build(); }

    private static @Nullable ImmutableAccessTimeouts.AccessTimeoutsBuilder toTimeoutsBuilder(@Nullable AccessTimeouts value) { return value == null ? null : ImmutableAccessTimeouts.builder().from(value); }

    private static @Nullable ImmutableScim buildScim(@Nullable ImmutableScim.Builder builder) { return builder == null ? null : builder.build(); }

    private static @Nullable ImmutableScim copyScim(@Nullable Scim value) { return value == null ? null : ImmutableScim.builder().from(value).build(); }

    private static @Nullable ImmutableScim.Builder toScimBuilder(@Nullable Scim value) { return value == null ? null : ImmutableScim.builder().from(value); }

    private static @Nullable ImmutableProjects buildProjects(@Nullable ImmutableProjects.ImmutableProjectsBuilder builder) { return builder == null ? null : builder.build(); }

    private static @Nullable ImmutableProjects copyProjects(@Nullable Projects value) { return value == null ? null : ImmutableProjects.builder().from(value).build(); }

    private static @Nullable ImmutableProjects.ImmutableProjectsBuilder toProjectsBuilder(@Nullable Projects value) { return value == null ? null : ImmutableProjects.builder().from(value); }

    @Override
    public com.torronix.enterprise.builder.ImmutableValue buildValue() {
      return build();
    }
  }
}
