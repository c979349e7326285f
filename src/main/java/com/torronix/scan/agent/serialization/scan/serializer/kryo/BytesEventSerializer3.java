/*
 * Encodes and decodes TaskInputsImplementationV10 events as one header byte followed only by the
 * fields it marks as present: id, classLoaderHash, the action class loader hashes and the action
 * class names, always in that order. writeEventFields builds the header from one presence test per
 * field. readEventFields checks the same bit positions in the same order and substitutes 0, null
 * or an empty list for an absent field. Class name strings go through a visited-strings table that
 * readEvent and writeEvent create empty for each event.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskInputsImplementationV10;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BytesEventSerializer3 extends AbstractKryoSerializer {
    public TaskInputsImplementationV10 readEvent(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    public void writeEvent(TaskInputsImplementationV10 event, ScanOutput kout) {
        writeEventFields(event, kout, new HashMap<>());
    }

    public static void writeEventFields(TaskInputsImplementationV10 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte header = BitPacker.packBits(WireFormat.isNonZero(event.id), WireFormat.isNotNull(event.classLoaderHash), WireFormat.isNonEmptyCollection(event.actionClassLoaderHashes), WireFormat.isNonEmptyCollection(event.actionClassNames));
        // Fields are tested against the header returned by writeByteHeader, just as the reader
        // tests the byte it reads back.
        header = WireFormat.writeByteHeader(header, out);
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(header, 1)) {
            WireFormat.writeBytes(event.classLoaderHash, out);
        }
        if (BitPacker.isBitClear(header, 2)) {
            // Hashes use WireFormat.writeList, paired with KryoReadUtil.readList on the read side,
            // while the class names below use a varint count followed by the items, read by
            // readPlainList; each side must keep its own pairing or later fields are read from the
            // wrong bytes.
            WireFormat.writeList(event.actionClassLoaderHashes, bytes -> WireFormat.writeBytes(bytes, out), out);
        }
        if (BitPacker.isBitClear(header, 3)) {
            writeStrings(event.actionClassNames, out, visitedStrings);
        }
    }

    private static void writeStrings(List<? extends String> strings, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(strings.size(), out);
        for (String str : strings) {
            WireFormat.writeString(str, out, visitedStrings);
        }
    }

    public static TaskInputsImplementationV10 readEventFields(ScanInput in, List<String> visitedStrings) {
        short header = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(in) : 0;
        byte[] classLoaderHash = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readBytes(in) : null;
        List<byte[]> actionClassLoaderHashes = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readList(() -> KryoReadUtil.readBytes(in), in) : Collections.emptyList();
        List<String> actionClassNames = BitPacker.isBitClear(header, 3) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : Collections.emptyList();
        return new TaskInputsImplementationV10(
            id,
            classLoaderHash,
            actionClassLoaderHashes,
            actionClassNames
        );
    }

    @Override
    public void writeValue(Object event, ScanOutput kout) {
        writeEvent((TaskInputsImplementationV10) event, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
