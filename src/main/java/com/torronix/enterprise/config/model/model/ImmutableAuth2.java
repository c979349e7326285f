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
@Generated(from = "Auth_16", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableAuth2
        implements AuthWithRole4Certificate {
  @Nullable private final ExternalAuth external;
  private final ImmutableAccessTimeouts timeouts;

  private final ImmutableMap<String, Role_4> roles;

  private final ImmutableSet<Permission_3> anonymousPermissions;

  private final ImmutableScim scim;
  private final ImmutableProjects projects;
  @Nullable private final CertificateAuth certificate;
  private final transient boolean usingExternalRoles;
  private final transient boolean usingDefaultRole;
  private final transient Set<String> idpAttributeValues;
  private final transient Set<String> idpValuesWithDefaults;

  private ImmutableAuth2() {
    external = null;
    certificate = null;
    timeouts = lazyAttributes.lazyTimeouts();
    roles = lazyAttributes.lazyRoles();
    anonymousPermissions = lazyAttributes.lazyAnonymousPermissions();
    scim = lazyAttributes.lazyScim();
    projects = lazyAttributes.lazyProjects();
    usingExternalRoles = lazyAttributes.lazyUsingExternalRoles();
    usingDefaultRole = lazyAttributes.lazyUsingDefaultRole();
    idpAttributeValues = lazyAttributes.lazyIdpAttributeValues();
    idpValuesWithDefaults = lazyAttributes.lazyIdpValuesWithDefaults();
    lazyAttributes = null;
  }

  private ImmutableAuth2(Builder builder) {
    this.external = buildExternal(builder.externalBuilder);
    this.certificate = buildCertificate(builder.certificateBuilder);
    if (builder.timeoutsBuilder != null) {
      lazyAttributes.setTimeouts(buildTimeouts(builder.timeoutsBuilder));
    }
    if (builder.hasRoles()) {
      lazyAttributes.setRoles(builder.rolesBuilder.build());
    }
    if (builder.hasAnonymousPermissions()) {
      lazyAttributes.setAnonymousPermissions(Sets.immutableEnumSet(builder.anonymousPermissionsBuilder.build()));
    }
    if (builder.scimBuilder != null) {
      lazyAttributes.setScim(buildScim(builder.scimBuilder));
    }
    if (builder.projectsBuilder != null) {
      lazyAttributes.setProjects(buildProjects(builder.projectsBuilder));
    }
    this.timeouts = lazyAttributes.lazyTimeouts();
    this.roles = lazyAttributes.lazyRoles();
    this.anonymousPermissions = lazyAttributes.lazyAnonymousPermissions();
    this.scim = lazyAttributes.lazyScim();
    this.projects = lazyAttributes.lazyProjects();
    this.usingExternalRoles = lazyAttributes.lazyUsingExternalRoles();
    this.usingDefaultRole = lazyAttributes.lazyUsingDefaultRole();
    this.idpAttributeValues = lazyAttributes.lazyIdpAttributeValues();
    this.idpValuesWithDefaults = lazyAttributes.lazyIdpValuesWithDefaults();
    lazyAttributes = null;
  }

  private ImmutableAuth2(
      @Nullable ExternalAuth external,
      ImmutableAccessTimeouts timeouts,
      ImmutableMap<String, Role_4> roles,
      ImmutableSet<Permission_3> anonymousPermissions,
      ImmutableScim scim,
      ImmutableProjects projects,
      @Nullable CertificateAuth certificate) {
    this.external = external;
    lazyAttributes.setTimeouts(timeouts);
    lazyAttributes.setRoles(roles);
    lazyAttributes.setAnonymousPermissions(anonymousPermissions);
    lazyAttributes.setScim(scim);
    lazyAttributes.setProjects(projects);
    this.certificate = certificate;
    this.timeouts = lazyAttributes.lazyTimeouts();
    this.roles = lazyAttributes.lazyRoles();
    this.anonymousPermissions = lazyAttributes.lazyAnonymousPermissions();
    this.scim = lazyAttributes.lazyScim();
    this.projects = lazyAttributes.lazyProjects();
    this.usingExternalRoles = lazyAttributes.lazyUsingExternalRoles();
    this.usingDefaultRole = lazyAttributes.lazyUsingDefaultRole();
    this.idpAttributeValues = lazyAttributes.lazyIdpAttributeValues();
    this.idpValuesWithDefaults = lazyAttributes.lazyIdpValuesWithDefaults();
    lazyAttributes = null;
  }

  private AccessTimeouts superTimeouts() {
    return AuthWithRole4Certificate.super.getTimeouts();
  }

  private Map<String, Role_4> superRoles() {
    return AuthWithRole4Certificate.super.getRoles();
  }

  private Set<Permission_3> superAnonymousPermissions() {
    return AuthWithRole4Certificate.super.getAnonymousPermissions();
  }

  private Scim superScim() {
    return AuthWithRole4Certificate.super.getScim();
  }

  private Projects superProjects() {
    return AuthWithRole4Certificate.super.getProjects();
  }

  private boolean superUsingExternalRoles() {
    return AuthWithRole4Certificate.super.isUsingExternalRoles();
  }

  private boolean superUsingDefaultRole() {
    return AuthWithRole4Certificate.super.isUsingDefaultRole();
  }

  private Set<String> superIdpAttributeValues() {
    return AuthWithRole4Certificate.super.getIdpAttributeValues();
  }

  private Set<String> superIdpValuesWithDefaults() {
    return AuthWithRole4Certificate.super.getIdpValuesWithDefaults();
  }

  @JsonProperty(value = "external")
  @Override
  public Optional<ExternalAuth> getExternal() {
    return Optional.ofNullable(external);
  }

  @JsonIgnore
  public ImmutableAccessTimeouts getTimeoutsConfig() {
    ImmutableAuth2.LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null ? lazyAttributes.lazyTimeouts() : this.timeouts;
  }

  @JsonIgnore
  @JsonPropertyOrder(alphabetic = true)
  public ImmutableMap<String, Role_4> getRoleMap() {
    ImmutableAuth2.LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null ? lazyAttributes.lazyRoles() : this.roles;
  }

  @JsonIgnore
  public ImmutableSet<Permission_3> getAnonymousPermissionSet() {
    ImmutableAuth2.LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null ? lazyAttributes.lazyAnonymousPermissions() : this.anonymousPermissions;
  }

  @JsonIgnore
  public ImmutableScim getScimConfig() {
    ImmutableAuth2.LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null ? lazyAttributes.lazyScim() : this.scim;
  }

  @JsonIgnore
  public ImmutableProjects getProjectsConfig() {
    ImmutableAuth2.LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null ? lazyAttributes.lazyProjects() : this.projects;
  }

  @JsonProperty(value = "certificate")
  @Override
  public Optional<CertificateAuth> getCertificate() {
    return Optional.ofNullable(certificate);
  }

  @JsonProperty(value = "usingExternalRoles")
  @JsonIgnore
  @Override
  public boolean isUsingExternalRoles() {
    ImmutableAuth2.LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null ? lazyAttributes.lazyUsingExternalRoles() : this.usingExternalRoles;
  }

  @JsonProperty(value = "usingDefaultRole")
  @JsonIgnore
  @Override
  public boolean isUsingDefaultRole() {
    ImmutableAuth2.LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null ? lazyAttributes.lazyUsingDefaultRole() : this.usingDefaultRole;
  }

  @JsonProperty(value = "idpAttributeValues")
  @JsonIgnore
  @Override
  public Set<String> getIdpAttributeValues() {
    ImmutableAuth2.LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null ? lazyAttributes.lazyIdpAttributeValues() : this.idpAttributeValues;
  }

  @JsonProperty(value = "idpValuesWithDefaults")
  @JsonIgnore
  @Override
  public Set<String> getIdpValuesWithDefaults() {
    ImmutableAuth2.LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null ? lazyAttributes.lazyIdpValuesWithDefaults() : this.idpValuesWithDefaults;
  }

  public final ImmutableAuth2 withExternal(ExternalAuth value) {
    ExternalAuth newValue = Objects.requireNonNull(value, "external");
    if (this.external == newValue) return this;
    return deduplicate(new ImmutableAuth2(
        newValue,
        this.timeouts,
        this.roles,
        this.anonymousPermissions,
        this.scim,
        this.projects,
        this.certificate));
  }

  public final ImmutableAuth2 withExternal(Optional<? extends ExternalAuth> optional) {
    @Nullable ExternalAuth value = optional.orElse(null);
    if (this.external == value) return this;
    return deduplicate(new ImmutableAuth2(
        value,
        this.timeouts,
        this.roles,
        this.anonymousPermissions,
        this.scim,
        this.projects,
        this.certificate));
  }

  public final ImmutableAuth2 withTimeouts(AccessTimeouts value) {
    if (this.timeouts == value) return this;
    ImmutableAccessTimeouts newValue = ImmutableAccessTimeouts.builder().from(value).build();
    return deduplicate(new ImmutableAuth2(
        this.external,
        newValue,
        this.roles,
        this.anonymousPermissions,
        this.scim,
        this.projects,
        this.certificate));
  }

  public final ImmutableAuth2 withRoles(Map<String, ? extends Role_4> entries) {
    if (this.roles == entries) return this;
    ImmutableMap<String, Role_4> newValue = ImmutableMap.copyOf(entries);
    return deduplicate(new ImmutableAuth2(
        this.external,
        this.timeouts,
        newValue,
        this.anonymousPermissions,
        this.scim,
        this.projects,
        this.certificate));
  }

  public final ImmutableAuth2 withAnonymousPermissions(Permission_3... elements) {
    ImmutableSet<Permission_3> newValue = Sets.immutableEnumSet(Arrays.asList(elements));
    return deduplicate(new ImmutableAuth2(
        this.external,
        this.timeouts,
        this.roles,
        newValue,
        this.scim,
        this.projects,
        this.certificate));
  }

  public final ImmutableAuth2 withAnonymousPermissions(Iterable<Permission_3> elements) {
    if (this.anonymousPermissions == elements) return this;
    ImmutableSet<Permission_3> newValue = Sets.immutableEnumSet(elements);
    return deduplicate(new ImmutableAuth2(
        this.external,
        this.timeouts,
        this.roles,
        newValue,
        this.scim,
        this.projects,
        this.certificate));
  }

  public final ImmutableAuth2 withScim(Scim value) {
    if (this.scim == value) return this;
    ImmutableScim newValue = ImmutableScim.builder().from(value).build();
    return deduplicate(new ImmutableAuth2(
        this.external,
        this.timeouts,
        this.roles,
        this.anonymousPermissions,
        newValue,
        this.projects,
        this.certificate));
  }

  public final ImmutableAuth2 withProjects(Projects value) {
    if (this.projects == value) return this;
    ImmutableProjects newValue = ImmutableProjects.builder().from(value).build();
    return deduplicate(new ImmutableAuth2(
        this.external,
        this.timeouts,
        this.roles,
        this.anonymousPermissions,
        this.scim,
        newValue,
        this.certificate));
  }

  public final ImmutableAuth2 withCertificate(CertificateAuth value) {
    CertificateAuth newValue = Objects.requireNonNull(value, "certificate");
    if (this.certificate == newValue) return this;
    return deduplicate(new ImmutableAuth2(
        this.external,
        this.timeouts,
        this.roles,
        this.anonymousPermissions,
        this.scim,
        this.projects,
        newValue));
  }

  public final ImmutableAuth2 withCertificate(Optional<? extends CertificateAuth> optional) {
    @Nullable CertificateAuth value = optional.orElse(null);
    if (this.certificate == value) return this;
    return deduplicate(new ImmutableAuth2(
        this.external,
        this.timeouts,
        this.roles,
        this.anonymousPermissions,
        this.scim,
        this.projects,
        value));
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAuth2
        && fieldsEqual((ImmutableAuth2) another);
  }

  private boolean fieldsEqual(ImmutableAuth2 another) {
    return Objects.equals(external, another.external)
        && timeouts.equals(another.timeouts)
        && roles.equals(another.roles)
        && anonymousPermissions.equals(another.anonymousPermissions)
        && scim.equals(another.scim)
        && projects.equals(another.projects)
        && Objects.equals(certificate, another.certificate)
        && usingExternalRoles == another.usingExternalRoles
        && usingDefaultRole == another.usingDefaultRole
        && idpAttributeValues.equals(another.idpAttributeValues)
        && idpValuesWithDefaults.equals(another.idpValuesWithDefaults);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(external);
    h += (h << 5) + timeouts.hashCode();
    h += (h << 5) + roles.hashCode();
    h += (h << 5) + anonymousPermissions.hashCode();
    h += (h << 5) + scim.hashCode();
    h += (h << 5) + projects.hashCode();
    h += (h << 5) + Objects.hashCode(certificate);
    h += (h << 5) + Booleans.hashCode(usingExternalRoles);
    h += (h << 5) + Booleans.hashCode(usingDefaultRole);
    h += (h << 5) + idpAttributeValues.hashCode();
    h += (h << 5) + idpValuesWithDefaults.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("AuthWithRole4Certificate")
        .omitNullValues()
        .add("external", external)
        .add("timeouts", timeouts)
        .add("roles", roles)
        .add("anonymousPermissions", anonymousPermissions)
        .add("scim", scim)
        .add("projects", projects)
        .add("certificate", certificate)
        .add("usingExternalRoles", usingExternalRoles)
        .add("usingDefaultRole", usingDefaultRole)
        .add("idpAttributeValues", idpAttributeValues)
        .add("idpValuesWithDefaults", idpValuesWithDefaults)
        .toString();
  }

  /** Creates an instance from its JSON representation. */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableAuth2 fromJson(JsonAuth json) {
    ImmutableAuth2.Builder builder = ImmutableAuth2.builder();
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
      builder.addAllAnonymousPermissions(json.anonymousPermissions);
    }
    if (json.scim != null) {
      builder.setScim(json.scim);
    }
    if (json.projects != null) {
      builder.setProjects(json.projects);
    }
    if (json.certificate != null) {
      builder.setCertificate(json.certificate);
    }
    return builder.build();
  }

  public static ImmutableAuth2 defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final ImmutableAuth2 DEFAULT_INSTANCE = deduplicate(new ImmutableAuth2());

  private transient volatile ImmutableAuth2.LazyAttributes lazyAttributes = new ImmutableAuth2.LazyAttributes();

  /**
   * Runs the validation checks and returns the shared default instance when the new one equals it.
   */
  private static ImmutableAuth2 deduplicate(ImmutableAuth2 instance) {
    instance.checkRoleTypeConsistency();
    instance.checkNoConflictingEffectiveDisplayNames();
    instance.checkNoAnonymousPermissions();
    instance.checkRoleConfigIdLength();
    return DEFAULT_INSTANCE != null && DEFAULT_INSTANCE.fieldsEqual(instance)
        ? DEFAULT_INSTANCE
        : instance;
  }

  public static ImmutableAuth2 copyOf(AuthWithRole4Certificate instance) {
    if (instance instanceof ImmutableAuth2) {
      return (ImmutableAuth2) instance;
    }
    return ImmutableAuth2.builder()
        .from(instance)
        .build();
  }


  /** Creates a builder for {@link ImmutableAuth2 ImmutableAuth2}. */
  public static ImmutableAuth2.Builder builder() {
    return new Builder();
  }

  @Nullable
  private static ExternalAuth buildExternal(@Nullable ExternalAuth.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ExternalAuth copyExternal(@Nullable ExternalAuth value) {
    return value == null ? null : new ExternalAuth.Builder(value).build();
  }

  @Nullable
  private static ExternalAuth.Builder toExternalBuilder(@Nullable ExternalAuth value) {
    return value == null ? null : new ExternalAuth.Builder(value);
  }

  @Nullable
  private static ImmutableAccessTimeouts buildTimeouts(@Nullable ImmutableAccessTimeouts.AccessTimeoutsBuilder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableAccessTimeouts copyTimeouts(@Nullable AccessTimeouts value) {
    return value == null ? null : ImmutableAccessTimeouts.builder().from(value).build();
  }

  @Nullable
  private static ImmutableAccessTimeouts.AccessTimeoutsBuilder toTimeoutsBuilder(@Nullable AccessTimeouts value) {
    return value == null ? null : ImmutableAccessTimeouts.builder().from(value);
  }

  @Nullable
  private static ImmutableScim buildScim(@Nullable ImmutableScim.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableScim copyScim(@Nullable Scim value) {
    return value == null ? null : ImmutableScim.builder().from(value).build();
  }

  @Nullable
  private static ImmutableScim.Builder toScimBuilder(@Nullable Scim value) {
    return value == null ? null : ImmutableScim.builder().from(value);
  }

  @Nullable
  private static ImmutableProjects buildProjects(@Nullable ImmutableProjects.ImmutableProjectsBuilder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableProjects copyProjects(@Nullable Projects value) {
    return value == null ? null : ImmutableProjects.builder().from(value).build();
  }

  @Nullable
  private static ImmutableProjects.ImmutableProjectsBuilder toProjectsBuilder(@Nullable Projects value) {
    return value == null ? null : ImmutableProjects.builder().from(value);
  }

  @Nullable
  private static ImmutableCertificateAuth buildCertificate(@Nullable ImmutableCertificateAuth.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableCertificateAuth copyCertificate(@Nullable CertificateAuth value) {
    return value == null ? null : ImmutableCertificateAuth.builder().from(value).build();
  }

  @Nullable
  private static ImmutableCertificateAuth.Builder toCertificateBuilder(@Nullable CertificateAuth value) {
    return value == null ? null : ImmutableCertificateAuth.builder().from(value);
  }

  @JsonProperty(value = "roles")
  @JsonPropertyOrder(alphabetic = true)
  @Override
  public Map getRoles() {
    return getRoleMap();
  }

  @JsonProperty(value = "projects")
  @Override
  public Projects getProjects() {
    return getProjectsConfig();
  }

  @JsonProperty(value = "timeouts")
  @Override
  public AccessTimeouts getTimeouts() {
    return getTimeoutsConfig();
  }

  @JsonProperty(value = "anonymousPermissions")
  @Override
  public Set getAnonymousPermissions() {
    return getAnonymousPermissionSet();
  }

  @JsonProperty(value = "scim")
  @Override
  public Scim getScim() {
    return getScimConfig();
  }

  /**
   * Computes each attribute at most once while the instance is constructed and reports
   * attributes whose initializers depend on each other in a cycle.
   */
  @Generated(from = "Auth_16", generator = "Immutables")
  private final class LazyAttributes {

    ImmutableAccessTimeouts lazyTimeouts() {
      if (timeoutsState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeUninitialized());
      }
      if (timeoutsState == STATE_UNSET) {
        timeoutsState = STATE_IN_PROGRESS;
        this.timeouts = copyTimeouts(superTimeouts());
        timeoutsState = STATE_INITIALIZED;
      }
      return timeouts;
    }

    void setTimeouts(ImmutableAccessTimeouts timeouts) {
      this.timeouts = timeouts;
      timeoutsState = STATE_INITIALIZED;
    }

    private byte timeoutsState = STATE_UNSET;
    private ImmutableAccessTimeouts timeouts;

    ImmutableMap<String, Role_4> lazyRoles() {
      if (rolesState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeUninitialized());
      }
      if (rolesState == STATE_UNSET) {
        rolesState = STATE_IN_PROGRESS;
        this.roles = ImmutableMap.copyOf(superRoles());
        rolesState = STATE_INITIALIZED;
      }
      return roles;
    }

    void setRoles(ImmutableMap<String, Role_4> roles) {
      this.roles = roles;
      rolesState = STATE_INITIALIZED;
    }

    private byte rolesState = STATE_UNSET;
    private ImmutableMap<String, Role_4> roles;

    ImmutableSet<Permission_3> lazyAnonymousPermissions() {
      if (anonymousPermissionsState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeUninitialized());
      }
      if (anonymousPermissionsState == STATE_UNSET) {
        anonymousPermissionsState = STATE_IN_PROGRESS;
        this.anonymousPermissions = Sets.immutableEnumSet(superAnonymousPermissions());
        anonymousPermissionsState = STATE_INITIALIZED;
      }
      return anonymousPermissions;
    }

    void setAnonymousPermissions(ImmutableSet<Permission_3> anonymousPermissions) {
      this.anonymousPermissions = anonymousPermissions;
      anonymousPermissionsState = STATE_INITIALIZED;
    }

    private byte anonymousPermissionsState = STATE_UNSET;
    private ImmutableSet<Permission_3> anonymousPermissions;

    ImmutableScim lazyScim() {
      if (scimState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeUninitialized());
      }
      if (scimState == STATE_UNSET) {
        scimState = STATE_IN_PROGRESS;
        this.scim = copyScim(superScim());
        scimState = STATE_INITIALIZED;
      }
      return scim;
    }

    void setScim(ImmutableScim scim) {
      this.scim = scim;
      scimState = STATE_INITIALIZED;
    }

    private byte scimState = STATE_UNSET;
    private ImmutableScim scim;

    ImmutableProjects lazyProjects() {
      if (projectsState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeUninitialized());
      }
      if (projectsState == STATE_UNSET) {
        projectsState = STATE_IN_PROGRESS;
        this.projects = copyProjects(superProjects());
        projectsState = STATE_INITIALIZED;
      }
      return projects;
    }

    void setProjects(ImmutableProjects projects) {
      this.projects = projects;
      projectsState = STATE_INITIALIZED;
    }

    private byte projectsState = STATE_UNSET;
    private ImmutableProjects projects;

    boolean lazyUsingExternalRoles() {
      if (usingExternalRolesState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeUninitialized());
      }
      if (usingExternalRolesState == STATE_UNSET) {
        usingExternalRolesState = STATE_IN_PROGRESS;
        this.usingExternalRoles = superUsingExternalRoles();
        usingExternalRolesState = STATE_INITIALIZED;
      }
      return this.usingExternalRoles;
    }

    private byte usingExternalRolesState = STATE_UNSET;
    private boolean usingExternalRoles;

    boolean lazyUsingDefaultRole() {
      if (usingDefaultRoleState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeUninitialized());
      }
      if (usingDefaultRoleState == STATE_UNSET) {
        usingDefaultRoleState = STATE_IN_PROGRESS;
        this.usingDefaultRole = superUsingDefaultRole();
        usingDefaultRoleState = STATE_INITIALIZED;
      }
      return this.usingDefaultRole;
    }

    private byte usingDefaultRoleState = STATE_UNSET;
    private boolean usingDefaultRole;

    Set<String> lazyIdpAttributeValues() {
      if (idpAttributeValuesState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeUninitialized());
      }
      if (idpAttributeValuesState == STATE_UNSET) {
        idpAttributeValuesState = STATE_IN_PROGRESS;
        this.idpAttributeValues = Objects.requireNonNull(superIdpAttributeValues(), "idpAttributeValues");
        idpAttributeValuesState = STATE_INITIALIZED;
      }
      return idpAttributeValues;
    }

    private byte idpAttributeValuesState = STATE_UNSET;
    private Set<String> idpAttributeValues;

    Set<String> lazyIdpValuesWithDefaults() {
      if (idpValuesWithDefaultsState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeUninitialized());
      }
      if (idpValuesWithDefaultsState == STATE_UNSET) {
        idpValuesWithDefaultsState = STATE_IN_PROGRESS;
        this.idpValuesWithDefaults = Objects.requireNonNull(superIdpValuesWithDefaults(), "idpValuesWithDefaults");
        idpValuesWithDefaultsState = STATE_INITIALIZED;
      }
      return idpValuesWithDefaults;
    }

    private byte idpValuesWithDefaultsState = STATE_UNSET;
    private Set<String> idpValuesWithDefaults;

    private static final byte STATE_IN_PROGRESS = -1;
    private static final byte STATE_UNSET = 0;
    private static final byte STATE_INITIALIZED = 1;

    private String describeUninitialized() {
      final List<String> uninitialized = new ArrayList<>();
      if (timeoutsState == STATE_IN_PROGRESS) uninitialized.add("timeouts");
      if (rolesState == STATE_IN_PROGRESS) uninitialized.add("roles");
      if (anonymousPermissionsState == STATE_IN_PROGRESS) uninitialized.add("anonymousPermissions");
      if (scimState == STATE_IN_PROGRESS) uninitialized.add("scim");
      if (projectsState == STATE_IN_PROGRESS) uninitialized.add("projects");
      if (usingExternalRolesState == STATE_IN_PROGRESS) uninitialized.add("usingExternalRoles");
      if (usingDefaultRoleState == STATE_IN_PROGRESS) uninitialized.add("usingDefaultRole");
      if (idpAttributeValuesState == STATE_IN_PROGRESS) uninitialized.add("idpAttributeValues");
      if (idpValuesWithDefaultsState == STATE_IN_PROGRESS) uninitialized.add("idpValuesWithDefaults");
      return "Cannot build AuthWithRole4Certificate, attribute initializers form cycle " + uninitialized;
    }
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em> binding
   */
  @Deprecated
  @Generated(from = "Auth_16", generator = "Immutables")
  @JsonDeserialize
  static final class JsonAuth
          implements AuthWithRole4Certificate {
    @JsonIgnore
    @Nullable Optional<ExternalAuth> external = Optional.empty();

    @JsonIgnore @Nullable AccessTimeouts timeouts;
    @JsonIgnore @Nullable Map<String, Role_4> roles = ImmutableMap.of();
    @JsonIgnore boolean rolesSet;

    @JsonIgnore @Nullable Set<Permission_3> anonymousPermissions = ImmutableSet.of();
    @JsonIgnore boolean anonymousPermissionsSet;

    @JsonIgnore @Nullable Scim scim;
    @JsonIgnore @Nullable Projects projects;

    @JsonIgnore @Nullable Optional<CertificateAuth> certificate = Optional.empty();

    @JsonProperty(value = "external")
    public void setExternal(Optional<ExternalAuth> external) {
      this.external = external;
    }

    @JsonProperty(value = "timeouts")
    public void setTimeouts(AccessTimeouts timeouts) {
      this.timeouts = timeouts;
    }

    @JsonProperty(value = "roles")
    @JsonPropertyOrder(alphabetic = true)
    public void setRoles(Map<String, Role_4> roles) {
      this.roles = roles;
      this.rolesSet = null != roles;
    }

    @JsonProperty(value = "anonymousPermissions")
    public void setAnonymousPermissions(Set<Permission_3> anonymousPermissions) {
      this.anonymousPermissions = anonymousPermissions;
      this.anonymousPermissionsSet = null != anonymousPermissions;
    }

    @JsonProperty(value = "scim")
    public void setScim(Scim scim) {
      this.scim = scim;
    }

    @JsonProperty(value = "projects")
    public void setProjects(Projects projects) { this.projects = projects; }

    @JsonProperty(value = "certificate")
    public void setCertificate(Optional<CertificateAuth> certificate) { this.certificate = certificate; }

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
    public Optional<CertificateAuth> getCertificate() { throw new UnsupportedOperationException(); }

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
   * Builds instances of type {@link ImmutableAuth2 ImmutableAuth2}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Auth_16", generator = "Immutables")
  public static final class Builder implements AuthWithRole4CertificateBuilder {

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AuthWithRole4Certificate} instance.
     * <p><em>Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.</em>
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final  Builder from(AuthWithRole4Certificate instance) {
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
      Optional<CertificateAuth> certificateOptional = instance.getCertificate();
      if (certificateOptional.isPresent()) {
        setCertificate(certificateOptional);
      }
      return this;
    }

    @CanIgnoreReturnValue 
    public final  Builder setExternal(ExternalAuth externalFull) {
      this.externalBuilder = new ExternalAuth.Builder(Objects.requireNonNull(externalFull, "external"));
      return this;
    }

    /**
     * Modifies the configuration by using a builder on the {@link ExternalAuth.Builder ExternalAuth} property (see {@link AuthWithRole4Certificate#getExternal()}).
     * The builder is lazily instantiated, if it is not already set.
     * <em>Note: Instances can still be set using the setter.</em>
     * @param externalBuilderModifier A consumer of builders that configures the current builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "external")
    public final  Builder configureExternal(Consumer<ExternalAuth.Builder> externalBuilderModifier) {
      if (this.externalBuilder == null) {
        this.externalBuilder = new ExternalAuth.Builder();
      }
      externalBuilderModifier.accept(this.externalBuilder);
      return this;
    }

    /**
     * Instantiates a new builder if no builder or instance is set.
     * If an instance is set, a builder initialised with this instance will be returned.
     * @return An instance of a builder for the {@link ExternalAuth.Builder ExternalAuth} property
     */
    @JsonProperty(value = "external")
    public final ExternalAuth.Builder getExternalBuilder() {
      if (this.externalBuilder == null) {
        this.externalBuilder = new ExternalAuth.Builder();
      }
      return this.externalBuilder;
    }

    /**
     * Set the configuration of the external property (see {@link #getExternalBuilder()}) using a builder.
     * @param externalBuilder A builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "external")
    @CanIgnoreReturnValue 
    public final  Builder setExternal(ExternalAuth.Builder externalBuilder) {
      this.externalBuilder = externalBuilder;
      return this;
    }

    /**
     * Configure the external property (see also {@link AuthWithRole4Certificate#getExternal()}).
     * @param externalOptional An Optional instance
     * @return {@code this} builder for use in a chained invocation
     * @see AuthWithRole4Certificate#getExternal()
     */
    @JsonProperty(value = "external")
    @CanIgnoreReturnValue 
    public final  Builder setExternal(Optional<? extends ExternalAuth> externalOptional) {
      this.externalBuilder = toExternalBuilder(externalOptional.orElse(null));
      return this;
    }

    @JsonProperty(value = "timeouts")
    @CanIgnoreReturnValue 
    public final  Builder setTimeouts(AccessTimeouts timeoutsFull) {
      this.timeoutsBuilder = ImmutableAccessTimeouts.builder().from(copyTimeouts(timeoutsFull));
      return this;
    }

    /**
     * Modifies the configuration by using a builder on the {@link ImmutableAccessTimeouts.AccessTimeoutsBuilder ImmutableAccessTimeouts} property (see {@link AuthWithRole4Certificate#getTimeouts()}).
     * The builder is lazily instantiated, if it is not already set.
     * <em>Note: Instances can still be set using the setter.</em>
     * @param timeoutsBuilderModifier A consumer of builders that configures the current builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "timeouts")
    public final  Builder configureTimeouts(Consumer<ImmutableAccessTimeouts.AccessTimeoutsBuilder> timeoutsBuilderModifier) {
      if (this.timeoutsBuilder == null) {
        this.timeoutsBuilder = ImmutableAccessTimeouts.builder();
      }
      timeoutsBuilderModifier.accept(this.timeoutsBuilder);
      return this;
    }

    /**
     * Instantiates a new builder if no builder or instance is set.
     * If an instance is set, a builder initialised with this instance will be returned.
     * @return An instance of a builder for the {@link ImmutableAccessTimeouts.AccessTimeoutsBuilder ImmutableAccessTimeouts} property
     */
    @JsonProperty(value = "timeouts")
    public final ImmutableAccessTimeouts.AccessTimeoutsBuilder getTimeoutsBuilder() {
      if (this.timeoutsBuilder == null) {
        this.timeoutsBuilder = ImmutableAccessTimeouts.builder();
      }
      return this.timeoutsBuilder;
    }

    /**
     * Set the configuration of the timeouts property (see {@link #getTimeoutsBuilder()}) using a builder.
     * @param timeoutsBuilder A builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "timeouts")
    @CanIgnoreReturnValue 
    public final  Builder setTimeouts(ImmutableAccessTimeouts.AccessTimeoutsBuilder timeoutsBuilder) {
      this.timeoutsBuilder = timeoutsBuilder;
      return this;
    }

    /**
     * Put one entry to the {@link AuthWithRole4Certificate#getRoles() roles} map.
     * @param key The key in the roles map
     * @param value The associated value in the roles map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final  Builder putRole(String key, Role_4 value) {
      this.rolesBuilder.put(key, value);
      setFlags |= ROLES_SET_BIT;
      return this;
    }

    /**
     * Put one entry to the {@link AuthWithRole4Certificate#getRoles() roles} map.Nulls are not permitted.
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final  Builder putRole(Map.Entry<String, ? extends Role_4> entry) {
      this.rolesBuilder.put(entry);
      setFlags |= ROLES_SET_BIT;
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AuthWithRole4Certificate#getRoles() roles} map. 
     * <em>Does not permit nulls.</em>
     * @param entries The entries that will be added to the roles map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "roles")
    @JsonPropertyOrder(alphabetic = true)
    @CanIgnoreReturnValue 
    public final  Builder setRoles(Map<String, ? extends Role_4> entries) {
      this.rolesBuilder = ImmutableMap.builder();
      setFlags |= ROLES_SET_BIT;
      return putAllRoles(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AuthWithRole4Certificate#getRoles() roles} map.Nulls are not permitted.
     * @param entries The entries that will be added to the roles map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final  Builder putAllRoles(Map<String, ? extends Role_4> entries) {
      this.rolesBuilder.putAll(entries);
      setFlags |= ROLES_SET_BIT;
      return this;
    }

    /**
     * Adds one element to {@link AuthWithRole4Certificate#getAnonymousPermissions() anonymousPermissions} set.
     * @param element A anonymousPermissions element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final  Builder addAnonymousPermission(Permission_3 element) {
      this.anonymousPermissionsBuilder.add(element);
      setFlags |= ANONYMOUS_PERMISSIONS_SET_BIT;
      return this;
    }

    /**
     * Adds elements to {@link AuthWithRole4Certificate#getAnonymousPermissions() anonymousPermissions} set.
     * @param elements An array of anonymousPermissions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final  Builder addAnonymousPermissions(Permission_3... elements) {
      this.anonymousPermissionsBuilder.addAll(Arrays.asList(elements));
      setFlags |= ANONYMOUS_PERMISSIONS_SET_BIT;
      return this;
    }

    /**
     * Sets or replaces elements for {@link AuthWithRole4Certificate#getAnonymousPermissions() anonymousPermissions} set.
     * @param elements An iterable of anonymousPermissions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "anonymousPermissions")
    @CanIgnoreReturnValue 
    public final  Builder setAnonymousPermissions(Iterable<Permission_3> elements) {
      this.anonymousPermissionsBuilder = ImmutableSet.builder();
      return addAllAnonymousPermissions(elements);
    }

    /**
     * Adds elements to {@link AuthWithRole4Certificate#getAnonymousPermissions() anonymousPermissions} set.
     * @param elements An iterable of anonymousPermissions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final  Builder addAllAnonymousPermissions(Iterable<Permission_3> elements) {
      this.anonymousPermissionsBuilder.addAll(elements);
      setFlags |= ANONYMOUS_PERMISSIONS_SET_BIT;
      return this;
    }

    @JsonProperty(value = "scim")
    @CanIgnoreReturnValue 
    public final  Builder setScim(Scim scimFull) {
      this.scimBuilder = ImmutableScim.builder().from(copyScim(scimFull));
      return this;
    }

    /**
     * Modifies the configuration by using a builder on the {@link ImmutableScim.Builder ImmutableScim} property (see {@link AuthWithRole4Certificate#getScim()}).
     * The builder is lazily instantiated, if it is not already set.
     * <em>Note: Instances can still be set using the setter.</em>
     * @param scimBuilderModifier A consumer of builders that configures the current builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "scim")
    public final  Builder configureScim(Consumer<ImmutableScim.Builder> scimBuilderModifier) {
      if (this.scimBuilder == null) {
        this.scimBuilder = ImmutableScim.builder();
      }
      scimBuilderModifier.accept(this.scimBuilder);
      return this;
    }

    /**
     * Instantiates a new builder if no builder or instance is set.
     * If an instance is set, a builder initialised with this instance will be returned.
     * @return An instance of a builder for the {@link ImmutableScim.Builder ImmutableScim} property
     */
    @JsonProperty(value = "scim")
    public final ImmutableScim.Builder getScimBuilder() {
      if (this.scimBuilder == null) {
        this.scimBuilder = ImmutableScim.builder();
      }
      return this.scimBuilder;
    }

    /**
     * Set the configuration of the scim property (see {@link #getScimBuilder()}) using a builder.
     * @param scimBuilder A builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "scim")
    @CanIgnoreReturnValue 
    public final  Builder setScim(ImmutableScim.Builder scimBuilder) {
      this.scimBuilder = scimBuilder;
      return this;
    }

    @JsonProperty(value = "projects")
    @CanIgnoreReturnValue 
    public final  Builder setProjects(Projects projectsFull) {
      this.projectsBuilder = ImmutableProjects.builder().from(copyProjects(projectsFull));
      return this;
    }

    /**
     * Modifies the configuration by using a builder on the {@link ImmutableProjects.ImmutableProjectsBuilder ImmutableProjects} property (see {@link AuthWithRole4Certificate#getProjects()}).
     * The builder is lazily instantiated, if it is not already set.
     * <em>Note: Instances can still be set using the setter.</em>
     * @param projectsBuilderModifier A consumer of builders that configures the current builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "projects")
    public final  Builder configureProjects(Consumer<ImmutableProjects.ImmutableProjectsBuilder> projectsBuilderModifier) {
      if (this.projectsBuilder == null) {
        this.projectsBuilder = ImmutableProjects.builder();
      }
      projectsBuilderModifier.accept(this.projectsBuilder);
      return this;
    }

    /**
     * Instantiates a new builder if no builder or instance is set.
     * If an instance is set, a builder initialised with this instance will be returned.
     * @return An instance of a builder for the {@link ImmutableProjects.ImmutableProjectsBuilder ImmutableProjects} property
     */
    @JsonProperty(value = "projects")
    public final ImmutableProjects.ImmutableProjectsBuilder getProjectsBuilder() {
      if (this.projectsBuilder == null) {
        this.projectsBuilder = ImmutableProjects.builder();
      }
      return this.projectsBuilder;
    }

    /**
     * Set the configuration of the projects property (see {@link #getProjectsBuilder()}) using a builder.
     * @param projectsBuilder A builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "projects")
    @CanIgnoreReturnValue 
    public final  Builder setProjects(ImmutableProjects.ImmutableProjectsBuilder projectsBuilder) {
      this.projectsBuilder = projectsBuilder;
      return this;
    }

    /**
     * Set the configuration of the certificate property (see {@link AuthWithRole4Certificate#getCertificate()}).
     * @param certificate The value for certificate 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final  Builder setCertificate(CertificateAuth certificate) {
      this.certificateBuilder = ImmutableCertificateAuth.builder().from(Objects.requireNonNull(certificate, "certificate"));
      return this;
    }

    /**
     * Modifies the configuration of the certificate property (see {@link AuthWithRole4Certificate#getCertificate()}) by using a builder on the {@link ImmutableCertificateAuth.Builder ImmutableCertificateAuth} property on this builder.
     * The builder is lazily instantiated, if it is not already set.
     * <em>Note: Instances can still be set using the setter</em>
     * @param certificateBuilderModifier A consumer of builders that configures the current builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "certificate")
    public final  Builder configureCertificate(Consumer<ImmutableCertificateAuth.Builder> certificateBuilderModifier) {
      if (this.certificateBuilder == null) {
        this.certificateBuilder = ImmutableCertificateAuth.builder();
      }
      certificateBuilderModifier.accept(this.certificateBuilder);
      return this;
    }

    /**
     * Instantiates a new builder for the certificate property if no builder or instance is set.
     * If an instance is set, a builder initialised with this instance will be returned.
     * @return An instance of a builder for the {@link ImmutableCertificateAuth.Builder ImmutableCertificateAuth} property
     */
    @JsonProperty(value = "certificate")
    public final ImmutableCertificateAuth.Builder getCertificateBuilder() {
      if (this.certificateBuilder == null) {
        this.certificateBuilder = ImmutableCertificateAuth.builder();
      }
      return this.certificateBuilder;
    }

    /**
     * Sets the configuration of the certificate property (see {@link AuthWithRole4Certificate#getCertificate()}) using a builder.
     * @param certificateBuilder A builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "certificate")
    @CanIgnoreReturnValue 
    public final  Builder setCertificateBuilder(ImmutableCertificateAuth.Builder certificateBuilder) {
      this.certificateBuilder = certificateBuilder;
      return this;
    }

    /**
     * Calling this method will configure the certificate property (see {@link AuthWithRole4Certificate#getCertificate()}).
     * @param certificateOptional An Optional instance
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "certificate")
    @CanIgnoreReturnValue 
    public final  Builder setCertificate(Optional<? extends CertificateAuth> certificateOptional) {
      this.certificateBuilder = toCertificateBuilder(certificateOptional.orElse(null));
      return this;
    }

    /**
     * Clears the builder of all values/builders and resets all fields to the default state/values.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public  Builder clear() {
      setFlags = 0L;
      externalBuilder = null;
      timeoutsBuilder = null;
      rolesBuilder = ImmutableMap.builder();
      anonymousPermissionsBuilder = ImmutableSet.builder();
      scimBuilder = null;
      projectsBuilder = null;
      certificateBuilder = null;
      return this;
    }

     public  ImmutableAuth2 build() {
      return ImmutableAuth2.deduplicate(new ImmutableAuth2(this));
    }

    private boolean hasRoles() {
      return (setFlags & ROLES_SET_BIT) != 0;
    }

    private boolean hasAnonymousPermissions() {
      return (setFlags & ANONYMOUS_PERMISSIONS_SET_BIT) != 0;
    }

    @Nullable
    private static ExternalAuth unwrapExternal(@Nullable ExternalAuth.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ExternalAuth copyExternal(@Nullable ExternalAuth value) {
      return value == null ? null : new ExternalAuth.Builder(value).build();
    }

    @Nullable
    private static ExternalAuth.Builder toExternalBuilder(@Nullable ExternalAuth value) {
      return value == null ? null : new ExternalAuth.Builder(value);
    }

    @Nullable
    private static ImmutableAccessTimeouts unwrapTimeouts(@Nullable ImmutableAccessTimeouts.AccessTimeoutsBuilder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableAccessTimeouts copyTimeouts(@Nullable AccessTimeouts value) {
      return value == null ? null : ImmutableAccessTimeouts.builder().from(value).build();
    }

    @Nullable
    private static ImmutableAccessTimeouts.AccessTimeoutsBuilder toTimeoutsBuilder(@Nullable AccessTimeouts value) {
      return value == null ? null : ImmutableAccessTimeouts.builder().from(value);
    }

    @Nullable
    private static ImmutableScim unwrapScim(@Nullable ImmutableScim.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableScim copyScim(@Nullable Scim value) {
      return value == null ? null : ImmutableScim.builder().from(value).build();
    }

    @Nullable
    private static ImmutableScim.Builder toScimBuilder(@Nullable Scim value) {
      return value == null ? null : ImmutableScim.builder().from(value);
    }

    @Nullable
    private static ImmutableProjects unwrapProjects(@Nullable ImmutableProjects.ImmutableProjectsBuilder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableProjects copyProjects(@Nullable Projects value) {
      return value == null ? null : ImmutableProjects.builder().from(value).build();
    }

    @Nullable
    private static ImmutableProjects.ImmutableProjectsBuilder toProjectsBuilder(@Nullable Projects value) {
      return value == null ? null : ImmutableProjects.builder().from(value);
    }

    @Nullable
    private static ImmutableCertificateAuth unwrapCertificate(@Nullable ImmutableCertificateAuth.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableCertificateAuth copyCertificate(@Nullable CertificateAuth value) {
      return value == null ? null : ImmutableCertificateAuth.builder().from(value).build();
    }

    @Nullable
    private static ImmutableCertificateAuth.Builder toCertificateBuilder(@Nullable CertificateAuth value) {
      return value == null ? null : ImmutableCertificateAuth.builder().from(value);
    }

    private static final long ROLES_SET_BIT = 0x1L;
    private static final long ANONYMOUS_PERMISSIONS_SET_BIT = 0x2L;
    private long setFlags;
    @Nullable private ExternalAuth.Builder externalBuilder;
    @Nullable private ImmutableAccessTimeouts.AccessTimeoutsBuilder timeoutsBuilder;
    private ImmutableMap.Builder<String, Role_4> rolesBuilder = ImmutableMap.builder();
    private ImmutableSet.Builder<Permission_3> anonymousPermissionsBuilder = ImmutableSet.builder();
    @Nullable private ImmutableScim.Builder scimBuilder;
    @Nullable private ImmutableProjects.ImmutableProjectsBuilder projectsBuilder;
    @Nullable private ImmutableCertificateAuth.Builder certificateBuilder;

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}
