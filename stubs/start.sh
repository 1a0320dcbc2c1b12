#!/usr/bin/env bash
# Stand-in for a phone with the app installed: builds the app, starts MariaDB with the sample rows and
# the command server on 127.0.0.1:16188, then starts the app under Robolectric with the console
# (worldview.Console) standing in for the phone's screen and finger; console lines come on standard input.
# Usage: bash stubs/start.sh [--no-server]   (--no-server: no database and no server, the connection fails)
set -eo pipefail
cd "$(dirname "$0")/.."
nocolor() { sed 's/\x1b\[[0-9;]*m//g'; }  # Maven writes colour codes even with -B
mvn -q -B -DskipTests test-compile 2>&1 | nocolor
mvn -q -B dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/cp.txt 2>&1 | nocolor
CP=$(cat target/cp.txt)
if [ "$1" != "--no-server" ]; then
  bash stubs/db.sh --sample
  java -cp "target/classes:$CP" -Dworldview.port=16188 rdc.CommandServer >target/server.log 2>&1 &
  SERVER=$!
  trap 'st=$?; kill $SERVER 2>/dev/null; wait $SERVER 2>/dev/null || true; exit $st' EXIT
  until (exec 3<>/dev/tcp/127.0.0.1/16188) 2>/dev/null; do
    kill -0 $SERVER 2>/dev/null || { cat target/server.log >&2; echo "start.sh: the command server did not start" >&2; exit 1; }
    sleep 0.2
  done
fi
java -Drobolectric.usePreinstrumentedJars=false -Dworldview.rdclink=http://127.0.0.1:16188/rdc \
  -Dworldview.updates=http://127.0.0.1:16188/WorldView \
  -cp "target/test-classes:target/classes:target/monitor/classes.jar:$CP" worldview.Console
