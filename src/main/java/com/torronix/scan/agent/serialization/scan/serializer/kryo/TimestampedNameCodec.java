/*
 * Encodes SbtFailure as a one-byte header of null flags, followed by whichever of taskId, message
 * and directCause are non-null. The two numbers are varlongs. readFields turns each absent field
 * back into null, so the round trip preserves nulls exactly. serialize and deserialize start a
 * fresh string table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.meta.SbtFailure;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimestampedNameCodec extends AbstractKryoSerializer {

    public SbtFailure deserialize(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void serialize(SbtFailure value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    /**
     * Each field is left out only when it is null, so a zero taskId or an empty message is still
     * written.
     */
    public static void writeFields(SbtFailure event, final ScanOutput out, final Map<String, Integer> visitedStrings) {
        final byte nulls = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNotNull(event.taskId),
            WireFormat.isNotNull(event.message),
            WireFormat.isNotNull(event.directCause)
        ), out);
        if (BitPacker.isBitClear(nulls, 0)) {
            WireFormat.writeVarLong(event.taskId, out);
        }
        if (BitPacker.isBitClear(nulls, 1)) {
            WireFormat.writeString(event.message, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 2)) {
            WireFormat.writeVarLong(event.directCause, out);
        }
    }

    public static SbtFailure readFields(ScanInput in, List<String> visitedStrings) {
        final byte nulls = KryoReadUtil.readByte(in);
        // The locals timestamp, name and duration receive taskId, message and directCause, matched
        // by header bits 0 to 2.
        final Long timestamp = BitPacker.isBitClear(nulls, 0) ? KryoReadUtil.readVarLong(in) : null;
        final String name = BitPacker.isBitClear(nulls, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        final Long duration = BitPacker.isBitClear(nulls, 2) ? KryoReadUtil.readVarLong(in) : null;
        return new SbtFailure(timestamp, name, duration);
    }

    @Override
    public void writeValue(Object object, ScanOutput kout) {
        // The cast is unchecked, so any object other than an SbtFailure fails here with a
        // ClassCastException.
        serialize((SbtFailure) object, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return deserialize(kin);
    }

}
