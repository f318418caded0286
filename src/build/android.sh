#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by exec-maven-plugin in generate-sources.
#   $1 project basedir, $2 build directory (target), $3 the app's package (for R and Robolectric)
# Expects maven-dependency-plugin (copy-dependencies) to have copied the AARs to $2/aar/main/*.aar
# (compile scope) and $2/aar/test/*.aar (test-only, e.g. androidx.test:monitor).
set -euo pipefail
base=$1; out=$2; pkg=$3
framework=/usr/share/android-framework-res/framework-res.apk   # Debian package android-framework-res
manifest=$base/src/main/AndroidManifest.xml

# 0. unzip each AAR next to itself (the dependency plugin has no unarchiver for .aar)
for a in "$out"/aar/*/*.aar; do
  [ -f "$a" ] || continue
  rm -rf "${a%.aar}"; unzip -qo "$a" -d "${a%.aar}"
done

# 1. AAR classes: Maven puts no AAR on a class path, so merge each classes.jar (and libs/*.jar)
#    into the output directory that javac and surefire already use.
unpack_classes() {  # $1 dir of unpacked AARs, $2 class output dir
  mkdir -p "$2"
  for jar in "$1"/*/classes.jar "$1"/*/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  return 0
}
unpack_classes "$out/aar/main" "$out/classes"
unpack_classes "$out/aar/test" "$out/test-classes"

# 2. aapt: the app's res first (first -S wins), then each AAR's res as an overlay;
#    one R.java for the app and one for each AAR package that has resources.
res_args=(-S "$base/src/main/res")
packages=()
for dir in "$out"/aar/main/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
  fi
done
opt_args=()
[ ${#packages[@]} -gt 0 ] && opt_args+=(--extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)")
[ -d "$base/src/main/assets" ] && opt_args+=(-A "$base/src/main/assets")
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$framework" "${res_args[@]}" "${opt_args[@]}" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
# the app keeps its own Manifest.java (the permission constant); aapt's copy would clash with it
rm -f "$out/generated-sources/r/${pkg//.//}/Manifest.java"

# 3. Robolectric (binary resources) finds the app through this file on the test class path
#    (4.18.1 reads only these three keys; assets must be inside the apk, hence aapt -A).
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
PROPS
