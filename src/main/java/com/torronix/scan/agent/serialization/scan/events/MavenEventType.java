/*
 * Maps each Maven build-scan event constant to the ScanMarker class that carries its data, and
 * gives a reverse lookup from that class back to the constant. Class initialization runs in a
 * fixed order. First the constants are constructed with their data class. Then the static block
 * passes the enum class, MavenTag and BuildToolType.MAVEN to EventDescriptor.registerDescriptors.
 * Last, the byDataClass map is built from values(). Each constant also holds a mutable descriptor,
 * reached through getDescriptor and setDescriptor, and findByEventClass reads the finished map.
 */
package com.torronix.scan.agent.serialization.scan.events;

import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.data.CacheEntryPackFinished;
import com.torronix.scan.data.CacheEntryPackStarted;
import com.torronix.scan.data.RemoteCacheLoadFinished;
import com.torronix.scan.data.RemoteCacheLoadFinishedV11;
import com.torronix.scan.data.RemoteCacheLoadStarted;
import com.torronix.scan.event.maven.BuildCacheRemoteFallback;
import com.torronix.scan.data.RemoteCacheStoreFinished;
import com.torronix.scan.data.TimedFlagEvent;
import com.torronix.scan.data.BuildCacheStoreResult;
import com.torronix.scan.data.BuildCacheRemoteStoreFinished;
import com.torronix.scan.data.BuildCacheRemoteStoreStarted;
import com.torronix.scan.data.BuildCacheUnpackFinished;
import com.torronix.scan.data.BuildCacheUnpackStarted;
import com.torronix.scan.data.LongListEvent;
import com.torronix.scan.data.BuildModes;
import com.torronix.scan.data.BuildModesWithRerunGoals;
import com.torronix.scan.data.BuildModesWithDaemon;
import com.torronix.scan.data.BuildModesWithResume;
import com.torronix.scan.data.BuildRequestedGoals;
import com.torronix.scan.data.ScanUploadSettings;
import com.torronix.scan.data.EmptyPayload;
import com.torronix.scan.data.DependencyResolutionData;
import com.torronix.scan.data.DependencyResolutionDownloadFinished;
import com.torronix.scan.event.maven.DependencyResolutionDownloadStarted;
import com.torronix.scan.event.maven.DependencyResolutionDurationSummary;
import com.torronix.scan.event.maven.DependencyResolutionFinished;
import com.torronix.scan.event.maven.DependencyResolutionStarted;
import com.torronix.scan.data.Encoding;
import com.torronix.scan.data.ExceptionData;
import com.torronix.scan.event.maven.ExecutionFinished;
import com.torronix.scan.event.maven.ExecutionStarted;
import com.torronix.scan.data.FileRefRoots;
import com.torronix.scan.data.GoalExecutionFinished;
import com.torronix.scan.data.GoalExecutionFinishedWithTime;
import com.torronix.scan.data.GoalExecutionFinishedWithStore;
import com.torronix.scan.data.GoalExecutionStarted;
import com.torronix.scan.data.InputsFileFingerprintSetting;
import com.torronix.scan.data.InputsFilePropertyRoot;
import com.torronix.scan.data.InputsFileProperty;
import com.torronix.scan.data.InputsFilePropertyWithAttributes;
import com.torronix.scan.data.InputsFingerprintingFinished;
import com.torronix.scan.data.InputsFingerprintingFinishedDetailed;
import com.torronix.scan.data.InputsFingerprintingResult;
import com.torronix.scan.data.InputsFingerprintingStarted;
import com.torronix.scan.data.InputsImplementation;
import com.torronix.scan.data.InputsPropertyNames;
import com.torronix.scan.data.InputsValueProperties;
import com.torronix.scan.data.Hardware;
import com.torronix.scan.data.JvmInfo;
import com.torronix.scan.data.Locality;
import com.torronix.scan.data.OsInfo;
import com.torronix.scan.data.StyledText;
import com.torronix.scan.event.maven.PluginApplication;
import com.torronix.scan.data.Plugin;
import com.torronix.scan.data.ProjectFinished;
import com.torronix.scan.data.ProjectStarted;
import com.torronix.scan.data.ProjectStructure;
import com.torronix.scan.data.TopLevelProjectStructure;
import com.torronix.scan.data.RepositoryPolicy;
import com.torronix.scan.data.Repository;
import com.torronix.scan.data.ResolvedArtifact;
import com.torronix.scan.event.maven.ArtifactCacheLocation;
import com.torronix.scan.data.ArtifactCacheResolvedArtifact;
import com.torronix.scan.data.ResourceUsage2;
import com.torronix.scan.data.ResourceUsage;
import com.torronix.scan.data.ScopeIds;
import com.torronix.scan.data.WorkspaceScopeIds;
import com.torronix.scan.event.maven.SettingsFinished;
import com.torronix.scan.event.maven.SettingsStarted;
import com.torronix.scan.data.TestCaptureSetting;
import com.torronix.scan.data.TestFinished;
import com.torronix.scan.data.TestOutput;
import com.torronix.scan.data.TestStarted;
import com.torronix.scan.data.TestStartedWithSelection;
import com.torronix.scan.data.TestStartedWithParent;
import com.torronix.scan.data.TestStartedWithDisplayName;
import com.torronix.scan.data.TestStartedWithExecutor;
import com.torronix.scan.event.maven.ToolchainsFinished;
import com.torronix.scan.event.maven.ToolchainsStarted;
import com.torronix.scan.data.CaptureSettingsBase;
import com.torronix.scan.data.UserCaptureSettings;
import com.torronix.scan.data.UserLink;
import com.torronix.scan.data.UserNamedValue;
import com.torronix.scan.data.UserTag;
import com.torronix.scan.data.MemoryStats;
import com.torronix.scan.data.BuildAgentInfo;
import com.torronix.scan.data.CacheConfiguration;
import com.torronix.scan.data.CacheConfigurationV11;
import com.torronix.scan.data.CacheConfigurationV12;
import com.torronix.scan.data.CacheConfigurationV13;
import com.torronix.scan.data.CacheConfigurationV20;
import com.torronix.scan.data.CacheConfigurationV21;
import com.torronix.scan.data.LocalCacheLoadFinished;
import com.torronix.scan.data.LocalCacheLoadStarted;
import com.torronix.scan.data.LocalCacheStoreFinished;
import com.torronix.scan.data.LocalCacheStoreStarted;
import com.torronix.scan.cache.report.BuiltInCacheReport;
import com.torronix.scan.a.d.checkin.BuildAgentCheckInFinished;
import com.torronix.scan.extension.Extension;
import com.torronix.scan.event.maven.testdistribution.RemoteTestExecutorsRequested;
import com.torronix.scan.a.d.testdiscovery.TestDiscoveryFinished;
import com.torronix.scan.a.d.testdiscovery.TestDiscoveryStarted;
import com.torronix.scan.a.d.testdiscovery.TestDistributionConfiguration;
import com.torronix.scan.a.d.testdiscovery.TestInputFileTransferBatchFinished;
import com.torronix.scan.event.maven.testdistribution.TestInputFileTransferBatchStarted;
import com.torronix.scan.event.maven.testdistribution.TestOutputFileTransferBatchFinished;
import com.torronix.scan.event.maven.testdistribution.TestOutputFileTransferBatchStarted;
import com.torronix.scan.a.d.testexec.TestExecutorAssigned;
import com.torronix.scan.event.maven.testexecutor.TestExecutorReleased;
import com.torronix.scan.event.maven.testexecutor.TestGoalConfiguration;
import com.torronix.scan.model.test.ModeTestSelectionStarted;
import com.torronix.scan.model.test.NotSelectedTest;
import com.torronix.scan.model.test.NotSelectedTestDurationEstimate;
import com.torronix.scan.model.test.ProfiledTestSelectionFinished;
import com.torronix.scan.model.test.TestSelectionFinished;
import com.torronix.scan.model.test.TestSelectionStarted;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Several constants share an event name and differ only in the numeric suffix, and each of them
 * binds a different data class. For example, MVN_TEST_STARTED_1_0 through MVN_TEST_STARTED_1_4 map
 * TestStarted, TestStartedWithSelection, TestStartedWithParent, TestStartedWithDisplayName and
 * TestStartedWithExecutor. A data class therefore identifies exactly one constant. A class listed
 * twice would break the construction of byDataClass.
 */
public enum MavenEventType implements VersionedEventType<MavenTag> {
    MVN_BASIC_MEMORY_STATS_1_0(MemoryStats.class),
    MVN_BUILD_AGENT_1_0(BuildAgentInfo.class),

    MVN_BUILD_CACHE_CONFIGURATION_1_0(CacheConfiguration.class),
    MVN_BUILD_CACHE_PACK_FINISHED_1_0(CacheEntryPackFinished.class),
    MVN_BUILD_CACHE_PACK_STARTED_1_0(CacheEntryPackStarted.class),

    MVN_BUILD_CACHE_REMOTE_LOAD_FINISHED_1_0(RemoteCacheLoadFinished.class),
    MVN_BUILD_CACHE_REMOTE_LOAD_STARTED_1_0(RemoteCacheLoadStarted.class),
    MVN_BUILD_CACHE_REMOTE_STORE_FINISHED_1_0(RemoteCacheStoreFinished.class),
    MVN_BUILD_CACHE_REMOTE_STORE_STARTED_1_0(BuildCacheRemoteStoreStarted.class),

    MVN_BUILD_CACHE_UNPACK_FINISHED_1_0(BuildCacheUnpackFinished.class),
    MVN_BUILD_CACHE_UNPACK_STARTED_1_0(BuildCacheUnpackStarted.class),

    /**
     * Some payload classes are not named after their event: build finished is carried by
     * LongListEvent and build started by EmptyPayload. A lookup by either class resolves to these
     * constants, as long as no other constant reuses them.
     */
    MVN_BUILD_FINISHED_1_0(LongListEvent.class),
    MVN_BUILD_MODES_1_0(BuildModes.class),
    MVN_BUILD_REQUESTED_GOALS_1_0(BuildRequestedGoals.class),
    MVN_BUILD_STARTED_1_0(EmptyPayload.class),

    MVN_ENCODING_1_0(Encoding.class),
    MVN_EXCEPTION_DATA_1_0(ExceptionData.class),
    MVN_EXECUTION_FINISHED_1_0(ExecutionFinished.class),
    MVN_EXECUTION_STARTED_1_0(ExecutionStarted.class),

    MVN_FILE_REF_ROOTS_1_0(FileRefRoots.class),

    MVN_GOAL_EXECUTION_FINISHED_1_0(GoalExecutionFinished.class),
    MVN_GOAL_EXECUTION_STARTED_1_0(GoalExecutionStarted.class),

    MVN_GOAL_INPUTS_FINGERPRINTING_FINISHED_1_0(InputsFingerprintingFinished.class),
    MVN_GOAL_INPUTS_FINGERPRINTING_STARTED_1_0(InputsFingerprintingStarted.class),

    MVN_HARDWARE_1_0(Hardware.class),
    MVN_JVM_1_0(JvmInfo.class),
    MVN_LOCALITY_1_0(Locality.class),
    MVN_OS_1_0(OsInfo.class),

    MVN_PLUGIN_APPLICATION_1_0(PluginApplication.class),
    MVN_PLUGIN_1_0(Plugin.class),

    MVN_PROJECT_FINISHED_1_0(ProjectFinished.class),
    MVN_PROJECT_STARTED_1_0(ProjectStarted.class),
    MVN_PROJECT_STRUCTURE_1_0(ProjectStructure.class),

    MVN_SCOPE_IDS_1_0(ScopeIds.class),

    MVN_SETTINGS_FINISHED_1_0(SettingsFinished.class),
    MVN_SETTINGS_STARTED_1_0(SettingsStarted.class),

    MVN_TOOLCHAINS_FINISHED_1_0(ToolchainsFinished.class),
    MVN_TOOLCHAINS_STARTED_1_0(ToolchainsStarted.class),

    MVN_USER_LINK_1_0(UserLink.class),
    MVN_USER_NAMED_VALUE_1_0(UserNamedValue.class),
    MVN_USER_TAG_1_0(UserTag.class),

    MVN_BUILD_CACHE_LOCAL_LOAD_FINISHED_1_0(LocalCacheLoadFinished.class),
    MVN_BUILD_CACHE_LOCAL_LOAD_STARTED_1_0(LocalCacheLoadStarted.class),
    MVN_BUILD_CACHE_LOCAL_STORE_FINISHED_1_0(LocalCacheStoreFinished.class),
    MVN_BUILD_CACHE_LOCAL_STORE_STARTED_1_0(LocalCacheStoreStarted.class),

    /**
     * The goal-execution-finished event has three constants: 1_0, 1_1 and 1_2 map
     * GoalExecutionFinished, GoalExecutionFinishedWithTime and GoalExecutionFinishedWithStore. So
     * findByEventClass(GoalExecutionFinishedWithTime.class) returns this constant and not the 1_0
     * one.
     */
    MVN_GOAL_EXECUTION_FINISHED_1_1(GoalExecutionFinishedWithTime.class),
    MVN_GOAL_INPUTS_FILE_FINGERPRINT_SETTING_1_0(InputsFileFingerprintSetting.class),
    MVN_GOAL_INPUTS_FILE_PROPERTY_ROOT_1_0(InputsFilePropertyRoot.class),
    MVN_GOAL_INPUTS_FILE_PROPERTY_1_0(InputsFileProperty.class),
    MVN_GOAL_INPUTS_FINGERPRINTING_FINISHED_1_1(InputsFingerprintingFinishedDetailed.class),
    MVN_GOAL_INPUTS_IMPLEMENTATION_1_0(InputsImplementation.class),
    MVN_GOAL_INPUTS_PROPERTY_NAMES_1_0(InputsPropertyNames.class),
    MVN_GOAL_INPUTS_VALUE_PROPERTIES_1_0(InputsValueProperties.class),

    MVN_OUTPUT_STYLED_TEXT_1_0(StyledText.class),

    MVN_SCOPE_IDS_1_1(WorkspaceScopeIds.class),

    MVN_TEST_CAPTURE_SETTING_1_0(TestCaptureSetting.class),
    MVN_TEST_FINISHED_1_0(TestFinished.class),
    MVN_TEST_STARTED_1_0(TestStarted.class),

    MVN_DEPENDENCY_RESOLUTION_DATA_1_0(DependencyResolutionData.class),
    MVN_DEPENDENCY_RESOLUTION_FINISHED_1_0(DependencyResolutionFinished.class),
    MVN_DEPENDENCY_RESOLUTION_STARTED_1_0(DependencyResolutionStarted.class),

    MVN_REPOSITORY_POLICY_1_0(RepositoryPolicy.class),
    MVN_REPOSITORY_1_0(Repository.class),

    MVN_BUILD_SCAN_UPLOAD_SETTINGS_1_0(ScanUploadSettings.class),

    MVN_PROJECT_STRUCTURE_1_1(TopLevelProjectStructure.class),

    MVN_DEPENDENCY_RESOLUTION_DOWNLOAD_FINISHED_1_0(DependencyResolutionDownloadFinished.class),
    MVN_DEPENDENCY_RESOLUTION_DOWNLOAD_STARTED_1_0(DependencyResolutionDownloadStarted.class),

    MVN_DEPENDENCY_RESOLUTION_DURATION_SUMMARY_1_0(DependencyResolutionDurationSummary.class),

    MVN_TEST_OUTPUT_1_0(TestOutput.class),

    MVN_USER_CAPTURE_SETTINGS_1_0(CaptureSettingsBase.class),

    MVN_GOAL_INPUTS_FILE_PROPERTY_1_1(InputsFilePropertyWithAttributes.class),

    /**
     * Cache configuration appears six times, from 1_0 up to 2_1, each with its own
     * CacheConfiguration class. Any further entry needs a class that is not already in the list,
     * because the reverse map rejects a repeated key.
     */
    MVN_BUILD_CACHE_CONFIGURATION_1_1(CacheConfigurationV11.class),

    MVN_BUILD_MODES_1_1(BuildModesWithRerunGoals.class),

    MVN_TASK_SELECTION_STARTED_1_0(TestSelectionStarted.class),
    MVN_TASK_SELECTION_FINISHED_1_0(TestSelectionFinished.class),
    MVN_NOT_SELECTED_TEST_1_0(NotSelectedTest.class),
    MVN_NOT_SELECTED_TEST_DURATION_ESTIMATE_1_0(NotSelectedTestDurationEstimate.class),

    MVN_TEST_STARTED_1_1(TestStartedWithSelection.class),

    MVN_BUILD_CACHE_CONFIGURATION_1_2(CacheConfigurationV12.class),
    MVN_GOAL_EXECUTION_FINISHED_1_2(GoalExecutionFinishedWithStore.class),

    MVN_EXTENSION_1_0(Extension.class),

    MVN_TEST_STARTED_1_2(TestStartedWithParent.class),

    MVN_BUILD_CACHE_CONFIGURATION_1_3(CacheConfigurationV13.class),

    MVN_TEST_STARTED_1_3(TestStartedWithDisplayName.class),
    MVN_GOAL_INPUTS_FINGERPRINTING_FINISHED_2_0(InputsFingerprintingResult.class),

    MVN_BUILT_IN_CACHE_REPORT_1_0(BuiltInCacheReport.class),

    MVN_TEST_EXECUTOR_ASSIGNED_1_0(TestExecutorAssigned.class),
    MVN_TEST_EXECUTOR_RELEASED_1_0(TestExecutorReleased.class),
    MVN_TEST_GOAL_CONFIGURATION_1_0(TestGoalConfiguration.class),
    MVN_TEST_INPUT_FILE_TRANSFER_BATCH_STARTED_1_0(TestInputFileTransferBatchStarted.class),
    MVN_TEST_INPUT_FILE_TRANSFER_BATCH_FINISHED_1_0(TestInputFileTransferBatchFinished.class),
    MVN_TEST_OUTPUT_FILE_TRANSFER_BATCH_STARTED_1_0(TestOutputFileTransferBatchStarted.class),
    MVN_TEST_OUTPUT_FILE_TRANSFER_BATCH_FINISHED_1_0(TestOutputFileTransferBatchFinished.class),
    MVN_TEST_DISCOVERY_STARTED_1_0(TestDiscoveryStarted.class),
    MVN_TEST_DISCOVERY_FINISHED_1_0(TestDiscoveryFinished.class),
    MVN_TEST_DISTRIBUTION_CONFIGURATION_1_0(TestDistributionConfiguration.class),

    MVN_TASK_SELECTION_STARTED_1_1(ModeTestSelectionStarted.class),
    MVN_REMOTE_TEST_EXECUTORS_REQUESTED_1_0(RemoteTestExecutorsRequested.class),

    MVN_TEST_STARTED_1_4(TestStartedWithExecutor.class),

    /**
     * Remote-store-finished has four constants whose classes are unrelated by name: TimedFlagEvent
     * here, BuildCacheStoreResult for 1_2 and BuildCacheRemoteStoreFinished for 1_3, after
     * RemoteCacheStoreFinished for 1_0.
     */
    MVN_BUILD_CACHE_REMOTE_STORE_FINISHED_1_1(TimedFlagEvent.class),
    MVN_TEST_SELECTION_FINISHED_1_1(ProfiledTestSelectionFinished.class),

    MVN_RESOURCE_USAGE_1_0(ResourceUsage2.class),
    MVN_USER_CAPTURE_SETTINGS_1_1(UserCaptureSettings.class),
    MVN_RESOURCE_USAGE_2_0(ResourceUsage.class),

    MVN_BUILD_CACHE_REMOTE_STORE_FINISHED_1_2(BuildCacheStoreResult.class),

    MVN_BUILD_MODES_1_2(BuildModesWithDaemon.class),

    MVN_BUILD_CACHE_CONFIGURATION_2_0(CacheConfigurationV20.class),
    MVN_BUILD_AGENT_CHECK_IN_FINISHED_1_0(BuildAgentCheckInFinished.class),
    MVN_BUILD_CACHE_REMOTE_LOAD_FINISHED_1_1(RemoteCacheLoadFinishedV11.class),
    MVN_BUILD_CACHE_REMOTE_STORE_FINISHED_1_3(BuildCacheRemoteStoreFinished.class),
    MVN_BUILD_CACHE_REMOTE_FALLBACK_1_0(BuildCacheRemoteFallback.class),
    MVN_BUILD_MODES_1_3(BuildModesWithResume.class),

    MVN_RESOLVED_ARTIFACT_1_0(ResolvedArtifact.class),

    MVN_BUILD_CACHE_CONFIGURATION_2_1(CacheConfigurationV21.class),
    MVN_ARTIFACT_CACHE_LOCATION_1_0(ArtifactCacheLocation.class),
    MVN_RESOLVED_ARTIFACT_1_1(ArtifactCacheResolvedArtifact.class),

    ;

    static {
        // Static initializers run in textual order after all constants exist. This registration
        // therefore sees every constant, and it finishes before byDataClass below is built. The
        // registration is keyed by this enum class, MavenTag and the Maven build tool type.
        EventDescriptor.registerDescriptors(MavenEventType.class, MavenTag.class, com.torronix.enterprise.version.buildagent.BuildToolType.MAVEN);
    }

    /**
     * Set once per constant in the constructor and never changed. It is the key under which the
     * constant is stored in byDataClass.
     */
    private final Class<? extends ScanMarker> eventDataClass;
    /**
     * The constructor does not assign this field, so getDescriptor returns null until
     * setDescriptor has run for this constant. Because an enum constant is a single shared
     * instance, whatever value is set here is seen by every caller.
     */
    private EventDescriptor<MavenTag> descriptor;

    <T extends ScanMarker> MavenEventType(Class<T> eventDataClass) {
        this.eventDataClass = eventDataClass;
    }

    @Override
    public EventDescriptor<MavenTag> getDescriptor() {
        return descriptor;
    }

    @Override
    public void setDescriptor(EventDescriptor<MavenTag> descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public Class<? extends ScanMarker> getEventDataClass() {
        // Returns the class given at construction. The reverse map is built from this method, so
        // its result must stay fixed for that map to remain correct.
        return eventDataClass;
    }

    /**
     * Built once during class initialization by streaming every constant and keying it by its data
     * class. Collectors.toMap throws IllegalStateException when two constants return the same
     * class, and that failure would abort loading of the whole enum. The unmodifiable wrapper
     * makes any put or remove on the map throw.
     */
    private static final Map<? extends Class<? extends ScanMarker>, MavenEventType> byDataClass =
        Collections.unmodifiableMap(Arrays.stream(MavenEventType.values()).collect(Collectors.toMap(EventType3::getEventDataClass, inverse -> inverse)));

    /**
     * Matches by exact class equality. A class that is not listed, including a subclass of a
     * listed one, has no entry, and Map.get then returns null. For example,
     * ArtifactCacheResolvedArtifact.class yields MVN_RESOLVED_ARTIFACT_1_1.
     */
    public static MavenEventType findByEventClass(Class<? extends ScanMarker> eventClass) {
        return byDataClass.get(eventClass);
    }
}
