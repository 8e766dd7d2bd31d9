#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to TARGET/aar-files into TARGET/aar/<groupId>.<artifactId>, then links
# src/main/res with the res/ of every AAR, with Debian's
# aapt: writes R for the app and for each AAR's own package (their classes read it at run time),
# and the resource apk, with the AARs' assets, that Robolectric loads (test_config.properties).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
assets=$target/merged-assets
rm -rf "$assets" "$target/generated-sources/r" "$target/aar"
for file in "$target"/aar-files/*.aar; do
    python3 -m zipfile -e "$file" "$target/aar/$(basename "$file" .aar)"
done
mkdir -p "$assets" "$target/generated-sources/r"
res=(-S "$base/src/main/res")
pkgs=()
for aar in "$target"/aar/*/; do
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then res+=(-S "$aar/res"); fi
    if [ -d "$aar/assets" ]; then cp -r "$aar/assets/." "$assets/"; fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^$' | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -A "$assets" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
    --extra-packages "$extra" -F "$target/resources.ap_"
