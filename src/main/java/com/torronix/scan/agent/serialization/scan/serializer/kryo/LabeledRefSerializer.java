/*
 * Encodes an OutputLogEventV1_0 as a header byte for the optional message and failure tree, then
 * the label pair, then those two fields when their bits are clear. readFields reads header, label,
 * message and failure in that sequence, so the write order and the read order must change
 * together. ExtendedLabeledRefSerializer uses the same layout with one more bit, for an owner.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.OutputLogEventV1_0;
import com.torronix.scan.event.cache.failure.ExceptionTree;
import com.torronix.scan.outputowner.LogEventCommon;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LabeledRefSerializer extends AbstractKryoSerializer {
    public OutputLogEventV1_0 readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(OutputLogEventV1_0 value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(OutputLogEventV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // An empty message is left out entirely and reads back as an empty string, so an empty
        // message costs no body bytes.
        byte publishDatasize = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonEmpty(event.message), WireFormat.isNotNull(event.failure)), out);
        // The label is always written, right after the header.
        NamedStringPairHelper.writeFields(event.common, out, visitedStrings);
        if (BitPacker.isBitClear(publishDatasize, 0)) WireFormat.writeString(event.message, out, visitedStrings);
        if (BitPacker.isBitClear(publishDatasize, 1)) EventListSerializer.writeEventList(event.failure, out, visitedStrings);
    }

    public static OutputLogEventV1_0 readFields(ScanInput in, List<String> visitedStrings) {
        byte publishDatasize = KryoReadUtil.readByte(in);
        LogEventCommon label = NamedStringPairHelper.readFields(in, visitedStrings);
        String message = BitPacker.isBitClear(publishDatasize, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // A skipped failure tree reads back as null.
        ExceptionTree exceptionTree = BitPacker.isBitClear(publishDatasize, 1) ? EventListSerializer.readEventList(in, visitedStrings) : null;
        return new OutputLogEventV1_0(label, message, exceptionTree);
    }

    /**
     * The cast is unchecked, so a value of another type fails with ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((OutputLogEventV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
