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

@Generated(from = "EnterpriseConfig_6", generator = "Immutables")
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class EnterpriseConfigValue implements EnterpriseConfig_6 {
  private final HashedSecret systemPassword;
  private final ImmutableHelpContact helpContact;
  private final TimeOfDay dailyMaintenanceTime;
  private final AuthImpl auth;
  private final @Nullable Backups backups;
  private final @Nullable EmailConfig email;
  private final BuildCacheConfig2 buildCache;
  private final BuildScanStorageConfig buildScans;
  private final @Nullable Network_1 network;
  private final ImmutableAdvanced4 advanced;

  private EnterpriseConfigValue(EnterpriseConfigBuilder builder) {
    this.systemPassword = builder.systemPassword;
    this.backups = buildBackups(builder.backupsBuilder);
    this.email = buildEmail(builder.emailBuilder);
    this.network = buildNetwork(builder.networkBuilder);
    if (builder.helpContactBuilder != null) {
      initShim.initHelpContact(buildHelpContact(builder.helpContactBuilder));
    }
    if (builder.dailyMaintenanceTime != null) {
      initShim.initDailyMaintenanceTime(builder.dailyMaintenanceTime);
    }
    if (builder.authBuilder != null) {
      initShim.initAuth(buildAuth(builder.authBuilder));
    }
    if (builder.buildCacheBuilder != null) {
      initShim.initBuildCache(buildBuildCache(builder.buildCacheBuilder));
    }
    if (builder.buildScansBuilder != null) {
      initShim.initBuildScans(buildBuildScans(builder.buildScansBuilder));
    }
    if (builder.advancedBuilder != null) {
      initShim.initAdvanced(buildAdvanced(builder.advancedBuilder));
    }
    this.helpContact = initShim.resolveHelpContact();
    this.dailyMaintenanceTime = initShim.resolveDailyMaintenanceTime();
    this.auth = initShim.resolveAuth();
    this.buildCache = initShim.resolveBuildCache();
    this.buildScans = initShim.resolveBuildScans();
    this.advanced = initShim.resolveAdvanced();
    this.initShim = null;
  }

  private EnterpriseConfigValue(
      HashedSecret systemPassword,
      ImmutableHelpContact helpContact,
      TimeOfDay dailyMaintenanceTime,
      AuthImpl auth,
      @Nullable Backups backups,
      @Nullable EmailConfig email,
      BuildCacheConfig2 buildCache,
      BuildScanStorageConfig buildScans,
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
    this.network = network;
    this.advanced = advanced;
    this.initShim = null;
  }

  private HelpContact defaultHelpContact() {
    return EnterpriseConfig_6.super.getHelpContact();
  }

  private TimeOfDay defaultDailyMaintenanceTime() {
    return EnterpriseConfig_6.super.getDailyMaintenanceTime();
  }

  private Auth_5 defaultAuth() {
    return EnterpriseConfig_6.super.getAuth();
  }

  private BuildCache1 defaultBuildCache() {
    return EnterpriseConfig_6.super.getBuildCache();
  }

  private BuildScans2 defaultBuildScans() {
    return EnterpriseConfig_6.super.getBuildScans();
  }

  private Advanced_4 defaultAdvanced() {
    return EnterpriseConfig_6.super.getAdvanced();
  }

  private static final byte INITIALIZING = -1;
  private static final byte UNINITIALIZED = 0;
  private static final byte INITIALIZED = 1;
  // Resolves defaulted attributes while the instance is being constructed; null afterwards
  private transient volatile InitShim initShim = new InitShim();

  @Generated(from = "EnterpriseConfig_6", generator = "Immutables")
  private final class InitShim {
    private byte helpContactState = UNINITIALIZED;
    private ImmutableHelpContact helpContact;

    ImmutableHelpContact resolveHelpContact() {
      if (helpContactState == INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (helpContactState == UNINITIALIZED) {
        helpContactState = INITIALIZING;
        this.helpContact = toHelpContactImpl(defaultHelpContact());
        helpContactState = INITIALIZED;
      }
      return this.helpContact;
    }

    void initHelpContact(ImmutableHelpContact helpContact) {
      this.helpContact = helpContact;
      helpContactState = INITIALIZED;
    }

    private byte dailyMaintenanceTimeState = UNINITIALIZED;
    private TimeOfDay dailyMaintenanceTime;

    TimeOfDay resolveDailyMaintenanceTime() {
      if (dailyMaintenanceTimeState == INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (dailyMaintenanceTimeState == UNINITIALIZED) {
        dailyMaintenanceTimeState = INITIALIZING;
        this.dailyMaintenanceTime = Objects.requireNonNull(defaultDailyMaintenanceTime(), "dailyMaintenanceTime");
        dailyMaintenanceTimeState = INITIALIZED;
      }
      return this.dailyMaintenanceTime;
    }

    void initDailyMaintenanceTime(TimeOfDay dailyMaintenanceTime) {
      this.dailyMaintenanceTime = dailyMaintenanceTime;
      dailyMaintenanceTimeState = INITIALIZED;
    }

    private byte authState = UNINITIALIZED;
    private AuthImpl auth;

    AuthImpl resolveAuth() {
      if (authState == INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (authState == UNINITIALIZED) {
        authState = INITIALIZING;
        this.auth = toAuthImpl(defaultAuth());
        authState = INITIALIZED;
      }
      return this.auth;
    }

    void initAuth(AuthImpl auth) {
      this.auth = auth;
      authState = INITIALIZED;
    }

    private byte buildCacheState = UNINITIALIZED;
    private BuildCacheConfig2 buildCache;

    BuildCacheConfig2 resolveBuildCache() {
      if (buildCacheState == INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (buildCacheState == UNINITIALIZED) {
        buildCacheState = INITIALIZING;
        this.buildCache = toBuildCacheImpl(defaultBuildCache());
        buildCacheState = INITIALIZED;
      }
      return this.buildCache;
    }

    void initBuildCache(BuildCacheConfig2 buildCache) {
      this.buildCache = buildCache;
      buildCacheState = INITIALIZED;
    }

    private byte buildScansState = UNINITIALIZED;
    private BuildScanStorageConfig buildScans;

    BuildScanStorageConfig resolveBuildScans() {
      if (buildScansState == INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (buildScansState == UNINITIALIZED) {
        buildScansState = INITIALIZING;
        this.buildScans = toBuildScansImpl(defaultBuildScans());
        buildScansState = INITIALIZED;
      }
      return this.buildScans;
    }

    void initBuildScans(BuildScanStorageConfig buildScans) {
      this.buildScans = buildScans;
      buildScansState = INITIALIZED;
    }

    private byte advancedState = UNINITIALIZED;
    private ImmutableAdvanced4 advanced;

    ImmutableAdvanced4 resolveAdvanced() {
      if (advancedState == INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (advancedState == UNINITIALIZED) {
        advancedState = INITIALIZING;
        this.advanced = toAdvancedImpl(defaultAdvanced());
        advancedState = INITIALIZED;
      }
      return this.advanced;
    }

    void initAdvanced(ImmutableAdvanced4 advanced) {
      this.advanced = advanced;
      advancedState = INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (helpContactState == INITIALIZING) attributes.add("helpContact");
      if (dailyMaintenanceTimeState == INITIALIZING) attributes.add("dailyMaintenanceTime");
      if (authState == INITIALIZING) attributes.add("auth");
      if (buildCacheState == INITIALIZING) attributes.add("buildCache");
      if (buildScansState == INITIALIZING) attributes.add("buildScans");
      if (advancedState == INITIALIZING) attributes.add("advanced");
      return "Cannot build EnterpriseConfig_6, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * @return system password
   */
  @JsonProperty(value = "systemPassword", required = true)
  @Override
  public HashedSecret getSystemPassword() {
    return systemPassword;
  }

  /**
   * @return help contact
   */
  @JsonIgnore
  public ImmutableHelpContact getHelpContactValue() {
    InitShim shim = this.initShim;
    return shim != null ? shim.resolveHelpContact() : this.helpContact;
  }

  /**
   * @return daily maintenance time
   */
  @JsonProperty("dailyMaintenanceTime")
  @Override
  public TimeOfDay getDailyMaintenanceTime() {
    InitShim shim = this.initShim;
    return shim != null ? shim.resolveDailyMaintenanceTime() : this.dailyMaintenanceTime;
  }

  /**
   * @return auth
   */
  @JsonIgnore
  public AuthImpl getAuthValue() {
    InitShim shim = this.initShim;
    return shim != null ? shim.resolveAuth() : this.auth;
  }

  /**
   * @return backups
   */
  @JsonProperty("backups")
  @Override
  public Optional<Backups> getBackups() {
    return Optional.ofNullable(backups);
  }

  /**
   * @return email
   */
  @JsonProperty("email")
  @Override
  public Optional<EmailConfig> getEmail() {
    return Optional.ofNullable(email);
  }

  /**
   * @return build cache
   */
  @JsonIgnore
  public BuildCacheConfig2 getBuildCacheValue() {
    InitShim shim = this.initShim;
    return shim != null ? shim.resolveBuildCache() : this.buildCache;
  }

  /**
   * @return build scans
   */
  @JsonIgnore
  public BuildScanStorageConfig getBuildScansValue() {
    InitShim shim = this.initShim;
    return shim != null ? shim.resolveBuildScans() : this.buildScans;
  }

  /**
   * @return network
   */
  @JsonProperty("network")
  @Override
  public Optional<Network_1> getNetwork() {
    return Optional.ofNullable(network);
  }

  /**
   * @return advanced
   */
  @JsonIgnore
  public ImmutableAdvanced4 getAdvancedValue() {
    InitShim shim = this.initShim;
    return shim != null ? shim.resolveAdvanced() : this.advanced;
  }

  /**
   * Copy current immutable object by setting a new value for the {@link #getSystemPassword() systemPassword} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for systemPassword
   * @return A modified copy of {@code this} object
   */
  public final EnterpriseConfigValue withSystemPassword(HashedSecret value) {
    if (this.systemPassword == value) return this;
    HashedSecret newValue = Objects.requireNonNull(value, "systemPassword");
    return new EnterpriseConfigValue(
        newValue,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.network,
        this.advanced);
  }

  /**
   * Copy current immutable object by setting a new value for the {@link #getHelpContact() helpContact} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for helpContact
   * @return A modified copy of {@code this} object
   */
  public final EnterpriseConfigValue withHelpContact(HelpContact value) {
    if (this.helpContact == value) return this;
    ImmutableHelpContact newValue = ImmutableHelpContact.builder().mergeFrom(value).build();
    return new EnterpriseConfigValue(
        this.systemPassword,
        newValue,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.network,
        this.advanced);
  }

  /**
   * Copy current immutable object by setting a new value for the {@link #getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for dailyMaintenanceTime
   * @return A modified copy of {@code this} object
   */
  public final EnterpriseConfigValue withDailyMaintenanceTime(TimeOfDay value) {
    if (this.dailyMaintenanceTime == value) return this;
    TimeOfDay newValue = Objects.requireNonNull(value, "dailyMaintenanceTime");
    return new EnterpriseConfigValue(
        this.systemPassword,
        this.helpContact,
        newValue,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.network,
        this.advanced);
  }

  /**
   * Copy current immutable object by setting a new value for the {@link #getAuth() auth} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for auth
   * @return A modified copy of {@code this} object
   */
  public final EnterpriseConfigValue withAuth(Auth_5 value) {
    if (this.auth == value) return this;
    AuthImpl newValue = AuthImpl.builder().mergeFrom(value).build();
    return new EnterpriseConfigValue(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        newValue,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.network,
        this.advanced);
  }

  /**
   * Copy current immutable object by setting a <i>present</i> value for the optional {@link #getBackups() backups} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for backups
   * @return A modified copy of {@code this} object
   */
  public final EnterpriseConfigValue withBackups(Backups value) {
    Backups newValue = Objects.requireNonNull(value, "backups");
    if (this.backups == newValue) return this;
    return new EnterpriseConfigValue(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        newValue,
        this.email,
        this.buildCache,
        this.buildScans,
        this.network,
        this.advanced);
  }

  /**
   * Copy current immutable object by setting an optional value for the {@link #getBackups() backups} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for backups
   * @return A modified copy of {@code this} object
   */
  public final EnterpriseConfigValue withBackups(Optional<? extends Backups> optional) {
    Backups value = optional.orElse(null);
    if (this.backups == value) return this;
    return new EnterpriseConfigValue(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        value,
        this.email,
        this.buildCache,
        this.buildScans,
        this.network,
        this.advanced);
  }

  /**
   * Copy current immutable object by setting a <i>present</i> value for the optional {@link #getEmail() email} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for email
   * @return A modified copy of {@code this} object
   */
  public final EnterpriseConfigValue withEmail(EmailConfig value) {
    EmailConfig newValue = Objects.requireNonNull(value, "email");
    if (this.email == newValue) return this;
    return new EnterpriseConfigValue(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        newValue,
        this.buildCache,
        this.buildScans,
        this.network,
        this.advanced);
  }

  /**
   * Copy current immutable object by setting an optional value for the {@link #getEmail() email} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for email
   * @return A modified copy of {@code this} object
   */
  public final EnterpriseConfigValue withEmail(Optional<? extends EmailConfig> optional) {
    EmailConfig value = optional.orElse(null);
    if (this.email == value) return this;
    return new EnterpriseConfigValue(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        value,
        this.buildCache,
        this.buildScans,
        this.network,
        this.advanced);
  }

  /**
   * Copy current immutable object by setting a new value for the {@link #getBuildCache() buildCache} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for buildCache
   * @return A modified copy of {@code this} object
   */
  public final EnterpriseConfigValue withBuildCache(BuildCache1 value) {
    if (this.buildCache == value) return this;
    BuildCacheConfig2 newValue = BuildCacheConfig2.builder().mergeFrom(value).build();
    return new EnterpriseConfigValue(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        newValue,
        this.buildScans,
        this.network,
        this.advanced);
  }

  /**
   * Copy current immutable object by setting a new value for the {@link #getBuildScans() buildScans} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for buildScans
   * @return A modified copy of {@code this} object
   */
  public final EnterpriseConfigValue withBuildScans(BuildScans2 value) {
    if (this.buildScans == value) return this;
    BuildScanStorageConfig newValue = BuildScanStorageConfig.builder().mergeFrom(value).build();
    return new EnterpriseConfigValue(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        newValue,
        this.network,
        this.advanced);
  }

  /**
   * Copy current immutable object by setting a <i>present</i> value for the optional {@link #getNetwork() network} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for network
   * @return A modified copy of {@code this} object
   */
  public final EnterpriseConfigValue withNetwork(Network_1 value) {
    Network_1 newValue = Objects.requireNonNull(value, "network");
    if (this.network == newValue) return this;
    return new EnterpriseConfigValue(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        newValue,
        this.advanced);
  }

  /**
   * Copy current immutable object by setting an optional value for the {@link #getNetwork() network} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for network
   * @return A modified copy of {@code this} object
   */
  public final EnterpriseConfigValue withNetwork(Optional<? extends Network_1> optional) {
    Network_1 value = optional.orElse(null);
    if (this.network == value) return this;
    return new EnterpriseConfigValue(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        value,
        this.advanced);
  }

  /**
   * Copy current immutable object by setting a new value for the {@link #getAdvanced() advanced} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for advanced
   * @return A modified copy of {@code this} object
   */
  public final EnterpriseConfigValue withAdvanced(Advanced_4 value) {
    if (this.advanced == value) return this;
    ImmutableAdvanced4 newValue = ImmutableAdvanced4.builder().mergeFrom(value).build();
    return new EnterpriseConfigValue(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.network,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code EnterpriseConfigValue} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof EnterpriseConfigValue
        && equalTo((EnterpriseConfigValue) another);
  }

  private boolean equalTo(EnterpriseConfigValue another) {
    return systemPassword.equals(another.systemPassword)
        && helpContact.equals(another.helpContact)
        && dailyMaintenanceTime.equals(another.dailyMaintenanceTime)
        && auth.equals(another.auth)
        && Objects.equals(backups, another.backups)
        && Objects.equals(email, another.email)
        && buildCache.equals(another.buildCache)
        && buildScans.equals(another.buildScans)
        && Objects.equals(network, another.network)
        && advanced.equals(another.advanced);
  }

  /**
   * Computes a hash code from attributes: {@code systemPassword}, {@code helpContact}, {@code dailyMaintenanceTime}, {@code auth}, {@code backups}, {@code email}, {@code buildCache}, {@code buildScans}, {@code network}, {@code advanced}.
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
    h += (h << 5) + Objects.hashCode(network);
    h += (h << 5) + advanced.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code EnterpriseConfig_6} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("EnterpriseConfig_6")
        .omitNullValues()
        .add("systemPassword", systemPassword)
        .add("helpContact", helpContact)
        .add("dailyMaintenanceTime", dailyMaintenanceTime)
        .add("auth", auth)
        .add("backups", backups)
        .add("email", email)
        .add("buildCache", buildCache)
        .add("buildScans", buildScans)
        .add("network", network)
        .add("advanced", advanced)
        .toString();
  }

  /**
   * @deprecated Do not use this method, this exists only for JSON deserialization
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static EnterpriseConfigValue fromJson(ConfigJson json) {
    EnterpriseConfigBuilder builder = EnterpriseConfigValue.builder();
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
    if (json.network != null) {
      builder.withNetwork(json.network);
    }
    if (json.advanced != null) {
      builder.withAdvanced(json.advanced);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link EnterpriseConfig_6} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable EnterpriseConfig_6 instance
   */
  public static EnterpriseConfigValue copyOf(EnterpriseConfig_6 instance) {
    if (instance instanceof EnterpriseConfigValue) {
      return (EnterpriseConfigValue) instance;
    }
    return EnterpriseConfigValue.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link EnterpriseConfigValue EnterpriseConfigValue}.
   * <pre>
   * EnterpriseConfigValue.builder()
   *    .withSystemPassword(HashedSecret) // required {@link EnterpriseConfig_6#getSystemPassword() systemPassword}
   *    .withHelpContact(com.torronix.enterprise.config.model.model.HelpContact) // optional {@link EnterpriseConfig_6#getHelpContact() helpContact}
   *    .withDailyMaintenanceTime(com.torronix.enterprise.config.model.model.TimeOfDay) // optional {@link EnterpriseConfig_6#getDailyMaintenanceTime() dailyMaintenanceTime}
   *    .withAuth(com.torronix.enterprise.config.model.model.Auth_5) // optional {@link EnterpriseConfig_6#getAuth() auth}
   *    .withBackups(com.torronix.enterprise.config.model.model.Backups) // optional {@link EnterpriseConfig_6#getBackups() backups}
   *    .withEmail(com.torronix.enterprise.config.model.model.EmailConfig) // optional {@link EnterpriseConfig_6#getEmail() email}
   *    .withBuildCache(com.torronix.enterprise.config.model.model.BuildCache1) // optional {@link EnterpriseConfig_6#getBuildCache() buildCache}
   *    .withBuildScans(com.torronix.enterprise.config.model.model.BuildScans2) // optional {@link EnterpriseConfig_6#getBuildScans() buildScans}
   *    .withNetwork(com.torronix.enterprise.config.model.model.Network_1) // optional {@link EnterpriseConfig_6#getNetwork() network}
   *    .withAdvanced(com.torronix.enterprise.config.model.model.Advanced_4) // optional {@link EnterpriseConfig_6#getAdvanced() advanced}
   *    .build();
   * </pre>
   * @return A new EnterpriseConfigValue builder
   */
  public static EnterpriseConfigBuilder builder() {
    return new EnterpriseConfigBuilder();
  }

  private static @Nullable ImmutableHelpContact buildHelpContact(@Nullable ImmutableHelpContact.HelpContactBuilder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableHelpContact toHelpContactImpl(@Nullable HelpContact instance) {
    return instance == null ? null : ImmutableHelpContact.builder().mergeFrom(instance).build();
  }

  private static @Nullable ImmutableHelpContact.HelpContactBuilder toHelpContactBuilder(@Nullable HelpContact instance) {
    return instance == null ? null : ImmutableHelpContact.builder().mergeFrom(instance);
  }

  private static @Nullable AuthImpl buildAuth(@Nullable AuthImpl.AuthBuilder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable AuthImpl toAuthImpl(@Nullable Auth_5 instance) {
    return instance == null ? null : AuthImpl.builder().mergeFrom(instance).build();
  }

  private static @Nullable AuthImpl.AuthBuilder toAuthBuilder(@Nullable Auth_5 instance) {
    return instance == null ? null : AuthImpl.builder().mergeFrom(instance);
  }

  private static @Nullable ImmutableBackups buildBackups(@Nullable ImmutableBackups.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableBackups toBackupsImpl(@Nullable Backups instance) {
    return instance == null ? null : ImmutableBackups.builder().mergeFrom(instance).build();
  }

  private static @Nullable ImmutableBackups.Builder toBackupsBuilder(@Nullable Backups instance) {
    return instance == null ? null : ImmutableBackups.builder().mergeFrom(instance);
  }

  private static @Nullable ImmutableEmailConfig buildEmail(@Nullable ImmutableEmailConfig.EmailConfigBuilder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableEmailConfig toEmailImpl(@Nullable EmailConfig instance) {
    return instance == null ? null : ImmutableEmailConfig.builder().mergeFrom(instance).build();
  }

  private static @Nullable ImmutableEmailConfig.EmailConfigBuilder toEmailBuilder(@Nullable EmailConfig instance) {
    return instance == null ? null : ImmutableEmailConfig.builder().mergeFrom(instance);
  }

  private static @Nullable BuildCacheConfig2 buildBuildCache(@Nullable BuildCacheConfig2.BuildCacheBuilder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable BuildCacheConfig2 toBuildCacheImpl(@Nullable BuildCache1 instance) {
    return instance == null ? null : BuildCacheConfig2.builder().mergeFrom(instance).build();
  }

  private static @Nullable BuildCacheConfig2.BuildCacheBuilder toBuildCacheBuilder(@Nullable BuildCache1 instance) {
    return instance == null ? null : BuildCacheConfig2.builder().mergeFrom(instance);
  }

  private static @Nullable BuildScanStorageConfig buildBuildScans(@Nullable BuildScanStorageConfig.BuildScansBuilder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable BuildScanStorageConfig toBuildScansImpl(@Nullable BuildScans2 instance) {
    return instance == null ? null : BuildScanStorageConfig.builder().mergeFrom(instance).build();
  }

  private static @Nullable BuildScanStorageConfig.BuildScansBuilder toBuildScansBuilder(@Nullable BuildScans2 instance) {
    return instance == null ? null : BuildScanStorageConfig.builder().mergeFrom(instance);
  }

  private static @Nullable ImmutableNetworkAlt buildNetwork(@Nullable ImmutableNetworkAlt.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableNetworkAlt toNetworkImpl(@Nullable Network_1 instance) {
    return instance == null ? null : ImmutableNetworkAlt.builder().mergeFrom(instance).build();
  }

  private static @Nullable ImmutableNetworkAlt.Builder toNetworkBuilder(@Nullable Network_1 instance) {
    return instance == null ? null : ImmutableNetworkAlt.builder().mergeFrom(instance);
  }

  private static @Nullable ImmutableAdvanced4 buildAdvanced(@Nullable ImmutableAdvanced4.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableAdvanced4 toAdvancedImpl(@Nullable Advanced_4 instance) {
    return instance == null ? null : ImmutableAdvanced4.builder().mergeFrom(instance).build();
  }

  private static @Nullable ImmutableAdvanced4.Builder toAdvancedBuilder(@Nullable Advanced_4 instance) {
    return instance == null ? null : ImmutableAdvanced4.builder().mergeFrom(instance);
  }

  @Override
  @JsonProperty("advanced")
  public Advanced_4 getAdvanced() {
    return getAdvancedValue();
  }

  @Override
  @JsonProperty("buildScans")
  public BuildScans2 getBuildScans() {
    return getBuildScansValue();
  }

  @Override
  @JsonProperty("buildCache")
  public BuildCache1 getBuildCache() {
    return getBuildCacheValue();
  }

  @Override
  @JsonProperty("auth")
  public Auth_5 getAuth() {
    return getAuthValue();
  }

  @Override
  @JsonProperty("helpContact")
  public HelpContact getHelpContact() {
    return getHelpContactValue();
  }

  /**
   * Builds instances of type {@link EnterpriseConfigValue EnterpriseConfigValue}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code EnterpriseConfigBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "EnterpriseConfig_6", generator = "Immutables")
  public static final class EnterpriseConfigBuilder implements EnterpriseConfig_6.Builder {
    private static final long INIT_BIT_SYSTEM_PASSWORD = 0x1L;
    private long initBits = 0x1L;

    private @Nullable HashedSecret systemPassword;
    private @Nullable ImmutableHelpContact.HelpContactBuilder helpContactBuilder;
    private @Nullable TimeOfDay dailyMaintenanceTime;
    private @Nullable AuthImpl.AuthBuilder authBuilder;
    private @Nullable ImmutableBackups.Builder backupsBuilder;
    private @Nullable ImmutableEmailConfig.EmailConfigBuilder emailBuilder;
    private @Nullable BuildCacheConfig2.BuildCacheBuilder buildCacheBuilder;
    private @Nullable BuildScanStorageConfig.BuildScansBuilder buildScansBuilder;
    private @Nullable ImmutableNetworkAlt.Builder networkBuilder;
    private @Nullable ImmutableAdvanced4.Builder advancedBuilder;

    private EnterpriseConfigBuilder() {}

    /**
     * Fill a builder with attribute values from the provided {@code EnterpriseConfig_6} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder from(EnterpriseConfig_6 instance) {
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
      Optional<Network_1> networkOptional = instance.getNetwork();
      if (networkOptional.isPresent()) {
        withNetwork(networkOptional);
      }
      withAdvanced(instance.getAdvanced());
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfig_6#getSystemPassword() systemPassword} required attribute.
     * @param systemPassword systemPassword
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty(value = "systemPassword", required = true)
    public final EnterpriseConfigBuilder withSystemPassword(HashedSecret systemPassword) {
      this.systemPassword = Objects.requireNonNull(systemPassword, "systemPassword");
      initBits &= ~INIT_BIT_SYSTEM_PASSWORD;
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfig_6#getHelpContact() helpContact} attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link EnterpriseConfig_6#getHelpContact() helpContact}.
     * @param helpContact helpContact
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("helpContact")
    public final EnterpriseConfigBuilder withHelpContact(HelpContact helpContact) {
      this.helpContactBuilder = ImmutableHelpContact.builder().mergeFrom(toHelpContactImpl(helpContact));
      return this;
    }

    /**
     * Initializes the builder to the value for the {@link EnterpriseConfig_6#getHelpContact() helpContact} attribute.
     * If not yet created, this attribute's builder will be initialized with a default value as returned by the initializer of {@link EnterpriseConfig_6#getHelpContact() helpContact}.
     * @param configure An action that modifies helpContact attribute builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("helpContact")
    public final EnterpriseConfigBuilder configureHelpContact(Consumer<ImmutableHelpContact.HelpContactBuilder> configure) {
      if (helpContactBuilder == null) {
        helpContactBuilder = ImmutableHelpContact.builder();
      }
      configure.accept(helpContactBuilder);
      return this;
    }

    /**
     * Returns the builder to the value for the {@link EnterpriseConfig_6#getHelpContact() helpContact} attribute.
     * If not yet created, this attribute's builder will be initialized with a default value as returned by the initializer of {@link EnterpriseConfig_6#getHelpContact() helpContact}.
     * @return builder for helpContact attribute
     */
    @JsonProperty("helpContact")
    public final ImmutableHelpContact.HelpContactBuilder helpContactBuilder() {
      if (helpContactBuilder == null) {
        helpContactBuilder = ImmutableHelpContact.builder();
      }
      return helpContactBuilder;
    }

    /**
     * Initializes the builder for the {@link EnterpriseConfig_6#getHelpContact() helpContact} attribute.
     * @param helpContactBuilder An instance of builder for helpContact
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("helpContact")
    public final EnterpriseConfigBuilder withHelpContactBuilder(ImmutableHelpContact.HelpContactBuilder helpContactBuilder) {
      this.helpContactBuilder = helpContactBuilder;
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfig_6#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link EnterpriseConfig_6#getDailyMaintenanceTime() dailyMaintenanceTime}.
     * @param dailyMaintenanceTime dailyMaintenanceTime
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("dailyMaintenanceTime")
    public final EnterpriseConfigBuilder withDailyMaintenanceTime(TimeOfDay dailyMaintenanceTime) {
      this.dailyMaintenanceTime = Objects.requireNonNull(dailyMaintenanceTime, "dailyMaintenanceTime");
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfig_6#getAuth() auth} attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link EnterpriseConfig_6#getAuth() auth}.
     * @param auth auth
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("auth")
    public final EnterpriseConfigBuilder withAuth(Auth_5 auth) {
      this.authBuilder = AuthImpl.builder().mergeFrom(toAuthImpl(auth));
      return this;
    }

    /**
     * Initializes the builder to the value for the {@link EnterpriseConfig_6#getAuth() auth} attribute.
     * If not yet created, this attribute's builder will be initialized with a default value as returned by the initializer of {@link EnterpriseConfig_6#getAuth() auth}.
     * @param configure An action that modifies auth attribute builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("auth")
    public final EnterpriseConfigBuilder configureAuth(Consumer<AuthImpl.AuthBuilder> configure) {
      if (authBuilder == null) {
        authBuilder = AuthImpl.builder();
      }
      configure.accept(authBuilder);
      return this;
    }

    /**
     * Returns the builder to the value for the {@link EnterpriseConfig_6#getAuth() auth} attribute.
     * If not yet created, this attribute's builder will be initialized with a default value as returned by the initializer of {@link EnterpriseConfig_6#getAuth() auth}.
     * @return builder for auth attribute
     */
    @JsonProperty("auth")
    public final AuthImpl.AuthBuilder authBuilder() {
      if (authBuilder == null) {
        authBuilder = AuthImpl.builder();
      }
      return authBuilder;
    }

    /**
     * Initializes the builder for the {@link EnterpriseConfig_6#getAuth() auth} attribute.
     * @param authBuilder An instance of builder for auth
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("auth")
    public final EnterpriseConfigBuilder withAuthBuilder(AuthImpl.AuthBuilder authBuilder) {
      this.authBuilder = authBuilder;
      return this;
    }

    /**
     * Initializes an optional value for the {@link EnterpriseConfig_6#getBackups() backups} attribute.
     * @param backups The value for backups
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder withBackups(Backups backups) {
      this.backupsBuilder = ImmutableBackups.builder().mergeFrom(Objects.requireNonNull(backups, "backups"));
      return this;
    }

    /**
     * Initializes the builder to an optional value for the {@link EnterpriseConfig_6#getBackups() backups} attribute.
     * @param configure An action that modifies backups attribute builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("backups")
    public final EnterpriseConfigBuilder configureBackups(Consumer<ImmutableBackups.Builder> configure) {
      if (backupsBuilder == null) {
        backupsBuilder = ImmutableBackups.builder();
      }
      configure.accept(backupsBuilder);
      return this;
    }

    /**
     * Returns the builder to the value for the {@link EnterpriseConfig_6#getBackups() backups} attribute.
     * If not yet created, this attribute's builder will be initialized with a default value as returned by the initializer of {@link EnterpriseConfig_6#getBackups() backups}.
     * @return builder for backups attribute
     */
    @JsonProperty("backups")
    public final ImmutableBackups.Builder backupsBuilder() {
      if (backupsBuilder == null) {
        backupsBuilder = ImmutableBackups.builder();
      }
      return backupsBuilder;
    }

    /**
     * Initializes the builder for the optional {@link EnterpriseConfig_6#getBackups() backups} attribute.
     * @param backupsBuilder An instance of builder for backups
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("backups")
    public final EnterpriseConfigBuilder withBackupsBuilder(ImmutableBackups.Builder backupsBuilder) {
      this.backupsBuilder = backupsBuilder;
      return this;
    }

    /**
     * Initializes an optional value for the {@link EnterpriseConfig_6#getBackups() backups} attribute.
     * @param backups The value for backups
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("backups")
    public final EnterpriseConfigBuilder withBackups(Optional<? extends Backups> backups) {
      this.backupsBuilder = toBackupsBuilder(backups.orElse(null));
      return this;
    }

    /**
     * Initializes an optional value for the {@link EnterpriseConfig_6#getEmail() email} attribute.
     * @param email The value for email
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder withEmail(EmailConfig email) {
      this.emailBuilder = ImmutableEmailConfig.builder().mergeFrom(Objects.requireNonNull(email, "email"));
      return this;
    }

    /**
     * Initializes the builder to an optional value for the {@link EnterpriseConfig_6#getEmail() email} attribute.
     * @param configure An action that modifies email attribute builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("email")
    public final EnterpriseConfigBuilder configureEmail(Consumer<ImmutableEmailConfig.EmailConfigBuilder> configure) {
      if (emailBuilder == null) {
        emailBuilder = ImmutableEmailConfig.builder();
      }
      configure.accept(emailBuilder);
      return this;
    }

    /**
     * Returns the builder to the value for the {@link EnterpriseConfig_6#getEmail() email} attribute.
     * If not yet created, this attribute's builder will be initialized with a default value as returned by the initializer of {@link EnterpriseConfig_6#getEmail() email}.
     * @return builder for email attribute
     */
    @JsonProperty("email")
    public final ImmutableEmailConfig.EmailConfigBuilder emailBuilder() {
      if (emailBuilder == null) {
        emailBuilder = ImmutableEmailConfig.builder();
      }
      return emailBuilder;
    }

    /**
     * Initializes the builder for the optional {@link EnterpriseConfig_6#getEmail() email} attribute.
     * @param emailBuilder An instance of builder for email
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("email")
    public final EnterpriseConfigBuilder withEmailBuilder(ImmutableEmailConfig.EmailConfigBuilder emailBuilder) {
      this.emailBuilder = emailBuilder;
      return this;
    }

    /**
     * Initializes an optional value for the {@link EnterpriseConfig_6#getEmail() email} attribute.
     * @param email The value for email
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("email")
    public final EnterpriseConfigBuilder withEmail(Optional<? extends EmailConfig> email) {
      this.emailBuilder = toEmailBuilder(email.orElse(null));
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfig_6#getBuildCache() buildCache} attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link EnterpriseConfig_6#getBuildCache() buildCache}.
     * @param buildCache buildCache
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("buildCache")
    public final EnterpriseConfigBuilder withBuildCache(BuildCache1 buildCache) {
      this.buildCacheBuilder = BuildCacheConfig2.builder().mergeFrom(toBuildCacheImpl(buildCache));
      return this;
    }

    /**
     * Initializes the builder to the value for the {@link EnterpriseConfig_6#getBuildCache() buildCache} attribute.
     * If not yet created, this attribute's builder will be initialized with a default value as returned by the initializer of {@link EnterpriseConfig_6#getBuildCache() buildCache}.
     * @param configure An action that modifies buildCache attribute builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildCache")
    public final EnterpriseConfigBuilder configureBuildCache(Consumer<BuildCacheConfig2.BuildCacheBuilder> configure) {
      if (buildCacheBuilder == null) {
        buildCacheBuilder = BuildCacheConfig2.builder();
      }
      configure.accept(buildCacheBuilder);
      return this;
    }

    /**
     * Returns the builder to the value for the {@link EnterpriseConfig_6#getBuildCache() buildCache} attribute.
     * If not yet created, this attribute's builder will be initialized with a default value as returned by the initializer of {@link EnterpriseConfig_6#getBuildCache() buildCache}.
     * @return builder for buildCache attribute
     */
    @JsonProperty("buildCache")
    public final BuildCacheConfig2.BuildCacheBuilder buildCacheBuilder() {
      if (buildCacheBuilder == null) {
        buildCacheBuilder = BuildCacheConfig2.builder();
      }
      return buildCacheBuilder;
    }

    /**
     * Initializes the builder for the {@link EnterpriseConfig_6#getBuildCache() buildCache} attribute.
     * @param buildCacheBuilder An instance of builder for buildCache
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("buildCache")
    public final EnterpriseConfigBuilder withBuildCacheBuilder(BuildCacheConfig2.BuildCacheBuilder buildCacheBuilder) {
      this.buildCacheBuilder = buildCacheBuilder;
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfig_6#getBuildScans() buildScans} attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link EnterpriseConfig_6#getBuildScans() buildScans}.
     * @param buildScans buildScans
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("buildScans")
    public final EnterpriseConfigBuilder withBuildScans(BuildScans2 buildScans) {
      this.buildScansBuilder = BuildScanStorageConfig.builder().mergeFrom(toBuildScansImpl(buildScans));
      return this;
    }

    /**
     * Initializes the builder to the value for the {@link EnterpriseConfig_6#getBuildScans() buildScans} attribute.
     * If not yet created, this attribute's builder will be initialized with a default value as returned by the initializer of {@link EnterpriseConfig_6#getBuildScans() buildScans}.
     * @param configure An action that modifies buildScans attribute builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildScans")
    public final EnterpriseConfigBuilder configureBuildScans(Consumer<BuildScanStorageConfig.BuildScansBuilder> configure) {
      if (buildScansBuilder == null) {
        buildScansBuilder = BuildScanStorageConfig.builder();
      }
      configure.accept(buildScansBuilder);
      return this;
    }

    /**
     * Returns the builder to the value for the {@link EnterpriseConfig_6#getBuildScans() buildScans} attribute.
     * If not yet created, this attribute's builder will be initialized with a default value as returned by the initializer of {@link EnterpriseConfig_6#getBuildScans() buildScans}.
     * @return builder for buildScans attribute
     */
    @JsonProperty("buildScans")
    public final BuildScanStorageConfig.BuildScansBuilder buildScansBuilder() {
      if (buildScansBuilder == null) {
        buildScansBuilder = BuildScanStorageConfig.builder();
      }
      return buildScansBuilder;
    }

    /**
     * Initializes the builder for the {@link EnterpriseConfig_6#getBuildScans() buildScans} attribute.
     * @param buildScansBuilder An instance of builder for buildScans
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("buildScans")
    public final EnterpriseConfigBuilder withBuildScansBuilder(BuildScanStorageConfig.BuildScansBuilder buildScansBuilder) {
      this.buildScansBuilder = buildScansBuilder;
      return this;
    }

    /**
     * Initializes a <i>present</i> value for the optional {@link EnterpriseConfig_6#getNetwork() network} attribute.
     * @param network The value for network
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder withNetwork(Network_1 network) {
      this.networkBuilder = ImmutableNetworkAlt.builder().mergeFrom(Objects.requireNonNull(network, "network"));
      return this;
    }

    /**
     * Initializes the builder to a <i>present</i> value for the optional {@link EnterpriseConfig_6#getNetwork() network} attribute.
     * @param configure An action that modifies network attribute builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("network")
    public final EnterpriseConfigBuilder configureNetwork(Consumer<ImmutableNetworkAlt.Builder> configure) {
      if (networkBuilder == null) {
        networkBuilder = ImmutableNetworkAlt.builder();
      }
      configure.accept(networkBuilder);
      return this;
    }

    /**
     * Returns the builder to the value for the {@link EnterpriseConfig_6#getNetwork() network} attribute.
     * If not yet created, this attribute's builder will be initialized with a default value as returned by the initializer of {@link EnterpriseConfig_6#getNetwork() network}.
     * @return builder for network attribute
     */
    @JsonProperty("network")
    public final ImmutableNetworkAlt.Builder networkBuilder() {
      if (networkBuilder == null) {
        networkBuilder = ImmutableNetworkAlt.builder();
      }
      return networkBuilder;
    }

    /**
     * Initializes the builder for the optional {@link EnterpriseConfig_6#getNetwork() network} attribute.
     * @param networkBuilder An instance of builder for network
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("network")
    public final EnterpriseConfigBuilder withNetworkBuilder(ImmutableNetworkAlt.Builder networkBuilder) {
      this.networkBuilder = networkBuilder;
      return this;
    }

    /**
     * Initializes a <i>present</i> or an <i>absent</i> value for the optional {@link EnterpriseConfig_6#getNetwork() network} attribute.
     * @param network The value for network
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("network")
    public final EnterpriseConfigBuilder withNetwork(Optional<? extends Network_1> network) {
      this.networkBuilder = toNetworkBuilder(network.orElse(null));
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfig_6#getAdvanced() advanced} attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link EnterpriseConfig_6#getAdvanced() advanced}.
     * @param advanced advanced
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("advanced")
    public final EnterpriseConfigBuilder withAdvanced(Advanced_4 advanced) {
      this.advancedBuilder = ImmutableAdvanced4.builder().mergeFrom(toAdvancedImpl(advanced));
      return this;
    }

    /**
     * Initializes the builder to the value for the {@link EnterpriseConfig_6#getAdvanced() advanced} attribute.
     * If not yet created, this attribute's builder will be initialized with a default value as returned by the initializer of {@link EnterpriseConfig_6#getAdvanced() advanced}.
     * @param configure An action that modifies advanced attribute builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("advanced")
    public final EnterpriseConfigBuilder configureAdvanced(Consumer<ImmutableAdvanced4.Builder> configure) {
      if (advancedBuilder == null) {
        advancedBuilder = ImmutableAdvanced4.builder();
      }
      configure.accept(advancedBuilder);
      return this;
    }

    /**
     * Returns the builder to the value for the {@link EnterpriseConfig_6#getAdvanced() advanced} attribute.
     * If not yet created, this attribute's builder will be initialized with a default value as returned by the initializer of {@link EnterpriseConfig_6#getAdvanced() advanced}.
     * @return builder for advanced attribute
     */
    @JsonProperty("advanced")
    public final ImmutableAdvanced4.Builder advancedBuilder() {
      if (advancedBuilder == null) {
        advancedBuilder = ImmutableAdvanced4.builder();
      }
      return advancedBuilder;
    }

    /**
     * Initializes the builder for the {@link EnterpriseConfig_6#getAdvanced() advanced} attribute.
     * @param advancedBuilder An instance of builder for advanced
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("advanced")
    public final EnterpriseConfigBuilder withAdvancedBuilder(ImmutableAdvanced4.Builder advancedBuilder) {
      this.advancedBuilder = advancedBuilder;
      return this;
    }

    /**
     * Clears the values of all attributes to the default values.
     * <ul>
     * <li>resets the value of the required {@link EnterpriseConfig_6#getSystemPassword() systemPassword} attribute to the default value
     * <li>clears the value of the {@link EnterpriseConfig_6#getHelpContact() helpContact} attribute to the default value
     * <li>clears the value of the {@link EnterpriseConfig_6#getDailyMaintenanceTime() dailyMaintenanceTime} attribute to the default value
     * <li>clears the value of the {@link EnterpriseConfig_6#getAuth() auth} attribute to the default value
     * <li>clears the value of the {@link EnterpriseConfig_6#getBackups() backups} attribute to the default value
     * <li>clears the value of the {@link EnterpriseConfig_6#getEmail() email} attribute to the default value
     * <li>clears the value of the {@link EnterpriseConfig_6#getBuildCache() buildCache} attribute to the default value
     * <li>clears the value of the {@link EnterpriseConfig_6#getBuildScans() buildScans} attribute to the default value
     * <li>clears the value of the {@link EnterpriseConfig_6#getNetwork() network} attribute to the default value
     * <li>clears the value of the {@link EnterpriseConfig_6#getAdvanced() advanced} attribute to the default value
     * </ul>
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public EnterpriseConfigBuilder clear() {
      initBits = 0x1L;
      systemPassword = null;
      helpContactBuilder = null;
      dailyMaintenanceTime = null;
      authBuilder = null;
      backupsBuilder = null;
      emailBuilder = null;
      buildCacheBuilder = null;
      buildScansBuilder = null;
      networkBuilder = null;
      advancedBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link EnterpriseConfigValue EnterpriseConfigValue}.
     * @return An immutable instance of EnterpriseConfig_6
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public EnterpriseConfigValue build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new EnterpriseConfigValue(this);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SYSTEM_PASSWORD) != 0) attributes.add("systemPassword");
      return "Cannot build EnterpriseConfig_6, some of required attributes are not set " + attributes;
    }
  }

  /**
   * @deprecated Do not use this type, this exists only for JSON deserialization
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "EnterpriseConfig_6", generator = "Immutables")
  static final class ConfigJson implements EnterpriseConfig_6 {
    @JsonIgnore @Nullable HashedSecret systemPassword;
    @JsonIgnore @Nullable HelpContact helpContact;
    @JsonIgnore @Nullable TimeOfDay dailyMaintenanceTime;
    @JsonIgnore @Nullable Auth_5 auth;
    @JsonIgnore @Nullable Optional<Backups> backups = Optional.empty();
    @JsonIgnore @Nullable Optional<EmailConfig> email = Optional.empty();
    @JsonIgnore @Nullable BuildCache1 buildCache;
    @JsonIgnore @Nullable BuildScans2 buildScans;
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
    public void setAuth(Auth_5 auth) {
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
    public void setBuildCache(BuildCache1 buildCache) {
      this.buildCache = buildCache;
    }

    @JsonProperty("buildScans")
    public void setBuildScans(BuildScans2 buildScans) {
      this.buildScans = buildScans;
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
    public Auth_5 getAuth() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Backups> getBackups() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<EmailConfig> getEmail() { throw new UnsupportedOperationException(); }

    @Override
    public BuildCache1 getBuildCache() { throw new UnsupportedOperationException(); }

    @Override
    public BuildScans2 getBuildScans() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Network_1> getNetwork() { throw new UnsupportedOperationException(); }

    @Override
    public Advanced_4 getAdvanced() { throw new UnsupportedOperationException(); }
  }
}
