/*
 * Encodes a DownloadOwner as one header byte followed by whichever of scope and name that byte
 * selects. The header is packed from whether scope differs from the first enum constant and
 * whether name is non-empty. readPayload checks the same bit positions to decide what to read, and
 * falls back to SnapshotScope.TASK and the empty string. NestedSerializer calls both package-level
 * methods for its embedded owner and passes in its own string table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.tasksnapshot.DownloadOwner;
import com.torronix.scan.tasksnapshot.SnapshotScope;

import java.util.List;
import java.util.Map;

/**
 * Writes and reads {@link DownloadOwner} values in the binary scan format.
 */
public class EventPayloadSerializer {

    static void writePayload(DownloadOwner event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte FLAGS = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNotFirstConstant(event.scope), WireFormat.isNonEmpty(event.name)), out);

        if (BitPacker.isBitClear(FLAGS, 0)) {
            WireFormat.writeEnum(event.scope, out);
        }
        if (BitPacker.isBitClear(FLAGS, 1)) {
            WireFormat.writeString(event.name, out, visitedStrings);
        }
    }

    static DownloadOwner readPayload(ScanInput in, List<String> visitedStrings) {
        byte FLAGS = KryoReadUtil.readByte(in);

        // No field tags are written, so reads must follow the writer's order: scope for bit 0,
        // then name for bit 1.
        SnapshotScope scope = BitPacker.isBitClear(FLAGS, 0) ? KryoReadUtil.readEnum(SnapshotScope.values(), in) : SnapshotScope.TASK;
        String name = BitPacker.isBitClear(FLAGS, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";

        return new DownloadOwner(scope, name);
    }
}
