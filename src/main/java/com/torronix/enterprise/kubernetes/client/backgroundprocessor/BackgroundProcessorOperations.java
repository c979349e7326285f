/*
 * Pod operations plus a check for whether the background processor is deployed.
 */
package com.torronix.enterprise.kubernetes.client.backgroundprocessor;

import com.torronix.enterprise.kubernetes.client.pods.PodOperations;

public interface BackgroundProcessorOperations extends PodOperations {
    boolean isRunning();
}
