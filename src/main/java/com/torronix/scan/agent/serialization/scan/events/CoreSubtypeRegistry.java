/*
 * Supplies, through one shared instance, the groups of event classes that registerHierarchies
 * passes to addHierarchy, almost all from com.torronix.scan.event2 with four from
 * com.torronix.scan.testselection. Each call names one leading class followed by the classes
 * grouped with it, and every call receives the same localMap handed in by the caller, whose key
 * and element types admit only ScanMarker subclasses. The class keeps no state of its own; its
 * only effect is the sequence of calls and the order of arguments inside each one. Because several
 * simple names here match classes used by other registries, the import lines decide which class
 * each call actually means.
 */
package com.torronix.scan.agent.serialization.scan.events;

import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event2.BasicMemoryStats;
import com.torronix.scan.event2.BasicMemoryStatsV1_0;
import com.torronix.scan.event2.BuildCacheConfiguration;
import com.torronix.scan.event2.BuildCacheConfigurationBase;
import com.torronix.scan.event2.BuildCachePackFinished;
import com.torronix.scan.event2.BuildCachePackFinishedWithFailure;
import com.torronix.scan.event2.BuildCacheRemoteLoadFinished;
import com.torronix.scan.event2.BuildCacheRemoteLoadFinishedWithFailure;
import com.torronix.scan.event2.BuildCacheRemoteLoadFinishedWithLocation;
import com.torronix.scan.event2.BuildCacheRemoteStoreFinished;
import com.torronix.scan.event2.BuildCacheRemoteStoreFinishedWithFailureId;
import com.torronix.scan.event2.BuildCacheRemoteStoreFinishedWithMaximumArtifactSize;
import com.torronix.scan.event2.BuildCacheRemoteStoreFinishedWithRejectedReason;
import com.torronix.scan.event2.BuildCacheRemoteStoreFinishedWithRemoteCacheLocation;
import com.torronix.scan.event2.BuildCacheUnpackFinished;
import com.torronix.scan.event2.BuildCacheUnpackFinishedWithFailureId;
import com.torronix.scan.event2.BuildFinished;
import com.torronix.scan.event2.BuildFinishedV1_1;
import com.torronix.scan.event2.BuildModes;
import com.torronix.scan.event2.BuildModesWithTaskOutputCache;
import com.torronix.scan.event2.BuildModesWithoutTaskOutputCache;
import com.torronix.scan.event2.ConfigurationCacheLoadFinished;
import com.torronix.scan.event2.ConfigurationCacheLoadFinishedV1_0;
import com.torronix.scan.event2.ConfigurationCacheStoreFinished;
import com.torronix.scan.event2.ConfigurationCacheStoreFinishedV1_0;
import com.torronix.scan.event2.ConfigurationResolutionData;
import com.torronix.scan.event2.ConfigurationResolutionData1_3;
import com.torronix.scan.event2.ConfigurationResolutionDataV2;
import com.torronix.scan.event2.ConfigurationResolutionDataWithFailureIds;
import com.torronix.scan.event2.ConfigurationResolutionStarted1_0;
import com.torronix.scan.event2.ConfigurationResolutionStarted1_1;
import com.torronix.scan.event2.ConfigurationResolutionStarted1_2;
import com.torronix.scan.event2.ConfigurationResolutionStarted1_3;
import com.torronix.scan.event2.DaemonState1_0;
import com.torronix.scan.event2.DaemonState1_1;
import com.torronix.scan.event2.DeprecatedUsage;
import com.torronix.scan.event2.DeprecatedUsageTraceData1_0;
import com.torronix.scan.event2.DeprecatedUsageTraceData1_1;
import com.torronix.scan.event2.DeprecatedUsageWithFragments;
import com.torronix.scan.event2.DeprecationNotice;
import com.torronix.scan.event2.DeprecationNoticeWithDocs;
import com.torronix.scan.event2.EightFieldData;
import com.torronix.scan.event2.EmptyEvent4;
import com.torronix.scan.event2.ExceptionData;
import com.torronix.scan.event2.ExceptionDataWithFrames;
import com.torronix.scan.event2.FailureEvent;
import com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_0;
import com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_1;
import com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_2;
import com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_3;
import com.torronix.scan.event2.NetworkDownloadActivityStartedV1_0;
import com.torronix.scan.event2.ChildSerializer;
import com.torronix.scan.event2.NetworkDownloadActivityStartedV1_2;
import com.torronix.scan.event2.OutputLogEventV1_0;
import com.torronix.scan.event2.OutputLogEventV1_1;
import com.torronix.scan.event2.OutputLogEventV1_2;
import com.torronix.scan.event2.OutputStyledTextEventV1_0;
import com.torronix.scan.event2.OutputStyledTextEventV1_1;
import com.torronix.scan.event2.ProjectEvaluationFinished;
import com.torronix.scan.event2.ProjectEvaluationFinishedWithBuildPath;
import com.torronix.scan.event2.ProjectEvaluationFinishedWithFailureId;
import com.torronix.scan.event2.ProjectEvaluationStarted;
import com.torronix.scan.event2.ProjectEvaluationStarted_1_1;
import com.torronix.scan.event2.ProjectStructure_1_0;
import com.torronix.scan.event2.ProjectStructure_1_1;
import com.torronix.scan.event2.ProjectStructure_1_2;
import com.torronix.scan.event2.SevenFieldData;
import com.torronix.scan.event2.SixFieldData;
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
import com.torronix.scan.event2.TaskInputsFilePropertyV10;
import com.torronix.scan.event2.TaskInputsFilePropertyV11;
import com.torronix.scan.event2.TaskStarted;
import com.torronix.scan.event2.TaskStartedWithBuildPath;
import com.torronix.scan.event2.TaskStartedWithBuildPathNoThread;
import com.torronix.scan.event2.TaskStartedWithNoActions;
import com.torronix.scan.event2.TaskStartedWithParent;
import com.torronix.scan.event2.TaskStartedWithThread;
import com.torronix.scan.event2.TaskStartedWithoutActions;
import com.torronix.scan.event2.TestFinished;
import com.torronix.scan.event2.TestFinishedWithFailureId;
import com.torronix.scan.event2.TestStartedV1_3;
import com.torronix.scan.event2.TransformExecutionFinishedV1_0;
import com.torronix.scan.event2.TransformExecutionFinishedV1_1;
import com.torronix.scan.event2.TransformStepFinished;
import com.torronix.scan.event2.UserCaptureSettingsV1_0;
import com.torronix.scan.event2.UserCaptureSettingsV1_1;
import com.torronix.scan.testselection.TestSelectionFinished;
import com.torronix.scan.testselection.TestSelectionFinishedWithProfile;
import com.torronix.scan.testselection.LongEnumData;
import com.torronix.scan.testselection.TestSelectionStarted;

import java.util.List;
import java.util.Map;

/**
 * Final with a private constructor, so no subclass can exist and the class itself creates only
 * INSTANCE.
 */
public final class CoreSubtypeRegistry extends EventHierarchy {

    /**
     * Built eagerly during class initialization and shared by every user, which works because the
     * registry holds no other fields.
     */
    public static final CoreSubtypeRegistry INSTANCE = new CoreSubtypeRegistry();

    private CoreSubtypeRegistry() {
    }

    /**
     * Package-private, so only code in com.torronix.scan.agent.serialization.scan.events can call
     * it; it returns nothing, so anything it contributes reaches the caller through localMap.
     */
    @Override
    void registerHierarchies(Map<Class<? extends ScanMarker>, List<Class<? extends ScanMarker>>> localMap) {
        // BuildModes is the event2 class; ExtendedSubtypeRegistry groups a different BuildModes
        // from com.torronix.scan.event.data, so changing this import would move this group onto
        // that other class.
        addHierarchy(localMap, BuildModes.class, BuildModesWithTaskOutputCache.class, BuildModesWithoutTaskOutputCache.class);
        // The versioned BasicMemoryStatsV1_0 leads and the unsuffixed BasicMemoryStats follows;
        // the configuration-cache groups near the end do the same, so the suffix alone does not
        // show which class leads.
        addHierarchy(localMap, BasicMemoryStatsV1_0.class, BasicMemoryStats.class);
        // Versioned groups keep their suffixes in rising order, here 1_0, then 1_1, then 1_2.
        addHierarchy(localMap, ProjectStructure_1_0.class, ProjectStructure_1_1.class, ProjectStructure_1_2.class);
        // TaskStarted leads six variants, second in size only to the TaskFinished group below,
        // which leads eight.
        addHierarchy(localMap, TaskStarted.class, TaskStartedWithThread.class, TaskStartedWithNoActions.class, TaskStartedWithoutActions.class, TaskStartedWithBuildPath.class, TaskStartedWithBuildPathNoThread.class, TaskStartedWithParent.class);
        // TaskFinished is the event2 one. Keep this import distinct from the sbt TaskFinished
        // registered in ScanSubtypeRegistry.
        addHierarchy(localMap, TaskFinished.class, TaskFinishedWithSkipMessage.class, TaskFinishedCacheable.class, TaskFinishedWithCaching.class, TaskFinishedWithUpToDate.class, TaskFinishedWithOriginTime.class, TaskFinishedWithCategory.class, TaskFinishedWithSkipReason.class, TaskFinishedV18.class);
        // ChildSerializer, imported from event2 like the rest, holds the second place here between
        // the 1_0 and 1_2 started events.
        addHierarchy(localMap, NetworkDownloadActivityStartedV1_0.class, ChildSerializer.class, NetworkDownloadActivityStartedV1_2.class);
        // The finished network events form their own group of four, 1_0 through 1_3, separate from
        // the started group above.
        addHierarchy(localMap, NetworkDownloadActivityFinishedV1_0.class, NetworkDownloadActivityFinishedV1_1.class, NetworkDownloadActivityFinishedV1_2.class, NetworkDownloadActivityFinishedV1_3.class);
        addHierarchy(localMap, DaemonState1_0.class, DaemonState1_1.class);
        addHierarchy(localMap, ConfigurationResolutionStarted1_0.class, ConfigurationResolutionStarted1_1.class, ConfigurationResolutionStarted1_2.class, ConfigurationResolutionStarted1_3.class);
        addHierarchy(localMap, ProjectEvaluationStarted.class, ProjectEvaluationStarted_1_1.class);
        addHierarchy(localMap, ProjectEvaluationFinished.class, ProjectEvaluationFinishedWithBuildPath.class, ProjectEvaluationFinishedWithFailureId.class);
        // EmptyEvent4 leads TaskGraphCalculationStartedV11, while the finished task-graph events
        // form their own group of three on the next line.
        addHierarchy(localMap, EmptyEvent4.class, TaskGraphCalculationStartedV11.class);
        addHierarchy(localMap, TaskGraphCalculationFinishedV10.class, TaskGraphCalculationFinishedV11.class, TaskGraphCalculationFinishedV12.class);
        addHierarchy(localMap, OutputLogEventV1_0.class, OutputLogEventV1_1.class, OutputLogEventV1_2.class);
        addHierarchy(localMap, OutputStyledTextEventV1_0.class, OutputStyledTextEventV1_1.class);
        // SixFieldData leads three classes, SevenFieldData, EightFieldData and TestStartedV1_3, so
        // this one call forms a group of four.
        addHierarchy(localMap, SixFieldData.class, SevenFieldData.class, EightFieldData.class, TestStartedV1_3.class);
        addHierarchy(localMap, TestFinished.class, TestFinishedWithFailureId.class);
        addHierarchy(localMap, BuildFinished.class, BuildFinishedV1_1.class);
        addHierarchy(localMap, BuildCachePackFinished.class, BuildCachePackFinishedWithFailure.class);
        addHierarchy(localMap, BuildCacheUnpackFinished.class, BuildCacheUnpackFinishedWithFailureId.class);
        // Each build-cache operation, pack, unpack, remote load and remote store, has its own
        // group rather than one shared group.
        addHierarchy(localMap, BuildCacheRemoteLoadFinished.class, BuildCacheRemoteLoadFinishedWithFailure.class, BuildCacheRemoteLoadFinishedWithLocation.class);
        // The remote store group is the largest build-cache one: one leading class plus four
        // variants.
        addHierarchy(localMap, BuildCacheRemoteStoreFinished.class, BuildCacheRemoteStoreFinishedWithFailureId.class, BuildCacheRemoteStoreFinishedWithRejectedReason.class, BuildCacheRemoteStoreFinishedWithMaximumArtifactSize.class, BuildCacheRemoteStoreFinishedWithRemoteCacheLocation.class);
        // Suffixes here mix schemes, WithFailureIds, V2 and 1_3, and follow
        // ConfigurationResolutionData in that written order.
        addHierarchy(localMap, ConfigurationResolutionData.class, ConfigurationResolutionDataWithFailureIds.class, ConfigurationResolutionDataV2.class, ConfigurationResolutionData1_3.class);
        addHierarchy(localMap, ExceptionData.class, ExceptionDataWithFrames.class);
        addHierarchy(localMap, DeprecationNotice.class, DeprecationNoticeWithDocs.class);
        addHierarchy(localMap, DeprecatedUsage.class, DeprecatedUsageWithFragments.class);
        addHierarchy(localMap, DeprecatedUsageTraceData1_0.class, DeprecatedUsageTraceData1_1.class);
        addHierarchy(localMap, TaskInputsFilePropertyV10.class, TaskInputsFilePropertyV11.class);
        // BuildCacheConfigurationBase leads, so the configuration class that follows is grouped
        // under it rather than leading a group itself.
        addHierarchy(localMap, BuildCacheConfigurationBase.class, BuildCacheConfiguration.class);
        // TestSelectionStarted and TestSelectionFinished come from
        // com.torronix.scan.testselection; ExtendedSubtypeRegistry groups same-named classes from
        // com.torronix.scan.event.data.test, so these imports must keep pointing at testselection
        // for this registry to name the same classes.
        addHierarchy(localMap, TestSelectionStarted.class, LongEnumData.class);
        addHierarchy(localMap, TestSelectionFinished.class, TestSelectionFinishedWithProfile.class);
        // FailureEvent leads TransformStepFinished, and the transform execution events form a
        // separate group on the next line.
        addHierarchy(localMap, FailureEvent.class, TransformStepFinished.class);
        addHierarchy(localMap, TransformExecutionFinishedV1_0.class, TransformExecutionFinishedV1_1.class);
        // Like the memory stats group, both configuration-cache groups put the 1_0 class first and
        // the unsuffixed class second.
        addHierarchy(localMap, ConfigurationCacheStoreFinishedV1_0.class, ConfigurationCacheStoreFinished.class);
        addHierarchy(localMap, ConfigurationCacheLoadFinishedV1_0.class, ConfigurationCacheLoadFinished.class);
        // Last of the 36 addHierarchy calls; a group added below it comes after every existing one
        // in call order.
        addHierarchy(localMap, UserCaptureSettingsV1_0.class, UserCaptureSettingsV1_1.class);
    }
}
