/*
 * Process-wide store mapping each ExecutionRef to its trace context, shared by ExecTraceContext
 * and TraceContextProvider.
 */
package com.torronix.ratpack.exec.trace.context;

import com.google.common.collect.MapMaker;

import java.util.Map;

import ratpack.exec.ExecutionRef;

final class TraceContextRegistry {

    /**
     * Weak keys compare refs by identity and let an entry vanish once its ExecutionRef is
     * unreachable, backing up the removal that attach schedules on completion.
     */
    private static final Map<ExecutionRef, ExecTraceContext> contexts =
        new MapMaker()
            .weakKeys()
            .makeMap();

    private TraceContextRegistry() {
    }

    static ExecTraceContext get(ExecutionRef execution) {
        return contexts.get(execution);
    }

    static ExecTraceContext putIfAbsent(ExecutionRef execution, ExecTraceContext data) {
        return contexts.putIfAbsent(execution, data);
    }

    static void remove(ExecutionRef execution) {
        contexts.remove(execution);
    }

    static int size() {
        return contexts.size();
    }

}
