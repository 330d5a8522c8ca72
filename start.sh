#!/usr/bin/env bash
# Starts the app: the stand-in API server, then the app under Robolectric (AppStart), which waits
# for the Home feed, saves target/home.png, prints the texts on screen; the server stops on exit.
set -euo pipefail
cd "$(dirname "$0")"
java stubs/server/ApiServer.java &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
for i in $(seq 100); do (echo > /dev/tcp/127.0.0.1/18089) 2>/dev/null && break; sleep 0.2; done
mvn -B -q test -Dtest=AppStart
