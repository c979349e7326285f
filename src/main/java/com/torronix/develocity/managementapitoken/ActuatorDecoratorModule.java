/*
 * Installs the token binding and adds the token-checking decorator to the set of virtual host
 * customizers, so support-bundle actuator paths demand the token.
 */
package com.torronix.develocity.managementapitoken;

import com.torronix.develocity.armeria.actuator.VirtualHostCustomizer;
import com.torronix.guice.GuiceModule;
import com.torronix.guice.multibinding.MultibindingSet;

public final class ActuatorDecoratorModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new ManagementApiTokenModule());

        MultibindingSet.newSetBinder(binder(), VirtualHostCustomizer.class).addBinding().to(ManagementApiTokenDecorator.class);
    }

}
