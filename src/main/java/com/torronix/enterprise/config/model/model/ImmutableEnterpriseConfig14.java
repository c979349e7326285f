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

@Generated(from = "EnterpriseConfig_9", generator = "Immutables")
@SuppressWarnings({"all", "CheckReturnValue"})
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableEnterpriseConfig14 implements
  EnterpriseConfig_9 {
  private final HashedSecret systemPassword;
  private final ImmutableHelpContact helpContact;
  private final TimeOfDay dailyMaintenanceTime;
  private final AuthWithProjectsAndIdpImpl auth;
  private final @Nullable Backups backups;
  private final @Nullable EmailConfig email;
  private final BuildCacheConfig buildCache;
  private final ImmutableBuildScans buildScans;
  private final LegacyObjectStorageValue legacyObjectStorage;
  private final @Nullable Network_1 network;
  private final ImmutableAdvanced4 advanced;
  private static final byte STATE_UNSET = -1;
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZED = 1;

  // Only set while the builder constructor resolves defaulted attributes, null afterwards
  @SuppressWarnings("Immutable")
  private transient volatile LazyAttributes lazyAttributes;

  private ImmutableEnterpriseConfig14(
      HashedSecret systemPassword,
      ImmutableHelpContact helpContact,
      TimeOfDay dailyMaintenanceTime,
      AuthWithProjectsAndIdpImpl auth,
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

  private ImmutableEnterpriseConfig14(Builder builder) {
    this.systemPassword = builder.systemPassword;
    this.backups = buildBackups(builder.backupsBuilder);
    this.email = buildEmailConfig(builder.emailBuilder);
    this.network = buildNetworkConfig(builder.networkBuilder);
    this.lazyAttributes = new LazyAttributes();
    if (builder.helpContactBuilder != null) {
      lazyAttributes.setHelpContact(buildHelpContact(builder.helpContactBuilder));
    }
    if (builder.dailyMaintenanceTime != null) {
      lazyAttributes.setDailyMaintenanceTime(builder.dailyMaintenanceTime);
    }
    if (builder.authBuilder != null) {
      lazyAttributes.setAuth(buildAuthConfig(builder.authBuilder));
    }
    if (builder.buildCacheBuilder != null) {
      lazyAttributes.setBuildCache(buildBuildCacheConfig(builder.buildCacheBuilder));
    }
    if (builder.buildScansBuilder != null) {
      lazyAttributes.setBuildScans(buildBuildScansConfig(builder.buildScansBuilder));
    }
    if (builder.legacyObjectStorageBuilder != null) {
      lazyAttributes.setLegacyObjectStorage(buildLegacyObjectStorageConfig(builder.legacyObjectStorageBuilder));
    }
    if (builder.advancedBuilder != null) {
      lazyAttributes.setAdvanced(buildAdvancedConfig(builder.advancedBuilder));
    }
    this.helpContact = lazyAttributes.helpContact();
    this.dailyMaintenanceTime = lazyAttributes.dailyMaintenanceTime();
    this.auth = lazyAttributes.auth();
    this.buildCache = lazyAttributes.buildCache();
    this.buildScans = lazyAttributes.buildScans();
    this.legacyObjectStorage = lazyAttributes.legacyObjectStorage();
    this.advanced = lazyAttributes.advanced();
    this.lazyAttributes = null;
  }

  @Generated(from = "EnterpriseConfig_9", generator = "Immutables")
  private final class LazyAttributes {
    private byte helpContactState = 0;
    private @Nullable ImmutableHelpContact helpContact;


    ImmutableHelpContact helpContact() {
      if (helpContactState == STATE_UNSET) {
        throw new IllegalStateException(describeInitCycle());
      }
      if (helpContactState == STATE_UNINITIALIZED) {
        helpContactState = STATE_UNSET;
        this.helpContact = toHelpContactConfig(ImmutableEnterpriseConfig14.this.defaultHelpContact());
        helpContactState = STATE_INITIALIZED;
      }
      return this.helpContact;
    }

    void setHelpContact(ImmutableHelpContact helpContact) {
      this.helpContact = helpContact;
      helpContactState = STATE_INITIALIZED;
    }

    private byte dailyMaintenanceTimeState = 0;
    private @Nullable TimeOfDay dailyMaintenanceTime;


    TimeOfDay dailyMaintenanceTime() {
      if (dailyMaintenanceTimeState == STATE_UNSET) {
        throw new IllegalStateException(describeInitCycle());
      }
      if (dailyMaintenanceTimeState == STATE_UNINITIALIZED) {
        dailyMaintenanceTimeState = STATE_UNSET;
        this.dailyMaintenanceTime = Objects.requireNonNull(ImmutableEnterpriseConfig14.this.defaultDailyMaintenanceTime(), "dailyMaintenanceTime");
        dailyMaintenanceTimeState = STATE_INITIALIZED;
      }
      return this.dailyMaintenanceTime;
    }

    void setDailyMaintenanceTime(TimeOfDay dailyMaintenanceTime) {
      this.dailyMaintenanceTime = dailyMaintenanceTime;
      dailyMaintenanceTimeState = STATE_INITIALIZED;
    }

    private byte authState = 0;
    private @Nullable AuthWithProjectsAndIdpImpl auth;


    AuthWithProjectsAndIdpImpl auth() {
      if (authState == STATE_UNSET) {
        throw new IllegalStateException(describeInitCycle());
      }
      if (authState == STATE_UNINITIALIZED) {
        authState = STATE_UNSET;
        this.auth = toAuthConfig(ImmutableEnterpriseConfig14.this.defaultAuth());
        authState = STATE_INITIALIZED;
      }
      return this.auth;
    }

    void setAuth(AuthWithProjectsAndIdpImpl auth) {
      this.auth = auth;
      authState = STATE_INITIALIZED;
    }

    private byte buildCacheState = 0;
    private @Nullable BuildCacheConfig buildCache;


    BuildCacheConfig buildCache() {
      if (buildCacheState == STATE_UNSET) {
        throw new IllegalStateException(describeInitCycle());
      }
      if (buildCacheState == STATE_UNINITIALIZED) {
        buildCacheState = STATE_UNSET;
        this.buildCache = toBuildCacheConfig(ImmutableEnterpriseConfig14.this.defaultBuildCache());
        buildCacheState = STATE_INITIALIZED;
      }
      return this.buildCache;
    }

    void setBuildCache(BuildCacheConfig buildCache) {
      this.buildCache = buildCache;
      buildCacheState = STATE_INITIALIZED;
    }

    private byte buildScansState = 0;
    private @Nullable ImmutableBuildScans buildScans;


    ImmutableBuildScans buildScans() {
      if (buildScansState == STATE_UNSET) {
        throw new IllegalStateException(describeInitCycle());
      }
      if (buildScansState == STATE_UNINITIALIZED) {
        buildScansState = STATE_UNSET;
        this.buildScans = toBuildScansConfig(ImmutableEnterpriseConfig14.this.defaultBuildScans());
        buildScansState = STATE_INITIALIZED;
      }
      return this.buildScans;
    }

    void setBuildScans(ImmutableBuildScans buildScans) {
      this.buildScans = buildScans;
      buildScansState = STATE_INITIALIZED;
    }

    private byte legacyObjectStorageState = 0;
    private @Nullable LegacyObjectStorageValue legacyObjectStorage;


    LegacyObjectStorageValue legacyObjectStorage() {
      if (legacyObjectStorageState == STATE_UNSET) {
        throw new IllegalStateException(describeInitCycle());
      }
      if (legacyObjectStorageState == STATE_UNINITIALIZED) {
        legacyObjectStorageState = STATE_UNSET;
        this.legacyObjectStorage = toLegacyObjectStorageConfig(ImmutableEnterpriseConfig14.this.defaultLegacyObjectStorage());
        legacyObjectStorageState = STATE_INITIALIZED;
      }
      return this.legacyObjectStorage;
    }

    void setLegacyObjectStorage(LegacyObjectStorageValue legacyObjectStorage) {
      this.legacyObjectStorage = legacyObjectStorage;
      legacyObjectStorageState = STATE_INITIALIZED;
    }

    private byte advancedState = 0;
    private @Nullable ImmutableAdvanced4 advanced;


    ImmutableAdvanced4 advanced() {
      if (advancedState == STATE_UNSET) {
        throw new IllegalStateException(describeInitCycle());
      }
      if (advancedState == STATE_UNINITIALIZED) {
        advancedState = STATE_UNSET;
        this.advanced = toAdvancedConfig(ImmutableEnterpriseConfig14.this.defaultAdvanced());
        advancedState = STATE_INITIALIZED;
      }
      return this.advanced;
    }

    void setAdvanced(ImmutableAdvanced4 advanced) {
      this.advanced = advanced;
      advancedState = STATE_INITIALIZED;
    }

    private String describeInitCycle() {
      List<String> initializationSteps = new ArrayList<>();
      if (helpContactState == STATE_UNSET) initializationSteps.add("helpContact");
      if (dailyMaintenanceTimeState == STATE_UNSET) initializationSteps.add("dailyMaintenanceTime");
      if (authState == STATE_UNSET) initializationSteps.add("auth");
      if (buildCacheState == STATE_UNSET) initializationSteps.add("buildCache");
      if (buildScansState == STATE_UNSET) initializationSteps.add("buildScans");
      if (legacyObjectStorageState == STATE_UNSET) initializationSteps.add("legacyObjectStorage");
      if (advancedState == STATE_UNSET) initializationSteps.add("advanced");
      return "Cannot build EnterpriseConfig_9, attribute initializers form cycle " + initializationSteps;
    }
  }

  private HelpContact defaultHelpContact() {
    return EnterpriseConfig_9.super.getHelpContact();
  }

  private TimeOfDay defaultDailyMaintenanceTime() {
    return EnterpriseConfig_9.super.getDailyMaintenanceTime();
  }

  private AuthWithProjectsAndIdp defaultAuth() {
    return EnterpriseConfig_9.super.getAuth();
  }

  private BuildCache defaultBuildCache() {
    return EnterpriseConfig_9.super.getBuildCache();
  }

  private BuildScans defaultBuildScans() {
    return EnterpriseConfig_9.super.getBuildScans();
  }

  private LegacyObjectStorage defaultLegacyObjectStorage() {
    return EnterpriseConfig_9.super.getLegacyObjectStorage();
  }

  private Advanced_4 defaultAdvanced() {
    return EnterpriseConfig_9.super.getAdvanced();
  }

  /**
   * @return The system password
   */
  @JsonProperty(value = "systemPassword", required = true)
  @Override
  public HashedSecret getSystemPassword() {
    return systemPassword;
  }

  @JsonIgnore
  public ImmutableHelpContact getHelpContactConfig() {
    LazyAttributes attributes = lazyAttributes;
    return attributes != null
        ? attributes.helpContact()
        : this.helpContact;
  }

  /**
   * @return The time of day of the daily maintenance
   */
  @JsonProperty("dailyMaintenanceTime")
  @Override
  public TimeOfDay getDailyMaintenanceTime() {
    LazyAttributes attributes = lazyAttributes;
    return attributes != null
        ? attributes.dailyMaintenanceTime()
        : this.dailyMaintenanceTime;
  }

  @JsonIgnore
  public AuthWithProjectsAndIdpImpl getAuthConfig() {
    LazyAttributes attributes = lazyAttributes;
    return attributes != null
        ? attributes.auth()
        : this.auth;
  }

  /**
   * @return The backups configuration, if any
   */
  @JsonProperty("backups")
  @Override
  public Optional<Backups> getBackups() {
    return Optional.ofNullable(backups);
  }

  /**
   * @return The email settings, if any
   */
  @JsonProperty("email")
  @Override
  public Optional<EmailConfig> getEmail() {
    return Optional.ofNullable(email);
  }

  @JsonIgnore
  public BuildCacheConfig getBuildCacheConfig() {
    LazyAttributes attributes = lazyAttributes;
    return attributes != null
        ? attributes.buildCache()
        : this.buildCache;
  }

  @JsonIgnore
  public ImmutableBuildScans getBuildScansConfig() {
    LazyAttributes attributes = lazyAttributes;
    return attributes != null
        ? attributes.buildScans()
        : this.buildScans;
  }

  @JsonIgnore
  public LegacyObjectStorageValue getLegacyObjectStorageConfig() {
    LazyAttributes attributes = lazyAttributes;
    return attributes != null
        ? attributes.legacyObjectStorage()
        : this.legacyObjectStorage;
  }

  /**
   * @return The network configuration, if any
   */
  @JsonProperty("network")
  @Override
  public Optional<Network_1> getNetwork() {
    return Optional.ofNullable(network);
  }

  @JsonIgnore
  public ImmutableAdvanced4 getAdvancedConfig() {
    LazyAttributes attributes = lazyAttributes;
    return attributes != null
        ? attributes.advanced()
        : this.advanced;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_9#getSystemPassword() systemPassword} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for systemPassword
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig14 withSystemPassword(HashedSecret value) {
    if (this.systemPassword == value) return this;
    HashedSecret newValue = Objects.requireNonNull(value, "systemPassword");
    return new ImmutableEnterpriseConfig14(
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
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_9#getHelpContact() helpContact} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for helpContact
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig14 withHelpContact(HelpContact value) {
    if (this.helpContact == value) return this;
    ImmutableHelpContact newValue = ImmutableHelpContact.builder().from(value).build();
    return new ImmutableEnterpriseConfig14(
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
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_9#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for dailyMaintenanceTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig14 withDailyMaintenanceTime(TimeOfDay value) {
    if (this.dailyMaintenanceTime == value) return this;
    TimeOfDay newValue = Objects.requireNonNull(value, "dailyMaintenanceTime");
    return new ImmutableEnterpriseConfig14(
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
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_9#getAuth() auth} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for auth
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig14 withAuth(AuthWithProjectsAndIdp value) {
    if (this.auth == value) return this;
    AuthWithProjectsAndIdpImpl newValue = AuthWithProjectsAndIdpImpl.builder().from(value).build();
    return new ImmutableEnterpriseConfig14(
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
   * Copy the current immutable object by setting a present value for the optional {@link EnterpriseConfig_9#getBackups() backups} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value The value for backups
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig14 withBackups(Backups value) {
    @Nullable Backups newValue = Objects.requireNonNull(value, "backups");
    if (this.backups == newValue) return this;
    return new ImmutableEnterpriseConfig14(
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
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfig_9#getBackups() backups} attribute.
   * Shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for backups
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig14 withBackupsOptional(Optional<? extends Backups> optional) {
    @Nullable Backups value = optional.orElse(null);
    if (this.backups == value) return this;
    return new ImmutableEnterpriseConfig14(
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
   * Copy the current immutable object by setting a present value for the optional {@link EnterpriseConfig_9#getEmail() email} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value The value for email
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig14 withEmail(EmailConfig value) {
    @Nullable EmailConfig newValue = Objects.requireNonNull(value, "email");
    if (this.email == newValue) return this;
    return new ImmutableEnterpriseConfig14(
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
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfig_9#getEmail() email} attribute.
   * Shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for email
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig14 withEmailOptional(Optional<? extends EmailConfig> optional) {
    @Nullable EmailConfig value = optional.orElse(null);
    if (this.email == value) return this;
    return new ImmutableEnterpriseConfig14(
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
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_9#getBuildCache() buildCache} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for buildCache
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig14 withBuildCache(BuildCache value) {
    if (this.buildCache == value) return this;
    BuildCacheConfig newValue = BuildCacheConfig.builder().from(value).build();
    return new ImmutableEnterpriseConfig14(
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
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_9#getBuildScans() buildScans} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for buildScans
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig14 withBuildScans(BuildScans value) {
    if (this.buildScans == value) return this;
    ImmutableBuildScans newValue = ImmutableBuildScans.builder().mergeFrom(value).build();
    return new ImmutableEnterpriseConfig14(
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
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_9#getLegacyObjectStorage() legacyObjectStorage} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for legacyObjectStorage
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig14 withLegacyObjectStorage(LegacyObjectStorage value) {
    if (this.legacyObjectStorage == value) return this;
    LegacyObjectStorageValue newValue = LegacyObjectStorageValue.builder().from(value).build();
    return new ImmutableEnterpriseConfig14(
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
   * Copy the current immutable object by setting a present value for the optional {@link EnterpriseConfig_9#getNetwork() network} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value The value for network
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig14 withNetwork(Network_1 value) {
    @Nullable Network_1 newValue = Objects.requireNonNull(value, "network");
    if (this.network == newValue) return this;
    return new ImmutableEnterpriseConfig14(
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
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfig_9#getNetwork() network} attribute.
   * Shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for network
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig14 withNetworkOptional(Optional<? extends Network_1> optional) {
    @Nullable Network_1 value = optional.orElse(null);
    if (this.network == value) return this;
    return new ImmutableEnterpriseConfig14(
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
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfig_9#getAdvanced() advanced} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for advanced
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig14 withAdvanced(Advanced_4 value) {
    if (this.advanced == value) return this;
    ImmutableAdvanced4 newValue = ImmutableAdvanced4.builder().from(value).build();
    return new ImmutableEnterpriseConfig14(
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
   * This instance is equal to all instances of {@code ImmutableEnterpriseConfig14} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableEnterpriseConfig14
        && equalTo((ImmutableEnterpriseConfig14) another);
  }

  private boolean equalTo(ImmutableEnterpriseConfig14 another) {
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
    int h = 5381;
    h += (h << 5) + systemPassword.hashCode();
    h += (h << 5) + helpContact.hashCode();
    h += (h << 5) + dailyMaintenanceTime.hashCode();
    h += (h << 5) + auth.hashCode();
    h += (h << 5) + Objects.hashCode(backups);
    h += (h << 5) + Objects.hashCode(email);
    h += (h << 5) + buildCache.hashCode();
    h += (h << 5) + buildScans.hashCode();
    h += (h << 5) + legacyObjectStorage.hashCode();
    h += (h << 5) + Objects.hashCode(network);
    h += (h << 5) + advanced.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code EnterpriseConfig_9} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("EnterpriseConfig_9")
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
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableEnterpriseConfig14 fromJson(JsonEnterpriseConfig json) {
    ImmutableEnterpriseConfig14.Builder builder = ImmutableEnterpriseConfig14.builder();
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
    if (json.legacyObjectStorage != null) {
      builder.setLegacyObjectStorage(json.legacyObjectStorage);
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
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "EnterpriseConfig_9", generator = "Immutables")
  static final class JsonEnterpriseConfig
      implements EnterpriseConfig_9 {
    @JsonIgnore @Nullable HashedSecret systemPassword;
    @JsonIgnore @Nullable HelpContact helpContact;
    @JsonIgnore @Nullable TimeOfDay dailyMaintenanceTime;
    @JsonIgnore @Nullable AuthWithProjectsAndIdp auth;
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
    public void setAuth(AuthWithProjectsAndIdp auth) {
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
    public AuthWithProjectsAndIdp getAuth() { throw new UnsupportedOperationException(); }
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

  /**
   * Creates an immutable copy of a {@link EnterpriseConfig_9} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already an {@code ImmutableEnterpriseConfig14}, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable EnterpriseConfig value
   */
  public static ImmutableEnterpriseConfig14 of(EnterpriseConfig_9 instance) {
    if (instance instanceof ImmutableEnterpriseConfig14) {
      return (ImmutableEnterpriseConfig14) instance;
    }
    return ImmutableEnterpriseConfig14.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableEnterpriseConfig14 ImmutableEnterpriseConfig14}.
   * @return A new ImmutableEnterpriseConfig14 builder
   */
  public static Builder builder() {
    return new Builder();
  }

  @Nullable
  private static ImmutableHelpContact buildHelpContact(@Nullable ImmutableHelpContact.HelpContactBuilder helpContactBuilder) {
    return helpContactBuilder == null ? null : helpContactBuilder.build();
  }

  @Nullable
  private static ImmutableHelpContact toHelpContactConfig(@Nullable HelpContact helpContact) {
    return helpContact == null ? null : ImmutableHelpContact.builder().from(helpContact).build();
  }

  @Nullable
  private static ImmutableHelpContact.HelpContactBuilder toHelpContactBuilder(@Nullable HelpContact helpContact) {
    return helpContact == null ? null : ImmutableHelpContact.builder().from(helpContact);
  }

  @Nullable
  private static AuthWithProjectsAndIdpImpl buildAuthConfig(@Nullable AuthWithProjectsAndIdpImpl.Builder authBuilder) {
    return authBuilder == null ? null : authBuilder.build();
  }

  @Nullable
  private static AuthWithProjectsAndIdpImpl toAuthConfig(@Nullable AuthWithProjectsAndIdp auth) {
    return auth == null ? null : AuthWithProjectsAndIdpImpl.builder().from(auth).build();
  }

  @Nullable
  private static AuthWithProjectsAndIdpImpl.Builder toAuthBuilder(@Nullable AuthWithProjectsAndIdp auth) {
    return auth == null ? null : AuthWithProjectsAndIdpImpl.builder().from(auth);
  }

  @Nullable
  private static ImmutableBackups buildBackups(@Nullable ImmutableBackups.Builder backupsBuilder) {
    return backupsBuilder == null ? null : backupsBuilder.build();
  }

  @Nullable
  private static ImmutableBackups toBackupsConfig(@Nullable Backups backups) {
    return backups == null ? null : ImmutableBackups.builder().from(backups).build();
  }

  @Nullable
  private static ImmutableBackups.Builder toBackupsBuilder(@Nullable Backups backups) {
    return backups == null ? null : ImmutableBackups.builder().from(backups);
  }

  @Nullable
  private static ImmutableEmailConfig buildEmailConfig(@Nullable ImmutableEmailConfig.EmailConfigBuilder emailBuilder) {
    return emailBuilder == null ? null : emailBuilder.build();
  }

  @Nullable
  private static ImmutableEmailConfig toEmailConfig(@Nullable EmailConfig email) {
    return email == null ? null : ImmutableEmailConfig.builder().from(email).build();
  }

  @Nullable
  private static ImmutableEmailConfig.EmailConfigBuilder toEmailBuilder(@Nullable EmailConfig email) {
    return email == null ? null : ImmutableEmailConfig.builder().from(email);
  }

  @Nullable
  private static BuildCacheConfig buildBuildCacheConfig(@Nullable BuildCacheConfig.BuildCacheImplBuilder buildCacheBuilder) {
    return buildCacheBuilder == null ? null : buildCacheBuilder.build();
  }

  @Nullable
  private static BuildCacheConfig toBuildCacheConfig(@Nullable BuildCache buildCache) {
    return buildCache == null ? null : BuildCacheConfig.builder().from(buildCache).build();
  }

  @Nullable
  private static BuildCacheConfig.BuildCacheImplBuilder toBuildCacheBuilder(@Nullable BuildCache buildCache) {
    return buildCache == null ? null : BuildCacheConfig.builder().from(buildCache);
  }

  @Nullable
  private static ImmutableBuildScans buildBuildScansConfig(@Nullable ImmutableBuildScans.Builder buildScansBuilder) {
    return buildScansBuilder == null ? null : buildScansBuilder.build();
  }

  @Nullable
  private static ImmutableBuildScans toBuildScansConfig(@Nullable BuildScans buildScans) {
    return buildScans == null ? null : ImmutableBuildScans.builder().mergeFrom(buildScans).build();
  }

  @Nullable
  private static ImmutableBuildScans.Builder toBuildScansBuilder(@Nullable BuildScans buildScans) {
    return buildScans == null ? null : ImmutableBuildScans.builder().mergeFrom(buildScans);
  }

  @Nullable
  private static LegacyObjectStorageValue buildLegacyObjectStorageConfig(@Nullable LegacyObjectStorageValue.LegacyObjectStorageBuilder legacyObjectStorageBuilder) {
    return legacyObjectStorageBuilder == null ? null : legacyObjectStorageBuilder.build();
  }

  @Nullable
  private static LegacyObjectStorageValue toLegacyObjectStorageConfig(@Nullable LegacyObjectStorage legacyObjectStorage) {
    return legacyObjectStorage == null ? null : LegacyObjectStorageValue.builder().from(legacyObjectStorage).build();
  }

  @Nullable
  private static LegacyObjectStorageValue.LegacyObjectStorageBuilder toLegacyObjectStorageBuilder(@Nullable LegacyObjectStorage legacyObjectStorage) {
    return legacyObjectStorage == null ? null : LegacyObjectStorageValue.builder().from(legacyObjectStorage);
  }

  @Nullable
  private static ImmutableNetworkAlt buildNetworkConfig(@Nullable ImmutableNetworkAlt.Builder networkBuilder) {
    return networkBuilder == null ? null : networkBuilder.build();
  }

  @Nullable
  private static ImmutableNetworkAlt toNetworkConfig(@Nullable Network_1 network) {
    return network == null ? null : ImmutableNetworkAlt.builder().from(network).build();
  }

  @Nullable
  private static ImmutableNetworkAlt.Builder toNetworkBuilder(@Nullable Network_1 network) {
    return network == null ? null : ImmutableNetworkAlt.builder().from(network);
  }

  @Nullable
  private static ImmutableAdvanced4 buildAdvancedConfig(@Nullable ImmutableAdvanced4.Builder advancedBuilder) {
    return advancedBuilder == null ? null : advancedBuilder.build();
  }

  @Nullable
  private static ImmutableAdvanced4 toAdvancedConfig(@Nullable Advanced_4 advanced) {
    return advanced == null ? null : ImmutableAdvanced4.builder().from(advanced).build();
  }

  @Nullable
  private static ImmutableAdvanced4.Builder toAdvancedBuilder(@Nullable Advanced_4 advanced) {
    return advanced == null ? null : ImmutableAdvanced4.builder().from(advanced);
  }

  /**
   * Builds instances of type {@link ImmutableEnterpriseConfig14 ImmutableEnterpriseConfig14}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "EnterpriseConfig_9", generator = "Immutables")
  public static final class Builder implements EnterpriseConfig_9.Builder {
    private static final long INIT_BIT_SYSTEM_PASSWORD = 0x1L;
    private long initBits = 0x1L;

    private @Nullable HashedSecret systemPassword;
    private @Nullable ImmutableHelpContact.HelpContactBuilder helpContactBuilder;
    private @Nullable TimeOfDay dailyMaintenanceTime;
    private @Nullable AuthWithProjectsAndIdpImpl.Builder authBuilder;
    private @Nullable ImmutableBackups.Builder backupsBuilder;
    private @Nullable ImmutableEmailConfig.EmailConfigBuilder emailBuilder;
    private @Nullable BuildCacheConfig.BuildCacheImplBuilder buildCacheBuilder;
    private @Nullable ImmutableBuildScans.Builder buildScansBuilder;
    private @Nullable LegacyObjectStorageValue.LegacyObjectStorageBuilder legacyObjectStorageBuilder;
    private @Nullable ImmutableNetworkAlt.Builder networkBuilder;
    private @Nullable ImmutableAdvanced4.Builder advancedBuilder;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code EnterpriseConfig_9} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder from(EnterpriseConfig_9 instance) {
      Objects.requireNonNull(instance, "instance");
      setSystemPassword(instance.getSystemPassword());
      setHelpContact(instance.getHelpContact());
      setDailyMaintenanceTime(instance.getDailyMaintenanceTime());
      setAuth(instance.getAuth());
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
      setLegacyObjectStorage(instance.getLegacyObjectStorage());
      Optional<Network_1> networkOptional = instance.getNetwork();
      if (networkOptional.isPresent()) {
        setNetwork(networkOptional);
      }
      setAdvanced(instance.getAdvanced());
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfig_9#getSystemPassword() systemPassword} attribute.
     * @param systemPassword The value for systemPassword 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "systemPassword", required = true)

    @CanIgnoreReturnValue 
    public final Builder setSystemPassword(HashedSecret systemPassword) {
      this.systemPassword = Objects.requireNonNull(systemPassword, "systemPassword");
      initBits &= ~INIT_BIT_SYSTEM_PASSWORD;
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfig_9#getHelpContact() helpContact} attribute.
     * @param helpContact The value for helpContact 
     * @return {@code this} builder for use in a chained invocation
     */

    @JsonProperty("helpContact")
    @CanIgnoreReturnValue
    public final Builder setHelpContact(HelpContact helpContact) {
      this.helpContactBuilder = ImmutableHelpContact.builder().from(toHelpContactConfig(helpContact));
      return this;
    }

    /**
     * Sets or modifies the helpContact to be used with the returned builder.
     * @param builder The consumer of the builder of helpContact
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("helpContact")
    public final Builder configureHelpContact(Consumer<ImmutableHelpContact.HelpContactBuilder> builder) {
      if (this.helpContactBuilder == null) this.helpContactBuilder = ImmutableHelpContact.builder();
      builder.accept(this.helpContactBuilder);
      return this;
    }

    /**
     * Returns builder for the helpContact to be initialized with attributes.
     * @return The existing or newly created builder.
     */
    @JsonProperty("helpContact")
    public final ImmutableHelpContact.HelpContactBuilder helpContactBuilder() {
      if (this.helpContactBuilder == null) this.helpContactBuilder = ImmutableHelpContact.builder();
      return this.helpContactBuilder;
    }

    @JsonProperty("helpContact")
    @CanIgnoreReturnValue
    public final Builder setHelpContactBuilder(ImmutableHelpContact.HelpContactBuilder helpContact) {
      this.helpContactBuilder = helpContact;
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfig_9#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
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
     * Initializes the value for the {@link EnterpriseConfig_9#getAuth() auth} attribute.
     * @param auth The value for auth 
     * @return {@code this} builder for use in a chained invocation
     */

    @JsonProperty("auth")
    @CanIgnoreReturnValue
    public final Builder setAuth(AuthWithProjectsAndIdp auth) {
      this.authBuilder = AuthWithProjectsAndIdpImpl.builder().from(toAuthConfig(auth));
      return this;
    }

    /**
     * Sets or modifies the auth to be used with the returned builder.
     * @param builder The consumer of the builder of auth
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("auth")
    public final Builder configureAuth(Consumer<AuthWithProjectsAndIdpImpl.Builder> builder) {
      if (this.authBuilder == null) this.authBuilder = AuthWithProjectsAndIdpImpl.builder();
      builder.accept(this.authBuilder);
      return this;
    }

    /**
     * Returns builder for the auth to be initialized with attributes.
     * @return The existing or newly created builder.
     */
    @JsonProperty("auth")
    public final AuthWithProjectsAndIdpImpl.Builder authBuilder() {
      if (this.authBuilder == null) this.authBuilder = AuthWithProjectsAndIdpImpl.builder();
      return this.authBuilder;
    }

    @JsonProperty("auth")
    @CanIgnoreReturnValue
    public final Builder setAuthBuilder(AuthWithProjectsAndIdpImpl.Builder auth) {
      this.authBuilder = auth;
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfig_9#getBackups() backups} to backups.
     * @param backups The value for backups
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setBackups(Backups backups) {
      this.backupsBuilder = ImmutableBackups.builder().from(Objects.requireNonNull(backups, "backups"));
      return this;
    }

    /**
     * Sets or modifies the backups to be used with the returned builder.
     * @param builder The consumer of the builder of backups
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("backups")
    public final Builder configureBackups(Consumer<ImmutableBackups.Builder> builder) {
      if (this.backupsBuilder == null) this.backupsBuilder = ImmutableBackups.builder();
      builder.accept(this.backupsBuilder);
      return this;
    }

    /**
     * Returns builder for the backups to be initialized with attributes.
     * @return The existing or newly created builder.
     */
    @JsonProperty("backups")
    public final ImmutableBackups.Builder backupsBuilder() {
      if (this.backupsBuilder == null) this.backupsBuilder = ImmutableBackups.builder();
      return this.backupsBuilder;
    }

    @JsonProperty("backups")
    @CanIgnoreReturnValue
    public final Builder setBackupsBuilder(ImmutableBackups.Builder backups) {
      this.backupsBuilder = backups;
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfig_9#getBackups() backups} to backups.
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
     * Initializes the value for the {@link EnterpriseConfig_9#getEmail() email} attribute.
     * @param email The value for email 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setEmail(EmailConfig email) {
      this.emailBuilder = ImmutableEmailConfig.builder().from(Objects.requireNonNull(email, "email"));
      return this;
    }

    /**
     * Sets or modifies the email to be used with the returned builder.
     * @param builder The consumer of the builder of email
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("email")
    public final Builder configureEmail(Consumer<ImmutableEmailConfig.EmailConfigBuilder> builder) {
      if (this.emailBuilder == null) this.emailBuilder = ImmutableEmailConfig.builder();
      builder.accept(this.emailBuilder);
      return this;
    }

    /**
     * Returns builder for the email to be initialized with attributes.
     * @return The existing or newly created builder.
     */
    @JsonProperty("email")
    public final ImmutableEmailConfig.EmailConfigBuilder emailBuilder() {
      if (this.emailBuilder == null) this.emailBuilder = ImmutableEmailConfig.builder();
      return this.emailBuilder;
    }

    @JsonProperty("email")
    @CanIgnoreReturnValue
    public final Builder setEmailBuilder(ImmutableEmailConfig.EmailConfigBuilder email) {
      this.emailBuilder = email;
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfig_9#getEmail() email} to email.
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
     * Initializes the value for the {@link EnterpriseConfig_9#getBuildCache() buildCache} attribute.
     * @param buildCache The value for buildCache 
     * @return {@code this} builder for use in a chained invocation
     */

    @JsonProperty("buildCache")
    @CanIgnoreReturnValue
    public final Builder setBuildCache(BuildCache buildCache) {
      this.buildCacheBuilder = BuildCacheConfig.builder().from(toBuildCacheConfig(buildCache));
      return this;
    }

    /**
     * Sets or modifies the buildCache to be used with the returned builder.
     * @param builder The consumer of the builder of buildCache
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildCache")
    public final Builder configureBuildCache(Consumer<BuildCacheConfig.BuildCacheImplBuilder> builder) {
      if (this.buildCacheBuilder == null) this.buildCacheBuilder = BuildCacheConfig.builder();
      builder.accept(this.buildCacheBuilder);
      return this;
    }

    /**
     * Returns builder for the buildCache to be initialized with attributes.
     * @return The existing or newly created builder.
     */
    @JsonProperty("buildCache")
    public final BuildCacheConfig.BuildCacheImplBuilder buildCacheBuilder() {
      if (this.buildCacheBuilder == null) this.buildCacheBuilder = BuildCacheConfig.builder();
      return this.buildCacheBuilder;
    }

    @JsonProperty("buildCache")
    @CanIgnoreReturnValue
    public final Builder setBuildCacheBuilder(BuildCacheConfig.BuildCacheImplBuilder buildCache) {
      this.buildCacheBuilder = buildCache;
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfig_9#getBuildScans() buildScans} attribute.
     * @param buildScans The value for buildScans 
     * @return {@code this} builder for use in a chained invocation
     */

    @JsonProperty("buildScans")
    @CanIgnoreReturnValue
    public final Builder setBuildScans(BuildScans buildScans) {
      this.buildScansBuilder = ImmutableBuildScans.builder().mergeFrom(toBuildScansConfig(buildScans));
      return this;
    }

    /**
     * Sets or modifies the buildScans to be used with the returned builder.
     * @param builder The consumer of the builder of buildScans
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildScans")
    public final Builder configureBuildScans(Consumer<ImmutableBuildScans.Builder> builder) {
      if (this.buildScansBuilder == null) this.buildScansBuilder = ImmutableBuildScans.builder();
      builder.accept(this.buildScansBuilder);
      return this;
    }

    /**
     * Returns builder for the buildScans to be initialized with attributes.
     * @return The existing or newly created builder.
     */
    @JsonProperty("buildScans")
    public final ImmutableBuildScans.Builder buildScansBuilder() {
      if (this.buildScansBuilder == null) this.buildScansBuilder = ImmutableBuildScans.builder();
      return this.buildScansBuilder;
    }

    @JsonProperty("buildScans")
    @CanIgnoreReturnValue
    public final Builder setBuildScansBuilder(ImmutableBuildScans.Builder buildScans) {
      this.buildScansBuilder = buildScans;
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfig_9#getLegacyObjectStorage() legacyObjectStorage} attribute.
     * @param legacyObjectStorage The value for legacyObjectStorage 
     * @return {@code this} builder for use in a chained invocation
     */

    @JsonProperty("legacyObjectStorage")
    @CanIgnoreReturnValue
    public final Builder setLegacyObjectStorage(LegacyObjectStorage legacyObjectStorage) {
      this.legacyObjectStorageBuilder = LegacyObjectStorageValue.builder().from(toLegacyObjectStorageConfig(legacyObjectStorage));
      return this;
    }

    /**
     * Sets or modifies the legacyObjectStorage to be used with the returned builder.
     * @param builder The consumer of the builder of legacyObjectStorage
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("legacyObjectStorage")
    public final Builder configureLegacyObjectStorage(Consumer<LegacyObjectStorageValue.LegacyObjectStorageBuilder> builder) {
      if (this.legacyObjectStorageBuilder == null) this.legacyObjectStorageBuilder = LegacyObjectStorageValue.builder();
      builder.accept(this.legacyObjectStorageBuilder);
      return this;
    }

    /**
     * Returns builder for the legacyObjectStorage to be initialized with attributes.
     * @return The existing or newly created builder.
     */
    @JsonProperty("legacyObjectStorage")
    public final LegacyObjectStorageValue.LegacyObjectStorageBuilder legacyObjectStorageBuilder() {
      if (this.legacyObjectStorageBuilder == null) this.legacyObjectStorageBuilder = LegacyObjectStorageValue.builder();
      return this.legacyObjectStorageBuilder;
    }

    @JsonProperty("legacyObjectStorage")
    @CanIgnoreReturnValue
    public final Builder setLegacyObjectStorageBuilder(LegacyObjectStorageValue.LegacyObjectStorageBuilder legacyObjectStorage) {
      this.legacyObjectStorageBuilder = legacyObjectStorage;
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfig_9#getNetwork() network} to network.
     * @param network The value for network
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setNetwork(Network_1 network) {
      this.networkBuilder = ImmutableNetworkAlt.builder().from(Objects.requireNonNull(network, "network"));
      return this;
    }

    /**
     * Sets or modifies the network to be used with the returned builder.
     * @param builder The consumer of the builder of network
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("network")
    public final Builder configureNetwork(Consumer<ImmutableNetworkAlt.Builder> builder) {
      if (this.networkBuilder == null) this.networkBuilder = ImmutableNetworkAlt.builder();
      builder.accept(this.networkBuilder);
      return this;
    }

    /**
     * Returns builder for the network to be initialized with attributes.
     * @return The existing or newly created builder.
     */
    @JsonProperty("network")
    public final ImmutableNetworkAlt.Builder networkBuilder() {
      if (this.networkBuilder == null) this.networkBuilder = ImmutableNetworkAlt.builder();
      return this.networkBuilder;
    }

    @JsonProperty("network")
    @CanIgnoreReturnValue
    public final Builder setNetworkBuilder(ImmutableNetworkAlt.Builder network) {
      this.networkBuilder = network;
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfig_9#getNetwork() network} to network.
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
     * Initializes the value for the {@link EnterpriseConfig_9#getAdvanced() advanced} attribute.
     * @param advanced The value for advanced 
     * @return {@code this} builder for use in a chained invocation
     */

    @JsonProperty("advanced")
    @CanIgnoreReturnValue
    public final Builder setAdvanced(Advanced_4 advanced) {
      this.advancedBuilder = ImmutableAdvanced4.builder().from(toAdvancedConfig(advanced));
      return this;
    }

    /**
     * Sets or modifies the advanced to be used with the returned builder.
     * @param builder The consumer of the builder of advanced
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("advanced")
    public final Builder configureAdvanced(Consumer<ImmutableAdvanced4.Builder> builder) {
      if (this.advancedBuilder == null) this.advancedBuilder = ImmutableAdvanced4.builder();
      builder.accept(this.advancedBuilder);
      return this;
    }

    /**
     * Returns builder for the advanced to be initialized with attributes.
     * @return The existing or newly created builder.
     */
    @JsonProperty("advanced")
    public final ImmutableAdvanced4.Builder advancedBuilder() {
      if (this.advancedBuilder == null) this.advancedBuilder = ImmutableAdvanced4.builder();
      return this.advancedBuilder;
    }

    @JsonProperty("advanced")
    @CanIgnoreReturnValue
    public final Builder setAdvancedBuilder(ImmutableAdvanced4.Builder advanced) {
      this.advancedBuilder = advanced;
      return this;
    }

    /**
     * Clears the value of all attributes of this builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public Builder clear() {
      initBits = 0x1L;
      systemPassword = null;
      helpContactBuilder = null;
      dailyMaintenanceTime = null;
      authBuilder = null;
      backupsBuilder = null;
      emailBuilder = null;
      buildCacheBuilder = null;
      buildScansBuilder = null;
      legacyObjectStorageBuilder = null;
      networkBuilder = null;
      advancedBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableEnterpriseConfig14 ImmutableEnterpriseConfig14}.
     * @return An immutable instance of EnterpriseConfig_9
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableEnterpriseConfig14 build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableEnterpriseConfig14(this);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SYSTEM_PASSWORD) != 0) attributes.add("systemPassword");
      return "Cannot build EnterpriseConfig_9, some of required attributes are not set " + attributes;
    }

    @Nullable
    private static ImmutableHelpContact buildHelpContact(@Nullable ImmutableHelpContact.HelpContactBuilder helpContactBuilder) {
      return helpContactBuilder == null ? null : helpContactBuilder.build();
    }

    @Nullable
    private static ImmutableHelpContact toHelpContactConfig(@Nullable HelpContact helpContact) {
      return helpContact == null ? null : ImmutableHelpContact.builder().from(helpContact).build();
    }

    @Nullable
    private static ImmutableHelpContact.HelpContactBuilder toHelpContactBuilder(@Nullable HelpContact helpContact) {
      return helpContact == null ? null : ImmutableHelpContact.builder().from(helpContact);
    }

    @Nullable
    private static AuthWithProjectsAndIdpImpl buildAuthConfig(@Nullable AuthWithProjectsAndIdpImpl.Builder authBuilder) {
      return authBuilder == null ? null : authBuilder.build();
    }

    @Nullable
    private static AuthWithProjectsAndIdpImpl toAuthConfig(@Nullable AuthWithProjectsAndIdp auth) {
      return auth == null ? null : AuthWithProjectsAndIdpImpl.builder().from(auth).build();
    }

    @Nullable
    private static AuthWithProjectsAndIdpImpl.Builder toAuthBuilder(@Nullable AuthWithProjectsAndIdp auth) {
      return auth == null ? null : AuthWithProjectsAndIdpImpl.builder().from(auth);
    }

    @Nullable
    private static ImmutableBackups buildBackups(@Nullable ImmutableBackups.Builder backupsBuilder) {
      return backupsBuilder == null ? null : backupsBuilder.build();
    }

    @Nullable
    private static ImmutableBackups toBackupsConfig(@Nullable Backups backups) {
      return backups == null ? null : ImmutableBackups.builder().from(backups).build();
    }

    @Nullable
    private static ImmutableBackups.Builder toBackupsBuilder(@Nullable Backups backups) {
      return backups == null ? null : ImmutableBackups.builder().from(backups);
    }

    @Nullable
    private static ImmutableEmailConfig buildEmailConfig(@Nullable ImmutableEmailConfig.EmailConfigBuilder emailBuilder) {
      return emailBuilder == null ? null : emailBuilder.build();
    }

    @Nullable
    private static ImmutableEmailConfig toEmailConfig(@Nullable EmailConfig email) {
      return email == null ? null : ImmutableEmailConfig.builder().from(email).build();
    }

    @Nullable
    private static ImmutableEmailConfig.EmailConfigBuilder toEmailBuilder(@Nullable EmailConfig email) {
      return email == null ? null : ImmutableEmailConfig.builder().from(email);
    }

    @Nullable
    private static BuildCacheConfig buildBuildCacheConfig(@Nullable BuildCacheConfig.BuildCacheImplBuilder buildCacheBuilder) {
      return buildCacheBuilder == null ? null : buildCacheBuilder.build();
    }

    @Nullable
    private static BuildCacheConfig toBuildCacheConfig(@Nullable BuildCache buildCache) {
      return buildCache == null ? null : BuildCacheConfig.builder().from(buildCache).build();
    }

    @Nullable
    private static BuildCacheConfig.BuildCacheImplBuilder toBuildCacheBuilder(@Nullable BuildCache buildCache) {
      return buildCache == null ? null : BuildCacheConfig.builder().from(buildCache);
    }

    @Nullable
    private static ImmutableBuildScans buildBuildScansConfig(@Nullable ImmutableBuildScans.Builder buildScansBuilder) {
      return buildScansBuilder == null ? null : buildScansBuilder.build();
    }

    @Nullable
    private static ImmutableBuildScans toBuildScansConfig(@Nullable BuildScans buildScans) {
      return buildScans == null ? null : ImmutableBuildScans.builder().mergeFrom(buildScans).build();
    }

    @Nullable
    private static ImmutableBuildScans.Builder toBuildScansBuilder(@Nullable BuildScans buildScans) {
      return buildScans == null ? null : ImmutableBuildScans.builder().mergeFrom(buildScans);
    }

    @Nullable
    private static LegacyObjectStorageValue buildLegacyObjectStorageConfig(@Nullable LegacyObjectStorageValue.LegacyObjectStorageBuilder legacyObjectStorageBuilder) {
      return legacyObjectStorageBuilder == null ? null : legacyObjectStorageBuilder.build();
    }

    @Nullable
    private static LegacyObjectStorageValue toLegacyObjectStorageConfig(@Nullable LegacyObjectStorage legacyObjectStorage) {
      return legacyObjectStorage == null ? null : LegacyObjectStorageValue.builder().from(legacyObjectStorage).build();
    }

    @Nullable
    private static LegacyObjectStorageValue.LegacyObjectStorageBuilder toLegacyObjectStorageBuilder(@Nullable LegacyObjectStorage legacyObjectStorage) {
      return legacyObjectStorage == null ? null : LegacyObjectStorageValue.builder().from(legacyObjectStorage);
    }

    @Nullable
    private static ImmutableNetworkAlt buildNetworkConfig(@Nullable ImmutableNetworkAlt.Builder networkBuilder) {
      return networkBuilder == null ? null : networkBuilder.build();
    }

    @Nullable
    private static ImmutableNetworkAlt toNetworkConfig(@Nullable Network_1 network) {
      return network == null ? null : ImmutableNetworkAlt.builder().from(network).build();
    }

    @Nullable
    private static ImmutableNetworkAlt.Builder toNetworkBuilder(@Nullable Network_1 network) {
      return network == null ? null : ImmutableNetworkAlt.builder().from(network);
    }

    @Nullable
    private static ImmutableAdvanced4 buildAdvancedConfig(@Nullable ImmutableAdvanced4.Builder advancedBuilder) {
      return advancedBuilder == null ? null : advancedBuilder.build();
    }

    @Nullable
    private static ImmutableAdvanced4 toAdvancedConfig(@Nullable Advanced_4 advanced) {
      return advanced == null ? null : ImmutableAdvanced4.builder().from(advanced).build();
    }

    @Nullable
    private static ImmutableAdvanced4.Builder toAdvancedBuilder(@Nullable Advanced_4 advanced) {
      return advanced == null ? null : ImmutableAdvanced4.builder().from(advanced);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }

  /**
   * @return The configuration of the system's advanced settings
   */
  @Override
  @JsonProperty("advanced")
  public Advanced_4 getAdvanced() {
    return getAdvancedConfig();
  }

  /**
   * @return The legacy object storage configuration
   */
  @Override
  @JsonProperty("legacyObjectStorage")
  public LegacyObjectStorage getLegacyObjectStorage() {
    return getLegacyObjectStorageConfig();
  }

  /**
   * @return The configuration of the build scans
   */
  @Override
  @JsonProperty("buildScans")
  public BuildScans getBuildScans() {
    return getBuildScansConfig();
  }

  /**
   * @return The Build Cache configuration
   */
  @Override
  @JsonProperty("buildCache")
  public BuildCache getBuildCache() {
    return getBuildCacheConfig();
  }

  /**
   * @return The authentication configuration
   */
  @Override
  @JsonProperty("auth")
  public AuthWithProjectsAndIdp getAuth() {
    return getAuthConfig();
  }

  /**
   * @return The help contact information
   */
  @Override
  @JsonProperty("helpContact")
  public HelpContact getHelpContact() {
    return getHelpContactConfig();
  }
}
