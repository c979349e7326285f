/*
 * Feature flag; while disabled, no request or execution observations are created.
 */
package com.torronix.ratpack.observation

import com.torronix.obfuscation.KeepName
import com.torronix.ratpack.feature.Feature2

@KeepName
interface ObservationFeature : Feature2
