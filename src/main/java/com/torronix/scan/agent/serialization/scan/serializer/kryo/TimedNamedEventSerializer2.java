/*
 * Converts a PyTestStarted to bytes and back. A header byte is followed by a timestamp, a parent
 * id, a name and a kind, each gated by one of bits 0 to 3. Skipped fields read back as 0L, null,
 * the empty string or WorkUnitKind.PROCESS. The name uses the shared string table, while the other
 * fields are written directly.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.python.events.PyTestStarted;
import com.torronix.scan.python.events.WorkUnitKind;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimedNamedEventSerializer2 extends AbstractKryoSerializer {

    public PyTestStarted read(ScanInput kin) {
        final List visitedStrings = new ArrayList();
        return readFields(kin, visitedStrings);
    }

    public void writeValue(PyTestStarted event, ScanOutput out) {
        final Map visitedStrings = new HashMap();
        writeFields(event, out, visitedStrings);
    }

    /**
     * The bits follow the predicate order: timestamp, parentId, name, kind. readFields tests the
     * same positions in the same order.
     */
    public static void writeFields(PyTestStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // the header byte's bits tell which fields follow
        final byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.timestamp)
            ,   WireFormat.isNotNull(event.parentId)
            ,   WireFormat.isNonEmpty(event.name)
            ,   WireFormat.isNotFirstConstant(event.kind)
        ), out);

        if (BitPacker.isBitClear((short) flags, 0)) WireFormat.writeVarLong(event.timestamp, out);

        // The parent id is a varlong under bit 1 and is absent on the wire when its bit is set.
        if (BitPacker.isBitClear((short) flags, 1)) WireFormat.writeVarLong(event.parentId, out);

        if (BitPacker.isBitClear((short) flags, 2)) WireFormat.writeString(event.name, out, visitedStrings);

        if (BitPacker.isBitClear((short) flags, 3)) WireFormat.writeEnum(event.kind, out);

    }

    /**
     * Reads the header first, then only the fields whose bits are clear, in bit order.
     */
    public static PyTestStarted readFields(ScanInput in, List<String> visitedStrings) {
        final byte flags = KryoReadUtil.readByte(in);

        // The timestamp is a varlong, and a set bit 0 yields 0L.
        final long timestamp = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readVarLong(in) : 0L;

        // The parent id is boxed so that a set bit 1 can yield null.
        final Long parentId = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readVarLong(in) : null;

        final String name = BitPacker.isBitClear((short) flags, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";

        // A set bit 3 gives WorkUnitKind.PROCESS without reading an enum from the stream.
        final WorkUnitKind kind = BitPacker.isBitClear((short) flags, 3) ? KryoReadUtil.readEnum(WorkUnitKind.values(), in) : WorkUnitKind.PROCESS;

        return new PyTestStarted(
            timestamp,
            parentId,
            name,
            kind
        );
    }

    /**
     * A value of another type fails the cast with ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((PyTestStarted) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}
