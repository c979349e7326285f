/*
 * Encodes BuildModesWithDaemon as a 16-bit flag header followed by the values the header marks
 * present. Bits 0 to 15 have the same layout as in ExtendedFlagEventSerializer, but there is no
 * resume field, so the sixteen flags fit in a short written by writeShortHeader and read by
 * readShort. Header-only booleans consume no stream bytes. Nullable Booleans and a non-zero
 * maxThreads each add one value after the header, in ascending bit order. Streams from the two
 * serializers can't be swapped because their header widths differ.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.BuildModesWithDaemon;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlagEventSerializer extends AbstractKryoSerializer {
    public FlagEventSerializer() {
        super();
    }

    public BuildModesWithDaemon readEvent(
        final ScanInput kin
    ) {
        List<String> stringsInY = new ArrayList<>();
        return readEventFields(kin, stringsInY);
    }

    public void writeEvent(
        final BuildModesWithDaemon value,
        final ScanOutput kout
    ) {
        Map<String, Integer> stringsInY = new HashMap<>();
        writeEventFields(value, kout, stringsInY);
    }

    public static void writeEventFields(
        final BuildModesWithDaemon E,
        final ScanOutput Y,
        final Map<String, Integer> stringsInY
    ) {
        // Argument i becomes bit i, from maxThreads at 0 to daemon at 15; sixteen flags fill a
        // short exactly, so one more flag would need a wider header, as in
        // ExtendedFlagEventSerializer.
        short compressedHeader = BitPacker.packBits(
            WireFormat.isNonZero(E.maxThreads),
            WireFormat.isTrue(E.errors),
            WireFormat.isTrue(E.nonRecursive),
            WireFormat.isTrue(E.noSnapshotUpdates),
            WireFormat.isTrue(E.offline),
            WireFormat.isTrue(E.updateSnapshots),
            WireFormat.isNotNull(E.batchMode),
            WireFormat.isNotNull(E.debug),
            WireFormat.isNotNull(E.failAtEnd),
            WireFormat.isNotNull(E.failFast),
            WireFormat.isNotNull(E.failNever),
            WireFormat.isNotNull(E.laxChecksums),
            WireFormat.isNotNull(E.quiet),
            WireFormat.isNotNull(E.strictChecksums),
            WireFormat.isTrue(E.rerunGoals),
            WireFormat.isTrue(E.daemon));
        compressedHeader = WireFormat.writeShortHeader(compressedHeader, Y);
        // Example: with maxThreads 4, batchMode TRUE and every other nullable mode null, the
        // stream holds the header, then varint 4, then one boolean; the flags at bits 1 to 5, 14
        // and 15 never produce bytes after the header.
        if (BitPacker.isBitClear(compressedHeader, 0)) {
            WireFormat.writeVarInt(E.maxThreads, Y);
        }
        if (BitPacker.isBitClear(compressedHeader, 6)) {
            WireFormat.writeBoolean(E.batchMode, Y);
        }
        if (BitPacker.isBitClear(compressedHeader, 7)) {
            WireFormat.writeBoolean(E.debug, Y);
        }
        if (BitPacker.isBitClear(compressedHeader, 8)) {
            WireFormat.writeBoolean(E.failAtEnd, Y);
        }
        if (BitPacker.isBitClear(compressedHeader, 9)) {
            WireFormat.writeBoolean(E.failFast, Y);
        }
        if (BitPacker.isBitClear(compressedHeader, 10)) {
            WireFormat.writeBoolean(E.failNever, Y);
        }
        if (BitPacker.isBitClear(compressedHeader, 11)) {
            WireFormat.writeBoolean(E.laxChecksums, Y);
        }
        if (BitPacker.isBitClear(compressedHeader, 12)) {
            WireFormat.writeBoolean(E.quiet, Y);
        }
        if (BitPacker.isBitClear(compressedHeader, 13)) {
            WireFormat.writeBoolean(E.strictChecksums, Y);
        }
    }

    public static BuildModesWithDaemon readEventFields(
        final ScanInput kin,
        final List<String> stringsInK
    ) {
        // Must be read as a short to match writeShortHeader; the bit tests below mirror the
        // writer's branches one for one.
        short flags = KryoReadUtil.readShort(kin);
        // Zero is both the default and the value the writer skips.
        int maxThreads = 0;
        if (BitPacker.isBitClear(flags, 0)) {
            maxThreads = KryoReadUtil.readVarInt(kin);
        }
        // Decoded straight from the header, with no stream bytes consumed; a clear bit means true.
        boolean errors = BitPacker.isBitClear(flags, 1);
        boolean nonRecursive = BitPacker.isBitClear(flags, 2);
        boolean noSnapshotUpdates = BitPacker.isBitClear(flags, 3);
        boolean offline = BitPacker.isBitClear(flags, 4);
        boolean updateSnapshots = BitPacker.isBitClear(flags, 5);
        // Each nullable mode stays null unless its bit marks it present, in which case one boolean
        // is read; the order 6 to 13 must match the writer's.
        Boolean batchMode = null;
        if (BitPacker.isBitClear(flags, 6)) {
            batchMode = Boolean.valueOf(kin.readBoolean());
        }
        Boolean debug = null;
        if (BitPacker.isBitClear(flags, 7)) {
            debug = Boolean.valueOf(kin.readBoolean());
        }
        Boolean failAtEnd = null;
        if (BitPacker.isBitClear(flags, 8)) {
            failAtEnd = Boolean.valueOf(kin.readBoolean());
        }
        Boolean failFast = null;
        if (BitPacker.isBitClear(flags, 9)) {
            failFast = Boolean.valueOf(kin.readBoolean());
        }
        Boolean failNever = null;
        if (BitPacker.isBitClear(flags, 10)) {
            failNever = Boolean.valueOf(kin.readBoolean());
        }
        Boolean laxChecksums = null;
        if (BitPacker.isBitClear(flags, 11)) {
            laxChecksums = Boolean.valueOf(kin.readBoolean());
        }
        Boolean quiet = null;
        if (BitPacker.isBitClear(flags, 12)) {
            quiet = Boolean.valueOf(kin.readBoolean());
        }
        Boolean strictChecksums = null;
        if (BitPacker.isBitClear(flags, 13)) {
            strictChecksums = Boolean.valueOf(kin.readBoolean());
        }
        // Bits 14 and 15 are header-only, so reading from the stream ends after strictChecksums.
        boolean rerunGoals = BitPacker.isBitClear(flags, 14);
        boolean daemon = BitPacker.isBitClear(flags, 15);
        return new BuildModesWithDaemon(
            maxThreads,
            errors,
            nonRecursive,
            noSnapshotUpdates,
            offline,
            updateSnapshots,
            batchMode,
            debug,
            failAtEnd,
            failFast,
            failNever,
            laxChecksums,
            quiet,
            strictChecksums,
            rerunGoals,
            daemon);
    }

    @Override
    public void writeValue(Object o, ScanOutput kout) {
        writeEvent((BuildModesWithDaemon)o, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
