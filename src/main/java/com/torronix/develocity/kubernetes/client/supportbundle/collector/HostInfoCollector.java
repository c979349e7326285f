/*
 * Gathers diagnostics about a k3s host into entries under "host/". Each entry either runs a local
 * command and stores its output or prints text through a PrintAction. createActions lists a fixed
 * set of file reads, system tools, container and k3s commands, the configured server URL and a
 * report on running k3s server processes. That report runs pgrep through grepK3sProcesses, turns
 * each reported PID into a ProcessHandle and writes command, arguments, user and start time per
 * process. A timed-out or failing process search is written into the same entry instead of being
 * thrown.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.collector;

import com.torronix.develocity.kubernetes.client.supportbundle.action.CommandOutputAction;
import com.torronix.develocity.kubernetes.client.supportbundle.action.PrintAction;
import com.torronix.develocity.kubernetes.client.supportbundle.action.SupportBundleItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class HostInfoCollector extends BaseCollector {

  /**
   * Placeholder printed for any ProcessHandle.Info field that comes back empty.
   */
  private static final String UNAVAILABLE = "<unavailable>";

  /**
   * Printed verbatim into host/k3s-server-url; it is passed in, not read from the host.
   */
  private final URL k3sServerUrl;

  public HostInfoCollector(URL k3sServerUrl) {
    super("host/error.txt");
    this.k3sServerUrl = k3sServerUrl;
  }

  @Override
  Stream<SupportBundleItem> createActions() {
    // The k3s logs entry reads the last two days of the k3s unit's journal, with UTC timestamps.
    return Stream.of(
      new CommandOutputAction("host/proc-cpuinfo", "cat", "/proc/cpuinfo"),
      new CommandOutputAction("host/proc-meminfo", "cat", "/proc/meminfo"),
      new CommandOutputAction("host/etc-issue", "cat", "/etc/issue"),
      new CommandOutputAction("host/etc-os-release", "cat", "/etc/os-release"),
      new CommandOutputAction("host/etc-hosts", "cat", "/etc/hosts"),
      new CommandOutputAction("host/etc-resolv-conf", "cat", "/etc/resolv.conf"),
      new CommandOutputAction("host/uname-a", "uname", "-a"),
      new CommandOutputAction("host/mount", "mount"),
      new CommandOutputAction("host/df", "df"),
      new CommandOutputAction("host/free", "free"),
      new CommandOutputAction("host/iptables-version", "iptables", "--version"),
      new CommandOutputAction("host/iptables-rules", "iptables", "-S"),
      new CommandOutputAction("host/sysctl-values", "sysctl", "-a"),
      new CommandOutputAction("host/docker-ps", "docker", "ps", "-a"),
      new CommandOutputAction("host/k3s-version", "k3s", "--version"),
      new CommandOutputAction("host/k3s-logs", "journalctl", "--utc", "--since=-2d", "-u", "k3s"),
      new PrintAction("host/k3s-server-url", stream -> stream.println(k3sServerUrl)),
      serverProcessAction()
    );
  }

  /**
   * The process search runs only when PrintAction invokes the lambda with its output stream, and
   * the checked exceptions of grepK3sProcesses pass up to PrintAction.
   */
  private static PrintAction serverProcessAction() {
    return new PrintAction("host/k3s-server-process", stream ->
      grepK3sProcesses(stream).ifPresent(k3sProcessesOutput -> {
        // Each pgrep output line is parsed as a PID; ProcessHandle.of is empty for a PID that has
        // exited since the search, so such lines are dropped. PID 812 yields a block starting "###
        // K3s Process with PID: 812" followed by five "name: value" lines.
        List<String> k3sProcesses = k3sProcessesOutput
          .lines()
          .map(Long::parseLong)
          .map(ProcessHandle::of)
          .filter(Optional::isPresent)
          .map(Optional::get)
          .map(k3sProcess -> {
            ProcessHandle.Info info = k3sProcess.info();
            return "### K3s Process with PID: " + k3sProcess.pid() + "\n" +
              "command: " + info.command().orElse(UNAVAILABLE) + "\n" +
              "arguments: " + info.arguments().map(arguments -> String.join(" ", arguments)).orElse(UNAVAILABLE) + "\n" +
              "commandLine: " + info.commandLine().orElse(UNAVAILABLE) + "\n" +
              "user: " + info.user().orElse(UNAVAILABLE) + "\n" +
              "startInstant: " + info.startInstant().map(Object::toString).orElse(UNAVAILABLE) + "\n";
          })
          .collect(Collectors.toList());
        // Reached when pgrep listed PIDs but none is still alive; a search with no match fails
        // earlier in grepK3sProcesses, because pgrep exits with 1 when nothing matches.
        if (k3sProcesses.isEmpty()) {
          stream.println("[WARNING] No k3s processes found");
        } else {
          // More than one match is flagged, but every block is still written; each block already
          // ends in a newline, so joining with another newline leaves a blank line between blocks.
          if (k3sProcesses.size() > 1) {
            stream.println("[WARNING] Multiple k3s processes found");
          }
          stream.println(String.join("\n", k3sProcesses));
        }
      }));
  }

  /**
   * pgrep -f matches against full command lines, so any process whose command line contains "k3s
   * server" is reported, one PID per line.
   */
  private static Optional<String> grepK3sProcesses(PrintStream output) throws IOException, InterruptedException {
    ByteArrayOutputStream procEnvironOut = new ByteArrayOutputStream();
    
    Process grepProcess = new ProcessBuilder("pgrep", "-f", "k3s server")
      .redirectErrorStream(true)
      .start();
    
    // Waits at most five seconds; on timeout the short-circuit skips exitValue, which would throw
    // for a process that is still running, and the process is destroyed.
    if (!grepProcess.waitFor(5, TimeUnit.SECONDS) || grepProcess.exitValue() != 0) {
      grepProcess.destroy();
      output.println("Failed to grep k3s process");
      return Optional.empty();
    }

    // Output is read only after the process has exited and is decoded with the default charset.
    grepProcess.getInputStream().transferTo(procEnvironOut);
    return Optional.of(procEnvironOut.toString(Charset.defaultCharset()));
  }
}
