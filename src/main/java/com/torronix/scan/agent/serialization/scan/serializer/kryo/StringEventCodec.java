/*
 * Encodes an exec-root file entry as just its path string, written and read through the caller's
 * string table with no header byte. These package-private static methods have no instance entry
 * points, so they always run with a table the caller owns.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.bazel.file.BzlFileContentExecRootFile;

import java.util.List;
import java.util.Map;

public class StringEventCodec {

    static void writeFields(BzlFileContentExecRootFile event, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeString(event.path, out, visitedStrings);
    }

    static BzlFileContentExecRootFile readFields(ScanInput in, List<String> visitedStrings) {
        String path = KryoReadUtil.readString(in, visitedStrings);
        return new BzlFileContentExecRootFile(path);
    }
}
