#!/bin/bash
# Recomputes left-out.txt: builds, adds every source file that fails to compile to the list, and repeats until
# the build passes; build/cascade.py adds at once the files that refer to what is left out. With --all it first empties the list (but for the R$*.java files, which stand twice with the
# generated R) to try every file again. Run from the project root; offline once dependencies are fetched.
set -u
cd "$(dirname "$0")/.."
if [ "${1:-}" = "--all" ]; then
  (cd src/main/java && find . -name 'R$*.java' | sed 's|^\./||' | sort) > left-out.txt
fi
root=$(pwd)
mkdir -p target
for i in $(seq 1 60); do
  if mvn -B -q -o -DskipTests test-compile > target/left-out.log 2>&1; then echo "build passes; $(wc -l < left-out.txt) files left out"; exit 0; fi
  grep -oE "$root/target/build-src/[^: ]+\.(kt|java)" target/left-out.log | sed "s|$root/target/build-src/||" | sort -u > target/failing.txt
  n=$(wc -l < target/failing.txt)
  echo "round $i: $n failing files"
  if [ "$n" = 0 ] || [ -z "$n" ]; then grep ERROR target/left-out.log | head -30; exit 1; fi
  sort -u left-out.txt target/failing.txt -o left-out.txt
  python3 build/cascade.py
done
