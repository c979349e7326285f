/*
 * Declares the request, item kinds and payload types of an RPC exposed as "list/v2", whose
 * response is an event stream of tagged items. The request and build view are immutable value
 * interfaces whose implementations are generated inside BuildListEndpointImpl. Each streamed item
 * carries an ItemType whose type token names its payload class: a build view for BUILD, or an
 * error code for FAILURE.
 */
package com.torronix.scan.copy.rpc;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.common.reflect.TypeToken;
import com.torronix.enterprise.app.rpc.stream.EventStream;
import com.torronix.enterprise.app.rpc.stream.EventType;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.version.buildagent.BuildAgentToolVersion;

import jakarta.validation.constraints.NotNull;

import java.time.Instant;
import java.util.Optional;

import org.immutables.value.Value;

import ratpack.util.Types;

/**
 * The style gives generated nested and enclosing types the "Impl" suffix, which is why the
 * interfaces below reference BuildListEndpointImpl.BuildListRequestImpl and
 * BuildListEndpointImpl.BuildViewImpl.
 */
@Value.Enclosing
@Value.Style(
		typeImmutableNested = "*Impl",
		typeImmutableEnclosing = "*Impl"
)
public class BuildListEndpoint extends ScanCopyRpc<BuildListEndpoint.BuildListRequest, EventStream<BuildListEndpoint.ItemType>>
{

	BuildListEndpoint()
	{
		super("list/v2");
	}

	@DefaultRuntimeValueStyle
	public interface BuildListRequest extends ImmutableValue<BuildListRequest, BuildListEndpointImpl.BuildListRequestImpl, BuildListEndpointImpl.BuildListRequestImpl.Builder>
	{
		/**
		 * NotNull checks the Optional itself, so an unset value must be Optional.empty rather than
		 * null.
		 */
		@NotNull
		Optional<Long> getBeforeBuild();

		@NotNull
		Optional<Instant> getBefore();

		public interface BuildListRequestBuilder extends ImmutableBuilder<BuildListRequest, BuildListEndpointImpl.BuildListRequestImpl.Builder>
		{
		}
	}

	public enum ItemType implements EventType
	{
		BUILD(BuildView.class),
		FAILURE(ErrorType.class);

		/**
		 * Built once per constant by Types.token from the class passed to the constructor.
		 */
		public final TypeToken<?> type;

		@JsonCreator
		ItemType(Class<?> type)
		{
			this.type = Types.token(type);
		}

		@Override
		public TypeToken<?> getTypeToken()
		{
			return type;
		}
	}

	public enum ErrorType
	{
		SCAN_COPY_FEATURE_DISABLED,
		BAD_REQUEST
	}

	@DefaultRuntimeValueStyle
	public interface BuildView extends ImmutableValue<BuildView, BuildListEndpointImpl.BuildViewImpl, BuildListEndpointImpl.BuildViewImpl.Builder>
	{
		long pubId();

		@NotNull
		Instant getReceivedAt();

		@NotNull
		BuildAgentToolVersion getProducer();

		@NotNull
		Optional<String> getProvidedBuildId();

		@NotNull
		Optional<Instant> getDeletedAt();

		@NotNull
		Optional<Instant> getAbandonedAt();

		@NotNull
		Optional<String> getProjectIdentifier();

		public interface BuildViewBuilder extends ImmutableBuilder<BuildView, BuildListEndpointImpl.BuildViewImpl.Builder>
		{
		}
	}

}
