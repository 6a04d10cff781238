#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go into target/classes,
# their resources are compiled with aapt2 and linked with the app's own into R classes and target/resources.ap_,
# which Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
framework_res=$1
cd "$(dirname "$0")/.."
base=$(pwd)
t=$base/target
mkdir -p "$t/classes" "$t/aar" "$t/flat" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
packages=()
libs=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes"
    done
    rm -rf "$t/classes/META-INF"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$t/flat/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$t/flat/$name.zip"
    libs+=(-R "$t/flat/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -f "$t/flat/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$t/flat/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I "$framework_res" --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
  --extra-packages "$extra" "${libs[@]}" -R "$t/flat/app.zip" \
  --java "$t/generated-sources/r" -o "$t/resources.ap_"
# The app's assets go in with jar, which also writes the directory entries: Robolectric lists an
# asset directory from those entries (files below a sub-directory would otherwise show as its children).
[ -d "$base/src/main/assets" ] && (cd "$base/src/main" && jar uMf "$t/resources.ap_" assets)
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.ixvevio.examples
PROPS
