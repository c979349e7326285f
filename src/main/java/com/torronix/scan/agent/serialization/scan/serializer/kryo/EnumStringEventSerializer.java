/*
 * Package-private helpers that encode a FileInfo nested inside a larger value: a header byte, then
 * the kind enum if bit 0 is clear and the path if bit 1 is clear. The caller supplies the string
 * table, so the path joins the enclosing value's table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.List;
import java.util.Map;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.packBits;

public class EnumStringEventSerializer {

    static void writeEnumStringEvent(com.torronix.scan.fileroot.FileInfo event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte data =
                WireFormat.writeByteHeader(
                        packBits(WireFormat.isNotFirstConstant(event.kind), WireFormat.isNonEmpty(event.path)),
                        out);

        if (isBitClear(data, 0)) {
            WireFormat.writeEnum(event.kind, out);
        }
        if (isBitClear(data, 1)) {
            WireFormat.writeString(event.path, out, visitedStrings);
        }
    }

    /**
     * Absent fields default to WORKSPACE and "". The reader tests the bits in the writer's order,
     * kind before path, which keeps both the stream position and the shared string table aligned.
     */
    static com.torronix.scan.fileroot.FileInfo readEnumStringEvent(ScanInput in, List<String> visitedStrings) {
        byte data = KryoReadUtil.readByte(in);
        com.torronix.scan.fileroot.FileRootKind kind;
        String path;

        if (isBitClear(data, 0)) {
            kind = KryoReadUtil.readEnum(com.torronix.scan.fileroot.FileRootKind.values(), in);
        } else {
            kind = com.torronix.scan.fileroot.FileRootKind.WORKSPACE;
        }

        if (isBitClear(data, 1)) {
            path = KryoReadUtil.readString(in, visitedStrings);
        } else {
            path = "";
        }
        com.torronix.scan.fileroot.FileInfo event = new com.torronix.scan.fileroot.FileInfo(kind, path);
        return event;
    }

}
