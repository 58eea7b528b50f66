#!/usr/bin/env bash
# Builds the app and runs every test under Robolectric with nothing leaving the machine.
set -eu
cd "$(dirname "$0")/.."
# Fetch every dependency and plugin first (a run that selects no test), then test offline.
mvn -B -q test -Dtest=NoSuchTest -Dsurefire.failIfNoSpecifiedTests=false
bash build/offline.sh mvn -o -B test "$@"
