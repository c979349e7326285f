/*
 * Binds each sbt build event type, including several versions of the same event, to the serializer
 * that reads and writes its payload. The superclass receives the EventType enum class, then calls
 * registerSerializers with a consumer. Every accept call below adds one pairing of an event
 * constant and a fresh serializer instance. Versioned constants such as the _1_0, _1_1 and _2_0
 * forms are separate entries with separate serializers, so an older and a newer layout of one
 * event both have a serializer here.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.obfuscation.Keep;
import com.torronix.scan.agent.serialization.scan.events.EventType;
import com.torronix.scan.agent.serialization.scan.serializer.EventSerializer;

import java.util.function.BiConsumer;

@Keep
public final class KryoEventDataSerializerRegistrySbt extends SerializerRegistry<EventType> {

    public KryoEventDataSerializerRegistrySbt() {
        // Keys this registry by the EventType enum, the same type every accept call below uses.
        super(EventType.class);
    }

    @Override
    protected void registerSerializers(BiConsumer<EventType, EventSerializer<?>> registry) {
        // Each line pairs one EventType constant with a new serializer object; no instance is
        // reused across lines.
        registry.accept(EventType.SBT_BUILD_AGENT_1_0, new StringQuadSerializer());
        registry.accept(EventType.SBT_BUILD_STARTED_1_0, new TextSerializer());
        registry.accept(EventType.SBT_BUILD_FINISHED_1_0, new EnabledFlagSerializer());
        registry.accept(EventType.SBT_HARDWARE_1_0, new IntValueCodec());
        registry.accept(EventType.SBT_OS_1_0, new FourStringCodec());
        registry.accept(EventType.SBT_JVM_1_0, new NineFieldStringCodec());
        registry.accept(EventType.SBT_LOCALITY_1_0, new FourStringIntCodec());
        registry.accept(EventType.SBT_USER_TAG_1_0, new StringEventSerializer4());
        registry.accept(EventType.SBT_USER_LINK_1_0, new StringPairEventSerializer5());
        registry.accept(EventType.SBT_USER_NAMED_VALUE_1_0, new NullableStringPairEventSerializer2());
        // Styled output text has two versions. 1_0 uses CollectionEventCodec, and 1_1, registered
        // further down, uses SpanEventSerializer2. Removing either entry leaves events of that
        // version with no serializer in this registry.
        registry.accept(EventType.SBT_OUTPUT_STYLED_TEXT_1_0, new CollectionEventCodec());
        registry.accept(EventType.SBT_REQUESTED_COMMANDS_1_0, new StringListSerializer3());
        registry.accept(EventType.SBT_UPLOAD_SETTINGS_1_0, new ActiveFlagSerializer());
        registry.accept(EventType.SBT_BUILD_MODES_1_0, new FlagSetSerializer());
        registry.accept(EventType.SBT_BASIC_MEMORY_STATS_1_0, new LongValueSerializer3());
        registry.accept(EventType.SBT_BUILD_ID_1_0, new NamedValueSerializer2());
        registry.accept(EventType.SBT_PROJECT_ID_1_0, new LabelSerializer2());
        // Task id 1_0 maps to LabelledValueSerializer, while task id 2_0 further down maps to
        // FlaggedEventSerializer4. Build id and project id likewise have 1_0 and 2_0 entries with
        // different serializers.
        registry.accept(EventType.SBT_TASK_ID_1_0, new LabelledValueSerializer());
        registry.accept(EventType.SBT_FAILURE_1_0, new TimestampedNameCodec());
        registry.accept(EventType.SBT_EXCEPTION_DATA_1_0, new NestedMapSerializer());
        registry.accept(EventType.SBT_TASK_STARTED_1_0, new LongIntPairSerializer());
        registry.accept(EventType.SBT_TASK_FINISHED_1_0, new LongIntSerializer());
        registry.accept(EventType.SBT_ENCODING_1_0, new LabelSerializer());
        registry.accept(EventType.SBT_OUTPUT_STYLED_TEXT_1_1, new SpanEventSerializer2());
        registry.accept(EventType.SBT_TEST_SUITE_STARTED_1_0, new LabelledEventSerializer());
        registry.accept(EventType.SBT_TEST_SUITE_FINISHED_1_0, new OutcomeEventSerializer());
        registry.accept(EventType.SBT_TEST_SUITE_ERROR_1_0, new DurationEventSerializer());
        registry.accept(EventType.SBT_TEST_CASE_STARTED_1_0, new TimingEventSerializer());
        registry.accept(EventType.SBT_TEST_CASE_FINISHED_1_0, new ResultEventSerializer());
        registry.accept(EventType.SBT_TEST_CASE_FAILURE_1_0, new NullableLongPairSerializer());
        registry.accept(EventType.SBT_TASK_ID_2_0, new FlaggedEventSerializer4());
        registry.accept(EventType.SBT_SCOPED_KEYS_DATA_1_0, new MapValueSerializer());
        registry.accept(EventType.SBT_FILE_REF_ROOTS_1_0, new LabelMapCodec());
        registry.accept(EventType.SBT_BUILD_ID_2_0, new NestedEventSerializer3());
        registry.accept(EventType.SBT_PROJECT_ID_2_0, new TimingSerializer2());
        // Task finished 1_1 gets MultiFieldSerializer, which is distinct from the
        // LongIntSerializer used for 1_0 above.
        registry.accept(EventType.SBT_TASK_FINISHED_1_1, new MultiFieldSerializer());
        registry.accept(EventType.SBT_FORK_OPTIONS_1_0, new PathPairEventCodec());
        // User capture settings and resource usage each appear in two versions, interleaved here,
        // and each version has its own serializer.
        registry.accept(EventType.SBT_USER_CAPTURE_SETTINGS_1_0, new FlagEventSerializer2());
        registry.accept(EventType.SBT_RESOURCE_USAGE_1_0, new ProjectEventSerializer2());
        registry.accept(EventType.SBT_USER_CAPTURE_SETTINGS_1_1, new FlagPairEventSerializer());
        registry.accept(EventType.SBT_RESOURCE_USAGE_2_0, new ExtendedProjectEventSerializer());
        // The build cache events from here on come in started and finished pairs for local load,
        // local store, pack, remote load, remote store and unpack. Each member of a pair has its
        // own serializer class.
        registry.accept(EventType.SBT_BUILD_CACHE_CONFIGURATION_1_0, new CompositePairSerializer());
        registry.accept(EventType.SBT_BUILD_CACHE_LOCAL_LOAD_FINISHED_1_0, new LongBoolLongLongSerializer());
        registry.accept(EventType.SBT_BUILD_CACHE_LOCAL_LOAD_STARTED_1_0, new LongLongBytesSerializer());
        registry.accept(EventType.SBT_BUILD_CACHE_LOCAL_STORE_FINISHED_1_0, new LongBoolLongSerializer());
        registry.accept(EventType.SBT_BUILD_CACHE_LOCAL_STORE_STARTED_1_0, new LongLongBytesLongSerializer());
        registry.accept(EventType.SBT_BUILD_CACHE_PACK_FINISHED_1_0, new LongLongLongLongSerializer());
        registry.accept(EventType.SBT_BUILD_CACHE_PACK_STARTED_1_0, new LongLongBytesAltSerializer());
        registry.accept(EventType.SBT_BUILD_CACHE_REMOTE_LOAD_FINISHED_1_0, new LongBoolLongLongStringSerializer());
        registry.accept(EventType.SBT_BUILD_CACHE_REMOTE_LOAD_STARTED_1_0, new LongLongBytesPlainSerializer());
        registry.accept(EventType.SBT_BUILD_CACHE_REMOTE_STORE_FINISHED_1_0, new EventPayloadSerializer2());
        registry.accept(EventType.SBT_BUILD_CACHE_REMOTE_STORE_STARTED_1_0, new BytesRecordSerializer());
        registry.accept(EventType.SBT_BUILD_CACHE_UNPACK_FINISHED_1_0, new TimedPairSerializer());
        registry.accept(EventType.SBT_BUILD_CACHE_UNPACK_STARTED_1_0, new BlobRecordSerializer());
        // Check-in finished, artifact download started and finished, and cache hit metadata close
        // the list, each with a single version.
        registry.accept(EventType.SBT_BUILD_AGENT_CHECK_IN_FINISHED_1_0, new OptionalLongPairSerializer());
        registry.accept(EventType.SBT_ARTIFACT_DOWNLOAD_STARTED_1_0, new LongsAndStringSerializer());
        registry.accept(EventType.SBT_ARTIFACT_DOWNLOAD_FINISHED_1_0, new LongWrapperSerializer());
        registry.accept(EventType.SBT_BUILD_CACHE_HIT_METADATA_1_0, new BytesStringLongEventSerializer());
    }
}
