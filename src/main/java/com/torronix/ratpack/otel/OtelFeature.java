/*
 * Marker type for the OpenTelemetry toggle declared in OtelModule.
 */
package com.torronix.ratpack.otel;

import com.torronix.obfuscation.KeepName;
import com.torronix.ratpack.feature.Feature2;

@KeepName
public interface OtelFeature extends Feature2 {}
