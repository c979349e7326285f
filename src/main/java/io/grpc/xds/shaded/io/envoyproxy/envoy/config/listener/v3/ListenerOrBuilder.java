package io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3;

/**
 * Read-only view of a Listener that both the message and its builder implement, so code can read
 * fields from either one without building first. Each singular message field has has/get/OrBuilder
 * accessors, and each repeated field has list, index, count and OrBuilder accessors.
 */
public interface ListenerOrBuilder extends
    // @@protoc_insertion_point(interface_extends:envoy.config.listener.v3.Listener)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <pre>
   * The unique name by which this listener is known. If no name is provided,
   * Envoy will allocate an internal UUID for the listener. If the listener is to be dynamically
   * updated or removed via :ref:`LDS &lt;arch_overview_dynamic_config_lds&gt;` a unique name must be
   * provided. By default, the maximum length of a listener's name is limited to 60 characters.
   * This limit can be increased by setting the :option:`--max-obj-name-len` command line
   * argument to the desired value.
   * </pre>
   *
   * <code>string name = 1;</code>
   * @return The name.
   */
  java.lang.String getName();
  /**
   * <pre>
   * The unique name by which this listener is known. If no name is provided,
   * Envoy will allocate an internal UUID for the listener. If the listener is to be dynamically
   * updated or removed via :ref:`LDS &lt;arch_overview_dynamic_config_lds&gt;` a unique name must be
   * provided. By default, the maximum length of a listener's name is limited to 60 characters.
   * This limit can be increased by setting the :option:`--max-obj-name-len` command line
   * argument to the desired value.
   * </pre>
   *
   * <code>string name = 1;</code>
   * @return The bytes for name.
   */
  com.google.protobuf.ByteString
      getNameBytes();

  /**
   * <pre>
   * The address that the listener should listen on. In general, the address must be unique, though
   * that is governed by the bind rules of the OS. E.g., multiple listeners can listen on port 0 on
   * Linux as the actual port will be allocated by the OS.
   * </pre>
   *
   * <code>.envoy.config.core.v3.Address address = 2 [(.io.grpc.shaded.validate.validate.rules) = { ... }</code>
   * @return Whether the address field is set.
   */
  boolean hasAddress();
  /**
   * <pre>
   * The address that the listener should listen on. In general, the address must be unique, though
   * that is governed by the bind rules of the OS. E.g., multiple listeners can listen on port 0 on
   * Linux as the actual port will be allocated by the OS.
   * </pre>
   *
   * <code>.envoy.config.core.v3.Address address = 2 [(.io.grpc.shaded.validate.validate.rules) = { ... }</code>
   * @return The address.
   */
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.Address getAddress();
  /**
   * <pre>
   * The address that the listener should listen on. In general, the address must be unique, though
   * that is governed by the bind rules of the OS. E.g., multiple listeners can listen on port 0 on
   * Linux as the actual port will be allocated by the OS.
   * </pre>
   *
   * <code>.envoy.config.core.v3.Address address = 2 [(.io.grpc.shaded.validate.validate.rules) = { ... }</code>
   */
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.AddressOrBuilder getAddressOrBuilder();

  /**
   * <pre>
   * Additional addresses the listener should listen on. The addresses must be unique across all
   * listeners on the server. This will append to &lt;config.listener.Listener.address&gt; (both assigned
   * addresses open the same filter chain).
   * The &lt;config.listener.Listener.address&gt; can be Ipv4 and the &lt;config.listener.Listener.additional_addresses&gt; can
   * be Ipv6, and vice versa. The first address that matches the ip address family is used for
   * filter_chain matching.
   * In a single filter chain, multiple listen addresses are not supported.
   * </pre>
   *
   * <code>repeated .envoy.config.listener.v3.AdditionalAddress additional_addresses = 38;</code>
   */
  java.util.List<io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.AdditionalAddress> 
      getAdditionalAddressesList();
  /**
   * <pre>
   * Additional addresses the listener should listen on. The addresses must be unique across all
   * listeners on the server. This will append to &lt;config.listener.Listener.address&gt; (both assigned
   * addresses open the same filter chain).
   * The &lt;config.listener.Listener.address&gt; can be Ipv4 and the &lt;config.listener.Listener.additional_addresses&gt; can
   * be Ipv6, and vice versa. The first address that matches the ip address family is used for
   * filter_chain matching.
   * In a single filter chain, multiple listen addresses are not supported.
   * </pre>
   *
   * <code>repeated .envoy.config.listener.v3.AdditionalAddress additional_addresses = 38;</code>
   */
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.AdditionalAddress getAdditionalAddresses(int index);
  /**
   * <pre>
   * Additional addresses the listener should listen on. The addresses must be unique across all
   * listeners on the server. This will append to &lt;config.listener.Listener.address&gt; (both assigned
   * addresses open the same filter chain).
   * The &lt;config.listener.Listener.address&gt; can be Ipv4 and the &lt;config.listener.Listener.additional_addresses&gt; can
   * be Ipv6, and vice versa. The first address that matches the ip address family is used for
   * filter_chain matching.
   * In a single filter chain, multiple listen addresses are not supported.
   * </pre>
   *
   * <code>repeated .envoy.config.listener.v3.AdditionalAddress additional_addresses = 38;</code>
   */
  int getAdditionalAddressesCount();
  /**
   * <pre>
   * Additional addresses the listener should listen on. The addresses must be unique across all
   * listeners on the server. This will append to &lt;config.listener.Listener.address&gt; (both assigned
   * addresses open the same filter chain).
   * The &lt;config.listener.Listener.address&gt; can be Ipv4 and the &lt;config.listener.Listener.additional_addresses&gt; can
   * be Ipv6, and vice versa. The first address that matches the ip address family is used for
   * filter_chain matching.
   * In a single filter chain, multiple listen addresses are not supported.
   * </pre>
   *
   * <code>repeated .envoy.config.listener.v3.AdditionalAddress additional_addresses = 38;</code>
   */
  java.util.List<? extends io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.AdditionalAddressOrBuilder> 
      getAdditionalAddressesOrBuilderList();
  /**
   * <pre>
   * Additional addresses the listener should listen on. The addresses must be unique across all
   * listeners on the server. This will append to &lt;config.listener.Listener.address&gt; (both assigned
   * addresses open the same filter chain).
   * The &lt;config.listener.Listener.address&gt; can be Ipv4 and the &lt;config.listener.Listener.additional_addresses&gt; can
   * be Ipv6, and vice versa. The first address that matches the ip address family is used for
   * filter_chain matching.
   * In a single filter chain, multiple listen addresses are not supported.
   * </pre>
   *
   * <code>repeated .envoy.config.listener.v3.AdditionalAddress additional_addresses = 38;</code>
   */
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.AdditionalAddressOrBuilder getAdditionalAddressesOrBuilder(
      int index);

  /**
   * <pre>
   * Optional prefix to use on listener stats. If empty, the stats will be rooted at
   * ``listener.&lt;address as string&gt;.``. If non-empty, stats will be rooted at
   * ``listener.&lt;stat_prefix&gt;.``.
   * </pre>
   *
   * <code>string stat_prefix = 28;</code>
   * @return The statPrefix.
   */
  java.lang.String getStatPrefix();
  /**
   * <pre>
   * Optional prefix to use on listener stats. If empty, the stats will be rooted at
   * ``listener.&lt;address as string&gt;.``. If non-empty, stats will be rooted at
   * ``listener.&lt;stat_prefix&gt;.``.
   * </pre>
   *
   * <code>string stat_prefix = 28;</code>
   * @return The bytes for statPrefix.
   */
  com.google.protobuf.ByteString
      getStatPrefixBytes();

  /**
   * getStatsMatcher never returns null. When the field is unset it returns the default
   * StatsMatcher instance, so only hasStatsMatcher tells "unset" apart from "set to an empty
   * matcher". The same rule holds for every has/get pair below.
   */
  boolean hasStatsMatcher();
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.metrics.v3.StatsMatcher getStatsMatcher();
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.metrics.v3.StatsMatcherOrBuilder getStatsMatcherOrBuilder();

  /**
   * The list is empty, not null, when there are no chains. getFilterChains(index) needs 0 <= index
   * < getFilterChainsCount() and throws IndexOutOfBoundsException otherwise.
   */
  java.util.List<io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.FilterChain> 
      getFilterChainsList();
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.FilterChain getFilterChains(int index);
  int getFilterChainsCount();
  /**
   * The entries are typed as OrBuilder, so the same reading code works whether they come from a
   * message or from a builder.
   */
  java.util.List<? extends io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.FilterChainOrBuilder> 
      getFilterChainsOrBuilderList();
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.FilterChainOrBuilder getFilterChainsOrBuilder(
      int index);

  boolean hasFcdsConfig();
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.Listener.FcdsConfig getFcdsConfig();
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.Listener.FcdsConfigOrBuilder getFcdsConfigOrBuilder();

  boolean hasFilterChainMatcher();
  io.grpc.xds.shaded.com.github.xds.type.matcher.v3.Matcher getFilterChainMatcher();
  io.grpc.xds.shaded.com.github.xds.type.matcher.v3.MatcherOrBuilder getFilterChainMatcherOrBuilder();

  /**
   * The BoolValue wrapper has three states: unset, false and true. getUseOriginalDst().getValue()
   * is false both when unset and when set to false, so only hasUseOriginalDst tells them apart.
   */
  boolean hasUseOriginalDst();
  com.google.protobuf.BoolValue getUseOriginalDst();
  com.google.protobuf.BoolValueOrBuilder getUseOriginalDstOrBuilder();

  /**
   * This single message is kept apart from the filter chain list. hasDefaultFilterChain stays
   * false when only the list is filled.
   */
  boolean hasDefaultFilterChain();
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.FilterChain getDefaultFilterChain();
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.FilterChainOrBuilder getDefaultFilterChainOrBuilder();

  /**
   * UInt32Value holds an unsigned 32-bit number in a Java int. A limit of 3000000000 reads back
   * from getValue() as -1294967296, so convert it with Integer.toUnsignedLong before comparing or
   * doing arithmetic.
   */
  boolean hasPerConnectionBufferLimitBytes();
  com.google.protobuf.UInt32Value getPerConnectionBufferLimitBytes();
  com.google.protobuf.UInt32ValueOrBuilder getPerConnectionBufferLimitBytesOrBuilder();

  /**
   * A Duration is seconds plus nanos. When unset, the getter returns a zero-length default, so
   * check the has method to tell "unset" from an explicit zero timeout.
   */
  boolean hasPerConnectionBufferHighWatermarkTimeout();
  com.google.protobuf.Duration getPerConnectionBufferHighWatermarkTimeout();
  com.google.protobuf.DurationOrBuilder getPerConnectionBufferHighWatermarkTimeoutOrBuilder();

  boolean hasMetadata();
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.Metadata getMetadata();
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.MetadataOrBuilder getMetadataOrBuilder();

  @java.lang.Deprecated boolean hasDeprecatedV1();
  @java.lang.Deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.Listener.DeprecatedV1 getDeprecatedV1();
  @java.lang.Deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.Listener.DeprecatedV1OrBuilder getDeprecatedV1OrBuilder();

  /**
   * getDrainTypeValue returns the raw wire number and keeps values this enum does not know.
   * getDrainType maps such numbers to UNRECOGNIZED, so code that reads only the enum loses them.
   */
  int getDrainTypeValue();
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.Listener.DrainType getDrainType();

  /**
   * Entries keep the order in which they were added or parsed. The count and index rules are the
   * same as for the filter chain list.
   */
  java.util.List<io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.ListenerFilter> 
      getListenerFiltersList();
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.ListenerFilter getListenerFilters(int index);
  int getListenerFiltersCount();
  java.util.List<? extends io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.ListenerFilterOrBuilder> 
      getListenerFiltersOrBuilderList();
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.ListenerFilterOrBuilder getListenerFiltersOrBuilder(
      int index);

  boolean hasListenerFiltersTimeout();
  com.google.protobuf.Duration getListenerFiltersTimeout();
  com.google.protobuf.DurationOrBuilder getListenerFiltersTimeoutOrBuilder();

  /**
   * This is a plain bool with no presence, so "unset" and "false" read the same. The BoolValue
   * fields around it can tell those apart.
   */
  boolean getContinueOnListenerFiltersTimeout();

  boolean hasTransparent();
  com.google.protobuf.BoolValue getTransparent();
  com.google.protobuf.BoolValueOrBuilder getTransparentOrBuilder();

  boolean hasFreebind();
  com.google.protobuf.BoolValue getFreebind();
  com.google.protobuf.BoolValueOrBuilder getFreebindOrBuilder();

  java.util.List<io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.SocketOption> 
      getSocketOptionsList();
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.SocketOption getSocketOptions(int index);
  int getSocketOptionsCount();
  java.util.List<? extends io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.SocketOptionOrBuilder> 
      getSocketOptionsOrBuilderList();
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.SocketOptionOrBuilder getSocketOptionsOrBuilder(
      int index);

  /**
   * The same unsigned-int rule as getPerConnectionBufferLimitBytes applies here.
   * hasTcpFastOpenQueueLength tells "unset" from an explicit zero.
   */
  boolean hasTcpFastOpenQueueLength();
  com.google.protobuf.UInt32Value getTcpFastOpenQueueLength();
  com.google.protobuf.UInt32ValueOrBuilder getTcpFastOpenQueueLengthOrBuilder();

  /**
   * The same raw-number versus enum rule as getDrainTypeValue and getDrainType applies here.
   */
  int getTrafficDirectionValue();
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.TrafficDirection getTrafficDirection();

  boolean hasUdpListenerConfig();
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.UdpListenerConfig getUdpListenerConfig();
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.UdpListenerConfigOrBuilder getUdpListenerConfigOrBuilder();

  boolean hasApiListener();
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.ApiListener getApiListener();
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.ApiListenerOrBuilder getApiListenerOrBuilder();

  boolean hasConnectionBalanceConfig();
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.Listener.ConnectionBalanceConfig getConnectionBalanceConfig();
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.Listener.ConnectionBalanceConfigOrBuilder getConnectionBalanceConfigOrBuilder();

  /**
   * This deprecated plain bool cannot express "unset". The BoolValue accessors below can, because
   * hasEnableReusePort stays false until a value is set.
   */
  @java.lang.Deprecated boolean getReusePort();

  boolean hasEnableReusePort();
  com.google.protobuf.BoolValue getEnableReusePort();
  com.google.protobuf.BoolValueOrBuilder getEnableReusePortOrBuilder();

  java.util.List<io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.AccessLog> 
      getAccessLogList();
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.AccessLog getAccessLog(int index);
  int getAccessLogCount();
  java.util.List<? extends io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.AccessLogOrBuilder> 
      getAccessLogOrBuilderList();
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.AccessLogOrBuilder getAccessLogOrBuilder(
      int index);

  /**
   * The same unsigned-int and presence rules as the other UInt32Value fields apply here.
   */
  boolean hasTcpBacklogSize();
  com.google.protobuf.UInt32Value getTcpBacklogSize();
  com.google.protobuf.UInt32ValueOrBuilder getTcpBacklogSizeOrBuilder();

  boolean hasMaxConnectionsToAcceptPerSocketEvent();
  com.google.protobuf.UInt32Value getMaxConnectionsToAcceptPerSocketEvent();
  com.google.protobuf.UInt32ValueOrBuilder getMaxConnectionsToAcceptPerSocketEventOrBuilder();

  boolean hasBindToPort();
  com.google.protobuf.BoolValue getBindToPort();
  com.google.protobuf.BoolValueOrBuilder getBindToPortOrBuilder();

  boolean hasInternalListener();
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.Listener.InternalListenerConfig getInternalListener();
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.Listener.InternalListenerConfigOrBuilder getInternalListenerOrBuilder();

  /**
   * <pre>
   * Enable MPTCP (multipath TCP) on this listener. Clients will be allowed to establish 
   * MPTCP connections. Non-MPTCP clients will fall back to regular TCP.
   * This is only supported on Linux.
   * </pre>
   *
   * <code>bool enable_mptcp = 40;</code>
   * @return The enableMptcp.
   */
  boolean getEnableMptcp();

  /**
   * <pre>
   * Whether this listener ignores the global connection limit.
   * </pre>
   *
   * <code>bool ignore_global_conn_limit = 48;</code>
   * @return The ignoreGlobalConnLimit.
   */
  boolean getIgnoreGlobalConnLimit();

  /**
   * <pre>
   * When this flag is set to true, the listener is excluded from overload manager actions (but not from WatchDog actions) 
   * such as stopping accepting new connections. This allows the listener to remain available under stress, ensuring critical 
   * functionality (e.g., Prometheus metrics) stays accessible. Requires `ignore_global_conn_limit` to be set to true.
   * </pre>
   *
   * <code>bool bypass_overload_manager = 53;</code>
   * @return The bypassOverloadManager.
   */
  boolean getBypassOverloadManager();

  /**
   * <pre>
   * TCP keepalive settings applied to all downstream TCP connections accepted by this listener.
   * These can be overridden at FilterChain scope.
   * Note: `keepalive_probes`, `keepalive_time` and `keepalive_interval` are integer values which can't be negative.
   * A valid configuration should set them to values greater than 0 or leave them unspecified.
   * Setting any of them to a non-positive value will lead to the listener being rejected by Envoy.
   * </pre>
   *
   * <code>.envoy.config.core.v3.TcpKeepalive tcp_keepalive = 54;</code>
   * @return Whether the tcpKeepalive field is set.
   */
  boolean hasTcpKeepalive();
  /**
   * <pre>
   * TCP keepalive settings applied to all downstream TCP connections accepted by this listener.
   * These can be overridden at FilterChain scope.
   * Note: `keepalive_probes`, `keepalive_time` and `keepalive_interval` are integer values which can't be negative.
   * A valid configuration should set them to values greater than 0 or leave them unspecified.
   * Setting any of them to a non-positive value will lead to the listener being rejected by Envoy.
   * </pre>
   *
   * <code>.envoy.config.core.v3.TcpKeepalive tcp_keepalive = 54;</code>
   * @return The tcpKeepalive.
   */
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.TcpKeepalive getTcpKeepalive();
  /**
   * <pre>
   * TCP keepalive settings applied to all downstream TCP connections accepted by this listener.
   * These can be overridden at FilterChain scope.
   * Note: `keepalive_probes`, `keepalive_time` and `keepalive_interval` are integer values which can't be negative.
   * A valid configuration should set them to values greater than 0 or leave them unspecified.
   * Setting any of them to a non-positive value will lead to the listener being rejected by Envoy.
   * </pre>
   *
   * <code>.envoy.config.core.v3.TcpKeepalive tcp_keepalive = 54;</code>
   */
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.TcpKeepaliveOrBuilder getTcpKeepaliveOrBuilder();

  /**
   * Reports which member of the ListenerSpecifier oneof is set. Setting one member clears any
   * other, so check the case before reading a member's fields.
   */
  public io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.Listener.ListenerSpecifierCase getListenerSpecifierCase();
}
