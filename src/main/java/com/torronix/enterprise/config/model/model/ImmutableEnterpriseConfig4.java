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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "EnterpriseConfig_12", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableEnterpriseConfig4
    implements EnterpriseConfigV12
{

  private static final byte INITIALIZING = -1;
  private static final byte UNINITIALIZED = 0;
  private static final byte INITIALIZED  = 1;
  private transient volatile AttributeInitializer lazyInitializer = new AttributeInitializer();

  @Generated(from = "EnterpriseConfig_12", generator = "Immutables")
  private final class AttributeInitializer {

    private byte helpContactState = UNINITIALIZED;
    private ImmutableHelpContact helpContact;

    ImmutableHelpContact resolveHelpContact() {
      if (helpContactState == UNINITIALIZED) {
        helpContactState = INITIALIZING;
        helpContact = toHelpContactSettings(defaultHelpContact());
        helpContactState = INITIALIZED;
      }
      else if (helpContactState == INITIALIZING) {
        throw new IllegalStateException(uninitializedAttributes());
      }
      return helpContact;
    }

    void setHelpContact(ImmutableHelpContact helpContact) {
      this.helpContact = helpContact;
      helpContactState = INITIALIZED;
    }

    private byte dailyMaintenanceTimeState = UNINITIALIZED;
    private TimeOfDay dailyMaintenanceTime;

    TimeOfDay resolveDailyMaintenanceTime() {
      if (dailyMaintenanceTimeState == UNINITIALIZED) {
        dailyMaintenanceTimeState = INITIALIZING;
        dailyMaintenanceTime = Objects.requireNonNull(defaultDailyMaintenanceTime(), "dailyMaintenanceTime");
        dailyMaintenanceTimeState = INITIALIZED;
      }
      else if (dailyMaintenanceTimeState == INITIALIZING) {
        throw new IllegalStateException(uninitializedAttributes());
      }
      return dailyMaintenanceTime;
    }

    void setDailyMaintenanceTime(TimeOfDay dailyMaintenanceTime) {
      this.dailyMaintenanceTime = dailyMaintenanceTime;
      dailyMaintenanceTimeState = INITIALIZED;
    }

    private byte authState = UNINITIALIZED;
    private AuthData auth;

    AuthData resolveAuth() {
      if (authState == UNINITIALIZED) {
        authState = INITIALIZING;
        auth = toAuthSettings(defaultAuth());
        authState = INITIALIZED;
      }
      else if (authState == INITIALIZING) {
        throw new IllegalStateException(uninitializedAttributes());
      }
      return auth;
    }

    void setAuth(AuthData auth) {
      this.auth = auth;
      authState = INITIALIZED;
    }

    private byte buildCacheState = UNINITIALIZED;
    private BuildCacheConfig buildCache;

    BuildCacheConfig resolveBuildCache() {
      if (buildCacheState == UNINITIALIZED) {
        buildCacheState = INITIALIZING;
        buildCache = toBuildCacheSettings(defaultBuildCache());
        buildCacheState = INITIALIZED;
      }
      else if (buildCacheState == INITIALIZING) {
        throw new IllegalStateException(uninitializedAttributes());
      }
      return buildCache;
    }

    void setBuildCache(BuildCacheConfig buildCache) {
      this.buildCache = buildCache;
      buildCacheState = INITIALIZED;
    }

    private byte buildScansState = UNINITIALIZED;
    private ImmutableBuildScans buildScans;

    ImmutableBuildScans resolveBuildScans() {
      if (buildScansState == UNINITIALIZED) {
        buildScansState = INITIALIZING;
        buildScans = toBuildScansSettings(defaultBuildScans());
        buildScansState = INITIALIZED;
      }
      else if (buildScansState == INITIALIZING) {
        throw new IllegalStateException(uninitializedAttributes());
      }
      return buildScans;
    }

    void setBuildScans(ImmutableBuildScans buildScans) {
      this.buildScans = buildScans;
      buildScansState = INITIALIZED;
    }

    private byte advancedState = UNINITIALIZED;
    private AdvancedImpl advanced;

    AdvancedImpl resolveAdvanced() {
      if (advancedState == UNINITIALIZED) {
        advancedState = INITIALIZING;
        advanced = toAdvancedSettings(defaultAdvanced());
        advancedState = INITIALIZED;
      }
      else if (advancedState == INITIALIZING) {
        throw new IllegalStateException(uninitializedAttributes());
      }
      return advanced;
    }

    void setAdvanced(AdvancedImpl advanced) {
      this.advanced = advanced;
      advancedState = INITIALIZED;
    }

    private String uninitializedAttributes() {
      List<String> attributes = new ArrayList<>();
      if (helpContactState == INITIALIZING) attributes.add("helpContact");
      if (dailyMaintenanceTimeState == INITIALIZING) attributes.add("dailyMaintenanceTime");
      if (authState == INITIALIZING) attributes.add("auth");
      if (buildCacheState == INITIALIZING) attributes.add("buildCache");
      if (buildScansState == INITIALIZING) attributes.add("buildScans");
      if (advancedState == INITIALIZING) attributes.add("advanced");
      return "Cannot build EnterpriseConfigV12, attribute initializers form cycle " + attributes;
    }
  }

  private HelpContact defaultHelpContact() {
    return EnterpriseConfigV12.super.getHelpContact();
  }

  private TimeOfDay defaultDailyMaintenanceTime() {
    return EnterpriseConfigV12.super.getDailyMaintenanceTime();
  }

  private Auth9 defaultAuth() {
    return EnterpriseConfigV12.super.getAuth();
  }

  private BuildCache defaultBuildCache() {
    return EnterpriseConfigV12.super.getBuildCache();
  }

  private BuildScans defaultBuildScans() {
    return EnterpriseConfigV12.super.getBuildScans();
  }

  private Advanced defaultAdvanced() {
    return EnterpriseConfigV12.super.getAdvanced();
  }

  private final HashedSecret systemPassword;
  private final ImmutableHelpContact helpContact;
  private final TimeOfDay dailyMaintenanceTime;
  private final AuthData auth;
  private final @Nullable Backups backups;
  private final @Nullable EmailConfig email;
  private final BuildCacheConfig buildCache;
  private final ImmutableBuildScans buildScans;
  private final @Nullable Network_1 network;
  private final @Nullable EdgeConfig_1 edge;
  private final AdvancedImpl advanced;

  private ImmutableEnterpriseConfig4(
      HashedSecret systemPassword,
      ImmutableHelpContact helpContact,
      TimeOfDay dailyMaintenanceTime,
      AuthData auth,
      @Nullable Backups backups,
      @Nullable EmailConfig email,
      BuildCacheConfig buildCache,
      ImmutableBuildScans buildScans,
      @Nullable Network_1 network,
      @Nullable EdgeConfig_1 edge,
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
    this.lazyInitializer = null;
  }

  private ImmutableEnterpriseConfig4(EnterpriseConfigBuilder builder) {
    this.systemPassword = builder.systemPassword;
    this.backups = buildBackups(builder.backupsBuilder);
    this.email = buildEmail(builder.emailBuilder);
    this.network = buildNetwork(builder.networkBuilder);
    this.edge = buildEdge(builder.edgeBuilder);
    if (builder.helpContactBuilder != null) {
      lazyInitializer.setHelpContact(buildHelpContact(builder.helpContactBuilder));
    }
    if (builder.dailyMaintenanceTime != null) {
      lazyInitializer.setDailyMaintenanceTime(builder.dailyMaintenanceTime);
    }
    if (builder.authBuilder != null) {
      lazyInitializer.setAuth(buildAuth(builder.authBuilder));
    }
    if (builder.buildCacheBuilder != null) {
      lazyInitializer.setBuildCache(buildBuildCache(builder.buildCacheBuilder));
    }
    if (builder.buildScansBuilder != null) {
      lazyInitializer.setBuildScans(buildBuildScans(builder.buildScansBuilder));
    }
    if (builder.advancedBuilder != null) {
      lazyInitializer.setAdvanced(buildAdvanced(builder.advancedBuilder));
    }
    this.helpContact = lazyInitializer.resolveHelpContact();
    this.dailyMaintenanceTime = lazyInitializer.resolveDailyMaintenanceTime();
    this.auth = lazyInitializer.resolveAuth();
    this.buildCache = lazyInitializer.resolveBuildCache();
    this.buildScans = lazyInitializer.resolveBuildScans();
    this.advanced = lazyInitializer.resolveAdvanced();
    this.lazyInitializer = null;
  }

  /**
   * @return The value of the {@code systemPassword} attribute
   */
  @JsonProperty(value = "systemPassword", required = true)
  @Override
  public HashedSecret getSystemPassword() {
    return systemPassword;
  }

  @JsonIgnore
  public ImmutableHelpContact getHelpContactSettings() {
    AttributeInitializer initializer = lazyInitializer;
    return initializer != null
        ? initializer.resolveHelpContact()
        : this.helpContact;
  }

  @JsonProperty("dailyMaintenanceTime")
  @Override
  public TimeOfDay getDailyMaintenanceTime() {
    AttributeInitializer initializer = lazyInitializer;
    return initializer != null
        ? initializer.resolveDailyMaintenanceTime()
        : this.dailyMaintenanceTime;
  }

  /**
   * @return The value of the {@code auth} attribute
   */
  @JsonIgnore
  public AuthData getAuthSettings() {
    AttributeInitializer initializer = lazyInitializer;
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

  @JsonIgnore
  public BuildCacheConfig getBuildCacheSettings() {
    AttributeInitializer initializer = lazyInitializer;
    return initializer != null
        ? initializer.resolveBuildCache()
        : this.buildCache;
  }

  @JsonIgnore
  public ImmutableBuildScans getBuildScansSettings() {
    AttributeInitializer initializer = lazyInitializer;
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
   * @return The value of the {@code edge} attribute
   */
  @JsonProperty("edge")
  @Override
  public Optional<EdgeConfig_1> getEdge() {
    return Optional.ofNullable(edge);
  }

  /**
   * @return The value of the {@code advanced} attribute
   */
  @JsonIgnore
  public AdvancedImpl getAdvancedSettings() {
    AttributeInitializer initializer = lazyInitializer;
    return initializer != null
        ? initializer.resolveAdvanced()
        : this.advanced;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV12#getSystemPassword() systemPassword} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for systemPassword
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig4 withSystemPassword(HashedSecret value) {
    if (this.systemPassword == value) return this;
    HashedSecret newValue = Objects.requireNonNull(value, "systemPassword");
    return new ImmutableEnterpriseConfig4(newValue, this.helpContact, this.dailyMaintenanceTime, this.auth, this.backups, this.email, this.buildCache, this.buildScans, this.network, this.edge, this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV12#getHelpContact() helpContact} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for helpContact
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig4 withHelpContact(HelpContact value) {
    if (this.helpContact == value) return this;
    ImmutableHelpContact newValue = ImmutableHelpContact.builder().mergeFrom(value).build();
    return new ImmutableEnterpriseConfig4(this.systemPassword, newValue, this.dailyMaintenanceTime, this.auth, this.backups, this.email, this.buildCache, this.buildScans, this.network, this.edge, this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV12#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for dailyMaintenanceTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig4 withDailyMaintenanceTime(TimeOfDay value) {
    if (this.dailyMaintenanceTime == value) return this;
    TimeOfDay newValue = Objects.requireNonNull(value, "dailyMaintenanceTime");
    return new ImmutableEnterpriseConfig4(this.systemPassword, this.helpContact, newValue, this.auth, this.backups, this.email, this.buildCache, this.buildScans, this.network, this.edge, this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV12#getAuth() auth} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for auth
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig4 withAuth(Auth9 value) {
    if (this.auth == value) return this;
    AuthData newValue = AuthData.builder().mergeFrom(value).build();
    return new ImmutableEnterpriseConfig4(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, newValue, this.backups, this.email, this.buildCache, this.buildScans, this.network, this.edge, this.advanced);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV12#getBackups() backups} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for backups
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig4 withBackups(Backups value) {
    @Nullable Backups newValue = Objects.requireNonNull(value, "backups");
    if (this.backups == newValue) return this;
    return new ImmutableEnterpriseConfig4(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, newValue, this.email, this.buildCache, this.buildScans, this.network, this.edge, this.advanced);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV12#getBackups() backups} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for backups
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig4 withBackups(Optional<? extends Backups> optional) {
    @Nullable Backups value = optional.orElse(null);
    if (this.backups == value) return this;
    return new ImmutableEnterpriseConfig4(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, value, this.email, this.buildCache, this.buildScans, this.network, this.edge, this.advanced);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV12#getEmail() email} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for email
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig4 withEmail(EmailConfig value) {
    @Nullable EmailConfig newValue = Objects.requireNonNull(value, "email");
    if (this.email == newValue) return this;
    return new ImmutableEnterpriseConfig4(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, this.backups, newValue, this.buildCache, this.buildScans, this.network, this.edge, this.advanced);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV12#getEmail() email} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for email
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig4 withEmail(Optional<? extends EmailConfig> optional) {
    @Nullable EmailConfig value = optional.orElse(null);
    if (this.email == value) return this;
    return new ImmutableEnterpriseConfig4(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, this.backups, value, this.buildCache, this.buildScans, this.network, this.edge, this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV12#getBuildCache() buildCache} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for buildCache
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig4 withBuildCache(BuildCache value) {
    if (this.buildCache == value) return this;
    BuildCacheConfig newValue = BuildCacheConfig.builder().mergeFrom(value).build();
    return new ImmutableEnterpriseConfig4(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, this.backups, this.email, newValue, this.buildScans, this.network, this.edge, this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV12#getBuildScans() buildScans} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for buildScans
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig4 withBuildScans(BuildScans value) {
    if (this.buildScans == value) return this;
    ImmutableBuildScans newValue = ImmutableBuildScans.builder().mergeFrom(value).build();
    return new ImmutableEnterpriseConfig4(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, this.backups, this.email, this.buildCache, newValue, this.network, this.edge, this.advanced);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV12#getNetwork() network} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for network
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig4 withNetwork(Network_1 value) {
    @Nullable Network_1 newValue = Objects.requireNonNull(value, "network");
    if (this.network == newValue) return this;
    return new ImmutableEnterpriseConfig4(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, this.backups, this.email, this.buildCache, this.buildScans, newValue, this.edge, this.advanced);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV12#getNetwork() network} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for network
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig4 withNetwork(Optional<? extends Network_1> optional) {
    @Nullable Network_1 value = optional.orElse(null);
    if (this.network == value) return this;
    return new ImmutableEnterpriseConfig4(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, this.backups, this.email, this.buildCache, this.buildScans, value, this.edge, this.advanced);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV12#getEdge() edge} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for edge
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig4 withEdge(EdgeConfig_1 value) {
    @Nullable EdgeConfig_1 newValue = Objects.requireNonNull(value, "edge");
    if (this.edge == newValue) return this;
    return new ImmutableEnterpriseConfig4(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, this.backups, this.email, this.buildCache, this.buildScans, this.network, newValue, this.advanced);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV12#getEdge() edge} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for edge
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig4 withEdge(Optional<? extends EdgeConfig_1> optional) {
    @Nullable EdgeConfig_1 value = optional.orElse(null);
    if (this.edge == value) return this;
    return new ImmutableEnterpriseConfig4(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, this.backups, this.email, this.buildCache, this.buildScans, this.network, value, this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV12#getAdvanced() advanced} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for advanced
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig4 withAdvanced(Advanced value) {
    if (this.advanced == value) return this;
    AdvancedImpl newValue = AdvancedImpl.builder().mergeFrom(value).build();
    return new ImmutableEnterpriseConfig4(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, this.backups, this.email, this.buildCache, this.buildScans, this.network, this.edge, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableEnterpriseConfig4} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableEnterpriseConfig4
        && equalTo((ImmutableEnterpriseConfig4) another);
  }

  private boolean equalTo(ImmutableEnterpriseConfig4 another) {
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
   * Prints the immutable value {@code EnterpriseConfigV12} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("EnterpriseConfigV12")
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

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableEnterpriseConfig4 fromJson(JsonEnterpriseConfig json) {
    EnterpriseConfigBuilder builder = ImmutableEnterpriseConfig4.builder();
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
   * Creates an immutable copy of a {@link EnterpriseConfigV12} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable EnterpriseConfigV12 instance
   */
  public static ImmutableEnterpriseConfig4 copyOf(EnterpriseConfigV12 instance) {
    if (instance instanceof ImmutableEnterpriseConfig4) {
      return (ImmutableEnterpriseConfig4) instance;
    }
    return ImmutableEnterpriseConfig4.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableEnterpriseConfig4 ImmutableEnterpriseConfig4}.
   *
   * @return A new ImmutableEnterpriseConfig4 builder
   */
  public static EnterpriseConfigBuilder builder() {
    return new EnterpriseConfigBuilder();
  }

  @Nullable 
  private static ImmutableHelpContact buildHelpContact(
      @Nullable ImmutableHelpContact.HelpContactBuilder builder) {
    return builder == null
        ? null
        : builder.build();
  }

  @Nullable 
  private static ImmutableHelpContact toHelpContactSettings(
      @Nullable HelpContact value) {
    return value == null
        ? null
        : ImmutableHelpContact.builder().mergeFrom(value).build();
  }

  @Nullable 
  private static ImmutableHelpContact.HelpContactBuilder toHelpContactSettingsBuilder(
      @Nullable HelpContact value) {
    return value == null
        ? null
        : ImmutableHelpContact.builder().mergeFrom(value);
  }

  @Nullable 
  private static AuthData buildAuth(
      @Nullable AuthData.Builder builder) {
    return builder == null
        ? null
        : builder.build();
  }

  @Nullable 
  private static AuthData toAuthSettings(
      @Nullable Auth9 value) {
    return value == null
        ? null
        : AuthData.builder().mergeFrom(value).build();
  }

  @Nullable 
  private static AuthData.Builder toAuthSettingsBuilder(
      @Nullable Auth9 value) {
    return value == null
        ? null
        : AuthData.builder().mergeFrom(value);
  }

  @Nullable 
  private static ImmutableBackups buildBackups(
      @Nullable ImmutableBackups.Builder builder) {
    return builder == null
        ? null
        : builder.build();
  }

  @Nullable 
  private static ImmutableBackups toBackupsSettings(
      @Nullable Backups value) {
    return value == null
        ? null
        : ImmutableBackups.builder().from(value).build();
  }

  @Nullable 
  private static ImmutableBackups.Builder toBackupsSettingsBuilder(
      @Nullable Backups value) {
    return value == null
        ? null
        : ImmutableBackups.builder().from(value);
  }

  @Nullable 
  private static ImmutableEmailConfig buildEmail(
      @Nullable ImmutableEmailConfig.EmailConfigBuilder builder) {
    return builder == null
        ? null
        : builder.build();
  }

  @Nullable 
  private static ImmutableEmailConfig toEmailSettings(
      @Nullable EmailConfig value) {
    return value == null
        ? null
        : ImmutableEmailConfig.builder().from(value).build();
  }

  @Nullable 
  private static ImmutableEmailConfig.EmailConfigBuilder toEmailSettingsBuilder(
      @Nullable EmailConfig value) {
    return value == null
        ? null
        : ImmutableEmailConfig.builder().from(value);
  }

  @Nullable 
  private static BuildCacheConfig buildBuildCache(
      @Nullable BuildCacheConfig.BuildCacheImplBuilder builder) {
    return builder == null
        ? null
        : builder.build();
  }

  @Nullable 
  private static BuildCacheConfig toBuildCacheSettings(
      @Nullable BuildCache value) {
    return value == null
        ? null
        : BuildCacheConfig.builder().mergeFrom(value).build();
  }

  @Nullable 
  private static BuildCacheConfig.BuildCacheImplBuilder toBuildCacheSettingsBuilder(
      @Nullable BuildCache value) {
    return value == null
        ? null
        : BuildCacheConfig.builder().mergeFrom(value);
  }

  @Nullable 
  private static ImmutableBuildScans buildBuildScans(
      @Nullable ImmutableBuildScans.Builder builder) {
    return builder == null
        ? null
        : builder.build();
  }

  @Nullable 
  private static ImmutableBuildScans toBuildScansSettings(
      @Nullable BuildScans value) {
    return value == null
        ? null
        : ImmutableBuildScans.builder().mergeFrom(value).build();
  }

  @Nullable 
  private static ImmutableBuildScans.Builder toBuildScansSettingsBuilder(
      @Nullable BuildScans value) {
    return value == null
        ? null
        : ImmutableBuildScans.builder().mergeFrom(value);
  }

  @Nullable 
  private static ImmutableNetworkAlt buildNetwork(
      @Nullable ImmutableNetworkAlt.Builder builder) {
    return builder == null
        ? null
        : builder.build();
  }

  @Nullable 
  private static ImmutableNetworkAlt toNetworkSettings(
      @Nullable Network_1 value) {
    return value == null
        ? null
        : ImmutableNetworkAlt.builder().from(value).build();
  }

  @Nullable 
  private static ImmutableNetworkAlt.Builder toNetworkSettingsBuilder(
      @Nullable Network_1 value) {
    return value == null
        ? null
        : ImmutableNetworkAlt.builder().from(value);
  }

  @Nullable 
  private static ImmutableEdgeConfig2 buildEdge(
      @Nullable ImmutableEdgeConfig2.Builder builder) {
    return builder == null
        ? null
        : builder.build();
  }

  @Nullable 
  private static ImmutableEdgeConfig2 toEdgeSettings(
      @Nullable EdgeConfig_1 value) {
    return value == null
        ? null
        : ImmutableEdgeConfig2.builder().mergeFrom(value).build();
  }

  @Nullable 
  private static ImmutableEdgeConfig2.Builder toEdgeSettingsBuilder(
      @Nullable EdgeConfig_1 value) {
    return value == null
        ? null
        : ImmutableEdgeConfig2.builder().mergeFrom(value);
  }

  @Nullable 
  private static AdvancedImpl buildAdvanced(
      @Nullable AdvancedImpl.AdvancedImplBuilder builder) {
    return builder == null
        ? null
        : builder.build();
  }

  @Nullable 
  private static AdvancedImpl toAdvancedSettings(
      @Nullable Advanced value) {
    return value == null
        ? null
        : AdvancedImpl.builder().mergeFrom(value).build();
  }

  @Nullable 
  private static AdvancedImpl.AdvancedImplBuilder toAdvancedSettingsBuilder(
      @Nullable Advanced value) {
    return value == null
        ? null
        : AdvancedImpl.builder().mergeFrom(value);
  }

  /**
   * Builds instances of type {@link ImmutableEnterpriseConfig4 ImmutableEnterpriseConfig4}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   */
  @Generated(from = "EnterpriseConfig_12", generator = "Immutables")
  public static final class EnterpriseConfigBuilder
      implements EnterpriseConfigV12.Spec
  {
    private static final long INIT_BIT_SYSTEM_PASSWORD = 0x1L;
    private long initBits = 0x1L;

    private @Nullable HashedSecret systemPassword;
    private @Nullable ImmutableHelpContact.HelpContactBuilder helpContactBuilder;
    private @Nullable TimeOfDay dailyMaintenanceTime;
    private @Nullable AuthData.Builder authBuilder;
    private @Nullable ImmutableBackups.Builder backupsBuilder;
    private @Nullable ImmutableEmailConfig.EmailConfigBuilder emailBuilder;
    private @Nullable BuildCacheConfig.BuildCacheImplBuilder buildCacheBuilder;
    private @Nullable ImmutableBuildScans.Builder buildScansBuilder;
    private @Nullable ImmutableNetworkAlt.Builder networkBuilder;
    private @Nullable ImmutableEdgeConfig2.Builder edgeBuilder;
    private @Nullable AdvancedImpl.AdvancedImplBuilder advancedBuilder;

    private EnterpriseConfigBuilder() {}

    /**
     * Fill a builder with attribute values from the provided {@code EnterpriseConfigV12} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder from(EnterpriseConfigV12 instance) {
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
      Optional<EdgeConfig_1> edgeOptional = instance.getEdge();
      if (edgeOptional.isPresent()) {
        setEdge(edgeOptional);
      }
      setAdvanced(instance.getAdvanced());
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV12#getSystemPassword() systemPassword} attribute.
     * @param systemPassword The value for systemPassword 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "systemPassword", required = true)
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder setSystemPassword(HashedSecret systemPassword) {
      this.systemPassword =
          Objects.requireNonNull(systemPassword, "systemPassword");
      initBits &= ~INIT_BIT_SYSTEM_PASSWORD;
      return this;
    }

    @JsonProperty("helpContact")
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder setHelpContact(HelpContact helpContact) {
      this.helpContactBuilder = ImmutableHelpContact.builder().mergeFrom(toHelpContactSettings(helpContact));
      return this;
    }

    @JsonProperty("helpContact")
    public final EnterpriseConfigBuilder editHelpContact(Consumer<ImmutableHelpContact.HelpContactBuilder> editor) {
      if (helpContactBuilder == null) {
        helpContactBuilder = ImmutableHelpContact.builder();
      }
      editor.accept(helpContactBuilder);
      return this;
    }

    @JsonProperty("helpContact")
    public final ImmutableHelpContact.HelpContactBuilder helpContactBuilder() {
      if (helpContactBuilder == null) {
        helpContactBuilder = ImmutableHelpContact.builder();
      }
      return helpContactBuilder;
    }

    @JsonProperty("helpContact")
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder setHelpContactBuilder(
        ImmutableHelpContact.HelpContactBuilder helpContactBuilder) {
      this.helpContactBuilder = helpContactBuilder;
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV12#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
     * @param dailyMaintenanceTime The value for dailyMaintenanceTime 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("dailyMaintenanceTime")
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder setDailyMaintenanceTime(TimeOfDay dailyMaintenanceTime) {
      this.dailyMaintenanceTime =
          Objects.requireNonNull(dailyMaintenanceTime, "dailyMaintenanceTime");
      return this;
    }

    @JsonProperty("auth")
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder setAuth(Auth9 auth) {
      this.authBuilder = AuthData.builder().mergeFrom(toAuthSettings(auth));
      return this;
    }

    @JsonProperty("auth")
    public final EnterpriseConfigBuilder editAuth(Consumer<AuthData.Builder> editor) {
      if (authBuilder == null) {
        authBuilder = AuthData.builder();
      }
      editor.accept(authBuilder);
      return this;
    }

    @JsonProperty("auth")
    public final AuthData.Builder authBuilder() {
      if (authBuilder == null) {
        authBuilder = AuthData.builder();
      }
      return authBuilder;
    }

    @JsonProperty("auth")
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder setAuthBuilder(
        AuthData.Builder authBuilder) {
      this.authBuilder = authBuilder;
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfigV12#getBackups() backups} to backups.
     * @param backups The value for backups
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder setBackups(Backups backups) {
      this.backupsBuilder = ImmutableBackups.builder().from(Objects.requireNonNull(backups, "backups"));
      return this;
    }

    @JsonProperty("backups")
    public final EnterpriseConfigBuilder editBackups(Consumer<ImmutableBackups.Builder> editor) {
      if (backupsBuilder == null) {
        backupsBuilder = ImmutableBackups.builder();
      }
      editor.accept(backupsBuilder);
      return this;
    }

    @JsonProperty("backups")
    public final ImmutableBackups.Builder backupsBuilder() {
      if (backupsBuilder == null) {
        backupsBuilder = ImmutableBackups.builder();
      }
      return backupsBuilder;
    }

    @JsonProperty("backups")
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder setBackupsBuilder(
        ImmutableBackups.Builder backupsBuilder) {
      this.backupsBuilder = backupsBuilder;
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfigV12#getBackups() backups} to backups.
     * @param backups The value for backups
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("backups")
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder setBackups(Optional<? extends Backups> backups) {
      this.backupsBuilder = toBackupsSettingsBuilder(backups.orElse(null));
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfigV12#getEmail() email} to email.
     * @param email The value for email
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder setEmail(EmailConfig email) {
      this.emailBuilder = ImmutableEmailConfig.builder().from(Objects.requireNonNull(email, "email"));
      return this;
    }

    @JsonProperty("email")
    public final EnterpriseConfigBuilder editEmail(Consumer<ImmutableEmailConfig.EmailConfigBuilder> editor) {
      if (emailBuilder == null) {
        emailBuilder = ImmutableEmailConfig.builder();
      }
      editor.accept(emailBuilder);
      return this;
    }

    @JsonProperty("email")
    public final ImmutableEmailConfig.EmailConfigBuilder emailBuilder() {
      if (emailBuilder == null) {
        emailBuilder = ImmutableEmailConfig.builder();
      }
      return emailBuilder;
    }

    @JsonProperty("email")
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder setEmailBuilder(
        ImmutableEmailConfig.EmailConfigBuilder emailBuilder) {
      this.emailBuilder = emailBuilder;
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfigV12#getEmail() email} to email.
     * @param email The value for email
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("email")
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder setEmail(Optional<? extends EmailConfig> email) {
      this.emailBuilder = toEmailSettingsBuilder(email.orElse(null));
      return this;
    }

    @JsonProperty("buildCache")
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder setBuildCache(BuildCache buildCache) {
      this.buildCacheBuilder = BuildCacheConfig.builder().mergeFrom(toBuildCacheSettings(buildCache));
      return this;
    }

    @JsonProperty("buildCache")
    public final EnterpriseConfigBuilder editBuildCache(Consumer<BuildCacheConfig.BuildCacheImplBuilder> editor) {
      if (buildCacheBuilder == null) {
        buildCacheBuilder = BuildCacheConfig.builder();
      }
      editor.accept(buildCacheBuilder);
      return this;
    }

    @JsonProperty("buildCache")
    public final BuildCacheConfig.BuildCacheImplBuilder buildCacheBuilder() {
      if (buildCacheBuilder == null) {
        buildCacheBuilder = BuildCacheConfig.builder();
      }
      return buildCacheBuilder;
    }

    @JsonProperty("buildCache")
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder setBuildCacheBuilder(
        BuildCacheConfig.BuildCacheImplBuilder buildCacheBuilder) {
      this.buildCacheBuilder = buildCacheBuilder;
      return this;
    }

    @JsonProperty("buildScans")
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder setBuildScans(BuildScans buildScans) {
      this.buildScansBuilder = ImmutableBuildScans.builder().mergeFrom(toBuildScansSettings(buildScans));
      return this;
    }

    @JsonProperty("buildScans")
    public final EnterpriseConfigBuilder editBuildScans(Consumer<ImmutableBuildScans.Builder> editor) {
      if (buildScansBuilder == null) {
        buildScansBuilder = ImmutableBuildScans.builder();
      }
      editor.accept(buildScansBuilder);
      return this;
    }

    @JsonProperty("buildScans")
    public final ImmutableBuildScans.Builder buildScansBuilder() {
      if (buildScansBuilder == null) {
        buildScansBuilder = ImmutableBuildScans.builder();
      }
      return buildScansBuilder;
    }

    @JsonProperty("buildScans")
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder setBuildScansBuilder(
        ImmutableBuildScans.Builder buildScansBuilder) {
      this.buildScansBuilder = buildScansBuilder;
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfigV12#getNetwork() network} to network.
     * @param network The value for network
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder setNetwork(Network_1 network) {
      this.networkBuilder = ImmutableNetworkAlt.builder().from(Objects.requireNonNull(network, "network"));
      return this;
    }

    @JsonProperty("network")
    public final EnterpriseConfigBuilder editNetwork(Consumer<ImmutableNetworkAlt.Builder> editor) {
      if (networkBuilder == null) {
        networkBuilder = ImmutableNetworkAlt.builder();
      }
      editor.accept(networkBuilder);
      return this;
    }

    @JsonProperty("network")
    public final ImmutableNetworkAlt.Builder networkBuilder() {
      if (networkBuilder == null) {
        networkBuilder = ImmutableNetworkAlt.builder();
      }
      return networkBuilder;
    }

    @JsonProperty("network")
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder setNetworkBuilder(
        ImmutableNetworkAlt.Builder networkBuilder) {
      this.networkBuilder = networkBuilder;
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfigV12#getNetwork() network} to network.
     * @param network The value for network
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("network")
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder setNetwork(Optional<? extends Network_1> network) {
      this.networkBuilder = toNetworkSettingsBuilder(network.orElse(null));
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfigV12#getEdge() edge} to edge.
     * @param edge The value for edge
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder setEdge(EdgeConfig_1 edge) {
      this.edgeBuilder = ImmutableEdgeConfig2.builder().mergeFrom(Objects.requireNonNull(edge, "edge"));
      return this;
    }

    @JsonProperty("edge")
    public final EnterpriseConfigBuilder editEdge(Consumer<ImmutableEdgeConfig2.Builder> editor) {
      if (edgeBuilder == null) {
        edgeBuilder = ImmutableEdgeConfig2.builder();
      }
      editor.accept(edgeBuilder);
      return this;
    }

    @JsonProperty("edge")
    public final ImmutableEdgeConfig2.Builder edgeBuilder() {
      if (edgeBuilder == null) {
        edgeBuilder = ImmutableEdgeConfig2.builder();
      }
      return edgeBuilder;
    }

    @JsonProperty("edge")
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder setEdgeBuilder(
        ImmutableEdgeConfig2.Builder edgeBuilder) {
      this.edgeBuilder = edgeBuilder;
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfigV12#getEdge() edge} to edge.
     * @param edge The value for edge
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("edge")
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder setEdge(Optional<? extends EdgeConfig_1> edge) {
      this.edgeBuilder = toEdgeSettingsBuilder(edge.orElse(null));
      return this;
    }

    @JsonProperty("advanced")
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder setAdvanced(Advanced advanced) {
      this.advancedBuilder = AdvancedImpl.builder().mergeFrom(toAdvancedSettings(advanced));
      return this;
    }

    @JsonProperty("advanced")
    public final EnterpriseConfigBuilder editAdvanced(Consumer<AdvancedImpl.AdvancedImplBuilder> editor) {
      if (advancedBuilder == null) {
        advancedBuilder = AdvancedImpl.builder();
      }
      editor.accept(advancedBuilder);
      return this;
    }

    @JsonProperty("advanced")
    public final AdvancedImpl.AdvancedImplBuilder advancedBuilder() {
      if (advancedBuilder == null) {
        advancedBuilder = AdvancedImpl.builder();
      }
      return advancedBuilder;
    }

    @JsonProperty("advanced")
    @CanIgnoreReturnValue 
    public final EnterpriseConfigBuilder setAdvancedBuilder(
        AdvancedImpl.AdvancedImplBuilder advancedBuilder) {
      this.advancedBuilder = advancedBuilder;
      return this;
    }

    /**
     * Clears the value of this {@code Builder} by resetting all attribute values to defaults.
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
      edgeBuilder = null;
      advancedBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableEnterpriseConfig4 ImmutableEnterpriseConfig4}.
     * @return An immutable instance of EnterpriseConfigV12
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableEnterpriseConfig4 build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableEnterpriseConfig4(this);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SYSTEM_PASSWORD) != 0) attributes.add("systemPassword");
      return "Cannot build EnterpriseConfigV12, some of required attributes are not set " + attributes;
    }

    @Nullable 
    private static ImmutableHelpContact buildHelpContact(
        @Nullable ImmutableHelpContact.HelpContactBuilder builder) {
      return builder == null
          ? null
          : builder.build();
    }

    @Nullable 
    private static ImmutableHelpContact toHelpContactSettings(
        @Nullable HelpContact value) {
      return value == null
          ? null
          : ImmutableHelpContact.builder().mergeFrom(value).build();
    }

    @Nullable 
    private static ImmutableHelpContact.HelpContactBuilder toHelpContactSettingsBuilder(
        @Nullable HelpContact value) {
      return value == null
          ? null
          : ImmutableHelpContact.builder().mergeFrom(value);
    }

    @Nullable 
    private static AuthData buildAuth(
        @Nullable AuthData.Builder builder) {
      return builder == null
          ? null
          : builder.build();
    }

    @Nullable 
    private static AuthData toAuthSettings(
        @Nullable Auth9 value) {
      return value == null
          ? null
          : AuthData.builder().mergeFrom(value).build();
    }

    @Nullable 
    private static AuthData.Builder toAuthSettingsBuilder(
        @Nullable Auth9 value) {
      return value == null
          ? null
          : AuthData.builder().mergeFrom(value);
    }

    @Nullable 
    private static ImmutableBackups buildBackups(
        @Nullable ImmutableBackups.Builder builder) {
      return builder == null
          ? null
          : builder.build();
    }

    @Nullable 
    private static ImmutableBackups toBackupsSettings(
        @Nullable Backups value) {
      return value == null
          ? null
          : ImmutableBackups.builder().from(value).build();
    }

    @Nullable 
    private static ImmutableBackups.Builder toBackupsSettingsBuilder(
        @Nullable Backups value) {
      return value == null
          ? null
          : ImmutableBackups.builder().from(value);
    }

    @Nullable 
    private static ImmutableEmailConfig buildEmail(
        @Nullable ImmutableEmailConfig.EmailConfigBuilder builder) {
      return builder == null
          ? null
          : builder.build();
    }

    @Nullable 
    private static ImmutableEmailConfig toEmailSettings(
        @Nullable EmailConfig value) {
      return value == null
          ? null
          : ImmutableEmailConfig.builder().from(value).build();
    }

    @Nullable 
    private static ImmutableEmailConfig.EmailConfigBuilder toEmailSettingsBuilder(
        @Nullable EmailConfig value) {
      return value == null
          ? null
          : ImmutableEmailConfig.builder().from(value);
    }

    @Nullable 
    private static BuildCacheConfig buildBuildCache(
        @Nullable BuildCacheConfig.BuildCacheImplBuilder builder) {
      return builder == null
          ? null
          : builder.build();
    }

    @Nullable 
    private static BuildCacheConfig toBuildCacheSettings(
        @Nullable BuildCache value) {
      return value == null
          ? null
          : BuildCacheConfig.builder().mergeFrom(value).build();
    }

    @Nullable 
    private static BuildCacheConfig.BuildCacheImplBuilder toBuildCacheSettingsBuilder(
        @Nullable BuildCache value) {
      return value == null
          ? null
          : BuildCacheConfig.builder().mergeFrom(value);
    }

    @Nullable 
    private static ImmutableBuildScans buildBuildScans(
        @Nullable ImmutableBuildScans.Builder builder) {
      return builder == null
          ? null
          : builder.build();
    }

    @Nullable 
    private static ImmutableBuildScans toBuildScansSettings(
        @Nullable BuildScans value) {
      return value == null
          ? null
          : ImmutableBuildScans.builder().mergeFrom(value).build();
    }

    @Nullable 
    private static ImmutableBuildScans.Builder toBuildScansSettingsBuilder(
        @Nullable BuildScans value) {
      return value == null
          ? null
          : ImmutableBuildScans.builder().mergeFrom(value);
    }

    @Nullable 
    private static ImmutableNetworkAlt buildNetwork(
        @Nullable ImmutableNetworkAlt.Builder builder) {
      return builder == null
          ? null
          : builder.build();
    }

    @Nullable 
    private static ImmutableNetworkAlt toNetworkSettings(
        @Nullable Network_1 value) {
      return value == null
          ? null
          : ImmutableNetworkAlt.builder().from(value).build();
    }

    @Nullable 
    private static ImmutableNetworkAlt.Builder toNetworkSettingsBuilder(
        @Nullable Network_1 value) {
      return value == null
          ? null
          : ImmutableNetworkAlt.builder().from(value);
    }

    @Nullable 
    private static ImmutableEdgeConfig2 buildEdge(
        @Nullable ImmutableEdgeConfig2.Builder builder) {
      return builder == null
          ? null
          : builder.build();
    }

    @Nullable 
    private static ImmutableEdgeConfig2 toEdgeSettings(
        @Nullable EdgeConfig_1 value) {
      return value == null
          ? null
          : ImmutableEdgeConfig2.builder().mergeFrom(value).build();
    }

    @Nullable 
    private static ImmutableEdgeConfig2.Builder toEdgeSettingsBuilder(
        @Nullable EdgeConfig_1 value) {
      return value == null
          ? null
          : ImmutableEdgeConfig2.builder().mergeFrom(value);
    }

    @Nullable 
    private static AdvancedImpl buildAdvanced(
        @Nullable AdvancedImpl.AdvancedImplBuilder builder) {
      return builder == null
          ? null
          : builder.build();
    }

    @Nullable 
    private static AdvancedImpl toAdvancedSettings(
        @Nullable Advanced value) {
      return value == null
          ? null
          : AdvancedImpl.builder().mergeFrom(value).build();
    }

    @Nullable 
    private static AdvancedImpl.AdvancedImplBuilder toAdvancedSettingsBuilder(
        @Nullable Advanced value) {
      return value == null
          ? null
          : AdvancedImpl.builder().mergeFrom(value);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "EnterpriseConfig_12", generator = "Immutables")
  static final class JsonEnterpriseConfig implements EnterpriseConfigV12 {
    @JsonIgnore
    @Nullable HashedSecret systemPassword;
    @JsonIgnore
    @Nullable HelpContact helpContact;
    @JsonIgnore
    @Nullable TimeOfDay dailyMaintenanceTime;
    @JsonIgnore
    @Nullable Auth9 auth;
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
    @Nullable Optional<EdgeConfig_1> edge = Optional.empty();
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
    public void setAuth(Auth9 auth) {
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
    public void setEdge(Optional<EdgeConfig_1> edge) {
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
    public Auth9 getAuth() { throw new UnsupportedOperationException(); }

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
    public Optional<EdgeConfig_1> getEdge() { throw new UnsupportedOperationException(); }

    @Override
    public Advanced getAdvanced() { throw new UnsupportedOperationException(); }
  }

  @Override
  @JsonProperty("advanced")
  public Advanced getAdvanced() {
    return getAdvancedSettings();
  }

  @Override
  @JsonProperty("buildScans")
  public BuildScans getBuildScans() {
    return getBuildScansSettings();
  }

  @Override
  @JsonProperty("buildCache")
  public BuildCache getBuildCache() {
    return getBuildCacheSettings();
  }

  @Override
  @JsonProperty("auth")
  public Auth9 getAuth() {
    return getAuthSettings();
  }

  @Override
  @JsonProperty("helpContact")
  public HelpContact getHelpContact() {
    return getHelpContactSettings();
  }
}
