/*
 * Declares the version-info RPC, which takes an attribute-less request and answers with the
 * version range and anonymous-access flag for five endpoints: version info itself, copy-in,
 * copy-out, copy-list and deletion point. The value implementations are the nested classes of
 * ScanCopyVersionInfoValues.
 */
package com.torronix.scan.copy.rpc;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.Keep;

import org.immutables.value.Value;

@Value.Enclosing
@Value.Style(
        typeImmutableNested = "*Impl",
        typeImmutableEnclosing = "*Impl"
)
public class VersionInfoEndpoint extends ScanCopyRpc<VersionInfoEndpoint.Request, VersionInfoEndpoint.Response> {

    /**
     * Package-private; ScanCopyEndpoints.VERSION_INFO holds the instance that callers share.
     */
    VersionInfoEndpoint() {
        super("version-info/v1");
    }

    @Keep
    @RuntimeValueStyle
    public interface Request extends ImmutableValue<Request, ScanCopyVersionInfoValues.RequestValue, ScanCopyVersionInfoValues.RequestValue.RequestBuilder> {
        interface Builder extends ImmutableBuilder<Request, ScanCopyVersionInfoValues.RequestValue.RequestBuilder> {
        }
    }

    /**
     * All five getters return plain values rather than Optionals, so a response can only be built
     * with every endpoint described.
     */
    @Keep
    @DefaultRuntimeValueStyle
    public interface Response extends ImmutableValue<Response, ScanCopyVersionInfoValues.ResponseValue, ScanCopyVersionInfoValues.ResponseValue.ResponseBuilder> {

        EndpointInfo getVersionEndpointInfo();

        EndpointInfo getCopyInEndpointInfo();

        EndpointInfo getCopyOutEndpointInfo();

        EndpointInfo getCopyListEndpointInfo();

        EndpointInfo getDeletionPointEndpointInfo();

        interface Builder extends ImmutableBuilder<Response, ScanCopyVersionInfoValues.ResponseValue.ResponseBuilder> {
        }
    }

    /**
     * One entry per endpoint: the lowest and highest version numbers it reports and whether
     * anonymous calls are allowed.
     */
    @Keep
    @DefaultRuntimeValueStyle
    public interface EndpointInfo extends ImmutableValue<EndpointInfo, ScanCopyVersionInfoValues.EndpointInfoValue, ScanCopyVersionInfoValues.EndpointInfoValue.EndpointInfoBuilder> {

        int getMinVersion();

        int getMaxVersion();

        boolean isAnonymousAllowed();

        interface Builder extends ImmutableBuilder<EndpointInfo, ScanCopyVersionInfoValues.EndpointInfoValue.EndpointInfoBuilder> {
        }
    }
}
