/*
 * Classifies a result for the key transaction counters; each value carries the suffix used in its
 * metric name.
 */
package com.torronix.ratpack.metrics.keytransaction;

import ratpack.http.Status;

public enum Outcome {
    SUCCESS("success"),
    CLIENT_ERROR("client_error"),
    ERROR("error");

    public final String metricName;

    Outcome(String metricName) {
        this.metricName = metricName;
    }

    /**
     * 1xx to 3xx count as success and 4xx as a client error; anything else, such as 503, is an
     * error.
     */
    public static Outcome fromStatus(Status status) {
        if (status.is1xx() || status.is2xx() || status.is3xx()) {
            return SUCCESS;
        } else if (status.is4xx()) {
            return CLIENT_ERROR;
        } else {
            return ERROR;
        }
    }
}
