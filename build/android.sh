#!/usr/bin/env bash
# Takes in the Android libraries that Maven copied to target/aar (maven-dependency-plugin):
# their classes go to the class path, their res/ into aapt, which makes R for the app, the
# food module and each library package, and the resource APK that Robolectric loads.
set -euo pipefail
framework=$1
out=target
mkdir -p $out/classes $out/test-classes/com/android/tools $out/generated-sources/r
res=(-S src/main/res)
packages=com.ia.alimentoscinepolis
for aar in $out/aar/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    case $(basename "$aar") in
      androidx.test.*) classes=$out/test-classes ;;
      *) classes=$out/classes ;;
    esac
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$package" ] && [ -d "$dir/res" ] && packages=$packages:$package
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -I "$framework" \
  -J $out/generated-sources/r --extra-packages "$packages" -F $out/resources.ap_
cat > $out/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=mx.com.ia.cinepolis4
PROPS
