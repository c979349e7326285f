/*
 * Writes and reads a ComponentIdentity of any of ten concrete types by prefixing its payload with
 * a varint type tag. The tag is the class's index in EventClassRegistry.eventClasses. writeEvent
 * switches on the tag to cast and delegate to a type-specific serializer, and readEvent reads the
 * tag back and dispatches to the matching reader. The string map or list is passed unchanged to
 * every delegate, so all nested string writes in one call chain share it.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.component.model.ComponentIdentity;
import com.torronix.scan.component.model.ModuleComponentIdentity_1_0;
import com.torronix.scan.component.model.ModuleComponentIdentity_1_1;
import com.torronix.scan.component.model.ModuleComponentIdentity_1_2;
import com.torronix.scan.component.model.ProjectComponentIdentity_1_0;
import com.torronix.scan.component.model.ProjectComponentIdentity_1_1;
import com.torronix.scan.component.model.ProjectComponentIdentity_1_2;
import com.torronix.scan.component.model.ProjectComponentIdentity_1_3;
import com.torronix.scan.component.model.UnknownTypeComponentIdentity;
import com.torronix.scan.component.model.UnknownTypeComponentIdentity_1_0;
import com.torronix.scan.component.model.UnknownTypeComponentIdentity_1_1;

import java.util.List;
import java.util.Map;

final class PolymorphicEventSerializer {

    /**
     * The index is the class's position in EventClassRegistry.eventClasses. Reordering that list
     * changes the tag written for each type, so data that is already stored would decode with the
     * wrong serializer.
     */
    static void writeEvent(final ComponentIdentity event, ScanOutput out, final Map<String, Integer> visitedStrings) {
        // The type index is written first so the reader can pick the matching serializer
        int classRef = EventClassRegistry.eventClasses.indexOf(event.getClass());
        // indexOf compares exact classes, so a subclass of a listed type that is not itself in the
        // list gets -1. That -1 is written here before the default case throws.
        WireFormat.writeVarInt(classRef, out);
        // Each case casts to the type the registry must hold at that index. If the registry order
        // and these cases disagree, the cast throws ClassCastException; for example, index 2 must
        // hold ModuleComponentIdentity_1_2.
        switch (classRef) {
            case 0:
                TripleStringSerializer2.write((ModuleComponentIdentity_1_0) event, out, visitedStrings);
                break;
            case 1:
                StringsWithLongSerializer.write((ModuleComponentIdentity_1_1) event, out, visitedStrings);
                break;
            case 2:
                StringsWithIntegerSerializer.write((ModuleComponentIdentity_1_2) event, out, visitedStrings);
                break;
            case 3:
                StringValueSerializer3.writeEventFields((ProjectComponentIdentity_1_0) event, out, visitedStrings);
                break;
            case 4:
                StringPairSerializer9.writeEventFields((ProjectComponentIdentity_1_1) event, out, visitedStrings);
                break;
            case 5:
                StringLongSerializer.writeEventFields((ProjectComponentIdentity_1_2) event, out, visitedStrings);
                break;
            case 6:
                StringIntegerSerializer.writeEventFields((ProjectComponentIdentity_1_3) event, out, visitedStrings);
                break;
            case 7:
                StringPairSerializer11.writeFields((UnknownTypeComponentIdentity_1_0) event, out, visitedStrings);
                break;
            case 8:
                StringPairLongSerializer.writeFields((UnknownTypeComponentIdentity_1_1) event, out, visitedStrings);
                break;
            // Case 9 casts to UnknownTypeComponentIdentity itself rather than a numbered variant,
            // so that class must sit at index 9.
            case 9:
                StringPairIntegerSerializer.writeFields((UnknownTypeComponentIdentity) event, out, visitedStrings);
                break;
            // A class missing from eventClasses gets an index of -1, which lands here.
            default:
                throw new IllegalStateException("Unexpected value: " + classRef);
        }
    }

    /**
     * Tag n must lead to the reader paired with writer case n, or the payload is parsed with the
     * wrong layout.
     */
    static ComponentIdentity readEvent(ScanInput in, List<String> visitedStrings) {
        int classRef = KryoReadUtil.readVarInt(in);
        switch (classRef) {
            case 0:
                return TripleStringSerializer2.read(in, visitedStrings);
            case 1:
                return StringsWithLongSerializer.read(in, visitedStrings);
            case 2:
                return StringsWithIntegerSerializer.read(in, visitedStrings);
            case 3:
                return StringValueSerializer3.readEventFields(in, visitedStrings);
            case 4:
                return StringPairSerializer9.readEventFields(in, visitedStrings);
            case 5:
                return StringLongSerializer.readEventFields(in, visitedStrings);
            case 6:
                return StringIntegerSerializer.readEventFields(in, visitedStrings);
            case 7:
                return StringPairSerializer11.readFields(in, visitedStrings);
            case 8:
                return StringPairLongSerializer.readFields(in, visitedStrings);
            case 9:
                return StringPairIntegerSerializer.readFields(in, visitedStrings);
            // Any tag outside 0 to 9 throws IllegalStateException before any payload is read.
            default:
                throw new IllegalStateException("Unexpected value: " + classRef);
        }
    }
}
