/*
 * Holds the HTTP RPC client settings bound at the /rpcClient config path. Timeouts, the response
 * size cap and the retry timing have defaults, while allowUntrustedSsl has none and stays empty
 * when unset. Immutable implementations and builders are generated from these interfaces.
 */
package com.torronix.enterprise.app.rpc.client;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.obfuscation.KeepNameAndProperties;
import com.torronix.ratpack.retry.RetryTiming;

import java.time.Duration;
import java.util.Optional;

import org.immutables.value.Value;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@RuntimeValueStyle
@KeepNameAndProperties
@ConfigPath("/rpcClient")
@Value.Enclosing
public interface HttpRpcClientConfig extends ImmutableValue<HttpRpcClientConfig, ImmutableHttpRpcClientConfig, ImmutableHttpRpcClientConfig.Builder> {
    Logger LOGGER = LoggerFactory.getLogger(HttpRpcClientConfig.class);

    default Duration getConnectTimeout() { return Duration.ofSeconds(5); }

    default Duration getReadTimeout() { return Duration.ofSeconds(30); }

    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes, so responses are capped at 100 MiB.
     */
    default int getMaxResponseLength() { return 100 * 1024 * 1024; }

    Optional<Boolean> getAllowUntrustedSsl();

    /**
     * The retry settings fall back to Retry's generated defaults when none are configured.
     */
    default Retry getRetry() {
        return ImmutableValue.getDefault(Retry.class);
    }

    @RuntimeValueStyle
    @KeepNameAndProperties
    interface Retry extends ImmutableValue<Retry, ImmutableHttpRpcClientConfig.ImmutableRetry, ImmutableHttpRpcClientConfig.ImmutableRetry.Builder>, RetryTiming {
        /**
         * Defaults to 2 retries with a first delay of 50 ms; any other timing comes from
         * RetryTiming.
         */
        @Override
        default int getMaxRetries() { return 2; }
        @Override
        default Duration getInitialDelay() { return Duration.ofMillis(50); }

        interface Builder extends ImmutableBuilder<Retry, ImmutableHttpRpcClientConfig.ImmutableRetry.Builder> {}
    }

    interface Builder extends ImmutableBuilder<HttpRpcClientConfig, ImmutableHttpRpcClientConfig.Builder> {}
}
