#!/usr/bin/env bash
# The Android step of the Maven build (there is no Android Gradle plugin here), run in generate-sources:
# - unpacks each AAR that maven-dependency-plugin copied to target/aars and puts its classes into
#   target/aar-classes and from there into target/classes (androidx.test ones, which only Robolectric uses,
#   through target/test-aar-classes into target/test-classes);
# - rewrites the few aapt2-only forms in the libraries' res so that aapt v1 reads them (patch_res.py);
# - makes com.gallarex.R, each library's R and target/resources.ap_ with aapt v1 from src/main/res
#   and the libraries' res, against Debian's framework-res.apk;
# - writes com/android/tools/test_config.properties, the file Robolectric reads to find them.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aar" "$t/aar-classes" "$t/classes" "$t/test-aar-classes"

for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d=$t/aar/$name
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  dest=$t/aar-classes
  case $name in androidx.test.*) dest=$t/test-aar-classes ;; esac
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
  done
  touch "$d/.done"
done
cp -rn "$t/aar-classes/." "$t/classes/"

# Library res folders and packages (androidx.test ones are not part of the app).
res_args=(); packages=()
for d in "$t"/aar/*/; do
  case $(basename "$d") in androidx.test.*) continue ;; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
done
python3 "$root/build/patch_res.py" "$t/aar" "$t/ids-res"

stamp=$t/resources.stamp
newest=$(find "$root/src/main/res" "$root/src/main/AndroidManifest.xml" "$root/src/main/assets" "$root/build" -newer "$stamp" 2>/dev/null | head -1 || true)
if [ ! -f "$stamp" ] || [ -n "$newest" ] || [ ! -f "$t/resources.ap_" ]; then
  gen=$t/generated-sources/r
  tmp=$t/r.tmp; rm -rf "$tmp"; mkdir -p "$tmp"
  assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
  aapt package -f -m --auto-add-overlay --no-crunch \
    -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" -S "$t/ids-res" "${res_args[@]}" "${assets[@]}" \
    -I "$framework" -J "$tmp" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/resources.ap_.tmp"
  mv "$t/resources.ap_.tmp" "$t/resources.ap_"
  rm -rf "$gen"; mkdir -p "$(dirname "$gen")"; mv "$tmp" "$gen"
  touch "$stamp"
fi

mkdir -p "$t/test-classes/com/android/tools"
cp -rn "$t/test-aar-classes/." "$t/test-classes/"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.gallarex
PROPS
