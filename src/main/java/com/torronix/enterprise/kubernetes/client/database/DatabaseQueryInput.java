package com.torronix.enterprise.kubernetes.client.database;

import com.torronix.annotations.Nullable;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Base64;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DatabaseQueryInput {
    private static final Logger LOGGER = LoggerFactory.getLogger(DatabaseQueryInput.class);

    /**
     * Inline query
     */
    @Nullable
    private final String inlineQuery;
    @Nullable
    private final String queryFile;

    public DatabaseQueryInput(@Nullable String query, @Nullable String queryFile) {
        this.inlineQuery = query;
        this.queryFile = queryFile;
    }

    /**
     * Checks whether an inline query or a local file reference were provided.
     *
     * @return description for the type of source the query came from.
     */
    String describeSource() {
        // When both sources are set the inline query wins here, but resolveQueryFile() prefers the
        // file. With neither set an error is logged and an empty string is returned.
        if (inlineQuery != null) {
            return "query arg";
        } else if (queryFile != null) {
            return "local file " + queryFile;
        } else {
            LOGGER.error("Please provide at least one query source");
        }
        return "";
    }

    /**
     * Based on the provided input values, this method resolves a database query to file path.
     * <p>
     * Validations should take place at argument parse stage and fast fail on initial CLI execution, not here.
     *
     * @return an existing query file, to execute within the DB pod's filesystem.
     */
    Path resolveQueryFile() {
        // A given query file wins over an inline query and is used as is, without any existence
        // check.
        if (queryFile != null) {
            return Path.of(queryFile);
        } else {
            if (inlineQuery == null) {
                throw new IllegalArgumentException("Neither an inline query nor a query file were given. " +
                        "This should have been checked earlier in the command's execution. " +
                        "Please report this bug.");
            } else {
                // The file is created empty just before the write, so appending writes exactly the
                // query once.
                var tempFile = createTempFile(inlineQuery);
                try {
                    Files.writeString(tempFile, inlineQuery, StandardOpenOption.APPEND);
                    return tempFile;
                } catch (IOException e) {
                    throw new RuntimeException(
                            "Failed to write the inline query to the temporary file '" + tempFile
                                    + "' to transfer the inline query to the database pod for execution",
                            e);
                }
            }
        }
    }

    /**
     * Deletes any earlier file with the same name first. Identical queries share one path, and
     * stale content is never appended to.
     */
    private static Path createTempFile(String query) {
        try {
            var targetFile = tempFilePathFor(query);
            Files.deleteIfExists(targetFile);
            return Files.createFile(targetFile);
        } catch (IOException e) {
            throw new RuntimeException("Failed to create a temporary file to transfer the inline query to the database pod for execution", e);
        }
    }

    /**
     * Make a stable query file name for the provided query string.
     */
    public static Path tempFilePathFor(String query) {
        // Uses only the first 15 Base64 characters. Queries that share their first 11 bytes get
        // the same name and overwrite each other. For "SELECT 1;" the name is
        // "query-U0VMRUNUIDE7.sql".
        var base64 = Base64.getEncoder().encodeToString(query.getBytes(StandardCharsets.UTF_8));
        var fileName = "query-" + base64.substring(0, Math.min(15, base64.length())) + ".sql";
        return Paths.get(System.getProperty("java.io.tmpdir")).resolve(fileName);
    }
}
