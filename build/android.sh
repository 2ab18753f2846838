#!/usr/bin/env bash
# Android build steps that Maven has no plug-in for (run by exec-maven-plugin in generate-sources):
#  1. stage the sources (src/main/java and stubs/android, less build/out-of-build.txt) for kotlinc and javac;
#  2. unpack each AAR that maven-dependency-plugin copied to target/aars: classes.jar into target/classes,
#     res/ and the manifest into target/aar/<name>;
#  3. make R.java for the app and every library package with resources, and the resources apk, with aapt;
#  4. write Robolectric's test_config.properties.
set -euo pipefail
base="$(cd "$(dirname "$0")/.." && pwd)"
t="$base/target"
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/aar" "$t/generated-sources/r" "$t/android" "$t/test-config/com/android/tools"

# 1. sources
rm -rf "$t/staged-src"; mkdir -p "$t/staged-src"
cp -a "$base/src/main/java/." "$t/staged-src/"
[ -d "$base/stubs/android" ] && cp -a "$base/stubs/android/." "$t/staged-src/"
grep -v '^\s*#' "$base/build/out-of-build.txt" | sed '/^\s*$/d' | while read -r f; do rm -rf "$t/staged-src/"$f; done || true

# 2. AARs
pkgs=()
resdirs=()
for aar in "$t"/aars/*.aar; do
  name="$(basename "$aar" .aar)"; d="$t/aar/$name"
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "$aar")
    [ -f "$d/classes.jar" ] && (cd "$t/classes" && unzip -qo "$d/classes.jar" || [ $? -eq 11 ])
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$t/classes" && unzip -qo "$j" || [ $? -eq 11 ]); done
    [ -d "$d/res" ] && python3 "$base/build/aapt1_res_fix.py" "$d/res"
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    resdirs+=(-S "$d/res")
  fi
done

# 3. R and the resources apk
extra="$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" \
  -I "$fw" -J "$t/generated-sources/r" -F "$t/android/resources.ap_" --extra-packages "$extra"

# 4. Robolectric's view of the app
cat > "$t/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/android/resources.ap_
android_custom_package=com.aldetra.dokanjomla
PROPS
