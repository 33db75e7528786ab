#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes into
# target/classes, runs Debian's aapt over the app's and every AAR's resources (R sources and
# target/resources.ap_), and writes the config through which Robolectric finds the app.
set -euo pipefail
base=$(cd "${1:-.}" && pwd)
target=$base/target
mkdir -p "$target/classes" "$target/unpacked" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aar/*.aar; do
    dir=$target/unpacked/$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -qqo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qqo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
        for jar in "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qqo "$jar" -d "$target/classes" -x 'META-INF/*'
        done
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
    -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
    "${res_args[@]}" --extra-packages "$extra" \
    -I /usr/share/android-framework-res/framework-res.apk \
    "${assets[@]}" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.elmedex.terrariamodmaster
PROPS
