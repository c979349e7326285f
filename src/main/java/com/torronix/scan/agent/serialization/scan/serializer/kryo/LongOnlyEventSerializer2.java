/*
 * Writes an OutputDownloadStarted as its long id alone, with no header byte and no optional
 * fields, so a zero id is still written in full. readEvent reads that long back and builds the
 * event from it; the string map and list are passed in only to share the common signature and stay
 * unused.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.bazel.action.OutputDownloadStarted;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongOnlyEventSerializer2 extends AbstractKryoSerializer<OutputDownloadStarted> {

    @Override
    public OutputDownloadStarted readValue(ScanInput input) {
        return readEvent(input, new ArrayList<>());
    }

    @Override
    public void writeValue(OutputDownloadStarted event, ScanOutput out) {
        writeEvent(event, out, new HashMap<>());
    }

    public static void writeEvent(OutputDownloadStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeLong(event.id, out);
    }

    public static OutputDownloadStarted readEvent(ScanInput in, List<String> readStrings) {
        // No flag is read first, so the stream must hold this event's long at the current
        // position.
        long id = KryoReadUtil.readLong(in);
        return new OutputDownloadStarted(id);
    }

}
