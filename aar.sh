#!/usr/bin/env bash
# Build step (run by exec-maven-plugin): unpacks the AARs that maven-dependency-plugin copied into
# target/aar/{main,test}, puts their classes on the class paths and compiles the app's resources
# with theirs through Debian's aapt, giving R.java and target/lembark.ap_ (read by Robolectric).
set -euo pipefail
framework=$1
res=(-S src/main/res)
packages=()
for kind in main test; do
    classes=target/classes; [ $kind = test ] && classes=target/test-classes
    mkdir -p "$classes"
    for aar in target/aar/$kind/*.aar; do
        [ -e "$aar" ] || continue
        dir=target/aar/unpacked/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir"
        (cd "$dir" && jar xf "$OLDPWD/$aar")
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && (cd "$classes" && jar xf "$OLDPWD/$jar")
        done
        if [ $kind = main ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
            res+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
    rm -rf "$classes/META-INF"
done
mkdir -p target/generated-sources/r
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I "$framework" ${extra:+--extra-packages "$extra"} -J target/generated-sources/r -F target/lembark.ap_
