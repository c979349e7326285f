/*
 * Kinds of Docker output span; STEP is the only constant.
 */
package com.torronix.scan.docker.output;

import com.torronix.scan.docker.Since;

@Since(version = "0.9.0")
public enum DockerOutputSpanKind {
    @Since(version = "0.9.0")
    STEP
}
