/*
 * Lists the sbt event types, each bound to the ScanMarker class that carries its data, and maps a
 * data class back to its constant. The static initializer calls
 * EventDescriptor.registerDescriptors with this enum, SbtEventType and BuildToolType.SBT, and then
 * builds the reverse map. Each constant holds a descriptor. The default methods of
 * VersionedEventType read ids and version numbers from that descriptor, so those methods depend on
 * registration having happened.
 */
package com.torronix.scan.agent.serialization.scan.events;

import com.torronix.enterprise.version.buildagent.BuildToolType;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.model.meta.ProjectId;
import com.torronix.scan.model.meta.RequestedCommands;
import com.torronix.scan.model.meta.SbtArtifactDownloadFinished;
import com.torronix.scan.event.sbt.RpcError;
import com.torronix.scan.model.meta.SbtBasicMemoryStats;
import com.torronix.scan.model.meta.SbtBuildAgent;
import com.torronix.scan.model.meta.SbtBuildFinished;
import com.torronix.scan.model.meta.SbtBuildId;
import com.torronix.scan.event.sbt.SbtBuildIdV2;
import com.torronix.scan.event.sbt.SbtBuildModes;
import com.torronix.scan.model.meta.SbtBuildStarted;
import com.torronix.scan.model.meta.SbtEncoding;
import com.torronix.scan.model.meta.SbtFailure;
import com.torronix.scan.model.meta.SbtForkOptions;
import com.torronix.scan.model.meta.SbtHardware;
import com.torronix.scan.model.meta.SbtJvm;
import com.torronix.scan.model.meta.SbtLocality;
import com.torronix.scan.model.meta.SbtOs;
import com.torronix.scan.event.sbt.SbtProjectIdV2;
import com.torronix.scan.event.sbt.SbtTestCaseStarted;
import com.torronix.scan.event.sbt.SbtTestSuiteError;
import com.torronix.scan.event.sbt.SbtTestSuiteFinished;
import com.torronix.scan.model.meta.SbtTestSuiteStarted;
import com.torronix.scan.event.sbt.SbtUploadSettings;
import com.torronix.scan.model.meta.SbtUserCaptureSettings;
import com.torronix.scan.event.sbt.SbtUserCaptureSettingsV2;
import com.torronix.scan.model.meta.SbtUserLink;
import com.torronix.scan.model.meta.SbtUserNamedValue;
import com.torronix.scan.model.meta.SbtUserTag;
import com.torronix.scan.model.meta.TestCaseFailure;
import com.torronix.scan.model.meta.TestCaseFinished;
import com.torronix.scan.event.sbt.buildcache.BuildCacheConfiguration;
import com.torronix.scan.sbt.buildcache.BuildCacheHitMetadata;
import com.torronix.scan.sbt.buildcache.BuildCacheLocalLoadFinished;
import com.torronix.scan.sbt.buildcache.BuildCacheLocalLoadStarted;
import com.torronix.scan.sbt.buildcache.BuildCacheLocalStoreFinished;
import com.torronix.scan.sbt.buildcache.BuildCacheLocalStoreStarted;
import com.torronix.scan.sbt.buildcache.BuildCachePackFinished;
import com.torronix.scan.sbt.buildcache.BuildCachePackStarted;
import com.torronix.scan.sbt.buildcache.BuildCacheRemoteLoadFinished;
import com.torronix.scan.sbt.buildcache.BuildCacheRemoteLoadStarted;
import com.torronix.scan.sbt.buildcache.BuildCacheRemoteStoreFinished;
import com.torronix.scan.sbt.buildcache.BuildCacheRemoteStoreStarted;
import com.torronix.scan.sbt.buildcache.BuildCacheUnpackFinished;
import com.torronix.scan.sbt.buildcache.BuildCacheUnpackStarted;
import com.torronix.scan.model.checkin.BuildAgentCheckInFinished;
import com.torronix.scan.sbt.fileref.FileRefRoots;
import com.torronix.scan.sbt.output.StyledText;
import com.torronix.scan.sbt.output.StyledTextWithOwner;
import com.torronix.scan.sbt.SbtResourceUsageV1;
import com.torronix.scan.sbt.SbtResourceUsageV2;
import com.torronix.scan.event.sbt.stacktrace.SbtExceptionData;
import com.torronix.scan.model.sbt.LabelledValueEvent;
import com.torronix.scan.model.sbt.LongIntEvent;
import com.torronix.scan.model.sbt.LongIntPairEvent;
import com.torronix.scan.model.sbt.ScopedKeys;
import com.torronix.scan.model.sbt.TaskFinished;
import com.torronix.scan.model.sbt.TaskKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * SbtEventType is the enum type that the descriptors hold as their eventType value.
 */
public enum EventType implements VersionedEventType<SbtEventType> {
    /**
     * Declaration order sets ordinal() and the order in which values() feeds the reverse map.
     */
    SBT_BUILD_AGENT_1_0(SbtBuildAgent.class),
    SBT_BUILD_STARTED_1_0(SbtBuildStarted.class),
    SBT_BUILD_FINISHED_1_0(SbtBuildFinished.class),
    SBT_HARDWARE_1_0(SbtHardware.class),
    SBT_OS_1_0(SbtOs.class),
    SBT_JVM_1_0(SbtJvm.class),
    SBT_LOCALITY_1_0(SbtLocality.class),
    SBT_USER_TAG_1_0(SbtUserTag.class),
    SBT_USER_LINK_1_0(SbtUserLink.class),
    SBT_USER_NAMED_VALUE_1_0(SbtUserNamedValue.class),
    SBT_OUTPUT_STYLED_TEXT_1_0(StyledText.class),
    SBT_REQUESTED_COMMANDS_1_0(RequestedCommands.class),
    SBT_UPLOAD_SETTINGS_1_0(SbtUploadSettings.class),
    SBT_BUILD_MODES_1_0(SbtBuildModes.class),
    SBT_BASIC_MEMORY_STATS_1_0(SbtBasicMemoryStats.class),
    SBT_BUILD_ID_1_0(SbtBuildId.class),
    SBT_PROJECT_ID_1_0(ProjectId.class),
    SBT_TASK_ID_1_0(LabelledValueEvent.class),
    SBT_FAILURE_1_0(SbtFailure.class),
    SBT_EXCEPTION_DATA_1_0(SbtExceptionData.class),
    SBT_TASK_STARTED_1_0(LongIntPairEvent.class),
    SBT_TASK_FINISHED_1_0(LongIntEvent.class),
    SBT_ENCODING_1_0(SbtEncoding.class),
    /**
     * This constant uses a different data class from SBT_OUTPUT_STYLED_TEXT_1_0. Each data class
     * may be bound to only one constant, because building the reverse map rejects duplicates.
     */
    SBT_OUTPUT_STYLED_TEXT_1_1(StyledTextWithOwner.class),
    SBT_TEST_SUITE_STARTED_1_0(SbtTestSuiteStarted.class),
    SBT_TEST_SUITE_FINISHED_1_0(SbtTestSuiteFinished.class),
    SBT_TEST_SUITE_ERROR_1_0(SbtTestSuiteError.class),
    SBT_TEST_CASE_STARTED_1_0(SbtTestCaseStarted.class),
    SBT_TEST_CASE_FINISHED_1_0(TestCaseFinished.class),
    SBT_TEST_CASE_FAILURE_1_0(TestCaseFailure.class),
    /**
     * Bound to TaskKey, not to the LabelledValueEvent used by SBT_TASK_ID_1_0, so each constant
     * can still be found by its class.
     */
    SBT_TASK_ID_2_0(TaskKey.class),
    SBT_SCOPED_KEYS_DATA_1_0(ScopedKeys.class),
    SBT_FILE_REF_ROOTS_1_0(FileRefRoots.class),
    SBT_BUILD_ID_2_0(SbtBuildIdV2.class),
    SBT_PROJECT_ID_2_0(SbtProjectIdV2.class),
    SBT_TASK_FINISHED_1_1(TaskFinished.class),
    SBT_FORK_OPTIONS_1_0(SbtForkOptions.class),
    SBT_USER_CAPTURE_SETTINGS_1_0(SbtUserCaptureSettings.class),
    SBT_RESOURCE_USAGE_1_0(SbtResourceUsageV1.class),
    SBT_USER_CAPTURE_SETTINGS_1_1(SbtUserCaptureSettingsV2.class),
    SBT_RESOURCE_USAGE_2_0(SbtResourceUsageV2.class),

    // BUILD CACHE EVENTS.
    SBT_BUILD_CACHE_CONFIGURATION_1_0(BuildCacheConfiguration.class),
    /**
     * Each build cache operation has its own started and finished constant with a separate data
     * class.
     */
    SBT_BUILD_CACHE_LOCAL_LOAD_FINISHED_1_0(BuildCacheLocalLoadFinished.class),
    SBT_BUILD_CACHE_LOCAL_LOAD_STARTED_1_0(BuildCacheLocalLoadStarted.class),
    SBT_BUILD_CACHE_LOCAL_STORE_FINISHED_1_0(BuildCacheLocalStoreFinished.class),
    SBT_BUILD_CACHE_LOCAL_STORE_STARTED_1_0(BuildCacheLocalStoreStarted.class),
    SBT_BUILD_CACHE_PACK_FINISHED_1_0(BuildCachePackFinished.class),
    SBT_BUILD_CACHE_PACK_STARTED_1_0(BuildCachePackStarted.class),
    SBT_BUILD_CACHE_REMOTE_LOAD_FINISHED_1_0(BuildCacheRemoteLoadFinished.class),
    SBT_BUILD_CACHE_REMOTE_LOAD_STARTED_1_0(BuildCacheRemoteLoadStarted.class),
    SBT_BUILD_CACHE_REMOTE_STORE_FINISHED_1_0(BuildCacheRemoteStoreFinished.class),
    SBT_BUILD_CACHE_REMOTE_STORE_STARTED_1_0(BuildCacheRemoteStoreStarted.class),
    SBT_BUILD_CACHE_UNPACK_FINISHED_1_0(BuildCacheUnpackFinished.class),
    SBT_BUILD_CACHE_UNPACK_STARTED_1_0(BuildCacheUnpackStarted.class),

    // BUILD AGENT-RELATED EVENTS
    SBT_BUILD_AGENT_CHECK_IN_FINISHED_1_0(BuildAgentCheckInFinished.class),

    SBT_ARTIFACT_DOWNLOAD_STARTED_1_0(RpcError.class),
    SBT_ARTIFACT_DOWNLOAD_FINISHED_1_0(SbtArtifactDownloadFinished.class),

    SBT_BUILD_CACHE_HIT_METADATA_1_0(BuildCacheHitMetadata.class),
    /**
     * The lone semicolon ends the constant list, so a new constant can be added above after a
     * trailing comma.
     */
    ;


    /**
     * The class whose instances carry this event's data. It is also this constant's key in
     * BY_EVENT_CLASS.
     */
    private final Class<? extends ScanMarker> eventDataClass;
    /**
     * Not final and null until setDescriptor is called. The default getters in VersionedEventType
     * dereference it, so calling them earlier throws NullPointerException.
     */
    private EventDescriptor<SbtEventType> descriptor;

    /**
     * Unmodifiable and built once during class initialization.
     */
    private static final Map<? extends Class<? extends ScanMarker>, EventType> BY_EVENT_CLASS;

    static {
        // Enum constants are created before this block runs, so registration sees all of them. It
        // also runs before the reverse map is built.
        EventDescriptor.registerDescriptors(EventType.class, SbtEventType.class, BuildToolType.SBT);
        // Collectors.toMap throws IllegalStateException if two constants share a data class, and
        // that would make the enum fail to initialize.
        BY_EVENT_CLASS = Arrays.stream(EventType.values())
            .collect(Collectors.collectingAndThen(Collectors.toMap(EventType::getEventDataClass, Function.identity()), Collections::unmodifiableMap));
    }

    <T extends ScanMarker> EventType(Class<T> eventDataClass) {
        this.eventDataClass = eventDataClass;
    }

    @Override
    public EventDescriptor<SbtEventType> getDescriptor() {
        return this.descriptor;
    }

    @Override
    public void setDescriptor(EventDescriptor<SbtEventType> descriptor) {
        // Descriptors are stored on enum constants, so the value is shared by every user of the
        // constant.
        this.descriptor = descriptor;
    }

    @Override
    public Class<? extends ScanMarker> getEventDataClass() {
        return eventDataClass;
    }

    public static EventType forEventClass(Class<? extends ScanMarker> eventDataClass) {
        // Returns null for a class that is not bound to any constant. The lookup uses the exact
        // class, so a subclass of a bound class also gets null.
        return BY_EVENT_CLASS.get(eventDataClass);
    }
}
