/*
 * Shows a numbered menu of backup names with a final Quit entry and reads a choice from the
 * console. A chosen backup comes back as an Optional. Quit, or input ending before a valid choice,
 * yields an empty result.
 */
package com.torronix.develocityctl.backup;

import com.torronix.enterprise.cli.CliConsole;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

class BackupSelectionPrompt {

    private final CliConsole console;

    BackupSelectionPrompt(CliConsole console) {
        this.console = console;
    }

    /**
     * The valid range is 1 to size+1, converted to a 0-based index. With three backups, input "2"
     * gives index 1, the second backup. Input "4" gives index 3, which is not below 3 and so means
     * Quit.
     */
    Optional<String> chooseBackup(List<String> availableBackupPaths) {
        printMenu(availableBackupPaths);
        int choice = readChoice(availableBackupPaths.size() + 1);
        return resolveChoice(availableBackupPaths, choice);
    }

    private void printMenu(List<String> backups) {
        console.printLine("Please select a backup file:");
        for (int i = 0; i < backups.size(); i++) {
            console.printLine(String.format("%d) %s", i + 1, backups.get(i)));
        }
        console.printLine(String.format("%d) Quit", backups.size() + 1));
    }

    private Optional<String> resolveChoice(List<String> availableBackupPaths, int choice) {
        if (choice < availableBackupPaths.size()) {
            String selected = availableBackupPaths.get(choice);
            console.getOut().println("Copying backup '" + selected + "'.");
            return Optional.of(selected);
        } else {
            console.getOut().println("\nQuitting.");
            return Optional.empty();
        }
    }

    /**
     * A null read reaches parseInt as null, which throws NumberFormatException. That returns
     * max-1, the Quit index, so a closed input quits instead of failing.
     */
    private int readChoice(int max) {
        try {
            return Integer.parseInt(readValidInput(console::promptLine, input -> isValidChoice(input, max))) - 1;
        } catch (NumberFormatException e) {
            return max - 1;
        }
    }

    /**
     * Loops until input passes the check; a null read ends the loop and returns null.
     */
    private String readValidInput(Function<String, String> reader, Predicate<String> requirement) {
        while (true) {
            String input = reader.apply("Please select a backup file: ");
            if (input == null) {
                return null;
            }
            if (input != null && requirement.test(input)) {
                return input;
            } else {
                console.printLine("Invalid option '" + input + "'. Try again.");
            }
        }
    }

    /**
     * Accepts only whole numbers from 1 to max inclusive. Blank input, "0", negative numbers,
     * non-numeric text and values too large for int are all rejected.
     */
    private static boolean isValidChoice(String input, int max) {
        if (input.isBlank()) {
            return false;
        }
        try {
            int parseInt = Integer.parseInt(input);
            return parseInt > 0 && parseInt <= max;
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
