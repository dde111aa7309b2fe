#!/bin/bash
# Run by Maven (exec-maven-plugin, phase initialize) after maven-dependency-plugin has copied every AAR
# dependency to target/aars/<scope>/ and android-all 14 to target/android-34.jar. It makes the AARs usable
# by a plain JVM build:
#  - classes.jar (+ libs/*.jar) of each compile/runtime AAR -> target/classes, of each test AAR -> target/test-classes
#  - own res + every AAR's res -> aapt2 -> target/resources.ap_ (Robolectric reads it, see test_config.properties)
#    and R.java for the manifest's package, every package in $1 (colon-separated) and every AAR's package,
#    compiled straight into target/classes.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
# kapt reads target/classes, where the AARs' classes are; Dagger makes no code for a class it already finds there,
# so this project's own classes from an earlier build go first (the R classes stay, they are made below)
[ -d "$T/classes/com/yandex" ] && find "$T/classes/com/yandex" -name '*.class' ! -name 'R.class' ! -name 'R$*.class' -delete
# nothing to do if the resource apk is newer than everything it is made from
[ -f "$T/resources.ap_" ] && [ -z "$(find pom.xml "$0" src/main/AndroidManifest.xml src/main/res -newer "$T/resources.ap_")" ] && exit 0
rm -rf "$T/aar" "$T/r-src" && mkdir -p "$T/aar" "$T/r-src" "$T/classes" "$T/test-classes"
overlays=() pkgs=("$1")
for aar in "$T"/aars/*/*.aar; do
  scope=$(basename "$(dirname "$aar")") d=$T/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ "$scope" = test ] && out=$T/test-classes || out=$T/classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  [ -d "$d/res" ] || continue
  # Debian's aapt2 (Android 10) knows no <macro> (material >= 1.8 has them): inline every @macro/x, drop the definitions
  if grep -rq '<macro ' "$d/res"; then
    (cd "$d" && perl -0777 -i -pe '
      BEGIN { for (glob "res/values*/*.xml") { open my $h, "<", $_; local $/; my $s = <$h>;
              $m{$1} = $2 while $s =~ m{<macro name="([^"]+)">([^<]*)</macro>}g } }
      s{\s*<macro name="[^"]+">[^<]*</macro>}{}g; 1 while s{\@macro/([\w.]+)}{$m{$1}}g' $(grep -rl macro res))
  fi
  aapt2 compile --dir "$d/res" -o "$d/res.zip"
  overlays+=(-R "$d/res.zip")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt2 compile --dir src/main/res -o "$T/aar/own-res.zip"
# Link against android-all 14 (API 34): Debian's aapt2 cannot read android-all 15's resources.arsc, and API 29's
# framework-res.apk lacks android:lStar, which androidx.core >= 1.7 uses. Own res last = highest-priority overlay.
aapt2 link -o "$T/resources.ap_" -I "$T/android-34.jar" --manifest src/main/AndroidManifest.xml \
  --min-sdk-version 21 --target-sdk-version 34 --auto-add-overlay "${overlays[@]}" -R "$T/aar/own-res.zip" \
  --java "$T/r-src" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" 2> >(grep -v "Unknown chunk type" >&2)
javac -nowarn -encoding UTF-8 -d "$T/classes" $(find "$T/r-src" -name R.java)
