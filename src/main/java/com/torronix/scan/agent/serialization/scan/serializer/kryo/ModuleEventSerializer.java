/*
 * Serializes ModeTestSelectionStarted as a header byte followed by an optional fixed-long goal
 * execution id and an optional selection mode enum. Each field is written only when its bit, 0 or
 * 1, tests clear. readFields mirrors that order. It returns 0 for a skipped id and RELEVANT_TESTS
 * for a skipped mode.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.test.ModeTestSelectionStarted;
import com.torronix.scan.model.test.SelectionMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModuleEventSerializer extends AbstractKryoSerializer {

    public ModeTestSelectionStarted read(ScanInput input) {
        return readFields(input, new ArrayList<>());
    }


    public void write(ModeTestSelectionStarted instance, ScanOutput output) {
        writeFields(instance, output, new HashMap<>());
    }


    public static void writeFields(ModeTestSelectionStarted event, ScanOutput output, Map<String, Integer> moduleEventStringsHistory) {
        byte bitmask = BitPacker.packBits(
            WireFormat.isNonZero(event.goalExecutionId),
            WireFormat.isNotFirstConstant(event.selectionMode)
        );
        // Emitted first, since readFields reads this byte before either field.
        bitmask = WireFormat.writeByteHeader(bitmask, output);

        if (BitPacker.isBitClear(bitmask, 0)) {
            // Fixed-width long, matched by readLong in readFields.
            WireFormat.writeLong(event.goalExecutionId, output);
        }
        if (BitPacker.isBitClear(bitmask, 1)) {
            // The mode is written only when its bit tests clear; the reader resolves it against
            // SelectionMode.values().
            WireFormat.writeEnum(event.selectionMode, output);
        }
    }


    public static ModeTestSelectionStarted readFields(ScanInput input, List<String> strings) {
        short bitmask = KryoReadUtil.readByte(input);
        long goalExecutionId = BitPacker.isBitClear(bitmask, 0) ? KryoReadUtil.readLong(input) : 0L;
        // When bit 1 is set nothing is read and RELEVANT_TESTS is used as the mode.
        SelectionMode mode = BitPacker.isBitClear(bitmask, 1) ? KryoReadUtil.readEnum(SelectionMode.values(), input) : SelectionMode.RELEVANT_TESTS;

        return new ModeTestSelectionStarted(goalExecutionId, mode);
    }

    @Override
    public void writeValue(Object obj, ScanOutput output) {
        // Non-matching objects fail at this cast before anything is written.
        this.write((ModeTestSelectionStarted) obj, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return this.read(input);
    }
}
