#!/usr/bin/env bash
# android-resources.sh TARGET_DIR MAIN_AARS TEST_AARS [EXCLUDES]   (AAR lists ':'-separated; run by Maven)
# Sources: src/main/java and stubs/ less EXCLUDES -> TARGET/generated-sources/src.
# AAR classes -> TARGET/classes (test-only AARs -> TARGET/test-classes); one aapt run -> R.java + apk.
set -euo pipefail

target=$1; main_aars=${2:-}; test_aars=${3:-}; excludes=${4:-}
cd "$(dirname "$0")/.."                        # project root
AAPT=${AAPT:-/usr/bin/aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PACKAGE=cn.com.daltator.consultanttool    # package="" of src/main/AndroidManifest.xml
# the project's other packages whose R the code uses; they share the app's resources and ids
OWN_PACKAGES=(cn.com.daltator.libconsultanttool cn.com.daltator.libpage cn.com.daltator.lib_refresh bluemoon.com.lib_x5
  com.daltator.lib_qrcode com.daltator.umengshare)
OWN_RES=(src/main/res)                         # on a name clash the first -S wins, AARs come last

for t in "$AAPT" unzip; do command -v "$t" >/dev/null || { echo "missing $t: apt-get install aapt unzip" >&2; exit 1; }; done
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

src=$target/generated-sources/src
rm -rf "$src"; mkdir -p "$src"
cp -r src/main/java/. "$src"/
if [ -d stubs ]; then cp -r stubs/. "$src"/; fi
for e in $excludes; do rm -rf "${src:?}/$e"; done

aar_dirs=()
unpack() {                                     # unpack ':'-separated AARs, classes into $1
  local out=$1 list=$2 aar dir jar
  mkdir -p "$out"
  IFS=: read -ra aars <<< "$list"
  for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    dir=$target/aar/$(basename "$aar" .aar)
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
      # aapt 10 fix-ups: it reads <item type="id" name="x"/> but not the short <id name="x"/>, and
      # rejects a format="" on a reference to an android: attribute inside <declare-styleable>
      if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
      fi
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
    done
    aar_dirs+=("$dir")
  done
}
unpack "$target/test-classes" "$test_aars"
aar_dirs=()                                    # only main AARs take part in the resources
unpack "$target/classes" "$main_aars"

res_args=(); packages=("${OWN_PACKAGES[@]}")
for r in "${OWN_RES[@]}"; do if [ -d "$r" ]; then res_args+=(-S "$r"); fi; done
for dir in "${aar_dirs[@]}"; do
  case $(basename "$dir") in support-*) continue ;; esac   # old support library: classes only (ARouter's)
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -s "$dir/R.txt" ]; then packages+=("$pkg"); fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx "$APP_PACKAGE" | paste -sd: -)

rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
"$AAPT" package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" "${res_args[@]}" "${assets[@]}" \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
