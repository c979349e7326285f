package stubs.k8s;

import io.fabric8.mockwebserver.http.Response;
import io.fabric8.mockwebserver.http.WebSocket;
import io.fabric8.mockwebserver.http.WebSocketListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in part: one port-forward connection of the Kubernetes stand-in, relayed to a local port on the loopback
 * address. It speaks the port-forward channel protocol: both channels first carry the pod port (two bytes, little
 * endian), then data flows on channel 0 both ways; a failure to reach the local port is sent on channel 1.
 */
final class PortForward extends WebSocketListener {

    private final int podPort;
    private final int localPort;
    private volatile Socket socket;

    PortForward(int podPort, int localPort) {
        this.podPort = podPort;
        this.localPort = localPort;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        webSocket.send(new byte[] {0, (byte) podPort, (byte) (podPort >> 8)});
        webSocket.send(new byte[] {1, (byte) podPort, (byte) (podPort >> 8)});
        try {
            socket = new Socket(InetAddress.getLoopbackAddress(), localPort);
        } catch (IOException e) {
            byte[] message = ("error forwarding port " + podPort + ": " + e.getMessage()).getBytes(StandardCharsets.UTF_8);
            byte[] frame = new byte[message.length + 1];
            frame[0] = 1;
            System.arraycopy(message, 0, frame, 1, message.length);
            webSocket.send(frame);
            webSocket.close(1000, "");
            return;
        }
        Thread.ofPlatform().daemon().start(() -> {
            byte[] buffer = new byte[8192];
            try (InputStream in = socket.getInputStream()) {
                for (int read = in.read(buffer); read >= 0; read = in.read(buffer)) {
                    byte[] frame = new byte[read + 1];
                    System.arraycopy(buffer, 0, frame, 1, read);
                    webSocket.send(frame);
                }
            } catch (IOException e) {
                // the client side closed the connection
            }
            webSocket.close(1000, "");
        });
    }

    @Override
    public void onMessage(WebSocket webSocket, byte[] bytes) {
        if (bytes.length > 1 && bytes[0] == 0 && socket != null) {
            try {
                socket.getOutputStream().write(bytes, 1, bytes.length - 1);
            } catch (IOException e) {
                webSocket.close(1000, "");
            }
        }
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
