package stubs.k8s;

import io.fabric8.kubernetes.api.model.Container;
import io.fabric8.kubernetes.api.model.EnvVar;
import io.fabric8.kubernetes.api.model.Pod;
import io.fabric8.kubernetes.api.model.Secret;
import io.fabric8.kubernetes.client.utils.Serialization;
import io.fabric8.mockwebserver.http.Response;
import io.fabric8.mockwebserver.http.WebSocket;
import io.fabric8.mockwebserver.http.WebSocketListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in part: one pod exec session of the Kubernetes stand-in. The command runs on this machine in the pod's
 * folder, with the container's absolute paths under /opt and /tmp mapped into that folder (so "/opt/gradle/x" is
 * "&lt;pod folder&gt;/opt/gradle/x"), the container's environment variables set, and POD_ROOT naming the folder.
 * It speaks the channel protocol v4.channel.k8s.io: stdin arrives on channel 0, stdout and stderr go out on 1 and
 * 2 (when the client asked for them), and the exit status goes out on channel 3 before the socket closes. When
 * the client closes the socket, stdin ends and the command gets a few seconds to finish.
 */
final class PodExec extends WebSocketListener {

    /**
     * Only /opt and /tmp are mapped, and only at an argument's start or after whitespace, a quote
     * or one of = < > ; & | (; a path a script builds at run time still names this machine's
     * folder, where a container's would be its own.
     */
    private static final Pattern CONTAINER_PATH = Pattern.compile("(^|[\\s'\"=<>;&|(])/(opt|tmp)(?=/|$|[\\s'\";)])");

    private final Path podRoot;
    private final List<String> command;
    private final Map<String, String> environment;
    private final boolean stdin;
    private final boolean stdout;
    private final boolean stderr;
    private volatile Process process;

    PodExec(Path podRoot, List<String> command, Map<String, String> environment, boolean stdin, boolean stdout, boolean stderr) {
        this.podRoot = podRoot;
        this.command = command;
        this.environment = environment;
        this.stdin = stdin;
        this.stdout = stdout;
        this.stderr = stderr;
    }

    /**
     * The container's variables with a plain value or a value from a secret key.
     */
    static Map<String, String> environment(Pod pod, Container container, Function<String, Secret> secrets) {
        Map<String, String> environment = new HashMap<>();
        for (EnvVar variable : container.getEnv() == null ? List.<EnvVar>of() : container.getEnv()) {
            if (variable.getValue() != null) {
                environment.put(variable.getName(), variable.getValue());
            } else if (variable.getValueFrom() != null && variable.getValueFrom().getSecretKeyRef() != null) {
                Secret secret = secrets.apply(variable.getValueFrom().getSecretKeyRef().getName());
                String encoded = secret == null || secret.getData() == null ? null : secret.getData().get(variable.getValueFrom().getSecretKeyRef().getKey());
                if (encoded != null) {
                    environment.put(variable.getName(), new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8));
                }
            }
        }
        // Set for every container; Kubernetes sets only declared variables and also resolves
        // configMapKeyRef and fieldRef values, which are dropped here.
        environment.put("POD_NAME", pod.getMetadata().getName());
        environment.put("POD_NAMESPACE", pod.getMetadata().getNamespace());
        return environment;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        try {
            Files.createDirectories(podRoot.resolve("tmp"));
            ProcessBuilder builder = new ProcessBuilder(command.stream().map(this::mapPaths).toList()).directory(podRoot.toFile());
            builder.environment().putAll(environment);
            builder.environment().put("POD_ROOT", podRoot.toString());
            process = builder.start();
        } catch (IOException e) {
            finish(webSocket, failure("exec failed: " + e.getMessage(), 126));
            return;
        }
        if (!stdin) {
            closeStdin();
        }
        Thread.ofPlatform().daemon().start(() -> {
            Thread out = pump(process.getInputStream(), stdout ? 1 : 0, webSocket);
            Thread err = pump(process.getErrorStream(), stderr ? 2 : 0, webSocket);
            try {
                int exitCode = process.waitFor();
                out.join();
                err.join();
                finish(webSocket, exitCode == 0 ? success() : failure("command terminated with non-zero exit code: exit status " + exitCode, exitCode));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
    }

    @Override
    public void onMessage(WebSocket webSocket, byte[] bytes) {
        if (bytes.length > 1 && bytes[0] == 0 && process != null) {
            try {
                process.getOutputStream().write(bytes, 1, bytes.length - 1);
                process.getOutputStream().flush();
            } catch (IOException e) {
                // the command has stopped reading its input
            }
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        Process running = process;
        if (running == null) {
            return;
        }
        closeStdin();
        try {
            if (!running.waitFor(10, TimeUnit.SECONDS)) {
                running.destroy();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void closeStdin() {
        try {
            process.getOutputStream().close();
        } catch (IOException e) {
            // already closed
        }
    }

    private String mapPaths(String argument) {
        Matcher matcher = CONTAINER_PATH.matcher(argument);
        return matcher.replaceAll(match -> Matcher.quoteReplacement(match.group(1) + podRoot + "/" + match.group(2)));
    }

    /**
     * Channel 0 means the client did not ask for the stream: it is read and dropped.
     */
    private static Thread pump(InputStream stream, int channel, WebSocket webSocket) {
        return Thread.ofPlatform().daemon().start(() -> {
            byte[] buffer = new byte[8192];
            try {
                for (int read = stream.read(buffer); read >= 0; read = stream.read(buffer)) {
                    if (channel == 0) {
                        continue;
                    }
                    byte[] frame = new byte[read + 1];
                    frame[0] = (byte) channel;
                    System.arraycopy(buffer, 0, frame, 1, read);
                    webSocket.send(frame);
                }
            } catch (IOException e) {
                // the process was destroyed
            }
        });
    }

    private static void finish(WebSocket webSocket, String status) {
        byte[] json = status.getBytes(StandardCharsets.UTF_8);
        byte[] frame = new byte[json.length + 1];
        frame[0] = 3;
        System.arraycopy(json, 0, frame, 1, json.length);
        webSocket.send(frame);
        webSocket.close(1000, "");
    }

    private static String success() {
        return "{\"metadata\":{},\"status\":\"Success\"}";
    }

    private static String failure(String message, int exitCode) {
        return "{\"metadata\":{},\"status\":\"Failure\",\"message\":" + Serialization.asJson(message) + ",\"reason\":\"NonZeroExitCode\","
            + "\"details\":{\"causes\":[{\"reason\":\"ExitCode\",\"message\":\"" + exitCode + "\"}]}}";
    }

    @Override
    public String toString() {
        return "exec " + Arrays.toString(command.toArray());
    }
}
