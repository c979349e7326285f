/*
 * Encodes BuildRequestedGoals as a count-prefixed list of goal strings with no header byte, so
 * even an empty goal list writes its count. Each event gets a fresh string table, shared by every
 * goal in the list.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.BuildRequestedGoals;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringListSerializer2 extends AbstractKryoSerializer {
    public StringListSerializer2() {
        super();
    }

    public BuildRequestedGoals readStringList(
        final ScanInput kin
    ) {
        List<String> stringsInY = new ArrayList<>();
        return readStringListFields(kin, stringsInY);
    }

    public void writeStringList(
        final BuildRequestedGoals value,
        final ScanOutput kout
    ) {
        Map<String, Integer> stringsInY = new HashMap<>();
        writeStringListFields(value, kout, stringsInY);
    }

    public static void writeStringListFields(
        final BuildRequestedGoals E,
        final ScanOutput Y,
         final Map<String, Integer> stringsInY
    ) {
        // No presence header is written: the goals list is always encoded, and size() is called on
        // it, so it must not be null.
        writeStrings(E.goals, Y, stringsInY);
    }

    private static void writeStrings(
        final List<? extends String> value,
        final ScanOutput kout,
        final Map<String, Integer> stringsInY
    ) {
        // Every goal goes through the same stringsInY map, so the reader must read the goals in
        // this same order.
        WireFormat.writeVarInt(value.size(), kout);
        for (String str : value) {
            WireFormat.writeString(str, kout, stringsInY);
        }
    }

    public static BuildRequestedGoals readStringListFields(
        final ScanInput kin,
        final List<String> stringsInK
    ) {
        // Always reads a list, matching the unconditional write; the lambda closes over
        // stringsInK, so every goal resolves against one table.
        List<String> goals = KryoReadUtil.readPlainList(() -> {
            return KryoReadUtil.readString(kin, stringsInK);
        }, kin);
        return new BuildRequestedGoals(goals);
    }

    @Override
    public void writeValue(Object o, ScanOutput kout) {
        writeStringList((BuildRequestedGoals)o, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readStringList(kin);
    }
}
