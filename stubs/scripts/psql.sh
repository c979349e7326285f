#!/usr/bin/env bash
# Stand-in for the installation's in-pod script /opt/gradle/scripts/psql.sh (container "database-tasks" of the
# database pod), which `develocityctl database query` runs by pod exec as
#   env PGOPTIONS=--search_path=<schema>,<shared> PGAPPNAME=<name> /opt/gradle/scripts/psql.sh -f <file> <options>
# It runs psql with the arguments given against the database that the libpq variables name (PGHOST, PGPORT, PGUSER,
# PGDATABASE).
exec psql "$@"
