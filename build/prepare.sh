#!/usr/bin/env bash
# Android build steps that Maven lacks: puts the classes of each unpacked AAR on the class path
# (target/classes), links the app's and the libraries' resources with Debian's aapt into R classes
# and a resource table, and tells Robolectric where they are.
set -euo pipefail
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/res
if ! cmp -s $t/aars.txt $t/classes/.aar-classes; then
  rm -rf $t/aar $t/res; mkdir -p $t/res
  tr ':' '\n' < $t/aars.txt | while read -r aar; do
    [ -n "$aar" ] || continue
    name=$(basename "$aar" .aar); name=${name%-*}
    case $aar in */com/android/support/*) name=support-$name ;; esac
    rm -rf $t/aar/$name; mkdir -p $t/aar/$name; unzip -qo "$aar" -d $t/aar/$name
  done
  for jar in $t/aar/*/classes.jar $t/aar/*/libs/*.jar; do
    [ -s "$jar" ] && { unzip -qo "$jar" -d $t/classes || [ $? -le 2 ]; }
  done
  rm -f $t/classes/META-INF/MANIFEST.MF
  cp $t/aars.txt $t/classes/.aar-classes
fi
# library resources, with the fixes aapt 1 needs; the old support libraries (whose classes some
# libraries still name) repeat androidx's, so only their classes are taken
res_args=() packages=()
for dir in $t/aar/*/; do
  name=$(basename "$dir")
  case $name in support-*) continue ;; esac
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  if [ ! -d $t/res/$name ]; then
    cp -r "$dir/res" $t/res/$name
    find $t/res/$name -path '*/values*' -name '*.xml' -exec perl -pi -e \
      's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g; s#<attr format="[^"]*" (name="android:[^"]*")#<attr $1#g; s#(<attr name="android:[^"]*") format="[^"]*"#$1#g' {} +
    find $t/res/$name -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  res_args+=(-S $t/res/$name)
done
extra=$(printf '%s\n' "${packages[@]}" | grep -vx com.sytenex.zfcg | sort -u | paste -sd:)
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  --auto-add-overlay -I "$framework" -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.sytenex.zfcg
PROPS
