/*
 * Measures WebSocket traffic on one channel and reports it to the recorder that subclasses return
 * from recorder(). Inbound frames pass through channelRead and outbound frames through write.
 * Close, ping and pong frames are skipped; the readable bytes of data frames are summed until a
 * final fragment ends a message, and then the byte count and the time since that message's first
 * fragment are recorded. Writes are recorded only once their promise completes. Handshake time
 * runs from startHandshake to the first of recordHandshakeComplete or recordHandshakeFailure, and
 * removing the handler records how long the connection lasted.
 */
package reactor.netty.http.server;

import io.netty.channel.Channel;
import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PingWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PongWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;

import java.net.SocketAddress;
import java.time.Duration;

import reactor.netty.ReactorNetty;
import reactor.util.Logger;
import reactor.util.Loggers;
import reactor.util.context.ContextView;

/**
 * Observes WebSocket frames and records metrics on WebSocket throughput at the Reactor Netty layer.
 */
abstract class AbstractWebSocketServerMetricsHandler extends ChannelDuplexHandler {
  private static final Logger log = Loggers.getLogger(AbstractWebSocketServerMetricsHandler.class);

  final String method;
  final SocketAddress remoteAddress;
  final String path;

  ContextView contextView;
  /**
   * Bytes of the inbound message in progress, summed over its fragments and cleared by recordRead.
   */
  long dataReceived;
  long dataSent;
  /**
   * System.nanoTime of the first fragment of the message in progress, or 0 when no message is in
   * progress, so 0 also means unset.
   */
  long dataReceivedTime;
  long dataSentTime;
  long connectionStartTime;
  long handshakeStartTime;
  /**
   * Set by whichever of recordHandshakeComplete or recordHandshakeFailure runs first, so a
   * handshake is recorded at most once.
   */
  boolean handshakeFinalized;

  protected AbstractWebSocketServerMetricsHandler(SocketAddress remoteAddress,
                                                  String path,
                                                  ContextView contextView,
                                                  String method) {
    this.method = method;
    this.path = path;
    this.contextView = contextView;
    this.remoteAddress = remoteAddress;
  }

  @Override
  public boolean isSharable() {
    // Each instance holds counters for a single connection, so one instance cannot serve several
    // pipelines.
    return false;
  }

  @Override
  public void handlerAdded(ChannelHandlerContext ctx) throws Exception {
    super.handlerAdded(ctx);
    connectionStartTime = System.nanoTime();
  }

  @Override
  public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
    try {
      recordPendingHandshake();
    }
    catch (RuntimeException e) {
      if (log.isWarnEnabled()) {
        log.warn(ReactorNetty.format(ctx.channel(), "Exception caught while recording metrics."), e);
      }
    }

    try {
      // Skipped while connectionStartTime is still 0, as when handlerAdded has not set it.
      if (connectionStartTime > 0) {
        recordConnectionClosed();
      }
    }
    catch (RuntimeException e) {
      if (log.isWarnEnabled()) {
        log.warn(ReactorNetty.format(ctx.channel(), "Exception caught while recording metrics."), e);
      }
    }

    // Reached even when recording throws, because each recording step catches its own
    // RuntimeException.
    super.handlerRemoved(ctx);
  }

  /**
   * Hook called on removal, so subclasses can record a handshake that is still pending at that
   * point.
   */
  void recordPendingHandshake() {
    // No-op by default
  }

  void startHandshake(Channel channel) {
    handshakeStartTime = System.nanoTime();
  }

  void recordHandshakeComplete(Channel channel, String status) {
    if (handshakeFinalized) {
      return;
    }
    handshakeFinalized = true;

    Duration time = Duration.ofNanos(System.nanoTime() - handshakeStartTime);
    recorder().recordWebSocketHandshakeTime(
      remoteAddress,
      path,
      status,
      time);
  }

  void recordHandshakeFailure(Channel channel) {
    if (handshakeFinalized) {
      return;
    }
    handshakeFinalized = true;

    Duration time = Duration.ofNanos(System.nanoTime() - handshakeStartTime);
    // A failure goes into the same handshake-time metric, with the status "ERROR".
    recorder().recordWebSocketHandshakeTime(
      remoteAddress,
      path,
      "ERROR",
      time);
  }

  @Override
  public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) {
    try {
      if (msg instanceof WebSocketFrame) {
        WebSocketFrame frame = (WebSocketFrame) msg;
        if (isDataFrame(frame)) {
          if (dataSentTime == 0) {
            dataSentTime = System.nanoTime();
          }

          dataSent += extractProcessedDataFromBuffer(frame);

          if (frame.isFinalFragment()) {
            // The totals are copied and the counters reset before the listener runs, so the next
            // message can start accumulating while this write is still pending.
            final long sentBytes = dataSent;
            final long sentTimeNanos = dataSentTime;
            dataSent = 0;
            dataSentTime = 0;

            // unvoid replaces a void promise with one that accepts listeners, so the recording
            // callback runs when the write completes, whether it succeeds or fails.
            promise = promise.unvoid();
            promise.addListener(f -> {
              try {
                recordWrite(remoteAddress, sentBytes, sentTimeNanos);
              }
              catch (RuntimeException e) {
                if (log.isWarnEnabled()) {
                  log.warn(ReactorNetty.format(ctx.channel(), "Exception caught while recording metrics."), e);
                }
              }
            });
          }
        }
      }
    }
    catch (RuntimeException e) {
      if (log.isWarnEnabled()) {
        log.warn(ReactorNetty.format(ctx.channel(), "Exception caught while recording metrics."), e);
      }
    }

    // The frame is forwarded even when recording threw.
    ctx.write(msg, promise);
  }

  @Override
  public void channelRead(ChannelHandlerContext ctx, Object msg) {
    try {
      if (msg instanceof WebSocketFrame) {
        WebSocketFrame frame = (WebSocketFrame) msg;

        if (isDataFrame(frame)) {
          if (dataReceivedTime == 0) {
            dataReceivedTime = System.nanoTime();
          }

          dataReceived += extractProcessedDataFromBuffer(frame);

          if (frame.isFinalFragment()) {
            // Example: a 100-byte fragment followed by a final 50-byte fragment records 150 bytes,
            // timed from the arrival of the first fragment; recordRead clears the byte count and
            // the time is cleared here.
            recordRead(remoteAddress);
            dataReceivedTime = 0;
          }
        }
      }
    }
    catch (RuntimeException e) {
      if (log.isWarnEnabled()) {
        log.warn(ReactorNetty.format(ctx.channel(), "Exception caught while recording metrics."), e);
      }
    }

    ctx.fireChannelRead(msg);
  }

  @Override
  public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
    try {
      recordException();
    }
    catch (RuntimeException e) {
      if (log.isWarnEnabled()) {
        log.warn(ReactorNetty.format(ctx.channel(), "Exception caught while recording metrics."), e);
      }
    }

    ctx.fireExceptionCaught(cause);
  }

  /**
   * Any frame other than close, ping and pong counts as data, continuation fragments included.
   */
  static boolean isDataFrame(WebSocketFrame msg) {
    return !(msg instanceof CloseWebSocketFrame) && !(msg instanceof PingWebSocketFrame) && !(msg instanceof PongWebSocketFrame);
  }

  private static long extractProcessedDataFromBuffer(WebSocketFrame msg) {
    // Reads the readable byte count at the time of the call without consuming the buffer.
    return msg.content().readableBytes();
  }

  protected abstract WebSocketServerMetricsRecorder recorder();

  protected void recordConnectionClosed() {
    final Duration duration = Duration.ofNanos(System.nanoTime() - connectionStartTime);
    recorder().recordWebSocketConnectionDuration(remoteAddress, path, duration);
  }

  protected void recordException() {
    recorder().incrementErrorsCount(remoteAddress, path);
  }

  protected void recordRead(SocketAddress address) {
    // Measures from the first fragment of the message to the moment its final fragment is read.
    final Duration duration = Duration.ofNanos(System.nanoTime() - dataReceivedTime);
    recorder().recordDataReceivedTime(path, method, duration);
    recorder().recordDataReceived(address, path, dataReceived);
    dataReceived = 0;
  }

  protected void recordWrite(SocketAddress address, long sentBytes, long sentTimeNanos) {
    final Duration duration = Duration.ofNanos(System.nanoTime() - sentTimeNanos);
    // The sent-time metric always gets the fixed status "n/a".
    recorder().recordDataSentTime(path, method, "n/a", duration);
    recorder().recordDataSent(address, path, sentBytes);
  }
}
