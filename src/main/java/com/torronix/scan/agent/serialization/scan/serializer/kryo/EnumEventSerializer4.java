/*
 * Encodes and decodes a Registrant as one header byte followed by only the fields that byte
 * selects. writeEvent derives a presence test for the id and for the type, writes the header, then
 * writes each field whose header bit is clear. readEvent reads the header and applies the same bit
 * tests in the same order, substituting defaults for skipped fields.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonZero;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNotFirstConstant;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeEnum;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeLong;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readByte;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readEnum;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readLong;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.buildscript.Registrant;
import com.torronix.scan.buildscript.ScriptType;

/**
 * Holds only static, package-private methods and no state; unlike most serializers here it takes
 * no string table.
 */
public class EnumEventSerializer4 {

    static void writeEvent(Registrant event, ScanOutput out) {
        byte flags = BitPacker.packBits(
            isNonZero(event.id),
            isNotFirstConstant(event.type));
        byte header = WireFormat.writeByteHeader(flags, out);
        // The writer tests the byte writeByteHeader returns with the same isBitClear calls
        // readEvent applies to the byte it reads; bit 0 gates the id and bit 1 the type, and the
        // id must come first because the reader consumes it first.
        if (isBitClear(header, 0)) writeLong(event.id, out);
        if (isBitClear(header, 1)) writeEnum(event.type, out);
    }

    static Registrant readEvent(ScanInput in) {
        byte header = readByte(in);
        // For example, with bit 0 set and bit 1 clear, no long is read, id becomes 0, and the next
        // value read is the enum.
        long id = isBitClear(header, 0) ? readLong(in) : 0;
        // values() returns a fresh array of the constants in declaration order on each call; when
        // bit 1 is set, the type falls back to ScriptType.SCRIPT.
        ScriptType type = isBitClear(header, 1) ? readEnum(ScriptType.values(), in) : ScriptType.SCRIPT;
        return new Registrant(id, type);
    }

}
