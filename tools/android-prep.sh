#!/usr/bin/env bash
# Prepares an Android app for a plain-Maven build. Run by exec-maven-plugin in generate-sources,
# from the project base directory, after maven-dependency-plugin:copy-dependencies copied every
# resolved AAR to target/aars/<group path>/<artifact>/<version>/.
#  0. unzips each AAR and rewrites the aapt2-only bits of its res/ that aapt (v1) rejects;
#  1. unzips each AAR's classes.jar and libs/*.jar into target/classes (so they are on the
#     compile and test class paths: target/classes is on both);
#  2. runs aapt over the app's res + every AAR's res: R.java for the app package and for each
#     library package (--extra-packages), and target/resources.ap_ (binary resources, manifest,
#     assets);
#  3. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
# Needs: apt-get install -y aapt android-framework-res; unzip; perl.
# Usage: bash tools/android-prep.sh <application package> [build directory]
set -euo pipefail
PKG="$1"
BASE="$(pwd)"
T="${2:-$BASE/target}"
AARS="$T/aars"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

# 0. unzip each AAR copied by maven-dependency-plugin:copy-dependencies next to itself, and
#    rewrite the aapt2-only constructs in its res/ that Debian's aapt (v1) rejects.
fix_aar_res() {
  local res="$1"
  # <attr format="float" name="android:alpha"/> inside a declare-styleable: drop the format;
  # <id name="x"/> shorthand: <item type="id" name="x"/>;
  # <dimen name="x">30%</dimen> (a fraction): <item type="dimen" format="fraction" ...>.
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
    -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  # layouts referring to an id (@id/x) before the view that declares it (@+id/x): aapt2
  # allows it, aapt does not: turn every @id/ in the AAR's XML into @+id/.
  find "$res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  # <macro name="m">value</macro> (aapt2, material >= 1.7): inline every @macro/m, drop the macros.
  if grep -rqs '<macro ' "$res"; then
    perl -e '
      my @files = split /\n/, `find "$ARGV[0]" -name "*.xml"`; my %m;
      sub slurp { local $/; open my $h, "<", $_[0] or die; my $s = <$h>; $s }
      for my $f (grep { m{/values[^/]*/} } @files) {
        my $s = slurp($f); $m{$1} = $2 while $s =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs;
      }
      for (1..5) { s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge for values %m }
      for my $f (@files) {
        my $s = slurp($f); my $o = $s;
        $s =~ s{[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>\n?}{}gs;
        $s =~ s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge;
        if ($s ne $o) { open my $h, ">", $f or die; print $h $s; close $h }
      }' "$res"
  fi
}
find "$AARS" -name '*.aar' | sort | while read -r aar; do
  dir="${aar%.aar}"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; unzip -qqo "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then fix_aar_res "$dir/res"; fi
  fi
done

# 1. library classes
find "$AARS" \( -name classes.jar -o -path '*/libs/*.jar' \) | sort | while read -r jar; do
  unzip -qqo "$jar" -d "$T/classes"
done

# 2. resources. App res first: for aapt the first -S wins.
res_args=(-S "$BASE/src/main/res")
pkgs=()
while read -r manifest; do
  dir="$(dirname "$manifest")"
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)"
  if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done < <(find "$AARS" -name AndroidManifest.xml | sort)
extra="$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"
asset_args=()   # Robolectric 4.18.1 reads assets only from the resource apk
if [ -d "$BASE/src/main/assets" ]; then asset_args+=(-A "$BASE/src/main/assets"); fi

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
set +e
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$T/generated-sources/r" \
  "${asset_args[@]}" \
  --extra-packages "$extra" \
  -F "$T/resources.ap_" 2>&1 | grep -v '^ResourceType W .*\(entry count inconsistent\|is beyond type entryCount\)'
rc=${PIPESTATUS[0]}; set -e
[ "$rc" -eq 0 ] || { echo "aapt failed ($rc)" >&2; exit "$rc"; }

# 3. Robolectric "build system API" config (4.18.1 reads exactly these three keys)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
