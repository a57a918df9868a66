#!/bin/bash
# Build step run by Maven in generate-sources (what the Android Gradle plugin does elsewhere):
# unpacks the library AARs onto the class path, makes R.java and the resource package with
# Debian's aapt, and writes the file through which Robolectric finds them.
set -e
cd "$(dirname "$0")/.."
T=$PWD/target
args=() pkgs=(com.facebook)
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
for a in $T/aar/*.aar; do
  d=${a%.aar}
  [ -d "$d" ] || unzip -qo "$a" -d "$d"
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -d "$d/res" ] && pkgs+=("$p")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -x "META-INF/*" -d $T/classes || [ $? -eq 11 ]
    # Kotlin finds a library's top-level functions through its module file.
    unzip -qo "$j" "META-INF/*.kotlin_module" -d $T/classes || [ $? -eq 11 ]
  done
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${args[@]}" "${assets[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.evmeria.camfind
P

# BuildConfig, as the Android build writes it; LOCAL_SERVERS comes from the Maven property
# local.servers (NetworkModule sends every server call there when it is not empty).
cat > $T/generated-sources/r/com/evmeria/camfind/BuildConfig.java <<B
/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.evmeria.camfind;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evmeria.camfind";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 50027;
  public static final String VERSION_NAME = "5.0.2.7";
  // Field from default config.
  public static final String LOCAL_SERVERS = "${LOCAL_SERVERS-}";
}
B

# The stand-in for the native "keys" library, on java.library.path for the tests.
J=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p $T/native
gcc -shared -fPIC -I"$J/include" -I"$J/include/linux" -o $T/native/libkeys.so stubs/native/keys.c
