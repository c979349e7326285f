/*
 * Serializes a build-started-with-invocation event as a header byte carrying three non-empty
 * flags, for first, second and invocation id, followed by each string whose bit is clear. Reading
 * takes the header first, then the strings in the same order, using an empty string where a bit is
 * set. writeValue casts its argument to BzlBuildStartedWithInvocation, so passing any other type
 * fails with a ClassCastException.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.bazel.event.BzlBuildStartedWithInvocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringTripleEventSerializer extends AbstractKryoSerializer {

    public BzlBuildStartedWithInvocation readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(BzlBuildStartedWithInvocation value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(BzlBuildStartedWithInvocation event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bits 0, 1 and 2 follow the argument order of packBits. Reordering these checks would
        // need the same change to the isBitClear indexes here and in readFields, or previously
        // written data would decode into the wrong fields.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(
                        WireFormat.isNonEmpty(event.first), WireFormat.isNonEmpty(event.second), WireFormat.isNonEmpty(event.invocationId)
                ), out);

        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeString(event.first, out, visitedStrings);
        }
        if (BitPacker.isBitClear(header, 1)) {
            WireFormat.writeString(event.second, out, visitedStrings);
        }
        if (BitPacker.isBitClear(header, 2)) {
            WireFormat.writeString(event.invocationId, out, visitedStrings);
        }
    }

    public static BzlBuildStartedWithInvocation readFields(ScanInput in, List<String> visitedStrings) {
        short header = KryoReadUtil.readByte(in);
        String first = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String second = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String invocationId = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";

        return new BzlBuildStartedWithInvocation(first, second, invocationId);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BzlBuildStartedWithInvocation) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
