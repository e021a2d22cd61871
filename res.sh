#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the AARs in target/aars.txt, makes R for the app and each
# AAR with Debian's aapt, the resource package and Robolectric's test_config.properties.
set -e
cd "$(dirname "$0")"; t=$PWD/target
mkdir -p $t/classes $t/r $t/test-classes/com/android/tools
args=(); packages=com.tellerel.core
for aar in $(tr : ' ' < $t/aars.txt); do
  a=$t/aar/$(basename $aar .aar); mkdir -p $a; unzip -qo $aar -d $a
  [ -f $a/classes.jar ] && unzip -qo $a/classes.jar -d $t/classes
  [ -d $a/res ] || continue
  find $a/res -path '*values*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item name="\1" type="id"/>|' {} +
  args+=(-S $a/res)
  packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $a/AndroidManifest.xml | head -1)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages $packages -J $t/r -F $t/app.apk
javac -nowarn --release 8 -d $t/classes $(find $t/r -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.tellerel.core\n' \
  $PWD/src/main/AndroidManifest.xml $t/app.apk > $t/test-classes/com/android/tools/test_config.properties
