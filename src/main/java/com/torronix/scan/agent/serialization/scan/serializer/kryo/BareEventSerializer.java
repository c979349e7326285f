/*
 * Converts a TaskInputsFileSnapshotSettingV10 event to and from a single header byte. The enabled
 * flag is bit 0, and nothing is written after the byte. writeValue and readValue are the untyped
 * entry points; they cast to or return the event type and pass through readEvent and writeEvent,
 * which hand fresh string tables to the static field methods.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskInputsFileSnapshotSettingV10;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BareEventSerializer extends AbstractKryoSerializer {
    public TaskInputsFileSnapshotSettingV10 readEvent(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    public void writeEvent(TaskInputsFileSnapshotSettingV10 event, ScanOutput kout) {
        writeEventFields(event, kout, new HashMap<>());
    }

    public static void writeEventFields(TaskInputsFileSnapshotSettingV10 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The only field is carried entirely by the header bit.
        byte header = BitPacker.packBits(WireFormat.isTrue(event.enabled));
        WireFormat.writeByteHeader(header, out);
    }

    public static TaskInputsFileSnapshotSettingV10 readEventFields(ScanInput in, List<String> visitedStrings) {
        short header = KryoReadUtil.readByte(in);
        // enabled is set from bit 0 of the header as isBitClear reports it, so this bit position
        // must match the one the writer packs the isTrue result into.
        boolean enabled = BitPacker.isBitClear(header, 0);
        return new TaskInputsFileSnapshotSettingV10(
            enabled
        );
    }

    @Override
    public void writeValue(Object event, ScanOutput kout) {
        writeEvent((TaskInputsFileSnapshotSettingV10) event, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
