#!/usr/bin/env bash
# Android resources and AAR classes for a plain-Maven build (no Android SDK, no Gradle).
#  - explodes the AARs that maven-dependency-plugin copied to target/aar-files
#  - unzips their classes.jar (and libs/*.jar) into target/classes, which is on every class path
#    Maven builds: kotlinc's, javac's and surefire's
#  - compiles app + library resources with Debian's aapt2 against framework-res.apk into
#    target/aapt/resources.ap_ (read by Robolectric) and R.java for the app and library packages;
#    src/main/stable-ids.txt pins the ids that the code holds as numbers (attrs included)
#  - compiles the R classes into target/classes
# Usage: android-build.sh <basedir> <build-dir>
set -euo pipefail
BASE=${1:-.}; OUT=${2:-$BASE/target}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AARS=$OUT/aar-files; EXP=$OUT/aar; CLASSES=$OUT/classes
GEN=$OUT/generated-sources/aapt; APKDIR=$OUT/aapt
command -v aapt2 >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "aapt2 or $FRAMEWORK missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }

# target/classes too: javac's stale check would otherwise keep classes with old inlined R ids
rm -rf "$EXP" "$GEN" "$APKDIR" "$CLASSES"
mkdir -p "$EXP" "$GEN" "$CLASSES" "$APKDIR"
libs=(); assets=(); pkgs=()
for aar in "$AARS"/*.aar; do
  d=$EXP/$(basename "$aar" .aar)
  # unzip exit code 11 = "a pattern matched nothing": fine
  unzip -qq -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'assets/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || [ $? -eq 11 ]
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' -d "$CLASSES" 2>/dev/null || [ $? -eq 11 ]; }
  done
  if [ -d "$d/res" ]; then aapt2 compile --dir "$d/res" -o "$d/res.zip"; libs+=("$d/res.zip"); fi
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
  # a library whose R.txt is not empty has code that reads <its package>.R
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

aapt2 compile --dir "$BASE/src/main/res" -o "$APKDIR/app.zip"
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets" "${assets[@]}")
# The app's res is the last overlay, so it wins over a library's resource of the same name.
aapt2 link --auto-add-overlay --no-version-vectors -I "$FRAMEWORK" \
  --manifest "$BASE/src/main/AndroidManifest.xml" --stable-ids "$BASE/src/main/stable-ids.txt" \
  "${libs[@]}" -R "$APKDIR/app.zip" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  --java "$GEN" -o "$APKDIR/resources.ap_" --output-text-symbols "$APKDIR/R.txt"

# R classes are compiled here, straight into target/classes, so neither kotlinc nor javac has to
# parse ~2 MB of R.java per library package; both find them on the class path.
find "$GEN" -name R.java > "$APKDIR/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 8 -d "$CLASSES" @"$APKDIR/r-sources.txt" 2>&1 \
  | grep -v -e '^warning: \[options\]' -e '^[0-9]* warning' || true
echo "android-build: $(ls "$AARS" | wc -l) AARs, $(grep -c . "$APKDIR/r-sources.txt") R classes -> $CLASSES; $APKDIR/resources.ap_"
