/*
 * Converts an InputsFingerprintingResult to and from a binary stream. The fields are a goal
 * execution id, an optional nested FingerprintingResult and an optional failure id. A header byte
 * has bits 0 to 2 for these fields in order. Only the fields whose bit is clear follow it. The
 * nested result is handed to PayloadSerializer, which writes and reads its own header byte and
 * body at that point in the stream.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.InputsFingerprintingResult;
import com.torronix.scan.model.fingerprint.FingerprintingResult;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinkEventSerializer extends AbstractKryoSerializer<InputsFingerprintingResult> {

    @Override
    public InputsFingerprintingResult readValue(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    @Override
    public void writeValue(InputsFingerprintingResult event, ScanOutput kout) {
        writeEventFields(event, kout, new HashMap<>());
    }

    public static void writeEventFields(InputsFingerprintingResult event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // header
        byte flag = BitPacker.packBits(
            WireFormat.isNonZero(event.goalExecutionId),
            WireFormat.isNotNull(event.result),
            WireFormat.isNotNull(event.failureId)
        );
        // Body decisions use the returned byte, which keeps them matched to the header that was
        // written.
        byte flags = WireFormat.writeByteHeader(flag, out);

        // body
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.goalExecutionId, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            // The stream here contains a second header byte and its body. Those bytes sit between
            // the goal execution id and the failure id.
            PayloadSerializer.writePayload(event.result, out);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeLong(event.failureId, out);
        }
    }

    public static InputsFingerprintingResult readEventFields(ScanInput in, List<String> visitedStrings) {
        // header
        byte flags = KryoReadUtil.readByte(in);

        // body
        long goalExecutionId = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0;
        // An absent result is rebuilt as null.
        FingerprintingResult result = BitPacker.isBitClear(flags, 1) ? PayloadSerializer.readPayload(in) : null;
        // failureId is a boxed Long, so an absent value reads back as null rather than 0.
        Long failureId = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readLong(in) : null;

        return new InputsFingerprintingResult(goalExecutionId, result, failureId);
    }
}
