/*
 * Pairs every Bazel build event type version with the serializer that handles its data, for use by
 * the generic SerializerRegistry base class. The constructor hands the enum class to the
 * superclass, and registerSerializers reports one pairing per call to the callback it receives.
 * Each of the 42 calls builds a new serializer instance, and no constant is registered twice. How
 * the pairs are stored or looked up is left to SerializerRegistry.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.obfuscation.Keep;
import com.torronix.scan.agent.serialization.scan.events.BazelEventType2;
import com.torronix.scan.agent.serialization.scan.serializer.EventSerializer;

import java.util.function.BiConsumer;

@Keep
public final class KryoEventDataSerializerRegistryBazel extends SerializerRegistry<BazelEventType2> {

    /**
     * Takes no arguments, so the registry can be built without any outside setup.
     */
    public KryoEventDataSerializerRegistryBazel() {
        // Passes the enum class so the superclass knows which constants this registry covers.
        super(BazelEventType2.class);
    }

    @Override
    protected void registerSerializers(BiConsumer<BazelEventType2, EventSerializer<?>> callback) {
        // Constants named with _1_0 are the first version of each event. A later version of the
        // same event gets its own constant and its own line below.
        callback.accept(BazelEventType2.BZL_ABORTED_1_0, new EnumIntStringRecordSerializer());
        callback.accept(BazelEventType2.BZL_ACTION_FINISHED_1_0, new SingleLongRecordSerializer());
        callback.accept(BazelEventType2.BZL_ACTION_STARTED_1_0, new LongStringRecordSerializer());
        callback.accept(BazelEventType2.BZL_BUILD_FINISHED_1_0, new BooleanRecordSerializer());
        callback.accept(BazelEventType2.BZL_BUILD_PHASE_STARTED_1_0, new StringEventSerializer2());
        callback.accept(BazelEventType2.BZL_BUILD_STARTED_1_0, new StringPairEventSerializer());
        callback.accept(BazelEventType2.BZL_PATTERN_EXPANDED_1_0, new StringAndLongListSerializer());
        callback.accept(BazelEventType2.BZL_CONFIGURATION_1_0, new MapEventSerializer());
        callback.accept(BazelEventType2.BZL_CRITICAL_PATH_1_0, new LongListEventSerializer());
        callback.accept(BazelEventType2.BZL_ACTION_EXECUTED_1_0, new LargeRecordSerializer());
        callback.accept(BazelEventType2.BZL_FAILURE_DETAILS_1_0, new BlobEventSerializer());
        callback.accept(BazelEventType2.BZL_PROGRESS_LOGGING_1_0, new StringPairSerializer2());
        callback.accept(BazelEventType2.BZL_STRUCTURED_COMMAND_LINE_SECTION_CHUNK_1_0, new LongStringSerializer());
        callback.accept(BazelEventType2.BZL_STRUCTURED_COMMAND_LINE_SECTION_OPTION_1_0, new StructuredCommandLineSectionOptionSerializer());
        callback.accept(BazelEventType2.BZL_STRUCTURED_COMMAND_LINE_SECTION_1_0, new StructuredCommandLineSectionSerializer());
        callback.accept(BazelEventType2.BZL_STRUCTURED_COMMAND_LINE_1_0, new StructuredCommandLineSerializer());
        callback.accept(BazelEventType2.BZL_TARGET_COMPLETED_1_0, new TargetCompletedSerializer());
        callback.accept(BazelEventType2.BZL_TARGET_CONFIGURED_1_0, new TargetConfiguredSerializer());
        callback.accept(BazelEventType2.BZL_NAMED_SET_OF_FILES_1_0, new NestedEventSerializer());
        callback.accept(BazelEventType2.BZL_FILE_PATH_PREFIX_1_0, new EventWithStringsSerializer());

        // These pairings continue the first-version list; the blank lines only group the calls and
        // do not change how they are handled.
        callback.accept(BazelEventType2.BZL_BUILD_METADATA_ITEM_1_0, new ValuePairSerializer());
        callback.accept(BazelEventType2.BZL_TEST_FAILURE_1_0, new TestFailureSerializer());
        callback.accept(BazelEventType2.BZL_TARGET_1_0, new TargetSerializer());
        callback.accept(BazelEventType2.BZL_WORKSPACE_STATUS_ITEM_1_0, new StringPairSerializer3());
        callback.accept(BazelEventType2.BZL_TEST_STARTED_1_0, new TimedNamedEventSerializer());
        callback.accept(BazelEventType2.BZL_TEST_FINISHED_1_0, new TestFinishedSerializer());
        callback.accept(BazelEventType2.BZL_TEST_ATTEMPT_STARTED_1_0, new CountersEventSerializer());
        callback.accept(BazelEventType2.BZL_TEST_ATTEMPT_FINISHED_1_0, new CompositeEventSerializer2());
        callback.accept(BazelEventType2.BZL_OUTPUT_DOWNLOAD_STARTED_1_0, new LongOnlyEventSerializer2());
        callback.accept(BazelEventType2.BZL_OUTPUT_DOWNLOAD_FINISHED_1_0, new LongOnlyEventSerializer());
        callback.accept(BazelEventType2.BZL_TEST_TARGET_FINISHED_1_0, new LongIntEventSerializer());
        callback.accept(BazelEventType2.BZL_PROFILE_1_0, new LongStringPairSerializer());

        // Second versions start here. BZL_BUILD_FINISHED_1_1 uses CompositeEventSerializer, while
        // BZL_BUILD_FINISHED_1_0 above uses BooleanRecordSerializer. The serializer is therefore
        // picked by the full versioned constant, not by the base event name.
        callback.accept(BazelEventType2.BZL_BUILD_FINISHED_1_1, new CompositeEventSerializer());
        callback.accept(BazelEventType2.BZL_TEST_ATTEMPT_FINISHED_1_1, new ExtendedCompositeEventSerializer());
        callback.accept(BazelEventType2.BZL_PROFILE_1_1, new LongTwoStringSerializer());

        // BZL_TEST_ATTEMPT_FINISHED now has three entries: 1_0 with CompositeEventSerializer2, 1_1
        // with ExtendedCompositeEventSerializer and 1_2 with FullCompositeEventSerializer. Each
        // one stays registered on its own.
        callback.accept(BazelEventType2.BZL_TEST_ATTEMPT_FINISHED_1_2, new FullCompositeEventSerializer());
        callback.accept(BazelEventType2.BZL_TARGET_COMPLETED_1_1, new TargetCompletedSerializer2());
        callback.accept(BazelEventType2.BZL_RUNNER_COUNT_1_0, new StringIntSerializer());
        callback.accept(BazelEventType2.BZL_ACTION_CACHE_STATISTICS_1_0, new LongIntListRecordSerializer());

        // BZL_PROFILE_2_0 is the third profile pairing, next to 1_0 and 1_1 above, each with a
        // different serializer class.
        callback.accept(BazelEventType2.BZL_ACTION_SUMMARY_1_0, new TwoLongRecordSerializer());
        callback.accept(BazelEventType2.BZL_PROFILE_2_0, new BytesStringSerializer());
        callback.accept(BazelEventType2.BZL_BUILD_STARTED_1_1, new StringTripleEventSerializer());
    }
}
