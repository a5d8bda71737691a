#!/bin/sh
# Builds the app's resources together with the support library's, as Android's build would, in
# one aapt run, so that all ids match. Maven puts no AAR on a class path, so each AAR that
# maven-dependency-plugin copied to target/aar is unpacked here, once: the classes of its
# classes.jar go to target/classes, where javac and Robolectric find them, and its res/ joins the
# app's res/. aapt writes the R class of the app and of each library package, and the resource
# package app.ap_.
# Arguments: the project's folder, its target folder, the framework's resource package.
set -e
base=$1 target=$2 framework=$3
res="-S $base/src/main/res"
packages=""
mkdir -p "$target/classes" "$target/aapt/r"
for aar in "$target"/aar/*.aar; do
    dir=${aar%.aar}
    if [ ! "$dir" -nt "$aar" ]; then
        rm -rf "$dir"
        mkdir "$dir"
        (cd "$dir" && jar xf "$aar")
        (cd "$target/classes" && jar xf "$dir/classes.jar")
    fi
    if [ -d "$dir/res" ]; then
        res="$res -S $dir/res"
    fi
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -J "$target/aapt/r" -M "$base/src/main/AndroidManifest.xml" $res \
    -I "$framework" -F "$target/aapt/app.ap_" --extra-packages "${packages#:}"
