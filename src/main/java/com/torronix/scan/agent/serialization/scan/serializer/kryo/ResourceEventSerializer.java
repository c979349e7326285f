/*
 * Converts an InputsFingerprintingFinishedDetailed to and from a binary stream. The fields are a
 * goal execution id followed by hash, implementation, propertyNames, valueInputs and fileInputs.
 * These are the same five fields PayloadSerializer handles, shifted up one bit. A header byte
 * carries bits 0 to 5 for the six fields. The body holds only the fields whose bit is clear, in
 * bit order. The reader must walk the bits in that same order to stay aligned.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.InputsFingerprintingFinishedDetailed;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceEventSerializer extends AbstractKryoSerializer<InputsFingerprintingFinishedDetailed> {

    @Override
    public InputsFingerprintingFinishedDetailed readValue(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    @Override
    public void writeValue(InputsFingerprintingFinishedDetailed event, ScanOutput kout) {
        writeEventFields(event, kout, new HashMap<>());
    }

    public static void writeEventFields(InputsFingerprintingFinishedDetailed event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // header
        byte flag = BitPacker.packBits(
            WireFormat.isNonZero(event.goalExecutionId),
            WireFormat.isNotNull(event.hash),
            WireFormat.isNonZero(event.implementation),
            WireFormat.isNonZero(event.propertyNames),
            WireFormat.isNonZero(event.valueInputs),
            WireFormat.isNotNull(event.fileInputs)
        );
        // Example: if bits 1 and 5 are set, the body is four longs: goalExecutionId,
        // implementation, propertyNames and valueInputs. hash and fileInputs then come back as
        // null.
        byte flags = WireFormat.writeByteHeader(flag, out);

        // body
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.goalExecutionId, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeBytes(event.hash, out);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeLong(event.implementation, out);
        }
        if (BitPacker.isBitClear(flags, 3)) {
            WireFormat.writeLong(event.propertyNames, out);
        }
        if (BitPacker.isBitClear(flags, 4)) {
            WireFormat.writeLong(event.valueInputs, out);
        }
        if (BitPacker.isBitClear(flags, 5)) {
            writeLongs(event.fileInputs, out);
        }
    }

    /**
     * The layout is a var-int count, then one writeLong per element.
     */
    private static void writeLongs(List<? extends Long> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Long v : values) {
            WireFormat.writeLong(v, out);
        }
    }

    public static InputsFingerprintingFinishedDetailed readEventFields(ScanInput in, List<String> visitedStrings) {
        // header
        byte flags = KryoReadUtil.readByte(in);

        // body
        long goalExecutionId = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0;
        // An absent hash and absent fileInputs default to null, and the absent long fields default
        // to 0.
        byte[] hash = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readBytes(in) : null;
        long implementation = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readLong(in) : 0;
        long propertyNames = BitPacker.isBitClear(flags, 3) ? KryoReadUtil.readLong(in) : 0;
        long valueInputs = BitPacker.isBitClear(flags, 4) ? KryoReadUtil.readLong(in) : 0;
        List<Long> fileInputs = BitPacker.isBitClear(flags, 5) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in) : null;

        return new InputsFingerprintingFinishedDetailed(goalExecutionId, hash, implementation, propertyNames, valueInputs, fileInputs);
    }
}
