/*
 * Closed set of end states that a Docker build step event can report; DockerBuildStepFinished
 * compares them with ==.
 */
package com.torronix.scan.docker.build;

import com.torronix.scan.docker.Since;

@Since(version = "0.9.0")
public enum DockerBuildStepOutcome {
    @Since(version = "0.9.0")
    SUCCESS,
    @Since(version = "0.9.0")
    CACHED,
    @Since(version = "0.9.0")
    CANCELED,
    @Since(version = "0.9.0")
    FAILED
}
