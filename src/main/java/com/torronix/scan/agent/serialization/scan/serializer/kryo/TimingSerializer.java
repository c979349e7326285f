/*
 * Converts a ProjectFinished to and from one header byte followed by the optional projectId,
 * outcome and failureId. The static writeFields and readFields hold the layout. They are reached
 * through writeEvent and readEvent, which start with empty string tables, and through the untyped
 * writeValue and readValue.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.ProjectFinished;
import com.torronix.scan.model.outcome2.ResultStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer for ProjectFinished: a header byte, then duration, status and sequence, each present only
 * when its bit is clear.
 */
public class TimingSerializer extends AbstractKryoSerializer {
    public TimingSerializer() {
    }

    public ProjectFinished readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<String>());
    }

    public void writeEvent(ProjectFinished value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(ProjectFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 0 is projectId, bit 1 is outcome and bit 2 is failureId. Both ids are written with
        // writeLong rather than writeVarLong.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.projectId),
            WireFormat.isNotFirstConstant(event.outcome),
            WireFormat.isNotNull(event.failureId)
        ), out);
        if (BitPacker.isBitClear((short) flags, 0)) {
            WireFormat.writeLong(event.projectId, out);
        }
        if (BitPacker.isBitClear((short) flags, 1)) {
            WireFormat.writeEnum(event.outcome, out);
        }
        if (BitPacker.isBitClear((short) flags, 2)) {
            // failureId is a boxed Long that is unboxed here for writing. The reader boxes it
            // back, so an absent value stays distinct from zero.
            WireFormat.writeLong(event.failureId.longValue(), out);
        }
    }

    public static ProjectFinished readFields(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        // The locals duration, status and sequence hold projectId, outcome and failureId by their
        // position in the constructor call. Absent fields become 0, SKIPPED and null.
        long duration = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readLong(in) : 0L;
        ResultStatus status = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readEnum(ResultStatus.values(), in) : ResultStatus.SKIPPED;
        Long sequence = BitPacker.isBitClear((short) flags, 2) ? Long.valueOf(KryoReadUtil.readLong(in)) : null;
        return new ProjectFinished(duration, status, sequence);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((ProjectFinished) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
