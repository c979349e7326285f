/*
 * Encodes an OutputLogEventV1_1 as a header byte for message, failure tree and owner, then the
 * label pair, then each of those three fields whose bit is clear. readFields reads in exactly that
 * sequence. It hands the label to NamedStringPairHelper, the failure to EventListSerializer and
 * the owner to EnumStringHelper, all sharing one string table. readEvent and writeEvent supply a
 * fresh table for each top-level event.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.OutputLogEventV1_1;
import com.torronix.scan.event.cache.failure.ExceptionTree;
import com.torronix.scan.outputowner.LogEventCommon;
import com.torronix.scan.outputowner.OutputOwnerRef;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExtendedLabeledRefSerializer extends AbstractKryoSerializer {
    public OutputLogEventV1_1 readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(OutputLogEventV1_1 value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(OutputLogEventV1_1 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The header goes out before the label even though the label has no bit, so readFields
        // must take the header byte first and the label second.
        byte publishDatasize = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonEmpty(event.message), WireFormat.isNotNull(event.failure), WireFormat.isNotNull(event.owner)), out);
        NamedStringPairHelper.writeFields(event.common, out, visitedStrings);
        if (BitPacker.isBitClear(publishDatasize, 0)) WireFormat.writeString(event.message, out, visitedStrings);
        if (BitPacker.isBitClear(publishDatasize, 1)) EventListSerializer.writeEventList(event.failure, out, visitedStrings);
        if (BitPacker.isBitClear(publishDatasize, 2)) EnumStringHelper.writeFields(event.owner, out, visitedStrings);
    }

    public static OutputLogEventV1_1 readFields(ScanInput in, List<String> visitedStrings) {
        byte publishDatasize = KryoReadUtil.readByte(in);
        LogEventCommon label = NamedStringPairHelper.readFields(in, visitedStrings);
        // A skipped message reads back as an empty string, matching the writer's emptiness test. A
        // skipped failure tree or owner comes back as null.
        String message = BitPacker.isBitClear(publishDatasize, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        ExceptionTree exceptionTree = BitPacker.isBitClear(publishDatasize, 1) ? EventListSerializer.readEventList(in, visitedStrings) : null;
        OutputOwnerRef owner = BitPacker.isBitClear(publishDatasize, 2) ? EnumStringHelper.readFields(in, visitedStrings) : null;
        return new OutputLogEventV1_1(label, message, exceptionTree, owner);
    }

    /**
     * The cast is unchecked, so a value of another type fails with ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((OutputLogEventV1_1) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
