package com.torronix.enterprise.kubernetes.client.database;

import com.torronix.annotations.Nullable;

import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.nio.file.Path;
import java.util.Optional;

/**
 * Schema-agnostic interface for executing database queries, providing housekeeping or introspection.
 */
public interface DatabaseQueryRunner {

    /**
     * Runs the admin database index check and writes its response to {@code out}.
     *
     * @return 0 if success, anything else is a failure.
     */
    int run(OutputStream out, OutputStream err);

    /**
     * Execute a database query on the configured database. The query can go through
     * a direct DB connection or via the database pod, depending on implementation.
     * <p>
     * Allows the user to provide optional arguments such as the input query,
     * target schema and select a different output target for the result set.
     *
     * @param databaseQueryInput provides the sources for the database query
     * @param outputOptions      allows the caller to configure where the query output should go
     * @param dbSchema           name of the database schema, defaults to `build_scans` for null inputs
     * @param databaseUri        the target databaseUri where the query should be executed, null for in-cluster database environments
     * @param psqlOptions        optional, space-separated psql command flags
     * @return the query result, referencing the output file if there is one
     */
    QueryResult execute(DatabaseQueryInput databaseQueryInput,
                        DatabaseQueryOutput outputOptions,
                        @Nullable String dbSchema,
                        @Nullable URI databaseUri,
                        @Nullable String psqlOptions,
                        PrintStream err);

    /**
     * Result of a database query.
     * <p>
     * Holds an optional reference to the local file with the result.
     */
    class QueryResult {
        /**
         * Null when no output file was produced; the getter wraps this in an Optional.
         */
        @Nullable
        private final Path outputFilePath;

        private QueryResult(@Nullable Path outputFilePath) {
            this.outputFilePath = outputFilePath;
        }

        public Optional<Path> getOutputFilePath() {
            return Optional.ofNullable(outputFilePath);
        }

        /**
         * Stores an absolute path, so the reported location does not depend on the later working
         * directory.
         */
        static QueryResult of(@Nullable Path outputFilePath) {
            return new QueryResult(outputFilePath == null ? null : outputFilePath.toAbsolutePath());
        }

    }

}
