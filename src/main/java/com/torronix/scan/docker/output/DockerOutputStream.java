/*
 * Names the standard stream, stdout or stderr, that a Docker output event was written to.
 */
package com.torronix.scan.docker.output;

import com.torronix.scan.docker.Since;

@Since(version = "0.9.0")
public enum DockerOutputStream {
    @Since(version = "0.9.0")
    STDOUT,
    @Since(version = "0.9.0")
    STDERR
}
