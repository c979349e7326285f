/*
 * Serializes a Jvm as nine optional strings under one 16-bit header, the same structure as the
 * toolchain serializer but without a numeric id. Bits 0 to 8 follow the strings in the order
 * version, vendor, runtimeName, runtimeVersion, classVersion, vmInfo, vmName, vmVersion, vmVendor.
 * Each string is written only when its bit is clear and is read back as "" when its bit is set.
 * All nine go through the one string table passed in.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.Jvm;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NineStringEventSerializer extends AbstractKryoSerializer {

    public Jvm read(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void write(Jvm value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(Jvm event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Because there is no id, bit numbers here are shifted by one compared with the toolchain
        // layout: vendor is bit 1 here but bit 2 there.
        short args = WireFormat.writeShortHeader(BitPacker.packBits(WireFormat.isNonEmpty(event.version), WireFormat.isNonEmpty(event.vendor), WireFormat.isNonEmpty(event.runtimeName), WireFormat.isNonEmpty(event.runtimeVersion), WireFormat.isNonEmpty(event.classVersion), WireFormat.isNonEmpty(event.vmInfo), WireFormat.isNonEmpty(event.vmName), WireFormat.isNonEmpty(event.vmVersion), WireFormat.isNonEmpty(event.vmVendor)), out);
        if (BitPacker.isBitClear(args, 0)) {
            WireFormat.writeString(event.version, out, visitedStrings);
        }
        if (BitPacker.isBitClear(args, 1)) {
            WireFormat.writeString(event.vendor, out, visitedStrings);
        }
        if (BitPacker.isBitClear(args, 2)) {
            WireFormat.writeString(event.runtimeName, out, visitedStrings);
        }
        if (BitPacker.isBitClear(args, 3)) {
            WireFormat.writeString(event.runtimeVersion, out, visitedStrings);
        }
        if (BitPacker.isBitClear(args, 4)) {
            // classVersion and vmInfo sit at bits 4 and 5 in the middle of the order, so every
            // field after them depends on their position.
            WireFormat.writeString(event.classVersion, out, visitedStrings);
        }
        if (BitPacker.isBitClear(args, 5)) {
            WireFormat.writeString(event.vmInfo, out, visitedStrings);
        }
        if (BitPacker.isBitClear(args, 6)) {
            WireFormat.writeString(event.vmName, out, visitedStrings);
        }
        if (BitPacker.isBitClear(args, 7)) {
            WireFormat.writeString(event.vmVersion, out, visitedStrings);
        }
        if (BitPacker.isBitClear(args, 8)) {
            // vmVendor uses bit 8, the one bit that requires a short header rather than a byte.
            WireFormat.writeString(event.vmVendor, out, visitedStrings);
        }
    }

    public static Jvm readFields(ScanInput in, List<String> visitedStrings) {
        // The 16-bit header written by writeShortHeader is read before any string, since every
        // later read depends on it.
        short args = KryoReadUtil.readShort(in);
        // Each absent string becomes "", so the Jvm built below never receives null from this
        // reader.
        String version = BitPacker.isBitClear(args, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String vendor = BitPacker.isBitClear(args, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String runtimeName = BitPacker.isBitClear(args, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String runtimeVersion = BitPacker.isBitClear(args, 3) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String classVersion = BitPacker.isBitClear(args, 4) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String vmInfo = BitPacker.isBitClear(args, 5) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String vmName = BitPacker.isBitClear(args, 6) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String vmVersion = BitPacker.isBitClear(args, 7) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String vmVendor = BitPacker.isBitClear(args, 8) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // The locals are passed positionally, so the constructor's parameter order must match this
        // list; the wire order is fixed by the reads above.
        return new Jvm(version, vendor, runtimeName, runtimeVersion, classVersion, vmInfo, vmName, vmVersion, vmVendor);
    }

    @Override public void writeValue(Object value, ScanOutput kout) {
        this.write((Jvm) value, kout);
    }

    @Override public Object readValue(ScanInput kin) {
        return this.read(kin);
    }
}
