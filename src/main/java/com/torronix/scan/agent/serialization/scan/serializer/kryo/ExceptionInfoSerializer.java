/*
 * Writes and reads a ProcessInfo record as a header byte followed by up to four fields, for use
 * inside other serializers. The class has no base type and only package-private static methods
 * that take the string table from the caller. Bit 0 is processId as a variable-length long, bit 1
 * is processName, bit 2 is displayName and bit 3 is processType as an enum.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.a.d.process.ProcessInfo;
import com.torronix.scan.a.d.process.ProcessRelation;

import java.util.List;
import java.util.Map;

public class ExceptionInfoSerializer {
    public ExceptionInfoSerializer() {
    }

    static void writeFields(ProcessInfo event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // processName is tested for emptiness but displayName only for null. An empty displayName
        // is therefore still written, while an empty processName is left out.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.processId),
            WireFormat.isNonEmpty(event.processName),
            WireFormat.isNotNull(event.displayName),
            WireFormat.isNotFirstConstant(event.processType)
        ), out);
        if (BitPacker.isBitClear((short) flags, 0)) {
            WireFormat.writeVarLong(event.processId, out);
        }
        if (BitPacker.isBitClear((short) flags, 1)) {
            WireFormat.writeString(event.processName, out, visitedStrings);
        }
        if (BitPacker.isBitClear((short) flags, 2)) {
            WireFormat.writeString(event.displayName, out, visitedStrings);
        }
        if (BitPacker.isBitClear((short) flags, 3)) {
            WireFormat.writeEnum(event.processType, out);
        }
    }

    static ProcessInfo readFields(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        // Absent fields come back as 0, an empty processName, a null displayName and processType
        // SELF. These defaults must stay in step with the tests used when writing.
        long processId = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readVarLong(in) : 0L;
        String processName = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String displayName = BitPacker.isBitClear((short) flags, 2) ? KryoReadUtil.readString(in, visitedStrings) : null;
        ProcessRelation processType = BitPacker.isBitClear((short) flags, 3) ? KryoReadUtil.readEnum(ProcessRelation.values(), in) : ProcessRelation.SELF;
        return new ProcessInfo(processId, processName, displayName, processType);
    }
}
