#!/bin/bash
# Fast compile check without Maven: javac over the given files or folders (default: all of src/main/java
# and stubs), with the AARs' and Maven's jars, into a private folder. Errors go to stdout.
# Needs one `mvn -q compile` (or tools/aar.sh after it) first, for target/aarx and target/generated-sources/r.
cd "$(dirname "$0")/.."
[ -f target/cp.txt ] || mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
CP=$(cat target/cp.txt):$(ls target/aarx/*/classes.jar target/aarx/*/libs/*.jar 2>/dev/null | tr '\n' ':')
OUT=$(mktemp -d); trap 'rm -rf $OUT' EXIT
[ $# -eq 0 ] && set -- src/main/java stubs
if [[ "$1" == @* ]]; then cp "${1#@}" $OUT/files; else find "$@" -name '*.java' 2>/dev/null | grep -v '\.2\.java$' > $OUT/files; fi
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 --release 17 -proc:none -d $OUT/c -cp "$CP" \
  -sourcepath src/main/java:stubs:target/generated-sources/r @$OUT/files 2>&1 | grep -v '^Note:'
