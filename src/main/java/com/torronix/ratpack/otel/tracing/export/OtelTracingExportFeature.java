/*
 * Feature handle whose configuration is OtelTracingExportConfig; the processor checks it for
 * enablement.
 */
package com.torronix.ratpack.otel.tracing.export;

import com.torronix.obfuscation.KeepName;
import com.torronix.ratpack.feature.Feature;

@KeepName
public interface OtelTracingExportFeature extends Feature<OtelTracingExportConfig> {
}
