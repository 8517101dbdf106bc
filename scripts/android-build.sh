#!/usr/bin/env bash
# What an Android build does before compiling, for Maven (pom.xml runs this in generate-sources):
# - unpacks the AARs that maven-dependency-plugin copied to target/aar and puts their classes in
#   target/classes, where kotlinc, javac and the tests find them;
# - runs Debian's aapt over src/main/res and every AAR's res/, writing R.java for the app and for
#   each library package (target/generated-sources/r) and the resources file target/resources.ap_;
# - tells Robolectric where that file is (com/android/tools/test_config.properties);
# - copies src/main/java and stubs/ to target/sources, and src/test/java to target/test-sources.
set -euo pipefail

root=$(cd "$(dirname "$0")/.." && pwd)
target=$root/target
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$target/classes" "$target/test-classes/com/android/tools"

# AAR classes and resources.
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt1 reads an older resource syntax than the one these AARs were built for.
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} + 2>/dev/null || true
    find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} + 2>/dev/null || true
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi
    done
    touch "$dir"
  fi
done

# Resources: the app's first, so that they win over a library's of the same name.
res_args=(-S "$root/src/main/res")
packages=()
for dir in "$target"/aar/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$package" ] && packages+=("$package")
done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" -I "$framework" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=jp.co.tormedor.polaapp
android_merged_assets=$root/src/main/assets
EOF

# Sources and tests.
rm -rf "$target/sources" "$target/test-sources"
mkdir -p "$target/sources" "$target/test-sources"
cp -r "$root/src/main/java/." "$target/sources/"
if [ -d "$root/stubs" ]; then cp -r "$root/stubs/." "$target/sources/"; fi
cp -r "$root/src/test/java/." "$target/test-sources/"
