#!/bin/bash
# Unpacks the AndroidX and Firebase AARs and makes R and the resource table with Debian's aapt.
set -e
cd "$1"
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
RES=(-S src/main/res)
PKGS=()
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  # unzip exits 11 when a jar has no META-INF to leave out.
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*' || [ $? -eq 11 ]; fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
for f in $T/test-aar-files/*.aar; do
  unzip -qo "$f" classes.jar -d $T/aar/test && unzip -qo $T/aar/test/classes.jar -d $T/test-classes -x 'META-INF/*'
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" -A src/main/assets \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
PROPS
