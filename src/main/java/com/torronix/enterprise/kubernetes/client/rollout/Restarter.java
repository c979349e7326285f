/*
 * Contract for restarting the application's deployments.
 */
package com.torronix.enterprise.kubernetes.client.rollout;

public interface Restarter {

	void restartDeployments();
}
