/*
 * Holds one shared instance of each scan-copy RPC endpoint under the service name "scan-copy",
 * keeping the v1 and v2 copy-in and copy-out endpoints side by side.
 */
package com.torronix.scan.copy.rpc;

public class ScanCopyEndpoints {

    public static final String SERVICE_NAME = "scan-copy";

    public static final ScanCopyInV1Endpoint COPY_IN_ENDPOINT = new ScanCopyInV1Endpoint();

    public static final ScanCopyInV2Endpoint COPY_IN_V2_ENDPOINT = new ScanCopyInV2Endpoint();

    public static final ScanCopyListRpc COPY_LIST_ENDPOINT = new ScanCopyListRpc();

    public static final BuildListEndpoint BUILD_LIST_ENDPOINT = new BuildListEndpoint();

    public static final ScanCopyOutV1Endpoint COPY_OUT_ENDPOINT = new ScanCopyOutV1Endpoint();

    public static final ScanCopyOutApi COPY_OUT_V2_ENDPOINT = new ScanCopyOutApi();

    public static final DeletionPointInfoEndpoint DELETION_POINT_INFO = new DeletionPointInfoEndpoint();

    public static final VersionInfoEndpoint VERSION_INFO = new VersionInfoEndpoint();

}
