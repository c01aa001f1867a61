#!/usr/bin/env bash
# Unpacks the AndroidX/Material AARs that maven-dependency-plugin copied into target/aar-files:
# their classes go into target/classes, and their res/ is linked with the app's by aapt into the
# R classes (target/generated-sources/r) and the resource package that Robolectric reads.
set -e
T=target
rm -rf $T/aar $T/aar-res && mkdir -p $T/aar $T/aar-res $T/generated-sources/r $T/classes
S=(); P=()
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  mkdir -p $T/aar/$n && (cd $T/aar/$n && unzip -qo ../../aar-files/$n.aar)
  (cd $T/classes && unzip -qo ../aar/$n/classes.jar)
  [ -d $T/aar/$n/res ] || continue
  cp -r $T/aar/$n/res $T/aar-res/$n
  S+=(-S $T/aar-res/$n)
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/$n/AndroidManifest.xml))
done
rm -rf $T/classes/META-INF
# Debian's aapt (aapt1) reads these libraries' resources only after three rewrites.
find $T/aar-res -path '*values*' -name '*.xml' | xargs sed -i \
  -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g'
find $T/aar-res -path '*layout*' -name '*.xml' | xargs sed -i 's/"@id\//"@+id\//g'
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${S[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${P[*]}")" -F $T/resources.ap_
