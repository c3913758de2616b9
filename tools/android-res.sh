#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) -- see pom.xml.
#   0. jetifies the pre-AndroidX AARs (material-dialogs, betterpickers, materialprogressbar)
#      with the served jetifier (tools/Jetify.java; jars copied to target/jetifier by Maven)
#   1. unpacks every AAR dependency (list written by dependency:build-classpath)
#   2. copies each AAR's classes.jar + libs/*.jar contents into target/classes
#      (test-scope-only AARs into target/test-classes), so javac, kotlinc and
#      surefire all see them without any Maven AAR support
#   3. runs Debian's aapt (v1) once over app res + all AAR res (-I API 29 framework-res.apk)
#      -> R.java for the app package and an R class for every library package,
#      plus the binary resource apk target/resources.ap_
#   4. writes com/android/tools/test_config.properties for Robolectric (BINARY mode)
# Args: basedir builddir app-package local-repo aar-list-main aar-list-all [r-mode: stub|full]
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3; REPO=$4; MAIN_LIST=$5; ALL_LIST=$6; R_MODE=${7:-stub}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

# --- 0. tools (fresh machine / CI): Debian's aapt + API 29 framework-res.apk, unzip
missing=()
command -v aapt  >/dev/null || missing+=(aapt)
[ -f "$FRAMEWORK_RES" ]     || missing+=(android-framework-res)
command -v unzip >/dev/null || missing+=(unzip)
if [ ${#missing[@]} -gt 0 ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    echo "[android-res] installing ${missing[*]} with apt-get"
    apt-get update -q >/dev/null
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q "${missing[@]}" >/dev/null
  else
    echo "[android-res] missing ${missing[*]}: run apt-get install aapt android-framework-res unzip" >&2
    exit 1
  fi
fi

AAR_DIR=$OUT/aar
GEN=$OUT/generated-sources/r
APK=$OUT/resources.ap_
mkdir -p "$AAR_DIR" "$OUT/classes" "$OUT/test-classes" "$GEN"

# AAR res/ is AAPT2 input; Debian's aapt is v1. Rewrite the two AAPT2-only forms met so far
# (in the unpacked copy only):
#   <id name="x"/>                              -> <item type="id" name="x"/>
#     (lifecycle-runtime/-viewmodel 2.3.x, savedstate 1.1.0: "Found tag id where item is expected")
#   <attr format="float" name="android:alpha"/> -> <attr name="android:alpha"/> inside declare-styleable
#     (constraintlayout 2.0.x: 'Attribute "android:alpha" has already been defined')
sanitize_res() {
  [ -d "$1" ] || return 0
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id(\s+name="[^"]*")\s*/>}{<item type="id"$1/>}g;
    s{<id(\s+name="[^"]*")\s*>\s*</id>}{<item type="id"$1/>}g;
    s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?\bname="android:)}{$1$2}g;
    s{(<attr\b[^>]*?\bname="android:[^"]*")\s+format="[^"]*"}{$1}g;'
}

split() { { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; }   # file has no final newline
declare -A IS_MAIN=()
while read -r a; do IS_MAIN[$a]=1; done < <(split "$MAIN_LIST")

# pre-AndroidX AARs -> AndroidX copies in $OUT/jetified (only when the AAR is newer)
declare -A JETIFIED=()
JET=$OUT/jetified; mkdir -p "$JET/bin"
pairs=()
while read -r aar; do
  case "$aar" in
    */material-dialogs/*|*/betterpickers/*|*/materialprogressbar/*)
      j=$JET/$(basename "$aar"); JETIFIED[$aar]=$j
      if [ ! -f "$j" ] || [ "$aar" -nt "$j" ]; then pairs+=("$aar" "$j"); fi ;;
  esac
done < <(split "$ALL_LIST")
if [ ${#pairs[@]} -gt 0 ]; then
  javac -nowarn -d "$JET/bin" -cp "$OUT/jetifier/*" "$BASE/tools/Jetify.java"
  java -cp "$JET/bin:$OUT/jetifier/*" Jetify "${pairs[@]}" >/dev/null
  echo "[android-res] jetified $((${#pairs[@]}/2)) AARs"
fi

RES_ARGS=(); PKGS=(); declare -A SEEN_PKG=([$PKG]=1)
n=0
while read -r aar; do
  rel=${aar#"$REPO"/}; rel=${rel%.aar}            # e.g. androidx/core/core/1.6.0/core-1.6.0
  d=$AAR_DIR/${rel//\//_}
  if [ ! -f "$d/.unpacked" ] || [ "${JETIFIED[$aar]:-$aar}" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "${JETIFIED[$aar]:-$aar}" -d "$d"
    sanitize_res "$d/res"
    touch "$d/.unpacked"
  fi
  dest=$OUT/classes; [ -n "${IS_MAIN[$aar]:-}" ] || dest=$OUT/test-classes
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$dest"
  done
  n=$((n+1))
  [ -n "${IS_MAIN[$aar]:-}" ] || continue          # test-only AARs: classes only
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ] && [ -z "${SEEN_PKG[$p]:-}" ]; then SEEN_PKG[$p]=1; PKGS+=("$p"); fi
done < <(split "$ALL_LIST")
echo "[android-res] $n AARs unpacked, $((${#RES_ARGS[@]}/2)) library res dirs, ${#PKGS[@]} library packages"

# aapt v1 fails on "@id/x" written before the "@+id/x" that creates it (material 1.4.0
# layouts do that; AAPT2 does not care): declare every @+id of every res dir up front.
IDS=$OUT/generated-res/aapt1-ids
mkdir -p "$IDS/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for r in "$BASE/src/main/res" "${RES_ARGS[@]}"; do
    [ "$r" = -S ] || grep -rhoE '@\+id/[A-Za-z0-9_]+' --include='*.xml' "$r" || true
  done | sort -u | sed 's|@+id/\(.*\)|  <item type="id" name="\1"/>|'
  echo '</resources>'
} > "$IDS/values/ids.xml"
RES_ARGS+=(-S "$IDS")

ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -rf "$GEN"; mkdir -p "$GEN"
# R classes. Library classes.jar files read their resource ids with getstatic from their own
# <lib package>.R$<type> classes, so every library package needs an R class.
#  R_MODE=full : aapt --extra-packages writes a complete R.java per package (~2 MB each; javac
#                needed ~20 s for 40 of them)
#  R_MODE=stub : aapt writes the app's R.java only; its nested classes are made non-final and
#                each library gets  class R { static final class attr extends <app>.R.attr {} ... }
#                (the JVM, javac and Class.getField all resolve static fields through superclasses)
EXTRA=(); [ "$R_MODE" = full ] && EXTRA=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")")
# First -S wins on duplicates: app res first, then libraries in Maven's classpath order.
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  "${ASSETS[@]}" \
  "${EXTRA[@]}" \
  -J "$GEN" \
  -F "$APK"
if [ "$R_MODE" = stub ]; then
  APP_R=$GEN/${PKG//.//}/R.java
  sed -i 's/^    public static final class \([a-z_]*\) {/    public static class \1 {/' "$APP_R"
  types=$(sed -n 's/^    public static class \([a-z_]*\) {.*/\1/p' "$APP_R")
  for p in "${PKGS[@]}"; do
    f=$GEN/${p//.//}/R.java
    mkdir -p "$(dirname "$f")"
    {
      echo "package $p;"
      echo "/** Generated by tools/android-res.sh: ids live in $PKG.R (superclasses). */"
      echo "public final class R {"
      for t in $types; do echo "    public static final class $t extends $PKG.R.$t {}"; done
      echo "}"
    } > "$f"
  done
fi

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=$PKG
EOF
echo "[android-res] R.java ($R_MODE) for $PKG + ${#PKGS[@]} library packages in $GEN; resources in $APK"
