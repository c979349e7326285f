/*
 * Converts a ConfigurationResolutionStarted1_0 to and from bytes: a header byte with six flags,
 * then an optional id and up to three optional strings. Bits 4 and 5 hold the two booleans and
 * have no body bytes. The three strings share the per-event string map on write and list on read,
 * so their order must match on both sides. Absent fields default differently: projectPath and
 * description become null, while configurationName becomes "".
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ConfigurationResolutionStarted1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringFieldsSerializer extends AbstractKryoSerializer {
    /**
     * Bits 0 to 3 guard id, projectPath, configurationName and description in that order. Bits 4
     * and 5 only record visible and transitive, so nothing is written for them after the strings.
     */
    public static void writeEventWithStrings(ConfigurationResolutionStarted1_0 event, ScanOutput output, Map<String, Integer> visitedStrings) {
        // the two boolean fields are carried by their flags alone
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.id),
                WireFormat.isNotNull(event.projectPath),
                WireFormat.isNonEmpty(event.configurationName),
                WireFormat.isNotNull(event.description),
                WireFormat.isTrue(event.visible),
                WireFormat.isTrue(event.transitive)
        ), output);
        if (BitPacker.isBitClear(flags, 0))
            WireFormat.writeLong(event.id, output);
        if (BitPacker.isBitClear(flags, 1))
            WireFormat.writeString(event.projectPath, output, visitedStrings);
        if (BitPacker.isBitClear(flags, 2))
            WireFormat.writeString(event.configurationName, output, visitedStrings);
        if (BitPacker.isBitClear(flags, 3))
            WireFormat.writeString(event.description, output, visitedStrings);
    }

    public static ConfigurationResolutionStarted1_0 readEventWithStrings(ScanInput input, List<String> visitedStrings) {
        // The single header byte holds all six flags, including the two boolean values.
        byte flags = KryoReadUtil.readByte(input);

        long id;
        if (BitPacker.isBitClear(flags, 0))
            id = KryoReadUtil.readLong(input);
        else
            id = 0L;

        String projectPath;
        // The default follows the predicate used on the writer: projectPath was tested with
        // isNotNull, so it becomes null when absent.
        if (BitPacker.isBitClear(flags, 1))
            projectPath = KryoReadUtil.readString(input, visitedStrings);
        else
            projectPath = null;

        String configurationName;
        // configurationName was tested with isNonEmpty, so when absent it reads back as "" rather
        // than null.
        if (BitPacker.isBitClear(flags, 2))
            configurationName = KryoReadUtil.readString(input, visitedStrings);
        else
            configurationName = "";

        String description;
        // Like projectPath, description was tested with isNotNull, so it reads back as null when
        // absent.
        if (BitPacker.isBitClear(flags, 3))
            description = KryoReadUtil.readString(input, visitedStrings);
        else
            description = null;

        // These flags consume no input, so reading them after the strings does not affect the byte
        // position. Only the string reads must keep their order.
        boolean visible = BitPacker.isBitClear(flags, 4);
        boolean transitive = BitPacker.isBitClear(flags, 5);

        return new ConfigurationResolutionStarted1_0(id, projectPath, configurationName, description, visible, transitive);
    }

    public ConfigurationResolutionStarted1_0 readEvent(ScanInput input) {
        return readEventWithStrings(input, new ArrayList<>());
    }

    public void writeEvent(ConfigurationResolutionStarted1_0 event, ScanOutput output) {
        writeEventWithStrings(event, output, new HashMap<>());
    }

    @Override
    public void writeValue(Object event, ScanOutput output) {
        writeEvent((ConfigurationResolutionStarted1_0) event, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}
