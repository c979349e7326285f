/*
 * At the start of each Ratpack execution that serves an HTTP request, stores a
 * QueryParamFeatureControl built from that request, where ExecutionFeatureControl later looks it
 * up.
 */
package com.torronix.ratpack.featureoverride;

import com.google.inject.Singleton;
import com.torronix.ratpack.feature.FeatureControl;

import ratpack.exec.ExecInitializer;
import ratpack.exec.Execution;
import ratpack.http.Request;

@Singleton
final class RequestFeatureInitializer implements ExecInitializer {

    @Override
    public void init(Execution execution) {
        execution.maybeGet(Request.class).ifPresent(request ->
            execution.add(FeatureControl.class, new QueryParamFeatureControl(request))
        );
    }
}
