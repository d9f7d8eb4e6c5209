#!/usr/bin/env bash
# Usage: aapt-res.sh BASEDIR AAR_DIR CLASSES_DIR GEN_DIR RES_APK FRAMEWORK_APK [OWN_PACKAGES]
# OWN_PACKAGES: colon-separated packages of the libraries that travel with the app; they get an R of the app's res.
# 1. unpacks every AAR copied to AAR_DIR (classes.jar + libs/*.jar -> CLASSES_DIR; res/ + manifest -> AAR_DIR/x/<name>)
# 2. runs aapt: R.java for the app and every AAR package that has resources, plus a binary resource APK.
set -euo pipefail
base=$1; aars=$2; classes=$3; gen=$4; apk=$5; fw=$6; own=${7:-}
manifest=$base/src/main/AndroidManifest.xml
x=$aars/x
rm -rf "$x"; mkdir -p "$x" "$classes" "$(dirname "$apk")"
sargs=(-S "$base/src/main/res" -S "$x/_app_ids/res")
pkgs=(${own//:/ })
for aar in "$aars"/*.aar; do
  n=$(basename "$aar" .aar); d=$x/$n
  mkdir -p "$d"
  # API 29 framework-res.apk cannot link attributes of API 30+ (e.g. android:lStar): drop -v30+ qualifier dirs
  unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" \
      -x 'res/*-v3[0-9]/*' 'res/*-v3[0-9]-*/*' 2>/dev/null || [ $? -eq 11 ]
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qqo "$j" -d "$classes"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    sargs+=(-S "$d/res")
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
# aapt (v1) cannot read some aapt2-only constructs of newer AARs: rewrite them
aapt dump resources "$fw" 2>/dev/null | grep -o 'android:attr/[A-Za-z_0-9]*' | sed 's#android:attr/##' | sort -u > "$x/fw-attrs.txt"
python3 "$(dirname "$0")/fix-res.py" --fw-attrs "$x/fw-attrs.txt" "$x/dropped-attrs.txt" "$x"/*/res
python3 "$(dirname "$0")/fix-res.py" --ids-only "$x/_app_ids/res" "$base/src/main/res"
rm -rf "$classes/META-INF/MANIFEST.MF" "$classes/META-INF/versions" "$classes/module-info.class"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$gen"; mkdir -p "$gen"
# Pinned ids (src/main/public-ids.xml, <public type= name= id=/> lines): pass 1 without them lists every type of
# the merged table, pin-types.py adds one placeholder <public> per unpinned type, pass 2 builds with the result.
pins=$base/src/main/public-ids.xml
if [ -f "$pins" ]; then
  aapt package -f --auto-add-overlay --no-version-vectors -M "$manifest" -I "$fw" "${sargs[@]}" -F "$x/pass1.ap_"
  aapt dump resources "$x/pass1.ap_" > "$x/pass1.txt"
  mkdir -p "$x/_public/res/values"
  python3 "$(dirname "$0")/pin-types.py" "$x/pass1.txt" "$pins" "$x/_public/res/values/public.xml"
  sargs=("${sargs[@]:0:2}" -S "$x/_public/res" "${sargs[@]:2}")
fi
# the app's assets (the default font) travel in the resource APK, where Robolectric reads them
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I "$fw" "${sargs[@]}" "${assets[@]}" \
  -J "$gen" --extra-packages "$extra" \
  -F "$apk"
python3 "$(dirname "$0")/fix-res.py" --patch-r "$gen" "$x/dropped-attrs.txt"
echo "aapt: $(( ${#sargs[@]} / 2 )) res dirs, extra packages: $extra"
