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

/**
 * Immutable implementation of {@link EnterpriseConfigV14}.
 * <p>Use the builder to create immutable instances:
 * {@code ImmutableEnterpriseConfig5.builder()}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "EnterpriseConfig_14", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableEnterpriseConfig5
    implements EnterpriseConfigV14 {
  private final HashedSecret systemPassword;
  private final ImmutableHelpContact helpContact;
  private final TimeOfDay dailyMaintenanceTime;
  private final ImmutableAuthConfig auth;
  private final @Nullable Backups backups;
  private final @Nullable EmailConfig email;
  private final BuildCacheConfig buildCache;
  private final ImmutableBuildScans buildScans;
  private final @Nullable Network_1 network;
  private final @Nullable EdgeConfig_2 edge;
  private final AdvancedImpl advanced;

  private ImmutableEnterpriseConfig5(
      Builder builder) {
    this.systemPassword = builder.systemPassword;
    this.backups = buildBackups(builder.backupsBuilder);

    this.email = buildEmail(builder.emailBuilder);

    this.network = buildNetwork(builder.networkBuilder);

    this.edge = buildEdge(builder.edgeBuilder);


    if (builder.helpContactBuilder != null) {
      initShim.setHelpContactConfig(buildHelpContact(builder.helpContactBuilder));
    }
    if (builder.dailyMaintenanceTime != null) {
      initShim.setDailyMaintenanceTime(builder.dailyMaintenanceTime);
    }
    if (builder.authBuilder != null) {
      initShim.setAuthConfig(buildAuth(builder.authBuilder));
    }
    if (builder.buildCacheBuilder != null) {
      initShim.setBuildCacheConfig(buildBuildCache(builder.buildCacheBuilder));
    }
    if (builder.buildScansBuilder != null) {
      initShim.setBuildScansConfig(buildBuildScans(builder.buildScansBuilder));
    }
    if (builder.advancedBuilder != null) {
      initShim.setAdvancedConfig(buildAdvanced(builder.advancedBuilder));
    }
    this.helpContact = initShim.getHelpContactConfig();
    this.dailyMaintenanceTime = initShim.getDailyMaintenanceTime4();
    this.auth = initShim.getAuthConfig();
    this.buildCache = initShim.getBuildCacheConfig();
    this.buildScans = initShim.getBuildScansConfig();
    this.advanced = initShim.getAdvancedConfig();
    this.initShim = null;
  }

  private ImmutableEnterpriseConfig5(
      HashedSecret systemPassword,
      ImmutableHelpContact helpContact,
      TimeOfDay dailyMaintenanceTime,
      ImmutableAuthConfig auth,
      @Nullable Backups backups,
      @Nullable EmailConfig email,
      BuildCacheConfig buildCache,
      ImmutableBuildScans buildScans,
      @Nullable Network_1 network,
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

  private static final byte INIT_IN_PROGRESS = -1;
  private static final byte INIT_UNSET = 0;
  private static final byte INIT_DONE = 1;
  private transient volatile InitShim initShim = new InitShim();

  /**
   * Resolves defaulted attributes while the instance is being built and detects cycles between their initializers.
   */
  @Generated(from = "EnterpriseConfig_14", generator = "Immutables")
  private final class InitShim {

    private byte helpContactState = INIT_UNSET;
    private ImmutableHelpContact helpContact;

    ImmutableHelpContact getHelpContactConfig() {
      if (helpContactState == INIT_IN_PROGRESS) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (helpContactState == INIT_UNSET) {
        helpContactState = INIT_IN_PROGRESS;
        this.helpContact = toHelpContactConfig(getDefaultHelpContact());
        helpContactState = INIT_DONE;
      }
      return this.helpContact;
    }

    void setHelpContactConfig(
        ImmutableHelpContact helpContactConfig) {
      this.helpContact = helpContactConfig;
      helpContactState = INIT_DONE;
    }
    private byte dailyMaintenanceTimeState = INIT_UNSET;
    private TimeOfDay dailyMaintenanceTime;

    TimeOfDay getDailyMaintenanceTime4() {
      if (dailyMaintenanceTimeState == INIT_IN_PROGRESS) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (dailyMaintenanceTimeState == INIT_UNSET) {
        dailyMaintenanceTimeState = INIT_IN_PROGRESS;
        this.dailyMaintenanceTime = Objects.requireNonNull(getDefaultDailyMaintenanceTime(), "dailyMaintenanceTime");
        dailyMaintenanceTimeState = INIT_DONE;
      }
      return this.dailyMaintenanceTime;
    }

    void setDailyMaintenanceTime(
        TimeOfDay dailyMaintenanceTime) {
      this.dailyMaintenanceTime = dailyMaintenanceTime;
      dailyMaintenanceTimeState = INIT_DONE;
    }
    private byte authState = INIT_UNSET;
    private ImmutableAuthConfig auth;

    ImmutableAuthConfig getAuthConfig() {
      if (authState == INIT_IN_PROGRESS) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (authState == INIT_UNSET) {
        authState = INIT_IN_PROGRESS;
        this.auth = toAuthConfig(getDefaultAuth());
        authState = INIT_DONE;
      }
      return this.auth;
    }

    void setAuthConfig(
        ImmutableAuthConfig auth) {
      this.auth = auth;
      authState = INIT_DONE;
    }
    private byte buildCacheState = INIT_UNSET;
    private BuildCacheConfig buildCache;

    BuildCacheConfig getBuildCacheConfig() {
      if (buildCacheState == INIT_IN_PROGRESS) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (buildCacheState == INIT_UNSET) {
        buildCacheState = INIT_IN_PROGRESS;
        this.buildCache = toBuildCacheConfig(getDefaultBuildCache());
        buildCacheState = INIT_DONE;
      }
      return this.buildCache;
    }

    void setBuildCacheConfig(
        BuildCacheConfig buildCacheConfig) {
      this.buildCache = buildCacheConfig;
      buildCacheState = INIT_DONE;
    }
    private byte buildScansState = INIT_UNSET;
    private ImmutableBuildScans buildScans;

    ImmutableBuildScans getBuildScansConfig() {
      if (buildScansState == INIT_IN_PROGRESS) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (buildScansState == INIT_UNSET) {
        buildScansState = INIT_IN_PROGRESS;
        this.buildScans = toBuildScansConfig(getDefaultBuildScans());
        buildScansState = INIT_DONE;
      }
      return this.buildScans;
    }

    void setBuildScansConfig(
        ImmutableBuildScans buildScansConfig) {
      this.buildScans = buildScansConfig;
      buildScansState = INIT_DONE;
    }
    private byte advancedState = INIT_UNSET;
    private AdvancedImpl advanced;

    AdvancedImpl getAdvancedConfig() {
      if (advancedState == INIT_IN_PROGRESS) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (advancedState == INIT_UNSET) {
        advancedState = INIT_IN_PROGRESS;
        this.advanced = toAdvancedConfig(getDefaultAdvanced());
        advancedState = INIT_DONE;
      }
      return this.advanced;
    }

    void setAdvancedConfig(
        AdvancedImpl advancedConfig) {
      this.advanced = advancedConfig;
      advancedState = INIT_DONE;
    }
    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (helpContactState == INIT_IN_PROGRESS) attributes.add("helpContact");
      if (dailyMaintenanceTimeState == INIT_IN_PROGRESS) attributes.add("dailyMaintenanceTime");
      if (authState == INIT_IN_PROGRESS) attributes.add("auth");
      if (buildCacheState == INIT_IN_PROGRESS) attributes.add("buildCache");
      if (buildScansState == INIT_IN_PROGRESS) attributes.add("buildScans");
      if (advancedState == INIT_IN_PROGRESS) attributes.add("advanced");
      return "Cannot build EnterpriseConfigV14, attribute initializers form cycle " + attributes;
    }
  }
  private HelpContact getDefaultHelpContact() {
    return EnterpriseConfigV14.super.getHelpContact();
  }

  private TimeOfDay getDefaultDailyMaintenanceTime() {
    return EnterpriseConfigV14.super.getDailyMaintenanceTime();
  }

  private AuthWithRole4 getDefaultAuth() {
    return EnterpriseConfigV14.super.getAuth();
  }

  private BuildCache getDefaultBuildCache() {
    return EnterpriseConfigV14.super.getBuildCache();
  }

  private BuildScans getDefaultBuildScans() {
    return EnterpriseConfigV14.super.getBuildScans();
  }

  private Advanced getDefaultAdvanced() {
    return EnterpriseConfigV14.super.getAdvanced();
  }

  /**
   * @return The value of the {@code systemPassword} attribute
   */
  @JsonProperty(value = "systemPassword", required = true)
  @Override
  public HashedSecret getSystemPassword() {
    return systemPassword;
  }

  /**
   * @return The value of the {@code helpContact} attribute
   */
  @JsonIgnore
  public ImmutableHelpContact getHelpContactConfig() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getHelpContactConfig()
        : this.helpContact;
  }

  /**
   * @return The value of the {@code dailyMaintenanceTime} attribute
   */
  @JsonProperty("dailyMaintenanceTime")
  @Override
  public TimeOfDay getDailyMaintenanceTime() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getDailyMaintenanceTime4()
        : this.dailyMaintenanceTime;
  }

  @JsonIgnore
  public ImmutableAuthConfig getAuthConfig() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getAuthConfig()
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
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getBuildCacheConfig()
        : this.buildCache;
  }

  @JsonIgnore
  public ImmutableBuildScans getBuildScansConfig() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getBuildScansConfig()
        : this.buildScans;
  }

  @JsonProperty("network")
  @Override
  public Optional<Network_1> getNetwork() {
    return Optional.ofNullable(network);
  }

  @JsonProperty("edge")
  @Override
  public Optional<EdgeConfig_2> getEdge() {
    return Optional.ofNullable(edge);
  }

  @JsonIgnore
  public AdvancedImpl getAdvancedConfig() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getAdvancedConfig()
        : this.advanced;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV14#getSystemPassword() systemPassword} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for systemPassword
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig5 withSystemPassword(HashedSecret value) {
    if (this.systemPassword == value) return this;
    HashedSecret newValue = Objects.requireNonNull(value, "systemPassword");
    return new ImmutableEnterpriseConfig5(newValue, this.helpContact, this.dailyMaintenanceTime, this.auth, this.backups, this.email, this.buildCache, this.buildScans, this.network, this.edge, this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV14#getHelpContact() helpContact} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for helpContact
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig5 withHelpContact(HelpContact value) {
    if (this.helpContact == value) return this;
    ImmutableHelpContact newValue = ImmutableHelpContact.builder().from(value).build();
    return new ImmutableEnterpriseConfig5(this.systemPassword, newValue, this.dailyMaintenanceTime, this.auth, this.backups, this.email, this.buildCache, this.buildScans, this.network, this.edge, this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV14#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for dailyMaintenanceTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig5 withDailyMaintenanceTime(TimeOfDay value) {
    if (this.dailyMaintenanceTime == value) return this;
    TimeOfDay newValue = Objects.requireNonNull(value, "dailyMaintenanceTime");
    return new ImmutableEnterpriseConfig5(this.systemPassword, this.helpContact, newValue, this.auth, this.backups, this.email, this.buildCache, this.buildScans, this.network, this.edge, this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV14#getAuth() auth} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for auth
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig5 withAuth(AuthWithRole4 value) {
    if (this.auth == value) return this;
    ImmutableAuthConfig newValue = ImmutableAuthConfig.builder().from(value).build();
    return new ImmutableEnterpriseConfig5(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, newValue, this.backups, this.email, this.buildCache, this.buildScans, this.network, this.edge, this.advanced);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV14#getBackups() backups} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for backups
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig5 withBackups(Backups value) {
    Backups newValue = Objects.requireNonNull(value, "backups");
    if (this.backups == newValue) return this;
    return new ImmutableEnterpriseConfig5(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, newValue, this.email, this.buildCache, this.buildScans, this.network, this.edge, this.advanced);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV14#getBackups() backups} attribute.
   * A shallow reference equality check on the inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for backups
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig5 withBackups(Optional<? extends Backups> optional) {
    Backups value = optional.orElse(null);
    if (this.backups == value) return this;
    return new ImmutableEnterpriseConfig5(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, value, this.email, this.buildCache, this.buildScans, this.network, this.edge, this.advanced);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV14#getEmail() email} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for email
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig5 withEmail(EmailConfig value) {
    EmailConfig newValue = Objects.requireNonNull(value, "email");
    if (this.email == newValue) return this;
    return new ImmutableEnterpriseConfig5(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, this.backups, newValue, this.buildCache, this.buildScans, this.network, this.edge, this.advanced);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV14#getEmail() email} attribute.
   * A shallow reference equality check on the inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for email
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig5 withEmail(Optional<? extends EmailConfig> optional) {
    EmailConfig value = optional.orElse(null);
    if (this.email == value) return this;
    return new ImmutableEnterpriseConfig5(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, this.backups, value, this.buildCache, this.buildScans, this.network, this.edge, this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV14#getBuildCache() buildCache} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for buildCache
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig5 withBuildCache(BuildCache value) {
    if (this.buildCache == value) return this;
    BuildCacheConfig newValue = BuildCacheConfig.builder().from(value).build();
    return new ImmutableEnterpriseConfig5(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, this.backups, this.email, newValue, this.buildScans, this.network, this.edge, this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV14#getBuildScans() buildScans} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for buildScans
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig5 withBuildScans(BuildScans value) {
    if (this.buildScans == value) return this;
    ImmutableBuildScans newValue = ImmutableBuildScans.builder().mergeFrom(value).build();
    return new ImmutableEnterpriseConfig5(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, this.backups, this.email, this.buildCache, newValue, this.network, this.edge, this.advanced);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV14#getNetwork() network} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for network
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig5 withNetwork(Network_1 value) {
    Network_1 newValue = Objects.requireNonNull(value, "network");
    if (this.network == newValue) return this;
    return new ImmutableEnterpriseConfig5(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, this.backups, this.email, this.buildCache, this.buildScans, newValue, this.edge, this.advanced);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV14#getNetwork() network} attribute.
   * A shallow reference equality check on the inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for network
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig5 withNetwork(Optional<? extends Network_1> optional) {
    Network_1 value = optional.orElse(null);
    if (this.network == value) return this;
    return new ImmutableEnterpriseConfig5(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, this.backups, this.email, this.buildCache, this.buildScans, value, this.edge, this.advanced);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV14#getEdge() edge} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for edge
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig5 withEdge(EdgeConfig_2 value) {
    EdgeConfig_2 newValue = Objects.requireNonNull(value, "edge");
    if (this.edge == newValue) return this;
    return new ImmutableEnterpriseConfig5(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, this.backups, this.email, this.buildCache, this.buildScans, this.network, newValue, this.advanced);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV14#getEdge() edge} attribute.
   * A shallow reference equality check on the inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for edge
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig5 withEdge(Optional<? extends EdgeConfig_2> optional) {
    EdgeConfig_2 value = optional.orElse(null);
    if (this.edge == value) return this;
    return new ImmutableEnterpriseConfig5(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, this.backups, this.email, this.buildCache, this.buildScans, this.network, value, this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV14#getAdvanced() advanced} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for advanced
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig5 withAdvanced(Advanced value) {
    if (this.advanced == value) return this;
    AdvancedImpl newValue = AdvancedImpl.builder().from(value).build();
    return new ImmutableEnterpriseConfig5(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, this.backups, this.email, this.buildCache, this.buildScans, this.network, this.edge, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableEnterpriseConfig5} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableEnterpriseConfig5
        && equalTo((ImmutableEnterpriseConfig5) another);
  }

  private boolean equalTo(ImmutableEnterpriseConfig5 another) {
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
   * Prints the immutable value {@code EnterpriseConfigV14} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("EnterpriseConfigV14")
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
   * Construct a new immutable {@code EnterpriseConfigV14} instance from its JSON delegate.
   * @deprecated Use builder instead.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableEnterpriseConfig5 fromJson(
      JsonDelegate json) {
    Builder builder = builder();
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
   * Creates an immutable copy of a {@link EnterpriseConfigV14} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable EnterpriseConfigV14 instance
   */
  public static ImmutableEnterpriseConfig5 copyOf(EnterpriseConfigV14 instance) {
    if (instance instanceof ImmutableEnterpriseConfig5) {
      return (ImmutableEnterpriseConfig5) instance;
    }
    return ImmutableEnterpriseConfig5.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableEnterpriseConfig5}.
   * <pre>
   * ImmutableEnterpriseConfig5.builder()
   *    .setSystemPassword(HashedSecret) // required {@link EnterpriseConfigV14#getSystemPassword() systemPassword}
   *    .setHelpContact(HelpContact) // {@link EnterpriseConfigV14#getHelpContact() helpContact}
   *    .setDailyMaintenanceTime(TimeOfDay) // {@link EnterpriseConfigV14#getDailyMaintenanceTime() dailyMaintenanceTime}
   *    .setAuth(AuthWithRole4) // {@link EnterpriseConfigV14#getAuth() auth}
   *    .setBackups(Backups) // {@link EnterpriseConfigV14#getBackups() backups}
   *    .setEmail(EmailConfig) // {@link EnterpriseConfigV14#getEmail() email}
   *    .setBuildCache(BuildCache) // {@link EnterpriseConfigV14#getBuildCache() buildCache}
   *    .setBuildScans(BuildScans) // {@link EnterpriseConfigV14#getBuildScans() buildScans}
   *    .setNetwork(Network_1) // {@link EnterpriseConfigV14#getNetwork() network}
   *    .setEdge(EdgeConfig_2) // {@link EnterpriseConfigV14#getEdge() edge}
   *    .setAdvanced(Advanced) // {@link EnterpriseConfigV14#getAdvanced() advanced}
   *    .build();
   * </pre>
   * @return A new ImmutableEnterpriseConfig5 builder
   */
  public static Builder builder() {
    return new Builder();
  }

  private static @Nullable ImmutableHelpContact buildHelpContact(@Nullable ImmutableHelpContact.HelpContactBuilder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableHelpContact toHelpContactConfig(@Nullable HelpContact bean) {
    return bean == null ? null : ImmutableHelpContact.builder().from(bean).build();
  }

  private static @Nullable ImmutableHelpContact.HelpContactBuilder toHelpContactBuilder(@Nullable HelpContact bean) {
    return bean == null ? null : ImmutableHelpContact.builder().from(bean);
  }

  private static @Nullable ImmutableAuthConfig buildAuth(@Nullable ImmutableAuthConfig.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableAuthConfig toAuthConfig(@Nullable AuthWithRole4 bean) {
    return bean == null ? null : ImmutableAuthConfig.builder().from(bean).build();
  }

  private static @Nullable ImmutableAuthConfig.Builder toAuthBuilder(@Nullable AuthWithRole4 bean) {
    return bean == null ? null : ImmutableAuthConfig.builder().from(bean);
  }

  private static @Nullable ImmutableBackups buildBackups(@Nullable ImmutableBackups.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableBackups toBackupsConfig(@Nullable Backups bean) {
    return bean == null ? null : ImmutableBackups.builder().from(bean).build();
  }

  private static @Nullable ImmutableBackups.Builder toBackupsBuilder(@Nullable Backups bean) {
    return bean == null ? null : ImmutableBackups.builder().from(bean);
  }

  private static @Nullable ImmutableEmailConfig buildEmail(@Nullable ImmutableEmailConfig.EmailConfigBuilder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableEmailConfig toEmailConfig(@Nullable EmailConfig bean) {
    return bean == null ? null : ImmutableEmailConfig.builder().from(bean).build();
  }

  private static @Nullable ImmutableEmailConfig.EmailConfigBuilder toEmailBuilder(@Nullable EmailConfig bean) {
    return bean == null ? null : ImmutableEmailConfig.builder().from(bean);
  }

  private static @Nullable BuildCacheConfig buildBuildCache(@Nullable BuildCacheConfig.BuildCacheImplBuilder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable BuildCacheConfig toBuildCacheConfig(@Nullable BuildCache bean) {
    return bean == null ? null : BuildCacheConfig.builder().from(bean).build();
  }

  private static @Nullable BuildCacheConfig.BuildCacheImplBuilder toBuildCacheBuilder(@Nullable BuildCache bean) {
    return bean == null ? null : BuildCacheConfig.builder().from(bean);
  }

  private static @Nullable ImmutableBuildScans buildBuildScans(@Nullable ImmutableBuildScans.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableBuildScans toBuildScansConfig(@Nullable BuildScans bean) {
    return bean == null ? null : ImmutableBuildScans.builder().mergeFrom(bean).build();
  }

  private static @Nullable ImmutableBuildScans.Builder toBuildScansBuilder(@Nullable BuildScans bean) {
    return bean == null ? null : ImmutableBuildScans.builder().mergeFrom(bean);
  }

  private static @Nullable ImmutableNetworkAlt buildNetwork(@Nullable ImmutableNetworkAlt.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableNetworkAlt toNetworkConfig(@Nullable Network_1 bean) {
    return bean == null ? null : ImmutableNetworkAlt.builder().from(bean).build();
  }

  private static @Nullable ImmutableNetworkAlt.Builder toNetworkBuilder(@Nullable Network_1 bean) {
    return bean == null ? null : ImmutableNetworkAlt.builder().from(bean);
  }

  private static @Nullable ImmutableEdgeConfig3 buildEdge(@Nullable ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableEdgeConfig3 toEdgeConfig(@Nullable EdgeConfig_2 bean) {
    return bean == null ? null : ImmutableEdgeConfig3.builder().mergeFrom(bean).build();
  }

  private static @Nullable ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder toEdgeBuilder(@Nullable EdgeConfig_2 bean) {
    return bean == null ? null : ImmutableEdgeConfig3.builder().mergeFrom(bean);
  }

  private static @Nullable AdvancedImpl buildAdvanced(@Nullable AdvancedImpl.AdvancedImplBuilder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable AdvancedImpl toAdvancedConfig(@Nullable Advanced bean) {
    return bean == null ? null : AdvancedImpl.builder().from(bean).build();
  }

  private static @Nullable AdvancedImpl.AdvancedImplBuilder toAdvancedBuilder(@Nullable Advanced bean) {
    return bean == null ? null : AdvancedImpl.builder().from(bean);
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

  /**
   * Deserializes JSON structure into {@code EnterpriseConfigV14} object.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "EnterpriseConfig_14", generator = "Immutables")
  static final class JsonDelegate implements EnterpriseConfigV14 {
    @JsonIgnore
    @Nullable HashedSecret systemPassword;
    @JsonIgnore
    @Nullable HelpContact helpContact;
    @JsonIgnore
    @Nullable TimeOfDay dailyMaintenanceTime;
    @JsonIgnore
    @Nullable AuthWithRole4 auth;
    @JsonIgnore
    @Nullable Optional<Backups> backups = Optional.empty();
    @JsonIgnore
    @Nullable Optional<EmailConfig> email = Optional.empty();
    @JsonIgnore
    @Nullable BuildCache buildCache;
    @JsonIgnore
    @Nullable BuildScans buildScans;
    @JsonIgnore
    @Nullable Optional<Network_1> network = Optional.empty();
    @JsonIgnore
    @Nullable Optional<EdgeConfig_2> edge = Optional.empty();
    @JsonIgnore
    @Nullable Advanced advanced;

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
    public void setNetwork(Optional<Network_1> network) {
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
    public Optional<Network_1> getNetwork() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<EdgeConfig_2> getEdge() { throw new UnsupportedOperationException(); }

    @Override
    public Advanced getAdvanced() { throw new UnsupportedOperationException(); }
  }

  /**
   * Builds instances of type {@link ImmutableEnterpriseConfig5}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "EnterpriseConfig_14", generator = "Immutables")
  public static final class Builder
      implements EnterpriseConfigV14.Spec {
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
    private @Nullable ImmutableNetworkAlt.Builder networkBuilder;
    private @Nullable ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder edgeBuilder;
    private @Nullable AdvancedImpl.AdvancedImplBuilder advancedBuilder;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code EnterpriseConfigV14} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder from(EnterpriseConfigV14 instance) {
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
      Optional<Network_1> networkOptional = instance.getNetwork();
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
     * Initializes the value for the {@link EnterpriseConfigV14#getSystemPassword() systemPassword} attribute.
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
     * Initializes the value for the {@link EnterpriseConfigV14#getHelpContact() helpContact} attribute.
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
     * Passes the nested helpContact builder, created on first use, to the given consumer.
     * @param initializer The consumer of the nested builder
     * @return {@code this} builder for use in a chained invocation
     */
     @JsonProperty("helpContact")
    public final Builder configureHelpContact(Consumer<ImmutableHelpContact.HelpContactBuilder> initializer) {
      if (helpContactBuilder == null) {
        this.helpContactBuilder = ImmutableHelpContact.builder();
      }
      initializer.accept(helpContactBuilder);
      return this;
    }

    /**
     * Returns the nested helpContact builder, creating it on first use.
     * @return builder of type {@link ImmutableHelpContact.HelpContactBuilder HelpContactBuilder}
     */
     @JsonProperty("helpContact")
    public final ImmutableHelpContact.HelpContactBuilder getHelpContactBuilder() {
      if (helpContactBuilder == null) {
        this.helpContactBuilder = ImmutableHelpContact.builder();
      }
      return helpContactBuilder;
    }

    /**
     * Replaces the nested helpContact builder.
     * @param builder nested builder for attribute {@link EnterpriseConfigV14#getHelpContact() helpContact}
     * @return {@code this} builder for use in a chained invocation
     */
     @JsonProperty("helpContact")
     @CanIgnoreReturnValue 
    public final Builder setHelpContactBuilder(ImmutableHelpContact.HelpContactBuilder builder) {
      this.helpContactBuilder = builder;
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV14#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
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
     * Initializes the value for the {@link EnterpriseConfigV14#getAuth() auth} attribute.
     * @param auth The value for auth 
     * @return {@code this} builder for use in a chained invocation
     */
     @JsonProperty("auth")
     @CanIgnoreReturnValue 
    public final Builder setAuth(AuthWithRole4 auth) {
      this.authBuilder = ImmutableAuthConfig.builder().from(toAuthConfig(auth));
      return this;
    }

    /**
     * Passes the nested auth builder, created on first use, to the given consumer.
     * @param initializer The consumer of the nested builder
     * @return {@code this} builder for use in a chained invocation
     */
     @JsonProperty("auth")
    public final Builder configureAuth(Consumer<ImmutableAuthConfig.Builder> initializer) {
      if (authBuilder == null) {
        this.authBuilder = ImmutableAuthConfig.builder();
      }
      initializer.accept(authBuilder);
      return this;
    }

    /**
     * Returns the nested auth builder, creating it on first use.
     * @return builder of type {@link ImmutableAuthConfig.Builder Builder}
     */
     @JsonProperty("auth")
    public final ImmutableAuthConfig.Builder getAuthBuilder() {
      if (authBuilder == null) {
        this.authBuilder = ImmutableAuthConfig.builder();
      }
      return authBuilder;
    }

    /**
     * Replaces the nested auth builder.
     * @param builder nested builder for attribute {@link EnterpriseConfigV14#getAuth() auth}
     * @return {@code this} builder for use in a chained invocation
     */
     @JsonProperty("auth")
     @CanIgnoreReturnValue 
    public final Builder setAuthBuilder(ImmutableAuthConfig.Builder builder) {
      this.authBuilder = builder;
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfigV14#getBackups() backups} to backups.
     * @param backups The value for backups
     * @return {@code this} builder for chained invocation
     */
     @CanIgnoreReturnValue 
    public final Builder setBackups(Backups backups) {
      this.backupsBuilder = ImmutableBackups.builder().from(Objects.requireNonNull(backups, "backups"));
      return this;
    }

    /**
     * Passes the nested backups builder, created on first use, to the given consumer.
     * @param initializer The consumer of the nested builder
     * @return {@code this} builder for use in a chained invocation
     */
     @JsonProperty("backups")
    public final Builder configureBackups(Consumer<ImmutableBackups.Builder> initializer) {
      if (backupsBuilder == null) {
        this.backupsBuilder = ImmutableBackups.builder();
      }
      initializer.accept(backupsBuilder);
      return this;
    }

    /**
     * Returns the nested backups builder, creating it on first use.
     * @return builder of type {@link ImmutableBackups.Builder Builder}
     */
     @JsonProperty("backups")
    public final ImmutableBackups.Builder getBackupsBuilder() {
      if (backupsBuilder == null) {
        this.backupsBuilder = ImmutableBackups.builder();
      }
      return backupsBuilder;
    }

    /**
     * If not set, this attributes will have a {@code null} value by default.
     * @param builder nested builder for attribute {@link EnterpriseConfigV14#getBackups() backups}
     * @return {@code this} builder for use in a chained invocation
     */
     @JsonProperty("backups")
     @CanIgnoreReturnValue 
    public final Builder setBackupsBuilder(ImmutableBackups.Builder builder) {
      this.backupsBuilder = builder;
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfigV14#getBackups() backups} to backups.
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
     * Initializes the optional value {@link EnterpriseConfigV14#getEmail() email} to email.
     * @param email The value for email
     * @return {@code this} builder for chained invocation
     */
     @CanIgnoreReturnValue 
    public final Builder setEmail(EmailConfig email) {
      this.emailBuilder = ImmutableEmailConfig.builder().from(Objects.requireNonNull(email, "email"));
      return this;
    }

    /**
     * Passes the nested email builder, created on first use, to the given consumer.
     * @param initializer The consumer of the nested builder
     * @return {@code this} builder for use in a chained invocation
     */
     @JsonProperty("email")
    public final Builder configureEmail(Consumer<ImmutableEmailConfig.EmailConfigBuilder> initializer) {
      if (emailBuilder == null) {
        this.emailBuilder = ImmutableEmailConfig.builder();
      }
      initializer.accept(emailBuilder);
      return this;
    }

    /**
     * Returns the nested email builder, creating it on first use.
     * @return builder of type {@link ImmutableEmailConfig.EmailConfigBuilder EmailConfigBuilder}
     */
     @JsonProperty("email")
    public final ImmutableEmailConfig.EmailConfigBuilder getEmailBuilder() {
      if (emailBuilder == null) {
        this.emailBuilder = ImmutableEmailConfig.builder();
      }
      return emailBuilder;
    }

    /**
     * If not set, this attributes will have a {@code null} value by default.
     * @param builder nested builder for attribute {@link EnterpriseConfigV14#getEmail() email}
     * @return {@code this} builder for use in a chained invocation
     */
     @JsonProperty("email")
     @CanIgnoreReturnValue 
    public final Builder setEmailBuilder(ImmutableEmailConfig.EmailConfigBuilder builder) {
      this.emailBuilder = builder;
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfigV14#getEmail() email} to email.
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
     * Initializes the value for the {@link EnterpriseConfigV14#getBuildCache() buildCache} attribute.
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
     * Passes the nested buildCache builder, created on first use, to the given consumer.
     * @param initializer The consumer of the nested builder
     * @return {@code this} builder for use in a chained invocation
     */
     @JsonProperty("buildCache")
    public final Builder configureBuildCache(Consumer<BuildCacheConfig.BuildCacheImplBuilder> initializer) {
      if (buildCacheBuilder == null) {
        this.buildCacheBuilder = BuildCacheConfig.builder();
      }
      initializer.accept(buildCacheBuilder);
      return this;
    }

    /**
     * Returns the nested buildCache builder, creating it on first use.
     * @return builder of type {@link BuildCacheConfig.BuildCacheImplBuilder BuildCacheImplBuilder}
     */
     @JsonProperty("buildCache")
    public final BuildCacheConfig.BuildCacheImplBuilder getBuildCacheBuilder() {
      if (buildCacheBuilder == null) {
        this.buildCacheBuilder = BuildCacheConfig.builder();
      }
      return buildCacheBuilder;
    }

    /**
     * Replaces the nested buildCache builder.
     * @param builder nested builder for attribute {@link EnterpriseConfigV14#getBuildCache() buildCache}
     * @return {@code this} builder for use in a chained invocation
     */
     @JsonProperty("buildCache")
     @CanIgnoreReturnValue 
    public final Builder setBuildCacheBuilder(BuildCacheConfig.BuildCacheImplBuilder builder) {
      this.buildCacheBuilder = builder;
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV14#getBuildScans() buildScans} attribute.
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
     * Passes the nested buildScans builder, created on first use, to the given consumer.
     * @param initializer The consumer of the nested builder
     * @return {@code this} builder for use in a chained invocation
     */
     @JsonProperty("buildScans")
    public final Builder configureBuildScans(Consumer<ImmutableBuildScans.Builder> initializer) {
      if (buildScansBuilder == null) {
        this.buildScansBuilder = ImmutableBuildScans.builder();
      }
      initializer.accept(buildScansBuilder);
      return this;
    }

    /**
     * Returns the nested buildScans builder, creating it on first use.
     * @return builder of type {@link ImmutableBuildScans.Builder ImmutableBuildScansBuilder}
     */
     @JsonProperty("buildScans")
    public final ImmutableBuildScans.Builder getBuildScansBuilder() {
      if (buildScansBuilder == null) {
        this.buildScansBuilder = ImmutableBuildScans.builder();
      }
      return buildScansBuilder;
    }

    /**
     * Replaces the nested buildScans builder.
     * @param builder nested builder for attribute {@link EnterpriseConfigV14#getBuildScans() buildScans}
     * @return {@code this} builder for use in a chained invocation
     */
     @JsonProperty("buildScans")
     @CanIgnoreReturnValue 
    public final Builder setBuildScansBuilder(ImmutableBuildScans.Builder builder) {
      this.buildScansBuilder = builder;
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfigV14#getNetwork() network} to network.
     * @param network The value for network
     * @return {@code this} builder for chained invocation
     */
     @CanIgnoreReturnValue 
    public final Builder setNetwork(Network_1 network) {
      this.networkBuilder = ImmutableNetworkAlt.builder().from(Objects.requireNonNull(network, "network"));
      return this;
    }

    /**
     * Passes the nested network builder, created on first use, to the given consumer.
     * @param initializer The consumer of the nested builder
     * @return {@code this} builder for use in a chained invocation
     */
     @JsonProperty("network")
    public final Builder configureNetwork(Consumer<ImmutableNetworkAlt.Builder> initializer) {
      if (networkBuilder == null) {
        this.networkBuilder = ImmutableNetworkAlt.builder();
      }
      initializer.accept(networkBuilder);
      return this;
    }

    /**
     * Returns the nested network builder, creating it on first use.
     * @return builder of type {@link ImmutableNetworkAlt.Builder Builder}
     */
     @JsonProperty("network")
    public final ImmutableNetworkAlt.Builder getNetworkBuilder() {
      if (networkBuilder == null) {
        this.networkBuilder = ImmutableNetworkAlt.builder();
      }
      return networkBuilder;
    }

    /**
     * If not set, this attributes will have a {@code null} value by default.
     * @param builder nested builder for attribute {@link EnterpriseConfigV14#getNetwork() network}
     * @return {@code this} builder for use in a chained invocation
     */
     @JsonProperty("network")
     @CanIgnoreReturnValue 
    public final Builder setNetworkBuilder(ImmutableNetworkAlt.Builder builder) {
      this.networkBuilder = builder;
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfigV14#getNetwork() network} to network.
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
     * Initializes the optional value {@link EnterpriseConfigV14#getEdge() edge} to edge.
     * @param edge The value for edge
     * @return {@code this} builder for chained invocation
     */
     @CanIgnoreReturnValue 
    public final Builder setEdge(EdgeConfig_2 edge) {
      this.edgeBuilder = ImmutableEdgeConfig3.builder().mergeFrom(Objects.requireNonNull(edge, "edge"));
      return this;
    }

    /**
     * Passes the nested edge builder, created on first use, to the given consumer.
     * @param initializer The consumer of the nested builder
     * @return {@code this} builder for use in a chained invocation
     */
     @JsonProperty("edge")
    public final Builder configureEdge(Consumer<ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder> initializer) {
      if (edgeBuilder == null) {
        this.edgeBuilder = ImmutableEdgeConfig3.builder();
      }
      initializer.accept(edgeBuilder);
      return this;
    }

    /**
     * Returns the nested edge builder, creating it on first use.
     * @return builder of type {@link ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder ImmutableEdgeConfigBuilder}
     */
     @JsonProperty("edge")
    public final ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder getEdgeBuilder() {
      if (edgeBuilder == null) {
        this.edgeBuilder = ImmutableEdgeConfig3.builder();
      }
      return edgeBuilder;
    }

    /**
     * If not set, this attributes will have a {@code null} value by default.
     * @param builder nested builder for attribute {@link EnterpriseConfigV14#getEdge() edge}
     * @return {@code this} builder for use in a chained invocation
     */
     @JsonProperty("edge")
     @CanIgnoreReturnValue 
    public final Builder setEdgeBuilder(ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder builder) {
      this.edgeBuilder = builder;
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfigV14#getEdge() edge} to edge.
     * @param edge The value for edge
     * @return {@code this} builder for use in a chained invocation
     */
     @JsonProperty("edge")
     @CanIgnoreReturnValue 
    public final Builder setEdge(Optional<? extends EdgeConfig_2> edge) {
      this.edgeBuilder = toEdgeBuilder(edge.orElse(null));
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV14#getAdvanced() advanced} attribute.
     * @param advanced The value for advanced 
     * @return {@code this} builder for use in a chained invocation
     */
     @JsonProperty("advanced")
     @CanIgnoreReturnValue 
    public final Builder setAdvanced(Advanced advanced) {
      this.advancedBuilder = AdvancedImpl.builder().from(toAdvancedConfig(advanced));
      return this;
    }

    /**
     * Passes the nested advanced builder, created on first use, to the given consumer.
     * @param initializer The consumer of the nested builder
     * @return {@code this} builder for use in a chained invocation
     */
     @JsonProperty("advanced")
    public final Builder configureAdvanced(Consumer<AdvancedImpl.AdvancedImplBuilder> initializer) {
      if (advancedBuilder == null) {
        this.advancedBuilder = AdvancedImpl.builder();
      }
      initializer.accept(advancedBuilder);
      return this;
    }

    /**
     * Returns the nested advanced builder, creating it on first use.
     * @return builder of type {@link AdvancedImpl.AdvancedImplBuilder AdvancedImplBuilder}
     */
     @JsonProperty("advanced")
    public final AdvancedImpl.AdvancedImplBuilder getAdvancedBuilder() {
      if (advancedBuilder == null) {
        this.advancedBuilder = AdvancedImpl.builder();
      }
      return advancedBuilder;
    }

    /**
     * Replaces the nested advanced builder.
     * @param builder nested builder for attribute {@link EnterpriseConfigV14#getAdvanced() advanced}
     * @return {@code this} builder for use in a chained invocation
     */
     @JsonProperty("advanced")
     @CanIgnoreReturnValue 
    public final Builder setAdvancedBuilder(AdvancedImpl.AdvancedImplBuilder builder) {
      this.advancedBuilder = builder;
      return this;
    }

    /**
     * Clears the values of attributes of this builder.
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
      networkBuilder = null;
      edgeBuilder = null;
      advancedBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableEnterpriseConfig5}.
     * @throws java.lang.IllegalStateException if any required attributes are missing
     * @return An immutable instance of EnterpriseConfigV14
     */
    public ImmutableEnterpriseConfig5 build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableEnterpriseConfig5(this);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SYSTEM_PASSWORD) != 0) attributes.add("systemPassword");
      return "Cannot build EnterpriseConfigV14, some of required attributes are not set " + attributes;
    }

    private static @Nullable ImmutableHelpContact buildHelpContact(@Nullable ImmutableHelpContact.HelpContactBuilder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableHelpContact toHelpContactConfig(@Nullable HelpContact bean) {
      return bean == null ? null : ImmutableHelpContact.builder().from(bean).build();
    }

    private static @Nullable ImmutableHelpContact.HelpContactBuilder toHelpContactBuilder(@Nullable HelpContact bean) {
      return bean == null ? null : ImmutableHelpContact.builder().from(bean);
    }

    private static @Nullable ImmutableAuthConfig buildAuth(@Nullable ImmutableAuthConfig.Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableAuthConfig toAuthConfig(@Nullable AuthWithRole4 bean) {
      return bean == null ? null : ImmutableAuthConfig.builder().from(bean).build();
    }

    private static @Nullable ImmutableAuthConfig.Builder toAuthBuilder(@Nullable AuthWithRole4 bean) {
      return bean == null ? null : ImmutableAuthConfig.builder().from(bean);
    }

    private static @Nullable ImmutableBackups buildBackups(@Nullable ImmutableBackups.Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableBackups toBackupsConfig(@Nullable Backups bean) {
      return bean == null ? null : ImmutableBackups.builder().from(bean).build();
    }

    private static @Nullable ImmutableBackups.Builder toBackupsBuilder(@Nullable Backups bean) {
      return bean == null ? null : ImmutableBackups.builder().from(bean);
    }

    private static @Nullable ImmutableEmailConfig buildEmail(@Nullable ImmutableEmailConfig.EmailConfigBuilder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableEmailConfig toEmailConfig(@Nullable EmailConfig bean) {
      return bean == null ? null : ImmutableEmailConfig.builder().from(bean).build();
    }

    private static @Nullable ImmutableEmailConfig.EmailConfigBuilder toEmailBuilder(@Nullable EmailConfig bean) {
      return bean == null ? null : ImmutableEmailConfig.builder().from(bean);
    }

    private static @Nullable BuildCacheConfig buildBuildCache(@Nullable BuildCacheConfig.BuildCacheImplBuilder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable BuildCacheConfig toBuildCacheConfig(@Nullable BuildCache bean) {
      return bean == null ? null : BuildCacheConfig.builder().from(bean).build();
    }

    private static @Nullable BuildCacheConfig.BuildCacheImplBuilder toBuildCacheBuilder(@Nullable BuildCache bean) {
      return bean == null ? null : BuildCacheConfig.builder().from(bean);
    }

    private static @Nullable ImmutableBuildScans buildBuildScans(@Nullable ImmutableBuildScans.Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableBuildScans toBuildScansConfig(@Nullable BuildScans bean) {
      return bean == null ? null : ImmutableBuildScans.builder().mergeFrom(bean).build();
    }

    private static @Nullable ImmutableBuildScans.Builder toBuildScansBuilder(@Nullable BuildScans bean) {
      return bean == null ? null : ImmutableBuildScans.builder().mergeFrom(bean);
    }

    private static @Nullable ImmutableNetworkAlt buildNetwork(@Nullable ImmutableNetworkAlt.Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableNetworkAlt toNetworkConfig(@Nullable Network_1 bean) {
      return bean == null ? null : ImmutableNetworkAlt.builder().from(bean).build();
    }

    private static @Nullable ImmutableNetworkAlt.Builder toNetworkBuilder(@Nullable Network_1 bean) {
      return bean == null ? null : ImmutableNetworkAlt.builder().from(bean);
    }

    private static @Nullable ImmutableEdgeConfig3 buildEdge(@Nullable ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableEdgeConfig3 toEdgeConfig(@Nullable EdgeConfig_2 bean) {
      return bean == null ? null : ImmutableEdgeConfig3.builder().mergeFrom(bean).build();
    }

    private static @Nullable ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder toEdgeBuilder(@Nullable EdgeConfig_2 bean) {
      return bean == null ? null : ImmutableEdgeConfig3.builder().mergeFrom(bean);
    }

    private static @Nullable AdvancedImpl buildAdvanced(@Nullable AdvancedImpl.AdvancedImplBuilder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable AdvancedImpl toAdvancedConfig(@Nullable Advanced bean) {
      return bean == null ? null : AdvancedImpl.builder().from(bean).build();
    }

    private static @Nullable AdvancedImpl.AdvancedImplBuilder toAdvancedBuilder(@Nullable Advanced bean) {
      return bean == null ? null : AdvancedImpl.builder().from(bean);
    }

    @Override
    public com.torronix.enterprise.builder.ImmutableValue buildValue() {
      return build();
    }
  }
}
