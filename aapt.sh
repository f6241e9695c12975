#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the Android libraries that Maven copied to
# target/aar, puts their classes in target/classes, and builds with Debian's aapt the resource
# package (target/app.ap_, assets included) and the R classes of the app and of every library.
# Robolectric finds the package through com/android/tools/test_config.properties.
set -e
base=$PWD; t=$base/target
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
rm -rf "$t/assets"; cp -r src/main/assets "$t/assets"
res=(); packages=()
for f in "$t"/aar/*.jar "$t"/aar/*.aar; do
  d=${f%.*}
  if [ "${f##*.}" = jar ]; then unzip -qo "$f" -d "$t/classes"; continue; fi
  rm -rf "$d"; unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$t/assets"
  packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
rm -rf "$t/classes/META-INF"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A "$t/assets" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/app.ap_" -J "$t/generated-sources/r"
printf '%s\n' "android_resource_apk=$t/app.ap_" "android_merged_manifest=$base/src/main/AndroidManifest.xml" \
  "android_custom_package=com.dalvevia.aadharstatus.aadharcard" > "$t/test-classes/com/android/tools/test_config.properties"
