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

@Generated(from = "EnterpriseConfig_15", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@SuppressFBWarnings
public final class BuildConfig
    implements EnterpriseConfigV15
{
  private final HashedSecret systemPassword;
  private final ImmutableHelpContact helpContact;
  private final TimeOfDay dailyMaintenanceTime;
  private final ImmutableAuthConfig auth;
  private final @Nullable Backups backups;
  private final @Nullable EmailConfig email;
  private final BuildCacheConfig buildCache;
  private final ImmutableBuildScans buildScans;
  private final @Nullable Network_2 network;
  private final @Nullable EdgeConfig_2 edge;
  private final AdvancedImpl advanced;

  private BuildConfig(BuildConfigBuilder builder) {
    this.systemPassword = builder.systemPassword;
    this.backups = buildBackups(builder.backupsBuilder);
    this.email = buildEmailConfig(builder.emailBuilder);
    this.network = buildNetwork(builder.networkBuilder);
    this.edge = buildEdgeConfig(builder.edgeBuilder);
    if (builder.helpContactBuilder != null) {
      initShim.setHelpContact(buildHelpContact(builder.helpContactBuilder));
    }
    if (builder.dailyMaintenanceTime != null) {
      initShim.setDailyMaintenanceTime(builder.dailyMaintenanceTime);
    }
    if (builder.authBuilder != null) {
      initShim.setAuth(buildAuth(builder.authBuilder));
    }
    if (builder.buildCacheBuilder != null) {
      initShim.setBuildCache(buildBuildCache(builder.buildCacheBuilder));
    }
    if (builder.buildScansBuilder != null) {
      initShim.setBuildScans(buildBuildScans(builder.buildScansBuilder));
    }
    if (builder.advancedBuilder != null) {
      initShim.setAdvanced(buildAdvanced(builder.advancedBuilder));
    }
    this.helpContact = initShim.getHelpContact();
    this.dailyMaintenanceTime = initShim.getDailyMaintenanceTime();
    this.auth = initShim.getAuth();
    this.buildCache = initShim.getBuildCache();
    this.buildScans = initShim.getBuildScans();
    this.advanced = initShim.getAdvanced();
    this.initShim = null;
  }

  private BuildConfig(
      HashedSecret systemPassword,
      ImmutableHelpContact helpContact,
      TimeOfDay dailyMaintenanceTime,
      ImmutableAuthConfig auth,
      @Nullable Backups backups,
      @Nullable EmailConfig email,
      BuildCacheConfig buildCache,
      ImmutableBuildScans buildScans,
      @Nullable Network_2 network,
      @Nullable EdgeConfig_2 edge,
      AdvancedImpl advanced) {
    this.systemPassword = systemPassword;
    this.helpContact = helpContact;
    this.dailyMaintenanceTime = dailyMaintenanceTime;
    this.auth = auth;
    this.backups = backups;
    this.email = email;
    this.buildCache = buildCache;
    this.buildScans = buildScans;
    this.network = network;
    this.edge = edge;
    this.advanced = advanced;
    this.initShim = null;
  }

  private static final byte STATE_IN_PROGRESS = -1;
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZED = 1;
  private transient volatile InitShim initShim = new InitShim();

  // Resolves defaulted attributes during construction and detects cycles between their initializers.
  @Generated(from = "EnterpriseConfig_15", generator = "Immutables")
  private final class InitShim {
    private byte helpContactState = STATE_UNINITIALIZED;
    private ImmutableHelpContact helpContact;

    ImmutableHelpContact getHelpContact() {
      if (helpContactState == STATE_IN_PROGRESS) throw new IllegalStateException(formatInitCycleMessage());
      if (helpContactState == STATE_UNINITIALIZED) {
        helpContactState = STATE_IN_PROGRESS;
        this.helpContact = toHelpContactImpl(defaultHelpContact());
        helpContactState = STATE_INITIALIZED;
      }
      return this.helpContact;
    }

    void setHelpContact(ImmutableHelpContact helpContact) {
      this.helpContact = helpContact;
      helpContactState = STATE_INITIALIZED;
    }
    private byte dailyMaintenanceTimeState = STATE_UNINITIALIZED;
    private TimeOfDay dailyMaintenanceTime;

    TimeOfDay getDailyMaintenanceTime() {
      if (dailyMaintenanceTimeState == STATE_IN_PROGRESS) throw new IllegalStateException(formatInitCycleMessage());
      if (dailyMaintenanceTimeState == STATE_UNINITIALIZED) {
        dailyMaintenanceTimeState = STATE_IN_PROGRESS;
        this.dailyMaintenanceTime = Objects.requireNonNull(defaultDailyMaintenanceTime(), "dailyMaintenanceTime");
        dailyMaintenanceTimeState = STATE_INITIALIZED;
      }
      return this.dailyMaintenanceTime;
    }

    void setDailyMaintenanceTime(TimeOfDay dailyMaintenanceTime) {
      this.dailyMaintenanceTime = dailyMaintenanceTime;
      dailyMaintenanceTimeState = STATE_INITIALIZED;
    }
    private byte authState = STATE_UNINITIALIZED;
    private ImmutableAuthConfig auth;

    ImmutableAuthConfig getAuth() {
      if (authState == STATE_IN_PROGRESS) throw new IllegalStateException(formatInitCycleMessage());
      if (authState == STATE_UNINITIALIZED) {
        authState = STATE_IN_PROGRESS;
        this.auth = toAuthImpl(defaultAuth());
        authState = STATE_INITIALIZED;
      }
      return this.auth;
    }

    void setAuth(ImmutableAuthConfig auth) {
      this.auth = auth;
      authState = STATE_INITIALIZED;
    }
    private byte buildCacheState = STATE_UNINITIALIZED;
    private BuildCacheConfig buildCache;

    BuildCacheConfig getBuildCache() {
      if (buildCacheState == STATE_IN_PROGRESS) throw new IllegalStateException(formatInitCycleMessage());
      if (buildCacheState == STATE_UNINITIALIZED) {
        buildCacheState = STATE_IN_PROGRESS;
        this.buildCache = toBuildCacheImpl(defaultBuildCache());
        buildCacheState = STATE_INITIALIZED;
      }
      return this.buildCache;
    }

    void setBuildCache(BuildCacheConfig buildCache) {
      this.buildCache = buildCache;
      buildCacheState = STATE_INITIALIZED;
    }
    private byte buildScansState = STATE_UNINITIALIZED;
    private ImmutableBuildScans buildScans;

    ImmutableBuildScans getBuildScans() {
      if (buildScansState == STATE_IN_PROGRESS) throw new IllegalStateException(formatInitCycleMessage());
      if (buildScansState == STATE_UNINITIALIZED) {
        buildScansState = STATE_IN_PROGRESS;
        this.buildScans = toBuildScansImpl(defaultBuildScans());
        buildScansState = STATE_INITIALIZED;
      }
      return this.buildScans;
    }

    void setBuildScans(ImmutableBuildScans buildScans) {
      this.buildScans = buildScans;
      buildScansState = STATE_INITIALIZED;
    }
    private byte advancedState = STATE_UNINITIALIZED;
    private AdvancedImpl advanced;

    AdvancedImpl getAdvanced() {
      if (advancedState == STATE_IN_PROGRESS) throw new IllegalStateException(formatInitCycleMessage());
      if (advancedState == STATE_UNINITIALIZED) {
        advancedState = STATE_IN_PROGRESS;
        this.advanced = toAdvancedImpl(defaultAdvanced());
        advancedState = STATE_INITIALIZED;
      }
      return this.advanced;
    }

    void setAdvanced(AdvancedImpl advanced) {
      this.advanced = advanced;
      advancedState = STATE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (helpContactState == STATE_IN_PROGRESS) attributes.add("helpContact");
      if (dailyMaintenanceTimeState == STATE_IN_PROGRESS) attributes.add("dailyMaintenanceTime");
      if (authState == STATE_IN_PROGRESS) attributes.add("auth");
      if (buildCacheState == STATE_IN_PROGRESS) attributes.add("buildCache");
      if (buildScansState == STATE_IN_PROGRESS) attributes.add("buildScans");
      if (advancedState == STATE_IN_PROGRESS) attributes.add("advanced");
      return "Cannot build EnterpriseConfigV15, attribute initializers form cycle " + attributes;
    }
  }

  private HelpContact defaultHelpContact() {
    return EnterpriseConfigV15.super.getHelpContact();
  }

  private TimeOfDay defaultDailyMaintenanceTime() {
    return EnterpriseConfigV15.super.getDailyMaintenanceTime();
  }

  private AuthWithRole4 defaultAuth() {
    return EnterpriseConfigV15.super.getAuth();
  }

  private BuildCache defaultBuildCache() {
    return EnterpriseConfigV15.super.getBuildCache();
  }

  private BuildScans defaultBuildScans() {
    return EnterpriseConfigV15.super.getBuildScans();
  }

  private Advanced defaultAdvanced() {
    return EnterpriseConfigV15.super.getAdvanced();
  }

  /**
   * @return The value of the {@code systemPassword} attribute
   */
  @Override
  @JsonProperty(value = "systemPassword", required = true)
  public HashedSecret getSystemPassword() {
    return systemPassword;
  }

  /** @return The value of the {@code helpContact} attribute as its immutable type */
  @JsonIgnore
  public ImmutableHelpContact getHelpContactConfig() {
    InitShim shim = this.initShim;
    return shim != null ? shim.getHelpContact() : this.helpContact;
  }

  /**
   * @return The value of the {@code dailyMaintenanceTime} attribute
   */
  @Override
  @JsonProperty("dailyMaintenanceTime")
  public TimeOfDay getDailyMaintenanceTime() {
    InitShim shim = this.initShim;
    return shim != null ? shim.getDailyMaintenanceTime() : this.dailyMaintenanceTime;
  }

  /** @return The value of the {@code auth} attribute as its immutable type */
  @JsonIgnore
  public ImmutableAuthConfig getAuthConfig() {
    InitShim shim = this.initShim;
    return shim != null ? shim.getAuth() : this.auth;
  }

  /**
   * @return The value of the {@code backups} attribute
   */
  @Override
  @JsonProperty("backups")
  public Optional<Backups> getBackups() {
    return Optional.ofNullable(backups);
  }

  /**
   * @return The value of the {@code email} attribute
   */
  @Override
  @JsonProperty("email")
  public Optional<EmailConfig> getEmail() {
    return Optional.ofNullable(email);
  }

  /** @return The value of the {@code buildCache} attribute as its immutable type */
  @JsonIgnore
  public BuildCacheConfig getBuildCacheConfig() {
    InitShim shim = this.initShim;
    return shim != null ? shim.getBuildCache() : this.buildCache;
  }

  /** @return The value of the {@code buildScans} attribute as its immutable type */
  @JsonIgnore
  public ImmutableBuildScans getBuildScansConfig() {
    InitShim shim = this.initShim;
    return shim != null ? shim.getBuildScans() : this.buildScans;
  }

  /**
   * @return The value of the {@code network} attribute
   */
  @Override
  @JsonProperty("network")
  public Optional<Network_2> getNetwork() {
    return Optional.ofNullable(network);
  }

  /**
   * @return The value of the {@code edge} attribute
   */
  @Override
  @JsonProperty("edge")
  public Optional<EdgeConfig_2> getEdge() {
    return Optional.ofNullable(edge);
  }

  /** @return The value of the {@code advanced} attribute as its immutable type */
  @JsonIgnore
  public AdvancedImpl getAdvancedConfig() {
    InitShim shim = this.initShim;
    return shim != null ? shim.getAdvanced() : this.advanced;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV15#getSystemPassword() systemPassword} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for systemPassword
   * @return A modified copy of the {@code this} object
   */
  public final BuildConfig withSystemPassword(HashedSecret value) {
    if (this.systemPassword == value) return this;
    HashedSecret newValue = Objects.requireNonNull(value, "systemPassword");
    return new BuildConfig(
        newValue,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.network,
        this.edge,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV15#getHelpContact() helpContact} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for helpContact
   * @return A modified copy of the {@code this} object
   */
  public final BuildConfig withHelpContact(HelpContact value) {
    if (this.helpContact == value) return this;
    ImmutableHelpContact newValue = ImmutableHelpContact.builder().mergeFrom(value).build();
    return new BuildConfig(
        this.systemPassword,
        newValue,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.network,
        this.edge,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV15#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for dailyMaintenanceTime
   * @return A modified copy of the {@code this} object
   */
  public final BuildConfig withDailyMaintenanceTime(TimeOfDay value) {
    if (this.dailyMaintenanceTime == value) return this;
    TimeOfDay newValue = Objects.requireNonNull(value, "dailyMaintenanceTime");
    return new BuildConfig(
        this.systemPassword,
        this.helpContact,
        newValue,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.network,
        this.edge,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV15#getAuth() auth} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for auth
   * @return A modified copy of the {@code this} object
   */
  public final BuildConfig withAuth(AuthWithRole4 value) {
    if (this.auth == value) return this;
    ImmutableAuthConfig newValue = ImmutableAuthConfig.builder().from(value).build();
    return new BuildConfig(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        newValue,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.network,
        this.edge,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV15#getBackups() backups} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for backups
   * @return A modified copy of {@code this} object
   */
  public final BuildConfig withBackups(Backups value) {
    @Nullable Backups newValue = Objects.requireNonNull(value, "backups");
    if (this.backups == newValue) return this;
    return new BuildConfig(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        newValue,
        this.email,
        this.buildCache,
        this.buildScans,
        this.network,
        this.edge,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV15#getBackups() backups} attribute.
   * Shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for backups
   * @return A modified copy of {@code this} object
   */
  public final BuildConfig withBackups(Optional<? extends Backups> optional) {
    @Nullable Backups value = optional.orElse(null);
    if (this.backups == value) return this;
    return new BuildConfig(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        value,
        this.email,
        this.buildCache,
        this.buildScans,
        this.network,
        this.edge,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV15#getEmail() email} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for email
   * @return A modified copy of {@code this} object
   */
  public final BuildConfig withEmail(EmailConfig value) {
    @Nullable EmailConfig newValue = Objects.requireNonNull(value, "email");
    if (this.email == newValue) return this;
    return new BuildConfig(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        newValue,
        this.buildCache,
        this.buildScans,
        this.network,
        this.edge,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV15#getEmail() email} attribute.
   * Shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for email
   * @return A modified copy of {@code this} object
   */
  public final BuildConfig withEmail(Optional<? extends EmailConfig> optional) {
    @Nullable EmailConfig value = optional.orElse(null);
    if (this.email == value) return this;
    return new BuildConfig(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        value,
        this.buildCache,
        this.buildScans,
        this.network,
        this.edge,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV15#getBuildCache() buildCache} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for buildCache
   * @return A modified copy of the {@code this} object
   */
  public final BuildConfig withBuildCache(BuildCache value) {
    if (this.buildCache == value) return this;
    BuildCacheConfig newValue = BuildCacheConfig.builder().mergeFrom(value).build();
    return new BuildConfig(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        newValue,
        this.buildScans,
        this.network,
        this.edge,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV15#getBuildScans() buildScans} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for buildScans
   * @return A modified copy of the {@code this} object
   */
  public final BuildConfig withBuildScans(BuildScans value) {
    if (this.buildScans == value) return this;
    ImmutableBuildScans newValue = ImmutableBuildScans.builder().mergeFrom(value).build();
    return new BuildConfig(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        newValue,
        this.network,
        this.edge,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV15#getNetwork() network} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for network
   * @return A modified copy of {@code this} object
   */
  public final BuildConfig withNetwork(Network_2 value) {
    @Nullable Network_2 newValue = Objects.requireNonNull(value, "network");
    if (this.network == newValue) return this;
    return new BuildConfig(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        newValue,
        this.edge,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV15#getNetwork() network} attribute.
   * Shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for network
   * @return A modified copy of {@code this} object
   */
  public final BuildConfig withNetwork(Optional<? extends Network_2> optional) {
    @Nullable Network_2 value = optional.orElse(null);
    if (this.network == value) return this;
    return new BuildConfig(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        value,
        this.edge,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV15#getEdge() edge} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for edge
   * @return A modified copy of {@code this} object
   */
  public final BuildConfig withEdge(EdgeConfig_2 value) {
    @Nullable EdgeConfig_2 newValue = Objects.requireNonNull(value, "edge");
    if (this.edge == newValue) return this;
    return new BuildConfig(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.network,
        newValue,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV15#getEdge() edge} attribute.
   * Shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for edge
   * @return A modified copy of {@code this} object
   */
  public final BuildConfig withEdge(Optional<? extends EdgeConfig_2> optional) {
    @Nullable EdgeConfig_2 value = optional.orElse(null);
    if (this.edge == value) return this;
    return new BuildConfig(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.network,
        value,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV15#getAdvanced() advanced} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for advanced
   * @return A modified copy of the {@code this} object
   */
  public final BuildConfig withAdvanced(Advanced value) {
    if (this.advanced == value) return this;
    AdvancedImpl newValue = AdvancedImpl.builder().mergeFrom(value).build();
    return new BuildConfig(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.network,
        this.edge,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code BuildConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof BuildConfig
        && equalTo((BuildConfig) another);
  }

  private boolean equalTo(BuildConfig another) {
    return systemPassword.equals(another.systemPassword)
        && helpContact.equals(another.helpContact)
        && dailyMaintenanceTime.equals(another.dailyMaintenanceTime)
        && auth.equals(another.auth)
        && Objects.equals(backups, another.backups)
        && Objects.equals(email, another.email)
        && buildCache.equals(another.buildCache)
        && buildScans.equals(another.buildScans)
        && Objects.equals(network, another.network)
        && Objects.equals(edge, another.edge)
        && advanced.equals(another.advanced);
  }

  /**
   * Computes a hash code from attributes: {@code systemPassword}, {@code helpContact}, {@code dailyMaintenanceTime}, {@code auth}, {@code backups}, {@code email}, {@code buildCache}, {@code buildScans}, {@code network}, {@code edge}, {@code advanced}.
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
    h += (h << 5) + Objects.hashCode(edge);
    h += (h << 5) + advanced.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code EnterpriseConfigV15} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("EnterpriseConfigV15")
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
        .add("edge", edge)
        .add("advanced", advanced)
        .toString();
  }

  /**
   * Construct a new immutable {@code BuildConfig} instance.
   * @param json The JSON-bindable data object
   * @return An immutable value type
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static BuildConfig fromJson(JsonBuildConfig json) {
    BuildConfig.BuildConfigBuilder builder = BuildConfig.builder();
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
    if (json.network != null) {
      builder.setNetwork(json.network);
    }
    if (json.edge != null) {
      builder.setEdge(json.edge);
    }
    if (json.advanced != null) {
      builder.setAdvanced(json.advanced);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link EnterpriseConfigV15} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already a {@code BuildConfig}, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable BuildConfig instance
   */
  public static BuildConfig copyOf(EnterpriseConfigV15 instance) {
    if (instance instanceof BuildConfig) {
      return (BuildConfig) instance;
    }
    return BuildConfig.builder()
        .mergeFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link BuildConfig BuildConfig}.
   * @return A new BuildConfig builder
   */
  public static BuildConfig.BuildConfigBuilder builder() {
    return new BuildConfig.BuildConfigBuilder();
  }

  private static @Nullable ImmutableHelpContact buildHelpContact(@Nullable ImmutableHelpContact.HelpContactBuilder builder) {
    if (builder == null) {
      return null;
    }
    return builder.build();
  }

  private static @Nullable ImmutableHelpContact toHelpContactImpl(@Nullable HelpContact instance) {
    if (instance == null) {
      return null;
    }
    return ImmutableHelpContact.builder()
        .mergeFrom(instance)
        .build();
  }

  private static @Nullable ImmutableHelpContact.HelpContactBuilder toHelpContactBuilder(@Nullable HelpContact instance) {
    if (instance == null) {
      return null;
    }
    return ImmutableHelpContact.builder()
        .mergeFrom(instance);
  }

  private static @Nullable ImmutableAuthConfig buildAuth(@Nullable ImmutableAuthConfig.Builder builder) {
    if (builder == null) {
      return null;
    }
    return builder.build();
  }

  private static @Nullable ImmutableAuthConfig toAuthImpl(@Nullable AuthWithRole4 instance) {
    if (instance == null) {
      return null;
    }
    return ImmutableAuthConfig.builder()
        .from(instance)
        .build();
  }

  private static @Nullable ImmutableAuthConfig.Builder toAuthBuilder(@Nullable AuthWithRole4 instance) {
    if (instance == null) {
      return null;
    }
    return ImmutableAuthConfig.builder()
        .from(instance);
  }

  private static @Nullable ImmutableBackups buildBackups(@Nullable ImmutableBackups.Builder builder) {
    if (builder == null) {
      return null;
    }
    return builder.build();
  }

  private static @Nullable ImmutableBackups toBackupsImpl(@Nullable Backups instance) {
    if (instance == null) {
      return null;
    }
    return ImmutableBackups.builder()
        .from(instance)
        .build();
  }

  private static @Nullable ImmutableBackups.Builder toBackupsBuilder(@Nullable Backups instance) {
    if (instance == null) {
      return null;
    }
    return ImmutableBackups.builder()
        .from(instance);
  }

  private static @Nullable ImmutableEmailConfig buildEmailConfig(@Nullable ImmutableEmailConfig.EmailConfigBuilder builder) {
    if (builder == null) {
      return null;
    }
    return builder.build();
  }

  private static @Nullable ImmutableEmailConfig toEmailConfigImpl(@Nullable EmailConfig instance) {
    if (instance == null) {
      return null;
    }
    return ImmutableEmailConfig.builder()
        .from(instance)
        .build();
  }

  private static @Nullable ImmutableEmailConfig.EmailConfigBuilder toEmailConfigBuilder(@Nullable EmailConfig instance) {
    if (instance == null) {
      return null;
    }
    return ImmutableEmailConfig.builder()
        .from(instance);
  }

  private static @Nullable BuildCacheConfig buildBuildCache(@Nullable BuildCacheConfig.BuildCacheImplBuilder builder) {
    if (builder == null) {
      return null;
    }
    return builder.build();
  }

  private static @Nullable BuildCacheConfig toBuildCacheImpl(@Nullable BuildCache instance) {
    if (instance == null) {
      return null;
    }
    return BuildCacheConfig.builder()
        .mergeFrom(instance)
        .build();
  }

  private static @Nullable BuildCacheConfig.BuildCacheImplBuilder toBuildCacheBuilder(@Nullable BuildCache instance) {
    if (instance == null) {
      return null;
    }
    return BuildCacheConfig.builder()
        .mergeFrom(instance);
  }

  private static @Nullable ImmutableBuildScans buildBuildScans(@Nullable ImmutableBuildScans.Builder builder) {
    if (builder == null) {
      return null;
    }
    return builder.build();
  }

  private static @Nullable ImmutableBuildScans toBuildScansImpl(@Nullable BuildScans instance) {
    if (instance == null) {
      return null;
    }
    return ImmutableBuildScans.builder()
        .mergeFrom(instance)
        .build();
  }

  private static @Nullable ImmutableBuildScans.Builder toBuildScansBuilder(@Nullable BuildScans instance) {
    if (instance == null) {
      return null;
    }
    return ImmutableBuildScans.builder()
        .mergeFrom(instance);
  }

  private static @Nullable ImmutableNetwork2 buildNetwork(@Nullable ImmutableNetwork2.NetworkBuilder builder) {
    if (builder == null) {
      return null;
    }
    return builder.build();
  }

  private static @Nullable ImmutableNetwork2 toNetworkImpl(@Nullable Network_2 instance) {
    if (instance == null) {
      return null;
    }
    return ImmutableNetwork2.builder()
        .mergeFrom(instance)
        .build();
  }

  private static @Nullable ImmutableNetwork2.NetworkBuilder toNetworkBuilder(@Nullable Network_2 instance) {
    if (instance == null) {
      return null;
    }
    return ImmutableNetwork2.builder()
        .mergeFrom(instance);
  }

  private static @Nullable ImmutableEdgeConfig3 buildEdgeConfig(@Nullable ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder builder) {
    if (builder == null) {
      return null;
    }
    return builder.build();
  }

  private static @Nullable ImmutableEdgeConfig3 toEdgeConfigImpl(@Nullable EdgeConfig_2 instance) {
    if (instance == null) {
      return null;
    }
    return ImmutableEdgeConfig3.builder()
        .mergeFrom(instance)
        .build();
  }

  private static @Nullable ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder toEdgeConfigBuilder(@Nullable EdgeConfig_2 instance) {
    if (instance == null) {
      return null;
    }
    return ImmutableEdgeConfig3.builder()
        .mergeFrom(instance);
  }

  private static @Nullable AdvancedImpl buildAdvanced(@Nullable AdvancedImpl.AdvancedImplBuilder builder) {
    if (builder == null) {
      return null;
    }
    return builder.build();
  }

  private static @Nullable AdvancedImpl toAdvancedImpl(@Nullable Advanced instance) {
    if (instance == null) {
      return null;
    }
    return AdvancedImpl.builder()
        .mergeFrom(instance)
        .build();
  }

  private static @Nullable AdvancedImpl.AdvancedImplBuilder toAdvancedBuilder(@Nullable Advanced instance) {
    if (instance == null) {
      return null;
    }
    return AdvancedImpl.builder()
        .mergeFrom(instance);
  }

  @JsonProperty("advanced")
  @Override
  public Advanced getAdvanced() {
    return getAdvancedConfig();
  }

  @JsonProperty("buildScans")
  @Override
  public BuildScans getBuildScans() {
    return getBuildScansConfig();
  }

  @JsonProperty("buildCache")
  @Override
  public BuildCache getBuildCache() {
    return getBuildCacheConfig();
  }

  @JsonProperty("auth")
  @Override
  public AuthWithRole4 getAuth() {
    return getAuthConfig();
  }

  @JsonProperty("helpContact")
  @Override
  public HelpContact getHelpContact() {
    return getHelpContactConfig();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "EnterpriseConfig_15", generator = "Immutables")
  static final class JsonBuildConfig
      implements EnterpriseConfigV15 {
    @JsonIgnore @Nullable HashedSecret systemPassword;
    @JsonIgnore @Nullable HelpContact helpContact;
    @JsonIgnore @Nullable TimeOfDay dailyMaintenanceTime;
    @JsonIgnore @Nullable AuthWithRole4 auth;
    @JsonIgnore @Nullable Optional<Backups> backups = Optional.empty();
    @JsonIgnore @Nullable Optional<EmailConfig> email = Optional.empty();
    @JsonIgnore @Nullable BuildCache buildCache;
    @JsonIgnore @Nullable BuildScans buildScans;
    @JsonIgnore @Nullable Optional<Network_2> network = Optional.empty();
    @JsonIgnore @Nullable Optional<EdgeConfig_2> edge = Optional.empty();
    @JsonIgnore @Nullable Advanced advanced;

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
    public void setAuth(AuthWithRole4 auth) {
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

    @JsonProperty("network")
    public void setNetwork(Optional<Network_2> network) {
      this.network = network;
    }

    @JsonProperty("edge")
    public void setEdge(Optional<EdgeConfig_2> edge) {
      this.edge = edge;
    }

    @JsonProperty("advanced")
    public void setAdvanced(Advanced advanced) {
      this.advanced = advanced;
    }

    @Override
    public HashedSecret getSystemPassword() { throw new UnsupportedOperationException(); }
    @Override
    public HelpContact getHelpContact() { throw new UnsupportedOperationException(); }
    @Override
    public TimeOfDay getDailyMaintenanceTime() { throw new UnsupportedOperationException(); }
    @Override
    public AuthWithRole4 getAuth() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Backups> getBackups() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<EmailConfig> getEmail() { throw new UnsupportedOperationException(); }
    @Override
    public BuildCache getBuildCache() { throw new UnsupportedOperationException(); }
    @Override
    public BuildScans getBuildScans() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Network_2> getNetwork() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<EdgeConfig_2> getEdge() { throw new UnsupportedOperationException(); }
    @Override
    public Advanced getAdvanced() { throw new UnsupportedOperationException(); }
  }

  /**
   * Builds instances of type {@link BuildConfig BuildConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   */
  @Generated(from = "EnterpriseConfig_15", generator = "Immutables")
  public static final class BuildConfigBuilder
      implements EnterpriseConfigV15.Spec
       {
    private static final long INIT_BIT_SYSTEM_PASSWORD = 0x1L;
    private long initBits = 0x1L;

    private @Nullable HashedSecret systemPassword;
    private @Nullable ImmutableHelpContact.HelpContactBuilder helpContactBuilder;
    private @Nullable TimeOfDay dailyMaintenanceTime;
    private @Nullable ImmutableAuthConfig.Builder authBuilder;
    private @Nullable ImmutableBackups.Builder backupsBuilder;
    private @Nullable ImmutableEmailConfig.EmailConfigBuilder emailBuilder;
    private @Nullable BuildCacheConfig.BuildCacheImplBuilder buildCacheBuilder;
    private @Nullable ImmutableBuildScans.Builder buildScansBuilder;
    private @Nullable ImmutableNetwork2.NetworkBuilder networkBuilder;
    private @Nullable ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder edgeBuilder;
    private @Nullable AdvancedImpl.AdvancedImplBuilder advancedBuilder;

    private BuildConfigBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code EnterpriseConfigV15} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final BuildConfigBuilder from(EnterpriseConfigV15 instance) {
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
      Optional<Network_2> networkOptional = instance.getNetwork();
      if (networkOptional.isPresent()) {
        setNetwork(networkOptional);
      }
      Optional<EdgeConfig_2> edgeOptional = instance.getEdge();
      if (edgeOptional.isPresent()) {
        setEdge(edgeOptional);
      }
      setAdvanced(instance.getAdvanced());
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV15#getSystemPassword() systemPassword} attribute.
     * @param systemPassword The value for systemPassword 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty(value = "systemPassword", required = true)
    public final BuildConfigBuilder setSystemPassword(HashedSecret systemPassword) {
      this.systemPassword = Objects.requireNonNull(systemPassword, "systemPassword");
      initBits &= ~INIT_BIT_SYSTEM_PASSWORD;
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV15#getHelpContact() helpContact} attribute.
     * @param helpContact The value for helpContact 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("helpContact")
    public final BuildConfigBuilder setHelpContact(HelpContact helpContact) {
      this.helpContactBuilder = ImmutableHelpContact.builder().mergeFrom(toHelpContactImpl(helpContact));
      return this;
    }

    @JsonProperty("helpContact")
    public final BuildConfigBuilder configureHelpContact(Consumer<ImmutableHelpContact.HelpContactBuilder> consumer) {
      if (this.helpContactBuilder == null) {
        this.helpContactBuilder = ImmutableHelpContact.builder();
      }
      consumer.accept(this.helpContactBuilder);
      return this;
    }

    @JsonProperty("helpContact")
    public final ImmutableHelpContact.HelpContactBuilder helpContactBuilder() {
      if (helpContactBuilder == null) {
        this.helpContactBuilder = ImmutableHelpContact.builder();
      }
      return helpContactBuilder;
    }

    @CanIgnoreReturnValue 
    @JsonProperty("helpContact")
    public final BuildConfigBuilder setHelpContactBuilder(ImmutableHelpContact.HelpContactBuilder builder) {
      this.helpContactBuilder = builder;
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV15#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
     * @param dailyMaintenanceTime The value for dailyMaintenanceTime 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("dailyMaintenanceTime")
    public final BuildConfigBuilder setDailyMaintenanceTime(TimeOfDay dailyMaintenanceTime) {
      this.dailyMaintenanceTime = Objects.requireNonNull(dailyMaintenanceTime, "dailyMaintenanceTime");
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV15#getAuth() auth} attribute.
     * @param auth The value for auth 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("auth")
    public final BuildConfigBuilder setAuth(AuthWithRole4 auth) {
      this.authBuilder = ImmutableAuthConfig.builder().from(toAuthImpl(auth));
      return this;
    }

    @JsonProperty("auth")
    public final BuildConfigBuilder configureAuth(Consumer<ImmutableAuthConfig.Builder> consumer) {
      if (this.authBuilder == null) {
        this.authBuilder = ImmutableAuthConfig.builder();
      }
      consumer.accept(this.authBuilder);
      return this;
    }

    @JsonProperty("auth")
    public final ImmutableAuthConfig.Builder authBuilder() {
      if (authBuilder == null) {
        this.authBuilder = ImmutableAuthConfig.builder();
      }
      return authBuilder;
    }

    @CanIgnoreReturnValue 
    @JsonProperty("auth")
    public final BuildConfigBuilder setAuthBuilder(ImmutableAuthConfig.Builder builder) {
      this.authBuilder = builder;
      return this;
    }

    /**
     * Sets or replaces the <i>present</i> value for the optional {@link EnterpriseConfigV15#getBackups() backups} attribute.
     * @param backups The value for backups
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BuildConfigBuilder setBackups(Backups backups) {
      this.backupsBuilder = ImmutableBackups.builder().from(Objects.requireNonNull(backups, "backups"));
      return this;
    }

    @JsonProperty("backups")
    public final BuildConfigBuilder configureBackups(Consumer<ImmutableBackups.Builder> consumer) {
      if (this.backupsBuilder == null) {
        this.backupsBuilder = ImmutableBackups.builder();
      }
      consumer.accept(this.backupsBuilder);
      return this;
    }

    @JsonProperty("backups")
    public final ImmutableBackups.Builder backupsBuilder() {
      if (backupsBuilder == null) {
        this.backupsBuilder = ImmutableBackups.builder();
      }
      return backupsBuilder;
    }

    @CanIgnoreReturnValue 
    @JsonProperty("backups")
    public final BuildConfigBuilder setBackupsBuilder(ImmutableBackups.Builder builder) {
      this.backupsBuilder = builder;
      return this;
    }

    /**
     * Sets or replaces an <i>optional</i> value for the optional {@link EnterpriseConfigV15#getBackups() backups} attribute.
     * @param backups The value for backups
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("backups")
    public final BuildConfigBuilder setBackups(Optional<? extends Backups> backups) {
      this.backupsBuilder = toBackupsBuilder(backups.orElse(null));
      return this;
    }

    /**
     * Sets or replaces the <i>present</i> value for the optional {@link EnterpriseConfigV15#getEmail() email} attribute.
     * @param email The value for email
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BuildConfigBuilder setEmail(EmailConfig email) {
      this.emailBuilder = ImmutableEmailConfig.builder().from(Objects.requireNonNull(email, "email"));
      return this;
    }

    @JsonProperty("email")
    public final BuildConfigBuilder configureEmail(Consumer<ImmutableEmailConfig.EmailConfigBuilder> consumer) {
      if (this.emailBuilder == null) {
        this.emailBuilder = ImmutableEmailConfig.builder();
      }
      consumer.accept(this.emailBuilder);
      return this;
    }

    @JsonProperty("email")
    public final ImmutableEmailConfig.EmailConfigBuilder emailBuilder() {
      if (emailBuilder == null) {
        this.emailBuilder = ImmutableEmailConfig.builder();
      }
      return emailBuilder;
    }

    @CanIgnoreReturnValue 
    @JsonProperty("email")
    public final BuildConfigBuilder setEmailBuilder(ImmutableEmailConfig.EmailConfigBuilder builder) {
      this.emailBuilder = builder;
      return this;
    }

    /**
     * Sets or replaces an <i>optional</i> value for the optional {@link EnterpriseConfigV15#getEmail() email} attribute.
     * @param email The value for email
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("email")
    public final BuildConfigBuilder setEmail(Optional<? extends EmailConfig> email) {
      this.emailBuilder = toEmailConfigBuilder(email.orElse(null));
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV15#getBuildCache() buildCache} attribute.
     * @param buildCache The value for buildCache 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("buildCache")
    public final BuildConfigBuilder setBuildCache(BuildCache buildCache) {
      this.buildCacheBuilder = BuildCacheConfig.builder().mergeFrom(toBuildCacheImpl(buildCache));
      return this;
    }

    @JsonProperty("buildCache")
    public final BuildConfigBuilder configureBuildCache(Consumer<BuildCacheConfig.BuildCacheImplBuilder> consumer) {
      if (this.buildCacheBuilder == null) {
        this.buildCacheBuilder = BuildCacheConfig.builder();
      }
      consumer.accept(this.buildCacheBuilder);
      return this;
    }

    @JsonProperty("buildCache")
    public final BuildCacheConfig.BuildCacheImplBuilder buildCacheBuilder() {
      if (buildCacheBuilder == null) {
        this.buildCacheBuilder = BuildCacheConfig.builder();
      }
      return buildCacheBuilder;
    }

    @CanIgnoreReturnValue 
    @JsonProperty("buildCache")
    public final BuildConfigBuilder setBuildCacheBuilder(BuildCacheConfig.BuildCacheImplBuilder builder) {
      this.buildCacheBuilder = builder;
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV15#getBuildScans() buildScans} attribute.
     * @param buildScans The value for buildScans 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("buildScans")
    public final BuildConfigBuilder setBuildScans(BuildScans buildScans) {
      this.buildScansBuilder = ImmutableBuildScans.builder().mergeFrom(toBuildScansImpl(buildScans));
      return this;
    }

    @JsonProperty("buildScans")
    public final BuildConfigBuilder configureBuildScans(Consumer<ImmutableBuildScans.Builder> consumer) {
      if (this.buildScansBuilder == null) {
        this.buildScansBuilder = ImmutableBuildScans.builder();
      }
      consumer.accept(this.buildScansBuilder);
      return this;
    }

    @JsonProperty("buildScans")
    public final ImmutableBuildScans.Builder buildScansBuilder() {
      if (buildScansBuilder == null) {
        this.buildScansBuilder = ImmutableBuildScans.builder();
      }
      return buildScansBuilder;
    }

    @CanIgnoreReturnValue 
    @JsonProperty("buildScans")
    public final BuildConfigBuilder setBuildScansBuilder(ImmutableBuildScans.Builder builder) {
      this.buildScansBuilder = builder;
      return this;
    }

    /**
     * Sets or replaces the <i>present</i> value for the optional {@link EnterpriseConfigV15#getNetwork() network} attribute.
     * @param network The value for network
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BuildConfigBuilder setNetwork(Network_2 network) {
      this.networkBuilder = ImmutableNetwork2.builder().mergeFrom(Objects.requireNonNull(network, "network"));
      return this;
    }

    @JsonProperty("network")
    public final BuildConfigBuilder configureNetwork(Consumer<ImmutableNetwork2.NetworkBuilder> consumer) {
      if (this.networkBuilder == null) {
        this.networkBuilder = ImmutableNetwork2.builder();
      }
      consumer.accept(this.networkBuilder);
      return this;
    }

    @JsonProperty("network")
    public final ImmutableNetwork2.NetworkBuilder networkBuilder() {
      if (networkBuilder == null) {
        this.networkBuilder = ImmutableNetwork2.builder();
      }
      return networkBuilder;
    }

    @CanIgnoreReturnValue 
    @JsonProperty("network")
    public final BuildConfigBuilder setNetworkBuilder(ImmutableNetwork2.NetworkBuilder builder) {
      this.networkBuilder = builder;
      return this;
    }

    /**
     * Sets or replaces an <i>optional</i> value for the optional {@link EnterpriseConfigV15#getNetwork() network} attribute.
     * @param network The value for network
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("network")
    public final BuildConfigBuilder setNetwork(Optional<? extends Network_2> network) {
      this.networkBuilder = toNetworkBuilder(network.orElse(null));
      return this;
    }

    /**
     * Sets or replaces the <i>present</i> value for the optional {@link EnterpriseConfigV15#getEdge() edge} attribute.
     * @param edge The value for edge
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BuildConfigBuilder setEdge(EdgeConfig_2 edge) {
      this.edgeBuilder = ImmutableEdgeConfig3.builder().mergeFrom(Objects.requireNonNull(edge, "edge"));
      return this;
    }

    @JsonProperty("edge")
    public final BuildConfigBuilder configureEdge(Consumer<ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder> consumer) {
      if (this.edgeBuilder == null) {
        this.edgeBuilder = ImmutableEdgeConfig3.builder();
      }
      consumer.accept(this.edgeBuilder);
      return this;
    }

    @JsonProperty("edge")
    public final ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder edgeBuilder() {
      if (edgeBuilder == null) {
        this.edgeBuilder = ImmutableEdgeConfig3.builder();
      }
      return edgeBuilder;
    }

    @CanIgnoreReturnValue 
    @JsonProperty("edge")
    public final BuildConfigBuilder setEdgeBuilder(ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder builder) {
      this.edgeBuilder = builder;
      return this;
    }

    /**
     * Sets or replaces an <i>optional</i> value for the optional {@link EnterpriseConfigV15#getEdge() edge} attribute.
     * @param edge The value for edge
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("edge")
    public final BuildConfigBuilder setEdge(Optional<? extends EdgeConfig_2> edge) {
      this.edgeBuilder = toEdgeConfigBuilder(edge.orElse(null));
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV15#getAdvanced() advanced} attribute.
     * @param advanced The value for advanced 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("advanced")
    public final BuildConfigBuilder setAdvanced(Advanced advanced) {
      this.advancedBuilder = AdvancedImpl.builder().mergeFrom(toAdvancedImpl(advanced));
      return this;
    }

    @JsonProperty("advanced")
    public final BuildConfigBuilder configureAdvanced(Consumer<AdvancedImpl.AdvancedImplBuilder> consumer) {
      if (this.advancedBuilder == null) {
        this.advancedBuilder = AdvancedImpl.builder();
      }
      consumer.accept(this.advancedBuilder);
      return this;
    }

    @JsonProperty("advanced")
    public final AdvancedImpl.AdvancedImplBuilder advancedBuilder() {
      if (advancedBuilder == null) {
        this.advancedBuilder = AdvancedImpl.builder();
      }
      return advancedBuilder;
    }

    @CanIgnoreReturnValue 
    @JsonProperty("advanced")
    public final BuildConfigBuilder setAdvancedBuilder(AdvancedImpl.AdvancedImplBuilder builder) {
      this.advancedBuilder = builder;
      return this;
    }

    /**
     * Clears the values of all attributes of this builder.
     * @return {@code this} builder for use in a chained invocation 
     */
    @CanIgnoreReturnValue 
    public BuildConfigBuilder clear() {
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
      edgeBuilder = null;
      advancedBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link BuildConfig BuildConfig}.
     * @return An immutable instance of EnterpriseConfigV15
     * @throws IllegalStateException if any required attributes are missing
     */
    public BuildConfig build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new BuildConfig(this);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SYSTEM_PASSWORD) != 0) attributes.add("systemPassword");
      return "Cannot build EnterpriseConfigV15, some of required attributes are not set " + attributes;
    }

    private static @Nullable ImmutableHelpContact buildHelpContact(@Nullable ImmutableHelpContact.HelpContactBuilder builder) {
      if (builder == null) {
        return null;
      }
      return builder.build();
    }

    private static @Nullable ImmutableHelpContact toHelpContactImpl(@Nullable HelpContact instance) {
      if (instance == null) {
        return null;
      }
      return ImmutableHelpContact.builder()
          .mergeFrom(instance)
          .build();
    }

    private static @Nullable ImmutableHelpContact.HelpContactBuilder toHelpContactBuilder(@Nullable HelpContact instance) {
      if (instance == null) {
        return null;
      }
      return ImmutableHelpContact.builder()
          .mergeFrom(instance);
    }

    private static @Nullable ImmutableAuthConfig buildAuth(@Nullable ImmutableAuthConfig.Builder builder) {
      if (builder == null) {
        return null;
      }
      return builder.build();
    }

    private static @Nullable ImmutableAuthConfig toAuthImpl(@Nullable AuthWithRole4 instance) {
      if (instance == null) {
        return null;
      }
      return ImmutableAuthConfig.builder()
          .from(instance)
          .build();
    }

    private static @Nullable ImmutableAuthConfig.Builder toAuthBuilder(@Nullable AuthWithRole4 instance) {
      if (instance == null) {
        return null;
      }
      return ImmutableAuthConfig.builder()
          .from(instance);
    }

    private static @Nullable ImmutableBackups buildBackups(@Nullable ImmutableBackups.Builder builder) {
      if (builder == null) {
        return null;
      }
      return builder.build();
    }

    private static @Nullable ImmutableBackups toBackupsImpl(@Nullable Backups instance) {
      if (instance == null) {
        return null;
      }
      return ImmutableBackups.builder()
          .from(instance)
          .build();
    }

    private static @Nullable ImmutableBackups.Builder toBackupsBuilder(@Nullable Backups instance) {
      if (instance == null) {
        return null;
      }
      return ImmutableBackups.builder()
          .from(instance);
    }

    private static @Nullable ImmutableEmailConfig buildEmailConfig(@Nullable ImmutableEmailConfig.EmailConfigBuilder builder) {
      if (builder == null) {
        return null;
      }
      return builder.build();
    }

    private static @Nullable ImmutableEmailConfig toEmailConfigImpl(@Nullable EmailConfig instance) {
      if (instance == null) {
        return null;
      }
      return ImmutableEmailConfig.builder()
          .from(instance)
          .build();
    }

    private static @Nullable ImmutableEmailConfig.EmailConfigBuilder toEmailConfigBuilder(@Nullable EmailConfig instance) {
      if (instance == null) {
        return null;
      }
      return ImmutableEmailConfig.builder()
          .from(instance);
    }

    private static @Nullable BuildCacheConfig buildBuildCache(@Nullable BuildCacheConfig.BuildCacheImplBuilder builder) {
      if (builder == null) {
        return null;
      }
      return builder.build();
    }

    private static @Nullable BuildCacheConfig toBuildCacheImpl(@Nullable BuildCache instance) {
      if (instance == null) {
        return null;
      }
      return BuildCacheConfig.builder()
          .mergeFrom(instance)
          .build();
    }

    private static @Nullable BuildCacheConfig.BuildCacheImplBuilder toBuildCacheBuilder(@Nullable BuildCache instance) {
      if (instance == null) {
        return null;
      }
      return BuildCacheConfig.builder()
          .mergeFrom(instance);
    }

    private static @Nullable ImmutableBuildScans buildBuildScans(@Nullable ImmutableBuildScans.Builder builder) {
      if (builder == null) {
        return null;
      }
      return builder.build();
    }

    private static @Nullable ImmutableBuildScans toBuildScansImpl(@Nullable BuildScans instance) {
      if (instance == null) {
        return null;
      }
      return ImmutableBuildScans.builder()
          .mergeFrom(instance)
          .build();
    }

    private static @Nullable ImmutableBuildScans.Builder toBuildScansBuilder(@Nullable BuildScans instance) {
      if (instance == null) {
        return null;
      }
      return ImmutableBuildScans.builder()
          .mergeFrom(instance);
    }

    private static @Nullable ImmutableNetwork2 buildNetwork(@Nullable ImmutableNetwork2.NetworkBuilder builder) {
      if (builder == null) {
        return null;
      }
      return builder.build();
    }

    private static @Nullable ImmutableNetwork2 toNetworkImpl(@Nullable Network_2 instance) {
      if (instance == null) {
        return null;
      }
      return ImmutableNetwork2.builder()
          .mergeFrom(instance)
          .build();
    }

    private static @Nullable ImmutableNetwork2.NetworkBuilder toNetworkBuilder(@Nullable Network_2 instance) {
      if (instance == null) {
        return null;
      }
      return ImmutableNetwork2.builder()
          .mergeFrom(instance);
    }

    private static @Nullable ImmutableEdgeConfig3 buildEdgeConfig(@Nullable ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder builder) {
      if (builder == null) {
        return null;
      }
      return builder.build();
    }

    private static @Nullable ImmutableEdgeConfig3 toEdgeConfigImpl(@Nullable EdgeConfig_2 instance) {
      if (instance == null) {
        return null;
      }
      return ImmutableEdgeConfig3.builder()
          .mergeFrom(instance)
          .build();
    }

    private static @Nullable ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder toEdgeConfigBuilder(@Nullable EdgeConfig_2 instance) {
      if (instance == null) {
        return null;
      }
      return ImmutableEdgeConfig3.builder()
          .mergeFrom(instance);
    }

    private static @Nullable AdvancedImpl buildAdvanced(@Nullable AdvancedImpl.AdvancedImplBuilder builder) {
      if (builder == null) {
        return null;
      }
      return builder.build();
    }

    private static @Nullable AdvancedImpl toAdvancedImpl(@Nullable Advanced instance) {
      if (instance == null) {
        return null;
      }
      return AdvancedImpl.builder()
          .mergeFrom(instance)
          .build();
    }

    private static @Nullable AdvancedImpl.AdvancedImplBuilder toAdvancedBuilder(@Nullable Advanced instance) {
      if (instance == null) {
        return null;
      }
      return AdvancedImpl.builder()
          .mergeFrom(instance);
    }
  }
}
