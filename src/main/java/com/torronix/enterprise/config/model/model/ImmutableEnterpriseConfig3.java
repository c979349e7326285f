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
 * Immutable implementation of {@link EnterpriseConfigV11}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableEnterpriseConfig3.builder()}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "EnterpriseConfig_11", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableEnterpriseConfig3
        implements EnterpriseConfigV11 {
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
    private final ImmutableAdvanced4 advanced;

    private ImmutableEnterpriseConfig3(Builder builder) {
        this.systemPassword = builder.systemPassword;
        this.backups = buildBackups(builder.backupsBuilder);
        this.email = buildEmail(builder.emailBuilder);
        this.network = buildNetwork(builder.networkBuilder);
        this.edge = buildEdge(builder.edgeBuilder);
        if (builder.helpContactBuilder != null) {
            lazyBuilder.setHelpContact(buildHelpContact(builder.helpContactBuilder));
        }
        if (builder.dailyMaintenanceTime != null) {
            lazyBuilder.setDailyMaintenanceTime(builder.dailyMaintenanceTime);
        }
        if (builder.authBuilder != null) {
            lazyBuilder.setAuth(buildAuth(builder.authBuilder));
        }
        if (builder.buildCacheBuilder != null) {
            lazyBuilder.setBuildCache(buildBuildCache(builder.buildCacheBuilder));
        }
        if (builder.buildScansBuilder != null) {
            lazyBuilder.setBuildScans(buildBuildScans(builder.buildScansBuilder));
        }
        if (builder.advancedBuilder != null) {
            lazyBuilder.setAdvanced(buildAdvanced(builder.advancedBuilder));
        }
        this.helpContact = lazyBuilder.getHelpContact2();
        this.dailyMaintenanceTime = lazyBuilder.getDailyMaintenanceTime2();
        this.auth = lazyBuilder.getAuth2();
        this.buildCache = lazyBuilder.getBuildCache2();
        this.buildScans = lazyBuilder.getBuildScans2();
        this.advanced = lazyBuilder.getAdvanced2();
        this.lazyBuilder = null;
    }

    private ImmutableEnterpriseConfig3(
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
            ImmutableAdvanced4 advanced) {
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
        this.lazyBuilder = null;
    }

    private transient volatile LazyInitializer lazyBuilder = new LazyInitializer();

    private static final byte STATE_IN_PROGRESS = -1;
    private static final byte STATE_UNSET = 0;
    private static final byte STATE_SET = 1;

    @Generated(from = "EnterpriseConfig_11", generator = "Immutables")
    private final class LazyInitializer {
        private byte helpContactState = STATE_UNSET;
        private ImmutableHelpContact helpContact;

        com.torronix.enterprise.config.model.model.ImmutableHelpContact getHelpContact2() {
            if (helpContactState == STATE_IN_PROGRESS) {
                throw new IllegalStateException(uninitializedAttributeNames());
            }
            if (helpContactState == STATE_UNSET) {
                helpContactState = STATE_IN_PROGRESS;
                this.helpContact = toHelpContact(superHelpContact());
                helpContactState = STATE_SET;
            }
            return helpContact;
        }

        void setHelpContact(com.torronix.enterprise.config.model.model.ImmutableHelpContact helpContact) {
            this.helpContact = helpContact;
            helpContactState = STATE_SET;
        }

        private byte dailyMaintenanceTimeState = STATE_UNSET;
        private TimeOfDay dailyMaintenanceTime;

        TimeOfDay getDailyMaintenanceTime2() {
            if (dailyMaintenanceTimeState == STATE_IN_PROGRESS) {
                throw new IllegalStateException(uninitializedAttributeNames());
            }
            if (dailyMaintenanceTimeState == STATE_UNSET) {
                dailyMaintenanceTimeState = STATE_IN_PROGRESS;
                this.dailyMaintenanceTime = Objects.requireNonNull(superDailyMaintenanceTime(), "dailyMaintenanceTime");
                dailyMaintenanceTimeState = STATE_SET;
            }
            return dailyMaintenanceTime;
        }

        void setDailyMaintenanceTime(TimeOfDay dailyMaintenanceTime) {
            this.dailyMaintenanceTime = dailyMaintenanceTime;
            dailyMaintenanceTimeState = STATE_SET;
        }

        private byte authState = STATE_UNSET;
        private AuthData auth;

        AuthData getAuth2() {
            if (authState == STATE_IN_PROGRESS) {
                throw new IllegalStateException(uninitializedAttributeNames());
            }
            if (authState == STATE_UNSET) {
                authState = STATE_IN_PROGRESS;
                this.auth = toAuth(superAuth());
                authState = STATE_SET;
            }
            return auth;
        }

        void setAuth(AuthData auth) {
            this.auth = auth;
            authState = STATE_SET;
        }

        private byte buildCacheState = STATE_UNSET;
        private BuildCacheConfig buildCache;

        BuildCacheConfig getBuildCache2() {
            if (buildCacheState == STATE_IN_PROGRESS) {
                throw new IllegalStateException(uninitializedAttributeNames());
            }
            if (buildCacheState == STATE_UNSET) {
                buildCacheState = STATE_IN_PROGRESS;
                this.buildCache = toBuildCache(superBuildCache());
                buildCacheState = STATE_SET;
            }
            return buildCache;
        }

        void setBuildCache(BuildCacheConfig buildCache) {
            this.buildCache = buildCache;
            buildCacheState = STATE_SET;
        }

        private byte buildScansState = STATE_UNSET;
        private ImmutableBuildScans buildScans;

        ImmutableBuildScans getBuildScans2() {
            if (buildScansState == STATE_IN_PROGRESS) {
                throw new IllegalStateException(uninitializedAttributeNames());
            }
            if (buildScansState == STATE_UNSET) {
                buildScansState = STATE_IN_PROGRESS;
                this.buildScans = toBuildScans(superBuildScans());
                buildScansState = STATE_SET;
            }
            return buildScans;
        }

        void setBuildScans(ImmutableBuildScans buildScans) {
            this.buildScans = buildScans;
            buildScansState = STATE_SET;
        }

        private byte advancedState = STATE_UNSET;
        private ImmutableAdvanced4 advanced;

        ImmutableAdvanced4 getAdvanced2() {
            if (advancedState == STATE_IN_PROGRESS) {
                throw new IllegalStateException(uninitializedAttributeNames());
            }
            if (advancedState == STATE_UNSET) {
                advancedState = STATE_IN_PROGRESS;
                this.advanced = toAdvanced(superAdvanced());
                advancedState = STATE_SET;
            }
            return advanced;
        }

        void setAdvanced(ImmutableAdvanced4 advanced) {
            this.advanced = advanced;
            advancedState = STATE_SET;
        }

        private String uninitializedAttributeNames() {
            List<String> attributes = new ArrayList<>();
            if (helpContactState == STATE_IN_PROGRESS) attributes.add("helpContact");
            if (dailyMaintenanceTimeState == STATE_IN_PROGRESS) attributes.add("dailyMaintenanceTime");
            if (authState == STATE_IN_PROGRESS) attributes.add("auth");
            if (buildCacheState == STATE_IN_PROGRESS) attributes.add("buildCache");
            if (buildScansState == STATE_IN_PROGRESS) attributes.add("buildScans");
            if (advancedState == STATE_IN_PROGRESS) attributes.add("advanced");
            return "Cannot build EnterpriseConfigV11, attribute initializers form cycle " + attributes;
        }
    }

    private HelpContact superHelpContact() {
        return EnterpriseConfigV11.super.getHelpContact();
    }

    private TimeOfDay superDailyMaintenanceTime() {
        return EnterpriseConfigV11.super.getDailyMaintenanceTime();
    }

    private Auth9 superAuth() {
        return EnterpriseConfigV11.super.getAuth();
    }

    private BuildCache superBuildCache() {
        return EnterpriseConfigV11.super.getBuildCache();
    }

    private BuildScans superBuildScans() {
        return EnterpriseConfigV11.super.getBuildScans();
    }

    private Advanced_4 superAdvanced() {
        return EnterpriseConfigV11.super.getAdvanced();
    }

    @Override
    @JsonProperty(value = "systemPassword", required = true)
    public HashedSecret getSystemPassword() {
        return systemPassword;
    }

    @JsonProperty("helpContact")
    public ImmutableHelpContact helpContactValue() {
        LazyInitializer lazyBuilder = this.lazyBuilder;
        return lazyBuilder != null ? lazyBuilder.getHelpContact2() : this.helpContact;
    }

    @Override
    @JsonProperty("dailyMaintenanceTime")
    public TimeOfDay getDailyMaintenanceTime() {
        LazyInitializer lazyBuilder = this.lazyBuilder;
        return lazyBuilder != null ? lazyBuilder.getDailyMaintenanceTime2() : this.dailyMaintenanceTime;
    }

    @JsonProperty("auth")
    public AuthData authValue() {
        LazyInitializer lazyBuilder = this.lazyBuilder;
        return lazyBuilder != null ? lazyBuilder.getAuth2() : this.auth;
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
    public BuildCacheConfig buildCacheValue() {
        LazyInitializer lazyBuilder = this.lazyBuilder;
        return lazyBuilder != null ? lazyBuilder.getBuildCache2() : this.buildCache;
    }

    @JsonProperty("buildScans")
    public ImmutableBuildScans buildScansValue() {
        LazyInitializer lazyBuilder = this.lazyBuilder;
        return lazyBuilder != null ? lazyBuilder.getBuildScans2() : this.buildScans;
    }

    @Override
    @JsonProperty("network")
    public Optional<Network_1> getNetwork() {
        return Optional.ofNullable(network);
    }

    @Override
    @JsonProperty("edge")
    public Optional<EdgeConfig_1> getEdge() {
        return Optional.ofNullable(edge);
    }

    @JsonProperty("advanced")
    public ImmutableAdvanced4 advancedValue() {
        LazyInitializer lazyBuilder = this.lazyBuilder;
        return lazyBuilder != null ? lazyBuilder.getAdvanced2() : this.advanced;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV11#getSystemPassword() systemPassword} attribute.
     * A reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for systemPassword
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig3 withSystemPassword(HashedSecret value) {
        if (this.systemPassword == value) return this;
        HashedSecret newValue = Objects.requireNonNull(value, "systemPassword");
        return new ImmutableEnterpriseConfig3(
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
     * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV11#getHelpContact() helpContact} attribute.
     * A reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for helpContact
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig3 withHelpContact(HelpContact value) {
        if (this.helpContact == value) return this;
        com.torronix.enterprise.config.model.model.ImmutableHelpContact newValue =
                ImmutableHelpContact.builder().from(value).build();
        return new ImmutableEnterpriseConfig3(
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
     * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV11#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
     * A reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for dailyMaintenanceTime
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig3 withDailyMaintenanceTime(TimeOfDay value) {
        if (this.dailyMaintenanceTime == value) return this;
        TimeOfDay newValue = Objects.requireNonNull(value, "dailyMaintenanceTime");
        return new ImmutableEnterpriseConfig3(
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
     * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV11#getAuth() auth} attribute.
     * A reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for auth
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig3 withAuth(Auth9 value) {
        if (this.auth == value) return this;
        com.torronix.enterprise.config.model.model.AuthData newValue =
                AuthData.builder().mergeFrom(value).build();
        return new ImmutableEnterpriseConfig3(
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
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV11#getBackups() backups} attribute.
     * A reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value The value for backups
     * @return A modified copy of {@code this} object
     */
    public final ImmutableEnterpriseConfig3 withBackups(Backups value) {
        @Nullable Backups newValue = Objects.requireNonNull(value, "backups");
        if (this.backups == newValue) return this;
        return new ImmutableEnterpriseConfig3(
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
     * Copy the current immutable object with an optional value for the {@link EnterpriseConfigV11#getBackups() backups} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param optional An optional value for backups
     * @return A modified copy of {@code this} object
     */
    public final ImmutableEnterpriseConfig3 withBackups(Optional<? extends Backups> optional) {
        @Nullable Backups value = optional.orElse(null);
        if (this.backups == value) return this;
        return new ImmutableEnterpriseConfig3(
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
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV11#getEmail() email} attribute.
     * A reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value The value for email
     * @return A modified copy of {@code this} object
     */
    public final ImmutableEnterpriseConfig3 withEmail(EmailConfig value) {
        @Nullable EmailConfig newValue = Objects.requireNonNull(value, "email");
        if (this.email == newValue) return this;
        return new ImmutableEnterpriseConfig3(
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
     * Copy the current immutable object with an optional value for the {@link EnterpriseConfigV11#getEmail() email} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param optional An optional value for email
     * @return A modified copy of {@code this} object
     */
    public final ImmutableEnterpriseConfig3 withEmail(Optional<? extends EmailConfig> optional) {
        @Nullable EmailConfig value = optional.orElse(null);
        if (this.email == value) return this;
        return new ImmutableEnterpriseConfig3(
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
     * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV11#getBuildCache() buildCache} attribute.
     * A reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for buildCache
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig3 withBuildCache(BuildCache value) {
        if (this.buildCache == value) return this;
        com.torronix.enterprise.config.model.model.BuildCacheConfig newValue =
                BuildCacheConfig.builder().from(value).build();
        return new ImmutableEnterpriseConfig3(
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
     * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV11#getBuildScans() buildScans} attribute.
     * A reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for buildScans
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig3 withBuildScans(BuildScans value) {
        if (this.buildScans == value) return this;
        com.torronix.enterprise.config.model.model.ImmutableBuildScans newValue =
                ImmutableBuildScans.builder().mergeFrom(value).build();
        return new ImmutableEnterpriseConfig3(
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
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV11#getNetwork() network} attribute.
     * A reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value The value for network
     * @return A modified copy of {@code this} object
     */
    public final ImmutableEnterpriseConfig3 withNetwork(Network_1 value) {
        @Nullable Network_1 newValue = Objects.requireNonNull(value, "network");
        if (this.network == newValue) return this;
        return new ImmutableEnterpriseConfig3(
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
     * Copy the current immutable object with an optional value for the {@link EnterpriseConfigV11#getNetwork() network} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param optional An optional value for network
     * @return A modified copy of {@code this} object
     */
    public final ImmutableEnterpriseConfig3 withNetwork(Optional<? extends Network_1> optional) {
        @Nullable Network_1 value = optional.orElse(null);
        if (this.network == value) return this;
        return new ImmutableEnterpriseConfig3(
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
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV11#getEdge() edge} attribute.
     * A reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value The value for edge
     * @return A modified copy of {@code this} object
     */
    public final ImmutableEnterpriseConfig3 withEdge(EdgeConfig_1 value) {
        @Nullable EdgeConfig_1 newValue = Objects.requireNonNull(value, "edge");
        if (this.edge == newValue) return this;
        return new ImmutableEnterpriseConfig3(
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
     * Copy the current immutable object with an optional value for the {@link EnterpriseConfigV11#getEdge() edge} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param optional An optional value for edge
     * @return A modified copy of {@code this} object
     */
    public final ImmutableEnterpriseConfig3 withEdge(Optional<? extends EdgeConfig_1> optional) {
        @Nullable EdgeConfig_1 value = optional.orElse(null);
        if (this.edge == value) return this;
        return new ImmutableEnterpriseConfig3(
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
     * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV11#getAdvanced() advanced} attribute.
     * A reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for advanced
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableEnterpriseConfig3 withAdvanced(Advanced_4 value) {
        if (this.advanced == value) return this;
        com.torronix.enterprise.config.model.model.ImmutableAdvanced4 newValue =
                ImmutableAdvanced4.builder().from(value).build();
        return new ImmutableEnterpriseConfig3(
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
     * This instance is equal to all instances of {@code ImmutableEnterpriseConfig3} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableEnterpriseConfig3
                && equalTo((ImmutableEnterpriseConfig3) another);
    }

    private boolean equalTo(ImmutableEnterpriseConfig3 another) {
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
     * Prints the immutable value {@code EnterpriseConfigV11} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("EnterpriseConfigV11")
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
    static ImmutableEnterpriseConfig3 fromJson(JsonConfig json) {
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
     * Creates an immutable copy of a {@link EnterpriseConfigV11} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable EnterpriseConfigV11 instance
     */
    public static ImmutableEnterpriseConfig3 copyOf(EnterpriseConfigV11 instance) {
        if (instance instanceof ImmutableEnterpriseConfig3) {
            return (ImmutableEnterpriseConfig3) instance;
        }
        return ImmutableEnterpriseConfig3.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableEnterpriseConfig3 ImmutableEnterpriseConfig3}.
     * Only {@code systemPassword} is required; the other attributes are optional or computed lazily from defaults.
     * @return A new ImmutableEnterpriseConfig3 builder
     */
    public static Builder builder() {
        return new Builder();
    }

    private static @Nullable ImmutableHelpContact buildHelpContact(
            @Nullable ImmutableHelpContact.HelpContactBuilder builder) {
        return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableHelpContact toHelpContact(@Nullable HelpContact instance) {
        return instance == null ? null : ImmutableHelpContact.builder()
                .from(instance)
                .build();
    }

    private static @Nullable ImmutableHelpContact.HelpContactBuilder toHelpContactBuilder(
            @Nullable HelpContact instance) {
        return instance == null ? null : ImmutableHelpContact.builder()
                .from(instance);
    }

    private static @Nullable AuthData buildAuth(
            @Nullable AuthData.Builder builder) {
        return builder == null ? null : builder.build();
    }

    private static @Nullable AuthData toAuth(@Nullable Auth9 instance) {
        return instance == null ? null : AuthData.builder()
                .mergeFrom(instance)
                .build();
    }

    private static @Nullable AuthData.Builder toAuthBuilder(
            @Nullable Auth9 instance) {
        return instance == null ? null : AuthData.builder()
                .mergeFrom(instance);
    }

    private static @Nullable ImmutableBackups buildBackups(
            @Nullable ImmutableBackups.Builder builder) {
        return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableBackups toBackups(@Nullable Backups instance) {
        return instance == null ? null : ImmutableBackups.builder()
                .from(instance)
                .build();
    }

    private static @Nullable ImmutableBackups.Builder toBackupsBuilder(
            @Nullable Backups instance) {
        return instance == null ? null : ImmutableBackups.builder()
                .from(instance);
    }

    private static @Nullable ImmutableEmailConfig buildEmail(
            @Nullable ImmutableEmailConfig.EmailConfigBuilder builder) {
        return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableEmailConfig toEmail(@Nullable EmailConfig instance) {
        return instance == null ? null : ImmutableEmailConfig.builder()
                .from(instance)
                .build();
    }

    private static @Nullable ImmutableEmailConfig.EmailConfigBuilder toEmailBuilder(
            @Nullable EmailConfig instance) {
        return instance == null ? null : ImmutableEmailConfig.builder()
                .from(instance);
    }

    private static @Nullable BuildCacheConfig buildBuildCache(
            @Nullable BuildCacheConfig.BuildCacheImplBuilder builder) {
        return builder == null ? null : builder.build();
    }

    private static @Nullable BuildCacheConfig toBuildCache(@Nullable BuildCache instance) {
        return instance == null ? null : BuildCacheConfig.builder()
                .from(instance)
                .build();
    }

    private static @Nullable BuildCacheConfig.BuildCacheImplBuilder toBuildCacheBuilder(
            @Nullable BuildCache instance) {
        return instance == null ? null : BuildCacheConfig.builder()
                .from(instance);
    }

    private static @Nullable ImmutableBuildScans buildBuildScans(
            @Nullable ImmutableBuildScans.Builder builder) {
        return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableBuildScans toBuildScans(@Nullable BuildScans instance) {
        return instance == null ? null : ImmutableBuildScans.builder()
                .mergeFrom(instance)
                .build();
    }

    private static @Nullable ImmutableBuildScans.Builder toBuildScansBuilder(
            @Nullable BuildScans instance) {
        return instance == null ? null : ImmutableBuildScans.builder()
                .mergeFrom(instance);
    }

    private static @Nullable ImmutableNetworkAlt buildNetwork(
            @Nullable ImmutableNetworkAlt.Builder builder) {
        return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableNetworkAlt toNetwork(@Nullable Network_1 instance) {
        return instance == null ? null : ImmutableNetworkAlt.builder()
                .from(instance)
                .build();
    }

    private static @Nullable ImmutableNetworkAlt.Builder toNetworkBuilder(
            @Nullable Network_1 instance) {
        return instance == null ? null : ImmutableNetworkAlt.builder()
                .from(instance);
    }

    private static @Nullable ImmutableEdgeConfig2 buildEdge(
            @Nullable ImmutableEdgeConfig2.Builder builder) {
        return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableEdgeConfig2 toEdge(@Nullable EdgeConfig_1 instance) {
        return instance == null ? null : ImmutableEdgeConfig2.builder()
                .from(instance)
                .build();
    }

    private static @Nullable ImmutableEdgeConfig2.Builder toEdgeBuilder(
            @Nullable EdgeConfig_1 instance) {
        return instance == null ? null : ImmutableEdgeConfig2.builder()
                .from(instance);
    }

    private static @Nullable ImmutableAdvanced4 buildAdvanced(
            @Nullable ImmutableAdvanced4.Builder builder) {
        return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableAdvanced4 toAdvanced(@Nullable Advanced_4 instance) {
        return instance == null ? null : ImmutableAdvanced4.builder()
                .from(instance)
                .build();
    }

    private static @Nullable ImmutableAdvanced4.Builder toAdvancedBuilder(
            @Nullable Advanced_4 instance) {
        return instance == null ? null : ImmutableAdvanced4.builder()
                .from(instance);
    }

    /**
     * Builds instances of type {@link ImmutableEnterpriseConfig3 ImmutableEnterpriseConfig3}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "EnterpriseConfig_11", generator = "Immutables")
    public static final class Builder implements EnterpriseConfigV11.Spec {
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
        private @Nullable ImmutableAdvanced4.Builder advancedBuilder;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code EnterpriseConfigV11} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final Builder from(EnterpriseConfigV11 instance) {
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
         * Initializes the value for the {@link EnterpriseConfigV11#getSystemPassword() systemPassword} attribute.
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
         * Initializes the value for the {@link EnterpriseConfigV11#getHelpContact() helpContact} attribute.
         * Loses any value builders currently set for the associated attribute.
         * @param helpContact The value for helpContact
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("helpContact")
        @CanIgnoreReturnValue
        public final Builder setHelpContact(HelpContact helpContact) {
            this.helpContactBuilder = com.torronix.enterprise.config.model.model.ImmutableHelpContact.builder().from(toHelpContact(helpContact));
            return this;
        }

        /**
         * Applies the given mutator to the builder for the {@link EnterpriseConfigV11#getHelpContact() helpContact} attribute, creating an empty one if none is set.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("helpContact")
        public final Builder configureHelpContact(Consumer<ImmutableHelpContact.HelpContactBuilder> config) {
            ImmutableHelpContact.HelpContactBuilder builder = this.helpContactBuilder;
            if (builder == null) {
                builder = ImmutableHelpContact.builder();
                this.helpContactBuilder = builder;
            }
            config.accept(builder);
            return this;
        }

        /**
         * Returns the builder for the {@link EnterpriseConfigV11#getHelpContact() helpContact} attribute, creating an empty one if none is set.
         * @return The builder for HelpContact
         */
        @JsonProperty("helpContact")
        public final ImmutableHelpContact.HelpContactBuilder getHelpContactBuilder() {
            ImmutableHelpContact.HelpContactBuilder builder = this.helpContactBuilder;
            if (builder == null) {
                builder = ImmutableHelpContact.builder();
                this.helpContactBuilder = builder;
            }
            return builder;
        }

        /**
         * Sets a dependent value for the {@link EnterpriseConfigV11#getHelpContact() helpContact} attribute, using the given
         * builder (you can simply not call build method on it), but continue building on the current builder.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("helpContact")
        @CanIgnoreReturnValue
        public final Builder setHelpContactBuilder(ImmutableHelpContact.HelpContactBuilder helpContactBuilder) {
            this.helpContactBuilder = helpContactBuilder;
            return this;
        }

        /**
         * Initializes the value for the {@link EnterpriseConfigV11#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
         * <p><em>If lazy attribute initializer with the same name is also created by the default function, this value takes precedence.</em>
         * @param dailyMaintenanceTime The value for dailyMaintenanceTime  (lazy value)
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("dailyMaintenanceTime")
        @CanIgnoreReturnValue
        public final Builder setDailyMaintenanceTime(TimeOfDay dailyMaintenanceTime) {
            this.dailyMaintenanceTime = Objects.requireNonNull(dailyMaintenanceTime, "dailyMaintenanceTime");
            return this;
        }

        /**
         * Initializes the value for the {@link EnterpriseConfigV11#getAuth() auth} attribute.
         * Loses any value builders currently set for the associated attribute.
         * @param auth The value for auth
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("auth")
        @CanIgnoreReturnValue
        public final Builder setAuth(Auth9 auth) {
            this.authBuilder = AuthData.builder().mergeFrom(toAuth(auth));
            return this;
        }

        /**
         * Applies the given mutator to the builder for the {@link EnterpriseConfigV11#getAuth() auth} attribute, creating an empty one if none is set.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("auth")
        public final Builder configureAuth(Consumer<AuthData.Builder> config) {
            AuthData.Builder builder = this.authBuilder;
            if (builder == null) {
                builder = AuthData.builder();
                this.authBuilder = builder;
            }
            config.accept(builder);
            return this;
        }

        /**
         * Returns the builder for the {@link EnterpriseConfigV11#getAuth() auth} attribute, creating an empty one if none is set.
         * @return The builder for Auth
         */
        @JsonProperty("auth")
        public final AuthData.Builder getAuthBuilder() {
            AuthData.Builder builder = this.authBuilder;
            if (builder == null) {
                builder = AuthData.builder();
                this.authBuilder = builder;
            }
            return builder;
        }

        /**
         * Sets a dependent value for the {@link EnterpriseConfigV11#getAuth() auth} attribute, using the given
         * builder (you can simply not call build method on it), but continue building on the current builder.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("auth")
        @CanIgnoreReturnValue
        public final Builder setAuthBuilder(AuthData.Builder authBuilder) {
            this.authBuilder = authBuilder;
            return this;
        }

        /**
         * Initializes the optional value {@link EnterpriseConfigV11#getBackups() backups} to backups.
         * @param backups The value for backups
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setBackups(Backups backups) {
            this.backupsBuilder = ImmutableBackups.builder()
                    .from(Objects.requireNonNull(backups, "backups"));
            return this;
        }

        /**
         * Applies the given mutator to the builder for the {@link EnterpriseConfigV11#getBackups() backups} attribute, creating an empty one if none is set.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("backups")
        public final Builder configureBackups(Consumer<ImmutableBackups.Builder> config) {
            ImmutableBackups.Builder builder = this.backupsBuilder;
            if (builder == null) {
                builder = ImmutableBackups.builder();
                this.backupsBuilder = builder;
            }
            config.accept(builder);
            return this;
        }

        /**
         * Returns the builder for the {@link EnterpriseConfigV11#getBackups() backups} attribute, creating an empty one if none is set.
         * @return The builder for Backups
         */
        @JsonProperty("backups")
        public final ImmutableBackups.Builder getBackupsBuilder() {
            ImmutableBackups.Builder builder = this.backupsBuilder;
            if (builder == null) {
                builder = ImmutableBackups.builder();
                this.backupsBuilder = builder;
            }
            return builder;
        }

        /**
         * Sets a dependent value for the {@link EnterpriseConfigV11#getBackups() backups} attribute, using the given
         * builder (you can simply not call build method on it), but continue building on the current builder.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("backups")
        @CanIgnoreReturnValue
        public final Builder setBackupsBuilder(ImmutableBackups.Builder backupsBuilder) {
            this.backupsBuilder = backupsBuilder;
            return this;
        }

        /**
         * Initializes the optional value {@link EnterpriseConfigV11#getBackups() backups} to backups.
         * Sets to absent (empty) or replaces existing value with a present one.
         * @param backups The value for backups
         * @return {@code this} builder for chained invocation
         */
        @JsonProperty("backups")
        @CanIgnoreReturnValue
        public final Builder setBackups(Optional<? extends Backups> backups) {
            this.backupsBuilder = Builder.toBackupsBuilder(backups.orElse(null));
            return this;
        }

        /**
         * Initializes the optional value {@link EnterpriseConfigV11#getEmail() email} to email.
         * @param email The value for email
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setEmail(EmailConfig email) {
            this.emailBuilder = ImmutableEmailConfig.builder()
                    .from(Objects.requireNonNull(email, "email"));
            return this;
        }

        /**
         * Applies the given mutator to the builder for the {@link EnterpriseConfigV11#getEmail() email} attribute, creating an empty one if none is set.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("email")
        public final Builder configureEmail(Consumer<ImmutableEmailConfig.EmailConfigBuilder> config) {
            ImmutableEmailConfig.EmailConfigBuilder builder = this.emailBuilder;
            if (builder == null) {
                builder = ImmutableEmailConfig.builder();
                this.emailBuilder = builder;
            }
            config.accept(builder);
            return this;
        }

        /**
         * Returns the builder for the {@link EnterpriseConfigV11#getEmail() email} attribute, creating an empty one if none is set.
         * @return The builder for EmailConfig
         */
        @JsonProperty("email")
        public final ImmutableEmailConfig.EmailConfigBuilder getEmailBuilder() {
            ImmutableEmailConfig.EmailConfigBuilder builder = this.emailBuilder;
            if (builder == null) {
                builder = ImmutableEmailConfig.builder();
                this.emailBuilder = builder;
            }
            return builder;
        }

        /**
         * Sets a dependent value for the {@link EnterpriseConfigV11#getEmail() email} attribute, using the given
         * builder (you can simply not call build method on it), but continue building on the current builder.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("email")
        @CanIgnoreReturnValue
        public final Builder setEmailBuilder(ImmutableEmailConfig.EmailConfigBuilder emailBuilder) {
            this.emailBuilder = emailBuilder;
            return this;
        }

        /**
         * Initializes the optional value {@link EnterpriseConfigV11#getEmail() email} to email.
         * Sets to absent (empty) or replaces existing value with a present one.
         * @param email The value for email
         * @return {@code this} builder for chained invocation
         */
        @JsonProperty("email")
        @CanIgnoreReturnValue
        public final Builder setEmail(Optional<? extends EmailConfig> email) {
            this.emailBuilder = Builder.toEmailBuilder(email.orElse(null));
            return this;
        }

        /**
         * Initializes the value for the {@link EnterpriseConfigV11#getBuildCache() buildCache} attribute.
         * Loses any value builders currently set for the associated attribute.
         * @param buildCache The value for buildCache
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("buildCache")
        @CanIgnoreReturnValue
        public final Builder setBuildCache(BuildCache buildCache) {
            this.buildCacheBuilder = BuildCacheConfig.builder().from(toBuildCache(buildCache));
            return this;
        }

        /**
         * Applies the given mutator to the builder for the {@link EnterpriseConfigV11#getBuildCache() buildCache} attribute, creating an empty one if none is set.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("buildCache")
        public final Builder configureBuildCache(Consumer<BuildCacheConfig.BuildCacheImplBuilder> config) {
            BuildCacheConfig.BuildCacheImplBuilder builder = this.buildCacheBuilder;
            if (builder == null) {
                builder = BuildCacheConfig.builder();
                this.buildCacheBuilder = builder;
            }
            config.accept(builder);
            return this;
        }

        /**
         * Returns the builder for the {@link EnterpriseConfigV11#getBuildCache() buildCache} attribute, creating an empty one if none is set.
         * @return The builder for BuildCache
         */
        @JsonProperty("buildCache")
        public final BuildCacheConfig.BuildCacheImplBuilder getBuildCacheBuilder() {
            BuildCacheConfig.BuildCacheImplBuilder builder = this.buildCacheBuilder;
            if (builder == null) {
                builder = BuildCacheConfig.builder();
                this.buildCacheBuilder = builder;
            }
            return builder;
        }

        /**
         * Sets a dependent value for the {@link EnterpriseConfigV11#getBuildCache() buildCache} attribute, using the given
         * builder (you can simply not call build method on it), but continue building on the current builder.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("buildCache")
        @CanIgnoreReturnValue
        public final Builder setBuildCacheBuilder(BuildCacheConfig.BuildCacheImplBuilder buildCacheBuilder) {
            this.buildCacheBuilder = buildCacheBuilder;
            return this;
        }

        /**
         * Initializes the value for the {@link EnterpriseConfigV11#getBuildScans() buildScans} attribute.
         * Loses any value builders currently set for the associated attribute.
         * @param buildScans The value for buildScans
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("buildScans")
        @CanIgnoreReturnValue
        public final Builder setBuildScans(BuildScans buildScans) {
            this.buildScansBuilder = ImmutableBuildScans.builder().mergeFrom(toBuildScans(buildScans));
            return this;
        }

        /**
         * Applies the given mutator to the builder for the {@link EnterpriseConfigV11#getBuildScans() buildScans} attribute, creating an empty one if none is set.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("buildScans")
        public final Builder configureBuildScans(Consumer<ImmutableBuildScans.Builder> config) {
            ImmutableBuildScans.Builder builder = this.buildScansBuilder;
            if (builder == null) {
                builder = ImmutableBuildScans.builder();
                this.buildScansBuilder = builder;
            }
            config.accept(builder);
            return this;
        }

        /**
         * Returns the builder for the {@link EnterpriseConfigV11#getBuildScans() buildScans} attribute, creating an empty one if none is set.
         * @return The builder for BuildScans
         */
        @JsonProperty("buildScans")
        public final ImmutableBuildScans.Builder getBuildScansBuilder() {
            ImmutableBuildScans.Builder builder = this.buildScansBuilder;
            if (builder == null) {
                builder = ImmutableBuildScans.builder();
                this.buildScansBuilder = builder;
            }
            return builder;
        }

        /**
         * Sets a dependent value for the {@link EnterpriseConfigV11#getBuildScans() buildScans} attribute, using the given
         * builder (you can simply not call build method on it), but continue building on the current builder.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("buildScans")
        @CanIgnoreReturnValue
        public final Builder setBuildScansBuilder(ImmutableBuildScans.Builder buildScansBuilder) {
            this.buildScansBuilder = buildScansBuilder;
            return this;
        }

        /**
         * Initializes the optional value {@link EnterpriseConfigV11#getNetwork() network} to network.
         * @param network The value for network
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setNetwork(Network_1 network) {
            this.networkBuilder = ImmutableNetworkAlt.builder()
                    .from(Objects.requireNonNull(network, "network"));
            return this;
        }

        /**
         * Applies the given mutator to the builder for the {@link EnterpriseConfigV11#getNetwork() network} attribute, creating an empty one if none is set.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("network")
        public final Builder configureNetwork(Consumer<ImmutableNetworkAlt.Builder> config) {
            ImmutableNetworkAlt.Builder builder = this.networkBuilder;
            if (builder == null) {
                builder = ImmutableNetworkAlt.builder();
                this.networkBuilder = builder;
            }
            config.accept(builder);
            return this;
        }

        /**
         * Returns the builder for the {@link EnterpriseConfigV11#getNetwork() network} attribute, creating an empty one if none is set.
         * @return The builder for Network
         */
        @JsonProperty("network")
        public final ImmutableNetworkAlt.Builder getNetworkBuilder() {
            ImmutableNetworkAlt.Builder builder = this.networkBuilder;
            if (builder == null) {
                builder = ImmutableNetworkAlt.builder();
                this.networkBuilder = builder;
            }
            return builder;
        }

        /**
         * Sets a dependent value for the {@link EnterpriseConfigV11#getNetwork() network} attribute, using the given
         * builder (you can simply not call build method on it), but continue building on the current builder.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("network")
        @CanIgnoreReturnValue
        public final Builder setNetworkBuilder(ImmutableNetworkAlt.Builder networkBuilder) {
            this.networkBuilder = networkBuilder;
            return this;
        }

        /**
         * Initializes the optional value {@link EnterpriseConfigV11#getNetwork() network} to network.
         * Sets to absent (empty) or replaces existing value with a present one.
         * @param network The value for network
         * @return {@code this} builder for chained invocation
         */
        @JsonProperty("network")
        @CanIgnoreReturnValue
        public final Builder setNetwork(Optional<? extends Network_1> network) {
            this.networkBuilder = Builder.toNetworkBuilder(network.orElse(null));
            return this;
        }

        /**
         * Initializes the optional value {@link EnterpriseConfigV11#getEdge() edge} to edge.
         * @param edge The value for edge
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setEdge(EdgeConfig_1 edge) {
            this.edgeBuilder = ImmutableEdgeConfig2.builder()
                    .from(Objects.requireNonNull(edge, "edge"));
            return this;
        }

        /**
         * Applies the given mutator to the builder for the {@link EnterpriseConfigV11#getEdge() edge} attribute, creating an empty one if none is set.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("edge")
        public final Builder configureEdge(Consumer<ImmutableEdgeConfig2.Builder> config) {
            ImmutableEdgeConfig2.Builder builder = this.edgeBuilder;
            if (builder == null) {
                builder = ImmutableEdgeConfig2.builder();
                this.edgeBuilder = builder;
            }
            config.accept(builder);
            return this;
        }

        /**
         * Returns the builder for the {@link EnterpriseConfigV11#getEdge() edge} attribute, creating an empty one if none is set.
         * @return The builder for EdgeConfig
         */
        @JsonProperty("edge")
        public final ImmutableEdgeConfig2.Builder getEdgeBuilder() {
            ImmutableEdgeConfig2.Builder builder = this.edgeBuilder;
            if (builder == null) {
                builder = ImmutableEdgeConfig2.builder();
                this.edgeBuilder = builder;
            }
            return builder;
        }

        /**
         * Sets a dependent value for the {@link EnterpriseConfigV11#getEdge() edge} attribute, using the given
         * builder (you can simply not call build method on it), but continue building on the current builder.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("edge")
        @CanIgnoreReturnValue
        public final Builder setEdgeBuilder(ImmutableEdgeConfig2.Builder edgeBuilder) {
            this.edgeBuilder = edgeBuilder;
            return this;
        }

        /**
         * Initializes the optional value {@link EnterpriseConfigV11#getEdge() edge} to edge.
         * Sets to absent (empty) or replaces existing value with a present one.
         * @param edge The value for edge
         * @return {@code this} builder for chained invocation
         */
        @JsonProperty("edge")
        @CanIgnoreReturnValue
        public final Builder setEdge(Optional<? extends EdgeConfig_1> edge) {
            this.edgeBuilder = Builder.toEdgeBuilder(edge.orElse(null));
            return this;
        }

        /**
         * Initializes the value for the {@link EnterpriseConfigV11#getAdvanced() advanced} attribute.
         * Loses any value builders currently set for the associated attribute.
         * @param advanced The value for advanced
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("advanced")
        @CanIgnoreReturnValue
        public final Builder setAdvanced(Advanced_4 advanced) {
            this.advancedBuilder = ImmutableAdvanced4.builder().from(toAdvanced(advanced));
            return this;
        }

        /**
         * Applies the given mutator to the builder for the {@link EnterpriseConfigV11#getAdvanced() advanced} attribute, creating an empty one if none is set.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("advanced")
        public final Builder configureAdvanced(Consumer<ImmutableAdvanced4.Builder> config) {
            ImmutableAdvanced4.Builder builder = this.advancedBuilder;
            if (builder == null) {
                builder = ImmutableAdvanced4.builder();
                this.advancedBuilder = builder;
            }
            config.accept(builder);
            return this;
        }

        /**
         * Returns the builder for the {@link EnterpriseConfigV11#getAdvanced() advanced} attribute, creating an empty one if none is set.
         * @return The builder for Advanced
         */
        @JsonProperty("advanced")
        public final ImmutableAdvanced4.Builder getAdvancedBuilder() {
            ImmutableAdvanced4.Builder builder = this.advancedBuilder;
            if (builder == null) {
                builder = ImmutableAdvanced4.builder();
                this.advancedBuilder = builder;
            }
            return builder;
        }

        /**
         * Sets a dependent value for the {@link EnterpriseConfigV11#getAdvanced() advanced} attribute, using the given
         * builder (you can simply not call build method on it), but continue building on the current builder.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("advanced")
        @CanIgnoreReturnValue
        public final Builder setAdvancedBuilder(ImmutableAdvanced4.Builder advancedBuilder) {
            this.advancedBuilder = advancedBuilder;
            return this;
        }

        /**
         * Clears the value of this {@code Builder}, puts it back to it's default state.
         * @return {@code this} builder, empty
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
         * Builds a new {@link ImmutableEnterpriseConfig3 ImmutableEnterpriseConfig3}.
         * @return An immutable instance of EnterpriseConfigV11
         * @throws IllegalStateException if any required attributes are missing
         */
        public ImmutableEnterpriseConfig3 build() {
            if (initBits != 0) {
                throw new IllegalStateException(missingAttributeNames());
            }
            return new ImmutableEnterpriseConfig3(this);
        }

        private String missingAttributeNames() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_SYSTEM_PASSWORD) != 0) attributes.add("systemPassword");
            return "Cannot build EnterpriseConfigV11, some of required attributes are not set " + attributes;
        }

        private static @Nullable ImmutableHelpContact buildHelpContact(
                @Nullable ImmutableHelpContact.HelpContactBuilder builder) {
            return builder == null ? null : builder.build();
        }

        private static @Nullable ImmutableHelpContact toHelpContact(@Nullable HelpContact instance) {
            return instance == null ? null : ImmutableHelpContact.builder()
                    .from(instance)
                    .build();
        }

        private static @Nullable ImmutableHelpContact.HelpContactBuilder toHelpContactBuilder(
                @Nullable HelpContact instance) {
            return instance == null ? null : ImmutableHelpContact.builder()
                    .from(instance);
        }

        private static @Nullable AuthData buildAuth(
                @Nullable AuthData.Builder builder) {
            return builder == null ? null : builder.build();
        }

        private static @Nullable AuthData toAuth(@Nullable Auth9 instance) {
            return instance == null ? null : AuthData.builder()
                    .mergeFrom(instance)
                    .build();
        }

        private static @Nullable AuthData.Builder toAuthBuilder(
                @Nullable Auth9 instance) {
            return instance == null ? null : AuthData.builder()
                    .mergeFrom(instance);
        }

        private static @Nullable ImmutableBackups buildBackups(
                @Nullable ImmutableBackups.Builder builder) {
            return builder == null ? null : builder.build();
        }

        private static @Nullable ImmutableBackups toBackups(@Nullable Backups instance) {
            return instance == null ? null : ImmutableBackups.builder()
                    .from(instance)
                    .build();
        }

        private static @Nullable ImmutableBackups.Builder toBackupsBuilder(
                @Nullable Backups instance) {
            return instance == null ? null : ImmutableBackups.builder()
                    .from(instance);
        }

        private static @Nullable ImmutableEmailConfig buildEmail(
                @Nullable ImmutableEmailConfig.EmailConfigBuilder builder) {
            return builder == null ? null : builder.build();
        }

        private static @Nullable ImmutableEmailConfig toEmail(@Nullable EmailConfig instance) {
            return instance == null ? null : ImmutableEmailConfig.builder()
                    .from(instance)
                    .build();
        }

        private static @Nullable ImmutableEmailConfig.EmailConfigBuilder toEmailBuilder(
                @Nullable EmailConfig instance) {
            return instance == null ? null : ImmutableEmailConfig.builder()
                    .from(instance);
        }

        private static @Nullable BuildCacheConfig buildBuildCache(
                @Nullable BuildCacheConfig.BuildCacheImplBuilder builder) {
            return builder == null ? null : builder.build();
        }

        private static @Nullable BuildCacheConfig toBuildCache(@Nullable BuildCache instance) {
            return instance == null ? null : BuildCacheConfig.builder()
                    .from(instance)
                    .build();
        }

        private static @Nullable BuildCacheConfig.BuildCacheImplBuilder toBuildCacheBuilder(
                @Nullable BuildCache instance) {
            return instance == null ? null : BuildCacheConfig.builder()
                    .from(instance);
        }

        private static @Nullable ImmutableBuildScans buildBuildScans(
                @Nullable ImmutableBuildScans.Builder builder) {
            return builder == null ? null : builder.build();
        }

        private static @Nullable ImmutableBuildScans toBuildScans(@Nullable BuildScans instance) {
            return instance == null ? null : ImmutableBuildScans.builder()
                    .mergeFrom(instance)
                    .build();
        }

        private static @Nullable ImmutableBuildScans.Builder toBuildScansBuilder(
                @Nullable BuildScans instance) {
            return instance == null ? null : ImmutableBuildScans.builder()
                    .mergeFrom(instance);
        }

        private static @Nullable ImmutableNetworkAlt buildNetwork(
                @Nullable ImmutableNetworkAlt.Builder builder) {
            return builder == null ? null : builder.build();
        }

        private static @Nullable ImmutableNetworkAlt toNetwork(@Nullable Network_1 instance) {
            return instance == null ? null : ImmutableNetworkAlt.builder()
                    .from(instance)
                    .build();
        }

        private static @Nullable ImmutableNetworkAlt.Builder toNetworkBuilder(
                @Nullable Network_1 instance) {
            return instance == null ? null : ImmutableNetworkAlt.builder()
                    .from(instance);
        }

        private static @Nullable ImmutableEdgeConfig2 buildEdge(
                @Nullable ImmutableEdgeConfig2.Builder builder) {
            return builder == null ? null : builder.build();
        }

        private static @Nullable ImmutableEdgeConfig2 toEdge(@Nullable EdgeConfig_1 instance) {
            return instance == null ? null : ImmutableEdgeConfig2.builder()
                    .from(instance)
                    .build();
        }

        private static @Nullable ImmutableEdgeConfig2.Builder toEdgeBuilder(
                @Nullable EdgeConfig_1 instance) {
            return instance == null ? null : ImmutableEdgeConfig2.builder()
                    .from(instance);
        }

        private static @Nullable ImmutableAdvanced4 buildAdvanced(
                @Nullable ImmutableAdvanced4.Builder builder) {
            return builder == null ? null : builder.build();
        }

        private static @Nullable ImmutableAdvanced4 toAdvanced(@Nullable Advanced_4 instance) {
            return instance == null ? null : ImmutableAdvanced4.builder()
                    .from(instance)
                    .build();
        }

        private static @Nullable ImmutableAdvanced4.Builder toAdvancedBuilder(
                @Nullable Advanced_4 instance) {
            return instance == null ? null : ImmutableAdvanced4.builder()
                    .from(instance);
        }

        @Override
        public com.torronix.enterprise.builder.ImmutableValue buildValue() {
            return build();
        }
    }

    /**
     * Mutable holder that Jackson fills before {@link #fromJson} builds the immutable instance.
     */
    @Generated(from = "EnterpriseConfig_11", generator = "Immutables")
    @Deprecated
    @JsonDeserialize
    static final class JsonConfig implements EnterpriseConfigV11 {
        @JsonIgnore @Nullable HashedSecret systemPassword;
        @JsonIgnore @Nullable HelpContact helpContact;
        @JsonIgnore @Nullable TimeOfDay dailyMaintenanceTime;
        @JsonIgnore @Nullable Auth9 auth;
        @JsonIgnore @Nullable Optional<Backups> backups = Optional.empty();
        @JsonIgnore @Nullable Optional<EmailConfig> email = Optional.empty();
        @JsonIgnore @Nullable BuildCache buildCache;
        @JsonIgnore @Nullable BuildScans buildScans;
        @JsonIgnore @Nullable Optional<Network_1> network = Optional.empty();
        @JsonIgnore @Nullable Optional<EdgeConfig_1> edge = Optional.empty();
        @JsonIgnore @Nullable Advanced_4 advanced;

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
        public void setAdvanced(Advanced_4 advanced) {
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
        public Auth9 getAuth() {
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
        public BuildCache getBuildCache() {
            throw new UnsupportedOperationException();
        }

        @Override
        public BuildScans getBuildScans() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<Network_1> getNetwork() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<EdgeConfig_1> getEdge() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Advanced_4 getAdvanced() {
            throw new UnsupportedOperationException();
        }
    }

    @Override @JsonProperty("advanced") public Advanced_4 getAdvanced() { return advancedValue(); }

    @Override @JsonProperty("buildScans") public BuildScans getBuildScans() { return buildScansValue(); }

    @Override @JsonProperty("buildCache") public BuildCache getBuildCache() { return buildCacheValue(); }

    @Override @JsonProperty("auth") public Auth9 getAuth() { return authValue(); }

    @Override @JsonProperty("helpContact") public HelpContact getHelpContact() { return helpContactValue(); }
}
