package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@Generated(
    from = "EnterpriseConfig_7",
    generator = "Immutables"
)
@ParametersAreNonnullByDefault
@CheckReturnValue
@SuppressFBWarnings
@Immutable
public final class ImmutableEnterpriseConfig12 implements EnterpriseConfig_7 {
  private final HashedSecret systemPassword;
  private final ImmutableHelpContact helpContact;
  private final TimeOfDay dailyMaintenanceTime;
  private final AuthWithoutProjectsImpl auth;
  private final ImmutableProjects projects;
  @Nullable
  private final Backups backups;
  @Nullable
  private final EmailConfig email;
  private final BuildCacheConfig2 buildCache;
  private final ImmutableBuildScans buildScans;
  private final ImmutableObjectStorage objectStorage;
  @Nullable
  private final Network_1 network;
  private final ImmutableAdvanced4 advanced;
  // Initialization stages of a lazily computed default attribute
  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  private transient volatile Initializer initializer;
  private ImmutableEnterpriseConfig12(Builder builder) {
    this.initializer = new Initializer();
    this.systemPassword = builder.systemPassword;
    this.backups = buildBackups(builder.backupsBuilder);
    this.email = buildEmailConfig(builder.emailBuilder);
    this.network = buildNetwork(builder.networkBuilder);
    if (builder.helpContactBuilder != null) {
      initializer.setHelpContact(buildHelpContact(builder.helpContactBuilder));
    }
    if (builder.dailyMaintenanceTime != null) {
      initializer.setDailyMaintenanceTime(builder.dailyMaintenanceTime);
    }
    if (builder.authBuilder != null) {
      initializer.setAuth(buildAuth(builder.authBuilder));
    }
    if (builder.projectsBuilder != null) {
      initializer.setProjects(buildProjects(builder.projectsBuilder));
    }
    if (builder.buildCacheBuilder != null) {
      initializer.setBuildCache(buildBuildCache(builder.buildCacheBuilder));
    }
    if (builder.buildScansBuilder != null) {
      initializer.setBuildScans(buildBuildScans(builder.buildScansBuilder));
    }
    if (builder.objectStorageBuilder != null) {
      initializer.setObjectStorage(buildObjectStorage(builder.objectStorageBuilder));
    }
    if (builder.advancedBuilder != null) {
      initializer.setAdvanced(buildAdvanced(builder.advancedBuilder));
    }
    this.helpContact = initializer.getHelpContact();
    this.dailyMaintenanceTime = initializer.getDailyMaintenanceTime();
    this.auth = initializer.getAuth();
    this.projects = initializer.getProjects();
    this.buildCache = initializer.getBuildCache();
    this.buildScans = initializer.getBuildScans();
    this.objectStorage = initializer.getObjectStorage();
    this.advanced = initializer.getAdvanced();
    this.initializer = null;
  }
  
  private ImmutableEnterpriseConfig12(
      HashedSecret systemPassword,
      ImmutableHelpContact helpContact,
      TimeOfDay dailyMaintenanceTime,
      AuthWithoutProjectsImpl auth,
      ImmutableProjects projects,
      @Nullable Backups backups,
      @Nullable EmailConfig email,
      BuildCacheConfig2 buildCache,
      ImmutableBuildScans buildScans,
      ImmutableObjectStorage objectStorage,
      @Nullable Network_1 network,
      ImmutableAdvanced4 advanced) {
    this.initializer = new Initializer();
    this.systemPassword = systemPassword;
    this.helpContact = helpContact;
    this.dailyMaintenanceTime = dailyMaintenanceTime;
    this.auth = auth;
    this.projects = projects;
    this.backups = backups;
    this.email = email;
    this.buildCache = buildCache;
    this.buildScans = buildScans;
    this.objectStorage = objectStorage;
    this.network = network;
    this.advanced = advanced;
    this.initializer = null;
  }
  
  private HelpContact defaultHelpContact() {
    return EnterpriseConfig_7.super.getHelpContact();
  }
  
  private TimeOfDay defaultDailyMaintenanceTime() {
    return EnterpriseConfig_7.super.getDailyMaintenanceTime();
  }
  
  private AuthWithoutProjects defaultAuth() {
    return EnterpriseConfig_7.super.getAuth();
  }
  
  private Projects defaultProjects() {
    return EnterpriseConfig_7.super.getProjects();
  }
  
  private BuildCache1 defaultBuildCache() {
    return EnterpriseConfig_7.super.getBuildCache();
  }
  
  private BuildScans defaultBuildScans() {
    return EnterpriseConfig_7.super.getBuildScans();
  }
  
  private ObjectStorage defaultObjectStorage() {
    return EnterpriseConfig_7.super.getObjectStorage();
  }
  
  private Advanced_4 defaultAdvanced() {
    return EnterpriseConfig_7.super.getAdvanced();
  }
  
  /**
   * @return The value of the {@code systemPassword} attribute
   */
  @JsonProperty(
      value = "systemPassword",
      required = true
  )
  @Override
  public HashedSecret getSystemPassword() {
    return systemPassword;
  }
  
  /**
   * @return The value of the {@code helpContact} attribute
   */
  @JsonIgnore
  public ImmutableHelpContact getHelpContactValue() {
    Initializer initializer = this.initializer;
    return initializer != null ? initializer.getHelpContact() : this.helpContact;
  }
  
  /**
   * @return The value of the {@code dailyMaintenanceTime} attribute
   */
  @JsonProperty("dailyMaintenanceTime")
  @Override
  public TimeOfDay getDailyMaintenanceTime() {
    Initializer initializer = this.initializer;
    return initializer != null ? initializer.getDailyMaintenanceTime() : this.dailyMaintenanceTime;
  }
  
  /**
   * @return The value of the {@code auth} attribute
   */
  @JsonIgnore
  public AuthWithoutProjectsImpl getAuthValue() {
    Initializer initializer = this.initializer;
    return initializer != null ? initializer.getAuth() : this.auth;
  }
  
  /**
   * @return The value of the {@code projects} attribute
   */
  @JsonIgnore
  public ImmutableProjects getProjectsValue() {
    Initializer initializer = this.initializer;
    return initializer != null ? initializer.getProjects() : this.projects;
  }
  
  /**
   * @return The value of the {@code backups} attribute
   */
  @JsonProperty("backups")
  @Override
  public Optional<Backups> getBackups() {
    return Optional.ofNullable(backups);
  }
  
  /**
   * @return The value of the {@code email} attribute
   */
  @JsonProperty("email")
  @Override
  public Optional<EmailConfig> getEmail() {
    return Optional.ofNullable(email);
  }
  
  /**
   * @return The value of the {@code buildCache} attribute
   */
  @JsonIgnore
  public BuildCacheConfig2 getBuildCacheValue() {
    Initializer initializer = this.initializer;
    return initializer != null ? initializer.getBuildCache() : this.buildCache;
  }
  
  /**
   * @return The value of the {@code buildScans} attribute
   */
  @JsonIgnore
  public ImmutableBuildScans getBuildScansValue() {
    Initializer initializer = this.initializer;
    return initializer != null ? initializer.getBuildScans() : this.buildScans;
  }
  
  /**
   * @return The value of the {@code objectStorage} attribute
   */
  @JsonIgnore
  public ImmutableObjectStorage getObjectStorageValue() {
    Initializer initializer = this.initializer;
    return initializer != null ? initializer.getObjectStorage() : this.objectStorage;
  }
  
  /**
   * @return The value of the {@code network} attribute
   */
  @JsonProperty("network")
  @Override
  public Optional<Network_1> getNetwork() {
    return Optional.ofNullable(network);
  }
  
  /**
   * @return The value of the {@code advanced} attribute
   */
  @JsonIgnore
  public ImmutableAdvanced4 getAdvancedValue() {
    Initializer initializer = this.initializer;
    return initializer != null ? initializer.getAdvanced() : this.advanced;
  }
  
  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_7#getSystemPassword() systemPassword} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for systemPassword
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig12 withSystemPassword(HashedSecret value) {
    if (this.systemPassword == value) return this;
    HashedSecret newValue = Objects.requireNonNull(value, "systemPassword");
    return new ImmutableEnterpriseConfig12(
        newValue,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.projects,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.objectStorage,
        this.network,
        this.advanced);
  }
  
  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_7#getHelpContact() helpContact} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for helpContact
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig12 withHelpContact(HelpContact value) {
    if (this.helpContact == value) return this;
    ImmutableHelpContact newValue = ImmutableHelpContact.builder().from(value).build();
    return new ImmutableEnterpriseConfig12(
        this.systemPassword,
        newValue,
        this.dailyMaintenanceTime,
        this.auth,
        this.projects,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.objectStorage,
        this.network,
        this.advanced);
  }
  
  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_7#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for dailyMaintenanceTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig12 withDailyMaintenanceTime(TimeOfDay value) {
    if (this.dailyMaintenanceTime == value) return this;
    TimeOfDay newValue = Objects.requireNonNull(value, "dailyMaintenanceTime");
    return new ImmutableEnterpriseConfig12(
        this.systemPassword,
        this.helpContact,
        newValue,
        this.auth,
        this.projects,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.objectStorage,
        this.network,
        this.advanced);
  }
  
  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_7#getAuth() auth} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for auth
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig12 withAuth(AuthWithoutProjects value) {
    if (this.auth == value) return this;
    AuthWithoutProjectsImpl newValue = AuthWithoutProjectsImpl.builder().from(value).build();
    return new ImmutableEnterpriseConfig12(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        newValue,
        this.projects,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.objectStorage,
        this.network,
        this.advanced);
  }
  
  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_7#getProjects() projects} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for projects
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig12 withProjects(Projects value) {
    if (this.projects == value) return this;
    ImmutableProjects newValue = ImmutableProjects.builder().from(value).build();
    return new ImmutableEnterpriseConfig12(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        newValue,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.objectStorage,
        this.network,
        this.advanced);
  }
  
  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_7#getBackups() backups} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for backups
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig12 withBackups(Backups value) {
    Backups newValue = Objects.requireNonNull(value, "backups");
    if (this.backups == newValue) return this;
    return new ImmutableEnterpriseConfig12(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.projects,
        newValue,
        this.email,
        this.buildCache,
        this.buildScans,
        this.objectStorage,
        this.network,
        this.advanced);
  }
  
  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_7#getBackups() backups} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for backups
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig12 withBackups(Optional<? extends Backups> optional) {
    @Nullable Backups value = optional.orElse(null);
    if (this.backups == value) return this;
    return new ImmutableEnterpriseConfig12(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.projects,
        value,
        this.email,
        this.buildCache,
        this.buildScans,
        this.objectStorage,
        this.network,
        this.advanced);
  }
  
  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_7#getEmail() email} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for email
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig12 withEmail(EmailConfig value) {
    EmailConfig newValue = Objects.requireNonNull(value, "email");
    if (this.email == newValue) return this;
    return new ImmutableEnterpriseConfig12(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.projects,
        this.backups,
        newValue,
        this.buildCache,
        this.buildScans,
        this.objectStorage,
        this.network,
        this.advanced);
  }
  
  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_7#getEmail() email} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for email
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig12 withEmail(Optional<? extends EmailConfig> optional) {
    @Nullable EmailConfig value = optional.orElse(null);
    if (this.email == value) return this;
    return new ImmutableEnterpriseConfig12(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.projects,
        this.backups,
        value,
        this.buildCache,
        this.buildScans,
        this.objectStorage,
        this.network,
        this.advanced);
  }
  
  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_7#getBuildCache() buildCache} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for buildCache
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig12 withBuildCache(BuildCache1 value) {
    if (this.buildCache == value) return this;
    BuildCacheConfig2 newValue = BuildCacheConfig2.builder().from(value).build();
    return new ImmutableEnterpriseConfig12(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.projects,
        this.backups,
        this.email,
        newValue,
        this.buildScans,
        this.objectStorage,
        this.network,
        this.advanced);
  }
  
  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_7#getBuildScans() buildScans} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for buildScans
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig12 withBuildScans(BuildScans value) {
    if (this.buildScans == value) return this;
    ImmutableBuildScans newValue = ImmutableBuildScans.builder().mergeFrom(value).build();
    return new ImmutableEnterpriseConfig12(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.projects,
        this.backups,
        this.email,
        this.buildCache,
        newValue,
        this.objectStorage,
        this.network,
        this.advanced);
  }
  
  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_7#getObjectStorage() objectStorage} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for objectStorage
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig12 withObjectStorage(ObjectStorage value) {
    if (this.objectStorage == value) return this;
    ImmutableObjectStorage newValue = ImmutableObjectStorage.builder().from(value).build();
    return new ImmutableEnterpriseConfig12(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.projects,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        newValue,
        this.network,
        this.advanced);
  }
  
  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_7#getNetwork() network} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for network
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig12 withNetwork(Network_1 value) {
    Network_1 newValue = Objects.requireNonNull(value, "network");
    if (this.network == newValue) return this;
    return new ImmutableEnterpriseConfig12(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.projects,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.objectStorage,
        newValue,
        this.advanced);
  }
  
  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_7#getNetwork() network} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for network
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig12 withNetwork(Optional<? extends Network_1> optional) {
    @Nullable Network_1 value = optional.orElse(null);
    if (this.network == value) return this;
    return new ImmutableEnterpriseConfig12(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.projects,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.objectStorage,
        value,
        this.advanced);
  }
  
  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_7#getAdvanced() advanced} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for advanced
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig12 withAdvanced(Advanced_4 value) {
    if (this.advanced == value) return this;
    ImmutableAdvanced4 newValue = ImmutableAdvanced4.builder().from(value).build();
    return new ImmutableEnterpriseConfig12(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.projects,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.objectStorage,
        this.network,
        newValue);
  }
  
  /**
   * This instance is equal to all instances of {@code ImmutableEnterpriseConfig12} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableEnterpriseConfig12
        && equalsFields((ImmutableEnterpriseConfig12) another);
  }
  
  private boolean equalsFields(ImmutableEnterpriseConfig12 another) {
    return this.systemPassword.equals(another.systemPassword)
        && this.helpContact.equals(another.helpContact)
        && this.dailyMaintenanceTime.equals(another.dailyMaintenanceTime)
        && this.auth.equals(another.auth)
        && this.projects.equals(another.projects)
        && Objects.equals(this.backups, another.backups)
        && Objects.equals(this.email, another.email)
        && this.buildCache.equals(another.buildCache)
        && this.buildScans.equals(another.buildScans)
        && this.objectStorage.equals(another.objectStorage)
        && Objects.equals(this.network, another.network)
        && this.advanced.equals(another.advanced);
  }
  
  /**
   * Computes a hash code from attributes: {@code systemPassword}, {@code helpContact}, {@code dailyMaintenanceTime}, {@code auth}, {@code projects}, {@code backups}, {@code email}, {@code buildCache}, {@code buildScans}, {@code objectStorage}, {@code network}, {@code advanced}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + systemPassword.hashCode();
    h += (h << 5) + helpContact.hashCode();
    h += (h << 5) + dailyMaintenanceTime.hashCode();
    h += (h << 5) + auth.hashCode();
    h += (h << 5) + projects.hashCode();
    h += (h << 5) + Objects.hashCode(backups);
    h += (h << 5) + Objects.hashCode(email);
    h += (h << 5) + buildCache.hashCode();
    h += (h << 5) + buildScans.hashCode();
    h += (h << 5) + objectStorage.hashCode();
    h += (h << 5) + Objects.hashCode(network);
    h += (h << 5) + advanced.hashCode();
    return h;
  }
  
  /**
   * Prints the immutable value {@code EnterpriseConfig_7} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("EnterpriseConfig_7")
        .omitNullValues()
        .add("systemPassword", systemPassword)
        .add("helpContact", helpContact)
        .add("dailyMaintenanceTime", dailyMaintenanceTime)
        .add("auth", auth)
        .add("projects", projects)
        .add("backups", backups)
        .add("email", email)
        .add("buildCache", buildCache)
        .add("buildScans", buildScans)
        .add("objectStorage", objectStorage)
        .add("network", network)
        .add("advanced", advanced)
        .toString();
  }
  
  /**
   * Builds an instance from the Jackson delegate; only attributes set in the JSON are passed to the builder.
   * @param json The deserialized attribute values
   * @return An immutable EnterpriseConfig_7 instance
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableEnterpriseConfig12 fromJson(JsonInput json) {
    Builder builder = ImmutableEnterpriseConfig12.builder();
    if (json.systemPassword != null) {
      builder.setSystemPassword(json.systemPassword);
    }
    if (json.helpContact != null) {
      builder.setHelpContact(json.helpContact);
    }
    if (json.dailyMaintenanceTime != null) {
      builder.setDailyMaintenanceTime(json.dailyMaintenanceTime);
    }
    if (json.auth != null) {
      builder.setAuth(json.auth);
    }
    if (json.projects != null) {
      builder.setProjects(json.projects);
    }
    if (json.backups != null) {
      builder.setBackups(json.backups);
    }
    if (json.email != null) {
      builder.setEmail(json.email);
    }
    if (json.buildCache != null) {
      builder.setBuildCache(json.buildCache);
    }
    if (json.buildScans != null) {
      builder.setBuildScans(json.buildScans);
    }
    if (json.objectStorage != null) {
      builder.setObjectStorage(json.objectStorage);
    }
    if (json.network != null) {
      builder.setNetwork(json.network);
    }
    if (json.advanced != null) {
      builder.setAdvanced(json.advanced);
    }
    return builder.build();
  }
  
  /**
   * Creates an immutable copy of a {@link EnterpriseConfig_7} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable EnterpriseConfig_7 instance
   */
  public static ImmutableEnterpriseConfig12 copyOf(EnterpriseConfig_7 instance) {
    if (instance instanceof ImmutableEnterpriseConfig12) {
      return (ImmutableEnterpriseConfig12) instance;
    }
    return ImmutableEnterpriseConfig12.builder()
        .mergeFrom(instance)
        .build();
  }
  
  /**
   * Creates a builder for {@link ImmutableEnterpriseConfig12 ImmutableEnterpriseConfig12}.
   * @return A new ImmutableEnterpriseConfig12 builder
   */
  public static Builder builder() {
    return new Builder();
  }
  
  @Nullable
  private static ImmutableHelpContact buildHelpContact(@Nullable ImmutableHelpContact.HelpContactBuilder builder) {
    return builder == null ? null : builder.build();
  }
  
  @Nullable
  private static ImmutableHelpContact toHelpContactImpl(@Nullable HelpContact value) {
    return value == null ? null : ImmutableHelpContact.builder().from(value).build();
  }
  
  @Nullable
  private static ImmutableHelpContact.HelpContactBuilder toHelpContactBuilder(@Nullable HelpContact value) {
    return value == null ? null : ImmutableHelpContact.builder().from(value);
  }
  
  @Nullable
  private static AuthWithoutProjectsImpl buildAuth(@Nullable AuthWithoutProjectsImpl.Builder builder) {
    return builder == null ? null : builder.build();
  }
  
  @Nullable
  private static AuthWithoutProjectsImpl toAuthImpl(@Nullable AuthWithoutProjects value) {
    return value == null ? null : AuthWithoutProjectsImpl.builder().from(value).build();
  }
  
  @Nullable
  private static AuthWithoutProjectsImpl.Builder toAuthBuilder(@Nullable AuthWithoutProjects value) {
    return value == null ? null : AuthWithoutProjectsImpl.builder().from(value);
  }
  
  @Nullable
  private static ImmutableProjects buildProjects(@Nullable ImmutableProjects.ImmutableProjectsBuilder builder) {
    return builder == null ? null : builder.build();
  }
  
  @Nullable
  private static ImmutableProjects toProjectsImpl(@Nullable Projects value) {
    return value == null ? null : ImmutableProjects.builder().from(value).build();
  }
  
  @Nullable
  private static ImmutableProjects.ImmutableProjectsBuilder toProjectsBuilder(@Nullable Projects value) {
    return value == null ? null : ImmutableProjects.builder().from(value);
  }
  
  @Nullable
  private static ImmutableBackups buildBackups(@Nullable ImmutableBackups.Builder builder) {
    return builder == null ? null : builder.build();
  }
  
  @Nullable
  private static ImmutableBackups toBackupsImpl(@Nullable Backups value) {
    return value == null ? null : ImmutableBackups.builder().from(value).build();
  }
  
  @Nullable
  private static ImmutableBackups.Builder toBackupsBuilder(@Nullable Backups value) {
    return value == null ? null : ImmutableBackups.builder().from(value);
  }
  
  @Nullable
  private static ImmutableEmailConfig buildEmailConfig(@Nullable ImmutableEmailConfig.EmailConfigBuilder builder) {
    return builder == null ? null : builder.build();
  }
  
  @Nullable
  private static ImmutableEmailConfig toEmailImpl(@Nullable EmailConfig value) {
    return value == null ? null : ImmutableEmailConfig.builder().from(value).build();
  }
  
  @Nullable
  private static ImmutableEmailConfig.EmailConfigBuilder toEmailBuilder(@Nullable EmailConfig value) {
    return value == null ? null : ImmutableEmailConfig.builder().from(value);
  }
  
  @Nullable
  private static BuildCacheConfig2 buildBuildCache(@Nullable BuildCacheConfig2.BuildCacheBuilder builder) {
    return builder == null ? null : builder.build();
  }
  
  @Nullable
  private static BuildCacheConfig2 toBuildCacheImpl(@Nullable BuildCache1 value) {
    return value == null ? null : BuildCacheConfig2.builder().from(value).build();
  }
  
  @Nullable
  private static BuildCacheConfig2.BuildCacheBuilder toBuildCacheBuilder(@Nullable BuildCache1 value) {
    return value == null ? null : BuildCacheConfig2.builder().from(value);
  }
  
  @Nullable
  private static ImmutableBuildScans buildBuildScans(@Nullable ImmutableBuildScans.Builder builder) {
    return builder == null ? null : builder.build();
  }
  
  @Nullable
  private static ImmutableBuildScans toBuildScansImpl(@Nullable BuildScans value) {
    return value == null ? null : ImmutableBuildScans.builder().mergeFrom(value).build();
  }
  
  @Nullable
  private static ImmutableBuildScans.Builder toBuildScansBuilder(@Nullable BuildScans value) {
    return value == null ? null : ImmutableBuildScans.builder().mergeFrom(value);
  }
  
  @Nullable
  private static ImmutableObjectStorage buildObjectStorage(@Nullable ImmutableObjectStorage.ObjectStorageBuilder builder) {
    return builder == null ? null : builder.build();
  }
  
  @Nullable
  private static ImmutableObjectStorage toObjectStorageImpl(@Nullable ObjectStorage value) {
    return value == null ? null : ImmutableObjectStorage.builder().from(value).build();
  }
  
  @Nullable
  private static ImmutableObjectStorage.ObjectStorageBuilder toObjectStorageBuilder(@Nullable ObjectStorage value) {
    return value == null ? null : ImmutableObjectStorage.builder().from(value);
  }
  
  @Nullable
  private static ImmutableNetworkAlt buildNetwork(@Nullable ImmutableNetworkAlt.Builder builder) {
    return builder == null ? null : builder.build();
  }
  
  @Nullable
  private static ImmutableNetworkAlt toNetworkImpl(@Nullable Network_1 value) {
    return value == null ? null : ImmutableNetworkAlt.builder().from(value).build();
  }
  
  @Nullable
  private static ImmutableNetworkAlt.Builder toNetworkBuilder(@Nullable Network_1 value) {
    return value == null ? null : ImmutableNetworkAlt.builder().from(value);
  }
  
  @Nullable
  private static ImmutableAdvanced4 buildAdvanced(@Nullable ImmutableAdvanced4.Builder builder) {
    return builder == null ? null : builder.build();
  }
  
  @Nullable
  private static ImmutableAdvanced4 toAdvancedImpl(@Nullable Advanced_4 value) {
    return value == null ? null : ImmutableAdvanced4.builder().from(value).build();
  }
  
  @Nullable
  private static ImmutableAdvanced4.Builder toAdvancedBuilder(@Nullable Advanced_4 value) {
    return value == null ? null : ImmutableAdvanced4.builder().from(value);
  }
  
  /**
   * Lazily resolves attributes with default values during construction.
   * Each state byte is 0 before, -1 during and 1 after initialization; -1 seen on entry means a cycle.
   */
  @Generated(
      from = "EnterpriseConfig_7",
      generator = "Immutables"
  )
  private final class Initializer {
    private byte helpContactState = 0;
    private ImmutableHelpContact helpContact;
    
    ImmutableHelpContact getHelpContact() {
      if (helpContactState == -1) {
        throw new IllegalStateException(describeCycle());
      }
      if (helpContactState == 0) {
        helpContactState = -1;
        this.helpContact = toHelpContactImpl(ImmutableEnterpriseConfig12.this.defaultHelpContact());
        helpContactState = 1;
      }
      return helpContact;
    }
    
    void setHelpContact(ImmutableHelpContact helpContact) {
      this.helpContact = helpContact;
      helpContactState = 1;
    }
    
    private byte dailyMaintenanceTimeState = 0;
    private TimeOfDay dailyMaintenanceTime;
    
    TimeOfDay getDailyMaintenanceTime() {
      if (dailyMaintenanceTimeState == -1) {
        throw new IllegalStateException(describeCycle());
      }
      if (dailyMaintenanceTimeState == 0) {
        dailyMaintenanceTimeState = -1;
        this.dailyMaintenanceTime = Objects.requireNonNull(ImmutableEnterpriseConfig12.this.defaultDailyMaintenanceTime(), "dailyMaintenanceTime");
        dailyMaintenanceTimeState = 1;
      }
      return dailyMaintenanceTime;
    }
    
    void setDailyMaintenanceTime(TimeOfDay dailyMaintenanceTime) {
      this.dailyMaintenanceTime = dailyMaintenanceTime;
      dailyMaintenanceTimeState = 1;
    }
    
    private byte authState = 0;
    private AuthWithoutProjectsImpl auth;
    
    AuthWithoutProjectsImpl getAuth() {
      if (authState == -1) {
        throw new IllegalStateException(describeCycle());
      }
      if (authState == 0) {
        authState = -1;
        this.auth = toAuthImpl(ImmutableEnterpriseConfig12.this.defaultAuth());
        authState = 1;
      }
      return auth;
    }
    
    void setAuth(AuthWithoutProjectsImpl auth) {
      this.auth = auth;
      authState = 1;
    }
    
    private byte projectsState = 0;
    private ImmutableProjects projects;
    
    ImmutableProjects getProjects() {
      if (projectsState == -1) {
        throw new IllegalStateException(describeCycle());
      }
      if (projectsState == 0) {
        projectsState = -1;
        this.projects = toProjectsImpl(ImmutableEnterpriseConfig12.this.defaultProjects());
        projectsState = 1;
      }
      return projects;
    }
    
    void setProjects(ImmutableProjects projects) {
      this.projects = projects;
      projectsState = 1;
    }
    
    private byte buildCacheState = 0;
    private BuildCacheConfig2 buildCache;
    
    BuildCacheConfig2 getBuildCache() {
      if (buildCacheState == -1) {
        throw new IllegalStateException(describeCycle());
      }
      if (buildCacheState == 0) {
        buildCacheState = -1;
        this.buildCache = toBuildCacheImpl(ImmutableEnterpriseConfig12.this.defaultBuildCache());
        buildCacheState = 1;
      }
      return buildCache;
    }
    
    void setBuildCache(BuildCacheConfig2 buildCache) {
      this.buildCache = buildCache;
      buildCacheState = 1;
    }
    
    private byte buildScansState = 0;
    private ImmutableBuildScans buildScans;
    
    ImmutableBuildScans getBuildScans() {
      if (buildScansState == -1) {
        throw new IllegalStateException(describeCycle());
      }
      if (buildScansState == 0) {
        buildScansState = -1;
        this.buildScans = toBuildScansImpl(ImmutableEnterpriseConfig12.this.defaultBuildScans());
        buildScansState = 1;
      }
      return buildScans;
    }
    
    void setBuildScans(ImmutableBuildScans buildScans) {
      this.buildScans = buildScans;
      buildScansState = 1;
    }
    
    private byte objectStorageState = 0;
    private ImmutableObjectStorage objectStorage;
    
    ImmutableObjectStorage getObjectStorage() {
      if (objectStorageState == -1) {
        throw new IllegalStateException(describeCycle());
      }
      if (objectStorageState == 0) {
        objectStorageState = -1;
        this.objectStorage = toObjectStorageImpl(ImmutableEnterpriseConfig12.this.defaultObjectStorage());
        objectStorageState = 1;
      }
      return objectStorage;
    }
    
    void setObjectStorage(ImmutableObjectStorage objectStorage) {
      this.objectStorage = objectStorage;
      objectStorageState = 1;
    }
    
    private byte advancedState = 0;
    private ImmutableAdvanced4 advanced;
    
    ImmutableAdvanced4 getAdvanced() {
      if (advancedState == -1) {
        throw new IllegalStateException(describeCycle());
      }
      if (advancedState == 0) {
        advancedState = -1;
        this.advanced = toAdvancedImpl(ImmutableEnterpriseConfig12.this.defaultAdvanced());
        advancedState = 1;
      }
      return advanced;
    }
    
    void setAdvanced(ImmutableAdvanced4 advanced) {
      this.advanced = advanced;
      advancedState = 1;
    }
    
    private String describeCycle() {
      List<String> attributes = new ArrayList<>();
      if (helpContactState == -1) attributes.add("helpContact");
      if (dailyMaintenanceTimeState == -1) attributes.add("dailyMaintenanceTime");
      if (authState == -1) attributes.add("auth");
      if (projectsState == -1) attributes.add("projects");
      if (buildCacheState == -1) attributes.add("buildCache");
      if (buildScansState == -1) attributes.add("buildScans");
      if (objectStorageState == -1) attributes.add("objectStorage");
      if (advancedState == -1) attributes.add("advanced");
      return "Cannot build EnterpriseConfig_7, attribute initializers form cycle " + attributes;
    }
  }
  
  @JsonProperty("advanced")
  @Override
  public Advanced_4 getAdvanced() {
    return getAdvancedValue();
  }
  
  @JsonProperty("objectStorage")
  @Override
  public ObjectStorage getObjectStorage() {
    return getObjectStorageValue();
  }
  
  @JsonProperty("buildScans")
  @Override
  public BuildScans getBuildScans() {
    return getBuildScansValue();
  }
  
  @JsonProperty("buildCache")
  @Override
  public BuildCache1 getBuildCache() {
    return getBuildCacheValue();
  }
  
  @JsonProperty("projects")
  @Override
  public Projects getProjects() {
    return getProjectsValue();
  }
  
  @JsonProperty("auth")
  @Override
  public AuthWithoutProjects getAuth() {
    return getAuthValue();
  }
  
  @JsonProperty("helpContact")
  @Override
  public HelpContact getHelpContact() {
    return getHelpContactValue();
  }
  
  /**
   * Builds instances of type {@link ImmutableEnterpriseConfig12 ImmutableEnterpriseConfig12}.
   * Initialize attributes and then invoke the {@link #build()} method.
   */
  @Generated(
      from = "EnterpriseConfig_7",
      generator = "Immutables"
  )
  public static final class Builder implements EnterpriseConfig_7.Builder {
    private static final long INIT_BIT_SYSTEM_PASSWORD = 0x1L;
    private long initBits = 0x1L;
    
    private @Nullable HashedSecret systemPassword;
    private @Nullable ImmutableHelpContact.HelpContactBuilder helpContactBuilder;
    private @Nullable TimeOfDay dailyMaintenanceTime;
    private @Nullable AuthWithoutProjectsImpl.Builder authBuilder;
    private @Nullable ImmutableProjects.ImmutableProjectsBuilder projectsBuilder;
    private @Nullable ImmutableBackups.Builder backupsBuilder;
    private @Nullable ImmutableEmailConfig.EmailConfigBuilder emailBuilder;
    private @Nullable BuildCacheConfig2.BuildCacheBuilder buildCacheBuilder;
    private @Nullable ImmutableBuildScans.Builder buildScansBuilder;
    private @Nullable ImmutableObjectStorage.ObjectStorageBuilder objectStorageBuilder;
    private @Nullable ImmutableNetworkAlt.Builder networkBuilder;
    private @Nullable ImmutableAdvanced4.Builder advancedBuilder;
    
    private Builder() {
    }
    
    /**
     * Fill a builder with attribute values from the provided {@code EnterpriseConfig_7} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder from(EnterpriseConfig_7 instance) {
      Objects.requireNonNull(instance, "instance");
      setSystemPassword(instance.getSystemPassword());
      setHelpContact(instance.getHelpContact());
      setDailyMaintenanceTime(instance.getDailyMaintenanceTime());
      setAuth(instance.getAuth());
      setProjects(instance.getProjects());
      Optional<Backups> backupsOptional = instance.getBackups();
      if (backupsOptional.isPresent()) {
        setBackups(backupsOptional);
      }
      Optional<EmailConfig> emailOptional = instance.getEmail();
      if (emailOptional.isPresent()) {
        setEmail(emailOptional);
      }
      setBuildCache(instance.getBuildCache());
      setBuildScans(instance.getBuildScans());
      setObjectStorage(instance.getObjectStorage());
      Optional<Network_1> networkOptional = instance.getNetwork();
      if (networkOptional.isPresent()) {
        setNetwork(networkOptional);
      }
      setAdvanced(instance.getAdvanced());
      return this;
    }
    
    /**
     * Initializes the value for the {@link EnterpriseConfig_7#getSystemPassword() systemPassword} attribute.
     * @param systemPassword The value for systemPassword 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(
        value = "systemPassword",
        required = true
    )
    @CanIgnoreReturnValue 
    public final Builder setSystemPassword(HashedSecret systemPassword) {
      this.systemPassword = Objects.requireNonNull(systemPassword, "systemPassword");
      initBits &= ~INIT_BIT_SYSTEM_PASSWORD;
      return this;
    }
    
    /**
     * Initializes the value for the {@link EnterpriseConfig_7#getHelpContact() helpContact} attribute.
     * @param helpContact The value for helpContact
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("helpContact")
    @CanIgnoreReturnValue 
    public final Builder setHelpContact(HelpContact helpContact) {
      this.helpContactBuilder = ImmutableHelpContact.builder().from(toHelpContactImpl(helpContact));
      return this;
    }
    
    /**
     * Passes the builder of the {@link EnterpriseConfig_7#getHelpContact() helpContact} attribute to the configurator,
     * creating the builder first if it is not set yet.
     * @param configurator Mutates the helpContact builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("helpContact")
    public final Builder copyWith(Consumer<ImmutableHelpContact.HelpContactBuilder> configurator) {
      if (this.helpContactBuilder == null) this.helpContactBuilder = ImmutableHelpContact.builder();
      configurator.accept(this.helpContactBuilder);
      return this;
    }
    
    /**
     * Returns the builder of the {@link EnterpriseConfig_7#getHelpContact() helpContact} attribute,
     * creating it first if it is not set yet.
     * @return builder to mutate the {@code helpContact} attribute
     */
    @JsonProperty("helpContact")
    public final ImmutableHelpContact.HelpContactBuilder helpContactBuilder() {
      if (this.helpContactBuilder == null) this.helpContactBuilder = ImmutableHelpContact.builder();
      return this.helpContactBuilder;
    }
    
    /**
     * Replaces the builder of the {@link EnterpriseConfig_7#getHelpContact() helpContact} attribute.
     * @param helpContactBuilder A builder to replace helpContact
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("helpContact")
    @CanIgnoreReturnValue 
    public final Builder setHelpContactBuilder(ImmutableHelpContact.HelpContactBuilder helpContactBuilder) {
      this.helpContactBuilder = helpContactBuilder;
      return this;
    }
    
    /**
     * Initializes the value for the {@link EnterpriseConfig_7#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
     * @param dailyMaintenanceTime The value for dailyMaintenanceTime 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("dailyMaintenanceTime")
    @CanIgnoreReturnValue 
    public final Builder setDailyMaintenanceTime(TimeOfDay dailyMaintenanceTime) {
      this.dailyMaintenanceTime = Objects.requireNonNull(dailyMaintenanceTime, "dailyMaintenanceTime");
      return this;
    }
    
    /**
     * Initializes the value for the {@link EnterpriseConfig_7#getAuth() auth} attribute.
     * @param auth The value for auth
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("auth")
    @CanIgnoreReturnValue 
    public final Builder setAuth(AuthWithoutProjects auth) {
      this.authBuilder = AuthWithoutProjectsImpl.builder().from(toAuthImpl(auth));
      return this;
    }
    
    /**
     * Passes the builder of the {@link EnterpriseConfig_7#getAuth() auth} attribute to the configurator,
     * creating the builder first if it is not set yet.
     * @param configurator Mutates the auth builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("auth")
    public final Builder configureAuth(Consumer<AuthWithoutProjectsImpl.Builder> configurator) {
      if (this.authBuilder == null) this.authBuilder = AuthWithoutProjectsImpl.builder();
      configurator.accept(this.authBuilder);
      return this;
    }
    
    /**
     * Returns the builder of the {@link EnterpriseConfig_7#getAuth() auth} attribute,
     * creating it first if it is not set yet.
     * @return builder to mutate the {@code auth} attribute
     */
    @JsonProperty("auth")
    public final AuthWithoutProjectsImpl.Builder authBuilder() {
      if (this.authBuilder == null) this.authBuilder = AuthWithoutProjectsImpl.builder();
      return this.authBuilder;
    }
    
    /**
     * Replaces the builder of the {@link EnterpriseConfig_7#getAuth() auth} attribute.
     * @param authBuilder A builder to replace auth
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("auth")
    @CanIgnoreReturnValue 
    public final Builder setAuthBuilder(AuthWithoutProjectsImpl.Builder authBuilder) {
      this.authBuilder = authBuilder;
      return this;
    }
    
    /**
     * Initializes the value for the {@link EnterpriseConfig_7#getProjects() projects} attribute.
     * @param projects The value for projects
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("projects")
    @CanIgnoreReturnValue 
    public final Builder setProjects(Projects projects) {
      this.projectsBuilder = ImmutableProjects.builder().from(toProjectsImpl(projects));
      return this;
    }
    
    /**
     * Passes the builder of the {@link EnterpriseConfig_7#getProjects() projects} attribute to the configurator,
     * creating the builder first if it is not set yet.
     * @param configurator Mutates the projects builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("projects")
    public final Builder configureProjects(Consumer<ImmutableProjects.ImmutableProjectsBuilder> configurator) {
      if (this.projectsBuilder == null) this.projectsBuilder = ImmutableProjects.builder();
      configurator.accept(this.projectsBuilder);
      return this;
    }
    
    /**
     * Returns the builder of the {@link EnterpriseConfig_7#getProjects() projects} attribute,
     * creating it first if it is not set yet.
     * @return builder to mutate the {@code projects} attribute
     */
    @JsonProperty("projects")
    public final ImmutableProjects.ImmutableProjectsBuilder projectsBuilder() {
      if (this.projectsBuilder == null) this.projectsBuilder = ImmutableProjects.builder();
      return this.projectsBuilder;
    }
    
    /**
     * Replaces the builder of the {@link EnterpriseConfig_7#getProjects() projects} attribute.
     * @param projectsBuilder A builder to replace projects
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("projects")
    @CanIgnoreReturnValue 
    public final Builder setProjectsBuilder(ImmutableProjects.ImmutableProjectsBuilder projectsBuilder) {
      this.projectsBuilder = projectsBuilder;
      return this;
    }
    
    /**
     * Initializes the optional value {@link EnterpriseConfig_7#getBackups() backups} to backups.
     * @param backups The value for backups
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setBackups(Backups backups) {
      this.backupsBuilder = ImmutableBackups.builder().from(Objects.requireNonNull(backups, "backups"));
      return this;
    }
    
    /**
     * Passes the builder of the optional {@link EnterpriseConfig_7#getBackups() backups} attribute to the configurator,
     * creating the builder first if it is not set yet.
     * @param configurator Mutates the backups builder
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("backups")
    public final Builder configureBackups(Consumer<ImmutableBackups.Builder> configurator) {
      if (this.backupsBuilder == null) this.backupsBuilder = ImmutableBackups.builder();
      configurator.accept(this.backupsBuilder);
      return this;
    }
    
    /**
     * Returns the builder of the optional {@link EnterpriseConfig_7#getBackups() backups} attribute,
     * creating it first if it is not set yet.
     * @return builder to configure optional {@code backups} attribute
     */
    @JsonProperty("backups")
    public final ImmutableBackups.Builder backupsBuilder() {
      if (this.backupsBuilder == null) this.backupsBuilder = ImmutableBackups.builder();
      return this.backupsBuilder;
    }
    
    /**
     * Sets or replaces builder of optional {@link EnterpriseConfig_7#getBackups() backups}.
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("backups")
    @CanIgnoreReturnValue 
    public final Builder setBackupsBuilder(ImmutableBackups.Builder backupsBuilder) {
      this.backupsBuilder = backupsBuilder;
      return this;
    }
    
    /**
     * Sets or clears optional {@link EnterpriseConfig_7#getBackups() backups} to backups.
     * @param backups The value for backups
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("backups")
    @CanIgnoreReturnValue 
    public final Builder setBackups(Optional<? extends Backups> backups) {
      this.backupsBuilder = toBackupsBuilder(backups.orElse(null));
      return this;
    }
    
    /**
     * Initializes the optional value {@link EnterpriseConfig_7#getEmail() email} to email.
     * @param email The value for email
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setEmail(EmailConfig email) {
      this.emailBuilder = ImmutableEmailConfig.builder().from(Objects.requireNonNull(email, "email"));
      return this;
    }
    
    /**
     * Passes the builder of the optional {@link EnterpriseConfig_7#getEmail() email} attribute to the configurator,
     * creating the builder first if it is not set yet.
     * @param configurator Mutates the email builder
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("email")
    public final Builder configureEmail(Consumer<ImmutableEmailConfig.EmailConfigBuilder> configurator) {
      if (this.emailBuilder == null) this.emailBuilder = ImmutableEmailConfig.builder();
      configurator.accept(this.emailBuilder);
      return this;
    }
    
    /**
     * Returns the builder of the optional {@link EnterpriseConfig_7#getEmail() email} attribute,
     * creating it first if it is not set yet.
     * @return builder to configure optional {@code email} attribute
     */
    @JsonProperty("email")
    public final ImmutableEmailConfig.EmailConfigBuilder emailBuilder() {
      if (this.emailBuilder == null) this.emailBuilder = ImmutableEmailConfig.builder();
      return this.emailBuilder;
    }
    
    /**
     * Sets or replaces builder of optional {@link EnterpriseConfig_7#getEmail() email}.
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("email")
    @CanIgnoreReturnValue 
    public final Builder setEmailBuilder(ImmutableEmailConfig.EmailConfigBuilder emailBuilder) {
      this.emailBuilder = emailBuilder;
      return this;
    }
    
    /**
     * Sets or clears optional {@link EnterpriseConfig_7#getEmail() email} to email.
     * @param email The value for email
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("email")
    @CanIgnoreReturnValue 
    public final Builder setEmail(Optional<? extends EmailConfig> email) {
      this.emailBuilder = toEmailBuilder(email.orElse(null));
      return this;
    }
    
    /**
     * Initializes the value for the {@link EnterpriseConfig_7#getBuildCache() buildCache} attribute.
     * @param buildCache The value for buildCache
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildCache")
    @CanIgnoreReturnValue 
    public final Builder setBuildCache(BuildCache1 buildCache) {
      this.buildCacheBuilder = BuildCacheConfig2.builder().from(toBuildCacheImpl(buildCache));
      return this;
    }
    
    /**
     * Passes the builder of the {@link EnterpriseConfig_7#getBuildCache() buildCache} attribute to the configurator,
     * creating the builder first if it is not set yet.
     * @param configurator Mutates the buildCache builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildCache")
    public final Builder configureBuildCache(Consumer<BuildCacheConfig2.BuildCacheBuilder> configurator) {
      if (this.buildCacheBuilder == null) this.buildCacheBuilder = BuildCacheConfig2.builder();
      configurator.accept(this.buildCacheBuilder);
      return this;
    }
    
    /**
     * Returns the builder of the {@link EnterpriseConfig_7#getBuildCache() buildCache} attribute,
     * creating it first if it is not set yet.
     * @return builder to mutate the {@code buildCache} attribute
     */
    @JsonProperty("buildCache")
    public final BuildCacheConfig2.BuildCacheBuilder buildCacheBuilder() {
      if (this.buildCacheBuilder == null) this.buildCacheBuilder = BuildCacheConfig2.builder();
      return this.buildCacheBuilder;
    }
    
    /**
     * Replaces the builder of the {@link EnterpriseConfig_7#getBuildCache() buildCache} attribute.
     * @param buildCacheBuilder A builder to replace buildCache
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildCache")
    @CanIgnoreReturnValue 
    public final Builder setBuildCacheBuilder(BuildCacheConfig2.BuildCacheBuilder buildCacheBuilder) {
      this.buildCacheBuilder = buildCacheBuilder;
      return this;
    }
    
    /**
     * Initializes the value for the {@link EnterpriseConfig_7#getBuildScans() buildScans} attribute.
     * @param buildScans The value for buildScans
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildScans")
    @CanIgnoreReturnValue 
    public final Builder setBuildScans(BuildScans buildScans) {
      this.buildScansBuilder = ImmutableBuildScans.builder().mergeFrom(toBuildScansImpl(buildScans));
      return this;
    }
    
    /**
     * Passes the builder of the {@link EnterpriseConfig_7#getBuildScans() buildScans} attribute to the configurator,
     * creating the builder first if it is not set yet.
     * @param configurator Mutates the buildScans builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildScans")
    public final Builder configureBuildScans(Consumer<ImmutableBuildScans.Builder> configurator) {
      if (this.buildScansBuilder == null) this.buildScansBuilder = ImmutableBuildScans.builder();
      configurator.accept(this.buildScansBuilder);
      return this;
    }
    
    /**
     * Returns the builder of the {@link EnterpriseConfig_7#getBuildScans() buildScans} attribute,
     * creating it first if it is not set yet.
     * @return builder to mutate the {@code buildScans} attribute
     */
    @JsonProperty("buildScans")
    public final ImmutableBuildScans.Builder buildScansBuilder() {
      if (this.buildScansBuilder == null) this.buildScansBuilder = ImmutableBuildScans.builder();
      return this.buildScansBuilder;
    }
    
    /**
     * Replaces the builder of the {@link EnterpriseConfig_7#getBuildScans() buildScans} attribute.
     * @param buildScansBuilder A builder to replace buildScans
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildScans")
    @CanIgnoreReturnValue 
    public final Builder setBuildScansBuilder(ImmutableBuildScans.Builder buildScansBuilder) {
      this.buildScansBuilder = buildScansBuilder;
      return this;
    }
    
    /**
     * Initializes the value for the {@link EnterpriseConfig_7#getObjectStorage() objectStorage} attribute.
     * @param objectStorage The value for objectStorage
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("objectStorage")
    @CanIgnoreReturnValue 
    public final Builder setObjectStorage(ObjectStorage objectStorage) {
      this.objectStorageBuilder = ImmutableObjectStorage.builder().from(toObjectStorageImpl(objectStorage));
      return this;
    }
    
    /**
     * Passes the builder of the {@link EnterpriseConfig_7#getObjectStorage() objectStorage} attribute to the configurator,
     * creating the builder first if it is not set yet.
     * @param configurator Mutates the objectStorage builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("objectStorage")
    public final Builder configureObjectStorage(Consumer<ImmutableObjectStorage.ObjectStorageBuilder> configurator) {
      if (this.objectStorageBuilder == null) this.objectStorageBuilder = ImmutableObjectStorage.builder();
      configurator.accept(this.objectStorageBuilder);
      return this;
    }
    
    /**
     * Returns the builder of the {@link EnterpriseConfig_7#getObjectStorage() objectStorage} attribute,
     * creating it first if it is not set yet.
     * @return builder to mutate the {@code objectStorage} attribute
     */
    @JsonProperty("objectStorage")
    public final ImmutableObjectStorage.ObjectStorageBuilder objectStorageBuilder() {
      if (this.objectStorageBuilder == null) this.objectStorageBuilder = ImmutableObjectStorage.builder();
      return this.objectStorageBuilder;
    }
    
    /**
     * Replaces the builder of the {@link EnterpriseConfig_7#getObjectStorage() objectStorage} attribute.
     * @param objectStorageBuilder A builder to replace objectStorage
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("objectStorage")
    @CanIgnoreReturnValue 
    public final Builder setObjectStorageBuilder(ImmutableObjectStorage.ObjectStorageBuilder objectStorageBuilder) {
      this.objectStorageBuilder = objectStorageBuilder;
      return this;
    }
    
    /**
     * Initializes the optional value {@link EnterpriseConfig_7#getNetwork() network} to network.
     * @param network The value for network
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setNetwork(Network_1 network) {
      this.networkBuilder = ImmutableNetworkAlt.builder().from(Objects.requireNonNull(network, "network"));
      return this;
    }
    
    /**
     * Passes the builder of the optional {@link EnterpriseConfig_7#getNetwork() network} attribute to the configurator,
     * creating the builder first if it is not set yet.
     * @param configurator Mutates the network builder
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("network")
    public final Builder configureNetwork(Consumer<ImmutableNetworkAlt.Builder> configurator) {
      if (this.networkBuilder == null) this.networkBuilder = ImmutableNetworkAlt.builder();
      configurator.accept(this.networkBuilder);
      return this;
    }
    
    /**
     * Returns the builder of the optional {@link EnterpriseConfig_7#getNetwork() network} attribute,
     * creating it first if it is not set yet.
     * @return builder to configure optional {@code network} attribute
     */
    @JsonProperty("network")
    public final ImmutableNetworkAlt.Builder networkBuilder() {
      if (this.networkBuilder == null) this.networkBuilder = ImmutableNetworkAlt.builder();
      return this.networkBuilder;
    }
    
    /**
     * Sets or replaces builder of optional {@link EnterpriseConfig_7#getNetwork() network}.
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("network")
    @CanIgnoreReturnValue 
    public final Builder setNetworkBuilder(ImmutableNetworkAlt.Builder networkBuilder) {
      this.networkBuilder = networkBuilder;
      return this;
    }
    
    /**
     * Sets or clears optional {@link EnterpriseConfig_7#getNetwork() network} to network.
     * @param network The value for network
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("network")
    @CanIgnoreReturnValue 
    public final Builder setNetwork(Optional<? extends Network_1> network) {
      this.networkBuilder = toNetworkBuilder(network.orElse(null));
      return this;
    }
    
    /**
     * Initializes the value for the {@link EnterpriseConfig_7#getAdvanced() advanced} attribute.
     * @param advanced The value for advanced
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("advanced")
    @CanIgnoreReturnValue 
    public final Builder setAdvanced(Advanced_4 advanced) {
      this.advancedBuilder = ImmutableAdvanced4.builder().from(toAdvancedImpl(advanced));
      return this;
    }
    
    /**
     * Passes the builder of the {@link EnterpriseConfig_7#getAdvanced() advanced} attribute to the configurator,
     * creating the builder first if it is not set yet.
     * @param configurator Mutates the advanced builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("advanced")
    public final Builder configureAdvanced(Consumer<ImmutableAdvanced4.Builder> configurator) {
      if (this.advancedBuilder == null) this.advancedBuilder = ImmutableAdvanced4.builder();
      configurator.accept(this.advancedBuilder);
      return this;
    }
    
    /**
     * Returns the builder of the {@link EnterpriseConfig_7#getAdvanced() advanced} attribute,
     * creating it first if it is not set yet.
     * @return builder to mutate the {@code advanced} attribute
     */
    @JsonProperty("advanced")
    public final ImmutableAdvanced4.Builder advancedBuilder() {
      if (this.advancedBuilder == null) this.advancedBuilder = ImmutableAdvanced4.builder();
      return this.advancedBuilder;
    }
    
    /**
     * Replaces the builder of the {@link EnterpriseConfig_7#getAdvanced() advanced} attribute.
     * @param advancedBuilder A builder to replace advanced
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("advanced")
    @CanIgnoreReturnValue 
    public final Builder setAdvancedBuilder(ImmutableAdvanced4.Builder advancedBuilder) {
      this.advancedBuilder = advancedBuilder;
      return this;
    }
    
    /**
     * Resets builder to empty state, ready to be initialized again.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public Builder clear() {
      initBits = 0x1L;
      systemPassword = null;
      helpContactBuilder = null;
      dailyMaintenanceTime = null;
      authBuilder = null;
      projectsBuilder = null;
      backupsBuilder = null;
      emailBuilder = null;
      buildCacheBuilder = null;
      buildScansBuilder = null;
      objectStorageBuilder = null;
      networkBuilder = null;
      advancedBuilder = null;
      return this;
    }
    
    /**
     * Creates an immutable value from the accumulated builder state.
     * Once the instance is built, the same builder state can be reused.
     * @return An immutable value type 
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableEnterpriseConfig12 build() {
      if (initBits != 0) {
        throw new IllegalStateException(missingAttributesMessage());
      }
      return new ImmutableEnterpriseConfig12(this);
    }
    
    private String missingAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SYSTEM_PASSWORD) != 0) attributes.add("systemPassword");
      return "Cannot build EnterpriseConfig_7, some of required attributes are not set " + attributes;
    }
    
    @Nullable
    private static ImmutableHelpContact buildHelpContact(@Nullable ImmutableHelpContact.HelpContactBuilder builder) {
      return builder == null ? null : builder.build();
    }
    
    @Nullable
    private static ImmutableHelpContact toHelpContactImpl(@Nullable HelpContact value) {
      return value == null ? null : ImmutableHelpContact.builder().from(value).build();
    }
    
    @Nullable
    private static ImmutableHelpContact.HelpContactBuilder toHelpContactBuilder(@Nullable HelpContact value) {
      return value == null ? null : ImmutableHelpContact.builder().from(value);
    }
    
    @Nullable
    private static AuthWithoutProjectsImpl buildAuth(@Nullable AuthWithoutProjectsImpl.Builder builder) {
      return builder == null ? null : builder.build();
    }
    
    @Nullable
    private static AuthWithoutProjectsImpl toAuthImpl(@Nullable AuthWithoutProjects value) {
      return value == null ? null : AuthWithoutProjectsImpl.builder().from(value).build();
    }
    
    @Nullable
    private static AuthWithoutProjectsImpl.Builder toAuthBuilder(@Nullable AuthWithoutProjects value) {
      return value == null ? null : AuthWithoutProjectsImpl.builder().from(value);
    }
    
    @Nullable
    private static ImmutableProjects buildProjects(@Nullable ImmutableProjects.ImmutableProjectsBuilder builder) {
      return builder == null ? null : builder.build();
    }
    
    @Nullable
    private static ImmutableProjects toProjectsImpl(@Nullable Projects value) {
      return value == null ? null : ImmutableProjects.builder().from(value).build();
    }
    
    @Nullable
    private static ImmutableProjects.ImmutableProjectsBuilder toProjectsBuilder(@Nullable Projects value) {
      return value == null ? null : ImmutableProjects.builder().from(value);
    }
    
    @Nullable
    private static ImmutableBackups buildBackups(@Nullable ImmutableBackups.Builder builder) {
      return builder == null ? null : builder.build();
    }
    
    @Nullable
    private static ImmutableBackups toBackupsImpl(@Nullable Backups value) {
      return value == null ? null : ImmutableBackups.builder().from(value).build();
    }
    
    @Nullable
    private static ImmutableBackups.Builder toBackupsBuilder(@Nullable Backups value) {
      return value == null ? null : ImmutableBackups.builder().from(value);
    }
    
    @Nullable
    private static ImmutableEmailConfig buildEmailConfig(@Nullable ImmutableEmailConfig.EmailConfigBuilder builder) {
      return builder == null ? null : builder.build();
    }
    
    @Nullable
    private static ImmutableEmailConfig toEmailImpl(@Nullable EmailConfig value) {
      return value == null ? null : ImmutableEmailConfig.builder().from(value).build();
    }
    
    @Nullable
    private static ImmutableEmailConfig.EmailConfigBuilder toEmailBuilder(@Nullable EmailConfig value) {
      return value == null ? null : ImmutableEmailConfig.builder().from(value);
    }
    
    @Nullable
    private static BuildCacheConfig2 buildBuildCache(@Nullable BuildCacheConfig2.BuildCacheBuilder builder) {
      return builder == null ? null : builder.build();
    }
    
    @Nullable
    private static BuildCacheConfig2 toBuildCacheImpl(@Nullable BuildCache1 value) {
      return value == null ? null : BuildCacheConfig2.builder().from(value).build();
    }
    
    @Nullable
    private static BuildCacheConfig2.BuildCacheBuilder toBuildCacheBuilder(@Nullable BuildCache1 value) {
      return value == null ? null : BuildCacheConfig2.builder().from(value);
    }
    
    @Nullable
    private static ImmutableBuildScans buildBuildScans(@Nullable ImmutableBuildScans.Builder builder) {
      return builder == null ? null : builder.build();
    }
    
    @Nullable
    private static ImmutableBuildScans toBuildScansImpl(@Nullable BuildScans value) {
      return value == null ? null : ImmutableBuildScans.builder().mergeFrom(value).build();
    }
    
    @Nullable
    private static ImmutableBuildScans.Builder toBuildScansBuilder(@Nullable BuildScans value) {
      return value == null ? null : ImmutableBuildScans.builder().mergeFrom(value);
    }
    
    @Nullable
    private static ImmutableObjectStorage buildObjectStorage(@Nullable ImmutableObjectStorage.ObjectStorageBuilder builder) {
      return builder == null ? null : builder.build();
    }
    
    @Nullable
    private static ImmutableObjectStorage toObjectStorageImpl(@Nullable ObjectStorage value) {
      return value == null ? null : ImmutableObjectStorage.builder().from(value).build();
    }
    
    @Nullable
    private static ImmutableObjectStorage.ObjectStorageBuilder toObjectStorageBuilder(@Nullable ObjectStorage value) {
      return value == null ? null : ImmutableObjectStorage.builder().from(value);
    }
    
    @Nullable
    private static ImmutableNetworkAlt buildNetwork(@Nullable ImmutableNetworkAlt.Builder builder) {
      return builder == null ? null : builder.build();
    }
    
    @Nullable
    private static ImmutableNetworkAlt toNetworkImpl(@Nullable Network_1 value) {
      return value == null ? null : ImmutableNetworkAlt.builder().from(value).build();
    }
    
    @Nullable
    private static ImmutableNetworkAlt.Builder toNetworkBuilder(@Nullable Network_1 value) {
      return value == null ? null : ImmutableNetworkAlt.builder().from(value);
    }
    
    @Nullable
    private static ImmutableAdvanced4 buildAdvanced(@Nullable ImmutableAdvanced4.Builder builder) {
      return builder == null ? null : builder.build();
    }
    
    @Nullable
    private static ImmutableAdvanced4 toAdvancedImpl(@Nullable Advanced_4 value) {
      return value == null ? null : ImmutableAdvanced4.builder().from(value).build();
    }
    
    @Nullable
    private static ImmutableAdvanced4.Builder toAdvancedBuilder(@Nullable Advanced_4 value) {
      return value == null ? null : ImmutableAdvanced4.builder().from(value);
    }
    
    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
  
  @Deprecated
  @JsonDeserialize
  @Generated(
      from = "EnterpriseConfig_7",
      generator = "Immutables"
  )
  static final class JsonInput implements EnterpriseConfig_7 {
    @JsonIgnore @Nullable HashedSecret systemPassword;
    @JsonIgnore @Nullable HelpContact helpContact;
    @JsonIgnore @Nullable TimeOfDay dailyMaintenanceTime;
    @JsonIgnore @Nullable AuthWithoutProjects auth;
    @JsonIgnore @Nullable Projects projects;
    @JsonIgnore @Nullable Optional<Backups> backups = Optional.empty();
    @JsonIgnore @Nullable Optional<EmailConfig> email = Optional.empty();
    @JsonIgnore @Nullable BuildCache1 buildCache;
    @JsonIgnore @Nullable BuildScans buildScans;
    @JsonIgnore @Nullable ObjectStorage objectStorage;
    @JsonIgnore @Nullable Optional<Network_1> network = Optional.empty();
    @JsonIgnore @Nullable Advanced_4 advanced;
    
    @JsonProperty(
        value = "systemPassword",
        required = true
    )
    public void setSystemPassword(HashedSecret systemPassword) {
      this.systemPassword = systemPassword;
    }
    
    @JsonProperty("helpContact")
    public void setHelpContact(HelpContact helpContact) {
      this.helpContact = helpContact;
    }
    
    @JsonProperty("dailyMaintenanceTime")
    public void setDailyMaintenanceTime(TimeOfDay dailyMaintenanceTime) {
      this.dailyMaintenanceTime = dailyMaintenanceTime;
    }
    
    @JsonProperty("auth")
    public void setAuth(AuthWithoutProjects auth) {
      this.auth = auth;
    }
    
    @JsonProperty("projects")
    public void setProjects(Projects projects) {
      this.projects = projects;
    }
    
    @JsonProperty("backups")
    public void setBackups(Optional<Backups> backups) {
      this.backups = backups;
    }
    
    @JsonProperty("email")
    public void setEmail(Optional<EmailConfig> email) {
      this.email = email;
    }
    
    @JsonProperty("buildCache")
    public void setBuildCache(BuildCache1 buildCache) {
      this.buildCache = buildCache;
    }
    
    @JsonProperty("buildScans")
    public void setBuildScans(BuildScans buildScans) {
      this.buildScans = buildScans;
    }
    
    @JsonProperty("objectStorage")
    public void setObjectStorage(ObjectStorage objectStorage) {
      this.objectStorage = objectStorage;
    }
    
    @JsonProperty("network")
    public void setNetwork(Optional<Network_1> network) {
      this.network = network;
    }
    
    @JsonProperty("advanced")
    public void setAdvanced(Advanced_4 advanced) {
      this.advanced = advanced;
    }
    
    @Override
    public HashedSecret getSystemPassword() { throw new UnsupportedOperationException(); }
    
    @Override
    public HelpContact getHelpContact() { throw new UnsupportedOperationException(); }
    
    @Override
    public TimeOfDay getDailyMaintenanceTime() { throw new UnsupportedOperationException(); }
    
    @Override
    public AuthWithoutProjects getAuth() { throw new UnsupportedOperationException(); }
    
    @Override
    public Projects getProjects() { throw new UnsupportedOperationException(); }
    
    @Override
    public Optional<Backups> getBackups() { throw new UnsupportedOperationException(); }
    
    @Override
    public Optional<EmailConfig> getEmail() { throw new UnsupportedOperationException(); }
    
    @Override
    public BuildCache1 getBuildCache() { throw new UnsupportedOperationException(); }
    
    @Override
    public BuildScans getBuildScans() { throw new UnsupportedOperationException(); }
    
    @Override
    public ObjectStorage getObjectStorage() { throw new UnsupportedOperationException(); }
    
    @Override
    public Optional<Network_1> getNetwork() { throw new UnsupportedOperationException(); }
    
    @Override
    public Advanced_4 getAdvanced() { throw new UnsupportedOperationException(); }
  }
}
