package com.torronix.develocity.kubernetes.client.supportbundle.collector;

import com.torronix.develocity.kubernetes.client.supportbundle.action.SupportBundleItem;
import com.torronix.develocity.kubernetes.client.supportbundle.action.ThrowableAction;

import java.util.function.Supplier;
import java.util.stream.Stream;

/**
 * A source of bundle items that turns a failure to list them into one error entry, so the rest of the bundle is
 * still produced.
 */
abstract class BaseCollector implements ActionSource {

    private final String errorEntryPath;

    BaseCollector(String errorEntryPath) {
        this.errorEntryPath = errorEntryPath;
    }

    abstract Stream<SupportBundleItem> createActions();

    @Override
    public Stream<SupportBundleItem> getActions() {
        return entriesOrError(errorEntryPath, this::createActions);
    }

    /**
     * The items are listed here, so a failure while the stream is consumed is caught too.
     */
    Stream<SupportBundleItem> entriesOrError(String errorPath, Supplier<Stream<SupportBundleItem>> entries) {
        try {
            // toList() drains the stream inside the try, so a lazy stream that fails midway is
            // caught too. The items already listed are then dropped in favour of the single error
            // entry.
            return entries.get().toList().stream();
        } catch (RuntimeException e) {
            return Stream.of(new ThrowableAction(errorPath, e));
        }
    }
}
