#!/bin/sh
# Unpacks the AARs that maven-dependency-plugin copied to target/aar (their classes go to
# target/classes, or target/test-classes for test AARs), then links the app's resources with
# the libraries' ones through Debian's aapt into R.java and target/res.apk for Robolectric.
set -e
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
res="-S src/main/res"
pkgs=""
for scope in main test; do
    for aar in $T/aar/$scope/*.aar; do
        dir=${aar%.aar}
        rm -rf "$dir"
        unzip -qo "$aar" -d "$dir"
        if [ $scope = main ]; then classes=$T/classes; else classes=$T/test-classes; fi
        unzip -qo "$dir/classes.jar" -d $classes -x 'META-INF/*'
        if [ $scope = main ] && [ -d "$dir/res" ]; then
            res="$res -S $dir/res"
            pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
        fi
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/res.apk --extra-packages "${pkgs#:}"
