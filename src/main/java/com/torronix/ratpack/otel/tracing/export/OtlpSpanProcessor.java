/*
 * Turns the export configuration into an OpenTelemetry span processor and forwards each
 * SpanProcessor call to it. A disabled feature, an absent endpoint or an endpoint that fails URI
 * parsing each yield an empty composite processor that ignores spans. Otherwise the endpoint's
 * scheme selects an OTLP HTTP or gRPC exporter. That exporter sends the organization id as a
 * header and is wrapped in a batch processor sized from the config.
 */
package com.torronix.ratpack.otel.tracing.export;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import io.opentelemetry.context.Context;
import io.opentelemetry.exporter.otlp.http.trace.OtlpHttpSpanExporter;
import io.opentelemetry.exporter.otlp.trace.OtlpGrpcSpanExporter;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.trace.ReadWriteSpan;
import io.opentelemetry.sdk.trace.ReadableSpan;
import io.opentelemetry.sdk.trace.SpanProcessor;
import io.opentelemetry.sdk.trace.export.BatchSpanProcessor;
import io.opentelemetry.sdk.trace.export.SpanExporter;

import java.net.URI;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class OtlpSpanProcessor implements SpanProcessor {

  private static final Logger LOG = LoggerFactory.getLogger(OtlpSpanProcessor.class);
  /**
   * Header that carries getOrganizationId() on every export request, over both HTTP and gRPC.
   */
  private static final String ORG_ID_HEADER = "X-Scope-OrgID";

  /**
   * Fixed in the constructor and never replaced.
   */
  private final SpanProcessor delegate;

  @Inject
  public OtlpSpanProcessor(OtelTracingExportFeature feature) {
    this.delegate = createProcessor(feature);
  }

  private static SpanProcessor createProcessor(OtelTracingExportFeature feature) {
    if (feature.isDisabled()) {
      LOG.debug("OtelTracingExportFeature is disabled. OTLP trace export disabled.");
      return SpanProcessor.composite();
    }

    // parseEndpoint returns empty both for a missing endpoint and for one it cannot parse, so both
    // reach this no-op branch. The unparsable case has already logged its own warning.
    return parseEndpoint(feature.conf())
        .map(uri -> buildBatchProcessor(uri, feature.conf()))
        .orElseGet(() -> {
          LOG.debug("No endpoint configured. OTLP trace export disabled.");
          return SpanProcessor.composite();
        });
  }

  private static Optional<URI> parseEndpoint(OtelTracingExportConfig conf) {
    return conf.getEndpoint().map(endpointStr -> {
      try {
        var uri = URI.create(endpointStr);
        LOG.info("OTLP trace export enabled. Endpoint: {}", uri);
        return uri;
      } catch (IllegalArgumentException e) {
        LOG.warn("Invalid endpoint URL: {}. Trace export disabled.", endpointStr, e);
        // Returning null from Optional.map yields an empty Optional, which createProcessor treats
        // like a missing endpoint.
        return null;
      }
    });
  }

  private static SpanProcessor buildBatchProcessor(URI endpoint, OtelTracingExportConfig conf) {
    // Durations are truncated to whole seconds by toSeconds, so 1500 ms becomes 1 s and anything
    // under a second becomes 0.
    return BatchSpanProcessor.builder(createExporter(endpoint, conf))
      .setScheduleDelay(conf.getScheduleDelay().toSeconds(), TimeUnit.SECONDS)
      .setMaxQueueSize(conf.getMaxQueueSize())
      .setMaxExportBatchSize(conf.getMaxExportBatchSize())
      .setExporterTimeout(conf.getExporterTimeout().toSeconds(), TimeUnit.SECONDS)
      .build();
  }

  private static SpanExporter createExporter(URI endpoint, OtelTracingExportConfig conf) {
    var scheme = endpoint.getScheme();

    if (scheme == null) {
      LOG.warn("Endpoint URL has no scheme: {}. Defaulting to gRPC.", endpoint);
      return createGrpcExporter(withHttpScheme(endpoint), conf);
    }

    return switch (scheme.toLowerCase(Locale.ROOT)) {
      case "http", "https" -> {
        LOG.debug("Using HTTP exporter for endpoint: {}", endpoint);
        yield createHttpExporter(endpoint, conf);
      }
      case "grpc", "grpcs" -> {
        LOG.debug("Using gRPC exporter for endpoint: {}", endpoint);
        yield createGrpcExporter(endpoint, conf);
      }
      // A host:port string without slashes, such as "localhost:4317", parses with "localhost" as
      // its scheme and lands here.
      default -> {
        // Default to gRPC for unknown schemes
        LOG.warn("Unknown scheme '{}' in endpoint URL: {}. Defaulting to gRPC.", scheme, endpoint);
        yield createGrpcExporter(withHttpScheme(endpoint), conf);
      }
    };
  }

  private static URI withHttpScheme(URI endpoint) {
    String rest = endpoint.isOpaque() ? endpoint.toString() : endpoint.getRawSchemeSpecificPart();
    return URI.create(rest.startsWith("//") ? "http:" + rest : "http://" + rest);
  }

  private static SpanExporter createHttpExporter(URI endpoint, OtelTracingExportConfig conf) {
    return OtlpHttpSpanExporter.builder()
      .setEndpoint(endpoint.toString())
      .addHeader(ORG_ID_HEADER, conf.getOrganizationId())
      .setTimeout(conf.getExportTimeout().toSeconds(), TimeUnit.SECONDS)
      .build();
  }

  private static SpanExporter createGrpcExporter(URI endpoint, OtelTracingExportConfig conf) {
    // Map grpc:// and grpcs:// to http:// and https://
    String grpcEndpoint = endpoint.toString()
      .replace("grpc://", "http://")
      .replace("grpcs://", "https://");

    // Uses the same header and timeout as the HTTP exporter; only the transport differs.
    return OtlpGrpcSpanExporter.builder()
      .setEndpoint(grpcEndpoint)
      .addHeader(ORG_ID_HEADER, conf.getOrganizationId())
      .setTimeout(conf.getExportTimeout().toSeconds(), TimeUnit.SECONDS)
      .build();
  }

  @Override
  public void onStart(Context parentContext, ReadWriteSpan span) {
    delegate.onStart(parentContext, span);
  }

  @Override
  public boolean isStartRequired() {
    return delegate.isStartRequired();
  }

  @Override
  public void onEnd(ReadableSpan span) {
    delegate.onEnd(span);
  }

  @Override
  public boolean isEndRequired() {
    return delegate.isEndRequired();
  }

  @Override
  public void close() {
    delegate.close();
  }

  @Override
  public CompletableResultCode forceFlush() {
    return delegate.forceFlush();
  }

  @Override
  public CompletableResultCode shutdown() {
    return delegate.shutdown();
  }

}
