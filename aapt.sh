#!/bin/bash
# Run by Maven at generate-sources: unpacks the AARs that it copied to target/aar, puts their
# classes on the class path and has Debian's aapt make R and the resource apk that Robolectric reads.
set -e
cd target
rm -rf aars gen && mkdir -p aars gen classes test-classes/com/android/tools
res=
for a in aar/*.aar; do
  d=aars/$(basename $a .aar)
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && res="$res -S $d/res"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F resources.apk \
  --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout
javac -d classes $(find gen -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/../src/main/AndroidManifest.xml" \
  "$PWD/resources.apk" > test-classes/com/android/tools/test_config.properties
