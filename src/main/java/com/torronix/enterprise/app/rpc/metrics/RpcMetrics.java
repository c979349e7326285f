package com.torronix.enterprise.app.rpc.metrics;

import com.torronix.enterprise.app.rpc.RpcDescriptor;

/**
 * Measures some standard metrics in common for all RPC calls (sent and received).
 *
 *
 * Specific micrometer meter names depend on the implementation, but currently they are:
 *
 * <ul>
 * <li>"{prefix}.sentBodySize" - number of bytes sent</li>
 * <li>"{prefix}.receivedBodySize" - number of bytes received</li>
 * <li>"{prefix}.failed" - number of RPC failures </li>
 * <li>"{prefix}.duration" - duration of the RPC call</li>
 * </ul>
 *
 * The following prefixes are currently in use:
 * <ul>
 * <li>rpc.all.* - aggregate metrics for all RPCs together</li>
 * <li>rpc.sent.{rpcPath}.* - metrics for RPC calls sent</li>
 * <li>rpc.received.{rpcPath}.* - metrics for RPC calls received</li>
 * </ul>
 *
 */
public interface RpcMetrics {

    /**
     * Called once per outgoing call after it completes; stats go to the aggregate and per-endpoint
     * meters.
     */
    void recordSent(RpcDescriptor<?, ?> descriptor, RpcStats stats);

    /**
     * Called once per incoming call; shares the rpc.all meters with recordSent.
     */
    void recordReceived(RpcDescriptor<?, ?> descriptor, RpcStats stats);

}
