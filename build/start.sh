#!/usr/bin/env bash
# Starts the app in Robolectric from its launcher activity as a first-run user, prints the screen's texts
# and saves a picture of it to target/start.png.
set -eu
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=NoSuchTest -Dsurefire.failIfNoSpecifiedTests=false
bash build/offline.sh mvn -o -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
