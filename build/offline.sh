#!/usr/bin/env bash
# Runs a command inside a fresh network namespace that has only loopback, with a DNS server on 127.0.0.1:53
# answering the test data (src/test/resources/dnsmasq.conf) and /etc/resolv.conf naming it, so nothing
# leaves the machine. Usage: bash build/offline.sh <command...>
set -eu
cd "$(dirname "$0")/.."
export TOP="$PWD"
mkdir -p target
echo "nameserver 127.0.0.1" > target/resolv.conf
exec unshare -n -m sh -c 'ip link set lo up && mount --bind "$TOP/target/resolv.conf" /etc/resolv.conf &&
  dnsmasq --conf-file="$TOP/src/test/resources/dnsmasq.conf" --pid-file="$TOP/target/dnsmasq.pid" && exec "$@"' sh "$@"
