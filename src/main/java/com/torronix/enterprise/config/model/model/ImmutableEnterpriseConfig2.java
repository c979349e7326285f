package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.torronix.enterprise.builder.ImmutableValue;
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
@Generated(from = "EnterpriseConfig_10", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableEnterpriseConfig2
    implements EnterpriseConfigV10 {
  private final HashedSecret systemPassword;
  private final ImmutableHelpContact helpContact;
  private final TimeOfDay dailyMaintenanceTime;
  private final AuthData auth;
  private final @Nullable Backups backups;
  private final @Nullable EmailConfig email;
  private final BuildCacheConfig buildCache;
  private final ImmutableBuildScans buildScans;
  private final LegacyObjectStorageValue legacyObjectStorage;
  private final @Nullable Network_1 network;
  private final @Nullable EdgeConfig_2 edge;
  private final ImmutableAdvanced4 advanced;
  private static final byte STATE_INITIALIZING = -1;
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZED = 1;
  private transient volatile InitShim initShim = new InitShim();

  private ImmutableEnterpriseConfig2(Builder builder) {
    this.systemPassword = builder.systemPassword;
    this.backups = buildBackups(builder.backupsBuilder);
    this.email = buildEmail(builder.emailBuilder);
    this.network = buildNetwork(builder.networkBuilder);
    this.edge = buildEdge(builder.edgeBuilder);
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
    if (builder.legacyObjectStorageBuilder != null) {
      initShim.setLegacyObjectStorage(buildLegacyObjectStorage(builder.legacyObjectStorageBuilder));
    }
    if (builder.advancedBuilder != null) {
      initShim.setAdvanced(buildAdvanced(builder.advancedBuilder));
    }
    this.helpContact = initShim.getHelpContactValue();
    this.dailyMaintenanceTime = initShim.getDailyMaintenanceValue();
    this.auth = initShim.getAuthValue();
    this.buildCache = initShim.getBuildCacheValue();
    this.buildScans = initShim.getBuildScansValue();
    this.legacyObjectStorage = initShim.getLegacyObjectStorageValue();
    this.advanced = initShim.getAdvancedValue();
    this.initShim = null;
  }

  private ImmutableEnterpriseConfig2(
      HashedSecret systemPassword,
      ImmutableHelpContact helpContact,
      TimeOfDay dailyMaintenanceTime,
      AuthData auth,
      @Nullable Backups backups,
      @Nullable EmailConfig email,
      BuildCacheConfig buildCache,
      ImmutableBuildScans buildScans,
      LegacyObjectStorageValue legacyObjectStorage,
      @Nullable Network_1 network,
      @Nullable EdgeConfig_2 edge,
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
    this.edge = edge;
    this.advanced = advanced;
    this.initShim = null;
  }

  private HelpContact superHelpContact() {
    return EnterpriseConfigV10.super.getHelpContact();
  }

  private TimeOfDay superDailyMaintenanceTime() {
    return EnterpriseConfigV10.super.getDailyMaintenanceTime();
  }

  private Auth9 superAuth() {
    return EnterpriseConfigV10.super.getAuth();
  }

  private BuildCache superBuildCache() {
    return EnterpriseConfigV10.super.getBuildCache();
  }

  private BuildScans superBuildScans() {
    return EnterpriseConfigV10.super.getBuildScans();
  }

  private LegacyObjectStorage superLegacyObjectStorage() {
    return EnterpriseConfigV10.super.getLegacyObjectStorage();
  }

  private Advanced_4 superAdvanced() {
    return EnterpriseConfigV10.super.getAdvanced();
  }

  @Override
  @JsonProperty(value="systemPassword", required=true)
  public HashedSecret getSystemPassword() {
    return systemPassword;
  }

  @JsonProperty("helpContact")
  public ImmutableHelpContact resolveHelpContact() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getHelpContactValue()
        : this.helpContact;
  }

  @Override
  @JsonProperty("dailyMaintenanceTime")
  public TimeOfDay getDailyMaintenanceTime() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getDailyMaintenanceValue()
        : this.dailyMaintenanceTime;
  }

  @JsonProperty("auth")
  public AuthData resolveAuth() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getAuthValue()
        : this.auth;
  }

  @Override
  @JsonProperty("backups")
  public Optional<Backups> getBackups() {
    return Optional.ofNullable(backups);
  }

  @Override
  @JsonProperty("email")
  public Optional<EmailConfig> getEmail() {
    return Optional.ofNullable(email);
  }

  @JsonProperty("buildCache")
  public BuildCacheConfig resolveBuildCache() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getBuildCacheValue()
        : this.buildCache;
  }

  @JsonProperty("buildScans")
  public ImmutableBuildScans resolveBuildScans() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getBuildScansValue()
        : this.buildScans;
  }

  @JsonProperty("legacyObjectStorage")
  public LegacyObjectStorageValue resolveLegacyObjectStorage() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getLegacyObjectStorageValue()
        : this.legacyObjectStorage;
  }

  @Override
  @JsonProperty("network")
  public Optional<Network_1> getNetwork() {
    return Optional.ofNullable(network);
  }

  @Override
  @JsonProperty("edge")
  public Optional<EdgeConfig_2> getEdge() {
    return Optional.ofNullable(edge);
  }

  @JsonProperty("advanced")
  public ImmutableAdvanced4 resolveAdvanced() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getAdvancedValue()
        : this.advanced;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV10#getSystemPassword() systemPassword} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for systemPassword
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig2 withSystemPassword(HashedSecret value) {
    if (this.systemPassword == value) return this;
    HashedSecret newValue = Objects.requireNonNull(value, "systemPassword");
    return new ImmutableEnterpriseConfig2(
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
        this.edge,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV10#getHelpContact() helpContact} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for helpContact
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig2 withHelpContact(HelpContact value) {
    if (this.helpContact == value) return this;
    ImmutableHelpContact newValue = ImmutableHelpContact.builder().from(value).build();
    return new ImmutableEnterpriseConfig2(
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
        this.edge,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV10#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for dailyMaintenanceTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig2 withDailyMaintenanceTime(TimeOfDay value) {
    if (this.dailyMaintenanceTime == value) return this;
    TimeOfDay newValue = Objects.requireNonNull(value, "dailyMaintenanceTime");
    return new ImmutableEnterpriseConfig2(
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
        this.edge,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV10#getAuth() auth} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for auth
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig2 withAuth(Auth9 value) {
    if (this.auth == value) return this;
    AuthData newValue = AuthData.builder().mergeFrom(value).build();
    return new ImmutableEnterpriseConfig2(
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
        this.edge,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV10#getBackups() backups} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for backups
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig2 withBackups(Backups value) {
    @Nullable Backups newValue = Objects.requireNonNull(value, "backups");
    if (this.backups == newValue) return this;
    return new ImmutableEnterpriseConfig2(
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
        this.edge,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV10#getBackups() backups} attribute.
   * A shallow reference equality check is used on the inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for backups
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig2 withBackups(Optional<? extends Backups> optional) {
    @Nullable Backups value = optional.orElse(null);
    if (this.backups == value) return this;
    return new ImmutableEnterpriseConfig2(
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
        this.edge,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV10#getEmail() email} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for email
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig2 withEmail(EmailConfig value) {
    @Nullable EmailConfig newValue = Objects.requireNonNull(value, "email");
    if (this.email == newValue) return this;
    return new ImmutableEnterpriseConfig2(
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
        this.edge,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV10#getEmail() email} attribute.
   * A shallow reference equality check is used on the inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for email
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig2 withEmail(Optional<? extends EmailConfig> optional) {
    @Nullable EmailConfig value = optional.orElse(null);
    if (this.email == value) return this;
    return new ImmutableEnterpriseConfig2(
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
        this.edge,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV10#getBuildCache() buildCache} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for buildCache
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig2 withBuildCache(BuildCache value) {
    if (this.buildCache == value) return this;
    BuildCacheConfig newValue = BuildCacheConfig.builder().from(value).build();
    return new ImmutableEnterpriseConfig2(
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
        this.edge,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV10#getBuildScans() buildScans} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for buildScans
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig2 withBuildScans(BuildScans value) {
    if (this.buildScans == value) return this;
    ImmutableBuildScans newValue = ImmutableBuildScans.builder().mergeFrom(value).build();
    return new ImmutableEnterpriseConfig2(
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
        this.edge,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV10#getLegacyObjectStorage() legacyObjectStorage} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for legacyObjectStorage
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig2 withLegacyObjectStorage(LegacyObjectStorage value) {
    if (this.legacyObjectStorage == value) return this;
    LegacyObjectStorageValue newValue = LegacyObjectStorageValue.builder().from(value).build();
    return new ImmutableEnterpriseConfig2(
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
        this.edge,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV10#getNetwork() network} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for network
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig2 withNetwork(Network_1 value) {
    @Nullable Network_1 newValue = Objects.requireNonNull(value, "network");
    if (this.network == newValue) return this;
    return new ImmutableEnterpriseConfig2(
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
        this.edge,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV10#getNetwork() network} attribute.
   * A shallow reference equality check is used on the inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for network
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig2 withNetwork(Optional<? extends Network_1> optional) {
    @Nullable Network_1 value = optional.orElse(null);
    if (this.network == value) return this;
    return new ImmutableEnterpriseConfig2(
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
        this.edge,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV10#getEdge() edge} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for edge
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig2 withEdge(EdgeConfig_2 value) {
    @Nullable EdgeConfig_2 newValue = Objects.requireNonNull(value, "edge");
    if (this.edge == newValue) return this;
    return new ImmutableEnterpriseConfig2(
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
        newValue,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV10#getEdge() edge} attribute.
   * A shallow reference equality check is used on the inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for edge
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig2 withEdge(Optional<? extends EdgeConfig_2> optional) {
    @Nullable EdgeConfig_2 value = optional.orElse(null);
    if (this.edge == value) return this;
    return new ImmutableEnterpriseConfig2(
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
        value,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV10#getAdvanced() advanced} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for advanced
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig2 withAdvanced(Advanced_4 value) {
    if (this.advanced == value) return this;
    ImmutableAdvanced4 newValue = ImmutableAdvanced4.builder().from(value).build();
    return new ImmutableEnterpriseConfig2(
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
        this.edge,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableEnterpriseConfig2} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableEnterpriseConfig2
        && equalTo((ImmutableEnterpriseConfig2) another);
  }

  private boolean equalTo(ImmutableEnterpriseConfig2 another) {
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
        && Objects.equals(edge, another.edge)
        && advanced.equals(another.advanced);
  }

  /**
   * Computes a hash code from attributes: {@code systemPassword}, {@code helpContact}, {@code dailyMaintenanceTime}, {@code auth}, {@code backups}, {@code email}, {@code buildCache}, {@code buildScans}, {@code legacyObjectStorage}, {@code network}, {@code edge}, {@code advanced}.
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
    h += (h << 5) + Objects.hashCode(edge);
    h += (h << 5) + advanced.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code EnterpriseConfigV10} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("EnterpriseConfigV10")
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
        .add("edge", edge)
        .add("advanced", advanced)
        .toString();
  }

  /**
   * Builds an instance from the values the object mapper collected in a {@link JsonDelegate}.
   * @deprecated Do not use this method directly, it exists only for the <em>object mapper</em>.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableEnterpriseConfig2 fromJson(JsonDelegate json) {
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
    if (json.legacyObjectStorage != null) {
      builder.setLegacyObjectStorage(json.legacyObjectStorage);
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
   * Creates an immutable copy of a {@link EnterpriseConfigV10} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable EnterpriseConfigV10 instance
   */
  public static ImmutableEnterpriseConfig2 copyOf(EnterpriseConfigV10 instance) {
    if (instance instanceof ImmutableEnterpriseConfig2) {
      return (ImmutableEnterpriseConfig2) instance;
    }
    return ImmutableEnterpriseConfig2.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableEnterpriseConfig2 ImmutableEnterpriseConfig2}.
   * @return A new ImmutableEnterpriseConfig2 builder
   */
  public static Builder builder() {
    return new Builder();
  }

  @Nullable
  private static ImmutableHelpContact buildHelpContact(
      @Nullable ImmutableHelpContact.HelpContactBuilder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableHelpContact copyHelpContact(
      @Nullable HelpContact instance) {
    return instance == null ? null : ImmutableHelpContact.builder().from(instance).build();
  }

  @Nullable
  private static ImmutableHelpContact.HelpContactBuilder helpContactBuilderOf(
      @Nullable HelpContact instance) {
    return instance == null ? null : ImmutableHelpContact.builder().from(instance);
  }

  @Nullable
  private static AuthData buildAuth(
      @Nullable AuthData.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static AuthData copyAuth(
      @Nullable Auth9 instance) {
    return instance == null ? null : AuthData.builder().mergeFrom(instance).build();
  }

  @Nullable
  private static AuthData.Builder authBuilderOf(
      @Nullable Auth9 instance) {
    return instance == null ? null : AuthData.builder().mergeFrom(instance);
  }

  @Nullable
  private static ImmutableBackups buildBackups(
      @Nullable ImmutableBackups.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableBackups copyBackups(
      @Nullable Backups instance) {
    return instance == null ? null : ImmutableBackups.builder().from(instance).build();
  }

  @Nullable
  private static ImmutableBackups.Builder backupsBuilderOf(
      @Nullable Backups instance) {
    return instance == null ? null : ImmutableBackups.builder().from(instance);
  }

  @Nullable
  private static ImmutableEmailConfig buildEmail(
      @Nullable ImmutableEmailConfig.EmailConfigBuilder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableEmailConfig copyEmail(
      @Nullable EmailConfig instance) {
    return instance == null ? null : ImmutableEmailConfig.builder().from(instance).build();
  }

  @Nullable
  private static ImmutableEmailConfig.EmailConfigBuilder emailBuilderOf(
      @Nullable EmailConfig instance) {
    return instance == null ? null : ImmutableEmailConfig.builder().from(instance);
  }

  @Nullable
  private static BuildCacheConfig buildBuildCache(
      @Nullable BuildCacheConfig.BuildCacheImplBuilder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static BuildCacheConfig copyBuildCache(
      @Nullable BuildCache instance) {
    return instance == null ? null : BuildCacheConfig.builder().from(instance).build();
  }

  @Nullable
  private static BuildCacheConfig.BuildCacheImplBuilder buildCacheBuilderOf(
      @Nullable BuildCache instance) {
    return instance == null ? null : BuildCacheConfig.builder().from(instance);
  }

  @Nullable
  private static ImmutableBuildScans buildBuildScans(
      @Nullable ImmutableBuildScans.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableBuildScans copyBuildScans(
      @Nullable BuildScans instance) {
    return instance == null ? null : ImmutableBuildScans.builder().mergeFrom(instance).build();
  }

  @Nullable
  private static ImmutableBuildScans.Builder buildScansBuilderOf(
      @Nullable BuildScans instance) {
    return instance == null ? null : ImmutableBuildScans.builder().mergeFrom(instance);
  }

  @Nullable
  private static LegacyObjectStorageValue buildLegacyObjectStorage(
      @Nullable LegacyObjectStorageValue.LegacyObjectStorageBuilder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static LegacyObjectStorageValue copyLegacyObjectStorage(
      @Nullable LegacyObjectStorage instance) {
    return instance == null ? null : LegacyObjectStorageValue.builder().from(instance).build();
  }

  @Nullable
  private static LegacyObjectStorageValue.LegacyObjectStorageBuilder legacyObjectStorageBuilderOf(
      @Nullable LegacyObjectStorage instance) {
    return instance == null ? null : LegacyObjectStorageValue.builder().from(instance);
  }

  @Nullable
  private static ImmutableNetworkAlt buildNetwork(
      @Nullable ImmutableNetworkAlt.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableNetworkAlt copyNetwork(
      @Nullable Network_1 instance) {
    return instance == null ? null : ImmutableNetworkAlt.builder().from(instance).build();
  }

  @Nullable
  private static ImmutableNetworkAlt.Builder networkBuilderOf(
      @Nullable Network_1 instance) {
    return instance == null ? null : ImmutableNetworkAlt.builder().from(instance);
  }

  @Nullable
  private static ImmutableEdgeConfig3 buildEdge(
      @Nullable ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableEdgeConfig3 copyEdge(
      @Nullable EdgeConfig_2 instance) {
    return instance == null ? null : ImmutableEdgeConfig3.builder().mergeFrom(instance).build();
  }

  @Nullable
  private static ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder edgeBuilderOf(
      @Nullable EdgeConfig_2 instance) {
    return instance == null ? null : ImmutableEdgeConfig3.builder().mergeFrom(instance);
  }

  @Nullable
  private static ImmutableAdvanced4 buildAdvanced(
      @Nullable ImmutableAdvanced4.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableAdvanced4 copyAdvanced(
      @Nullable Advanced_4 instance) {
    return instance == null ? null : ImmutableAdvanced4.builder().from(instance).build();
  }

  @Nullable
  private static ImmutableAdvanced4.Builder advancedBuilderOf(
      @Nullable Advanced_4 instance) {
    return instance == null ? null : ImmutableAdvanced4.builder().from(instance);
  }

  @JsonProperty("advanced")
  @Override
  public Advanced_4 getAdvanced() {
    return resolveAdvanced();
  }

  @JsonProperty("legacyObjectStorage")
  @Override
  public LegacyObjectStorage getLegacyObjectStorage() {
    return resolveLegacyObjectStorage();
  }

  @JsonProperty("buildScans")
  @Override
  public BuildScans getBuildScans() {
    return resolveBuildScans();
  }

  @JsonProperty("buildCache")
  @Override
  public BuildCache getBuildCache() {
    return resolveBuildCache();
  }

  @JsonProperty("auth")
  @Override
  public Auth9 getAuth() {
    return resolveAuth();
  }

  @JsonProperty("helpContact")
  @Override
  public HelpContact getHelpContact() {
    return resolveHelpContact();
  }

  @Generated(from = "EnterpriseConfig_10", generator = "Immutables")
  private final class InitShim {
    private byte helpContactState;
    private ImmutableHelpContact helpContactValue;

    ImmutableHelpContact getHelpContactValue() {
      if (helpContactState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (helpContactState == STATE_UNINITIALIZED) {
        helpContactState = STATE_INITIALIZING;
        //noinspection UnnecessaryLocalVariable
        ImmutableHelpContact value = copyHelpContact(ImmutableEnterpriseConfig2.this.superHelpContact());
        this.helpContactValue = value;
        helpContactState = STATE_INITIALIZED;
      }
      return this.helpContactValue;
    }

    void setHelpContact(ImmutableHelpContact value) {
      this.helpContactValue = value;
      helpContactState = STATE_INITIALIZED;
    }

    private byte dailyMaintenanceState;
    private TimeOfDay dailyMaintenanceValue;

    TimeOfDay getDailyMaintenanceValue() {
      if (dailyMaintenanceState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (dailyMaintenanceState == STATE_UNINITIALIZED) {
        dailyMaintenanceState = STATE_INITIALIZING;
        //noinspection UnnecessaryLocalVariable
        TimeOfDay value = Objects.requireNonNull(ImmutableEnterpriseConfig2.this.superDailyMaintenanceTime(), "dailyMaintenanceTime");
        this.dailyMaintenanceValue = value;
        dailyMaintenanceState = STATE_INITIALIZED;
      }
      return this.dailyMaintenanceValue;
    }

    void setDailyMaintenanceTime(TimeOfDay value) {
      this.dailyMaintenanceValue = value;
      dailyMaintenanceState = STATE_INITIALIZED;
    }

    private byte authState;
    private AuthData authValue;

    AuthData getAuthValue() {
      if (authState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (authState == STATE_UNINITIALIZED) {
        authState = STATE_INITIALIZING;
        //noinspection UnnecessaryLocalVariable
        AuthData value = copyAuth(ImmutableEnterpriseConfig2.this.superAuth());
        this.authValue = value;
        authState = STATE_INITIALIZED;
      }
      return this.authValue;
    }

    void setAuth(AuthData value) {
      this.authValue = value;
      authState = STATE_INITIALIZED;
    }

    private byte buildCacheState;
    private BuildCacheConfig buildCacheValue;

    BuildCacheConfig getBuildCacheValue() {
      if (buildCacheState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (buildCacheState == STATE_UNINITIALIZED) {
        buildCacheState = STATE_INITIALIZING;
        //noinspection UnnecessaryLocalVariable
        BuildCacheConfig value = copyBuildCache(ImmutableEnterpriseConfig2.this.superBuildCache());
        this.buildCacheValue = value;
        buildCacheState = STATE_INITIALIZED;
      }
      return this.buildCacheValue;
    }

    void setBuildCache(BuildCacheConfig value) {
      this.buildCacheValue = value;
      buildCacheState = STATE_INITIALIZED;
    }

    private byte buildScansState;
    private ImmutableBuildScans buildScansValue;

    ImmutableBuildScans getBuildScansValue() {
      if (buildScansState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (buildScansState == STATE_UNINITIALIZED) {
        buildScansState = STATE_INITIALIZING;
        //noinspection UnnecessaryLocalVariable
        ImmutableBuildScans value = copyBuildScans(ImmutableEnterpriseConfig2.this.superBuildScans());
        this.buildScansValue = value;
        buildScansState = STATE_INITIALIZED;
      }
      return this.buildScansValue;
    }

    void setBuildScans(ImmutableBuildScans value) {
      this.buildScansValue = value;
      buildScansState = STATE_INITIALIZED;
    }

    private byte legacyObjectStorageState;
    private LegacyObjectStorageValue legacyObjectStorageValue;

    LegacyObjectStorageValue getLegacyObjectStorageValue() {
      if (legacyObjectStorageState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (legacyObjectStorageState == STATE_UNINITIALIZED) {
        legacyObjectStorageState = STATE_INITIALIZING;
        //noinspection UnnecessaryLocalVariable
        LegacyObjectStorageValue value = copyLegacyObjectStorage(ImmutableEnterpriseConfig2.this.superLegacyObjectStorage());
        this.legacyObjectStorageValue = value;
        legacyObjectStorageState = STATE_INITIALIZED;
      }
      return this.legacyObjectStorageValue;
    }

    void setLegacyObjectStorage(LegacyObjectStorageValue value) {
      this.legacyObjectStorageValue = value;
      legacyObjectStorageState = STATE_INITIALIZED;
    }

    private byte advancedState;
    private ImmutableAdvanced4 advancedValue;

    ImmutableAdvanced4 getAdvancedValue() {
      if (advancedState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (advancedState == STATE_UNINITIALIZED) {
        advancedState = STATE_INITIALIZING;
        //noinspection UnnecessaryLocalVariable
        ImmutableAdvanced4 value = copyAdvanced(ImmutableEnterpriseConfig2.this.superAdvanced());
        this.advancedValue = value;
        advancedState = STATE_INITIALIZED;
      }
      return this.advancedValue;
    }

    void setAdvanced(ImmutableAdvanced4 value) {
      this.advancedValue = value;
      advancedState = STATE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (helpContactState == STATE_INITIALIZING) attributes.add("helpContact");
      if (dailyMaintenanceState == STATE_INITIALIZING) attributes.add("dailyMaintenanceTime");
      if (authState == STATE_INITIALIZING) attributes.add("auth");
      if (buildCacheState == STATE_INITIALIZING) attributes.add("buildCache");
      if (buildScansState == STATE_INITIALIZING) attributes.add("buildScans");
      if (legacyObjectStorageState == STATE_INITIALIZING) attributes.add("legacyObjectStorage");
      if (advancedState == STATE_INITIALIZING) attributes.add("advanced");
      return "Cannot build EnterpriseConfigV10, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * Delegate type used by the <em>object mapper</em> to read the immutable object from its JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>object mapper</em>.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "EnterpriseConfig_10", generator = "Immutables")
  static final class JsonDelegate
      implements EnterpriseConfigV10 {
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
    Auth9 auth;
    @JsonIgnore
    @Nullable
    Optional<Backups> backups = Optional.empty();
    @JsonIgnore
    @Nullable
    Optional<EmailConfig> email = Optional.empty();
    @JsonIgnore
    @Nullable
    BuildCache buildCache;
    @JsonIgnore
    @Nullable
    BuildScans buildScans;
    @JsonIgnore
    @Nullable
    LegacyObjectStorage legacyObjectStorage;
    @JsonIgnore
    @Nullable
    Optional<Network_1> network = Optional.empty();
    @JsonIgnore
    @Nullable
    Optional<EdgeConfig_2> edge = Optional.empty();
    @JsonIgnore
    @Nullable
    Advanced_4 advanced;

    @JsonProperty(value="systemPassword", required=true)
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

    @JsonProperty("legacyObjectStorage")
    public void setLegacyObjectStorage(LegacyObjectStorage legacyObjectStorage) {
      this.legacyObjectStorage = legacyObjectStorage;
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
    public LegacyObjectStorage getLegacyObjectStorage() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Network_1> getNetwork() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<EdgeConfig_2> getEdge() { throw new UnsupportedOperationException(); }

    @Override
    public Advanced_4 getAdvanced() { throw new UnsupportedOperationException(); }
  }

  /**
   * Builds instances of type {@link ImmutableEnterpriseConfig2 ImmutableEnterpriseConfig2}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "EnterpriseConfig_10", generator = "Immutables")
  public static final class Builder implements EnterpriseConfigV10.Spec {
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
    private @Nullable LegacyObjectStorageValue.LegacyObjectStorageBuilder legacyObjectStorageBuilder;
    private @Nullable ImmutableNetworkAlt.Builder networkBuilder;
    private @Nullable ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder edgeBuilder;
    private @Nullable ImmutableAdvanced4.Builder advancedBuilder;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code EnterpriseConfigV10} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder from(EnterpriseConfigV10 instance) {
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
      Optional<EdgeConfig_2> edgeOptional = instance.getEdge();
      if (edgeOptional.isPresent()) {
        setEdge(edgeOptional);
      }
      setAdvanced(instance.getAdvanced());
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV10#getSystemPassword() systemPassword} attribute.
     * @param systemPassword The value for systemPassword 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value="systemPassword", required=true)
    @CanIgnoreReturnValue
    public final Builder setSystemPassword(HashedSecret systemPassword) {
      this.systemPassword = Objects.requireNonNull(systemPassword, "systemPassword");
      initBits &= ~INIT_BIT_SYSTEM_PASSWORD;
      return this;
    }

    /**
     * Sets or replaces the value for the {@link EnterpriseConfigV10#getHelpContact() helpContact} attribute.
     * @param helpContact The value for helpContact
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("helpContact")
    @CanIgnoreReturnValue
    public final Builder setHelpContact(HelpContact helpContact) {
      this.helpContactBuilder = ImmutableHelpContact.builder().from(copyHelpContact(helpContact));
      return this;
    }

    /**
     * Sets or replaces the value for the {@link EnterpriseConfigV10#getHelpContact() helpContact} attribute
     * using the specified {@link Consumer} to apply changes
     * to an existing or newly created builder.
     * @param builderConsumer The consumer to mutate the existing or new builder
     * @return {@code this} builder for use in a chained invocation
     * @throws java.lang.NullPointerException if {@code builderConsumer} is {@code null}
     */
    @JsonProperty("helpContact")
    public final Builder configureHelpContact(Consumer<ImmutableHelpContact.HelpContactBuilder> builderConsumer) {
      if (this.helpContactBuilder == null) {
        this.helpContactBuilder = ImmutableHelpContact.builder();
      }
      builderConsumer.accept(this.helpContactBuilder);
      return this;
    }

    /**
     * Specifies and returns a nested builder to create a mutable configuration instance for the {@link EnterpriseConfigV10#getHelpContact() helpContact} attribute.
     * @return a mutable HelpContact configuration instance builder
     */
    @JsonProperty("helpContact")
    public final ImmutableHelpContact.HelpContactBuilder helpContactBuilder() {
      if (this.helpContactBuilder == null) {
        this.helpContactBuilder = ImmutableHelpContact.builder();
      }
      return helpContactBuilder;
    }

    @JsonProperty("helpContact")
    @CanIgnoreReturnValue
    public final Builder setHelpContactBuilder(ImmutableHelpContact.HelpContactBuilder helpContactBuilder) {
      this.helpContactBuilder = helpContactBuilder;
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV10#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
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
     * Sets or replaces the value for the {@link EnterpriseConfigV10#getAuth() auth} attribute.
     * @param auth The value for auth
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("auth")
    @CanIgnoreReturnValue
    public final Builder setAuth(Auth9 auth) {
      this.authBuilder = AuthData.builder().mergeFrom(copyAuth(auth));
      return this;
    }

    /**
     * Sets or replaces the value for the {@link EnterpriseConfigV10#getAuth() auth} attribute
     * using the specified {@link Consumer} to apply changes
     * to an existing or newly created builder.
     * @param builderConsumer The consumer to mutate the existing or new builder
     * @return {@code this} builder for use in a chained invocation
     * @throws java.lang.NullPointerException if {@code builderConsumer} is {@code null}
     */
    @JsonProperty("auth")
    public final Builder configureAuth(Consumer<AuthData.Builder> builderConsumer) {
      if (this.authBuilder == null) {
        this.authBuilder = AuthData.builder();
      }
      builderConsumer.accept(this.authBuilder);
      return this;
    }

    /**
     * Specifies and returns a nested builder to create a mutable configuration instance for the {@link EnterpriseConfigV10#getAuth() auth} attribute.
     * @return a mutable Auth configuration instance builder
     */
    @JsonProperty("auth")
    public final AuthData.Builder authBuilder() {
      if (this.authBuilder == null) {
        this.authBuilder = AuthData.builder();
      }
      return authBuilder;
    }

    @JsonProperty("auth")
    @CanIgnoreReturnValue
    public final Builder setAuthBuilder(AuthData.Builder authBuilder) {
      this.authBuilder = authBuilder;
      return this;
    }

    /**
     * Sets the <em>optional</em> value for the {@link EnterpriseConfigV10#getBackups() backups} attribute.
     * @param backups The value for backups
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setBackups(Backups backups) {
      this.backupsBuilder = ImmutableBackups.builder().from(Objects.requireNonNull(backups, "backups"));
      return this;
    }

    /**
     * Sets or replaces the value for the optional {@link EnterpriseConfigV10#getBackups() backups} attribute
     * using the specified {@link Consumer} to apply changes
     * to an existing or newly created builder.
     * @param builderConsumer The consumer to mutate the existing or new builder
     * @return {@code this} builder for use in a chained invocation
     * @throws java.lang.NullPointerException if {@code builderConsumer} is {@code null}
     */
    @JsonProperty("backups")
    public final Builder configureBackups(Consumer<ImmutableBackups.Builder> builderConsumer) {
      if (this.backupsBuilder == null) {
        this.backupsBuilder = ImmutableBackups.builder();
      }
      builderConsumer.accept(this.backupsBuilder);
      return this;
    }

    /**
     * Specifies and returns a nested builder to create a mutable configuration instance for the {@link EnterpriseConfigV10#getBackups() backups} attribute.
     * @return a mutable Backups configuration instance builder
     */
    @JsonProperty("backups")
    public final ImmutableBackups.Builder backupsBuilder() {
      if (this.backupsBuilder == null) {
        this.backupsBuilder = ImmutableBackups.builder();
      }
      return backupsBuilder;
    }

    @JsonProperty("backups")
    @CanIgnoreReturnValue
    public final Builder setBackupsBuilder(ImmutableBackups.Builder backupsBuilder) {
      this.backupsBuilder = backupsBuilder;
      return this;
    }

    /**
     * Sets or replaces the <em>optional</em> value for the {@link EnterpriseConfigV10#getBackups() backups} attribute.
     * @param backups The optional value for backups
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("backups")
    @CanIgnoreReturnValue
    public final Builder setBackups(Optional<? extends Backups> backups) {
      this.backupsBuilder = backupsBuilderOf(backups.orElse(null));
      return this;
    }

    /**
     * Sets the <em>optional</em> value for the {@link EnterpriseConfigV10#getEmail() email} attribute.
     * @param email The value for email
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setEmail(EmailConfig email) {
      this.emailBuilder = ImmutableEmailConfig.builder().from(Objects.requireNonNull(email, "email"));
      return this;
    }

    /**
     * Sets or replaces the value for the optional {@link EnterpriseConfigV10#getEmail() email} attribute
     * using the specified {@link Consumer} to apply changes
     * to an existing or newly created builder.
     * @param builderConsumer The consumer to mutate the existing or new builder
     * @return {@code this} builder for use in a chained invocation
     * @throws java.lang.NullPointerException if {@code builderConsumer} is {@code null}
     */
    @JsonProperty("email")
    public final Builder configureEmail(Consumer<ImmutableEmailConfig.EmailConfigBuilder> builderConsumer) {
      if (this.emailBuilder == null) {
        this.emailBuilder = ImmutableEmailConfig.builder();
      }
      builderConsumer.accept(this.emailBuilder);
      return this;
    }

    /**
     * Specifies and returns a nested builder to create a mutable configuration instance for the {@link EnterpriseConfigV10#getEmail() email} attribute.
     * @return a mutable EmailConfig configuration instance builder
     */
    @JsonProperty("email")
    public final ImmutableEmailConfig.EmailConfigBuilder emailBuilder() {
      if (this.emailBuilder == null) {
        this.emailBuilder = ImmutableEmailConfig.builder();
      }
      return emailBuilder;
    }

    @JsonProperty("email")
    @CanIgnoreReturnValue
    public final Builder setEmailBuilder(ImmutableEmailConfig.EmailConfigBuilder emailBuilder) {
      this.emailBuilder = emailBuilder;
      return this;
    }

    /**
     * Sets or replaces the <em>optional</em> value for the {@link EnterpriseConfigV10#getEmail() email} attribute.
     * @param email The optional value for email
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("email")
    @CanIgnoreReturnValue
    public final Builder setEmail(Optional<? extends EmailConfig> email) {
      this.emailBuilder = emailBuilderOf(email.orElse(null));
      return this;
    }

    /**
     * Sets or replaces the value for the {@link EnterpriseConfigV10#getBuildCache() buildCache} attribute.
     * @param buildCache The value for buildCache
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildCache")
    @CanIgnoreReturnValue
    public final Builder setBuildCache(BuildCache buildCache) {
      this.buildCacheBuilder = BuildCacheConfig.builder().from(copyBuildCache(buildCache));
      return this;
    }

    /**
     * Sets or replaces the value for the {@link EnterpriseConfigV10#getBuildCache() buildCache} attribute
     * using the specified {@link Consumer} to apply changes
     * to an existing or newly created builder.
     * @param builderConsumer The consumer to mutate the existing or new builder
     * @return {@code this} builder for use in a chained invocation
     * @throws java.lang.NullPointerException if {@code builderConsumer} is {@code null}
     */
    @JsonProperty("buildCache")
    public final Builder configureBuildCache(Consumer<BuildCacheConfig.BuildCacheImplBuilder> builderConsumer) {
      if (this.buildCacheBuilder == null) {
        this.buildCacheBuilder = BuildCacheConfig.builder();
      }
      builderConsumer.accept(this.buildCacheBuilder);
      return this;
    }

    /**
     * Specifies and returns a nested builder to create a mutable configuration instance for the {@link EnterpriseConfigV10#getBuildCache() buildCache} attribute.
     * @return a mutable BuildCache configuration instance builder
     */
    @JsonProperty("buildCache")
    public final BuildCacheConfig.BuildCacheImplBuilder buildCacheBuilder() {
      if (this.buildCacheBuilder == null) {
        this.buildCacheBuilder = BuildCacheConfig.builder();
      }
      return buildCacheBuilder;
    }

    @JsonProperty("buildCache")
    @CanIgnoreReturnValue
    public final Builder setBuildCacheBuilder(BuildCacheConfig.BuildCacheImplBuilder buildCacheBuilder) {
      this.buildCacheBuilder = buildCacheBuilder;
      return this;
    }

    /**
     * Sets or replaces the value for the {@link EnterpriseConfigV10#getBuildScans() buildScans} attribute.
     * @param buildScans The value for buildScans
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildScans")
    @CanIgnoreReturnValue
    public final Builder setBuildScans(BuildScans buildScans) {
      this.buildScansBuilder = ImmutableBuildScans.builder().mergeFrom(copyBuildScans(buildScans));
      return this;
    }

    /**
     * Sets or replaces the value for the {@link EnterpriseConfigV10#getBuildScans() buildScans} attribute
     * using the specified {@link Consumer} to apply changes
     * to an existing or newly created builder.
     * @param builderConsumer The consumer to mutate the existing or new builder
     * @return {@code this} builder for use in a chained invocation
     * @throws java.lang.NullPointerException if {@code builderConsumer} is {@code null}
     */
    @JsonProperty("buildScans")
    public final Builder configureBuildScans(Consumer<ImmutableBuildScans.Builder> builderConsumer) {
      if (this.buildScansBuilder == null) {
        this.buildScansBuilder = ImmutableBuildScans.builder();
      }
      builderConsumer.accept(this.buildScansBuilder);
      return this;
    }

    /**
     * Specifies and returns a nested builder to create a mutable configuration instance for the {@link EnterpriseConfigV10#getBuildScans() buildScans} attribute.
     * @return a mutable BuildScans configuration instance builder
     */
    @JsonProperty("buildScans")
    public final ImmutableBuildScans.Builder buildScansBuilder() {
      if (this.buildScansBuilder == null) {
        this.buildScansBuilder = ImmutableBuildScans.builder();
      }
      return buildScansBuilder;
    }

    @JsonProperty("buildScans")
    @CanIgnoreReturnValue
    public final Builder setBuildScansBuilder(ImmutableBuildScans.Builder buildScansBuilder) {
      this.buildScansBuilder = buildScansBuilder;
      return this;
    }

    /**
     * Sets or replaces the value for the {@link EnterpriseConfigV10#getLegacyObjectStorage() legacyObjectStorage} attribute.
     * @param legacyObjectStorage The value for legacyObjectStorage
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("legacyObjectStorage")
    @CanIgnoreReturnValue
    public final Builder setLegacyObjectStorage(LegacyObjectStorage legacyObjectStorage) {
      this.legacyObjectStorageBuilder = LegacyObjectStorageValue.builder().from(copyLegacyObjectStorage(legacyObjectStorage));
      return this;
    }

    /**
     * Sets or replaces the value for the {@link EnterpriseConfigV10#getLegacyObjectStorage() legacyObjectStorage} attribute
     * using the specified {@link Consumer} to apply changes
     * to an existing or newly created builder.
     * @param builderConsumer The consumer to mutate the existing or new builder
     * @return {@code this} builder for use in a chained invocation
     * @throws java.lang.NullPointerException if {@code builderConsumer} is {@code null}
     */
    @JsonProperty("legacyObjectStorage")
    public final Builder configureLegacyObjectStorage(Consumer<LegacyObjectStorageValue.LegacyObjectStorageBuilder> builderConsumer) {
      if (this.legacyObjectStorageBuilder == null) {
        this.legacyObjectStorageBuilder = LegacyObjectStorageValue.builder();
      }
      builderConsumer.accept(this.legacyObjectStorageBuilder);
      return this;
    }

    /**
     * Specifies and returns a nested builder to create a mutable configuration instance for the {@link EnterpriseConfigV10#getLegacyObjectStorage() legacyObjectStorage} attribute.
     * @return a mutable LegacyObjectStorage configuration instance builder
     */
    @JsonProperty("legacyObjectStorage")
    public final LegacyObjectStorageValue.LegacyObjectStorageBuilder legacyObjectStorageBuilder() {
      if (this.legacyObjectStorageBuilder == null) {
        this.legacyObjectStorageBuilder = LegacyObjectStorageValue.builder();
      }
      return legacyObjectStorageBuilder;
    }

    @JsonProperty("legacyObjectStorage")
    @CanIgnoreReturnValue
    public final Builder setLegacyObjectStorageBuilder(LegacyObjectStorageValue.LegacyObjectStorageBuilder legacyObjectStorageBuilder) {
      this.legacyObjectStorageBuilder = legacyObjectStorageBuilder;
      return this;
    }

    /**
     * Sets the <em>optional</em> value for the {@link EnterpriseConfigV10#getNetwork() network} attribute.
     * @param network The value for network
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setNetwork(Network_1 network) {
      this.networkBuilder = ImmutableNetworkAlt.builder().from(Objects.requireNonNull(network, "network"));
      return this;
    }

    /**
     * Sets or replaces the value for the optional {@link EnterpriseConfigV10#getNetwork() network} attribute
     * using the specified {@link Consumer} to apply changes
     * to an existing or newly created builder.
     * @param builderConsumer The consumer to mutate the existing or new builder
     * @return {@code this} builder for use in a chained invocation
     * @throws java.lang.NullPointerException if {@code builderConsumer} is {@code null}
     */
    @JsonProperty("network")
    public final Builder configureNetwork(Consumer<ImmutableNetworkAlt.Builder> builderConsumer) {
      if (this.networkBuilder == null) {
        this.networkBuilder = ImmutableNetworkAlt.builder();
      }
      builderConsumer.accept(this.networkBuilder);
      return this;
    }

    /**
     * Specifies and returns a nested builder to create a mutable configuration instance for the {@link EnterpriseConfigV10#getNetwork() network} attribute.
     * @return a mutable Network configuration instance builder
     */
    @JsonProperty("network")
    public final ImmutableNetworkAlt.Builder networkBuilder() {
      if (this.networkBuilder == null) {
        this.networkBuilder = ImmutableNetworkAlt.builder();
      }
      return networkBuilder;
    }

    @JsonProperty("network")
    @CanIgnoreReturnValue
    public final Builder setNetworkBuilder(ImmutableNetworkAlt.Builder networkBuilder) {
      this.networkBuilder = networkBuilder;
      return this;
    }

    /**
     * Sets or replaces the <em>optional</em> value for the {@link EnterpriseConfigV10#getNetwork() network} attribute.
     * @param network The optional value for network
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("network")
    @CanIgnoreReturnValue
    public final Builder setNetwork(Optional<? extends Network_1> network) {
      this.networkBuilder = networkBuilderOf(network.orElse(null));
      return this;
    }

    /**
     * Sets the <em>optional</em> value for the {@link EnterpriseConfigV10#getEdge() edge} attribute.
     * @param edge The value for edge
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setEdge(EdgeConfig_2 edge) {
      this.edgeBuilder = ImmutableEdgeConfig3.builder().mergeFrom(Objects.requireNonNull(edge, "edge"));
      return this;
    }

    /**
     * Sets or replaces the value for the optional {@link EnterpriseConfigV10#getEdge() edge} attribute
     * using the specified {@link Consumer} to apply changes
     * to an existing or newly created builder.
     * @param builderConsumer The consumer to mutate the existing or new builder
     * @return {@code this} builder for use in a chained invocation
     * @throws java.lang.NullPointerException if {@code builderConsumer} is {@code null}
     */
    @JsonProperty("edge")
    public final Builder configureEdge(Consumer<ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder> builderConsumer) {
      if (this.edgeBuilder == null) {
        this.edgeBuilder = ImmutableEdgeConfig3.builder();
      }
      builderConsumer.accept(this.edgeBuilder);
      return this;
    }

    /**
     * Specifies and returns a nested builder to create a mutable configuration instance for the {@link EnterpriseConfigV10#getEdge() edge} attribute.
     * @return a mutable EdgeConfig configuration instance builder
     */
    @JsonProperty("edge")
    public final ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder edgeBuilder() {
      if (this.edgeBuilder == null) {
        this.edgeBuilder = ImmutableEdgeConfig3.builder();
      }
      return edgeBuilder;
    }

    @JsonProperty("edge")
    @CanIgnoreReturnValue
    public final Builder setEdgeBuilder(ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder edgeBuilder) {
      this.edgeBuilder = edgeBuilder;
      return this;
    }

    /**
     * Sets or replaces the <em>optional</em> value for the {@link EnterpriseConfigV10#getEdge() edge} attribute.
     * @param edge The optional value for edge
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("edge")
    @CanIgnoreReturnValue
    public final Builder setEdge(Optional<? extends EdgeConfig_2> edge) {
      this.edgeBuilder = edgeBuilderOf(edge.orElse(null));
      return this;
    }

    /**
     * Sets or replaces the value for the {@link EnterpriseConfigV10#getAdvanced() advanced} attribute.
     * @param advanced The value for advanced
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("advanced")
    @CanIgnoreReturnValue
    public final Builder setAdvanced(Advanced_4 advanced) {
      this.advancedBuilder = ImmutableAdvanced4.builder().from(copyAdvanced(advanced));
      return this;
    }

    /**
     * Sets or replaces the value for the {@link EnterpriseConfigV10#getAdvanced() advanced} attribute
     * using the specified {@link Consumer} to apply changes
     * to an existing or newly created builder.
     * @param builderConsumer The consumer to mutate the existing or new builder
     * @return {@code this} builder for use in a chained invocation
     * @throws java.lang.NullPointerException if {@code builderConsumer} is {@code null}
     */
    @JsonProperty("advanced")
    public final Builder configureAdvanced(Consumer<ImmutableAdvanced4.Builder> builderConsumer) {
      if (this.advancedBuilder == null) {
        this.advancedBuilder = ImmutableAdvanced4.builder();
      }
      builderConsumer.accept(this.advancedBuilder);
      return this;
    }

    /**
     * Specifies and returns a nested builder to create a mutable configuration instance for the {@link EnterpriseConfigV10#getAdvanced() advanced} attribute.
     * @return a mutable Advanced configuration instance builder
     */
    @JsonProperty("advanced")
    public final ImmutableAdvanced4.Builder advancedBuilder() {
      if (this.advancedBuilder == null) {
        this.advancedBuilder = ImmutableAdvanced4.builder();
      }
      return advancedBuilder;
    }

    @JsonProperty("advanced")
    @CanIgnoreReturnValue
    public final Builder setAdvancedBuilder(ImmutableAdvanced4.Builder advancedBuilder) {
      this.advancedBuilder = advancedBuilder;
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
      edgeBuilder = null;
      advancedBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableEnterpriseConfig2 ImmutableEnterpriseConfig2}.
     * @return An immutable instance of EnterpriseConfigV10
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableEnterpriseConfig2 build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableEnterpriseConfig2(this);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SYSTEM_PASSWORD) != 0) attributes.add("systemPassword");
      return "Cannot build EnterpriseConfigV10, some of required attributes are not set " + attributes;
    }

    @Nullable
    private static ImmutableHelpContact buildHelpContact(
        @Nullable ImmutableHelpContact.HelpContactBuilder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableHelpContact copyHelpContact(
        @Nullable HelpContact instance) {
      return instance == null ? null : ImmutableHelpContact.builder().from(instance).build();
    }

    @Nullable
    private static ImmutableHelpContact.HelpContactBuilder helpContactBuilderOf(
        @Nullable HelpContact instance) {
      return instance == null ? null : ImmutableHelpContact.builder().from(instance);
    }

    @Nullable
    private static AuthData buildAuth(
        @Nullable AuthData.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static AuthData copyAuth(
        @Nullable Auth9 instance) {
      return instance == null ? null : AuthData.builder().mergeFrom(instance).build();
    }

    @Nullable
    private static AuthData.Builder authBuilderOf(
        @Nullable Auth9 instance) {
      return instance == null ? null : AuthData.builder().mergeFrom(instance);
    }

    @Nullable
    private static ImmutableBackups buildBackups(
        @Nullable ImmutableBackups.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableBackups copyBackups(
        @Nullable Backups instance) {
      return instance == null ? null : ImmutableBackups.builder().from(instance).build();
    }

    @Nullable
    private static ImmutableBackups.Builder backupsBuilderOf(
        @Nullable Backups instance) {
      return instance == null ? null : ImmutableBackups.builder().from(instance);
    }

    @Nullable
    private static ImmutableEmailConfig buildEmail(
        @Nullable ImmutableEmailConfig.EmailConfigBuilder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableEmailConfig copyEmail(
        @Nullable EmailConfig instance) {
      return instance == null ? null : ImmutableEmailConfig.builder().from(instance).build();
    }

    @Nullable
    private static ImmutableEmailConfig.EmailConfigBuilder emailBuilderOf(
        @Nullable EmailConfig instance) {
      return instance == null ? null : ImmutableEmailConfig.builder().from(instance);
    }

    @Nullable
    private static BuildCacheConfig buildBuildCache(
        @Nullable BuildCacheConfig.BuildCacheImplBuilder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static BuildCacheConfig copyBuildCache(
        @Nullable BuildCache instance) {
      return instance == null ? null : BuildCacheConfig.builder().from(instance).build();
    }

    @Nullable
    private static BuildCacheConfig.BuildCacheImplBuilder buildCacheBuilderOf(
        @Nullable BuildCache instance) {
      return instance == null ? null : BuildCacheConfig.builder().from(instance);
    }

    @Nullable
    private static ImmutableBuildScans buildBuildScans(
        @Nullable ImmutableBuildScans.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableBuildScans copyBuildScans(
        @Nullable BuildScans instance) {
      return instance == null ? null : ImmutableBuildScans.builder().mergeFrom(instance).build();
    }

    @Nullable
    private static ImmutableBuildScans.Builder buildScansBuilderOf(
        @Nullable BuildScans instance) {
      return instance == null ? null : ImmutableBuildScans.builder().mergeFrom(instance);
    }

    @Nullable
    private static LegacyObjectStorageValue buildLegacyObjectStorage(
        @Nullable LegacyObjectStorageValue.LegacyObjectStorageBuilder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static LegacyObjectStorageValue copyLegacyObjectStorage(
        @Nullable LegacyObjectStorage instance) {
      return instance == null ? null : LegacyObjectStorageValue.builder().from(instance).build();
    }

    @Nullable
    private static LegacyObjectStorageValue.LegacyObjectStorageBuilder legacyObjectStorageBuilderOf(
        @Nullable LegacyObjectStorage instance) {
      return instance == null ? null : LegacyObjectStorageValue.builder().from(instance);
    }

    @Nullable
    private static ImmutableNetworkAlt buildNetwork(
        @Nullable ImmutableNetworkAlt.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableNetworkAlt copyNetwork(
        @Nullable Network_1 instance) {
      return instance == null ? null : ImmutableNetworkAlt.builder().from(instance).build();
    }

    @Nullable
    private static ImmutableNetworkAlt.Builder networkBuilderOf(
        @Nullable Network_1 instance) {
      return instance == null ? null : ImmutableNetworkAlt.builder().from(instance);
    }

    @Nullable
    private static ImmutableEdgeConfig3 buildEdge(
        @Nullable ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableEdgeConfig3 copyEdge(
        @Nullable EdgeConfig_2 instance) {
      return instance == null ? null : ImmutableEdgeConfig3.builder().mergeFrom(instance).build();
    }

    @Nullable
    private static ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder edgeBuilderOf(
        @Nullable EdgeConfig_2 instance) {
      return instance == null ? null : ImmutableEdgeConfig3.builder().mergeFrom(instance);
    }

    @Nullable
    private static ImmutableAdvanced4 buildAdvanced(
        @Nullable ImmutableAdvanced4.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableAdvanced4 copyAdvanced(
        @Nullable Advanced_4 instance) {
      return instance == null ? null : ImmutableAdvanced4.builder().from(instance).build();
    }

    @Nullable
    private static ImmutableAdvanced4.Builder advancedBuilderOf(
        @Nullable Advanced_4 instance) {
      return instance == null ? null : ImmutableAdvanced4.builder().from(instance);
    }

    @Override
    public ImmutableValue buildValue() {
      return this.build();
    }
  }
}
