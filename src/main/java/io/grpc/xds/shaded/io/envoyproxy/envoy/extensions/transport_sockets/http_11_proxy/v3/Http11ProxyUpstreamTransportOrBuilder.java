package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.http_11_proxy.v3;

/**
 * Read-only view shared by the Http11ProxyUpstreamTransport message and its builder, so code can
 * read either one without building. Both fields hold messages, so each hasX reports presence on
 * its own. When a field is unset, its getter returns the type's default instance rather than null.
 * The OrBuilder getter lets a builder expose a nested field without building it.
 */
public interface Http11ProxyUpstreamTransportOrBuilder extends
    // @@protoc_insertion_point(interface_extends:envoy.extensions.transport_sockets.http_11_proxy.v3.Http11ProxyUpstreamTransport)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <pre>
   * TransportSocket configuration to wrap.
   * </pre>
   *
   * <code>.envoy.config.core.v3.TransportSocket transport_socket = 1;</code>
   * @return Whether the transportSocket field is set.
   */
  boolean hasTransportSocket();
  /**
   * <pre>
   * TransportSocket configuration to wrap.
   * </pre>
   *
   * <code>.envoy.config.core.v3.TransportSocket transport_socket = 1;</code>
   * @return The transportSocket.
   */
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.TransportSocket getTransportSocket();
  /**
   * <pre>
   * TransportSocket configuration to wrap.
   * </pre>
   *
   * <code>.envoy.config.core.v3.TransportSocket transport_socket = 1;</code>
   */
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.TransportSocketOrBuilder getTransportSocketOrBuilder();

  /**
   * <pre>
   * Optional address to be used to construct the CONNECT message. This
   * overrides any address derived from the address metadata.
   * </pre>
   *
   * <code>.envoy.config.core.v3.Address default_proxy_address = 2;</code>
   * @return Whether the defaultProxyAddress field is set.
   */
  boolean hasDefaultProxyAddress();
  /**
   * <pre>
   * Optional address to be used to construct the CONNECT message. This
   * overrides any address derived from the address metadata.
   * </pre>
   *
   * <code>.envoy.config.core.v3.Address default_proxy_address = 2;</code>
   * @return The defaultProxyAddress.
   */
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.Address getDefaultProxyAddress();
  /**
   * <pre>
   * Optional address to be used to construct the CONNECT message. This
   * overrides any address derived from the address metadata.
   * </pre>
   *
   * <code>.envoy.config.core.v3.Address default_proxy_address = 2;</code>
   */
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.AddressOrBuilder getDefaultProxyAddressOrBuilder();
}
