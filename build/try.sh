#!/usr/bin/env bash
# For developers working side by side: builds a private copy of the work tree so that two builds
# never share target/. Usage: build/try.sh NAME [maven goals…] (default: compile); log in /tmp/try-NAME.log
set -uo pipefail
name="${1:?name}"; shift
src="$(cd "$(dirname "$0")/.." && pwd)"; dst="/tmp/try-$name"
mkdir -p "$dst"
(cd "$src" && tar --exclude=./target --exclude=./.git -cf - .) | (cd "$dst" && rm -rf src stubs build && tar -xf -)
cd "$dst" && mvn -q -o "${@:-compile}" > "/tmp/try-$name.log" 2>&1; rc=$?
sed -i "s#file://$dst/target/staged-src/##; s#$dst/##g" "/tmp/try-$name.log"
echo "exit $rc; errors: $(grep -c 'ERROR' /tmp/try-$name.log) (log /tmp/try-$name.log)"
