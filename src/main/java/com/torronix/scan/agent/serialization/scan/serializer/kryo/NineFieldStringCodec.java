/*
 * Encodes SbtJvm as a short header of nine presence flags, followed by each of its nine JVM
 * description strings that is non-empty. The writer emits the strings in a fixed field order.
 * readFields reads them back in that same order, turns absent ones into "", and passes all nine to
 * the constructor positionally. serialize and deserialize start a fresh string table, and the
 * static methods reuse a caller's table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.meta.SbtJvm;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NineFieldStringCodec extends AbstractKryoSerializer {

    public SbtJvm deserialize(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void serialize(SbtJvm value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(SbtJvm event, final ScanOutput out, final Map<String, Integer> visitedStrings) {
        // Nine flags need bits 0 to 8, one more than a byte can hold, so this codec writes a short
        // header where the others write a byte. readFields must therefore read a short to match.
        final short nulls = WireFormat.writeShortHeader(BitPacker.packBits(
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
        // Each string is written only when non-empty, in the order of its header bit. For example,
        // an SbtJvm with only vmVendor set writes the header and one string.
        if (BitPacker.isBitClear(nulls, 0)) {
            WireFormat.writeString(event.version, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 1)) {
            WireFormat.writeString(event.vendor, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 2)) {
            WireFormat.writeString(event.runtimeName, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 3)) {
            WireFormat.writeString(event.runtimeVersion, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 4)) {
            WireFormat.writeString(event.classVersion, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 5)) {
            WireFormat.writeString(event.vmInfo, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 6)) {
            WireFormat.writeString(event.vmName, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 7)) {
            WireFormat.writeString(event.vmVersion, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 8)) {
            WireFormat.writeString(event.vmVendor, out, visitedStrings);
        }
    }

    public static SbtJvm readFields(ScanInput in, List<String> visitedStrings) {
        // This must read the same width the writer used. Reading a byte would miss flag bit 8 and
        // leave the rest of the stream out of step.
        final short nulls = KryoReadUtil.readShort(in);
        // The locals name through extra receive version, vendor, runtimeName, runtimeVersion,
        // classVersion, vmInfo, vmName, vmVersion and vmVendor, matched by header bits 0 to 8.
        final String name = BitPacker.isBitClear(nulls, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String group = BitPacker.isBitClear(nulls, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String version = BitPacker.isBitClear(nulls, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String kind = BitPacker.isBitClear(nulls, 3) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String description = BitPacker.isBitClear(nulls, 4) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String path = BitPacker.isBitClear(nulls, 5) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String owner = BitPacker.isBitClear(nulls, 6) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String label = BitPacker.isBitClear(nulls, 7) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String extra = BitPacker.isBitClear(nulls, 8) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // The arguments go in header-bit order. The SbtJvm constructor must take its parameters in
        // that same order, or decoded values land in the wrong fields.
        return new SbtJvm(
            name, group, version, kind, description, path, owner, label, extra
        );
    }

    @Override
    public void writeValue(Object object, ScanOutput kout) {
        serialize((SbtJvm) object, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return deserialize(kin);
    }

}
