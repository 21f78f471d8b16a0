#!/usr/bin/env bash
# Puts the unpacked AARs' classes on the class path and links the app's res with theirs through
# Debian's aapt, writing R classes to target/generated-sources/r and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/aar-res
for aar in $t/aars/*.aar $t/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  rm -rf "${aar%.aar}"; unzip -qo "$aar" -d "${aar%.aar}"
done
for dir in $t/aars/* $t/test-aars/*; do
  [ -d "$dir" ] || continue
  out=$t/classes; [[ $dir == $t/test-aars/* ]] && out=$t/test-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $out
  done
done
packages=()
res_args=()
for dir in $t/aars/*; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  packages+=("$pkg")
  res=$t/aar-res/$(basename "$dir")
  rm -rf "$res"; cp -r "$dir/res" "$res"
  # Forms that Debian's aapt predates, written in the older form it reads.
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  find "$res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$res")
done
IFS=:; extra="${packages[*]}"; unset IFS
aapt package -f -m --auto-add-overlay --non-constant-id --extra-packages "$extra" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_
