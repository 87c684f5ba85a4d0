#!/bin/bash
# Android resource step for a Maven build (no Android SDK):
#  1. reads every unpacked AAR in target/aars (AndroidManifest.xml, res/, R.txt),
#  2. runs aapt (Debian) once over app res + all library res to generate R.java for
#     the app package and every library package (--extra-packages) and to package
#     the binary resources apk that Robolectric loads,
#  3. drops generated R.java files that are checked in under src/main/java,
#  4. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
B=$1                      # ${project.basedir}
T=$2                      # ${project.build.directory}
APP_PKG=$3                # application package
AAPT=${AAPT:-aapt}
FW=${ANDROID_FRAMEWORK_RES:-$T/android/framework-res.apk}
AARS=$T/aars
GEN=$T/generated-sources/r
OUT=$T/android
rm -rf "$GEN" "$OUT/resources.ap_" "$OUT/res-packages.txt"; mkdir -p "$GEN" "$OUT/assets" "$AARS" "$T/classes"

# unpack each AAR (copied by maven-dependency-plugin) once; put its classes on the class path
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  d="$AARS/$n"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*.kotlin_module' 'META-INF/MANIFEST.MF' || [ $? -eq 11 ]
      # several AARs ship e.g. META-INF/core_release.kotlin_module: keep each under a unique name
      # (kotlinc reads every META-INF/*.kotlin_module; without them top-level functions vanish)
      { unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null || true; } | while read -r m; do
        mkdir -p "$T/classes/META-INF"
        unzip -p "$j" "$m" > "$T/classes/META-INF/${n}__$(basename "$j" .jar)__$(basename "$m")"
      done
    done
    # aapt1 does not know the <id name=".."/> shorthand that AAR values.xml files use
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g' {} +
    fi
  fi
done
rm -f "$T/classes/META-INF/MANIFEST.MF"

declare -A seen=()
pkgs=(); resargs=()
for d in "$AARS"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then resargs+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] && [ -z "${seen[$pkg]:-}" ] && [ "$pkg" != "$APP_PKG" ]; then
    seen[$pkg]=1; pkgs+=("$pkg")
  fi
done
printf '%s\n' "${pkgs[@]}" > "$OUT/res-packages.txt"
extra=$(IFS=:; echo "${pkgs[*]}")

# manifest for tests (also the apk's binary manifest, which Robolectric parses): app manifest + ComponentActivity (what ui-test-manifest would merge in)
sed 's#</application>#    <activity android:name="androidx.activity.ComponentActivity" android:exported="true" />\n    </application>#' \
  "$B/src/main/AndroidManifest.xml" > "$OUT/AndroidManifest.xml"

"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$OUT/AndroidManifest.xml" \
  -S "$B/src/main/res" "${resargs[@]}" \
  -I "$FW" -J "$GEN" --extra-packages "$extra" \
  --min-sdk-version 26 --target-sdk-version 34 \
  -F "$OUT/resources.ap_"

# checked-in R classes win over generated ones
( cd "$GEN" && find . -name R.java ) | while read -r f; do
  if [ -f "$B/src/main/java/$f" ]; then rm "$GEN/$f"; echo "using checked-in $f"; fi
done

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$OUT/AndroidManifest.xml
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-res: ${#pkgs[@]} library R packages, apk $(stat -c %s "$OUT/resources.ap_") bytes"
