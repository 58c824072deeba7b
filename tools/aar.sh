#!/bin/bash
# Unpacks each AAR that Maven copied to target/aar: its classes onto target/classes, its res/ for aapt,
# then one aapt run makes R for the app and every AAR package, and the resource file Robolectric reads.
set -e
T=target; mkdir -p $T/aarx $T/classes $T/generated-sources/r
S=(-S src/main/res); P=()
for a in $T/aar/*.aar; do
  n=$(basename $a .aar); d=$T/aarx/$n
  if [ ! -f $d/.done ]; then
    rm -rf $d; mkdir -p $d; unzip -q -o $a -d $d
    if [ -d $d/res ]; then
      grep -rl 'android:lStar' $d/res | xargs -r sed -i '/android:lStar/d'
      grep -rl '<id name=' $d/res | xargs -r sed -i -E 's|<id name=("[^"]*") */>|<item type="id" name=\1/>|g'
      grep -rlE 'format="[a-z|]*" name="android:' $d/res | xargs -r sed -i -E 's|<attr format="[a-z|]*" name="(android:[^"]*)"|<attr name="\1"|g'
      rm -rf $d/res/*-v3[0-9] $d/res/*-v3[0-9]-*
      python3 tools/macros.py $d/res
      grep -rlE '<dimen name="[^"]*">[0-9.]+%<' $d/res | xargs -r sed -i -E 's#(<dimen name="[^"]*">)[0-9.]+%<#\116dp<#'
      grep -rl '"@id/' $d/res --include='*.xml' | xargs -r sed -i 's#"@id/#"@+id/#g'
    fi
    touch $d/.done
  fi
  if [ ! -f $T/classes/.aar-$n ]; then
    [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $T/classes -x 'META-INF/*'
    for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -q -o $j -d $T/classes -x 'META-INF/*'; done
    touch $T/classes/.aar-$n
  fi
  [ -d $d/res ] && [ -n "$(ls -A $d/res)" ] && S+=(-S $d/res)
  pk=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); [ -n "$pk" ] && P+=($pk)
done
extra=$(IFS=:; echo "${P[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  "${S[@]}" -A src/main/assets --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
