#!/usr/bin/env bash
# Starts the app stand-in (stubs/java/stubs/app/AppStandIn): the installation app's HTTP and monitoring ports on the
# loopback address, checking the management API token and keeping the system password, the default identity
# provider's state, the notifications sent and the database indexes. It prints the --forward options to give
# stubs/k8s-standin.sh. Options: --token T, --api-port N, --monitoring-port N, --admin-email A, --index NAME=ok|corrupt.
set -euo pipefail
cd "$(dirname "$0")/.."
export JAVA_HOME=${JAVA_HOME:-/usr/lib/jvm/temurin-25-jdk-amd64}
build=target/k8s-standin
mvn -q -B test-compile -Dbuild.dir="$build"
mvn -q -B dependency:build-classpath -Dbuild.dir="$build" -Dmdep.includeScope=test -Dmdep.outputFile="$build/classpath.txt"
exec "$JAVA_HOME/bin/java" -cp "$build/test-classes:$build/classes:$(cat "$build/classpath.txt")" stubs.app.AppStandIn "$@"
