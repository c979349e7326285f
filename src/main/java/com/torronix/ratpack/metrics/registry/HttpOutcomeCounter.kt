/*
 * Counts every closed HTTP response, tagged by its status class, by placing a handler ahead of the
 * rest of the handler chain. That handler registers a close callback and then passes control on,
 * so the count is taken only after the response finishes. The counter is bound to the registry
 * MeterRegistryProvider returns for the SUPERVISORY tier.
 */
package com.torronix.ratpack.metrics.registry

import com.google.inject.Inject
import io.micrometer.core.instrument.Counter
import io.micrometer.core.instrument.Meter
import jakarta.inject.Singleton
import ratpack.handling.Context
import ratpack.handling.Handler
import ratpack.handling.HandlerDecorator
import ratpack.handling.Handlers
import ratpack.handling.RequestOutcome
import ratpack.registry.Registry

@Singleton
class HttpOutcomeCounter @Inject constructor(
    registryProvider: MeterRegistryProvider
) : HandlerDecorator {

    private val requestCounter: Meter.MeterProvider<Counter> = Counter
        .builder("develocity.http.requests")
        .description(
            "Counts HTTP server responses by outcome (SUCCESS, SERVER_ERROR, ...). " +
                "Lower-cardinality companion to the http.server.requests timer, carrying outcome only; " +
                "backs the server-error-ratio supervisory SLI. Unit: requests (count)."
        )
        .withRegistry(registryProvider.registryFor(RegistryType.SUPERVISORY))

    override fun decorate(ratpackRegistry: Registry, rest: Handler): Handler = Handlers.chain(
        Handler { onRequest(it) },
        rest
    )

    private fun onRequest(ctx: Context) {
        ctx.onClose { outcome ->
            recordOutcome(outcome)
        }
        // next() hands the request on to rest, so the close callback must already be registered at
        // this point.
        ctx.next()
    }

    private fun recordOutcome(outcome: RequestOutcome) {
        val outcomeClass = HttpStatusClass.fromStatusCode(outcome.response.status.code)
        // withTag resolves one counter per outcome value, so a 503 response increments the counter
        // tagged SERVER_ERROR.
        requestCounter.withTag("outcome", outcomeClass.toString()).increment()
    }
}
