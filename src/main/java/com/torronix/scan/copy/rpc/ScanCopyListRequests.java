package com.torronix.scan.copy.rpc;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Longs;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.version.buildagent.BuildAgentToolVersion;
import com.torronix.scan.copy.rpc.ScanCopyListRpc.BuildInfo;
import com.torronix.scan.copy.rpc.ScanCopyListRpc.BuildInfo.ResponseMapper;
import com.torronix.scan.copy.rpc.ScanCopyListRpc.ListRequest;
import com.torronix.scan.copy.rpc.ScanCopyListRpc.ListRequest.RequestMapper;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@Generated(from = "ScanCopyList_1", generator = "Immutables")
@SuppressFBWarnings
public final class ScanCopyListRequests
{
	private ScanCopyListRequests()
	{
	}

	@Generated(from = "ScanCopyList_1.Request", generator = "Immutables")
	@Immutable
	@CheckReturnValue
	public static final class Request
			implements ListRequest
	{
		private final @Nullable Long beforeBuild;
		private final @Nullable Instant before;

		private Request(@Nullable Long beforeBuild, @Nullable Instant before)
		{
			this.beforeBuild = beforeBuild;
			this.before = before;
		}

		@Override
		@JsonProperty("beforeBuild")
		public Optional<Long> getBeforeBuild()
		{
			return Optional.ofNullable(beforeBuild);
		}

		@Override
		@JsonProperty("before")
		public Optional<Instant> getBefore()
		{
			return Optional.ofNullable(before);
		}

		public final Request withBeforeBuild(long value)
		{
			@Nullable Long newValue = value;
			if (Objects.equals(this.beforeBuild, newValue))
				return this;

			return new Request(newValue, this.before);
		}

		public final Request withBeforeBuild(Optional<Long> value)
		{
			@Nullable Long newValue = value.orElse(null);
			if (Objects.equals(this.beforeBuild, newValue))
				return this;

			return new Request(newValue, this.before);
		}

		public final Request withBefore(Instant value)
		{
			Instant newValue = Objects.requireNonNull(value, "before");
			if (this.before == newValue)
				return this;

			return new Request(this.beforeBuild, newValue);
		}

		public final Request withBefore(Optional<? extends Instant> value)
		{
			@Nullable Instant newValue = value.orElse(null);
			if (this.before == newValue)
				return this;

			return new Request(this.beforeBuild, newValue);
		}

		/**
		 * This instance is equal to all instances of {@code Request} that have equal attribute values.
		 * @return {@code true} if {@code this} is equal to {@code another} instance
		 */
		@Override
		public boolean equals(@Nullable Object another)
		{
			if (this == another)
			{
				return true;
			}
			return another instanceof Request && equalTo((Request) another);
		}

		private boolean equalTo(Request another)
		{
			return Objects.equals(beforeBuild, another.beforeBuild)
					&& Objects.equals(before, another.before);
		}

		/**
		 * Computes a hash code from attributes: {@code beforeBuild}, {@code before}.
		 * @return hashCode value
		 */
		@Override
		public int hashCode()
		{
			int h = 5381;
			h += (h << 5) + Objects.hashCode(beforeBuild);
			h += (h << 5) + Objects.hashCode(before);
			return h;
		}

		/**
		 * Prints the immutable value {@code Request} with attribute values.
		 * @return A string representation of the value
		 */
		@Override
		public String toString()
		{
			return MoreObjects.toStringHelper("Request")
					.omitNullValues()
					.add("beforeBuild", beforeBuild)
					.add("before", before)
					.toString();
		}

		@Deprecated
		@JsonDeserialize
		@Generated(from = "ScanCopyList_1.Request", generator = "Immutables")
		static final class RequestJson
				implements ListRequest
		{
			@JsonIgnore @Nullable Optional<Long> beforeBuild = Optional.empty();
			@JsonIgnore @Nullable Optional<Instant> before = Optional.empty();

			@JsonProperty("beforeBuild")
			public void setBeforeBuild(Optional<Long> beforeBuild)
			{
				this.beforeBuild = beforeBuild;
			}
			
			@JsonProperty("before")
			public void setBefore(Optional<Instant> before)
			{
				this.before = before;
			}
			
			@Override
			public Optional<Long> getBeforeBuild()
			{
				throw new UnsupportedOperationException();
			}
			
			@Override
			public Optional<Instant> getBefore()
			{
				throw new UnsupportedOperationException();
			}
		}

		@Deprecated
		@JsonCreator(mode = JsonCreator.Mode.DELEGATING)
		static Request fromJson(RequestJson json)
		{
			RequestBuilder builder = Request.builder();
			if (json.beforeBuild != null) {
				builder.setBeforeBuild(json.beforeBuild);
			}
			if (json.before != null) {
				builder.setBefore(json.before);
			}
			return builder.build();
		}

		/**
		 * @param instance The instance to copy
		 * @return A copied immutable Request instance
		 */
		public static Request from(ListRequest instance)
		{
			if (instance instanceof Request)
			{
				return (Request) instance;
			}
			return Request.builder()
					.from(instance)
					.build();
		}

		/**
		 * Creates a builder for {@link Request Request}.
		 * @return A new Request builder
		 */
		public static RequestBuilder builder()
		{
			return new RequestBuilder();
		}

		/**
		 * Builds instances of type {@link Request Request}.
		 * Initialize attributes and then invoke the {@link #build()} method to create an
		 * immutable instance.
		 * <p><em>{@code RequestBuilder} is not thread-safe and generally should not be stored in a field or collection,
		 * but instead used immediately to create instances.</em>
		 */
		@Generated(from = "ScanCopyList_1.Request", generator = "Immutables")
		public static final class RequestBuilder
				implements RequestMapper
		{
			private @Nullable Long beforeBuild;
			private @Nullable Instant before;

			private RequestBuilder()
			{

			}

			/**
			 * Fill a builder with attribute values from the provided {@code ScanCopyListRpc.ListRequest} instance.
			 * @param instance The instance from which to copy values
			 * @return {@code this} builder for use in a chained invocation
			 */
			@Override
			@CanIgnoreReturnValue 
			public final RequestBuilder from(ListRequest instance)
			{
				Objects.requireNonNull(instance, "instance");
				Optional<Long> beforeBuildOptional = instance.getBeforeBuild();
				if (beforeBuildOptional.isPresent())
				{
					setBeforeBuild(beforeBuildOptional);
				}
				Optional<Instant> beforeOptional = instance.getBefore();
				if (beforeOptional.isPresent())
				{
					setBefore(beforeOptional);
				}
				return this;
			}

			/**
			 * Initializes the value for the {@link ListRequest#getBeforeBuild() beforeBuild} attribute.
			 * @param beforeBuild The value for beforeBuild
			 * @return {@code this} builder for use in a chained invocation
			 */
			@CanIgnoreReturnValue 
			public final RequestBuilder setBeforeBuild(long beforeBuild)
			{
				this.beforeBuild = beforeBuild;
				return this;
			}

			/**
			 * Initializes the optional value {@link ListRequest#getBeforeBuild() beforeBuild} to beforeBuild.
			 * @param beforeBuild The value for beforeBuild
			 * @return {@code this} builder for use in a chained invocation
			 */
			@JsonProperty("beforeBuild")
			@CanIgnoreReturnValue 
			public final RequestBuilder setBeforeBuild(Optional<Long> beforeBuild)
			{
				this.beforeBuild = beforeBuild.orElse(null);
				return this;
			}

			/**
			 * Initializes the value for the {@link ListRequest#getBefore() before} attribute.
			 * @param before The value for before
			 * @return {@code this} builder for use in a chained invocation
			 */
			@CanIgnoreReturnValue 
			public final RequestBuilder setBefore(Instant before)
			{
				this.before = Objects.requireNonNull(before, "before");
				return this;
			}

			/**
			 * Initializes the optional value {@link ListRequest#getBefore() before} to before.
			 * @param before The value for before
			 * @return {@code this} builder for use in a chained invocation
			 */
			@JsonProperty("before")
			@CanIgnoreReturnValue 
			public final RequestBuilder setBefore(Optional<? extends Instant> before)
			{
				this.before = before.orElse(null);
				return this;
			}

			/**
			 * Builds a new {@link Request Request}.
			 * @return An immutable instance of Request
			 */
			public Request build()
			{
				return new Request(beforeBuild, before);
			}

			@Override
			public ImmutableValue buildValue()
			{
				return build();
			}
		}

	}
	@Generated(from = "ScanCopyList_1.Build", generator = "Immutables")
	@Immutable
	@CheckReturnValue
	public static final class Build
			implements BuildInfo
	{
		private final long pubId;
		private final Instant receivedAt;
		private final BuildAgentToolVersion producer;
		private final @Nullable String providedBuildId;
		private final @Nullable Instant deletedAt;

		private Build(
				long pubId,
				Instant receivedAt,
				BuildAgentToolVersion producer,
				@Nullable String providedBuildId,
				@Nullable Instant deletedAt)
		{
			this.pubId = pubId;
			this.receivedAt = receivedAt;
			this.producer = producer;
			this.providedBuildId = providedBuildId;
			this.deletedAt = deletedAt;
		}

		@Override
		@JsonProperty(value = "pubId", required = true)
		public long getPubId()
		{
			return pubId;
		}

		@Override
		@JsonProperty(value = "receivedAt", required = true)
		public Instant getReceivedAt()
		{
			return receivedAt;
		}

		@Override
		@JsonProperty(value = "producer", required = true)
		public BuildAgentToolVersion getProducer()
		{
			return producer;
		}

		@Override
		@JsonProperty("providedBuildId")
		public Optional<String> getProvidedBuildId()
		{
			return Optional.ofNullable(providedBuildId);
		}

		@Override
		@JsonProperty("deletedAt")
		public Optional<Instant> getDeletedAt()
		{
			return Optional.ofNullable(deletedAt);
		}

		public final Build withPubId(long value)
		{
			if (this.pubId == value)
				return this;

			return new Build(
					value,
					this.receivedAt,
					this.producer,
					this.providedBuildId,
					this.deletedAt);
		}

		public final Build withReceivedAt(Instant value)
		{
			if (this.receivedAt == value)
				return this;

			Instant newValue = Objects.requireNonNull(value, "receivedAt");
			return new Build(
					this.pubId,
					newValue,
					this.producer,
					this.providedBuildId,
					this.deletedAt);
		}

		public final Build withProducer(BuildAgentToolVersion value)
		{
			if (this.producer == value)
				return this;

			BuildAgentToolVersion newValue = Objects.requireNonNull(value, "producer");
			return new Build(
					this.pubId,
					this.receivedAt,
					newValue,
					this.providedBuildId,
					this.deletedAt);
		}

		public final Build withProvidedBuildId(String value)
		{
			@Nullable String newValue = Objects.requireNonNull(value, "providedBuildId");
			if (Objects.equals(this.providedBuildId, newValue))
				return this;

			return new Build(
					this.pubId,
					this.receivedAt,
					this.producer,
					newValue,
					this.deletedAt);
		}

		public final Build withProvidedBuildId(Optional<String> value)
		{
			@Nullable String newValue = value.orElse(null);
			if (Objects.equals(this.providedBuildId, newValue))
				return this;

			return new Build(
					this.pubId,
					this.receivedAt,
					this.producer,
					newValue,
					this.deletedAt);
		}

		public final Build withDeletedAt(Instant value)
		{
			Instant newValue = Objects.requireNonNull(value, "deletedAt");
			if (this.deletedAt == newValue)
				return this;

			return new Build(
					this.pubId,
					this.receivedAt,
					this.producer,
					this.providedBuildId,
					newValue);
		}

		public final Build withDeletedAt(Optional<? extends Instant> value)
		{
			@Nullable Instant newValue = value.orElse(null);
			if (this.deletedAt == newValue)
				return this;

			return new Build(
					this.pubId,
					this.receivedAt,
					this.producer,
					this.providedBuildId,
					newValue);
		}

		/**
		 * This instance is equal to all instances of {@code Build} that have equal attribute values.
		 * @return {@code true} if {@code this} is equal to {@code another} instance
		 */
		@Override
		public boolean equals(@Nullable Object another)
		{
			if (this == another)
			{
				return true;
			}
			return another instanceof Build && equalTo((Build) another);
		}

		private boolean equalTo(Build another)
		{
			return pubId == another.pubId
					&& receivedAt.equals(another.receivedAt)
					&& producer.equals(another.producer)
					&& Objects.equals(providedBuildId, another.providedBuildId)
					&& Objects.equals(deletedAt, another.deletedAt);
		}

		/**
		 * Computes a hash code from attributes: {@code pubId}, {@code receivedAt}, {@code producer}, {@code providedBuildId}, {@code deletedAt}.
		 * @return hashCode value
		 */
		@Override
		public int hashCode()
		{
			int h = 5381;
			h += (h << 5) + Longs.hashCode(pubId);
			h += (h << 5) + receivedAt.hashCode();
			h += (h << 5) + producer.hashCode();
			h += (h << 5) + Objects.hashCode(providedBuildId);
			h += (h << 5) + Objects.hashCode(deletedAt);
			return h;
		}

		/**
		 * Prints the immutable value {@code Build} with attribute values.
		 * @return A string representation of the value
		 */
		@Override
		public String toString()
		{
			return MoreObjects.toStringHelper("Build")
					.omitNullValues()
					.add("pubId", pubId)
					.add("receivedAt", receivedAt)
					.add("producer", producer)
					.add("providedBuildId", providedBuildId)
					.add("deletedAt", deletedAt)
					.toString();
		}

		@Deprecated
		@JsonDeserialize
		@Generated(from = "ScanCopyList_1.Build", generator = "Immutables")
		static final class BuildJson
				implements BuildInfo
		{
			@JsonIgnore long pubId;
			@JsonIgnore boolean pubIdSet;
			@JsonIgnore @Nullable Instant receivedAt;
			@JsonIgnore @Nullable BuildAgentToolVersion producer;
			@JsonIgnore @Nullable Optional<String> providedBuildId = Optional.empty();
			@JsonIgnore @Nullable Optional<Instant> deletedAt = Optional.empty();

			@JsonProperty(value = "pubId", required = true)
			public void setPubId(long pubId)
			{
				this.pubId = pubId;
				this.pubIdSet = true;
			}
			
			@JsonProperty(value = "receivedAt", required = true)
			public void setReceivedAt(Instant receivedAt)
			{
				this.receivedAt = receivedAt;
			}
			
			@JsonProperty(value = "producer", required = true)
			public void setProducer(BuildAgentToolVersion producer)
			{
				this.producer = producer;
			}
			
			@JsonProperty("providedBuildId")
			public void setProvidedBuildId(Optional<String> providedBuildId)
			{
				this.providedBuildId = providedBuildId;
			}
			
			@JsonProperty("deletedAt")
			public void setDeletedAt(Optional<Instant> deletedAt)
			{
				this.deletedAt = deletedAt;
			}
			
			@Override
			public long getPubId()
			{
				throw new UnsupportedOperationException();
			}
			
			@Override
			public Instant getReceivedAt()
			{
				throw new UnsupportedOperationException();
			}
			
			@Override
			public BuildAgentToolVersion getProducer()
			{
				throw new UnsupportedOperationException();
			}
			
			@Override
			public Optional<String> getProvidedBuildId()
			{
				throw new UnsupportedOperationException();
			}
			
			@Override
			public Optional<Instant> getDeletedAt()
			{
				throw new UnsupportedOperationException();
			}
		}

		@Deprecated
		@JsonCreator(mode = JsonCreator.Mode.DELEGATING)
		static Build fromJson(BuildJson json)
		{
			BuildBuilder builder = Build.builder();
			if (json.pubIdSet) {
				builder.setPubId(json.pubId);
			}
			if (json.receivedAt != null) {
				builder.setReceivedAt(json.receivedAt);
			}
			if (json.producer != null) {
				builder.setProducer(json.producer);
			}
			if (json.providedBuildId != null) {
				builder.setProvidedBuildId(json.providedBuildId);
			}
			if (json.deletedAt != null) {
				builder.setDeletedAt(json.deletedAt);
			}
			return builder.build();
		}

		/**
		 * @param instance The instance to copy
		 * @return A copied immutable Build instance
		 */
		public static Build copyOf(BuildInfo instance)
		{
			if (instance instanceof Build)
			{
				return (Build) instance;
			}
			return Build.builder()
					.from(instance)
					.build();
		}

		/**
		 * Creates a builder for {@link Build Build}.
		 * @return A new Build builder
		 */
		public static BuildBuilder builder()
		{
			return new BuildBuilder();
		}

		/**
		 * Builds instances of type {@link Build Build}.
		 * Initialize attributes and then invoke the {@link #build()} method to create an
		 * immutable instance.
		 * <p><em>{@code BuildBuilder} is not thread-safe and generally should not be stored in a field or collection,
		 * but instead used immediately to create instances.</em>
		 */
		@Generated(from = "ScanCopyList_1.Build", generator = "Immutables")
		public static final class BuildBuilder
				implements ResponseMapper
		{
			private static final long INIT_BIT_PUB_ID = 0x1L;
			private static final long INIT_BIT_RECEIVED_AT = 0x2L;
			private static final long INIT_BIT_PRODUCER = 0x4L;
			private long initBits = 0x7L;

			private long pubId;
			private @Nullable Instant receivedAt;
			private @Nullable BuildAgentToolVersion producer;
			private @Nullable String providedBuildId;
			private @Nullable Instant deletedAt;

			private BuildBuilder()
			{

			}

			/**
			 * Fill a builder with attribute values from the provided {@code ScanCopyListRpc.BuildInfo} instance.
			 * @param instance The instance from which to copy values
			 * @return {@code this} builder for use in a chained invocation
			 */
			@Override
			@CanIgnoreReturnValue 
			public final BuildBuilder from(BuildInfo instance)
			{
				Objects.requireNonNull(instance, "instance");
				setPubId(instance.getPubId());
				setReceivedAt(instance.getReceivedAt());
				setProducer(instance.getProducer());
				Optional<String> providedBuildIdOptional = instance.getProvidedBuildId();
				if (providedBuildIdOptional.isPresent())
				{
					setProvidedBuildId(providedBuildIdOptional);
				}
				Optional<Instant> deletedAtOptional = instance.getDeletedAt();
				if (deletedAtOptional.isPresent())
				{
					setDeletedAt(deletedAtOptional);
				}
				return this;
			}

			/**
			 * Initializes the value for the {@link BuildInfo#getPubId() pubId} attribute.
			 * @param pubId The value for pubId 
			 * @return {@code this} builder for use in a chained invocation
			 */
			@JsonProperty(value = "pubId", required = true)
			@CanIgnoreReturnValue 
			public final BuildBuilder setPubId(long pubId)
			{
				this.pubId = pubId;
				initBits &= ~INIT_BIT_PUB_ID;
				return this;
			}

			/**
			 * Initializes the value for the {@link BuildInfo#getReceivedAt() receivedAt} attribute.
			 * @param receivedAt The value for receivedAt 
			 * @return {@code this} builder for use in a chained invocation
			 */
			@JsonProperty(value = "receivedAt", required = true)
			@CanIgnoreReturnValue 
			public final BuildBuilder setReceivedAt(Instant receivedAt)
			{
				this.receivedAt = Objects.requireNonNull(receivedAt, "receivedAt");
				initBits &= ~INIT_BIT_RECEIVED_AT;
				return this;
			}

			/**
			 * Initializes the value for the {@link BuildInfo#getProducer() producer} attribute.
			 * @param producer The value for producer 
			 * @return {@code this} builder for use in a chained invocation
			 */
			@JsonProperty(value = "producer", required = true)
			@CanIgnoreReturnValue 
			public final BuildBuilder setProducer(BuildAgentToolVersion producer)
			{
				this.producer = Objects.requireNonNull(producer, "producer");
				initBits &= ~INIT_BIT_PRODUCER;
				return this;
			}

			/**
			 * Initializes the value for the {@link BuildInfo#getProvidedBuildId() providedBuildId} attribute.
			 * @param providedBuildId The value for providedBuildId
			 * @return {@code this} builder for use in a chained invocation
			 */
			@CanIgnoreReturnValue 
			public final BuildBuilder setProvidedBuildId(String providedBuildId)
			{
				this.providedBuildId = Objects.requireNonNull(providedBuildId, "providedBuildId");
				return this;
			}

			/**
			 * Initializes the optional value {@link BuildInfo#getProvidedBuildId() providedBuildId} to providedBuildId.
			 * @param providedBuildId The value for providedBuildId
			 * @return {@code this} builder for use in a chained invocation
			 */
			@JsonProperty("providedBuildId")
			@CanIgnoreReturnValue 
			public final BuildBuilder setProvidedBuildId(Optional<String> providedBuildId)
			{
				this.providedBuildId = providedBuildId.orElse(null);
				return this;
			}

			/**
			 * Initializes the value for the {@link BuildInfo#getDeletedAt() deletedAt} attribute.
			 * @param deletedAt The value for deletedAt
			 * @return {@code this} builder for use in a chained invocation
			 */
			@CanIgnoreReturnValue 
			public final BuildBuilder setDeletedAt(Instant deletedAt)
			{
				this.deletedAt = Objects.requireNonNull(deletedAt, "deletedAt");
				return this;
			}

			/**
			 * Initializes the optional value {@link BuildInfo#getDeletedAt() deletedAt} to deletedAt.
			 * @param deletedAt The value for deletedAt
			 * @return {@code this} builder for use in a chained invocation
			 */
			@JsonProperty("deletedAt")
			@CanIgnoreReturnValue 
			public final BuildBuilder setDeletedAt(Optional<? extends Instant> deletedAt)
			{
				this.deletedAt = deletedAt.orElse(null);
				return this;
			}

			/**
			 * Builds a new {@link Build Build}.
			 * @throws java.lang.IllegalStateException if any required attributes are missing
			 * @return An immutable instance of Build
			 */
			public Build build()
			{
				if (initBits != 0)
				{
					throw new IllegalStateException(formatRequiredAttributesMessage());
				}
				return new Build(
						pubId,
						receivedAt,
						producer,
						providedBuildId,
						deletedAt);
			}

			private String formatRequiredAttributesMessage()
			{
				List<String> attributes = new ArrayList<>();
				if ((initBits & INIT_BIT_PUB_ID) != 0)
				{
					attributes.add("pubId");
				}
				if ((initBits & INIT_BIT_RECEIVED_AT) != 0)
				{
					attributes.add("receivedAt");
				}
				if ((initBits & INIT_BIT_PRODUCER) != 0)
				{
					attributes.add("producer");
				}
				return "Cannot build Build, some of required attributes are not set " + attributes;
			}

			@Override
			public ImmutableValue buildValue()
			{
				return build();
			}
		}

	}
}
