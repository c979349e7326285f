/*
 * Marker object; its presence in an execution's registry prevents that execution's observation.
 */
package com.torronix.ratpack.observation

object ObservationOptOut
