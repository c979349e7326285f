/*
 * Wires trace export into the injector. It enables OtelTracingExportFeature only when an endpoint
 * is configured and OtelFeature is present, and it adds OtlpSpanProcessor to the set of span
 * processors.
 */
package com.torronix.ratpack.otel.tracing.export;

import com.torronix.guice.GuiceModule;
import com.torronix.guice.multibinding.MultibindingSet;
import com.torronix.ratpack.feature.Feature;
import com.torronix.ratpack.feature.FeatureModule;
import com.torronix.ratpack.otel.OtelFeature;

import io.opentelemetry.sdk.trace.SpanProcessor;

import java.util.function.Predicate;

public final class OtelTracingExportModule extends GuiceModule {

  @Override
  protected void configure() {
    install(new FeatureModule());

    // Export only runs when OtelFeature is present and an endpoint is configured
    Feature.of(OtelTracingExportFeature.class, binder(),
       spec -> spec
           .enabledWhenConfig((Predicate<OtelTracingExportConfig>) config -> config.getEndpoint().isPresent())
           .requires(OtelFeature.class));

    // Registered whether or not the feature is enabled; when it is off, the processor falls back
    // to a delegate that does nothing.
    MultibindingSet.add(binder(), SpanProcessor.class, OtlpSpanProcessor.class);
  }

}
