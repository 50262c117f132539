#!/usr/bin/env bash
# Unpacks the AAR dependencies, then builds R (final ids) and the resource apk with Debian's aapt2,
# and points Robolectric at them. Called by Maven in generate-sources: build-resources.sh TARGET GEN_DIR
set -euo pipefail
cd "$(dirname "$0")"
target=$1 gen=$2
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar" "$target/res" "$gen"
mkdir -p "$target/aar" "$target/res" "$target/classes" "$target/test-classes/com/android/tools" "$gen"
links=() packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$target/res/$name.zip"
    links+=(-R "$target/res/$name.zip")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in "$target"/test-aars/*.aar; do
  [ -f "$target/aars/$(basename "$aar")" ] && continue
  unzip -p "$aar" classes.jar > "$target/test.jar"
  unzip -q -o "$target/test.jar" -d "$target/test-classes"
done
aapt2 compile --dir src/main/res -o "$target/res/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml "${links[@]}" -R "$target/res/app.zip" \
  --auto-add-overlay -A src/main/assets --java "$gen" --extra-packages "$extra" -o "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.pelbevik.android.mks.mufradat
PROPS
