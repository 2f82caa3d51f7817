#!/usr/bin/env bash
# Brings the AARs onto the class path and makes R and the resource APK with Debian's aapt.
# Maven copies the AARs to target/aars (main) and target/test-aars (tests) before this runs.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

unpack() { # $1 folder of AAR folders, $2 class output folder
    mkdir -p "$2"
    for d in "$1"/*/; do
        [ -f "$d/.unpacked" ] && continue
        (cd "$d" && unzip -qo ./*.aar)
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*'
        done
        if [ -d "$d/res" ]; then # what aapt v1 rejects in AAR resources
            find "$d/res" -name '*.xml' -path '*/values*' -exec perl -0pi -e '
                s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
                s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g;
                s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
                s/<attr format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g;' {} +
            find "$d/res" -name '*.xml' -path '*/layout*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
        fi
        touch "$d/.unpacked"
    done
}
unpack $T/aars $T/classes
[ -d $T/test-aars ] && unpack $T/test-aars $T/test-classes

res=() extra=()
for d in $T/aars/*/; do
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    if [ -s "$d/R.txt" ] && [ "$pkg" != androidx.recyclerview ]; then extra+=("$pkg"); fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
IFS=: eval 'packages="${extra[*]}"'
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I $FRAMEWORK -S src/main/res "${res[@]}" "${assets[@]}" \
    -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$packages"

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=is.dorrezo.zidane.android
PROPS
