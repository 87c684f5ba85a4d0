#!/bin/bash
# Starts the app as a person would: the supplier server replacement (stubs/server) on
# localhost:${PORT:-8080}, then MainActivity under Robolectric against it. The first screen is
# written to target/start-screen.png.
set -euo pipefail
cd "$(dirname "$0")"
PORT=${PORT:-8080}
mvn -B -q test-compile
mvn -B -q exec:java -Dexec.mainClass=com.welbedor.leverre.stubs.SupplierServer \
  -Dexec.classpathScope=test -Dexec.args="$PORT" &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
until curl -sf "http://localhost:$PORT/globals" >/dev/null; do sleep 1; done
mvn -B -o surefire:test -Dtest='MainActivityTest#startsInArabic*' -Dleverre.baseUrl="http://localhost:$PORT/"
echo "first screen: target/start-screen.png"
