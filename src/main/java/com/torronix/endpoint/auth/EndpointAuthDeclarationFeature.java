package com.torronix.endpoint.auth;

import com.torronix.obfuscation.KeepName;
import com.torronix.ratpack.feature.Feature2;

/**
 * When enabled, endpoints that served a request without an auth declaration are reported.
 */
@KeepName
public interface EndpointAuthDeclarationFeature extends Feature2 {
}
