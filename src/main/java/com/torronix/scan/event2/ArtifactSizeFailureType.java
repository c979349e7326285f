/*
 * Lists the kinds of artifact size failure; the only kind is too large.
 */
package com.torronix.scan.event2;

@Versions(from = "3.14")
public enum ArtifactSizeFailureType {

    @Versions(from = "3.14")
    ARTIFACT_SIZE_TOO_LARGE

}
