package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@SuppressFBWarnings
@Generated(from = "EnterpriseConfig_8", generator = "Immutables")
public final class ImmutableEnterpriseConfig13 implements EnterpriseConfig_8 {
  private final HashedSecret systemPassword;
  private final ImmutableHelpContact helpContact;
  private final TimeOfDay dailyMaintenanceTime;
  private final AuthWithProjectsImpl auth;
  private final @Nullable Backups backups;
  private final @Nullable EmailConfig email;
  private final BuildCacheConfig buildCache;
  private final ImmutableBuildScans buildScans;
  private final LegacyObjectStorageValue legacyObjectStorage;
  private final @Nullable Network_1 network;
  private final ImmutableAdvanced4 advanced;

  @SuppressWarnings("Immutable")
  private static final byte STATE_IN_PROGRESS = -1;
  @SuppressWarnings("Immutable")
  private static final byte STATE_UNINITIALIZED = 0;
  @SuppressWarnings("Immutable")
  private static final byte STATE_INITIALIZED = 1;
  @SuppressWarnings("Immutable")
  private transient volatile LazyAttributes lazyAttributes = new LazyAttributes();

  private ImmutableEnterpriseConfig13(ImmutableEnterpriseConfig13.Builder builder) {
    this.systemPassword = builder.systemPassword;
    this.backups = buildBackups(builder.backups);
    this.email = buildEmail(builder.email);
    this.network = buildNetwork(builder.network);
    if (builder.helpContact != null) {
      this.lazyAttributes.setHelpContact(buildHelpContact(builder.helpContact));
    }
    if (builder.dailyMaintenanceTime != null) {
      this.lazyAttributes.setDailyMaintenanceTime(builder.dailyMaintenanceTime);
    }
    if (builder.auth != null) {
      this.lazyAttributes.setAuth(buildAuth(builder.auth));
    }
    if (builder.buildCache != null) {
      this.lazyAttributes.setBuildCache(buildBuildCache(builder.buildCache));
    }
    if (builder.buildScans != null) {
      this.lazyAttributes.setBuildScans(buildBuildScans(builder.buildScans));
    }
    if (builder.legacyObjectStorage != null) {
      this.lazyAttributes.setLegacyObjectStorage(buildLegacyObjectStorage(builder.legacyObjectStorage));
    }
    if (builder.advanced != null) {
      this.lazyAttributes.setAdvanced(buildAdvanced(builder.advanced));
    }
    this.helpContact = this.lazyAttributes.resolveHelpContact();
    this.dailyMaintenanceTime = this.lazyAttributes.resolveDailyMaintenanceTime();
    this.auth = this.lazyAttributes.resolveAuth();
    this.buildCache = this.lazyAttributes.resolveBuildCache();
    this.buildScans = this.lazyAttributes.resolveBuildScans();
    this.legacyObjectStorage = this.lazyAttributes.resolveLegacyObjectStorage();
    this.advanced = this.lazyAttributes.resolveAdvanced();
    this.lazyAttributes = null;
  }

  private ImmutableEnterpriseConfig13(
      HashedSecret systemPassword,
      ImmutableHelpContact helpContact,
      TimeOfDay dailyMaintenanceTime,
      AuthWithProjectsImpl auth,
      @Nullable Backups backups,
      @Nullable EmailConfig email,
      BuildCacheConfig buildCache,
      ImmutableBuildScans buildScans,
      LegacyObjectStorageValue legacyObjectStorage,
      @Nullable Network_1 network,
      ImmutableAdvanced4 advanced) {
    this.systemPassword = systemPassword;
    this.helpContact = helpContact;
    this.dailyMaintenanceTime = dailyMaintenanceTime;
    this.auth = auth;
    this.backups = backups;
    this.email = email;
    this.buildCache = buildCache;
    this.buildScans = buildScans;
    this.legacyObjectStorage = legacyObjectStorage;
    this.network = network;
    this.advanced = advanced;
    this.lazyAttributes = null;
  }

  private HelpContact defaultHelpContact() {
    return EnterpriseConfig_8.super.getHelpContact();
  }

  private TimeOfDay defaultDailyMaintenanceTime() {
    return EnterpriseConfig_8.super.getDailyMaintenanceTime();
  }

  private AuthWithProjects defaultAuth() {
    return EnterpriseConfig_8.super.getAuth();
  }

  private BuildCache defaultBuildCache() {
    return EnterpriseConfig_8.super.getBuildCache();
  }

  private BuildScans defaultBuildScans() {
    return EnterpriseConfig_8.super.getBuildScans();
  }

  private LegacyObjectStorage defaultLegacyObjectStorage() {
    return EnterpriseConfig_8.super.getLegacyObjectStorage();
  }

  private Advanced_4 defaultAdvanced() {
    return EnterpriseConfig_8.super.getAdvanced();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @JsonProperty(value = "systemPassword", required = true)
  public HashedSecret getSystemPassword() {
    return systemPassword;
  }

  @JsonIgnore
  public ImmutableHelpContact getHelpContactConfig() {
    LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null
        ? lazyAttributes.resolveHelpContact()
        : this.helpContact;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @JsonProperty("dailyMaintenanceTime")
  public TimeOfDay getDailyMaintenanceTime() {
    LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null
        ? lazyAttributes.resolveDailyMaintenanceTime()
        : this.dailyMaintenanceTime;
  }

  @JsonIgnore
  public AuthWithProjectsImpl getAuthConfig() {
    LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null
        ? lazyAttributes.resolveAuth()
        : this.auth;
  }

  @JsonProperty("backups")
  @Override
  public Optional<Backups> getBackups() {
    return Optional.ofNullable(backups);
  }

  @JsonProperty("email")
  @Override
  public Optional<EmailConfig> getEmail() {
    return Optional.ofNullable(email);
  }

  @JsonIgnore
  public BuildCacheConfig getBuildCacheConfig() {
    LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null
        ? lazyAttributes.resolveBuildCache()
        : this.buildCache;
  }

  @JsonIgnore
  public ImmutableBuildScans getBuildScansConfig() {
    LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null
        ? lazyAttributes.resolveBuildScans()
        : this.buildScans;
  }

  @JsonIgnore
  public LegacyObjectStorageValue getLegacyObjectStorageConfig() {
    LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null
        ? lazyAttributes.resolveLegacyObjectStorage()
        : this.legacyObjectStorage;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @JsonProperty("network")
  public Optional<Network_1> getNetwork() {
    return Optional.ofNullable(network);
  }

  @JsonIgnore
  public ImmutableAdvanced4 getAdvancedConfig() {
    LazyAttributes lazyAttributes = this.lazyAttributes;
    return lazyAttributes != null
        ? lazyAttributes.resolveAdvanced()
        : this.advanced;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_8#getSystemPassword() systemPassword} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for systemPassword
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig13 withSystemPassword(HashedSecret value) {
    if (this.systemPassword == value) return this;
    HashedSecret newValue = Objects.requireNonNull(value, "systemPassword");
    return new ImmutableEnterpriseConfig13(
        newValue,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.legacyObjectStorage,
        this.network,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_8#getHelpContact() helpContact} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for helpContact
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig13 withHelpContact(HelpContact value) {
    if (this.helpContact == value) return this;
    ImmutableHelpContact newValue = ImmutableHelpContact.builder().from(value).build();
    return new ImmutableEnterpriseConfig13(
        this.systemPassword,
        newValue,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.legacyObjectStorage,
        this.network,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_8#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for dailyMaintenanceTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig13 withDailyMaintenanceTime(TimeOfDay value) {
    if (this.dailyMaintenanceTime == value) return this;
    TimeOfDay newValue = Objects.requireNonNull(value, "dailyMaintenanceTime");
    return new ImmutableEnterpriseConfig13(
        this.systemPassword,
        this.helpContact,
        newValue,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.legacyObjectStorage,
        this.network,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_8#getAuth() auth} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for auth
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig13 withAuth(AuthWithProjects value) {
    if (this.auth == value) return this;
    AuthWithProjectsImpl newValue = AuthWithProjectsImpl.builder().from(value).build();
    return new ImmutableEnterpriseConfig13(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        newValue,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.legacyObjectStorage,
        this.network,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfig_8#getBackups() backups} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for backups
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig13 withBackups(Backups value) {
    Backups newValue = Objects.requireNonNull(value, "backups");
    if (this.backups == newValue) return this;
    return new ImmutableEnterpriseConfig13(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        newValue,
        this.email,
        this.buildCache,
        this.buildScans,
        this.legacyObjectStorage,
        this.network,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfig_8#getBackups() backups} attribute.
   * A shallow reference equality check is used on the inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for backups
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig13 withBackups(Optional<? extends Backups> optional) {
    Backups value = optional.orElse(null);
    if (this.backups == value) return this;
    return new ImmutableEnterpriseConfig13(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        value,
        this.email,
        this.buildCache,
        this.buildScans,
        this.legacyObjectStorage,
        this.network,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfig_8#getEmail() email} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for email
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig13 withEmail(EmailConfig value) {
    EmailConfig newValue = Objects.requireNonNull(value, "email");
    if (this.email == newValue) return this;
    return new ImmutableEnterpriseConfig13(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        newValue,
        this.buildCache,
        this.buildScans,
        this.legacyObjectStorage,
        this.network,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfig_8#getEmail() email} attribute.
   * A shallow reference equality check is used on the inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for email
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig13 withEmail(Optional<? extends EmailConfig> optional) {
    EmailConfig value = optional.orElse(null);
    if (this.email == value) return this;
    return new ImmutableEnterpriseConfig13(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        value,
        this.buildCache,
        this.buildScans,
        this.legacyObjectStorage,
        this.network,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_8#getBuildCache() buildCache} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for buildCache
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig13 withBuildCache(BuildCache value) {
    if (this.buildCache == value) return this;
    BuildCacheConfig newValue = BuildCacheConfig.builder().from(value).build();
    return new ImmutableEnterpriseConfig13(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        newValue,
        this.buildScans,
        this.legacyObjectStorage,
        this.network,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_8#getBuildScans() buildScans} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for buildScans
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig13 withBuildScans(BuildScans value) {
    if (this.buildScans == value) return this;
    ImmutableBuildScans newValue = ImmutableBuildScans.builder().mergeFrom(value).build();
    return new ImmutableEnterpriseConfig13(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        newValue,
        this.legacyObjectStorage,
        this.network,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_8#getLegacyObjectStorage() legacyObjectStorage} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for legacyObjectStorage
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig13 withLegacyObjectStorage(LegacyObjectStorage value) {
    if (this.legacyObjectStorage == value) return this;
    LegacyObjectStorageValue newValue = LegacyObjectStorageValue.builder().from(value).build();
    return new ImmutableEnterpriseConfig13(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        newValue,
        this.network,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfig_8#getNetwork() network} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for network
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig13 withNetwork(Network_1 value) {
    Network_1 newValue = Objects.requireNonNull(value, "network");
    if (this.network == newValue) return this;
    return new ImmutableEnterpriseConfig13(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.legacyObjectStorage,
        newValue,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfig_8#getNetwork() network} attribute.
   * A shallow reference equality check is used on the inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for network
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig13 withNetwork(Optional<? extends Network_1> optional) {
    Network_1 value = optional.orElse(null);
    if (this.network == value) return this;
    return new ImmutableEnterpriseConfig13(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.legacyObjectStorage,
        value,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_8#getAdvanced() advanced} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for advanced
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig13 withAdvanced(Advanced_4 value) {
    if (this.advanced == value) return this;
    ImmutableAdvanced4 newValue = ImmutableAdvanced4.builder().from(value).build();
    return new ImmutableEnterpriseConfig13(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.legacyObjectStorage,
        this.network,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableEnterpriseConfig13} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableEnterpriseConfig13
        && equalTo((ImmutableEnterpriseConfig13) another);
  }

  private boolean equalTo(ImmutableEnterpriseConfig13 another) {
    return systemPassword.equals(another.systemPassword)
        && helpContact.equals(another.helpContact)
        && dailyMaintenanceTime.equals(another.dailyMaintenanceTime)
        && auth.equals(another.auth)
        && Objects.equals(backups, another.backups)
        && Objects.equals(email, another.email)
        && buildCache.equals(another.buildCache)
        && buildScans.equals(another.buildScans)
        && legacyObjectStorage.equals(another.legacyObjectStorage)
        && Objects.equals(network, another.network)
        && advanced.equals(another.advanced);
  }

  /**
   * Computes a hash code from attributes: {@code systemPassword}, {@code helpContact}, {@code dailyMaintenanceTime}, {@code auth}, {@code backups}, {@code email}, {@code buildCache}, {@code buildScans}, {@code legacyObjectStorage}, {@code network}, {@code advanced}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int hash = 5381;
    hash += (hash << 5) + systemPassword.hashCode();
    hash += (hash << 5) + helpContact.hashCode();
    hash += (hash << 5) + dailyMaintenanceTime.hashCode();
    hash += (hash << 5) + auth.hashCode();
    hash += (hash << 5) + Objects.hashCode(backups);
    hash += (hash << 5) + Objects.hashCode(email);
    hash += (hash << 5) + buildCache.hashCode();
    hash += (hash << 5) + buildScans.hashCode();
    hash += (hash << 5) + legacyObjectStorage.hashCode();
    hash += (hash << 5) + Objects.hashCode(network);
    hash += (hash << 5) + advanced.hashCode();
    return hash;
  }

  /**
   * Prints the immutable value {@code EnterpriseConfig_8} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("EnterpriseConfig_8")
        .omitNullValues()
        .add("systemPassword", systemPassword)
        .add("helpContact", helpContact)
        .add("dailyMaintenanceTime", dailyMaintenanceTime)
        .add("auth", auth)
        .add("backups", backups)
        .add("email", email)
        .add("buildCache", buildCache)
        .add("buildScans", buildScans)
        .add("legacyObjectStorage", legacyObjectStorage)
        .add("network", network)
        .add("advanced", advanced)
        .toString();
  }

  /**
   * Resolves defaulted attributes once each and detects cycles between their initializers.
   */
  @Generated(from = "EnterpriseConfig_8", generator = "Immutables")
  private final class LazyAttributes {
    private byte helpContactBuildStage = STATE_UNINITIALIZED;
    private ImmutableHelpContact helpContact;

    ImmutableHelpContact resolveHelpContact() {
      if (helpContactBuildStage == STATE_IN_PROGRESS) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (helpContactBuildStage == STATE_UNINITIALIZED) {
        helpContactBuildStage = STATE_IN_PROGRESS;
        helpContact = ImmutableEnterpriseConfig13.toHelpContact(ImmutableEnterpriseConfig13.this.defaultHelpContact());
        helpContactBuildStage = STATE_INITIALIZED;
      }
      return helpContact;
    }

    void setHelpContact(ImmutableHelpContact helpContact) {
      this.helpContact = helpContact;
      helpContactBuildStage = STATE_INITIALIZED;
    }

    private byte dailyMaintenanceTimeBuildStage = STATE_UNINITIALIZED;
    private TimeOfDay dailyMaintenanceTime;

    TimeOfDay resolveDailyMaintenanceTime() {
      if (dailyMaintenanceTimeBuildStage == STATE_IN_PROGRESS) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (dailyMaintenanceTimeBuildStage == STATE_UNINITIALIZED) {
        dailyMaintenanceTimeBuildStage = STATE_IN_PROGRESS;
        dailyMaintenanceTime = Objects.requireNonNull(ImmutableEnterpriseConfig13.this.defaultDailyMaintenanceTime(), "dailyMaintenanceTime");
        dailyMaintenanceTimeBuildStage = STATE_INITIALIZED;
      }
      return dailyMaintenanceTime;
    }

    void setDailyMaintenanceTime(TimeOfDay dailyMaintenanceTime) {
      this.dailyMaintenanceTime = dailyMaintenanceTime;
      dailyMaintenanceTimeBuildStage = STATE_INITIALIZED;
    }

    private byte authBuildStage = STATE_UNINITIALIZED;
    private AuthWithProjectsImpl auth;

    AuthWithProjectsImpl resolveAuth() {
      if (authBuildStage == STATE_IN_PROGRESS) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (authBuildStage == STATE_UNINITIALIZED) {
        authBuildStage = STATE_IN_PROGRESS;
        auth = ImmutableEnterpriseConfig13.toAuth(ImmutableEnterpriseConfig13.this.defaultAuth());
        authBuildStage = STATE_INITIALIZED;
      }
      return auth;
    }

    void setAuth(AuthWithProjectsImpl auth) {
      this.auth = auth;
      authBuildStage = STATE_INITIALIZED;
    }

    private byte buildCacheBuildStage = STATE_UNINITIALIZED;
    private BuildCacheConfig buildCache;

    BuildCacheConfig resolveBuildCache() {
      if (buildCacheBuildStage == STATE_IN_PROGRESS) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (buildCacheBuildStage == STATE_UNINITIALIZED) {
        buildCacheBuildStage = STATE_IN_PROGRESS;
        buildCache = ImmutableEnterpriseConfig13.toBuildCache(ImmutableEnterpriseConfig13.this.defaultBuildCache());
        buildCacheBuildStage = STATE_INITIALIZED;
      }
      return buildCache;
    }

    void setBuildCache(BuildCacheConfig buildCache) {
      this.buildCache = buildCache;
      buildCacheBuildStage = STATE_INITIALIZED;
    }

    private byte buildScansBuildStage = STATE_UNINITIALIZED;
    private ImmutableBuildScans buildScans;

    ImmutableBuildScans resolveBuildScans() {
      if (buildScansBuildStage == STATE_IN_PROGRESS) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (buildScansBuildStage == STATE_UNINITIALIZED) {
        buildScansBuildStage = STATE_IN_PROGRESS;
        buildScans = ImmutableEnterpriseConfig13.toBuildScans(ImmutableEnterpriseConfig13.this.defaultBuildScans());
        buildScansBuildStage = STATE_INITIALIZED;
      }
      return buildScans;
    }

    void setBuildScans(ImmutableBuildScans buildScans) {
      this.buildScans = buildScans;
      buildScansBuildStage = STATE_INITIALIZED;
    }

    private byte legacyObjectStorageBuildStage = STATE_UNINITIALIZED;
    private LegacyObjectStorageValue legacyObjectStorage;

    LegacyObjectStorageValue resolveLegacyObjectStorage() {
      if (legacyObjectStorageBuildStage == STATE_IN_PROGRESS) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (legacyObjectStorageBuildStage == STATE_UNINITIALIZED) {
        legacyObjectStorageBuildStage = STATE_IN_PROGRESS;
        legacyObjectStorage = ImmutableEnterpriseConfig13.toLegacyObjectStorage(ImmutableEnterpriseConfig13.this.defaultLegacyObjectStorage());
        legacyObjectStorageBuildStage = STATE_INITIALIZED;
      }
      return legacyObjectStorage;
    }

    void setLegacyObjectStorage(LegacyObjectStorageValue legacyObjectStorage) {
      this.legacyObjectStorage = legacyObjectStorage;
      legacyObjectStorageBuildStage = STATE_INITIALIZED;
    }

    private byte advancedBuildStage = STATE_UNINITIALIZED;
    private ImmutableAdvanced4 advanced;

    ImmutableAdvanced4 resolveAdvanced() {
      if (advancedBuildStage == STATE_IN_PROGRESS) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (advancedBuildStage == STATE_UNINITIALIZED) {
        advancedBuildStage = STATE_IN_PROGRESS;
        advanced = ImmutableEnterpriseConfig13.toAdvanced(ImmutableEnterpriseConfig13.this.defaultAdvanced());
        advancedBuildStage = STATE_INITIALIZED;
      }
      return advanced;
    }

    void setAdvanced(ImmutableAdvanced4 advanced) {
      this.advanced = advanced;
      advancedBuildStage = STATE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (helpContactBuildStage == STATE_IN_PROGRESS) attributes.add("helpContact");
      if (dailyMaintenanceTimeBuildStage == STATE_IN_PROGRESS) attributes.add("dailyMaintenanceTime");
      if (authBuildStage == STATE_IN_PROGRESS) attributes.add("auth");
      if (buildCacheBuildStage == STATE_IN_PROGRESS) attributes.add("buildCache");
      if (buildScansBuildStage == STATE_IN_PROGRESS) attributes.add("buildScans");
      if (legacyObjectStorageBuildStage == STATE_IN_PROGRESS) attributes.add("legacyObjectStorage");
      if (advancedBuildStage == STATE_IN_PROGRESS) attributes.add("advanced");
      return "Cannot build EnterpriseConfig_8, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "EnterpriseConfig_8", generator = "Immutables")
  static final class JsonDelegate implements EnterpriseConfig_8 {
    @JsonIgnore @Nullable HashedSecret systemPassword;
    @JsonIgnore @Nullable HelpContact helpContact;
    @JsonIgnore @Nullable TimeOfDay dailyMaintenanceTime;
    @JsonIgnore @Nullable AuthWithProjects auth;
    @JsonIgnore @Nullable Optional<Backups> backups = Optional.empty();
    @JsonIgnore @Nullable Optional<EmailConfig> email = Optional.empty();
    @JsonIgnore @Nullable BuildCache buildCache;
    @JsonIgnore @Nullable BuildScans buildScans;
    @JsonIgnore @Nullable LegacyObjectStorage legacyObjectStorage;
    @JsonIgnore @Nullable Optional<Network_1> network = Optional.empty();
    @JsonIgnore @Nullable Advanced_4 advanced;

    @JsonProperty(value = "systemPassword", required = true)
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
    public void setAuth(AuthWithProjects auth) {
      this.auth = auth;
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
    public void setBuildCache(BuildCache buildCache) {
      this.buildCache = buildCache;
    }

    @JsonProperty("buildScans")
    public void setBuildScans(BuildScans buildScans) {
      this.buildScans = buildScans;
    }

    @JsonProperty("legacyObjectStorage")
    public void setLegacyObjectStorage(LegacyObjectStorage legacyObjectStorage) {
      this.legacyObjectStorage = legacyObjectStorage;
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
    public AuthWithProjects getAuth() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Backups> getBackups() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<EmailConfig> getEmail() { throw new UnsupportedOperationException(); }
    @Override
    public BuildCache getBuildCache() { throw new UnsupportedOperationException(); }
    @Override
    public BuildScans getBuildScans() { throw new UnsupportedOperationException(); }
    @Override
    public LegacyObjectStorage getLegacyObjectStorage() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Network_1> getNetwork() { throw new UnsupportedOperationException(); }
    @Override
    public Advanced_4 getAdvanced() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableEnterpriseConfig13 fromJson(JsonDelegate json) {
    ImmutableEnterpriseConfig13.Builder builder = ImmutableEnterpriseConfig13.builder();
    if (json.systemPassword != null) {
      builder.withSystemPassword(json.systemPassword);
    }
    if (json.helpContact != null) {
      builder.withHelpContact(json.helpContact);
    }
    if (json.dailyMaintenanceTime != null) {
      builder.withDailyMaintenanceTime(json.dailyMaintenanceTime);
    }
    if (json.auth != null) {
      builder.withAuth(json.auth);
    }
    if (json.backups != null) {
      builder.withBackups(json.backups);
    }
    if (json.email != null) {
      builder.withEmail(json.email);
    }
    if (json.buildCache != null) {
      builder.withBuildCache(json.buildCache);
    }
    if (json.buildScans != null) {
      builder.withBuildScans(json.buildScans);
    }
    if (json.legacyObjectStorage != null) {
      builder.withLegacyObjectStorage(json.legacyObjectStorage);
    }
    if (json.network != null) {
      builder.withNetwork(json.network);
    }
    if (json.advanced != null) {
      builder.withAdvanced(json.advanced);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link EnterpriseConfig_8} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If the instance is already an {@code ImmutableEnterpriseConfig13}, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable EnterpriseConfig_8 instance
   */
  public static ImmutableEnterpriseConfig13 copyOf(EnterpriseConfig_8 instance) {
    if (instance instanceof ImmutableEnterpriseConfig13) {
      return (ImmutableEnterpriseConfig13) instance;
    }
    return ImmutableEnterpriseConfig13.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableEnterpriseConfig13 ImmutableEnterpriseConfig13}.
   * @return A new ImmutableEnterpriseConfig13 builder
   */
  public static ImmutableEnterpriseConfig13.Builder builder() {
    return new ImmutableEnterpriseConfig13.Builder();
  }

  private static @Nullable ImmutableHelpContact buildHelpContact(@Nullable ImmutableHelpContact.HelpContactBuilder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableHelpContact toHelpContact(@Nullable HelpContact value) {
    return value == null ? null : ImmutableHelpContact.builder().from(value).build();
  }

  @Nullable
  private static ImmutableHelpContact.HelpContactBuilder toHelpContactBuilder(@Nullable HelpContact value) {
    return value == null ? null : ImmutableHelpContact.builder().from(value);
  }

  private static @Nullable AuthWithProjectsImpl buildAuth(@Nullable AuthWithProjectsImpl.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static AuthWithProjectsImpl toAuth(@Nullable AuthWithProjects value) {
    return value == null ? null : AuthWithProjectsImpl.builder().from(value).build();
  }

  @Nullable
  private static AuthWithProjectsImpl.Builder toAuthBuilder(@Nullable AuthWithProjects value) {
    return value == null ? null : AuthWithProjectsImpl.builder().from(value);
  }

  private static @Nullable ImmutableBackups buildBackups(@Nullable ImmutableBackups.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableBackups toBackups(@Nullable Backups value) {
    return value == null ? null : ImmutableBackups.builder().from(value).build();
  }

  @Nullable
  private static ImmutableBackups.Builder toBackupsBuilder(@Nullable Backups value) {
    return value == null ? null : ImmutableBackups.builder().from(value);
  }

  private static @Nullable ImmutableEmailConfig buildEmail(@Nullable ImmutableEmailConfig.EmailConfigBuilder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableEmailConfig toEmail(@Nullable EmailConfig value) {
    return value == null ? null : ImmutableEmailConfig.builder().from(value).build();
  }

  @Nullable
  private static ImmutableEmailConfig.EmailConfigBuilder toEmailBuilder(@Nullable EmailConfig value) {
    return value == null ? null : ImmutableEmailConfig.builder().from(value);
  }

  private static @Nullable BuildCacheConfig buildBuildCache(@Nullable BuildCacheConfig.BuildCacheImplBuilder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static BuildCacheConfig toBuildCache(@Nullable BuildCache value) {
    return value == null ? null : BuildCacheConfig.builder().from(value).build();
  }

  @Nullable
  private static BuildCacheConfig.BuildCacheImplBuilder toBuildCacheBuilder(@Nullable BuildCache value) {
    return value == null ? null : BuildCacheConfig.builder().from(value);
  }

  private static @Nullable ImmutableBuildScans buildBuildScans(@Nullable ImmutableBuildScans.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableBuildScans toBuildScans(@Nullable BuildScans value) {
    return value == null ? null : ImmutableBuildScans.builder().mergeFrom(value).build();
  }

  @Nullable
  private static ImmutableBuildScans.Builder toBuildScansBuilder(@Nullable BuildScans value) {
    return value == null ? null : ImmutableBuildScans.builder().mergeFrom(value);
  }

  private static @Nullable LegacyObjectStorageValue buildLegacyObjectStorage(@Nullable LegacyObjectStorageValue.LegacyObjectStorageBuilder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static LegacyObjectStorageValue toLegacyObjectStorage(@Nullable LegacyObjectStorage value) {
    return value == null ? null : LegacyObjectStorageValue.builder().from(value).build();
  }

  @Nullable
  private static LegacyObjectStorageValue.LegacyObjectStorageBuilder toLegacyObjectStorageBuilder(@Nullable LegacyObjectStorage value) {
    return value == null ? null : LegacyObjectStorageValue.builder().from(value);
  }

  private static @Nullable ImmutableNetworkAlt buildNetwork(@Nullable ImmutableNetworkAlt.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableNetworkAlt toNetwork(@Nullable Network_1 value) {
    return value == null ? null : ImmutableNetworkAlt.builder().from(value).build();
  }

  @Nullable
  private static ImmutableNetworkAlt.Builder toNetworkBuilder(@Nullable Network_1 value) {
    return value == null ? null : ImmutableNetworkAlt.builder().from(value);
  }

  private static @Nullable ImmutableAdvanced4 buildAdvanced(@Nullable ImmutableAdvanced4.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableAdvanced4 toAdvanced(@Nullable Advanced_4 value) {
    return value == null ? null : ImmutableAdvanced4.builder().from(value).build();
  }

  @Nullable
  private static ImmutableAdvanced4.Builder toAdvancedBuilder(@Nullable Advanced_4 value) {
    return value == null ? null : ImmutableAdvanced4.builder().from(value);
  }

  @Override
  @JsonProperty("advanced")
  public Advanced_4 getAdvanced() {
    return getAdvancedConfig();
  }

  @Override
  @JsonProperty("legacyObjectStorage")
  public LegacyObjectStorage getLegacyObjectStorage() {
    return getLegacyObjectStorageConfig();
  }

  @Override
  @JsonProperty("buildScans")
  public BuildScans getBuildScans() {
    return getBuildScansConfig();
  }

  @Override
  @JsonProperty("buildCache")
  public BuildCache getBuildCache() {
    return getBuildCacheConfig();
  }

  @Override
  @JsonProperty("auth")
  public AuthWithProjects getAuth() {
    return getAuthConfig();
  }

  @Override
  @JsonProperty("helpContact")
  public HelpContact getHelpContact() {
    return getHelpContactConfig();
  }

  /**
   * Builds instances of type {@link ImmutableEnterpriseConfig13 ImmutableEnterpriseConfig13}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "EnterpriseConfig_8", generator = "Immutables")
  public static final class Builder implements EnterpriseConfig_8.Builder {
    private static final long INIT_BIT_SYSTEM_PASSWORD = 0x1L;
    private long initBits = 0x1L;

    private @Nullable HashedSecret systemPassword;
    private @Nullable ImmutableHelpContact.HelpContactBuilder helpContact;
    private @Nullable TimeOfDay dailyMaintenanceTime;
    private @Nullable AuthWithProjectsImpl.Builder auth;
    private @Nullable ImmutableBackups.Builder backups;
    private @Nullable ImmutableEmailConfig.EmailConfigBuilder email;
    private @Nullable BuildCacheConfig.BuildCacheImplBuilder buildCache;
    private @Nullable ImmutableBuildScans.Builder buildScans;
    private @Nullable LegacyObjectStorageValue.LegacyObjectStorageBuilder legacyObjectStorage;
    private @Nullable ImmutableNetworkAlt.Builder network;
    private @Nullable ImmutableAdvanced4.Builder advanced;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code EnterpriseConfig_8} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig13.Builder from(EnterpriseConfig_8 instance) {
      Objects.requireNonNull(instance, "instance");
      withSystemPassword(instance.getSystemPassword());
      withHelpContact(instance.getHelpContact());
      withDailyMaintenanceTime(instance.getDailyMaintenanceTime());
      withAuth(instance.getAuth());
      Optional<Backups> backupsOptional = instance.getBackups();
      if (backupsOptional.isPresent()) {
        withBackups(backupsOptional);
      }
      Optional<EmailConfig> emailOptional = instance.getEmail();
      if (emailOptional.isPresent()) {
        withEmail(emailOptional);
      }
      withBuildCache(instance.getBuildCache());
      withBuildScans(instance.getBuildScans());
      withLegacyObjectStorage(instance.getLegacyObjectStorage());
      Optional<Network_1> networkOptional = instance.getNetwork();
      if (networkOptional.isPresent()) {
        withNetwork(networkOptional);
      }
      withAdvanced(instance.getAdvanced());
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfig_8#getSystemPassword() systemPassword} attribute.
     * @param systemPassword The value for systemPassword 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "systemPassword", required = true)
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig13.Builder withSystemPassword(HashedSecret systemPassword) {
      this.systemPassword = Objects.requireNonNull(systemPassword, "systemPassword");
      initBits &= ~INIT_BIT_SYSTEM_PASSWORD;
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfig_8#getHelpContact() helpContact} attribute.
     * @param helpContact The value for helpContact
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("helpContact")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig13.Builder withHelpContact(HelpContact helpContact) {
      this.helpContact = ImmutableHelpContact.builder().from(toHelpContact(helpContact));
      return this;
    }

    @JsonProperty("helpContact")
    public final ImmutableEnterpriseConfig13.Builder configureHelpContact(Consumer<ImmutableHelpContact.HelpContactBuilder> configurator) {
      if (helpContact == null) {
        helpContact = ImmutableHelpContact.builder();
      }
      configurator.accept(helpContact);
      return this;
    }

    @JsonProperty("helpContact")
    public final ImmutableHelpContact.HelpContactBuilder getHelpContactBuilder() {
      if (helpContact == null) {
        helpContact = ImmutableHelpContact.builder();
      }
      return helpContact;
    }

    @JsonProperty("helpContact")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig13.Builder withHelpContactBuilder(ImmutableHelpContact.HelpContactBuilder helpContactBuilder) {
      this.helpContact = helpContactBuilder;
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfig_8#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
     * @param dailyMaintenanceTime The value for dailyMaintenanceTime 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("dailyMaintenanceTime")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig13.Builder withDailyMaintenanceTime(TimeOfDay dailyMaintenanceTime) {
      this.dailyMaintenanceTime = Objects.requireNonNull(dailyMaintenanceTime, "dailyMaintenanceTime");
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfig_8#getAuth() auth} attribute.
     * @param auth The value for auth
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("auth")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig13.Builder withAuth(AuthWithProjects auth) {
      this.auth = AuthWithProjectsImpl.builder().from(toAuth(auth));
      return this;
    }

    @JsonProperty("auth")
    public final ImmutableEnterpriseConfig13.Builder configureAuth(Consumer<AuthWithProjectsImpl.Builder> configurator) {
      if (auth == null) {
        auth = AuthWithProjectsImpl.builder();
      }
      configurator.accept(auth);
      return this;
    }

    @JsonProperty("auth")
    public final AuthWithProjectsImpl.Builder getAuthBuilder() {
      if (auth == null) {
        auth = AuthWithProjectsImpl.builder();
      }
      return auth;
    }

    @JsonProperty("auth")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig13.Builder withAuthBuilder(AuthWithProjectsImpl.Builder authBuilder) {
      this.auth = authBuilder;
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfig_8#getBackups() backups} to backups.
     * @param backups The value for backups
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig13.Builder withBackups(Backups backups) {
      this.backups = ImmutableBackups.builder().from(Objects.requireNonNull(backups, "backups"));
      return this;
    }

    @JsonProperty("backups")
    public final ImmutableEnterpriseConfig13.Builder configureBackups(Consumer<ImmutableBackups.Builder> configurator) {
      if (backups == null) {
        backups = ImmutableBackups.builder();
      }
      configurator.accept(backups);
      return this;
    }

    @JsonProperty("backups")
    public final ImmutableBackups.Builder getBackupsBuilder() {
      if (backups == null) {
        backups = ImmutableBackups.builder();
      }
      return backups;
    }

    @JsonProperty("backups")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig13.Builder withBackupsBuilder(ImmutableBackups.Builder backupsBuilder) {
      this.backups = backupsBuilder;
      return this;
    }

    @JsonProperty("backups")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig13.Builder withBackups(Optional<? extends Backups> optional) {
      this.backups = toBackupsBuilder(optional.orElse(null));
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfig_8#getEmail() email} to email.
     * @param email The value for email
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig13.Builder withEmail(EmailConfig email) {
      this.email = ImmutableEmailConfig.builder().from(Objects.requireNonNull(email, "email"));
      return this;
    }

    @JsonProperty("email")
    public final ImmutableEnterpriseConfig13.Builder configureEmail(Consumer<ImmutableEmailConfig.EmailConfigBuilder> configurator) {
      if (email == null) {
        email = ImmutableEmailConfig.builder();
      }
      configurator.accept(email);
      return this;
    }

    @JsonProperty("email")
    public final ImmutableEmailConfig.EmailConfigBuilder getEmailBuilder() {
      if (email == null) {
        email = ImmutableEmailConfig.builder();
      }
      return email;
    }

    @JsonProperty("email")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig13.Builder withEmailBuilder(ImmutableEmailConfig.EmailConfigBuilder emailBuilder) {
      this.email = emailBuilder;
      return this;
    }

    @JsonProperty("email")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig13.Builder withEmail(Optional<? extends EmailConfig> optional) {
      this.email = toEmailBuilder(optional.orElse(null));
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfig_8#getBuildCache() buildCache} attribute.
     * @param buildCache The value for buildCache
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("buildCache")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig13.Builder withBuildCache(BuildCache buildCache) {
      this.buildCache = BuildCacheConfig.builder().from(toBuildCache(buildCache));
      return this;
    }

    @JsonProperty("buildCache")
    public final ImmutableEnterpriseConfig13.Builder configureBuildCache(Consumer<BuildCacheConfig.BuildCacheImplBuilder> configurator) {
      if (buildCache == null) {
        buildCache = BuildCacheConfig.builder();
      }
      configurator.accept(buildCache);
      return this;
    }

    @JsonProperty("buildCache")
    public final BuildCacheConfig.BuildCacheImplBuilder getBuildCacheBuilder() {
      if (buildCache == null) {
        buildCache = BuildCacheConfig.builder();
      }
      return buildCache;
    }

    @JsonProperty("buildCache")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig13.Builder withBuildCacheBuilder(BuildCacheConfig.BuildCacheImplBuilder buildCacheBuilder) {
      this.buildCache = buildCacheBuilder;
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfig_8#getBuildScans() buildScans} attribute.
     * @param buildScans The value for buildScans 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildScans")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig13.Builder withBuildScans(BuildScans buildScans) {
      this.buildScans = ImmutableBuildScans.builder().mergeFrom(toBuildScans(buildScans));
      return this;
    }

    @JsonProperty("buildScans")
    public final ImmutableEnterpriseConfig13.Builder configureBuildScans(Consumer<ImmutableBuildScans.Builder> configurator) {
      if (buildScans == null) {
        buildScans = ImmutableBuildScans.builder();
      }
      configurator.accept(buildScans);
      return this;
    }

    @JsonProperty("buildScans")
    public final ImmutableBuildScans.Builder getBuildScansBuilder() {
      if (buildScans == null) {
        buildScans = ImmutableBuildScans.builder();
      }
      return buildScans;
    }

    @JsonProperty("buildScans")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig13.Builder withBuildScansBuilder(ImmutableBuildScans.Builder buildScansBuilder) {
      this.buildScans = buildScansBuilder;
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfig_8#getLegacyObjectStorage() legacyObjectStorage} attribute.
     * @param legacyObjectStorage The value for legacyObjectStorage 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("legacyObjectStorage")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig13.Builder withLegacyObjectStorage(LegacyObjectStorage legacyObjectStorage) {
      this.legacyObjectStorage = LegacyObjectStorageValue.builder().from(toLegacyObjectStorage(legacyObjectStorage));
      return this;
    }

    @JsonProperty("legacyObjectStorage")
    public final ImmutableEnterpriseConfig13.Builder configureLegacyObjectStorage(Consumer<LegacyObjectStorageValue.LegacyObjectStorageBuilder> configurator) {
      if (legacyObjectStorage == null) {
        legacyObjectStorage = LegacyObjectStorageValue.builder();
      }
      configurator.accept(legacyObjectStorage);
      return this;
    }

    @JsonProperty("legacyObjectStorage")
    public final LegacyObjectStorageValue.LegacyObjectStorageBuilder getLegacyObjectStorageBuilder() {
      if (legacyObjectStorage == null) {
        legacyObjectStorage = LegacyObjectStorageValue.builder();
      }
      return legacyObjectStorage;
    }

    @JsonProperty("legacyObjectStorage")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig13.Builder withLegacyObjectStorageBuilder(LegacyObjectStorageValue.LegacyObjectStorageBuilder legacyObjectStorageBuilder) {
      this.legacyObjectStorage = legacyObjectStorageBuilder;
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfig_8#getNetwork() network} to network.
     * @param network The value for network
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig13.Builder withNetwork(Network_1 network) {
      this.network = ImmutableNetworkAlt.builder().from(Objects.requireNonNull(network, "network"));
      return this;
    }

    @JsonProperty("network")
    public final ImmutableEnterpriseConfig13.Builder configureNetwork(Consumer<ImmutableNetworkAlt.Builder> configurator) {
      if (this.network == null) {
        this.network = ImmutableNetworkAlt.builder();
      }
      configurator.accept(this.network);
      return this;
    }

    @JsonProperty("network")
    public final ImmutableNetworkAlt.Builder getNetworkBuilder() {
      if (network == null) {
        network = ImmutableNetworkAlt.builder();
      }
      return network;
    }

    @JsonProperty("network")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig13.Builder withNetworkBuilder(ImmutableNetworkAlt.Builder networkBuilder) {
      this.network = networkBuilder;
      return this;
    }

    @JsonProperty("network")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig13.Builder withNetwork(Optional<? extends Network_1> optional) {
      this.network = toNetworkBuilder(optional.orElse(null));
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfig_8#getAdvanced() advanced} attribute.
     * @param advanced The value for advanced
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("advanced")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig13.Builder withAdvanced(Advanced_4 advanced) {
      this.advanced = ImmutableAdvanced4.builder().from(toAdvanced(advanced));
      return this;
    }

    @JsonProperty("advanced")
    public final ImmutableEnterpriseConfig13.Builder configureAdvanced(Consumer<ImmutableAdvanced4.Builder> configurator) {
      if (advanced == null) {
        advanced = ImmutableAdvanced4.builder();
      }
      configurator.accept(advanced);
      return this;
    }

    @JsonProperty("advanced")
    public final ImmutableAdvanced4.Builder getAdvancedBuilder() {
      if (advanced == null) {
        advanced = ImmutableAdvanced4.builder();
      }
      return advanced;
    }

    @JsonProperty("advanced")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig13.Builder withAdvancedBuilder(ImmutableAdvanced4.Builder advancedBuilder) {
      this.advanced = advancedBuilder;
      return this;
    }

    @Override
    public com.torronix.enterprise.builder.ImmutableValue buildValue() {
      return build();
    }

    /**
     * Clears the values for all attributes of this builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public ImmutableEnterpriseConfig13.Builder clear() {
      initBits = 0x1L;
      systemPassword = null;
      helpContact = null;
      dailyMaintenanceTime = null;
      auth = null;
      backups = null;
      email = null;
      buildCache = null;
      buildScans = null;
      legacyObjectStorage = null;
      network = null;
      advanced = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableEnterpriseConfig13 ImmutableEnterpriseConfig13}.
     * @return An immutable instance of EnterpriseConfig_8
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableEnterpriseConfig13 build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableEnterpriseConfig13(this);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SYSTEM_PASSWORD) != 0) attributes.add("systemPassword");
      return "Cannot build EnterpriseConfig_8, some of required attributes are not set " + attributes;
    }

    private static @Nullable ImmutableHelpContact buildHelpContact(@Nullable ImmutableHelpContact.HelpContactBuilder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableHelpContact toHelpContact(@Nullable HelpContact value) {
      return value == null ? null : ImmutableHelpContact.builder().from(value).build();
    }

    @Nullable
    private static ImmutableHelpContact.HelpContactBuilder toHelpContactBuilder(@Nullable HelpContact value) {
      return value == null ? null : ImmutableHelpContact.builder().from(value);
    }

    private static @Nullable AuthWithProjectsImpl buildAuth(@Nullable AuthWithProjectsImpl.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static AuthWithProjectsImpl toAuth(@Nullable AuthWithProjects value) {
      return value == null ? null : AuthWithProjectsImpl.builder().from(value).build();
    }

    @Nullable
    private static AuthWithProjectsImpl.Builder toAuthBuilder(@Nullable AuthWithProjects value) {
      return value == null ? null : AuthWithProjectsImpl.builder().from(value);
    }

    private static @Nullable ImmutableBackups buildBackups(@Nullable ImmutableBackups.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableBackups toBackups(@Nullable Backups value) {
      return value == null ? null : ImmutableBackups.builder().from(value).build();
    }

    @Nullable
    private static ImmutableBackups.Builder toBackupsBuilder(@Nullable Backups value) {
      return value == null ? null : ImmutableBackups.builder().from(value);
    }

    private static @Nullable ImmutableEmailConfig buildEmail(@Nullable ImmutableEmailConfig.EmailConfigBuilder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableEmailConfig toEmail(@Nullable EmailConfig value) {
      return value == null ? null : ImmutableEmailConfig.builder().from(value).build();
    }

    @Nullable
    private static ImmutableEmailConfig.EmailConfigBuilder toEmailBuilder(@Nullable EmailConfig value) {
      return value == null ? null : ImmutableEmailConfig.builder().from(value);
    }

    private static @Nullable BuildCacheConfig buildBuildCache(@Nullable BuildCacheConfig.BuildCacheImplBuilder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static BuildCacheConfig toBuildCache(@Nullable BuildCache value) {
      return value == null ? null : BuildCacheConfig.builder().from(value).build();
    }

    @Nullable
    private static BuildCacheConfig.BuildCacheImplBuilder toBuildCacheBuilder(@Nullable BuildCache value) {
      return value == null ? null : BuildCacheConfig.builder().from(value);
    }

    private static @Nullable ImmutableBuildScans buildBuildScans(@Nullable ImmutableBuildScans.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableBuildScans toBuildScans(@Nullable BuildScans value) {
      return value == null ? null : ImmutableBuildScans.builder().mergeFrom(value).build();
    }

    @Nullable
    private static ImmutableBuildScans.Builder toBuildScansBuilder(@Nullable BuildScans value) {
      return value == null ? null : ImmutableBuildScans.builder().mergeFrom(value);
    }

    private static @Nullable LegacyObjectStorageValue buildLegacyObjectStorage(@Nullable LegacyObjectStorageValue.LegacyObjectStorageBuilder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static LegacyObjectStorageValue toLegacyObjectStorage(@Nullable LegacyObjectStorage value) {
      return value == null ? null : LegacyObjectStorageValue.builder().from(value).build();
    }

    @Nullable
    private static LegacyObjectStorageValue.LegacyObjectStorageBuilder toLegacyObjectStorageBuilder(@Nullable LegacyObjectStorage value) {
      return value == null ? null : LegacyObjectStorageValue.builder().from(value);
    }

    private static @Nullable ImmutableNetworkAlt buildNetwork(@Nullable ImmutableNetworkAlt.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableNetworkAlt toNetwork(@Nullable Network_1 value) {
      return value == null ? null : ImmutableNetworkAlt.builder().from(value).build();
    }

    @Nullable
    private static ImmutableNetworkAlt.Builder toNetworkBuilder(@Nullable Network_1 value) {
      return value == null ? null : ImmutableNetworkAlt.builder().from(value);
    }

    private static @Nullable ImmutableAdvanced4 buildAdvanced(@Nullable ImmutableAdvanced4.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableAdvanced4 toAdvanced(@Nullable Advanced_4 value) {
      return value == null ? null : ImmutableAdvanced4.builder().from(value).build();
    }

    @Nullable
    private static ImmutableAdvanced4.Builder toAdvancedBuilder(@Nullable Advanced_4 value) {
      return value == null ? null : ImmutableAdvanced4.builder().from(value);
    }
  }
}
