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

/**
 * Immutable implementation of {@link EnterpriseConfigV13}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code EnterpriseConfig2.builder()}.
 */
@Generated(from = "EnterpriseConfig_13", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@SuppressFBWarnings
public final class EnterpriseConfig2
implements EnterpriseConfigV13
{
    private final HashedSecret systemPassword;
    private final ImmutableHelpContact helpContact;
    private final TimeOfDay dailyMaintenanceTime;
    private final AuthData auth;
    @Nullable private final Backups backups;
    @Nullable private final EmailConfig email;
    private final BuildCacheConfig buildCache;
    private final ImmutableBuildScans buildScans;
    @Nullable private final Network_1 network;
    @Nullable private final EdgeConfig_2 edge;
    private final AdvancedImpl advanced;
    private static final byte INIT_IN_PROGRESS = -1;
    private static final byte INIT_PENDING = 0;
    private static final byte INIT_DONE = 1;

    private EnterpriseConfig2(Builder builder)
    {
        this.systemPassword = builder.systemPassword;
        this.backups = buildBackups(builder.backupsBuilder);
        this.email = buildEmail(builder.emailBuilder);
        this.network = buildNetwork(builder.networkBuilder);
        this.edge = buildEdge(builder.edgeBuilder);
        if (builder.helpContactBuilder != null)
        {
          initShim.setHelpContact(buildHelpContact(builder.helpContactBuilder));
        }
        if (builder.dailyMaintenanceTime != null)
        {
          initShim.setDailyMaintenanceTime(builder.dailyMaintenanceTime);
        }
        if (builder.authBuilder != null)
        {
          initShim.setAuth(buildAuth(builder.authBuilder));
        }
        if (builder.buildCacheBuilder != null)
        {
          initShim.setBuildCache(buildBuildCache(builder.buildCacheBuilder));
        }
        if (builder.buildScansBuilder != null)
        {
          initShim.setBuildScans(buildBuildScans(builder.buildScansBuilder));
        }
        if (builder.advancedBuilder != null)
        {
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

    private EnterpriseConfig2(
        HashedSecret systemPassword,
        ImmutableHelpContact helpContact,
        TimeOfDay dailyMaintenanceTime,
        AuthData auth,
        @Nullable Backups backups,
        @Nullable EmailConfig email,
        BuildCacheConfig buildCache,
        ImmutableBuildScans buildScans,
        @Nullable Network_1 network,
        @Nullable EdgeConfig_2 edge,
        AdvancedImpl advanced)
    {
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

    private HelpContact defaultHelpContact()
    {
      return EnterpriseConfigV13.super.getHelpContact();
    }

    private TimeOfDay defaultDailyMaintenanceTime()
    {
      return EnterpriseConfigV13.super.getDailyMaintenanceTime();
    }

    private Auth9 defaultAuth()
    {
      return EnterpriseConfigV13.super.getAuth();
    }

    private BuildCache defaultBuildCache()
    {
      return EnterpriseConfigV13.super.getBuildCache();
    }

    private BuildScans defaultBuildScans()
    {
      return EnterpriseConfigV13.super.getBuildScans();
    }

    private Advanced defaultAdvanced()
    {
      return EnterpriseConfigV13.super.getAdvanced();
    }

    /**
     * The system password
     *
     * @return the system password
     */
    @Override
    @JsonProperty(value = "systemPassword", required = true)
    public HashedSecret getSystemPassword()
    {
      return systemPassword;
    }

    /**
     * The help contact
     *
     * @return the help contact
     */
    @JsonProperty("helpContact")
    public ImmutableHelpContact helpContactConfig()
    {
      InitShim shim = this.initShim;
      return shim != null
          ? shim.getHelpContact()
          : this.helpContact;
    }

    /**
     * The time-of-day for running daily maintenance tasks.
     *
     * @return the time of day
     */
    @Override
    @JsonProperty("dailyMaintenanceTime")
    public TimeOfDay getDailyMaintenanceTime()
    {
      InitShim shim = this.initShim;
      return shim != null
          ? shim.getDailyMaintenanceTime()
          : this.dailyMaintenanceTime;
    }

    /**
     * The auth configuration values
     *
     * @return the auth values
     */
    @JsonProperty("auth")
    public AuthData authConfig()
    {
      InitShim shim = this.initShim;
      return shim != null
          ? shim.getAuth()
          : this.auth;
    }

    /**
     * The backup configuration values.
     *
     * @return the backup values
     */
    @Override
    @JsonProperty("backups")
    public Optional<Backups> getBackups()
    {
      return Optional.ofNullable(backups);
    }

    /**
     * The email configuration values.
     *
     * @return the email values
     */
    @Override
    @JsonProperty("email")
    public Optional<EmailConfig> getEmail()
    {
      return Optional.ofNullable(email);
    }

    /**
     * The build cache configuration
     *
     * @return the configuration values
     */
    @JsonProperty("buildCache")
    public BuildCacheConfig buildCacheConfig()
    {
      InitShim shim = this.initShim;
      return shim != null
          ? shim.getBuildCache()
          : this.buildCache;
    }

    /**
     * The build scan configuration
     *
     * @return the configuration values
     */
    @JsonProperty("buildScans")
    public ImmutableBuildScans buildScansConfig()
    {
      InitShim shim = this.initShim;
      return shim != null
          ? shim.getBuildScans()
          : this.buildScans;
    }

    /**
     * The detected network configuration values.
     *
     * @return the detected network values
     */
    @Override
    @JsonProperty("network")
    public Optional<Network_1> getNetwork()
    {
      return Optional.ofNullable(network);
    }

    /**
     * The edge configuration.
     *
     * @return the edge configuration values
     */
    @Override
    @JsonProperty("edge")
    public Optional<EdgeConfig_2> getEdge()
    {
      return Optional.ofNullable(edge);
    }

    /**
     * The advanced configuration items values
     *
     * @return the advanced values
     */
    @JsonProperty("advanced")
    public AdvancedImpl advancedConfig()
    {
      InitShim shim = this.initShim;
      return shim != null
          ? shim.getAdvanced()
          : this.advanced;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV13#getSystemPassword() systemPassword} attribute.
     *
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for systemPassword
     * @return A modified copy of the {@code this} object
     */
    public final EnterpriseConfig2 withSystemPassword(HashedSecret value)
    {
      if (this.systemPassword == value)
      {
        return this;
      }
      HashedSecret newValue = Objects.requireNonNull(value, "systemPassword");
      return new EnterpriseConfig2(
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
     * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV13#getHelpContact() helpContact} attribute.
     *
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for helpContact
     * @return A modified copy of the {@code this} object
     */
    public final EnterpriseConfig2 withHelpContact(HelpContact value)
    {
      if (this.helpContact == value)
      {
        return this;
      }
      ImmutableHelpContact newValue = ImmutableHelpContact.builder()
          .from(value)
          .build();
      return new EnterpriseConfig2(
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
     * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV13#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
     *
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for dailyMaintenanceTime
     * @return A modified copy of the {@code this} object
     */
    public final EnterpriseConfig2 withDailyMaintenanceTime(TimeOfDay value)
    {
      if (this.dailyMaintenanceTime == value)
      {
        return this;
      }
      TimeOfDay newValue = Objects.requireNonNull(value, "dailyMaintenanceTime");
      return new EnterpriseConfig2(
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
     * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV13#getAuth() auth} attribute.
     *
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for auth
     * @return A modified copy of the {@code this} object
     */
    public final EnterpriseConfig2 withAuth(Auth9 value)
    {
      if (this.auth == value)
      {
        return this;
      }
      AuthData newValue = AuthData.builder().mergeFrom(value).build();
      return new EnterpriseConfig2(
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
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV13#getBackups() backups} attribute.
     *
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value The value for backups
     * @return A modified copy of {@code this} object
     */
    public final EnterpriseConfig2 withBackups(Backups value)
    {
      Backups newValue = Objects.requireNonNull(value, "backups");
      if (this.backups == newValue)
      {
        return this;
      }
      return new EnterpriseConfig2(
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
     * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV13#getBackups() backups} attribute.
     * A shallow reference equality check is used on the inner value to prevent copying of the same value by returning {@code this}.
     *
     * @param optional A value for backups
     * @return A modified copy of {@code this} object
     */
    public final EnterpriseConfig2 withBackups(Optional<? extends Backups> optional)
    {
      Backups value = optional.orElse(null);
      if (this.backups == value)
      {
        return this;
      }
      return new EnterpriseConfig2(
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
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV13#getEmail() email} attribute.
     *
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value The value for email
     * @return A modified copy of {@code this} object
     */
    public final EnterpriseConfig2 withEmail(EmailConfig value)
    {
      EmailConfig newValue = Objects.requireNonNull(value, "email");
      if (this.email == newValue)
      {
        return this;
      }
      return new EnterpriseConfig2(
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
     * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV13#getEmail() email} attribute.
     * A shallow reference equality check is used on the inner value to prevent copying of the same value by returning {@code this}.
     *
     * @param optional A value for email
     * @return A modified copy of {@code this} object
     */
    public final EnterpriseConfig2 withEmail(Optional<? extends EmailConfig> optional)
    {
      EmailConfig value = optional.orElse(null);
      if (this.email == value)
      {
        return this;
      }
      return new EnterpriseConfig2(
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
     * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV13#getBuildCache() buildCache} attribute.
     *
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for buildCache
     * @return A modified copy of the {@code this} object
     */
    public final EnterpriseConfig2 withBuildCache(BuildCache value)
    {
      if (this.buildCache == value)
      {
        return this;
      }
      BuildCacheConfig newValue = BuildCacheConfig.builder()
          .from(value)
          .build();
      return new EnterpriseConfig2(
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
     * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV13#getBuildScans() buildScans} attribute.
     *
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for buildScans
     * @return A modified copy of the {@code this} object
     */
    public final EnterpriseConfig2 withBuildScans(BuildScans value)
    {
      if (this.buildScans == value)
      {
        return this;
      }
      ImmutableBuildScans newValue = ImmutableBuildScans.builder().mergeFrom(value).build();
      return new EnterpriseConfig2(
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
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV13#getNetwork() network} attribute.
     *
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value The value for network
     * @return A modified copy of {@code this} object
     */
    public final EnterpriseConfig2 withNetwork(Network_1 value)
    {
      Network_1 newValue = Objects.requireNonNull(value, "network");
      if (this.network == newValue)
      {
        return this;
      }
      return new EnterpriseConfig2(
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
     * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV13#getNetwork() network} attribute.
     * A shallow reference equality check is used on the inner value to prevent copying of the same value by returning {@code this}.
     *
     * @param optional A value for network
     * @return A modified copy of {@code this} object
     */
    public final EnterpriseConfig2 withNetwork(Optional<? extends Network_1> optional)
    {
      Network_1 value = optional.orElse(null);
      if (this.network == value)
      {
        return this;
      }
      return new EnterpriseConfig2(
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
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV13#getEdge() edge} attribute.
     *
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value The value for edge
     * @return A modified copy of {@code this} object
     */
    public final EnterpriseConfig2 withEdge(EdgeConfig_2 value)
    {
      EdgeConfig_2 newValue = Objects.requireNonNull(value, "edge");
      if (this.edge == newValue)
      {
        return this;
      }
      return new EnterpriseConfig2(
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
     * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV13#getEdge() edge} attribute.
     * A shallow reference equality check is used on the inner value to prevent copying of the same value by returning {@code this}.
     *
     * @param optional A value for edge
     * @return A modified copy of {@code this} object
     */
    public final EnterpriseConfig2 withEdge(Optional<? extends EdgeConfig_2> optional)
    {
      EdgeConfig_2 value = optional.orElse(null);
      if (this.edge == value)
      {
        return this;
      }
      return new EnterpriseConfig2(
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
     * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV13#getAdvanced() advanced} attribute.
     *
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for advanced
     * @return A modified copy of the {@code this} object
     */
    public final EnterpriseConfig2 withAdvanced(Advanced value)
    {
      if (this.advanced == value)
      {
        return this;
      }
      AdvancedImpl newValue = AdvancedImpl.builder().from(value).build();
      return new EnterpriseConfig2(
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
     * This instance is equal to all instances of {@code EnterpriseConfig2} that have equal attribute values.
     *
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another)
    {
        if (this == another) return true;
        return another instanceof EnterpriseConfig2
            && equalTo((EnterpriseConfig2) another);
    }

    private boolean equalTo(EnterpriseConfig2 another)
    {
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
     *
     * @return hashCode value
     */
    @Override
    public int hashCode()
    {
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
     * Prints the immutable value {@code EnterpriseConfigV13} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString()
    {
      return MoreObjects.toStringHelper("EnterpriseConfigV13")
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

    private transient volatile InitShim initShim = new InitShim();

    @Generated(from = "EnterpriseConfig_13", generator = "Immutables")
    private final class InitShim
    {
      private byte helpContactState = 0;
      private ImmutableHelpContact helpContact;

      ImmutableHelpContact getHelpContact()
      {
        if (helpContactState == -1)
          throw new IllegalStateException(formatInitCycleMessage());

        if (helpContactState == 0)
        {
          helpContactState = -1;
          helpContact = immutableHelpContact(defaultHelpContact());
          helpContactState = 1;
        }
        return helpContact;
      }

      void setHelpContact(ImmutableHelpContact helpContact)
      {
        this.helpContact = helpContact;
        helpContactState = 1;
      }

      private byte dailyMaintenanceTimeState = 0;
      private TimeOfDay dailyMaintenanceTime;

      TimeOfDay getDailyMaintenanceTime()
      {
        if (dailyMaintenanceTimeState == -1)
          throw new IllegalStateException(formatInitCycleMessage());

        if (dailyMaintenanceTimeState == 0)
        {
          dailyMaintenanceTimeState = -1;
          dailyMaintenanceTime = Objects.requireNonNull(defaultDailyMaintenanceTime(), "dailyMaintenanceTime");
          dailyMaintenanceTimeState = 1;
        }
        return dailyMaintenanceTime;
      }

      void setDailyMaintenanceTime(TimeOfDay dailyMaintenanceTime)
      {
        this.dailyMaintenanceTime = dailyMaintenanceTime;
        dailyMaintenanceTimeState = 1;
      }

      private byte authState = 0;
      private AuthData auth;

      AuthData getAuth()
      {
        if (authState == -1)
          throw new IllegalStateException(formatInitCycleMessage());

        if (authState == 0)
        {
          authState = -1;
          auth = immutableAuth(defaultAuth());
          authState = 1;
        }
        return auth;
      }

      void setAuth(AuthData auth)
      {
        this.auth = auth;
        authState = 1;
      }

      private byte buildCacheState = 0;
      private BuildCacheConfig buildCache;

      BuildCacheConfig getBuildCache()
      {
        if (buildCacheState == -1)
          throw new IllegalStateException(formatInitCycleMessage());

        if (buildCacheState == 0)
        {
          buildCacheState = -1;
          buildCache = immutableBuildCache(defaultBuildCache());
          buildCacheState = 1;
        }
        return buildCache;
      }

      void setBuildCache(BuildCacheConfig buildCache)
      {
        this.buildCache = buildCache;
        buildCacheState = 1;
      }

      private byte buildScansState = 0;
      private ImmutableBuildScans buildScans;

      ImmutableBuildScans getBuildScans()
      {
        if (buildScansState == -1)
          throw new IllegalStateException(formatInitCycleMessage());

        if (buildScansState == 0)
        {
          buildScansState = -1;
          buildScans = immutableBuildScans(defaultBuildScans());
          buildScansState = 1;
        }
        return buildScans;
      }

      void setBuildScans(ImmutableBuildScans buildScans)
      {
        this.buildScans = buildScans;
        buildScansState = 1;
      }

      private byte advancedState = 0;
      private AdvancedImpl advanced;

      AdvancedImpl getAdvanced()
      {
        if (advancedState == -1)
          throw new IllegalStateException(formatInitCycleMessage());

        if (advancedState == 0)
        {
          advancedState = -1;
          advanced = immutableAdvanced(defaultAdvanced());
          advancedState = 1;
        }
        return advanced;
      }

      void setAdvanced(AdvancedImpl advanced)
      {
        this.advanced = advanced;
        advancedState = 1;
      }

      private String formatInitCycleMessage()
      {
        List<String> attributes = new ArrayList<>();

        if (helpContactState == -1) attributes.add("helpContact");
        if (dailyMaintenanceTimeState == -1) attributes.add("dailyMaintenanceTime");
        if (authState == -1) attributes.add("auth");
        if (buildCacheState == -1) attributes.add("buildCache");
        if (buildScansState == -1) attributes.add("buildScans");
        if (advancedState == -1) attributes.add("advanced");

        return "Cannot build EnterpriseConfigV13, attribute initializers form cycle " + attributes;
      }
    }
    /**
     * @param json A JSON-bindable data structure
     * @return An immutable value type
     * @deprecated This method is meant to fulfill bind of JSON data structure, do not use directly.
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static EnterpriseConfig2 fromJson(JsonDelegate json)
    {
      Builder builder = EnterpriseConfig2.builder();
      if (json.systemPassword != null)
      {
        builder.setSystemPassword(json.systemPassword);
      }
      if (json.helpContact != null)
      {
        builder.setHelpContact(json.helpContact);
      }
      if (json.dailyMaintenanceTime != null)
      {
        builder.setDailyMaintenanceTime(json.dailyMaintenanceTime);
      }
      if (json.auth != null)
      {
        builder.setAuth(json.auth);
      }
      if (json.backups != null)
      {
        builder.setBackups(json.backups);
      }
      if (json.email != null)
      {
        builder.setEmail(json.email);
      }
      if (json.buildCache != null)
      {
        builder.setBuildCache(json.buildCache);
      }
      if (json.buildScans != null)
      {
        builder.setBuildScans(json.buildScans);
      }
      if (json.network != null)
      {
        builder.setNetwork(json.network);
      }
      if (json.edge != null)
      {
        builder.setEdge(json.edge);
      }
      if (json.advanced != null)
      {
        builder.setAdvanced(json.advanced);
      }
      return builder.build();
    }

    /**
     * Creates an immutable copy of a {@link EnterpriseConfigV13} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable EnterpriseConfigV13 instance
     */
    public static EnterpriseConfig2 copyOf(EnterpriseConfigV13 instance)
    {
        if (instance instanceof EnterpriseConfig2)
        {
            return (EnterpriseConfig2) instance;
        }
        return EnterpriseConfig2.builder()
            .mergeFrom(instance)
            .build();
    }

    /**
     * Creates a builder for {@link EnterpriseConfig2 EnterpriseConfig2}.
     * @return A new EnterpriseConfig2 builder
     */
    public static Builder builder()
    {
        return new Builder();
    }

    @Nullable
    private static ImmutableHelpContact buildHelpContact(
        @Nullable ImmutableHelpContact.HelpContactBuilder builder)
    {
      return builder == null
            ? null
            : builder.build();
    }

    @Nullable
    private static ImmutableHelpContact immutableHelpContact(
        @Nullable HelpContact newHelpContact)
    {
      return newHelpContact == null
            ? null
            : ImmutableHelpContact.builder().from(newHelpContact).build();
    }

    @Nullable
    private static ImmutableHelpContact.HelpContactBuilder builderOfHelpContact(
        @Nullable HelpContact helpContact)
    {
      return helpContact == null
            ? null
            : ImmutableHelpContact.builder().from(helpContact);
    }

    @Nullable
    private static AuthData buildAuth(
        @Nullable AuthData.Builder builder)
    {
      return builder == null
            ? null
            : builder.build();
    }

    @Nullable
    private static AuthData immutableAuth(
        @Nullable Auth9 newAuth)
    {
      return newAuth == null
            ? null
            : AuthData.builder().mergeFrom(newAuth).build();
    }

    @Nullable
    private static AuthData.Builder builderOfAuth(
        @Nullable Auth9 auth)
    {
      return auth == null
            ? null
            : AuthData.builder().mergeFrom(auth);
    }

    @Nullable
    private static ImmutableBackups buildBackups(
        @Nullable ImmutableBackups.Builder builder)
    {
      return builder == null
            ? null
            : builder.build();
    }

    @Nullable
    private static ImmutableBackups immutableBackups(
        @Nullable Backups newBackups)
    {
      return newBackups == null
            ? null
            : ImmutableBackups.builder().from(newBackups).build();
    }

    @Nullable
    private static ImmutableBackups.Builder builderOfBackups(
        @Nullable Backups backups)
    {
      return backups == null
            ? null
            : ImmutableBackups.builder().from(backups);
    }

    @Nullable
    private static ImmutableEmailConfig buildEmail(
        @Nullable ImmutableEmailConfig.EmailConfigBuilder builder)
    {
      return builder == null
            ? null
            : builder.build();
    }

    @Nullable
    private static ImmutableEmailConfig immutableEmail(
        @Nullable EmailConfig newEmail)
    {
      return newEmail == null
            ? null
            : ImmutableEmailConfig.builder().from(newEmail).build();
    }

    @Nullable
    private static ImmutableEmailConfig.EmailConfigBuilder builderOfEmail(
        @Nullable EmailConfig email)
    {
      return email == null
            ? null
            : ImmutableEmailConfig.builder().from(email);
    }

    @Nullable
    private static BuildCacheConfig buildBuildCache(
        @Nullable BuildCacheConfig.BuildCacheImplBuilder builder)
    {
      return builder == null
            ? null
            : builder.build();
    }

    @Nullable
    private static BuildCacheConfig immutableBuildCache(
        @Nullable BuildCache newBuildCache)
    {
      return newBuildCache == null
            ? null
            : BuildCacheConfig.builder().from(newBuildCache).build();
    }

    @Nullable
    private static BuildCacheConfig.BuildCacheImplBuilder builderOfBuildCache(
        @Nullable BuildCache buildCache)
    {
      return buildCache == null
            ? null
            : BuildCacheConfig.builder().from(buildCache);
    }

    @Nullable
    private static ImmutableBuildScans buildBuildScans(
        @Nullable ImmutableBuildScans.Builder builder)
    {
      return builder == null
            ? null
            : builder.build();
    }

    @Nullable
    private static ImmutableBuildScans immutableBuildScans(
        @Nullable BuildScans newBuildScans)
    {
      return newBuildScans == null
            ? null
            : ImmutableBuildScans.builder().mergeFrom(newBuildScans).build();
    }

    @Nullable
    private static ImmutableBuildScans.Builder builderOfBuildScans(
        @Nullable BuildScans buildScans)
    {
      return buildScans == null
            ? null
            : ImmutableBuildScans.builder().mergeFrom(buildScans);
    }

    @Nullable
    private static ImmutableNetworkAlt buildNetwork(
        @Nullable ImmutableNetworkAlt.Builder builder)
    {
      return builder == null
            ? null
            : builder.build();
    }

    @Nullable
    private static ImmutableNetworkAlt immutableNetwork(
        @Nullable Network_1 newNetwork)
    {
      return newNetwork == null
            ? null
            : ImmutableNetworkAlt.builder().from(newNetwork).build();
    }

    @Nullable
    private static ImmutableNetworkAlt.Builder builderOfNetwork(
        @Nullable Network_1 network)
    {
      return network == null
            ? null
            : ImmutableNetworkAlt.builder().from(network);
    }

    @Nullable
    private static ImmutableEdgeConfig3 buildEdge(
        @Nullable ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder builder)
    {
      return builder == null
            ? null
            : builder.build();
    }

    @Nullable
    private static ImmutableEdgeConfig3 immutableEdge(
        @Nullable EdgeConfig_2 newEdge)
    {
      return newEdge == null
            ? null
            : ImmutableEdgeConfig3.builder().mergeFrom(newEdge).build();
    }

    @Nullable
    private static ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder builderOfEdge(
        @Nullable EdgeConfig_2 edge)
    {
      return edge == null
            ? null
            : ImmutableEdgeConfig3.builder().mergeFrom(edge);
    }

    @Nullable
    private static AdvancedImpl buildAdvanced(
        @Nullable AdvancedImpl.AdvancedImplBuilder builder)
    {
      return builder == null
            ? null
            : builder.build();
    }

    @Nullable
    private static AdvancedImpl immutableAdvanced(
        @Nullable Advanced newAdvanced)
    {
      return newAdvanced == null
            ? null
            : AdvancedImpl.builder().from(newAdvanced).build();
    }

    @Nullable
    private static AdvancedImpl.AdvancedImplBuilder builderOfAdvanced(
        @Nullable Advanced advanced)
    {
      return advanced == null
            ? null
            : AdvancedImpl.builder().from(advanced);
    }

    @Override
    @JsonProperty("advanced")
    public Advanced getAdvanced()
    {
      return advancedConfig();
    }

    @Override
    @JsonProperty("buildScans")
    public BuildScans getBuildScans()
    {
      return buildScansConfig();
    }

    @Override
    @JsonProperty("buildCache")
    public BuildCache getBuildCache()
    {
      return buildCacheConfig();
    }

    @Override
    @JsonProperty("auth")
    public Auth9 getAuth()
    {
      return authConfig();
    }

    @Override
    @JsonProperty("helpContact")
    public HelpContact getHelpContact()
    {
      return helpContactConfig();
    }

    /**
     * Builds instances of type {@link EnterpriseConfig2 EnterpriseConfig2}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "EnterpriseConfig_13", generator = "Immutables")
    public static final class Builder
    implements EnterpriseConfigV13.Spec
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
        private @Nullable ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder edgeBuilder;
        private @Nullable AdvancedImpl.AdvancedImplBuilder advancedBuilder;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code EnterpriseConfigV13} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final Builder from(EnterpriseConfigV13 instance)
        {
            Objects.requireNonNull(instance, "instance");
            setSystemPassword(instance.getSystemPassword());
            setHelpContact(instance.getHelpContact());
            setDailyMaintenanceTime(instance.getDailyMaintenanceTime());
            setAuth(instance.getAuth());
            Optional<Backups> backupsOptional = instance.getBackups();
            if (backupsOptional.isPresent())
            {
              setBackups(backupsOptional);
            }
            Optional<EmailConfig> emailOptional = instance.getEmail();
            if (emailOptional.isPresent())
            {
              setEmail(emailOptional);
            }
            setBuildCache(instance.getBuildCache());
            setBuildScans(instance.getBuildScans());
            Optional<Network_1> networkOptional = instance.getNetwork();
            if (networkOptional.isPresent())
            {
              setNetwork(networkOptional);
            }
            Optional<EdgeConfig_2> edgeOptional = instance.getEdge();
            if (edgeOptional.isPresent())
            {
              setEdge(edgeOptional);
            }
            setAdvanced(instance.getAdvanced());
            return this;
        }

        /**
         * Initializes the value for the {@link EnterpriseConfigV13#getSystemPassword() systemPassword} attribute.
         * @param systemPassword The value for systemPassword
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value = "systemPassword", required = true)
        @CanIgnoreReturnValue
        public final Builder setSystemPassword(HashedSecret systemPassword)
        {
            this.systemPassword = Objects.requireNonNull(systemPassword, "systemPassword");
            initBits &= ~INIT_BIT_SYSTEM_PASSWORD;
            return this;
        }

        /**
         * Initializes the value for the {@link EnterpriseConfigV13#getHelpContact() helpContact} attribute.
         * @param helpContact The value for helpContact
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("helpContact")
        @CanIgnoreReturnValue
        public final Builder setHelpContact(HelpContact helpContact)
        {
          this.helpContactBuilder = ImmutableHelpContact.builder().from(immutableHelpContact(helpContact));
          return this;
        }

        /**
         * Set and modify the value for the {@link EnterpriseConfigV13#getHelpContact() helpContact} attribute.
         * @param builderConfigurator An operator to configure helpContact
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("helpContact")
        public final Builder configureHelpContact(Consumer<ImmutableHelpContact.HelpContactBuilder> builderConfigurator)
        {
          if (this.helpContactBuilder == null)
          {
            this.helpContactBuilder = ImmutableHelpContact.builder();
          }
          builderConfigurator.accept(helpContactBuilder);
          return this;
        }

        /**
         * Returns builder that could be configured in chained invocations.
         * @return value filled builder
         */
        @JsonProperty("helpContact")
        public final ImmutableHelpContact.HelpContactBuilder helpContactBuilder()
        {
          if (helpContactBuilder == null)
          {
            this.helpContactBuilder = ImmutableHelpContact.builder();
          }
          return helpContactBuilder;
        }

        /**
         * Sets value of a builder for the {@link EnterpriseConfigV13#getHelpContact() helpContact} attribute.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("helpContact")
        @CanIgnoreReturnValue
        public final Builder setHelpContactBuilder(ImmutableHelpContact.HelpContactBuilder builder)
        {
          this.helpContactBuilder = builder;
          return this;
        }

        /**
         * Initializes the value for the {@link EnterpriseConfigV13#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
         * @param dailyMaintenanceTime The value for dailyMaintenanceTime
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("dailyMaintenanceTime")
        @CanIgnoreReturnValue
        public final Builder setDailyMaintenanceTime(TimeOfDay dailyMaintenanceTime)
        {
            this.dailyMaintenanceTime = Objects.requireNonNull(dailyMaintenanceTime, "dailyMaintenanceTime");
            return this;
        }

        /**
         * Initializes the value for the {@link EnterpriseConfigV13#getAuth() auth} attribute.
         * @param auth The value for auth
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("auth")
        @CanIgnoreReturnValue
        public final Builder setAuth(Auth9 auth)
        {
          this.authBuilder = AuthData.builder().mergeFrom(immutableAuth(auth));
          return this;
        }

        /**
         * Set and modify the value for the {@link EnterpriseConfigV13#getAuth() auth} attribute.
         * @param builderConfigurator An operator to configure auth
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("auth")
        public final Builder configureAuth(Consumer<AuthData.Builder> builderConfigurator)
        {
          if (this.authBuilder == null)
          {
            this.authBuilder = AuthData.builder();
          }
          builderConfigurator.accept(authBuilder);
          return this;
        }

        /**
         * Returns builder that could be configured in chained invocations.
         * @return value filled builder
         */
        @JsonProperty("auth")
        public final AuthData.Builder authBuilder()
        {
          if (authBuilder == null)
          {
            this.authBuilder = AuthData.builder();
          }
          return authBuilder;
        }

        /**
         * Sets value of a builder for the {@link EnterpriseConfigV13#getAuth() auth} attribute.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("auth")
        @CanIgnoreReturnValue
        public final Builder setAuthBuilder(AuthData.Builder builder)
        {
          this.authBuilder = builder;
          return this;
        }

        /**
         * Initializes the optional value {@link EnterpriseConfigV13#getBackups() backups} to backups.
         * @param backups The value for backups
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setBackups(Backups backups)
        {
          this.backupsBuilder = ImmutableBackups.builder().from(Objects.requireNonNull(backups, "backups"));
          return this;
        }

        /**
         * Set and modify the value for the {@link EnterpriseConfigV13#getBackups() backups} attribute.
         * @param builderConfigurator An operator to configure backups
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("backups")
        public final Builder configureBackups(Consumer<ImmutableBackups.Builder> builderConfigurator)
        {
          if (this.backupsBuilder == null)
          {
            this.backupsBuilder = ImmutableBackups.builder();
          }
          builderConfigurator.accept(backupsBuilder);
          return this;
        }

        /**
         * Returns builder that could be configured in chained invocations.
         * @return value filled builder
         */
        @JsonProperty("backups")
        public final ImmutableBackups.Builder backupsBuilder()
        {
          if (backupsBuilder == null)
          {
            this.backupsBuilder = ImmutableBackups.builder();
          }
          return backupsBuilder;
        }

        /**
         * Sets or replaces value of a builder for the {@link EnterpriseConfigV13#getBackups() backups} attribute.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("backups")
        @CanIgnoreReturnValue
        public final Builder setBackupsBuilder(ImmutableBackups.Builder builder)
        {
          this.backupsBuilder = builder;
          return this;
        }

        /**
         * Initializes the optional value {@link EnterpriseConfigV13#getBackups() backups} to backups.
         * @param backups The value for backups
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("backups")
        @CanIgnoreReturnValue
        public final Builder setBackups(Optional<? extends Backups> backups)
        {
          this.backupsBuilder = builderOfBackups(backups.orElse(null));
          return this;
        }

        /**
         * Initializes the optional value {@link EnterpriseConfigV13#getEmail() email} to email.
         * @param email The value for email
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setEmail(EmailConfig email)
        {
          this.emailBuilder = ImmutableEmailConfig.builder().from(Objects.requireNonNull(email, "email"));
          return this;
        }

        /**
         * Set and modify the value for the {@link EnterpriseConfigV13#getEmail() email} attribute.
         * @param builderConfigurator An operator to configure email
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("email")
        public final Builder configureEmail(Consumer<ImmutableEmailConfig.EmailConfigBuilder> builderConfigurator)
        {
          if (this.emailBuilder == null)
          {
            this.emailBuilder = ImmutableEmailConfig.builder();
          }
          builderConfigurator.accept(emailBuilder);
          return this;
        }

        /**
         * Returns builder that could be configured in chained invocations.
         * @return value filled builder
         */
        @JsonProperty("email")
        public final ImmutableEmailConfig.EmailConfigBuilder emailBuilder()
        {
          if (emailBuilder == null)
          {
            this.emailBuilder = ImmutableEmailConfig.builder();
          }
          return emailBuilder;
        }

        /**
         * Sets or replaces value of a builder for the {@link EnterpriseConfigV13#getEmail() email} attribute.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("email")
        @CanIgnoreReturnValue
        public final Builder setEmailBuilder(ImmutableEmailConfig.EmailConfigBuilder builder)
        {
          this.emailBuilder = builder;
          return this;
        }

        /**
         * Initializes the optional value {@link EnterpriseConfigV13#getEmail() email} to email.
         * @param email The value for email
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("email")
        @CanIgnoreReturnValue
        public final Builder setEmail(Optional<? extends EmailConfig> email)
        {
          this.emailBuilder = builderOfEmail(email.orElse(null));
          return this;
        }

        /**
         * Initializes the value for the {@link EnterpriseConfigV13#getBuildCache() buildCache} attribute.
         * @param buildCache The value for buildCache
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("buildCache")
        @CanIgnoreReturnValue
        public final Builder setBuildCache(BuildCache buildCache)
        {
          this.buildCacheBuilder = BuildCacheConfig.builder().from(immutableBuildCache(buildCache));
          return this;
        }

        /**
         * Set and modify the value for the {@link EnterpriseConfigV13#getBuildCache() buildCache} attribute.
         * @param builderConfigurator An operator to configure buildCache
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("buildCache")
        public final Builder configureBuildCache(Consumer<BuildCacheConfig.BuildCacheImplBuilder> builderConfigurator)
        {
          if (this.buildCacheBuilder == null)
          {
            this.buildCacheBuilder = BuildCacheConfig.builder();
          }
          builderConfigurator.accept(buildCacheBuilder);
          return this;
        }

        /**
         * Returns builder that could be configured in chained invocations.
         * @return value filled builder
         */
        @JsonProperty("buildCache")
        public final BuildCacheConfig.BuildCacheImplBuilder buildCacheBuilder()
        {
          if (buildCacheBuilder == null)
          {
            this.buildCacheBuilder = BuildCacheConfig.builder();
          }
          return buildCacheBuilder;
        }

        /**
         * Sets value of a builder for the {@link EnterpriseConfigV13#getBuildCache() buildCache} attribute.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("buildCache")
        @CanIgnoreReturnValue
        public final Builder setBuildCacheBuilder(BuildCacheConfig.BuildCacheImplBuilder builder)
        {
          this.buildCacheBuilder = builder;
          return this;
        }

        /**
         * Initializes the value for the {@link EnterpriseConfigV13#getBuildScans() buildScans} attribute.
         * @param buildScans The value for buildScans
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("buildScans")
        @CanIgnoreReturnValue
        public final Builder setBuildScans(BuildScans buildScans)
        {
          this.buildScansBuilder = ImmutableBuildScans.builder().mergeFrom(immutableBuildScans(buildScans));
          return this;
        }

        /**
         * Set and modify the value for the {@link EnterpriseConfigV13#getBuildScans() buildScans} attribute.
         * @param builderConfigurator An operator to configure buildScans
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("buildScans")
        public final Builder configureBuildScans(Consumer<ImmutableBuildScans.Builder> builderConfigurator)
        {
          if (this.buildScansBuilder == null)
          {
            this.buildScansBuilder = ImmutableBuildScans.builder();
          }
          builderConfigurator.accept(buildScansBuilder);
          return this;
        }

        /**
         * Returns builder that could be configured in chained invocations.
         * @return value filled builder
         */
        @JsonProperty("buildScans")
        public final ImmutableBuildScans.Builder buildScansBuilder()
        {
          if (buildScansBuilder == null)
          {
            this.buildScansBuilder = ImmutableBuildScans.builder();
          }
          return buildScansBuilder;
        }

        /**
         * Sets value of a builder for the {@link EnterpriseConfigV13#getBuildScans() buildScans} attribute.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("buildScans")
        @CanIgnoreReturnValue
        public final Builder setBuildScansBuilder(ImmutableBuildScans.Builder builder)
        {
          this.buildScansBuilder = builder;
          return this;
        }

        /**
         * Initializes the optional value {@link EnterpriseConfigV13#getNetwork() network} to network.
         * @param network The value for network
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setNetwork(Network_1 network)
        {
          this.networkBuilder = ImmutableNetworkAlt.builder().from(Objects.requireNonNull(network, "network"));
          return this;
        }

        /**
         * Set and modify the value for the {@link EnterpriseConfigV13#getNetwork() network} attribute.
         * @param builderConfigurator An operator to configure network
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("network")
        public final Builder configureNetwork(Consumer<ImmutableNetworkAlt.Builder> builderConfigurator)
        {
          if (this.networkBuilder == null)
          {
            this.networkBuilder = ImmutableNetworkAlt.builder();
          }
          builderConfigurator.accept(networkBuilder);
          return this;
        }

        /**
         * Returns builder that could be configured in chained invocations.
         * @return value filled builder
         */
        @JsonProperty("network")
        public final ImmutableNetworkAlt.Builder networkBuilder()
        {
          if (networkBuilder == null)
          {
            this.networkBuilder = ImmutableNetworkAlt.builder();
          }
          return networkBuilder;
        }

        /**
         * Sets or replaces value of a builder for the {@link EnterpriseConfigV13#getNetwork() network} attribute.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("network")
        @CanIgnoreReturnValue
        public final Builder setNetworkBuilder(ImmutableNetworkAlt.Builder builder)
        {
          this.networkBuilder = builder;
          return this;
        }

        /**
         * Initializes the optional value {@link EnterpriseConfigV13#getNetwork() network} to network.
         * @param network The value for network
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("network")
        @CanIgnoreReturnValue
        public final Builder setNetwork(Optional<? extends Network_1> network)
        {
          this.networkBuilder = builderOfNetwork(network.orElse(null));
          return this;
        }

        /**
         * Initializes the optional value {@link EnterpriseConfigV13#getEdge() edge} to edge.
         * @param edge The value for edge
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setEdge(EdgeConfig_2 edge)
        {
          this.edgeBuilder = ImmutableEdgeConfig3.builder().mergeFrom(Objects.requireNonNull(edge, "edge"));
          return this;
        }

        /**
         * Set and modify the value for the {@link EnterpriseConfigV13#getEdge() edge} attribute.
         * @param builderConfigurator An operator to configure edge
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("edge")
        public final Builder configureEdge(Consumer<ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder> builderConfigurator)
        {
          if (this.edgeBuilder == null)
          {
            this.edgeBuilder = ImmutableEdgeConfig3.builder();
          }
          builderConfigurator.accept(edgeBuilder);
          return this;
        }

        /**
         * Returns builder that could be configured in chained invocations.
         * @return value filled builder
         */
        @JsonProperty("edge")
        public final ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder edgeBuilder()
        {
          if (edgeBuilder == null)
          {
            this.edgeBuilder = ImmutableEdgeConfig3.builder();
          }
          return edgeBuilder;
        }

        /**
         * Sets or replaces value of a builder for the {@link EnterpriseConfigV13#getEdge() edge} attribute.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("edge")
        @CanIgnoreReturnValue
        public final Builder setEdgeBuilder(ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder builder)
        {
          this.edgeBuilder = builder;
          return this;
        }

        /**
         * Initializes the optional value {@link EnterpriseConfigV13#getEdge() edge} to edge.
         * @param edge The value for edge
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("edge")
        @CanIgnoreReturnValue
        public final Builder setEdge(Optional<? extends EdgeConfig_2> edge)
        {
          this.edgeBuilder = builderOfEdge(edge.orElse(null));
          return this;
        }

        /**
         * Initializes the value for the {@link EnterpriseConfigV13#getAdvanced() advanced} attribute.
         * @param advanced The value for advanced
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("advanced")
        @CanIgnoreReturnValue
        public final Builder setAdvanced(Advanced advanced)
        {
          this.advancedBuilder = AdvancedImpl.builder().from(immutableAdvanced(advanced));
          return this;
        }

        /**
         * Set and modify the value for the {@link EnterpriseConfigV13#getAdvanced() advanced} attribute.
         * @param builderConfigurator An operator to configure advanced
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("advanced")
        public final Builder configureAdvanced(Consumer<AdvancedImpl.AdvancedImplBuilder> builderConfigurator)
        {
          if (this.advancedBuilder == null)
          {
            this.advancedBuilder = AdvancedImpl.builder();
          }
          builderConfigurator.accept(advancedBuilder);
          return this;
        }

        /**
         * Returns builder that could be configured in chained invocations.
         * @return value filled builder
         */
        @JsonProperty("advanced")
        public final AdvancedImpl.AdvancedImplBuilder advancedBuilder()
        {
          if (advancedBuilder == null)
          {
            this.advancedBuilder = AdvancedImpl.builder();
          }
          return advancedBuilder;
        }

        /**
         * Sets value of a builder for the {@link EnterpriseConfigV13#getAdvanced() advanced} attribute.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("advanced")
        @CanIgnoreReturnValue
        public final Builder setAdvancedBuilder(AdvancedImpl.AdvancedImplBuilder builder)
        {
          this.advancedBuilder = builder;
          return this;
        }

        /**
         * Clears the value of this builder. Initializes all attributes with default values.
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public Builder clear()
        {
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
         * Builds a new {@link EnterpriseConfig2 EnterpriseConfig2}.
         * @return An immutable instance of EnterpriseConfigV13
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public EnterpriseConfig2 build()
        {
          if (initBits != 0) {
            throw new IllegalStateException(formatRequiredAttributesMessage());
          }
          return new EnterpriseConfig2(this);
        }

        private String formatRequiredAttributesMessage()
        {
          List<String> attributes = new ArrayList<>();
          if ((initBits & INIT_BIT_SYSTEM_PASSWORD) != 0) attributes.add("systemPassword");
          return "Cannot build EnterpriseConfigV13, some of required attributes are not set " + attributes;
        }

        @Nullable
        private static ImmutableHelpContact buildHelpContactValue(
            @Nullable ImmutableHelpContact.HelpContactBuilder builder)
        {
          return builder == null
              ? null
              : builder.build();
        }

        @Nullable
        private static ImmutableHelpContact immutableHelpContact(
            @Nullable HelpContact newHelpContact)
        {
          return newHelpContact == null
              ? null
              : ImmutableHelpContact.builder().from(newHelpContact).build();
        }

        @Nullable
        private static ImmutableHelpContact.HelpContactBuilder builderOfHelpContact(
            @Nullable HelpContact helpContact)
        {
          return helpContact == null
              ? null
              : ImmutableHelpContact.builder().from(helpContact);
        }

        @Nullable
        private static AuthData buildAuth(
            @Nullable AuthData.Builder builder)
        {
          return builder == null
              ? null
              : builder.build();
        }

        @Nullable
        private static AuthData immutableAuth(
            @Nullable Auth9 newAuth)
        {
          return newAuth == null
              ? null
              : AuthData.builder().mergeFrom(newAuth).build();
        }

        @Nullable
        private static AuthData.Builder builderOfAuth(
            @Nullable Auth9 auth)
        {
          return auth == null
              ? null
              : AuthData.builder().mergeFrom(auth);
        }

        @Nullable
        private static ImmutableBackups buildBackups(
            @Nullable ImmutableBackups.Builder builder)
        {
          return builder == null
              ? null
              : builder.build();
        }

        @Nullable
        private static ImmutableBackups immutableBackups(
            @Nullable Backups newBackups)
        {
          return newBackups == null
              ? null
              : ImmutableBackups.builder().from(newBackups).build();
        }

        @Nullable
        private static ImmutableBackups.Builder builderOfBackups(
            @Nullable Backups backups)
        {
          return backups == null
              ? null
              : ImmutableBackups.builder().from(backups);
        }

        @Nullable
        private static ImmutableEmailConfig buildEmail(
            @Nullable ImmutableEmailConfig.EmailConfigBuilder builder)
        {
          return builder == null
              ? null
              : builder.build();
        }

        @Nullable
        private static ImmutableEmailConfig immutableEmail(
            @Nullable EmailConfig newEmail)
        {
          return newEmail == null
              ? null
              : ImmutableEmailConfig.builder().from(newEmail).build();
        }

        @Nullable
        private static ImmutableEmailConfig.EmailConfigBuilder builderOfEmail(
            @Nullable EmailConfig email)
        {
          return email == null
              ? null
              : ImmutableEmailConfig.builder().from(email);
        }

        @Nullable
        private static BuildCacheConfig buildBuildCache(
            @Nullable BuildCacheConfig.BuildCacheImplBuilder builder)
        {
          return builder == null
              ? null
              : builder.build();
        }

        @Nullable
        private static BuildCacheConfig immutableBuildCache(
            @Nullable BuildCache newBuildCache)
        {
          return newBuildCache == null
              ? null
              : BuildCacheConfig.builder().from(newBuildCache).build();
        }

        @Nullable
        private static BuildCacheConfig.BuildCacheImplBuilder builderOfBuildCache(
            @Nullable BuildCache buildCache)
        {
          return buildCache == null
              ? null
              : BuildCacheConfig.builder().from(buildCache);
        }

        @Nullable
        private static ImmutableBuildScans buildBuildScans(
            @Nullable ImmutableBuildScans.Builder builder)
        {
          return builder == null
              ? null
              : builder.build();
        }

        @Nullable
        private static ImmutableBuildScans immutableBuildScans(
            @Nullable BuildScans newBuildScans)
        {
          return newBuildScans == null
              ? null
              : ImmutableBuildScans.builder().mergeFrom(newBuildScans).build();
        }

        @Nullable
        private static ImmutableBuildScans.Builder builderOfBuildScans(
            @Nullable BuildScans buildScans)
        {
          return buildScans == null
              ? null
              : ImmutableBuildScans.builder().mergeFrom(buildScans);
        }

        @Nullable
        private static ImmutableNetworkAlt buildNetwork(
            @Nullable ImmutableNetworkAlt.Builder builder)
        {
          return builder == null
              ? null
              : builder.build();
        }

        @Nullable
        private static ImmutableNetworkAlt immutableNetwork(
            @Nullable Network_1 newNetwork)
        {
          return newNetwork == null
              ? null
              : ImmutableNetworkAlt.builder().from(newNetwork).build();
        }

        @Nullable
        private static ImmutableNetworkAlt.Builder builderOfNetwork(
            @Nullable Network_1 network)
        {
          return network == null
              ? null
              : ImmutableNetworkAlt.builder().from(network);
        }

        @Nullable
        private static ImmutableEdgeConfig3 buildEdge(
            @Nullable ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder builder)
        {
          return builder == null
              ? null
              : builder.build();
        }

        @Nullable
        private static ImmutableEdgeConfig3 immutableEdge(
            @Nullable EdgeConfig_2 newEdge)
        {
          return newEdge == null
              ? null
              : ImmutableEdgeConfig3.builder().mergeFrom(newEdge).build();
        }

        @Nullable
        private static ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder builderOfEdge(
            @Nullable EdgeConfig_2 edge)
        {
          return edge == null
              ? null
              : ImmutableEdgeConfig3.builder().mergeFrom(edge);
        }

        @Nullable
        private static AdvancedImpl buildAdvanced(
            @Nullable AdvancedImpl.AdvancedImplBuilder builder)
        {
          return builder == null
              ? null
              : builder.build();
        }

        @Nullable
        private static AdvancedImpl immutableAdvanced(
            @Nullable Advanced newAdvanced)
        {
          return newAdvanced == null
              ? null
              : AdvancedImpl.builder().from(newAdvanced).build();
        }

        @Nullable
        private static AdvancedImpl.AdvancedImplBuilder builderOfAdvanced(
            @Nullable Advanced advanced)
        {
          return advanced == null
              ? null
              : AdvancedImpl.builder().from(advanced);
        }

        @Override
        public ImmutableValue buildValue()
        {
          return build();
        }
    }

    /**
     * Utility type used to correctly read immutable object from JSON representation.
     * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonDeserialize
    @Generated(from = "EnterpriseConfig_13", generator = "Immutables")
    static final class JsonDelegate
    implements EnterpriseConfigV13
    {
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
        Optional<Network_1> network = Optional.empty();
        @JsonIgnore
        @Nullable
        Optional<EdgeConfig_2> edge = Optional.empty();
        @JsonIgnore
        @Nullable
        Advanced advanced;

        @JsonProperty(value = "systemPassword", required = true)
        public void setSystemPassword(HashedSecret systemPassword)
        {
            this.systemPassword = systemPassword;
        }

        @JsonProperty("helpContact")
        public void setHelpContact(HelpContact helpContact)
        {
            this.helpContact = helpContact;
        }

        @JsonProperty("dailyMaintenanceTime")
        public void setDailyMaintenanceTime(TimeOfDay dailyMaintenanceTime)
        {
            this.dailyMaintenanceTime = dailyMaintenanceTime;
        }

        @JsonProperty("auth")
        public void setAuth(Auth9 auth)
        {
            this.auth = auth;
        }

        @JsonProperty("backups")
        public void setBackups(Optional<Backups> backups)
        {
            this.backups = backups;
        }

        @JsonProperty("email")
        public void setEmail(Optional<EmailConfig> email)
        {
            this.email = email;
        }

        @JsonProperty("buildCache")
        public void setBuildCache(BuildCache buildCache)
        {
            this.buildCache = buildCache;
        }

        @JsonProperty("buildScans")
        public void setBuildScans(BuildScans buildScans)
        {
            this.buildScans = buildScans;
        }

        @JsonProperty("network")
        public void setNetwork(Optional<Network_1> network)
        {
            this.network = network;
        }

        @JsonProperty("edge")
        public void setEdge(Optional<EdgeConfig_2> edge)
        {
            this.edge = edge;
        }

        @JsonProperty("advanced")
        public void setAdvanced(Advanced advanced)
        {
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
        public Optional<EdgeConfig_2> getEdge() { throw new UnsupportedOperationException(); }

        @Override
        public Advanced getAdvanced() { throw new UnsupportedOperationException(); }
    }
}
