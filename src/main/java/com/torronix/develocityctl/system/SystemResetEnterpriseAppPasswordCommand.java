/*
 * Interactively sets a new system user password. It first warns when no default password exists,
 * then reads the password twice. The password service is called only after the value is non-blank,
 * meets the password policy and matches the repeated entry. Each failed check ends the command
 * with a failure exit before anything is changed.
 */
package com.torronix.develocityctl.system;

import com.torronix.develocityctl.BaseKubernetesDevelocityctlCommand;
import com.torronix.enterprise.cli.CliExitException;
import com.torronix.security.password.PasswordPolicy;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Strings;

import picocli.CommandLine;

@CommandLine.Command(name = "reset-system-password", description = "Reset Develocity system password")
public final class SystemResetEnterpriseAppPasswordCommand extends BaseKubernetesDevelocityctlCommand {

    @Override
    protected void execute() {
        // A missing default password is read as a sign that unattended configuration set it, so a
        // manual reset here would leave that configuration out of step.
        if (appPasswordService().getDefaultPassword().isEmpty()) {
            console.println("WARNING: This should not be used if unattended configuration was used to set up Develocity, "
                      + "as this will result in an out-of-sync state.");
            console.println("         Instead consider changing the system user password in the unattended configuration and re-apply the file.");
            console.println("         To cancel this command enter an empty password.");
            console.printLines();
        }

        String password = console.readPassword("Enter new system user password: ");
        // A blank entry is also the cancel path that the warning above announces.
        if (StringUtils.isBlank(password)) {
            throw CliExitException.failure("Password is empty. Aborted.");
        }
        if (!PasswordPolicy.isValid(password)) {
            throw CliExitException.failure(PasswordPolicy.getRequirements() + " Aborted.");
        }
        String repeatedPassword = console.readPassword("Repeat password: ");
        // The comparison is case-sensitive. The repeat prompt appears only after the first value
        // has already passed the policy check.
        if (!Strings.CS.equals(password, repeatedPassword)) {
            throw CliExitException.failure("Passwords do not match. Aborted.");
        }

        appPasswordService().setPassword(password);
        console.println("Done. Password reset.");
    }

}
