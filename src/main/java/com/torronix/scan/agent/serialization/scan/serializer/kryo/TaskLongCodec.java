/*
 * Writes and reads an OutputOwner as a one-byte header, an optional OwnerKind enum and an optional
 * fixed-width long id. It takes no string table because neither field is a string. The enclosing
 * codec calls it inline and relies on the field order staying the same on both sides.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.sbt.output.OutputOwner;
import com.torronix.scan.sbt.output.OwnerKind;

public class TaskLongCodec {

    /**
     * kind is left out when isNotFirstConstant is false, and id is left out when it is zero, so a
     * default owner writes only the header byte.
     */
    static void writeFields(OutputOwner event, final ScanOutput out) {
        final byte nulls = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNotFirstConstant(event.kind),
            WireFormat.isNonZero(event.id)
        ), out);
        if (BitPacker.isBitClear(nulls, 0)) {
            WireFormat.writeEnum(event.kind, out);
        }
        if (BitPacker.isBitClear(nulls, 1)) {
            WireFormat.writeLong(event.id, out);
        }
    }

    static OutputOwner readFields(ScanInput in) {
        final byte nulls = KryoReadUtil.readByte(in);
        // A missing kind decodes as TASK. This must match what isNotFirstConstant treats as the default on
        // the write side.
        final OwnerKind kind = BitPacker.isBitClear(nulls, 0) ? KryoReadUtil.readEnum(OwnerKind.values(), in) : OwnerKind.TASK;
        // An absent id decodes as 0, the value isNonZero left out. A present id is a fixed-width
        // long, not a varint.
        final long id = BitPacker.isBitClear(nulls, 1) ? KryoReadUtil.readLong(in) : 0;
        return new OutputOwner(kind, id);
    }

}
