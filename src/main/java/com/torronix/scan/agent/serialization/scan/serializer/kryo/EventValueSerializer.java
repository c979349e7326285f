/*
 * Writes and reads a DockerPackageIdentity as its purl string alone, through the shared string
 * table and with no header byte, so the purl is always written and always read back.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.docker.model.DockerPackageIdentity;

import java.util.List;
import java.util.Map;

public class EventValueSerializer {


    static void writeEvent(DockerPackageIdentity event, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeString(event.purl, out , visitedStrings);
    }

    static DockerPackageIdentity readEvent(ScanInput in, List<String> visitedStrings) {
        String purl = KryoReadUtil.readString(in, visitedStrings);
        return new DockerPackageIdentity(
                purl
        );
    }
}
