/*
 * Reports an admin error notice when the placeholder NotConfiguredObjectStore has been accessed,
 * that is, when scans were routed to object storage with no store configured. Otherwise it reports
 * no notices. The notice links to help through ObjectStorageHelpLinks.
 */
package com.torronix.enterprise.objectstorage.configcheck;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.enterprise.app.notice.AdminNotice;
import com.torronix.enterprise.app.notice.AdminNoticeProvider;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.objectstorage.NotConfiguredObjectStore;

import java.util.List;

import ratpack.exec.Promise;

@Singleton
public final class ObjectStorageConfigCheck implements AdminNoticeProvider {

    private final ObjectStorageHelpLinks helpLinks;

    @Inject
    public ObjectStorageConfigCheck(ObjectStorageHelpLinks helpLinks) {
        this.helpLinks = helpLinks;
    }

    @Override
    public Promise<List<AdminNotice>> getNotices() {
        return Promise.sync(
            () -> NotConfiguredObjectStore.INSTANCE.isAccessed()
                ? buildProblems()
                : NO_NOTICES
        );
    }

    /**
     * Builds exactly one dismissible ERROR notice, with a link resolved for
     * ObjectStorageUsedWithoutConfiguration.
     */
    private List<AdminNotice> buildProblems() {
        return List.of(
            ImmutableValue.create(AdminNotice.class, builder -> builder
                .setSeverity(AdminNotice.Severity.ERROR)
                .setMessage("Build scans stored in object storage but no object storage configuration")
                .setLink(helpLinks.linkFor(ObjectStorageProblemCode.ObjectStorageUsedWithoutConfiguration))
                .dismissible(true))
        );
    }

}
