#!/usr/bin/env bash
# Unpacks the AARs onto the class paths and makes R and the resource package with Debian's aapt (see README).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
unpack() { # $1 aar folder, $2 classes folder
    for a in "$1"/*.aar; do
        [ -e "$a" ] || continue
        d=$T/aars/$(basename "$a" .aar)
        if [ ! -d "$d" ]; then
            mkdir -p "$d" && unzip -q -o "$a" -d "$d"
            [ ! -f "$d/classes.jar" ] || unzip -qq -o "$d/classes.jar" -x "META-INF/*" -d "$2" >/dev/null 2>&1 || true
            for j in "$d"/libs/*.jar; do [ ! -e "$j" ] || unzip -qq -o "$j" -x "META-INF/*" -d "$2" >/dev/null 2>&1 || true; done
            # aapt 1 does not read three aapt2 forms: patch them
            find "$d/res" -path '*/values*/*.xml' -print0 2>/dev/null | xargs -0 -r perl -0pi -e \
                's{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
                 s{(<declare-styleable\b.*?</declare-styleable>)}{my $s=$1; $s =~ s/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/<attr name="$1"/g; $s =~ s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g; $s}gse' || true
        fi
        echo "$d"
    done
}
rm -rf $T/generated-sources/r $T/workshop.ap_
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
unpack $T/aar $T/classes > $T/aar-dirs.txt
for a in $T/test-aar/*.aar; do if [ -e "$T/aar/$(basename "$a")" ]; then rm -f "$a"; fi; done
unpack $T/test-aar $T/test-classes > /dev/null
# a styleable attr defined nowhere needs a top-level <attr>
res=(-S src/main/res); pkgs=()
while read -r d; do
    [ -d "$d/res" ] && res+=(-S "$d/res")
    p=$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")
    [ -n "$p" ] && [ -d "$d/res" ] && pkgs+=("$p")
done < $T/aar-dirs.txt
# android attrs newer than Debian's framework-res, at their real ids
if [ ! -f $T/android-extra.apk ]; then
    mkdir -p $T/android-extra/res/values
    cat > $T/android-extra/res/values/values.xml <<'X'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
X
    printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $T/android-extra/AndroidManifest.xml
    aapt package -f -x -M $T/android-extra/AndroidManifest.xml -S $T/android-extra/res -I $FW -F $T/android-extra.apk >/dev/null 2>&1
fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I $FW -I $T/android-extra.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $T/generated-sources/r -F $T/workshop.ap_ 2>&1 \
    | grep -v 'entry count inconsistent\|is beyond type entryCount\|^ *$' || true
[ -f $T/generated-sources/r/com/torriro/workshop/R.java ] || { echo "aapt failed"; exit 1; }
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<X
android_resource_apk=$PWD/$T/workshop.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.torriro.workshop
X
