/*
 * Enumerates the Docker event kinds in the same shape as the Bazel enum, with each literal encoded
 * once to US-ASCII bytes and getBuildAgent answering BuildToolType.DOCKER for every constant.
 */
package com.torronix.scan.agent.serialization.scan.events;

import com.torronix.enterprise.version.buildagent.BuildToolType;

import java.nio.charset.StandardCharsets;

public enum DockerEventType implements EventType2 {
    /**
     * Declaration order sets ordinal(): DOCKER_BUILD_STARTED is 0 and
     * DOCKER_PACKAGE_RESOLUTION_DATA, the 17th constant, is 16.
     */
    DOCKER_BUILD_STARTED("DockerBuildStarted"),
    DOCKER_BUILD_FINISHED("DockerBuildFinished"),
    DOCKER_BUILD_AGENT("DockerBuildAgent"),
    DOCKER_PROJECT_IDENTITY("DockerProjectIdentity"),
    DOCKER_BUILD_NAME("DockerBuildName"),
    DOCKER_OUTPUT_STYLED_TEXT("DockerOutputStyledText"),
    DOCKER_BUILD_STEP_ID("DockerBuildStepId"),
    DOCKER_BUILD_STEP_STARTED("DockerBuildStepStarted"),
    DOCKER_BUILD_STEP_FINISHED("DockerBuildStepFinished"),
    DOCKER_FAILURE("DockerFailure"),
    DOCKER_BUILD_WARNING("DockerBuildWarning"),
    DOCKER_OS("DockerOs"),
    DOCKER_USER_TAG("DockerUserTag"),
    DOCKER_USER_NAMED_VALUE("DockerUserNamedValue"),
    DOCKER_USER_LINK("DockerUserLink"),
    DOCKER_IMAGE_RESOLUTION_DATA("DockerImageResolutionData"),
    DOCKER_PACKAGE_RESOLUTION_DATA("DockerPackageResolutionData")
    ;

    private final String literal;
    private final byte[] literalBytes;

    DockerEventType(String literal) {
        this.literal = literal;
        this.literalBytes = literal.getBytes(StandardCharsets.US_ASCII);
    }

    @Override
    public BuildToolType getBuildAgent() {
        // There is no static field here; the constant is returned directly, with the same result
        // for every value.
        return BuildToolType.DOCKER;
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
