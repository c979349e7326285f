package com.torronix.ratpack.health.exec;

import com.torronix.obfuscation.KeepName;
import com.torronix.ratpack.feature.Feature;

/**
 * Toggle for the recurring health check runs, carrying their {@link HealthCheckExecConfig}.
 */
@KeepName
public interface HealthCheckExecFeature extends Feature<HealthCheckExecConfig> {
}
