/*
 * Encodes and decodes a LocalConnectorWithStore as one header byte followed by up to seven fields,
 * each written only when it is not null. writeFields and readFields test the same seven bit
 * positions in the same order, so adding, removing or reordering a field means changing both
 * methods together. Neither method creates a string table. The caller passes its own, so strings
 * and labels inside this value go through the same table as the event around it; the
 * CacheConfiguration serializers in this package call it this way.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.buildcache.connector.LocalConnectorWithStore;
import com.torronix.scan.buildcache.connector.DisabledReasonCategory;
import com.torronix.scan.model.pathroot.FilePath;

import java.util.List;
import java.util.Map;

/**
 * Codec for LocalConnectorWithStore, nested inside the event serializers and sharing their string table.
 */
public class BuildEventCodec {

    /**
     * Precondition: event must be non-null, because every field is inspected before the header
     * goes out. The checks below test the byte returned by writeByteHeader rather than repeating
     * each null test, so what is written always follows the header as produced.
     */
    static void writeFields(LocalConnectorWithStore event, ScanOutput out, Map<String, Integer> stringTable) {
        // the header byte marks which of the fields below are written
        final byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNotNull(event.disabledReasonCategory),
                WireFormat.isNotNull(event.disabledReason),
                WireFormat.isNotNull(event.directory),
                WireFormat.isNotNull(event.cleanupEnabled),
                WireFormat.isNotNull(event.cleanupInterval),
                WireFormat.isNotNull(event.retentionPeriod),
                WireFormat.isNotNull(event.storeEnabled)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeEnum(event.disabledReasonCategory, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.disabledReason, out, stringTable);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            // The directory goes through LabelCodec with the shared table rather than as a plain
            // string; readFields mirrors this with LabelCodec.readLabel at bit 2.
            LabelCodec.writeLabel(event.directory, out, stringTable);
        }
        if (BitPacker.isBitClear(flags, 3)) {
            WireFormat.writeBoolean(event.cleanupEnabled, out);
        }
        if (BitPacker.isBitClear(flags, 4)) {
            WireFormat.writeString(event.cleanupInterval, out, stringTable);
        }
        if (BitPacker.isBitClear(flags, 5)) {
            WireFormat.writeString(event.retentionPeriod, out, stringTable);
        }
        if (BitPacker.isBitClear(flags, 6)) {
            WireFormat.writeBoolean(event.storeEnabled, out);
        }
    }

    /**
     * Reads the header byte first, then each field whose bit is clear, in the writer's order. A
     * field whose bit marks it absent becomes null, so a value written with all seven fields null
     * reads back as a LocalConnectorWithStore holding seven nulls.
     */
    static LocalConnectorWithStore readFields(ScanInput in, List<String> stringTable) {
        final byte flags_ = KryoReadUtil.readByte(in);

        // The kind decodes by position in DisabledReasonCategory.values().
        final DisabledReasonCategory kind = BitPacker.isBitClear(flags_, 0) ? KryoReadUtil.readEnum(DisabledReasonCategory.values(), in) : null;
        final String name = BitPacker.isBitClear(flags_, 1) ? KryoReadUtil.readString(in, stringTable) : null;
        final FilePath path = BitPacker.isBitClear(flags_, 2) ? LabelCodec.readLabel(in, stringTable) : null;
        // The boolean is boxed so that an absent bit can yield null instead of false.
        final Boolean flag = BitPacker.isBitClear(flags_, 3) ? Boolean.valueOf(in.readBoolean()) : null;
        final String text = BitPacker.isBitClear(flags_, 4) ? KryoReadUtil.readString(in, stringTable) : null;
        final String detail = BitPacker.isBitClear(flags_, 5) ? KryoReadUtil.readString(in, stringTable) : null;
        final Boolean extraFlag = BitPacker.isBitClear(flags_, 6) ? Boolean.valueOf(in.readBoolean()) : null;
        // Constructor arguments follow bit order 0 through 6.
        return new LocalConnectorWithStore(kind, name, path, flag, text, detail, extraFlag);
    }

}
