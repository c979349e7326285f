/*
 * At execution start, attaches a trace context and seeds the execution's MDC with its ids.
 */
package com.torronix.ratpack.exec.trace.context;

import ratpack.exec.Execution;

import com.torronix.ratpack.exec.trace.mdc.MdcContext;
import com.torronix.ratpack.exec.trace.mdc.MdcSetup;

public final class TraceMdcSetup implements MdcSetup {

    private static final String RID_KEY = "rid";
    private static final String CID_KEY = "cid";
    private static final String PEID_KEY = "peid";
    private static final String EID_KEY = "eid";

    @Override
    public void initialize(Execution execution, MdcContext execMdc) {
        ExecTraceContext context = ExecTraceContext.attach(execution);
        // eid holds this execution's id and is recorded to reach child executions as peid; cid is
        // inherited under its own name, while rid stays local to this execution.
        execMdc.putInheritable(EID_KEY, context.getExecutionId(), PEID_KEY);
        context.getCorrelationId().ifPresent(it -> execMdc.putDefault(CID_KEY, it));
        context.getRequestId().ifPresent(it -> execMdc.putValue(RID_KEY, it));
    }

}
