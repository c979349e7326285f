/*
 * Runs administrative database work against the cluster. run calls the enterprise app's admin
 * index-check endpoint over HTTP and maps the status code to an exit code. execute resolves the
 * query to a local file and prepares output targets and a QuerySpec. When no database URI is
 * given, it uploads the file into the database pod's tasks container and runs the psql wrapper
 * script there; otherwise it runs a local psql process against the URI. Both query paths stream
 * output into the same OutputTargets and return its path.
 */
package com.torronix.enterprise.kubernetes.client.database;

import com.google.common.collect.ImmutableList;
import com.google.inject.Inject;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.kubernetes.client.KubernetesConfiguration;
import com.torronix.enterprise.kubernetes.client.KubernetesResourceLocator;
import com.torronix.enterprise.kubernetes.client.envtoken.TokenHeader;
import com.torronix.enterprise.kubernetes.client.errors.KubernetesRuntimeException;
import com.torronix.enterprise.kubernetes.client.errors.MissingPodException;
import com.torronix.enterprise.kubernetes.client.exec.ExecRunner;
import com.torronix.enterprise.kubernetes.client.endpoint.HttpResult;
import com.torronix.enterprise.kubernetes.client.endpoint.PodRequester;
import com.torronix.enterprise.kubernetes.client.service.PodFileCopier;
import com.torronix.ratpack.appmeta.version.ApplicationIdentity;
import com.torronix.ratpack.exec.support.ExecutionSupport;
import com.torronix.ratpack.http.client.HttpClientModule;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.fabric8.kubernetes.api.model.Pod;
import io.fabric8.kubernetes.client.KubernetesClient;
import io.fabric8.kubernetes.client.dsl.PodResource;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.http.client.HttpClient;

public class PodDatabaseQueryRunner extends KubernetesResourceLocator implements DatabaseQueryRunner {

    private static final Logger LOGGER = LoggerFactory.getLogger(PodDatabaseQueryRunner.class);
    private static final String APPLICATION_FOR_LABEL = "gradle-enterprise-app";
    /**
     * Port names handed to requestOnNamedPorts when reaching the enterprise app pod.
     */
    private static final List<String> HTTP_PORT_NAMES = List.of("http-ratpack", "http");
    private static final String ADMIN_DB_INDEX_CHECK_PATH = "/info/secure/admin-db-index-check";

    private final String applicationName;
    private final PodRequester podRequests;

    public PodDatabaseQueryRunner(KubernetesClient client, ApplicationIdentity appId, PodRequester podRequestOperations) {
        super(client);
        this.applicationName = appId.name;
        this.podRequests = podRequestOperations;
    }

    @Inject
    public PodDatabaseQueryRunner(KubernetesConfiguration configuration, KubernetesClient client, ApplicationIdentity appId, PodRequester podRequestOperations) {
        super(configuration, client);
        this.applicationName = appId.name;
        this.podRequests = podRequestOperations;
    }

    @Override
    public int run(OutputStream out, OutputStream err) {
        // Fails fast with MissingPodException, naming the configured namespace, before any HTTP
        // client is started.
        Pod pod = findEnterpriseAppPod().orElseThrow(() -> new MissingPodException(configuration.getNamespace()));
        // requireNonNull turns a null result from ExecutionSupport.run into a NullPointerException
        // here, instead of a failure later at result.body().
        HttpResult result = Objects.requireNonNull(ExecutionSupport.run(
                new HttpClientModule(), HttpClient.class, client ->
                        podRequests.requestOnNamedPorts(pod, "gradle-enterprise-app", HTTP_PORT_NAMES, uri -> client.request(
                                        URI.create(uri.toString() + ADMIN_DB_INDEX_CHECK_PATH),
                                        requestSpec -> requestSpec
                                                .get()
                                                .headers(mutableHeaders -> {
                                                    // The auth token is resolved inside the header
                                                    // callback, so it is looked up for the request
                                                    // actually being built.
                                                    TokenHeader authToken = resolveEnterpriseApp(pod);
                                                    mutableHeaders.set(authToken.headerName(), authToken.token());
                                                })
                                ).map(HttpResult::fromResponse)
                        )));
        try {
            out.write(result.body());
        } catch (IOException ioe) {
            throw new IllegalStateException("Failed to write response body", ioe);
        }
        // Any status below 400 counts as success, so a redirect such as 302 returns 0 while 404 or
        // 500 returns 1; the body is written first in both cases.
        return result.statusCode() < 400 ? 0 : 1;
    }

    @Override
    public QueryResult execute(DatabaseQueryInput databaseQueryInput, DatabaseQueryOutput databaseQueryOutput, @Nullable String dbSchema, @Nullable URI databaseUri, @Nullable String psqlOptions, PrintStream err) {
        // Both the query file and the output targets are prepared before the route is chosen, so a
        // temporary file or an output file may exist even if execution then fails.
        var resolvedQueryFile = databaseQueryInput.resolveQueryFile();
        var outputTargets = databaseQueryOutput.createTargets();
        var querySpec = new QuerySpec(applicationName, dbSchema, getSharedSchema(), databaseQueryInput, psqlOptions);

        // A null URI means the in-cluster database; only this route passes err on, to the file
        // copy.
        if (databaseUri == null) {
            return executeInPod(querySpec, resolvedQueryFile, outputTargets, err);
        } else {
            return executeOnExternalDatabase(querySpec, databaseUri, resolvedQueryFile, outputTargets);
        }
    }

    private QueryResult executeInPod(QuerySpec querySpec, Path resolvedQueryFile, DatabaseQueryOutput.OutputTargets outputTargets, PrintStream err) {
        PodResource dbPod = findDatabasePod()
                .orElseThrow(() -> new IllegalStateException("Database pod not found. Cannot execute database query."));
        Path queryFileWithinContainer = Path.of(String.format("/tmp/%s", resolvedQueryFile.getFileName().toString()));

        // The upload must finish before the exec, because the command reads the file from that
        // container path.
        uploadQueryFile(resolvedQueryFile, dbPod, queryFileWithinContainer, err);

        return execCommand(
                dbPod,
                buildCommand(querySpec, queryFileWithinContainer.toString()),
                outputTargets);
    }

    private static void uploadQueryFile(Path resolvedQueryFile, PodResource dbPod, Path queryFileWithinContainer, PrintStream err) {
        String errorMessage = "Failed to upload database query file to container '" + DatabaseContainer.TASKS.getContainerName() + "' in database pod. Cannot execute database query.";
        try {
            var directory = queryFileWithinContainer.getParent().toString();
            var fileName = queryFileWithinContainer.getFileName().toString();
            var completed = PodFileCopier.of(dbPod)
                    .setContainer(DatabaseContainer.TASKS.getContainerName())
                    .setDirectory(directory)
                    .setFileName(fileName)
                    .copyToPod(resolvedQueryFile, err);
            // This exception is itself caught by the RuntimeException handler below, so a false
            // result surfaces as an IllegalStateException wrapping one with the same message.
            if (!completed) {
                throw new IllegalStateException(errorMessage);
            }
        } catch (RuntimeException e) {
            throw new IllegalStateException(errorMessage, e);
        }
    }

    @SuppressFBWarnings(value = "COMMAND_INJECTION", justification = "databaseUri, resolvedQueryFile and psqlOptions are parsed or sanitized")
    private static QueryResult executeOnExternalDatabase(QuerySpec querySpec, URI databaseUri, Path resolvedQueryFile, DatabaseQueryOutput.OutputTargets outputTargets) {
        try {
            // Arguments go straight to the process without a shell: the URI, the local file, then
            // the schema variable and the allowed psql flags from QuerySpec.
            List<String> cmds = new ImmutableList.Builder<String>()
                    .add("psql", "-d", databaseUri.toASCIIString(), "-f", resolvedQueryFile.toString())
                    .addAll(querySpec.arguments)
                    .build();
            // Merges stderr into stdout so errors land in the same output targets as results.
            ProcessBuilder pb = new ProcessBuilder()
                    .command(cmds)
                    .redirectErrorStream(true);
            // psql reads the search path and application name from these environment variables,
            // matching the env prefix used for the in-pod command.
            Map<String, String> envs = pb.environment();
            envs.put("PGOPTIONS", String.format("--search_path=%s", querySpec.searchPath));
            envs.put("PGAPPNAME", querySpec.applicationName);
            Process p = pb.start();
            // drain the output before waiting, so a full pipe cannot block the process
            p.getInputStream().transferTo(outputTargets.stream());
            int exitCode = p.waitFor();
            if (exitCode != 0) {
                throw new KubernetesRuntimeException("Exit code: " + exitCode);
            }
        } catch (IOException | InterruptedException e) {
            LOGGER.error("Executing database query failed while accessing to the user managed database", e);
            if (e instanceof InterruptedException) {
                // Restores the interrupt flag cleared by waitFor before rethrowing, so callers can
                // still see the interruption.
                Thread.currentThread().interrupt();
            }
            throw new IllegalStateException("Executing database query failed while accessing to the user managed database", e);
        }

        return QueryResult.of(outputTargets.path());
    }


    private static QueryResult execCommand(PodResource dbPodResource, String[] command, DatabaseQueryOutput.OutputTargets outputTargets) {
        // Output goes straight into the targets' stream; failures reported through the handler are
        // rethrown as KubernetesRuntimeException.
        Integer statusCode = ExecRunner.execAndHandle(
                outputTargets.stream(), true,
                Function.identity(),
                e -> { throw new KubernetesRuntimeException(e); },
                dbPodResource, DatabaseContainer.TASKS.getContainerName(), command);

        // A null status is not treated as a failure; only a non-null, non-zero code throws.
        if (statusCode != null && statusCode != 0) {
            throw new KubernetesRuntimeException("Exit code: " + statusCode);
        }

        return QueryResult.of(outputTargets.path());
    }

    private static String[] buildCommand(QuerySpec querySpec, String queryFileWithinContainer) {
        // The env prefix sets PGOPTIONS and PGAPPNAME for the wrapper script in the container. For
        // a null schema and a shared schema named common, the command starts with env and
        // PGOPTIONS=--search_path=build_scans,common. Then come the application name, the script,
        // -f and the container path, followed by --variable=app_schema='build_scans' and any
        // allowed flags.
        var argsList = new ArrayList<String>(Arrays.asList(
                "env",
                String.format("PGOPTIONS=--search_path=%s", querySpec.searchPath),
                String.format("PGAPPNAME=%s", querySpec.applicationName),
                "/opt/gradle/scripts/psql.sh",
                "-f",
                queryFileWithinContainer
        ));
        argsList.addAll(querySpec.arguments);
        return argsList.toArray(new String[0]);
    }
}
