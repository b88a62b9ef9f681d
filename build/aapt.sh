#!/usr/bin/env bash
# Run by Maven (generate-sources) after it copied the AARs to $1/aar: puts each AAR's classes into
# $1/classes (javac and surefire read them there), then compiles the app's and the libraries'
# resources in one aapt run into $1/resources.ap_ and the R classes into $1/generated-sources/r.
set -euo pipefail
T=$1; X=$T/aar/x; R=$T/generated-sources/r
rm -rf "$X" "$R"; mkdir -p "$X" "$R" "$T/classes"
res=(-S src/main/res); pkgs=()
# material's resources before appcompat's (the first -S wins)
for f in "$T/aar/material.aar" "$T"/aar/*.aar; do
  d=$X/$(basename "$f" .aar); [ -d "$d" ] && continue
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res"); pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done
rm -rf "$T/classes/META-INF"
# aapt v1 rejects three forms in library resources that newer tools accept
sed -i -e 's/<id name=/<item type="id" name=/' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/' "$X"/*/res/values/values.xml
sed -i 's|"@id/|"@+id/|g' "$X"/*/res/layout*/*.xml
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$R" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
