/*
 * Binds each Python build event type to the serializer that reads and writes its payload. The
 * superclass is given the PythonEventType enum class, then calls registerSerializers with a
 * consumer that takes one event type and one serializer per call.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.obfuscation.Keep;
import com.torronix.scan.agent.serialization.scan.events.PythonEventType;
import com.torronix.scan.agent.serialization.scan.serializer.EventSerializer;

import java.util.function.BiConsumer;

@Keep
public final class KryoEventDataSerializerRegistryPython extends SerializerRegistry<PythonEventType> {
    public KryoEventDataSerializerRegistryPython() {
        // Hands the PythonEventType class to SerializerRegistry; it is the same type that keys
        // every accept call below.
        super(PythonEventType.class);
    }

    @Override
    protected void registerSerializers(BiConsumer<PythonEventType, EventSerializer<?>> serializers) {
        // Each call pairs one event type with a new serializer instance, so no serializer object
        // is shared between two types here.
        serializers.accept(PythonEventType.PY_BUILD_AGENT_1_0, new StringPairEventSerializer3());
        serializers.accept(PythonEventType.PY_BUILD_STARTED_1_0, new StringEventSerializer3());
        serializers.accept(PythonEventType.PY_BUILD_FINISHED_1_0, new IntStringEventSerializer());
        serializers.accept(PythonEventType.PY_USER_TAG_1_0, new SingleStringEventSerializer());
        serializers.accept(PythonEventType.PY_USER_LINK_1_0, new StringPairEventSerializer4());
        serializers.accept(PythonEventType.PY_USER_NAMED_VALUE_1_0, new NullableStringPairEventSerializer());
        serializers.accept(PythonEventType.PY_LOCALITY_1_0, new StringPairValueSerializer());
        serializers.accept(PythonEventType.PY_OUTPUT_TEXT_1_0, new NullableStringEventSerializer());
        serializers.accept(PythonEventType.PY_REQUESTED_COMMANDS_1_0, new StringListEventSerializer6());
        serializers.accept(PythonEventType.PY_HARDWARE_1_0, new IntEventSerializer3());
        serializers.accept(PythonEventType.PY_OS_1_0, new ThreeStringEventSerializer());
        serializers.accept(PythonEventType.PY_PROJECT_1_0, new StringWrapperSerializer());
        // This constant carries no version suffix, unlike the other types registered here.
        serializers.accept(PythonEventType.PY_PARENT_BUILD_INVOCATION, new StringValueSerializer4());
        // Test started, test finished and test failure events each use a different serializer
        // class.
        serializers.accept(PythonEventType.PY_TEST_STARTED_1_0, new TimedNamedEventSerializer2());
        serializers.accept(PythonEventType.PY_TEST_FINISHED_1_0, new LongEnumListEventSerializer());
        serializers.accept(PythonEventType.PY_TEST_FAILURE_1_0, new LongStringEventSerializer4());
    }
}
