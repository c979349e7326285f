/*
 * Converts DockerBuildStepStarted values to and from the wire format as a single long step id,
 * with no header byte, so the id is always written, zero included. read and write create a string
 * table only to fit the shared signature; neither static method uses it.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.docker.build.DockerBuildStepStarted;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DockerBuildStepStartedSerializer extends AbstractKryoSerializer {
    public DockerBuildStepStarted read(ScanInput in) {
        return readEvent(in, new ArrayList<>());
    }

    public void write(DockerBuildStepStarted value, ScanOutput out) {
        writeEvent(value, out, new HashMap<>());
    }


    public static void writeEvent(DockerBuildStepStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
        //no flags needed
        WireFormat.writeLong(event.stepId, out);
    }

    /**
     * Must consume exactly what writeEvent produced: one long and nothing else, otherwise the next
     * value in the stream is read from the wrong position.
     */
    public static DockerBuildStepStarted readEvent(ScanInput in, List<String> visitedStrings) {
        //no flags needed
        long stepId = KryoReadUtil.readLong(in);
        return new DockerBuildStepStarted(stepId);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        write((DockerBuildStepStarted) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return read(in);
    }
}
