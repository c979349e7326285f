#!/usr/bin/env bash
# Stand-in for the installation's in-pod script /opt/gradle/scripts/system_backup.sh (container "database-tasks" of
# the database pod), which `develocityctl backup create` runs by pod exec. It dumps the database that the libpq
# variables name (PGHOST, PGPORT, PGUSER, PGDATABASE) with pg_dump and writes the dump, as database.dump, into
# /opt/gradle/backup/postgres/backup-<yyyyMMdd-HHmmss>.zip. Under the Kubernetes stand-in, /opt is in the pod's
# folder, which the stand-in passes as POD_ROOT.
set -euo pipefail
backups="${POD_ROOT:-}/opt/gradle/backup/postgres"
database="${PGDATABASE:?PGDATABASE names the database}"
name="backup-$(date -u +%Y%m%d-%H%M%S).zip"
work="$(mktemp -d)"
trap 'rm -rf "$work"' EXIT

echo "Backing up database '$database'"
pg_dump --format=custom --file="$work/database.dump"
mkdir -p "$backups"
(cd "$work" && zip -q "$name" database.dump)
mv "$work/$name" "$backups/$name"
echo "Backup created: $name ($(wc -c < "$backups/$name") bytes)"
