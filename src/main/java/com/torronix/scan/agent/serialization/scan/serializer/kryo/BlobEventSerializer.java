/*
 * Encodes and decodes a failure-details record as one header byte, followed by only the fields
 * whose header bit is clear: a long id, a string message and a byte array, in that order. On
 * reading, a field whose bit is set becomes 0, an empty string or a new empty array. readEvent and
 * writeEvent start a fresh string table for each record. The static readFields and writeFields
 * take the caller's table, so the record can sit inside another event, as it does in
 * CompositeEventSerializer.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.bazel.failure.BzlFailureDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlobEventSerializer extends AbstractKryoSerializer {

    public BzlFailureDetails readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(BzlFailureDetails value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(BzlFailureDetails event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Three flags are packed into bits 0 to 2 in field order, and the header byte is written
        // before any field. Bit 2 comes from WireFormat.validate of the detail bytes rather than
        // from an emptiness check.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(
                        WireFormat.isNonZero(event.id), WireFormat.isNonEmpty(event.message), WireFormat.validate(event.details)
                ), out);

        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(header, 1)) {
            WireFormat.writeString(event.message, out, visitedStrings);
        }
        if (BitPacker.isBitClear(header, 2)) {
            WireFormat.writeBytes(event.details, out);
        }
    }

    public static BzlFailureDetails readFields(ScanInput in, List<String> visitedStrings) {
        short header = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(in) : 0L;
        String message = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        byte[] details = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readBytes(in) : new byte[0];

        return new BzlFailureDetails(id, message, details);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BzlFailureDetails) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
