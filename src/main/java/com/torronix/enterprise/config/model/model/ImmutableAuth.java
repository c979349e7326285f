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
@Generated(from = "Auth", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableAuth implements Auth {
  private final @Nullable ExternalAuth external;
  private final ImmutableAccessTimeouts timeouts;
  private final ImmutableMap<String, Role> roles;
  private final ImmutableWorkloadIdentity workloadIdentity;
  private final ImmutableSet<Permission> anonymousPermissions;
  private final ImmutableScim scim;
  private final ImmutableProjects projects;
  private final @Nullable CertificateAuth certificate;
  private final ImmutableUniversalCacheIsolation universalCacheIsolation;
  private final transient boolean usingExternalRoles;
  private final transient boolean usingDefaultRole;
  private final transient Set<String> idpAttributeValues;
  private final transient Set<String> idpValuesWithDefaults;

  // Initialization states of the lazily computed attributes
  private static final byte STATE_INITIALIZING = -1;
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZED = 1;

  private transient volatile LazyAttributes lazyState = new LazyAttributes();

  private static final ImmutableAuth EMPTY = validateAndIntern(new ImmutableAuth());

  private ImmutableAuth() {
    this.external = null;
    this.certificate = null;
    this.timeouts = lazyState.getTimeouts();
    this.roles = lazyState.getRoles();
    this.workloadIdentity = lazyState.getWorkloadIdentity();
    this.anonymousPermissions = lazyState.getAnonymousPermissions();
    this.scim = lazyState.getScim();
    this.projects = lazyState.getProjects();
    this.universalCacheIsolation = lazyState.getUniversalCacheIsolation();
    this.usingExternalRoles = lazyState.getUsingExternalRoles();
    this.usingDefaultRole = lazyState.getUsingDefaultRole();
    this.idpAttributeValues = lazyState.getIdpAttributeValues();
    this.idpValuesWithDefaults = lazyState.getIdpValuesWithDefaults();
    this.lazyState = null;
  }

  private ImmutableAuth(ImmutableAuthBuilder builder) {
    this.external = buildExternal(builder.externalBuilder);
    this.certificate = buildCertificate(builder.certificateBuilder);
    if (builder.timeoutsBuilder != null) {
      lazyState.setTimeouts(buildTimeouts(builder.timeoutsBuilder));
    }
    if (builder.isRolesSet()) {
      lazyState.setRoles(builder.rolesBuilder.build());
    }
    if (builder.workloadIdentityBuilder != null) {
      lazyState.setWorkloadIdentity(buildWorkloadIdentity(builder.workloadIdentityBuilder));
    }
    if (builder.isAnonymousPermissionsSet()) {
      lazyState.setAnonymousPermissions(
          Sets.immutableEnumSet(builder.anonymousPermissionsBuilder.build()));
    }
    if (builder.scimBuilder != null) {
      lazyState.setScim(buildScim(builder.scimBuilder));
    }
    if (builder.projectsBuilder != null) {
      lazyState.setProjects(buildProjects(builder.projectsBuilder));
    }
    if (builder.universalCacheIsolationBuilder != null) {
      lazyState.setUniversalCacheIsolation(buildUniversalCacheIsolation(builder.universalCacheIsolationBuilder));
    }
    this.timeouts = lazyState.getTimeouts();
    this.roles = lazyState.getRoles();
    this.workloadIdentity = lazyState.getWorkloadIdentity();
    this.anonymousPermissions = lazyState.getAnonymousPermissions();
    this.scim = lazyState.getScim();
    this.projects = lazyState.getProjects();
    this.universalCacheIsolation = lazyState.getUniversalCacheIsolation();
    this.usingExternalRoles = lazyState.getUsingExternalRoles();
    this.usingDefaultRole = lazyState.getUsingDefaultRole();
    this.idpAttributeValues = lazyState.getIdpAttributeValues();
    this.idpValuesWithDefaults = lazyState.getIdpValuesWithDefaults();
    this.lazyState = null;
  }

  private ImmutableAuth(
      @Nullable ExternalAuth external,
      ImmutableAccessTimeouts timeouts,
      ImmutableMap<String, Role> roles,
      ImmutableWorkloadIdentity workloadIdentity,
      ImmutableSet<Permission> anonymousPermissions,
      ImmutableScim scim,
      ImmutableProjects projects,
      @Nullable CertificateAuth certificate,
      ImmutableUniversalCacheIsolation universalCacheIsolation) {
    this.external = external;
    this.lazyState.setTimeouts(timeouts);
    this.lazyState.setRoles(roles);
    this.lazyState.setWorkloadIdentity(workloadIdentity);
    this.lazyState.setAnonymousPermissions(anonymousPermissions);
    this.lazyState.setScim(scim);
    this.lazyState.setProjects(projects);
    this.certificate = certificate;
    this.lazyState.setUniversalCacheIsolation(universalCacheIsolation);
    this.timeouts = lazyState.getTimeouts();
    this.roles = lazyState.getRoles();
    this.workloadIdentity = lazyState.getWorkloadIdentity();
    this.anonymousPermissions = lazyState.getAnonymousPermissions();
    this.scim = lazyState.getScim();
    this.projects = lazyState.getProjects();
    this.universalCacheIsolation = lazyState.getUniversalCacheIsolation();
    this.usingExternalRoles = lazyState.getUsingExternalRoles();
    this.usingDefaultRole = lazyState.getUsingDefaultRole();
    this.idpAttributeValues = lazyState.getIdpAttributeValues();
    this.idpValuesWithDefaults = lazyState.getIdpValuesWithDefaults();
    this.lazyState = null;
  }

  // Defaults declared by the Auth interface, used by the lazy initializers
  private AccessTimeouts defaultTimeouts() {
    return Auth.super.getTimeouts();
  }

  private Map<String, Role> defaultRoles() {
    return Auth.super.getRoles();
  }

  private WorkloadIdentity defaultWorkloadIdentity() {
    return Auth.super.getWorkloadIdentity();
  }

  private Set<Permission> defaultAnonymousPermissions() {
    return Auth.super.getAnonymousPermissions();
  }

  private Scim defaultScim() {
    return Auth.super.getScim();
  }

  private Projects defaultProjects() {
    return Auth.super.getProjects();
  }

  private UniversalCacheIsolation defaultUniversalCacheIsolation() {
    return Auth.super.getUniversalCacheIsolation();
  }

  private boolean defaultUsingExternalRoles() {
    return Auth.super.isUsingExternalRoles();
  }

  private boolean defaultUsingDefaultRole() {
    return Auth.super.isUsingDefaultRole();
  }

  private Set<String> defaultIdpAttributeValues() {
    return Auth.super.getIdpAttributeValues();
  }

  private Set<String> defaultIdpValuesWithDefaults() {
    return Auth.super.getIdpValuesWithDefaults();
  }

  /**
   * @return The value of the {@code timeouts} attribute
   */
  @JsonProperty("timeouts")
  public ImmutableAccessTimeouts resolveTimeouts() {
    LazyAttributes state = this.lazyState;
    return state != null
        ? state.getTimeouts()
        : this.timeouts;
  }

  /**
   * @return The value of the {@code roles} attribute
   */
  @JsonProperty("roles")
  @JsonPropertyOrder(alphabetic = true)
  public ImmutableMap<String, Role> resolveRoles() {
    LazyAttributes state = this.lazyState;
    return state != null
        ? state.getRoles()
        : this.roles;
  }

  /**
   * @return The value of the {@code workloadIdentity} attribute
   */
  @JsonProperty("workloadIdentity")
  public ImmutableWorkloadIdentity resolveWorkloadIdentity() {
    LazyAttributes state = this.lazyState;
    return state != null
        ? state.getWorkloadIdentity()
        : this.workloadIdentity;
  }

  /**
   * @return The value of the {@code anonymousPermissions} attribute
   */
  @JsonProperty("anonymousPermissions")
  public ImmutableSet<Permission> resolveAnonymousPermissions() {
    LazyAttributes state = this.lazyState;
    return state != null
        ? state.getAnonymousPermissions()
        : this.anonymousPermissions;
  }

  /**
   * @return The value of the {@code scim} attribute
   */
  @JsonProperty("scim")
  public ImmutableScim resolveScim() {
    LazyAttributes state = this.lazyState;
    return state != null
        ? state.getScim()
        : this.scim;
  }

  /**
   * @return The value of the {@code projects} attribute
   */
  @JsonProperty("projects")
  public ImmutableProjects resolveProjects() {
    LazyAttributes state = this.lazyState;
    return state != null
        ? state.getProjects()
        : this.projects;
  }

  /**
   * @return The value of the {@code universalCacheIsolation} attribute
   */
  @JsonProperty("universalCacheIsolation")
  public ImmutableUniversalCacheIsolation resolveUniversalCacheIsolation() {
    LazyAttributes state = this.lazyState;
    return state != null
        ? state.getUniversalCacheIsolation()
        : this.universalCacheIsolation;
  }

  /**
   * @return The value of the {@code usingExternalRoles} attribute
   */
  @Override
  @JsonProperty("usingExternalRoles")
  @JsonIgnore
  public boolean isUsingExternalRoles() {
    LazyAttributes state = this.lazyState;
    return state != null
        ? state.getUsingExternalRoles()
        : this.usingExternalRoles;
  }

  /**
   * @return The value of the {@code usingDefaultRole} attribute
   */
  @Override
  @JsonProperty("usingDefaultRole")
  @JsonIgnore
  public boolean isUsingDefaultRole() {
    LazyAttributes state = this.lazyState;
    return state != null
        ? state.getUsingDefaultRole()
        : this.usingDefaultRole;
  }

  /**
   * @return The value of the {@code idpAttributeValues} attribute
   */
  @Override
  @JsonProperty("idpAttributeValues")
  @JsonIgnore
  public Set<String> getIdpAttributeValues() {
    LazyAttributes state = this.lazyState;
    return state != null
        ? state.getIdpAttributeValues()
        : this.idpAttributeValues;
  }

  /**
   * @return The value of the {@code idpValuesWithDefaults} attribute
   */
  @Override
  @JsonProperty("idpValuesWithDefaults")
  @JsonIgnore
  public Set<String> getIdpValuesWithDefaults() {
    LazyAttributes state = this.lazyState;
    return state != null
        ? state.getIdpValuesWithDefaults()
        : this.idpValuesWithDefaults;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Auth#getExternal() external} attribute.
   * A value is required for external attribute
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for external (can not be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAuth withExternal(ExternalAuth value) {
    ExternalAuth newValue = Objects.requireNonNull(value, "external");
    if (this.external == newValue) return this;
    return validateAndIntern(new ImmutableAuth(
        newValue,
        this.timeouts,
        this.roles,
        this.workloadIdentity,
        this.anonymousPermissions,
        this.scim,
        this.projects,
        this.certificate,
        this.universalCacheIsolation));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Auth#getExternal() external} attribute.
   * A shallow reference equality check is used on the inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for external
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAuth withExternal(Optional<? extends ExternalAuth> optional) {
    ExternalAuth value = optional.orElse(null);
    if (this.external == value) return this;
    return validateAndIntern(new ImmutableAuth(
        value,
        this.timeouts,
        this.roles,
        this.workloadIdentity,
        this.anonymousPermissions,
        this.scim,
        this.projects,
        this.certificate,
        this.universalCacheIsolation));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Auth#getTimeouts() timeouts} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for timeouts
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAuth withTimeouts(AccessTimeouts value) {
    if (this.timeouts == value) return this;
    ImmutableAccessTimeouts newValue = ImmutableAccessTimeouts.builder().from(value).build();
    return validateAndIntern(new ImmutableAuth(
        this.external,
        newValue,
        this.roles,
        this.workloadIdentity,
        this.anonymousPermissions,
        this.scim,
        this.projects,
        this.certificate,
        this.universalCacheIsolation));
  }

  /**
   * Copy the current immutable object by replacing the {@link Auth#getRoles() roles} map with the specified map.
   * @param elements The elements to set to roles (can not be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAuth withRoles(Map<String, ? extends Role> elements) {
    if (this.roles == elements) return this;
    ImmutableMap<String, Role> newValue = ImmutableMap.copyOf(elements);
    return validateAndIntern(new ImmutableAuth(
        this.external,
        this.timeouts,
        newValue,
        this.workloadIdentity,
        this.anonymousPermissions,
        this.scim,
        this.projects,
        this.certificate,
        this.universalCacheIsolation));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Auth#getWorkloadIdentity() workloadIdentity} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for workloadIdentity
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAuth withWorkloadIdentity(WorkloadIdentity value) {
    if (this.workloadIdentity == value) return this;
    ImmutableWorkloadIdentity newValue = ImmutableWorkloadIdentity.builder().from(value).build();
    return validateAndIntern(new ImmutableAuth(
        this.external,
        this.timeouts,
        this.roles,
        newValue,
        this.anonymousPermissions,
        this.scim,
        this.projects,
        this.certificate,
        this.universalCacheIsolation));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Auth#getAnonymousPermissions() anonymousPermissions}.
   * @param elements The elements to be placed to anonymousPermissions
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAuth withAnonymousPermissions(Permission... elements) {
    ImmutableSet<Permission> newValue = Sets.immutableEnumSet(Arrays.asList(elements));
    return validateAndIntern(new ImmutableAuth(
        this.external,
        this.timeouts,
        this.roles,
        this.workloadIdentity,
        newValue,
        this.scim,
        this.projects,
        this.certificate,
        this.universalCacheIsolation));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Auth#getAnonymousPermissions() anonymousPermissions}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of anonymousPermissions elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAuth withAnonymousPermissions(Iterable<Permission> elements) {
    if (this.anonymousPermissions == elements) return this;
    ImmutableSet<Permission> newValue = Sets.immutableEnumSet(elements);
    return validateAndIntern(new ImmutableAuth(
        this.external,
        this.timeouts,
        this.roles,
        this.workloadIdentity,
        newValue,
        this.scim,
        this.projects,
        this.certificate,
        this.universalCacheIsolation));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Auth#getScim() scim} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for scim
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAuth withScim(Scim value) {
    if (this.scim == value) return this;
    ImmutableScim newValue = ImmutableScim.builder().from(value).build();
    return validateAndIntern(new ImmutableAuth(
        this.external,
        this.timeouts,
        this.roles,
        this.workloadIdentity,
        this.anonymousPermissions,
        newValue,
        this.projects,
        this.certificate,
        this.universalCacheIsolation));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Auth#getProjects() projects} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for projects
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAuth withProjects(Projects value) {
    if (this.projects == value) return this;
    ImmutableProjects newValue = ImmutableProjects.builder().from(value).build();
    return validateAndIntern(new ImmutableAuth(
        this.external,
        this.timeouts,
        this.roles,
        this.workloadIdentity,
        this.anonymousPermissions,
        this.scim,
        newValue,
        this.certificate,
        this.universalCacheIsolation));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Auth#getCertificate() certificate} attribute.
   * A value is required for certificate attribute
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for certificate (can not be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAuth withCertificate(CertificateAuth value) {
    CertificateAuth newValue = Objects.requireNonNull(value, "certificate");
    if (this.certificate == newValue) return this;
    return validateAndIntern(new ImmutableAuth(
        this.external,
        this.timeouts,
        this.roles,
        this.workloadIdentity,
        this.anonymousPermissions,
        this.scim,
        this.projects,
        newValue,
        this.universalCacheIsolation));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Auth#getCertificate() certificate} attribute.
   * A shallow reference equality check is used on the inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for certificate
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAuth withCertificate(Optional<? extends CertificateAuth> optional) {
    CertificateAuth value = optional.orElse(null);
    if (this.certificate == value) return this;
    return validateAndIntern(new ImmutableAuth(
        this.external,
        this.timeouts,
        this.roles,
        this.workloadIdentity,
        this.anonymousPermissions,
        this.scim,
        this.projects,
        value,
        this.universalCacheIsolation));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Auth#getUniversalCacheIsolation() universalCacheIsolation} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for universalCacheIsolation
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAuth withUniversalCacheIsolation(UniversalCacheIsolation value) {
    if (this.universalCacheIsolation == value) return this;
    ImmutableUniversalCacheIsolation newValue = ImmutableUniversalCacheIsolation.builder().from(value).build();
    return validateAndIntern(new ImmutableAuth(
        this.external,
        this.timeouts,
        this.roles,
        this.workloadIdentity,
        this.anonymousPermissions,
        this.scim,
        this.projects,
        this.certificate,
        newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAuth} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAuth
        && equalTo((ImmutableAuth) another);
  }

  private boolean equalTo(ImmutableAuth another) {
    return Objects.equals(external, another.external)
        && timeouts.equals(another.timeouts)
        && roles.equals(another.roles)
        && workloadIdentity.equals(another.workloadIdentity)
        && anonymousPermissions.equals(another.anonymousPermissions)
        && scim.equals(another.scim)
        && projects.equals(another.projects)
        && Objects.equals(certificate, another.certificate)
        && universalCacheIsolation.equals(another.universalCacheIsolation)
        && usingExternalRoles == another.usingExternalRoles
        && usingDefaultRole == another.usingDefaultRole
        && idpAttributeValues.equals(another.idpAttributeValues)
        && idpValuesWithDefaults.equals(another.idpValuesWithDefaults);
  }

  /**
   * Computes a hash code from attributes: {@code external}, {@code timeouts}, {@code roles}, {@code workloadIdentity}, {@code anonymousPermissions}, {@code scim}, {@code projects}, {@code certificate}, {@code universalCacheIsolation}, {@code usingExternalRoles}, {@code usingDefaultRole}, {@code idpAttributeValues}, {@code idpValuesWithDefaults}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(external);
    h += (h << 5) + timeouts.hashCode();
    h += (h << 5) + roles.hashCode();
    h += (h << 5) + workloadIdentity.hashCode();
    h += (h << 5) + anonymousPermissions.hashCode();
    h += (h << 5) + scim.hashCode();
    h += (h << 5) + projects.hashCode();
    h += (h << 5) + Objects.hashCode(certificate);
    h += (h << 5) + universalCacheIsolation.hashCode();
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
    return MoreObjects.toStringHelper("Auth")
        .omitNullValues()
        .add("external", external)
        .add("timeouts", timeouts)
        .add("roles", roles)
        .add("workloadIdentity", workloadIdentity)
        .add("anonymousPermissions", anonymousPermissions)
        .add("scim", scim)
        .add("projects", projects)
        .add("certificate", certificate)
        .add("universalCacheIsolation", universalCacheIsolation)
        .add("usingExternalRoles", usingExternalRoles)
        .add("usingDefaultRole", usingDefaultRole)
        .add("idpAttributeValues", idpAttributeValues)
        .add("idpValuesWithDefaults", idpValuesWithDefaults)
        .toString();
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableAuth fromJson(JsonAuth json) {
    ImmutableAuthBuilder builder = ImmutableAuth.builder();
    if (json.external != null) {
      builder.setExternal(json.external);
    }
    if (json.timeouts != null) {
      builder.withTimeouts(json.timeouts);
    }
    if (json.rolesSet) {
      builder.putAllRoles(json.roles);
    }
    if (json.workloadIdentity != null) {
      builder.withWorkloadIdentity(json.workloadIdentity);
    }
    if (json.anonymousPermissionsSet) {
      builder.addAllAnonymousPermissions(json.anonymousPermissions);
    }
    if (json.scim != null) {
      builder.withScim(json.scim);
    }
    if (json.projects != null) {
      builder.withProjects(json.projects);
    }
    if (json.certificate != null) {
      builder.setCertificate(json.certificate);
    }
    if (json.universalCacheIsolation != null) {
      builder.withUniversalCacheIsolation(json.universalCacheIsolation);
    }
    return builder.build();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "Auth", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  static final class JsonAuth implements Auth {
    @JsonIgnore
    @Nullable Optional<ExternalAuth> external = Optional.empty();
    @JsonIgnore
    @Nullable AccessTimeouts timeouts;
    @JsonIgnore
    @Nullable Map<String, Role> roles = ImmutableMap.of();
    @JsonIgnore
    boolean rolesSet;
    @JsonIgnore
    @Nullable WorkloadIdentity workloadIdentity;
    @JsonIgnore
    @Nullable Set<Permission> anonymousPermissions = ImmutableSet.of();
    @JsonIgnore
    boolean anonymousPermissionsSet;
    @JsonIgnore
    @Nullable Scim scim;
    @JsonIgnore
    @Nullable Projects projects;
    @JsonIgnore
    @Nullable Optional<CertificateAuth> certificate = Optional.empty();
    @JsonIgnore
    @Nullable UniversalCacheIsolation universalCacheIsolation;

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
    public void setRoles(Map<String, Role> roles) {
      this.roles = roles;
      this.rolesSet = null != roles;
    }

    @JsonProperty("workloadIdentity")
    public void setWorkloadIdentity(WorkloadIdentity workloadIdentity) {
      this.workloadIdentity = workloadIdentity;
    }

    @JsonProperty("anonymousPermissions")
    public void setAnonymousPermissions(Set<Permission> anonymousPermissions) {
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

    @JsonProperty("certificate")
    public void setCertificate(Optional<CertificateAuth> certificate) {
      this.certificate = certificate;
    }

    @JsonProperty("universalCacheIsolation")
    public void setUniversalCacheIsolation(UniversalCacheIsolation universalCacheIsolation) {
      this.universalCacheIsolation = universalCacheIsolation;
    }

    @Override
    public Optional<ExternalAuth> getExternal() { throw new UnsupportedOperationException(); }

    @Override
    public AccessTimeouts getTimeouts() { throw new UnsupportedOperationException(); }

    @Override
    public Map<String, Role> getRoles() { throw new UnsupportedOperationException(); }

    @Override
    public WorkloadIdentity getWorkloadIdentity() { throw new UnsupportedOperationException(); }

    @Override
    public Set<Permission> getAnonymousPermissions() { throw new UnsupportedOperationException(); }

    @Override
    public Scim getScim() { throw new UnsupportedOperationException(); }

    @Override
    public Projects getProjects() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<CertificateAuth> getCertificate() { throw new UnsupportedOperationException(); }

    @Override
    public UniversalCacheIsolation getUniversalCacheIsolation() { throw new UnsupportedOperationException(); }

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

  /**
   * @return The value of the {@code external} attribute
   */
  @Override
  @JsonProperty("external")
  public Optional<ExternalAuth> getExternal() {
    return Optional.ofNullable(external);
  }

  /**
   * @return The value of the {@code certificate} attribute
   */
  @Override
  @JsonProperty("certificate")
  public Optional<CertificateAuth> getCertificate() {
    return Optional.ofNullable(certificate);
  }

  /**
   * @return The shared instance with all attributes at their defaults
   */
  public static ImmutableAuth defaultInstance() {
    return EMPTY;
  }

  /**
   * Runs the validation checks on the instance and returns the shared default instance if it is equal to it.
   * @param preliminaryInstance The instance to validate and intern
   * @return The pre-existing equal value or the validated {@code ImmutableAuth}
   */
  private static ImmutableAuth validateAndIntern(ImmutableAuth preliminaryInstance) {
    preliminaryInstance.checkRoleTypeConsistency();
    preliminaryInstance.checkNoConflictingEffectiveDisplayNames();
    preliminaryInstance.checkNoAnonymousPermissions();
    preliminaryInstance.nonBlankRoleConfigId();
    preliminaryInstance.checkRoleConfigIdLength();
    return EMPTY != null && EMPTY.equalTo(preliminaryInstance)
        ? EMPTY
        : preliminaryInstance;
  }

  /**
   * Creates an immutable copy of a {@link Auth} value. Uses accessors to get values to initialize the new immutable instance. If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Auth instance
   */
  public static ImmutableAuth copyOf(Auth instance) {
    if (instance instanceof ImmutableAuth) {
      return (ImmutableAuth) instance;
    }
    return ImmutableAuth.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAuth ImmutableAuth}.
   * <pre>
   * ImmutableAuth.builder()
   *    .withExternal(ExternalAuth) // optional {@link Auth#getExternal() external}
   *    .withTimeouts(AccessTimeouts) // optional {@link Auth#getTimeouts() timeouts}
   *    .putRole|putAllRoles(String =&gt; Role) // {@link Auth#getRoles() roles} mappings
   *    .withWorkloadIdentity(WorkloadIdentity) // optional {@link Auth#getWorkloadIdentity() workloadIdentity}
   *    .addAnonymousPermission|addAllAnonymousPermissions(Permission) // {@link Auth#getAnonymousPermissions() anonymousPermissions} elements
   *    .withScim(Scim) // optional {@link Auth#getScim() scim}
   *    .withProjects(Projects) // optional {@link Auth#getProjects() projects}
   *    .withCertificate(CertificateAuth) // optional {@link Auth#getCertificate() certificate}
   *    .withUniversalCacheIsolation(UniversalCacheIsolation) // optional {@link Auth#getUniversalCacheIsolation() universalCacheIsolation}
   *    .build();
   * </pre>
   * @return A new ImmutableAuth builder
   */
  public static ImmutableAuthBuilder builder() {
    return new ImmutableAuthBuilder();
  }

  private static @Nullable ExternalAuth buildExternal(@Nullable ExternalAuth.Builder builder) {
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

  private static @Nullable ImmutableWorkloadIdentity buildWorkloadIdentity(@Nullable ImmutableWorkloadIdentity.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableWorkloadIdentity copyWorkloadIdentity(@Nullable WorkloadIdentity value) {
    return value == null ? null : ImmutableWorkloadIdentity.builder().from(value).build();
  }

  private static @Nullable ImmutableWorkloadIdentity.Builder toWorkloadIdentityBuilder(@Nullable WorkloadIdentity value) {
    return value == null ? null : ImmutableWorkloadIdentity.builder().from(value);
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

  private static @Nullable ImmutableCertificateAuth buildCertificate(@Nullable ImmutableCertificateAuth.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableCertificateAuth copyCertificate(@Nullable CertificateAuth value) {
    return value == null ? null : ImmutableCertificateAuth.builder().from(value).build();
  }

  private static @Nullable ImmutableCertificateAuth.Builder toCertificateBuilder(@Nullable CertificateAuth value) {
    return value == null ? null : ImmutableCertificateAuth.builder().from(value);
  }

  private static @Nullable ImmutableUniversalCacheIsolation buildUniversalCacheIsolation(@Nullable ImmutableUniversalCacheIsolation.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableUniversalCacheIsolation copyUniversalCacheIsolation(@Nullable UniversalCacheIsolation value) {
    return value == null ? null : ImmutableUniversalCacheIsolation.builder().from(value).build();
  }

  private static @Nullable ImmutableUniversalCacheIsolation.Builder toUniversalCacheIsolationBuilder(@Nullable UniversalCacheIsolation value) {
    return value == null ? null : ImmutableUniversalCacheIsolation.builder().from(value);
  }

  @Generated(from = "Auth", generator = "Immutables")
  private final class LazyAttributes {
    private byte timeoutsState = STATE_UNINITIALIZED;
    private ImmutableAccessTimeouts timeouts;

    ImmutableAccessTimeouts getTimeouts() {
      if (timeoutsState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (timeoutsState == STATE_UNINITIALIZED) {
        timeoutsState = STATE_INITIALIZING;
        timeouts = copyTimeouts(defaultTimeouts());
        timeoutsState = STATE_INITIALIZED;
      }
      return this.timeouts;
    }

    void setTimeouts(ImmutableAccessTimeouts value) {
      this.timeouts = value;
      timeoutsState = STATE_INITIALIZED;
    }

    private byte rolesState = STATE_UNINITIALIZED;
    private ImmutableMap<String, Role> roles;

    ImmutableMap<String, Role> getRoles() {
      if (rolesState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (rolesState == STATE_UNINITIALIZED) {
        rolesState = STATE_INITIALIZING;
        roles = ImmutableMap.copyOf(defaultRoles());
        rolesState = STATE_INITIALIZED;
      }
      return this.roles;
    }

    void setRoles(ImmutableMap<String, Role> value) {
      this.roles = value;
      rolesState = STATE_INITIALIZED;
    }

    private byte workloadIdentityState = STATE_UNINITIALIZED;
    private ImmutableWorkloadIdentity workloadIdentity;

    ImmutableWorkloadIdentity getWorkloadIdentity() {
      if (workloadIdentityState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (workloadIdentityState == STATE_UNINITIALIZED) {
        workloadIdentityState = STATE_INITIALIZING;
        workloadIdentity = copyWorkloadIdentity(defaultWorkloadIdentity());
        workloadIdentityState = STATE_INITIALIZED;
      }
      return this.workloadIdentity;
    }

    void setWorkloadIdentity(ImmutableWorkloadIdentity value) {
      this.workloadIdentity = value;
      workloadIdentityState = STATE_INITIALIZED;
    }

    private byte anonymousPermissionsState = STATE_UNINITIALIZED;
    private ImmutableSet<Permission> anonymousPermissions;

    ImmutableSet<Permission> getAnonymousPermissions() {
      if (anonymousPermissionsState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (anonymousPermissionsState == STATE_UNINITIALIZED) {
        anonymousPermissionsState = STATE_INITIALIZING;
        anonymousPermissions = Sets.immutableEnumSet(defaultAnonymousPermissions());
        anonymousPermissionsState = STATE_INITIALIZED;
      }
      return this.anonymousPermissions;
    }

    void setAnonymousPermissions(ImmutableSet<Permission> value) {
      this.anonymousPermissions = value;
      anonymousPermissionsState = STATE_INITIALIZED;
    }

    private byte scimState = STATE_UNINITIALIZED;
    private ImmutableScim scim;

    ImmutableScim getScim() {
      if (scimState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (scimState == STATE_UNINITIALIZED) {
        scimState = STATE_INITIALIZING;
        scim = copyScim(defaultScim());
        scimState = STATE_INITIALIZED;
      }
      return this.scim;
    }

    void setScim(ImmutableScim value) {
      this.scim = value;
      scimState = STATE_INITIALIZED;
    }

    private byte projectsState = STATE_UNINITIALIZED;
    private ImmutableProjects projects;

    ImmutableProjects getProjects() {
      if (projectsState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (projectsState == STATE_UNINITIALIZED) {
        projectsState = STATE_INITIALIZING;
        projects = copyProjects(defaultProjects());
        projectsState = STATE_INITIALIZED;
      }
      return this.projects;
    }

    void setProjects(ImmutableProjects value) {
      this.projects = value;
      projectsState = STATE_INITIALIZED;
    }

    private byte universalCacheIsolationState = STATE_UNINITIALIZED;
    private ImmutableUniversalCacheIsolation universalCacheIsolation;

    ImmutableUniversalCacheIsolation getUniversalCacheIsolation() {
      if (universalCacheIsolationState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (universalCacheIsolationState == STATE_UNINITIALIZED) {
        universalCacheIsolationState = STATE_INITIALIZING;
        universalCacheIsolation = copyUniversalCacheIsolation(defaultUniversalCacheIsolation());
        universalCacheIsolationState = STATE_INITIALIZED;
      }
      return this.universalCacheIsolation;
    }

    void setUniversalCacheIsolation(ImmutableUniversalCacheIsolation value) {
      this.universalCacheIsolation = value;
      universalCacheIsolationState = STATE_INITIALIZED;
    }

    private byte usingExternalRolesState = STATE_UNINITIALIZED;
    private boolean usingExternalRoles;

    boolean getUsingExternalRoles() {
      if (usingExternalRolesState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (usingExternalRolesState == STATE_UNINITIALIZED) {
        usingExternalRolesState = STATE_INITIALIZING;
        usingExternalRoles = defaultUsingExternalRoles();
        usingExternalRolesState = STATE_INITIALIZED;
      }
      return this.usingExternalRoles;
    }

    private byte usingDefaultRoleState = STATE_UNINITIALIZED;
    private boolean usingDefaultRole;

    boolean getUsingDefaultRole() {
      if (usingDefaultRoleState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (usingDefaultRoleState == STATE_UNINITIALIZED) {
        usingDefaultRoleState = STATE_INITIALIZING;
        usingDefaultRole = defaultUsingDefaultRole();
        usingDefaultRoleState = STATE_INITIALIZED;
      }
      return this.usingDefaultRole;
    }

    private byte idpAttributeValuesState = STATE_UNINITIALIZED;
    private Set<String> idpAttributeValues;

    Set<String> getIdpAttributeValues() {
      if (idpAttributeValuesState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (idpAttributeValuesState == STATE_UNINITIALIZED) {
        idpAttributeValuesState = STATE_INITIALIZING;
        idpAttributeValues = Objects.requireNonNull(defaultIdpAttributeValues(), "idpAttributeValues");
        idpAttributeValuesState = STATE_INITIALIZED;
      }
      return this.idpAttributeValues;
    }

    private byte idpValuesWithDefaultsState = STATE_UNINITIALIZED;
    private Set<String> idpValuesWithDefaults;

    Set<String> getIdpValuesWithDefaults() {
      if (idpValuesWithDefaultsState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (idpValuesWithDefaultsState == STATE_UNINITIALIZED) {
        idpValuesWithDefaultsState = STATE_INITIALIZING;
        idpValuesWithDefaults = Objects.requireNonNull(defaultIdpValuesWithDefaults(), "idpValuesWithDefaults");
        idpValuesWithDefaultsState = STATE_INITIALIZED;
      }
      return this.idpValuesWithDefaults;
    }

    /**
     * Returns an error message listing the attributes whose initializers are still running.
     * @return error message with cycle details
     */
    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (timeoutsState == STATE_INITIALIZING) attributes.add("timeouts");
      if (rolesState == STATE_INITIALIZING) attributes.add("roles");
      if (workloadIdentityState == STATE_INITIALIZING) attributes.add("workloadIdentity");
      if (anonymousPermissionsState == STATE_INITIALIZING) attributes.add("anonymousPermissions");
      if (scimState == STATE_INITIALIZING) attributes.add("scim");
      if (projectsState == STATE_INITIALIZING) attributes.add("projects");
      if (universalCacheIsolationState == STATE_INITIALIZING) attributes.add("universalCacheIsolation");
      if (usingExternalRolesState == STATE_INITIALIZING) attributes.add("usingExternalRoles");
      if (usingDefaultRoleState == STATE_INITIALIZING) attributes.add("usingDefaultRole");
      if (idpAttributeValuesState == STATE_INITIALIZING) attributes.add("idpAttributeValues");
      if (idpValuesWithDefaultsState == STATE_INITIALIZING) attributes.add("idpValuesWithDefaults");
      return "Cannot build Auth, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * @return The value of the {@code timeouts} attribute
   */
  @Override
  @JsonProperty("timeouts")
  public AccessTimeouts getTimeouts() {
    return resolveTimeouts();
  }

  /**
   * @return The value of the {@code roles} attribute
   */
  @Override
  @JsonProperty("roles")
  @JsonPropertyOrder(alphabetic = true)
  public Map<String, Role> getRoles() {
    return resolveRoles();
  }

  /**
   * @return The value of the {@code workloadIdentity} attribute
   */
  @Override
  @JsonProperty("workloadIdentity")
  public WorkloadIdentity getWorkloadIdentity() {
    return resolveWorkloadIdentity();
  }

  /**
   * @return The value of the {@code anonymousPermissions} attribute
   */
  @Override
  @JsonProperty("anonymousPermissions")
  public Set<Permission> getAnonymousPermissions() {
    return resolveAnonymousPermissions();
  }

  /**
   * @return The value of the {@code scim} attribute
   */
  @Override
  @JsonProperty("scim")
  public Scim getScim() {
    return resolveScim();
  }

  /**
   * @return The value of the {@code projects} attribute
   */
  @Override
  @JsonProperty("projects")
  public Projects getProjects() {
    return resolveProjects();
  }

  /**
   * @return The value of the {@code universalCacheIsolation} attribute
   */
  @Override
  @JsonProperty("universalCacheIsolation")
  public UniversalCacheIsolation getUniversalCacheIsolation() {
    return resolveUniversalCacheIsolation();
  }

  @Generated(from = "Auth", generator = "Immutables")
  public static final class ImmutableAuthBuilder
      implements Auth.AuthBuilder {
    private static final long ROLES_SET_BIT = 0x1L;
    private static final long ANONYMOUS_PERMISSIONS_SET_BIT = 0x2L;
    private long initBits;

    private @Nullable ExternalAuth.Builder externalBuilder;
    private @Nullable ImmutableAccessTimeouts.AccessTimeoutsBuilder timeoutsBuilder;
    private ImmutableMap.Builder<String, Role> rolesBuilder = ImmutableMap.builder();
    private @Nullable ImmutableWorkloadIdentity.Builder workloadIdentityBuilder;
    private ImmutableSet.Builder<Permission> anonymousPermissionsBuilder = ImmutableSet.builder();
    private @Nullable ImmutableScim.Builder scimBuilder;
    private @Nullable ImmutableProjects.ImmutableProjectsBuilder projectsBuilder;
    private @Nullable ImmutableCertificateAuth.Builder certificateBuilder;
    private @Nullable ImmutableUniversalCacheIsolation.Builder universalCacheIsolationBuilder;

    private ImmutableAuthBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Auth} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and map entries are added to those already present; use {@link #clear()} to reset the builder first.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final ImmutableAuthBuilder from(Auth instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<ExternalAuth> externalOptional = instance.getExternal();
      if (externalOptional.isPresent()) {
        setExternal(externalOptional);
      }
      withTimeouts(instance.getTimeouts());
      putAllRoles(instance.getRoles());
      withWorkloadIdentity(instance.getWorkloadIdentity());
      addAllAnonymousPermissions(instance.getAnonymousPermissions());
      withScim(instance.getScim());
      withProjects(instance.getProjects());
      Optional<CertificateAuth> certificateOptional = instance.getCertificate();
      if (certificateOptional.isPresent()) {
        setCertificate(certificateOptional);
      }
      withUniversalCacheIsolation(instance.getUniversalCacheIsolation());
      return this;
    }

    /**
     * Initializes the value for the {@link Auth#getExternal() external} attribute.
     * @param external The value for external (can not be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableAuthBuilder withExternal(ExternalAuth external) {
      this.externalBuilder = new ExternalAuth.Builder(Objects.requireNonNull(external, "external"));
      return this;
    }

    /**
     * Configures {@link Auth#getExternal() external} with a consumer.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("external")
    public final ImmutableAuthBuilder configureExternal(Consumer<ExternalAuth.Builder> configure) {
      if (this.externalBuilder == null) {
        this.externalBuilder = new ExternalAuth.Builder();
      }
      configure.accept(this.externalBuilder);
      return this;
    }

    /**
     * Returns a modifiable builder of {@link Auth#getExternal() external}.
     * @return the builder of external
     */
    @JsonProperty("external")
    public final ExternalAuth.Builder getExternalBuilder() {
      if (this.externalBuilder == null) {
        this.externalBuilder = new ExternalAuth.Builder();
      }
      return this.externalBuilder;
    }

    /**
     * Sets the value for the {@link Auth#getExternal() external} attribute.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("external")
    @CanIgnoreReturnValue
    public final ImmutableAuthBuilder setExternalBuilder(ExternalAuth.Builder builder) {
      this.externalBuilder = builder;
      return this;
    }

    /**
     * Initializes the optional value {@link Auth#getExternal() external} to external.
     * @param external The value for external
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("external")
    @CanIgnoreReturnValue
    public final ImmutableAuthBuilder setExternal(Optional<? extends ExternalAuth> external) {
      this.externalBuilder = toExternalBuilder(external.orElse(null));
      return this;
    }

    /**
     * Initializes the value for the {@link Auth#getTimeouts() timeouts} attribute.
     * @param timeouts The value for timeouts
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("timeouts")
    @CanIgnoreReturnValue
    public final ImmutableAuthBuilder withTimeouts(AccessTimeouts timeouts) {
      this.timeoutsBuilder = ImmutableAccessTimeouts.builder().from(copyTimeouts(timeouts));
      return this;
    }

    /**
     * Configures {@link Auth#getTimeouts() timeouts} with a consumer.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("timeouts")
    public final ImmutableAuthBuilder configureTimeouts(Consumer<ImmutableAccessTimeouts.AccessTimeoutsBuilder> configure) {
      if (this.timeoutsBuilder == null) {
        this.timeoutsBuilder = ImmutableAccessTimeouts.builder();
      }
      configure.accept(this.timeoutsBuilder);
      return this;
    }

    /**
     * Returns a modifiable builder of {@link Auth#getTimeouts() timeouts}.
     * @return the builder of timeouts
     */
    @JsonProperty("timeouts")
    public final ImmutableAccessTimeouts.AccessTimeoutsBuilder getTimeoutsBuilder() {
      if (this.timeoutsBuilder == null) {
        this.timeoutsBuilder = ImmutableAccessTimeouts.builder();
      }
      return this.timeoutsBuilder;
    }

    /**
     * Sets the value for the {@link Auth#getTimeouts() timeouts} attribute.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("timeouts")
    @CanIgnoreReturnValue
    public final ImmutableAuthBuilder setTimeoutsBuilder(ImmutableAccessTimeouts.AccessTimeoutsBuilder builder) {
      this.timeoutsBuilder = builder;
      return this;
    }

    /**
     * Put one entry to the {@link Auth#getRoles() roles} map.
     * @param key The key in the roles map
     * @param value The associated value in the roles map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableAuthBuilder putRole(String key, Role value) {
      this.rolesBuilder.put(key, value);
      initBits |= ROLES_SET_BIT;
      return this;
    }

    /**
     * Put one entry to the {@link Auth#getRoles() roles} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableAuthBuilder putRole(Map.Entry<String, ? extends Role> entry) {
      this.rolesBuilder.put(entry);
      initBits |= ROLES_SET_BIT;
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link Auth#getRoles() roles} map.
     * @param entries The entries that will be added to the roles map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("roles")
    @JsonPropertyOrder(alphabetic = true)
    @CanIgnoreReturnValue
    public final ImmutableAuthBuilder setRoles(Map<String, ? extends Role> entries) {
      this.rolesBuilder = ImmutableMap.builder();
      initBits |= ROLES_SET_BIT;
      return putAllRoles(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link Auth#getRoles() roles} map.
     * @param entries The entries that will be added to the roles map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableAuthBuilder putAllRoles(Map<String, ? extends Role> entries) {
      this.rolesBuilder.putAll(entries);
      initBits |= ROLES_SET_BIT;
      return this;
    }

    /**
     * Initializes the value for the {@link Auth#getWorkloadIdentity() workloadIdentity} attribute.
     * @param workloadIdentity The value for workloadIdentity
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("workloadIdentity")
    @CanIgnoreReturnValue
    public final ImmutableAuthBuilder withWorkloadIdentity(WorkloadIdentity workloadIdentity) {
      this.workloadIdentityBuilder = ImmutableWorkloadIdentity.builder().from(copyWorkloadIdentity(workloadIdentity));
      return this;
    }

    /**
     * Configures {@link Auth#getWorkloadIdentity() workloadIdentity} with a consumer.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("workloadIdentity")
    public final ImmutableAuthBuilder configureWorkloadIdentity(Consumer<ImmutableWorkloadIdentity.Builder> configure) {
      if (this.workloadIdentityBuilder == null) {
        this.workloadIdentityBuilder = ImmutableWorkloadIdentity.builder();
      }
      configure.accept(this.workloadIdentityBuilder);
      return this;
    }

    /**
     * Returns a modifiable builder of {@link Auth#getWorkloadIdentity() workloadIdentity}.
     * @return the builder of workloadIdentity
     */
    @JsonProperty("workloadIdentity")
    public final ImmutableWorkloadIdentity.Builder getWorkloadIdentityBuilder() {
      if (this.workloadIdentityBuilder == null) {
        this.workloadIdentityBuilder = ImmutableWorkloadIdentity.builder();
      }
      return this.workloadIdentityBuilder;
    }

    /**
     * Sets the value for the {@link Auth#getWorkloadIdentity() workloadIdentity} attribute.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("workloadIdentity")
    @CanIgnoreReturnValue
    public final ImmutableAuthBuilder setWorkloadIdentityBuilder(ImmutableWorkloadIdentity.Builder builder) {
      this.workloadIdentityBuilder = builder;
      return this;
    }

    /**
     * Adds one element to {@link Auth#getAnonymousPermissions() anonymousPermissions} set.
     * @param element A anonymousPermissions element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableAuthBuilder addAnonymousPermission(Permission element) {
      this.anonymousPermissionsBuilder.add(element);
      this.initBits |= ANONYMOUS_PERMISSIONS_SET_BIT;
      return this;
    }

    /**
     * Adds elements to {@link Auth#getAnonymousPermissions() anonymousPermissions} set.
     * @param elements An array of anonymousPermissions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableAuthBuilder addAnonymousPermissions(Permission... elements) {
      this.anonymousPermissionsBuilder.addAll(Arrays.asList(elements));
      this.initBits |= ANONYMOUS_PERMISSIONS_SET_BIT;
      return this;
    }

    /**
     * Sets or replaces all elements for {@link Auth#getAnonymousPermissions() anonymousPermissions} set.
     * @param elements An iterable of anonymousPermissions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("anonymousPermissions")
    @CanIgnoreReturnValue
    public final ImmutableAuthBuilder setAnonymousPermissions(Iterable<Permission> elements) {
      this.anonymousPermissionsBuilder = ImmutableSet.builder();
      return addAllAnonymousPermissions(elements);
    }

    /**
     * Adds elements to {@link Auth#getAnonymousPermissions() anonymousPermissions} set.
     * @param elements An iterable of anonymousPermissions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableAuthBuilder addAllAnonymousPermissions(Iterable<Permission> elements) {
      this.anonymousPermissionsBuilder.addAll(elements);
      this.initBits |= ANONYMOUS_PERMISSIONS_SET_BIT;
      return this;
    }

    /**
     * Initializes the value for the {@link Auth#getScim() scim} attribute.
     * @param scim The value for scim
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("scim")
    @CanIgnoreReturnValue
    public final ImmutableAuthBuilder withScim(Scim scim) {
      this.scimBuilder = ImmutableScim.builder().from(copyScim(scim));
      return this;
    }

    /**
     * Configures {@link Auth#getScim() scim} with a consumer.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("scim")
    public final ImmutableAuthBuilder configureScim(Consumer<ImmutableScim.Builder> configure) {
      if (this.scimBuilder == null) {
        this.scimBuilder = ImmutableScim.builder();
      }
      configure.accept(this.scimBuilder);
      return this;
    }

    /**
     * Returns a modifiable builder of {@link Auth#getScim() scim}.
     * @return the builder of scim
     */
    @JsonProperty("scim")
    public final ImmutableScim.Builder getScimBuilder() {
      if (this.scimBuilder == null) {
        this.scimBuilder = ImmutableScim.builder();
      }
      return this.scimBuilder;
    }

    /**
     * Sets the value for the {@link Auth#getScim() scim} attribute.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("scim")
    @CanIgnoreReturnValue
    public final ImmutableAuthBuilder setScimBuilder(ImmutableScim.Builder builder) {
      this.scimBuilder = builder;
      return this;
    }

    /**
     * Initializes the value for the {@link Auth#getProjects() projects} attribute.
     * @param projects The value for projects
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("projects")
    @CanIgnoreReturnValue
    public final ImmutableAuthBuilder withProjects(Projects projects) {
      this.projectsBuilder = ImmutableProjects.builder().from(copyProjects(projects));
      return this;
    }

    /**
     * Configures {@link Auth#getProjects() projects} with a consumer.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("projects")
    public final ImmutableAuthBuilder configureProjects(Consumer<ImmutableProjects.ImmutableProjectsBuilder> configure) {
      if (this.projectsBuilder == null) {
        this.projectsBuilder = ImmutableProjects.builder();
      }
      configure.accept(this.projectsBuilder);
      return this;
    }

    /**
     * Returns a modifiable builder of {@link Auth#getProjects() projects}.
     * @return the builder of projects
     */
    @JsonProperty("projects")
    public final ImmutableProjects.ImmutableProjectsBuilder getProjectsBuilder() {
      if (this.projectsBuilder == null) {
        this.projectsBuilder = ImmutableProjects.builder();
      }
      return this.projectsBuilder;
    }

    /**
     * Sets the value for the {@link Auth#getProjects() projects} attribute.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("projects")
    @CanIgnoreReturnValue
    public final ImmutableAuthBuilder setProjectsBuilder(ImmutableProjects.ImmutableProjectsBuilder builder) {
      this.projectsBuilder = builder;
      return this;
    }

    /**
     * Initializes the value for the {@link Auth#getCertificate() certificate} attribute.
     * @param certificate The value for certificate (can not be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableAuthBuilder withCertificate(CertificateAuth certificate) {
      this.certificateBuilder = ImmutableCertificateAuth.builder().from(Objects.requireNonNull(certificate, "certificate"));
      return this;
    }

    /**
     * Configures {@link Auth#getCertificate() certificate} with a consumer.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("certificate")
    public final ImmutableAuthBuilder configureCertificate(Consumer<ImmutableCertificateAuth.Builder> configure) {
      if (this.certificateBuilder == null) {
        this.certificateBuilder = ImmutableCertificateAuth.builder();
      }
      configure.accept(this.certificateBuilder);
      return this;
    }

    /**
     * Returns a modifiable builder of {@link Auth#getCertificate() certificate}.
     * @return the builder of certificate
     */
    @JsonProperty("certificate")
    public final ImmutableCertificateAuth.Builder getCertificateBuilder() {
      if (this.certificateBuilder == null) {
        this.certificateBuilder = ImmutableCertificateAuth.builder();
      }
      return this.certificateBuilder;
    }

    /**
     * Sets the value for the {@link Auth#getCertificate() certificate} attribute.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("certificate")
    @CanIgnoreReturnValue
    public final ImmutableAuthBuilder setCertificateBuilder(ImmutableCertificateAuth.Builder builder) {
      this.certificateBuilder = builder;
      return this;
    }

    /**
     * Initializes the optional value {@link Auth#getCertificate() certificate} to certificate.
     * @param certificate The value for certificate
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("certificate")
    @CanIgnoreReturnValue
    public final ImmutableAuthBuilder setCertificate(Optional<? extends CertificateAuth> certificate) {
      this.certificateBuilder = toCertificateBuilder(certificate.orElse(null));
      return this;
    }

    /**
     * Initializes the value for the {@link Auth#getUniversalCacheIsolation() universalCacheIsolation} attribute.
     * @param universalCacheIsolation The value for universalCacheIsolation
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("universalCacheIsolation")
    @CanIgnoreReturnValue
    public final ImmutableAuthBuilder withUniversalCacheIsolation(UniversalCacheIsolation universalCacheIsolation) {
      this.universalCacheIsolationBuilder = ImmutableUniversalCacheIsolation.builder().from(copyUniversalCacheIsolation(universalCacheIsolation));
      return this;
    }

    /**
     * Configures {@link Auth#getUniversalCacheIsolation() universalCacheIsolation} with a consumer.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("universalCacheIsolation")
    public final ImmutableAuthBuilder configureUniversalCacheIsolation(Consumer<ImmutableUniversalCacheIsolation.Builder> configure) {
      if (this.universalCacheIsolationBuilder == null) {
        this.universalCacheIsolationBuilder = ImmutableUniversalCacheIsolation.builder();
      }
      configure.accept(this.universalCacheIsolationBuilder);
      return this;
    }

    /**
     * Returns a modifiable builder of {@link Auth#getUniversalCacheIsolation() universalCacheIsolation}.
     * @return the builder of universalCacheIsolation
     */
    @JsonProperty("universalCacheIsolation")
    public final ImmutableUniversalCacheIsolation.Builder getUniversalCacheIsolationBuilder() {
      if (this.universalCacheIsolationBuilder == null) {
        this.universalCacheIsolationBuilder = ImmutableUniversalCacheIsolation.builder();
      }
      return this.universalCacheIsolationBuilder;
    }

    /**
     * Sets the value for the {@link Auth#getUniversalCacheIsolation() universalCacheIsolation} attribute.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("universalCacheIsolation")
    @CanIgnoreReturnValue
    public final ImmutableAuthBuilder setUniversalCacheIsolationBuilder(ImmutableUniversalCacheIsolation.Builder builder) {
      this.universalCacheIsolationBuilder = builder;
      return this;
    }

    /**
     * Clears the value of all attributes of the builder, and resets it to the default uninitialized state.
     * @return {@code this} builder
     * @see #from
     */
    @CanIgnoreReturnValue
    public ImmutableAuthBuilder clear() {
      initBits = 0;
      externalBuilder = null;
      timeoutsBuilder = null;
      rolesBuilder = ImmutableMap.builder();
      workloadIdentityBuilder = null;
      anonymousPermissionsBuilder = ImmutableSet.builder();
      scimBuilder = null;
      projectsBuilder = null;
      certificateBuilder = null;
      universalCacheIsolationBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAuth ImmutableAuth}.
     * @return An immutable instance of Auth
     */
    public ImmutableAuth build() {
      return ImmutableAuth.validateAndIntern(new ImmutableAuth(this));
    }

    private boolean isRolesSet() {
      return (initBits & ROLES_SET_BIT) != 0;
    }

    private boolean isAnonymousPermissionsSet() {
      return (initBits & ANONYMOUS_PERMISSIONS_SET_BIT) != 0;
    }

    private static @Nullable ExternalAuth buildExternal(@Nullable ExternalAuth.Builder builder) {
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

    private static @Nullable ImmutableWorkloadIdentity buildWorkloadIdentity(@Nullable ImmutableWorkloadIdentity.Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableWorkloadIdentity copyWorkloadIdentity(@Nullable WorkloadIdentity value) {
      return value == null ? null : ImmutableWorkloadIdentity.builder().from(value).build();
    }

    private static @Nullable ImmutableWorkloadIdentity.Builder toWorkloadIdentityBuilder(@Nullable WorkloadIdentity value) {
      return value == null ? null : ImmutableWorkloadIdentity.builder().from(value);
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

    private static @Nullable ImmutableCertificateAuth buildCertificate(@Nullable ImmutableCertificateAuth.Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableCertificateAuth copyCertificate(@Nullable CertificateAuth value) {
      return value == null ? null : ImmutableCertificateAuth.builder().from(value).build();
    }

    private static @Nullable ImmutableCertificateAuth.Builder toCertificateBuilder(@Nullable CertificateAuth value) {
      return value == null ? null : ImmutableCertificateAuth.builder().from(value);
    }

    private static @Nullable ImmutableUniversalCacheIsolation buildUniversalCacheIsolation(@Nullable ImmutableUniversalCacheIsolation.Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableUniversalCacheIsolation copyUniversalCacheIsolation(@Nullable UniversalCacheIsolation value) {
      return value == null ? null : ImmutableUniversalCacheIsolation.builder().from(value).build();
    }

    private static @Nullable ImmutableUniversalCacheIsolation.Builder toUniversalCacheIsolationBuilder(@Nullable UniversalCacheIsolation value) {
      return value == null ? null : ImmutableUniversalCacheIsolation.builder().from(value);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}
