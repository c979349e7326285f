/*
 * Encodes and decodes ConfigurationResolutionResult_1_0 as a header byte with three flags,
 * followed by an optional list of components and an optional list of dependencies. The successful
 * flag has no body bytes. Component elements are delegated to ReferencedEventSerializer2 and
 * dependency elements to TaskEventSerializer. Both receive the caller's visitedStrings, so string
 * state continues from the enclosing event, and the reader must decode components before
 * dependencies.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.component.model.ComponentDependency1_0;
import com.torronix.scan.component.model.Component_1_0;
import com.torronix.scan.component.model.ConfigurationResolutionResult_1_0;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TreeNodeSerializer {
    /**
     * Bit 0 holds successful alone, so when bit 1 is clear the body begins with the component
     * count.
     */
    static void writeNode(ConfigurationResolutionResult_1_0 event, ScanOutput output, Map<String, Integer> visitedStrings) {
        // the boolean field is carried by its flag alone
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isTrue(event.successful),
                WireFormat.isNonEmptyCollection(event.components),
                WireFormat.isNonEmptyCollection(event.dependencies)
        ), output);
        if (BitPacker.isBitClear(flags, 1))
            writeComponents(event.components, output, visitedStrings);
        if (BitPacker.isBitClear(flags, 2))
            writeDependencies(event.dependencies, output, visitedStrings);
    }

    /**
     * Writes the var-int count and then each component. Every element gets the same string map, so
     * strings seen in earlier elements carry over to later ones.
     */
    private static void writeComponents(List<? extends Component_1_0> l, ScanOutput output, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(l.size(), output);
        l.forEach(i -> ReferencedEventSerializer2.writeReferenced(i, output, visitedStrings));
    }

    private static void writeDependencies(List<? extends ComponentDependency1_0> l, ScanOutput output, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(l.size(), output);
        l.forEach(i -> TaskEventSerializer.writeTask(i, output, visitedStrings));
    }

    /**
     * Receives the enclosing event's string list rather than a new one, so the strings already
     * read by the caller stay in step with the writer's map.
     */
    static ConfigurationResolutionResult_1_0 readNode(ScanInput input, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(input);

        // A clear bit 0 means successful is true, matching isTrue on the write side.
        boolean successful = BitPacker.isBitClear(flags, 0);

        List<Component_1_0> components;
        // An absent list reads back as an immutable empty list, never null.
        if (BitPacker.isBitClear(flags, 1))
            components = KryoReadUtil.readPlainList(() -> ReferencedEventSerializer2.readReferenced(input, visitedStrings), input);
        else
            components = Collections.emptyList();

        List<ComponentDependency1_0> dependencies;
        if (BitPacker.isBitClear(flags, 2))
            dependencies = KryoReadUtil.readPlainList(() -> TaskEventSerializer.readTask(input, visitedStrings), input);
        else
            dependencies = Collections.emptyList();

        return new ConfigurationResolutionResult_1_0(successful, components, dependencies);
    }
}
