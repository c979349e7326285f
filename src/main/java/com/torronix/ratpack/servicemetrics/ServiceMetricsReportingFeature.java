/*
 * Feature that ServiceMetricsAgent checks before registering startup gauges.
 */
package com.torronix.ratpack.servicemetrics;

import com.torronix.obfuscation.KeepName;
import com.torronix.ratpack.feature.Feature2;

@KeepName
public interface ServiceMetricsReportingFeature extends Feature2 {
}
