/*
 * Functional callback that receives an Armeria VirtualHostBuilder to modify in place.
 */
package com.torronix.develocity.armeria.actuator;

import com.linecorp.armeria.server.VirtualHostBuilder;

@FunctionalInterface
public interface VirtualHostCustomizer {
    void customize(VirtualHostBuilder builder);

}
