/*
 * Read-only accessors shared by the ProcessingRequest message and its builder. Each message-typed
 * field has three accessors: a has-check, a getter, and an OrBuilder getter, which lets code read
 * a builder's nested field without building it. A string-to-Struct attributes map, a plain
 * boolean, and a case getter for the request oneof complete the set.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.service.ext_proc.v3;

public interface ProcessingRequestOrBuilder extends
    // @@protoc_insertion_point(interface_extends:envoy.service.ext_proc.v3.ProcessingRequest)
    com.google.protobuf.MessageOrBuilder {

  /**
   * A has-check separates an unset field from one set to the default instance, which the getter
   * returns when the field is unset.
   */
  boolean hasRequestHeaders();
  io.grpc.xds.shaded.io.envoyproxy.envoy.service.ext_proc.v3.HttpHeaders getRequestHeaders();
  io.grpc.xds.shaded.io.envoyproxy.envoy.service.ext_proc.v3.HttpHeadersOrBuilder getRequestHeadersOrBuilder();

  boolean hasResponseHeaders();
  io.grpc.xds.shaded.io.envoyproxy.envoy.service.ext_proc.v3.HttpHeaders getResponseHeaders();
  io.grpc.xds.shaded.io.envoyproxy.envoy.service.ext_proc.v3.HttpHeadersOrBuilder getResponseHeadersOrBuilder();

  boolean hasRequestBody();
  io.grpc.xds.shaded.io.envoyproxy.envoy.service.ext_proc.v3.HttpBody getRequestBody();
  io.grpc.xds.shaded.io.envoyproxy.envoy.service.ext_proc.v3.HttpBodyOrBuilder getRequestBodyOrBuilder();

  boolean hasResponseBody();
  io.grpc.xds.shaded.io.envoyproxy.envoy.service.ext_proc.v3.HttpBody getResponseBody();
  io.grpc.xds.shaded.io.envoyproxy.envoy.service.ext_proc.v3.HttpBodyOrBuilder getResponseBodyOrBuilder();

  boolean hasRequestTrailers();
  io.grpc.xds.shaded.io.envoyproxy.envoy.service.ext_proc.v3.HttpTrailers getRequestTrailers();
  io.grpc.xds.shaded.io.envoyproxy.envoy.service.ext_proc.v3.HttpTrailersOrBuilder getRequestTrailersOrBuilder();

  boolean hasResponseTrailers();
  io.grpc.xds.shaded.io.envoyproxy.envoy.service.ext_proc.v3.HttpTrailers getResponseTrailers();
  io.grpc.xds.shaded.io.envoyproxy.envoy.service.ext_proc.v3.HttpTrailersOrBuilder getResponseTrailersOrBuilder();

  boolean hasMetadataContext();
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.Metadata getMetadataContext();
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.MetadataOrBuilder getMetadataContextOrBuilder();

  /**
   * Map lookups by key. The deprecated getAttributes returns the same map as getAttributesMap.
   */
  int getAttributesCount();
  boolean containsAttributes(
      java.lang.String key);
  /**
   * Use {@link #getAttributesMap()} instead.
   */
  @java.lang.Deprecated
  java.util.Map<java.lang.String, com.google.protobuf.Struct>
  getAttributes();
  java.util.Map<java.lang.String, com.google.protobuf.Struct>
  getAttributesMap();
  /* nullable */
com.google.protobuf.Struct getAttributesOrDefault(
      java.lang.String key,
      /* nullable */
com.google.protobuf.Struct defaultValue);
  /**
   * Throws for a missing key. Use getAttributesOrDefault when a key may be absent; it returns the
   * given default, which may be null.
   */
  com.google.protobuf.Struct getAttributesOrThrow(
      java.lang.String key);

  /**
   * This field has no presence check, so an unset value reads as false.
   */
  boolean getObservabilityMode();

  boolean hasProtocolConfig();
  io.grpc.xds.shaded.io.envoyproxy.envoy.service.ext_proc.v3.ProtocolConfiguration getProtocolConfig();
  io.grpc.xds.shaded.io.envoyproxy.envoy.service.ext_proc.v3.ProtocolConfigurationOrBuilder getProtocolConfigOrBuilder();

  /**
   * FlowControlInit and ClientWindowUpdate are nested types declared inside ProcessingRequest.
   */
  boolean hasFlowControlInit();
  ProcessingRequest.FlowControlInit getFlowControlInit();
  ProcessingRequest.FlowControlInitOrBuilder getFlowControlInitOrBuilder();

  boolean hasClientWindowUpdate();
  ProcessingRequest.ClientWindowUpdate getClientWindowUpdate();
  ProcessingRequest.ClientWindowUpdateOrBuilder getClientWindowUpdateOrBuilder();

  /**
   * Reports which member of the request oneof is set, so callers can switch on it instead of
   * testing each has-method.
   */
  public io.grpc.xds.shaded.io.envoyproxy.envoy.service.ext_proc.v3.ProcessingRequest.RequestCase getRequestCase();
}
