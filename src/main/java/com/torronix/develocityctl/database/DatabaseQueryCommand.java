/*
 * Builds a database query from command-line options and hands it to the Kubernetes client for
 * execution. execute first validates and assembles the query source, then the output settings,
 * then the optional direct database URL, so a missing query file fails before the URL is parsed.
 * All three, together with the schema and psql options, go to a single execute call on the client.
 * When the result carries an output file path, that path is reported through CliOutput. Picocli
 * fills the option fields and argument groups before execute runs, and the helper methods read
 * those fields directly.
 */
package com.torronix.develocityctl.database;

import com.torronix.annotations.Nullable;
import com.torronix.develocityctl.BaseKubernetesDevelocityctlCommand;
import com.torronix.develocityctl.FooterTransformer;
import com.torronix.enterprise.cli.CliExitException;
import com.torronix.enterprise.cli.CliOutput;
import com.torronix.enterprise.kubernetes.client.database.DatabaseQueryInput;
import com.torronix.enterprise.kubernetes.client.database.DatabaseQueryOutput;
import com.torronix.enterprise.kubernetes.client.database.DatabaseQueryRunner;

import java.net.URI;
import java.nio.file.Path;

import picocli.CommandLine.ArgGroup;
import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

/**
 * The footer uses picocli markup: @|bold ...|@ and @|fg(yellow) ...|@ style the text, %n breaks
 * lines and ${COMMAND-FULL-NAME} expands to the full command path; the Docker examples come from
 * the model transformer named at the end.
 */
@Command(
        name = "query",
        description = "Execute queries against the Develocity database",
        footer = {
                "%n@|bold Kubernetes cluster options:|@%n"
                        + "      @|fg(yellow) --kube-ctx|@=<context>   The Kubernetes context name. Defaults to current context if one is selected.%n"
                        + "      @|fg(yellow) --kube-ns|@=<namespace>  The namespace containing Develocity.%n"
                        + "      @|fg(yellow) --kube-url|@=<url>       The Kubernetes API URL for the cluster.%n"
                        + "      @|fg(yellow) --kube-token|@=<token>   The OAuth token to use.%n"
                        + "      @|fg(yellow) --kube-trust-certs|@     Ignore certificate validation errors.",

                "",
                "@|bold JAR Examples:|@",
                "      ${COMMAND-FULL-NAME} @|fg(yellow) --db-schema|@=build_cache @|fg(yellow) --query|@='SELECT * FROM pg_settings'",
                "      ${COMMAND-FULL-NAME} @|fg(yellow) --query-file|@=my_query.sql @|fg(yellow) --output-file|@=my_output.txt @|fg(yellow) --quiet|@ @|fg(yellow) --psql-options|@='-t -A'",
                "      ${COMMAND-FULL-NAME} @|fg(yellow) --query-url=|@'https://git.io/JOLli'",
                "      PGPASSWORD=s3cr4t ${COMMAND-FULL-NAME} @|fg(yellow) --query|@='SELECT version()' @|fg(yellow) --db-url|@=postgresql://user@dbhost.mynetwork.com/gradle_enterprise"
        },
        modelTransformer = DatabaseQueryCommand.DatabaseQueryExamples.class
)
final class DatabaseQueryCommand extends BaseKubernetesDevelocityctlCommand {

    // Holds the two ways of supplying SQL; picocli argument groups are exclusive by default, so at
    // most one of these fields is set.
    private static class QuerySource {

        @Option(names = "--query", paramLabel = "<sql>", description = "SQL query to be executed")
        @Nullable
        private String query;

        @Option(names = "--query-file", paramLabel = "< file>", description = "Run the query contained in the provided file")
        @Nullable
        private String queryFile;
    }

    // Multiplicity 1 makes the group mandatory, so together with exclusivity exactly one of
    // --query and --query-file is given and this field is non-null when execute runs.
    @ArgGroup(order = 1, multiplicity = "1")
    QuerySource querySource;


    // Exclusive group, so --no-output-file and --output-file cannot be combined.
    private static class OutputOptions {

        @Option(names = "--no-output-file", paramLabel = "no-output-file", description = "Don't write the output to any file")
        private boolean noOutputFile;

        @Option(names = "--output-file", paramLabel = "< file>", description = "Write the output to the provided filename. Defaults to 'database_query_output_<timestamp>.txt'.")
        @Nullable
        private String outputFile;
    }

    // Multiplicity 0..1 lets both options be omitted, in which case picocli leaves this field null
    // and createQueryOutput falls back to its defaults.
    @ArgGroup(order = 2, multiplicity = "0..1")
    @Nullable
    OutputOptions outputOptions;


    // Passed unchanged to the client and stays null when the option is absent.
    @Option(order = 3,
            names = "--db-schema",
            paramLabel = "<schema>",
            description = "Run this script against the provided schema. Defaults to 'build_scans'."
    )
    @Nullable
    private String dbSchema;

    @Option(order = 4,
            names = "--psql-options",
            paramLabel = "<options>",
            description = "Options to pass to psql, e.g '-t -A'")
    @Nullable
    private String psqlOptions;

    @Option(order = 5,
            names = "--quiet",
            description = "Don't print the output in the console"
    )
    private boolean quiet;

    // Turned into a URI by parseDbUrl; when absent, runQuery passes a null URI.
    @Option(order = 6,
            names = "--db-url",
            paramLabel = "<url>",
            description = "Database URL to connect to if Develocity is down. Requires psql to be installed locally.")
    @Nullable
    private String dbUrl;


    @Override
    protected void execute() {
        // Input is built first, so a missing query file is reported before the output options or
        // the URL are examined.
        DatabaseQueryInput queryInput = createQueryInput();
        DatabaseQueryOutput queryOutput = createQueryOutput();
        @Nullable URI databaseUri = parseDbUrl();

        DatabaseQueryRunner.QueryResult queryResult = runQuery(queryInput, queryOutput, databaseUri);

        // Nothing is printed when the result has no output file path.
        queryResult.getOutputFilePath().ifPresent(path -> CliOutput.printOutputFile(context, path));
    }

    // Forwards every option to the client with the console's error stream last; dbSchema,
    // databaseUri and psqlOptions may each be null here.
    private DatabaseQueryRunner.QueryResult runQuery(DatabaseQueryInput databaseQueryInput, DatabaseQueryOutput databaseQueryOutput, @Nullable URI databaseUri) {
        return kubernetesClient().execute(
                databaseQueryInput,
                databaseQueryOutput,
                dbSchema,
                databaseUri,
                psqlOptions,
                console.getErr()
        );
    }

    private DatabaseQueryInput createQueryInput() {
        String queryFile = this.querySource.queryFile;
        // Only --query-file is checked; inline --query text is passed on unchecked. A relative
        // path resolves against the process's working directory, so inside a Docker container it
        // refers to the container's filesystem, which is why the message then adds a hint about
        // volume mappings. A missing file ends the command with exit code 1.
        if (queryFile != null && !Path.of(queryFile).toFile().exists()) {
            throw CliExitException.withCodeAndMessage(1,
                    "ERROR: Provided query file '" + queryFile + "' doesn't exist." + (context.isDockerContainer() ?
                            " When using the develocityctl with files, make sure your volume mappings are correctly set up. For more information," +
                                    " see the output of the command 'database query --help'."
                            : "")); }

        // Both fields are forwarded; because the group is exclusive and mandatory, exactly one of
        // them is null.
        return new DatabaseQueryInput(this.querySource.query, this.querySource.queryFile);
    }

    private DatabaseQueryOutput createQueryOutput() {
        // Without any output option, the default is to write a timestamped output file.
        boolean noOutputFile = false;
        @Nullable String outputFile = null;
        // outputOptions is null when neither output option was given; reading its fields without
        // this check would throw NullPointerException.
        if (outputOptions != null) {
            noOutputFile = outputOptions.noOutputFile;
            outputFile = outputOptions.outputFile;
        }

        // quiet sits outside the output group, so it can be combined with either output option.
        return new DatabaseQueryOutput(quiet, noOutputFile, outputFile, console.getOut());
    }

    @Nullable
    private URI parseDbUrl() {
        // Returns null when --db-url was not given.
        if (dbUrl != null) {
            try {
                return URI.create(dbUrl);
            } catch (IllegalArgumentException e) {
                throw CliExitException.withCodeAndMessage(
                        1,
                        String.format("ERROR: Argument provided to --db-url '%s' is not a valid URL.", dbUrl)
                );
            }
        }
        return null;
    }

    // Picocli applies this class as the command's model transformer; footerLines supplies the
    // Docker example lines, including the volume-mounted query and output file cases that the
    // missing-file hint above points to.
    static class DatabaseQueryExamples extends FooterTransformer {
        @Override
        public String[] footerLines() {
            return new String[] {
                    "", "@|bold Docker Examples:|@",
                    "      docker run --rm -it --add-host host.docker.internal:host-gateway \\",
                    "        gradle/develocityctl \\",
                    "        @|fg(yellow) --kube-url|@ https://localhost:6443 \\",
                    "        @|fg(yellow) --kube-trust-certs|@ \\",
                    "        @|fg(yellow) --kube-token|@=\"$(kubectl get secret service-account-token-1234 -o jsonpath='{.data.token}' | base64 -d)\" \\",
                    "        @|fg(yellow) --kube-ns|@ gradle-enterprise \\",
                    "        database query @|fg(yellow) --query|@='SELECT version()'",
                    "",
                    "      echo 'SELECT version()' > /somewhere/query-file.sh && \\",
                    "      docker run --rm -it \\",
                    "        -v \"/somewhere/.kube/config:/kube-config:ro\" \\",
                    "        -v \"/somewhere:/home:ro\" \\",
                    "        gradle/develocityctl \\",
                    "        database query @|fg(yellow) --query-file|@=/home/query-file.sql",
                    "",
                    "      docker run --rm -it \\",
                    "        -v \"/somewhere:/home:rw\" \\",
                    "        gradle/develocityctl \\",
                    "        @|fg(yellow) --kube-token|@=\"$(cat kube-token.txt)\" \\",
                    "        database query @|fg(yellow) --query|@='SELECT version()' @|fg(yellow) --output-file|@=/home/query-output.txt"
            };
        }
    }
}
