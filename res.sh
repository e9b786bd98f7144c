#!/bin/bash
set -e
T=target
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r $T/classes
RES=(-S src/main/res); PKGS=()
for a in $T/aar/*.aar; do mkdir -p ${a%.aar}; (cd ${a%.aar} && unzip -qo ../$(basename $a)); done
for d in $T/aar/*/; do
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../../$d/classes.jar -x 'META-INF/*')
  for j in $d/libs/*.jar; do [ -f "$j" ] && (cd $T/classes && unzip -qo ../../$j -x 'META-INF/*'); done
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then RES+=(-S $d/res); fi
  if [ -s $d/R.txt ]; then PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)); fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${RES[@]}" -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages "com.lw.internalmarkiting:$EXTRA" -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
