/*
 * Encodes an OutputLogEventV1_2 as a header byte for message, owner and failure id, then the label
 * pair, which is always present, then each of those three fields whose bit is clear. readFields
 * reads header, label, message, owner and long in that sequence and passes them to the
 * constructor. Skipped fields come back as an empty message and a null owner and id. The label
 * goes through NamedStringPairHelper and the owner through EnumStringHelper, sharing one string
 * table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.OutputLogEventV1_2;
import com.torronix.scan.outputowner.LogEventCommon;
import com.torronix.scan.outputowner.OutputOwnerRef;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReferenceTimedSerializer extends AbstractKryoSerializer {
    public OutputLogEventV1_2 readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(OutputLogEventV1_2 value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(OutputLogEventV1_2 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // This event carries no failure tree, unlike ExtendedLabeledRefSerializer. Bit 2 stands
        // for a failure id written with writeLong.
        byte publishDatasize = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonEmpty(event.message), WireFormat.isNotNull(event.owner), WireFormat.isNotNull(event.failureId)), out);
        NamedStringPairHelper.writeFields(event.common, out, visitedStrings);
        if (BitPacker.isBitClear(publishDatasize, 0)) WireFormat.writeString(event.message, out, visitedStrings);
        if (BitPacker.isBitClear(publishDatasize, 1)) EnumStringHelper.writeFields(event.owner, out, visitedStrings);
        if (BitPacker.isBitClear(publishDatasize, 2)) WireFormat.writeLong(event.failureId, out);
    }

    public static OutputLogEventV1_2 readFields(ScanInput in, List<String> visitedStrings) {
        byte publishDatasize = KryoReadUtil.readByte(in);
        LogEventCommon label = NamedStringPairHelper.readFields(in, visitedStrings);
        String message = BitPacker.isBitClear(publishDatasize, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        OutputOwnerRef owner = BitPacker.isBitClear(publishDatasize, 1) ? EnumStringHelper.readFields(in, visitedStrings) : null;
        // The id is read into a boxed Long so that a missing id reads as null rather than 0.
        Long timestamp = BitPacker.isBitClear(publishDatasize, 2) ? KryoReadUtil.readLong(in) : null;
        return new OutputLogEventV1_2(label, message, owner, timestamp);
    }

    /**
     * The cast is unchecked, so a value of another type fails with ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((OutputLogEventV1_2) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
