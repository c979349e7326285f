/*
 * Holds the trace export settings: an optional endpoint plus organization id, timeouts, batch
 * delay and queue limits. Each setting except the endpoint falls back to the default returned here
 * when the builder leaves it unset. OtlpSpanProcessor reads these values once, when it builds its
 * exporter.
 */
package com.torronix.ratpack.otel.tracing.export;

import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.obfuscation.KeepNameAndProperties;

import java.time.Duration;
import java.util.Optional;

@RuntimeValueStyle
@KeepNameAndProperties
@ConfigPath("/otel/tracing/export")
public interface OtelTracingExportConfig extends ImmutableValue<OtelTracingExportConfig, ImmutableOtelTracingExportConfig, ImmutableOtelTracingExportConfig.ImmutableBuilder> {

  /**
   * Has no default, so an unset endpoint stays empty; the module and OtlpSpanProcessor both treat
   * that as export being switched off.
   */
  Optional<String> getEndpoint();

  default String getOrganizationId() {
    return "gradle-enterprise";
  }

  default Duration getExportTimeout() {
    return Duration.ofSeconds(10);
  }

  default Duration getScheduleDelay() {
    return Duration.ofSeconds(5);
  }

  default int getMaxQueueSize() {
    return 2048;
  }

  default int getMaxExportBatchSize() {
    return 512;
  }

  default Duration getExporterTimeout() {
    return Duration.ofSeconds(30);
  }

  interface Builder extends ImmutableBuilder<OtelTracingExportConfig, ImmutableOtelTracingExportConfig.ImmutableBuilder> {
  }

}
