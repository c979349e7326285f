/*
 * Lists the base sbt event types, each with a camel-case literal and its US-ASCII bytes computed
 * up front; every constant reports SBT as its build agent. In EventDescriptor.registerDescriptors,
 * the type part of a versioned data class name must equal one of these literals, and the constant
 * found for it supplies its ordinal to the id.
 */
package com.torronix.scan.agent.serialization.scan.events;

import java.nio.charset.StandardCharsets;

/**
 * The ordinal becomes the low byte of ids in registerDescriptors. Inserting or moving a constant
 * therefore shifts the ids of every constant after it, while appending one at the end leaves
 * existing ids unchanged.
 */
public enum SbtEventType implements EventType2 {
    SBT_BUILD_AGENT("SbtBuildAgent"),
    SBT_BUILD_STARTED("SbtBuildStarted"),
    SBT_BUILD_FINISHED("SbtBuildFinished"),
    SBT_HARDWARE("SbtHardware"),
    SBT_OS("SbtOs"),
    SBT_JVM("SbtJvm"),
    SBT_LOCALITY("SbtLocality"),
    SBT_USER_TAG("SbtUserTag"),
    SBT_USER_LINK("SbtUserLink"),
    SBT_USER_NAMED_VALUE("SbtUserNamedValue"),
    SBT_OUTPUT_STYLED_TEXT("SbtOutputStyledText"),
    SBT_REQUESTED_COMMANDS("SbtRequestedCommands"),
    SBT_BUILD_SCAN_UPLOAD_SETTINGS("SbtBuildScanUploadSettings"),
    SBT_BUILD_MODES("SbtBuildModes"),
    SBT_BASIC_MEMORY_STATS("SbtBasicMemoryStats"),
    SBT_BUILD_ID("SbtBuildId"),
    SBT_PROJECT_ID("SbtProjectId"),
    SBT_TASK_ID("SbtTaskId"),
    SBT_FAILURE("SbtFailure"),
    SBT_EXCEPTION_DATA("SbtExceptionData"),
    SBT_TASK_STARTED("SbtTaskStarted"),
    SBT_TASK_FINISHED("SbtTaskFinished"),
    SBT_ENCODING("SbtEncoding"),
    SBT_TEST_SUITE_STARTED("SbtTestSuiteStarted"),
    SBT_TEST_SUITE_FINISHED("SbtTestSuiteFinished"),
    SBT_TEST_SUITE_ERROR("SbtTestSuiteError"),
    SBT_TEST_CASE_STARTED("SbtTestCaseStarted"),
    SBT_TEST_CASE_FINISHED("SbtTestCaseFinished"),
    SBT_TEST_CASE_FAILURE("SbtTestCaseFailure"),
    SBT_SCOPED_KEYS_DATA("SbtScopedKeysData"),
    SBT_FILE_REF_ROOTS("SbtFileRefRoots"),
    SBT_FORK_OPTIONS("SbtForkOptions"),
    SBT_USER_CAPTURE_SETTINGS("SbtUserCaptureSettings"),
    SBT_RESOURCE_USAGE("SbtResourceUsage"),
    SBT_BUILD_CACHE_CONFIGURATION("SbtBuildCacheConfiguration"),
    SBT_BUILD_CACHE_LOCAL_LOAD_FINISHED("SbtBuildCacheLocalLoadFinished"),
    SBT_BUILD_CACHE_LOCAL_LOAD_STARTED("SbtBuildCacheLocalLoadStarted"),
    SBT_BUILD_CACHE_LOCAL_STORE_FINISHED("SbtBuildCacheLocalStoreFinished"),
    SBT_BUILD_CACHE_LOCAL_STORE_STARTED("SbtBuildCacheLocalStoreStarted"),
    SBT_BUILD_CACHE_PACK_FINISHED("SbtBuildCachePackFinished"),
    SBT_BUILD_CACHE_PACK_STARTED("SbtBuildCachePackStarted"),
    SBT_BUILD_CACHE_REMOTE_LOAD_FINISHED("SbtBuildCacheRemoteLoadFinished"),
    SBT_BUILD_CACHE_REMOTE_LOAD_STARTED("SbtBuildCacheRemoteLoadStarted"),
    SBT_BUILD_CACHE_REMOTE_STORE_FINISHED("SbtBuildCacheRemoteStoreFinished"),
    SBT_BUILD_CACHE_REMOTE_STORE_STARTED("SbtBuildCacheRemoteStoreStarted"),
    SBT_BUILD_CACHE_UNPACK_FINISHED("SbtBuildCacheUnpackFinished"),
    SBT_BUILD_CACHE_UNPACK_STARTED("SbtBuildCacheUnpackStarted"),

    /**
     * A name must equal its literal split at capitals: SbtBuildAgentCheckInFinished splits into
     * Sbt, Build, Agent, Check, In and Finished, giving SBT_BUILD_AGENT_CHECK_IN_FINISHED.
     */
    SBT_BUILD_AGENT_CHECK_IN_FINISHED("SbtBuildAgentCheckInFinished"),
    SBT_ARTIFACT_DOWNLOAD_STARTED("SbtArtifactDownloadStarted"),
    SBT_ARTIFACT_DOWNLOAD_FINISHED("SbtArtifactDownloadFinished"),

    SBT_BUILD_CACHE_HIT_METADATA("SbtBuildCacheHitMetadata")
    ;

    private final String literal;
    private final byte[] literalBytes;

    SbtEventType(String literal) {
        this.literal = literal;
        // Encoded once at construction; every literal here is plain ASCII letters, so each
        // character becomes exactly one byte.
        this.literalBytes = literal.getBytes(StandardCharsets.US_ASCII);
    }

    @Override
    public com.torronix.enterprise.version.buildagent.BuildToolType getBuildAgent() {
        // The same value for every constant. registerDescriptors requires it to equal the tool it
        // is registering for.
        return com.torronix.enterprise.version.buildagent.BuildToolType.SBT;
    }

    @Override
    public byte[] getLiteralBytes() {
        return literalBytes;
    }

    @Override
    public String getLiteral() {
        return literal;
    }
}
