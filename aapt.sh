#!/bin/sh
# The one shell step (exec-maven-plugin, generate-sources): unpack the AARs that maven-dependency-plugin copied to
# target/aars, put their classes on the classpath (target/classes), rewrite their resources for Debian's aapt (v1,
# framework-res of API 29) and compile app + AAR resources into R.java (every library package) + target/resources.ap_.
set -e
FW=/usr/share/android-framework-res/framework-res.apk T=target S= P=
mkdir -p $T/aar $T/classes $T/generated-sources/r
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar); rm -rf "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  [ -d "$d/res" ] && S="$S -S $d/res"
  [ -s "$d/R.txt" ] && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
# aapt v1 lacks aapt2 syntax (<id/>, <macro>, <dimen>N%</dimen>, forward @id/, re-declared android: attr formats)
# and API 30+ platform names: drop -v30+ folders, expand macros, turn unknown android:X styleable attrs into android_X.
rm -rf $T/aar/*/res/*-v3[0-9]
sed -n 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\b|\2|g#p' $T/aar/*/res/values/values.xml > $T/fix.sed
aapt dump resources $FW | sed -n 's#.*spec resource 0x[0-9a-f]* android:attr/\([A-Za-z0-9_]*\):.*#\1#p' | sort -u > $T/fw-attrs
grep -ohE '<attr [^>]*name="android:[A-Za-z0-9_]+"' $T/aar/*/res/values/values.xml | sed 's#.*android:##;s#"##' | sort -u \
  | comm -23 - $T/fw-attrs | sed 's!.*!s|<attr name="android:&"/>|<attr name="android_&" format="float"/>|!' >> $T/fix.sed
find $T/aar/*/res -name '*.xml' -exec sed -i -e '/<macro /d' -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<dimen name="\([^"]*\)">\([^<]*%\)</dimen>#<item name="\1" type="dimen">\2</item>#' -e 's#"@id/#"@+id/#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' -f $T/fix.sed {} +
A=; [ -d src/main/assets ] && A="-A src/main/assets"
exec aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S $A -I $FW \
  --extra-packages "$(echo "${P#:}" | tr : "\n" | grep -vx androidx.cardview | paste -sd:)" -J $T/generated-sources/r -F $T/resources.ap_
