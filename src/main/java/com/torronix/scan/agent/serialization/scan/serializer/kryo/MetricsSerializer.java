/*
 * Encodes a ComponentDependency2_0 as a header byte and up to four optional fields: three Long
 * values through writeLong and one Integer through writeVarInt. It decodes them with the same bit
 * tests in the same order.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.component.model.ComponentDependency2_0;

public class MetricsSerializer {

    static void writeMetrics(ComponentDependency2_0 event, ScanOutput out) {
        // Every field is tested with isNotNull, so a stored 0 is still written, and any absent
        // field reads back as null.
        byte optionalFields = WireFormat.writeByteHeader(
            BitPacker.packBits(
                WireFormat.isNotNull(event.requested),
                WireFormat.isNotNull(event.to),
                WireFormat.isNotNull(event.attempted),
                WireFormat.isNotNull(event.attemptedReason)),
            out);

        if (BitPacker.isBitClear(optionalFields, 0)) {
            WireFormat.writeLong(event.requested, out);
        }
        if (BitPacker.isBitClear(optionalFields, 1)) {
            WireFormat.writeLong(event.to, out);
        }
        if (BitPacker.isBitClear(optionalFields, 2)) {
            WireFormat.writeLong(event.attempted, out);
        }
        if (BitPacker.isBitClear(optionalFields, 3)) {
            WireFormat.writeVarInt(event.attemptedReason, out);
        }
    }

    static ComponentDependency2_0 readMetrics(ScanInput in) {
        byte optionalFields = KryoReadUtil.readByte(in);

        // requested, to and attempted share the type Long, so reordering these reads or the
        // constructor arguments would compile yet silently exchange values.
        Long requested = BitPacker.isBitClear(optionalFields, 0) ? KryoReadUtil.readLong(in) : null;
        Long to = BitPacker.isBitClear(optionalFields, 1) ? KryoReadUtil.readLong(in) : null;
        Long attempted = BitPacker.isBitClear(optionalFields, 2) ? KryoReadUtil.readLong(in) : null;
        Integer attemptedReason = BitPacker.isBitClear(optionalFields, 3) ? KryoReadUtil.readVarInt(in) : null;
        return new ComponentDependency2_0(requested, to, attempted, attemptedReason);
    }
}
