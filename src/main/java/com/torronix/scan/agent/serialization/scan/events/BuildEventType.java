/*
 * Defines the catalogue of build event types that a Gradle build scan records. Each constant pairs
 * one event name and version with the data class that carries its payload. When the enum class is
 * first initialised, a static block hands the whole enum to EventDescriptor.registerDescriptors
 * for the GRADLE build tool. It then builds a reverse map from data class to constant, so callers
 * holding a payload class can find its event type through forEventDataClass. Each constant also
 * holds a descriptor slot that is filled through setDescriptor and read back through
 * getDescriptor.
 */
package com.torronix.scan.agent.serialization.scan.events;

import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event2.AndroidPluginApplied;
import com.torronix.scan.event2.AnnotationProcessorExecutionData;
import com.torronix.scan.event2.AnnotationProcessorV1_0;
import com.torronix.scan.event2.ArtifactCacheLocationV1_0;
import com.torronix.scan.event2.BasicMemoryStats;
import com.torronix.scan.event2.BasicMemoryStatsV1_0;
import com.torronix.scan.event2.BuildAgent;
import com.torronix.scan.event2.BuildCacheConfiguration;
import com.torronix.scan.event2.BuildCacheConfigurationBase;
import com.torronix.scan.event2.BuildCacheLocalLoadFinished;
import com.torronix.scan.event2.BuildCacheLocalLoadStarted;
import com.torronix.scan.event2.BuildCacheLocalStoreFinished;
import com.torronix.scan.event2.BuildCacheLocalStoreStarted;
import com.torronix.scan.event2.BuildCachePackFinished;
import com.torronix.scan.event2.BuildCachePackFinishedWithFailure;
import com.torronix.scan.event2.BuildCachePackStarted;
import com.torronix.scan.event2.BuildCachePackStartedV2;
import com.torronix.scan.event2.BuildCacheRemoteDisabled;
import com.torronix.scan.event2.BuildCacheRemoteFallbackV1_0;
import com.torronix.scan.event2.BuildCacheRemoteLoadFinished;
import com.torronix.scan.event2.BuildCacheRemoteLoadFinishedWithFailure;
import com.torronix.scan.event2.BuildCacheRemoteLoadFinishedWithLocation;
import com.torronix.scan.event2.BuildCacheRemoteLoadStarted;
import com.torronix.scan.event2.BuildCacheRemoteLoadStarted2;
import com.torronix.scan.event2.BuildCacheRemoteStoreFinished;
import com.torronix.scan.event2.BuildCacheRemoteStoreFinishedWithFailureId;
import com.torronix.scan.event2.BuildCacheRemoteStoreFinishedWithMaximumArtifactSize;
import com.torronix.scan.event2.BuildCacheRemoteStoreFinishedWithRejectedReason;
import com.torronix.scan.event2.BuildCacheRemoteStoreFinishedWithRemoteCacheLocation;
import com.torronix.scan.event2.BuildCacheRemoteStoreTaskStarted;
import com.torronix.scan.event2.BuildCacheRemoteStoreWorkStarted;
import com.torronix.scan.event2.BuildCacheUnpackFinished;
import com.torronix.scan.event2.BuildCacheUnpackFinishedWithFailureId;
import com.torronix.scan.event2.BuildCacheUnpackTaskStarted;
import com.torronix.scan.event2.BuildCacheUnpackWorkStarted;
import com.torronix.scan.event2.BuildFinished;
import com.torronix.scan.event2.BuildFinishedV1_1;
import com.torronix.scan.event2.BuildIdentified;
import com.torronix.scan.event2.BuildModes;
import com.torronix.scan.event2.BuildModesWithTaskOutputCache;
import com.torronix.scan.event2.BuildModesWithoutTaskOutputCache;
import com.torronix.scan.event2.BuildRequestedTasks;
import com.torronix.scan.event2.BuildScanUploadSetting;
import com.torronix.scan.event2.BuildSrcBuildFinished;
import com.torronix.scan.event2.BuildSrcBuildStarted;
import com.torronix.scan.event2.BuildSrcBuildStartedWithParent;
import com.torronix.scan.event2.BuildStartedV1_0;
import com.torronix.scan.event2.CollectionCallbackData;
import com.torronix.scan.event2.ConfigurationCacheCheckFingerprintStartedV1_0;
import com.torronix.scan.event2.ConfigurationCacheFingerprintResult;
import com.torronix.scan.event2.ConfigurationCacheLoadFinished;
import com.torronix.scan.event2.ConfigurationCacheLoadFinishedV1_0;
import com.torronix.scan.event2.ConfigurationCacheLoadStartedV1_0;
import com.torronix.scan.event2.ConfigurationCacheSettings;
import com.torronix.scan.event2.ConfigurationCacheStoreFinished;
import com.torronix.scan.event2.ConfigurationCacheStoreFinishedV1_0;
import com.torronix.scan.event2.ConfigurationCacheStoreStartedV1_0;
import com.torronix.scan.event2.ConfigurationResolutionData;
import com.torronix.scan.event2.ConfigurationResolutionData1_3;
import com.torronix.scan.event2.ConfigurationResolutionData2_0;
import com.torronix.scan.event2.ConfigurationResolutionDataV2;
import com.torronix.scan.event2.ConfigurationResolutionDataWithFailureIds;
import com.torronix.scan.event2.ConfigurationResolutionFinished1_0;
import com.torronix.scan.event2.ConfigurationResolutionFinished4_0;
import com.torronix.scan.event2.ConfigurationResolutionFinishedV2_0;
import com.torronix.scan.event2.ConfigurationResolutionFinishedV3_0;
import com.torronix.scan.event2.ConfigurationResolutionStarted1_0;
import com.torronix.scan.event2.ConfigurationResolutionStarted1_1;
import com.torronix.scan.event2.ConfigurationResolutionStarted1_2;
import com.torronix.scan.event2.ConfigurationResolutionStarted1_3;
import com.torronix.scan.event2.ConfigurationResolutionStarted1_4;
import com.torronix.scan.event2.DaemonState1_0;
import com.torronix.scan.event2.DaemonState1_1;
import com.torronix.scan.event2.DaemonUnhealthy1_0;
import com.torronix.scan.event2.DeprecatedUsage;
import com.torronix.scan.event2.DeprecatedUsageTraceData1_0;
import com.torronix.scan.event2.DeprecatedUsageTraceData1_1;
import com.torronix.scan.event2.DeprecatedUsageWithFragments;
import com.torronix.scan.event2.DeprecationNotice;
import com.torronix.scan.event2.DeprecationNoticeWithDocs;
import com.torronix.scan.event2.EightFieldData;
import com.torronix.scan.event2.EmptyData;
import com.torronix.scan.event2.EmptyEvent;
import com.torronix.scan.event2.EmptyEvent2;
import com.torronix.scan.event2.EmptyEvent3;
import com.torronix.scan.event2.EmptyEvent4;
import com.torronix.scan.event2.EmptyPayloadEvent;
import com.torronix.scan.event2.Encoding;
import com.torronix.scan.event2.EvaluateSettingsFinished;
import com.torronix.scan.event2.EvaluateSettingsStarted;
import com.torronix.scan.event2.EvaluateSettingsStartedWithParent;
import com.torronix.scan.event2.ExceptionData;
import com.torronix.scan.event2.ExceptionDataWithFrames;
import com.torronix.scan.event2.FailureEvent;
import com.torronix.scan.event2.FileRefRoots;
import com.torronix.scan.event2.FileSystemWatchingSettings;
import com.torronix.scan.event2.GradleLoadedV1_0;
import com.torronix.scan.event2.Hardware;
import com.torronix.scan.event2.IsolatedProjectsSettings;
import com.torronix.scan.event2.Jvm;
import com.torronix.scan.event2.JvmArgs;
import com.torronix.scan.event2.LifecycleListenerExecutionFinished;
import com.torronix.scan.event2.LifecycleListenerExecutionStarted;
import com.torronix.scan.event2.LifecycleListenerExecutionStartedWithParent;
import com.torronix.scan.event2.LoadBuildFinishedV1_0;
import com.torronix.scan.event2.LoadBuildStartedV1_0;
import com.torronix.scan.event2.LoadBuildStartedV1_1;
import com.torronix.scan.event2.LoadProjectsFinishedV1_0;
import com.torronix.scan.event2.LoadProjectsStartedV1_0;
import com.torronix.scan.event2.LocalityV1_0;
import com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_0;
import com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_1;
import com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_2;
import com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_3;
import com.torronix.scan.event2.NetworkDownloadActivityStartedV1_0;
import com.torronix.scan.event2.ChildSerializer;
import com.torronix.scan.event2.NetworkDownloadActivityStartedV1_2;
import com.torronix.scan.event2.OsV1_0;
import com.torronix.scan.event2.OutputLogEventV1_0;
import com.torronix.scan.event2.OutputLogEventV1_1;
import com.torronix.scan.event2.OutputLogEventV1_2;
import com.torronix.scan.event2.OutputStyledTextEventV1_0;
import com.torronix.scan.event2.OutputStyledTextEventV1_1;
import com.torronix.scan.event2.PlannedNodeV1_0;
import com.torronix.scan.event2.PlannedTask;
import com.torronix.scan.event2.PluginApplicationFinished;
import com.torronix.scan.event2.PluginApplicationStarted;
import com.torronix.scan.event2.PluginApplicationStartedWithParent;
import com.torronix.scan.event2.PluginApplied;
import com.torronix.scan.event2.ProjectAfterEvaluateExecutionFinished;
import com.torronix.scan.event2.ProjectAfterEvaluateExecutionStarted;
import com.torronix.scan.event2.ProjectBeforeEvaluateExecutionFinished;
import com.torronix.scan.event2.ProjectBeforeEvaluateExecutionStarted;
import com.torronix.scan.event2.ProjectEvaluationFinished;
import com.torronix.scan.event2.ProjectEvaluationFinishedWithBuildPath;
import com.torronix.scan.event2.ProjectEvaluationFinishedWithFailureId;
import com.torronix.scan.event2.ProjectEvaluationFinishedWithId;
import com.torronix.scan.event2.ProjectEvaluationStarted;
import com.torronix.scan.event2.ProjectEvaluationStarted_1_1;
import com.torronix.scan.event2.ProjectEvaluationStarted_1_2;
import com.torronix.scan.event2.ProjectStructure_1_0;
import com.torronix.scan.event2.ProjectStructure_1_1;
import com.torronix.scan.event2.ProjectStructure_1_2;
import com.torronix.scan.event2.ProjectsEvaluatedExecutionFinished_1_0;
import com.torronix.scan.event2.ProjectsEvaluatedExecutionStarted_1_0;
import com.torronix.scan.event2.ProjectsLoadedExecutionFinished_1_0;
import com.torronix.scan.event2.ProjectsLoadedExecutionStarted_1_0;
import com.torronix.scan.event2.Repository_1_0;
import com.torronix.scan.event2.ResolvedArtifact_1_0;
import com.torronix.scan.event2.ResolvedArtifact_1_1;
import com.torronix.scan.event2.ResolvedRequestedTasks_1_0;
import com.torronix.scan.event2.ResourceUsage_1_0;
import com.torronix.scan.event2.ResourceUsage_2_0;
import com.torronix.scan.event2.ScopeIds;
import com.torronix.scan.event2.ScriptApplicationFinished;
import com.torronix.scan.event2.ScriptApplicationStarted;
import com.torronix.scan.event2.ScriptApplicationStartedWithParent;
import com.torronix.scan.event2.ScriptCompilationFinished;
import com.torronix.scan.event2.ScriptCompilationStarted;
import com.torronix.scan.event2.SevenFieldData;
import com.torronix.scan.event2.SixFieldData;
import com.torronix.scan.event2.TaskActionFinished;
import com.torronix.scan.event2.TaskActionStartedV1_0;
import com.torronix.scan.event2.TaskFinished;
import com.torronix.scan.event2.TaskFinishedCacheable;
import com.torronix.scan.event2.TaskFinishedV18;
import com.torronix.scan.event2.TaskFinishedWithCaching;
import com.torronix.scan.event2.TaskFinishedWithCategory;
import com.torronix.scan.event2.TaskFinishedWithOriginTime;
import com.torronix.scan.event2.TaskFinishedWithSkipMessage;
import com.torronix.scan.event2.TaskFinishedWithSkipReason;
import com.torronix.scan.event2.TaskFinishedWithUpToDate;
import com.torronix.scan.event2.TaskGraphCalculationFinishedV10;
import com.torronix.scan.event2.TaskGraphCalculationFinishedV11;
import com.torronix.scan.event2.TaskGraphCalculationFinishedV12;
import com.torronix.scan.event2.TaskGraphCalculationStartedV11;
import com.torronix.scan.event2.TaskGraphCalculationStartedV12;
import com.torronix.scan.event2.TaskGraphWhenReadyExecutionFinishedV10;
import com.torronix.scan.event2.TaskGraphWhenReadyExecutionStartedV10;
import com.torronix.scan.event2.TaskIdentityV10;
import com.torronix.scan.event2.TaskInputsFilePropertyRootV10;
import com.torronix.scan.event2.TaskInputsFilePropertyV10;
import com.torronix.scan.event2.TaskInputsFilePropertyV11;
import com.torronix.scan.event2.TaskInputsFileSnapshotSettingV10;
import com.torronix.scan.event2.TaskInputsImplementationV10;
import com.torronix.scan.event2.TaskInputsPropertyNamesV10;
import com.torronix.scan.event2.TaskInputsSnapshottingFinishedV10;
import com.torronix.scan.event2.TaskInputsSnapshottingFinishedV20;
import com.torronix.scan.event2.TaskInputsSnapshottingStarted;
import com.torronix.scan.event2.TaskInputsSummary;
import com.torronix.scan.event2.TaskInputsValueProperties;
import com.torronix.scan.event2.TaskRealizationFinished;
import com.torronix.scan.event2.TaskRealizationStarted;
import com.torronix.scan.event2.TaskRealizationStartedWithParent;
import com.torronix.scan.event2.TaskRegistrationFinished;
import com.torronix.scan.event2.TaskRegistrationStarted;
import com.torronix.scan.event2.TaskRegistrationSummary;
import com.torronix.scan.event2.TaskStarted;
import com.torronix.scan.event2.TaskStartedWithBuildPath;
import com.torronix.scan.event2.TaskStartedWithBuildPathNoThread;
import com.torronix.scan.event2.TaskStartedWithNoActions;
import com.torronix.scan.event2.TaskStartedWithParent;
import com.torronix.scan.event2.TaskStartedWithThread;
import com.torronix.scan.event2.TaskStartedWithoutActions;
import com.torronix.scan.event2.TestFinished;
import com.torronix.scan.event2.TestFinishedWithFailureId;
import com.torronix.scan.event2.TestOutput;
import com.torronix.scan.event2.TestStartedV1_3;
import com.torronix.scan.event2.TransformActionFinishedV1_0;
import com.torronix.scan.event2.TransformActionStartedV1_0;
import com.torronix.scan.event2.TransformExecutionFinishedV1_0;
import com.torronix.scan.event2.TransformExecutionFinishedV1_1;
import com.torronix.scan.event2.TransformExecutionInputsSnapshottingFinishedV1_0;
import com.torronix.scan.event2.TransformExecutionInputsSnapshottingStartedV1_0;
import com.torronix.scan.event2.TransformExecutionRequestV1_0;
import com.torronix.scan.event2.TransformExecutionSkippedV1_0;
import com.torronix.scan.event2.TransformExecutionStartedV1_0;
import com.torronix.scan.event2.TransformIdentificationV1_0;
import com.torronix.scan.event2.TransformStepFinished;
import com.torronix.scan.event2.TransformStepIdentity;
import com.torronix.scan.event2.TransformStepStarted;
import com.torronix.scan.event2.UserCaptureSettingsV1_0;
import com.torronix.scan.event2.UserCaptureSettingsV1_1;
import com.torronix.scan.event2.UserLinkV1_0;
import com.torronix.scan.event2.UserNamedValueV1_0;
import com.torronix.scan.event2.UserTag;
import com.torronix.scan.event.data.buildagent.BuildAgentCheckInFinishedV1_0;
import com.torronix.scan.event.data.testdistribution.LongPairData;
import com.torronix.scan.event.data.testdistribution.LongPairListData;
import com.torronix.scan.event.data.testdistribution.LongTripleData;
import com.torronix.scan.event.data.testdistribution.RemoteTestExecutorsRequestedV1_0;
import com.torronix.scan.telemetry.testdistribution.TestDiscoveryFinishedV1_0;
import com.torronix.scan.telemetry.testdistribution.TestDiscoveryStartedV1_0;
import com.torronix.scan.telemetry.testdistribution.TestDistributionConfigurationV1_0;
import com.torronix.scan.event.data.testdistribution.TestInputFileTransferBatchFinishedV1_0;
import com.torronix.scan.telemetry.testexecutor.TestExecutorAssignedV1_0;
import com.torronix.scan.event.data.testexecution.TestExecutorReleasedV1_0;
import com.torronix.scan.event.data.testexecution.TestTaskConfigurationV1_0;
import com.torronix.scan.testselection.LongEnumData;
import com.torronix.scan.testselection.NotSelectedTest;
import com.torronix.scan.testselection.TestDurationEstimate;
import com.torronix.scan.testselection.TestSelectionFinished;
import com.torronix.scan.testselection.TestSelectionFinishedWithProfile;
import com.torronix.scan.testselection.TestSelectionStarted;
import com.torronix.scan.toolchain.JavaToolchain;
import com.torronix.scan.toolchain.JavaToolchainUsage;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Implements VersionedEventType for BuildEvent, so each constant stands for one versioned event
 * kind. The static block also reads getEventDataClass through the EventType3 method reference,
 * which compiles only because this enum is a subtype of EventType3. Declaration order fixes
 * ordinal() and the order of values(). New versions appear later in the list rather than next to
 * their earlier versions, so event kinds are interleaved and reordering would change both.
 */
public enum BuildEventType implements VersionedEventType<BuildEvent> {
    /**
     * Constant names follow the pattern EVENT_NAME_major_minor, and the argument is the payload
     * class for that exact version. For example, ANDROID_PLUGIN_APPLIED_1_0 is bound to
     * AndroidPluginApplied, and forEventDataClass(AndroidPluginApplied.class) returns this
     * constant.
     */
    ANDROID_PLUGIN_APPLIED_1_0(AndroidPluginApplied.class),
    BASIC_MEMORY_STATS_1_0(BasicMemoryStatsV1_0.class),
    BUILD_AGENT_1_0(BuildAgent.class),
    BUILD_FINISHED_1_0(BuildFinished.class),
    BUILD_MODES_1_0(BuildModes.class),
    BUILD_REQUESTED_TASKS_1_0(BuildRequestedTasks.class),
    /**
     * Some versioned classes carry the version in their own name, as with BuildStartedV1_0, and
     * others do not, as with BuildFinished. Lookup goes only by the Class object, so the data
     * class name never needs to match the constant name.
     */
    BUILD_STARTED_1_0(BuildStartedV1_0.class),
    CONFIGURATION_RESOLUTION_FINISHED_1_0(ConfigurationResolutionFinished1_0.class),
    CONFIGURATION_RESOLUTION_STARTED_1_0(ConfigurationResolutionStarted1_0.class),
    DAEMON_STATE_1_0(DaemonState1_0.class),
    DAEMON_UNHEALTHY_1_0(DaemonUnhealthy1_0.class),
    GRADLE_LOADED_1_0(GradleLoadedV1_0.class),
    HARDWARE_1_0(Hardware.class),
    JVM_ARGS_1_0(JvmArgs.class),
    JVM_1_0(Jvm.class),
    LOCALITY_1_0(LocalityV1_0.class),
    OS_1_0(OsV1_0.class),
    OUTPUT_LOG_EVENT_1_0(OutputLogEventV1_0.class),
    OUTPUT_STYLED_TEXT_EVENT_1_0(OutputStyledTextEventV1_0.class),
    PLUGIN_APPLIED_1_0(PluginApplied.class),
    PROJECT_EVALUATION_FINISHED_1_0(ProjectEvaluationFinished.class),
    PROJECT_EVALUATION_STARTED_1_0(ProjectEvaluationStarted.class),
    PROJECT_STRUCTURE_1_0(ProjectStructure_1_0.class),
    /**
     * These three payload-free events each use a different empty class: EmptyEvent3,
     * EmptyPayloadEvent and EmptyData. That matters because the reverse map is built with
     * Collectors.toMap, which throws IllegalStateException on a duplicate key. If two constants
     * shared one class, initialising the enum would fail with ExceptionInInitializerError.
     */
    PROJECTS_EVALUATED_1_0(EmptyEvent3.class),
    PROJECTS_LOADED_1_0(EmptyPayloadEvent.class),
    SETTINGS_EVALUATED_1_0(EmptyData.class),
    /**
     * First versions of the task lifecycle pair. TASK_FINISHED later reaches 1_8 and TASK_STARTED
     * reaches 1_6, and every version has its own class. A lookup by TaskFinished.class therefore
     * returns TASK_FINISHED_1_0 and never a later version.
     */
    TASK_FINISHED_1_0(TaskFinished.class),
    TASK_STARTED_1_0(TaskStarted.class),
    TEST_FINISHED_1_0(TestFinished.class),
    TEST_OUTPUT_1_0(TestOutput.class),
    /**
     * TEST_STARTED_1_0 through 1_3 are bound to SixFieldData, SevenFieldData, EightFieldData and
     * TestStartedV1_3. The exact class decides which version a payload maps back to.
     */
    TEST_STARTED_1_0(SixFieldData.class),
    /**
     * This second task-finished version is declared here, among the 1_0 events, rather than next
     * to TASK_FINISHED_1_0. It shows that list position does not follow event kind.
     */
    TASK_FINISHED_1_1(TaskFinishedWithSkipMessage.class),
    USER_LINK_1_0(UserLinkV1_0.class),
    USER_NAMED_VALUE_1_0(UserNamedValueV1_0.class),
    USER_TAG_1_0(UserTag.class),
    /**
     * Version 1_1 of the build modes event. BUILD_MODES_1_2 further down uses yet another class,
     * BuildModesWithoutTaskOutputCache, so all three versions stay distinct keys in the reverse
     * map.
     */
    BUILD_MODES_1_1(BuildModesWithTaskOutputCache.class),
    CONFIGURATION_RESOLUTION_DATA_1_0(ConfigurationResolutionData.class),
    CONFIGURATION_RESOLUTION_FINISHED_2_0(ConfigurationResolutionFinishedV2_0.class),
    TASK_FINISHED_1_2(TaskFinishedCacheable.class),
    TASK_STARTED_1_1(TaskStartedWithThread.class),
    TASK_STARTED_1_2(TaskStartedWithNoActions.class),
    NETWORK_DOWNLOAD_ACTIVITY_FINISHED_1_0(NetworkDownloadActivityFinishedV1_0.class),
    NETWORK_DOWNLOAD_ACTIVITY_STARTED_1_0(NetworkDownloadActivityStartedV1_0.class),
    TASK_FINISHED_1_3(TaskFinishedWithCaching.class),
    BASIC_MEMORY_STATS_1_1(BasicMemoryStats.class),
    /**
     * The configuration event starts with BuildCacheConfigurationBase. Version 1_1 uses
     * BuildCacheConfiguration, so reverse lookup tells them apart by exact class. A subclass of
     * either one that is not listed here would not be found, because Map.get compares Class
     * objects by equality.
     */
    BUILD_CACHE_CONFIGURATION_1_0(BuildCacheConfigurationBase.class),
    NETWORK_DOWNLOAD_ACTIVITY_FINISHED_1_1(NetworkDownloadActivityFinishedV1_1.class),
    NETWORK_DOWNLOAD_ACTIVITY_STARTED_1_1(ChildSerializer.class),
    RESOLVED_REQUESTED_TASKS_1_0(ResolvedRequestedTasks_1_0.class),
    SCOPE_IDS_1_0(ScopeIds.class),
    TASK_FINISHED_1_4(TaskFinishedWithUpToDate.class),
    TASK_INPUTS_SUMMARY_1_0(TaskInputsSummary.class),
    TASK_STARTED_1_3(TaskStartedWithoutActions.class),
    /**
     * First versions of the build cache pack, remote load, remote store and unpack events. Their
     * 1_1 failure variants and 2_0 started variants follow later with separate classes.
     */
    BUILD_CACHE_PACK_FINISHED_1_0(BuildCachePackFinished.class),
    BUILD_CACHE_PACK_STARTED_1_0(BuildCachePackStarted.class),
    BUILD_CACHE_REMOTE_LOAD_FINISHED_1_0(BuildCacheRemoteLoadFinished.class),
    BUILD_CACHE_REMOTE_LOAD_STARTED_1_0(BuildCacheRemoteLoadStarted2.class),
    BUILD_CACHE_REMOTE_STORE_FINISHED_1_0(BuildCacheRemoteStoreFinished.class),
    BUILD_CACHE_REMOTE_STORE_STARTED_1_0(BuildCacheRemoteStoreTaskStarted.class),
    BUILD_CACHE_UNPACK_FINISHED_1_0(BuildCacheUnpackFinished.class),
    BUILD_CACHE_UNPACK_STARTED_1_0(BuildCacheUnpackTaskStarted.class),
    FILE_REF_ROOTS_1_0(FileRefRoots.class),
    PLUGIN_APPLICATION_FINISHED_1_0(PluginApplicationFinished.class),
    PLUGIN_APPLICATION_STARTED_1_0(PluginApplicationStarted.class),
    PROJECT_STRUCTURE_1_1(ProjectStructure_1_1.class),
    SCRIPT_APPLICATION_FINISHED_1_0(ScriptApplicationFinished.class),
    SCRIPT_APPLICATION_STARTED_1_0(ScriptApplicationStarted.class),
    /**
     * The started event of the task graph calculation uses EmptyEvent4 at 1_0, while versions 1_1
     * and 1_2 further down get their own started classes.
     */
    TASK_GRAPH_CALCULATION_FINISHED_1_0(TaskGraphCalculationFinishedV10.class),
    TASK_GRAPH_CALCULATION_STARTED_1_0(EmptyEvent4.class),
    DAEMON_STATE_1_1(DaemonState1_1.class),
    ENCODING_1_0(Encoding.class),
    PROJECT_STRUCTURE_1_2(ProjectStructure_1_2.class),
    CONFIGURATION_RESOLUTION_STARTED_1_1(ConfigurationResolutionStarted1_1.class),
    PROJECT_EVALUATION_FINISHED_1_1(ProjectEvaluationFinishedWithBuildPath.class),
    PROJECT_EVALUATION_STARTED_1_1(ProjectEvaluationStarted_1_1.class),
    TASK_STARTED_1_4(TaskStartedWithBuildPath.class),
    TASK_FINISHED_1_5(TaskFinishedWithOriginTime.class),
    TASK_GRAPH_CALCULATION_FINISHED_1_1(TaskGraphCalculationFinishedV11.class),
    TASK_GRAPH_CALCULATION_STARTED_1_1(TaskGraphCalculationStartedV11.class),
    EVALUATE_SETTINGS_FINISHED_1_0(EvaluateSettingsFinished.class),
    EVALUATE_SETTINGS_STARTED_1_0(EvaluateSettingsStarted.class),
    LOAD_BUILD_FINISHED_1_0(LoadBuildFinishedV1_0.class),
    LOAD_BUILD_STARTED_1_0(LoadBuildStartedV1_0.class),
    LOAD_PROJECTS_FINISHED_1_0(LoadProjectsFinishedV1_0.class),
    LOAD_PROJECTS_STARTED_1_0(LoadProjectsStartedV1_0.class),
    OUTPUT_LOG_EVENT_1_1(OutputLogEventV1_1.class),
    OUTPUT_STYLED_TEXT_EVENT_1_1(OutputStyledTextEventV1_1.class),
    /**
     * Failure-carrying revisions of the build cache finished events. Each has its own class, so a
     * payload of BuildCachePackFinishedWithFailure maps to BUILD_CACHE_PACK_FINISHED_1_1 and not
     * to 1_0.
     */
    BUILD_CACHE_PACK_FINISHED_1_1(BuildCachePackFinishedWithFailure.class),
    BUILD_CACHE_REMOTE_LOAD_FINISHED_1_1(BuildCacheRemoteLoadFinishedWithFailure.class),
    BUILD_CACHE_REMOTE_STORE_FINISHED_1_1(BuildCacheRemoteStoreFinishedWithFailureId.class),
    BUILD_CACHE_UNPACK_FINISHED_1_1(BuildCacheUnpackFinishedWithFailureId.class),
    BUILD_FINISHED_1_1(BuildFinishedV1_1.class),
    BUILD_SRC_BUILD_FINISHED_1_0(BuildSrcBuildFinished.class),
    BUILD_SRC_BUILD_STARTED_1_0(BuildSrcBuildStarted.class),
    CONFIGURATION_RESOLUTION_DATA_1_1(ConfigurationResolutionDataWithFailureIds.class),
    EXCEPTION_DATA_1_0(ExceptionData.class),
    NETWORK_DOWNLOAD_ACTIVITY_FINISHED_1_2(NetworkDownloadActivityFinishedV1_2.class),
    OUTPUT_LOG_EVENT_1_2(OutputLogEventV1_2.class),
    PROJECT_AFTER_EVALUATE_EXECUTION_FINISHED_1_0(ProjectAfterEvaluateExecutionFinished.class),
    PROJECT_AFTER_EVALUATE_EXECUTION_STARTED_1_0(ProjectAfterEvaluateExecutionStarted.class),
    PROJECT_BEFORE_EVALUATE_EXECUTION_FINISHED_1_0(ProjectBeforeEvaluateExecutionFinished.class),
    PROJECT_BEFORE_EVALUATE_EXECUTION_STARTED_1_0(ProjectBeforeEvaluateExecutionStarted.class),
    PROJECT_EVALUATION_FINISHED_1_2(ProjectEvaluationFinishedWithFailureId.class),
    PROJECTS_EVALUATED_EXECUTION_FINISHED_1_0(ProjectsEvaluatedExecutionFinished_1_0.class),
    PROJECTS_EVALUATED_EXECUTION_STARTED_1_0(ProjectsEvaluatedExecutionStarted_1_0.class),
    PROJECTS_LOADED_EXECUTION_FINISHED_1_0(ProjectsLoadedExecutionFinished_1_0.class),
    PROJECTS_LOADED_EXECUTION_STARTED_1_0(ProjectsLoadedExecutionStarted_1_0.class),
    TASK_GRAPH_WHEN_READY_EXECUTION_FINISHED_1_0(TaskGraphWhenReadyExecutionFinishedV10.class),
    TASK_GRAPH_WHEN_READY_EXECUTION_STARTED_1_0(TaskGraphWhenReadyExecutionStartedV10.class),
    TASK_REALIZATION_FINISHED_1_0(TaskRealizationFinished.class),
    TASK_REALIZATION_STARTED_1_0(TaskRealizationStarted.class),
    TASK_REGISTRATION_FINISHED_1_0(TaskRegistrationFinished.class),
    TASK_REGISTRATION_STARTED_1_0(TaskRegistrationStarted.class),
    TEST_FINISHED_1_1(TestFinishedWithFailureId.class),
    /**
     * Configuration resolution data continues in minor versions 1_2 and 1_3 and then jumps to 2_0.
     * The started events reach 1_4 and the finished events reach 4_0, each version with its own
     * payload class.
     */
    CONFIGURATION_RESOLUTION_DATA_1_2(ConfigurationResolutionDataV2.class),
    CONFIGURATION_RESOLUTION_STARTED_1_2(ConfigurationResolutionStarted1_2.class),
    DEPRECATED_USAGE_TRACE_DATA_1_0(DeprecatedUsageTraceData1_0.class),
    DEPRECATED_USAGE_1_0(DeprecatedUsage.class),
    DEPRECATION_NOTICE_1_0(DeprecationNotice.class),
    EXCEPTION_DATA_1_1(ExceptionDataWithFrames.class),
    LIFECYCLE_LISTENER_EXECUTION_FINISHED_1_0(LifecycleListenerExecutionFinished.class),
    LIFECYCLE_LISTENER_EXECUTION_STARTED_1_0(LifecycleListenerExecutionStarted.class),
    LOAD_BUILD_STARTED_1_1(LoadBuildStartedV1_1.class),
    REPOSITORY_1_0(Repository_1_0.class),
    SCRIPT_COMPILATION_FINISHED_1_0(ScriptCompilationFinished.class),
    SCRIPT_COMPILATION_STARTED_1_0(ScriptCompilationStarted.class),
    TASK_FINISHED_1_6(TaskFinishedWithCategory.class),
    TASK_INPUTS_FILE_PROPERTY_ROOT_1_0(TaskInputsFilePropertyRootV10.class),
    TASK_INPUTS_FILE_PROPERTY_1_0(TaskInputsFilePropertyV10.class),
    TASK_INPUTS_FILE_SNAPSHOT_SETTING_1_0(TaskInputsFileSnapshotSettingV10.class),
    TASK_INPUTS_IMPLEMENTATION_1_0(TaskInputsImplementationV10.class),
    TASK_INPUTS_PROPERTY_NAMES_1_0(TaskInputsPropertyNamesV10.class),
    TASK_INPUTS_SNAPSHOTTING_FINISHED_1_0(TaskInputsSnapshottingFinishedV10.class),
    TASK_INPUTS_SNAPSHOTTING_STARTED_1_0(TaskInputsSnapshottingStarted.class),
    TASK_INPUTS_VALUE_PROPERTIES_1_0(TaskInputsValueProperties.class),
    TASK_STARTED_1_5(TaskStartedWithBuildPathNoThread.class),
    COLLECTION_CALLBACK_DATA_1_0(CollectionCallbackData.class),
    DEPRECATED_USAGE_TRACE_DATA_1_1(DeprecatedUsageTraceData1_1.class),
    DEPRECATED_USAGE_1_1(DeprecatedUsageWithFragments.class),
    ANNOTATION_PROCESSOR_EXECUTION_DATA_1_0(AnnotationProcessorExecutionData.class),
    ANNOTATION_PROCESSOR_1_0(AnnotationProcessorV1_0.class),
    CONFIGURATION_RESOLUTION_DATA_1_3(ConfigurationResolutionData1_3.class),
    CONFIGURATION_RESOLUTION_STARTED_1_3(ConfigurationResolutionStarted1_3.class),
    NETWORK_DOWNLOAD_ACTIVITY_STARTED_1_2(NetworkDownloadActivityStartedV1_2.class),
    TASK_ACTION_FINISHED_1_0(TaskActionFinished.class),
    TASK_ACTION_STARTED_1_0(TaskActionStartedV1_0.class),
    /**
     * A major version bump is simply another constant with another class. Nothing in this enum
     * links CONFIGURATION_RESOLUTION_DATA_2_0 to its 1_x predecessors except the shared name
     * prefix.
     */
    CONFIGURATION_RESOLUTION_DATA_2_0(ConfigurationResolutionData2_0.class),
    CONFIGURATION_RESOLUTION_FINISHED_3_0(ConfigurationResolutionFinishedV3_0.class),
    PLANNED_TASK_1_0(PlannedTask.class),
    DEPRECATION_NOTICE_1_1(DeprecationNoticeWithDocs.class),
    BUILD_SCAN_UPLOAD_SETTINGS_1_0(BuildScanUploadSetting.class),
    CONFIGURATION_CACHE_SETTINGS_1_0(ConfigurationCacheSettings.class),
    FILE_SYSTEM_WATCHING_SETTINGS_1_0(FileSystemWatchingSettings.class),
    USER_CAPTURE_SETTINGS_1_0(UserCaptureSettingsV1_0.class),
    TASK_INPUTS_FILE_PROPERTY_1_1(TaskInputsFilePropertyV11.class),
    /**
     * Test selection events come from the testselection package. The later revisions appear under
     * two naming styles: PTS_TASK_SELECTION_STARTED_1_1 with LongEnumData, and
     * TEST_SELECTION_FINISHED_1_1 with TestSelectionFinishedWithProfile. Callers must use each
     * constant name as written.
     */
    PTS_TASK_SELECTION_STARTED_1_0(TestSelectionStarted.class),
    PTS_TASK_SELECTION_FINISHED_1_0(TestSelectionFinished.class),
    PTS_NOT_SELECTED_TEST_1_0(NotSelectedTest.class),
    PTS_NOT_SELECTED_TEST_DURATION_ESTIMATE_1_0(TestDurationEstimate.class),
    TEST_STARTED_1_1(SevenFieldData.class),
    CONFIGURATION_CACHE_STORE_STARTED_1_0(ConfigurationCacheStoreStartedV1_0.class),
    CONFIGURATION_CACHE_STORE_FINISHED_1_0(ConfigurationCacheStoreFinishedV1_0.class),
    CONFIGURATION_CACHE_LOAD_STARTED_1_0(ConfigurationCacheLoadStartedV1_0.class),
    CONFIGURATION_CACHE_LOAD_FINISHED_1_0(ConfigurationCacheLoadFinishedV1_0.class),
    BUILD_MODES_1_2(BuildModesWithoutTaskOutputCache.class),
    BUILD_CACHE_CONFIGURATION_1_1(BuildCacheConfiguration.class),
    /**
     * Toolchain events use classes from the toolchain package. The enum accepts any class that
     * extends ScanMarker, whatever package it lives in.
     */
    JAVA_TOOLCHAIN_1_0(JavaToolchain.class),
    JAVA_TOOLCHAIN_USAGE_1_0(JavaToolchainUsage.class),
    TASK_FINISHED_1_7(TaskFinishedWithSkipReason.class),
    TASK_GRAPH_CALCULATION_FINISHED_1_2(TaskGraphCalculationFinishedV12.class),
    BUILD_IDENTIFIED_1_0(BuildIdentified.class),
    TEST_STARTED_1_2(EightFieldData.class),
    CONFIGURATION_RESOLUTION_FINISHED_4_0(ConfigurationResolutionFinished4_0.class),
    TASK_INPUTS_SNAPSHOTTING_FINISHED_2_0(TaskInputsSnapshottingFinishedV20.class),
    TASK_IDENTITY_1_0(TaskIdentityV10.class),
    PLANNED_TRANSFORM_STEP_IDENTITY_1_0(TransformStepIdentity.class),
    PLANNED_NODE_1_0(PlannedNodeV1_0.class),
    PLANNED_TRANSFORM_STEP_STARTED_1_0(TransformStepStarted.class),
    /**
     * Version 1_0 of the planned transform step finished event is bound to FailureEvent, and
     * version 1_1 to TransformStepFinished. Neither class may be reused by another constant
     * without breaking the reverse map.
     */
    PLANNED_TRANSFORM_STEP_FINISHED_1_0(FailureEvent.class),
    TASK_REGISTRATION_SUMMARY_1_0(TaskRegistrationSummary.class),
    /**
     * Test task, discovery, distribution, executor and file transfer events draw their classes
     * from the testexecution, testdistribution and testexecutor packages, plus the
     * testdistribution telemetry package. Several of these use generic holders such as
     * LongPairData, LongPairListData and LongTripleData, and each holder is used by only one
     * constant here.
     */
    TEST_TASK_CONFIGURATION_1_0(TestTaskConfigurationV1_0.class),
    TEST_DISCOVERY_STARTED_1_0(TestDiscoveryStartedV1_0.class),
    TEST_DISCOVERY_FINISHED_1_0(TestDiscoveryFinishedV1_0.class),
    TEST_DISTRIBUTION_CONFIGURATION_1_0(TestDistributionConfigurationV1_0.class),
    TEST_EXECUTOR_ASSIGNED_1_0(TestExecutorAssignedV1_0.class),
    TEST_EXECUTOR_RELEASED_1_0(TestExecutorReleasedV1_0.class),
    TEST_INPUT_FILE_TRANSFER_BATCH_FINISHED_1_0(TestInputFileTransferBatchFinishedV1_0.class),
    TEST_INPUT_FILE_TRANSFER_BATCH_STARTED_1_0(LongPairData.class),
    TEST_OUTPUT_FILE_TRANSFER_BATCH_FINISHED_1_0(LongPairListData.class),
    TEST_OUTPUT_FILE_TRANSFER_BATCH_STARTED_1_0(LongTripleData.class),
    REMOTE_TEST_EXECUTORS_REQUESTED_1_0(RemoteTestExecutorsRequestedV1_0.class),
    TEST_STARTED_1_3(TestStartedV1_3.class),
    PTS_TASK_SELECTION_STARTED_1_1(LongEnumData.class),
    /**
     * Payload-free marker events: this one uses EmptyEvent, and EXECUTION_PHASE_STARTED_1_0 below
     * uses EmptyEvent2. Each one needs its own class for the reverse map to keep one entry per
     * constant.
     */
    END_OF_BUILD_STARTED_1_0(EmptyEvent.class),
    PLANNED_TRANSFORM_STEP_FINISHED_1_1(TransformStepFinished.class),
    BUILD_CACHE_REMOTE_STORE_FINISHED_1_2(BuildCacheRemoteStoreFinishedWithRejectedReason.class),
    TEST_SELECTION_FINISHED_1_1(TestSelectionFinishedWithProfile.class),
    ISOLATED_PROJECTS_SETTINGS_1_0(IsolatedProjectsSettings.class),
    TRANSFORM_IDENTIFICATION_1_0(TransformIdentificationV1_0.class),
    TRANSFORM_EXECUTION_REQUEST_1_0(TransformExecutionRequestV1_0.class),
    TRANSFORM_EXECUTION_STARTED_1_0(TransformExecutionStartedV1_0.class),
    TRANSFORM_EXECUTION_FINISHED_1_0(TransformExecutionFinishedV1_0.class),
    TRANSFORM_EXECUTION_INPUTS_SNAPSHOTTING_STARTED_1_0(TransformExecutionInputsSnapshottingStartedV1_0.class),
    TRANSFORM_EXECUTION_INPUTS_SNAPSHOTTING_FINISHED_1_0(TransformExecutionInputsSnapshottingFinishedV1_0.class),
    TRANSFORM_ACTION_STARTED_1_0(TransformActionStartedV1_0.class),
    TRANSFORM_ACTION_FINISHED_1_0(TransformActionFinishedV1_0.class),
    /**
     * Second major versions of the build cache started events. The local load and store events
     * that follow start at 1_0.
     */
    BUILD_CACHE_PACK_STARTED_2_0(BuildCachePackStartedV2.class),
    BUILD_CACHE_UNPACK_STARTED_2_0(BuildCacheUnpackWorkStarted.class),
    BUILD_CACHE_REMOTE_LOAD_STARTED_2_0(BuildCacheRemoteLoadStarted.class),
    BUILD_CACHE_REMOTE_STORE_STARTED_2_0(BuildCacheRemoteStoreWorkStarted.class),
    BUILD_CACHE_LOCAL_LOAD_STARTED_1_0(BuildCacheLocalLoadStarted.class),
    BUILD_CACHE_LOCAL_LOAD_FINISHED_1_0(BuildCacheLocalLoadFinished.class),
    BUILD_CACHE_LOCAL_STORE_STARTED_1_0(BuildCacheLocalStoreStarted.class),
    BUILD_CACHE_LOCAL_STORE_FINISHED_1_0(BuildCacheLocalStoreFinished.class),
    BUILD_CACHE_REMOTE_DISABLED_1_0(BuildCacheRemoteDisabled.class),
    TASK_FINISHED_1_8(TaskFinishedV18.class),
    TRANSFORM_EXECUTION_FINISHED_1_1(TransformExecutionFinishedV1_1.class),
    TRANSFORM_EXECUTION_SKIPPED_1_0(TransformExecutionSkippedV1_0.class),
    EXECUTION_PHASE_STARTED_1_0(EmptyEvent2.class),
    /**
     * Configuration cache store and load finished move from the V1_0 classes to
     * ConfigurationCacheStoreFinished and ConfigurationCacheLoadFinished at 1_1.
     */
    CONFIGURATION_CACHE_STORE_FINISHED_1_1(ConfigurationCacheStoreFinished.class),
    CONFIGURATION_CACHE_LOAD_FINISHED_1_1(ConfigurationCacheLoadFinished.class),
    RESOURCE_USAGE_1_0(ResourceUsage_1_0.class),
    USER_CAPTURE_SETTINGS_1_1(UserCaptureSettingsV1_1.class),
    CONFIGURATION_CACHE_CHECK_FINGERPRINT_FINISHED_1_0(ConfigurationCacheFingerprintResult.class),
    RESOURCE_USAGE_2_0(ResourceUsage_2_0.class),
    BUILD_CACHE_REMOTE_STORE_FINISHED_1_3(BuildCacheRemoteStoreFinishedWithMaximumArtifactSize.class),
    NETWORK_DOWNLOAD_ACTIVITY_FINISHED_1_3(NetworkDownloadActivityFinishedV1_3.class),
    CONFIGURATION_CACHE_CHECK_FINGERPRINT_STARTED_1_0(ConfigurationCacheCheckFingerprintStartedV1_0.class),
    /**
     * From here through TASK_REALIZATION_STARTED_1_1, most new versions are bound to classes named
     * WithParent or WithId, each alongside the earlier version of the same event.
     */
    PROJECT_EVALUATION_STARTED_1_2(ProjectEvaluationStarted_1_2.class),
    PROJECT_EVALUATION_FINISHED_1_3(ProjectEvaluationFinishedWithId.class),
    SCRIPT_APPLICATION_STARTED_1_1(ScriptApplicationStartedWithParent.class),
    CONFIGURATION_RESOLUTION_STARTED_1_4(ConfigurationResolutionStarted1_4.class),
    TASK_GRAPH_CALCULATION_STARTED_1_2(TaskGraphCalculationStartedV12.class),
    BUILD_SRC_BUILD_STARTED_1_1(BuildSrcBuildStartedWithParent.class),
    EVALUATE_SETTINGS_STARTED_1_1(EvaluateSettingsStartedWithParent.class),
    PLUGIN_APPLICATION_STARTED_1_1(PluginApplicationStartedWithParent.class),
    LIFECYCLE_LISTENER_EXECUTION_STARTED_1_1(LifecycleListenerExecutionStartedWithParent.class),
    TASK_STARTED_1_6(TaskStartedWithParent.class),
    TASK_REALIZATION_STARTED_1_1(TaskRealizationStartedWithParent.class),
    BUILD_AGENT_CHECK_IN_FINISHED_1_0(BuildAgentCheckInFinishedV1_0.class),
    BUILD_CACHE_REMOTE_LOAD_FINISHED_1_2(BuildCacheRemoteLoadFinishedWithLocation.class),
    BUILD_CACHE_REMOTE_STORE_FINISHED_1_4(BuildCacheRemoteStoreFinishedWithRemoteCacheLocation.class),
    BUILD_CACHE_REMOTE_FALLBACK_1_0(BuildCacheRemoteFallbackV1_0.class),
    RESOLVED_ARTIFACT_1_0(ResolvedArtifact_1_0.class),
    ARTIFACT_CACHE_LOCATION_1_0(ArtifactCacheLocationV1_0.class),
    /**
     * Last constant; the semicolon ends the constant list. A new constant needs a data class that
     * no other constant uses. Otherwise Collectors.toMap in the static block throws, and the enum
     * cannot be loaded at all.
     */
    RESOLVED_ARTIFACT_1_1(ResolvedArtifact_1_1.class);

    /**
     * Payload class fixed at construction. It is the key under which this constant is stored in
     * typesByDataClass.
     */
    private final Class<? extends ScanMarker> eventDataClass;
    /**
     * Not final and not set by the constructor, so it is null until setDescriptor is called. Each
     * enum constant is a single instance per class loader, so whatever is stored here is seen by
     * every user of that constant.
     */
    private EventDescriptor<BuildEvent> descriptor;
    /**
     * Reverse index from payload class to constant, wrapped with Collections.unmodifiableMap so
     * callers of forEventDataClass cannot change it. It is filled once in the static block.
     */
    private static final Map<? extends Class<? extends ScanMarker>, BuildEventType> typesByDataClass;

    static {
        // Java runs enum constant construction before this static block, so every constant and its
        // eventDataClass already exist here. The call passes this enum, the BuildEvent event class
        // and the GRADLE build tool type.
        EventDescriptor.registerDescriptors(BuildEventType.class, BuildEvent.class, com.torronix.enterprise.version.buildagent.BuildToolType.GRADLE);
        // values() returns the constants in declaration order, and each one contributes the entry
        // getEventDataClass to itself. Collectors.toMap rejects duplicate keys with
        // IllegalStateException, so a shared data class aborts class initialisation. With 246
        // distinct classes the map ends up with 246 entries.
        typesByDataClass = Collections.unmodifiableMap(Arrays.stream(values())
            .collect(Collectors.toMap(EventType3::getEventDataClass, type -> type)));
    }

    <T extends ScanMarker> BuildEventType(Class<T> eventDataClass) {
        // Stores the class passed by the constant's declaration. The bound T extends ScanMarker
        // means only ScanMarker classes compile as arguments, matching the field's type.
        this.eventDataClass = eventDataClass;
    }

    /**
     * Returns the descriptor most recently stored by setDescriptor, or null if none has been
     * stored for this constant.
     */
    @Override
    public EventDescriptor<BuildEvent> getDescriptor() {
        return descriptor;
    }

    /**
     * Replaces the descriptor for this constant only. Because the constant is shared, a second
     * call overwrites the value for every caller.
     */
    @Override
    public void setDescriptor(EventDescriptor<BuildEvent> descriptor) {
        this.descriptor = descriptor;
    }

    /**
     * Returns the exact Class given in the constant's declaration. The static block uses the same
     * value as the map key, so it never changes after construction.
     */
    @Override
    public Class<? extends ScanMarker> getEventDataClass() {
        return eventDataClass;
    }

    /**
     * Looks up the constant whose declared data class equals eventClass. For example,
     * TaskFinishedV18.class gives TASK_FINISHED_1_8 and TaskFinished.class gives
     * TASK_FINISHED_1_0. A class not listed in this enum, including a subclass or superclass of a
     * listed one, gives null, so callers must handle a null result.
     */
    public static BuildEventType forEventDataClass(Class<? extends ScanMarker> eventClass) {
        return typesByDataClass.get(eventClass);
    }

}
