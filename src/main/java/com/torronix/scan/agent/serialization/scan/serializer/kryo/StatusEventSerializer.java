/*
 * Converts an InputsFingerprintingFinished, made of a goal execution id and a hash byte array, to
 * and from a binary stream. A header byte carries bit 0 for the id and bit 1 for the hash. The
 * body holds only the fields whose bit is clear. The reader fills in 0 or null for the fields that
 * are left out.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.InputsFingerprintingFinished;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatusEventSerializer extends AbstractKryoSerializer<InputsFingerprintingFinished> {

    @Override
    public InputsFingerprintingFinished readValue(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    @Override
    public void writeValue(InputsFingerprintingFinished event, ScanOutput kout) {
        writeEventFields(event, kout, new HashMap<>());
    }

    public static void writeEventFields(InputsFingerprintingFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // header
        byte flag = BitPacker.packBits(
            WireFormat.isNonZero(event.goalExecutionId),
            WireFormat.isNotNull(event.hash)
        );
        // Body decisions use the returned byte, so they always agree with what the reader sees.
        byte flags = WireFormat.writeByteHeader(flag, out);

        // body
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.goalExecutionId, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeBytes(event.hash, out);
        }
    }

    public static InputsFingerprintingFinished readEventFields(ScanInput in, List<String> visitedStrings) {
        // header
        byte flags = KryoReadUtil.readByte(in);

        // body
        long goalExecutionId = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0;
        // An absent hash reads back as null, not an empty array.
        byte[] hash = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readBytes(in) : null;

        return new InputsFingerprintingFinished(goalExecutionId, hash);
    }
}
