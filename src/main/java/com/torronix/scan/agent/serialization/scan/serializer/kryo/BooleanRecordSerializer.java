/*
 * Serializes the build-finished event whose only field is a boolean, encoding it entirely in a
 * one-byte header with no payload bytes after it. writeEvent and readEvent start each event with a
 * new string table, though no strings are written here. writeValue and readValue cast the value
 * and delegate to the typed methods for the base serializer.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BooleanRecordSerializer extends AbstractKryoSerializer {
    public com.torronix.scan.bazel.event.BzlBuildFinished readEvent(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    public void writeEvent(com.torronix.scan.bazel.event.BzlBuildFinished value, ScanOutput kout) {
        writeEventFields(value, kout, new HashMap<>());
    }

    public static void writeEventFields(com.torronix.scan.bazel.event.BzlBuildFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The flag is stored in the header bit alone.
        WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isTrue(event.flag)
        ), out);

    }

    public static com.torronix.scan.bazel.event.BzlBuildFinished readEventFields(ScanInput in, List<String> visitedStrings) {
        // Exactly one byte is consumed: the header written by writeEventFields.
        var flags = KryoReadUtil.readByte(in);

        // The flag is decoded as true when header bit 0 is clear, and nothing more is read for
        // this event.
        boolean flag = BitPacker.isBitClear(flags, 0);
        return new com.torronix.scan.bazel.event.BzlBuildFinished(flag);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((com.torronix.scan.bazel.event.BzlBuildFinished) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
