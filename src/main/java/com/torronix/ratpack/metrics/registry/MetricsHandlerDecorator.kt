/*
 * Prepends a handler that records each request's duration, when the request closes, in an
 * http.server.requests timer tagged with status code, status class, method and the path binding
 * description.
 */
package com.torronix.ratpack.metrics.registry

import com.google.inject.Inject
import io.micrometer.core.instrument.Timer
import io.micrometer.prometheusmetrics.PrometheusMeterRegistry
import jakarta.inject.Singleton
import ratpack.handling.Context
import ratpack.handling.Handler
import ratpack.handling.HandlerDecorator
import ratpack.handling.Handlers
import ratpack.handling.RequestOutcome
import ratpack.registry.Registry

@Singleton
class MetricsHandlerDecorator @Inject constructor(private val registry: PrometheusMeterRegistry) : HandlerDecorator {
    override fun decorate(ratpackRegistry: Registry, rest: Handler): Handler {
        return Handlers.chain(Handler(::instrumentRequest), rest)
    }

    private fun instrumentRequest(context: Context) {
        // Tags are read in the close callback, after later handlers have bound the path and set
        // the response.
        context.onClose { outcome: RequestOutcome ->
            val uri = context.pathBinding.description
            recordOutcome(outcome, uri)
        }
        context.next()
    }

    private fun recordOutcome(outcome: RequestOutcome, uri: String) {
        // register returns the existing timer when name and tags match, so each tag combination
        // has one timer.
        Timer.builder("http.server.requests")
            .tag("status", outcome.response.status.code.toString())
            .tag("uri", uri)
            .tag("outcome", HttpStatusClass.fromStatusCode(outcome.response.status.code).toString())
            .tag("method", outcome.request.method.name)
            .register(registry)
            .record(outcome.duration)
    }
}
