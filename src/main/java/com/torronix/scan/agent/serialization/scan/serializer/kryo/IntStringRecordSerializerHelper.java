/*
 * Writes and reads the exit-code record of a finished build as a one-byte header, followed by the
 * code as a variable-length int and then the text, each only when its bit is clear. On read, a
 * skipped code becomes 0 and a skipped text becomes an empty string rather than null, in line with
 * the non-empty test used for the text when writing.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.List;
import java.util.Map;

public class IntStringRecordSerializerHelper {
    static void writeRecord(com.torronix.scan.bazel.event.BzlBuildFinishedExitCode event, ScanOutput out, Map<String, Integer> visitedStrings) {
        var flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.code),
            WireFormat.isNonEmpty(event.text)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeVarInt(event.code, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.text, out, visitedStrings);
        }
    }

    static com.torronix.scan.bazel.event.BzlBuildFinishedExitCode readRecord(ScanInput in, List<String> visitedStrings) {
        var flags = KryoReadUtil.readByte(in);

        int code = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readVarInt(in) : 0;
        // Read after the code, matching the write order, since both depend on the same header
        // byte.
        String text = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new com.torronix.scan.bazel.event.BzlBuildFinishedExitCode(code, text);
    }
}
