#!/usr/bin/env bash
# Stand-in for the app's database host: installs MariaDB when missing, starts it, creates the
# database `worldview` with user worldview/worldview, and loads db/schema.sql (and db/sample.sql
# with --sample). Run it or source it (as root): bash stubs/db.sh [--sample]
wv_db_main() {
  local root; root="$(cd "$(dirname "${BASH_SOURCE[0]}")/.." && pwd)"
  if ! command -v mariadbd >/dev/null 2>&1; then
    apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server || return 1
  fi
  if ! mysqladmin ping >/dev/null 2>&1; then
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
    setsid mysqld_safe --user=mysql </dev/null >/dev/null 2>&1 &
    local i
    for i in $(seq 1 60); do mysqladmin ping >/dev/null 2>&1 && break; sleep 0.5; done
    mysqladmin ping >/dev/null 2>&1 || { echo "db.sh: MariaDB did not start" >&2; return 1; }
  fi
  mariadb -uroot <<'SQL' || return 1
CREATE DATABASE IF NOT EXISTS worldview CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'worldview'@'127.0.0.1' IDENTIFIED BY 'worldview';
CREATE USER IF NOT EXISTS 'worldview'@'localhost' IDENTIFIED BY 'worldview';
GRANT ALL PRIVILEGES ON worldview.* TO 'worldview'@'127.0.0.1';
GRANT ALL PRIVILEGES ON worldview.* TO 'worldview'@'localhost';
SQL
  mariadb -uroot worldview < "$root/db/schema.sql" || return 1
  if [ "$1" = "--sample" ]; then mariadb -uroot worldview < "$root/db/sample.sql" || return 1; fi
  echo "db.sh: MariaDB ready (database worldview${1:+, $1})"
}
wv_db_main "$@"
