/*
 * Settings for the RPC server, read under the /rpcServer config path, each with a default given by
 * its accessor.
 */
package com.torronix.enterprise.app.rpc.server;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.enterprise.java.storage.StorageSize;
import com.torronix.obfuscation.Keep;

import java.time.Duration;

@Keep
@RuntimeValueStyle
@ConfigPath("/rpcServer")
public interface RpcServerConfig extends ImmutableValue<RpcServerConfig, ImmutableRpcServerConfig, ImmutableRpcServerConfig.Builder> {

    interface Overrides extends ImmutableBuilder<RpcServerConfig, ImmutableRpcServerConfig.Builder> {
    }

    default Duration eventStreamBufferWindow() {
        return Duration.ofSeconds(3);
    }

    default StorageSize eventStreamBufferSize() {
        return StorageSize.ofKilobytes(512);
    }

    default StorageSize anonymousRequestBodyLimit() {
        return StorageSize.ofMegabytes(10);
    }

    /**
     * Authenticated requests get ten times the anonymous body limit: 100 MB against 10 MB.
     */
    default StorageSize authenticatedRequestBodyLimit() {
        return StorageSize.ofMegabytes(100);
    }

    default Duration streamHeartbeatIdleInterval() {
        return Duration.ofSeconds(3);
    }

    /**
     * Minimum gap between error-level logs for one session in RpcErrorHandler, whose cache keeps
     * entries for twice this value.
     */
    default Duration maxPerSessionErrorLogFrequency() {
        return Duration.ofMinutes(5);
    }

}
