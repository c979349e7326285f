/*
 * Builds an HTTP endpoint from the Kubernetes service variables for SERVICE_NAME (host and the
 * PORT_HTTP_MIMIR port), or returns empty unless both are set.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.action.metrics.http.v5

import java.net.URI
import java.net.URL
import java.util.Optional

class MimirEndpoint(val address: URL) {
    companion object {
        private const val SERVICE_NAME = "GRADLE_MONITORING"

        fun findEndpoint(): Optional<MimirEndpoint> {
            val env = System.getenv()
            val host = env["${SERVICE_NAME}_SERVICE_HOST"]
            val port = env["${SERVICE_NAME}_SERVICE_PORT_HTTP_MIMIR"]
            if (host != null && port != null) {
                return Optional.of(MimirEndpoint(URI.create("http://$host:${port.toInt()}").toURL()))
            }

            return Optional.empty()
        }
    }
}
