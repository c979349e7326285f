/*
 * Read side of health checking: the latest results, an on-demand run, and lookup of the provider
 * behind a check name.
 */
package com.torronix.ratpack.health.exec;

import com.torronix.ratpack.health.checks.HealthCheckProvider;

import java.util.Optional;

import ratpack.exec.Operation;
import ratpack.health.HealthCheckResults;

public interface HealthCheckExecutor {

    HealthCheckResults results();

    Operation runChecks();

    Optional<HealthCheckProvider> findCheck(String healthCheckName);

}
