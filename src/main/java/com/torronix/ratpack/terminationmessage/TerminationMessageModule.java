/*
 * Binds MessageSink to TerminationMessageWriter and registers the termination message feature,
 * enabled only when the launch environment has KUBERNETES_SERVICE_HOST, which Kubernetes sets in
 * pod containers.
 */
package com.torronix.ratpack.terminationmessage;

import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.feature.Feature;
import com.torronix.ratpack.feature.FeatureContext;
import com.torronix.ratpack.launch.LaunchInfo;
import com.torronix.ratpack.launch.LaunchInfoModule;

import java.util.function.Predicate;

public final class TerminationMessageModule extends GuiceModule {

    private static final String KUBERNETES_HOST_ENV = "KUBERNETES_SERVICE_HOST";

    @Override
    protected void configure() {
        // Needed because the enabling predicate looks up LaunchInfo.
        install(new LaunchInfoModule());

        bind(MessageSink.class).to(TerminationMessageWriter.class);

        // The cast fixes the lambda's target type as a java.util.function predicate over
        // FeatureContext.
        Feature.of(
            TerminationMessageFeature.class,
            binder(),
            features ->
                features
                    .enabledWhen((Predicate<FeatureContext>) context -> context.getByType(LaunchInfo.class).env.containsKey(KUBERNETES_HOST_ENV))
        );
    }

}
