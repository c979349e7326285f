/*
 * Immutable value for a support bundle: the ordered actions that produce its entries and the tasks
 * that clean up afterwards. Immutables generates the builder and runs the check below on every
 * build.
 */
package com.torronix.develocity.kubernetes.client.supportbundle;

import com.google.common.base.Preconditions;
import com.torronix.develocity.kubernetes.client.supportbundle.action.SupportBundleItem;
import com.torronix.develocity.kubernetes.client.supportbundle.action.metadata.MetadataAction;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;

import java.util.List;

import org.immutables.value.Value;

@DefaultRuntimeValueStyle
public interface SupportBundle extends ImmutableValue<SupportBundle, ImmutableSupportBundleActions, ImmutableSupportBundleActions.ImmutableSupportBundleActionsBuilder> {

    List<SupportBundleItem> getActions();

    List<Runnable> getCleanupTasks();

    default void runCleanupTasks() {
        // Tasks run in list order. Catching per task stops one failure from skipping the rest,
        // though an Error still propagates.
        getCleanupTasks().forEach(task -> {
            try {
                task.run();
            } catch (Exception ignored) {
                // cleanup failures are ignored
            }
        });
    }

    @Value.Check
    default void validateLastAction() {
        // If any MetadataAction is present, the last action must be one. For [Readme, Metadata]
        // the check passes, and for [Metadata, Readme] it throws IllegalStateException. A list
        // with none, or an empty list, passes.
        boolean hasMetadataAction = getActions().stream().anyMatch(item -> item instanceof MetadataAction);
        boolean lastIsMetadataAction = !getActions().isEmpty() && getActions().getLast() instanceof MetadataAction;
        Preconditions.checkState(!hasMetadataAction || lastIsMetadataAction, "Last action must be an instance of " + MetadataAction.class.getName());
    }

    interface SupportBundleSpec extends ImmutableBuilder<SupportBundle, ImmutableSupportBundleActions.ImmutableSupportBundleActionsBuilder> {
    }
}
