/*
 * Supplies the pairs that link each listed BuildEventType constant to the serializer object that
 * handles it, for a registry keyed by that enum. The constructor hands the enum's class to the
 * SerializerRegistry superclass. registerSerializers then pushes one pair at a time into a
 * callback chosen by its caller. Beyond what the superclass keeps, the class holds no state, and
 * what happens to the pairs, and when, is decided by the superclass and the callback. Older and
 * newer versions of an event sit side by side as separate constants, each with its own serializer
 * object.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.obfuscation.Keep;
import com.torronix.scan.agent.serialization.scan.events.BuildEventType;
import com.torronix.scan.agent.serialization.scan.serializer.EventSerializer;

import java.util.function.BiConsumer;

/**
 * The class is final and its one constructor takes no arguments, so each instance offers the same
 * fixed list of pairs to whatever callback it is given. Changing a pairing means editing the
 * registerSerializers body below, not subclassing or configuring an instance.
 */
@Keep
public final class KryoEventDataSerializerRegistryGradle extends SerializerRegistry<BuildEventType> {

    /**
     * The enum is fixed, so nothing needs to be passed in. BuildEventType.class gives the
     * superclass the key type as an ordinary value, which the superclass's own code cannot get
     * from its type parameter alone at runtime.
     */
    public KryoEventDataSerializerRegistryGradle() {
        super(BuildEventType.class);
    }

    /**
     * Pairs go out through a caller-supplied callback instead of being returned as a collection,
     * so the receiver decides how they are stored. Each run builds a new serializer object for
     * every pair, so two calls hand out separate instances. The EventSerializer<?> wildcard lets
     * the compiler accept any serializer for any constant. A constant paired with a serializer
     * meant for a different event would still compile, so each pairing is only as right as this
     * listing.
     */
    @Override
    protected void registerSerializers(BiConsumer<BuildEventType, EventSerializer<?>> callback) {
        // The callback receives pairs one at a time in exactly the order written here. This method
        // does not check for a constant listed twice or one left out, so any such check belongs to
        // the callback's owner. Every class passed here must be assignable to EventSerializer,
        // whether its name ends in Serializer or Codec.
        callback.accept(BuildEventType.ANDROID_PLUGIN_APPLIED_1_0, new ApplicationInfoSerializer());
        // BASIC_MEMORY_STATS has two versions with different classes: 1_0 uses
        // TripleLongSerializer here and 1_1 uses MetricsSnapshotSerializer further down. Changing
        // one of them leaves the other version's handling untouched.
        callback.accept(BuildEventType.BASIC_MEMORY_STATS_1_0, new TripleLongSerializer());
        callback.accept(BuildEventType.BUILD_AGENT_1_0, new StringListEventSerializer5());
        // Start and finish events are separate constants with separate serializers.
        // BUILD_FINISHED_1_0 here uses SingleRefEventSerializer, BUILD_STARTED_1_0 a few lines
        // below uses EmptyEventSerializer, and BUILD_FINISHED_1_1 later uses LongValueSerializer.
        // Swapping the class for one of these touches only its own line.
        callback.accept(BuildEventType.BUILD_FINISHED_1_0, new SingleRefEventSerializer());
        // BUILD_MODES is paired three times: 1_0 with FlagsEventSerializer, 1_1 with
        // ExtendedFlagsEventSerializer and 1_2 with FlagsIntEventSerializer. The older constants
        // stay listed alongside the newest, so the callback receives a serializer for each
        // version, not just the latest.
        callback.accept(BuildEventType.BUILD_MODES_1_0, new FlagsEventSerializer());
        callback.accept(BuildEventType.BUILD_REQUESTED_TASKS_1_0, new StringListEventSerializer());
        callback.accept(BuildEventType.BUILD_STARTED_1_0, new EmptyEventSerializer());
        // CONFIGURATION_RESOLUTION_FINISHED has major versions 1_0, 2_0, 3_0 and 4_0, paired with
        // NamedEventSerializer2, IdPropertiesSerializer, IdRefSerializer and
        // OptionalRefSerializer. That makes four constants and four different classes spread
        // across the method.
        callback.accept(BuildEventType.CONFIGURATION_RESOLUTION_FINISHED_1_0, new NamedEventSerializer2());
        // CONFIGURATION_RESOLUTION_STARTED runs from 1_0 here to 1_4 near the end. The classes are
        // StringFieldsSerializer, ScanEventSerializer, ExtendedScanEventSerializer,
        // ListedScanEventSerializer and IdentifiedScanEventSerializer, so editing one version
        // needs the line whose constant carries that exact suffix.
        callback.accept(BuildEventType.CONFIGURATION_RESOLUTION_STARTED_1_0, new StringFieldsSerializer());
        // DAEMON_STATE_1_0 uses TimedCountersSerializer, while DAEMON_STATE_1_1 further down uses
        // TimedCountersFlagSerializer. Because the class names are this close, check the suffix on
        // the constant before changing either line.
        callback.accept(BuildEventType.DAEMON_STATE_1_0, new TimedCountersSerializer());
        callback.accept(BuildEventType.DAEMON_UNHEALTHY_1_0, new StringValueSerializer2());
        callback.accept(BuildEventType.GRADLE_LOADED_1_0, new MarkerEventSerializer());
        callback.accept(BuildEventType.HARDWARE_1_0, new IntEventSerializer());
        callback.accept(BuildEventType.JVM_ARGS_1_0, new StringListEventSerializer2());
        callback.accept(BuildEventType.JVM_1_0, new NineStringEventSerializer());
        callback.accept(BuildEventType.LOCALITY_1_0, new FourStringIntEventSerializer());
        callback.accept(BuildEventType.OS_1_0, new QuadStringSerializer());
        // OUTPUT_LOG_EVENT has three versions in this method: 1_0 with LabeledRefSerializer, 1_1
        // with ExtendedLabeledRefSerializer and 1_2 with ReferenceTimedSerializer.
        // OUTPUT_STYLED_TEXT_EVENT has two: 1_0 with ListEventSerializer2 and 1_1 with
        // OptionalDetailEventSerializer.
        callback.accept(BuildEventType.OUTPUT_LOG_EVENT_1_0, new LabeledRefSerializer());
        callback.accept(BuildEventType.OUTPUT_STYLED_TEXT_EVENT_1_0, new ListEventSerializer2());
        callback.accept(BuildEventType.PLUGIN_APPLIED_1_0, new TaskEventSerializer4());
        // PROJECT_EVALUATION_FINISHED goes from 1_0 to 1_3, using TaskReferenceSerializer,
        // ScanEventSerializer4, ScanEventLongSerializer and TimedEventSerializer4. The matching
        // STARTED constant has 1_0 to 1_2, using SingleValueEventSerializer, PairEventSerializer3
        // and ScanEventFlagSerializer.
        callback.accept(BuildEventType.PROJECT_EVALUATION_FINISHED_1_0, new TaskReferenceSerializer());
        callback.accept(BuildEventType.PROJECT_EVALUATION_STARTED_1_0, new SingleValueEventSerializer());
        // PROJECT_STRUCTURE 1_0, 1_1 and 1_2 are paired with NestedListSerializer,
        // ItemListSerializer and GroupListSerializer, each a separate line further down the
        // method.
        callback.accept(BuildEventType.PROJECT_STRUCTURE_1_0, new NestedListSerializer());
        callback.accept(BuildEventType.PROJECTS_EVALUATED_1_0, new EmptyEventSerializer7());
        callback.accept(BuildEventType.PROJECTS_LOADED_1_0, new EmptyPayloadEventSerializer());
        callback.accept(BuildEventType.SETTINGS_EVALUATED_1_0, new EmptyEventSerializer8());
        // TASK_FINISHED has the most versions here, nine in all, 1_0 through 1_8. The classes in
        // order are TypedEventSerializer, TypedPathEventSerializer, TypedFlagEventSerializer,
        // BasicScanEventKryoSerializer, ListScanEventKryoSerializer,
        // NumberedScanEventKryoSerializer, ExtendedScanEventKryoSerializer,
        // LabelledScanEventKryoSerializer and FullScanEventKryoSerializer. Nine constants map to
        // nine distinct classes.
        callback.accept(BuildEventType.TASK_FINISHED_1_0, new TypedEventSerializer());
        // TASK_STARTED has seven versions, 1_0 through 1_6. They use StringPairEventSerializer6,
        // OptionalLongEventSerializer, OptionalLongFlagEventSerializer,
        // OptionalLongStringEventSerializer, OptionalLongFlagEventSerializer2,
        // TripleStringEventSerializer2 and ExtendedEventSerializer. The 1_2 and 1_4 classes differ
        // only by a trailing digit, yet they are separate classes.
        callback.accept(BuildEventType.TASK_STARTED_1_0, new StringPairEventSerializer6());
        callback.accept(BuildEventType.TEST_FINISHED_1_0, new FlaggedEventSerializer5());
        callback.accept(BuildEventType.TEST_OUTPUT_1_0, new StringFlagEventSerializer());
        // TEST_STARTED spans 1_0 to 1_3 with SixFieldEventSerializer2, SevenFieldEventSerializer,
        // EightFieldEventSerializer2 and TestStartedEventSerializer. TEST_FINISHED has 1_0 here
        // with FlaggedEventSerializer5 and 1_1 with BoxedLongEventSerializer.
        callback.accept(BuildEventType.TEST_STARTED_1_0, new SixFieldEventSerializer2());
        // Versions of one event are not kept together. TASK_FINISHED_1_1 sits here, several lines
        // after TASK_FINISHED_1_0, and the later TASK_FINISHED entries are spread through the rest
        // of the method. Search by the constant's base name to find every version of an event.
        callback.accept(BuildEventType.TASK_FINISHED_1_1, new TypedPathEventSerializer());
        callback.accept(BuildEventType.USER_LINK_1_0, new StringPairEventSerializer7());
        callback.accept(BuildEventType.USER_NAMED_VALUE_1_0, new NullableStringEventSerializer2());
        callback.accept(BuildEventType.USER_TAG_1_0, new SingleStringEventSerializer2());
        callback.accept(BuildEventType.BUILD_MODES_1_1, new ExtendedFlagsEventSerializer());
        // CONFIGURATION_RESOLUTION_DATA moves from 1_0 through 1_3 to 2_0. Its classes are
        // LongMapsEventCodec, LongMapsWithListEventCodec, LongMapsWithKeyListEventCodec,
        // WideEventCodec and CompositeEventSerializer4. The last one's name ends differently from
        // the others, but it passes through the same callback parameter.
        callback.accept(BuildEventType.CONFIGURATION_RESOLUTION_DATA_1_0, new LongMapsEventCodec());
        callback.accept(BuildEventType.CONFIGURATION_RESOLUTION_FINISHED_2_0, new IdPropertiesSerializer());
        callback.accept(BuildEventType.TASK_FINISHED_1_2, new TypedFlagEventSerializer());
        callback.accept(BuildEventType.TASK_STARTED_1_1, new OptionalLongEventSerializer());
        callback.accept(BuildEventType.TASK_STARTED_1_2, new OptionalLongFlagEventSerializer());
        // NETWORK_DOWNLOAD_ACTIVITY_FINISHED has four versions: 1_0 LongAndRefSerializer, 1_1
        // LongLongRefSerializer, 1_2 LongLongNullableLongSerializer and 1_3
        // LongLongFlagNullableLongSerializer. The STARTED constant has three: 1_0
        // SampleSerializer, 1_1 TaggedSerializer and 1_2 NestedSerializer.
        callback.accept(BuildEventType.NETWORK_DOWNLOAD_ACTIVITY_FINISHED_1_0, new LongAndRefSerializer());
        callback.accept(BuildEventType.NETWORK_DOWNLOAD_ACTIVITY_STARTED_1_0, new SampleSerializer());
        callback.accept(BuildEventType.TASK_FINISHED_1_3, new BasicScanEventKryoSerializer());
        callback.accept(BuildEventType.BASIC_MEMORY_STATS_1_1, new MetricsSnapshotSerializer());
        callback.accept(BuildEventType.BUILD_CACHE_CONFIGURATION_1_0, new EventPairSerializer());
        callback.accept(BuildEventType.NETWORK_DOWNLOAD_ACTIVITY_FINISHED_1_1, new LongLongRefSerializer());
        callback.accept(BuildEventType.NETWORK_DOWNLOAD_ACTIVITY_STARTED_1_1, new TaggedSerializer());
        callback.accept(BuildEventType.RESOLVED_REQUESTED_TASKS_1_0, new StringListPairEventSerializer());
        callback.accept(BuildEventType.SCOPE_IDS_1_0, new TripleStringEventSerializer());
        callback.accept(BuildEventType.TASK_FINISHED_1_4, new ListScanEventKryoSerializer());
        callback.accept(BuildEventType.TASK_INPUTS_SUMMARY_1_0, new MapEventSerializer3());
        callback.accept(BuildEventType.TASK_STARTED_1_3, new OptionalLongStringEventSerializer());
        // BUILD_CACHE_PACK_FINISHED_1_1 is paired further down with KryoEventSerializer. Despite
        // its general-sounding name, that class appears only on that one line of this method, so
        // changing it affects only that constant here.
        callback.accept(BuildEventType.BUILD_CACHE_PACK_FINISHED_1_0, new BuildCachePackFinishedSerializer());
        callback.accept(BuildEventType.BUILD_CACHE_PACK_STARTED_1_0, new LongLongStringSerializer());
        callback.accept(BuildEventType.BUILD_CACHE_REMOTE_LOAD_FINISHED_1_0, new LongBooleanLongRefSerializer());
        callback.accept(BuildEventType.BUILD_CACHE_REMOTE_LOAD_STARTED_1_0, new NamedSpanEventSerializer());
        // BUILD_CACHE_REMOTE_STORE_FINISHED has five versions, 1_0 to 1_4. They use
        // NestedValueEventSerializer, FlaggedEventSerializer, EnumEventSerializer,
        // EnumLongEventSerializer and EnumNamedEventSerializer, each added at a different point in
        // the listing.
        callback.accept(BuildEventType.BUILD_CACHE_REMOTE_STORE_FINISHED_1_0, new NestedValueEventSerializer());
        callback.accept(BuildEventType.BUILD_CACHE_REMOTE_STORE_STARTED_1_0, new SpanEventSerializer());
        callback.accept(BuildEventType.BUILD_CACHE_UNPACK_FINISHED_1_0, new ReferencedEventSerializer());
        callback.accept(BuildEventType.BUILD_CACHE_UNPACK_STARTED_1_0, new StringEventSerializer());
        callback.accept(BuildEventType.FILE_REF_ROOTS_1_0, new StringMapEventSerializer());
        callback.accept(BuildEventType.PLUGIN_APPLICATION_FINISHED_1_0, new SingleLongEventSerializer3());
        callback.accept(BuildEventType.PLUGIN_APPLICATION_STARTED_1_0, new EightFieldEventSerializer());
        callback.accept(BuildEventType.PROJECT_STRUCTURE_1_1, new ItemListSerializer());
        callback.accept(BuildEventType.SCRIPT_APPLICATION_FINISHED_1_0, new SingleLongEventSerializer5());
        callback.accept(BuildEventType.SCRIPT_APPLICATION_STARTED_1_0, new ComplexEventSerializer());
        // TASK_GRAPH_CALCULATION_FINISHED 1_0 to 1_2 use StringListPairSerializer,
        // StampedStringListPairSerializer and StampedStringListsLongSerializer. The STARTED side
        // uses EmptyEventSerializer9, StampedStringSerializer and StampedStringRefSerializer for
        // its own 1_0 to 1_2.
        callback.accept(BuildEventType.TASK_GRAPH_CALCULATION_FINISHED_1_0, new StringListPairSerializer());
        callback.accept(BuildEventType.TASK_GRAPH_CALCULATION_STARTED_1_0, new EmptyEventSerializer9());
        callback.accept(BuildEventType.DAEMON_STATE_1_1, new TimedCountersFlagSerializer());
        callback.accept(BuildEventType.ENCODING_1_0, new SingleStringWrapperSerializer());
        callback.accept(BuildEventType.PROJECT_STRUCTURE_1_2, new GroupListSerializer());
        callback.accept(BuildEventType.CONFIGURATION_RESOLUTION_STARTED_1_1, new ScanEventSerializer());
        callback.accept(BuildEventType.PROJECT_EVALUATION_FINISHED_1_1, new ScanEventSerializer4());
        callback.accept(BuildEventType.PROJECT_EVALUATION_STARTED_1_1, new PairEventSerializer3());
        callback.accept(BuildEventType.TASK_STARTED_1_4, new OptionalLongFlagEventSerializer2());
        callback.accept(BuildEventType.TASK_FINISHED_1_5, new NumberedScanEventKryoSerializer());
        callback.accept(BuildEventType.TASK_GRAPH_CALCULATION_FINISHED_1_1, new StampedStringListPairSerializer());
        callback.accept(BuildEventType.TASK_GRAPH_CALCULATION_STARTED_1_1, new StampedStringSerializer());
        callback.accept(BuildEventType.EVALUATE_SETTINGS_FINISHED_1_0, new LongValueSerializer2());
        callback.accept(BuildEventType.EVALUATE_SETTINGS_STARTED_1_0, new LongStringSerializer2());
        // LongOnlyEventSerializer22 and LongOnlyEventSerializer32 are distinct classes, bound to
        // LOAD_BUILD_FINISHED_1_0 and LOAD_PROJECTS_FINISHED_1_0. The digits are part of the class
        // names, so choose the class by the constant it is paired with, not by a similar-looking
        // name.
        callback.accept(BuildEventType.LOAD_BUILD_FINISHED_1_0, new LongOnlyEventSerializer22());
        callback.accept(BuildEventType.LOAD_BUILD_STARTED_1_0, new LongStringEventSerializer2());
        callback.accept(BuildEventType.LOAD_PROJECTS_FINISHED_1_0, new LongOnlyEventSerializer32());
        callback.accept(BuildEventType.LOAD_PROJECTS_STARTED_1_0, new LongStringPairEventSerializer());
        callback.accept(BuildEventType.OUTPUT_LOG_EVENT_1_1, new ExtendedLabeledRefSerializer());
        callback.accept(BuildEventType.OUTPUT_STYLED_TEXT_EVENT_1_1, new OptionalDetailEventSerializer());
        callback.accept(BuildEventType.BUILD_CACHE_PACK_FINISHED_1_1, new KryoEventSerializer());
        callback.accept(BuildEventType.BUILD_CACHE_REMOTE_LOAD_FINISHED_1_1, new PlainCounterEventSerializer());
        callback.accept(BuildEventType.BUILD_CACHE_REMOTE_STORE_FINISHED_1_1, new FlaggedEventSerializer());
        callback.accept(BuildEventType.BUILD_CACHE_UNPACK_FINISHED_1_1, new TimedEventSerializer());
        callback.accept(BuildEventType.BUILD_FINISHED_1_1, new LongValueSerializer());
        callback.accept(BuildEventType.BUILD_SRC_BUILD_FINISHED_1_0, new SingleLongEventSerializer());
        callback.accept(BuildEventType.BUILD_SRC_BUILD_STARTED_1_0, new LongStringEventSerializer());
        callback.accept(BuildEventType.CONFIGURATION_RESOLUTION_DATA_1_1, new LongMapsWithListEventCodec());
        callback.accept(BuildEventType.EXCEPTION_DATA_1_0, new MapEventSerializer2());
        callback.accept(BuildEventType.NETWORK_DOWNLOAD_ACTIVITY_FINISHED_1_2, new LongLongNullableLongSerializer());
        callback.accept(BuildEventType.OUTPUT_LOG_EVENT_1_2, new ReferenceTimedSerializer());
        callback.accept(BuildEventType.PROJECT_AFTER_EVALUATE_EXECUTION_FINISHED_1_0, new SingleLongEventSerializer4());
        callback.accept(BuildEventType.PROJECT_AFTER_EVALUATE_EXECUTION_STARTED_1_0, new TwoStringEventSerializer());
        callback.accept(BuildEventType.PROJECT_BEFORE_EVALUATE_EXECUTION_FINISHED_1_0, new LongValueEventSerializer());
        callback.accept(BuildEventType.PROJECT_BEFORE_EVALUATE_EXECUTION_STARTED_1_0, new LongTwoStringSerializer2());
        callback.accept(BuildEventType.PROJECT_EVALUATION_FINISHED_1_2, new ScanEventLongSerializer());
        callback.accept(BuildEventType.PROJECTS_EVALUATED_EXECUTION_FINISHED_1_0, new LongEventSerializer());
        callback.accept(BuildEventType.PROJECTS_EVALUATED_EXECUTION_STARTED_1_0, new LongStringEventSerializer3());
        callback.accept(BuildEventType.PROJECTS_LOADED_EXECUTION_FINISHED_1_0, new LongPayloadEventSerializer());
        callback.accept(BuildEventType.PROJECTS_LOADED_EXECUTION_STARTED_1_0, new LongStringPayloadEventSerializer());
        callback.accept(BuildEventType.TASK_GRAPH_WHEN_READY_EXECUTION_FINISHED_1_0, new StampValueSerializer());
        callback.accept(BuildEventType.TASK_GRAPH_WHEN_READY_EXECUTION_STARTED_1_0, new StampedLabelSerializer());
        callback.accept(BuildEventType.TASK_REALIZATION_FINISHED_1_0, new LongEventSerializer2());
        callback.accept(BuildEventType.TASK_REALIZATION_STARTED_1_0, new StringPairFlagsSerializer());
        callback.accept(BuildEventType.TASK_REGISTRATION_FINISHED_1_0, new LongOnlyEventSerializer4());
        callback.accept(BuildEventType.TASK_REGISTRATION_STARTED_1_0, new StringPairSerializer10());
        callback.accept(BuildEventType.TEST_FINISHED_1_1, new BoxedLongEventSerializer());
        callback.accept(BuildEventType.CONFIGURATION_RESOLUTION_DATA_1_2, new LongMapsWithKeyListEventCodec());
        callback.accept(BuildEventType.CONFIGURATION_RESOLUTION_STARTED_1_2, new ExtendedScanEventSerializer());
        // Each deprecation-related constant has a 1_0 and a 1_1 entry in this method, each with
        // its own class: DEPRECATED_USAGE_TRACE_DATA, DEPRECATED_USAGE and DEPRECATION_NOTICE. The
        // 1_1 entries appear further down.
        callback.accept(BuildEventType.DEPRECATED_USAGE_TRACE_DATA_1_0, new DeprecatedUsageTraceDataSerializer());
        callback.accept(BuildEventType.DEPRECATED_USAGE_1_0, new DeprecatedUsageSerializer());
        callback.accept(BuildEventType.DEPRECATION_NOTICE_1_0, new DeprecationNoticeSerializer());
        callback.accept(BuildEventType.EXCEPTION_DATA_1_1, new EventGroupSerializer());
        callback.accept(BuildEventType.LIFECYCLE_LISTENER_EXECUTION_FINISHED_1_0, new LongOnlyEventSerializer3());
        callback.accept(BuildEventType.LIFECYCLE_LISTENER_EXECUTION_STARTED_1_0, new LongTypedStringEventSerializer());
        callback.accept(BuildEventType.LOAD_BUILD_STARTED_1_1, new LongStringNullableEventSerializer());
        callback.accept(BuildEventType.REPOSITORY_1_0, new StringMapEventSerializer2());
        callback.accept(BuildEventType.SCRIPT_COMPILATION_FINISHED_1_0, new SingleIdEventSerializer());
        callback.accept(BuildEventType.SCRIPT_COMPILATION_STARTED_1_0, new PairEventSerializer4());
        callback.accept(BuildEventType.TASK_FINISHED_1_6, new ExtendedScanEventKryoSerializer());
        callback.accept(BuildEventType.TASK_INPUTS_FILE_PROPERTY_ROOT_1_0, new StampedBlobEntriesSerializer());
        callback.accept(BuildEventType.TASK_INPUTS_FILE_PROPERTY_1_0, new StampedBlobLongsSerializer());
        callback.accept(BuildEventType.TASK_INPUTS_FILE_SNAPSHOT_SETTING_1_0, new BareEventSerializer());
        callback.accept(BuildEventType.TASK_INPUTS_IMPLEMENTATION_1_0, new BytesEventSerializer3());
        callback.accept(BuildEventType.TASK_INPUTS_PROPERTY_NAMES_1_0, new MultiListEventSerializer());
        callback.accept(BuildEventType.TASK_INPUTS_SNAPSHOTTING_FINISHED_1_0, new LongsEventSerializer());
        callback.accept(BuildEventType.TASK_INPUTS_SNAPSHOTTING_STARTED_1_0, new SingleLongEventSerializer6());
        callback.accept(BuildEventType.TASK_INPUTS_VALUE_PROPERTIES_1_0, new EventListSerializer5());
        callback.accept(BuildEventType.TASK_STARTED_1_5, new TripleStringEventSerializer2());
        callback.accept(BuildEventType.COLLECTION_CALLBACK_DATA_1_0, new CompositeEventSerializer3());
        callback.accept(BuildEventType.DEPRECATED_USAGE_TRACE_DATA_1_1, new DeprecatedUsageTraceDataSerializer2());
        callback.accept(BuildEventType.DEPRECATED_USAGE_1_1, new DeprecatedUsageSerializer2());
        callback.accept(BuildEventType.ANNOTATION_PROCESSOR_EXECUTION_DATA_1_0, new EventListSerializer3());
        callback.accept(BuildEventType.ANNOTATION_PROCESSOR_1_0, new TripleCodec());
        callback.accept(BuildEventType.CONFIGURATION_RESOLUTION_DATA_1_3, new WideEventCodec());
        callback.accept(BuildEventType.CONFIGURATION_RESOLUTION_STARTED_1_3, new ListedScanEventSerializer());
        callback.accept(BuildEventType.NETWORK_DOWNLOAD_ACTIVITY_STARTED_1_2, new NestedSerializer());
        callback.accept(BuildEventType.TASK_ACTION_FINISHED_1_0, new TaskSerializer2());
        callback.accept(BuildEventType.TASK_ACTION_STARTED_1_0, new IdEventSerializer());
        callback.accept(BuildEventType.CONFIGURATION_RESOLUTION_DATA_2_0, new CompositeEventSerializer4());
        callback.accept(BuildEventType.CONFIGURATION_RESOLUTION_FINISHED_3_0, new IdRefSerializer());
        callback.accept(BuildEventType.PLANNED_TASK_1_0, new MixedEventSerializer());
        callback.accept(BuildEventType.DEPRECATION_NOTICE_1_1, new DeprecationNoticeSerializer2());
        // USER_CAPTURE_SETTINGS_1_0 here uses ThreeFlagsSerializer, while
        // USER_CAPTURE_SETTINGS_1_1 later uses FourFlagsSerializer2.
        // ISOLATED_PROJECTS_SETTINGS_1_0 is registered further down, on its own line, apart from
        // this group.
        callback.accept(BuildEventType.BUILD_SCAN_UPLOAD_SETTINGS_1_0, new BooleanEventSerializer());
        callback.accept(BuildEventType.CONFIGURATION_CACHE_SETTINGS_1_0, new BooleanFlagCodec());
        callback.accept(BuildEventType.FILE_SYSTEM_WATCHING_SETTINGS_1_0, new BooleanFlagEventSerializer());
        callback.accept(BuildEventType.USER_CAPTURE_SETTINGS_1_0, new ThreeFlagsSerializer());
        callback.accept(BuildEventType.TASK_INPUTS_FILE_PROPERTY_1_1, new StringListEventSerializer7());
        callback.accept(BuildEventType.PTS_TASK_SELECTION_STARTED_1_0, new LongEventSerializer3());
        callback.accept(BuildEventType.PTS_TASK_SELECTION_FINISHED_1_0, new LongEnumLongEventSerializer());
        callback.accept(BuildEventType.PTS_NOT_SELECTED_TEST_1_0, new TimedSerializer());
        callback.accept(BuildEventType.PTS_NOT_SELECTED_TEST_DURATION_ESTIMATE_1_0, new SingleIdSerializer());
        callback.accept(BuildEventType.TEST_STARTED_1_1, new SevenFieldEventSerializer());
        // For configuration cache store and load, the two STARTED constants each appear once in
        // this method. STORE_FINISHED_1_0 and LOAD_FINISHED_1_0 are each followed later by a 1_1
        // pairing, OptionalValueCodec and TimedRefCodec.
        callback.accept(BuildEventType.CONFIGURATION_CACHE_STORE_STARTED_1_0, new DefaultEventSerializer());
        callback.accept(BuildEventType.CONFIGURATION_CACHE_STORE_FINISHED_1_0, new EmptyStoreFinishedCodec());
        callback.accept(BuildEventType.CONFIGURATION_CACHE_LOAD_STARTED_1_0, new EmptyLoadStartedCodec());
        callback.accept(BuildEventType.CONFIGURATION_CACHE_LOAD_FINISHED_1_0, new EmptyLoadFinishedCodec());
        callback.accept(BuildEventType.BUILD_MODES_1_2, new FlagsIntEventSerializer());
        callback.accept(BuildEventType.BUILD_CACHE_CONFIGURATION_1_1, new PairWithFlagSerializer());
        callback.accept(BuildEventType.JAVA_TOOLCHAIN_1_0, new NineFieldEventSerializer());
        callback.accept(BuildEventType.JAVA_TOOLCHAIN_USAGE_1_0, new RangeEventSerializer());
        callback.accept(BuildEventType.TASK_FINISHED_1_7, new LabelledScanEventKryoSerializer());
        callback.accept(BuildEventType.TASK_GRAPH_CALCULATION_FINISHED_1_2, new StampedStringListsLongSerializer());
        callback.accept(BuildEventType.BUILD_IDENTIFIED_1_0, new StringValueSerializer());
        callback.accept(BuildEventType.TEST_STARTED_1_2, new EightFieldEventSerializer2());
        callback.accept(BuildEventType.CONFIGURATION_RESOLUTION_FINISHED_4_0, new OptionalRefSerializer());
        callback.accept(BuildEventType.TASK_INPUTS_SNAPSHOTTING_FINISHED_2_0, new LongFlagEventSerializer());
        callback.accept(BuildEventType.TASK_IDENTITY_1_0, new StampedStringPairSerializer());
        callback.accept(BuildEventType.PLANNED_TRANSFORM_STEP_IDENTITY_1_0, new StringIntListEventSerializer());
        callback.accept(BuildEventType.PLANNED_NODE_1_0, new LongListsEventSerializer());
        callback.accept(BuildEventType.PLANNED_TRANSFORM_STEP_STARTED_1_0, new StringPairEventSerializer2());
        callback.accept(BuildEventType.PLANNED_TRANSFORM_STEP_FINISHED_1_0, new LongPairEventSerializer3());
        callback.accept(BuildEventType.TASK_REGISTRATION_SUMMARY_1_0, new IntValueEventSerializer());
        callback.accept(BuildEventType.TEST_TASK_CONFIGURATION_1_0, new TestTaskConfigurationSerializer());
        callback.accept(BuildEventType.TEST_DISCOVERY_STARTED_1_0, new LongIdEventSerializer());
        callback.accept(BuildEventType.TEST_DISCOVERY_FINISHED_1_0, new CodedLongEventSerializer());
        callback.accept(BuildEventType.TEST_DISTRIBUTION_CONFIGURATION_1_0, new StringSetEventSerializer2());
        callback.accept(BuildEventType.TEST_EXECUTOR_ASSIGNED_1_0, new FlaggedStringEventSerializer());
        callback.accept(BuildEventType.TEST_EXECUTOR_RELEASED_1_0, new TwoLongEventSerializer2());
        callback.accept(BuildEventType.TEST_INPUT_FILE_TRANSFER_BATCH_FINISHED_1_0, new EventListSerializer6());
        callback.accept(BuildEventType.TEST_INPUT_FILE_TRANSFER_BATCH_STARTED_1_0, new LongPairEventSerializer5());
        callback.accept(BuildEventType.TEST_OUTPUT_FILE_TRANSFER_BATCH_FINISHED_1_0, new LongPairListEventSerializer());
        callback.accept(BuildEventType.TEST_OUTPUT_FILE_TRANSFER_BATCH_STARTED_1_0, new LongTripleEventSerializer());
        callback.accept(BuildEventType.REMOTE_TEST_EXECUTORS_REQUESTED_1_0, new LongIntEventSerializer2());
        callback.accept(BuildEventType.TEST_STARTED_1_3, new TestStartedEventSerializer());
        // PTS_TASK_SELECTION_STARTED_1_1 uses LongEnumEventSerializer2, while
        // PLANNED_TRANSFORM_STEP_FINISHED_1_1 two lines down uses LongEnumEventSerializer. These
        // unrelated events share a name stem but not a class.
        callback.accept(BuildEventType.PTS_TASK_SELECTION_STARTED_1_1, new LongEnumEventSerializer2());
        callback.accept(BuildEventType.END_OF_BUILD_STARTED_1_0, new EmptyEventSerializer3());
        callback.accept(BuildEventType.PLANNED_TRANSFORM_STEP_FINISHED_1_1, new LongEnumEventSerializer());
        callback.accept(BuildEventType.BUILD_CACHE_REMOTE_STORE_FINISHED_1_2, new EnumEventSerializer());
        callback.accept(BuildEventType.TEST_SELECTION_FINISHED_1_1, new LongEnumLongEnumEventSerializer());
        callback.accept(BuildEventType.ISOLATED_PROJECTS_SETTINGS_1_0, new BooleanEventSerializer2());
        // The transform constants from identification through action finished each take one line
        // with their own class. For example, TRANSFORM_EXECUTION_FINISHED_1_0 uses TaskSerializer,
        // and its 1_1 version later uses TaskListSerializer.
        callback.accept(BuildEventType.TRANSFORM_IDENTIFICATION_1_0, new ListFieldsEventSerializer());
        callback.accept(BuildEventType.TRANSFORM_EXECUTION_REQUEST_1_0, new TripleIdSerializer());
        callback.accept(BuildEventType.TRANSFORM_EXECUTION_STARTED_1_0, new SingleLongEventSerializer7());
        callback.accept(BuildEventType.TRANSFORM_EXECUTION_FINISHED_1_0, new TaskSerializer());
        callback.accept(BuildEventType.TRANSFORM_EXECUTION_INPUTS_SNAPSHOTTING_STARTED_1_0, new IdSerializer3());
        callback.accept(BuildEventType.TRANSFORM_EXECUTION_INPUTS_SNAPSHOTTING_FINISHED_1_0, new ArtifactSerializer());
        callback.accept(BuildEventType.TRANSFORM_ACTION_STARTED_1_0, new IdSerializer22());
        callback.accept(BuildEventType.TRANSFORM_ACTION_FINISHED_1_0, new IdSerializer2());
        callback.accept(BuildEventType.BUILD_CACHE_PACK_STARTED_2_0, new LongLongStringEventSerializer());
        callback.accept(BuildEventType.BUILD_CACHE_UNPACK_STARTED_2_0, new NamedEventSerializer());
        callback.accept(BuildEventType.BUILD_CACHE_REMOTE_LOAD_STARTED_2_0, new NamedTimingEventSerializer());
        callback.accept(BuildEventType.BUILD_CACHE_REMOTE_STORE_STARTED_2_0, new TimedSpanEventSerializer());
        // The four BUILD_CACHE_LOCAL load and store constants each have only a 1_0 pairing in this
        // method, unlike their remote counterparts above.
        callback.accept(BuildEventType.BUILD_CACHE_LOCAL_LOAD_STARTED_1_0, new TripleEventSerializer2());
        callback.accept(BuildEventType.BUILD_CACHE_LOCAL_LOAD_FINISHED_1_0, new NullableLongsSerializer());
        callback.accept(BuildEventType.BUILD_CACHE_LOCAL_STORE_STARTED_1_0, new LongPairEventSerializer4());
        callback.accept(BuildEventType.BUILD_CACHE_LOCAL_STORE_FINISHED_1_0, new OptionalEventSerializer());
        callback.accept(BuildEventType.BUILD_CACHE_REMOTE_DISABLED_1_0, new StringStringEnumLongSerializer());
        callback.accept(BuildEventType.TASK_FINISHED_1_8, new FullScanEventKryoSerializer());
        callback.accept(BuildEventType.TRANSFORM_EXECUTION_FINISHED_1_1, new TaskListSerializer());
        callback.accept(BuildEventType.TRANSFORM_EXECUTION_SKIPPED_1_0, new FourFieldEventSerializer());
        callback.accept(BuildEventType.EXECUTION_PHASE_STARTED_1_0, new EmptyEventSerializer4());
        callback.accept(BuildEventType.CONFIGURATION_CACHE_STORE_FINISHED_1_1, new OptionalValueCodec());
        callback.accept(BuildEventType.CONFIGURATION_CACHE_LOAD_FINISHED_1_1, new TimedRefCodec());
        // RESOURCE_USAGE_1_0 and RESOURCE_USAGE_2_0 are paired with ResourceUsageSerializer and
        // ResourceUsageSerializer2, listed three lines apart with no shared instance.
        callback.accept(BuildEventType.RESOURCE_USAGE_1_0, new ResourceUsageSerializer());
        callback.accept(BuildEventType.USER_CAPTURE_SETTINGS_1_1, new FourFlagsSerializer2());
        callback.accept(BuildEventType.CONFIGURATION_CACHE_CHECK_FINGERPRINT_FINISHED_1_0, new ReportCodec());
        callback.accept(BuildEventType.RESOURCE_USAGE_2_0, new ResourceUsageSerializer2());
        callback.accept(BuildEventType.BUILD_CACHE_REMOTE_STORE_FINISHED_1_3, new EnumLongEventSerializer());
        callback.accept(BuildEventType.NETWORK_DOWNLOAD_ACTIVITY_FINISHED_1_3, new LongLongFlagNullableLongSerializer());
        callback.accept(BuildEventType.CONFIGURATION_CACHE_CHECK_FINGERPRINT_STARTED_1_0, new EmptyFingerprintStartedCodec());
        callback.accept(BuildEventType.PROJECT_EVALUATION_STARTED_1_2, new ScanEventFlagSerializer());
        callback.accept(BuildEventType.PROJECT_EVALUATION_FINISHED_1_3, new TimedEventSerializer4());
        callback.accept(BuildEventType.SCRIPT_APPLICATION_STARTED_1_1, new TaskEventSerializer5());
        callback.accept(BuildEventType.CONFIGURATION_RESOLUTION_STARTED_1_4, new IdentifiedScanEventSerializer());
        callback.accept(BuildEventType.TASK_GRAPH_CALCULATION_STARTED_1_2, new StampedStringRefSerializer());
        callback.accept(BuildEventType.BUILD_SRC_BUILD_STARTED_1_1, new LongStringObjectEventSerializer());
        callback.accept(BuildEventType.EVALUATE_SETTINGS_STARTED_1_1, new LongStringRefSerializer());
        callback.accept(BuildEventType.PLUGIN_APPLICATION_STARTED_1_1, new BuildEventSerializer2());
        callback.accept(BuildEventType.LIFECYCLE_LISTENER_EXECUTION_STARTED_1_1, new LongTypedStringNullableEventSerializer());
        callback.accept(BuildEventType.TASK_STARTED_1_6, new ExtendedEventSerializer());
        callback.accept(BuildEventType.TASK_REALIZATION_STARTED_1_1, new ExtendedStringPairSerializer());
        callback.accept(BuildEventType.BUILD_AGENT_CHECK_IN_FINISHED_1_0, new IdentifiedValueSerializer());
        callback.accept(BuildEventType.BUILD_CACHE_REMOTE_LOAD_FINISHED_1_2, new NamedCounterEventSerializer());
        callback.accept(BuildEventType.BUILD_CACHE_REMOTE_STORE_FINISHED_1_4, new EnumNamedEventSerializer());
        callback.accept(BuildEventType.BUILD_CACHE_REMOTE_FALLBACK_1_0, new StringPairSerializer());
        // RESOLVED_ARTIFACT_1_0 and RESOLVED_ARTIFACT_1_1 use CacheOperationSerializer and
        // CacheOperationDetailSerializer, with ARTIFACT_CACHE_LOCATION_1_0 registered between
        // them. These are the last pairs the callback receives.
        callback.accept(BuildEventType.RESOLVED_ARTIFACT_1_0, new CacheOperationSerializer());
        callback.accept(BuildEventType.ARTIFACT_CACHE_LOCATION_1_0, new LongAndStringsSerializer());
        callback.accept(BuildEventType.RESOLVED_ARTIFACT_1_1, new CacheOperationDetailSerializer());
    }

}
