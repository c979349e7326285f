/*
 * Binds each Maven event type constant listed here to a newly built serializer, forming the Maven
 * member of the registry classes that extend SerializerRegistry. The constructor passes
 * MavenEventType.class up to the base class, and registerSerializers then pushes one (constant,
 * serializer) pair per line into the BiConsumer it is given. The class keeps no fields of its own,
 * so everything it adds leaves through that callback, and the caller that passes the callback in
 * decides what happens to the pairs. Several event names occur with more than one version suffix,
 * and each suffix is a separate constant with its own serializer class.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.obfuscation.Keep;
import com.torronix.scan.agent.serialization.scan.events.MavenEventType;
import com.torronix.scan.agent.serialization.scan.serializer.EventSerializer;

import java.util.function.BiConsumer;

/**
 * Final, with only a no-argument constructor, so an instance holds nothing beyond the enum class
 * and the pairs listed below, and every instance built produces the same set of pairings.
 */
@Keep
public final class KryoEventDataSerializerRegistryMaven extends SerializerRegistry<MavenEventType> {

    /**
     * Takes no arguments because the key type is fixed: MavenEventType.class is hard-coded to
     * match the generic argument on the extends clause, so callers cannot key this registry by any
     * other enum.
     */
    public KryoEventDataSerializerRegistryMaven() {
        super(MavenEventType.class);
    }

    /**
     * Emits one pair per accept call and returns nothing. If the callback throws, the remaining
     * lines are not reached, and only the pairs before the failing call will have been delivered.
     * Each serializer is built with new, so calling this method twice yields fresh, distinct
     * instances, and no instance is shared between two event types.
     */
    @Override
    protected void registerSerializers(BiConsumer<MavenEventType, EventSerializer<?>> callback) {
        // Pairs reach the callback in exactly the order written. From here through
        // MVN_USER_TAG_1_0 the constants run in alphabetical order, and later lines append further
        // types and higher suffixes without keeping that order.
        callback.accept(MavenEventType.MVN_BASIC_MEMORY_STATS_1_0, new EventListSerializer2());
        callback.accept(MavenEventType.MVN_BUILD_AGENT_1_0, new StringListSerializer());
        callback.accept(MavenEventType.MVN_BUILD_CACHE_CONFIGURATION_1_0, new ActionDescriptorSerializer());
        callback.accept(MavenEventType.MVN_BUILD_CACHE_PACK_FINISHED_1_0, new TimedLongsSerializer());
        callback.accept(MavenEventType.MVN_BUILD_CACHE_PACK_STARTED_1_0, new ByteBlobEventSerializer());
        callback.accept(MavenEventType.MVN_BUILD_CACHE_REMOTE_LOAD_FINISHED_1_0, new LongFlagSerializer());
        callback.accept(MavenEventType.MVN_BUILD_CACHE_REMOTE_LOAD_STARTED_1_0, new LongBlobSerializer());
        callback.accept(MavenEventType.MVN_BUILD_CACHE_REMOTE_STORE_FINISHED_1_0, new BooleanLongSerializer());
        callback.accept(MavenEventType.MVN_BUILD_CACHE_REMOTE_STORE_STARTED_1_0, new LongPairEventSerializer2());
        callback.accept(MavenEventType.MVN_BUILD_CACHE_UNPACK_FINISHED_1_0, new TripleLongEventSerializer());
        callback.accept(MavenEventType.MVN_BUILD_CACHE_UNPACK_STARTED_1_0, new BytesEventSerializer());
        callback.accept(MavenEventType.MVN_BUILD_FINISHED_1_0, new LongListEventSerializer3());
        callback.accept(MavenEventType.MVN_BUILD_MODES_1_0, new BooleanFlagsEventSerializer());
        callback.accept(MavenEventType.MVN_BUILD_REQUESTED_GOALS_1_0, new StringListSerializer2());
        // MVN_BUILD_STARTED_1_0 pairs with EmptyEventSerializer5, while its finished counterpart
        // above uses LongListEventSerializer3. The started and finished constants of one name are
        // bound to separate classes here, and likewise for EXECUTION_FINISHED and
        // EXECUTION_STARTED, so changing the serializer on one side leaves the other untouched.
        callback.accept(MavenEventType.MVN_BUILD_STARTED_1_0, new EmptyEventSerializer5());
        callback.accept(MavenEventType.MVN_ENCODING_1_0, new StringHolderCodec());
        callback.accept(MavenEventType.MVN_EXCEPTION_DATA_1_0, new MapTripleCodec());
        callback.accept(MavenEventType.MVN_EXECUTION_FINISHED_1_0, new EmptyEventCodec());
        callback.accept(MavenEventType.MVN_EXECUTION_STARTED_1_0, new EmptyMarkerCodec());
        callback.accept(MavenEventType.MVN_FILE_REF_ROOTS_1_0, new AttributeMapCodec());
        callback.accept(MavenEventType.MVN_GOAL_EXECUTION_FINISHED_1_0, new TaskResultCodec());
        callback.accept(MavenEventType.MVN_GOAL_EXECUTION_STARTED_1_0, new ArtifactCodec());
        callback.accept(MavenEventType.MVN_GOAL_INPUTS_FINGERPRINTING_FINISHED_1_0, new StatusEventSerializer());
        callback.accept(MavenEventType.MVN_GOAL_INPUTS_FINGERPRINTING_STARTED_1_0, new TimestampEventSerializer());
        callback.accept(MavenEventType.MVN_HARDWARE_1_0, new SingleIntEventSerializer());
        callback.accept(MavenEventType.MVN_JVM_1_0, new NineStringEventSerializer2());
        callback.accept(MavenEventType.MVN_LOCALITY_1_0, new StringsAndIntEventSerializer());
        callback.accept(MavenEventType.MVN_OS_1_0, new FourStringEventSerializer());
        callback.accept(MavenEventType.MVN_PLUGIN_APPLICATION_1_0, new TwoLongEventSerializer());
        callback.accept(MavenEventType.MVN_PLUGIN_1_0, new ScanEventSerializer3());
        callback.accept(MavenEventType.MVN_PROJECT_FINISHED_1_0, new TimingSerializer());
        callback.accept(MavenEventType.MVN_PROJECT_STARTED_1_0, new IdSerializer());
        callback.accept(MavenEventType.MVN_PROJECT_STRUCTURE_1_0, new EventListSerializer4());
        callback.accept(MavenEventType.MVN_SCOPE_IDS_1_0, new CacheStringEventSerializer());
        callback.accept(MavenEventType.MVN_SETTINGS_FINISHED_1_0, new EmptyCacheEventSerializer());
        callback.accept(MavenEventType.MVN_SETTINGS_STARTED_1_0, new EmptyEventSerializer6());
        callback.accept(MavenEventType.MVN_TOOLCHAINS_FINISHED_1_0, new ToolchainsFinishedSerializer());
        callback.accept(MavenEventType.MVN_TOOLCHAINS_STARTED_1_0, new ToolchainsStartedSerializer());
        callback.accept(MavenEventType.MVN_USER_LINK_1_0, new StringPairSerializer7());
        callback.accept(MavenEventType.MVN_USER_NAMED_VALUE_1_0, new NullableStringPairSerializer());
        callback.accept(MavenEventType.MVN_USER_TAG_1_0, new SingleStringSerializer2());
        // The four MVN_BUILD_CACHE_LOCAL_* constants follow the alphabetical block instead of
        // sitting beside their REMOTE counterparts. Each accept call names both the constant and
        // the serializer explicitly, so where a line sits does not change which serializer a
        // constant is paired with.
        callback.accept(MavenEventType.MVN_BUILD_CACHE_LOCAL_LOAD_FINISHED_1_0, new LongPairEventSerializer());
        callback.accept(MavenEventType.MVN_BUILD_CACHE_LOCAL_LOAD_STARTED_1_0, new ByteArrayEventSerializer());
        callback.accept(MavenEventType.MVN_BUILD_CACHE_LOCAL_STORE_FINISHED_1_0, new TimedEventSerializer2());
        callback.accept(MavenEventType.MVN_BUILD_CACHE_LOCAL_STORE_STARTED_1_0, new TimedBytesSerializer());
        // From here the list adds both new types and further suffixes of names already registered
        // above. For example, MVN_GOAL_EXECUTION_FINISHED appears as _1_0 with TaskResultCodec,
        // _1_1 with GoalExecutionFinishedCodec and _1_2 with TaskExecutionCodec: three constants
        // and three separate classes, so editing one suffix's serializer leaves the other two
        // unchanged.
        callback.accept(MavenEventType.MVN_GOAL_EXECUTION_FINISHED_1_1, new GoalExecutionFinishedCodec());
        callback.accept(MavenEventType.MVN_GOAL_INPUTS_FILE_FINGERPRINT_SETTING_1_0, new FlagCodec());
        callback.accept(MavenEventType.MVN_GOAL_INPUTS_FILE_PROPERTY_ROOT_1_0, new TaskEventSerializer2());
        callback.accept(MavenEventType.MVN_GOAL_INPUTS_FILE_PROPERTY_1_0, new ProbeEventSerializer());
        callback.accept(MavenEventType.MVN_GOAL_INPUTS_FINGERPRINTING_FINISHED_1_1, new ResourceEventSerializer());
        callback.accept(MavenEventType.MVN_GOAL_INPUTS_IMPLEMENTATION_1_0, new MarkerEventSerializer2());
        callback.accept(MavenEventType.MVN_GOAL_INPUTS_PROPERTY_NAMES_1_0, new LogEventSerializer());
        callback.accept(MavenEventType.MVN_GOAL_INPUTS_VALUE_PROPERTIES_1_0, new AttachmentEventSerializer());
        callback.accept(MavenEventType.MVN_OUTPUT_STYLED_TEXT_1_0, new ListAndEnumLongSerializer());
        callback.accept(MavenEventType.MVN_SCOPE_IDS_1_1, new CacheStringPairSerializer());
        callback.accept(MavenEventType.MVN_TEST_CAPTURE_SETTING_1_0, new StringListEventSerializer4());
        callback.accept(MavenEventType.MVN_TEST_FINISHED_1_0, new EnumEventSerializer3());
        callback.accept(MavenEventType.MVN_TEST_STARTED_1_0, new TestEventSerializer());
        callback.accept(MavenEventType.MVN_DEPENDENCY_RESOLUTION_DATA_1_0, new CompositePayloadSerializer());
        callback.accept(MavenEventType.MVN_DEPENDENCY_RESOLUTION_FINISHED_1_0, new TimestampEventSerializer2());
        callback.accept(MavenEventType.MVN_DEPENDENCY_RESOLUTION_STARTED_1_0, new NamedValueCodec());
        callback.accept(MavenEventType.MVN_REPOSITORY_POLICY_1_0, new FlagSerializer());
        callback.accept(MavenEventType.MVN_REPOSITORY_1_0, new MetricSerializer());
        callback.accept(MavenEventType.MVN_BUILD_SCAN_UPLOAD_SETTINGS_1_0, new SingleFlagSerializer());
        callback.accept(MavenEventType.MVN_PROJECT_STRUCTURE_1_1, new NamedListSerializer());
        callback.accept(MavenEventType.MVN_DEPENDENCY_RESOLUTION_DOWNLOAD_FINISHED_1_0, new LongTriplePayloadSerializer());
        callback.accept(MavenEventType.MVN_DEPENDENCY_RESOLUTION_DOWNLOAD_STARTED_1_0, new ProjectEventCodec());
        callback.accept(MavenEventType.MVN_DEPENDENCY_RESOLUTION_DURATION_SUMMARY_1_0, new TripleLongCodec());
        callback.accept(MavenEventType.MVN_TEST_OUTPUT_1_0, new TestEventSerializer2());
        callback.accept(MavenEventType.MVN_USER_CAPTURE_SETTINGS_1_0, new FlagsSerializer());
        callback.accept(MavenEventType.MVN_GOAL_INPUTS_FILE_PROPERTY_1_1, new MetricSerializer2());
        callback.accept(MavenEventType.MVN_BUILD_CACHE_CONFIGURATION_1_1, new ActionRecordSerializer());
        callback.accept(MavenEventType.MVN_BUILD_MODES_1_1, new ExtendedFlagsEventSerializer2());
        callback.accept(MavenEventType.MVN_TASK_SELECTION_STARTED_1_0, new ClockEventSerializer());
        callback.accept(MavenEventType.MVN_TASK_SELECTION_FINISHED_1_0, new ConfigEventSerializer2());
        callback.accept(MavenEventType.MVN_NOT_SELECTED_TEST_1_0, new LongsStringIntSerializer());
        callback.accept(MavenEventType.MVN_NOT_SELECTED_TEST_DURATION_ESTIMATE_1_0, new SingleLongEventSerializer2());
        // MVN_TEST_STARTED is registered at five suffixes, _1_0 through _1_4, spread across the
        // method: TestEventSerializer, TestStartedEventSerializer, ErrorEventSerializer,
        // DetailedErrorEventSerializer and EventSerializer2. Finding every registration of one
        // name therefore means searching the whole method, not just the nearby lines.
        callback.accept(MavenEventType.MVN_TEST_STARTED_1_1, new TestStartedEventSerializer());
        callback.accept(MavenEventType.MVN_BUILD_CACHE_CONFIGURATION_1_2, new ActionAnnotatedSerializer());
        callback.accept(MavenEventType.MVN_GOAL_EXECUTION_FINISHED_1_2, new TaskExecutionCodec());
        callback.accept(MavenEventType.MVN_EXTENSION_1_0, new BuildEventCodec2());
        callback.accept(MavenEventType.MVN_TEST_STARTED_1_2, new ErrorEventSerializer());
        callback.accept(MavenEventType.MVN_BUILD_CACHE_CONFIGURATION_1_3, new ScanEventSerializer2());
        callback.accept(MavenEventType.MVN_TEST_STARTED_1_3, new DetailedErrorEventSerializer());
        callback.accept(MavenEventType.MVN_GOAL_INPUTS_FINGERPRINTING_FINISHED_2_0, new LinkEventSerializer());
        callback.accept(MavenEventType.MVN_BUILT_IN_CACHE_REPORT_1_0, new NameEventSerializer());
        callback.accept(MavenEventType.MVN_TEST_EXECUTOR_ASSIGNED_1_0, new TaggedEventSerializer2());
        callback.accept(MavenEventType.MVN_TEST_EXECUTOR_RELEASED_1_0, new LongPairSerializer());
        callback.accept(MavenEventType.MVN_TEST_GOAL_CONFIGURATION_1_0, new LabelEventSerializer());
        callback.accept(MavenEventType.MVN_TEST_INPUT_FILE_TRANSFER_BATCH_STARTED_1_0, new NestedListEventSerializer());
        callback.accept(MavenEventType.MVN_TEST_INPUT_FILE_TRANSFER_BATCH_FINISHED_1_0, new TimedRangeSerializer());
        callback.accept(MavenEventType.MVN_TEST_OUTPUT_FILE_TRANSFER_BATCH_STARTED_1_0, new ProjectEventSerializer());
        callback.accept(MavenEventType.MVN_TEST_OUTPUT_FILE_TRANSFER_BATCH_FINISHED_1_0, new NamedListEventSerializer());
        callback.accept(MavenEventType.MVN_TEST_DISCOVERY_STARTED_1_0, new CounterSerializer());
        callback.accept(MavenEventType.MVN_TEST_DISCOVERY_FINISHED_1_0, new SingleLongSerializer());
        callback.accept(MavenEventType.MVN_TEST_DISTRIBUTION_CONFIGURATION_1_0, new StringSetEventSerializer());
        callback.accept(MavenEventType.MVN_TASK_SELECTION_STARTED_1_1, new ModuleEventSerializer());
        callback.accept(MavenEventType.MVN_REMOTE_TEST_EXECUTORS_REQUESTED_1_0, new CountSerializer());
        callback.accept(MavenEventType.MVN_TEST_STARTED_1_4, new EventSerializer2());
        callback.accept(MavenEventType.MVN_BUILD_CACHE_REMOTE_STORE_FINISHED_1_1, new TimedFlagEventSerializer());
        callback.accept(MavenEventType.MVN_TEST_SELECTION_FINISHED_1_1, new TaskEventSerializer3());
        callback.accept(MavenEventType.MVN_RESOURCE_USAGE_1_0, new CacheEventSerializer());
        callback.accept(MavenEventType.MVN_USER_CAPTURE_SETTINGS_1_1, new FourFlagsSerializer());
        callback.accept(MavenEventType.MVN_RESOURCE_USAGE_2_0, new CacheEventWithTagsSerializer());
        callback.accept(MavenEventType.MVN_BUILD_CACHE_REMOTE_STORE_FINISHED_1_2, new FiveFieldEventSerializer());
        callback.accept(MavenEventType.MVN_BUILD_MODES_1_2, new FlagEventSerializer());
        // MVN_BUILD_CACHE_CONFIGURATION reaches six constants, _1_0 to _1_3 plus _2_0 and _2_1,
        // each with its own class. A change in the leading suffix number is registered the same
        // way as any other constant.
        callback.accept(MavenEventType.MVN_BUILD_CACHE_CONFIGURATION_2_0, new LinkedEventSerializer());
        callback.accept(MavenEventType.MVN_BUILD_AGENT_CHECK_IN_FINISHED_1_0, new BoundLongSerializer());
        callback.accept(MavenEventType.MVN_BUILD_CACHE_REMOTE_LOAD_FINISHED_1_1, new BooleanLongStringSerializer());
        callback.accept(MavenEventType.MVN_BUILD_CACHE_REMOTE_STORE_FINISHED_1_3, new SixFieldEventSerializer());
        callback.accept(MavenEventType.MVN_BUILD_CACHE_REMOTE_FALLBACK_1_0, new TwoStringSerializer());
        callback.accept(MavenEventType.MVN_BUILD_MODES_1_3, new ExtendedFlagEventSerializer());
        callback.accept(MavenEventType.MVN_RESOLVED_ARTIFACT_1_0, new CacheEntrySerializer());
        callback.accept(MavenEventType.MVN_BUILD_CACHE_CONFIGURATION_2_1, new FlaggedEventSerializer2());
        callback.accept(MavenEventType.MVN_ARTIFACT_CACHE_LOCATION_1_0, new LongStringPairSerializer2());
        // Last pair. No constant in this method is passed to accept twice, so a new registration
        // should use a constant not already listed here; otherwise the consumer receives two pairs
        // for the same key.
        callback.accept(MavenEventType.MVN_RESOLVED_ARTIFACT_1_1, new CacheEventWithLabelsSerializer());
    }

}
