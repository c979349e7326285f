/*
 * Encodes a TransformStepIdentity as a header byte and up to seven optional fields: an id, three
 * strings, an int component identity, a counted list of ints and a nested ConfigurationIdentity.
 * Each field follows only when its bit in the header byte returned by writeByteHeader is clear,
 * and decodeEvent reads the bits in the same order. The nested identity goes through
 * TextFieldsEventCodec with the same string table as this event's strings, so both levels share it
 * on write and on read.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TransformStepIdentity;
import com.torronix.scan.model.outcome.ConfigurationIdentity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringIntListEventSerializer extends AbstractKryoSerializer {
    public TransformStepIdentity readEvent(ScanInput kin) {
        return decodeEvent(kin, new ArrayList<>());
    }

    public void writeEvent(TransformStepIdentity value, ScanOutput kout) {
        writeEventWithStrings(value, kout, new HashMap<>());
    }

    public static void writeEventWithStrings(TransformStepIdentity event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 3 tests an int for non-zero, and decodeEvent restores a skipped componentIdentity as
        // 0. The list at bit 5 is tested for emptiness, while the nested identity at bit 6 is
        // tested only for null.
        byte fieldsMask = BitPacker.packBits(
            /*bit 0*/ WireFormat.isNonZero(event.id),
            /*bit 1*/ WireFormat.isNonEmpty(event.consumerBuildPath),
            /*bit 2*/ WireFormat.isNonEmpty(event.consumerProjectPath),
            /*bit 3*/ WireFormat.isNonZero(event.componentIdentity),
            /*bit 4*/ WireFormat.isNonEmpty(event.artifactName),
            /*bit 5*/ WireFormat.isNonEmptyCollection(event.sourceAttributes),
            /*bit 6*/ WireFormat.isNotNull(event.dependenciesConfigurationIdentity)
        );

        final byte combinedFlagsByte = WireFormat.writeByteHeader(fieldsMask, out);

        //write the field values
        if (BitPacker.isBitClear(combinedFlagsByte, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(combinedFlagsByte, 1)) {
            WireFormat.writeString(event.consumerBuildPath, out, visitedStrings);
        }
        if (BitPacker.isBitClear(combinedFlagsByte, 2)) {
            WireFormat.writeString(event.consumerProjectPath, out, visitedStrings);
        }
        if (BitPacker.isBitClear(combinedFlagsByte, 3)) {
            // Written as a variable-length int rather than a long like id, so decodeEvent must
            // read it with readVarInt.
            WireFormat.writeVarInt(event.componentIdentity, out);
        }
        if (BitPacker.isBitClear(combinedFlagsByte, 4)) {
            WireFormat.writeString(event.artifactName, out, visitedStrings);
        }
        if (BitPacker.isBitClear(combinedFlagsByte, 5)) {
            // The attribute list is written as a count and int values, not longs, which is why the
            // reader's supplier calls readVarInt.
            writeIntegers(event.sourceAttributes, out);
        }
        if (BitPacker.isBitClear(combinedFlagsByte, 6)) {
            // The nested identity is written inline with the same string map, so its strings and
            // this event's strings go into one table.
            TextFieldsEventCodec.writeEvent(event.dependenciesConfigurationIdentity, out, visitedStrings);
        }
    }

    /**
     * Writes the count, then each integer as a variable-length int. For example, [3, 17] becomes
     * 2, 3, 17.
     */
    private static void writeIntegers(List<? extends Integer> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Integer value : values) {
            WireFormat.writeVarInt(value, out);
        }
    }

    public static TransformStepIdentity decodeEvent(ScanInput in, List<String> visitedStrings) {
        // For example, a header byte with bits 0, 3 and 6 set reads the two path strings,
        // artifactName and sourceAttributes. It leaves id and componentIdentity at 0 and the
        // configuration identity null.
        final byte combinedFlagsByte = KryoReadUtil.readByte(in);
        //read from stream
        long id = BitPacker.isBitClear(combinedFlagsByte, 0) ? (KryoReadUtil.readLong(in)) : 0L;
        String consumerBuildPath = BitPacker.isBitClear(combinedFlagsByte, 1) ? (KryoReadUtil.readString(in, visitedStrings)) : "";
        String consumerProjectPath = BitPacker.isBitClear(combinedFlagsByte, 2) ? (KryoReadUtil.readString(in, visitedStrings)) : "";
        int componentIdentity = BitPacker.isBitClear(combinedFlagsByte, 3) ? (KryoReadUtil.readVarInt(in)) : 0;
        String artifactName = BitPacker.isBitClear(combinedFlagsByte, 4) ? (KryoReadUtil.readString(in, visitedStrings)) : "";
        // A skipped attribute list is the immutable Collections.emptyList().
        List<Integer> sourceAttributes = BitPacker.isBitClear(combinedFlagsByte, 5) ? (KryoReadUtil.readPlainList(() -> KryoReadUtil.readVarInt(in), in)) : Collections.emptyList();
        // The nested codec reads with the same visitedStrings list, so the strings it decodes
        // belong to the same table as the outer ones.
        ConfigurationIdentity dependenciesConfigurationIdentity = BitPacker.isBitClear(combinedFlagsByte, 6) ? (TextFieldsEventCodec.readEvent(in, visitedStrings)) : null;

        //construct the object
        return new TransformStepIdentity(id, consumerBuildPath, consumerProjectPath, componentIdentity, artifactName, sourceAttributes, dependenciesConfigurationIdentity);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((TransformStepIdentity) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
