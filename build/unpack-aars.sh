#!/bin/bash
# Unzips each AAR copied by the build to target/aar-files/NAME.aar into target/aar/NAME (classes.jar, res, manifest).
set -euo pipefail
for f in target/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  d=target/aar/$n
  if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] || (cd "$d" && mkdir -p empty && jar cf classes.jar -C empty . && rmdir empty)
    touch "$d/.done"
  fi
done
