#!/usr/bin/env bash
# Resource step (run by Maven in generate-sources): takes classes.jar and res/ out of every library AAR,
# compiles AndroidManifest.xml, res/ and the libraries' res with Debian's aapt into the resources apk that
# Robolectric reads, and generates R for the app, for `app` and for every library package.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/libres" "$T/generated-sources/r"
mkdir -p "$T/libres" "$T/libclasses" "$T/classes/com/android/tools" "$T/generated-sources/r"
pkgs=app
libres=()
for aar in "$T"/aars/*.aar; do
  d="$T/libres/$(basename "$aar" .aar)"
  mkdir -p "$d"
  unzip -q -o "$aar" classes.jar 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/libclasses" -x "META-INF/*" 2>/dev/null || true
  pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)"
  [ -d "$d/res" ] || continue
  # aapt v1 reads neither API 30+ qualifiers nor these newer spellings.
  find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  libres+=(-S "$d/res")
done
cp -r "$T/libclasses/." "$T/classes/"
aapt package -f -m --auto-add-overlay --no-version-vectors --extra-packages "$pkgs" \
  -M AndroidManifest.xml -S res "${libres[@]}" -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.galvenix.dnschanger\n' "$(realpath "$T/resources.ap_")" "$(realpath AndroidManifest.xml)" \
  > "$T/classes/com/android/tools/test_config.properties"
