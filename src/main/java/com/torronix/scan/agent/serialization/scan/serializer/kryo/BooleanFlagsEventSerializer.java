/*
 * Encodes a BuildModes event as a 16-bit header followed by only the payloads that header
 * announces, and decodes it in the same order. writeEvent and readEvent each start a fresh string
 * table and hand off to the public static writeEventFields and readEventFields, which a caller
 * holding a shared table can call directly. writeValue and readValue are the untyped overrides
 * that cast to BuildModes. The header packs fourteen predicates, one per field, so it needs a
 * short rather than a byte. The reader must test the same bits in the same order as the writer, or
 * every later value is taken from the wrong offset.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.BuildModes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BooleanFlagsEventSerializer extends AbstractKryoSerializer {

    public BuildModes readEvent(ScanInput input) {
        return readEventFields(input, new ArrayList<String>());
    }

    public void writeEvent(BuildModes value, ScanOutput output) {
        writeEventFields(value, output, new HashMap<String, Integer>());
    }

    /**
     * The header is written to output before any payload, and the short it returns is then tested
     * bit by bit, so each payload write is decided by the exact value that went on the wire.
     * visitedStrings is never consulted, since no field here is a string.
     */
    public static void writeEventFields(BuildModes event, ScanOutput output, Map<String, Integer> visitedStrings) {
        // Bits 1-5 carry plain flags; the other bits tell whether a value follows.
        short header = WireFormat.writeShortHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.maxThreads),
                WireFormat.isTrue(event.errors),
                WireFormat.isTrue(event.nonRecursive),
                WireFormat.isTrue(event.noSnapshotUpdates),
                WireFormat.isTrue(event.offline),
                WireFormat.isTrue(event.updateSnapshots),
                WireFormat.isNotNull(event.batchMode),
                WireFormat.isNotNull(event.debug),
                WireFormat.isNotNull(event.failAtEnd),
                WireFormat.isNotNull(event.failFast),
                WireFormat.isNotNull(event.failNever),
                WireFormat.isNotNull(event.laxChecksums),
                WireFormat.isNotNull(event.quiet),
                WireFormat.isNotNull(event.strictChecksums)
        ), output);
        // maxThreads is the only numeric field and goes out as a varint under bit 0, which is
        // packed from isNonZero; when the test fails, nothing follows and the reader substitutes
        // 0.
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeVarInt(event.maxThreads, output);
        }
        // Bits 6 to 13 guard the nullable Boolean options, written one after another in ascending
        // bit order; readEventFields must consume them in that same order.
        if (BitPacker.isBitClear(header, 6)) {
            WireFormat.writeBoolean(event.batchMode, output);
        }
        if (BitPacker.isBitClear(header, 7)) {
            WireFormat.writeBoolean(event.debug, output);
        }
        if (BitPacker.isBitClear(header, 8)) {
            WireFormat.writeBoolean(event.failAtEnd, output);
        }
        if (BitPacker.isBitClear(header, 9)) {
            WireFormat.writeBoolean(event.failFast, output);
        }
        if (BitPacker.isBitClear(header, 10)) {
            WireFormat.writeBoolean(event.failNever, output);
        }
        if (BitPacker.isBitClear(header, 11)) {
            WireFormat.writeBoolean(event.laxChecksums, output);
        }
        if (BitPacker.isBitClear(header, 12)) {
            WireFormat.writeBoolean(event.quiet, output);
        }
        if (BitPacker.isBitClear(header, 13)) {
            WireFormat.writeBoolean(event.strictChecksums, output);
        }
    }

    /**
     * Reads the short header first, then consumes payloads strictly by ascending bit. An absent
     * maxThreads becomes 0, and each absent option becomes null rather than false, so a null
     * option survives the round trip. visitedStrings is unused.
     */
    public static BuildModes readEventFields(ScanInput input, List<String> visitedStrings) {
        short header = KryoReadUtil.readShort(input);
        int maxThreads = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readVarInt(input) : 0;
        // The five plain flags are rebuilt from the header alone and read no input, which is why
        // they can sit between payload reads without shifting the stream.
        boolean errors = BitPacker.isBitClear(header, 1);
        boolean nonRecursive = BitPacker.isBitClear(header, 2);
        boolean noSnapshotUpdates = BitPacker.isBitClear(header, 3);
        boolean offline = BitPacker.isBitClear(header, 4);
        boolean updateSnapshots = BitPacker.isBitClear(header, 5);
        // input.readBoolean is called directly here while the writer uses WireFormat.writeBoolean;
        // the two must consume the same number of bytes, or the following options are misaligned.
        Boolean batchMode = BitPacker.isBitClear(header, 6) ? input.readBoolean() : null;
        Boolean debug = BitPacker.isBitClear(header, 7) ? input.readBoolean() : null;
        Boolean failAtEnd = BitPacker.isBitClear(header, 8) ? input.readBoolean() : null;
        Boolean failFast = BitPacker.isBitClear(header, 9) ? input.readBoolean() : null;
        Boolean failNever = BitPacker.isBitClear(header, 10) ? input.readBoolean() : null;
        Boolean laxChecksums = BitPacker.isBitClear(header, 11) ? input.readBoolean() : null;
        Boolean quiet = BitPacker.isBitClear(header, 12) ? input.readBoolean() : null;
        Boolean strictChecksums = BitPacker.isBitClear(header, 13) ? input.readBoolean() : null;
        return new BuildModes(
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
                strictChecksums
        );
    }

    /**
     * Casts to BuildModes, so any other type fails with ClassCastException before anything is
     * written.
     */
    @Override
    public void writeValue(Object value, ScanOutput output) {
        writeEvent((BuildModes) value, output);
    }

    /**
     * Delegates to readEvent, so each call starts with an empty string table.
     */
    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}
