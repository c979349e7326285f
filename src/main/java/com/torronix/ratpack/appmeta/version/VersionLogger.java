/*
 * Logs the configured application version when the Ratpack server starts and again when it stops.
 * The version is read once from ApplicationIdentity at construction. When no version is
 * configured, both hooks log nothing.
 */
package com.torronix.ratpack.appmeta.version;

import com.google.inject.Inject;
import com.torronix.annotations.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.service.Service;
import ratpack.service.StartEvent;
import ratpack.service.StopEvent;

final class VersionLogger implements Service {

    private static final Logger LOG = LoggerFactory.getLogger(VersionLogger.class);

    private final @Nullable String version;

    @Inject
    VersionLogger(ApplicationIdentity applicationIdentity) {
        this.version = applicationIdentity.version;
    }

    @Override
    public void onStart(StartEvent startEvent) {
        if (version != null) {
            LOG.info("Starting server version {}", version);
        }
    }

    @Override
    public void onStop(StopEvent stopEvent) {
        if (version != null) {
            LOG.info("Stopping server version {}", version);
        }
    }

}
