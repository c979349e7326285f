/*
 * Prepends a handler to each chain that wraps every request in an "http.request" observation while
 * the feature is enabled. The observation starts and its scope opens before the rest of the chain
 * runs, so work done during the request sees it as the current observation. When the request
 * closes, it records the status code, the status class and the path binding, then closes the scope
 * and stops the observation.
 */
package com.torronix.ratpack.observation

import com.torronix.ratpack.metrics.registry.HttpStatusClass
import io.micrometer.observation.Observation
import jakarta.inject.Inject
import jakarta.inject.Singleton
import org.slf4j.LoggerFactory
import ratpack.handling.Context
import ratpack.handling.Handler
import ratpack.handling.HandlerDecorator
import ratpack.handling.Handlers
import ratpack.handling.RequestOutcome
import ratpack.registry.Registry

/**
 * A handler decorator that observes each request.
 */
@Singleton
class RequestObservationDecorator @Inject constructor(
    private val feature: ObservationFeature,
) : HandlerDecorator {
    companion object {
        private val log = LoggerFactory.getLogger(RequestObservationDecorator::class.java)
    }

    override fun decorate(ratpackRegistry: Registry, rest: Handler): Handler =
        Handlers.chain(Handler { context -> observeRequest(context) }, rest)

    /**
     * Observes this request.
     */
    private fun observeRequest(context: Context) {
        // The flag is checked on every request rather than when the chain is built.
        if (feature.isDisabled) {
            context.next()
            return
        }

        val observation: Observation = ObservationProvider.current().newObservation("http.request")
            .start()
            .lowCardinalityKeyValue("http.request.method", context.request.method.name)
            .highCardinalityKeyValue("url.full", context.request.uri)
        val scope = observation.openScope()

        context.onClose { outcome: RequestOutcome ->
            observation.lowCardinalityKeyValue("http.response.status_code", outcome.response.status.code.toString())

            observation.lowCardinalityKeyValue("outcome", HttpStatusClass.fromStatusCode(outcome.response.status.code).toString())
            // The path binding description, not the raw URI, becomes the url tag and the
            // contextual name.
            observation.lowCardinalityKeyValue("url", context.pathBinding.description)
            observation.contextualName(context.pathBinding.description)

            // The scope closes before the observation stops, reversing the order in which they
            // were opened.
            scope.close()
            observation.stop()
        }

        context.next()
    }
}
