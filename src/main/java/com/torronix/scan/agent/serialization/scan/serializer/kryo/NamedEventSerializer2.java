/*
 * Converts a ConfigurationResolutionFinished1_0 to and from bytes: a header byte with three flags,
 * then the optional id and two optional strings, then the result encoded by TreeNodeSerializer.
 * The result is always written, whatever the flags say. The same string map (when writing) or list
 * (when reading) is shared by the two string fields and by the result codec. This is why the
 * reader must decode the strings before the result, in the order they were written.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ConfigurationResolutionFinished1_0;
import com.torronix.scan.component.model.ConfigurationResolutionResult_1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NamedEventSerializer2 extends AbstractKryoSerializer {
    /**
     * Body order is id, projectPath, configurationName, result. The first three depend on bits 0
     * to 2, and the result has no bit of its own.
     */
    public static void writeEventWithStrings(ConfigurationResolutionFinished1_0 event, ScanOutput output, Map<String, Integer> visitedStrings) {
        // the header flags decide which of the fields below are written
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.id),
                WireFormat.isNonEmpty(event.projectPath),
                WireFormat.isNonEmpty(event.configurationName)
        ), output);
        if (BitPacker.isBitClear(flags, 0))
            WireFormat.writeLong(event.id, output);
        if (BitPacker.isBitClear(flags, 1))
            WireFormat.writeString(event.projectPath, output, visitedStrings);
        if (BitPacker.isBitClear(flags, 2))
            WireFormat.writeString(event.configurationName, output, visitedStrings);
        // The result starts with its own header byte and receives the same visitedStrings
        // instance, so the strings written above are part of its string state.
        TreeNodeSerializer.writeNode(event.result, output, visitedStrings);
    }

    public static ConfigurationResolutionFinished1_0 readEventWithStrings(ScanInput input, List<String> visitedStrings) {
        // Each field must be read in write order so that visitedStrings grows in step with the
        // writer's map.
        byte flags = KryoReadUtil.readByte(input);

        long id;
        if (BitPacker.isBitClear(flags, 0))
            id = KryoReadUtil.readLong(input);
        else
            id = 0L;

        String projectPath;
        // An absent projectPath or configurationName reads back as "", not null.
        if (BitPacker.isBitClear(flags, 1))
            projectPath = KryoReadUtil.readString(input, visitedStrings);
        else
            projectPath = "";

        String configurationName;
        if (BitPacker.isBitClear(flags, 2))
            configurationName = KryoReadUtil.readString(input, visitedStrings);
        else
            configurationName = "";

        // Always read, after the optional fields, matching the unconditional writeNode call.
        ConfigurationResolutionResult_1_0 result = TreeNodeSerializer.readNode(input, visitedStrings);
        return new ConfigurationResolutionFinished1_0(id, projectPath, configurationName, result);
    }

    public ConfigurationResolutionFinished1_0 readEvent(ScanInput input) {
        return readEventWithStrings(input, new ArrayList<>());
    }

    public void writeEvent(ConfigurationResolutionFinished1_0 event, ScanOutput output) {
        writeEventWithStrings(event, output, new HashMap<>());
    }

    @Override
    public void writeValue(Object event, ScanOutput output) {
        writeEvent((ConfigurationResolutionFinished1_0) event, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}
