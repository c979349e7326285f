/*
 * Wraps every execution segment so the running thread's MDC holds that execution's values, by
 * delegating to MdcContext.intercept.
 */
package com.torronix.ratpack.exec.trace.mdc;

import com.google.inject.Singleton;

import ratpack.exec.ExecInterceptor;
import ratpack.exec.Execution;
import ratpack.func.Block;

@Singleton
final class MdcInterceptor implements ExecInterceptor {

    @Override
    public void intercept(
        Execution execution,
        ExecType execType,
        Block executionSegment
    ) throws Exception {
        MdcContext.intercept(execution, execType, executionSegment);
    }

}
