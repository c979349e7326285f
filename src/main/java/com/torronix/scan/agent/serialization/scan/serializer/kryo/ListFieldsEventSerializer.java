/*
 * Encodes a TransformIdentificationV1_0 as a header byte followed by up to six optional fields: an
 * event id, a component identity index, two strings and two integer lists. writeFields tests each
 * field for a non-default value, writes the header, and emits only the fields whose bit is clear,
 * in bit order 0 to 5. readFields applies the same tests in the same order and fills 0, "" or an
 * empty list for skipped fields. Both strings pass through the shared string table, so string
 * writes and reads must happen in matching order.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonEmpty;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonEmptyCollection;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonZero;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeLong;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeString;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeVarInt;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readByte;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readLong;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readPlainList;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readString;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readVarInt;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TransformIdentificationV1_0;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListFieldsEventSerializer extends AbstractKryoSerializer {

    public TransformIdentificationV1_0 readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(TransformIdentificationV1_0 value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(TransformIdentificationV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte flags = BitPacker.packBits(
            isNonZero(event.eventId),
            isNonZero(event.componentIdentity),
            isNonEmpty(event.inputArtifactName),
            isNonEmpty(event.transformActionClass),
            isNonEmptyCollection(event.fromAttributes),
            isNonEmptyCollection(event.toAttributes));
        byte header = WireFormat.writeByteHeader(flags, out);
        if (isBitClear(header, 0)) writeLong(event.eventId, out);
        // componentIdentity travels as a varint, unlike eventId's writeLong, so readFields reads
        // it with readVarInt.
        if (isBitClear(header, 1)) writeVarInt(event.componentIdentity, out);
        if (isBitClear(header, 2)) writeString(event.inputArtifactName, out, visitedStrings);
        if (isBitClear(header, 3)) writeString(event.transformActionClass, out, visitedStrings);
        // fromAttributes (bit 4) is written before toAttributes (bit 5), which is the order
        // readFields reads them back.
        if (isBitClear(header, 4)) writeIntValues(event.fromAttributes, out);
        if (isBitClear(header, 5)) writeIntValuesAlt(event.toAttributes, out);
    }

    /**
     * Writes the list length as a varint and then each element as a varint; for example, [3, 7]
     * becomes varint 2, varint 3, varint 7. The loop unboxes each element, so a null element
     * throws NullPointerException.
     */
    private static void writeIntValues(List<? extends Integer> values, ScanOutput out) {
        writeVarInt(values.size(), out);
        for (int value : values) {
            writeVarInt(value, out);
        }
    }

    /**
     * This produces the same bytes as writeIntValues; it serves toAttributes while writeIntValues
     * serves fromAttributes.
     */
    private static void writeIntValuesAlt(List<? extends Integer> values, ScanOutput out) {
        writeVarInt(values.size(), out);
        for (int value : values) {
            writeVarInt(value, out);
        }
    }

    public static TransformIdentificationV1_0 readFields(ScanInput in, List<String> visitedStrings) {
        byte header = readByte(in);
        long id = isBitClear(header, 0) ? readLong(in) : 0;
        int index = isBitClear(header, 1) ? readVarInt(in) : 0;
        String name = isBitClear(header, 2) ? readString(in, visitedStrings) : "";
        String label = isBitClear(header, 3) ? readString(in, visitedStrings) : "";
        // readPlainList receives a per-element varint reader that must agree with the
        // count-then-varints layout written above. A skipped list comes back as
        // Collections.emptyList(), which rejects modification.
        List<Integer> firstIds = isBitClear(header, 4) ? readPlainList(() -> readVarInt(in), in) : Collections.emptyList();
        List<Integer> secondIds = isBitClear(header, 5) ? readPlainList(() -> readVarInt(in), in) : Collections.emptyList();
        return new TransformIdentificationV1_0(id, index, name, label, firstIds, secondIds);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        this.writeEvent((TransformIdentificationV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}
