/*
 * Immutable holder returned by ExecTraceContext.getOrCreate that stores the three ids exactly as
 * passed. The class is package-private, so only this package creates instances.
 */
package com.torronix.ratpack.exec.trace.context;

import java.util.Optional;

final class TraceContextData implements ExecTraceContext {

    private final String executionId;
    private final Optional<String> requestId;
    private final Optional<String> correlationId;

    /**
     * No null checks: callers must pass non-null Optionals and use Optional.empty for missing
     * headers.
     */
    TraceContextData(
        String executionId,
        Optional<String> requestId,
        Optional<String> correlationId
    ) {
        this.executionId = executionId;
        this.requestId = requestId;
        this.correlationId = correlationId;
    }

    @Override
    public String getExecutionId() {
        return executionId;
    }

    @Override
    public Optional<String> getRequestId() {
        return requestId;
    }

    @Override
    public Optional<String> getCorrelationId() {
        return correlationId;
    }

}
