/*
 * Serializes one FileContent event as a varint type index followed by that type's own encoding,
 * and reads it back the same way. The index is the position of the event's class in
 * EventTypes.eventClasses, and readEvent's cases must keep the same index-to-codec mapping as
 * writeEvent's.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import java.util.List;
import java.util.Map;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.bazel.file.BzlFileContentExecRootFile;
import com.torronix.scan.bazel.file.BzlFileContentUri;
import com.torronix.scan.bazel.file.FileContent;
import com.torronix.scan.bazel.file.TaskEvent;

final class EventCodec {
    static void writeEvent(FileContent event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // indexOf compares exact runtime classes, so a class not in the list, a subclass included,
        // gives -1 and ends in the default case.
        final int eventIndex = EventTypes.eventClasses.indexOf(event.getClass());
        WireFormat.writeVarInt(eventIndex, out);

        switch (eventIndex) {
            case 0: BytesEventCodec.writeEvent((TaskEvent) event, out); break;
            case 1: NamedStringCodec.writeFields((BzlFileContentUri) event,out, visitedStrings); break;
            case 2: StringEventCodec.writeFields((BzlFileContentExecRootFile) event, out, visitedStrings); break;
            default:
                throw new IllegalStateException("Unexpected value: " + eventIndex);
        }
    }

    static FileContent readEvent(ScanInput in, List<String> visitedStrings) {
        // The string table goes only to the string-bearing codecs; index 0 events are read without
        // it.
        final int eventIndex = KryoReadUtil.readVarInt(in);

        switch (eventIndex) {
            case 0:
                return BytesEventCodec.readEvent(in);
            case 1:
                return NamedStringCodec.readFields(in, visitedStrings);
            case 2:
                return StringEventCodec.readFields(in, visitedStrings);
            default:
                throw new IllegalStateException("Unexpected value: " + eventIndex);
        }
    }
}
