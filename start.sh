#!/bin/sh
# Starts the app on the device stand-in (stubs/device/) against the stub backend (stubs/backend/):
#   ./start.sh [Activity] [extra=value ...] [data=FILE] [user=NAME] [-- step ...]
# Activity: an activity's simple name (default HomeActivity); extra=value: its intent extras;
# data: the stub backend's data file; user: who is signed in (alice, bob, carol, ...).
# Steps: tap:TEXT (a text or content description), type:TEXT, submit, back, refresh (pull to refresh),
# backend:off, backend:on, wait:MS, deeplink:URL.
# Prints each screen's texts; pictures go to target/device/NN.png.
set -e
cd "$(dirname "$0")"
mkdir -p target/device
config=target/device/run.properties
: > "$config"
steps=""
while [ $# -gt 0 ]; do
  case "$1" in
    --) shift; for step in "$@"; do steps="$steps$step\\n"; done; break ;;
    data=*|user=*) printf '%s\n' "$1" >> "$config" ;;
    *=*) printf 'extra.%s\n' "$1" >> "$config" ;;
    *) printf 'activity=%s\n' "$1" >> "$config" ;;
  esac
  shift
done
printf 'steps=%s\n' "$steps" >> "$config"
rm -f target/device/screens.txt
status=0
mvn -B -q test -Dtest=Device -Dsurefire.failIfNoSpecifiedTests=false -Ddevice.config="$PWD/$config" > target/device/mvn.log 2>&1 || status=$?
cat target/device/screens.txt 2>/dev/null || true
[ $status -eq 0 ] || grep -m1 -E "IllegalState|Exception|ERROR" target/device/mvn.log
exit $status
