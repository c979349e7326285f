/*
 * Encodes a NotSelectedTest as a header byte followed by optional parts chosen by bits 0 to 3: a
 * long task id, a long test id, a test class name string and a varint reason ordinal.
 * readTimedFields restores absent parts as 0, 0, the empty string and 0. The reason is stored as a
 * raw int, so no enum lookup happens on read.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.testselection.NotSelectedTest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes and reads {@link NotSelectedTest} values in the binary scan format.
 */
public class TimedSerializer extends AbstractKryoSerializer {

    public static void writeTimedFields(NotSelectedTest event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte FLAGS = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(event.taskId), WireFormat.isNonZero(event.testId), WireFormat.isNonEmpty(event.testClassName), WireFormat.isNonZero(event.reasonOrdinal)), out);

        if (BitPacker.isBitClear(FLAGS, 0)) {
            WireFormat.writeLong(event.taskId, out);
        }
        if (BitPacker.isBitClear(FLAGS, 1)) {
            WireFormat.writeLong(event.testId, out);
        }
        if (BitPacker.isBitClear(FLAGS, 2)) {
            WireFormat.writeString(event.testClassName, out, visitedStrings);
        }
        if (BitPacker.isBitClear(FLAGS, 3)) {
            // reasonOrdinal is written as a plain varint. The reader passes the number through
            // unchanged, without checking it against any enum range.
            WireFormat.writeVarInt(event.reasonOrdinal, out);
        }
    }

    public static NotSelectedTest readTimedFields(ScanInput in, List<String> visitedStrings) {
        byte FLAGS = KryoReadUtil.readByte(in);

        // taskId and testId are both longs read in writer order. Since both use the same encoding,
        // swapping these two lines would silently exchange the ids.
        long taskId = BitPacker.isBitClear(FLAGS, 0) ? KryoReadUtil.readLong(in) : 0L;
        long testId = BitPacker.isBitClear(FLAGS, 1) ? KryoReadUtil.readLong(in) : 0L;
        String testClassName = BitPacker.isBitClear(FLAGS, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        int reasonOrdinal = BitPacker.isBitClear(FLAGS, 3) ? KryoReadUtil.readVarInt(in) : 0;

        return new NotSelectedTest(taskId, testId, testClassName, reasonOrdinal);
    }

    public NotSelectedTest readTimed(ScanInput in) {
        return readTimedFields(in, new ArrayList<>());
    }

    public void writeTimed(NotSelectedTest value, ScanOutput out) {
        writeTimedFields(value, out, new HashMap<>());
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        writeTimed((NotSelectedTest) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readTimed(in);
    }
}
