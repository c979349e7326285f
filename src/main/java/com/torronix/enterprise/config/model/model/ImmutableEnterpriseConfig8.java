package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@Generated(from = "EnterpriseConfig_2", generator = "Immutables")
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableEnterpriseConfig8
    implements EnterpriseConfigV2 {
  private final HashedSecret systemPassword;
  private final ImmutableHelpContact helpContact;
  private final TimeOfDay dailyMaintenanceTime;
  private final ImmutableAuth4 auth;
  private final @Nullable Backups backups;
  private final @Nullable EmailConfig email;
  private final BuildCacheConfig2 buildCache;
  private final ImmutableBuildScans1 buildScans;
  private final @Nullable X509CertificateSet additionalTrust;
  private final ImmutableAdvanced1 advanced;

  private ImmutableEnterpriseConfig8(Builder builder) {
    this.systemPassword = builder.systemPassword;
    this.backups = buildBackups(builder.backupsBuilder);
    this.email = buildEmail(builder.emailBuilder);
    this.additionalTrust = builder.additionalTrust;
    if (builder.helpContactBuilder != null) {
      lazyInitializer.setHelpContact(
          buildHelpContact(builder.helpContactBuilder));
    }
    if (builder.dailyMaintenanceTime != null) {
      lazyInitializer.setDailyMaintenanceTime(builder.dailyMaintenanceTime);
    }
    if (builder.authBuilder != null) {
      lazyInitializer.setAuth(
          buildAuth(builder.authBuilder));
    }
    if (builder.buildCacheBuilder != null) {
      lazyInitializer.setBuildCache(
          buildBuildCache(builder.buildCacheBuilder));
    }
    if (builder.buildScansBuilder != null) {
      lazyInitializer.setBuildScans(
          buildBuildScans(builder.buildScansBuilder));
    }
    if (builder.advancedBuilder != null) {
      lazyInitializer.setAdvanced(
          buildAdvanced(builder.advancedBuilder));
    }
    this.helpContact = lazyInitializer.getHelpContact();
    this.dailyMaintenanceTime = lazyInitializer.getDailyMaintenanceTime();
    this.auth = lazyInitializer.getAuth();
    this.buildCache = lazyInitializer.getBuildCache();
    this.buildScans = lazyInitializer.getBuildScans();
    this.advanced = lazyInitializer.getAdvanced();
    this.lazyInitializer = null;
  }

  private ImmutableEnterpriseConfig8(
      HashedSecret systemPassword,
      ImmutableHelpContact helpContact,
      TimeOfDay dailyMaintenanceTime,
      ImmutableAuth4 auth,
      @Nullable Backups backups,
      @Nullable EmailConfig email,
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
    this.lazyInitializer = null;
  }

  private static final byte STATE_IN_PROGRESS = -1;
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZED = 1;

  private transient volatile Initializer lazyInitializer = new Initializer();

  /**
   * Resolves defaulted attributes during construction and reports initializers that depend on each other in a cycle.
   */
  @Generated(from = "EnterpriseConfig_2", generator = "Immutables")
  private final class Initializer {

    private byte helpContactState = STATE_UNINITIALIZED;
    private ImmutableHelpContact helpContact;

    ImmutableHelpContact getHelpContact() {
      if (helpContactState == STATE_IN_PROGRESS) throw new IllegalStateException(describeCycle());
      if (helpContactState == STATE_UNINITIALIZED) {
        helpContactState = STATE_IN_PROGRESS;
        this.helpContact = toHelpContact(defaultHelpContact());
        helpContactState = STATE_INITIALIZED;
      }
      return helpContact;
    }

    void setHelpContact(ImmutableHelpContact helpContact) {
      this.helpContact = helpContact;
      helpContactState = STATE_INITIALIZED;
    }

    private byte dailyMaintenanceTimeState = STATE_UNINITIALIZED;
    private TimeOfDay dailyMaintenanceTime;

    TimeOfDay getDailyMaintenanceTime() {
      if (dailyMaintenanceTimeState == STATE_IN_PROGRESS) throw new IllegalStateException(describeCycle());
      if (dailyMaintenanceTimeState == STATE_UNINITIALIZED) {
        dailyMaintenanceTimeState = STATE_IN_PROGRESS;
        this.dailyMaintenanceTime = Objects.requireNonNull(defaultDailyMaintenanceTime(), "dailyMaintenanceTime");
        dailyMaintenanceTimeState = STATE_INITIALIZED;
      }
      return dailyMaintenanceTime;
    }

    void setDailyMaintenanceTime(TimeOfDay dailyMaintenanceTime) {
      this.dailyMaintenanceTime = dailyMaintenanceTime;
      dailyMaintenanceTimeState = STATE_INITIALIZED;
    }

    private byte authState = STATE_UNINITIALIZED;
    private ImmutableAuth4 auth;

    ImmutableAuth4 getAuth() {
      if (authState == STATE_IN_PROGRESS) throw new IllegalStateException(describeCycle());
      if (authState == STATE_UNINITIALIZED) {
        authState = STATE_IN_PROGRESS;
        this.auth = toAuth(defaultAuth());
        authState = STATE_INITIALIZED;
      }
      return auth;
    }

    void setAuth(ImmutableAuth4 auth) {
      this.auth = auth;
      authState = STATE_INITIALIZED;
    }

    private byte buildCacheState = STATE_UNINITIALIZED;
    private BuildCacheConfig2 buildCache;

    BuildCacheConfig2 getBuildCache() {
      if (buildCacheState == STATE_IN_PROGRESS) throw new IllegalStateException(describeCycle());
      if (buildCacheState == STATE_UNINITIALIZED) {
        buildCacheState = STATE_IN_PROGRESS;
        this.buildCache = toBuildCache(defaultBuildCache());
        buildCacheState = STATE_INITIALIZED;
      }
      return buildCache;
    }

    void setBuildCache(BuildCacheConfig2 buildCache) {
      this.buildCache = buildCache;
      buildCacheState = STATE_INITIALIZED;
    }

    private byte buildScansState = STATE_UNINITIALIZED;
    private ImmutableBuildScans1 buildScans;

    ImmutableBuildScans1 getBuildScans() {
      if (buildScansState == STATE_IN_PROGRESS) throw new IllegalStateException(describeCycle());
      if (buildScansState == STATE_UNINITIALIZED) {
        buildScansState = STATE_IN_PROGRESS;
        this.buildScans = toBuildScans(defaultBuildScans());
        buildScansState = STATE_INITIALIZED;
      }
      return buildScans;
    }

    void setBuildScans(ImmutableBuildScans1 buildScans) {
      this.buildScans = buildScans;
      buildScansState = STATE_INITIALIZED;
    }

    private byte advancedState = STATE_UNINITIALIZED;
    private ImmutableAdvanced1 advanced;

    ImmutableAdvanced1 getAdvanced() {
      if (advancedState == STATE_IN_PROGRESS) throw new IllegalStateException(describeCycle());
      if (advancedState == STATE_UNINITIALIZED) {
        advancedState = STATE_IN_PROGRESS;
        this.advanced = toAdvanced(defaultAdvanced());
        advancedState = STATE_INITIALIZED;
      }
      return advanced;
    }

    void setAdvanced(ImmutableAdvanced1 advanced) {
      this.advanced = advanced;
      advancedState = STATE_INITIALIZED;
    }

    private String describeCycle() {
      java.util.List<String> attributes = new java.util.ArrayList<>();
      if (helpContactState == STATE_IN_PROGRESS) attributes.add("helpContact");
      if (dailyMaintenanceTimeState == STATE_IN_PROGRESS) attributes.add("dailyMaintenanceTime");
      if (authState == STATE_IN_PROGRESS) attributes.add("auth");
      if (buildCacheState == STATE_IN_PROGRESS) attributes.add("buildCache");
      if (buildScansState == STATE_IN_PROGRESS) attributes.add("buildScans");
      if (advancedState == STATE_IN_PROGRESS) attributes.add("advanced");
      return "Cannot build EnterpriseConfigV2, attribute initializers form cycle " + attributes;
    }
  }

  private HelpContact defaultHelpContact() {
    return EnterpriseConfigV2.super.getHelpContact();
  }

  private TimeOfDay defaultDailyMaintenanceTime() {
    return EnterpriseConfigV2.super.getDailyMaintenanceTime();
  }

  private AnonymousRolesAuthV2 defaultAuth() {
    return EnterpriseConfigV2.super.getAuth();
  }

  private BuildCache1 defaultBuildCache() {
    return EnterpriseConfigV2.super.getBuildCache();
  }

  private BuildScans1 defaultBuildScans() {
    return EnterpriseConfigV2.super.getBuildScans();
  }

  private Advanced_1 defaultAdvanced() {
    return EnterpriseConfigV2.super.getAdvanced();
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
  @JsonProperty("helpContact")
  public ImmutableHelpContact helpContactValue() {
    Initializer lazyInitializer = this.lazyInitializer;
    return lazyInitializer != null
        ? lazyInitializer.getHelpContact()
        : this.helpContact;
  }

  /**
   * @return The value of the {@code dailyMaintenanceTime} attribute
   */
  @JsonProperty("dailyMaintenanceTime")
  @Override
  public TimeOfDay getDailyMaintenanceTime() {
    Initializer lazyInitializer = this.lazyInitializer;
    return lazyInitializer != null
        ? lazyInitializer.getDailyMaintenanceTime()
        : this.dailyMaintenanceTime;
  }

  /**
   * @return The value of the {@code auth} attribute
   */
  @JsonProperty("auth")
  public ImmutableAuth4 authValue() {
    Initializer lazyInitializer = this.lazyInitializer;
    return lazyInitializer != null
        ? lazyInitializer.getAuth()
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
  @JsonProperty("buildCache")
  public BuildCacheConfig2 buildCacheValue() {
    Initializer lazyInitializer = this.lazyInitializer;
    return lazyInitializer != null
        ? lazyInitializer.getBuildCache()
        : this.buildCache;
  }

  /**
   * @return The value of the {@code buildScans} attribute
   */
  @JsonProperty("buildScans")
  public ImmutableBuildScans1 buildScansValue() {
    Initializer lazyInitializer = this.lazyInitializer;
    return lazyInitializer != null
        ? lazyInitializer.getBuildScans()
        : this.buildScans;
  }

  /**
   * @return The value of the {@code additionalTrust} attribute
   */
  @JsonProperty("additionalTrust")
  @Override
  public Optional<X509CertificateSet> getAdditionalTrust() {
    return Optional.ofNullable(additionalTrust);
  }

  /**
   * @return The value of the {@code advanced} attribute
   */
  @JsonProperty("advanced")
  public ImmutableAdvanced1 advancedValue() {
    Initializer lazyInitializer = this.lazyInitializer;
    return lazyInitializer != null
        ? lazyInitializer.getAdvanced()
        : this.advanced;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV2#getSystemPassword() systemPassword} attribute.
   * @param value A new value for systemPassword
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig8 withSystemPassword(HashedSecret value) {
    if (this.systemPassword == value) return this;
    HashedSecret newValue = Objects.requireNonNull(value, "systemPassword");
    return new ImmutableEnterpriseConfig8(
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
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV2#getHelpContact() helpContact} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for helpContact
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig8 withHelpContact(HelpContact value) {
    if (this.helpContact == value) return this;
    ImmutableHelpContact newValue = ImmutableHelpContact.builder().from(value).build();
    return new ImmutableEnterpriseConfig8(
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
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV2#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
   * @param value A new value for dailyMaintenanceTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig8 withDailyMaintenanceTime(TimeOfDay value) {
    if (this.dailyMaintenanceTime == value) return this;
    TimeOfDay newValue = Objects.requireNonNull(value, "dailyMaintenanceTime");
    return new ImmutableEnterpriseConfig8(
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
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV2#getAuth() auth} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for auth
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig8 withAuth(AnonymousRolesAuthV2 value) {
    if (this.auth == value) return this;
    ImmutableAuth4 newValue = ImmutableAuth4.builder().mergeFrom(value).build();
    return new ImmutableEnterpriseConfig8(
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
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV2#getBackups() backups} attribute.
   * @param value A new value for backups
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig8 withBackups(Backups value) {
    @Nullable Backups newValue = Objects.requireNonNull(value, "backups");
    if (this.backups == newValue) return this;
    return new ImmutableEnterpriseConfig8(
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
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV2#getBackups() backups} attribute.
   * @param optional A value for backups
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig8 withBackups(Optional<? extends Backups> optional) {
    @Nullable Backups value = optional.orElse(null);
    if (this.backups == value) return this;
    return new ImmutableEnterpriseConfig8(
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
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV2#getEmail() email} attribute.
   * @param value A new value for email
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig8 withEmail(EmailConfig value) {
    @Nullable EmailConfig newValue = Objects.requireNonNull(value, "email");
    if (this.email == newValue) return this;
    return new ImmutableEnterpriseConfig8(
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
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV2#getEmail() email} attribute.
   * @param optional A value for email
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig8 withEmail(Optional<? extends EmailConfig> optional) {
    @Nullable EmailConfig value = optional.orElse(null);
    if (this.email == value) return this;
    return new ImmutableEnterpriseConfig8(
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
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV2#getBuildCache() buildCache} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for buildCache
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig8 withBuildCache(BuildCache1 value) {
    if (this.buildCache == value) return this;
    BuildCacheConfig2 newValue = BuildCacheConfig2.builder().from(value).build();
    return new ImmutableEnterpriseConfig8(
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
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV2#getBuildScans() buildScans} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for buildScans
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig8 withBuildScans(BuildScans1 value) {
    if (this.buildScans == value) return this;
    ImmutableBuildScans1 newValue = ImmutableBuildScans1.builder().mergeFrom(value).build();
    return new ImmutableEnterpriseConfig8(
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
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV2#getAdditionalTrust() additionalTrust} attribute.
   * @param value A new value for additionalTrust
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig8 withAdditionalTrust(X509CertificateSet value) {
    @Nullable X509CertificateSet newValue = Objects.requireNonNull(value, "additionalTrust");
    if (this.additionalTrust == newValue) return this;
    return new ImmutableEnterpriseConfig8(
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
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV2#getAdditionalTrust() additionalTrust} attribute.
   * @param optional A value for additionalTrust
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig8 withAdditionalTrust(Optional<? extends X509CertificateSet> optional) {
    @Nullable X509CertificateSet value = optional.orElse(null);
    if (this.additionalTrust == value) return this;
    return new ImmutableEnterpriseConfig8(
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
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV2#getAdvanced() advanced} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for advanced
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig8 withAdvanced(Advanced_1 value) {
    if (this.advanced == value) return this;
    ImmutableAdvanced1 newValue = ImmutableAdvanced1.builder().from(value).build();
    return new ImmutableEnterpriseConfig8(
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
   * This instance is equal to all instances of {@code ImmutableEnterpriseConfig8} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableEnterpriseConfig8
        && equalTo((ImmutableEnterpriseConfig8) another);
  }

  private boolean equalTo(ImmutableEnterpriseConfig8 another) {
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
   * Prints the immutable value {@code EnterpriseConfigV2} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("EnterpriseConfigV2")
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
   * Creates an immutable copy of a {@link EnterpriseConfigV2} value.
   * @param instance The instance to replicate
   * @return A shallow immutable copy
   */
  public static ImmutableEnterpriseConfig8 copyOf(EnterpriseConfigV2 instance) {
    if (instance instanceof ImmutableEnterpriseConfig8) {
      return (ImmutableEnterpriseConfig8) instance;
    }
    return ImmutableEnterpriseConfig8.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableEnterpriseConfig8 ImmutableEnterpriseConfig8}.
   * <pre>
   * ImmutableEnterpriseConfig8.builder()
   *    .systemPassword(HashedSecret) // required {@link EnterpriseConfigV2#getSystemPassword() systemPassword}
   *    .helpContact(com.torronix.enterprise.config.model.model.HelpContact) // optional {@link EnterpriseConfigV2#getHelpContact() helpContact}
   *    .dailyMaintenanceTime(com.torronix.enterprise.config.model.model.TimeOfDay) // optional {@link EnterpriseConfigV2#getDailyMaintenanceTime() dailyMaintenanceTime}
   *    .auth(com.torronix.enterprise.config.model.model.AnonymousRolesAuthV2) // optional {@link EnterpriseConfigV2#getAuth() auth}
   *    .backups(com.torronix.enterprise.config.model.model.Backups) // optional {@link EnterpriseConfigV2#getBackups() backups}
   *    .email(com.torronix.enterprise.config.model.model.EmailConfig) // optional {@link EnterpriseConfigV2#getEmail() email}
   *    .buildCache(com.torronix.enterprise.config.model.model.BuildCache1) // optional {@link EnterpriseConfigV2#getBuildCache() buildCache}
   *    .buildScans(com.torronix.enterprise.config.model.model.BuildScans1) // optional {@link EnterpriseConfigV2#getBuildScans() buildScans}
   *    .additionalTrust(com.torronix.enterprise.config.model.model.X509CertificateSet) // optional {@link EnterpriseConfigV2#getAdditionalTrust() additionalTrust}
   *    .advanced(com.torronix.enterprise.config.model.model.Advanced_1) // optional {@link EnterpriseConfigV2#getAdvanced() advanced}
   *    .build();
   * </pre>
   * @return A new ImmutableEnterpriseConfig8 builder
   */
  public static Builder builder() {
    return new Builder();
  }

  private static @Nullable ImmutableHelpContact buildHelpContact(@Nullable ImmutableHelpContact.HelpContactBuilder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableHelpContact toHelpContact(@Nullable HelpContact v) {
    return v == null ? null : ImmutableHelpContact.builder().from(v).build();
  }

  private static @Nullable ImmutableHelpContact.HelpContactBuilder toHelpContactBuilder(@Nullable HelpContact v) {
    return v == null ? null : ImmutableHelpContact.builder().from(v);
  }

  private static @Nullable ImmutableAuth4 buildAuth(@Nullable ImmutableAuth4.AuthBuilder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableAuth4 toAuth(@Nullable AnonymousRolesAuthV2 v) {
    return v == null ? null : ImmutableAuth4.builder().mergeFrom(v).build();
  }

  private static @Nullable ImmutableAuth4.AuthBuilder toAuthBuilder(@Nullable AnonymousRolesAuthV2 v) {
    return v == null ? null : ImmutableAuth4.builder().mergeFrom(v);
  }

  private static @Nullable ImmutableBackups buildBackups(@Nullable ImmutableBackups.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableBackups toBackups(@Nullable Backups v) {
    return v == null ? null : ImmutableBackups.builder().from(v).build();
  }

  private static @Nullable ImmutableBackups.Builder toBackupsBuilder(@Nullable Backups v) {
    return v == null ? null : ImmutableBackups.builder().from(v);
  }

  private static @Nullable ImmutableEmailConfig buildEmail(@Nullable ImmutableEmailConfig.EmailConfigBuilder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableEmailConfig toEmail(@Nullable EmailConfig v) {
    return v == null ? null : ImmutableEmailConfig.builder().from(v).build();
  }

  private static @Nullable ImmutableEmailConfig.EmailConfigBuilder toEmailBuilder(@Nullable EmailConfig v) {
    return v == null ? null : ImmutableEmailConfig.builder().from(v);
  }

  private static @Nullable BuildCacheConfig2 buildBuildCache(@Nullable BuildCacheConfig2.BuildCacheBuilder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable BuildCacheConfig2 toBuildCache(@Nullable BuildCache1 v) {
    return v == null ? null : BuildCacheConfig2.builder().from(v).build();
  }

  private static @Nullable BuildCacheConfig2.BuildCacheBuilder toBuildCacheBuilder(@Nullable BuildCache1 v) {
    return v == null ? null : BuildCacheConfig2.builder().from(v);
  }

  private static @Nullable ImmutableBuildScans1 buildBuildScans(@Nullable ImmutableBuildScans1.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableBuildScans1 toBuildScans(@Nullable BuildScans1 v) {
    return v == null ? null : ImmutableBuildScans1.builder().mergeFrom(v).build();
  }

  private static @Nullable ImmutableBuildScans1.Builder toBuildScansBuilder(@Nullable BuildScans1 v) {
    return v == null ? null : ImmutableBuildScans1.builder().mergeFrom(v);
  }

  private static @Nullable ImmutableAdvanced1 buildAdvanced(@Nullable ImmutableAdvanced1.Advanced1Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableAdvanced1 toAdvanced(@Nullable Advanced_1 v) {
    return v == null ? null : ImmutableAdvanced1.builder().from(v).build();
  }

  private static @Nullable ImmutableAdvanced1.Advanced1Builder toAdvancedBuilder(@Nullable Advanced_1 v) {
    return v == null ? null : ImmutableAdvanced1.builder().from(v);
  }

  @Override
  @JsonProperty("advanced")
  public Advanced_1 getAdvanced() {
    return advancedValue();
  }

  @Override
  @JsonProperty("buildScans")
  public BuildScans1 getBuildScans() {
    return buildScansValue();
  }

  @Override
  @JsonProperty("buildCache")
  public BuildCache1 getBuildCache() {
    return buildCacheValue();
  }

  @Override
  @JsonProperty("auth")
  public AnonymousRolesAuthV2 getAuth() {
    return authValue();
  }

  @Override
  @JsonProperty("helpContact")
  public HelpContact getHelpContact() {
    return helpContactValue();
  }

  /**
   * Builds instances of type {@link ImmutableEnterpriseConfig8 ImmutableEnterpriseConfig8}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   */
  @Generated(from = "EnterpriseConfig_2", generator = "Immutables")
  public static final class Builder implements EnterpriseConfigV2.Spec {
    private static final long INIT_BIT_SYSTEM_PASSWORD = 0x1L;
    private long initBits = 0x1L;

    private @Nullable HashedSecret systemPassword;
    private @Nullable ImmutableHelpContact.HelpContactBuilder helpContactBuilder;
    private @Nullable TimeOfDay dailyMaintenanceTime;
    private @Nullable ImmutableAuth4.AuthBuilder authBuilder;
    private @Nullable ImmutableBackups.Builder backupsBuilder;
    private @Nullable ImmutableEmailConfig.EmailConfigBuilder emailBuilder;
    private @Nullable BuildCacheConfig2.BuildCacheBuilder buildCacheBuilder;
    private @Nullable ImmutableBuildScans1.Builder buildScansBuilder;
    private @Nullable X509CertificateSet additionalTrust;
    private @Nullable ImmutableAdvanced1.Advanced1Builder advancedBuilder;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code EnterpriseConfigV2} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder from(EnterpriseConfigV2 instance) {
      Objects.requireNonNull(instance, "instance");
      systemPassword(instance.getSystemPassword());
      helpContact(instance.getHelpContact());
      dailyMaintenanceTime(instance.getDailyMaintenanceTime());
      auth(instance.getAuth());
      Optional<Backups> backupsOptional = instance.getBackups();
      if (backupsOptional.isPresent()) {
        backups(backupsOptional);
      }
      Optional<EmailConfig> emailOptional = instance.getEmail();
      if (emailOptional.isPresent()) {
        email(emailOptional);
      }
      buildCache(instance.getBuildCache());
      buildScans(instance.getBuildScans());
      Optional<X509CertificateSet> additionalTrustOptional = instance.getAdditionalTrust();
      if (additionalTrustOptional.isPresent()) {
        additionalTrust(additionalTrustOptional);
      }
      advanced(instance.getAdvanced());
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV2#getSystemPassword() systemPassword} attribute.
     * @param systemPassword The value for systemPassword 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "systemPassword", required = true)
    @CanIgnoreReturnValue 
    public final Builder systemPassword(HashedSecret systemPassword) {
      this.systemPassword = Objects.requireNonNull(systemPassword, "systemPassword");
      initBits &= ~INIT_BIT_SYSTEM_PASSWORD;
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV2#getHelpContact() helpContact} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link EnterpriseConfigV2#getHelpContact() helpContact}.</em></p>
     * @param helpContact The value for helpContact 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("helpContact")
    @CanIgnoreReturnValue 
    public final Builder helpContact(HelpContact helpContact) {
      this.helpContactBuilder = ImmutableHelpContact.builder().from(toHelpContact(helpContact));
      return this;
    }

    /**
     * Configures the helpContact attribute builder (as returned by {@code getHelpContactBuilder()})
     * by modifying it with the provided configurator.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link EnterpriseConfigV2#getHelpContact() helpContact}.</em></p>
     * @param configurator The configurator to use. Not null.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("helpContact")
    public final Builder configureHelpContact(Consumer<ImmutableHelpContact.HelpContactBuilder> configurator) {
      if (this.helpContactBuilder == null) {
        this.helpContactBuilder = ImmutableHelpContact.builder();
      }
      configurator.accept(this.helpContactBuilder);
      return this;
    }

    /**
     * Returns a builder for nested attribute {@link EnterpriseConfigV2#getHelpContact() helpContact} which can be used to configure the underlying attribute fields.
     * Initializes the attribute if it was not initialized before.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link EnterpriseConfigV2#getHelpContact() helpContact}.</em></p>
     * @return A builder for nested attribute of type {@code com.torronix.enterprise.config.model.model.HelpContact}.
     */
    @JsonProperty("helpContact")
    public final ImmutableHelpContact.HelpContactBuilder getHelpContactBuilder() {
      if (helpContactBuilder == null) {
        this.helpContactBuilder = ImmutableHelpContact.builder();
      }
      return this.helpContactBuilder;
    }

    /**
     * Replaces the builder for nested attribute {@link EnterpriseConfigV2#getHelpContact() helpContact} with the given one.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("helpContact")
    @CanIgnoreReturnValue 
    public final Builder setHelpContactBuilder(ImmutableHelpContact.HelpContactBuilder builder) {
      this.helpContactBuilder = builder;
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV2#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link EnterpriseConfigV2#getDailyMaintenanceTime() dailyMaintenanceTime}.</em></p>
     * @param dailyMaintenanceTime The value for dailyMaintenanceTime 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("dailyMaintenanceTime")
    @CanIgnoreReturnValue 
    public final Builder dailyMaintenanceTime(TimeOfDay dailyMaintenanceTime) {
      this.dailyMaintenanceTime = Objects.requireNonNull(dailyMaintenanceTime, "dailyMaintenanceTime");
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV2#getAuth() auth} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link EnterpriseConfigV2#getAuth() auth}.</em></p>
     * @param auth The value for auth 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("auth")
    @CanIgnoreReturnValue 
    public final Builder auth(AnonymousRolesAuthV2 auth) {
      this.authBuilder = ImmutableAuth4.builder().mergeFrom(toAuth(auth));
      return this;
    }

    /**
     * Configures the auth attribute builder (as returned by {@code getAuthBuilder()})
     * by modifying it with the provided configurator.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link EnterpriseConfigV2#getAuth() auth}.</em></p>
     * @param configurator The configurator to use. Not null.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("auth")
    public final Builder configureAuth(Consumer<ImmutableAuth4.AuthBuilder> configurator) {
      if (this.authBuilder == null) {
        this.authBuilder = ImmutableAuth4.builder();
      }
      configurator.accept(this.authBuilder);
      return this;
    }

    /**
     * Returns a builder for nested attribute {@link EnterpriseConfigV2#getAuth() auth} which can be used to configure the underlying attribute fields.
     * Initializes the attribute if it was not initialized before.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link EnterpriseConfigV2#getAuth() auth}.</em></p>
     * @return A builder for nested attribute of type {@code com.torronix.enterprise.config.model.model.AnonymousRolesAuthV2}.
     */
    @JsonProperty("auth")
    public final ImmutableAuth4.AuthBuilder getAuthBuilder() {
      if (authBuilder == null) {
        this.authBuilder = ImmutableAuth4.builder();
      }
      return this.authBuilder;
    }

    /**
     * Replaces the builder for nested attribute {@link EnterpriseConfigV2#getAuth() auth} with the given one.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("auth")
    @CanIgnoreReturnValue 
    public final Builder setAuthBuilder(ImmutableAuth4.AuthBuilder builder) {
      this.authBuilder = builder;
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfigV2#getBackups() backups} to backups.
     * @param backups The value for backups
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder backups(Backups backups) {
      this.backupsBuilder = ImmutableBackups.builder().from(Objects.requireNonNull(backups, "backups"));
      return this;
    }

    /**
     * Configures the backups attribute builder (as returned by {@code getBackupsBuilder()})
     * by modifying it with the provided configurator.
     * @param configurator The configurator to use. Not null.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("backups")
    public final Builder configureBackups(Consumer<ImmutableBackups.Builder> configurator) {
      if (this.backupsBuilder == null) {
        this.backupsBuilder = ImmutableBackups.builder();
      }
      configurator.accept(this.backupsBuilder);
      return this;
    }

    /**
     * Returns a builder for nested attribute {@link EnterpriseConfigV2#getBackups() backups} which can be used to configure the underlying attribute fields.
     * Initializes the attribute if it was not initialized before.
     * @return A builder for nested attribute of type {@code com.torronix.enterprise.config.model.model.Backups}.
     */
    @JsonProperty("backups")
    public final ImmutableBackups.Builder getBackupsBuilder() {
      if (backupsBuilder == null) {
        this.backupsBuilder = ImmutableBackups.builder();
      }
      return this.backupsBuilder;
    }

    /**
     * Replaces the builder for nested attribute {@link EnterpriseConfigV2#getBackups() backups} with the given one.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("backups")
    @CanIgnoreReturnValue 
    public final Builder setBackupsBuilder(ImmutableBackups.Builder builder) {
      this.backupsBuilder = builder;
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfigV2#getBackups() backups} to backups.
     * @param backups The value for backups
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("backups")
    @CanIgnoreReturnValue 
    public final Builder backups(Optional<? extends Backups> backups) {
      this.backupsBuilder = toBackupsBuilder(backups.orElse(null));
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfigV2#getEmail() email} to email.
     * @param email The value for email
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder email(EmailConfig email) {
      this.emailBuilder = ImmutableEmailConfig.builder().from(Objects.requireNonNull(email, "email"));
      return this;
    }

    /**
     * Configures the email attribute builder (as returned by {@code getEmailBuilder()})
     * by modifying it with the provided configurator.
     * @param configurator The configurator to use. Not null.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("email")
    public final Builder configureEmail(Consumer<ImmutableEmailConfig.EmailConfigBuilder> configurator) {
      if (this.emailBuilder == null) {
        this.emailBuilder = ImmutableEmailConfig.builder();
      }
      configurator.accept(this.emailBuilder);
      return this;
    }

    /**
     * Returns a builder for nested attribute {@link EnterpriseConfigV2#getEmail() email} which can be used to configure the underlying attribute fields.
     * Initializes the attribute if it was not initialized before.
     * @return A builder for nested attribute of type {@code com.torronix.enterprise.config.model.model.EmailConfig}.
     */
    @JsonProperty("email")
    public final ImmutableEmailConfig.EmailConfigBuilder getEmailBuilder() {
      if (emailBuilder == null) {
        this.emailBuilder = ImmutableEmailConfig.builder();
      }
      return this.emailBuilder;
    }

    /**
     * Replaces the builder for nested attribute {@link EnterpriseConfigV2#getEmail() email} with the given one.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("email")
    @CanIgnoreReturnValue 
    public final Builder setEmailBuilder(ImmutableEmailConfig.EmailConfigBuilder builder) {
      this.emailBuilder = builder;
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfigV2#getEmail() email} to email.
     * @param email The value for email
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("email")
    @CanIgnoreReturnValue 
    public final Builder email(Optional<? extends EmailConfig> email) {
      this.emailBuilder = toEmailBuilder(email.orElse(null));
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV2#getBuildCache() buildCache} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link EnterpriseConfigV2#getBuildCache() buildCache}.</em></p>
     * @param buildCache The value for buildCache 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildCache")
    @CanIgnoreReturnValue 
    public final Builder buildCache(BuildCache1 buildCache) {
      this.buildCacheBuilder = BuildCacheConfig2.builder().from(toBuildCache(buildCache));
      return this;
    }

    /**
     * Configures the buildCache attribute builder (as returned by {@code getBuildCacheBuilder()})
     * by modifying it with the provided configurator.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link EnterpriseConfigV2#getBuildCache() buildCache}.</em></p>
     * @param configurator The configurator to use. Not null.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildCache")
    public final Builder configureBuildCache(Consumer<BuildCacheConfig2.BuildCacheBuilder> configurator) {
      if (this.buildCacheBuilder == null) {
        this.buildCacheBuilder = BuildCacheConfig2.builder();
      }
      configurator.accept(this.buildCacheBuilder);
      return this;
    }

    /**
     * Returns a builder for nested attribute {@link EnterpriseConfigV2#getBuildCache() buildCache} which can be used to configure the underlying attribute fields.
     * Initializes the attribute if it was not initialized before.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link EnterpriseConfigV2#getBuildCache() buildCache}.</em></p>
     * @return A builder for nested attribute of type {@code com.torronix.enterprise.config.model.model.BuildCache1}.
     */
    @JsonProperty("buildCache")
    public final BuildCacheConfig2.BuildCacheBuilder getBuildCacheBuilder() {
      if (buildCacheBuilder == null) {
        this.buildCacheBuilder = BuildCacheConfig2.builder();
      }
      return this.buildCacheBuilder;
    }

    /**
     * Replaces the builder for nested attribute {@link EnterpriseConfigV2#getBuildCache() buildCache} with the given one.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildCache")
    @CanIgnoreReturnValue 
    public final Builder setBuildCacheBuilder(BuildCacheConfig2.BuildCacheBuilder builder) {
      this.buildCacheBuilder = builder;
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV2#getBuildScans() buildScans} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link EnterpriseConfigV2#getBuildScans() buildScans}.</em></p>
     * @param buildScans The value for buildScans 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildScans")
    @CanIgnoreReturnValue 
    public final Builder buildScans(BuildScans1 buildScans) {
      this.buildScansBuilder = ImmutableBuildScans1.builder().mergeFrom(toBuildScans(buildScans));
      return this;
    }

    /**
     * Configures the buildScans attribute builder (as returned by {@code getBuildScansBuilder()})
     * by modifying it with the provided configurator.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link EnterpriseConfigV2#getBuildScans() buildScans}.</em></p>
     * @param configurator The configurator to use. Not null.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildScans")
    public final Builder configureBuildScans(Consumer<ImmutableBuildScans1.Builder> configurator) {
      if (this.buildScansBuilder == null) {
        this.buildScansBuilder = ImmutableBuildScans1.builder();
      }
      configurator.accept(this.buildScansBuilder);
      return this;
    }

    /**
     * Returns a builder for nested attribute {@link EnterpriseConfigV2#getBuildScans() buildScans} which can be used to configure the underlying attribute fields.
     * Initializes the attribute if it was not initialized before.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link EnterpriseConfigV2#getBuildScans() buildScans}.</em></p>
     * @return A builder for nested attribute of type {@code com.torronix.enterprise.config.model.model.BuildScans1}.
     */
    @JsonProperty("buildScans")
    public final ImmutableBuildScans1.Builder getBuildScansBuilder() {
      if (buildScansBuilder == null) {
        this.buildScansBuilder = ImmutableBuildScans1.builder();
      }
      return this.buildScansBuilder;
    }

    /**
     * Replaces the builder for nested attribute {@link EnterpriseConfigV2#getBuildScans() buildScans} with the given one.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildScans")
    @CanIgnoreReturnValue 
    public final Builder setBuildScansBuilder(ImmutableBuildScans1.Builder builder) {
      this.buildScansBuilder = builder;
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfigV2#getAdditionalTrust() additionalTrust} to additionalTrust.
     * @param additionalTrust The value for additionalTrust
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder additionalTrust(X509CertificateSet additionalTrust) {
      this.additionalTrust = Objects.requireNonNull(additionalTrust, "additionalTrust");
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfigV2#getAdditionalTrust() additionalTrust} to additionalTrust.
     * @param additionalTrust The value for additionalTrust
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("additionalTrust")
    @CanIgnoreReturnValue 
    public final Builder additionalTrust(Optional<? extends X509CertificateSet> additionalTrust) {
      this.additionalTrust = additionalTrust.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV2#getAdvanced() advanced} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link EnterpriseConfigV2#getAdvanced() advanced}.</em></p>
     * @param advanced The value for advanced 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("advanced")
    @CanIgnoreReturnValue 
    public final Builder advanced(Advanced_1 advanced) {
      this.advancedBuilder = ImmutableAdvanced1.builder().from(toAdvanced(advanced));
      return this;
    }

    /**
     * Configures the advanced attribute builder (as returned by {@code getAdvancedBuilder()})
     * by modifying it with the provided configurator.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link EnterpriseConfigV2#getAdvanced() advanced}.</em></p>
     * @param configurator The configurator to use. Not null.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("advanced")
    public final Builder configureAdvanced(Consumer<ImmutableAdvanced1.Advanced1Builder> configurator) {
      if (this.advancedBuilder == null) {
        this.advancedBuilder = ImmutableAdvanced1.builder();
      }
      configurator.accept(this.advancedBuilder);
      return this;
    }

    /**
     * Returns a builder for nested attribute {@link EnterpriseConfigV2#getAdvanced() advanced} which can be used to configure the underlying attribute fields.
     * Initializes the attribute if it was not initialized before.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link EnterpriseConfigV2#getAdvanced() advanced}.</em></p>
     * @return A builder for nested attribute of type {@code com.torronix.enterprise.config.model.model.Advanced_1}.
     */
    @JsonProperty("advanced")
    public final ImmutableAdvanced1.Advanced1Builder getAdvancedBuilder() {
      if (advancedBuilder == null) {
        this.advancedBuilder = ImmutableAdvanced1.builder();
      }
      return this.advancedBuilder;
    }

    /**
     * Replaces the builder for nested attribute {@link EnterpriseConfigV2#getAdvanced() advanced} with the given one.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("advanced")
    @CanIgnoreReturnValue 
    public final Builder setAdvancedBuilder(ImmutableAdvanced1.Advanced1Builder builder) {
      this.advancedBuilder = builder;
      return this;
    }

    /**
     * Clears the value of this builder by setting all attributes
     * to their defaults or absent states.
     * <p>If this builder is reused after invoking {@code clear()},
     * semantics of all other method calls do not change.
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
      additionalTrust = null;
      advancedBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableEnterpriseConfig8 ImmutableEnterpriseConfig8}.
     * @return An immutable instance of EnterpriseConfigV2
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableEnterpriseConfig8 build() {
      if (initBits != 0) {
        throw new IllegalStateException(missingAttributesMessage());
      }
      return new ImmutableEnterpriseConfig8(this);
    }

    /**
     * Alias for {@link #build()}.
     * @return An immutable instance of EnterpriseConfigV2
     */
    @Override
    public com.torronix.enterprise.builder.ImmutableValue buildValue() {
      return build();
    }

    private String missingAttributesMessage() {
      java.util.List<String> attributes = new java.util.ArrayList<>();
      if ((initBits & INIT_BIT_SYSTEM_PASSWORD) != 0) attributes.add("systemPassword");
      return "Cannot build EnterpriseConfigV2, some of required attributes are not set " + attributes;
    }

    private static @Nullable ImmutableHelpContact buildHelpContact(@Nullable ImmutableHelpContact.HelpContactBuilder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableHelpContact toHelpContact(@Nullable HelpContact v) {
      return v == null ? null : ImmutableHelpContact.builder().from(v).build();
    }

    private static @Nullable ImmutableHelpContact.HelpContactBuilder toHelpContactBuilder(@Nullable HelpContact v) {
      return v == null ? null : ImmutableHelpContact.builder().from(v);
    }

    private static @Nullable ImmutableAuth4 buildAuth(@Nullable ImmutableAuth4.AuthBuilder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableAuth4 toAuth(@Nullable AnonymousRolesAuthV2 v) {
      return v == null ? null : ImmutableAuth4.builder().mergeFrom(v).build();
    }

    private static @Nullable ImmutableAuth4.AuthBuilder toAuthBuilder(@Nullable AnonymousRolesAuthV2 v) {
      return v == null ? null : ImmutableAuth4.builder().mergeFrom(v);
    }

    private static @Nullable ImmutableBackups buildBackups(@Nullable ImmutableBackups.Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableBackups toBackups(@Nullable Backups v) {
      return v == null ? null : ImmutableBackups.builder().from(v).build();
    }

    private static @Nullable ImmutableBackups.Builder toBackupsBuilder(@Nullable Backups v) {
      return v == null ? null : ImmutableBackups.builder().from(v);
    }

    private static @Nullable ImmutableEmailConfig buildEmail(@Nullable ImmutableEmailConfig.EmailConfigBuilder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableEmailConfig toEmail(@Nullable EmailConfig v) {
      return v == null ? null : ImmutableEmailConfig.builder().from(v).build();
    }

    private static @Nullable ImmutableEmailConfig.EmailConfigBuilder toEmailBuilder(@Nullable EmailConfig v) {
      return v == null ? null : ImmutableEmailConfig.builder().from(v);
    }

    private static @Nullable BuildCacheConfig2 buildBuildCache(@Nullable BuildCacheConfig2.BuildCacheBuilder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable BuildCacheConfig2 toBuildCache(@Nullable BuildCache1 v) {
      return v == null ? null : BuildCacheConfig2.builder().from(v).build();
    }

    private static @Nullable BuildCacheConfig2.BuildCacheBuilder toBuildCacheBuilder(@Nullable BuildCache1 v) {
      return v == null ? null : BuildCacheConfig2.builder().from(v);
    }

    private static @Nullable ImmutableBuildScans1 buildBuildScans(@Nullable ImmutableBuildScans1.Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableBuildScans1 toBuildScans(@Nullable BuildScans1 v) {
      return v == null ? null : ImmutableBuildScans1.builder().mergeFrom(v).build();
    }

    private static @Nullable ImmutableBuildScans1.Builder toBuildScansBuilder(@Nullable BuildScans1 v) {
      return v == null ? null : ImmutableBuildScans1.builder().mergeFrom(v);
    }

    private static @Nullable ImmutableAdvanced1 buildAdvanced(@Nullable ImmutableAdvanced1.Advanced1Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableAdvanced1 toAdvanced(@Nullable Advanced_1 v) {
      return v == null ? null : ImmutableAdvanced1.builder().from(v).build();
    }

    private static @Nullable ImmutableAdvanced1.Advanced1Builder toAdvancedBuilder(@Nullable Advanced_1 v) {
      return v == null ? null : ImmutableAdvanced1.builder().from(v);
    }
  }

  /**
   * Implementation used only by Jackson for deserialization; its getters are not supported.
   * @deprecated Serialization-only internal implementation
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "EnterpriseConfig_2", generator = "Immutables")
  static final class JsonModel
      implements EnterpriseConfigV2 {
    @JsonIgnore @Nullable HashedSecret systemPassword;
    @JsonIgnore @Nullable HelpContact helpContact;
    @JsonIgnore @Nullable TimeOfDay dailyMaintenanceTime;
    @JsonIgnore @Nullable AnonymousRolesAuthV2 auth;
    @JsonIgnore @Nullable Optional<Backups> backups = Optional.empty();
    @JsonIgnore @Nullable Optional<EmailConfig> email = Optional.empty();
    @JsonIgnore @Nullable BuildCache1 buildCache;
    @JsonIgnore @Nullable BuildScans1 buildScans;
    @JsonIgnore @Nullable Optional<X509CertificateSet> additionalTrust = Optional.empty();
    @JsonIgnore @Nullable Advanced_1 advanced;

    JsonModel() {
    }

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
    public void setAuth(AnonymousRolesAuthV2 auth) {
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
    public void setBuildScans(BuildScans1 buildScans) {
      this.buildScans = buildScans;
    }

    @JsonProperty("additionalTrust")
    public void setAdditionalTrust(Optional<X509CertificateSet> additionalTrust) {
      this.additionalTrust = additionalTrust;
    }

    @JsonProperty("advanced")
    public void setAdvanced(Advanced_1 advanced) {
      this.advanced = advanced;
    }

    @Override
    public HashedSecret getSystemPassword() { throw new UnsupportedOperationException(); }

    @Override
    public HelpContact getHelpContact() { throw new UnsupportedOperationException(); }

    @Override
    public TimeOfDay getDailyMaintenanceTime() { throw new UnsupportedOperationException(); }

    @Override
    public AnonymousRolesAuthV2 getAuth() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Backups> getBackups() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<EmailConfig> getEmail() { throw new UnsupportedOperationException(); }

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
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableEnterpriseConfig8 fromJson(JsonModel json) {
    ImmutableEnterpriseConfig8.Builder builder = ImmutableEnterpriseConfig8.builder();
    if (json.systemPassword != null) {
      builder.systemPassword(json.systemPassword);
    }
    if (json.helpContact != null) {
      builder.helpContact(json.helpContact);
    }
    if (json.dailyMaintenanceTime != null) {
      builder.dailyMaintenanceTime(json.dailyMaintenanceTime);
    }
    if (json.auth != null) {
      builder.auth(json.auth);
    }
    if (json.backups != null) {
      builder.backups(json.backups);
    }
    if (json.email != null) {
      builder.email(json.email);
    }
    if (json.buildCache != null) {
      builder.buildCache(json.buildCache);
    }
    if (json.buildScans != null) {
      builder.buildScans(json.buildScans);
    }
    if (json.additionalTrust != null) {
      builder.additionalTrust(json.additionalTrust);
    }
    if (json.advanced != null) {
      builder.advanced(json.advanced);
    }
    return builder.build();
  }
}
