/*
 * Provides shared RPC plumbing for a client bound to one build scan copy server, used both for the
 * copy source and the copy target. validateEndpoints fetches the server's version info and passes
 * it to checkEndpoints, which subclasses override to call checkVersion once per endpoint they use.
 * checkVersion stores the negotiated version in a Deferred, so validation has to finish before
 * those versions are read. Every request goes through sendRequestWithCleanup, which attaches the
 * optional access key and retries under the retry policy unless the error is fatal. Errors that
 * remain after retrying are turned into readable exceptions.
 */
package com.torronix.develocityctl.buildscan.copy;

import com.torronix.enterprise.app.rpc.RpcError;
import com.torronix.enterprise.app.rpc.RpcRequestOptions;
import com.torronix.enterprise.app.rpc.client.RpcClient;
import com.torronix.enterprise.app.rpc.client.RpcErrorException;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.cli.CliConsole;
import com.torronix.enterprise.java.deferred.Deferred;
import com.torronix.scan.copy.rpc.ScanCopyEndpoints;
import com.torronix.scan.copy.rpc.ScanCopyRpc;
import com.torronix.scan.copy.rpc.VersionInfoEndpoint;

import java.net.URI;
import java.util.Optional;
import java.util.Set;

import ratpack.exec.Operation;
import ratpack.exec.Promise;
import ratpack.exec.util.retry.RetryPolicy;
import ratpack.util.Exceptions;

abstract class BaseCopyClient {
    /**
     * Error types that another attempt cannot cure: rethrowFatal ends the retry loop on them, and
     * translateError maps them to exceptions.
     */
    private static final Set<RpcError.ErrorType> FATAL_ERRORS = Set.of(RpcError.ErrorType.INVALID_REQUEST, RpcError.ErrorType.UNAUTHORIZED, RpcError.ErrorType.INVALID_SESSION);

    /**
     * True for the copy source client and false for the target; it is only forwarded to
     * AccessKeyRejectedException.
     */
    private final boolean source;
    private final RpcClient rpcClient;
    private final URI server;
    private final Optional<RpcRequestOptions> accessKey;
    private final RetryPolicy retryPolicy;

    private final CliConsole console;

    BaseCopyClient(boolean source, RpcClient rpcClient, URI server, Optional<String> accessKey, RetryPolicy retryPolicy, CliConsole console) {
        this.source = source;
        this.rpcClient = rpcClient;
        this.server = server;
        // The key is wrapped into request options once here; an empty Optional later becomes null
        // options on every request.
        this.accessKey = accessKey.map(RpcRequestOptions::new);
        this.retryPolicy = retryPolicy;
        this.console = console;
    }

    /**
     * The client supports versions 1 through maxSupportedVersion, and the two ranges overlap when
     * the server's minimum is at most the client's maximum and the server's maximum is at least 1.
     * For example, a server offering 1..3 with a client maximum of 2 negotiates 2, while a server
     * offering 3..4 is rejected.
     */
    void checkVersion(String endpointDesc, VersionInfoEndpoint.EndpointInfo endpointInfo, int maxSupportedVersion, Deferred<Integer> versionRef) {
        int minVersionClientSupports = 1;
        if (!(endpointInfo.getMinVersion() <= maxSupportedVersion && endpointInfo.getMaxVersion() >= minVersionClientSupports)) {
            throw new EndpointValidationException(String.format("Build scan %s API version between %d and %d is not supported by %s", endpointDesc, minVersionClientSupports, maxSupportedVersion, server));
        }
        // A server that refuses anonymous access is rejected at validation time when no key is
        // configured, instead of failing on the first real request.
        if (accessKey.isEmpty() && !endpointInfo.isAnonymousAllowed()) {
            throw new EndpointValidationException(String.format("Build scan %s API at %s requires an access key", endpointDesc, server));
        }
        // Records the highest version both sides support, which is always between 1 and
        // maxSupportedVersion once the check above has passed.
        versionRef.set(Math.min(maxSupportedVersion, endpointInfo.getMaxVersion()));
    }

    Operation validateEndpoints() {
        // The host and port in the operation name show up in retry messages and in translated
        // errors.
        return sendRequest("validate endpoints on " + server.getHost() + ":" + server.getPort(), ScanCopyEndpoints.VERSION_INFO, ImmutableValue.getDefault(VersionInfoEndpoint.Request.class))
            .operation(this::checkEndpoints);
    }

    /**
     * Hook with no behaviour of its own; subclasses override it to validate their endpoints and
     * record the negotiated versions.
     */
    void checkEndpoints(VersionInfoEndpoint.Response validationResponse) {}

    <REQ, RES> Promise<RES> sendRequest(String operationName, ScanCopyRpc<REQ, RES> descriptor, REQ request) {
        // Passes a cleanup that does nothing.
        return sendRequestWithCleanup(operationName, descriptor, request, () -> {});
    }

    <REQ, RES> Promise<RES> sendRequestWithCleanup(String operationName, ScanCopyRpc<REQ, RES> descriptor, REQ request, AutoCloseable cleanup) {
        return rpcClient.execute(server, descriptor, request, accessKey.orElse(null))
            .close(cleanup)
            .retry(retryPolicy, (count, error) -> {
                // Throwing here aborts the retry loop, so a fatal error type fails at once without
                // any waiting.
                rethrowFatal(error);
                // The policy's next delay is printed in whole seconds, so a 1500 ms wait shows as
                // 1s.
                retryPolicy.delay().then(s ->
                    console.printErrorLine("Attempt " + count + " to " + operationName + " failed. Retrying in " + s.toSeconds() + "s. Error: " + error.getMessage()));
            })
            .mapError(it -> {
                // translateError throws for the types it knows; for anything else it returns, and
                // the original error is rethrown unchecked.
                translateError(it, operationName);
                throw Exceptions.uncheck(it);
            });
    }

    private static void rethrowFatal(Throwable error) {
        if (error instanceof RpcErrorException) {
            RpcErrorException e = (RpcErrorException) error;
            if (FATAL_ERRORS.contains(e.error.getType())) {
                throw Exceptions.uncheck(e);
            }
        }
    }


    /**
     * Only INVALID_REQUEST, UNAUTHORIZED and INVALID_SESSION are translated; other RPC error types
     * and non-RPC errors return without throwing.
     */
    private void translateError(Throwable t, String operationName) {
        if (t instanceof RpcErrorException) {
            RpcErrorException e = (RpcErrorException) t;
            switch (e.error.getType()) {
                case INVALID_REQUEST: {
                    throw new IllegalStateException("The server " + server + " unexpectedly rejected the '" + operationName + "' request", t);
                }
                case UNAUTHORIZED:
                case INVALID_SESSION: {
                    throw new AccessKeyRejectedException(source);
                }
            }
        }
    }

}
