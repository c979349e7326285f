/*
 * Wires admin notifications by installing the email, config and internal info modules and binding
 * the config from its path. One AdminNotificationSender is exposed behind both
 * AdminNotificationTarget and AdminNotifier. The module also binds AdminNotificationController and
 * registers AdminInternalInfo.
 */
package com.torronix.ratpack.notifyadmin;

import com.google.inject.AbstractModule;
import com.torronix.enterprise.config.ConfigModule;
import com.torronix.enterprise.config.ConfigValue;
import com.torronix.ratpack.email.EmailModule;
import com.torronix.ratpack.internalinfo.InternalInfoBinder;
import com.torronix.ratpack.internalinfo.InternalInfoModule;

public final class NotifyAdminModule extends AbstractModule {
    @Override
    protected void configure() {
        install(new EmailModule());
        install(new ConfigModule());
        install(new InternalInfoModule());

        ConfigValue.bind(binder(), AdminNotificationEmailConfig.class);

        // The sender is a singleton, so both interfaces share one instance and one availability
        // state.
        bind(AdminNotificationTarget.class).to(AdminNotificationSender.class);
        bind(AdminNotifier.class).to(AdminNotificationSender.class);
        bind(AdminNotificationController.class);

        InternalInfoBinder.register(binder(), AdminInternalInfo.class);
    }
}
