#!/usr/bin/env bash
# Starts the Kubernetes stand-in (stubs/java/stubs/k8s/KubernetesStandIn): the Kubernetes API on the loopback address,
# seeded with stubs/k8s/installation.yaml, with pod exec run on this machine and port-forward relayed to local ports.
# It prints the --kube-url to give the CLI. Options: --port N (default: a free port, or $K8S_STANDIN_PORT),
# --seed FILE, --pods DIR (the pods' files, default target/k8s-standin-pods), --forward NS/POD:PORT=LOCALPORT.
set -euo pipefail
cd "$(dirname "$0")/.."
export JAVA_HOME=${JAVA_HOME:-/usr/lib/jvm/temurin-25-jdk-amd64}
build=target/k8s-standin
mvn -q -B test-compile -Dbuild.dir="$build"
mvn -q -B dependency:build-classpath -Dbuild.dir="$build" -Dmdep.includeScope=test -Dmdep.outputFile="$build/classpath.txt"
exec "$JAVA_HOME/bin/java" -cp "$build/test-classes:$build/classes:$(cat "$build/classpath.txt")" stubs.k8s.KubernetesStandIn "$@"
