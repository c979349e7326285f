#!/usr/bin/env bash
# Starts one installation's scan-copy endpoints (stubs/java/stubs/scancopy/ScanCopyStandIn) on the loopback address
# for the scans in a store folder: per scan <id>.json (its metadata) and <id>.scan (its bytes). It prints the URL to
# give build-scan copy. Options: --store DIR, --key KEY (both required), --version N (default 2),
# --deletion-point YYYY-MM-DD.
set -euo pipefail
cd "$(dirname "$0")/.."
export JAVA_HOME=${JAVA_HOME:-/usr/lib/jvm/temurin-25-jdk-amd64}
build=target/k8s-standin
mvn -q -B test-compile -Dbuild.dir="$build"
mvn -q -B dependency:build-classpath -Dbuild.dir="$build" -Dmdep.includeScope=test -Dmdep.outputFile="$build/classpath.txt"
exec "$JAVA_HOME/bin/java" -cp "$build/test-classes:$build/classes:$(cat "$build/classpath.txt")" stubs.scancopy.ScanCopyStandIn "$@"
