/*
 * Tracing settings read from the /otel/tracing config path, with ImmutableOtelTracingConfig as
 * their value and builder type.
 */
package com.torronix.ratpack.otel;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.obfuscation.KeepNameAndProperties;

import java.util.Optional;

@RuntimeValueStyle
@KeepNameAndProperties
@ConfigPath("/otel/tracing")
public interface OtelTracingConfig extends ImmutableValue<OtelTracingConfig, ImmutableOtelTracingConfig, ImmutableOtelTracingConfig.Builder> {
   /**
    * When empty, OtelModule falls back to the application's metricsId.
    */
   Optional<String> getServiceName();

   /**
    * The builder keeps this default unless setSamplingRatio is called.
    */
   default double getSamplingRatio() {
      return 1;
   }

   interface OtelTracingConfigBuilder extends ImmutableBuilder<OtelTracingConfig, ImmutableOtelTracingConfig.Builder> {
   }
}
