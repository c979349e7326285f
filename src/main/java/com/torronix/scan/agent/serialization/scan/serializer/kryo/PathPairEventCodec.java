/*
 * Encodes SbtForkOptions as a fixed-width long id, followed by two CacheDirectory values, each
 * encoded by TypedPathCodec with its own header. There is no header for the outer object, so all
 * three parts are always present on the wire. serialize and deserialize start a fresh string
 * table, and both paths share one table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.meta.SbtForkOptions;
import com.torronix.scan.sbt.fileref.CacheDirectory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PathPairEventCodec extends AbstractKryoSerializer {

    public SbtForkOptions deserialize(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void serialize(SbtForkOptions value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(SbtForkOptions event, final ScanOutput out, final Map<String, Integer> visitedStrings) {
        // javaHome and workingDirectory must be non-null, because TypedPathCodec reads their
        // fields directly. Their order here fixes the order readFields expects.
        WireFormat.writeLong(event.id, out);
        TypedPathCodec.writeFields(event.javaHome, out, visitedStrings);
        TypedPathCodec.writeFields(event.workingDirectory, out, visitedStrings);
    }

    public static SbtForkOptions readFields(ScanInput in, List<String> visitedStrings) {
        final long timestamp = KryoReadUtil.readLong(in);
        // from receives javaHome and to receives workingDirectory, because they are read in the
        // order they were written.
        CacheDirectory from = TypedPathCodec.readFields(in, visitedStrings);
        CacheDirectory to = TypedPathCodec.readFields(in, visitedStrings);
        return new SbtForkOptions(timestamp, from, to);
    }

    @Override
    public void writeValue(Object object, ScanOutput kout) {
        serialize((SbtForkOptions) object, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return deserialize(kin);
    }

}
