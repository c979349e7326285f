package com.torronix.ratpack.handlers;

import com.google.inject.spi.ProvisionListener;
import com.torronix.guice.GuiceModule;

/**
 * Checks each provisioned {@link HandlerSet}: a handler set that uses the default {@code getKey()}
 * must keep its class name, as handler sets are ordered by it. The module is installed as a side
 * effect of declaring a handler set and carries no bindings of its own.
 */
final class HandlerSetModule extends GuiceModule {

	@Override
	protected void configure() {
		HandlerSetSupport.ensureKeepRules();
		// Matches bindings by raw key type, so a set bound under a subinterface such as
		// MarkerHandlerSet is still checked.
		bindListener(
			binding -> HandlerSet.class.isAssignableFrom(binding.getKey().getTypeLiteral().getRawType()),
			new ProvisionListener() {
				@Override
				public <T> void onProvision(ProvisionInvocation<T> provision) {
					if (provision.provision() instanceof HandlerSet handlerSet) {
						// Checks the runtime class of the instance, which may differ from the type
						// bound under the key.
						HandlerSetSupport.checkHandlerSet(handlerSet.getClass());
					}
				}
			}
		);
	}

}
