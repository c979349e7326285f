/*
 * Enumerates the three values that ResolvedArtifact_1_0 stores in its source field, and each
 * constant carries its own annotation.
 */
package com.torronix.scan.event2;

@PluginVersions(since = "4.4")
public enum ArtifactSource {

    @PluginVersions(since = "4.4")
    LOCAL_CACHE,

    @PluginVersions(since = "4.4")
    REMOTE_REPOSITORY,

    @PluginVersions(since = "4.6")
    ARTIFACT_CACHE;

}
