/*
 * Encodes a TaskInputsValueProperties event as one header byte and then only the fields the header
 * marks as present: the id as a long, then the hashes as a counted list of byte arrays. readEvent
 * and writeEvent create a fresh string table and hand off to the static field methods. writeValue
 * and readValue cast and forward, so the class fits the untyped AbstractKryoSerializer contract.
 * The reader consumes fields in exactly the order the writer emits them.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskInputsValueProperties;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventListSerializer5 extends AbstractKryoSerializer {
    public TaskInputsValueProperties readEvent(ScanInput in) {
        return readEventFields(in, new ArrayList<String>());
    }

    public void writeEvent(TaskInputsValueProperties value, ScanOutput out) {
        writeEventFields(value, out, new HashMap<>());
    }

    public static void writeEventFields(TaskInputsValueProperties event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Header bit 0 follows the id test and bit 1 the hashes test. The byte returned is the one
        // written, so each check below matches the reader, which takes a clear bit to mean the
        // field is in the body.
        byte bitmask = WireFormat.writeByteHeader(
              BitPacker.packBits(WireFormat.isNonZero(event.id), WireFormat.isNonEmptyCollection(event.hashes)), out);
        if (BitPacker.isBitClear(bitmask, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(bitmask, 1)) {
            writeByteArrays(event.hashes, out);
        }
    }

    /**
     * Called only behind the bit 1 check. The count goes first as a var int, then each array in
     * list order; readPlainList on the read side uses that count to know how many arrays to read.
     */
    private static void writeByteArrays(List<? extends byte[]> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (byte[] bs : values) {
            WireFormat.writeBytes(bs, out);
        }
    }

    public static TaskInputsValueProperties readEventFields(ScanInput in, List<String> visitedStrings) {
        byte bitmask = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear(bitmask, 0) ? KryoReadUtil.readLong(in) : 0L;
        // When bit 1 is set, the result is the shared immutable Collections.emptyList rather than
        // a new list, so callers must not add to it.
        List<byte[]> hashes = BitPacker.isBitClear(bitmask, 1) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readBytes(in), in) : Collections.emptyList();
        return new TaskInputsValueProperties(id, hashes);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // Passing anything other than a TaskInputsValueProperties fails here with a
        // ClassCastException.
        writeEvent((TaskInputsValueProperties) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
