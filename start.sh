#!/usr/bin/env bash
# Starts the server stand-in (stubs/CZLYServer.java, port 8096), then the app in Robolectric from the
# manifest's launch intent: target/screen.png and the screen's views on the console.
set -e
cd "$(dirname "$0")"
mvn -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/classpath.txt
java stubs/CZLYServer.java &
server=$!
trap 'kill $server' EXIT
until (exec 3<>/dev/tcp/localhost/8096) 2>/dev/null; do sleep 0.5; done
java -cp "target/classes:target/test-classes:$(cat target/classpath.txt):target/aar/monitor/classes.jar" com.lanlarel.CZLYClient.StartApp
