/*
 * Serializes ProfiledTestSelectionFinished as a header byte followed by up to four optional fields
 * in bit order 0 to 3. These are a variable-length goal execution id, a failure type enum, a
 * variable-length failure id and a selection profile enum. readFields reads them in the same order
 * with the same encodings. A skipped id is 0 and any other skipped field is null. Unlike
 * ConfigEventSerializer2, the goal execution id here is variable-length, so records of the two
 * types must not be read with each other's reader.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.test.ProfiledTestSelectionFinished;
import com.torronix.scan.model.test.SelectionProfile;
import com.torronix.scan.model.test.TestSelectionFailure;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskEventSerializer3 extends AbstractKryoSerializer {

    public ProfiledTestSelectionFinished read(ScanInput input) {
        return readFields(input, new ArrayList<>());
    }


    public void write(ProfiledTestSelectionFinished instance, ScanOutput output) {
        writeFields(instance, output, new HashMap<>());
    }


    /**
     * The record layout is the same as ConfigEventSerializer2 except for the variable-length goal
     * id and the added profile in bit 3.
     */
    public static void writeFields(ProfiledTestSelectionFinished event, ScanOutput output, Map<String, Integer> moduleEventStringsHistory) {
        byte bitmask = BitPacker.packBits(
            WireFormat.isNonZero(event.goalExecutionId),
            WireFormat.isNotNull(event.failureType),
            WireFormat.isNotNull(event.failureId),
            WireFormat.isNotNull(event.selectionProfile)
        );
        // The header is written first, and only the returned value decides which of the four
        // fields follow.
        bitmask = WireFormat.writeByteHeader(bitmask, output);

        if (BitPacker.isBitClear(bitmask, 0)) {
            // Variable-length, matched by readVarLong in readFields.
            WireFormat.writeVarLong(event.goalExecutionId, output);
        }
        if (BitPacker.isBitClear(bitmask, 1)) {
            WireFormat.writeEnum(event.failureType, output);
        }
        if (BitPacker.isBitClear(bitmask, 2)) {
            // failureId is a boxed Long written variable-length, and it reads back as null when
            // bit 2 is set.
            WireFormat.writeVarLong(event.failureId, output);
        }
        if (BitPacker.isBitClear(bitmask, 3)) {
            // The profile is written last; the reader resolves it against
            // SelectionProfile.values().
            WireFormat.writeEnum(event.selectionProfile, output);
        }
    }


    public static ProfiledTestSelectionFinished readFields(ScanInput input, List<String> strings) {
        short bitmask = KryoReadUtil.readByte(input);
        long goalExecutionId = BitPacker.isBitClear(bitmask, 0) ? KryoReadUtil.readVarLong(input) : 0L;
        TestSelectionFailure failureType = BitPacker.isBitClear(bitmask, 1) ? KryoReadUtil.readEnum(TestSelectionFailure.values(), input) : null;
        Long failureId = BitPacker.isBitClear(bitmask, 2) ? KryoReadUtil.readVarLong(input) : null;
        // A skipped selection profile reads back as null rather than a default constant.
        SelectionProfile selectionProfile = BitPacker.isBitClear(bitmask, 3) ? KryoReadUtil.readEnum(SelectionProfile.values(), input) : null;

        return new ProfiledTestSelectionFinished(goalExecutionId, failureType, failureId, selectionProfile);
    }

    @Override
    public void writeValue(Object obj, ScanOutput output) {
        // Anything but a ProfiledTestSelectionFinished fails at the cast before writing.
        this.write((ProfiledTestSelectionFinished) obj, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return this.read(input);
    }
}
