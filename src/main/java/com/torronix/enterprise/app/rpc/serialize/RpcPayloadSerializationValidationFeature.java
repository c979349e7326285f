package com.torronix.enterprise.app.rpc.serialize;

import com.torronix.obfuscation.KeepName;
import com.torronix.ratpack.feature.Feature2;

/**
 * When enabled, RPC payloads are validated before writing and after reading.
 */
@KeepName
public interface RpcPayloadSerializationValidationFeature extends Feature2 {
}
