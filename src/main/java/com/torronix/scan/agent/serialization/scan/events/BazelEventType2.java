package com.torronix.scan.agent.serialization.scan.events;

import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.bazel.abort.BzlAborted_1_0;
import com.torronix.scan.event.bazel.action.BzlActionFinished_1_0;
import com.torronix.scan.event.bazel.action.BzlActionStarted_1_0;
import com.torronix.scan.event.bazel.build.BzlBuildFinished_1_0;
import com.torronix.scan.event.bazel.build.BzlBuildPhaseStarted_1_0;
import com.torronix.scan.event.bazel.build.BzlBuildStarted_1_0;
import com.torronix.scan.event.bazel.commandline.BzlPatternExpanded_1_0;
import com.torronix.scan.event.bazel.target.BzlConfiguration_1_0;
import com.torronix.scan.event.bazel.action.BzlCriticalPath_1_0;
import com.torronix.scan.event.bazel.action.BzlActionExecuted_1_0;
import com.torronix.scan.event.bazel.failure.BzlFailureDetails_1_0;
import com.torronix.scan.event.bazel.BzlProgressLogging_1_0;
import com.torronix.scan.event.bazel.commandline.BzlStructuredCommandLineSectionChunk_1_0;
import com.torronix.scan.event.bazel.commandline.BzlStructuredCommandLineSectionOption_1_0;
import com.torronix.scan.event.bazel.commandline.BzlStructuredCommandLineSection_1_0;
import com.torronix.scan.event.bazel.commandline.BzlStructuredCommandLine_1_0;
import com.torronix.scan.event.bazel.target.BzlTargetCompleted_1_0;
import com.torronix.scan.event.bazel.target.BzlTargetConfigured_1_0;
import com.torronix.scan.event.bazel.file.BzlNamedSetOfFiles_1_0;
import com.torronix.scan.event.bazel.file.BzlFilePathPrefix_1_0;
import com.torronix.scan.event.bazel.BzlBuildMetadataItem_1_0;
import com.torronix.scan.event.bazel.test.BzlTestFailure_1_0;
import com.torronix.scan.event.bazel.target.BzlTarget_1_0;
import com.torronix.scan.event.bazel.BzlWorkspaceStatusItem_1_0;
import com.torronix.scan.event.bazel.test.BzlTestStarted_1_0;
import com.torronix.scan.event.bazel.test.BzlTestFinished_1_0;
import com.torronix.scan.event.bazel.test.BzlTestAttemptStarted_1_0;
import com.torronix.scan.event.bazel.test.BzlTestAttemptFinished_1_0;
import com.torronix.scan.event.bazel.action.BzlOutputDownloadStarted_1_0;
import com.torronix.scan.event.bazel.action.BzlOutputDownloadFinished_1_0;
import com.torronix.scan.event.bazel.test.BzlTestTargetFinished_1_0;
import com.torronix.scan.event.bazel.profile.BzlProfile_1_0;
import com.torronix.scan.event.bazel.build.BzlBuildFinished_1_1;
import com.torronix.scan.event.bazel.test.BzlTestAttemptFinished_1_1;
import com.torronix.scan.event.bazel.profile.BzlProfile_1_1;
import com.torronix.scan.event.bazel.test.BzlTestAttemptFinished_1_2;
import com.torronix.scan.event.bazel.target.BzlTargetCompleted_1_1;
import com.torronix.scan.event.bazel.cache.BzlRunnerCount_1_0;
import com.torronix.scan.event.bazel.cache.BzlActionCacheStatistics_1_0;
import com.torronix.scan.event.bazel.cache.BzlActionSummary_1_0;
import com.torronix.scan.event.bazel.profile.BzlProfile_2_0;
import com.torronix.scan.event.bazel.build.BzlBuildStarted_1_1;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Each constant pairs one versioned Bazel event data class with its descriptor. The descriptor is
 * filled in by the static block below.
 */
public enum BazelEventType2 implements VersionedEventType<BazelEventType> {
    BZL_ABORTED_1_0(BzlAborted_1_0.class),
    BZL_ACTION_FINISHED_1_0(BzlActionFinished_1_0.class),
    BZL_ACTION_STARTED_1_0(BzlActionStarted_1_0.class),
    BZL_BUILD_FINISHED_1_0(BzlBuildFinished_1_0.class),
    BZL_BUILD_PHASE_STARTED_1_0(BzlBuildPhaseStarted_1_0.class),
    BZL_BUILD_STARTED_1_0(BzlBuildStarted_1_0.class),
    BZL_PATTERN_EXPANDED_1_0(BzlPatternExpanded_1_0.class),
    BZL_CONFIGURATION_1_0(BzlConfiguration_1_0.class),
    BZL_CRITICAL_PATH_1_0(BzlCriticalPath_1_0.class),
    BZL_ACTION_EXECUTED_1_0(BzlActionExecuted_1_0.class),
    BZL_FAILURE_DETAILS_1_0(BzlFailureDetails_1_0.class),
    BZL_PROGRESS_LOGGING_1_0(BzlProgressLogging_1_0.class),
    BZL_STRUCTURED_COMMAND_LINE_SECTION_CHUNK_1_0(BzlStructuredCommandLineSectionChunk_1_0.class),
    BZL_STRUCTURED_COMMAND_LINE_SECTION_OPTION_1_0(BzlStructuredCommandLineSectionOption_1_0.class),
    BZL_STRUCTURED_COMMAND_LINE_SECTION_1_0(BzlStructuredCommandLineSection_1_0.class),
    BZL_STRUCTURED_COMMAND_LINE_1_0(BzlStructuredCommandLine_1_0.class),
    BZL_TARGET_COMPLETED_1_0(BzlTargetCompleted_1_0.class),
    BZL_TARGET_CONFIGURED_1_0(BzlTargetConfigured_1_0.class),
    BZL_NAMED_SET_OF_FILES_1_0(BzlNamedSetOfFiles_1_0.class),
    BZL_FILE_PATH_PREFIX_1_0(BzlFilePathPrefix_1_0.class),
    BZL_BUILD_METADATA_ITEM_1_0(BzlBuildMetadataItem_1_0.class),
    BZL_TEST_FAILURE_1_0(BzlTestFailure_1_0.class),
    BZL_TARGET_1_0(BzlTarget_1_0.class),
    BZL_WORKSPACE_STATUS_ITEM_1_0(BzlWorkspaceStatusItem_1_0.class),
    BZL_TEST_STARTED_1_0(BzlTestStarted_1_0.class),
    BZL_TEST_FINISHED_1_0(BzlTestFinished_1_0.class),
    BZL_TEST_ATTEMPT_STARTED_1_0(BzlTestAttemptStarted_1_0.class),
    BZL_TEST_ATTEMPT_FINISHED_1_0(BzlTestAttemptFinished_1_0.class),
    BZL_OUTPUT_DOWNLOAD_STARTED_1_0(BzlOutputDownloadStarted_1_0.class),
    BZL_OUTPUT_DOWNLOAD_FINISHED_1_0(BzlOutputDownloadFinished_1_0.class),
    BZL_TEST_TARGET_FINISHED_1_0(BzlTestTargetFinished_1_0.class),
    BZL_PROFILE_1_0(BzlProfile_1_0.class),

    /**
     * Newer versions of an existing type are appended after the older ones. The per-type version
     * ordinal comes from declaration order: BzlBuildFinished_1_0 gets 0 and BzlBuildFinished_1_1
     * gets 1. Moving a constant ahead of an older version of the same type would swap their ids.
     */
    BZL_BUILD_FINISHED_1_1(BzlBuildFinished_1_1.class),
    BZL_TEST_ATTEMPT_FINISHED_1_1(BzlTestAttemptFinished_1_1.class),
    BZL_PROFILE_1_1(BzlProfile_1_1.class),

    /**
     * This is the third TestAttemptFinished constant, so it gets version ordinal 2.
     */
    BZL_TEST_ATTEMPT_FINISHED_1_2(BzlTestAttemptFinished_1_2.class),

    BZL_TARGET_COMPLETED_1_1(BzlTargetCompleted_1_1.class),

    BZL_RUNNER_COUNT_1_0(BzlRunnerCount_1_0.class),
    BZL_ACTION_CACHE_STATISTICS_1_0(BzlActionCacheStatistics_1_0.class),
    BZL_ACTION_SUMMARY_1_0(BzlActionSummary_1_0.class),
    BZL_PROFILE_2_0(BzlProfile_2_0.class),
    BZL_BUILD_STARTED_1_1(BzlBuildStarted_1_1.class),
    ;

    private final Class<? extends ScanMarker> eventDataClass;
    /**
     * Not final, because it can only be set after all constants exist. It stays null until the
     * static block below has run.
     */
    private EventDescriptor<BazelEventType> descriptor;

    <T extends ScanMarker> BazelEventType2(final Class<T> eventDataClass) {
        this.eventDataClass = eventDataClass;
    }

    @Override
    public EventDescriptor<BazelEventType> getDescriptor() {
        return descriptor;
    }

    @Override
    public void setDescriptor(EventDescriptor<BazelEventType> descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public Class<? extends ScanMarker> getEventDataClass() {
        return eventDataClass;
    }

    static {
        // Runs after every constant is constructed and before the lookup map is built. Any bad
        // name, build-tool mismatch or duplicate id fails class initialization, so the enum cannot
        // load in a half-registered state.
        EventDescriptor.registerDescriptors(BazelEventType2.class, BazelEventType.class, com.torronix.enterprise.version.buildagent.BuildToolType.BAZEL);
    }

    /**
     * toMap throws if two constants share a data class, so each class maps to exactly one
     * constant.
     */
    private static final Map<? extends Class<? extends ScanMarker>, BazelEventType2> eventTypesByClass =
            Collections.unmodifiableMap(Arrays.stream(values())
                    .collect(Collectors.toMap(EventType3::getEventDataClass, t -> t)));

    /**
     * Returns null for a class that is not declared in this enum.
     */
    public static BazelEventType2 fromEventDataClass(Class<? extends ScanMarker> eventDataClass) {
        return eventTypesByClass.get(eventDataClass);
    }
}
