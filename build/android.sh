#!/bin/bash
# Run by Maven at generate-sources. Unpacks the Android libraries (.aar) that Maven copied to
# target/aar (the app's) and target/aar-test (Robolectric's), puts their classes where javac and
# surefire find them, and makes R and target/resources.ap_ with Debian's aapt.
set -euo pipefail
shopt -s nullglob
t=target
rm -rf $t/aar-x
mkdir -p $t/aar-x $t/classes $t/test-classes $t/generated-sources/r
res=() packages=()
unpack() {
    local x=$t/aar-x/$(basename "$1" .aar)
    unzip -q -o "$1" -d "$x"
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do unzip -q -o "$jar" -d "$2"; done
    if [ -d "$x/res" ]; then res+=(-S "$x/res"); fi
    if [ -s "$x/R.txt" ]; then packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml")"); fi
}
for aar in $t/aar/*.aar; do unpack "$aar" $t/classes; done
for aar in $t/aar-test/*.aar; do unpack "$aar" $t/test-classes; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
