/*
 * Encodes an OutputDownloadFinished as nothing but its long id, with no header byte, so the id is
 * written even when it is zero. The string map and list are accepted only to match the writeEvent
 * and readEvent signatures of the sibling serializers, and neither method uses them.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.bazel.action.OutputDownloadFinished;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongOnlyEventSerializer extends AbstractKryoSerializer<OutputDownloadFinished> {

    @Override
    public OutputDownloadFinished readValue(ScanInput input) {
        return readEvent(input, new ArrayList<>());
    }

    @Override
    public void writeValue(OutputDownloadFinished event, ScanOutput out) {
        writeEvent(event, out, new HashMap<>());
    }

    public static void writeEvent(OutputDownloadFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeLong(event.id, out);
    }

    public static OutputDownloadFinished readEvent(ScanInput in, List<String> readStrings) {
        // Reads exactly the one long writeEvent wrote; a field added to the event needs a matching
        // write and read in both methods.
        long id = KryoReadUtil.readLong(in);
        return new OutputDownloadFinished(id);
    }
}
