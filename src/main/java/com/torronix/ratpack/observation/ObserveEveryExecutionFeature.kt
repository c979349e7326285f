/*
 * Feature flag; when enabled, unforked executions are observed as well as forks.
 */
package com.torronix.ratpack.observation

import com.torronix.obfuscation.KeepName
import com.torronix.ratpack.feature.Feature2

@KeepName
interface ObserveEveryExecutionFeature : Feature2
