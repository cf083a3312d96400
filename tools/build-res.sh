#!/usr/bin/env bash
# Unpacks the AARs Maven copied, fixes the AAPT2-only syntax in their resources, puts their classes
# on the class path (target/classes) and runs Debian's aapt to make R.java and target/resources.ap_.
set -eu
base=$1; target=$2
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

unpack() { # $1 aar-files dir, $2 unpack dir, $3 classes dir
  mkdir -p "$2" "$3"
  [ -d "$1" ] || return 0
  find "$1" -name '*.aar' | sort | while read -r aar; do
    rel=${aar#$1/}; dir="$2/${rel%.aar}"
    if [ ! -f "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
      if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e \
          's#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g; s#(<attr name="android:[^"]+")\s+format="[^"]*"#$1#g; s#<attr format="[^"]*"\s+(name="android:[^"]+")#<attr $1#g'
        find "$dir/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's#"\@id/#"\@+id/#g'
      fi
      touch "$dir/.done"
    fi
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$3"
    if [ -d "$dir/libs" ]; then
      for j in "$dir"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$3"; fi; done
    fi
    true
  done
  rm -rf "$3/META-INF/MANIFEST.MF" "$3"/META-INF/*.SF "$3"/META-INF/*.RSA "$3"/META-INF/*.DSA
}
unpack "$target/aar-files/main" "$target/aars" "$target/classes"
unpack "$target/aar-files/test" "$target/test-aars" "$target/test-classes"

sargs=(-S "$base/src/main/res"); pkgs="com.galneto.isales.library"
while read -r m; do
  d=$(dirname "$m")
  pkg=$(perl -ne 'print $1 if /package="([^"]+)"/' "$m")
  hasres=0
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then sargs+=(-S "$d/res"); hasres=1; fi
  if [ $hasres = 1 ] || { [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; }; then pkgs="$pkgs:$pkg"; fi
done < <(find "$target/aars" -name AndroidManifest.xml | sort)

aargs=(); [ -d "$base/src/main/assets" ] && aargs=(-A "$base/src/main/assets")
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
cmd=(aapt package -f -m --auto-add-overlay --no-crunch -M "$base/src/main/AndroidManifest.xml" "${sargs[@]}" "${aargs[@]}"
     -I "$fw" -J "$target/generated-sources/r" --extra-packages "$pkgs" --output-text-symbols "$target" -F "$target/resources.ap_")
echo "${cmd[@]}" > "$target/aapt-command.txt"
"${cmd[@]}"
