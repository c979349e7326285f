/*
 * Serializes a JavaToolchain, a numeric id plus eight strings. Nine optional fields do not fit in
 * one byte of flags, so a 16-bit header is used, with bit 0 for the id and bits 1 to 8 for the
 * strings in write order. Each field is written only when its bit is clear. readFields checks the
 * same bits in the same order, filling absent strings with "" and an absent id with 0.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.toolchain.JavaToolchain;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NineFieldEventSerializer extends AbstractKryoSerializer {

    public JavaToolchain read(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void write(JavaToolchain value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(JavaToolchain event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The nine checks are passed in the same order the fields are written below. Inserting a
        // field in the middle would renumber every later bit, and data already written would then
        // be read into the wrong fields.
        short args = WireFormat.writeShortHeader(BitPacker.packBits(WireFormat.isNonZero(event.id), WireFormat.isNonEmpty(event.version), WireFormat.isNonEmpty(event.vendor), WireFormat.isNonEmpty(event.runtimeName), WireFormat.isNonEmpty(event.runtimeVersion), WireFormat.isNonEmpty(event.vmName), WireFormat.isNonEmpty(event.vmVersion), WireFormat.isNonEmpty(event.vmVendor), WireFormat.isNonEmpty(event.arch)), out);
        if (BitPacker.isBitClear(args, 0)) {
            // The id is written as a variable-length long, unlike the fixed writeLong used by the
            // lifecycle serializers, so readFields must pair it with readVarLong.
            WireFormat.writeVarLong(event.id, out);
        }
        if (BitPacker.isBitClear(args, 1)) {
            WireFormat.writeString(event.version, out, visitedStrings);
        }
        if (BitPacker.isBitClear(args, 2)) {
            WireFormat.writeString(event.vendor, out, visitedStrings);
        }
        if (BitPacker.isBitClear(args, 3)) {
            WireFormat.writeString(event.runtimeName, out, visitedStrings);
        }
        if (BitPacker.isBitClear(args, 4)) {
            WireFormat.writeString(event.runtimeVersion, out, visitedStrings);
        }
        if (BitPacker.isBitClear(args, 5)) {
            WireFormat.writeString(event.vmName, out, visitedStrings);
        }
        if (BitPacker.isBitClear(args, 6)) {
            WireFormat.writeString(event.vmVersion, out, visitedStrings);
        }
        if (BitPacker.isBitClear(args, 7)) {
            WireFormat.writeString(event.vmVendor, out, visitedStrings);
        }
        if (BitPacker.isBitClear(args, 8)) {
            // Bit 8 lies beyond the low byte, which is why this serializer needs writeShortHeader
            // rather than a byte header.
            WireFormat.writeString(event.arch, out, visitedStrings);
        }
    }

    public static JavaToolchain readFields(ScanInput in, List<String> visitedStrings) {
        // The short read pairs with writeShortHeader; bit 8 for arch would not fit in a byte.
        short args = KryoReadUtil.readShort(in);
        // A set bit 0 means no id bytes were written, so 0 is used and the next read starts at the
        // version string.
        long id = BitPacker.isBitClear(args, 0) ? KryoReadUtil.readVarLong(in) : 0;
        String version = BitPacker.isBitClear(args, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String vendor = BitPacker.isBitClear(args, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String runtimeName = BitPacker.isBitClear(args, 3) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String runtimeVersion = BitPacker.isBitClear(args, 4) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String vmName = BitPacker.isBitClear(args, 5) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String vmVersion = BitPacker.isBitClear(args, 6) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String vmVendor = BitPacker.isBitClear(args, 7) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // arch is the only field guarded by bit 8, and it is the last one read.
        String arch = BitPacker.isBitClear(args, 8) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new JavaToolchain(id, version, vendor, runtimeName, runtimeVersion, vmName, vmVersion, vmVendor, arch);
    }

    /**
     * Casts to JavaToolchain; any other type throws ClassCastException.
     */
    @Override public void writeValue(Object value, ScanOutput kout) {
        this.write((JavaToolchain) value, kout);
    }

    @Override public Object readValue(ScanInput kin) {
        return this.read(kin);
    }
}
