/*
 * Maps each Bazel event-data class to a versioned constant and gives every constant an
 * EventDescriptor holding its base BazelEventType, version ordinal and 16-bit id. Class
 * initialisation runs in a fixed order. The constructors store the data classes. The static block
 * then passes every constant to EventDescriptor.registerDescriptors, which derives the base type
 * from the data class's simple name and calls setDescriptor. The class-to-constant map behind
 * fromEventDataClass is built last. Any exception during that initialisation surfaces as an
 * ExceptionInInitializerError on first use of the enum.
 */
package com.torronix.scan.agent.serialization.scan.events;

import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.meta.abort.AbortedEvent;
import com.torronix.scan.bazel.action.ActionFinished;
import com.torronix.scan.bazel.action.LongStringRecord;
import com.torronix.scan.bazel.event.BzlBuildFinished;
import com.torronix.scan.bazel.event.BzlBuildPhaseStarted;
import com.torronix.scan.bazel.event.BzlBuildStarted;
import com.torronix.scan.bazel.commandline.PatternExpanded;
import com.torronix.scan.a.a.target.ConfigurationRecord;
import com.torronix.scan.bazel.action.CriticalPath;
import com.torronix.scan.bazel.action.ActionExecuted;
import com.torronix.scan.bazel.failure.BzlFailureDetails;
import com.torronix.scan.bazel.event.KeyValue;
import com.torronix.scan.bazel.event.commandline.NamedEntry;
import com.torronix.scan.bazel.commandline.StructuredCommandLineSectionOption;
import com.torronix.scan.bazel.commandline.StructuredCommandLineSection;
import com.torronix.scan.event.bazel.commandline.BzlStructuredCommandLine_1_0;
import com.torronix.scan.a.a.target.TargetCompleted;
import com.torronix.scan.a.a.target.TargetConfigured;
import com.torronix.scan.bazel.file.BzlNamedSetOfFiles;
import com.torronix.scan.bazel.event.file.LabeledEvent;
import com.torronix.scan.meta.item.BuildMetadataItem;
import com.torronix.scan.bzl.BzlTestFailure;
import com.torronix.scan.a.a.target.Target2;
import com.torronix.scan.event.bazel.BzlWorkspaceStatusItem_1_0;
import com.torronix.scan.bzl.BzlTestStarted;
import com.torronix.scan.bzl.BzlTestFinished;
import com.torronix.scan.event.bazel.test.BzlTestAttemptStarted_1_0;
import com.torronix.scan.event.bazel.test.BzlTestAttemptFinished_1_0;
import com.torronix.scan.bazel.action.OutputDownloadStarted;
import com.torronix.scan.bazel.action.OutputDownloadFinished;
import com.torronix.scan.bzl.BzlTestTargetFinished;
import com.torronix.scan.a.a.profile.ProfileV1;
import com.torronix.scan.bazel.event.BzlBuildFinishedWithDetails;
import com.torronix.scan.event.bazel.test.BzlTestAttemptFinished_1_1;
import com.torronix.scan.a.a.profile.ProfileWithFailure;
import com.torronix.scan.event.bazel.test.BzlTestAttemptFinished_1_2;
import com.torronix.scan.a.a.target.TargetCompletedWithTimeout;
import com.torronix.scan.bazel.event.cache.NamedCount;
import com.torronix.scan.a.a.cache.ActionCacheStatistics;
import com.torronix.scan.event.bazel.cache.BzlActionSummary_1_0;
import com.torronix.scan.a.a.profile.CompressedProfile;
import com.torronix.scan.bazel.event.BzlBuildStartedWithInvocation;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Constants that resolve to the same base type get version ordinals 0, 1, 2 in declaration order,
 * and EventDescriptor folds these into their ids. Moving a constant ahead of another of the same
 * base type, or inserting one before it, changes both their ids. A constant added at the end takes
 * the next free version for its base type and leaves earlier ids unchanged.
 */
public enum BazelEventType2 implements VersionedEventType<BazelEventType> {
    BZL_ABORTED_1_0(AbortedEvent.class),
    BZL_ACTION_FINISHED_1_0(ActionFinished.class),
    BZL_ACTION_STARTED_1_0(LongStringRecord.class),
    BZL_BUILD_FINISHED_1_0(BzlBuildFinished.class),
    BZL_BUILD_PHASE_STARTED_1_0(BzlBuildPhaseStarted.class),
    BZL_BUILD_STARTED_1_0(BzlBuildStarted.class),
    BZL_PATTERN_EXPANDED_1_0(PatternExpanded.class),
    BZL_CONFIGURATION_1_0(ConfigurationRecord.class),
    BZL_CRITICAL_PATH_1_0(CriticalPath.class),
    BZL_ACTION_EXECUTED_1_0(ActionExecuted.class),
    BZL_FAILURE_DETAILS_1_0(BzlFailureDetails.class),
    BZL_PROGRESS_LOGGING_1_0(KeyValue.class),
    BZL_STRUCTURED_COMMAND_LINE_SECTION_CHUNK_1_0(NamedEntry.class),
    BZL_STRUCTURED_COMMAND_LINE_SECTION_OPTION_1_0(StructuredCommandLineSectionOption.class),
    BZL_STRUCTURED_COMMAND_LINE_SECTION_1_0(StructuredCommandLineSection.class),
    BZL_STRUCTURED_COMMAND_LINE_1_0(BzlStructuredCommandLine_1_0.class),
    BZL_TARGET_COMPLETED_1_0(TargetCompleted.class),
    BZL_TARGET_CONFIGURED_1_0(TargetConfigured.class),
    BZL_NAMED_SET_OF_FILES_1_0(BzlNamedSetOfFiles.class),
    BZL_FILE_PATH_PREFIX_1_0(LabeledEvent.class),
    BZL_BUILD_METADATA_ITEM_1_0(BuildMetadataItem.class),
    BZL_TEST_FAILURE_1_0(BzlTestFailure.class),
    BZL_TARGET_1_0(Target2.class),
    BZL_WORKSPACE_STATUS_ITEM_1_0(BzlWorkspaceStatusItem_1_0.class),
    BZL_TEST_STARTED_1_0(BzlTestStarted.class),
    BZL_TEST_FINISHED_1_0(BzlTestFinished.class),
    BZL_TEST_ATTEMPT_STARTED_1_0(BzlTestAttemptStarted_1_0.class),
    BZL_TEST_ATTEMPT_FINISHED_1_0(BzlTestAttemptFinished_1_0.class),
    BZL_OUTPUT_DOWNLOAD_STARTED_1_0(OutputDownloadStarted.class),
    BZL_OUTPUT_DOWNLOAD_FINISHED_1_0(OutputDownloadFinished.class),
    BZL_TEST_TARGET_FINISHED_1_0(BzlTestTargetFinished.class),
    BZL_PROFILE_1_0(ProfileV1.class),

    BZL_BUILD_FINISHED_1_1(BzlBuildFinishedWithDetails.class),
    BZL_TEST_ATTEMPT_FINISHED_1_1(BzlTestAttemptFinished_1_1.class),
    BZL_PROFILE_1_1(ProfileWithFailure.class),

    BZL_TEST_ATTEMPT_FINISHED_1_2(BzlTestAttemptFinished_1_2.class),

    BZL_TARGET_COMPLETED_1_1(TargetCompletedWithTimeout.class),

    BZL_RUNNER_COUNT_1_0(NamedCount.class),
    BZL_ACTION_CACHE_STATISTICS_1_0(ActionCacheStatistics.class),
    BZL_ACTION_SUMMARY_1_0(BzlActionSummary_1_0.class),
    BZL_PROFILE_2_0(CompressedProfile.class),
    BZL_BUILD_STARTED_1_1(BzlBuildStartedWithInvocation.class),
    ;

    /**
     * Both the key fromEventDataClass matches on and the input to registration:
     * registerDescriptors parses this class's simple name, so that name's format decides which
     * base type and version the constant gets.
     */
    private final Class<? extends ScanMarker> eventDataClass;
    /**
     * Not final because registerDescriptors fills it in during class initialisation, after every
     * constructor has run; it is null while the constructors execute.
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
        // Runs after all constants exist, so getEnumConstants inside registerDescriptors sees each
        // one. Every resolved base type must report BAZEL as its build agent, and BAZEL's ordinal
        // goes into the top bits of each id built here.
        EventDescriptor.registerDescriptors(BazelEventType2.class, BazelEventType.class, com.torronix.enterprise.version.buildagent.BuildToolType.BAZEL);
    }

    /**
     * Collectors.toMap throws IllegalStateException on a duplicate key, so two constants sharing
     * one data class would make class initialisation fail. The finished map is wrapped read-only.
     */
    private static final Map<? extends Class<? extends ScanMarker>, BazelEventType2> eventTypesByClass =
            Collections.unmodifiableMap(Arrays.stream(values())
                    .collect(Collectors.toMap(EventType3::getEventDataClass, t -> t)));

    /**
     * Matches the exact class only, so a subclass of a listed data class, like any unlisted class,
     * returns null rather than a constant.
     */
    public static BazelEventType2 fromEventDataClass(Class<? extends ScanMarker> eventDataClass) {
        return eventTypesByClass.get(eventDataClass);
    }
}
