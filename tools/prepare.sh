#!/usr/bin/env bash
# Run by the build (generate-sources): copies the sources that the build takes (all of
# src/main/java but the files and folders listed in tools/excluded.txt) and links the app's
# resources with every AAR's resources into R and a resource package with Debian's aapt.
# Usage: prepare.sh <build dir>
set -euo pipefail
cd "$(dirname "$0")/.."
build=$(realpath -m "${1:-target}")
src=src/main/java
out="$build/app-sources"
mkdir -p "$build"

# 1. Sources, less what the build leaves out for now.
rm -rf "$out"
mkdir -p "$out" && cp -r "$src/." "$out"
{ grep -vE '^\s*(#|$)' tools/excluded.txt || true; } | sed 's/\s*#.*//' | while read -r path; do
    rm -rf "${out:?}/$path"
done

# 2. The AARs' resources, unpacked once per build dir, rewritten where aapt v1 rejects them.
resdirs=()
packages=()
tr ':' '\n' <"$build/classpath.txt" | while read -r jar; do
    aar="${jar%.jar}.aar"
    [ -f "$aar" ] || continue
    dest="$build/aar-res/$(basename "${jar%.jar}")"
    if [ ! -f "$dest/.done" ]; then
        rm -rf "$dest" && mkdir -p "$dest"
        (cd "$dest" && unzip -q -o "$aar" 'res/*' 'assets/*' AndroidManifest.xml 2>/dev/null || true)
        if [ -d "$dest/res" ]; then
            find "$dest/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
                -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
                -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
            find "$dest/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
        fi
        touch "$dest/.done"
    fi
    echo "$dest"
done >"$build/aar-res.txt"

while read -r dest; do
    if [ -d "$dest/res" ] && [ -n "$(ls -A "$dest/res")" ]; then
        resdirs+=(-S "$dest/res")
        pkg=$(grep -o 'package="[^"]*"' "$dest/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        [ -n "$pkg" ] && packages+=("$pkg")
    fi
done <"$build/aar-res.txt"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rgen="$build/generated-sources/r"
rm -rf "$rgen" && mkdir -p "$rgen"
# Assets: the app's over every AAR's, as Android's build merges them.
assets="$build/merged-assets"
rm -rf "$assets" && mkdir -p "$assets"
while read -r dest; do
    if [ -d "$dest/assets" ]; then cp -r "$dest/assets/." "$assets/"; fi
done <"$build/aar-res.txt"
if [ -d src/main/assets ]; then cp -r src/main/assets/. "$assets/"; fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" -A "$assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$rgen" --extra-packages "$extra" -F "$build/app-res.ap_"

# 3. Where Robolectric finds the linked resources.
conf="$build/test-classes/com/android/tools"
mkdir -p "$conf"
cat >"$conf/test_config.properties" <<EOF
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_resource_apk=$build/app-res.ap_
android_merged_assets=$assets
android_custom_package=com.evteren.fieldserviceapp
EOF
