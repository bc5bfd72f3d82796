#!/usr/bin/env bash
# Called by Maven: unzips the AARs listed in target/aars.txt (classes into target/classes) and makes
# R.java (target/generated-sources/r) and target/resources.ap_ with aapt.
set -euo pipefail
T=target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MAX_API=29                                   # framework-res.apk is API 29: drop res dirs qualified -v30 and up
PKGS=(io.github.obledor)                     # extra app-side R packages
RES=(src/main/res)
rm -rf $T/aar $T/aar-res $T/merged-assets $T/generated-sources/r
mkdir -p $T/aar $T/aar-res/zz-ids/values $T/classes $T/merged-assets $T/generated-sources/r
# forget AAR classes extracted by a previous run
[ -f $T/aar-classes.lst ] && (cd $T/classes && xargs -d '\n' rm -f < ../aar-classes.lst); : > $T/aar-classes.lst
i=0
for a in $(tr ':' ' ' < $T/aars.txt); do
  i=$((i+1)); n=$(printf '%02d-%s' $i "$(basename "$a" .aar)"); d=$T/aar/$n
  unzip -qo "$a" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d $T/classes && unzip -Z1 "$j" | grep -v '/$' >> $T/aar-classes.lst
  done
  [ -d "$d/assets" ] && cp -r "$d/assets/." $T/merged-assets/
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  mkdir -p $T/aar-res/$n
  for r in "$d"/res/*/; do
    v=$(basename "$r" | sed -n 's/.*-v\([0-9]\+\)$/\1/p')
    [ -n "$v" ] && [ "$v" -gt $MAX_API ] && continue
    cp -r "$r" $T/aar-res/$n/
  done
  # AAPT2-only syntax that aapt v1 rejects: <id name="x"/> tags, format= on android: attrs in styleables
  find $T/aar-res/$n -path '*/values*/*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  RES+=($T/aar-res/$n)
  PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
done
rm -f $T/classes/module-info.class
[ -d src/main/assets ] && cp -r src/main/assets/. $T/merged-assets/
# aapt v1 cannot resolve @id/x that appears before the @+id/x declaring it: pre-declare every @+id
{ echo '<resources>'; grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${RES[@]}" | sort -u \
    | sed 's#@+id/\(.*\)#  <item type="id" name="\1"/>#'; echo '</resources>'; } > $T/aar-res/zz-ids/values/ids.xml
RES+=($T/aar-res/zz-ids)
S=(); for r in "${RES[@]}"; do S+=(-S "$r"); done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${S[@]}" -A $T/merged-assets -I "$FW" \
  -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)"
