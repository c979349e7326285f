/*
 * Supplies admin notices through a Ratpack Promise; implementations join one Guice set
 * multibinding via bind.
 */
package com.torronix.enterprise.app.notice;

import com.google.inject.Binder;
import com.google.inject.multibindings.Multibinder;

import java.util.Collections;
import java.util.List;

import ratpack.exec.Promise;

public interface AdminNoticeProvider {

    static void bind(Binder binder, Class<? extends AdminNoticeProvider> instance) {
        // Each call adds one member to the same set, so several providers can be bound together.
        Multibinder.newSetBinder(binder, AdminNoticeProvider.class)
                .addBinding().to(instance);
    }

    List<AdminNotice> NO_NOTICES = Collections.emptyList();

    Promise<List<AdminNotice>> getNotices();

}
