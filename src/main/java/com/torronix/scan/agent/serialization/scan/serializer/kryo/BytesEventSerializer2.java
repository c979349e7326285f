/*
 * Encodes a ResourceSample as one header byte followed by up to two optional fields: the samples
 * byte array and maxValue as a variable-length long. The header bits decide which fields follow,
 * and the reader tests the same bits in the same order, so the two methods must change together.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.telemetry.resource.ResourceSample;

public class BytesEventSerializer2 {

    /**
     * Called once per sample field by both resource-usage serializers; each call writes its own
     * header byte, separate from the enclosing record's header.
     */
    static void writeBytesEvent(ResourceSample event, ScanOutput out) {
        // header byte with one presence flag per optional field
        byte bitFlags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.validate(event.samples),
                WireFormat.isNonZero(event.maxValue)
        ), out);

        if (BitPacker.isBitClear(bitFlags, 0)) {
            WireFormat.writeBytes(event.samples, out);
        }
        if (BitPacker.isBitClear(bitFlags, 1)) {
            WireFormat.writeVarLong(event.maxValue, out);
        }
    }

    static ResourceSample readBytesEvent(ScanInput in) {
        byte bitFlags = KryoReadUtil.readByte(in);
        // When a field is absent, the reader substitutes a new empty array for the bytes and 0 for
        // the long.
        byte[] data = BitPacker.isBitClear(bitFlags, 0) ? KryoReadUtil.readBytes(in) : new byte[0];
        long timestamp = BitPacker.isBitClear(bitFlags, 1) ? KryoReadUtil.readVarLong(in) : 0;

        return new ResourceSample(data, timestamp);
    }
}
