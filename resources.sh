#!/bin/sh
# Unpacks the AARs that Maven copied into target/aar, puts their classes on the class path, and links
# the app's and the AARs' resources with Debian's aapt into the R classes and the apk Robolectric reads.
set -e
cd target
mkdir -p gen classes
res=""
packages=""
for aar in aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d classes
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res="$res -S $dir/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
    fi
done
aapt package -f -m --auto-add-overlay -0 ogg -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F app.ap_ -J gen \
    --extra-packages "${packages#:}"
