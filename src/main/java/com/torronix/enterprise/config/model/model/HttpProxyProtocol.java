/*
 * Lists the two protocols the proxy settings accept, with HTTP as the default in HttpProxyConfig.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.obfuscation.Keep;

@Keep
public enum HttpProxyProtocol {
    HTTP,
    HTTPS
}
