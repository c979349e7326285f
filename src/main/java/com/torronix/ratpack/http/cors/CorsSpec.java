/*
 * Fluent settings for a CORS handler; each setter returns the spec so calls can be chained.
 */
package com.torronix.ratpack.http.cors;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import ratpack.http.HttpMethod;

public interface CorsSpec {
    CorsSpec allowOrigins(Set<String> origins);

    default CorsSpec allowOrigins(String... origins) {
        // The varargs forms copy their arguments into a HashSet, so duplicates collapse before the
        // set-based overload sees them.
        return allowOrigins(new HashSet<>(Arrays.asList(origins)));
    }

    CorsSpec allowHeaders(Set<String> headers);

    default CorsSpec allowHeaders(String... headers) {
        return allowHeaders(new HashSet<>(Arrays.asList(headers)));
    }

    CorsSpec allowMethods(Set<HttpMethod> methods);

    default CorsSpec allowMethods(HttpMethod... methods) {
        return allowMethods(new HashSet<>(Arrays.asList(methods)));
    }

    CorsSpec allowCredentials(boolean allow);

    CorsSpec allowAuthorizationCredentials(boolean allow);
}
