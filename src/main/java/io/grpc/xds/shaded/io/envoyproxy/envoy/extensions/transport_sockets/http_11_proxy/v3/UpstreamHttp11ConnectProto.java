/*
 * Holds the protobuf file descriptor for the Http11ProxyUpstreamTransport message and the
 * reflection table that message's class reads. The static initializer runs once, when the class is
 * first loaded. It parses the embedded serialized descriptor and links it to the three dependency
 * descriptors. It then takes the first message type and builds a field accessor table for the two
 * fields. The registration methods add nothing: the full-registry overload only forwards to the
 * empty lite overload.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.http_11_proxy.v3;

public final class UpstreamHttp11ConnectProto {
  /**
   * The private constructor blocks instances, since callers use only the static members.
   */
  private UpstreamHttp11ConnectProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * The cast makes the call pick the lite overload instead of recursing into this one.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Assigned in the static block as message type index 0 of the file descriptor.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_envoy_extensions_transport_sockets_http_11_proxy_v3_Http11ProxyUpstreamTransport_descriptor;
  /**
   * The reflection code matches the camel-case names to fields by position, so their order must
   * follow the field numbers in the descriptor.
   */
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_envoy_extensions_transport_sockets_http_11_proxy_v3_Http11ProxyUpstreamTransport_fieldAccessorTable;

  /**
   * Safe to call from dependent classes because the static block has already set the descriptor by
   * the time this returns.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\n"
          + "Renvoy/extensions/transport_sockets/http_11_proxy/v3/upstream_http_11_connect.proto\0223envoy.extensions.transport_sockets.http_11_proxy.v3\032\"envoy/config/core/v3/address.proto\032\037envoy/config/core/v3/base.proto\032\035udpa/annotations/status.proto\"\235\001\n"
          + "\034Http11ProxyUpstreamTransport\022?\n"
          + "\020transport_socket\030\001 \001(\0132%.envoy.config.core.v3.TransportSocket\022<\n"
          + "\025default_proxy_address\030\002 \001(\0132\035.envoy.config.core.v3.AddressB\325\001\n"
          + "Aio.envoyproxy.envoy.extensions.transport_sockets.http_11_proxy.v3B\032UpstreamHttp11ConnectProtoP\001Zjgithub.com/envoyproxy/go-control-plane/envoy/extensions/transport_sockets/http_11_proxy/v3;http_11_proxyv3\272\200\310\321\006\002\020\002b\006proto3"
    };
    // The dependency array gives the descriptors that this file's type references resolve against.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.AddressProto.getDescriptor(),
          io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.BaseProto.getDescriptor(),
          io.grpc.xds.shaded.udpa.annotations.Status.getDescriptor(),
        });
    internal_static_envoy_extensions_transport_sockets_http_11_proxy_v3_Http11ProxyUpstreamTransport_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_envoy_extensions_transport_sockets_http_11_proxy_v3_Http11ProxyUpstreamTransport_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_envoy_extensions_transport_sockets_http_11_proxy_v3_Http11ProxyUpstreamTransport_descriptor,
        new java.lang.String[] { "TransportSocket", "DefaultProxyAddress", });
    // The new registry holds only the status annotation extension. When
    // internalUpdateFileDescriptor re-reads the options with it, that annotation becomes a typed
    // extension instead of unknown fields.
    com.google.protobuf.ExtensionRegistry registry =
        com.google.protobuf.ExtensionRegistry.newInstance();
    registry.add(io.grpc.xds.shaded.udpa.annotations.Status.fileStatus);
    com.google.protobuf.Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(descriptor, registry);
    // These calls make sure each dependency class has finished its own static setup.
    io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.AddressProto.getDescriptor();
    io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.BaseProto.getDescriptor();
    io.grpc.xds.shaded.udpa.annotations.Status.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
