/*
 * File-private timeout constant; JvmName names the Java class Defaults.
 */
@file:JvmName("Defaults")

package com.torronix.develocity.kubernetes.client.supportbundle.action.metrics.http.v5

private const val DEFAULT_TIMEOUT = 14L
