/*
 * Serializes TestSelectionFinished as a header byte followed by up to three optional fields. These
 * are a fixed-long goal execution id, a failure type enum and a variable-length failure id. Each
 * field is written only when its header bit tests clear. readFields walks bits 0 to 2 in the same
 * order and encoding. A skipped id becomes 0 and a skipped failure field becomes null.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.test.TestSelectionFailure;
import com.torronix.scan.model.test.TestSelectionFinished;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigEventSerializer2 extends AbstractKryoSerializer {

    public TestSelectionFinished read(ScanInput input) {
        return readFields(input, new ArrayList<>());
    }


    public void write(TestSelectionFinished instance, ScanOutput output) {
        writeFields(instance, output, new HashMap<>());
    }


    public static void writeFields(TestSelectionFinished event, ScanOutput output, Map<String, Integer> moduleEventStringsHistory) {
        byte bitmask = BitPacker.packBits(
            WireFormat.isNonZero(event.goalExecutionId),
            WireFormat.isNotNull(event.failureType),
            WireFormat.isNotNull(event.failureId)
        );
        // The header byte goes out before any field, and the returned value is what decides which
        // fields follow.
        bitmask = WireFormat.writeByteHeader(bitmask, output);

        if (BitPacker.isBitClear(bitmask, 0)) {
            // Fixed-width here, while failureId below uses a variable-length encoding; readFields
            // mirrors each choice field by field.
            WireFormat.writeLong(event.goalExecutionId, output);
        }
        if (BitPacker.isBitClear(bitmask, 1)) {
            // The reader resolves this value against TestSelectionFailure.values(), so writer and
            // reader must agree on that enum.
            WireFormat.writeEnum(event.failureType, output);
        }
        if (BitPacker.isBitClear(bitmask, 2)) {
            WireFormat.writeVarLong(event.failureId, output);
        }
    }


    public static TestSelectionFinished readFields(ScanInput input, List<String> strings) {
        short bitmask = KryoReadUtil.readByte(input);
        long goalExecutionId = BitPacker.isBitClear(bitmask, 0) ? KryoReadUtil.readLong(input) : 0L;
        // A skipped failure type comes back as null, not as any enum constant.
        TestSelectionFailure failureType = BitPacker.isBitClear(bitmask, 1) ? KryoReadUtil.readEnum(TestSelectionFailure.values(), input) : null;
        // failureId stays a boxed Long so that an absent value can be returned as null.
        Long failureId = BitPacker.isBitClear(bitmask, 2) ? KryoReadUtil.readVarLong(input) : null;

        return new TestSelectionFinished(goalExecutionId, failureType, failureId);
    }

    @Override
    public void writeValue(Object obj, ScanOutput output) {
        // Rejects any object that is not a TestSelectionFinished with a ClassCastException at the
        // cast.
        this.write((TestSelectionFinished) obj, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return this.read(input);
    }
}
