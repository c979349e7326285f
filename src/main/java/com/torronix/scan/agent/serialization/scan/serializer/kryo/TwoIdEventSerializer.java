/*
 * Serializes TaskActionStartedV1_0 events as a presence byte followed by up to two longs, firstId
 * then secondId. The reader reads the header, then reads each long only when its bit test passes,
 * using 0L otherwise. No strings are written, so the string table each entry point creates goes
 * unused. The Object overloads cast or delegate for the base serializer.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskActionStartedV1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TwoIdEventSerializer extends AbstractKryoSerializer
{
    public TaskActionStartedV1_0 read(ScanInput kin)
    {
        return readFields(kin, new ArrayList<>());
    }

    public void writeValue(TaskActionStartedV1_0 event, ScanOutput out)
    {
        writeFields(event, out, new HashMap<>());
    }

    public static void writeFields(TaskActionStartedV1_0 event, ScanOutput out, Map<String,Integer> visitedStrings)
    {
        byte presence = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.firstId),
            WireFormat.isNonZero(event.secondId)
        ), out);
        // Only bits 0 and 1 carry meaning here; readFields does not test the rest of the header
        // byte.
        if (BitPacker.isBitClear(presence, 0)) WireFormat.writeLong(event.firstId, out);
        if (BitPacker.isBitClear(presence, 1)) WireFormat.writeLong(event.secondId, out);
    }

    public static TaskActionStartedV1_0 readFields(ScanInput in, List<String> visitedStrings)
    {
        byte presence;
        long firstId;
        long secondId;

        presence = KryoReadUtil.readByte(in);
        firstId = BitPacker.isBitClear(presence, 0)? KryoReadUtil.readLong(in) : 0L;
        secondId = BitPacker.isBitClear(presence, 1)? KryoReadUtil.readLong(in) : 0L;

        return new TaskActionStartedV1_0(firstId, secondId);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout)
    {
        // A value of any other type fails with ClassCastException.
        writeValue((TaskActionStartedV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin)
    {
        return read(kin);
    }
}
