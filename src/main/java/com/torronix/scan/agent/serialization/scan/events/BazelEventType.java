/*
 * Enumerates the Bazel event kinds, each tied to a fixed text literal that is also encoded once to
 * US-ASCII bytes when the constant is created. Every constant reports the shared
 * BuildToolType.BAZEL through getBuildAgent, so callers reach the tool, the literal and its bytes
 * through the EventType2 methods alone.
 */
package com.torronix.scan.agent.serialization.scan.events;

import com.torronix.enterprise.version.buildagent.BuildToolType;

import java.nio.charset.StandardCharsets;

public enum BazelEventType implements EventType2 {
    /**
     * Declaration order sets each constant's ordinal(), which EventType2 exposes: BZL_ABORTED is 0
     * and BZL_ACTION_SUMMARY, the 35th constant, is 34, so inserting or moving a constant shifts
     * the ordinals of every constant after it.
     */
    BZL_ABORTED("BzlAborted"),
    BZL_ACTION_FINISHED("BzlActionFinished"),
    BZL_ACTION_STARTED("BzlActionStarted"),
    BZL_BUILD_FINISHED("BzlBuildFinished"),
    BZL_BUILD_PHASE_STARTED("BzlBuildPhaseStarted"),
    BZL_BUILD_STARTED("BzlBuildStarted"),
    BZL_PATTERN_EXPANDED("BzlPatternExpanded"),
    BZL_CONFIGURATION("BzlConfiguration"),
    BZL_CRITICAL_PATH("BzlCriticalPath"),
    BZL_ACTION_EXECUTED("BzlActionExecuted"),
    BZL_FAILURE_DETAILS("BzlFailureDetails"),
    BZL_PROGRESS_LOGGING("BzlProgressLogging"),
    BZL_STRUCTURED_COMMAND_LINE_SECTION_CHUNK("BzlStructuredCommandLineSectionChunk"),
    BZL_STRUCTURED_COMMAND_LINE_SECTION_OPTION("BzlStructuredCommandLineSectionOption"),
    BZL_STRUCTURED_COMMAND_LINE_SECTION("BzlStructuredCommandLineSection"),
    BZL_STRUCTURED_COMMAND_LINE("BzlStructuredCommandLine"),
    BZL_TARGET_COMPLETED("BzlTargetCompleted"),
    BZL_TARGET_CONFIGURED("BzlTargetConfigured"),
    BZL_NAMED_SET_OF_FILES("BzlNamedSetOfFiles"),
    BZL_FILE_PATH_PREFIX("BzlFilePathPrefix"),
    BZL_BUILD_METADATA_ITEM("BzlBuildMetadataItem"),
    BZL_TEST_FAILURE("BzlTestFailure"),
    BZL_TARGET("BzlTarget"),
    BZL_WORKSPACE_STATUS_ITEM("BzlWorkspaceStatusItem"),
    BZL_TEST_STARTED("BzlTestStarted"),
    BZL_TEST_FINISHED("BzlTestFinished"),
    BZL_TEST_TARGET_ATTEMPT_STARTED("BzlTestTargetAttemptStarted"),
    BZL_TEST_TARGET_ATTEMPT_FINISHED("BzlTestTargetAttemptFinished"),
    BZL_OUTPUT_DOWNLOAD_STARTED("BzlOutputDownloadStarted"),
    BZL_OUTPUT_DOWNLOAD_FINISHED("BzlOutputDownloadFinished"),
    BZL_TEST_TARGET_FINISHED("BzlTestTargetFinished"),
    BZL_PROFILE("BzlProfile"),
    BZL_RUNNER_COUNT("BzlRunnerCount"),
    BZL_ACTION_CACHE_STATISTICS("BzlActionCacheStatistics"),
    BZL_ACTION_SUMMARY("BzlActionSummary");

    private static final BuildToolType buildAgent = BuildToolType.BAZEL;
    private final String literal;
    private final byte[] literalBytes;

    BazelEventType(String literal) {
        this.literal = literal;
        // The literals are plain ASCII, one byte per character, so "BzlAborted" becomes 10 bytes;
        // encoding here means later calls just hand back the stored array.
        this.literalBytes = literal.getBytes(StandardCharsets.US_ASCII);
    }

    @Override
    public BuildToolType getBuildAgent() {
        return buildAgent;
    }

    @Override
    public byte[] getLiteralBytes() {
        // The same array goes to every caller, so callers must treat it as read-only.
        return literalBytes;
    }

    @Override
    public String getLiteral() {
        return literal;
    }
}
