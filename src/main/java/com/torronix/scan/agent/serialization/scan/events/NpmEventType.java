/*
 * Lists the base npm event types, each with a camel-case literal and its US-ASCII bytes computed
 * up front; all of them report NPM as their build agent.
 */
package com.torronix.scan.agent.serialization.scan.events;

import java.nio.charset.StandardCharsets;

/**
 * registerDescriptors expects each constant's name to be its literal split before each capital,
 * upper-cased and joined by underscores; for example, NpmBuildScanUploadSettings becomes
 * NPM_BUILD_SCAN_UPLOAD_SETTINGS. It also uses the ordinal as the low byte of ids, so reordering
 * constants changes ids.
 */
public enum NpmEventType implements EventType2 {
    NPM_BUILD_AGENT("NpmBuildAgent"),
    NPM_BUILD_STARTED("NpmBuildStarted"),
    NPM_BUILD_FINISHED("NpmBuildFinished"),
    NPM_BUILD_SCAN_UPLOAD_SETTINGS("NpmBuildScanUploadSettings"),
    NPM_REQUESTED_COMMANDS("NpmRequestedCommands"),
    NPM_USER_TAG("NpmUserTag"),
    NPM_USER_LINK("NpmUserLink"),
    NPM_USER_NAMED_VALUE("NpmUserNamedValue"),
    NPM_OUTPUT_TEXT("NpmOutputText"),
    NPM_OS("NpmOs"),
    NPM_HARDWARE("NpmHardware"),
    NPM_LOCALITY("NpmLocality"),
    NPM_PROCESS_VERSIONS("NpmProcessVersions"),
    NPM_PACKAGE("NpmPackage"),
    NPM_PROCESS_STARTED("NpmProcessStarted"),
    NPM_PROCESS_FINISHED("NpmProcessFinished"),
    NPM_FILE_REF_ROOTS("NpmFileRefRoots"),
    NPM_PARENT_BUILD_INVOCATION("NpmParentBuildInvocation"),
    NPM_TEST_STARTED("NpmTestStarted"),
    NPM_TEST_FINISHED("NpmTestFinished"),
    NPM_TEST_FAILURE("NpmTestFailure"),
    NPM_FAILURE("NpmFailure"),
    NPM_DEPENDENCY_RESOLUTION_DATA("NpmDependencyResolutionData"),
    NPM_DEPENDENCY_DOWNLOAD_FINISHED("NpmDependencyDownloadFinished"),
    NPM_REGISTRY("NpmRegistry")
    ;

    private final String literal;
    private final byte[] literalBytes;

    NpmEventType(String literal) {
        this.literal = literal;
        // Encoded once at construction, so getLiteralBytes does no work per call.
        this.literalBytes = literal.getBytes(StandardCharsets.US_ASCII);
    }

    @Override
    public com.torronix.enterprise.version.buildagent.BuildToolType getBuildAgent() {
        return com.torronix.enterprise.version.buildagent.BuildToolType.NPM;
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
