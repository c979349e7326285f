/*
 * Runs the actuator as a separate Ratpack server next to the application. On start, when the
 * actuator is enabled and not inline, it builds a server from the shared exec controller, the
 * configured or ephemeral port, and ActuatorRouter. It starts that server on a blocking thread and
 * records it only after start succeeds. getPort and isRunning read the recorded server, so until
 * then they report not running; onStop stops the server only if one was recorded.
 */
package com.torronix.develocity.applib.actuator.legacy;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.develocity.applib.ephemeralport.EphemeralPortFeature;
import com.torronix.enterprise.java.deferred.Deferred;
import com.torronix.enterprise.java.deferred.DeferredFactory;
import com.torronix.ratpack.exec.ForwardingExecController;
import com.torronix.ratpack.exec.completion.ExecutionCompletionService;
import com.torronix.ratpack.exec.trace.mdc.MdcContext;

import ratpack.exec.Blocking;
import ratpack.exec.ExecController;
import ratpack.server.RatpackServer;
import ratpack.service.StartEvent;
import ratpack.service.StopEvent;

@Singleton
final class ActuatorServerLifecycle implements ActuatorServer, ExecutionCompletionService {
    private final ExecController execController;
    private final ActuatorInlineFeature inlineFeature;
    private final ActuatorRouter handlers;
    private final ActuatorFeature feature;
    private final EphemeralPortFeature ephemeralPortFeature;

    /**
     * Empty until a successful start, and stays empty when the actuator is disabled or inline.
     */
    private final Deferred<RatpackServer> serverHolder = DeferredFactory.create();

    @Inject
    ActuatorServerLifecycle(
        ExecController execController,
        ActuatorFeature feature,
        ActuatorInlineFeature inlineFeature,
        ActuatorRouter handlers,
        EphemeralPortFeature ephemeralPortFeature
    ) {
        this.execController = execController;
        this.inlineFeature = inlineFeature;
        this.handlers = handlers;
        this.feature = feature;
        this.ephemeralPortFeature = ephemeralPortFeature;
    }

    @Override
    public int getPort() {
        // A bind port of -1 counts as not bound, so it throws exactly like an unset holder.
        return serverHolder.asOptional().map(RatpackServer::getBindPort)
            .filter(v -> v != -1)
            .orElseThrow(() -> new IllegalStateException("Actuator server is not running"));
    }

    @Override
    public boolean isRunning() {
        return serverHolder.asOptional().map(RatpackServer::isRunning)
            .orElse(false);
    }


    @Override
    public String getName() {
        return "actuator";
    }

    @Override
    public void onStart(StartEvent event) throws Exception {
        // When inline mode is enabled, the application's own server serves the actuator instead,
        // so no server is started here.
        if (feature.isEnabled() && inlineFeature.isDisabled()) {
            markActuatorEnabled();
            // Tags the MDC with actuator=true so log lines from starting and stopping are
            // attributable.
            RatpackServer server = RatpackServer.of(spec -> spec
                .serverConfig(config -> config
                    .execController(new ExecControllerAdapter(execController))
                    .port(ephemeralPortFeature.isEnabled() ? 0 : feature.conf().getPort())
                )
                .handlers(handlers)
            );
            // start blocks, so it runs through Blocking.op; a failed start leaves the holder empty
            // and onStop then skips stopping.
            Blocking.op(server::start).then(() -> serverHolder.set(server));
        }
    }

    @Override
    public void onStop(StopEvent event) {
        if (serverHolder.isSet()) {
            markActuatorEnabled();
            Blocking.op(() -> serverHolder.get().stop()).then();
        }
    }

    private static void markActuatorEnabled() {
        MdcContext.putMdc("actuator", "true");
    }

    /**
     * close is ignored, so shutting down the actuator server leaves the application's shared
     * controller running.
     */
    private static class ExecControllerAdapter extends ForwardingExecController {
        private final ExecController controller;

        ExecControllerAdapter(ExecController execController) {
            this.controller = execController;
        }

        @Override
        protected ExecController delegate() {
            return controller;
        }

        @Override
        public void close() {
            // No op
        }
    }

}
