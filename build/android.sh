#!/usr/bin/env bash
# Maven's generate-sources step (pom.xml runs it through antrun): unpacks the AARs that
# maven-dependency-plugin copied to target/aars, puts their classes on the class paths, and runs
# Debian's aapt to make R (the app's and each library package's) and the resource package that
# Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/unpacked

unpack() { # aar, classes dir
    local aar=$1 out=$T/unpacked/$(basename "$1" .aar)
    if [ ! -d "$out" ]; then
        mkdir -p "$out" && (cd "$out" && unzip -qo "../../../$aar")
        [ -f "$out/classes.jar" ] && (cd "$2" && unzip -qo "$OLDPWD/$out/classes.jar" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ])
        # aapt 1 reads ids declared as <item type="id">, not the <id> tag some AARs use
        for v in "$out"/res/values*/values*.xml; do [ -f "$v" ] && sed -i 's/<id name=/<item type="id" name=/' "$v"; done
    fi
    return 0
}
for aar in $T/aars/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aars-test/*.aar; do unpack "$aar" $T/test-classes; done

res=(-S src/main/res)
pkgs=()
for aar in $T/aars/*.aar; do
    out=$T/unpacked/$(basename "$aar" .aar)
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
    [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ] && res+=(-S "$out/res") && pkgs+=("$pkg")
done
pkgs+=(com.tencent.qcloud.tim.uikit)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
    -A src/main/assets -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
here=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_resource_apk=$here/$T/resources.ap_
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_merged_assets=$here/src/main/assets
android_custom_package=com.fast.association
EOT
