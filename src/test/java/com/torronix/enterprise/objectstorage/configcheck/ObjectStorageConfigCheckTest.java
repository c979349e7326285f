package com.torronix.enterprise.objectstorage.configcheck;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.TypeLiteral;
import com.google.inject.multibindings.OptionalBinder;
import com.torronix.enterprise.app.notice.AdminNotice;
import com.torronix.enterprise.app.notice.AdminNoticeModule;
import com.torronix.enterprise.app.notice.AdminNoticeProvider;
import com.torronix.enterprise.config.ConfigParams;
import com.torronix.enterprise.config.ImmutableConfigParams;
import com.torronix.enterprise.objectstorage.NotConfiguredObjectStore;
import com.torronix.ratpack.exec.support.ExecutionSupport;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import ratpack.exec.Promise;
import ratpack.server.ServerConfig;

class ObjectStorageConfigCheckTest {

    @Test
    void aStoreUsedWithoutConfigurationGivesADismissibleErrorNoticeWithTheVersionsHelpLink() {
        // Build scans reach the object store while none is configured.
        assertThrows(IllegalStateException.class, () -> NotConfiguredObjectStore.INSTANCE.read("scan"));

        List<AdminNotice> notices = ExecutionSupport.run(binder -> {
            binder.install(new AdminNoticeModule());
            binder.install(new ObjectStorageModule());
            // What the Ratpack server gives its Guice registry.
            binder.bind(ServerConfig.class).toInstance(ServerConfig.builder().development(true).build());
            OptionalBinder.newOptionalBinder(binder, ConfigParams.class).setBinding()
                .toInstance(ImmutableConfigParams.builder().properties(Map.of("appId.version", "2025.3")).build());
        }, Injector.class, injector -> Promise.value(injector.getInstance(Key.get(new TypeLiteral<Set<AdminNoticeProvider>>() {})))
            .flatMap(providers -> providers.iterator().next().getNotices()));

        assertEquals(1, notices.size());
        AdminNotice notice = notices.getFirst();
        assertEquals(AdminNotice.Severity.ERROR, notice.getSeverity());
        assertEquals("Build scans stored in object storage but no object storage configuration", notice.getMessage());
        assertEquals("https://help.example/help/helm-admin/version/2025.3/object-storage-configuration", notice.getLink());
        assertTrue(notice.isDismissible());
    }
}
