/*
 * Encodes BuildModesWithResume as a 32-bit flag header followed only by the values the header
 * marks present. Seventeen bits are packed, one more than fits in a short, so this variant uses
 * writeIntHeader and readInt where FlagEventSerializer uses a short. Plain boolean modes live
 * entirely in their header bit. Nullable Boolean modes use their bit for presence and then write a
 * separate boolean value, and maxThreads is written as a varint only when it is non-zero. The
 * reader walks bits 0 to 16 in the writer's order.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.BuildModesWithResume;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExtendedFlagEventSerializer extends AbstractKryoSerializer {
    public ExtendedFlagEventSerializer() {
        super();
    }

    public BuildModesWithResume readEvent(
        final ScanInput kin
    ) {
        List<String> stringsInY = new ArrayList<>();
        return readEventFields(kin, stringsInY);
    }

    public void writeEvent(
        final BuildModesWithResume value,
        final ScanOutput kout
    ) {
        Map<String, Integer> stringsInY = new HashMap<>();
        writeEventFields(value, kout, stringsInY);
    }

    public static void writeEventFields(
        final BuildModesWithResume E,
        final ScanOutput Y,
        final Map<String, Integer> stringsInY
    ) {
        // Bit positions follow argument order, 0 to 16: maxThreads is bit 0, batchMode bit 6,
        // resume bit 16. Adding or reordering arguments changes the wire layout and must be
        // mirrored in readEventFields.
        int compressedHeader = BitPacker.packBits(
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
            WireFormat.isTrue(E.daemon),
            WireFormat.isNotNull(E.resume));
        compressedHeader = WireFormat.writeIntHeader(compressedHeader, Y);
        // Bits 1 to 5, 14 and 15 have no branch here, because those booleans are carried entirely
        // by the header.
        if (BitPacker.isBitClear(compressedHeader, 0)) {
            WireFormat.writeVarInt(E.maxThreads, Y);
        }
        if (BitPacker.isBitClear(compressedHeader, 6)) {
            // Reached only when batchMode is not null, so a real true or false is written; bits 7
            // to 13 follow the same pattern.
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
        if (BitPacker.isBitClear(compressedHeader, 16)) {
            WireFormat.writeBoolean(E.resume, Y);
        }
    }

    public static BuildModesWithResume readEventFields(
        final ScanInput kin,
        final List<String> stringsInK
    ) {
        int flags = KryoReadUtil.readInt(kin);
        // A missing maxThreads was zero on the writing side, so a default of 0 restores it
        // exactly.
        int maxThreads = 0;
        if (BitPacker.isBitClear(flags, 0)) {
            maxThreads = KryoReadUtil.readVarInt(kin);
        }
        // A clear bit decodes as true; these five flags, and bits 14 and 15, read no extra bytes.
        boolean errors = BitPacker.isBitClear(flags, 1);
        boolean nonRecursive = BitPacker.isBitClear(flags, 2);
        boolean noSnapshotUpdates = BitPacker.isBitClear(flags, 3);
        boolean offline = BitPacker.isBitClear(flags, 4);
        boolean updateSnapshots = BitPacker.isBitClear(flags, 5);
        // Stays null when the header marks the value absent, matching a null on the writer side; a
        // present value consumes one boolean from the stream.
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
        // Bits 14 and 15 sit between strictChecksums and resume in bit order, but being
        // header-only they put nothing on the stream between those two values.
        boolean rerunGoals = BitPacker.isBitClear(flags, 14);
        boolean daemon = BitPacker.isBitClear(flags, 15);
        Boolean resume = null;
        // Bit 16 is the flag that needs the int header, so this method cannot read a stream
        // written with a short header.
        if (BitPacker.isBitClear(flags, 16)) {
            resume = Boolean.valueOf(kin.readBoolean());
        }
        return new BuildModesWithResume(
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
            daemon,
            resume);
    }

    @Override
    public void writeValue(Object o, ScanOutput kout) {
        writeEvent((BuildModesWithResume)o, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
