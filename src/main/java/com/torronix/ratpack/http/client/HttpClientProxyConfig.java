package com.torronix.ratpack.http.client;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.KeepName;
import com.torronix.ratpack.json.StringListConverter;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * The HTTP proxy configuration used with {@link HttpClientConfig}.
 *
 * <h3>YAML example</h3>
 * <pre>
 * proxy:
 *  host: proxy.example.com
 *  port: 3128
 *  username: proxy-user
 *  password: password123
 *  bypassHosts:
 *  - example.com
 *  - .example.net
 * </pre>
 * <h3>JSON example</h3>
 * <pre>
 * {
 *  "host": "proxy.example.com",
 *  "port": "8080",
 *  "username": "proxy-user",
 *  "password": "password123",
 *  "bypassHosts": ["example.com", ".example.net"]
 * }
 * </pre>
 */
@KeepName
@RuntimeValueStyle
public interface HttpClientProxyConfig extends ImmutableValue<HttpClientProxyConfig, HttpClientProxyConfigBuilder, HttpClientProxyConfigBuilder.HttpClientProxyConfigAssembler> {

  /**
   * URL scheme, http by default, <strong>https</strong> for a secure proxy.
   */
  default String getScheme() {
    // Only the scheme text is given here; the port default below stays 80 even when https is
    // chosen.
    return "http";
  }

  /**
   * The host name for the proxy; the proxy is only used when a host is set.
   */
  Optional<String> getHost();

  /**
   * The port for the proxy.
   */
  default int getPort() {
    // Applies whenever the port is not set, whichever scheme is chosen.
    return 80;
  }

  /**
   * A list of host names for which the proxy will not be used.
   */
  @JsonDeserialize(converter = StringListConverter.class)
  default List<String> getBypassHosts() {
    return Collections.emptyList();
  }

  /**
   * The user name for proxy authentication.
   */
  Optional<String> getUsername();

  /**
   * The password for proxy authentication.
   */
  Optional<String> getPassword();

  /**
   * Customizes the builder of the proxy value.
   */
  interface HttpClientProxyConfigCustomizer extends ImmutableBuilder<HttpClientProxyConfig, HttpClientProxyConfigBuilder.HttpClientProxyConfigAssembler> {
  }
}
