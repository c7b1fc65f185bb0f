#!/bin/sh
# Unpacks the AAR dependencies that maven-dependency-plugin copied to target/aars/{main,test}:
# classes.jar and libs/*.jar go into target/classes (test: target/test-classes), so they are on the
# class paths; res/ stays in target/aar/<name>/res for the one aapt run (tools/aapt.sh).
set -e
cd "$(dirname "$0")/.."
T=$PWD/target
for scope in main test; do
  dest=$T/classes; [ "$scope" = test ] && dest=$T/test-classes
  mkdir -p "$dest"
  for aar in "$T"/aars/$scope/*.aar; do
    [ -f "$aar" ] || continue
    n=$(basename "$aar" .aar)
    d=$T/aar/$n
    if [ ! -d "$d" ]; then
      mkdir -p "$d"
      (cd "$d" && jar xf "$aar")
      # aapt v1 knows no <id> tag in values files.
      for f in "$d"/res/values*/*.xml; do
        [ -f "$f" ] && sed -i -e 's/<id name=/<item type="id" name=/g' -e 's#</id>#</item>#g' "$f"
      done
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$dest" && jar xf "$j")
    done
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
done
