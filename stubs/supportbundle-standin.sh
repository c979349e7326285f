#!/usr/bin/env bash
# Starts a support-bundle installation (stubs/java/stubs/supportbundle/SupportBundleStandIns): the Operator, metrics,
# Loki and usage stand-ins on the loopback address behind the port-forwards of the Kubernetes stand-in seeded with
# stubs/supportbundle/installation.yaml. It prints the --kube-url to give the CLI. Options: --token T, --steps N,
# --metrics DIR (default target/supportbundle-standin/metrics), --log 'NAME=VALUE,... LINE', --usage NAME=VALUE,...,
# and the Kubernetes stand-in's --port N, --pods DIR.
set -euo pipefail
cd "$(dirname "$0")/.."
export JAVA_HOME=${JAVA_HOME:-/usr/lib/jvm/temurin-25-jdk-amd64}
build=target/k8s-standin
mvn -q -B test-compile -Dbuild.dir="$build"
mvn -q -B dependency:build-classpath -Dbuild.dir="$build" -Dmdep.includeScope=test -Dmdep.outputFile="$build/classpath.txt"
exec "$JAVA_HOME/bin/java" -cp "$build/test-classes:$build/classes:$(cat "$build/classpath.txt")" stubs.supportbundle.SupportBundleStandIns "$@"
