/*
 * Immutable record of a bundle run: namespace, generation mode, timing strings, distribution,
 * installed applications and recorded actions. MetadataAction serialises it to JSON.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.action.metadata;

import com.torronix.annotations.Nullable;
import com.torronix.develocity.kubernetes.client.supportbundle.SupportActionMetadata;
import com.torronix.obfuscation.KeepMethodNames;
import com.torronix.obfuscation.KeepNonTransientFieldNames;

import java.util.List;

@KeepMethodNames
@KeepNonTransientFieldNames
record BundleMetadata(
    String namespace,
    String generationMethod,
    @Nullable String generatorVersion,
    String started,
    String finished,
    String duration,
    String appDistribution,
    List<ApplicationEntry> applications,
    List<SupportActionMetadata> actions
) {

    /**
     * Explicit accessor so that the nullable marker also applies to the method's return value.
     * Version may be absent.
     */
    @Nullable
    public String generatorVersion() {
        return generatorVersion;
    }

    @KeepMethodNames
    @KeepNonTransientFieldNames
    record ApplicationEntry(String name, String version) {}

}
