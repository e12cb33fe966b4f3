# Unpacks the AARs' classes into target/classes; aapt makes R and resources.ap_, for Robolectric too.
set -e
T=$PWD/target
rm -rf $T/aarx
mkdir -p $T/aarx $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S=; P=
for a in $T/aar/*.aar; do
  d=$T/aarx/$(basename $a .aar)
  unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $T/classes
  [ ! -d $d/res ] || S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
find $T/aarx -path '*/res/*.xml' | xargs sed -i -e 's/<id name=/<item type="id" name=/' -e 's#</id>#</item>#' -e '/android:lStar/d'
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} -J $T/generated-sources/r -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.privezo\n' \
  $PWD/src/main/AndroidManifest.xml $T/resources.ap_ > $T/test-classes/com/android/tools/test_config.properties
