/*
 * Encodes and decodes a BuildCacheLocalConnector as a one-byte presence mask followed by up to
 * seven optional fields: a disabled-reason enum and text, a store flag, a cache directory, a
 * cleanup flag, and two period strings. The directory is handed off to TypedPathCodec, which
 * writes its own nested fields into the same stream. The caller's string table is threaded through
 * every string and the nested directory, so reading must repeat exactly the order of writing.
 * Every absent field reads back as null.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.sbt.buildcache.BuildCacheLocalConnector;
import com.torronix.scan.sbt.buildcache.CacheDisabledReason;
import com.torronix.scan.sbt.fileref.CacheDirectory;
import java.util.List;
import java.util.Map;

public class OptionalFieldsEventSerializer {

    static void writeFields(BuildCacheLocalConnector event, ScanOutput out,
                            Map<String, Integer> visitedStrings) {
        // Seven fields use bits 0 to 6, so a byte header is enough here; readFields mirrors it
        // with readByte.
        short fieldPresenceMask = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNotNull(event.disabledReasonCategory),
            WireFormat.isNotNull(event.disabledReason),
            WireFormat.isNotNull(event.storeEnabled),
            WireFormat.isNotNull(event.directory),
            WireFormat.isNotNull(event.cleanupEnabled),
            WireFormat.isNotNull(event.cleanupInterval),
            WireFormat.isNotNull(event.retentionPeriod)
        ), out);

        if (BitPacker.isBitClear(fieldPresenceMask, 0)) {
            WireFormat.writeEnum(event.disabledReasonCategory, out);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 1)) {
            WireFormat.writeString(event.disabledReason, out, visitedStrings);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 2)) {
            WireFormat.writeBoolean(event.storeEnabled, out);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 3)) {
            // The nested directory receives the same visitedStrings, so any strings inside it fall
            // between disabledReason and cleanupInterval in the shared sequence.
            TypedPathCodec.writeFields(event.directory, out, visitedStrings);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 4)) {
            WireFormat.writeBoolean(event.cleanupEnabled, out);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 5)) {
            WireFormat.writeString(event.cleanupInterval, out, visitedStrings);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 6)) {
            WireFormat.writeString(event.retentionPeriod, out, visitedStrings);
        }
    }

    static BuildCacheLocalConnector readFields(ScanInput in, List<String> visitedStrings) {
        // The mask is read as a byte to match writeByteHeader above.
        short fieldPresenceMask = KryoReadUtil.readByte(in);

        CacheDisabledReason disabledReasonCategory = BitPacker.isBitClear(fieldPresenceMask, 0) ?
            KryoReadUtil.readEnum(CacheDisabledReason.values(), in) : null;
        String disabledReason = BitPacker.isBitClear(fieldPresenceMask, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        Boolean storeEnabled = BitPacker.isBitClear(fieldPresenceMask, 2) ? in.readBoolean() : null;
        // TypedPathCodec.readFields consumes the directory's bytes in place, and the remaining
        // fields resume right after them. If it read more or fewer bytes than were written, the
        // cleanup and retention values would be misread.
        CacheDirectory directory = BitPacker.isBitClear(fieldPresenceMask, 3) ? TypedPathCodec.readFields(in, visitedStrings) : null;
        Boolean cleanupEnabled = BitPacker.isBitClear(fieldPresenceMask, 4) ? in.readBoolean() : null;
        // For example, with bit 5 set and bit 6 clear, cleanupInterval stays null and the next
        // string read becomes retentionPeriod.
        String cleanupInterval = BitPacker.isBitClear(fieldPresenceMask, 5) ? KryoReadUtil.readString(in, visitedStrings) : null;
        String retentionPeriod = BitPacker.isBitClear(fieldPresenceMask, 6) ? KryoReadUtil.readString(in, visitedStrings) : null;

        return new BuildCacheLocalConnector(disabledReasonCategory, disabledReason, storeEnabled, directory,
            cleanupEnabled, cleanupInterval, retentionPeriod);
    }
}
