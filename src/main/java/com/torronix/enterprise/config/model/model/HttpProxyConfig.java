/*
 * Describes an outbound HTTP proxy: protocol, host, port, hosts to bypass and optional
 * credentials. Protocol, port and the bypass list have defaults, while the host has none and must
 * always be set. Values are immutable and are built through HttpProxyConfigData's builder.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

import jakarta.validation.constraints.Max;
import jakarta.validation.constraints.Min;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

@Keep
@DefaultRuntimeValueStyle
public interface HttpProxyConfig extends ImmutableValue<HttpProxyConfig, HttpProxyConfigData, HttpProxyConfigData.HttpProxyConfigBuilder> {

    HttpProxyProtocol DEFAULT_PROXY_PROTOCOL = HttpProxyProtocol.HTTP;
    /**
     * The default port does not follow the protocol. A config set to HTTPS with no port still gets
     * 80.
     */
    int DEFAULT_HTTP_PROXY_PORT = 80;

    @Tags(values = "Proxy protocol")
    default HttpProxyProtocol getProtocol() {
        return DEFAULT_PROXY_PROTOCOL;
    }

    @Tags(values = "Proxy host")
    Host getHost();

    /**
     * Bean validation bounds: 0 and 65536 are rejected, while 1 through 65535 pass.
     */
    @Min(1)
    @Max(65535)
    @Tags(values = "Proxy port")
    default int getPort() {
        return DEFAULT_HTTP_PROXY_PORT;
    }

    @Tags(values = "A list of hosts that should not be proxied")
    default List<HostOrDomain> getExcludedHosts() {
        // Empty by default, so every host goes through the proxy unless listed here.
        return Collections.emptyList();
    }

    @Tags(values = "Proxy authentication credentials")
    Optional<HttpProxyAuth> getAuth();

    interface Builder extends ImmutableBuilder<HttpProxyConfig, HttpProxyConfigData.HttpProxyConfigBuilder> {
    }
}
