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
        // classLoaderHash is tested only for null, so an empty array is still written and reads
        // back as an empty array; the two lists are tested for emptiness instead.
        short header = HeaderBits.packBits(WireFormat.isNonZero(event.id), WireFormat.isNotNull(event.classLoaderHash), WireFormat.isNonEmptyCollection(event.actionClassLoaderHashes), WireFormat.isNonEmptyCollection(event.actionClassNames));
        header = WireFormat.writeByteHeader(header, out);
        if (HeaderBits.isBitClear(header, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (HeaderBits.isBitClear(header, 1)) {
            WireFormat.writeBytes(event.classLoaderHash, out);
        }
        if (HeaderBits.isBitClear(header, 2)) {
            // The hashes go through writeList while the class names use a hand-written
            // size-prefixed loop, and the reader pairs them with readList and readPlainList to
            // match.
            WireFormat.writeList(event.actionClassLoaderHashes, bytes -> WireFormat.writeBytes(bytes, out), out);
        }
        if (HeaderBits.isBitClear(header, 3)) {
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
        short header = WireReader.readByte(in);
        long id = HeaderBits.isBitClear(header, 0) ? WireReader.readLong(in) : 0;
        // Absence of classLoaderHash reads back as null, not as an empty array.
        byte[] classLoaderHash = HeaderBits.isBitClear(header, 1) ? WireReader.readBytes(in) : null;
        List<byte[]> actionClassLoaderHashes = HeaderBits.isBitClear(header, 2) ? WireReader.readList(() -> WireReader.readBytes(in), in) : Collections.emptyList();
        List<String> actionClassNames = HeaderBits.isBitClear(header, 3) ? WireReader.readPlainList(() -> WireReader.readString(in, visitedStrings), in) : Collections.emptyList();
        return new TaskInputsImplementationV10(
            id,
            classLoaderHash,
            actionClassLoaderHashes,
            actionClassNames
        );
    }

    @Override
    public void write(Object event, ScanOutput kout) {
        writeEvent((TaskInputsImplementationV10) event, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
