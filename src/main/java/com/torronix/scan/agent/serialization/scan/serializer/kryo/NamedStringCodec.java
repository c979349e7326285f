/*
 * Writes a file-content URI as a single string through the caller's string table and reads it back
 * into a new BzlFileContentUri. There is no header byte, so the URI is written even when empty.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.bazel.file.BzlFileContentUri;

import java.util.List;
import java.util.Map;

public class NamedStringCodec {

    static void writeFields(BzlFileContentUri event, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeString(event.uri, out, visitedStrings);
    }

    static BzlFileContentUri readFields(ScanInput in, List<String> visitedStrings) {
        String uri = KryoReadUtil.readString(in, visitedStrings);

        return new BzlFileContentUri(uri);
    }
}
