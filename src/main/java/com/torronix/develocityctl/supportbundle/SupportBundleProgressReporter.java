/*
 * Reports support bundle progress by printing each line to the console with a timestamp and
 * copying it into the recorder. It keeps the total and current action numbers to print lines such
 * as `Executing action: 3/10`. Blank messages and a repeat of the previous header or details are
 * suppressed.
 */
package com.torronix.develocityctl.supportbundle;

import com.torronix.develocity.kubernetes.client.supportbundle.SupportBundleRecorder;
import com.torronix.develocity.kubernetes.client.supportbundle.logging.SupportBundleLogger;
import com.torronix.enterprise.cli.CliConsole;
import com.torronix.enterprise.java.Preconditions2;

import org.apache.commons.lang3.StringUtils;

class SupportBundleProgressReporter implements SupportBundleLogger {

    private final CliConsole console;
    private final SupportBundleRecorder executionContext;
    private int totalActions = 0;
    private int currentAction = 0;
    private String lastHeader = "";
    private String lastDetails = "";

    SupportBundleProgressReporter(CliConsole console, SupportBundleRecorder executionContext) {
        this.console = console;
        this.executionContext = executionContext;
    }

    @Override
    public void logProgress(int totalActions) {
        this.totalActions = totalActions;
    }

    @Override
    public void flush() {
        // Moves the counter one step forward. After action 3 of 10 this prints `Executing action:
        // 4/10`.
        logCode(currentAction + 1);
    }

    @Override
    public void logCode(int currentAction) {
        // This throws if the number exceeds the total, so `logProgress` must be called first.
        // Numbers not above the current one are ignored, so progress never goes backwards or
        // repeats.
        Preconditions2.checkState(currentAction <= totalActions, () -> "Current progress can't be greater than total actions count");
        if (currentAction <= this.currentAction) {
            return;
        }

        this.currentAction = currentAction;
        emit("Executing action: " +  this.currentAction + "/" + totalActions);
    }

    @Override
    public void logMessage(String header) {
        // Only a repeat of the immediately preceding header is dropped. Headers and details are
        // tracked separately.
        if (StringUtils.isBlank(header) || lastHeader.equals(header)) {
            return;
        }
        emit(header);
        lastHeader = header;
    }

    @Override
    public void logError(String details) {
        if (StringUtils.isBlank(details) || lastDetails.equals(details)) {
            return;
        }

        emit(details);
        lastDetails = details;
    }

    private void emit(String message) {
        console.printLineWithTime(message);
        executionContext.logMessage(message);
    }
}
