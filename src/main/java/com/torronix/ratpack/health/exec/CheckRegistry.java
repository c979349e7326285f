/*
 * Snapshot of the health checks that survive the exclude patterns, keyed by check name, together
 * with the provider that contributed each one. It is built once by build and then only read.
 */
package com.torronix.ratpack.health.exec;

import com.google.common.collect.ImmutableSortedMap;
import com.torronix.ratpack.health.checks.HealthCheckProvider;

import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import ratpack.health.HealthCheck;

final class CheckRegistry {
    /**
     * Both maps are sorted by the natural String order of check names and have exactly the same
     * key set.
     */
    final Map<String, HealthCheck> checksByName;
    final Map<String, HealthCheckProvider> providersByCheckName;

    private CheckRegistry(Map<String, HealthCheck> checksByName, Map<String, HealthCheckProvider> providersByCheckName) {
        this.checksByName = checksByName;
        this.providersByCheckName = providersByCheckName;
    }

    static CheckRegistry build(Iterable<HealthCheckProvider> providers, Set<Pattern> excludes) {
        ImmutableSortedMap.Builder<String, HealthCheck> checksByName = ImmutableSortedMap.naturalOrder();
        ImmutableSortedMap.Builder<String, HealthCheckProvider> providersByCheckName = ImmutableSortedMap.naturalOrder();
        for (HealthCheckProvider provider : providers) {
            for (HealthCheck healthCheck : provider.healthChecks()) {
                // A check is dropped when any pattern matches its whole name: with pattern "db.*"
                // the check "db-main" is dropped, but with "db" it is kept. Two kept checks with
                // the same name make build fail with IllegalArgumentException, because the
                // immutable map builder rejects duplicate keys.
                if (!excludes.stream().anyMatch(exclude -> exclude.matcher(healthCheck.getName()).matches())) {
                    checksByName.put(healthCheck.getName(), healthCheck);
                    providersByCheckName.put(healthCheck.getName(), provider);
                }
            }
        }

        return new CheckRegistry(checksByName.build(), providersByCheckName.build());
    }

}
