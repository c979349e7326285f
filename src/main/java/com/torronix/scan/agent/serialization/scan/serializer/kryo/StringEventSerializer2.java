/*
 * Serializes a build-phase-started event as one string, its name, with no header byte, so the name
 * is written even when empty. readEvent and writeEvent create a fresh string table per event.
 * readFields and writeFields accept the caller's table for use when the event is nested.
 * writeValue and readValue are the untyped entry points, and writeValue casts its argument to
 * BzlBuildPhaseStarted.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.bazel.event.BzlBuildPhaseStarted;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringEventSerializer2 extends AbstractKryoSerializer {

    public BzlBuildPhaseStarted readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(BzlBuildPhaseStarted value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(BzlBuildPhaseStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeString(event.name, out, visitedStrings);
    }

    public static BzlBuildPhaseStarted readFields(ScanInput in, List<String> visitedStrings) {
        String name = KryoReadUtil.readString(in, visitedStrings);

        return new BzlBuildPhaseStarted(name);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BzlBuildPhaseStarted) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
