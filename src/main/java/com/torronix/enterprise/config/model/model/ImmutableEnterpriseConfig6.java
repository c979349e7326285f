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
@SuppressFBWarnings
@CheckReturnValue
@Generated(from = "EnterpriseConfig_16", generator = "Immutables")
@Immutable
public final class ImmutableEnterpriseConfig6
implements EnterpriseConfigV16 {

    private final HashedSecret systemPassword;
    private final ImmutableHelpContact helpContact;
    private final TimeOfDay dailyMaintenanceTime;
    private final ImmutableAuth2 auth;
    private final @Nullable Backups backups;
    private final @Nullable EmailConfig email;
    private final BuildCacheConfig buildCache;
    private final ImmutableBuildScans buildScans;
    private final @Nullable Network network;
    private final @Nullable EdgeConfig_2 edge;
    private final AdvancedImpl advanced;

    private ImmutableEnterpriseConfig6(ImmutableEnterpriseConfig6.Builder builder) {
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
        if (builder.advancedBuilder != null) {
            initShim.setAdvanced(buildAdvanced(builder.advancedBuilder));
        }
        this.helpContact = initShim.helpContactValue();
        this.dailyMaintenanceTime = initShim.dailyMaintenanceTimeValue();
        this.auth = initShim.authValue();
        this.buildCache = initShim.buildCacheValue();
        this.buildScans = initShim.buildScansValue();
        this.advanced = initShim.advancedValue();
        this.initShim = null;
    }

    private ImmutableEnterpriseConfig6(
        HashedSecret systemPassword,
        ImmutableHelpContact helpContact,
        TimeOfDay dailyMaintenanceTime,
        ImmutableAuth2 auth,
        @Nullable Backups backups,
        @Nullable EmailConfig email,
        BuildCacheConfig buildCache,
        ImmutableBuildScans buildScans,
        @Nullable Network network,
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
    private static final byte STATE_UNSET = 0;
    private static final byte STATE_SET = 1;

    private transient volatile InitShim initShim = new InitShim();

    @Generated(from = "EnterpriseConfig_16", generator = "Immutables")
    private final class InitShim {
        private byte helpContactState = STATE_UNSET;
        private ImmutableHelpContact helpContact;

        ImmutableHelpContact helpContactValue() {
            if (helpContactState == STATE_IN_PROGRESS) throw new IllegalStateException(formatInitCycleMessage());
            if (helpContactState == STATE_UNSET) {
                helpContactState = STATE_IN_PROGRESS;
                this.helpContact = ImmutableEnterpriseConfig6.toHelpContact(ImmutableEnterpriseConfig6.this.defaultHelpContact());
                helpContactState = STATE_SET;
            }
            return this.helpContact;
        }

        void setHelpContact(ImmutableHelpContact helpContact) {
            this.helpContact = helpContact;
            helpContactState = STATE_SET;
        }

        private byte dailyMaintenanceTimeState = STATE_UNSET;
        private TimeOfDay dailyMaintenanceTime;

        TimeOfDay dailyMaintenanceTimeValue() {
            if (dailyMaintenanceTimeState == STATE_IN_PROGRESS) throw new IllegalStateException(formatInitCycleMessage());
            if (dailyMaintenanceTimeState == STATE_UNSET) {
                dailyMaintenanceTimeState = STATE_IN_PROGRESS;
                this.dailyMaintenanceTime = Objects.requireNonNull(ImmutableEnterpriseConfig6.this.defaultDailyMaintenanceTime(), "dailyMaintenanceTime");
                dailyMaintenanceTimeState = STATE_SET;
            }
            return this.dailyMaintenanceTime;
        }

        void setDailyMaintenanceTime(TimeOfDay dailyMaintenanceTime) {
            this.dailyMaintenanceTime = dailyMaintenanceTime;
            dailyMaintenanceTimeState = STATE_SET;
        }

        private byte authState = STATE_UNSET;
        private ImmutableAuth2 auth;

        ImmutableAuth2 authValue() {
            if (authState == STATE_IN_PROGRESS) throw new IllegalStateException(formatInitCycleMessage());
            if (authState == STATE_UNSET) {
                authState = STATE_IN_PROGRESS;
                this.auth = ImmutableEnterpriseConfig6.toAuth(ImmutableEnterpriseConfig6.this.defaultAuth());
                authState = STATE_SET;
            }
            return this.auth;
        }

        void setAuth(ImmutableAuth2 auth) {
            this.auth = auth;
            authState = STATE_SET;
        }

        private byte buildCacheState = STATE_UNSET;
        private BuildCacheConfig buildCache;

        BuildCacheConfig buildCacheValue() {
            if (buildCacheState == STATE_IN_PROGRESS) throw new IllegalStateException(formatInitCycleMessage());
            if (buildCacheState == STATE_UNSET) {
                buildCacheState = STATE_IN_PROGRESS;
                this.buildCache = ImmutableEnterpriseConfig6.toBuildCache(ImmutableEnterpriseConfig6.this.defaultBuildCache());
                buildCacheState = STATE_SET;
            }
            return this.buildCache;
        }

        void setBuildCache(BuildCacheConfig buildCache) {
            this.buildCache = buildCache;
            buildCacheState = STATE_SET;
        }

        private byte buildScansState = STATE_UNSET;
        private ImmutableBuildScans buildScans;

        ImmutableBuildScans buildScansValue() {
            if (buildScansState == STATE_IN_PROGRESS) throw new IllegalStateException(formatInitCycleMessage());
            if (buildScansState == STATE_UNSET) {
                buildScansState = STATE_IN_PROGRESS;
                this.buildScans = ImmutableEnterpriseConfig6.toBuildScans(ImmutableEnterpriseConfig6.this.defaultBuildScans());
                buildScansState = STATE_SET;
            }
            return this.buildScans;
        }

        void setBuildScans(ImmutableBuildScans buildScans) {
            this.buildScans = buildScans;
            buildScansState = STATE_SET;
        }

        private byte advancedState = STATE_UNSET;
        private AdvancedImpl advanced;

        AdvancedImpl advancedValue() {
            if (advancedState == STATE_IN_PROGRESS) throw new IllegalStateException(formatInitCycleMessage());
            if (advancedState == STATE_UNSET) {
                advancedState = STATE_IN_PROGRESS;
                this.advanced = ImmutableEnterpriseConfig6.toAdvanced(ImmutableEnterpriseConfig6.this.defaultAdvanced());
                advancedState = STATE_SET;
            }
            return this.advanced;
        }

        void setAdvanced(AdvancedImpl advanced) {
            this.advanced = advanced;
            advancedState = STATE_SET;
        }

        private String formatInitCycleMessage() {
            List<String> attributes = new ArrayList<>();
            if (helpContactState == STATE_IN_PROGRESS) attributes.add("helpContact");
            if (dailyMaintenanceTimeState == STATE_IN_PROGRESS) attributes.add("dailyMaintenanceTime");
            if (authState == STATE_IN_PROGRESS) attributes.add("auth");
            if (buildCacheState == STATE_IN_PROGRESS) attributes.add("buildCache");
            if (buildScansState == STATE_IN_PROGRESS) attributes.add("buildScans");
            if (advancedState == STATE_IN_PROGRESS) attributes.add("advanced");
            return "Cannot build EnterpriseConfigV16, attribute initializers form cycle " + attributes;
        }
    }

    private HelpContact defaultHelpContact() {
        return EnterpriseConfigV16.super.getHelpContact();
    }

    private TimeOfDay defaultDailyMaintenanceTime() {
        return EnterpriseConfigV16.super.getDailyMaintenanceTime();
    }

    private AuthWithRole4Certificate defaultAuth() {
        return EnterpriseConfigV16.super.getAuth();
    }

    private BuildCache defaultBuildCache() {
        return EnterpriseConfigV16.super.getBuildCache();
    }

    private BuildScans defaultBuildScans() {
        return EnterpriseConfigV16.super.getBuildScans();
    }

    private Advanced defaultAdvanced() {
        return EnterpriseConfigV16.super.getAdvanced();
    }

    /**
     * The hashed system password.
     */
    @Override
    @JsonProperty(value="systemPassword", required=true)
    public HashedSecret getSystemPassword() {
        return systemPassword;
    }

    /**
     * The contact details to be used when referring users to your organization.
     * @see HelpContact
     */
    @JsonProperty(value="helpContact")
    public ImmutableHelpContact helpContact() {
        InitShim shim = this.initShim;
        return shim != null
            ? shim.helpContactValue()
            : this.helpContact;
    }

    /**
     * The time of day of the daily maintenance.
     * @see TimeOfDay
     */
    @Override
    @JsonProperty(value="dailyMaintenanceTime")
    public TimeOfDay getDailyMaintenanceTime() {
        InitShim shim = this.initShim;
        return shim != null
            ? shim.dailyMaintenanceTimeValue()
            : this.dailyMaintenanceTime;
    }

    /**
     * The access control configuration for the system.
     * @see AuthWithRole4Certificate
     */
    @JsonProperty(value="auth")
    public ImmutableAuth2 auth() {
        InitShim shim = this.initShim;
        return shim != null
            ? shim.authValue()
            : this.auth;
    }

    /**
     * The backup configuration.
     * @see Backups
     */
    @Override
    @JsonProperty(value="backups")
    public Optional<Backups> getBackups() {
        return Optional.ofNullable(backups);
    }

    /**
     * The email server configuration.
     * @see EmailConfig
     */
    @Override
    @JsonProperty(value="email")
    public Optional<EmailConfig> getEmail() {
        return Optional.ofNullable(email);
    }

    /**
     * The build cache configuration.
     * @see BuildCache
     */
    @JsonProperty(value="buildCache")
    public BuildCacheConfig buildCache() {
        InitShim shim = this.initShim;
        return shim != null
            ? shim.buildCacheValue()
            : this.buildCache;
    }

    /**
     * The build scan configuration.
     * @see BuildScans
     */
    @JsonProperty(value="buildScans")
    public ImmutableBuildScans buildScans() {
        InitShim shim = this.initShim;
        return shim != null
            ? shim.buildScansValue()
            : this.buildScans;
    }

    /**
     * The network configuration.
     * @see Network
     */
    @Override
    @JsonProperty(value="network")
    public Optional<Network> getNetwork() {
        return Optional.ofNullable(network);
    }

    /**
     * The edge configuration.
     * @see EdgeConfig_2
     */
    @Override
    @JsonProperty(value="edge")
    public Optional<EdgeConfig_2> getEdge() {
        return Optional.ofNullable(edge);
    }

    /**
     * The advanced settings.
     * @see Advanced
     */
    @JsonProperty(value="advanced")
    public AdvancedImpl advanced() {
        InitShim shim = this.initShim;
        return shim != null
            ? shim.advancedValue()
            : this.advanced;
    }

    /**
     * The hashed system password.
     * @param value A new value for systemPassword (abstract property value)
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig6 withSystemPassword(HashedSecret value) {
        if (this.systemPassword == value) return this;
        HashedSecret newValue = Objects.requireNonNull(value, "systemPassword");
        return new ImmutableEnterpriseConfig6(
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
     * The contact details to be used when referring users to your organization.
     * @param value A new value for helpContact (abstract property value)
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig6 withHelpContact(HelpContact value) {
        if (this.helpContact == value) return this;
        ImmutableHelpContact newValue = ImmutableHelpContact.builder().mergeFrom(value).build();
        return new ImmutableEnterpriseConfig6(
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
     * The time of day of the daily maintenance.
     * @param value A new value for dailyMaintenanceTime (abstract property value)
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig6 withDailyMaintenanceTime(TimeOfDay value) {
        if (this.dailyMaintenanceTime == value) return this;
        TimeOfDay newValue = Objects.requireNonNull(value, "dailyMaintenanceTime");
        return new ImmutableEnterpriseConfig6(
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
     * The access control configuration for the system.
     * @param value A new value for auth (abstract property value)
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig6 withAuth(AuthWithRole4Certificate value) {
        if (this.auth == value) return this;
        ImmutableAuth2 newValue = ImmutableAuth2.builder().from(value).build();
        return new ImmutableEnterpriseConfig6(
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
     * The backup configuration.
     * @param value A new value for backups
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig6 withBackups(Backups value) {
        Backups newValue = Objects.requireNonNull(value, "backups");
        if (this.backups == newValue) return this;
        return new ImmutableEnterpriseConfig6(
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
     * The backup configuration.
     * @param optional A value for backups
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig6 withBackups(Optional<? extends Backups> optional) {
        Backups value = optional.orElse(null);
        if (this.backups == value) return this;
        return new ImmutableEnterpriseConfig6(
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
     * The email server configuration.
     * @param value A new value for email
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig6 withEmail(EmailConfig value) {
        EmailConfig newValue = Objects.requireNonNull(value, "email");
        if (this.email == newValue) return this;
        return new ImmutableEnterpriseConfig6(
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
     * The email server configuration.
     * @param optional A value for email
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig6 withEmail(Optional<? extends EmailConfig> optional) {
        EmailConfig value = optional.orElse(null);
        if (this.email == value) return this;
        return new ImmutableEnterpriseConfig6(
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
     * The build cache configuration.
     * @param value A new value for buildCache (abstract property value)
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig6 withBuildCache(BuildCache value) {
        if (this.buildCache == value) return this;
        BuildCacheConfig newValue = BuildCacheConfig.builder().mergeFrom(value).build();
        return new ImmutableEnterpriseConfig6(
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
     * The build scan configuration.
     * @param value A new value for buildScans (abstract property value)
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig6 withBuildScans(BuildScans value) {
        if (this.buildScans == value) return this;
        ImmutableBuildScans newValue = ImmutableBuildScans.builder().mergeFrom(value).build();
        return new ImmutableEnterpriseConfig6(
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
     * The network configuration.
     * @param value A new value for network
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig6 withNetwork(Network value) {
        Network newValue = Objects.requireNonNull(value, "network");
        if (this.network == newValue) return this;
        return new ImmutableEnterpriseConfig6(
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
     * The network configuration.
     * @param optional A value for network
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig6 withNetwork(Optional<? extends Network> optional) {
        Network value = optional.orElse(null);
        if (this.network == value) return this;
        return new ImmutableEnterpriseConfig6(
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
     * The edge configuration.
     * @param value A new value for edge
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig6 withEdge(EdgeConfig_2 value) {
        EdgeConfig_2 newValue = Objects.requireNonNull(value, "edge");
        if (this.edge == newValue) return this;
        return new ImmutableEnterpriseConfig6(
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
     * The edge configuration.
     * @param optional A value for edge
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig6 withEdge(Optional<? extends EdgeConfig_2> optional) {
        EdgeConfig_2 value = optional.orElse(null);
        if (this.edge == value) return this;
        return new ImmutableEnterpriseConfig6(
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
     * The advanced settings.
     * @param value A new value for advanced (abstract property value)
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig6 withAdvanced(Advanced value) {
        if (this.advanced == value) return this;
        AdvancedImpl newValue = AdvancedImpl.builder().mergeFrom(value).build();
        return new ImmutableEnterpriseConfig6(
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
     * This instance is equal to all instances of {@code ImmutableEnterpriseConfig6} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableEnterpriseConfig6
            && equalTo((ImmutableEnterpriseConfig6) another);
    }

    private boolean equalTo(ImmutableEnterpriseConfig6 another) {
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
     * Prints the immutable value {@code EnterpriseConfigV16} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("EnterpriseConfigV16")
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
     * Utility type used to correctly read immutable object from JSON representation.
     * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonDeserialize
    @Generated(from = "EnterpriseConfig_16", generator = "Immutables")
    static final class JsonBean
        implements EnterpriseConfigV16 {
        @JsonIgnore @Nullable HashedSecret systemPassword;
        @JsonIgnore @Nullable HelpContact helpContact;
        @JsonIgnore @Nullable TimeOfDay dailyMaintenanceTime;
        @JsonIgnore @Nullable AuthWithRole4Certificate auth;
        @JsonIgnore @Nullable Optional<Backups> backups = Optional.empty();
        @JsonIgnore @Nullable Optional<EmailConfig> email = Optional.empty();
        @JsonIgnore @Nullable BuildCache buildCache;
        @JsonIgnore @Nullable BuildScans buildScans;
        @JsonIgnore @Nullable Optional<Network> network = Optional.empty();
        @JsonIgnore @Nullable Optional<EdgeConfig_2> edge = Optional.empty();
        @JsonIgnore @Nullable Advanced advanced;

        @JsonProperty(value="systemPassword", required=true)
        public void setSystemPassword(HashedSecret systemPassword) { this.systemPassword = systemPassword; }

        @JsonProperty(value="helpContact")
        public void setHelpContact(HelpContact helpContact) { this.helpContact = helpContact; }

        @JsonProperty(value="dailyMaintenanceTime")
        public void setDailyMaintenanceTime(TimeOfDay dailyMaintenanceTime) { this.dailyMaintenanceTime = dailyMaintenanceTime; }

        @JsonProperty(value="auth")
        public void setAuth(AuthWithRole4Certificate auth) { this.auth = auth; }

        @JsonProperty(value="backups")
        public void setBackups(Optional<Backups> backups) { this.backups = backups; }

        @JsonProperty(value="email")
        public void setEmail(Optional<EmailConfig> email) { this.email = email; }

        @JsonProperty(value="buildCache")
        public void setBuildCache(BuildCache buildCache) { this.buildCache = buildCache; }

        @JsonProperty(value="buildScans")
        public void setBuildScans(BuildScans buildScans) { this.buildScans = buildScans; }

        @JsonProperty(value="network")
        public void setNetwork(Optional<Network> network) { this.network = network; }

        @JsonProperty(value="edge")
        public void setEdge(Optional<EdgeConfig_2> edge) { this.edge = edge; }

        @JsonProperty(value="advanced")
        public void setAdvanced(Advanced advanced) { this.advanced = advanced; }

        @Override
        public HashedSecret getSystemPassword() { throw new UnsupportedOperationException(); }

        @Override
        public HelpContact getHelpContact() { throw new UnsupportedOperationException(); }

        @Override
        public TimeOfDay getDailyMaintenanceTime() { throw new UnsupportedOperationException(); }

        @Override
        public AuthWithRole4Certificate getAuth() { throw new UnsupportedOperationException(); }

        @Override
        public Optional<Backups> getBackups() { throw new UnsupportedOperationException(); }

        @Override
        public Optional<EmailConfig> getEmail() { throw new UnsupportedOperationException(); }

        @Override
        public BuildCache getBuildCache() { throw new UnsupportedOperationException(); }

        @Override
        public BuildScans getBuildScans() { throw new UnsupportedOperationException(); }

        @Override
        public Optional<Network> getNetwork() { throw new UnsupportedOperationException(); }

        @Override
        public Optional<EdgeConfig_2> getEdge() { throw new UnsupportedOperationException(); }

        @Override
        public Advanced getAdvanced() { throw new UnsupportedOperationException(); }
    }

    /**
     * This creator is used only for <em>Jackson</em>-binding.
     * It delegates for construction of an immutable object through a builder.
     * @deprecated Do not use this creator directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonCreator(mode=JsonCreator.Mode.DELEGATING)
    static ImmutableEnterpriseConfig6 fromJson(JsonBean json) {
        ImmutableEnterpriseConfig6.Builder builder = ImmutableEnterpriseConfig6.builder();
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
        if (json.network != null) {
            builder.network(json.network);
        }
        if (json.edge != null) {
            builder.edge(json.edge);
        }
        if (json.advanced != null) {
            builder.advanced(json.advanced);
        }
        return builder.build();
    }

    /**
     * Creates an immutable copy of a {@link EnterpriseConfigV16} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable EnterpriseConfigV16 instance
     */
    public static ImmutableEnterpriseConfig6 of(EnterpriseConfigV16 instance) {
        if (instance instanceof ImmutableEnterpriseConfig6) {
            return (ImmutableEnterpriseConfig6) instance;
        }
        return ImmutableEnterpriseConfig6.builder()
            .from(instance)
            .build();
    }

    /**
     * Creates a builder for {@link ImmutableEnterpriseConfig6 ImmutableEnterpriseConfig6}.
     * <pre>
     * ImmutableEnterpriseConfig6.builder()
     *    .systemPassword(HashedSecret) // required {@link EnterpriseConfigV16#getSystemPassword() systemPassword}
     *    .helpContact(HelpContact) // optional {@link EnterpriseConfigV16#getHelpContact() helpContact}
     *    .dailyMaintenanceTime(TimeOfDay) // optional {@link EnterpriseConfigV16#getDailyMaintenanceTime() dailyMaintenanceTime}
     *    .auth(AuthWithRole4Certificate) // optional {@link EnterpriseConfigV16#getAuth() auth}
     *    .backups(Backups) // optional {@link EnterpriseConfigV16#getBackups() backups}
     *    .email(EmailConfig) // optional {@link EnterpriseConfigV16#getEmail() email}
     *    .buildCache(BuildCache) // optional {@link EnterpriseConfigV16#getBuildCache() buildCache}
     *    .buildScans(BuildScans) // optional {@link EnterpriseConfigV16#getBuildScans() buildScans}
     *    .network(Network) // optional {@link EnterpriseConfigV16#getNetwork() network}
     *    .edge(EdgeConfig_2) // optional {@link EnterpriseConfigV16#getEdge() edge}
     *    .advanced(Advanced) // optional {@link EnterpriseConfigV16#getAdvanced() advanced}
     *    .build();
     * </pre>
     * @return A new ImmutableEnterpriseConfig6 builder
     */
    public static ImmutableEnterpriseConfig6.Builder builder() {
        return new ImmutableEnterpriseConfig6.Builder();
    }

    private static @Nullable ImmutableHelpContact buildHelpContact(@Nullable ImmutableHelpContact.HelpContactBuilder builder) {
        return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableHelpContact toHelpContact(@Nullable HelpContact from) {
        return from == null ? null : ImmutableHelpContact.builder().mergeFrom(from).build();
    }

    private static @Nullable ImmutableHelpContact.HelpContactBuilder helpContactBuilder(@Nullable HelpContact from) {
        return from == null ? null : ImmutableHelpContact.builder().mergeFrom(from);
    }

    private static @Nullable ImmutableAuth2 buildAuth(@Nullable ImmutableAuth2.Builder builder) {
        return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableAuth2 toAuth(@Nullable AuthWithRole4Certificate from) {
        return from == null ? null : ImmutableAuth2.builder().from(from).build();
    }

    private static @Nullable ImmutableAuth2.Builder authBuilder(@Nullable AuthWithRole4Certificate from) {
        return from == null ? null : ImmutableAuth2.builder().from(from);
    }

    private static @Nullable ImmutableBackups buildBackups(@Nullable ImmutableBackups.Builder builder) {
        return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableBackups toBackups(@Nullable Backups from) {
        return from == null ? null : ImmutableBackups.builder().from(from).build();
    }

    private static @Nullable ImmutableBackups.Builder backupsBuilder(@Nullable Backups from) {
        return from == null ? null : ImmutableBackups.builder().from(from);
    }

    private static @Nullable ImmutableEmailConfig buildEmail(@Nullable ImmutableEmailConfig.EmailConfigBuilder builder) {
        return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableEmailConfig toEmail(@Nullable EmailConfig from) {
        return from == null ? null : ImmutableEmailConfig.builder().from(from).build();
    }

    private static @Nullable ImmutableEmailConfig.EmailConfigBuilder emailBuilder(@Nullable EmailConfig from) {
        return from == null ? null : ImmutableEmailConfig.builder().from(from);
    }

    private static @Nullable BuildCacheConfig buildBuildCache(@Nullable BuildCacheConfig.BuildCacheImplBuilder builder) {
        return builder == null ? null : builder.build();
    }

    private static @Nullable BuildCacheConfig toBuildCache(@Nullable BuildCache from) {
        return from == null ? null : BuildCacheConfig.builder().mergeFrom(from).build();
    }

    private static @Nullable BuildCacheConfig.BuildCacheImplBuilder buildCacheBuilder(@Nullable BuildCache from) {
        return from == null ? null : BuildCacheConfig.builder().mergeFrom(from);
    }

    private static @Nullable ImmutableBuildScans buildBuildScans(@Nullable ImmutableBuildScans.Builder builder) {
        return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableBuildScans toBuildScans(@Nullable BuildScans from) {
        return from == null ? null : ImmutableBuildScans.builder().mergeFrom(from).build();
    }

    private static @Nullable ImmutableBuildScans.Builder buildScansBuilder(@Nullable BuildScans from) {
        return from == null ? null : ImmutableBuildScans.builder().mergeFrom(from);
    }

    private static @Nullable ImmutableNetwork buildNetwork(@Nullable ImmutableNetwork.Builder builder) {
        return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableNetwork toNetwork(@Nullable Network from) {
        return from == null ? null : ImmutableNetwork.builder().from(from).build();
    }

    private static @Nullable ImmutableNetwork.Builder networkBuilder(@Nullable Network from) {
        return from == null ? null : ImmutableNetwork.builder().from(from);
    }

    private static @Nullable ImmutableEdgeConfig3 buildEdge(@Nullable ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder builder) {
        return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableEdgeConfig3 toEdge(@Nullable EdgeConfig_2 from) {
        return from == null ? null : ImmutableEdgeConfig3.builder().mergeFrom(from).build();
    }

    private static @Nullable ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder edgeBuilder(@Nullable EdgeConfig_2 from) {
        return from == null ? null : ImmutableEdgeConfig3.builder().mergeFrom(from);
    }

    private static @Nullable AdvancedImpl buildAdvanced(@Nullable AdvancedImpl.AdvancedImplBuilder builder) {
        return builder == null ? null : builder.build();
    }

    private static @Nullable AdvancedImpl toAdvanced(@Nullable Advanced from) {
        return from == null ? null : AdvancedImpl.builder().mergeFrom(from).build();
    }

    private static @Nullable AdvancedImpl.AdvancedImplBuilder advancedBuilder(@Nullable Advanced from) {
        return from == null ? null : AdvancedImpl.builder().mergeFrom(from);
    }

    // Interface accessors delegate to the typed accessors above.
    @Override
    @JsonProperty(value="advanced")
    public Advanced getAdvanced() {
        return advanced();
    }

    @Override
    @JsonProperty(value="buildScans")
    public BuildScans getBuildScans() {
        return buildScans();
    }

    @Override
    @JsonProperty(value="buildCache")
    public BuildCache getBuildCache() {
        return buildCache();
    }

    @Override
    @JsonProperty(value="auth")
    public AuthWithRole4Certificate getAuth() {
        return auth();
    }

    @Override
    @JsonProperty(value="helpContact")
    public HelpContact getHelpContact() {
        return helpContact();
    }

    /**
     * Builds instances of type {@link ImmutableEnterpriseConfig6 ImmutableEnterpriseConfig6}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe.</em>
     */
    @Generated(from = "EnterpriseConfig_16", generator = "Immutables")
    public static final class Builder
        implements EnterpriseConfigV16.Spec {
        private static final long serialVersionUID = 0x1L;

        private long initBits = 0x1L;

        private @Nullable HashedSecret systemPassword;
        private @Nullable ImmutableHelpContact.HelpContactBuilder helpContactBuilder;
        private @Nullable TimeOfDay dailyMaintenanceTime;
        private @Nullable ImmutableAuth2.Builder authBuilder;
        private @Nullable ImmutableBackups.Builder backupsBuilder;
        private @Nullable ImmutableEmailConfig.EmailConfigBuilder emailBuilder;
        private @Nullable BuildCacheConfig.BuildCacheImplBuilder buildCacheBuilder;
        private @Nullable ImmutableBuildScans.Builder buildScansBuilder;
        private @Nullable ImmutableNetwork.Builder networkBuilder;
        private @Nullable ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder edgeBuilder;
        private @Nullable AdvancedImpl.AdvancedImplBuilder advancedBuilder;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code EnterpriseConfigV16} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue 
        public final ImmutableEnterpriseConfig6.Builder from(EnterpriseConfigV16 instance) {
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
            Optional<Network> networkOptional = instance.getNetwork();
            if (networkOptional.isPresent()) {
                network(networkOptional);
            }
            Optional<EdgeConfig_2> edgeOptional = instance.getEdge();
            if (edgeOptional.isPresent()) {
                edge(edgeOptional);
            }
            advanced(instance.getAdvanced());
            return this;
        }

        /**
         * Initializes the value for the {@link EnterpriseConfigV16#getSystemPassword() systemPassword} attribute.
         * @param systemPassword The value for systemPassword 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value="systemPassword", required=true)
        @CanIgnoreReturnValue 
        public final ImmutableEnterpriseConfig6.Builder systemPassword(HashedSecret systemPassword) {
            this.systemPassword = Objects.requireNonNull(systemPassword, "systemPassword");
            initBits &= ~0x1L;
            return this;
        }

        /**
         * Initializes the value for the {@link EnterpriseConfigV16#getHelpContact() helpContact} attribute.
         * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link EnterpriseConfigV16#getHelpContact() helpContact}.</em>
         * @param helpContact The value for helpContact 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value="helpContact")
        @CanIgnoreReturnValue 
        public final ImmutableEnterpriseConfig6.Builder helpContact(HelpContact helpContact) {
            this.helpContactBuilder = ImmutableHelpContact.builder().mergeFrom(toHelpContact(helpContact));
            return this;
        }

        @JsonProperty(value="helpContact")
        public final ImmutableEnterpriseConfig6.Builder helpContact(Consumer<ImmutableHelpContact.HelpContactBuilder> configure) {
            if (this.helpContactBuilder == null) this.helpContactBuilder = ImmutableHelpContact.builder();
            configure.accept(this.helpContactBuilder);
            return this;
        }

        @JsonProperty(value="helpContact")
        public final ImmutableHelpContact.HelpContactBuilder helpContact() {
            if (this.helpContactBuilder == null) {
                this.helpContactBuilder = ImmutableHelpContact.builder();
            }
            return this.helpContactBuilder;
        }

        @JsonProperty(value="helpContact")
        @CanIgnoreReturnValue
        public final ImmutableEnterpriseConfig6.Builder helpContact(ImmutableHelpContact.HelpContactBuilder helpContact) {
            this.helpContactBuilder = helpContact;
            return this;
        }

        /**
         * Initializes the value for the {@link EnterpriseConfigV16#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
         * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link EnterpriseConfigV16#getDailyMaintenanceTime() dailyMaintenanceTime}.</em>
         * @param dailyMaintenanceTime The value for dailyMaintenanceTime 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value="dailyMaintenanceTime")
        @CanIgnoreReturnValue 
        public final ImmutableEnterpriseConfig6.Builder dailyMaintenanceTime(TimeOfDay dailyMaintenanceTime) {
            this.dailyMaintenanceTime = Objects.requireNonNull(dailyMaintenanceTime, "dailyMaintenanceTime");
            return this;
        }

        /**
         * Initializes the value for the {@link EnterpriseConfigV16#getAuth() auth} attribute.
         * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link EnterpriseConfigV16#getAuth() auth}.</em>
         * @param auth The value for auth 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value="auth")
        @CanIgnoreReturnValue 
        public final ImmutableEnterpriseConfig6.Builder auth(AuthWithRole4Certificate auth) {
            this.authBuilder = ImmutableAuth2.builder().from(toAuth(auth));
            return this;
        }

        @JsonProperty(value="auth")
        public final ImmutableEnterpriseConfig6.Builder auth(Consumer<ImmutableAuth2.Builder> configure) {
            if (this.authBuilder == null) this.authBuilder = ImmutableAuth2.builder();
            configure.accept(this.authBuilder);
            return this;
        }

        @JsonProperty(value="auth")
        public final ImmutableAuth2.Builder auth() {
            if (this.authBuilder == null) {
                this.authBuilder = ImmutableAuth2.builder();
            }
            return this.authBuilder;
        }

        @JsonProperty(value="auth")
        @CanIgnoreReturnValue
        public final ImmutableEnterpriseConfig6.Builder auth(ImmutableAuth2.Builder auth) {
            this.authBuilder = auth;
            return this;
        }

        /**
         * Initializes the value for the {@link EnterpriseConfigV16#getBackups() backups} attribute.
         * @param backups The value for backups 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final ImmutableEnterpriseConfig6.Builder backups(Backups backups) {
            this.backupsBuilder = ImmutableBackups.builder().from(Objects.requireNonNull(backups, "backups"));
            return this;
        }

        @JsonProperty(value="backups")
        public final ImmutableEnterpriseConfig6.Builder backups(Consumer<ImmutableBackups.Builder> configure) {
            if (this.backupsBuilder == null) this.backupsBuilder = ImmutableBackups.builder();
            configure.accept(this.backupsBuilder);
            return this;
        }

        @JsonProperty(value="backups")
        public final ImmutableBackups.Builder backups() {
            if (this.backupsBuilder == null) {
                this.backupsBuilder = ImmutableBackups.builder();
            }
            return this.backupsBuilder;
        }

        @JsonProperty(value="backups")
        @CanIgnoreReturnValue
        public final ImmutableEnterpriseConfig6.Builder backups(ImmutableBackups.Builder backups) {
            this.backupsBuilder = backups;
            return this;
        }

        /**
         * Initializes the optional value {@link EnterpriseConfigV16#getBackups() backups} to backups.
         * @param backups The value for backups
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value="backups")
        @CanIgnoreReturnValue 
        public final ImmutableEnterpriseConfig6.Builder backups(Optional<? extends Backups> backups) {
            this.backupsBuilder = backupsBuilder(backups.orElse(null));
            return this;
        }

        /**
         * Initializes the value for the {@link EnterpriseConfigV16#getEmail() email} attribute.
         * @param email The value for email 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final ImmutableEnterpriseConfig6.Builder email(EmailConfig email) {
            this.emailBuilder = ImmutableEmailConfig.builder().from(Objects.requireNonNull(email, "email"));
            return this;
        }

        @JsonProperty(value="email")
        public final ImmutableEnterpriseConfig6.Builder email(Consumer<ImmutableEmailConfig.EmailConfigBuilder> configure) {
            if (this.emailBuilder == null) this.emailBuilder = ImmutableEmailConfig.builder();
            configure.accept(this.emailBuilder);
            return this;
        }

        @JsonProperty(value="email")
        public final ImmutableEmailConfig.EmailConfigBuilder email() {
            if (this.emailBuilder == null) {
                this.emailBuilder = ImmutableEmailConfig.builder();
            }
            return this.emailBuilder;
        }

        @JsonProperty(value="email")
        @CanIgnoreReturnValue
        public final ImmutableEnterpriseConfig6.Builder email(ImmutableEmailConfig.EmailConfigBuilder email) {
            this.emailBuilder = email;
            return this;
        }

        /**
         * Initializes the optional value {@link EnterpriseConfigV16#getEmail() email} to email.
         * @param email The value for email
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value="email")
        @CanIgnoreReturnValue 
        public final ImmutableEnterpriseConfig6.Builder email(Optional<? extends EmailConfig> email) {
            this.emailBuilder = emailBuilder(email.orElse(null));
            return this;
        }

        /**
         * Initializes the value for the {@link EnterpriseConfigV16#getBuildCache() buildCache} attribute.
         * @param buildCache The value for buildCache 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value="buildCache")
        @CanIgnoreReturnValue 
        public final ImmutableEnterpriseConfig6.Builder buildCache(BuildCache buildCache) {
            this.buildCacheBuilder = BuildCacheConfig.builder().mergeFrom(toBuildCache(buildCache));
            return this;
        }

        @JsonProperty(value="buildCache")
        public final ImmutableEnterpriseConfig6.Builder buildCache(Consumer<BuildCacheConfig.BuildCacheImplBuilder> configure) {
            if (this.buildCacheBuilder == null) this.buildCacheBuilder = BuildCacheConfig.builder();
            configure.accept(this.buildCacheBuilder);
            return this;
        }

        @JsonProperty(value="buildCache")
        public final BuildCacheConfig.BuildCacheImplBuilder buildCache() {
            if (this.buildCacheBuilder == null) {
                this.buildCacheBuilder = BuildCacheConfig.builder();
            }
            return this.buildCacheBuilder;
        }

        @JsonProperty(value="buildCache")
        @CanIgnoreReturnValue
        public final ImmutableEnterpriseConfig6.Builder buildCache(BuildCacheConfig.BuildCacheImplBuilder buildCache) {
            this.buildCacheBuilder = buildCache;
            return this;
        }

        /**
         * Initializes the value for the {@link EnterpriseConfigV16#getBuildScans() buildScans} attribute.
         * @param buildScans The value for buildScans 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value="buildScans")
        @CanIgnoreReturnValue 
        public final ImmutableEnterpriseConfig6.Builder buildScans(BuildScans buildScans) {
            this.buildScansBuilder = ImmutableBuildScans.builder().mergeFrom(toBuildScans(buildScans));
            return this;
        }

        @JsonProperty(value="buildScans")
        public final ImmutableEnterpriseConfig6.Builder buildScans(Consumer<ImmutableBuildScans.Builder> configure) {
            if (this.buildScansBuilder == null) this.buildScansBuilder = ImmutableBuildScans.builder();
            configure.accept(this.buildScansBuilder);
            return this;
        }

        @JsonProperty(value="buildScans")
        public final ImmutableBuildScans.Builder buildScans() {
            if (this.buildScansBuilder == null) {
                this.buildScansBuilder = ImmutableBuildScans.builder();
            }
            return this.buildScansBuilder;
        }

        @JsonProperty(value="buildScans")
        @CanIgnoreReturnValue
        public final ImmutableEnterpriseConfig6.Builder buildScans(ImmutableBuildScans.Builder buildScans) {
            this.buildScansBuilder = buildScans;
            return this;
        }

        /**
         * Initializes the value for the {@link EnterpriseConfigV16#getNetwork() network} attribute.
         * @param network The value for network 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final ImmutableEnterpriseConfig6.Builder network(Network network) {
            this.networkBuilder = ImmutableNetwork.builder().from(Objects.requireNonNull(network, "network"));
            return this;
        }

        @JsonProperty(value="network")
        public final ImmutableEnterpriseConfig6.Builder network(Consumer<ImmutableNetwork.Builder> configure) {
            if (this.networkBuilder == null) this.networkBuilder = ImmutableNetwork.builder();
            configure.accept(this.networkBuilder);
            return this;
        }

        @JsonProperty(value="network")
        public final ImmutableNetwork.Builder network() {
            if (this.networkBuilder == null) {
                this.networkBuilder = ImmutableNetwork.builder();
            }
            return this.networkBuilder;
        }

        @JsonProperty(value="network")
        @CanIgnoreReturnValue
        public final ImmutableEnterpriseConfig6.Builder network(ImmutableNetwork.Builder network) {
            this.networkBuilder = network;
            return this;
        }

        /**
         * Initializes the optional value {@link EnterpriseConfigV16#getNetwork() network} to network.
         * @param network The value for network
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value="network")
        @CanIgnoreReturnValue 
        public final ImmutableEnterpriseConfig6.Builder network(Optional<? extends Network> network) {
            this.networkBuilder = networkBuilder(network.orElse(null));
            return this;
        }

        /**
         * Initializes the value for the {@link EnterpriseConfigV16#getEdge() edge} attribute.
         * @param edge The value for edge 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final ImmutableEnterpriseConfig6.Builder edge(EdgeConfig_2 edge) {
            this.edgeBuilder = ImmutableEdgeConfig3.builder().mergeFrom(Objects.requireNonNull(edge, "edge"));
            return this;
        }

        @JsonProperty(value="edge")
        public final ImmutableEnterpriseConfig6.Builder edge(Consumer<ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder> configure) {
            if (this.edgeBuilder == null) this.edgeBuilder = ImmutableEdgeConfig3.builder();
            configure.accept(this.edgeBuilder);
            return this;
        }

        @JsonProperty(value="edge")
        public final ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder edge() {
            if (this.edgeBuilder == null) {
                this.edgeBuilder = ImmutableEdgeConfig3.builder();
            }
            return this.edgeBuilder;
        }

        @JsonProperty(value="edge")
        @CanIgnoreReturnValue
        public final ImmutableEnterpriseConfig6.Builder edge(ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder edge) {
            this.edgeBuilder = edge;
            return this;
        }

        /**
         * Initializes the optional value {@link EnterpriseConfigV16#getEdge() edge} to edge.
         * @param edge The value for edge
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value="edge")
        @CanIgnoreReturnValue 
        public final ImmutableEnterpriseConfig6.Builder edge(Optional<? extends EdgeConfig_2> edge) {
            this.edgeBuilder = edgeBuilder(edge.orElse(null));
            return this;
        }

        /**
         * Initializes the value for the {@link EnterpriseConfigV16#getAdvanced() advanced} attribute.
         * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link EnterpriseConfigV16#getAdvanced() advanced}.</em>
         * @param advanced The value for advanced 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty(value="advanced")
        @CanIgnoreReturnValue 
        public final ImmutableEnterpriseConfig6.Builder advanced(Advanced advanced) {
            this.advancedBuilder = AdvancedImpl.builder().mergeFrom(toAdvanced(advanced));
            return this;
        }

        @JsonProperty(value="advanced")
        public final ImmutableEnterpriseConfig6.Builder advanced(Consumer<AdvancedImpl.AdvancedImplBuilder> configure) {
            if (this.advancedBuilder == null) this.advancedBuilder = AdvancedImpl.builder();
            configure.accept(this.advancedBuilder);
            return this;
        }

        @JsonProperty(value="advanced")
        public final AdvancedImpl.AdvancedImplBuilder advanced() {
            if (this.advancedBuilder == null) {
                this.advancedBuilder = AdvancedImpl.builder();
            }
            return this.advancedBuilder;
        }

        @JsonProperty(value="advanced")
        @CanIgnoreReturnValue
        public final ImmutableEnterpriseConfig6.Builder advanced(AdvancedImpl.AdvancedImplBuilder advanced) {
            this.advancedBuilder = advanced;
            return this;
        }

        /**
         * Clears the value of all attributes of this builder.
         * @return {@code this} builder for use in a chained invocation.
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
         * Builds a new {@link ImmutableEnterpriseConfig6 ImmutableEnterpriseConfig6}.
         * @return An immutable instance of EnterpriseConfigV16
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutableEnterpriseConfig6 build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableEnterpriseConfig6(this);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & 0x1L) != 0) attributes.add("systemPassword");
            return "Cannot build EnterpriseConfigV16, some of required attributes are not set " + attributes;
        }

        private static @Nullable ImmutableHelpContact buildHelpContact(@Nullable ImmutableHelpContact.HelpContactBuilder builder) {
            return builder == null ? null : builder.build();
        }

        private static @Nullable ImmutableHelpContact toHelpContact(@Nullable HelpContact from) {
            return from == null ? null : ImmutableHelpContact.builder().mergeFrom(from).build();
        }

        private static @Nullable ImmutableHelpContact.HelpContactBuilder helpContactBuilder(@Nullable HelpContact from) {
            return from == null ? null : ImmutableHelpContact.builder().mergeFrom(from);
        }

        private static @Nullable ImmutableAuth2 buildAuth(@Nullable ImmutableAuth2.Builder builder) {
            return builder == null ? null : builder.build();
        }

        private static @Nullable ImmutableAuth2 toAuth(@Nullable AuthWithRole4Certificate from) {
            return from == null ? null : ImmutableAuth2.builder().from(from).build();
        }

        private static @Nullable ImmutableAuth2.Builder authBuilder(@Nullable AuthWithRole4Certificate from) {
            return from == null ? null : ImmutableAuth2.builder().from(from);
        }

        private static @Nullable ImmutableBackups buildBackups(@Nullable ImmutableBackups.Builder builder) {
            return builder == null ? null : builder.build();
        }

        private static @Nullable ImmutableBackups toBackups(@Nullable Backups from) {
            return from == null ? null : ImmutableBackups.builder().from(from).build();
        }

        private static @Nullable ImmutableBackups.Builder backupsBuilder(@Nullable Backups from) {
            return from == null ? null : ImmutableBackups.builder().from(from);
        }

        private static @Nullable ImmutableEmailConfig buildEmail(@Nullable ImmutableEmailConfig.EmailConfigBuilder builder) {
            return builder == null ? null : builder.build();
        }

        private static @Nullable ImmutableEmailConfig toEmail(@Nullable EmailConfig from) {
            return from == null ? null : ImmutableEmailConfig.builder().from(from).build();
        }

        private static @Nullable ImmutableEmailConfig.EmailConfigBuilder emailBuilder(@Nullable EmailConfig from) {
            return from == null ? null : ImmutableEmailConfig.builder().from(from);
        }

        private static @Nullable BuildCacheConfig buildBuildCache(@Nullable BuildCacheConfig.BuildCacheImplBuilder builder) {
            return builder == null ? null : builder.build();
        }

        private static @Nullable BuildCacheConfig toBuildCache(@Nullable BuildCache from) {
            return from == null ? null : BuildCacheConfig.builder().mergeFrom(from).build();
        }

        private static @Nullable BuildCacheConfig.BuildCacheImplBuilder buildCacheBuilder(@Nullable BuildCache from) {
            return from == null ? null : BuildCacheConfig.builder().mergeFrom(from);
        }

        private static @Nullable ImmutableBuildScans buildBuildScans(@Nullable ImmutableBuildScans.Builder builder) {
            return builder == null ? null : builder.build();
        }

        private static @Nullable ImmutableBuildScans toBuildScans(@Nullable BuildScans from) {
            return from == null ? null : ImmutableBuildScans.builder().mergeFrom(from).build();
        }

        private static @Nullable ImmutableBuildScans.Builder buildScansBuilder(@Nullable BuildScans from) {
            return from == null ? null : ImmutableBuildScans.builder().mergeFrom(from);
        }

        private static @Nullable ImmutableNetwork buildNetwork(@Nullable ImmutableNetwork.Builder builder) {
            return builder == null ? null : builder.build();
        }

        private static @Nullable ImmutableNetwork toNetwork(@Nullable Network from) {
            return from == null ? null : ImmutableNetwork.builder().from(from).build();
        }

        private static @Nullable ImmutableNetwork.Builder networkBuilder(@Nullable Network from) {
            return from == null ? null : ImmutableNetwork.builder().from(from);
        }

        private static @Nullable ImmutableEdgeConfig3 buildEdge(@Nullable ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder builder) {
            return builder == null ? null : builder.build();
        }

        private static @Nullable ImmutableEdgeConfig3 toEdge(@Nullable EdgeConfig_2 from) {
            return from == null ? null : ImmutableEdgeConfig3.builder().mergeFrom(from).build();
        }

        private static @Nullable ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder edgeBuilder(@Nullable EdgeConfig_2 from) {
            return from == null ? null : ImmutableEdgeConfig3.builder().mergeFrom(from);
        }

        private static @Nullable AdvancedImpl buildAdvanced(@Nullable AdvancedImpl.AdvancedImplBuilder builder) {
            return builder == null ? null : builder.build();
        }

        private static @Nullable AdvancedImpl toAdvanced(@Nullable Advanced from) {
            return from == null ? null : AdvancedImpl.builder().mergeFrom(from).build();
        }

        private static @Nullable AdvancedImpl.AdvancedImplBuilder advancedBuilder(@Nullable Advanced from) {
            return from == null ? null : AdvancedImpl.builder().mergeFrom(from);
        }

        @Override public ImmutableValue buildValue() { return build(); }

    }
}
