#!/bin/bash
# Run by maven-antrun-plugin (generate-sources) from the project folder.
# 1. unpacks the AARs that maven-dependency-plugin copied: target/aar-main (compile+runtime
#    scope) -> target/android/aar/<name>, test-only ones from target/aar-test -> target/android/aar-test/<name>
#    (their classes go straight to target/test-classes; main AAR classes are unpacked into
#    target/classes by the antrun target afterwards);
# 2. compiles app, stubs/res and library resources with Debian's aapt into target/android/resources.ap_
#    and R.java for the app and every library package into target/generated-sources/r.
set -euo pipefail
T=target
OUT=$T/android
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$OUT" "$T/generated-sources/r"
mkdir -p "$OUT/aar" "$OUT/aar-test" "$T/generated-sources/r" "$T/test-classes"
res=() pkgs=()
for aar in "$T"/aar-main/*.aar "$T"/aar-test/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  case $aar in
    */aar-main/*) d=$OUT/aar/$name ;;
    *) [ -e "$T/aar-main/$name.aar" ] && continue   # aar-test holds every scope
       d=$OUT/aar-test/$name ;;
  esac
  unzip -q -o "$aar" -d "$d"
  if [ "${d#$OUT/aar-test/}" != "$d" ]; then
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/test-classes"
    done
    rm -f "$T/test-classes/META-INF/MANIFEST.MF"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt (v1) rejects the <id name="x"/> shorthand used by newer AARs
    find "$d/res" -path '*/values*/*.xml' -exec \
      sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res "${res[@]}" \
  -I "$FRAMEWORK" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$OUT/resources.ap_"
