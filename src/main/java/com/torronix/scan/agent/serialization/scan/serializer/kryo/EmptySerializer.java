/*
 * Reads and writes NpmBuildStarted values as zero bytes. writeEmptyFields emits nothing, and
 * readEmptyFields consumes nothing and returns a new instance. writeValue and readValue cast or
 * forward to the instance methods, which create fresh string tables that the static methods never
 * use.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event.npm.NpmBuildStarted;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes and reads {@link NpmBuildStarted} values in the binary scan format.
 */
public class EmptySerializer extends AbstractKryoSerializer {

    /**
     * Emits no bytes, so readEmptyFields must read none; the two have to change together if either
     * starts carrying data.
     */
    public static void writeEmptyFields(NpmBuildStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
    }

    public static NpmBuildStarted readEmptyFields(ScanInput in, List<String> visitedStrings) {
        return new NpmBuildStarted();
    }

    public NpmBuildStarted readEmpty(ScanInput in) {
        return readEmptyFields(in, new ArrayList<>());
    }

    public void writeEmpty(NpmBuildStarted value, ScanOutput out) {
        writeEmptyFields(value, out, new HashMap<>());
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        writeEmpty((NpmBuildStarted) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEmpty(in);
    }
}
