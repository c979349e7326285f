/*
 * Base for RPC descriptors that always pass "scan-copy" with their path to RpcDescriptor.
 */
package com.torronix.scan.copy.rpc;

import com.torronix.enterprise.app.rpc.RpcDescriptor;

public abstract class ScanCopyRpc<REQ, RES> extends RpcDescriptor<REQ, RES> {
    /**
     * Package-private, so only classes in this package can subclass it.
     */
    ScanCopyRpc(String path) {
        super("scan-copy", path);
    }
}
