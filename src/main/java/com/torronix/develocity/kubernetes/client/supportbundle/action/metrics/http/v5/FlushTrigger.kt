/*
 * Asks the monitoring service to flush by sending a GET to FLUSH_PATH, and reports success as a
 * boolean. The endpoint is looked up once when the object is built. triggerFlush runs requestFlush
 * through the HttpRunner. A missing endpoint, a thrown error, a failed promise and a non-2xx
 * status all end in false.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.action.metrics.http.v5

import com.torronix.develocity.kubernetes.client.supportbundle.HttpRunner
import org.slf4j.LoggerFactory
import ratpack.exec.Promise
import ratpack.http.Status
import ratpack.http.client.HttpClient
import ratpack.http.client.ReceivedResponse
import java.net.URI

class FlushTrigger(private val client: HttpRunner) {
    private val logger = LoggerFactory.getLogger(FlushTrigger::class.java)
    /**
     * Read from the environment once, so later changes are not seen.
     */
    private val endpoint = MimirEndpoint.findEndpoint()

    fun triggerFlush(): Boolean {
        if (!endpoint.isPresent) {
            logger.warn("Mimir connection configuration is not available")
            return false
        }

        // An exception from runWork becomes null here and returns false.
        val status = runCatching { client.runWork(::requestFlush) }
            .onFailure { logger.error("Error when triggering the flush: $it") }
            .getOrNull() ?: return false
        if (status.is2xx()) {
            logger.info("Triggered flush to object storage")
            return true
        }
        logger.warn("Failed to trigger flush. status: $status")
        return false
    }

    private fun requestFlush(client: HttpClient): Promise<Status> = client.get(URI.create("${endpoint.get().address}/$FLUSH_PATH"))
        .map(::statusOf)
        .onError { logger.error("Failed to trigger flush: $it") }
        .mapError(::toErrorStatus)

    private fun statusOf(i: ReceivedResponse): Status {
        return i.status
    }

    /**
     * Mapping every error to 500 makes it fail the is2xx check in triggerFlush.
     */
    private fun toErrorStatus(ignored: Throwable): Status = Status.INTERNAL_SERVER_ERROR

    public companion object {
        const val FLUSH_PATH: String = "ingester/flush"
    }
}
