/*
 * Lists the base Python event types, each with a camel-case literal and its US-ASCII bytes
 * computed up front; all of them report PYTHON as their build agent.
 */
package com.torronix.scan.agent.serialization.scan.events;

import java.nio.charset.StandardCharsets;

/**
 * The ordinal becomes the low byte of each event id. Each name must match its literal split at
 * capitals, as PY_PARENT_BUILD_INVOCATION does for PyParentBuildInvocation.
 */
public enum PyEventType implements EventType2 {
    PY_BUILD_AGENT("PyBuildAgent"),
    PY_BUILD_STARTED("PyBuildStarted"),
    PY_BUILD_FINISHED("PyBuildFinished"),
    PY_USER_TAG("PyUserTag"),
    PY_USER_LINK("PyUserLink"),
    PY_USER_NAMED_VALUE("PyUserNamedValue"),
    PY_LOCALITY("PyLocality"),
    PY_OUTPUT_TEXT("PyOutputText"),
    PY_REQUESTED_COMMANDS("PyRequestedCommands"),
    PY_HARDWARE("PyHardware"),
    PY_OS("PyOs"),
    PY_PROJECT("PyProject"),
    PY_PARENT_BUILD_INVOCATION("PyParentBuildInvocation"),
    PY_TEST_STARTED("PyTestStarted"),
    PY_TEST_FINISHED("PyTestFinished"),
    PY_TEST_FAILURE("PyTestFailure"),
    ;

    private final String literal;
    private final byte[] literalBytes;

    PyEventType(String literal) {
        this.literal = literal;
        // Computed once per constant, so getLiteralBytes only returns the stored array.
        this.literalBytes = literal.getBytes(StandardCharsets.US_ASCII);
    }

    @Override
    public com.torronix.enterprise.version.buildagent.BuildToolType getBuildAgent() {
        return com.torronix.enterprise.version.buildagent.BuildToolType.PYTHON;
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
