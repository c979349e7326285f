/*
 * Turns a TestStarted into bytes and back. writeFields first emits a header byte built from five
 * presence tests, then writes each field whose header bit is clear. readFields reads that header
 * and repeats the same five steps in the same order, filling a default for every skipped field.
 * readEvent and writeEvent start a fresh string table for each event, while the static methods
 * take the table as an argument so an enclosing serializer can share one table across nested
 * values. writeValue and readValue adapt the class to the untyped AbstractKryoSerializer entry
 * points.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.test.TestStarted;
import com.torronix.scan.npm.test.TestKind;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializes one TestStarted behind a header byte whose bits say which fields were written.
 */
public class DataEventSerializer extends AbstractKryoSerializer {
    public TestStarted readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(TestStarted value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    /**
     * Bit i of the header belongs to the i-th predicate passed to packBits. The body writes below
     * must keep that same order, and so must readFields, because nothing in the bytes names a
     * field.
     */
    public static void writeFields(TestStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The header byte records which of the optional fields follow it.
        byte publishDatasize = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(event.processId), WireFormat.isNonZero(event.id), WireFormat.isNonEmptyCollection(event.name), WireFormat.isNotNull(event.parent), WireFormat.isNotFirstConstant(event.type)), out);
        if (BitPacker.isBitClear(publishDatasize, 0)) WireFormat.writeLong(event.processId, out);
        if (BitPacker.isBitClear(publishDatasize, 1)) WireFormat.writeLong(event.id, out);
        if (BitPacker.isBitClear(publishDatasize, 2)) writeStrings(event.name, out, visitedStrings);
        if (BitPacker.isBitClear(publishDatasize, 3)) WireFormat.writeVarLong(event.parent, out);
        if (BitPacker.isBitClear(publishDatasize, 4)) WireFormat.writeEnum(event.type, out);
    }

    /**
     * Writes the element count as a var-int and then each string through the shared table, so the
     * reader knows how many strings to pull before the next field starts.
     */
    private static void writeStrings(List<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (String value : values) {
            WireFormat.writeString(value, out, visitedStrings);
        }
    }

    public static TestStarted readFields(ScanInput in, List<String> visitedStrings) {
        byte publishDatasize = KryoReadUtil.readByte(in);
        // A skipped long reads back as 0 and a skipped parent as null, which are the values the
        // writer's zero and null tests leave out.
        long id = BitPacker.isBitClear(publishDatasize, 0) ? KryoReadUtil.readLong(in) : 0;
        long timestamp = BitPacker.isBitClear(publishDatasize, 1) ? KryoReadUtil.readLong(in) : 0;
        // A skipped name list becomes Collections.emptyList(), which is immutable, so callers must
        // not add to the list they get back.
        List<String> names = BitPacker.isBitClear(publishDatasize, 2) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : Collections.emptyList();
        Long parentId = BitPacker.isBitClear(publishDatasize, 3) ? KryoReadUtil.readVarLong(in) : null;
        // An omitted type reads back as TEST, so the first constant of TestKind must stay
        // TEST or old data changes meaning.
        TestKind type = BitPacker.isBitClear(publishDatasize, 4) ? KryoReadUtil.readEnum(TestKind.values(), in) : TestKind.TEST;
        return new TestStarted(id, timestamp, names, parentId, type);
    }

    /**
     * The cast is unchecked, so passing any other type fails with ClassCastException before
     * anything is written.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((TestStarted) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
