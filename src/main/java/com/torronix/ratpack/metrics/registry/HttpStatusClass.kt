/*
 * Maps an HTTP status code to its hundreds class. Codes outside 100..599, such as 0 or 600, map to
 * UNKNOWN.
 */
package com.torronix.ratpack.metrics.registry

enum class HttpStatusClass {
    INFORMATIONAL,
    SUCCESS,
    REDIRECTION,
    CLIENT_ERROR,
    SERVER_ERROR,
    UNKNOWN;

    companion object {
        fun fromStatusCode(code: Int): HttpStatusClass = when (code) {
            in 100..199 -> INFORMATIONAL
            in 200..299 -> SUCCESS
            in 300..399 -> REDIRECTION
            in 400..499 -> CLIENT_ERROR
            in 500..599 -> SERVER_ERROR
            else -> UNKNOWN
        }
    }
}
