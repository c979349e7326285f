package com.torronix.ratpack.http.client;

import com.torronix.annotations.Nullable;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.obfuscation.KeepName;
import com.torronix.obfuscation.KeepNameAndProperties;

import io.netty.handler.ssl.SslContextBuilder;

import java.io.File;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Objects;
import java.util.Optional;

import org.immutables.value.Value;

import ratpack.util.Exceptions;

@KeepName
@RuntimeValueStyle
@KeepNameAndProperties
@ConfigPath("/httpClient")
public interface HttpClientConfig extends ImmutableValue<HttpClientConfig, HttpClientConfigValue, HttpClientConfigValue.Builder> {

  /**
   * Maximum connections to use for the HTTP client.
   * <p> System default is 32.</p>
   */
  default int getMaxConnections() {
    return 32;
  }

  /**
   * Idle timeout of the HTTP client's pooled connections.
   * <p> System default is 30s.</p>
   */
  default Duration getPoolIdleTimeout() {
    return Duration.ofSeconds(30);
  }

  /**
   * Max content length size being accepted (in bytes).
   * <p> System default is 1MB.</p>
   */
  default int getMaxContentLength() {
    // 1048576 bytes is 1024 times 1024, that is 1 MB.
    return 1048576;
  }

  /**
   * Whether the HTTP client trusts any server certificate.
   * <p> System default is false.</p>
   */
  default boolean isAllowUntrustedSsl() {
    return false;
  }

  /**
   * How often the HTTP client's metrics are updated.
   * <p> System default is 30s.</p>
   */
  default Duration getMetricsUpdateFrequency() {
    return Duration.ofSeconds(30);
  }

  /**
   * To use to control endpoint identification algorithm, aka. hostname verification algorithm.
   * <p>Allowed values are HTTPS and LDAPS; null by default.</p>
   */
  @Nullable
  default String getEndpointIdentificationAlgorithm() {
    return null;
  }

  /**
   * The path to the PEM ecoded X.509 trusted CA certificate file, in this file format:
   * <pre>
   * -----BEGIN CERTIFICATE-----
   * Base64 encoded certificate No. 1
   * -----END CERTIFICATE-----
   * -----BEGIN CERTIFICATE-----
   * Base64 encoded certificate No. 2
   * -----END CERTIFICATE-----
   * </pre>
   */
  Optional<Path> getTrustCertificatePath();

  /**
   * An object for configuring connection proxy.
   * <p><b>- host:</b> hostname of the proxy</p>
   * <p><b>- scheme:</b> URL scheme, http by default, for an unsecure proxy, <strong>https</strong> for a secure proxy.</p>
   * <p><b>- port:</b> TCP port number of the proxy host, 80 by default</p>
   * <p><b>- username:</b> login of the proxy user</p>
   * <p><b>- password:</b> password of the proxy user</p>
   * <p><b>- bypassHosts:</b> an optional list of host names for which the proxy is not used</p>
   */
  default HttpClientProxyConfig getProxy() {
    return ImmutableValue.newBuilderInstance(HttpClientProxyConfig.class).build();
  }

  /**
   * Runs when the value is built, so a bad certificate file or algorithm name fails at
   * configuration time rather than on first request.
   */
  @Value.Check
  default void validate() {
    // Make sure the certificate is valid.
    if (getTrustCertificatePath().isPresent()) {
      File certFile = Objects.requireNonNull(getTrustCertificatePath().get().toFile());
      // Building a throwaway client context makes the certificate file be read and parsed; its
      // result is dropped and any failure is rethrown unchecked.
      Exceptions.uncheck(() -> SslContextBuilder.forClient().trustManager(certFile).build());
    }

    // Validate allowed endpoint identification algos.
    if (getEndpointIdentificationAlgorithm() != null) {
      // Matching is exact and case sensitive, so "https" in lower case is rejected.
      Preconditions2.checkArgument(
          Objects.equals(getEndpointIdentificationAlgorithm(), "LDAPS") ||
              Objects.equals(getEndpointIdentificationAlgorithm(), "HTTPS"),
          () -> "Allowed endpoint identification algorithm (aka. hostname verification algorithm) values are HTTPS and LDAPS."
      );
    }
  }

  interface HttpClientConfigCustomizer extends ImmutableBuilder<HttpClientConfig, HttpClientConfigValue.Builder> {
  }
}
