/*
 * Encodes and decodes a LocalConnectorConfig as one header byte followed by up to six fields, each
 * written only when it is not null. Bit positions 0 to 5 and the field order match those of
 * LocalConnectorWithStore in BuildEventCodec, which adds a seventh boolean, so the two layouts
 * differ only by that trailing field. Both methods take the caller's string table so that nested
 * strings and labels share it with the enclosing event.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.buildcache.connector.DisabledReasonCategory;
import com.torronix.scan.buildcache.connector.LocalConnectorConfig;
import com.torronix.scan.model.pathroot.FilePath;

import java.util.List;
import java.util.Map;

/**
 * Codec for LocalConnectorConfig, embedded in other serializers with the caller's string table.
 */
public class ExtendedEventCodec {

    /**
     * Precondition: event is non-null. Each guarded write below tests the returned header, so the
     * bytes after the header follow its bits exactly.
     */
    static void writeFields(LocalConnectorConfig event, ScanOutput out, Map<String, Integer> stringTable) {
        // the header byte marks which of the fields below are written
        final byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNotNull(event.disabledReasonCategory),
                WireFormat.isNotNull(event.disabledReason),
                WireFormat.isNotNull(event.directory),
                WireFormat.isNotNull(event.cleanupEnabled),
                WireFormat.isNotNull(event.cleanupInterval),
                WireFormat.isNotNull(event.retentionPeriod)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeEnum(event.disabledReasonCategory, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.disabledReason, out, stringTable);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            // The directory is written as a label through LabelCodec using the same string table,
            // not as a plain string.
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
    }

    /**
     * Reads the header, then the present fields in bit order, leaving null for each field whose
     * bit marks it absent; with all six absent, only the header byte is consumed.
     */
    static LocalConnectorConfig readFields(ScanInput in, List<String> stringTable) {
        final byte flags_ = KryoReadUtil.readByte(in);

        // The category is an index into DisabledReasonCategory.values(), so that enum's
        // declaration order is part of the stored format.
        final DisabledReasonCategory kind = BitPacker.isBitClear(flags_, 0) ? KryoReadUtil.readEnum(DisabledReasonCategory.values(), in) : null;
        final String name = BitPacker.isBitClear(flags_, 1) ? KryoReadUtil.readString(in, stringTable) : null;
        final FilePath path = BitPacker.isBitClear(flags_, 2) ? LabelCodec.readLabel(in, stringTable) : null;
        // Boxed so that an absent bit can give null rather than false.
        final Boolean flag = BitPacker.isBitClear(flags_, 3) ? Boolean.valueOf(in.readBoolean()) : null;
        final String text = BitPacker.isBitClear(flags_, 4) ? KryoReadUtil.readString(in, stringTable) : null;
        final String detail = BitPacker.isBitClear(flags_, 5) ? KryoReadUtil.readString(in, stringTable) : null;
        // Arguments follow bit order 0 through 5.
        return new LocalConnectorConfig(kind, name, path, flag, text, detail);
    }

}
