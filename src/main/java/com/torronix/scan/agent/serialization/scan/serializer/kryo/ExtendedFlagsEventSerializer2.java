/*
 * Encodes a BuildModesWithRerunGoals event as a 16-bit header followed by only the payloads that
 * header announces, and decodes it in the same order. The layout repeats the fourteen BuildModes
 * bits and appends a fifteenth for rerunGoals, which still fits in a short and leaves bit 15
 * unused. writeEvent and readEvent wrap the static field methods with a fresh string table.
 * writeValue and readValue are the untyped overrides. Reading must test bits in the writer's
 * order, or every later value comes from the wrong offset.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.BuildModesWithRerunGoals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExtendedFlagsEventSerializer2 extends AbstractKryoSerializer {

    public BuildModesWithRerunGoals readEvent(ScanInput input) {
        return readEventFields(input, new ArrayList<String>());
    }

    public void writeEvent(BuildModesWithRerunGoals value, ScanOutput output) {
        writeEventFields(value, output, new HashMap<String, Integer>());
    }

    /**
     * The header goes out first, and its returned value drives every later branch, so the payloads
     * always agree with the bits that were written. visitedStrings is never used, since no field
     * is a string.
     */
    public static void writeEventFields(BuildModesWithRerunGoals event, ScanOutput output, Map<String, Integer> visitedStrings) {
        // Bits 1-5 and 14 carry plain flags; the other bits tell whether a value follows.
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
                WireFormat.isNotNull(event.strictChecksums),
                WireFormat.isTrue(event.rerunGoals)
        ), output);
        // maxThreads is written as a varint under bit 0, packed from isNonZero; when the test
        // fails, the reader falls back to 0.
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeVarInt(event.maxThreads, output);
        }
        // Bits 6 to 13 guard the nullable Boolean options in ascending order. rerunGoals at bit 14
        // has no branch, because its value lives only in the header.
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
     * Reads the short header, then consumes payloads strictly by ascending bit. An absent
     * maxThreads becomes 0, and each absent option becomes null, which keeps unset apart from
     * false.
     */
    public static BuildModesWithRerunGoals readEventFields(ScanInput input, List<String> visitedStrings) {
        short header = KryoReadUtil.readShort(input);
        int maxThreads = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readVarInt(input) : 0;
        // These header-only flags consume no input, so their position among the reads does not
        // affect stream alignment.
        boolean errors = BitPacker.isBitClear(header, 1);
        boolean nonRecursive = BitPacker.isBitClear(header, 2);
        boolean noSnapshotUpdates = BitPacker.isBitClear(header, 3);
        boolean offline = BitPacker.isBitClear(header, 4);
        boolean updateSnapshots = BitPacker.isBitClear(header, 5);
        // input.readBoolean here pairs with WireFormat.writeBoolean on the write side; both must
        // use the same width for the later options to line up.
        Boolean batchMode = BitPacker.isBitClear(header, 6) ? input.readBoolean() : null;
        Boolean debug = BitPacker.isBitClear(header, 7) ? input.readBoolean() : null;
        Boolean failAtEnd = BitPacker.isBitClear(header, 8) ? input.readBoolean() : null;
        Boolean failFast = BitPacker.isBitClear(header, 9) ? input.readBoolean() : null;
        Boolean failNever = BitPacker.isBitClear(header, 10) ? input.readBoolean() : null;
        Boolean laxChecksums = BitPacker.isBitClear(header, 11) ? input.readBoolean() : null;
        Boolean quiet = BitPacker.isBitClear(header, 12) ? input.readBoolean() : null;
        Boolean strictChecksums = BitPacker.isBitClear(header, 13) ? input.readBoolean() : null;
        // rerunGoals is decoded after all payloads, but it reads only the header, so placing it
        // last moves no bytes.
        boolean rerunGoals = BitPacker.isBitClear(header, 14);
        return new BuildModesWithRerunGoals(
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
                rerunGoals
        );
    }

    /**
     * Casts to BuildModesWithRerunGoals; any other type fails with ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput output) {
        writeEvent((BuildModesWithRerunGoals) value, output);
    }

    /**
     * Delegates to readEvent, which starts an empty string table per call.
     */
    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}
