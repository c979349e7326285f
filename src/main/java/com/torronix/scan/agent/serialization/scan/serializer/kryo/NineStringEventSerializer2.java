/*
 * Serializes a JvmInfo of nine strings: version, vendor, runtimeName, runtimeVersion,
 * classVersion, vmInfo, vmName, vmVersion and vmVendor. Nine presence bits do not fit in one byte,
 * so the header is written with writeShortHeader and read with readShort, unlike the byte headers
 * of the other serializers here. Each string follows only when its bit is clear. readFields
 * rebuilds the object by passing the nine values to the JvmInfo constructor in that same order.
 * readEvent and write start a fresh string table, and writeValue and readValue are the untyped
 * entry points.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.JvmInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NineStringEventSerializer2 extends AbstractKryoSerializer {

    public JvmInfo readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readFields(kin, visitedStrings);
    }

    public void write(JvmInfo value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeFields(value, kout, visitedStrings);
    }

    public static void writeFields(JvmInfo event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit i belongs to the i-th field below, bits 0 through 8, and strings are written in that
        // bit order. Inserting a field in the middle would renumber every later bit on both the
        // write and read side.
        short bitmask = WireFormat.writeShortHeader(BitPacker.packBits(
                WireFormat.isNonEmpty(event.version),
                WireFormat.isNonEmpty(event.vendor),
                WireFormat.isNonEmpty(event.runtimeName),
                WireFormat.isNonEmpty(event.runtimeVersion),
                WireFormat.isNonEmpty(event.classVersion),
                WireFormat.isNonEmpty(event.vmInfo),
                WireFormat.isNonEmpty(event.vmName),
                WireFormat.isNonEmpty(event.vmVersion),
                WireFormat.isNonEmpty(event.vmVendor)
        ), out);
        if (BitPacker.isBitClear(bitmask, 0)) {
            WireFormat.writeString(event.version, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 1)) {
            WireFormat.writeString(event.vendor, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 2)) {
            WireFormat.writeString(event.runtimeName, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 3)) {
            WireFormat.writeString(event.runtimeVersion, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 4)) {
            WireFormat.writeString(event.classVersion, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 5)) {
            WireFormat.writeString(event.vmInfo, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 6)) {
            WireFormat.writeString(event.vmName, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 7)) {
            WireFormat.writeString(event.vmVersion, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 8)) {
            WireFormat.writeString(event.vmVendor, out, visitedStrings);
        }
    }

    public static JvmInfo readFields(ScanInput in, List<String> visitedStrings) {
        // Must be readShort to match writeShortHeader; a one-byte read would not see bit 8, which
        // governs vmVendor.
        short bitmask = KryoReadUtil.readShort(in);
        String first = BitPacker.isBitClear(bitmask, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String second = BitPacker.isBitClear(bitmask, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String third = BitPacker.isBitClear(bitmask, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String fourth = BitPacker.isBitClear(bitmask, 3) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String fifth = BitPacker.isBitClear(bitmask, 4) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String sixth = BitPacker.isBitClear(bitmask, 5) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String seventh = BitPacker.isBitClear(bitmask, 6) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String eighth = BitPacker.isBitClear(bitmask, 7) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String ninth = BitPacker.isBitClear(bitmask, 8) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // The locals first through ninth are positional: first is version and ninth is vmVendor.
        // The constructor's parameter order must therefore match the write order above.
        return new JvmInfo(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        write((JvmInfo) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
