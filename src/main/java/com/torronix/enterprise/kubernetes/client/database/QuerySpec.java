/*
 * Derives the psql settings shared by both query routes. These are a search path of the chosen
 * schema followed by the shared schema, an application name, and an argument list. The list starts
 * with the app_schema variable and continues with only the allowed flags the caller gave.
 */
package com.torronix.enterprise.kubernetes.client.database;

import com.torronix.annotations.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

class QuerySpec {
    final String searchPath;
    final String applicationName;
    final List<String> arguments;

    QuerySpec(String appName,
              @Nullable String inputDatabaseSchema,
              String sharedSchema,
              DatabaseQueryInput queryInput,
              @Nullable String spaceSeparatedPsqlOptions) {
        // The application name is the app name plus the quoted source description, cut to its
        // first 64 characters; e.g. tool with an inline query gives tool 'query arg'.
        this(
                inputDatabaseSchema, sharedSchema,
                StringUtils.substring(String.format("%s '%s'",
                        appName,
                        queryInput.describeSource()), 0, 64),
                spaceSeparatedPsqlOptions);
    }

    private QuerySpec(@Nullable String inputDatabaseSchema,
                      String sharedSchema,
                      String appName,
                      @Nullable String spaceSeparatedPsqlOptions) {

        // A null schema falls back to build_scans, which then feeds both the search path and the
        // app_schema variable.
        String schema = inputDatabaseSchema == null ? "build_scans" : inputDatabaseSchema;
        searchPath = String.format("%s,%s", schema, sharedSchema);
        applicationName = appName;
        arguments = new ArrayList<>(Collections.singletonList("--variable=app_schema='" + schema + "'"));
        arguments.addAll(filterPsqlOptions(spaceSeparatedPsqlOptions));
    }

    private static List<String> filterPsqlOptions(@Nullable String psqlOptions) {
        if (StringUtils.isNotBlank(psqlOptions)) {
            // Splits on single spaces and keeps only exact matches, in the given order and with
            // repeats kept. Empty tokens from double spaces, flag values and unknown options are
            // dropped, e.g. -x --csv -v a gives -x --csv.
            return Arrays.asList(psqlOptions.split(" ")).stream().filter(ALLOWED_PSQL_OPTIONS::contains).collect(Collectors.toList());
        } else {
            return Collections.emptyList();
        }
    }

    // psql flags that are passed through; any other option is dropped
    private static final List<String> ALLOWED_PSQL_OPTIONS = List.of(

            "-l", "--list",
            "-V", "--version",

            "-1", "--single-transaction",

            "-a", "--echo-all",
            "-b", "--echo-errors",
            "-e", "--echo-queries",
            "-E", "--echo-hidden",
            "-n", "--no-readline",
            "-q", "--quiet",
            "-s", "--single-step",
            "-S", "--single-line",

            "-A", "--no-align",
            "--csv",
            "-H", "--html",
            "-t", "--tuples-only",
            "-x", "--expanded",
            "-z", "--field-separator-zero",
            "-0", "--record-separator-zero"
    );
}
