/*
 * Feature flag type adding nothing beyond the members of Feature2.
 */
package com.torronix.ratpack.observation

import com.torronix.obfuscation.KeepName
import com.torronix.ratpack.feature.Feature2

@KeepName
interface ObservationTracingFeature : Feature2
