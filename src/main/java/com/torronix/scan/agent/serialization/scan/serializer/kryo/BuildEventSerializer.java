/*
 * Converts TestOutput events to and from a compact record. The record is a header byte followed by
 * only those fields whose header bit tests clear, in bit order. goalId and testId go out as fixed
 * longs and message goes through the shared string history. The stdErr flag is carried by header
 * bit 3 alone, with no bytes of its own. readFields must test the same bits in the same order. It
 * substitutes 0, 0 and an empty string for any field that was skipped.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.TestOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuildEventSerializer extends AbstractKryoSerializer {

    /**
     * Each call starts an empty string list, so nothing read here is shared with other records;
     * callers that decode a stream of records with one shared list call readFields directly.
     */
    public TestOutput read(ScanInput input) {
        return readFields(input, new ArrayList<>());
    }


    /**
     * A fresh history map per call, the writing counterpart of the fresh list in read; shared
     * histories must go through writeFields.
     */
    public void write(TestOutput instance, ScanOutput output) {
        writeFields(instance, output, new HashMap<>());
    }


    public static void writeFields(TestOutput event, ScanOutput output, Map<String, Integer> history) {
        byte bitmask = BitPacker.packBits(
            WireFormat.isNonZero(event.goalId),
            WireFormat.isNonZero(event.testId),
            WireFormat.isNonEmpty(event.message),
            WireFormat.isTrue(event.stdErr)
        );
        // Later checks use the byte returned here rather than the packed value, and this header
        // precedes every field because readFields reads it first.
        bitmask = WireFormat.writeByteHeader(bitmask, output);

        if (BitPacker.isBitClear(bitmask, 0)) {
            WireFormat.writeLong(event.goalId, output);
        }
        if (BitPacker.isBitClear(bitmask, 1)) {
            WireFormat.writeLong(event.testId, output);
        }
        if (BitPacker.isBitClear(bitmask, 2)) {
            // message is the only string, so the history map is consulted at most once per record.
            WireFormat.writeString(event.message, output, history);
        }
    }


    public static TestOutput readFields(ScanInput input, List<String> strings) {
        short bitmask = KryoReadUtil.readByte(input);
        long goalId = BitPacker.isBitClear(bitmask, 0) ? KryoReadUtil.readLong(input) : 0L;
        long testId = BitPacker.isBitClear(bitmask, 1) ? KryoReadUtil.readLong(input) : 0L;
        String message = BitPacker.isBitClear(bitmask, 2) ? KryoReadUtil.readString(input, strings) : "";
        // No bytes are consumed for stdErr: its value is just the state of bit 3, so changing
        // which bit holds it would break records already written.
        boolean stdErr = BitPacker.isBitClear(bitmask, 3);

        return new TestOutput(goalId, testId, message, stdErr);
    }

    @Override
    public void writeValue(Object obj, ScanOutput output) {
        // The cast fails with ClassCastException before any byte is written if the object is not a
        // TestOutput.
        this.write((TestOutput) obj, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return this.read(input);
    }
}
