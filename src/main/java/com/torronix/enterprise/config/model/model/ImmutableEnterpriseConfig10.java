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
 * Immutable implementation of {@link EnterpriseConfigV4}.
 */
@Generated(from = "EnterpriseConfig_4", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@SuppressFBWarnings
public final class ImmutableEnterpriseConfig10
    implements EnterpriseConfigV4 {
  private final HashedSecret systemPassword;
  private final ImmutableHelpContact helpContact;
  private final TimeOfDay dailyMaintenanceTime;
  private final ImmutableAuth5 auth;
  private final @Nullable Backups backups;
  private final @Nullable EmailConfig email;
  private final BuildCacheConfig2 buildCache;
  private final ImmutableBuildScans1 buildScans;
  private final @Nullable X509CertificateSet additionalTrust;
  private final ImmutableAdvanced2 advanced;

  private ImmutableEnterpriseConfig10(Builder builder) {
    this.systemPassword = builder.systemPassword;
    this.backups = buildBackups(builder.backupsBuilder);
    this.email = buildEmail(builder.emailBuilder);
    this.additionalTrust = builder.additionalTrust;
    if (builder.helpContactBuilder != null) {
      lazyAttributes.setHelpContact(buildHelpContact(builder.helpContactBuilder));
    }
    if (builder.dailyMaintenanceTime != null) {
      lazyAttributes.setDailyMaintenanceTime(builder.dailyMaintenanceTime);
    }
    if (builder.authBuilder != null) {
      lazyAttributes.setAuth(buildAuth(builder.authBuilder));
    }
    if (builder.buildCacheBuilder != null) {
      lazyAttributes.setBuildCache(buildBuildCache(builder.buildCacheBuilder));
    }
    if (builder.buildScansBuilder != null) {
      lazyAttributes.setBuildScans(buildBuildScans(builder.buildScansBuilder));
    }
    if (builder.advancedBuilder != null) {
      lazyAttributes.setAdvanced(buildAdvanced(builder.advancedBuilder));
    }
    this.helpContact = lazyAttributes.getHelpContact();
    this.dailyMaintenanceTime = lazyAttributes.getDailyMaintenanceTime();
    this.auth = lazyAttributes.getAuth();
    this.buildCache = lazyAttributes.getBuildCache();
    this.buildScans = lazyAttributes.getBuildScans();
    this.advanced = lazyAttributes.getAdvanced();
    this.lazyAttributes = null;
  }

  private ImmutableEnterpriseConfig10(
      HashedSecret systemPassword,
      ImmutableHelpContact helpContact,
      TimeOfDay dailyMaintenanceTime,
      ImmutableAuth5 auth,
      @Nullable Backups backups,
      @Nullable EmailConfig email,
      BuildCacheConfig2 buildCache,
      ImmutableBuildScans1 buildScans,
      @Nullable X509CertificateSet additionalTrust,
      ImmutableAdvanced2 advanced) {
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
    this.lazyAttributes = null;
  }

  private static final byte STATE_IN_PROGRESS = -1;
  private static final byte STATE_UNSET = 0;
  private static final byte STATE_SET = 1;

  private transient volatile LazyAttributes lazyAttributes = new LazyAttributes();

  /**
   * Resolves attributes with default values during construction and detects initializer cycles.
   */
  @Generated(from = "EnterpriseConfig_4", generator = "Immutables")
  private final class LazyAttributes {
    private byte helpContactState = STATE_UNSET;
    private ImmutableHelpContact helpContact;

    ImmutableHelpContact getHelpContact() {
      if (helpContactState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeCycle());
      }
      if (helpContactState == STATE_UNSET) {
        helpContactState = STATE_IN_PROGRESS;
        this.helpContact = toHelpContactConfig(ImmutableEnterpriseConfig10.this.defaultHelpContact());
        helpContactState = STATE_SET;
      }
      return this.helpContact;
    }

    void setHelpContact(ImmutableHelpContact value) {
      this.helpContact = value;
      helpContactState = STATE_SET;
    }

    private byte dailyMaintenanceTimeState = STATE_UNSET;
    private TimeOfDay dailyMaintenanceTime;

    TimeOfDay getDailyMaintenanceTime() {
      if (dailyMaintenanceTimeState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeCycle());
      }
      if (dailyMaintenanceTimeState == STATE_UNSET) {
        dailyMaintenanceTimeState = STATE_IN_PROGRESS;
        this.dailyMaintenanceTime = Objects.requireNonNull(ImmutableEnterpriseConfig10.this.defaultDailyMaintenanceTime(), "dailyMaintenanceTime");
        dailyMaintenanceTimeState = STATE_SET;
      }
      return this.dailyMaintenanceTime;
    }

    void setDailyMaintenanceTime(TimeOfDay value) {
      this.dailyMaintenanceTime = value;
      dailyMaintenanceTimeState = STATE_SET;
    }

    private byte authState = STATE_UNSET;
    private ImmutableAuth5 auth;

    ImmutableAuth5 getAuth() {
      if (authState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeCycle());
      }
      if (authState == STATE_UNSET) {
        authState = STATE_IN_PROGRESS;
        this.auth = toAuthConfig(ImmutableEnterpriseConfig10.this.defaultAuth());
        authState = STATE_SET;
      }
      return this.auth;
    }

    void setAuth(ImmutableAuth5 value) {
      this.auth = value;
      authState = STATE_SET;
    }

    private byte buildCacheState = STATE_UNSET;
    private BuildCacheConfig2 buildCache;

    BuildCacheConfig2 getBuildCache() {
      if (buildCacheState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeCycle());
      }
      if (buildCacheState == STATE_UNSET) {
        buildCacheState = STATE_IN_PROGRESS;
        this.buildCache = toBuildCacheConfig(ImmutableEnterpriseConfig10.this.defaultBuildCache());
        buildCacheState = STATE_SET;
      }
      return this.buildCache;
    }

    void setBuildCache(BuildCacheConfig2 value) {
      this.buildCache = value;
      buildCacheState = STATE_SET;
    }

    private byte buildScansState = STATE_UNSET;
    private ImmutableBuildScans1 buildScans;

    ImmutableBuildScans1 getBuildScans() {
      if (buildScansState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeCycle());
      }
      if (buildScansState == STATE_UNSET) {
        buildScansState = STATE_IN_PROGRESS;
        this.buildScans = toBuildScansConfig(ImmutableEnterpriseConfig10.this.defaultBuildScans());
        buildScansState = STATE_SET;
      }
      return this.buildScans;
    }

    void setBuildScans(ImmutableBuildScans1 value) {
      this.buildScans = value;
      buildScansState = STATE_SET;
    }

    private byte advancedState = STATE_UNSET;
    private ImmutableAdvanced2 advanced;

    ImmutableAdvanced2 getAdvanced() {
      if (advancedState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeCycle());
      }
      if (advancedState == STATE_UNSET) {
        advancedState = STATE_IN_PROGRESS;
        this.advanced = toAdvancedConfig(ImmutableEnterpriseConfig10.this.defaultAdvanced());
        advancedState = STATE_SET;
      }
      return this.advanced;
    }

    void setAdvanced(ImmutableAdvanced2 value) {
      this.advanced = value;
      advancedState = STATE_SET;
    }

    private String describeCycle() {
      List<String> attributes = new ArrayList<>();
      if (helpContactState == STATE_IN_PROGRESS) attributes.add("helpContact");
      if (dailyMaintenanceTimeState == STATE_IN_PROGRESS) attributes.add("dailyMaintenanceTime");
      if (authState == STATE_IN_PROGRESS) attributes.add("auth");
      if (buildCacheState == STATE_IN_PROGRESS) attributes.add("buildCache");
      if (buildScansState == STATE_IN_PROGRESS) attributes.add("buildScans");
      if (advancedState == STATE_IN_PROGRESS) attributes.add("advanced");
      return "Cannot build EnterpriseConfigV4, attribute initializers form cycle " + attributes;
    }
  }

  private HelpContact defaultHelpContact() {
    return EnterpriseConfigV4.super.getHelpContact();
  }

  private TimeOfDay defaultDailyMaintenanceTime() {
    return EnterpriseConfigV4.super.getDailyMaintenanceTime();
  }

  private AnonymousRolesAuthV3 defaultAuth() {
    return EnterpriseConfigV4.super.getAuth();
  }

  private BuildCache1 defaultBuildCache() {
    return EnterpriseConfigV4.super.getBuildCache();
  }

  private BuildScans1 defaultBuildScans() {
    return EnterpriseConfigV4.super.getBuildScans();
  }

  private Advanced_2 defaultAdvanced() {
    return EnterpriseConfigV4.super.getAdvanced();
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
    LazyAttributes lazyAttributesInstance = lazyAttributes;
    return lazyAttributesInstance != null
        ? lazyAttributesInstance.getHelpContact()
        : this.helpContact;
  }

  @Override
  @JsonProperty("dailyMaintenanceTime")
  public TimeOfDay getDailyMaintenanceTime() {
    LazyAttributes lazyAttributesInstance = lazyAttributes;
    return lazyAttributesInstance != null
        ? lazyAttributesInstance.getDailyMaintenanceTime()
        : this.dailyMaintenanceTime;
  }

  @JsonIgnore
  public ImmutableAuth5 getAuthConfig() {
    LazyAttributes lazyAttributesInstance = lazyAttributes;
    return lazyAttributesInstance != null
        ? lazyAttributesInstance.getAuth()
        : this.auth;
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

  @JsonIgnore
  public BuildCacheConfig2 getBuildCacheConfig() {
    LazyAttributes lazyAttributesInstance = lazyAttributes;
    return lazyAttributesInstance != null
        ? lazyAttributesInstance.getBuildCache()
        : this.buildCache;
  }

  @JsonIgnore
  public ImmutableBuildScans1 getBuildScansConfig() {
    LazyAttributes lazyAttributesInstance = lazyAttributes;
    return lazyAttributesInstance != null
        ? lazyAttributesInstance.getBuildScans()
        : this.buildScans;
  }

  /**
   * @return The value of the {@code additionalTrust} attribute
   */
  @Override
  @JsonProperty("additionalTrust")
  public Optional<X509CertificateSet> getAdditionalTrust() {
    return Optional.ofNullable(additionalTrust);
  }

  /**
   * @return The value of the {@code advanced} attribute
   */
  @JsonIgnore
  public ImmutableAdvanced2 getAdvancedConfig() {
    LazyAttributes lazyAttributesInstance = lazyAttributes;
    return lazyAttributesInstance != null
        ? lazyAttributesInstance.getAdvanced()
        : this.advanced;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV4#getSystemPassword() systemPassword} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for systemPassword
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig10 withSystemPassword(HashedSecret value) {
    if (this.systemPassword == value) return this;
    HashedSecret newValue = Objects.requireNonNull(value, "systemPassword");
    return new ImmutableEnterpriseConfig10(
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
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV4#getHelpContact() helpContact} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for helpContact
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig10 withHelpContact(HelpContact value) {
    if (this.helpContact == value) return this;
    ImmutableHelpContact newValue = ImmutableHelpContact.builder()
        .from(value)
        .build();
    return new ImmutableEnterpriseConfig10(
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
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV4#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for dailyMaintenanceTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig10 withDailyMaintenanceTime(TimeOfDay value) {
    if (this.dailyMaintenanceTime == value) return this;
    TimeOfDay newValue = Objects.requireNonNull(value, "dailyMaintenanceTime");
    return new ImmutableEnterpriseConfig10(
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
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV4#getAuth() auth} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for auth
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig10 withAuth(AnonymousRolesAuthV3 value) {
    if (this.auth == value) return this;
    ImmutableAuth5 newValue = ImmutableAuth5.builder().from(value).build();
    return new ImmutableEnterpriseConfig10(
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
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV4#getBackups() backups} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for backups
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig10 withBackups(Backups value) {
    @Nullable Backups newValue = Objects.requireNonNull(value, "backups");
    if (this.backups == newValue) return this;
    return new ImmutableEnterpriseConfig10(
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
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV4#getBackups() backups} attribute.
   * A shallow reference equality check on the inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for backups
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig10 withBackups(Optional<? extends Backups> optional) {
    @Nullable Backups value = optional.orElse(null);
    if (this.backups == value) return this;
    return new ImmutableEnterpriseConfig10(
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
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV4#getEmail() email} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for email
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig10 withEmail(EmailConfig value) {
    @Nullable EmailConfig newValue = Objects.requireNonNull(value, "email");
    if (this.email == newValue) return this;
    return new ImmutableEnterpriseConfig10(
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
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV4#getEmail() email} attribute.
   * A shallow reference equality check on the inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for email
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig10 withEmail(Optional<? extends EmailConfig> optional) {
    @Nullable EmailConfig value = optional.orElse(null);
    if (this.email == value) return this;
    return new ImmutableEnterpriseConfig10(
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
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV4#getBuildCache() buildCache} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for buildCache
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig10 withBuildCache(BuildCache1 value) {
    if (this.buildCache == value) return this;
    BuildCacheConfig2 newValue = BuildCacheConfig2.builder()
        .from(value)
        .build();
    return new ImmutableEnterpriseConfig10(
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
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV4#getBuildScans() buildScans} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for buildScans
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig10 withBuildScans(BuildScans1 value) {
    if (this.buildScans == value) return this;
    ImmutableBuildScans1 newValue = ImmutableBuildScans1.builder().mergeFrom(value).build();
    return new ImmutableEnterpriseConfig10(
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
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV4#getAdditionalTrust() additionalTrust} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for additionalTrust
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig10 withAdditionalTrust(X509CertificateSet value) {
    @Nullable X509CertificateSet newValue = Objects.requireNonNull(value, "additionalTrust");
    if (this.additionalTrust == newValue) return this;
    return new ImmutableEnterpriseConfig10(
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
   * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV4#getAdditionalTrust() additionalTrust} attribute.
   * A shallow reference equality check on the inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for additionalTrust
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEnterpriseConfig10 withAdditionalTrust(Optional<? extends X509CertificateSet> optional) {
    @Nullable X509CertificateSet value = optional.orElse(null);
    if (this.additionalTrust == value) return this;
    return new ImmutableEnterpriseConfig10(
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
   * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV4#getAdvanced() advanced} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for advanced
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEnterpriseConfig10 withAdvanced(Advanced_2 value) {
    if (this.advanced == value) return this;
    ImmutableAdvanced2 newValue = ImmutableAdvanced2.builder().from(value).build();
    return new ImmutableEnterpriseConfig10(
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
   * This instance is equal to all instances of {@code ImmutableEnterpriseConfig10} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableEnterpriseConfig10
        && equalTo((ImmutableEnterpriseConfig10) another);
  }

  private boolean equalTo(ImmutableEnterpriseConfig10 another) {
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
   * Prints the immutable value {@code EnterpriseConfigV4} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("EnterpriseConfigV4")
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
   * Creates an instance from the values deserialized by Jackson into a {@link JsonBean}.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableEnterpriseConfig10 fromJson(JsonBean json) {
    ImmutableEnterpriseConfig10.Builder builder = ImmutableEnterpriseConfig10.builder();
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
   * Creates an immutable copy of a {@link EnterpriseConfigV4} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable enterpriseConfig instance
   */
  public static ImmutableEnterpriseConfig10 copyOf(EnterpriseConfigV4 instance) {
    if (instance instanceof ImmutableEnterpriseConfig10) {
      return (ImmutableEnterpriseConfig10) instance;
    }
    return ImmutableEnterpriseConfig10.builder()
        .mergeFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableEnterpriseConfig10 ImmutableEnterpriseConfig10}.
   * @return A new ImmutableEnterpriseConfig10 builder
   */
  public static ImmutableEnterpriseConfig10.Builder builder() {
    return new ImmutableEnterpriseConfig10.Builder();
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
  private static ImmutableAuth5 buildAuth(@Nullable ImmutableAuth5.Builder authBuilder) {
    return authBuilder == null ? null : authBuilder.build();
  }

  @Nullable 
  private static ImmutableAuth5 toAuthConfig(@Nullable AnonymousRolesAuthV3 auth) {
    return auth == null ? null : ImmutableAuth5.builder().from(auth).build();
  }

  @Nullable 
  private static ImmutableAuth5.Builder toAuthBuilder(@Nullable AnonymousRolesAuthV3 auth) {
    return auth == null ? null : ImmutableAuth5.builder().from(auth);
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
  private static ImmutableEmailConfig buildEmail(@Nullable ImmutableEmailConfig.EmailConfigBuilder emailBuilder) {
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
  private static BuildCacheConfig2 buildBuildCache(@Nullable BuildCacheConfig2.BuildCacheBuilder buildCacheBuilder) {
    return buildCacheBuilder == null ? null : buildCacheBuilder.build();
  }

  @Nullable 
  private static BuildCacheConfig2 toBuildCacheConfig(@Nullable BuildCache1 buildCache) {
    return buildCache == null ? null : BuildCacheConfig2.builder().from(buildCache).build();
  }

  @Nullable 
  private static BuildCacheConfig2.BuildCacheBuilder toBuildCacheBuilder(@Nullable BuildCache1 buildCache) {
    return buildCache == null ? null : BuildCacheConfig2.builder().from(buildCache);
  }

  @Nullable 
  private static ImmutableBuildScans1 buildBuildScans(@Nullable ImmutableBuildScans1.Builder buildScansBuilder) {
    return buildScansBuilder == null ? null : buildScansBuilder.build();
  }

  @Nullable 
  private static ImmutableBuildScans1 toBuildScansConfig(@Nullable BuildScans1 buildScans) {
    return buildScans == null ? null : ImmutableBuildScans1.builder().mergeFrom(buildScans).build();
  }

  @Nullable 
  private static ImmutableBuildScans1.Builder toBuildScansBuilder(@Nullable BuildScans1 buildScans) {
    return buildScans == null ? null : ImmutableBuildScans1.builder().mergeFrom(buildScans);
  }

  @Nullable 
  private static ImmutableAdvanced2 buildAdvanced(@Nullable ImmutableAdvanced2.Advanced2Builder advancedBuilder) {
    return advancedBuilder == null ? null : advancedBuilder.build();
  }

  @Nullable 
  private static ImmutableAdvanced2 toAdvancedConfig(@Nullable Advanced_2 advanced) {
    return advanced == null ? null : ImmutableAdvanced2.builder().from(advanced).build();
  }

  @Nullable 
  private static ImmutableAdvanced2.Advanced2Builder toAdvancedBuilder(@Nullable Advanced_2 advanced) {
    return advanced == null ? null : ImmutableAdvanced2.builder().from(advanced);
  }

  /**
   * @return The value of the {@code advanced} attribute
   */
  @Override
  @JsonProperty("advanced")
  public Advanced_2 getAdvanced() {
    return getAdvancedConfig();
  }

  /**
   * @return The value of the {@code buildScans} attribute
   */
  @Override
  @JsonProperty("buildScans")
  public BuildScans1 getBuildScans() {
    return getBuildScansConfig();
  }

  /**
   * @return The value of the {@code buildCache} attribute
   */
  @Override
  @JsonProperty("buildCache")
  public BuildCache1 getBuildCache() {
    return getBuildCacheConfig();
  }

  /**
   * @return The value of the {@code auth} attribute
   */
  @Override
  @JsonProperty("auth")
  public AnonymousRolesAuthV3 getAuth() {
    return getAuthConfig();
  }

  /**
   * @return The value of the {@code helpContact} attribute
   */
  @Override
  @JsonProperty("helpContact")
  public HelpContact getHelpContact() {
    return getHelpContactConfig();
  }

  /**
   * Mutable holder that Jackson fills during deserialization; its accessors are not supported.
   */
  @Deprecated
  @SuppressWarnings("RedundantFieldInitialization")
  @JsonDeserialize
  @Generated(from = "EnterpriseConfig_4", generator = "Immutables")
  static final class JsonBean implements EnterpriseConfigV4 {
    @JsonIgnore @Nullable HashedSecret systemPassword;
    @JsonIgnore @Nullable HelpContact helpContact;
    @JsonIgnore @Nullable TimeOfDay dailyMaintenanceTime;
    @JsonIgnore @Nullable AnonymousRolesAuthV3 auth;
    @JsonIgnore @Nullable Optional<Backups> backups = Optional.empty();
    @JsonIgnore @Nullable Optional<EmailConfig> email = Optional.empty();
    @JsonIgnore @Nullable BuildCache1 buildCache;
    @JsonIgnore @Nullable BuildScans1 buildScans;
    @JsonIgnore @Nullable Optional<X509CertificateSet> additionalTrust = Optional.empty();
    @JsonIgnore @Nullable Advanced_2 advanced;

    /**
     * @param systemPassword The value of the {@code systemPassword} attribute
     */
    @JsonProperty(value = "systemPassword", required = true)
    public void setSystemPassword(HashedSecret systemPassword) {
      this.systemPassword = systemPassword;
    }

    /**
     * @param helpContact The value of the {@code helpContact} attribute
     */
    @JsonProperty("helpContact")
    public void setHelpContact(HelpContact helpContact) {
      this.helpContact = helpContact;
    }

    /**
     * @param dailyMaintenanceTime The value of the {@code dailyMaintenanceTime} attribute
     */
    @JsonProperty("dailyMaintenanceTime")
    public void setDailyMaintenanceTime(TimeOfDay dailyMaintenanceTime) {
      this.dailyMaintenanceTime = dailyMaintenanceTime;
    }

    /**
     * @param auth The value of the {@code auth} attribute
     */
    @JsonProperty("auth")
    public void setAuth(AnonymousRolesAuthV3 auth) {
      this.auth = auth;
    }

    /**
     * @param backups The value of the {@code backups} attribute
     */
    @JsonProperty("backups")
    public void setBackups(Optional<Backups> backups) {
      this.backups = backups;
    }

    /**
     * @param email The value of the {@code email} attribute
     */
    @JsonProperty("email")
    public void setEmail(Optional<EmailConfig> email) {
      this.email = email;
    }

    /**
     * @param buildCache The value of the {@code buildCache} attribute
     */
    @JsonProperty("buildCache")
    public void setBuildCache(BuildCache1 buildCache) {
      this.buildCache = buildCache;
    }

    /**
     * @param buildScans The value of the {@code buildScans} attribute
     */
    @JsonProperty("buildScans")
    public void setBuildScans(BuildScans1 buildScans) {
      this.buildScans = buildScans;
    }

    /**
     * @param additionalTrust The value of the {@code additionalTrust} attribute
     */
    @JsonProperty("additionalTrust")
    public void setAdditionalTrust(Optional<X509CertificateSet> additionalTrust) {
      this.additionalTrust = additionalTrust;
    }

    /**
     * @param advanced The value of the {@code advanced} attribute
     */
    @JsonProperty("advanced")
    public void setAdvanced(Advanced_2 advanced) {
      this.advanced = advanced;
    }

    @Override
    public HashedSecret getSystemPassword() { throw new UnsupportedOperationException(); }

    @Override
    public HelpContact getHelpContact() { throw new UnsupportedOperationException(); }

    @Override
    public TimeOfDay getDailyMaintenanceTime() { throw new UnsupportedOperationException(); }

    @Override
    public AnonymousRolesAuthV3 getAuth() { throw new UnsupportedOperationException(); }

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
    public Advanced_2 getAdvanced() { throw new UnsupportedOperationException(); }
  }

  /**
   * Builds instances of type {@link ImmutableEnterpriseConfig10 ImmutableEnterpriseConfig10}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   */
  @Generated(from = "EnterpriseConfig_4", generator = "Immutables")
  public static final class Builder implements EnterpriseConfigV4.Spec {
    private static final long INIT_BIT_SYSTEM_PASSWORD = 0x1L;
    private long requiredAttributesSet = INIT_BIT_SYSTEM_PASSWORD;
    private @Nullable HashedSecret systemPassword;
    private @Nullable ImmutableHelpContact.HelpContactBuilder helpContactBuilder;
    private @Nullable TimeOfDay dailyMaintenanceTime;
    private @Nullable ImmutableAuth5.Builder authBuilder;
    private @Nullable ImmutableBackups.Builder backupsBuilder;
    private @Nullable ImmutableEmailConfig.EmailConfigBuilder emailBuilder;
    private @Nullable BuildCacheConfig2.BuildCacheBuilder buildCacheBuilder;
    private @Nullable ImmutableBuildScans1.Builder buildScansBuilder;
    private @Nullable X509CertificateSet additionalTrust;
    private @Nullable ImmutableAdvanced2.Advanced2Builder advancedBuilder;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code EnterpriseConfigV4} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder from(EnterpriseConfigV4 instance) {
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
      Optional<X509CertificateSet> additionalTrustOptional = instance.getAdditionalTrust();
      if (additionalTrustOptional.isPresent()) {
        setAdditionalTrust(additionalTrustOptional);
      }
      setAdvanced(instance.getAdvanced());
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV4#getSystemPassword() systemPassword} attribute.
     * @param systemPassword The value for systemPassword 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "systemPassword", required = true)
    @CanIgnoreReturnValue 
    public final Builder setSystemPassword(HashedSecret systemPassword) {
      this.systemPassword = Objects.requireNonNull(systemPassword, "systemPassword");
      requiredAttributesSet &= ~INIT_BIT_SYSTEM_PASSWORD;
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV4#getHelpContact() helpContact} attribute.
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
     * Configure a {@link EnterpriseConfigV4#getHelpContact() helpContact} attribute.
     * @param configurator Receives the builder of the helpContact attribute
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
     * Returns the builder of the {@link EnterpriseConfigV4#getHelpContact() helpContact} attribute, creating it if needed.
     * @return The helpContact builder
     */
    @JsonProperty("helpContact")
    public final ImmutableHelpContact.HelpContactBuilder helpContactBuilder() {
      if (this.helpContactBuilder == null) {
        this.helpContactBuilder = ImmutableHelpContact.builder();
      }
      return this.helpContactBuilder;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV4#getHelpContact() helpContact} attribute
     * to build instance.
     * @param helpContact The builder for helpContact 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("helpContact")
    @CanIgnoreReturnValue 
    public final Builder setHelpContact(ImmutableHelpContact.HelpContactBuilder helpContact) {
      this.helpContactBuilder = helpContact;
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV4#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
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
     * Initializes the value for the {@link EnterpriseConfigV4#getAuth() auth} attribute.
     * @param auth The value for auth 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("auth")
    @CanIgnoreReturnValue 
    public final Builder setAuth(AnonymousRolesAuthV3 auth) {
      this.authBuilder = ImmutableAuth5.builder().from(toAuthConfig(auth));
      return this;
    }

    /**
     * Configure a {@link EnterpriseConfigV4#getAuth() auth} attribute.
     * @param configurator Receives the builder of the auth attribute
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("auth")
    public final Builder configureAuth(Consumer<ImmutableAuth5.Builder> configurator) {
      if (this.authBuilder == null) {
        this.authBuilder = ImmutableAuth5.builder();
      }
      configurator.accept(this.authBuilder);
      return this;
    }

    /**
     * Returns the builder of the {@link EnterpriseConfigV4#getAuth() auth} attribute, creating it if needed.
     * @return The auth builder
     */
    @JsonProperty("auth")
    public final ImmutableAuth5.Builder authBuilder() {
      if (this.authBuilder == null) {
        this.authBuilder = ImmutableAuth5.builder();
      }
      return this.authBuilder;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV4#getAuth() auth} attribute
     * to build instance.
     * @param auth The builder for auth 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("auth")
    @CanIgnoreReturnValue 
    public final Builder setAuth(ImmutableAuth5.Builder auth) {
      this.authBuilder = auth;
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfigV4#getBackups() backups} to backups.
     * @param backups The value for backups
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setBackups(Backups backups) {
      this.backupsBuilder = ImmutableBackups.builder().from(Objects.requireNonNull(backups, "backups"));
      return this;
    }

    /**
     * Configure a {@link EnterpriseConfigV4#getBackups() backups} attribute.
     * @param configurator Receives the builder of the backups attribute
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
     * Returns the builder of the {@link EnterpriseConfigV4#getBackups() backups} attribute, creating it if needed.
     * @return The backups builder
     */
    @JsonProperty("backups")
    public final ImmutableBackups.Builder backupsBuilder() {
      if (this.backupsBuilder == null) {
        this.backupsBuilder = ImmutableBackups.builder();
      }
      return this.backupsBuilder;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV4#getBackups() backups} attribute
     * to build instance.
     * @param backups The builder for backups 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("backups")
    @CanIgnoreReturnValue 
    public final Builder setBackups(ImmutableBackups.Builder backups) {
      this.backupsBuilder = backups;
      return this;
    }

    /**
     * Sets an optional value for the {@link EnterpriseConfigV4#getBackups() backups} attribute
     * to build instance.
     * @param backups The optional value for backups
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("backups")
    @CanIgnoreReturnValue 
    public final Builder setBackups(Optional<? extends Backups> backups) {
      this.backupsBuilder = toBackupsBuilder(backups.orElse(null));
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfigV4#getEmail() email} to email.
     * @param email The value for email
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setEmail(EmailConfig email) {
      this.emailBuilder = ImmutableEmailConfig.builder().from(Objects.requireNonNull(email, "email"));
      return this;
    }

    /**
     * Configure a {@link EnterpriseConfigV4#getEmail() email} attribute.
     * @param configurator Receives the builder of the email attribute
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
     * Returns the builder of the {@link EnterpriseConfigV4#getEmail() email} attribute, creating it if needed.
     * @return The email builder
     */
    @JsonProperty("email")
    public final ImmutableEmailConfig.EmailConfigBuilder emailBuilder() {
      if (this.emailBuilder == null) {
        this.emailBuilder = ImmutableEmailConfig.builder();
      }
      return this.emailBuilder;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV4#getEmail() email} attribute
     * to build instance.
     * @param email The builder for email 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("email")
    @CanIgnoreReturnValue 
    public final Builder setEmail(ImmutableEmailConfig.EmailConfigBuilder email) {
      this.emailBuilder = email;
      return this;
    }

    /**
     * Sets an optional value for the {@link EnterpriseConfigV4#getEmail() email} attribute
     * to build instance.
     * @param email The optional value for email
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("email")
    @CanIgnoreReturnValue 
    public final Builder setEmail(Optional<? extends EmailConfig> email) {
      this.emailBuilder = toEmailBuilder(email.orElse(null));
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV4#getBuildCache() buildCache} attribute.
     * @param buildCache The value for buildCache 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildCache")
    @CanIgnoreReturnValue 
    public final Builder setBuildCache(BuildCache1 buildCache) {
      this.buildCacheBuilder = BuildCacheConfig2.builder().from(toBuildCacheConfig(buildCache));
      return this;
    }

    /**
     * Configure a {@link EnterpriseConfigV4#getBuildCache() buildCache} attribute.
     * @param configurator Receives the builder of the buildCache attribute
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
     * Returns the builder of the {@link EnterpriseConfigV4#getBuildCache() buildCache} attribute, creating it if needed.
     * @return The buildCache builder
     */
    @JsonProperty("buildCache")
    public final BuildCacheConfig2.BuildCacheBuilder buildCacheBuilder() {
      if (this.buildCacheBuilder == null) {
        this.buildCacheBuilder = BuildCacheConfig2.builder();
      }
      return this.buildCacheBuilder;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV4#getBuildCache() buildCache} attribute
     * to build instance.
     * @param buildCache The builder for buildCache 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildCache")
    @CanIgnoreReturnValue 
    public final Builder setBuildCache(BuildCacheConfig2.BuildCacheBuilder buildCache) {
      this.buildCacheBuilder = buildCache;
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV4#getBuildScans() buildScans} attribute.
     * @param buildScans The value for buildScans 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildScans")
    @CanIgnoreReturnValue 
    public final Builder setBuildScans(BuildScans1 buildScans) {
      this.buildScansBuilder = ImmutableBuildScans1.builder().mergeFrom(toBuildScansConfig(buildScans));
      return this;
    }

    /**
     * Configure a {@link EnterpriseConfigV4#getBuildScans() buildScans} attribute.
     * @param configurator Receives the builder of the buildScans attribute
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
     * Returns the builder of the {@link EnterpriseConfigV4#getBuildScans() buildScans} attribute, creating it if needed.
     * @return The buildScans builder
     */
    @JsonProperty("buildScans")
    public final ImmutableBuildScans1.Builder buildScansBuilder() {
      if (this.buildScansBuilder == null) {
        this.buildScansBuilder = ImmutableBuildScans1.builder();
      }
      return this.buildScansBuilder;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV4#getBuildScans() buildScans} attribute
     * to build instance.
     * @param buildScans The builder for buildScans 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildScans")
    @CanIgnoreReturnValue 
    public final Builder setBuildScans(ImmutableBuildScans1.Builder buildScans) {
      this.buildScansBuilder = buildScans;
      return this;
    }

    /**
     * Initializes the optional value {@link EnterpriseConfigV4#getAdditionalTrust() additionalTrust} to additionalTrust.
     * @param additionalTrust The value for additionalTrust
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setAdditionalTrust(X509CertificateSet additionalTrust) {
      this.additionalTrust = Objects.requireNonNull(additionalTrust, "additionalTrust");
      return this;
    }

    /**
     * Sets or replaces an optional value for the {@link EnterpriseConfigV4#getAdditionalTrust() additionalTrust} attribute.
     * @param additionalTrust The value for additionalTrust
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("additionalTrust")
    @CanIgnoreReturnValue 
    public final Builder setAdditionalTrust(Optional<? extends X509CertificateSet> additionalTrust) {
      this.additionalTrust = additionalTrust.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV4#getAdvanced() advanced} attribute.
     * @param advanced The value for advanced 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("advanced")
    @CanIgnoreReturnValue 
    public final Builder setAdvanced(Advanced_2 advanced) {
      this.advancedBuilder = ImmutableAdvanced2.builder().from(toAdvancedConfig(advanced));
      return this;
    }

    /**
     * Configure a {@link EnterpriseConfigV4#getAdvanced() advanced} attribute.
     * @param configurator Receives the builder of the advanced attribute
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("advanced")
    public final Builder configureAdvanced(Consumer<ImmutableAdvanced2.Advanced2Builder> configurator) {
      if (this.advancedBuilder == null) {
        this.advancedBuilder = ImmutableAdvanced2.builder();
      }
      configurator.accept(this.advancedBuilder);
      return this;
    }

    /**
     * Returns the builder of the {@link EnterpriseConfigV4#getAdvanced() advanced} attribute, creating it if needed.
     * @return The advanced builder
     */
    @JsonProperty("advanced")
    public final ImmutableAdvanced2.Advanced2Builder advancedBuilder() {
      if (this.advancedBuilder == null) {
        this.advancedBuilder = ImmutableAdvanced2.builder();
      }
      return this.advancedBuilder;
    }

    /**
     * Initializes the value for the {@link EnterpriseConfigV4#getAdvanced() advanced} attribute
     * to build instance.
     * @param advanced The builder for advanced 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("advanced")
    @CanIgnoreReturnValue 
    public final Builder setAdvanced(ImmutableAdvanced2.Advanced2Builder advanced) {
      this.advancedBuilder = advanced;
      return this;
    }

    /**
     * Clears the value of all attributes of this {@code Builder} by resetting them to their initial values.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public Builder clear() {
      requiredAttributesSet = INIT_BIT_SYSTEM_PASSWORD;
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
     * Builds a new {@link ImmutableEnterpriseConfig10 ImmutableEnterpriseConfig10}.
     * @return An immutable instance of enterpriseConfig
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableEnterpriseConfig10 build() {
      if (requiredAttributesSet != 0) throw new IllegalStateException(formatRequiredAttributesMessage());
      return new ImmutableEnterpriseConfig10(this);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((requiredAttributesSet & INIT_BIT_SYSTEM_PASSWORD) != 0) attributes.add("systemPassword");
      return "Cannot build EnterpriseConfigV4, some of required attributes are not set " + attributes;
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
    private static ImmutableAuth5 buildAuth(@Nullable ImmutableAuth5.Builder authBuilder) {
      return authBuilder == null ? null : authBuilder.build();
    }

    @Nullable 
    private static ImmutableAuth5 toAuthConfig(@Nullable AnonymousRolesAuthV3 auth) {
      return auth == null ? null : ImmutableAuth5.builder().from(auth).build();
    }

    @Nullable 
    private static ImmutableAuth5.Builder toAuthBuilder(@Nullable AnonymousRolesAuthV3 auth) {
      return auth == null ? null : ImmutableAuth5.builder().from(auth);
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
    private static ImmutableEmailConfig buildEmail(@Nullable ImmutableEmailConfig.EmailConfigBuilder emailBuilder) {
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
    private static BuildCacheConfig2 buildBuildCache(@Nullable BuildCacheConfig2.BuildCacheBuilder buildCacheBuilder) {
      return buildCacheBuilder == null ? null : buildCacheBuilder.build();
    }

    @Nullable 
    private static BuildCacheConfig2 toBuildCacheConfig(@Nullable BuildCache1 buildCache) {
      return buildCache == null ? null : BuildCacheConfig2.builder().from(buildCache).build();
    }

    @Nullable 
    private static BuildCacheConfig2.BuildCacheBuilder toBuildCacheBuilder(@Nullable BuildCache1 buildCache) {
      return buildCache == null ? null : BuildCacheConfig2.builder().from(buildCache);
    }

    @Nullable 
    private static ImmutableBuildScans1 buildBuildScans(@Nullable ImmutableBuildScans1.Builder buildScansBuilder) {
      return buildScansBuilder == null ? null : buildScansBuilder.build();
    }

    @Nullable 
    private static ImmutableBuildScans1 toBuildScansConfig(@Nullable BuildScans1 buildScans) {
      return buildScans == null ? null : ImmutableBuildScans1.builder().mergeFrom(buildScans).build();
    }

    @Nullable 
    private static ImmutableBuildScans1.Builder toBuildScansBuilder(@Nullable BuildScans1 buildScans) {
      return buildScans == null ? null : ImmutableBuildScans1.builder().mergeFrom(buildScans);
    }

    @Nullable 
    private static ImmutableAdvanced2 buildAdvanced(@Nullable ImmutableAdvanced2.Advanced2Builder advancedBuilder) {
      return advancedBuilder == null ? null : advancedBuilder.build();
    }

    @Nullable 
    private static ImmutableAdvanced2 toAdvancedConfig(@Nullable Advanced_2 advanced) {
      return advanced == null ? null : ImmutableAdvanced2.builder().from(advanced).build();
    }

    @Nullable 
    private static ImmutableAdvanced2.Advanced2Builder toAdvancedBuilder(@Nullable Advanced_2 advanced) {
      return advanced == null ? null : ImmutableAdvanced2.builder().from(advanced);
    }

    @Override
    public com.torronix.enterprise.builder.ImmutableValue buildValue() {
      return build();
    }
  }
}
