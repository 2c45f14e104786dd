#!/usr/bin/env bash
# What the Android Gradle plugin would do before javac, done by hand for Maven (run by the pom at generate-sources):
# 1. copies the sources that are in the build (src/main/java less build/excluded-sources.txt) to target/src-main;
# 2. unpacks the AARs that maven-dependency-plugin copied to target/aars: classes into target/classes
#    (test AARs into target/test-aar-classes), resources rewritten so that Debian's aapt v1 reads them;
# 3. links the app's and the libraries' resources with aapt: R.java for each package, and the resource APK
#    that Robolectric loads (src/test/resources/com/android/tools/test_config.properties names it).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. sources in the build
rm -rf "$T/src-main"
mkdir -p "$T/src-main"
{ grep -v '^\s*#' build/excluded-sources.txt || true; } | sed '/^\s*$/d' | sort -u > "$T/excluded.lst"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > "$T/all-sources.lst"
comm -23 "$T/all-sources.lst" "$T/excluded.lst" > "$T/included.lst"
(cd src/main/java && tr '\n' '\0' < "../../../$T/included.lst" | xargs -0 -r cp --parents -p -t "../../../$T/src-main")

# 2. AARs
mkdir -p "$T/aar" "$T/classes" "$T/test-aar-classes"
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  out="$T/classes"
  case "$name" in monitor-*) out="$T/test-aar-classes";; esac
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g'
    find "$dir/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  fi
  touch "$dir/.done"
done

# 3. resources
res_args=(-S src/main/res)
packages=()
for dir in "$T"/aar/*/; do
  case "$dir" in */monitor-*) continue;; esac
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && [ -f "$dir/R.txt" ] && packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)
rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${asset_args[@]}" -I "$FRAMEWORK" \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"
