#!/bin/bash
# Build step run by maven-antrun in generate-sources: puts the AARs' classes on the class path,
# links the resources with Debian's aapt (R.java of the app and of each library with resources),
# and writes the test_config.properties that Robolectric reads.
set -e
BASE="$1"; TARGET="$2"
AARS="$TARGET/aar"; UNPACKED="$TARGET/aar-unpacked"; CLASSES="$TARGET/classes"; GEN="$TARGET/generated-sources/r"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$UNPACKED" "$CLASSES"
RES_ARGS=(); PKGS=()
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar); dir="$UNPACKED/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    # aapt v1 can't read inline <aapt:attr> drawables (material's password toggle animations)
    grep -rl 'aapt:attr' "$dir/res" 2>/dev/null | xargs -r rm -f
    [ -d "$dir/res" ] && find "$dir/res" -name design_password_eye.xml -exec perl -0pi -e 's/<transition[^>]*\/>//gs' {} +
    # nor a format given again on a framework attribute (constraintlayout's styleables)
    [ -d "$dir/res" ] && find "$dir/res" -name 'values*.xml' -exec sed -i 's/<attr format="[a-z|]*" name="android:/<attr name="android:/g' {} +
    touch "$dir/.done"
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$CLASSES"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # androidx.cardview's R.java is committed with fixed ids
    [ "$pkg" != "androidx.cardview" ] && PKGS+=("$pkg")
    RES_ARGS+=(-S "$dir/res")
  fi
done
PKGS+=(net.quasanor.prometheus_mobile.circle_state_view net.quasanor.prometheus.core_feature_login net.quasanor.prometheus.core_feature_reports)
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$GEN" \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -I "$FRAMEWORK" -F "$TARGET/resources.ap_"
mkdir -p "$CLASSES/com/android/tools"
cat > "$CLASSES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=net.quasanor.prometheus_mobile
PROPS
