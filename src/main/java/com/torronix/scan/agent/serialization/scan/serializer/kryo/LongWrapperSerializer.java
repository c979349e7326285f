/*
 * Writes an SbtArtifactDownloadFinished as only its artifactId through writeLong, and reads it
 * back with readLong into a new instance. The string tables exist to fit the shared method shape
 * and are never touched.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.meta.SbtArtifactDownloadFinished;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongWrapperSerializer extends AbstractKryoSerializer {

    public SbtArtifactDownloadFinished readLongWrapperEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readLongWrapper(kin, visitedStrings);
    }

    public void writeValue(SbtArtifactDownloadFinished value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeLongWrapper(value, kout, visitedStrings);
    }

    /**
     * Uses writeLong rather than writeVarLong, so the reader must use the matching readLong or the
     * stream will drift.
     */
    public static void writeLongWrapper(SbtArtifactDownloadFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeLong(event.artifactId, out);
    }

    /**
     * Reads one long with no header byte, so every stored value takes the same path, including
     * zero.
     */
    public static SbtArtifactDownloadFinished readLongWrapper(ScanInput in, List<String> visitedStrings) {
        long value = KryoReadUtil.readLong(in);
        return new SbtArtifactDownloadFinished(value);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((SbtArtifactDownloadFinished) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readLongWrapperEvent(kin);
    }
}
