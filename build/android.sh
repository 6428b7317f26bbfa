#!/usr/bin/env bash
# Makes R with Debian's aapt and puts the classes.jar of each AAR on the class path
# (main AARs into target/classes, test-only ones into target/aar-test-classes).
set -euo pipefail
cd "$(dirname "$0")/.."

T=${1:-target}
mkdir -p $T/generated-sources/r $T/classes $T/aar-test-classes $T/test-classes/com/android/tools
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
for a in $T/aars/*.aar; do
  dest=$T/aar-test-classes; [ -f "$T/aars-main/$(basename "$a")" ] && dest=$T/classes
  unzip -p "$a" classes.jar > $T/aar-classes.jar 2>/dev/null || continue
  unzip -qo $T/aar-classes.jar -d $dest -x 'META-INF/*' 2>/dev/null || true
done
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.galvelor.fashionablegirl
P
