#!/usr/bin/env bash
# Unpacks the Android libraries (AARs) that Maven copied to target/aars: their classes go to
# target/classes, their resources are compiled with the app's by Debian's aapt into
# target/resources.ap_ (read by Robolectric) and the R classes into target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
res_args=()
packages="top.welrovik.app:ru.evtatia.sdk.guiCompose:ru.evtatia.sdk.two_fa:ru.evtatia.sdk.gui.gui"
for aar in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'module-info.class' -d "$T/classes" > /dev/null
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 reads neither <id name=".."/> nor the API 31 attribute android:lStar
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' -e '/android:lStar/d' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/' {} +
    res_args+=(-S "$d/res")
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res_args[@]}" \
  -J "$T/generated-sources/r" --extra-packages "$packages" -F "$T/resources.ap_"
# AAR bytecode reads the dropped android:lStar entry: it is aliased to the library's own lStar
grep -rl 'ColorStateListItem_lStar' "$T/generated-sources/r" | xargs -r sed -i \
  's/\(public static final int ColorStateListItem\)_lStar\( *= *[0-9]*;\)/&\n        \1_android_lStar\2/'
