#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (see pom.xml): android-res.sh <basedir> <app package>
# 1) Jetifier on non-AndroidX AARs that still use android.support.* (scripts/Jetify.java);
# 2) unpacks the AARs copied by maven-dependency-plugin (target/aar-files/{main,test}) to target/aar*/
#    and unzips their classes.jar + libs/*.jar into target/classes (test-only AARs: target/test-classes);
# 3) aapt1 compatibility rewrites, then ONE Debian aapt (1) run over app + library res dirs:
#    R.java for the app and every library package with a non-empty R.txt, and the resources apk;
# 4) com/android/tools/test_config.properties for Robolectric (the project's own BuildConfig.java stays the one).
set -euo pipefail
BASEDIR=$1; PKG=$2
T=$BASEDIR/target
AAR=$T/aar; AAR_TEST=$T/aar-test
RGEN=$T/generated-sources/r
RES_APK=$T/robolectric/resources.ap_
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

unaar() { # $1 = dir of .aar files, $2 = dir to unpack them into (one sub dir per AAR)
  rm -rf "$2"; mkdir -p "$2"
  [ -d "$1" ] || return 0
  for f in "$1"/*.aar; do
    [ -f "$f" ] || continue
    unzip -qo "$f" -d "$2/$(basename "$f" .aar)"
  done
}
# Jetifier (what Gradle's android.enableJetifier=true does): non-AndroidX AARs whose classes or
# resources still name android.support.* are rewritten to AndroidX before unpacking.
needs_jetifier() {
  case "$(basename "$1")" in androidx.*|com.google.android.material.*) return 1;; esac
  local tmp; tmp=$(mktemp -d)
  unzip -qo "$1" classes.jar -d "$tmp" 2>/dev/null || true
  if [ -f "$tmp/classes.jar" ] && unzip -p "$tmp/classes.jar" | grep -a -c 'android/support/' >/dev/null; then rm -rf "$tmp"; return 0; fi
  rm -rf "$tmp"
  # (grep -c, not -q: with pipefail an early-closing grep would fail the pipe)
  unzip -p "$1" 'res/*' AndroidManifest.xml 2>/dev/null | grep -a -c 'android\.support\.' >/dev/null && return 0
  return 1
}
JET_ARGS=()
for f in "$T"/aar-files/main/*.aar; do
  [ -f "$f" ] || continue
  if needs_jetifier "$f"; then JET_ARGS+=("$f" "$f.jetified"); fi
done
if [ ${#JET_ARGS[@]} -gt 0 ]; then
  java -cp "$T/tools/jetifier/*" "$BASEDIR/scripts/Jetify.java" "${JET_ARGS[@]}"
  for ((i = 0; i < ${#JET_ARGS[@]}; i += 2)); do
    mv -f "${JET_ARGS[i+1]}" "${JET_ARGS[i]}"; echo "jetified $(basename "${JET_ARGS[i]}")"
  done
fi

unaar "$T/aar-files/main" "$AAR"
unaar "$T/aar-files/test" "$AAR_TEST"

# aapt1 compatibility rewrites of library values (both are no-ops for aapt2's semantics):
#  <id name="x"/>                      -> <item type="id" name="x"/>   (aapt1: "Found tag id where item is expected")
#  <attr format="f" name="android:x"/> -> <attr name="android:x"/>     (aapt1: "Attribute "android:x" has already been defined")
# (AAPT1_COMPAT=0 turns both this and the id pre-declaration off, to see aapt's own errors)
if [ "${AAPT1_COMPAT:-1}" = 1 ]; then
find "$AAR" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
  s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
  s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>}{<attr name="$1"/>}g;
  s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>}{<attr name="$1"/>}g;'
fi

unjar() { # $1 = dir of unpacked AARs, $2 = destination class dir
  mkdir -p "$2"
  [ -d "$1" ] || return 0
  for d in "$1"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
}
unjar "$AAR" "$T/classes"
unjar "$AAR_TEST" "$T/test-classes"

# aapt1 resolves @id/x only after an @+id/x was seen (aapt2 allows forward references):
# declare every @+id/ used by the app and the libraries up front.
IDS=$T/generated-res/aapt1-ids
rm -rf "$IDS"; mkdir -p "$IDS/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  [ "${AAPT1_COMPAT:-1}" = 1 ] && grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$BASEDIR/src/main/res" "$AAR"/*/res 2>/dev/null | sed 's|@+id/||' | sort -u |
    sed 's|.*|  <item type="id" name="&"/>|'
  echo '</resources>'; } > "$IDS/values/ids.xml"

# library res dirs + packages (sorted for a stable overlay order)
RES_ARGS=(-S "$BASEDIR/src/main/res" -S "$IDS")
PKGS=()
for d in $(ls -d "$AAR"/*/ | sort); do
  m=$d/AndroidManifest.xml
  [ -f "$m" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  # a library whose R.txt is non-empty has classes that read <its package>.R
  if [ -s "$d/R.txt" ] && [ -n "$p" ] && [ "$p" != "$PKG" ]; then PKGS+=("$p"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

ASSETS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")
rm -rf "$RGEN"; mkdir -p "$RGEN" "$(dirname "$RES_APK")"
aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -J "$RGEN" --extra-packages "$EXTRA" \
  -F "$RES_APK"

# Robolectric 4.18.1 reads exactly these three keys (DefaultManifestFactory)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$RES_APK
android_custom_package=$PKG
PROPS
echo "aapt: $(( ${#RES_ARGS[@]} / 2 )) res dirs, R for $PKG + ${#PKGS[@]} library packages"
