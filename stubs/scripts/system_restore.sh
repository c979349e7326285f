#!/usr/bin/env bash
# Stand-in for the restore the installation's database container runs when it starts and finds
# /opt/gradle/backup/postgres/database-restore.zip (the file `develocityctl backup restore` uploads before it
# restarts the installation). Nothing in the CLI calls it: run it by pod exec in container "database-tasks" after the
# restart. It restores the zip's database.dump into the database that the libpq variables name (PGHOST, PGPORT,
# PGUSER, PGDATABASE) with pg_restore, then renames the zip to database-restore.zip.restored. Under the Kubernetes
# stand-in, /opt is in the pod's folder, which the stand-in passes as POD_ROOT.
set -euo pipefail
restore="${POD_ROOT:-}/opt/gradle/backup/postgres/database-restore.zip"
database="${PGDATABASE:?PGDATABASE names the database}"
if [ ! -f "$restore" ]; then
    echo "No backup to restore"
    exit 0
fi
work="$(mktemp -d)"
trap 'rm -rf "$work"' EXIT

echo "Restoring database '$database' from database-restore.zip"
unzip -q "$restore" database.dump -d "$work"
pg_restore --clean --if-exists --no-owner --dbname="$database" "$work/database.dump"
mv "$restore" "$restore.restored"
echo "Database restored"
