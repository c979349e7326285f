/*
 * Serializes a build-started event as a header byte with two non-empty flags, for command and
 * workspace directory, followed by each string whose bit is clear. readFields reads the header,
 * then the strings in the same order, and uses an empty string for any field whose bit is set. The
 * string table is fresh per event from readEvent and writeEvent, and is shared when an enclosing
 * serializer calls the static methods.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.bazel.event.BzlBuildStarted;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringPairEventSerializer extends AbstractKryoSerializer {

    public BzlBuildStarted readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(BzlBuildStarted value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(BzlBuildStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The header is written before either string. Bit 0 must stay tied to command and bit 1 to
        // workspace directory on both the write and the read side.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(
                        WireFormat.isNonEmpty(event.command), WireFormat.isNonEmpty(event.workspaceDirectory)
                ), out);

        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeString(event.command, out, visitedStrings);
        }
        if (BitPacker.isBitClear(header, 1)) {
            WireFormat.writeString(event.workspaceDirectory, out, visitedStrings);
        }
    }

    public static BzlBuildStarted readFields(ScanInput in, List<String> visitedStrings) {
        short header = KryoReadUtil.readByte(in);
        String command = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String workspaceDirectory = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";

        return new BzlBuildStarted(command, workspaceDirectory);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BzlBuildStarted) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
