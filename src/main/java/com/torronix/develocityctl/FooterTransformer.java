package com.torronix.develocityctl;

import com.torronix.enterprise.cli.CliContext;

import java.util.Arrays;
import java.util.stream.Stream;

import picocli.CommandLine;

/**
 * Picocli calls transform while building the model, so the footer is extended once per command
 * spec.
 */
public abstract class FooterTransformer implements CommandLine.IModelTransformer {
    /*
    Displays the return value of `footerLines` after the base usage message when run within a Docker container,
    otherwise has no effect.
     */

    protected abstract String[] footerLines();

    @Override
    public CommandLine.Model.CommandSpec transform(CommandLine.Model.CommandSpec commandSpec) {
        // Outside Docker the spec is returned unchanged. Inside, the subclass lines follow any
        // existing footer lines.
        if (CliContext.current().isDockerContainer()) {
            final CommandLine.Model.UsageMessageSpec spec = commandSpec.usageMessage();
            final String[] extendedFooter =
                Stream.concat(Arrays.stream(spec.footer()), Arrays.stream(footerLines())).toArray(String[]::new);
            spec.footer(extendedFooter);
        }
        return commandSpec;
    }

}
