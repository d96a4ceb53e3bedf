#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars (their classes onto the class path), links the
# app's and the libraries' resources with Debian's aapt (v1, API 29 framework) and writes R.java.
set -euo pipefail
T=target; X=$T/aar; R=$T/generated-sources/r
rm -rf "$X" "$R"; mkdir -p "$X" "$R" $T/classes $T/test-classes
pkgs=(); libs=()
for aar in $T/aars/*.aar; do
  n=$(basename "$aar" .aar); d=$X/$n
  unzip -qo "$aar" -d "$d"
  out=$T/classes; [[ $n == monitor-* ]] && out=$T/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  [[ $n == monitor-* ]] && continue
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] && libs+=("$n")
done
# aapt v1 rejects some aapt2-era forms in library resources: rewrite them.
python3 - "$X" <<'PY'
import re, sys, pathlib
for f in pathlib.Path(sys.argv[1]).glob("*/res/*/*.xml"):
    t = s = f.read_text(encoding="utf-8")
    if f.parent.name.startswith("values"):
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        def styleable(m):
            seen = set()
            def attr(a):
                name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
                if name in seen:
                    return ""
                seen.add(name)
                return re.sub(r'\s+format="[^"]*"', "", a.group(0)) if name.startswith("android:") else a.group(0)
            return re.sub(r'<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>', attr, m.group(0), flags=re.S)
        t = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, t, flags=re.S)
    elif f.parent.name.startswith("layout"):
        t = t.replace('"@id/', '"@+id/')
    if t != s:
        f.write_text(t, encoding="utf-8")
PY
# The first -S wins: the app's res, then dependents before their dependencies.
order() { case $1 in material-*) echo 0;; appcompat-resources-*) echo 2;; appcompat-*) echo 1;; core-1*) echo 9;; *) echo 5;; esac; }
res=(-S src/main/res)
for n in $(for l in "${libs[@]}"; do echo "$(order "$l") $l"; done | sort | cut -d' ' -f2); do res+=(-S "$X/$n/res"); done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$R" -F $T/resources.ap_ \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.elbedex.magnifyingglass.magnifier.flashlight | paste -sd:)"
# aapt's javadoc makes R.java huge: drop it.
find "$R" -name R.java -exec sed -i '/^ *\/\*\*/,/\*\//d' {} +
