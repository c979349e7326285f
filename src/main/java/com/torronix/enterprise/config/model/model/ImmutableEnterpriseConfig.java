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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(
        from = "EnterpriseConfig",
        generator = "Immutables"
)
@SuppressFBWarnings
@Immutable
public final class ImmutableEnterpriseConfig implements EnterpriseConfig {
    private final HashedSecret systemPassword;
    private final ImmutableHelpContact helpContact;
    private final TimeOfDay dailyMaintenanceTime;
    private final ImmutableAuth auth;
    private final @Nullable Backups backups;
    private final @Nullable EmailConfig email;
    private final BuildCacheConfig buildCache;
    private final ImmutableBuildScans buildScans;
    private final @Nullable Network network;
    private final @Nullable EdgeConfig edge;
    private final AdvancedImpl advanced;

    private ImmutableEnterpriseConfig(Builder builder) {
        this.systemPassword = builder.systemPassword;
        this.backups = buildOrNull(builder.backupsBuilder);
        this.email = buildOrNull(builder.emailBuilder);
        this.network = buildOrNull(builder.networkBuilder);
        this.edge = buildOrNull(builder.edgeBuilder);
        if (builder.helpContactBuilder != null) {
            initShim.setHelpContact(buildOrNull(builder.helpContactBuilder));
        }
        if (builder.dailyMaintenanceTime != null) {
            initShim.setDailyMaintenanceTime(builder.dailyMaintenanceTime);
        }
        if (builder.authBuilder != null) {
            initShim.setAuth(buildOrNull(builder.authBuilder));
        }
        if (builder.buildCacheBuilder != null) {
            initShim.setBuildCache(buildOrNull(builder.buildCacheBuilder));
        }
        if (builder.buildScansBuilder != null) {
            initShim.setBuildScans(buildOrNull(builder.buildScansBuilder));
        }
        if (builder.advancedBuilder != null) {
            initShim.setAdvanced(buildOrNull(builder.advancedBuilder));
        }
        this.helpContact = initShim.helpContact();
        this.dailyMaintenanceTime = initShim.dailyMaintenanceTime();
        this.auth = initShim.auth();
        this.buildCache = initShim.buildCache();
        this.buildScans = initShim.buildScans();
        this.advanced = initShim.advanced();
        this.initShim = null;
    }

    private ImmutableEnterpriseConfig(
            HashedSecret systemPassword,
            ImmutableHelpContact helpContact,
            TimeOfDay dailyMaintenanceTime,
            ImmutableAuth auth,
            @Nullable Backups backups,
            @Nullable EmailConfig email,
            BuildCacheConfig buildCache,
            ImmutableBuildScans buildScans,
            @Nullable Network network,
            @Nullable EdgeConfig edge,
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

    private static final byte INITIALIZING = -1;
    private static final byte UNINITIALIZED = 0;
    private static final byte INITIALIZED = 1;
    private transient volatile LazyInit initShim = new LazyInit();

    /**
     * Resolves defaulted attributes during construction and detects cycles between their initializers.
     */
    @Generated(
            from = "EnterpriseConfig",
            generator = "Immutables"
    )
    private final class LazyInit {
        private byte helpContactState = UNINITIALIZED;
        private ImmutableHelpContact helpContact;

        ImmutableHelpContact helpContact() {
            if (helpContactState == INITIALIZING) throw new IllegalStateException(initCycleMessage());
            if (helpContactState == UNINITIALIZED) {
                helpContactState = INITIALIZING;
                this.helpContact = ImmutableEnterpriseConfig.copyOrNull(ImmutableEnterpriseConfig.this.defaultHelpContact());
                helpContactState = INITIALIZED;
            }
            return this.helpContact;
        }

        void setHelpContact(ImmutableHelpContact helpContact) {
            this.helpContact = helpContact;
            helpContactState = INITIALIZED;
        }

        private byte dailyMaintenanceTimeState = UNINITIALIZED;
        private TimeOfDay dailyMaintenanceTime;

        TimeOfDay dailyMaintenanceTime() {
            if (dailyMaintenanceTimeState == INITIALIZING) throw new IllegalStateException(initCycleMessage());
            if (dailyMaintenanceTimeState == UNINITIALIZED) {
                dailyMaintenanceTimeState = INITIALIZING;
                this.dailyMaintenanceTime = Objects.requireNonNull(ImmutableEnterpriseConfig.this.defaultDailyMaintenanceTime(), "dailyMaintenanceTime");
                dailyMaintenanceTimeState = INITIALIZED;
            }
            return this.dailyMaintenanceTime;
        }

        void setDailyMaintenanceTime(TimeOfDay dailyMaintenanceTime) {
            this.dailyMaintenanceTime = dailyMaintenanceTime;
            dailyMaintenanceTimeState = INITIALIZED;
        }

        private byte authState = UNINITIALIZED;
        private ImmutableAuth auth;

        ImmutableAuth auth() {
            if (authState == INITIALIZING) throw new IllegalStateException(initCycleMessage());
            if (authState == UNINITIALIZED) {
                authState = INITIALIZING;
                this.auth = ImmutableEnterpriseConfig.copyOrNull(ImmutableEnterpriseConfig.this.defaultAuth());
                authState = INITIALIZED;
            }
            return this.auth;
        }

        void setAuth(ImmutableAuth auth) {
            this.auth = auth;
            authState = INITIALIZED;
        }

        private byte buildCacheState = UNINITIALIZED;
        private BuildCacheConfig buildCache;

        BuildCacheConfig buildCache() {
            if (buildCacheState == INITIALIZING) throw new IllegalStateException(initCycleMessage());
            if (buildCacheState == UNINITIALIZED) {
                buildCacheState = INITIALIZING;
                this.buildCache = ImmutableEnterpriseConfig.copyOrNull(ImmutableEnterpriseConfig.this.defaultBuildCache());
                buildCacheState = INITIALIZED;
            }
            return this.buildCache;
        }

        void setBuildCache(BuildCacheConfig buildCache) {
            this.buildCache = buildCache;
            buildCacheState = INITIALIZED;
        }

        private byte buildScansState = UNINITIALIZED;
        private ImmutableBuildScans buildScans;

        ImmutableBuildScans buildScans() {
            if (buildScansState == INITIALIZING) throw new IllegalStateException(initCycleMessage());
            if (buildScansState == UNINITIALIZED) {
                buildScansState = INITIALIZING;
                this.buildScans = ImmutableEnterpriseConfig.copyOrNull(ImmutableEnterpriseConfig.this.defaultBuildScans());
                buildScansState = INITIALIZED;
            }
            return this.buildScans;
        }

        void setBuildScans(ImmutableBuildScans buildScans) {
            this.buildScans = buildScans;
            buildScansState = INITIALIZED;
        }

        private byte advancedState = UNINITIALIZED;
        private AdvancedImpl advanced;

        AdvancedImpl advanced() {
            if (advancedState == INITIALIZING) throw new IllegalStateException(initCycleMessage());
            if (advancedState == UNINITIALIZED) {
                advancedState = INITIALIZING;
                this.advanced = ImmutableEnterpriseConfig.copyOrNull(ImmutableEnterpriseConfig.this.defaultAdvanced());
                advancedState = INITIALIZED;
            }
            return this.advanced;
        }

        void setAdvanced(AdvancedImpl advanced) {
            this.advanced = advanced;
            advancedState = INITIALIZED;
        }

        private String initCycleMessage() {
            List<String> attributes = new ArrayList<>();
            if (helpContactState == INITIALIZING) attributes.add("helpContact");
            if (dailyMaintenanceTimeState == INITIALIZING) attributes.add("dailyMaintenanceTime");
            if (authState == INITIALIZING) attributes.add("auth");
            if (buildCacheState == INITIALIZING) attributes.add("buildCache");
            if (buildScansState == INITIALIZING) attributes.add("buildScans");
            if (advancedState == INITIALIZING) attributes.add("advanced");
            return "Cannot build EnterpriseConfig, attribute initializers form cycle " + attributes;
        }
    }

    private HelpContact defaultHelpContact() {
        return EnterpriseConfig.super.getHelpContact();
    }

    private TimeOfDay defaultDailyMaintenanceTime() {
        return EnterpriseConfig.super.getDailyMaintenanceTime();
    }

    private Auth defaultAuth() {
        return EnterpriseConfig.super.getAuth();
    }

    private BuildCache defaultBuildCache() {
        return EnterpriseConfig.super.getBuildCache();
    }

    private BuildScans defaultBuildScans() {
        return EnterpriseConfig.super.getBuildScans();
    }

    private Advanced defaultAdvanced() {
        return EnterpriseConfig.super.getAdvanced();
    }

    /**
     * @return The value of the {@code systemPassword} attribute.
     */
    @JsonProperty(value = "systemPassword", required = true)
    @Override
    public HashedSecret getSystemPassword() {
        return systemPassword;
    }

    /**
     * @return The value of the {@code helpContact} attribute.
     */
    @JsonProperty("helpContact")
    public ImmutableHelpContact resolveHelpContact() {
        LazyInit initShim = this.initShim;
        return initShim != null
                ? initShim.helpContact()
                : this.helpContact;
    }

    /**
     * @return The value of the {@code dailyMaintenanceTime} attribute.
     */
    @JsonProperty("dailyMaintenanceTime")
    @Override
    public TimeOfDay getDailyMaintenanceTime() {
        LazyInit initShim = this.initShim;
        return initShim != null
                ? initShim.dailyMaintenanceTime()
                : this.dailyMaintenanceTime;
    }

    /**
     * @return The value of the {@code auth} attribute.
     */
    @JsonProperty("auth")
    public ImmutableAuth resolveAuth() {
        LazyInit initShim = this.initShim;
        return initShim != null
                ? initShim.auth()
                : this.auth;
    }

    /**
     * @return The value of the {@code backups} attribute.
     */
    @JsonProperty("backups")
    @Override
    public Optional<Backups> getBackups() {
        return Optional.ofNullable(backups);
    }

    /**
     * @return The value of the {@code email} attribute.
     */
    @JsonProperty("email")
    @Override
    public Optional<EmailConfig> getEmail() {
        return Optional.ofNullable(email);
    }

    /**
     * @return The value of the {@code buildCache} attribute.
     */
    @JsonProperty("buildCache")
    public BuildCacheConfig resolveBuildCache() {
        LazyInit initShim = this.initShim;
        return initShim != null
                ? initShim.buildCache()
                : this.buildCache;
    }

    /**
     * @return The value of the {@code buildScans} attribute.
     */
    @JsonProperty("buildScans")
    public ImmutableBuildScans resolveBuildScans() {
        LazyInit initShim = this.initShim;
        return initShim != null
                ? initShim.buildScans()
                : this.buildScans;
    }

    /**
     * @return The value of the {@code network} attribute.
     */
    @JsonProperty("network")
    @Override
    public Optional<Network> getNetwork() {
        return Optional.ofNullable(network);
    }

    /**
     * @return The value of the {@code edge} attribute.
     */
    @JsonProperty("edge")
    @Override
    public Optional<EdgeConfig> getEdge() {
        return Optional.ofNullable(edge);
    }

    /**
     * @return The value of the {@code advanced} attribute.
     */
    @JsonProperty("advanced")
    public AdvancedImpl resolveAdvanced() {
        LazyInit initShim = this.initShim;
        return initShim != null
                ? initShim.advanced()
                : this.advanced;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link EnterpriseConfig#getSystemPassword() systemPassword} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for systemPassword
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig withSystemPassword(HashedSecret value) {
        if (this.systemPassword == value) return this;
        HashedSecret newValue = Objects.requireNonNull(value, "systemPassword");
        return new ImmutableEnterpriseConfig(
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
     * Copy the current immutable object by setting a value for the {@link EnterpriseConfig#getHelpContact() helpContact} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for helpContact
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig withHelpContact(HelpContact value) {
        if (this.helpContact == value) return this;
        ImmutableHelpContact newValue = ImmutableHelpContact.builder().from(value).build();
        return new ImmutableEnterpriseConfig(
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
     * Copy the current immutable object by setting a value for the {@link EnterpriseConfig#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for dailyMaintenanceTime
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig withDailyMaintenanceTime(TimeOfDay value) {
        if (this.dailyMaintenanceTime == value) return this;
        TimeOfDay newValue = Objects.requireNonNull(value, "dailyMaintenanceTime");
        return new ImmutableEnterpriseConfig(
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
     * Copy the current immutable object by setting a value for the {@link EnterpriseConfig#getAuth() auth} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for auth
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig withAuth(Auth value) {
        if (this.auth == value) return this;
        ImmutableAuth newValue = ImmutableAuth.builder().from(value).build();
        return new ImmutableEnterpriseConfig(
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
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfig#getBackups() backups} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value The value for backups
     * @return A modified copy of {@code this} object
     */
    public final ImmutableEnterpriseConfig withBackups(Backups value) {
        Backups newValue = Objects.requireNonNull(value, "backups");
        if (this.backups == newValue) return this;
        return new ImmutableEnterpriseConfig(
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
     * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfig#getBackups() backups} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * <p><em>If the optional value needs to be cleared, use {@code withBackups(Optional<Backups>)} passing {@link Optional#empty() Optional.empty()} instead.</em>
     *
     * @param optional A value for backups
     * @return A modified copy of {@code this} object
     */
    public final ImmutableEnterpriseConfig withBackups(Optional<? extends Backups> optional) {
        @Nullable Backups value = optional.orElse(null);
        if (this.backups == value) return this;
        return new ImmutableEnterpriseConfig(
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
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfig#getEmail() email} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value The value for email
     * @return A modified copy of {@code this} object
     */
    public final ImmutableEnterpriseConfig withEmail(EmailConfig value) {
        EmailConfig newValue = Objects.requireNonNull(value, "email");
        if (this.email == newValue) return this;
        return new ImmutableEnterpriseConfig(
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
     * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfig#getEmail() email} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * <p><em>If the optional value needs to be cleared, use {@code withEmail(Optional<EmailConfig>)} passing {@link Optional#empty() Optional.empty()} instead.</em>
     *
     * @param optional A value for email
     * @return A modified copy of {@code this} object
     */
    public final ImmutableEnterpriseConfig withEmail(Optional<? extends EmailConfig> optional) {
        @Nullable EmailConfig value = optional.orElse(null);
        if (this.email == value) return this;
        return new ImmutableEnterpriseConfig(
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
     * Copy the current immutable object by setting a value for the {@link EnterpriseConfig#getBuildCache() buildCache} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for buildCache
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig withBuildCache(BuildCache value) {
        if (this.buildCache == value) return this;
        BuildCacheConfig newValue = BuildCacheConfig.builder().from(value).build();
        return new ImmutableEnterpriseConfig(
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
     * Copy the current immutable object by setting a value for the {@link EnterpriseConfig#getBuildScans() buildScans} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for buildScans
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig withBuildScans(BuildScans value) {
        if (this.buildScans == value) return this;
        ImmutableBuildScans newValue = ImmutableBuildScans.builder().mergeFrom(value).build();
        return new ImmutableEnterpriseConfig(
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
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfig#getNetwork() network} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value The value for network
     * @return A modified copy of {@code this} object
     */
    public final ImmutableEnterpriseConfig withNetwork(Network value) {
        Network newValue = Objects.requireNonNull(value, "network");
        if (this.network == newValue) return this;
        return new ImmutableEnterpriseConfig(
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
     * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfig#getNetwork() network} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * <p><em>If the optional value needs to be cleared, use {@code withNetwork(Optional<Network>)} passing {@link Optional#empty() Optional.empty()} instead.</em>
     *
     * @param optional A value for network
     * @return A modified copy of {@code this} object
     */
    public final ImmutableEnterpriseConfig withNetwork(Optional<? extends Network> optional) {
        @Nullable Network value = optional.orElse(null);
        if (this.network == value) return this;
        return new ImmutableEnterpriseConfig(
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
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfig#getEdge() edge} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value The value for edge
     * @return A modified copy of {@code this} object
     */
    public final ImmutableEnterpriseConfig withEdge(EdgeConfig value) {
        EdgeConfig newValue = Objects.requireNonNull(value, "edge");
        if (this.edge == newValue) return this;
        return new ImmutableEnterpriseConfig(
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
     * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfig#getEdge() edge} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * <p><em>If the optional value needs to be cleared, use {@code withEdge(Optional<EdgeConfig>)} passing {@link Optional#empty() Optional.empty()} instead.</em>
     *
     * @param optional A value for edge
     * @return A modified copy of {@code this} object
     */
    public final ImmutableEnterpriseConfig withEdge(Optional<? extends EdgeConfig> optional) {
        @Nullable EdgeConfig value = optional.orElse(null);
        if (this.edge == value) return this;
        return new ImmutableEnterpriseConfig(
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
     * Copy the current immutable object by setting a value for the {@link EnterpriseConfig#getAdvanced() advanced} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for advanced
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig withAdvanced(Advanced value) {
        if (this.advanced == value) return this;
        AdvancedImpl newValue = AdvancedImpl.builder().from(value).build();
        return new ImmutableEnterpriseConfig(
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
     * This instance is equal to all instances of {@code ImmutableEnterpriseConfig} that have equal attribute values.
     *
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableEnterpriseConfig
                && sameAs((ImmutableEnterpriseConfig) another);
    }

    private boolean sameAs(ImmutableEnterpriseConfig another) {
        return this.systemPassword.equals(another.systemPassword)
                && this.helpContact.equals(another.helpContact)
                && this.dailyMaintenanceTime.equals(another.dailyMaintenanceTime)
                && this.auth.equals(another.auth)
                && Objects.equals(this.backups, another.backups)
                && Objects.equals(this.email, another.email)
                && this.buildCache.equals(another.buildCache)
                && this.buildScans.equals(another.buildScans)
                && Objects.equals(this.network, another.network)
                && Objects.equals(this.edge, another.edge)
                && this.advanced.equals(another.advanced);
    }

    /**
     * Computes a hash code from attributes: {@code systemPassword}, {@code helpContact}, {@code dailyMaintenanceTime}, {@code auth}, {@code backups}, {@code email}, {@code buildCache}, {@code buildScans}, {@code network}, {@code edge}, {@code advanced}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + this.systemPassword.hashCode();
        h += (h << 5) + this.helpContact.hashCode();
        h += (h << 5) + this.dailyMaintenanceTime.hashCode();
        h += (h << 5) + this.auth.hashCode();
        h += (h << 5) + Objects.hashCode(this.backups);
        h += (h << 5) + Objects.hashCode(this.email);
        h += (h << 5) + this.buildCache.hashCode();
        h += (h << 5) + this.buildScans.hashCode();
        h += (h << 5) + Objects.hashCode(this.network);
        h += (h << 5) + Objects.hashCode(this.edge);
        h += (h << 5) + this.advanced.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code EnterpriseConfig} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("EnterpriseConfig")
                .omitNullValues()
                .add("systemPassword", this.systemPassword)
                .add("helpContact", this.helpContact)
                .add("dailyMaintenanceTime", this.dailyMaintenanceTime)
                .add("auth", this.auth)
                .add("backups", this.backups)
                .add("email", this.email)
                .add("buildCache", this.buildCache)
                .add("buildScans", this.buildScans)
                .add("network", this.network)
                .add("edge", this.edge)
                .add("advanced", this.advanced)
                .toString();
    }

    /**
     * Utility type used to correctly read immutable object from JSON representation.
     * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @Generated(
            from = "EnterpriseConfig",
            generator = "Immutables"
    )
    @JsonDeserialize
    static final class JsonData implements EnterpriseConfig {
        @JsonIgnore @Nullable HashedSecret systemPassword;
        @JsonIgnore @Nullable HelpContact helpContact;
        @JsonIgnore @Nullable TimeOfDay dailyMaintenanceTime;
        @JsonIgnore @Nullable Auth auth;
        @JsonIgnore @Nullable Optional<Backups> backups = Optional.empty();
        @JsonIgnore @Nullable Optional<EmailConfig> email = Optional.empty();
        @JsonIgnore @Nullable BuildCache buildCache;
        @JsonIgnore @Nullable BuildScans buildScans;
        @JsonIgnore @Nullable Optional<Network> network = Optional.empty();
        @JsonIgnore @Nullable Optional<EdgeConfig> edge = Optional.empty();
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
        public void setAuth(Auth auth) {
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
        public void setNetwork(Optional<Network> network) {
            this.network = network;
        }

        @JsonProperty("edge")
        public void setEdge(Optional<EdgeConfig> edge) {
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
        public Auth getAuth() { throw new UnsupportedOperationException(); }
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
        public Optional<EdgeConfig> getEdge() { throw new UnsupportedOperationException(); }
        @Override
        public Advanced getAdvanced() { throw new UnsupportedOperationException(); }
    }

    /**
     * Used for json-deserialization, accept any implementation and produce proper immutable instance
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    @Deprecated
    static ImmutableEnterpriseConfig fromJson(JsonData json) {
        ImmutableEnterpriseConfig.Builder builder = builder();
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
     * Creates an immutable copy of a {@link EnterpriseConfig} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     *
     * @param instance The instance to copy
     * @return A copied immutable EnterpriseConfig instance
     */
    public static ImmutableEnterpriseConfig from(EnterpriseConfig instance) {
        if (instance instanceof ImmutableEnterpriseConfig) {
            return (ImmutableEnterpriseConfig) instance;
        }
        return ImmutableEnterpriseConfig.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableEnterpriseConfig ImmutableEnterpriseConfig}.
     * <pre>
     * ImmutableEnterpriseConfig.builder()
     *    .systemPassword(com.torronix.enterprise.config.model.model.HashedSecret) // required {@link EnterpriseConfig#getSystemPassword() systemPassword}
     *    .backups(com.torronix.enterprise.config.model.model.Backups) // optional {@link EnterpriseConfig#getBackups() backups}
     *    .email(com.torronix.enterprise.config.model.model.EmailConfig) // optional {@link EnterpriseConfig#getEmail() email}
     *    .network(com.torronix.enterprise.config.model.model.Network) // optional {@link EnterpriseConfig#getNetwork() network}
     *    .edge(com.torronix.enterprise.config.model.model.EdgeConfig) // optional {@link EnterpriseConfig#getEdge() edge}
     *    .build();
     * </pre>
     *
     * @return A new ImmutableEnterpriseConfig builder
     */
    public static ImmutableEnterpriseConfig.Builder builder() {
        return new ImmutableEnterpriseConfig.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableEnterpriseConfig ImmutableEnterpriseConfig}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(
            from = "EnterpriseConfig",
            generator = "Immutables"
    )
    public static final class Builder implements EnterpriseConfig.Builder {
        private static final long INIT_BIT_SYSTEM_PASSWORD = 0x1L;
        private long initBits = 0x1L;

        private @Nullable HashedSecret systemPassword;
        private @Nullable ImmutableHelpContact.HelpContactBuilder helpContactBuilder;
        private @Nullable TimeOfDay dailyMaintenanceTime;
        private @Nullable ImmutableAuth.ImmutableAuthBuilder authBuilder;
        private @Nullable ImmutableBackups.Builder backupsBuilder;
        private @Nullable ImmutableEmailConfig.EmailConfigBuilder emailBuilder;
        private @Nullable BuildCacheConfig.BuildCacheImplBuilder buildCacheBuilder;
        private @Nullable ImmutableBuildScans.Builder buildScansBuilder;
        private @Nullable ImmutableNetwork.Builder networkBuilder;
        private @Nullable ImmutableEdgeConfig.Builder edgeBuilder;
        private @Nullable AdvancedImpl.AdvancedImplBuilder advancedBuilder;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code instance}.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final Builder from(EnterpriseConfig instance) {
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
            Optional<EdgeConfig> edgeOptional = instance.getEdge();
            if (edgeOptional.isPresent()) {
                edge(edgeOptional);
            }
            advanced(instance.getAdvanced());
            return this;
        }

        /**
         * Initializes the value for the {@link EnterpriseConfig#getSystemPassword() systemPassword} attribute.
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
         * Initializes the value for the {@link EnterpriseConfig#getHelpContact() helpContact} attribute.
         * @param helpContact The value for helpContact
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("helpContact")
        @CanIgnoreReturnValue
        public final Builder helpContact(HelpContact helpContact) {
            this.helpContactBuilder = ImmutableHelpContact.builder().from(copyOrNull(helpContact));
            return this;
        }

        /**
         * Applies {@code configure} to the nested builder for the {@link EnterpriseConfig#getHelpContact() helpContact} attribute, creating it if absent.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("helpContact")
        public final Builder helpContact(Consumer<ImmutableHelpContact.HelpContactBuilder> configure) {
            if (this.helpContactBuilder == null) { this.helpContactBuilder = ImmutableHelpContact.builder(); }
            configure.accept(this.helpContactBuilder);
            return this;
        }

        /**
         * Returns the nested builder for the {@link EnterpriseConfig#getHelpContact() helpContact} attribute, creating it if absent.
         * @return A nested builder for the helpContact attribute
         */
        @JsonProperty("helpContact")
        public final ImmutableHelpContact.HelpContactBuilder helpContactBuilder() {
            if (this.helpContactBuilder == null) { this.helpContactBuilder = ImmutableHelpContact.builder(); }
            return this.helpContactBuilder;
        }

        /**
         * Uses the passed builder as the builder for the {@link EnterpriseConfig#getHelpContact() helpContact} attribute.
         * @param helpContact The value for helpContact
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("helpContact")
        @CanIgnoreReturnValue
        public final Builder helpContactBuilder(ImmutableHelpContact.HelpContactBuilder helpContact) {
            this.helpContactBuilder = helpContact;
            return this;
        }

        /**
         * Initializes the value for the {@link EnterpriseConfig#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
         * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link EnterpriseConfig#getDailyMaintenanceTime() dailyMaintenanceTime}.</em>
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
         * Initializes the value for the {@link EnterpriseConfig#getAuth() auth} attribute.
         * @param auth The value for auth
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("auth")
        @CanIgnoreReturnValue
        public final Builder auth(Auth auth) {
            this.authBuilder = ImmutableAuth.builder().from(copyOrNull(auth));
            return this;
        }

        /**
         * Applies {@code configure} to the nested builder for the {@link EnterpriseConfig#getAuth() auth} attribute, creating it if absent.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("auth")
        public final Builder auth(Consumer<ImmutableAuth.ImmutableAuthBuilder> configure) {
            if (this.authBuilder == null) { this.authBuilder = ImmutableAuth.builder(); }
            configure.accept(this.authBuilder);
            return this;
        }

        /**
         * Returns the nested builder for the {@link EnterpriseConfig#getAuth() auth} attribute, creating it if absent.
         * @return A nested builder for the auth attribute
         */
        @JsonProperty("auth")
        public final ImmutableAuth.ImmutableAuthBuilder authBuilder() {
            if (this.authBuilder == null) { this.authBuilder = ImmutableAuth.builder(); }
            return this.authBuilder;
        }

        /**
         * Uses the passed builder as the builder for the {@link EnterpriseConfig#getAuth() auth} attribute.
         * @param auth The value for auth
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("auth")
        @CanIgnoreReturnValue
        public final Builder authBuilder(ImmutableAuth.ImmutableAuthBuilder auth) {
            this.authBuilder = auth;
            return this;
        }

        /**
         * Initializes the {@link EnterpriseConfig#getBackups() backups} attribute.
         * @param backups The value for backups
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder backups(Backups backups) {
            this.backupsBuilder = ImmutableBackups.builder().from(Objects.requireNonNull(backups, "backups"));
            return this;
        }

        /**
         * Applies {@code configure} to the nested builder for the {@link EnterpriseConfig#getBackups() backups} attribute, creating it if absent.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("backups")
        public final Builder backups(Consumer<ImmutableBackups.Builder> configure) {
            if (this.backupsBuilder == null) {
                this.backupsBuilder = ImmutableBackups.builder();
            }
            configure.accept(this.backupsBuilder);
            return this;
        }

        /**
         * Returns the nested builder for the {@link EnterpriseConfig#getBackups() backups} attribute, creating it if absent.
         * @return A nested builder for the backups attribute
         */
        @JsonProperty("backups")
        public final ImmutableBackups.Builder backupsBuilder() {
            if (this.backupsBuilder == null) {
                this.backupsBuilder = ImmutableBackups.builder();
            }
            return this.backupsBuilder;
        }

        /**
         * Uses the passed builder as the optional builder for the {@link EnterpriseConfig#getBackups() backups} attribute.
         * @param backups The value for backups
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("backups")
        @CanIgnoreReturnValue
        public final Builder backupsBuilder(ImmutableBackups.Builder backups) {
            this.backupsBuilder = backups;
            return this;
        }

        /**
         * Sets an optional value for the {@link EnterpriseConfig#getBackups() backups} attribute.
         * An {@link Optional#empty() empty} optional clears the value.
         * @param backups The value for backups
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("backups")
        @CanIgnoreReturnValue
        public final Builder backups(Optional<? extends Backups> backups) {
            this.backupsBuilder = toBuilderOrNull(backups.orElse(null));
            return this;
        }

        /**
         * Initializes the {@link EnterpriseConfig#getEmail() email} attribute.
         * @param email The value for email
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder email(EmailConfig email) {
            this.emailBuilder = ImmutableEmailConfig.builder().from(Objects.requireNonNull(email, "email"));
            return this;
        }

        /**
         * Applies {@code configure} to the nested builder for the {@link EnterpriseConfig#getEmail() email} attribute, creating it if absent.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("email")
        public final Builder email(Consumer<ImmutableEmailConfig.EmailConfigBuilder> configure) {
            if (this.emailBuilder == null) {
                this.emailBuilder = ImmutableEmailConfig.builder();
            }
            configure.accept(this.emailBuilder);
            return this;
        }

        /**
         * Returns the nested builder for the {@link EnterpriseConfig#getEmail() email} attribute, creating it if absent.
         * @return A nested builder for the email attribute
         */
        @JsonProperty("email")
        public final ImmutableEmailConfig.EmailConfigBuilder emailBuilder() {
            if (this.emailBuilder == null) {
                this.emailBuilder = ImmutableEmailConfig.builder();
            }
            return this.emailBuilder;
        }

        /**
         * Uses the passed builder as the optional builder for the {@link EnterpriseConfig#getEmail() email} attribute.
         * @param email The value for email
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("email")
        @CanIgnoreReturnValue
        public final Builder emailBuilder(ImmutableEmailConfig.EmailConfigBuilder email) {
            this.emailBuilder = email;
            return this;
        }

        /**
         * Sets an optional value for the {@link EnterpriseConfig#getEmail() email} attribute.
         * An {@link Optional#empty() empty} optional clears the value.
         * @param email The value for email
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("email")
        @CanIgnoreReturnValue
        public final Builder email(Optional<? extends EmailConfig> email) {
            this.emailBuilder = toBuilderOrNull(email.orElse(null));
            return this;
        }

        /**
         * Initializes the value for the {@link EnterpriseConfig#getBuildCache() buildCache} attribute.
         * @param buildCache The value for buildCache
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("buildCache")
        @CanIgnoreReturnValue
        public final Builder buildCache(BuildCache buildCache) {
            this.buildCacheBuilder = BuildCacheConfig.builder().from(copyOrNull(buildCache));
            return this;
        }

        /**
         * Applies {@code configure} to the nested builder for the {@link EnterpriseConfig#getBuildCache() buildCache} attribute, creating it if absent.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("buildCache")
        public final Builder buildCache(Consumer<BuildCacheConfig.BuildCacheImplBuilder> configure) {
            if (this.buildCacheBuilder == null) { this.buildCacheBuilder = BuildCacheConfig.builder(); }
            configure.accept(this.buildCacheBuilder);
            return this;
        }

        /**
         * Returns the nested builder for the {@link EnterpriseConfig#getBuildCache() buildCache} attribute, creating it if absent.
         * @return A nested builder for the buildCache attribute
         */
        @JsonProperty("buildCache")
        public final BuildCacheConfig.BuildCacheImplBuilder buildCacheBuilder() {
            if (this.buildCacheBuilder == null) { this.buildCacheBuilder = BuildCacheConfig.builder(); }
            return this.buildCacheBuilder;
        }

        /**
         * Uses the passed builder as the builder for the {@link EnterpriseConfig#getBuildCache() buildCache} attribute.
         * @param buildCache The value for buildCache
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("buildCache")
        @CanIgnoreReturnValue
        public final Builder buildCacheBuilder(BuildCacheConfig.BuildCacheImplBuilder buildCache) {
            this.buildCacheBuilder = buildCache;
            return this;
        }

        /**
         * Initializes the value for the {@link EnterpriseConfig#getBuildScans() buildScans} attribute.
         * @param buildScans The value for buildScans
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("buildScans")
        @CanIgnoreReturnValue
        public final Builder buildScans(BuildScans buildScans) {
            this.buildScansBuilder = ImmutableBuildScans.builder().mergeFrom(copyOrNull(buildScans));
            return this;
        }

        /**
         * Applies {@code configure} to the nested builder for the {@link EnterpriseConfig#getBuildScans() buildScans} attribute, creating it if absent.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("buildScans")
        public final Builder buildScans(Consumer<ImmutableBuildScans.Builder> configure) {
            if (this.buildScansBuilder == null) { this.buildScansBuilder = ImmutableBuildScans.builder(); }
            configure.accept(this.buildScansBuilder);
            return this;
        }

        /**
         * Returns the nested builder for the {@link EnterpriseConfig#getBuildScans() buildScans} attribute, creating it if absent.
         * @return A nested builder for the buildScans attribute
         */
        @JsonProperty("buildScans")
        public final ImmutableBuildScans.Builder buildScansBuilder() {
            if (this.buildScansBuilder == null) { this.buildScansBuilder = ImmutableBuildScans.builder(); }
            return this.buildScansBuilder;
        }

        /**
         * Uses the passed builder as the builder for the {@link EnterpriseConfig#getBuildScans() buildScans} attribute.
         * @param buildScans The value for buildScans
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("buildScans")
        @CanIgnoreReturnValue
        public final Builder buildScansBuilder(ImmutableBuildScans.Builder buildScans) {
            this.buildScansBuilder = buildScans;
            return this;
        }

        /**
         * Initializes the {@link EnterpriseConfig#getNetwork() network} attribute.
         * @param network The value for network
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder network(Network network) {
            this.networkBuilder = ImmutableNetwork.builder().from(Objects.requireNonNull(network, "network"));
            return this;
        }

        /**
         * Applies {@code configure} to the nested builder for the {@link EnterpriseConfig#getNetwork() network} attribute, creating it if absent.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("network")
        public final Builder network(Consumer<ImmutableNetwork.Builder> configure) {
            if (this.networkBuilder == null) {
                this.networkBuilder = ImmutableNetwork.builder();
            }
            configure.accept(this.networkBuilder);
            return this;
        }

        /**
         * Returns the nested builder for the {@link EnterpriseConfig#getNetwork() network} attribute, creating it if absent.
         * @return A nested builder for the network attribute
         */
        @JsonProperty("network")
        public final ImmutableNetwork.Builder networkBuilder() {
            if (this.networkBuilder == null) {
                this.networkBuilder = ImmutableNetwork.builder();
            }
            return this.networkBuilder;
        }

        /**
         * Uses the passed builder as the optional builder for the {@link EnterpriseConfig#getNetwork() network} attribute.
         * @param network The value for network
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("network")
        @CanIgnoreReturnValue
        public final Builder networkBuilder(ImmutableNetwork.Builder network) {
            this.networkBuilder = network;
            return this;
        }

        /**
         * Sets an optional value for the {@link EnterpriseConfig#getNetwork() network} attribute.
         * An {@link Optional#empty() empty} optional clears the value.
         * @param network The value for network
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("network")
        @CanIgnoreReturnValue
        public final Builder network(Optional<? extends Network> network) {
            this.networkBuilder = toBuilderOrNull(network.orElse(null));
            return this;
        }

        /**
         * Initializes the {@link EnterpriseConfig#getEdge() edge} attribute.
         * @param edge The value for edge
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder edge(EdgeConfig edge) {
            this.edgeBuilder = ImmutableEdgeConfig.builder().from(Objects.requireNonNull(edge, "edge"));
            return this;
        }

        /**
         * Applies {@code configure} to the nested builder for the {@link EnterpriseConfig#getEdge() edge} attribute, creating it if absent.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("edge")
        public final Builder edge(Consumer<ImmutableEdgeConfig.Builder> configure) {
            if (this.edgeBuilder == null) {
                this.edgeBuilder = ImmutableEdgeConfig.builder();
            }
            configure.accept(this.edgeBuilder);
            return this;
        }

        /**
         * Returns the nested builder for the {@link EnterpriseConfig#getEdge() edge} attribute, creating it if absent.
         * @return A nested builder for the edge attribute
         */
        @JsonProperty("edge")
        public final ImmutableEdgeConfig.Builder edgeBuilder() {
            if (this.edgeBuilder == null) {
                this.edgeBuilder = ImmutableEdgeConfig.builder();
            }
            return this.edgeBuilder;
        }

        /**
         * Uses the passed builder as the optional builder for the {@link EnterpriseConfig#getEdge() edge} attribute.
         * @param edge The value for edge
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("edge")
        @CanIgnoreReturnValue
        public final Builder edgeBuilder(ImmutableEdgeConfig.Builder edge) {
            this.edgeBuilder = edge;
            return this;
        }

        /**
         * Sets an optional value for the {@link EnterpriseConfig#getEdge() edge} attribute.
         * An {@link Optional#empty() empty} optional clears the value.
         * @param edge The value for edge
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("edge")
        @CanIgnoreReturnValue
        public final Builder edge(Optional<? extends EdgeConfig> edge) {
            this.edgeBuilder = toBuilderOrNull(edge.orElse(null));
            return this;
        }

        /**
         * Initializes the value for the {@link EnterpriseConfig#getAdvanced() advanced} attribute.
         * @param advanced The value for advanced
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("advanced")
        @CanIgnoreReturnValue
        public final Builder advanced(Advanced advanced) {
            this.advancedBuilder = AdvancedImpl.builder().from(copyOrNull(advanced));
            return this;
        }

        /**
         * Applies {@code configure} to the nested builder for the {@link EnterpriseConfig#getAdvanced() advanced} attribute, creating it if absent.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("advanced")
        public final Builder advanced(Consumer<AdvancedImpl.AdvancedImplBuilder> configure) {
            if (this.advancedBuilder == null) { this.advancedBuilder = AdvancedImpl.builder(); }
            configure.accept(this.advancedBuilder);
            return this;
        }

        /**
         * Returns the nested builder for the {@link EnterpriseConfig#getAdvanced() advanced} attribute, creating it if absent.
         * @return A nested builder for the advanced attribute
         */
        @JsonProperty("advanced")
        public final AdvancedImpl.AdvancedImplBuilder advancedBuilder() {
            if (this.advancedBuilder == null) { this.advancedBuilder = AdvancedImpl.builder(); }
            return this.advancedBuilder;
        }

        /**
         * Uses the passed builder as the builder for the {@link EnterpriseConfig#getAdvanced() advanced} attribute.
         * @param advanced The value for advanced
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("advanced")
        @CanIgnoreReturnValue
        public final Builder advancedBuilder(AdvancedImpl.AdvancedImplBuilder advanced) {
            this.advancedBuilder = advanced;
            return this;
        }

        /**
         * Resets all attributes of this builder to their initial state.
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
         * Builds a new {@link ImmutableEnterpriseConfig ImmutableEnterpriseConfig}.
         * @return An immutable instance of EnterpriseConfig
         * @throws IllegalStateException if any required attributes are missing
         */
        public ImmutableEnterpriseConfig build() {
            if (initBits != 0) {
                throw new IllegalStateException(missingAttributesMessage());
            }
            return new ImmutableEnterpriseConfig(this);
        }

        private String missingAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_SYSTEM_PASSWORD) != 0) attributes.add("systemPassword");
            return "Cannot build EnterpriseConfig, some of required attributes are not set " + attributes;
        }

        @Nullable
        private static ImmutableHelpContact buildOrNull(@Nullable ImmutableHelpContact.HelpContactBuilder builder) {
            return builder == null ? null : builder.build();
        }

        @Nullable
        private static ImmutableHelpContact copyOrNull(@Nullable HelpContact value) {
            return value == null ? null : ImmutableHelpContact.builder().from(value).build();
        }

        @Nullable
        private static ImmutableHelpContact.HelpContactBuilder toBuilderOrNull(@Nullable HelpContact value) {
            return value == null ? null : ImmutableHelpContact.builder().from(value);
        }

        @Nullable
        private static ImmutableAuth buildOrNull(@Nullable ImmutableAuth.ImmutableAuthBuilder builder) {
            return builder == null ? null : builder.build();
        }

        @Nullable
        private static ImmutableAuth copyOrNull(@Nullable Auth value) {
            return value == null ? null : ImmutableAuth.builder().from(value).build();
        }

        @Nullable
        private static ImmutableAuth.ImmutableAuthBuilder toBuilderOrNull(@Nullable Auth value) {
            return value == null ? null : ImmutableAuth.builder().from(value);
        }

        @Nullable
        private static ImmutableBackups buildOrNull(@Nullable ImmutableBackups.Builder builder) {
            return builder == null ? null : builder.build();
        }

        @Nullable
        private static ImmutableBackups copyOrNull(@Nullable Backups value) {
            return value == null ? null : ImmutableBackups.builder().from(value).build();
        }

        @Nullable
        private static ImmutableBackups.Builder toBuilderOrNull(@Nullable Backups value) {
            return value == null ? null : ImmutableBackups.builder().from(value);
        }

        @Nullable
        private static ImmutableEmailConfig buildOrNull(@Nullable ImmutableEmailConfig.EmailConfigBuilder builder) {
            return builder == null ? null : builder.build();
        }

        @Nullable
        private static ImmutableEmailConfig copyOrNull(@Nullable EmailConfig value) {
            return value == null ? null : ImmutableEmailConfig.builder().from(value).build();
        }

        @Nullable
        private static ImmutableEmailConfig.EmailConfigBuilder toBuilderOrNull(@Nullable EmailConfig value) {
            return value == null ? null : ImmutableEmailConfig.builder().from(value);
        }

        @Nullable
        private static BuildCacheConfig buildOrNull(@Nullable BuildCacheConfig.BuildCacheImplBuilder builder) {
            return builder == null ? null : builder.build();
        }

        @Nullable
        private static BuildCacheConfig copyOrNull(@Nullable BuildCache value) {
            return value == null ? null : BuildCacheConfig.builder().from(value).build();
        }

        @Nullable
        private static BuildCacheConfig.BuildCacheImplBuilder toBuilderOrNull(@Nullable BuildCache value) {
            return value == null ? null : BuildCacheConfig.builder().from(value);
        }

        @Nullable
        private static ImmutableBuildScans buildOrNull(@Nullable ImmutableBuildScans.Builder builder) {
            return builder == null ? null : builder.build();
        }

        @Nullable
        private static ImmutableBuildScans copyOrNull(@Nullable BuildScans value) {
            return value == null ? null : ImmutableBuildScans.builder().mergeFrom(value).build();
        }

        @Nullable
        private static ImmutableBuildScans.Builder toBuilderOrNull(@Nullable BuildScans value) {
            return value == null ? null : ImmutableBuildScans.builder().mergeFrom(value);
        }

        @Nullable
        private static ImmutableNetwork buildOrNull(@Nullable ImmutableNetwork.Builder builder) {
            return builder == null ? null : builder.build();
        }

        @Nullable
        private static ImmutableNetwork copyOrNull(@Nullable Network value) {
            return value == null ? null : ImmutableNetwork.builder().from(value).build();
        }

        @Nullable
        private static ImmutableNetwork.Builder toBuilderOrNull(@Nullable Network value) {
            return value == null ? null : ImmutableNetwork.builder().from(value);
        }

        @Nullable
        private static ImmutableEdgeConfig buildOrNull(@Nullable ImmutableEdgeConfig.Builder builder) {
            return builder == null ? null : builder.build();
        }

        @Nullable
        private static ImmutableEdgeConfig copyOrNull(@Nullable EdgeConfig value) {
            return value == null ? null : ImmutableEdgeConfig.builder().from(value).build();
        }

        @Nullable
        private static ImmutableEdgeConfig.Builder toBuilderOrNull(@Nullable EdgeConfig value) {
            return value == null ? null : ImmutableEdgeConfig.builder().from(value);
        }

        @Nullable
        private static AdvancedImpl buildOrNull(@Nullable AdvancedImpl.AdvancedImplBuilder builder) {
            return builder == null ? null : builder.build();
        }

        @Nullable
        private static AdvancedImpl copyOrNull(@Nullable Advanced value) {
            return value == null ? null : AdvancedImpl.builder().from(value).build();
        }

        @Nullable
        private static AdvancedImpl.AdvancedImplBuilder toBuilderOrNull(@Nullable Advanced value) {
            return value == null ? null : AdvancedImpl.builder().from(value);
        }

        @Override
        public com.torronix.enterprise.builder.ImmutableValue buildValue() {
            return build();
        }
    }

    @Nullable
    private static ImmutableHelpContact buildOrNull(@Nullable ImmutableHelpContact.HelpContactBuilder builder) {
        return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableHelpContact copyOrNull(@Nullable HelpContact value) {
        return value == null ? null : ImmutableHelpContact.builder().from(value).build();
    }

    @Nullable
    private static ImmutableHelpContact.HelpContactBuilder toBuilderOrNull(@Nullable HelpContact value) {
        return value == null ? null : ImmutableHelpContact.builder().from(value);
    }

    @Nullable
    private static ImmutableAuth buildOrNull(@Nullable ImmutableAuth.ImmutableAuthBuilder builder) {
        return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableAuth copyOrNull(@Nullable Auth value) {
        return value == null ? null : ImmutableAuth.builder().from(value).build();
    }

    @Nullable
    private static ImmutableAuth.ImmutableAuthBuilder toBuilderOrNull(@Nullable Auth value) {
        return value == null ? null : ImmutableAuth.builder().from(value);
    }

    @Nullable
    private static ImmutableBackups buildOrNull(@Nullable ImmutableBackups.Builder builder) {
        return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableBackups copyOrNull(@Nullable Backups value) {
        return value == null ? null : ImmutableBackups.builder().from(value).build();
    }

    @Nullable
    private static ImmutableBackups.Builder toBuilderOrNull(@Nullable Backups value) {
        return value == null ? null : ImmutableBackups.builder().from(value);
    }

    @Nullable
    private static ImmutableEmailConfig buildOrNull(@Nullable ImmutableEmailConfig.EmailConfigBuilder builder) {
        return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableEmailConfig copyOrNull(@Nullable EmailConfig value) {
        return value == null ? null : ImmutableEmailConfig.builder().from(value).build();
    }

    @Nullable
    private static ImmutableEmailConfig.EmailConfigBuilder toBuilderOrNull(@Nullable EmailConfig value) {
        return value == null ? null : ImmutableEmailConfig.builder().from(value);
    }

    @Nullable
    private static BuildCacheConfig buildOrNull(@Nullable BuildCacheConfig.BuildCacheImplBuilder builder) {
        return builder == null ? null : builder.build();
    }

    @Nullable
    private static BuildCacheConfig copyOrNull(@Nullable BuildCache value) {
        return value == null ? null : BuildCacheConfig.builder().from(value).build();
    }

    @Nullable
    private static BuildCacheConfig.BuildCacheImplBuilder toBuilderOrNull(@Nullable BuildCache value) {
        return value == null ? null : BuildCacheConfig.builder().from(value);
    }

    @Nullable
    private static ImmutableBuildScans buildOrNull(@Nullable ImmutableBuildScans.Builder builder) {
        return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableBuildScans copyOrNull(@Nullable BuildScans value) {
        return value == null ? null : ImmutableBuildScans.builder().mergeFrom(value).build();
    }

    @Nullable
    private static ImmutableBuildScans.Builder toBuilderOrNull(@Nullable BuildScans value) {
        return value == null ? null : ImmutableBuildScans.builder().mergeFrom(value);
    }

    @Nullable
    private static ImmutableNetwork buildOrNull(@Nullable ImmutableNetwork.Builder builder) {
        return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableNetwork copyOrNull(@Nullable Network value) {
        return value == null ? null : ImmutableNetwork.builder().from(value).build();
    }

    @Nullable
    private static ImmutableNetwork.Builder toBuilderOrNull(@Nullable Network value) {
        return value == null ? null : ImmutableNetwork.builder().from(value);
    }

    @Nullable
    private static ImmutableEdgeConfig buildOrNull(@Nullable ImmutableEdgeConfig.Builder builder) {
        return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableEdgeConfig copyOrNull(@Nullable EdgeConfig value) {
        return value == null ? null : ImmutableEdgeConfig.builder().from(value).build();
    }

    @Nullable
    private static ImmutableEdgeConfig.Builder toBuilderOrNull(@Nullable EdgeConfig value) {
        return value == null ? null : ImmutableEdgeConfig.builder().from(value);
    }

    @Nullable
    private static AdvancedImpl buildOrNull(@Nullable AdvancedImpl.AdvancedImplBuilder builder) {
        return builder == null ? null : builder.build();
    }

    @Nullable
    private static AdvancedImpl copyOrNull(@Nullable Advanced value) {
        return value == null ? null : AdvancedImpl.builder().from(value).build();
    }

    @Nullable
    private static AdvancedImpl.AdvancedImplBuilder toBuilderOrNull(@Nullable Advanced value) {
        return value == null ? null : AdvancedImpl.builder().from(value);
    }

    @Override
    @JsonProperty("advanced")
    public Advanced getAdvanced() {
        return resolveAdvanced();
    }

    @Override
    @JsonProperty("buildScans")
    public BuildScans getBuildScans() {
        return resolveBuildScans();
    }

    @Override
    @JsonProperty("buildCache")
    public BuildCache getBuildCache() {
        return resolveBuildCache();
    }

    @Override
    @JsonProperty("auth")
    public Auth getAuth() {
        return resolveAuth();
    }

    @Override
    @JsonProperty("helpContact")
    public HelpContact getHelpContact() {
        return resolveHelpContact();
    }
}
