/*
 * Encodes a ResourceUsage as a header byte, then its sample bytes and a var-long maximum, each
 * present only when its header bit is clear. decodePair reads the same header and falls back to an
 * empty array and 0. The resource-usage serializers in this package embed one such block per
 * metric, so they all share this layout.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.a.d.process.ResourceUsage;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

public class CacheEventPairCodec {
    static void encodePair(ResourceUsage eventToEncode, ScanOutput output) {
        byte optionalFields = packBits(
                validate(eventToEncode.samples), // 0
                isNonZero(eventToEncode.maxValue) // 1
        );
        // As with every header here, the returned byte rather than the packed one decides which
        // fields are written, so encoder and decoder branch on identical bits.
        optionalFields = writeByteHeader(optionalFields, output);
        if (isBitClear(optionalFields, 0)) {
            writeBytes(eventToEncode.samples, output);
        }
        if (isBitClear(optionalFields, 1)) {
            writeVarLong(eventToEncode.maxValue, output);
        }
    }

    /**
     * A skipped samples field decodes to a new zero-length array rather than null, and a skipped
     * maximum to 0L.
     */
    static ResourceUsage decodePair(ScanInput input) {
        byte optionalFields = (byte) readByte(input);
        byte[] samples = isBitClear(optionalFields, 0) ? readBytes(input) : new byte[]{};
        long maxValue = isBitClear(optionalFields, 1) ? readVarLong(input) : 0L;

        return new ResourceUsage(samples, maxValue);
    }
}
