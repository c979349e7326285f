#!/usr/bin/env bash
# Starts the stand-in for the installation's embedded database: a private PostgreSQL server (this machine's
# PostgreSQL: apt-get install postgresql zip unzip) in target/postgres-standin on 127.0.0.1:$PGPORT (default 55432),
# as the user "postgres" when run as root, with the trusted superuser "develocity" and the database
# "gradle_enterprise". It copies the in-pod script stand-ins (stubs/scripts) into the database pod's folder of the
# Kubernetes stand-in (first argument, default target/k8s-standin-pods) and prints the libpq variables to start
# stubs/k8s-standin.sh with, so that the scripts it runs by pod exec reach this server. "stop" stops the server.
set -euo pipefail
cd "$(dirname "$0")/.."
dir=$PWD/target/postgres-standin
port=${PGPORT:-55432}
bin=$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -1)
as=()
if [ "$(id -u)" = 0 ]; then as=(runuser -u postgres --); fi
if [ "${1:-}" = stop ]; then
    exec "${as[@]}" "$bin/pg_ctl" stop --pgdata="$dir/data" --mode=fast
fi
pod=${1:-target/k8s-standin-pods}/develocity/gradle-database-0
if [ ! -d "$dir/data" ]; then
    mkdir -p "$dir"
    if [ "$(id -u)" = 0 ]; then chown postgres "$dir"; fi
    "${as[@]}" "$bin/initdb" --pgdata="$dir/data" --username=develocity --auth=trust --encoding=UTF8 >/dev/null
fi
"${as[@]}" "$bin/pg_ctl" start --wait --pgdata="$dir/data" --log="$dir/server.log" \
    --options="-c listen_addresses=127.0.0.1 -c port=$port -c unix_socket_directories=$dir" >/dev/null
export PGHOST=127.0.0.1 PGPORT=$port PGUSER=develocity
psql -X -q -d postgres -tAc "SELECT 1 FROM pg_database WHERE datname = 'gradle_enterprise'" | grep -q 1 \
    || psql -X -q -d postgres -c "CREATE DATABASE gradle_enterprise"
mkdir -p "$pod/opt/gradle/scripts" "$pod/opt/gradle/backup/postgres"
cp stubs/scripts/*.sh "$pod/opt/gradle/scripts/"
echo "export PGHOST=127.0.0.1 PGPORT=$port PGUSER=develocity PGDATABASE=gradle_enterprise"
