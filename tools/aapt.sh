#!/bin/sh
# One aapt v1 run over the app's resources and every unpacked AAR's res: R.java for each package that
# the code names, and target/aapt/resources.ap_ for Robolectric. Then SwapResTypes puts anim back on
# type 0x01 and attr on 0x04, as the ids written in the code expect (aapt v1 insists on attr = 0x01).
set -e
cd "$(dirname "$0")/.."
T=target
GEN=$T/generated-sources/aapt
rm -rf "$GEN" "$T/aapt"; mkdir -p "$GEN" "$T/aapt/gen"
FW=/usr/share/android-framework-res/framework-res.apk
aapt package -f -x -M tools/fwstub/AndroidManifest.xml -S tools/fwstub/res -I "$FW" -F $T/aapt/android-stub.apk
RES=""
PKGS="com.lannevel.union.sdk:com.lannevel.adx.sdk:com.kwad.sdk:com.dalnora.pack:cn.jzvd:com.heytap.msp.mobad.api:app.util3"
for d in $T/aar/*; do
  [ -d "$d/res" ] || continue
  RES="$RES -S $d/res"
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$p" ] && PKGS="$PKGS:$p"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/android/AndroidManifest.xml -S src/main/android/res $RES \
  -I "$FW" -I $T/aapt/android-stub.apk -A src/main/android/assets \
  -J $T/aapt/gen -F $T/aapt/raw.ap_ --output-text-symbols $T/aapt --extra-packages "$PKGS" 2>&1 \
  | grep -v -e 'beyond type entryCount' -e '^warning: string' || true
[ -f $T/aapt/raw.ap_ ] || { echo "aapt failed" >&2; exit 1; }
java tools/SwapResTypes.java $T/aapt/raw.ap_ $T/aapt/resources.ap_ $T/aapt/gen $T/aapt/R.txt
cp -r $T/aapt/gen/. "$GEN"/
