/*
 * Converts an InputsFingerprintingStarted to and from a binary stream. The only field is its goal
 * execution id. There is no header byte, so the stream is a single writeLong value that the reader
 * reads back.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.InputsFingerprintingStarted;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimestampEventSerializer extends AbstractKryoSerializer<InputsFingerprintingStarted> {

    @Override
    public InputsFingerprintingStarted readValue(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    @Override
    public void writeValue(InputsFingerprintingStarted event, ScanOutput kout) {
        writeEventFields(event, kout, new HashMap<>());
    }

    /**
     * The id is always written, even when it is 0, because there is no header bit to mark it as
     * absent.
     */
    public static void writeEventFields(InputsFingerprintingStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // body
        WireFormat.writeLong(event.goalExecutionId, out);
    }

    public static InputsFingerprintingStarted readEventFields(ScanInput in, List<String> visitedStrings) {
        // body
        long goalExecutionId = KryoReadUtil.readLong(in);

        return new InputsFingerprintingStarted(goalExecutionId);
    }
}
