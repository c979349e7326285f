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
@Generated(from = "EnterpriseConfig_1", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableEnterpriseConfig7
implements EnterpriseConfigV1 {
  private final HashedSecret systemPassword;
  private final ImmutableHelpContact2 helpContact;
  private final TimeOfDay dailyMaintenanceTime;
  private final ImmutableAuth_1 auth;
  private final @Nullable Backups backups;
  private final @Nullable EmailConfig_1 email;
  private final BuildCacheConfig2 buildCache;
  private final ImmutableBuildScans1 buildScans;
  private final @Nullable X509CertificateSet additionalTrust;
  private final ImmutableAdvanced1 advanced;

  private static final byte INIT_IN_PROGRESS = -1;
  private static final byte INIT_UNSET = 0;
  private static final byte INIT_SET = 1;

  private transient volatile DerivedAttributes lazyState = new DerivedAttributes();

  @Generated(from = "EnterpriseConfig_1", generator = "Immutables")
  private final class DerivedAttributes {
    private byte helpContactState = INIT_UNSET;
    private ImmutableHelpContact2 helpContact;

    ImmutableHelpContact2 resolveHelpContact() {
      if (helpContactState == INIT_IN_PROGRESS)
        throw new IllegalStateException(uninitializedMessage());
      if (helpContactState == INIT_UNSET) {
        helpContactState = INIT_IN_PROGRESS;
        this.helpContact = ImmutableEnterpriseConfig7.convertHelpContact(defaultHelpContact());
        helpContactState = INIT_SET;
      }
      return this.helpContact;
    }

    void setHelpContact(ImmutableHelpContact2 helpContact) {
      this.helpContact = helpContact;
      helpContactState = INIT_SET;
    }

    private byte dailyMaintenanceState = INIT_UNSET;
    private TimeOfDay dailyMaintenanceTime;

    TimeOfDay resolveDailyMaintenanceTime() {
      if (dailyMaintenanceState == INIT_IN_PROGRESS)
        throw new IllegalStateException(uninitializedMessage());
      if (dailyMaintenanceState == INIT_UNSET) {
        dailyMaintenanceState = INIT_IN_PROGRESS;
        this.dailyMaintenanceTime = Objects.requireNonNull(defaultDailyMaintenanceTime(), "dailyMaintenanceTime");
        dailyMaintenanceState = INIT_SET;
      }
      return this.dailyMaintenanceTime;
    }

    void setDailyMaintenanceTime(TimeOfDay dailyMaintenanceTime) {
      this.dailyMaintenanceTime = dailyMaintenanceTime;
      dailyMaintenanceState = INIT_SET;
    }

    private byte authState = INIT_UNSET;
    private ImmutableAuth_1 auth;

    ImmutableAuth_1 resolveAuth() {
      if (authState == INIT_IN_PROGRESS)
        throw new IllegalStateException(uninitializedMessage());
      if (authState == INIT_UNSET) {
        authState = INIT_IN_PROGRESS;
        this.auth = ImmutableEnterpriseConfig7.convertAuth(defaultAuth());
        authState = INIT_SET;
      }
      return this.auth;
    }

    void setAuth(ImmutableAuth_1 auth) {
      this.auth = auth;
      authState = INIT_SET;
    }

    private byte buildCacheState = INIT_UNSET;
    private BuildCacheConfig2 buildCache;

    BuildCacheConfig2 resolveBuildCache() {
      if (buildCacheState == INIT_IN_PROGRESS)
        throw new IllegalStateException(uninitializedMessage());
      if (buildCacheState == INIT_UNSET) {
        buildCacheState = INIT_IN_PROGRESS;
        this.buildCache = ImmutableEnterpriseConfig7.convertBuildCache(defaultBuildCache());
        buildCacheState = INIT_SET;
      }
      return this.buildCache;
    }

    void setBuildCache(BuildCacheConfig2 buildCache) {
      this.buildCache = buildCache;
      buildCacheState = INIT_SET;
    }

    private byte buildScansState = INIT_UNSET;
    private ImmutableBuildScans1 buildScans;

    ImmutableBuildScans1 resolveBuildScans() {
      if (buildScansState == INIT_IN_PROGRESS)
        throw new IllegalStateException(uninitializedMessage());
      if (buildScansState == INIT_UNSET) {
        buildScansState = INIT_IN_PROGRESS;
        this.buildScans = ImmutableEnterpriseConfig7.convertBuildScans(defaultBuildScans());
        buildScansState = INIT_SET;
      }
      return this.buildScans;
    }

    void setBuildScans(ImmutableBuildScans1 buildScans) {
      this.buildScans = buildScans;
      buildScansState = INIT_SET;
    }

    private byte advancedState = INIT_UNSET;
    private ImmutableAdvanced1 advanced;

    ImmutableAdvanced1 resolveAdvanced() {
      if (advancedState == INIT_IN_PROGRESS)
        throw new IllegalStateException(uninitializedMessage());
      if (advancedState == INIT_UNSET) {
        advancedState = INIT_IN_PROGRESS;
        this.advanced = ImmutableEnterpriseConfig7.convertAdvanced(defaultAdvanced());
        advancedState = INIT_SET;
      }
      return this.advanced;
    }

    void setAdvanced(ImmutableAdvanced1 advanced) {
      this.advanced = advanced;
      advancedState = INIT_SET;
    }

    private String uninitializedMessage() {
      List<String> attributes = new ArrayList<>();
      if (helpContactState == INIT_IN_PROGRESS) {
        attributes.add("helpContact");
      }
      if (dailyMaintenanceState == INIT_IN_PROGRESS) {
        attributes.add("dailyMaintenanceTime");
      }
      if (authState == INIT_IN_PROGRESS) {
        attributes.add("auth");
      }
      if (buildCacheState == INIT_IN_PROGRESS) {
        attributes.add("buildCache");
      }
      if (buildScansState == INIT_IN_PROGRESS) {
        attributes.add("buildScans");
      }
      if (advancedState == INIT_IN_PROGRESS) {
        attributes.add("advanced");
      }
      return "Cannot build EnterpriseConfigV1, attribute initializers form cycle " + attributes;
    }
  }

  private HelpContact_1 defaultHelpContact() {
    return EnterpriseConfigV1.super.getHelpContact();
  }

  private TimeOfDay defaultDailyMaintenanceTime() {
    return EnterpriseConfigV1.super.getDailyMaintenanceTime();
  }

  private AnonymousRolesAuth defaultAuth() {
    return EnterpriseConfigV1.super.getAuth();
  }

  private BuildCache1 defaultBuildCache() {
    return EnterpriseConfigV1.super.getBuildCache();
  }

  private BuildScans1 defaultBuildScans() {
    return EnterpriseConfigV1.super.getBuildScans();
  }

  private Advanced_1 defaultAdvanced() {
    return EnterpriseConfigV1.super.getAdvanced();
  }

  private ImmutableEnterpriseConfig7(EnterpriseConfigBuilder builder) {
    this.systemPassword = builder.systemPassword;
    this.backups = buildBackups(builder.backupsBuilder);
    this.email = buildEmail(builder.emailBuilder);
    this.additionalTrust = builder.additionalTrust;
    if (builder.helpContactBuilder != null) {
      lazyState.setHelpContact(ImmutableEnterpriseConfig7.<ImmutableHelpContact2>buildHelpContact(builder.helpContactBuilder));
    }
    if (builder.dailyMaintenanceTime != null) {
      lazyState.setDailyMaintenanceTime(builder.dailyMaintenanceTime);
    }
    if (builder.authBuilder != null) {
      lazyState.setAuth(ImmutableEnterpriseConfig7.<ImmutableAuth_1>buildAuth(builder.authBuilder));
    }
    if (builder.buildCacheBuilder != null) {
      lazyState.setBuildCache(ImmutableEnterpriseConfig7.<BuildCacheConfig2>buildBuildCache(builder.buildCacheBuilder));
    }
    if (builder.buildScansBuilder != null) {
      lazyState.setBuildScans(ImmutableEnterpriseConfig7.<ImmutableBuildScans1>buildBuildScans(builder.buildScansBuilder));
    }
    if (builder.advancedBuilder != null) {
      lazyState.setAdvanced(ImmutableEnterpriseConfig7.<ImmutableAdvanced1>buildAdvanced(builder.advancedBuilder));
    }
    this.helpContact = lazyState.resolveHelpContact();
    this.dailyMaintenanceTime = lazyState.resolveDailyMaintenanceTime();
    this.auth = lazyState.resolveAuth();
    this.buildCache = lazyState.resolveBuildCache();
    this.buildScans = lazyState.resolveBuildScans();
    this.advanced = lazyState.resolveAdvanced();
    this.lazyState = null;
  }

  private ImmutableEnterpriseConfig7(
      HashedSecret systemPassword,
      ImmutableHelpContact2 helpContact,
      TimeOfDay dailyMaintenanceTime,
      ImmutableAuth_1 auth,
      @Nullable Backups backups,
      @Nullable EmailConfig_1 email,
      BuildCacheConfig2 buildCache,
      ImmutableBuildScans1 buildScans,
      @Nullable X509CertificateSet additionalTrust,
      ImmutableAdvanced1 advanced) {
    this.systemPassword = systemPassword;
    this.helpContact = helpContact;
    this.dailyMaintenanceTime = dailyMaintenanceTime;
    this.auth = auth;
    this.backups = backups;
    this.email = email;
    this.buildCache = buildCache;
    this.buildScans = buildScans;
    this.additionalTrust = additionalTrust;
    this.advanced = advanced;
    this.lazyState = null;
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
  public ImmutableHelpContact2 getHelpContactConfig() {
    DerivedAttributes state = this.lazyState;
    return state != null
        ? state.resolveHelpContact()
        : this.helpContact;
  }

  /**
   * @return The value of the {@code dailyMaintenanceTime} attribute
   */
  @JsonProperty(value = "dailyMaintenanceTime")
  @Override
  public TimeOfDay getDailyMaintenanceTime() {
    DerivedAttributes state = this.lazyState;
    return state != null
        ? state.resolveDailyMaintenanceTime()
        : this.dailyMaintenanceTime;
  }

  /**
   * @return The value of the {@code auth} attribute
   */
  @JsonIgnore
  public ImmutableAuth_1 getAuthConfig() {
    DerivedAttributes state = this.lazyState;
    return state != null
        ? state.resolveAuth()
        : this.auth;
  }

  /**
   * @return The value of the {@code backups} attribute
   */
  @JsonProperty(value = "backups")
  @Override
  public Optional<Backups> getBackups() {
    return Optional.ofNullable(backups);
  }

  /**
   * @return The value of the {@code email} attribute
   */
  @JsonProperty(value = "email")
  @Override
  public Optional<EmailConfig_1> getEmail() {
    return Optional.ofNullable(email);
  }

  /**
   * @return The value of the {@code buildCache} attribute
   */
  @JsonIgnore
  public BuildCacheConfig2 getBuildCacheConfig() {
    DerivedAttributes state = this.lazyState;
    return state != null
        ? state.resolveBuildCache()
        : this.buildCache;
  }

  /**
   * @return The value of the {@code buildScans} attribute
   */
  @JsonIgnore
  public ImmutableBuildScans1 getBuildScansConfig() {
    DerivedAttributes state = this.lazyState;
    return state != null
        ? state.resolveBuildScans()
        : this.buildScans;
  }

  /**
   * @return The value of the {@code additionalTrust} attribute
   */
  @JsonProperty(value = "additionalTrust")
  @Override
  public Optional<X509CertificateSet> getAdditionalTrust() {
    return Optional.ofNullable(additionalTrust);
  }

  /**
   * @return The value of the {@code advanced} attribute
   */
  @JsonIgnore
  public ImmutableAdvanced1 getAdvancedConfig() {
    DerivedAttributes state = this.lazyState;
    return state != null
        ? state.resolveAdvanced()
        : this.advanced;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV1#getSystemPassword() systemPassword} attribute.
   * Note that a value is strictly required, and cannot be set to {@code null}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for systemPassword
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig7 withSystemPassword(HashedSecret value) {
    if (this.systemPassword == value) return this;
    HashedSecret newValue = Objects.requireNonNull(value, "systemPassword");
    return new ImmutableEnterpriseConfig7(
        newValue,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.additionalTrust,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV1#getHelpContact() helpContact} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for helpContact
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig7 withHelpContact(HelpContact_1 value) {
    if (this.helpContact == value) return this;
    ImmutableHelpContact2 newValue = ImmutableHelpContact2.builder().mergeFrom(value).build();
    return new ImmutableEnterpriseConfig7(
        this.systemPassword,
        newValue,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.additionalTrust,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV1#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
   * Note that a value is strictly required, and cannot be set to {@code null}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for dailyMaintenanceTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig7 withDailyMaintenanceTime(TimeOfDay value) {
    if (this.dailyMaintenanceTime == value) return this;
    TimeOfDay newValue = Objects.requireNonNull(value, "dailyMaintenanceTime");
    return new ImmutableEnterpriseConfig7(
        this.systemPassword,
        this.helpContact,
        newValue,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.additionalTrust,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV1#getAuth() auth} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for auth
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig7 withAuth(AnonymousRolesAuth value) {
    if (this.auth == value) return this;
    ImmutableAuth_1 newValue = ImmutableAuth_1.builder().mergeFrom(value).build();
    return new ImmutableEnterpriseConfig7(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        newValue,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.additionalTrust,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV1#getBackups() backups} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param value The value for backups
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig7 withBackups(Backups value) {
    Backups newValue = Objects.requireNonNull(value, "backups");
    if (this.backups == newValue) return this;
    return new ImmutableEnterpriseConfig7(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        newValue,
        this.email,
        this.buildCache,
        this.buildScans,
        this.additionalTrust,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV1#getBackups() backups} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for backups
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig7 withBackups(Optional<? extends Backups> optional) {
    @Nullable Backups value = optional.orElse(null);
    if (this.backups == value) return this;
    return new ImmutableEnterpriseConfig7(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        value,
        this.email,
        this.buildCache,
        this.buildScans,
        this.additionalTrust,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV1#getEmail() email} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param value The value for email
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig7 withEmail(EmailConfig_1 value) {
    EmailConfig_1 newValue = Objects.requireNonNull(value, "email");
    if (this.email == newValue) return this;
    return new ImmutableEnterpriseConfig7(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        newValue,
        this.buildCache,
        this.buildScans,
        this.additionalTrust,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV1#getEmail() email} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for email
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig7 withEmail(Optional<? extends EmailConfig_1> optional) {
    @Nullable EmailConfig_1 value = optional.orElse(null);
    if (this.email == value) return this;
    return new ImmutableEnterpriseConfig7(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        value,
        this.buildCache,
        this.buildScans,
        this.additionalTrust,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV1#getBuildCache() buildCache} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for buildCache
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig7 withBuildCache(BuildCache1 value) {
    if (this.buildCache == value) return this;
    BuildCacheConfig2 newValue = BuildCacheConfig2.builder().mergeFrom(value).build();
    return new ImmutableEnterpriseConfig7(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        newValue,
        this.buildScans,
        this.additionalTrust,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV1#getBuildScans() buildScans} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for buildScans
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig7 withBuildScans(BuildScans1 value) {
    if (this.buildScans == value) return this;
    ImmutableBuildScans1 newValue = ImmutableBuildScans1.builder().mergeFrom(value).build();
    return new ImmutableEnterpriseConfig7(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        newValue,
        this.additionalTrust,
        this.advanced);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV1#getAdditionalTrust() additionalTrust} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param value The value for additionalTrust
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig7 withAdditionalTrust(X509CertificateSet value) {
    X509CertificateSet newValue = Objects.requireNonNull(value, "additionalTrust");
    if (this.additionalTrust == newValue) return this;
    return new ImmutableEnterpriseConfig7(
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
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV1#getAdditionalTrust() additionalTrust} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for additionalTrust
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig7 withAdditionalTrust(Optional<? extends X509CertificateSet> optional) {
    @Nullable X509CertificateSet value = optional.orElse(null);
    if (this.additionalTrust == value) return this;
    return new ImmutableEnterpriseConfig7(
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
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV1#getAdvanced() advanced} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for advanced
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig7 withAdvanced(Advanced_1 value) {
    if (this.advanced == value) return this;
    ImmutableAdvanced1 newValue = ImmutableAdvanced1.builder().from(value).build();
    return new ImmutableEnterpriseConfig7(
        this.systemPassword,
        this.helpContact,
        this.dailyMaintenanceTime,
        this.auth,
        this.backups,
        this.email,
        this.buildCache,
        this.buildScans,
        this.additionalTrust,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableEnterpriseConfig7} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableEnterpriseConfig7
        && sameAs((ImmutableEnterpriseConfig7) another);
  }

  private boolean sameAs(ImmutableEnterpriseConfig7 another) {
    return systemPassword.equals(another.systemPassword)
        && helpContact.equals(another.helpContact)
        && dailyMaintenanceTime.equals(another.dailyMaintenanceTime)
        && auth.equals(another.auth)
        && Objects.equals(backups, another.backups)
        && Objects.equals(email, another.email)
        && buildCache.equals(another.buildCache)
        && buildScans.equals(another.buildScans)
        && Objects.equals(additionalTrust, another.additionalTrust)
        && advanced.equals(another.advanced);
  }

  /**
   * Computes a hash code from attributes: {@code systemPassword}, {@code helpContact}, {@code dailyMaintenanceTime}, {@code auth}, {@code backups}, {@code email}, {@code buildCache}, {@code buildScans}, {@code additionalTrust}, {@code advanced}.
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
    h += (h << 5) + Objects.hashCode(additionalTrust);
    h += (h << 5) + advanced.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code EnterpriseConfigV1} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("EnterpriseConfigV1")
        .omitNullValues()
        .add("systemPassword", systemPassword)
        .add("helpContact", helpContact)
        .add("dailyMaintenanceTime", dailyMaintenanceTime)
        .add("auth", auth)
        .add("backups", backups)
        .add("email", email)
        .add("buildCache", buildCache)
        .add("buildScans", buildScans)
        .add("additionalTrust", additionalTrust)
        .add("advanced", advanced)
        .toString();
  }

  /**
   * @deprecated Do not use this factory method, it is used only for JSON deserialization.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableEnterpriseConfig7 fromJson(JsonEnterpriseConfig json) {
    EnterpriseConfigBuilder builder = ImmutableEnterpriseConfig7.builder();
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
    if (json.additionalTrust != null) {
      builder.setAdditionalTrust(json.additionalTrust);
    }
    if (json.advanced != null) {
      builder.setAdvanced(json.advanced);
    }
    return builder.build();
  }

  /**
   * @deprecated Do not use this type, it is used only for JSON deserialization.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "EnterpriseConfig_1", generator = "Immutables")
  static final class JsonEnterpriseConfig
  implements EnterpriseConfigV1 {
    @JsonIgnore @Nullable HashedSecret systemPassword;
    @JsonIgnore @Nullable HelpContact_1 helpContact;
    @JsonIgnore @Nullable TimeOfDay dailyMaintenanceTime;
    @JsonIgnore @Nullable AnonymousRolesAuth auth;
    @JsonIgnore @Nullable Optional<Backups> backups = Optional.empty();
    @JsonIgnore @Nullable Optional<EmailConfig_1> email = Optional.empty();
    @JsonIgnore @Nullable BuildCache1 buildCache;
    @JsonIgnore @Nullable BuildScans1 buildScans;
    @JsonIgnore @Nullable Optional<X509CertificateSet> additionalTrust = Optional.empty();
    @JsonIgnore @Nullable Advanced_1 advanced;

    @JsonProperty(value = "systemPassword", required = true)
    public void setSystemPassword(HashedSecret value) {
      this.systemPassword = value;
    }

    @JsonProperty(value = "helpContact")
    public void setHelpContact(HelpContact_1 value) {
      this.helpContact = value;
    }

    @JsonProperty(value = "dailyMaintenanceTime")
    public void setDailyMaintenanceTime(TimeOfDay value) {
      this.dailyMaintenanceTime = value;
    }

    @JsonProperty(value = "auth")
    public void setAuth(AnonymousRolesAuth value) {
      this.auth = value;
    }

    @JsonProperty(value = "backups")
    public void setBackups(Optional<Backups> value) {
      this.backups = value;
    }

    @JsonProperty(value = "email")
    public void setEmail(Optional<EmailConfig_1> value) {
      this.email = value;
    }

    @JsonProperty(value = "buildCache")
    public void setBuildCache(BuildCache1 value) {
      this.buildCache = value;
    }

    @JsonProperty(value = "buildScans")
    public void setBuildScans(BuildScans1 value) {
      this.buildScans = value;
    }

    @JsonProperty(value = "additionalTrust")
    public void setAdditionalTrust(Optional<X509CertificateSet> value) {
      this.additionalTrust = value;
    }

    @JsonProperty(value = "advanced")
    public void setAdvanced(Advanced_1 value) {
      this.advanced = value;
    }

    @Override
    public HashedSecret getSystemPassword() { throw new UnsupportedOperationException(); }
    @Override
    public HelpContact_1 getHelpContact() { throw new UnsupportedOperationException(); }
    @Override
    public TimeOfDay getDailyMaintenanceTime() { throw new UnsupportedOperationException(); }
    @Override
    public AnonymousRolesAuth getAuth() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Backups> getBackups() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<EmailConfig_1> getEmail() { throw new UnsupportedOperationException(); }
    @Override
    public BuildCache1 getBuildCache() { throw new UnsupportedOperationException(); }
    @Override
    public BuildScans1 getBuildScans() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<X509CertificateSet> getAdditionalTrust() { throw new UnsupportedOperationException(); }
    @Override
    public Advanced_1 getAdvanced() { throw new UnsupportedOperationException(); }
  }

  /**
   * @return The value of the {@code advanced} attribute
   */
  @JsonProperty("advanced")
  @Override
  public Advanced_1 getAdvanced() {
    return getAdvancedConfig();
  }

  /**
   * @return The value of the {@code buildScans} attribute
   */
  @JsonProperty("buildScans")
  @Override
  public BuildScans1 getBuildScans() {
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
  public AnonymousRolesAuth getAuth() {
    return getAuthConfig();
  }

  /**
   * @return The value of the {@code helpContact} attribute
   */
  @JsonProperty("helpContact")
  @Override
  public HelpContact_1 getHelpContact() {
    return getHelpContactConfig();
  }

  /**
   * Creates an immutable copy of a {@link EnterpriseConfigV1} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable EnterpriseConfigV1 instance
   */
  public static ImmutableEnterpriseConfig7 copyOf(EnterpriseConfigV1 instance) {
    if (instance instanceof ImmutableEnterpriseConfig7) {
      return (ImmutableEnterpriseConfig7) instance;
    }
    return ImmutableEnterpriseConfig7.builder()
        .mergeFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableEnterpriseConfig7}.
   * <pre>
   * ImmutableEnterpriseConfig7.builder()
   *    .setSystemPassword(HashedSecret) // required {@link EnterpriseConfigV1#getSystemPassword() systemPassword}
   *    .setHelpContact(HelpContact_1) // {@link EnterpriseConfigV1#getHelpContact() helpContact}
   *    .setDailyMaintenanceTime(TimeOfDay) // optional {@link EnterpriseConfigV1#getDailyMaintenanceTime() dailyMaintenanceTime}
   *    .setAuth(AnonymousRolesAuth) // {@link EnterpriseConfigV1#getAuth() auth}
   *    .setBackups(Backups) // optional {@link EnterpriseConfigV1#getBackups() backups}
   *    .setEmail(EmailConfig_1) // optional {@link EnterpriseConfigV1#getEmail() email}
   *    .setBuildCache(BuildCache1) // {@link EnterpriseConfigV1#getBuildCache() buildCache}
   *    .setBuildScans(BuildScans1) // {@link EnterpriseConfigV1#getBuildScans() buildScans}
   *    .setAdditionalTrust(X509CertificateSet) // optional {@link EnterpriseConfigV1#getAdditionalTrust() additionalTrust}
   *    .setAdvanced(Advanced_1) // {@link EnterpriseConfigV1#getAdvanced() advanced}
   *    .build();
   * </pre>
   * @return A new ImmutableEnterpriseConfig7 builder
   */
  public static EnterpriseConfigBuilder builder() {
    return new EnterpriseConfigBuilder();
  }

  private static @Nullable ImmutableHelpContact2 buildHelpContact(@Nullable ImmutableHelpContact2.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableHelpContact2 convertHelpContact(@Nullable HelpContact_1 instance) {
    return instance == null ? null : ImmutableHelpContact2.builder().mergeFrom(instance).build();
  }

  private static @Nullable ImmutableHelpContact2.Builder helpContactBuilderOf(@Nullable HelpContact_1 instance) {
    return instance == null ? null : ImmutableHelpContact2.builder().mergeFrom(instance);
  }

  private static @Nullable ImmutableAuth_1 buildAuth(@Nullable ImmutableAuth_1.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableAuth_1 convertAuth(@Nullable AnonymousRolesAuth instance) {
    return instance == null ? null : ImmutableAuth_1.builder().mergeFrom(instance).build();
  }

  private static @Nullable ImmutableAuth_1.Builder authBuilderOf(@Nullable AnonymousRolesAuth instance) {
    return instance == null ? null : ImmutableAuth_1.builder().mergeFrom(instance);
  }

  private static @Nullable ImmutableBackups buildBackups(@Nullable ImmutableBackups.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableBackups convertBackups(@Nullable Backups instance) {
    return instance == null ? null : ImmutableBackups.builder().from(instance).build();
  }

  private static @Nullable ImmutableBackups.Builder backupsBuilderOf(@Nullable Backups instance) {
    return instance == null ? null : ImmutableBackups.builder().from(instance);
  }

  private static @Nullable ImmutableEmailConfig1 buildEmail(@Nullable ImmutableEmailConfig1.EmailConfig1Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableEmailConfig1 convertEmail(@Nullable EmailConfig_1 instance) {
    return instance == null ? null : ImmutableEmailConfig1.builder().from(instance).build();
  }

  private static @Nullable ImmutableEmailConfig1.EmailConfig1Builder emailBuilderOf(@Nullable EmailConfig_1 instance) {
    return instance == null ? null : ImmutableEmailConfig1.builder().from(instance);
  }

  private static @Nullable BuildCacheConfig2 buildBuildCache(@Nullable BuildCacheConfig2.BuildCacheBuilder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable BuildCacheConfig2 convertBuildCache(@Nullable BuildCache1 instance) {
    return instance == null ? null : BuildCacheConfig2.builder().mergeFrom(instance).build();
  }

  private static @Nullable BuildCacheConfig2.BuildCacheBuilder buildCacheBuilderOf(@Nullable BuildCache1 instance) {
    return instance == null ? null : BuildCacheConfig2.builder().mergeFrom(instance);
  }

  private static @Nullable ImmutableBuildScans1 buildBuildScans(@Nullable ImmutableBuildScans1.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableBuildScans1 convertBuildScans(@Nullable BuildScans1 instance) {
    return instance == null ? null : ImmutableBuildScans1.builder().mergeFrom(instance).build();
  }

  private static @Nullable ImmutableBuildScans1.Builder buildScansBuilderOf(@Nullable BuildScans1 instance) {
    return instance == null ? null : ImmutableBuildScans1.builder().mergeFrom(instance);
  }

  private static @Nullable ImmutableAdvanced1 buildAdvanced(@Nullable ImmutableAdvanced1.Advanced1Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableAdvanced1 convertAdvanced(@Nullable Advanced_1 instance) {
    return instance == null ? null : ImmutableAdvanced1.builder().from(instance).build();
  }

  private static @Nullable ImmutableAdvanced1.Advanced1Builder advancedBuilderOf(@Nullable Advanced_1 instance) {
    return instance == null ? null : ImmutableAdvanced1.builder().from(instance);
  }

  /**
   * Builds instances of type {@link ImmutableEnterpriseConfig7}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code EnterpriseConfigBuilder} is not thread-safe.</em>
   */
  @Generated(from = "EnterpriseConfig_1", generator = "Immutables")
  public static final class EnterpriseConfigBuilder
      implements EnterpriseConfigV1.Spec {
    private static final long INIT_BIT_SYSTEM_PASSWORD = 0x1L;
    private long initBits = 0x1L;

    private @Nullable HashedSecret systemPassword;
    private @Nullable ImmutableHelpContact2.Builder helpContactBuilder;
    private @Nullable TimeOfDay dailyMaintenanceTime;
    private @Nullable ImmutableAuth_1.Builder authBuilder;
    private @Nullable ImmutableBackups.Builder backupsBuilder;
    private @Nullable ImmutableEmailConfig1.EmailConfig1Builder emailBuilder;
    private @Nullable BuildCacheConfig2.BuildCacheBuilder buildCacheBuilder;
    private @Nullable ImmutableBuildScans1.Builder buildScansBuilder;
    private @Nullable X509CertificateSet additionalTrust;
    private @Nullable ImmutableAdvanced1.Advanced1Builder advancedBuilder;

    private EnterpriseConfigBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code EnterpriseConfigV1} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final EnterpriseConfigBuilder from(EnterpriseConfigV1 instance) {
      Objects.requireNonNull(instance, "instance");
      setSystemPassword(instance.getSystemPassword());
      setHelpContact(instance.getHelpContact());
      setDailyMaintenanceTime(instance.getDailyMaintenanceTime());
      setAuth(instance.getAuth());
      Optional<Backups> backupsOptional = instance.getBackups();
      if (backupsOptional.isPresent()) {
        setBackups(backupsOptional);
      }
      Optional<EmailConfig_1> emailOptional = instance.getEmail();
      if (emailOptional.isPresent()) {
        setEmail(emailOptional);
      }
      setBuildCache(instance.getBuildCache());
      setBuildScans(instance.getBuildScans());
      Optional<X509CertificateSet> additionalTrustOptional = instance.getAdditionalTrust();
      if (additionalTrustOptional.isPresent()) {
        setAdditionalTrust(additionalTrustOptional);
      }
      setAdvanced(instance.getAdvanced());
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV1#getSystemPassword() systemPassword} attribute.
     * @param systemPassword The value for systemPassword 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "systemPassword", required = true)
    @CanIgnoreReturnValue
    public final EnterpriseConfigBuilder setSystemPassword(HashedSecret systemPassword) {
      this.systemPassword = Objects.requireNonNull(systemPassword, "systemPassword");
      initBits &= ~INIT_BIT_SYSTEM_PASSWORD;
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV1#getHelpContact() helpContact} attribute.
     * @param helpContact The value for helpContact 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "helpContact")
    @CanIgnoreReturnValue
    public final EnterpriseConfigBuilder setHelpContact(HelpContact_1 helpContact) {
      this.helpContactBuilder = ImmutableHelpContact2.builder().mergeFrom(convertHelpContact(helpContact));
      return this;
    }

    /**
     * Configure a {@link ImmutableHelpContact2.Builder Builder} for the {@link EnterpriseConfigV1#getHelpContact() helpContact} attribute by invoking the provided consumer on it.
     * @param mutator Consumer acting on builder for the {@link EnterpriseConfigV1#getHelpContact() helpContact} attribute
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "helpContact")
    public final EnterpriseConfigBuilder configureHelpContact(Consumer<ImmutableHelpContact2.Builder> mutator) {
      if (this.helpContactBuilder == null) {
        this.helpContactBuilder = ImmutableHelpContact2.builder();
      }
      mutator.accept(this.helpContactBuilder);
      return this;
    }

    /**
     * Configure a {@link ImmutableHelpContact2.Builder Builder} for the {@link EnterpriseConfigV1#getHelpContact() helpContact} attribute.
     * When mutations are complete, {@link #setHelpContactBuilder(ImmutableHelpContact2.Builder) set} the configured builder.
     * @return A builder to configure
     */
    @JsonProperty(value = "helpContact")
    public final ImmutableHelpContact2.Builder helpContactBuilder() {
      if (this.helpContactBuilder == null) {
        this.helpContactBuilder = ImmutableHelpContact2.builder();
      }
      return this.helpContactBuilder;
    }

    /**
     * Initializes the {@link EnterpriseConfigV1#getHelpContact() helpContact} attribute with the provided (single-use) builder.
     * @param helpContact A builder for the value for helpContact 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "helpContact")
    @CanIgnoreReturnValue
    public final EnterpriseConfigBuilder setHelpContactBuilder(ImmutableHelpContact2.Builder helpContact) {
      this.helpContactBuilder = helpContact;
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV1#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
     * @param dailyMaintenanceTime The value for dailyMaintenanceTime 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "dailyMaintenanceTime")
    @CanIgnoreReturnValue
    public final EnterpriseConfigBuilder setDailyMaintenanceTime(TimeOfDay dailyMaintenanceTime) {
      this.dailyMaintenanceTime = Objects.requireNonNull(dailyMaintenanceTime, "dailyMaintenanceTime");
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV1#getAuth() auth} attribute.
     * @param auth The value for auth 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "auth")
    @CanIgnoreReturnValue
    public final EnterpriseConfigBuilder setAuth(AnonymousRolesAuth auth) {
      this.authBuilder = ImmutableAuth_1.builder().mergeFrom(convertAuth(auth));
      return this;
    }

    /**
     * Configure a {@link ImmutableAuth_1.Builder Builder} for the {@link EnterpriseConfigV1#getAuth() auth} attribute by invoking the provided consumer on it.
     * @param mutator Consumer acting on builder for the {@link EnterpriseConfigV1#getAuth() auth} attribute
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "auth")
    public final EnterpriseConfigBuilder configureAuth(Consumer<ImmutableAuth_1.Builder> mutator) {
      if (this.authBuilder == null) {
        this.authBuilder = ImmutableAuth_1.builder();
      }
      mutator.accept(this.authBuilder);
      return this;
    }

    /**
     * Configure a {@link ImmutableAuth_1.Builder Builder} for the {@link EnterpriseConfigV1#getAuth() auth} attribute.
     * When mutations are complete, {@link #setAuthBuilder(ImmutableAuth_1.Builder) set} the configured builder.
     * @return A builder to configure
     */
    @JsonProperty(value = "auth")
    public final ImmutableAuth_1.Builder authBuilder() {
      if (this.authBuilder == null) {
        this.authBuilder = ImmutableAuth_1.builder();
      }
      return this.authBuilder;
    }

    /**
     * Initializes the {@link EnterpriseConfigV1#getAuth() auth} attribute with the provided (single-use) builder.
     * @param auth A builder for the value for auth 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "auth")
    @CanIgnoreReturnValue
    public final EnterpriseConfigBuilder setAuthBuilder(ImmutableAuth_1.Builder auth) {
      this.authBuilder = auth;
      return this;
    }

    /**
     * Initializes the <i>present</i> value for optional {@link EnterpriseConfigV1#getBackups() backups} attribute.
     * @param backups The not {@code null} value for backups
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final EnterpriseConfigBuilder setBackups(Backups backups) {
      this.backupsBuilder = ImmutableBackups.builder().from(Objects.requireNonNull(backups, "backups"));
      return this;
    }

    /**
     * Configure a {@link ImmutableBackups.Builder Builder} for the {@link EnterpriseConfigV1#getBackups() backups} attribute by invoking the provided consumer on it.
     * If no builder is set yet, a new empty builder is created.
     * @param mutator Consumer acting on builder for the {@link EnterpriseConfigV1#getBackups() backups} attribute
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "backups")
    public final EnterpriseConfigBuilder configureBackups(Consumer<ImmutableBackups.Builder> mutator) {
      if (this.backupsBuilder == null) {
        this.backupsBuilder = ImmutableBackups.builder();
      }
      mutator.accept(this.backupsBuilder);
      return this;
    }

    /**
     * Configure a {@link ImmutableBackups.Builder Builder} for the {@link EnterpriseConfigV1#getBackups() backups} attribute.
     * If no builder is set yet, a new empty builder is created.
     * When mutations are complete, {@link #setBackupsBuilder(ImmutableBackups.Builder) set} the configured builder.
     * @return A builder to configure
     */
    @JsonProperty(value = "backups")
    public final ImmutableBackups.Builder backupsBuilder() {
      if (this.backupsBuilder == null) {
        this.backupsBuilder = ImmutableBackups.builder();
      }
      return this.backupsBuilder;
    }

    /**
     * Initializes the {@link EnterpriseConfigV1#getBackups() backups} attribute with the provided (single-use) builder.
     * @param backups A builder for the value for backups 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "backups")
    @CanIgnoreReturnValue
    public final EnterpriseConfigBuilder setBackupsBuilder(ImmutableBackups.Builder backups) {
      this.backupsBuilder = backups;
      return this;
    }

    /**
     * Initializes an optional value {@link EnterpriseConfigV1#getBackups() backups} to {@code backups}.
     * An empty optional clears the value.
     * @param backups The value for backups, must not be {@code null}
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "backups")
    @CanIgnoreReturnValue
    public final EnterpriseConfigBuilder setBackups(Optional<? extends Backups> backups) {
      this.backupsBuilder = backupsBuilderOf(backups.orElse(null));
      return this;
    }

    /**
     * Initializes the <i>present</i> value for optional {@link EnterpriseConfigV1#getEmail() email} attribute.
     * @param email The not {@code null} value for email
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final EnterpriseConfigBuilder setEmail(EmailConfig_1 email) {
      this.emailBuilder = ImmutableEmailConfig1.builder().from(Objects.requireNonNull(email, "email"));
      return this;
    }

    /**
     * Configure a {@link ImmutableEmailConfig1.EmailConfig1Builder Builder} for the {@link EnterpriseConfigV1#getEmail() email} attribute by invoking the provided consumer on it.
     * If no builder is set yet, a new empty builder is created.
     * @param mutator Consumer acting on builder for the {@link EnterpriseConfigV1#getEmail() email} attribute
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "email")
    public final EnterpriseConfigBuilder configureEmail(Consumer<ImmutableEmailConfig1.EmailConfig1Builder> mutator) {
      if (this.emailBuilder == null) {
        this.emailBuilder = ImmutableEmailConfig1.builder();
      }
      mutator.accept(this.emailBuilder);
      return this;
    }

    /**
     * Configure a {@link ImmutableEmailConfig1.EmailConfig1Builder Builder} for the {@link EnterpriseConfigV1#getEmail() email} attribute.
     * If no builder is set yet, a new empty builder is created.
     * When mutations are complete, {@link #setEmailBuilder(ImmutableEmailConfig1.EmailConfig1Builder) set} the configured builder.
     * @return A builder to configure
     */
    @JsonProperty(value = "email")
    public final ImmutableEmailConfig1.EmailConfig1Builder emailBuilder() {
      if (this.emailBuilder == null) {
        this.emailBuilder = ImmutableEmailConfig1.builder();
      }
      return this.emailBuilder;
    }

    /**
     * Initializes the {@link EnterpriseConfigV1#getEmail() email} attribute with the provided (single-use) builder.
     * @param email A builder for the value for email 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "email")
    @CanIgnoreReturnValue
    public final EnterpriseConfigBuilder setEmailBuilder(ImmutableEmailConfig1.EmailConfig1Builder email) {
      this.emailBuilder = email;
      return this;
    }

    /**
     * Initializes an optional value {@link EnterpriseConfigV1#getEmail() email} to {@code email}.
     * An empty optional clears the value.
     * @param email The value for email, must not be {@code null}
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "email")
    @CanIgnoreReturnValue
    public final EnterpriseConfigBuilder setEmail(Optional<? extends EmailConfig_1> email) {
      this.emailBuilder = emailBuilderOf(email.orElse(null));
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV1#getBuildCache() buildCache} attribute.
     * @param buildCache The value for buildCache 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "buildCache")
    @CanIgnoreReturnValue
    public final EnterpriseConfigBuilder setBuildCache(BuildCache1 buildCache) {
      this.buildCacheBuilder = BuildCacheConfig2.builder().mergeFrom(convertBuildCache(buildCache));
      return this;
    }

    /**
     * Configure a {@link BuildCacheConfig2.BuildCacheBuilder Builder} for the {@link EnterpriseConfigV1#getBuildCache() buildCache} attribute by invoking the provided consumer on it.
     * @param mutator Consumer acting on builder for the {@link EnterpriseConfigV1#getBuildCache() buildCache} attribute
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "buildCache")
    public final EnterpriseConfigBuilder configureBuildCache(Consumer<BuildCacheConfig2.BuildCacheBuilder> mutator) {
      if (this.buildCacheBuilder == null) {
        this.buildCacheBuilder = BuildCacheConfig2.builder();
      }
      mutator.accept(this.buildCacheBuilder);
      return this;
    }

    /**
     * Configure a {@link BuildCacheConfig2.BuildCacheBuilder Builder} for the {@link EnterpriseConfigV1#getBuildCache() buildCache} attribute.
     * When mutations are complete, {@link #setBuildCacheBuilder(BuildCacheConfig2.BuildCacheBuilder) set} the configured builder.
     * @return A builder to configure
     */
    @JsonProperty(value = "buildCache")
    public final BuildCacheConfig2.BuildCacheBuilder buildCacheBuilder() {
      if (this.buildCacheBuilder == null) {
        this.buildCacheBuilder = BuildCacheConfig2.builder();
      }
      return this.buildCacheBuilder;
    }

    /**
     * Initializes the {@link EnterpriseConfigV1#getBuildCache() buildCache} attribute with the provided (single-use) builder.
     * @param buildCache A builder for the value for buildCache 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "buildCache")
    @CanIgnoreReturnValue
    public final EnterpriseConfigBuilder setBuildCacheBuilder(BuildCacheConfig2.BuildCacheBuilder buildCache) {
      this.buildCacheBuilder = buildCache;
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV1#getBuildScans() buildScans} attribute.
     * @param buildScans The value for buildScans 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "buildScans")
    @CanIgnoreReturnValue
    public final EnterpriseConfigBuilder setBuildScans(BuildScans1 buildScans) {
      this.buildScansBuilder = ImmutableBuildScans1.builder().mergeFrom(convertBuildScans(buildScans));
      return this;
    }

    /**
     * Configure a {@link ImmutableBuildScans1.Builder Builder} for the {@link EnterpriseConfigV1#getBuildScans() buildScans} attribute by invoking the provided consumer on it.
     * @param mutator Consumer acting on builder for the {@link EnterpriseConfigV1#getBuildScans() buildScans} attribute
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "buildScans")
    public final EnterpriseConfigBuilder configureBuildScans(Consumer<ImmutableBuildScans1.Builder> mutator) {
      if (this.buildScansBuilder == null) {
        this.buildScansBuilder = ImmutableBuildScans1.builder();
      }
      mutator.accept(this.buildScansBuilder);
      return this;
    }

    /**
     * Configure a {@link ImmutableBuildScans1.Builder Builder} for the {@link EnterpriseConfigV1#getBuildScans() buildScans} attribute.
     * When mutations are complete, {@link #setBuildScansBuilder(ImmutableBuildScans1.Builder) set} the configured builder.
     * @return A builder to configure
     */
    @JsonProperty(value = "buildScans")
    public final ImmutableBuildScans1.Builder buildScansBuilder() {
      if (this.buildScansBuilder == null) {
        this.buildScansBuilder = ImmutableBuildScans1.builder();
      }
      return this.buildScansBuilder;
    }

    /**
     * Initializes the {@link EnterpriseConfigV1#getBuildScans() buildScans} attribute with the provided (single-use) builder.
     * @param buildScans A builder for the value for buildScans 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "buildScans")
    @CanIgnoreReturnValue
    public final EnterpriseConfigBuilder setBuildScansBuilder(ImmutableBuildScans1.Builder buildScans) {
      this.buildScansBuilder = buildScans;
      return this;
    }

    /**
     * Initializes the <i>present</i> value for optional {@link EnterpriseConfigV1#getAdditionalTrust() additionalTrust} attribute.
     * @param additionalTrust The not {@code null} value for additionalTrust
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final EnterpriseConfigBuilder setAdditionalTrust(X509CertificateSet additionalTrust) {
      this.additionalTrust = Objects.requireNonNull(additionalTrust, "additionalTrust");
      return this;
    }

    /**
     * Initializes an optional value {@link EnterpriseConfigV1#getAdditionalTrust() additionalTrust} to {@code additionalTrust}.
     * An empty optional clears the value.
     * @param additionalTrust The value for additionalTrust, must not be {@code null}
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "additionalTrust")
    @CanIgnoreReturnValue
    public final EnterpriseConfigBuilder setAdditionalTrust(Optional<? extends X509CertificateSet> additionalTrust) {
      this.additionalTrust = additionalTrust.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV1#getAdvanced() advanced} attribute.
     * @param advanced The value for advanced 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "advanced")
    @CanIgnoreReturnValue
    public final EnterpriseConfigBuilder setAdvanced(Advanced_1 advanced) {
      this.advancedBuilder = ImmutableAdvanced1.builder().from(convertAdvanced(advanced));
      return this;
    }

    /**
     * Configure a {@link ImmutableAdvanced1.Advanced1Builder Builder} for the {@link EnterpriseConfigV1#getAdvanced() advanced} attribute by invoking the provided consumer on it.
     * @param mutator Consumer acting on builder for the {@link EnterpriseConfigV1#getAdvanced() advanced} attribute
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "advanced")
    public final EnterpriseConfigBuilder configureAdvanced(Consumer<ImmutableAdvanced1.Advanced1Builder> mutator) {
      if (this.advancedBuilder == null) {
        this.advancedBuilder = ImmutableAdvanced1.builder();
      }
      mutator.accept(this.advancedBuilder);
      return this;
    }

    /**
     * Configure a {@link ImmutableAdvanced1.Advanced1Builder Builder} for the {@link EnterpriseConfigV1#getAdvanced() advanced} attribute.
     * When mutations are complete, {@link #setAdvancedBuilder(ImmutableAdvanced1.Advanced1Builder) set} the configured builder.
     * @return A builder to configure
     */
    @JsonProperty(value = "advanced")
    public final ImmutableAdvanced1.Advanced1Builder advancedBuilder() {
      if (this.advancedBuilder == null) {
        this.advancedBuilder = ImmutableAdvanced1.builder();
      }
      return this.advancedBuilder;
    }

    /**
     * Initializes the {@link EnterpriseConfigV1#getAdvanced() advanced} attribute with the provided (single-use) builder.
     * @param advanced A builder for the value for advanced 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "advanced")
    @CanIgnoreReturnValue
    public final EnterpriseConfigBuilder setAdvancedBuilder(ImmutableAdvanced1.Advanced1Builder advanced) {
      this.advancedBuilder = advanced;
      return this;
    }

    /**
     * Resets the builder to the default initial state. If a builder was being reused,
     * this will reset its state. The builder will be the same as it was just after creation.
     * @return {@code this} builder for immediate reuse in a chained invocation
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
      additionalTrust = null;
      advancedBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableEnterpriseConfig7}.
     * @return An immutable instance of EnterpriseConfigV1
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableEnterpriseConfig7 build() {
      if (initBits != 0) {
        throw new IllegalStateException(missingAttributesMessage());
      }
      return new ImmutableEnterpriseConfig7(this);
    }

    private String missingAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SYSTEM_PASSWORD) != 0) attributes.add("systemPassword");
      return "Cannot build EnterpriseConfigV1, some of required attributes are not set " + attributes;
    }

    private static @Nullable ImmutableHelpContact2 buildHelpContact(@Nullable ImmutableHelpContact2.Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableHelpContact2 convertHelpContact(@Nullable HelpContact_1 instance) {
      return instance == null ? null : ImmutableHelpContact2.builder().mergeFrom(instance).build();
    }

    private static @Nullable ImmutableHelpContact2.Builder helpContactBuilderOf(@Nullable HelpContact_1 instance) {
      return instance == null ? null : ImmutableHelpContact2.builder().mergeFrom(instance);
    }

    private static @Nullable ImmutableAuth_1 buildAuth(@Nullable ImmutableAuth_1.Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableAuth_1 convertAuth(@Nullable AnonymousRolesAuth instance) {
      return instance == null ? null : ImmutableAuth_1.builder().mergeFrom(instance).build();
    }

    private static @Nullable ImmutableAuth_1.Builder authBuilderOf(@Nullable AnonymousRolesAuth instance) {
      return instance == null ? null : ImmutableAuth_1.builder().mergeFrom(instance);
    }

    private static @Nullable ImmutableBackups buildBackups(@Nullable ImmutableBackups.Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableBackups convertBackups(@Nullable Backups instance) {
      return instance == null ? null : ImmutableBackups.builder().from(instance).build();
    }

    private static @Nullable ImmutableBackups.Builder backupsBuilderOf(@Nullable Backups instance) {
      return instance == null ? null : ImmutableBackups.builder().from(instance);
    }

    private static @Nullable ImmutableEmailConfig1 buildEmail(@Nullable ImmutableEmailConfig1.EmailConfig1Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableEmailConfig1 convertEmail(@Nullable EmailConfig_1 instance) {
      return instance == null ? null : ImmutableEmailConfig1.builder().from(instance).build();
    }

    private static @Nullable ImmutableEmailConfig1.EmailConfig1Builder emailBuilderOf(@Nullable EmailConfig_1 instance) {
      return instance == null ? null : ImmutableEmailConfig1.builder().from(instance);
    }

    private static @Nullable BuildCacheConfig2 buildBuildCache(@Nullable BuildCacheConfig2.BuildCacheBuilder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable BuildCacheConfig2 convertBuildCache(@Nullable BuildCache1 instance) {
      return instance == null ? null : BuildCacheConfig2.builder().mergeFrom(instance).build();
    }

    private static @Nullable BuildCacheConfig2.BuildCacheBuilder buildCacheBuilderOf(@Nullable BuildCache1 instance) {
      return instance == null ? null : BuildCacheConfig2.builder().mergeFrom(instance);
    }

    private static @Nullable ImmutableBuildScans1 buildBuildScans(@Nullable ImmutableBuildScans1.Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableBuildScans1 convertBuildScans(@Nullable BuildScans1 instance) {
      return instance == null ? null : ImmutableBuildScans1.builder().mergeFrom(instance).build();
    }

    private static @Nullable ImmutableBuildScans1.Builder buildScansBuilderOf(@Nullable BuildScans1 instance) {
      return instance == null ? null : ImmutableBuildScans1.builder().mergeFrom(instance);
    }

    private static @Nullable ImmutableAdvanced1 buildAdvanced(@Nullable ImmutableAdvanced1.Advanced1Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableAdvanced1 convertAdvanced(@Nullable Advanced_1 instance) {
      return instance == null ? null : ImmutableAdvanced1.builder().from(instance).build();
    }

    private static @Nullable ImmutableAdvanced1.Advanced1Builder advancedBuilderOf(@Nullable Advanced_1 instance) {
      return instance == null ? null : ImmutableAdvanced1.builder().from(instance);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}
