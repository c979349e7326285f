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

@Generated(from = "EnterpriseConfig_3", generator = "Immutables")
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
@SuppressFBWarnings
public final class ImmutableEnterpriseConfig9
		implements EnterpriseConfigV3 {
	private final HashedSecret systemPassword;
	private final ImmutableHelpContact helpContact;
	private final TimeOfDay dailyMaintenanceTime;
	private final ImmutableAuth4 auth;
	@Nullable
	private final Backups backups;
	@Nullable
	private final EmailConfig email;
	private final BuildCacheConfig2 buildCache;
	private final ImmutableBuildScans1 buildScans;
	@Nullable
	private final X509CertificateSet additionalTrust;
	private final ImmutableAdvanced2 advanced;

	private ImmutableEnterpriseConfig9(
			ImmutableEnterpriseConfigBuilder builder) {
		this.systemPassword = builder.systemPassword;
		this.backups = buildBackups(builder.backupsBuilder);
		this.email = buildEmail(builder.emailBuilder);
		this.additionalTrust = builder.additionalTrust;
		if (builder.helpContactBuilder != null) {
			this.initializers.setHelpContact(
					buildHelpContact(builder.helpContactBuilder));
		}
		if (builder.dailyMaintenanceTime != null) {
			this.initializers.setDailyMaintenanceTime(builder.dailyMaintenanceTime);
		}
		if (builder.authBuilder != null) {
			this.initializers.setAuth(
					buildAuth(builder.authBuilder));
		}
		if (builder.buildCacheBuilder != null) {
			this.initializers.setBuildCache(
					buildBuildCache(builder.buildCacheBuilder));
		}
		if (builder.buildScansBuilder != null) {
			this.initializers.setBuildScans(
					buildBuildScans(builder.buildScansBuilder));
		}
		if (builder.advancedBuilder != null) {
			this.initializers.setAdvanced(
					buildAdvanced(builder.advancedBuilder));
		}
		this.helpContact = initializers.getHelpContact6();
		this.dailyMaintenanceTime = initializers.getDailyMaintenanceTime7();
		this.auth = initializers.getAuth6();
		this.buildCache = initializers.getBuildCache6();
		this.buildScans = initializers.getBuildScans6();
		this.advanced = initializers.getAdvanced6();
		this.initializers = null;
	}

	private ImmutableEnterpriseConfig9(
			HashedSecret systemPassword,
			ImmutableHelpContact helpContact,
			TimeOfDay dailyMaintenanceTime,
			ImmutableAuth4 auth,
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
		this.initializers = null;
	}

	private HelpContact defaultHelpContact() {
		return EnterpriseConfigV3.super.getHelpContact();
	}

	private TimeOfDay defaultDailyMaintenanceTime() {
		return EnterpriseConfigV3.super.getDailyMaintenanceTime();
	}

	private AnonymousRolesAuthV2 defaultAuth() {
		return EnterpriseConfigV3.super.getAuth();
	}

	private BuildCache1 defaultBuildCache() {
		return EnterpriseConfigV3.super.getBuildCache();
	}

	private BuildScans1 defaultBuildScans() {
		return EnterpriseConfigV3.super.getBuildScans();
	}

	private Advanced_2 defaultAdvanced() {
		return EnterpriseConfigV3.super.getAdvanced();
	}

	private static final byte IN_PROGRESS = -1;
	private static final byte UNSET = 0;
	private static final byte SET = 1;

	@Generated(from = "EnterpriseConfig_3", generator = "Immutables")
	private final class LazyInitializers {
		private byte helpContactState = UNSET;
		private ImmutableHelpContact helpContact;

		ImmutableHelpContact getHelpContact6() {
			if (helpContactState == IN_PROGRESS) {
				throw new IllegalStateException(
						initializationCycleMessage());
			}
			if (helpContactState == UNSET) {
				helpContactState = IN_PROGRESS;
				this.helpContact = toHelpContact(ImmutableEnterpriseConfig9.this.defaultHelpContact());
				helpContactState = SET;
			}
			return helpContact;
		}

		void setHelpContact(ImmutableHelpContact v) {
			this.helpContact = v;
			helpContactState = SET;
		}

		private byte dailyMaintenanceTimeState = UNSET;
		private TimeOfDay dailyMaintenanceTime;

		TimeOfDay getDailyMaintenanceTime7() {
			if (dailyMaintenanceTimeState == IN_PROGRESS) {
				throw new IllegalStateException(
						initializationCycleMessage());
			}
			if (dailyMaintenanceTimeState == UNSET) {
				dailyMaintenanceTimeState = IN_PROGRESS;
				this.dailyMaintenanceTime = Objects.requireNonNull(ImmutableEnterpriseConfig9.this.defaultDailyMaintenanceTime(), "dailyMaintenanceTime");
				dailyMaintenanceTimeState = SET;
			}
			return dailyMaintenanceTime;
		}

		void setDailyMaintenanceTime(TimeOfDay v) {
			this.dailyMaintenanceTime = v;
			dailyMaintenanceTimeState = SET;
		}

		private byte authState = UNSET;
		private ImmutableAuth4 auth;

		ImmutableAuth4 getAuth6() {
			if (authState == IN_PROGRESS) {
				throw new IllegalStateException(
						initializationCycleMessage());
			}
			if (authState == UNSET) {
				authState = IN_PROGRESS;
				this.auth = toAuth(ImmutableEnterpriseConfig9.this.defaultAuth());
				authState = SET;
			}
			return auth;
		}

		void setAuth(ImmutableAuth4 v) {
			this.auth = v;
			authState = SET;
		}

		private byte buildCacheState = UNSET;
		private BuildCacheConfig2 buildCache;

		BuildCacheConfig2 getBuildCache6() {
			if (buildCacheState == IN_PROGRESS) {
				throw new IllegalStateException(
						initializationCycleMessage());
			}
			if (buildCacheState == UNSET) {
				buildCacheState = IN_PROGRESS;
				this.buildCache = toBuildCache(ImmutableEnterpriseConfig9.this.defaultBuildCache());
				buildCacheState = SET;
			}
			return buildCache;
		}

		void setBuildCache(BuildCacheConfig2 v) {
			this.buildCache = v;
			buildCacheState = SET;
		}

		private byte buildScansState = UNSET;
		private ImmutableBuildScans1 buildScans;

		ImmutableBuildScans1 getBuildScans6() {
			if (buildScansState == IN_PROGRESS) {
				throw new IllegalStateException(
						initializationCycleMessage());
			}
			if (buildScansState == UNSET) {
				buildScansState = IN_PROGRESS;
				this.buildScans = toBuildScans(ImmutableEnterpriseConfig9.this.defaultBuildScans());
				buildScansState = SET;
			}
			return buildScans;
		}

		void setBuildScans(ImmutableBuildScans1 v) {
			this.buildScans = v;
			buildScansState = SET;
		}

		private byte advancedState = UNSET;
		private ImmutableAdvanced2 advanced;

		ImmutableAdvanced2 getAdvanced6() {
			if (advancedState == IN_PROGRESS) {
				throw new IllegalStateException(
						initializationCycleMessage());
			}
			if (advancedState == UNSET) {
				advancedState = IN_PROGRESS;
				this.advanced = toAdvanced(ImmutableEnterpriseConfig9.this.defaultAdvanced());
				advancedState = SET;
			}
			return advanced;
		}

		void setAdvanced(ImmutableAdvanced2 v) {
			this.advanced = v;
			advancedState = SET;
		}

		private String initializationCycleMessage() {
			List<String> attributes = new ArrayList<>();
			if (helpContactState == IN_PROGRESS) {
				attributes.add("helpContact");
			}
			if (dailyMaintenanceTimeState == IN_PROGRESS) {
				attributes.add("dailyMaintenanceTime");
			}
			if (authState == IN_PROGRESS) {
				attributes.add("auth");
			}
			if (buildCacheState == IN_PROGRESS) {
				attributes.add("buildCache");
			}
			if (buildScansState == IN_PROGRESS) {
				attributes.add("buildScans");
			}
			if (advancedState == IN_PROGRESS) {
				attributes.add("advanced");
			}
			return "Cannot build EnterpriseConfigV3, attribute initializers form cycle " + attributes;
		}
	}

	private transient volatile LazyInitializers initializers = new LazyInitializers();

	/**
	 * @return The value of the {@code systemPassword} attribute
	 */
	@JsonProperty(value = "systemPassword", required = true)
	@Override
	public HashedSecret getSystemPassword() {
		return systemPassword;
	}

	@JsonIgnore
	public ImmutableHelpContact getHelpContactImpl() {
		LazyInitializers initializers = this.initializers;
		return initializers != null
				? initializers.getHelpContact6()
				: this.helpContact;
	}

	@Override
	@JsonProperty("dailyMaintenanceTime")
	public TimeOfDay getDailyMaintenanceTime() {
		LazyInitializers initializers = this.initializers;
		return initializers != null
				? initializers.getDailyMaintenanceTime7()
				: this.dailyMaintenanceTime;
	}

	@JsonIgnore
	public ImmutableAuth4 getAuthImpl() {
		LazyInitializers initializers = this.initializers;
		return initializers != null
				? initializers.getAuth6()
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

	@JsonIgnore
	public BuildCacheConfig2 getBuildCacheImpl() {
		LazyInitializers initializers = this.initializers;
		return initializers != null
				? initializers.getBuildCache6()
				: this.buildCache;
	}

	@JsonIgnore
	public ImmutableBuildScans1 getBuildScansImpl() {
		LazyInitializers initializers = this.initializers;
		return initializers != null
				? initializers.getBuildScans6()
				: this.buildScans;
	}

	@Override
	@JsonProperty("additionalTrust")
	public Optional<X509CertificateSet> getAdditionalTrust() {
		return Optional.ofNullable(additionalTrust);
	}

	@JsonIgnore
	public ImmutableAdvanced2 getAdvancedImpl() {
		LazyInitializers initializers = this.initializers;
		return initializers != null
				? initializers.getAdvanced6()
				: this.advanced;
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV3#getSystemPassword() systemPassword} attribute.
	 * A reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for systemPassword
	 * @return A modified copy of the {@code this} object
	 */
	public final ImmutableEnterpriseConfig9 withSystemPassword(HashedSecret value) {
		if (this.systemPassword == value) return this;
		HashedSecret newValue = Objects.requireNonNull(value, "systemPassword");
		return new ImmutableEnterpriseConfig9(newValue, this.helpContact, this.dailyMaintenanceTime, this.auth, this.backups, this.email, this.buildCache, this.buildScans, this.additionalTrust, this.advanced);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV3#getHelpContact() helpContact} attribute.
	 * A reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for helpContact
	 * @return A modified copy of the {@code this} object
	 */
	public final ImmutableEnterpriseConfig9 withHelpContact(HelpContact value) {
		if (this.helpContact == value) return this;
		ImmutableHelpContact newValue = ImmutableHelpContact.builder().from(value).build();
		return new ImmutableEnterpriseConfig9(this.systemPassword, newValue, this.dailyMaintenanceTime, this.auth, this.backups, this.email, this.buildCache, this.buildScans, this.additionalTrust, this.advanced);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV3#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
	 * A reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for dailyMaintenanceTime
	 * @return A modified copy of the {@code this} object
	 */
	public final ImmutableEnterpriseConfig9 withDailyMaintenanceTime(TimeOfDay value) {
		if (this.dailyMaintenanceTime == value) return this;
		TimeOfDay newValue = Objects.requireNonNull(value, "dailyMaintenanceTime");
		return new ImmutableEnterpriseConfig9(this.systemPassword, this.helpContact, newValue, this.auth, this.backups, this.email, this.buildCache, this.buildScans, this.additionalTrust, this.advanced);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV3#getAuth() auth} attribute.
	 * A reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for auth
	 * @return A modified copy of the {@code this} object
	 */
	public final ImmutableEnterpriseConfig9 withAuth(AnonymousRolesAuthV2 value) {
		if (this.auth == value) return this;
		ImmutableAuth4 newValue = ImmutableAuth4.builder().mergeFrom(value).build();
		return new ImmutableEnterpriseConfig9(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, newValue, this.backups, this.email, this.buildCache, this.buildScans, this.additionalTrust, this.advanced);
	}

	/**
	 * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV3#getBackups() backups} attribute.
	 * @param value The value for backups
	 * @return A modified copy of {@code this} object
	 */
	public final ImmutableEnterpriseConfig9 withBackups(Backups value) {
		Backups newValue = Objects.requireNonNull(value, "backups");
		if (this.backups == newValue) return this;
		return new ImmutableEnterpriseConfig9(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, newValue, this.email, this.buildCache, this.buildScans, this.additionalTrust, this.advanced);
	}

	/**
	 * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV3#getBackups() backups} attribute.
	 * A reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param optional A value for backups
	 * @return A modified copy of {@code this} object
	 */
	public final ImmutableEnterpriseConfig9 withBackups(Optional<? extends Backups> optional) {
		Backups value = optional.orElse(null);
		if (this.backups == value) return this;
		return new ImmutableEnterpriseConfig9(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, value, this.email, this.buildCache, this.buildScans, this.additionalTrust, this.advanced);
	}

	/**
	 * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV3#getEmail() email} attribute.
	 * @param value The value for email
	 * @return A modified copy of {@code this} object
	 */
	public final ImmutableEnterpriseConfig9 withEmail(EmailConfig value) {
		EmailConfig newValue = Objects.requireNonNull(value, "email");
		if (this.email == newValue) return this;
		return new ImmutableEnterpriseConfig9(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, this.backups, newValue, this.buildCache, this.buildScans, this.additionalTrust, this.advanced);
	}

	/**
	 * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV3#getEmail() email} attribute.
	 * A reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param optional A value for email
	 * @return A modified copy of {@code this} object
	 */
	public final ImmutableEnterpriseConfig9 withEmail(Optional<? extends EmailConfig> optional) {
		EmailConfig value = optional.orElse(null);
		if (this.email == value) return this;
		return new ImmutableEnterpriseConfig9(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, this.backups, value, this.buildCache, this.buildScans, this.additionalTrust, this.advanced);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV3#getBuildCache() buildCache} attribute.
	 * A reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for buildCache
	 * @return A modified copy of the {@code this} object
	 */
	public final ImmutableEnterpriseConfig9 withBuildCache(BuildCache1 value) {
		if (this.buildCache == value) return this;
		BuildCacheConfig2 newValue = BuildCacheConfig2.builder().from(value).build();
		return new ImmutableEnterpriseConfig9(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, this.backups, this.email, newValue, this.buildScans, this.additionalTrust, this.advanced);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV3#getBuildScans() buildScans} attribute.
	 * A reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for buildScans
	 * @return A modified copy of the {@code this} object
	 */
	public final ImmutableEnterpriseConfig9 withBuildScans(BuildScans1 value) {
		if (this.buildScans == value) return this;
		ImmutableBuildScans1 newValue = ImmutableBuildScans1.builder().mergeFrom(value).build();
		return new ImmutableEnterpriseConfig9(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, this.backups, this.email, this.buildCache, newValue, this.additionalTrust, this.advanced);
	}

	/**
	 * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EnterpriseConfigV3#getAdditionalTrust() additionalTrust} attribute.
	 * @param value The value for additionalTrust
	 * @return A modified copy of {@code this} object
	 */
	public final ImmutableEnterpriseConfig9 withAdditionalTrust(X509CertificateSet value) {
		X509CertificateSet newValue = Objects.requireNonNull(value, "additionalTrust");
		if (this.additionalTrust == newValue) return this;
		return new ImmutableEnterpriseConfig9(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, this.backups, this.email, this.buildCache, this.buildScans, newValue, this.advanced);
	}

	/**
	 * Copy the current immutable object by setting an optional value for the {@link EnterpriseConfigV3#getAdditionalTrust() additionalTrust} attribute.
	 * A reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param optional A value for additionalTrust
	 * @return A modified copy of {@code this} object
	 */
	public final ImmutableEnterpriseConfig9 withAdditionalTrust(Optional<? extends X509CertificateSet> optional) {
		X509CertificateSet value = optional.orElse(null);
		if (this.additionalTrust == value) return this;
		return new ImmutableEnterpriseConfig9(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, this.backups, this.email, this.buildCache, this.buildScans, value, this.advanced);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link EnterpriseConfigV3#getAdvanced() advanced} attribute.
	 * A reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for advanced
	 * @return A modified copy of the {@code this} object
	 */
	public final ImmutableEnterpriseConfig9 withAdvanced(Advanced_2 value) {
		if (this.advanced == value) return this;
		ImmutableAdvanced2 newValue = ImmutableAdvanced2.builder().from(value).build();
		return new ImmutableEnterpriseConfig9(this.systemPassword, this.helpContact, this.dailyMaintenanceTime, this.auth, this.backups, this.email, this.buildCache, this.buildScans, this.additionalTrust, newValue);
	}

	/**
	 * This instance is equal to all instances of {@code ImmutableEnterpriseConfig9} that have equal attribute values.
	 * @return {@code true} if {@code this} is equal to {@code another} instance
	 */
	@Override
	public boolean equals(@Nullable Object another) {
		if (this == another) return true;
		return another instanceof ImmutableEnterpriseConfig9
				&& equalTo((ImmutableEnterpriseConfig9) another);
	}

	private boolean equalTo(ImmutableEnterpriseConfig9 another) {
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
	 * Prints the immutable value {@code EnterpriseConfigV3} with attribute values.
	 * @return A string representation of the value
	 */
	@Override
	public String toString() {
		return MoreObjects.toStringHelper("EnterpriseConfigV3")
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
	 * Creates an instance from the values Jackson collected in a {@link JsonPayload}.
	 * @deprecated Do not use this method directly, it exists only for <em>Jackson</em>-binding infrastructure
	 */
	@Deprecated
	@JsonCreator(mode = JsonCreator.Mode.DELEGATING)
	static ImmutableEnterpriseConfig9 fromJson(JsonPayload json) {
		ImmutableEnterpriseConfigBuilder builder = builder();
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
	 * @deprecated
	 * This is a non-public API required for Jackson deserialization. Use {@link ImmutableEnterpriseConfig9#builder} instead.
	 */
	@Deprecated
	@JsonDeserialize
	@Generated(from = "EnterpriseConfig_3", generator = "Immutables")
	static
	final class JsonPayload
			implements EnterpriseConfigV3 {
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
		AnonymousRolesAuthV2 auth;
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
		BuildScans1 buildScans;
		@JsonIgnore
		@Nullable
		Optional<X509CertificateSet> additionalTrust = Optional.empty();
		@JsonIgnore
		@Nullable
		Advanced_2 advanced;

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
		public Advanced_2 getAdvanced() { throw new UnsupportedOperationException(); }
	}

	/**
	 * Creates an immutable copy of a {@link EnterpriseConfigV3} value.
	 * Uses accessors to get values to initialize the new immutable instance.
	 * If an instance is already immutable, it is returned as is.
	 * @param instance The instance to copy
	 * @return A copied immutable EnterpriseConfigV3 instance
	 */
	public static ImmutableEnterpriseConfig9 from(EnterpriseConfigV3 instance) {
		if (instance instanceof ImmutableEnterpriseConfig9) {
			return (ImmutableEnterpriseConfig9) instance;
		}
		return ImmutableEnterpriseConfig9.builder()
				.from(instance)
				.build();
	}

	/**
	 * Creates a builder for {@link ImmutableEnterpriseConfig9 ImmutableEnterpriseConfig9}.
	 * @return A new ImmutableEnterpriseConfig9 builder
	 */
	public static ImmutableEnterpriseConfigBuilder builder() {
		return new ImmutableEnterpriseConfigBuilder();
	}

	@Nullable
	private static ImmutableHelpContact buildHelpContact(@Nullable ImmutableHelpContact.HelpContactBuilder builder) {
		return builder == null ? null : builder.build();
	}

	@Nullable
	private static ImmutableHelpContact toHelpContact(@Nullable HelpContact instance) {
		return instance == null ? null : ImmutableHelpContact.builder().from(instance).build();
	}

	@Nullable
	private static ImmutableHelpContact.HelpContactBuilder toHelpContactBuilder(@Nullable HelpContact instance) {
		return instance == null ? null : ImmutableHelpContact.builder().from(instance);
	}

	@Nullable
	private static ImmutableAuth4 buildAuth(@Nullable ImmutableAuth4.AuthBuilder builder) {
		return builder == null ? null : builder.build();
	}

	@Nullable
	private static ImmutableAuth4 toAuth(@Nullable AnonymousRolesAuthV2 instance) {
		return instance == null ? null : ImmutableAuth4.builder().mergeFrom(instance).build();
	}

	@Nullable
	private static ImmutableAuth4.AuthBuilder toAuthBuilder(@Nullable AnonymousRolesAuthV2 instance) {
		return instance == null ? null : ImmutableAuth4.builder().mergeFrom(instance);
	}

	@Nullable
	private static ImmutableBackups buildBackups(@Nullable ImmutableBackups.Builder builder) {
		return builder == null ? null : builder.build();
	}

	@Nullable
	private static ImmutableBackups toBackups(@Nullable Backups instance) {
		return instance == null ? null : ImmutableBackups.builder().from(instance).build();
	}

	@Nullable
	private static ImmutableBackups.Builder toBackupsBuilder(@Nullable Backups instance) {
		return instance == null ? null : ImmutableBackups.builder().from(instance);
	}

	@Nullable
	private static ImmutableEmailConfig buildEmail(@Nullable ImmutableEmailConfig.EmailConfigBuilder builder) {
		return builder == null ? null : builder.build();
	}

	@Nullable
	private static ImmutableEmailConfig toEmail(@Nullable EmailConfig instance) {
		return instance == null ? null : ImmutableEmailConfig.builder().from(instance).build();
	}

	@Nullable
	private static ImmutableEmailConfig.EmailConfigBuilder toEmailBuilder(@Nullable EmailConfig instance) {
		return instance == null ? null : ImmutableEmailConfig.builder().from(instance);
	}

	@Nullable
	private static BuildCacheConfig2 buildBuildCache(@Nullable BuildCacheConfig2.BuildCacheBuilder builder) {
		return builder == null ? null : builder.build();
	}

	@Nullable
	private static BuildCacheConfig2 toBuildCache(@Nullable BuildCache1 instance) {
		return instance == null ? null : BuildCacheConfig2.builder().from(instance).build();
	}

	@Nullable
	private static BuildCacheConfig2.BuildCacheBuilder toBuildCacheBuilder(@Nullable BuildCache1 instance) {
		return instance == null ? null : BuildCacheConfig2.builder().from(instance);
	}

	@Nullable
	private static ImmutableBuildScans1 buildBuildScans(@Nullable ImmutableBuildScans1.Builder builder) {
		return builder == null ? null : builder.build();
	}

	@Nullable
	private static ImmutableBuildScans1 toBuildScans(@Nullable BuildScans1 instance) {
		return instance == null ? null : ImmutableBuildScans1.builder().mergeFrom(instance).build();
	}

	@Nullable
	private static ImmutableBuildScans1.Builder toBuildScansBuilder(@Nullable BuildScans1 instance) {
		return instance == null ? null : ImmutableBuildScans1.builder().mergeFrom(instance);
	}

	@Nullable
	private static ImmutableAdvanced2 buildAdvanced(@Nullable ImmutableAdvanced2.Advanced2Builder builder) {
		return builder == null ? null : builder.build();
	}

	@Nullable
	private static ImmutableAdvanced2 toAdvanced(@Nullable Advanced_2 instance) {
		return instance == null ? null : ImmutableAdvanced2.builder().from(instance).build();
	}

	@Nullable
	private static ImmutableAdvanced2.Advanced2Builder toAdvancedBuilder(@Nullable Advanced_2 instance) {
		return instance == null ? null : ImmutableAdvanced2.builder().from(instance);
	}

	@Override
	@JsonProperty("advanced")
	public Advanced_2 getAdvanced() {
		return getAdvancedImpl();
	}

	@Override
	@JsonProperty("buildScans")
	public BuildScans1 getBuildScans() {
		return getBuildScansImpl();
	}

	@Override
	@JsonProperty("buildCache")
	public BuildCache1 getBuildCache() {
		return getBuildCacheImpl();
	}

	@Override
	@JsonProperty("auth")
	public AnonymousRolesAuthV2 getAuth() {
		return getAuthImpl();
	}

	@Override
	@JsonProperty("helpContact")
	public HelpContact getHelpContact() {
		return getHelpContactImpl();
	}

	/**
	 * Builds instances of type {@link ImmutableEnterpriseConfig9 ImmutableEnterpriseConfig9}.
	 * Initialize attributes and then invoke the {@link #build()} method to create an
	 * immutable instance.
	 * <p><em>{@code ImmutableEnterpriseConfigBuilder} is not thread-safe and generally should not be stored in a field or collection,
	 * but instead used immediately to create instances.</em>
	 */
	@Generated(from = "EnterpriseConfig_3", generator = "Immutables")
	public static final class ImmutableEnterpriseConfigBuilder
			implements EnterpriseConfigV3.Spec {
		private static final long INIT_BIT_SYSTEM_PASSWORD = 0x1L;
		private long initBits = 0x1L;

		@Nullable private HashedSecret systemPassword;
		@Nullable private ImmutableHelpContact.HelpContactBuilder helpContactBuilder;
		@Nullable private TimeOfDay dailyMaintenanceTime;
		@Nullable private ImmutableAuth4.AuthBuilder authBuilder;
		@Nullable private ImmutableBackups.Builder backupsBuilder;
		@Nullable private ImmutableEmailConfig.EmailConfigBuilder emailBuilder;
		@Nullable private BuildCacheConfig2.BuildCacheBuilder buildCacheBuilder;
		@Nullable private ImmutableBuildScans1.Builder buildScansBuilder;
		@Nullable private X509CertificateSet additionalTrust;
		@Nullable private ImmutableAdvanced2.Advanced2Builder advancedBuilder;

		private ImmutableEnterpriseConfigBuilder() {
		}

		/**
		 * Fill a builder with attribute values from the provided {@code EnterpriseConfigV3} instance.
		 * Regular attribute values will be replaced with those from the given instance.
		 * Absent optional values will not replace present values.
		 * @param instance The instance from which to copy values
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final ImmutableEnterpriseConfigBuilder from(EnterpriseConfigV3 instance) {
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
		 * Initializes the value for the {@link EnterpriseConfigV3#getSystemPassword() systemPassword} attribute.
		 * @param systemPassword The value for systemPassword 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty(value = "systemPassword", required = true)
		@CanIgnoreReturnValue 
		public final ImmutableEnterpriseConfigBuilder setSystemPassword(HashedSecret systemPassword) {
			this.systemPassword = Objects.requireNonNull(systemPassword, "systemPassword");
			initBits &= ~INIT_BIT_SYSTEM_PASSWORD;
			return this;
		}

		/**
		 * Initializes the value for the {@link EnterpriseConfigV3#getHelpContact() helpContact} attribute.
		 * @param helpContact The value for helpContact 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("helpContact")
		@CanIgnoreReturnValue 
		public final ImmutableEnterpriseConfigBuilder setHelpContact(HelpContact helpContact) {
			this.helpContactBuilder = ImmutableHelpContact.builder().from(toHelpContact(helpContact));
			return this;
		}

		/**
		 * Sets or replaces the value for the {@link EnterpriseConfigV3#getHelpContact() helpContact} attribute, using the lambda
		 * parameter as a consumer to the attribute's builder.
		 * @return {@code this} builder for use in a chained invocation
		 * @see EnterpriseConfigV3#getHelpContact()
		 */
		@JsonProperty("helpContact")
		public final ImmutableEnterpriseConfigBuilder configureHelpContact(Consumer<ImmutableHelpContact.HelpContactBuilder> consumer) {
			if (this.helpContactBuilder == null) {
				this.helpContactBuilder = ImmutableHelpContact.builder();
			}
			consumer.accept(this.helpContactBuilder);
			return this;
		}

		/**
		 * Returns a builder for the value of the {@link EnterpriseConfigV3#getHelpContact() helpContact} attribute,
		 * creating and initializing it if necessary. For use in initializing nested structures.
		 * @see EnterpriseConfigV3#getHelpContact()
		 */
		@JsonProperty("helpContact")
		public final ImmutableHelpContact.HelpContactBuilder helpContactBuilder() {
			if (this.helpContactBuilder == null) {
				this.helpContactBuilder = ImmutableHelpContact.builder();
			}
			return this.helpContactBuilder;
		}

		/**
		 * Initializes the value for the {@link EnterpriseConfigV3#getHelpContact() helpContact} attribute.
		 * @see EnterpriseConfigV3#getHelpContact()
		 * @see #helpContactBuilder()
		 * @return this builder for use in a chained invocation
		 */
		@JsonProperty("helpContact")
		@CanIgnoreReturnValue 
		public final ImmutableEnterpriseConfigBuilder setHelpContactBuilder(ImmutableHelpContact.HelpContactBuilder builder) {
			this.helpContactBuilder = builder;
			return this;
		}

		/**
		 * Initializes the value for the {@link EnterpriseConfigV3#getDailyMaintenanceTime() dailyMaintenanceTime} attribute.
		 * @param dailyMaintenanceTime The value for dailyMaintenanceTime 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("dailyMaintenanceTime")
		@CanIgnoreReturnValue 
		public final ImmutableEnterpriseConfigBuilder setDailyMaintenanceTime(TimeOfDay dailyMaintenanceTime) {
			this.dailyMaintenanceTime = Objects.requireNonNull(dailyMaintenanceTime, "dailyMaintenanceTime");
			return this;
		}

		/**
		 * Initializes the value for the {@link EnterpriseConfigV3#getAuth() auth} attribute.
		 * @param auth The value for auth 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("auth")
		@CanIgnoreReturnValue 
		public final ImmutableEnterpriseConfigBuilder setAuth(AnonymousRolesAuthV2 auth) {
			this.authBuilder = ImmutableAuth4.builder().mergeFrom(toAuth(auth));
			return this;
		}

		/**
		 * Sets or replaces the value for the {@link EnterpriseConfigV3#getAuth() auth} attribute, using the lambda
		 * parameter as a consumer to the attribute's builder.
		 * @return {@code this} builder for use in a chained invocation
		 * @see EnterpriseConfigV3#getAuth()
		 */
		@JsonProperty("auth")
		public final ImmutableEnterpriseConfigBuilder configureAuth(Consumer<ImmutableAuth4.AuthBuilder> consumer) {
			if (this.authBuilder == null) {
				this.authBuilder = ImmutableAuth4.builder();
			}
			consumer.accept(this.authBuilder);
			return this;
		}

		/**
		 * Returns a builder for the value of the {@link EnterpriseConfigV3#getAuth() auth} attribute,
		 * creating and initializing it if necessary. For use in initializing nested structures.
		 * @see EnterpriseConfigV3#getAuth()
		 */
		@JsonProperty("auth")
		public final ImmutableAuth4.AuthBuilder authBuilder() {
			if (this.authBuilder == null) {
				this.authBuilder = ImmutableAuth4.builder();
			}
			return this.authBuilder;
		}

		/**
		 * Initializes the value for the {@link EnterpriseConfigV3#getAuth() auth} attribute.
		 * @see EnterpriseConfigV3#getAuth()
		 * @see #authBuilder()
		 * @return this builder for use in a chained invocation
		 */
		@JsonProperty("auth")
		@CanIgnoreReturnValue 
		public final ImmutableEnterpriseConfigBuilder setAuthBuilder(ImmutableAuth4.AuthBuilder builder) {
			this.authBuilder = builder;
			return this;
		}

		/**
		 * Initializes the value for the {@link EnterpriseConfigV3#getBackups() backups} attribute.
		 * @param backups The value for backups 
		 * @return {@code this} builder for chained invocation
		 */
		@CanIgnoreReturnValue 
		public final ImmutableEnterpriseConfigBuilder setBackups(Backups backups) {
			this.backupsBuilder = ImmutableBackups.builder().from(Objects.requireNonNull(backups, "backups"));
			return this;
		}

		/**
		 * Sets or replaces the value for the {@link EnterpriseConfigV3#getBackups() backups} attribute, using the lambda
		 * parameter as a consumer to the optional attribute's builder.
		 * @return {@code this} builder for use in a chained invocation
		 * @see EnterpriseConfigV3#getBackups()
		 */
		@JsonProperty("backups")
		public final ImmutableEnterpriseConfigBuilder configureBackups(Consumer<ImmutableBackups.Builder> consumer) {
			if (this.backupsBuilder == null) {
				this.backupsBuilder = ImmutableBackups.builder();
			}
			consumer.accept(this.backupsBuilder);
			return this;
		}

		/**
		 * Returns a builder for the value of the {@link EnterpriseConfigV3#getBackups() backups} attribute,
		 * creating and initializing it if necessary. For use in initializing nested structures.
		 * @see EnterpriseConfigV3#getBackups()
		 */
		@JsonProperty("backups")
		public final ImmutableBackups.Builder backupsBuilder() {
			if (this.backupsBuilder == null) {
				this.backupsBuilder = ImmutableBackups.builder();
			}
			return this.backupsBuilder;
		}

		/**
		 * Initializes the value for the {@link EnterpriseConfigV3#getBackups() backups} attribute.
		 * @see EnterpriseConfigV3#getBackups()
		 * @see #backupsBuilder()
		 * @return this builder for use in a chained invocation
		 */
		@JsonProperty("backups")
		@CanIgnoreReturnValue 
		public final ImmutableEnterpriseConfigBuilder setBackupsBuilder(ImmutableBackups.Builder builder) {
			this.backupsBuilder = builder;
			return this;
		}

		/**
		 * Sets an optional value for the {@link EnterpriseConfigV3#getBackups() backups} attribute.
		 * @param backups The value for backups
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("backups")
		@CanIgnoreReturnValue 
		public final ImmutableEnterpriseConfigBuilder setBackups(Optional<? extends Backups> backups) {
			this.backupsBuilder = toBackupsBuilder(backups.orElse(null));
			return this;
		}

		/**
		 * Initializes the value for the {@link EnterpriseConfigV3#getEmail() email} attribute.
		 * @param email The value for email 
		 * @return {@code this} builder for chained invocation
		 */
		@CanIgnoreReturnValue 
		public final ImmutableEnterpriseConfigBuilder setEmail(EmailConfig email) {
			this.emailBuilder = ImmutableEmailConfig.builder().from(Objects.requireNonNull(email, "email"));
			return this;
		}

		/**
		 * Sets or replaces the value for the {@link EnterpriseConfigV3#getEmail() email} attribute, using the lambda
		 * parameter as a consumer to the optional attribute's builder.
		 * @return {@code this} builder for use in a chained invocation
		 * @see EnterpriseConfigV3#getEmail()
		 */
		@JsonProperty("email")
		public final ImmutableEnterpriseConfigBuilder configureEmail(Consumer<ImmutableEmailConfig.EmailConfigBuilder> consumer) {
			if (this.emailBuilder == null) {
				this.emailBuilder = ImmutableEmailConfig.builder();
			}
			consumer.accept(this.emailBuilder);
			return this;
		}

		/**
		 * Returns a builder for the value of the {@link EnterpriseConfigV3#getEmail() email} attribute,
		 * creating and initializing it if necessary. For use in initializing nested structures.
		 * @see EnterpriseConfigV3#getEmail()
		 */
		@JsonProperty("email")
		public final ImmutableEmailConfig.EmailConfigBuilder emailBuilder() {
			if (this.emailBuilder == null) {
				this.emailBuilder = ImmutableEmailConfig.builder();
			}
			return this.emailBuilder;
		}

		/**
		 * Initializes the value for the {@link EnterpriseConfigV3#getEmail() email} attribute.
		 * @see EnterpriseConfigV3#getEmail()
		 * @see #emailBuilder()
		 * @return this builder for use in a chained invocation
		 */
		@JsonProperty("email")
		@CanIgnoreReturnValue 
		public final ImmutableEnterpriseConfigBuilder setEmailBuilder(ImmutableEmailConfig.EmailConfigBuilder builder) {
			this.emailBuilder = builder;
			return this;
		}

		/**
		 * Sets an optional value for the {@link EnterpriseConfigV3#getEmail() email} attribute.
		 * @param email The value for email
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("email")
		@CanIgnoreReturnValue 
		public final ImmutableEnterpriseConfigBuilder setEmail(Optional<? extends EmailConfig> email) {
			this.emailBuilder = toEmailBuilder(email.orElse(null));
			return this;
		}

		/**
		 * Initializes the value for the {@link EnterpriseConfigV3#getBuildCache() buildCache} attribute.
		 * @param buildCache The value for buildCache 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("buildCache")
		@CanIgnoreReturnValue 
		public final ImmutableEnterpriseConfigBuilder setBuildCache(BuildCache1 buildCache) {
			this.buildCacheBuilder = BuildCacheConfig2.builder().from(toBuildCache(buildCache));
			return this;
		}

		/**
		 * Sets or replaces the value for the {@link EnterpriseConfigV3#getBuildCache() buildCache} attribute, using the lambda
		 * parameter as a consumer to the attribute's builder.
		 * @return {@code this} builder for use in a chained invocation
		 * @see EnterpriseConfigV3#getBuildCache()
		 */
		@JsonProperty("buildCache")
		public final ImmutableEnterpriseConfigBuilder configureBuildCache(Consumer<BuildCacheConfig2.BuildCacheBuilder> consumer) {
			if (this.buildCacheBuilder == null) {
				this.buildCacheBuilder = BuildCacheConfig2.builder();
			}
			consumer.accept(this.buildCacheBuilder);
			return this;
		}

		/**
		 * Returns a builder for the value of the {@link EnterpriseConfigV3#getBuildCache() buildCache} attribute,
		 * creating and initializing it if necessary. For use in initializing nested structures.
		 * @see EnterpriseConfigV3#getBuildCache()
		 */
		@JsonProperty("buildCache")
		public final BuildCacheConfig2.BuildCacheBuilder buildCacheBuilder() {
			if (this.buildCacheBuilder == null) {
				this.buildCacheBuilder = BuildCacheConfig2.builder();
			}
			return this.buildCacheBuilder;
		}

		/**
		 * Initializes the value for the {@link EnterpriseConfigV3#getBuildCache() buildCache} attribute.
		 * @see EnterpriseConfigV3#getBuildCache()
		 * @see #buildCacheBuilder()
		 * @return this builder for use in a chained invocation
		 */
		@JsonProperty("buildCache")
		@CanIgnoreReturnValue 
		public final ImmutableEnterpriseConfigBuilder setBuildCacheBuilder(BuildCacheConfig2.BuildCacheBuilder builder) {
			this.buildCacheBuilder = builder;
			return this;
		}

		/**
		 * Initializes the value for the {@link EnterpriseConfigV3#getBuildScans() buildScans} attribute.
		 * @param buildScans The value for buildScans 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("buildScans")
		@CanIgnoreReturnValue 
		public final ImmutableEnterpriseConfigBuilder setBuildScans(BuildScans1 buildScans) {
			this.buildScansBuilder = ImmutableBuildScans1.builder().mergeFrom(toBuildScans(buildScans));
			return this;
		}

		/**
		 * Sets or replaces the value for the {@link EnterpriseConfigV3#getBuildScans() buildScans} attribute, using the lambda
		 * parameter as a consumer to the attribute's builder.
		 * @return {@code this} builder for use in a chained invocation
		 * @see EnterpriseConfigV3#getBuildScans()
		 */
		@JsonProperty("buildScans")
		public final ImmutableEnterpriseConfigBuilder configureBuildScans(Consumer<ImmutableBuildScans1.Builder> consumer) {
			if (this.buildScansBuilder == null) {
				this.buildScansBuilder = ImmutableBuildScans1.builder();
			}
			consumer.accept(this.buildScansBuilder);
			return this;
		}

		/**
		 * Returns a builder for the value of the {@link EnterpriseConfigV3#getBuildScans() buildScans} attribute,
		 * creating and initializing it if necessary. For use in initializing nested structures.
		 * @see EnterpriseConfigV3#getBuildScans()
		 */
		@JsonProperty("buildScans")
		public final ImmutableBuildScans1.Builder buildScansBuilder() {
			if (this.buildScansBuilder == null) {
				this.buildScansBuilder = ImmutableBuildScans1.builder();
			}
			return this.buildScansBuilder;
		}

		/**
		 * Initializes the value for the {@link EnterpriseConfigV3#getBuildScans() buildScans} attribute.
		 * @see EnterpriseConfigV3#getBuildScans()
		 * @see #buildScansBuilder()
		 * @return this builder for use in a chained invocation
		 */
		@JsonProperty("buildScans")
		@CanIgnoreReturnValue 
		public final ImmutableEnterpriseConfigBuilder setBuildScansBuilder(ImmutableBuildScans1.Builder builder) {
			this.buildScansBuilder = builder;
			return this;
		}

		/**
		 * Initializes the value for the {@link EnterpriseConfigV3#getAdditionalTrust() additionalTrust} attribute.
		 * @param additionalTrust The value for additionalTrust 
		 * @return {@code this} builder for chained invocation
		 */
		@CanIgnoreReturnValue 
		public final ImmutableEnterpriseConfigBuilder setAdditionalTrust(X509CertificateSet additionalTrust) {
			this.additionalTrust = Objects.requireNonNull(additionalTrust, "additionalTrust");
			return this;
		}

		/**
		 * Sets an optional value for the {@link EnterpriseConfigV3#getAdditionalTrust() additionalTrust} attribute.
		 * @param additionalTrust The value for additionalTrust
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("additionalTrust")
		@CanIgnoreReturnValue 
		public final ImmutableEnterpriseConfigBuilder setAdditionalTrust(Optional<? extends X509CertificateSet> additionalTrust) {
			this.additionalTrust = additionalTrust.orElse(null);
			return this;
		}

		/**
		 * Initializes the value for the {@link EnterpriseConfigV3#getAdvanced() advanced} attribute.
		 * @param advanced The value for advanced 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("advanced")
		@CanIgnoreReturnValue 
		public final ImmutableEnterpriseConfigBuilder setAdvanced(Advanced_2 advanced) {
			this.advancedBuilder = ImmutableAdvanced2.builder().from(toAdvanced(advanced));
			return this;
		}

		/**
		 * Sets or replaces the value for the {@link EnterpriseConfigV3#getAdvanced() advanced} attribute, using the lambda
		 * parameter as a consumer to the attribute's builder.
		 * @return {@code this} builder for use in a chained invocation
		 * @see EnterpriseConfigV3#getAdvanced()
		 */
		@JsonProperty("advanced")
		public final ImmutableEnterpriseConfigBuilder configureAdvanced(Consumer<ImmutableAdvanced2.Advanced2Builder> consumer) {
			if (this.advancedBuilder == null) {
				this.advancedBuilder = ImmutableAdvanced2.builder();
			}
			consumer.accept(this.advancedBuilder);
			return this;
		}

		/**
		 * Returns a builder for the value of the {@link EnterpriseConfigV3#getAdvanced() advanced} attribute,
		 * creating and initializing it if necessary. For use in initializing nested structures.
		 * @see EnterpriseConfigV3#getAdvanced()
		 */
		@JsonProperty("advanced")
		public final ImmutableAdvanced2.Advanced2Builder advancedBuilder() {
			if (this.advancedBuilder == null) {
				this.advancedBuilder = ImmutableAdvanced2.builder();
			}
			return this.advancedBuilder;
		}

		/**
		 * Initializes the value for the {@link EnterpriseConfigV3#getAdvanced() advanced} attribute.
		 * @see EnterpriseConfigV3#getAdvanced()
		 * @see #advancedBuilder()
		 * @return this builder for use in a chained invocation
		 */
		@JsonProperty("advanced")
		@CanIgnoreReturnValue 
		public final ImmutableEnterpriseConfigBuilder setAdvancedBuilder(ImmutableAdvanced2.Advanced2Builder builder) {
			this.advancedBuilder = builder;
			return this;
		}

		/**
		 * Resets the value of all attributes of the builder.
		 * All mandatory attributes must be reinitialized after using this method.
		 * @return {@code this} builder for use in a chained invocation
		 */
		@CanIgnoreReturnValue 
		public ImmutableEnterpriseConfigBuilder clear() {
			this.initBits = 0x1L;
			this.systemPassword = null;
			this.helpContactBuilder = null;
			this.dailyMaintenanceTime = null;
			this.authBuilder = null;
			this.backupsBuilder = null;
			this.emailBuilder = null;
			this.buildCacheBuilder = null;
			this.buildScansBuilder = null;
			this.additionalTrust = null;
			this.advancedBuilder = null;
			return this;
		}

		/**
		 * Builds a new {@link ImmutableEnterpriseConfig9 ImmutableEnterpriseConfig9}.
		 * @return An immutable instance of EnterpriseConfigV3
		 */
		public ImmutableEnterpriseConfig9 build() {
			if (initBits != 0) {
				throw new IllegalStateException(missingAttributes());
			}
			return new ImmutableEnterpriseConfig9(this);
		}

		private String missingAttributes() {
			List<String> attributes = new ArrayList<>();
			if ((initBits & INIT_BIT_SYSTEM_PASSWORD) != 0) attributes.add("systemPassword");
			return "Cannot build EnterpriseConfigV3, some of required attributes are not set " + attributes;
		}

		@Nullable
		private static ImmutableHelpContact buildHelpContact(@Nullable ImmutableHelpContact.HelpContactBuilder builder) {
			return builder == null ? null : builder.build();
		}

		@Nullable
		private static ImmutableHelpContact toHelpContact(@Nullable HelpContact instance) {
			return instance == null ? null : ImmutableHelpContact.builder().from(instance).build();
		}

		@Nullable
		private static ImmutableHelpContact.HelpContactBuilder toHelpContactBuilder(@Nullable HelpContact instance) {
			return instance == null ? null : ImmutableHelpContact.builder().from(instance);
		}

		@Nullable
		private static ImmutableAuth4 buildAuth(@Nullable ImmutableAuth4.AuthBuilder builder) {
			return builder == null ? null : builder.build();
		}

		@Nullable
		private static ImmutableAuth4 toAuth(@Nullable AnonymousRolesAuthV2 instance) {
			return instance == null ? null : ImmutableAuth4.builder().mergeFrom(instance).build();
		}

		@Nullable
		private static ImmutableAuth4.AuthBuilder toAuthBuilder(@Nullable AnonymousRolesAuthV2 instance) {
			return instance == null ? null : ImmutableAuth4.builder().mergeFrom(instance);
		}

		@Nullable
		private static ImmutableBackups buildBackups(@Nullable ImmutableBackups.Builder builder) {
			return builder == null ? null : builder.build();
		}

		@Nullable
		private static ImmutableBackups toBackups(@Nullable Backups instance) {
			return instance == null ? null : ImmutableBackups.builder().from(instance).build();
		}

		@Nullable
		private static ImmutableBackups.Builder toBackupsBuilder(@Nullable Backups instance) {
			return instance == null ? null : ImmutableBackups.builder().from(instance);
		}

		@Nullable
		private static ImmutableEmailConfig buildEmail(@Nullable ImmutableEmailConfig.EmailConfigBuilder builder) {
			return builder == null ? null : builder.build();
		}

		@Nullable
		private static ImmutableEmailConfig toEmail(@Nullable EmailConfig instance) {
			return instance == null ? null : ImmutableEmailConfig.builder().from(instance).build();
		}

		@Nullable
		private static ImmutableEmailConfig.EmailConfigBuilder toEmailBuilder(@Nullable EmailConfig instance) {
			return instance == null ? null : ImmutableEmailConfig.builder().from(instance);
		}

		@Nullable
		private static BuildCacheConfig2 buildBuildCache(@Nullable BuildCacheConfig2.BuildCacheBuilder builder) {
			return builder == null ? null : builder.build();
		}

		@Nullable
		private static BuildCacheConfig2 toBuildCache(@Nullable BuildCache1 instance) {
			return instance == null ? null : BuildCacheConfig2.builder().from(instance).build();
		}

		@Nullable
		private static BuildCacheConfig2.BuildCacheBuilder toBuildCacheBuilder(@Nullable BuildCache1 instance) {
			return instance == null ? null : BuildCacheConfig2.builder().from(instance);
		}

		@Nullable
		private static ImmutableBuildScans1 buildBuildScans(@Nullable ImmutableBuildScans1.Builder builder) {
			return builder == null ? null : builder.build();
		}

		@Nullable
		private static ImmutableBuildScans1 toBuildScans(@Nullable BuildScans1 instance) {
			return instance == null ? null : ImmutableBuildScans1.builder().mergeFrom(instance).build();
		}

		@Nullable
		private static ImmutableBuildScans1.Builder toBuildScansBuilder(@Nullable BuildScans1 instance) {
			return instance == null ? null : ImmutableBuildScans1.builder().mergeFrom(instance);
		}

		@Nullable
		private static ImmutableAdvanced2 buildAdvanced(@Nullable ImmutableAdvanced2.Advanced2Builder builder) {
			return builder == null ? null : builder.build();
		}

		@Nullable
		private static ImmutableAdvanced2 toAdvanced(@Nullable Advanced_2 instance) {
			return instance == null ? null : ImmutableAdvanced2.builder().from(instance).build();
		}

		@Nullable
		private static ImmutableAdvanced2.Advanced2Builder toAdvancedBuilder(@Nullable Advanced_2 instance) {
			return instance == null ? null : ImmutableAdvanced2.builder().from(instance);
		}

		@Override
		public ImmutableValue buildValue() {
			return build();
		}
	}
}
