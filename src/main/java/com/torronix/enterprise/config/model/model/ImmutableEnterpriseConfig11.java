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

import com.torronix.enterprise.builder.ImmutableValue;

/**
 * Immutable implementation of {@link EnterpriseConfig_5}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "EnterpriseConfig_5",
    generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableEnterpriseConfig11
    implements EnterpriseConfig_5 {
  private final HashedSecret systemPassword;
  private final ImmutableHelpContact helpContact;
  private final TimeOfDay dailyMaintenanceTime;
  private final AuthConfig auth;
  private final @Nullable Backups backups;
  private final @Nullable EmailConfig email;
  private final BuildCacheConfig2 buildCache;
  private final BuildScanStorageConfig buildScans;
  private final @Nullable Network_1 network;
  private final ImmutableAdvanced3 advanced;

  private ImmutableEnterpriseConfig11(ImmutableEnterpriseConfig11.Builder builder) {
    this.systemPassword = builder.systemPassword;
    this.backups = buildBackups(builder.backupsBuilder);
    this.email = buildEmail(builder.emailBuilder);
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
    if (builder.buildCacheBuilder != null) {
      initializer.setBuildCache(buildBuildCache(builder.buildCacheBuilder));
    }
    if (builder.buildScansBuilder != null) {
      initializer.setBuildScans(buildBuildScans(builder.buildScansBuilder));
    }
    if (builder.advancedBuilder != null) {
      initializer.setAdvanced(buildAdvancedConfig(builder.advancedBuilder));
    }
    this.helpContact = initializer.resolveHelpContact();
    this.dailyMaintenanceTime = initializer.resolveDailyMaintenanceTime();
    this.auth = initializer.resolveAuth();
    this.buildCache = initializer.resolveBuildCache();
    this.buildScans = initializer.resolveBuildScans();
    this.advanced = initializer.resolveAdvanced();
    this.initializer = null;
  }

  private ImmutableEnterpriseConfig11(
      HashedSecret systemPassword,
      ImmutableHelpContact helpContact,
      TimeOfDay dailyMaintenanceTime,
      AuthConfig auth,
      @Nullable Backups backups,
      @Nullable EmailConfig email,
      BuildCacheConfig2 buildCache,
      BuildScanStorageConfig buildScans,
      @Nullable Network_1 network,
      ImmutableAdvanced3 advanced) {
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
    this.initializer = null;
  }

  private static final byte STATE_IN_PROGRESS = -1;
  private static final byte STATE_UNSET = 0;
  private static final byte STATE_SET = 1;

  /**
   * Resolves attributes with default values during construction and detects cycles between their initializers.
   */
  @Generated(from = "EnterpriseConfig_5", generator = "Immutables")
  private final class AttributeInitializer {

    private byte helpContactState = STATE_UNSET;
    private ImmutableHelpContact helpContact;

    ImmutableHelpContact resolveHelpContact() {
      if (helpContactState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeCycle());
      }
      if (helpContactState != STATE_UNSET) {
        return helpContact;
      }
      helpContactState = STATE_IN_PROGRESS;
      this.helpContact = toHelpContactConfig(
          ImmutableEnterpriseConfig11.this
              .defaultHelpContact());
      helpContactState = STATE_SET;
      return helpContact;
    }

    void setHelpContact(ImmutableHelpContact helpContact) {
      this.helpContact = helpContact;
      this.helpContactState = STATE_SET;
    }

    private byte dailyMaintenanceTimeState = STATE_UNSET;
    private TimeOfDay dailyMaintenanceTime;

    TimeOfDay resolveDailyMaintenanceTime() {
      if (dailyMaintenanceTimeState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeCycle());
      }
      if (dailyMaintenanceTimeState != STATE_UNSET) {
        return dailyMaintenanceTime;
      }
      dailyMaintenanceTimeState = STATE_IN_PROGRESS;
      this.dailyMaintenanceTime = Objects.requireNonNull(
              ImmutableEnterpriseConfig11.this
            .defaultDailyMaintenanceTime(), "dailyMaintenanceTime");
      dailyMaintenanceTimeState = STATE_SET;
      return dailyMaintenanceTime;
    }

    void setDailyMaintenanceTime(TimeOfDay dailyMaintenanceTime) {
      this.dailyMaintenanceTime = dailyMaintenanceTime;
      this.dailyMaintenanceTimeState = STATE_SET;
    }

    private byte authState = STATE_UNSET;
    private AuthConfig auth;

    AuthConfig resolveAuth() {
      if (authState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeCycle());
      }
      if (authState != STATE_UNSET) {
        return auth;
      }
      authState = STATE_IN_PROGRESS;
      this.auth = toAuthConfig(ImmutableEnterpriseConfig11.this.defaultAuth());
      authState = STATE_SET;
      return auth;
    }

    void setAuth(AuthConfig auth) {
      this.auth = auth;
      this.authState = STATE_SET;
    }

    private byte buildCacheState = STATE_UNSET;
    private BuildCacheConfig2 buildCache;

    BuildCacheConfig2 resolveBuildCache() {
      if (buildCacheState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeCycle());
      }
      if (buildCacheState != STATE_UNSET) {
        return buildCache;
      }
      buildCacheState = STATE_IN_PROGRESS;
      this.buildCache = toBuildCacheConfig(
          ImmutableEnterpriseConfig11.this
              .defaultBuildCache());
      buildCacheState = STATE_SET;
      return buildCache;
    }

    void setBuildCache(BuildCacheConfig2 buildCache) {
      this.buildCache = buildCache;
      this.buildCacheState = STATE_SET;
    }

    private byte buildScansState = STATE_UNSET;
    private BuildScanStorageConfig buildScans;

    BuildScanStorageConfig resolveBuildScans() {
      if (buildScansState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeCycle());
      }
      if (buildScansState != STATE_UNSET) {
        return buildScans;
      }
      buildScansState = STATE_IN_PROGRESS;
      this.buildScans = toBuildScansConfig(
          ImmutableEnterpriseConfig11.this
              .defaultBuildScans());
      buildScansState = STATE_SET;
      return buildScans;
    }

    void setBuildScans(BuildScanStorageConfig buildScans) {
      this.buildScans = buildScans;
      this.buildScansState = STATE_SET;
    }

    private byte advancedState = STATE_UNSET;
    private ImmutableAdvanced3 advanced;

    ImmutableAdvanced3 resolveAdvanced() {
      if (advancedState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeCycle());
      }
      if (advancedState != STATE_UNSET) {
        return advanced;
      }
      advancedState = STATE_IN_PROGRESS;
      this.advanced = toAdvancedConfig(
          ImmutableEnterpriseConfig11.this
              .defaultAdvanced());
      advancedState = STATE_SET;
      return advanced;
    }

    void setAdvanced(ImmutableAdvanced3 advanced) {
      this.advanced = advanced;
      this.advancedState = STATE_SET;
    }

    private String describeCycle() {
      List<String> attributes = new ArrayList<>();
      if (helpContactState == STATE_IN_PROGRESS) attributes.add("helpContact");
      if (dailyMaintenanceTimeState == STATE_IN_PROGRESS) attributes.add("dailyMaintenanceTime");
      if (authState == STATE_IN_PROGRESS) attributes.add("auth");
      if (buildCacheState == STATE_IN_PROGRESS) attributes.add("buildCache");
      if (buildScansState == STATE_IN_PROGRESS) attributes.add("buildScans");
      if (advancedState == STATE_IN_PROGRESS) attributes.add("advanced");
      return "Cannot build EnterpriseConfig_5, attribute initializers form cycle " + attributes;
    }
  }

  private transient volatile AttributeInitializer initializer = new AttributeInitializer();

  private HelpContact defaultHelpContact() {
    return EnterpriseConfig_5.super.getHelpContact();
  }

  private TimeOfDay defaultDailyMaintenanceTime() {
    return EnterpriseConfig_5.super.getDailyMaintenanceTime();
  }

  private AnonymousRolesAuthLegacy defaultAuth() {
    return EnterpriseConfig_5.super.getAuth();
  }

  private BuildCache1 defaultBuildCache() {
    return EnterpriseConfig_5.super.getBuildCache();
  }

  private BuildScans2 defaultBuildScans() {
    return EnterpriseConfig_5.super.getBuildScans();
  }

  private Advanced_3 defaultAdvanced() {
    return EnterpriseConfig_5.super.getAdvanced();
  }

  /**
   * @return The value of the {@code systemPassword} attribute
   */
  @JsonProperty(value = "systemPassword", required = true)
  @Override
  public HashedSecret getSystemPassword() {
    return this.systemPassword;
  }

  /**
   * @return The value of the {@code helpContact} attribute
   */
  @JsonIgnore
  public ImmutableHelpContact getHelpContactConfig() {
    AttributeInitializer initializer = this.initializer;
    return initializer != null
        ? initializer.resolveHelpContact()
        : this.helpContact;
  }

  /**
   * @return The value of the {@code dailyMaintenanceTime} attribute
   */
  @JsonProperty("dailyMaintenanceTime")
  @Override
  public TimeOfDay getDailyMaintenanceTime() {
    AttributeInitializer initializer = this.initializer;
    return initializer != null
        ? initializer.resolveDailyMaintenanceTime()
        : this.dailyMaintenanceTime;
  }

  /**
   * @return The value of the {@code auth} attribute
   */
  @JsonIgnore
  public AuthConfig getAuthConfig() {
    AttributeInitializer initializer = this.initializer;
    return initializer != null
        ? initializer.resolveAuth()
        : this.auth;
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
  public BuildCacheConfig2 getBuildCacheConfig() {
    AttributeInitializer initializer = this.initializer;
    return initializer != null
        ? initializer.resolveBuildCache()
        : this.buildCache;
  }

  /**
   * @return The value of the {@code buildScans} attribute
   */
  @JsonIgnore
  public BuildScanStorageConfig getBuildScansConfig() {
    AttributeInitializer initializer = this.initializer;
    return initializer != null
        ? initializer.resolveBuildScans()
        : this.buildScans;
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
  public ImmutableAdvanced3 getAdvancedConfig() {
    AttributeInitializer initializer = this.initializer;
    return initializer != null
        ? initializer.resolveAdvanced()
        : this.advanced;
  }

  /**
   * Copy of this immutable object with the {@code systemPassword} attribute replaced.
   * @param value New value for systemPassword
   * @return {@code this} if the value is the same reference, a new instance otherwise
   */
  public final ImmutableEnterpriseConfig11 withSystemPassword(HashedSecret value) {
    if (this.systemPassword == value) return this;
    HashedSecret newValue = Objects.requireNonNull(value, "systemPassword");
    return new ImmutableEnterpriseConfig11(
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
   * Copy of this immutable object with the {@code helpContact} attribute replaced.
   * @param value New value for helpContact
   * @return {@code this} if the value is the same reference, a new instance otherwise
   */
  public final ImmutableEnterpriseConfig11 withHelpContact(HelpContact value) {
    if (this.helpContact == value) return this;
    ImmutableHelpContact newValue = ImmutableHelpContact.builder().from(value).build();
    return new ImmutableEnterpriseConfig11(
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
   * Copy of this immutable object with the {@code dailyMaintenanceTime} attribute replaced.
   * @param value New value for dailyMaintenanceTime
   * @return {@code this} if the value is the same reference, a new instance otherwise
   */
  public final ImmutableEnterpriseConfig11 withDailyMaintenanceTime(TimeOfDay value) {
    if (this.dailyMaintenanceTime == value) return this;
    TimeOfDay newValue = Objects.requireNonNull(value, "dailyMaintenanceTime");
    return new ImmutableEnterpriseConfig11(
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
   * Copy of this immutable object with the {@code auth} attribute replaced.
   * @param value New value for auth
   * @return {@code this} if the value is the same reference, a new instance otherwise
   */
  public final ImmutableEnterpriseConfig11 withAuth(AnonymousRolesAuthLegacy value) {
    if (this.auth == value) return this;
    AuthConfig newValue = AuthConfig.builder().from(value).build();
    return new ImmutableEnterpriseConfig11(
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
   * Copy of this immutable object with the {@code backups} attribute replaced.
   * @param value New value for backups
   * @return {@code this} if the value is the same reference, a new instance otherwise
   */
  public final ImmutableEnterpriseConfig11 withBackups(Backups value) {
    Backups newValue = Objects.requireNonNull(value, "backups");
    if (this.backups == newValue) return this;
    return new ImmutableEnterpriseConfig11(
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
   * Copy of this immutable object with the optional {@code backups} attribute replaced.
   * @param optional A new {@code optional}-typed value for backups
   * @return {@code this} if the value is the same reference, a new instance otherwise
   */
  public final ImmutableEnterpriseConfig11 withBackups(Optional<? extends Backups> optional) {
    @Nullable Backups value = optional.orElse(null);
    if (this.backups == value) return this;
    return new ImmutableEnterpriseConfig11(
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
   * Copy of this immutable object with the {@code email} attribute replaced.
   * @param value New value for email
   * @return {@code this} if the value is the same reference, a new instance otherwise
   */
  public final ImmutableEnterpriseConfig11 withEmail(EmailConfig value) {
    EmailConfig newValue = Objects.requireNonNull(value, "email");
    if (this.email == newValue) return this;
    return new ImmutableEnterpriseConfig11(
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
   * Copy of this immutable object with the optional {@code email} attribute replaced.
   * @param optional A new {@code optional}-typed value for email
   * @return {@code this} if the value is the same reference, a new instance otherwise
   */
  public final ImmutableEnterpriseConfig11 withEmail(Optional<? extends EmailConfig> optional) {
    @Nullable EmailConfig value = optional.orElse(null);
    if (this.email == value) return this;
    return new ImmutableEnterpriseConfig11(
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
   * Copy of this immutable object with the {@code buildCache} attribute replaced.
   * @param value New value for buildCache
   * @return {@code this} if the value is the same reference, a new instance otherwise
   */
  public final ImmutableEnterpriseConfig11 withBuildCache(BuildCache1 value) {
    if (this.buildCache == value) return this;
    BuildCacheConfig2 newValue = BuildCacheConfig2.builder().from(value).build();
    return new ImmutableEnterpriseConfig11(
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
   * Copy of this immutable object with the {@code buildScans} attribute replaced.
   * @param value New value for buildScans
   * @return {@code this} if the value is the same reference, a new instance otherwise
   */
  public final ImmutableEnterpriseConfig11 withBuildScans(BuildScans2 value) {
    if (this.buildScans == value) return this;
    BuildScanStorageConfig newValue = BuildScanStorageConfig.builder().from(value).build();
    return new ImmutableEnterpriseConfig11(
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
   * Copy of this immutable object with the {@code network} attribute replaced.
   * @param value New value for network
   * @return {@code this} if the value is the same reference, a new instance otherwise
   */
  public final ImmutableEnterpriseConfig11 withNetwork(Network_1 value) {
    Network_1 newValue = Objects.requireNonNull(value, "network");
    if (this.network == newValue) return this;
    return new ImmutableEnterpriseConfig11(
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
   * Copy of this immutable object with the optional {@code network} attribute replaced.
   * @param optional A new {@code optional}-typed value for network
   * @return {@code this} if the value is the same reference, a new instance otherwise
   */
  public final ImmutableEnterpriseConfig11 withNetwork(Optional<? extends Network_1> optional) {
    @Nullable Network_1 value = optional.orElse(null);
    if (this.network == value) return this;
    return new ImmutableEnterpriseConfig11(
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
   * Copy of this immutable object with the {@code advanced} attribute replaced.
   * @param value New value for advanced
   * @return {@code this} if the value is the same reference, a new instance otherwise
   */
  public final ImmutableEnterpriseConfig11 withAdvanced(Advanced_3 value) {
    if (this.advanced == value) return this;
    ImmutableAdvanced3 newValue = ImmutableAdvanced3.builder().from(value).build();
    return new ImmutableEnterpriseConfig11(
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
   * This instance is equal to all instances of {@code ImmutableEnterpriseConfig11} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableEnterpriseConfig11
        && equalTo((ImmutableEnterpriseConfig11) another);
  }

  private boolean equalTo(ImmutableEnterpriseConfig11 another) {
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
   * Prints the immutable value {@code EnterpriseConfig_5} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("EnterpriseConfig_5")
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

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableEnterpriseConfig11 fromJson(JsonAttributes json) {
    ImmutableEnterpriseConfig11.Builder builder = ImmutableEnterpriseConfig11.builder();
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
    if (json.advanced != null) {
      builder.setAdvanced(json.advanced);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code EnterpriseConfig_5} instance.
   * @param instance The instance to copy
   * @return A copied immutable EnterpriseConfig_5 instance
   */
  public static ImmutableEnterpriseConfig11 copyOf(EnterpriseConfig_5 instance) {
    if (instance instanceof ImmutableEnterpriseConfig11) {
      return (ImmutableEnterpriseConfig11) instance;
    }
    return ImmutableEnterpriseConfig11.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableEnterpriseConfig11 ImmutableEnterpriseConfig11}.
   * @return A new ImmutableEnterpriseConfig11 builder
   */
  public static ImmutableEnterpriseConfig11.Builder builder() {
    return new ImmutableEnterpriseConfig11.Builder();
  }

  private static @Nullable ImmutableHelpContact buildHelpContact(
      @Nullable ImmutableHelpContact.HelpContactBuilder builderInstance) {
    return builderInstance == null ? null : builderInstance.build();
  }

  private static @Nullable ImmutableHelpContact toHelpContactConfig(@Nullable HelpContact instance) {
    return instance == null
        ? null
        : ImmutableHelpContact.builder().from(instance).build();
  }

  @Nullable
  private static ImmutableHelpContact.HelpContactBuilder toHelpContactConfigBuilder(
      @Nullable HelpContact instance) {
    return instance == null
        ? null
        : ImmutableHelpContact.builder().from(instance);
  }

  private static @Nullable AuthConfig buildAuth(
      @Nullable AuthConfig.AuthConfigBuilder builderInstance) {
    return builderInstance == null ? null : builderInstance.build();
  }

  private static @Nullable AuthConfig toAuthConfig(@Nullable AnonymousRolesAuthLegacy instance) {
    return instance == null
        ? null
        : AuthConfig.builder().from(instance).build();
  }

  @Nullable
  private static AuthConfig.AuthConfigBuilder toAuthConfigBuilder(
      @Nullable AnonymousRolesAuthLegacy instance) {
    return instance == null
        ? null
        : AuthConfig.builder().from(instance);
  }

  private static @Nullable ImmutableBackups buildBackups(
      @Nullable ImmutableBackups.Builder builderInstance) {
    return builderInstance == null ? null : builderInstance.build();
  }

  private static @Nullable ImmutableBackups toBackupsConfig(@Nullable Backups instance) {
    return instance == null
        ? null
        : ImmutableBackups.builder().from(instance).build();
  }

  @Nullable
  private static ImmutableBackups.Builder toBackupsConfigBuilder(
      @Nullable Backups instance) {
    return instance == null
        ? null
        : ImmutableBackups.builder().from(instance);
  }

  private static @Nullable ImmutableEmailConfig buildEmail(
      @Nullable ImmutableEmailConfig.EmailConfigBuilder builderInstance) {
    return builderInstance == null ? null : builderInstance.build();
  }

  private static @Nullable ImmutableEmailConfig toEmailConfigSettings(
      @Nullable EmailConfig instance) {
    return instance == null
        ? null
        : ImmutableEmailConfig.builder().from(instance).build();
  }

  @Nullable
  private static ImmutableEmailConfig.EmailConfigBuilder toEmailConfigSettingsBuilder(
      @Nullable EmailConfig instance) {
    return instance == null
        ? null
        : ImmutableEmailConfig.builder().from(instance);
  }

  private static @Nullable BuildCacheConfig2 buildBuildCache(
      @Nullable BuildCacheConfig2.BuildCacheBuilder builderInstance) {
    return builderInstance == null ? null : builderInstance.build();
  }

  private static @Nullable BuildCacheConfig2 toBuildCacheConfig(@Nullable BuildCache1 instance) {
    return instance == null
        ? null
        : BuildCacheConfig2.builder().from(instance).build();
  }

  @Nullable
  private static BuildCacheConfig2.BuildCacheBuilder toBuildCacheConfigBuilder(
      @Nullable BuildCache1 instance) {
    return instance == null
        ? null
        : BuildCacheConfig2.builder().from(instance);
  }

  private static @Nullable BuildScanStorageConfig buildBuildScans(
      @Nullable BuildScanStorageConfig.BuildScansBuilder builderInstance) {
    return builderInstance == null ? null : builderInstance.build();
  }

  private static @Nullable BuildScanStorageConfig toBuildScansConfig(@Nullable BuildScans2 instance) {
    return instance == null
        ? null
        : BuildScanStorageConfig.builder().from(instance).build();
  }

  @Nullable
  private static BuildScanStorageConfig.BuildScansBuilder toBuildScansConfigBuilder(
      @Nullable BuildScans2 instance) {
    return instance == null
        ? null
        : BuildScanStorageConfig.builder().from(instance);
  }

  private static @Nullable ImmutableNetworkAlt buildNetwork(
      @Nullable ImmutableNetworkAlt.Builder builderInstance) {
    return builderInstance == null ? null : builderInstance.build();
  }

  private static @Nullable ImmutableNetworkAlt toNetworkConfig(@Nullable Network_1 instance) {
    return instance == null
        ? null
        : ImmutableNetworkAlt.builder().from(instance).build();
  }

  @Nullable
  private static ImmutableNetworkAlt.Builder toNetworkConfigBuilder(
      @Nullable Network_1 instance) {
    return instance == null
        ? null
        : ImmutableNetworkAlt.builder().from(instance);
  }

  private static @Nullable ImmutableAdvanced3 buildAdvancedConfig(
      @Nullable ImmutableAdvanced3.Advanced3Builder builderInstance) {
    return builderInstance == null ? null : builderInstance.build();
  }

  private static @Nullable ImmutableAdvanced3 toAdvancedConfig(@Nullable Advanced_3 instance) {
    return instance == null
        ? null
        : ImmutableAdvanced3.builder().from(instance).build();
  }

  @Nullable
  private static ImmutableAdvanced3.Advanced3Builder toAdvancedConfigBuilder(
      @Nullable Advanced_3 instance) {
    return instance == null
        ? null
        : ImmutableAdvanced3.builder().from(instance);
  }

  /**
   * Holder for JSON-bound attribute values; only used to feed {@link #fromJson(JsonAttributes)}.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "EnterpriseConfig_5", generator = "Immutables")
  static final class JsonAttributes implements EnterpriseConfig_5 {
    @JsonIgnore
    @Nullable
    HashedSecret systemPassword;
    @JsonIgnore
    @Nullable
    HelpContact helpContact;
    @JsonIgnore
    @Nullable
    TimeOfDay dailyMaintenanceTime;
    @JsonIgnore
    @Nullable
    AnonymousRolesAuthLegacy auth;
    @JsonIgnore
    @Nullable
    Optional<Backups> backups = Optional.empty();
    @JsonIgnore
    @Nullable
    Optional<EmailConfig> email = Optional.empty();
    @JsonIgnore
    @Nullable
    BuildCache1 buildCache;
    @JsonIgnore
    @Nullable
    BuildScans2 buildScans;
    @JsonIgnore
    @Nullable
    Optional<Network_1> network = Optional.empty();
    @JsonIgnore
    @Nullable
    Advanced_3 advanced;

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
    public void setAuth(AnonymousRolesAuthLegacy auth) {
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
    public void setAdvanced(Advanced_3 advanced) {
      this.advanced = advanced;
    }

    @Override
    public HashedSecret getSystemPassword() {
      throw new UnsupportedOperationException();
    }

    @Override
    public HelpContact getHelpContact() {
      throw new UnsupportedOperationException();
    }

    @Override
    public TimeOfDay getDailyMaintenanceTime() {
      throw new UnsupportedOperationException();
    }

    @Override
    public AnonymousRolesAuthLegacy getAuth() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<Backups> getBackups() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<EmailConfig> getEmail() {
      throw new UnsupportedOperationException();
    }

    @Override
    public BuildCache1 getBuildCache() {
      throw new UnsupportedOperationException();
    }

    @Override
    public BuildScans2 getBuildScans() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<Network_1> getNetwork() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Advanced_3 getAdvanced() {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * Builds instances of type {@link ImmutableEnterpriseConfig11 ImmutableEnterpriseConfig11}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe.</em>
   */
  @Generated(from = "EnterpriseConfig_5", generator = "Immutables")
  public static final class Builder
      implements EnterpriseConfig_5.Builder {
    private static final long VERSION = 1L;
    // Bit 0x1 stays set until systemPassword is provided.
    private long unsetBits = 1L;
    private @Nullable HashedSecret systemPassword;
    @Nullable
    private ImmutableHelpContact.HelpContactBuilder helpContactBuilder;
    private @Nullable TimeOfDay dailyMaintenanceTime;
    @Nullable
    private AuthConfig.AuthConfigBuilder authBuilder;
    @Nullable
    private ImmutableBackups.Builder backupsBuilder;
    @Nullable
    private ImmutableEmailConfig.EmailConfigBuilder emailBuilder;
    @Nullable
    private BuildCacheConfig2.BuildCacheBuilder buildCacheBuilder;
    @Nullable
    private BuildScanStorageConfig.BuildScansBuilder buildScansBuilder;
    @Nullable
    private ImmutableNetworkAlt.Builder networkBuilder;
    @Nullable
    private ImmutableAdvanced3.Advanced3Builder advancedBuilder;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code EnterpriseConfig_5} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig11.Builder from(EnterpriseConfig_5 instance) {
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
      setAdvanced(instance.getAdvanced());
      return this;
    }

    /**
     * Sets the mandatory {@code systemPassword} attribute.
     * @param systemPassword The value for systemPassword
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "systemPassword", required = true)
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig11.Builder setSystemPassword(HashedSecret systemPassword) {
      this.systemPassword = Objects.requireNonNull(systemPassword, "systemPassword");
      unsetBits &= ~0x1L;
      return this;
    }

    @JsonProperty("helpContact")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig11.Builder setHelpContact(HelpContact helpContact) {
      this.helpContactBuilder = ImmutableHelpContact.builder().from(toHelpContactConfig(helpContact));
      return this;
    }

    @JsonProperty("helpContact")
    public final ImmutableEnterpriseConfig11.Builder helpContactWith(
        Consumer<ImmutableHelpContact.HelpContactBuilder> configurator) {
      if (helpContactBuilder == null) {
        this.helpContactBuilder = ImmutableHelpContact.builder();
      }
      configurator.accept(helpContactBuilder);
      return this;
    }

    @JsonProperty("helpContact")
    public final ImmutableHelpContact.HelpContactBuilder helpContactBuilder() {
      if (helpContactBuilder == null) {
        this.helpContactBuilder = ImmutableHelpContact.builder();
      }
      return helpContactBuilder;
    }

    @JsonProperty("helpContact")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig11.Builder setHelpContactBuilder(
        ImmutableHelpContact.HelpContactBuilder builder) {
      this.helpContactBuilder = builder;
      return this;
    }

    @JsonProperty("dailyMaintenanceTime")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig11.Builder setDailyMaintenanceTime(
        TimeOfDay dailyMaintenanceTime) {
      this.dailyMaintenanceTime = Objects.requireNonNull(dailyMaintenanceTime, "dailyMaintenanceTime");
      return this;
    }

    @JsonProperty("auth")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig11.Builder setAuth(AnonymousRolesAuthLegacy auth) {
      this.authBuilder = AuthConfig.builder().from(toAuthConfig(auth));
      return this;
    }

    @JsonProperty("auth")
    public final ImmutableEnterpriseConfig11.Builder authWith(
        Consumer<AuthConfig.AuthConfigBuilder> configurator) {
      if (authBuilder == null) {
        this.authBuilder = AuthConfig.builder();
      }
      configurator.accept(authBuilder);
      return this;
    }

    @JsonProperty("auth")
    public final AuthConfig.AuthConfigBuilder authBuilder() {
      if (authBuilder == null) {
        this.authBuilder = AuthConfig.builder();
      }
      return authBuilder;
    }

    @JsonProperty("auth")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig11.Builder setAuthBuilder(AuthConfig.AuthConfigBuilder builder) {
      this.authBuilder = builder;
      return this;
    }

    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig11.Builder from(Backups backups) {
      this.backupsBuilder = ImmutableBackups.builder().from(Objects.requireNonNull(backups, "backups"));
      return this;
    }

    @JsonProperty("backups")
    public final ImmutableEnterpriseConfig11.Builder backupsWith(
        Consumer<ImmutableBackups.Builder> configurator) {
      if (backupsBuilder == null) {
        this.backupsBuilder = ImmutableBackups.builder();
      }
      configurator.accept(backupsBuilder);
      return this;
    }

    @JsonProperty("backups")
    public final ImmutableBackups.Builder backupsBuilder() {
      if (backupsBuilder == null) {
        this.backupsBuilder = ImmutableBackups.builder();
      }
      return backupsBuilder;
    }

    @JsonProperty("backups")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig11.Builder setBackupsBuilder(ImmutableBackups.Builder builder) {
      this.backupsBuilder = builder;
      return this;
    }

    /**
     * Sets or clears the optional {@code backups} attribute.
     * @param value The new value for backups
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("backups")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig11.Builder setBackups(
        Optional<? extends Backups> value) {
      this.backupsBuilder = toBackupsConfigBuilder(value.orElse(null));
      return this;
    }

    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig11.Builder setEmail(EmailConfig email) {
      this.emailBuilder = ImmutableEmailConfig.builder().from(Objects.requireNonNull(email, "email"));
      return this;
    }

    @JsonProperty("email")
    public final ImmutableEnterpriseConfig11.Builder emailWith(
        Consumer<ImmutableEmailConfig.EmailConfigBuilder> configurator) {
      if (emailBuilder == null) {
        this.emailBuilder = ImmutableEmailConfig.builder();
      }
      configurator.accept(emailBuilder);
      return this;
    }

    @JsonProperty("email")
    public final ImmutableEmailConfig.EmailConfigBuilder emailBuilder() {
      if (emailBuilder == null) {
        this.emailBuilder = ImmutableEmailConfig.builder();
      }
      return emailBuilder;
    }

    @JsonProperty("email")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig11.Builder setEmailBuilder(
        ImmutableEmailConfig.EmailConfigBuilder builder) {
      this.emailBuilder = builder;
      return this;
    }

    /**
     * Sets or clears the optional {@code email} attribute.
     * @param value The new value for email
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("email")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig11.Builder setEmail(Optional<? extends EmailConfig> value) {
      this.emailBuilder = toEmailConfigSettingsBuilder(value.orElse(null));
      return this;
    }

    @JsonProperty("buildCache")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig11.Builder setBuildCache(BuildCache1 buildCache) {
      this.buildCacheBuilder = BuildCacheConfig2.builder().from(toBuildCacheConfig(buildCache));
      return this;
    }

    @JsonProperty("buildCache")
    public final ImmutableEnterpriseConfig11.Builder buildCacheWith(
        Consumer<BuildCacheConfig2.BuildCacheBuilder> configurator) {
      if (buildCacheBuilder == null) {
        this.buildCacheBuilder = BuildCacheConfig2.builder();
      }
      configurator.accept(buildCacheBuilder);
      return this;
    }

    @JsonProperty("buildCache")
    public final BuildCacheConfig2.BuildCacheBuilder buildCacheBuilder() {
      if (buildCacheBuilder == null) {
        this.buildCacheBuilder = BuildCacheConfig2.builder();
      }
      return buildCacheBuilder;
    }

    @JsonProperty("buildCache")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig11.Builder setBuildCacheBuilder(
        BuildCacheConfig2.BuildCacheBuilder builder) {
      this.buildCacheBuilder = builder;
      return this;
    }

    @JsonProperty("buildScans")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig11.Builder setBuildScans(BuildScans2 buildScans) {
      this.buildScansBuilder = BuildScanStorageConfig.builder().from(toBuildScansConfig(buildScans));
      return this;
    }

    @JsonProperty("buildScans")
    public final ImmutableEnterpriseConfig11.Builder buildScansWith(
        Consumer<BuildScanStorageConfig.BuildScansBuilder> configurator) {
      if (buildScansBuilder == null) {
        this.buildScansBuilder = BuildScanStorageConfig.builder();
      }
      configurator.accept(buildScansBuilder);
      return this;
    }

    @JsonProperty("buildScans")
    public final BuildScanStorageConfig.BuildScansBuilder buildScansBuilder() {
      if (buildScansBuilder == null) {
        this.buildScansBuilder = BuildScanStorageConfig.builder();
      }
      return buildScansBuilder;
    }

    @JsonProperty("buildScans")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig11.Builder setBuildScansBuilder(
        BuildScanStorageConfig.BuildScansBuilder builder) {
      this.buildScansBuilder = builder;
      return this;
    }

    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig11.Builder setNetwork(Network_1 network) {
      this.networkBuilder = ImmutableNetworkAlt.builder().from(Objects.requireNonNull(network, "network"));
      return this;
    }

    @JsonProperty("network")
    public final ImmutableEnterpriseConfig11.Builder networkWith(
        Consumer<ImmutableNetworkAlt.Builder> configurator) {
      if (networkBuilder == null) {
        this.networkBuilder = ImmutableNetworkAlt.builder();
      }
      configurator.accept(networkBuilder);
      return this;
    }

    @JsonProperty("network")
    public final ImmutableNetworkAlt.Builder networkBuilder() {
      if (networkBuilder == null) {
        this.networkBuilder = ImmutableNetworkAlt.builder();
      }
      return networkBuilder;
    }

    @JsonProperty("network")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig11.Builder setNetworkBuilder(
        ImmutableNetworkAlt.Builder builder) {
      this.networkBuilder = builder;
      return this;
    }

    /**
     * Sets or clears the optional {@code network} attribute.
     * @param value The new value for network
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("network")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig11.Builder setNetwork(Optional<? extends Network_1> value) {
      this.networkBuilder = toNetworkConfigBuilder(value.orElse(null));
      return this;
    }

    @JsonProperty("advanced")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig11.Builder setAdvanced(Advanced_3 advanced) {
      this.advancedBuilder = ImmutableAdvanced3.builder().from(toAdvancedConfig(advanced));
      return this;
    }

    @JsonProperty("advanced")
    public final ImmutableEnterpriseConfig11.Builder advancedWith(
        Consumer<ImmutableAdvanced3.Advanced3Builder> configurator) {
      if (advancedBuilder == null) {
        this.advancedBuilder = ImmutableAdvanced3.builder();
      }
      configurator.accept(advancedBuilder);
      return this;
    }

    @JsonProperty("advanced")
    public final ImmutableAdvanced3.Advanced3Builder advancedBuilder() {
      if (advancedBuilder == null) {
        this.advancedBuilder = ImmutableAdvanced3.builder();
      }
      return advancedBuilder;
    }

    @JsonProperty("advanced")
    @CanIgnoreReturnValue
    public final ImmutableEnterpriseConfig11.Builder setAdvancedBuilder(
        ImmutableAdvanced3.Advanced3Builder builder) {
      this.advancedBuilder = builder;
      return this;
    }

    /**
     * Clears the value of all attributes of this builder and returns {@code this} builder.
     */
    @CanIgnoreReturnValue
    public ImmutableEnterpriseConfig11.Builder clear() {
      unsetBits = 0x1L;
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
     * Builds a new {@link ImmutableEnterpriseConfig11 ImmutableEnterpriseConfig11}.
     * @return An immutable instance of EnterpriseConfig_5
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableEnterpriseConfig11 build() {
      if (unsetBits != 0L) {
        throw new IllegalStateException(describeMissing());
      }
      return new ImmutableEnterpriseConfig11(this);
    }

    private String describeMissing() {
      List<String> attributes = new ArrayList<>();
      if ((unsetBits & 0x1L) != 0) attributes.add("systemPassword");
      return "Cannot build EnterpriseConfig_5, some of required attributes are not set " + attributes;
    }

    private static @Nullable ImmutableHelpContact buildHelpContact(
        @Nullable ImmutableHelpContact.HelpContactBuilder builderInstance) {
      return builderInstance == null ? null : builderInstance.build();
    }

    private static @Nullable ImmutableHelpContact toHelpContactConfig(@Nullable HelpContact instance) {
      return instance == null
          ? null
          : ImmutableHelpContact.builder().from(instance).build();
    }

    @Nullable
    private static ImmutableHelpContact.HelpContactBuilder toHelpContactConfigBuilder(
        @Nullable HelpContact instance) {
      return instance == null
          ? null
          : ImmutableHelpContact.builder().from(instance);
    }

    private static @Nullable AuthConfig buildAuth(
        @Nullable AuthConfig.AuthConfigBuilder builderInstance) {
      return builderInstance == null ? null : builderInstance.build();
    }

    private static @Nullable AuthConfig toAuthConfig(@Nullable AnonymousRolesAuthLegacy instance) {
      return instance == null
          ? null
          : AuthConfig.builder().from(instance).build();
    }

    @Nullable
    private static AuthConfig.AuthConfigBuilder toAuthConfigBuilder(
        @Nullable AnonymousRolesAuthLegacy instance) {
      return instance == null
          ? null
          : AuthConfig.builder().from(instance);
    }

    private static @Nullable ImmutableBackups buildBackups(
        @Nullable ImmutableBackups.Builder builderInstance) {
      return builderInstance == null ? null : builderInstance.build();
    }

    private static @Nullable ImmutableBackups toBackupsConfig(@Nullable Backups instance) {
      return instance == null
          ? null
          : ImmutableBackups.builder().from(instance).build();
    }

    @Nullable
    private static ImmutableBackups.Builder toBackupsConfigBuilder(
        @Nullable Backups instance) {
      return instance == null
          ? null
          : ImmutableBackups.builder().from(instance);
    }

    private static @Nullable ImmutableEmailConfig buildEmail(
        @Nullable ImmutableEmailConfig.EmailConfigBuilder builderInstance) {
      return builderInstance == null ? null : builderInstance.build();
    }

    private static @Nullable ImmutableEmailConfig toEmailConfigSettings(
        @Nullable EmailConfig instance) {
      return instance == null
          ? null
          : ImmutableEmailConfig.builder().from(instance).build();
    }

    @Nullable
    private static ImmutableEmailConfig.EmailConfigBuilder toEmailConfigSettingsBuilder(
        @Nullable EmailConfig instance) {
      return instance == null
          ? null
          : ImmutableEmailConfig.builder().from(instance);
    }

    private static @Nullable BuildCacheConfig2 buildBuildCache(
        @Nullable BuildCacheConfig2.BuildCacheBuilder builderInstance) {
      return builderInstance == null ? null : builderInstance.build();
    }

    private static @Nullable BuildCacheConfig2 toBuildCacheConfig(@Nullable BuildCache1 instance) {
      return instance == null
          ? null
          : BuildCacheConfig2.builder().from(instance).build();
    }

    @Nullable
    private static BuildCacheConfig2.BuildCacheBuilder toBuildCacheConfigBuilder(
        @Nullable BuildCache1 instance) {
      return instance == null
          ? null
          : BuildCacheConfig2.builder().from(instance);
    }

    private static @Nullable BuildScanStorageConfig buildBuildScans(
        @Nullable BuildScanStorageConfig.BuildScansBuilder builderInstance) {
      return builderInstance == null ? null : builderInstance.build();
    }

    private static @Nullable BuildScanStorageConfig toBuildScansConfig(
        @Nullable BuildScans2 instance) {
      return instance == null
          ? null
          : BuildScanStorageConfig.builder().from(instance).build();
    }

    @Nullable
    private static BuildScanStorageConfig.BuildScansBuilder toBuildScansConfigBuilder(
        @Nullable BuildScans2 instance) {
      return instance == null
          ? null
          : BuildScanStorageConfig.builder().from(instance);
    }

    private static @Nullable ImmutableNetworkAlt buildNetwork(
        @Nullable ImmutableNetworkAlt.Builder builderInstance) {
      return builderInstance == null ? null : builderInstance.build();
    }

    private static @Nullable ImmutableNetworkAlt toNetworkConfig(@Nullable Network_1 instance) {
      return instance == null
          ? null
          : ImmutableNetworkAlt.builder().from(instance).build();
    }

    @Nullable
    private static ImmutableNetworkAlt.Builder toNetworkConfigBuilder(
        @Nullable Network_1 instance) {
      return instance == null
          ? null
          : ImmutableNetworkAlt.builder().from(instance);
    }

    private static @Nullable ImmutableAdvanced3 buildAdvancedConfig(
        @Nullable ImmutableAdvanced3.Advanced3Builder builderInstance) {
      return builderInstance == null ? null : builderInstance.build();
    }

    private static @Nullable ImmutableAdvanced3 toAdvancedConfig(@Nullable Advanced_3 instance) {
      return instance == null
          ? null
          : ImmutableAdvanced3.builder().from(instance).build();
    }

    @Nullable
    private static ImmutableAdvanced3.Advanced3Builder toAdvancedConfigBuilder(
        @Nullable Advanced_3 instance) {
      return instance == null
          ? null
          : ImmutableAdvanced3.builder().from(instance);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }

  /**
   * @return The value of the {@code advanced} attribute
   */
  @JsonProperty("advanced")
  @Override
  public Advanced_3 getAdvanced() {
    return getAdvancedConfig();
  }

  /**
   * @return The value of the {@code buildScans} attribute
   */
  @JsonProperty("buildScans")
  @Override
  public BuildScans2 getBuildScans() {
    return getBuildScansConfig();
  }

  /**
   * @return The value of the {@code buildCache} attribute
   */
  @JsonProperty("buildCache")
  @Override
  public BuildCache1 getBuildCache() {
    return getBuildCacheConfig();
  }

  /**
   * @return The value of the {@code auth} attribute
   */
  @JsonProperty("auth")
  @Override
  public AnonymousRolesAuthLegacy getAuth() {
    return getAuthConfig();
  }

  /**
   * @return The value of the {@code helpContact} attribute
   */
  @JsonProperty("helpContact")
  @Override
  public HelpContact getHelpContact() {
    return getHelpContactConfig();
  }
}
