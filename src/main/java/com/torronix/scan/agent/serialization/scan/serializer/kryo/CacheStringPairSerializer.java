/*
 * Serializes a WorkspaceScopeIds as a header byte with two presence bits, followed by whichever of
 * the build invocation and workspace strings are present. Public encodeValue and decodeValue
 * create an empty string table for each value, and the static field methods accept one from the
 * caller. Any string the encoder skips comes back as "" on decode.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.WorkspaceScopeIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

public class CacheStringPairSerializer extends AbstractKryoSerializer {
    public WorkspaceScopeIds decodeValue(ScanInput in) {
        List<String> visitedStrings = new ArrayList<>();
        return decodeValueFields(in, visitedStrings);
    }

    public void encodeValue(WorkspaceScopeIds eventToEncode, ScanOutput output) {
        Map<String, Integer> cache = new HashMap<>();
        encodeValueFields(eventToEncode, output, cache);
    }

    /**
     * Bit 0 covers buildInvocationId and bit 1 workspaceId, both tested with isNonEmpty. The
     * strings follow the header in that order.
     */
    public static void encodeValueFields(WorkspaceScopeIds eventToEncode, ScanOutput output, Map<String, Integer> cache) {
        byte optionalFields = packBits(
                isNonEmpty(eventToEncode.buildInvocationId), // 0
                isNonEmpty(eventToEncode.workspaceId) // 1
        );
        // Later branches test the returned header byte, so what is written agrees with the bits
        // the decoder reads.
        optionalFields = writeByteHeader(optionalFields, output);
        if (isBitClear(optionalFields, 0)) {
            writeString(eventToEncode.buildInvocationId, output, cache);
        }
        if (isBitClear(optionalFields, 1)) {
            writeString(eventToEncode.workspaceId, output, cache);
        }
    }

    /**
     * Reads the header, then up to two strings in encoder order. Example: a header marking only
     * workspaceId as present reads one string and returns buildInvocationId as "".
     */
    public static WorkspaceScopeIds decodeValueFields(ScanInput input, List<String> visitedStrings) {
        byte optionalFields = (byte) readByte(input);
        String buildInvocationId = isBitClear(optionalFields, 0) ? readString(input, visitedStrings) : "";
        String workspaceId = isBitClear(optionalFields, 1) ? readString(input, visitedStrings) : "";
        return new WorkspaceScopeIds(buildInvocationId, workspaceId);
    }

    @Override
    public void writeValue(Object o, ScanOutput kryo) {
        encodeValue((WorkspaceScopeIds) o, kryo);
    }

    @Override
    public Object readValue(ScanInput kryo) {
        return decodeValue(kryo);
    }
}
