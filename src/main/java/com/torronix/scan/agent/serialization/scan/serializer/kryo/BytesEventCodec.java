/*
 * Writes a task event's byte array with WireFormat.writeBytes and reads it back into a new
 * TaskEvent, with no header byte, so the encoding is exactly the byte field.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.bazel.file.TaskEvent;

public class BytesEventCodec {

    static void writeEvent(TaskEvent event, ScanOutput out) {
        WireFormat.writeBytes(event.bytes, out);
    }

    static TaskEvent readEvent(ScanInput in) {
        byte[] bytes = KryoReadUtil.readBytes(in);
        return new TaskEvent(bytes);
    }
}
