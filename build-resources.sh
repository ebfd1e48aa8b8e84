#!/usr/bin/env bash
# Unzips the AAR dependencies onto the classpath and runs Debian's aapt for R and the resource apk.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aar && mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
for scope in main test; do
  [ -d $T/aar-files/$scope ] || continue
  for f in $(find $T/aar-files/$scope -name '*.aar'); do
    d=$T/aar/$scope/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"
  done
done
rm -rf $T/aar-files
find $T/aar -path '*/res/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
for d in $T/aar/main/* $T/aar/test/*; do
  [ -d "$d" ] || continue
  out=$T/classes; case "$d" in $T/aar/test/*) out=$T/test-classes;; esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $out
  done
done
rm -rf $T/classes/META-INF $T/classes/module-info.class $T/test-classes/META-INF $T/test-classes/module-info.class
res=(); pkgs=()
for d in $T/aar/main/*; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res -A src/main/assets "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $T/generated-sources/r -F $T/hfb.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/hfb.ap_
android_custom_package=com.elmelio.hfb
PROPS
