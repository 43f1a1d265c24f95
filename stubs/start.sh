#!/usr/bin/env bash
# Starts the bootstrap (target/bootstrap.jar, built by `mvn package`) against the stand-ins:
# compiles the launcher stand-in into launcher.jar in the served folder ($UPDATE_FILES, default
# target/update-files), starts the update server stand-in on 127.0.0.1:$UPDATE_PORT (default 8765),
# and runs the bootstrap with the JVM's proxy setting pointed at it, plus the java options given
# (such as -Duser.home=/tmp/elnerex-home or -Delnerex.dev=true). The server stops when it ends.
set -eu
cd "$(dirname "$0")/.."
files=${UPDATE_FILES:-target/update-files}
port=${UPDATE_PORT:-8765}
classes=$(mktemp -d)

mkdir -p "$files"
javac -d "$classes" stubs/launcher/fr/elnerex/launcher/frames/Main.java
jar --create --date=2026-01-01T00:00:00Z --file "$files/launcher.jar" -C "$classes" .
rm -rf "$classes"

java stubs/UpdateServer.java "$port" "$files" &
server=$!
trap 'kill $server 2>/dev/null' EXIT
trap 'exit 130' INT TERM
until (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; do
	kill -0 $server || exit 1
	sleep 0.2
done

java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$port" "$@" -jar target/bootstrap.jar
