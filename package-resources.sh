#!/usr/bin/env bash
# Packs src/main/AndroidManifest.xml and src/main/res with aapt into target/app.ap_, every id as R.java gives it,
# with the bundled images and fonts taken from their npm packages; unpacks androidx.test monitor's classes for the tests.
# Called by the pom: $1 the android-all jar, $2 the androidx.test monitor aar.
set -euo pipefail
cd "$(dirname "$0")"
t=target/aapt
rm -rf $t target/monitor
mkdir -p $t/npm $t/long/res/drawable $t/long/res/raw
unzip -q "$2" classes.jar -d target/monitor
cp -r src/main/res $t/res
for p in expo-router@55.0.13 @react-navigation/elements@2.9.15 @expo-google-fonts/inter@0.4.2 \
	@expo-google-fonts/material-symbols@0.4.33 @expo/vector-icons@15.1.1; do
	mkdir -p $t/npm/${p%@*}
	tar xzf $t/$(npm pack --silent --pack-destination $t $p) -C $t/npm/${p%@*} --strip-components=1
done
# each file's name as R.java spells it: its path, package first, lower-cased, '/' as '_', only a-z, 0-9 and '_'
find $t/npm -name '*.png' -o -name '*.ttf' | awk -v npm=$t/npm/ '{ k = tolower(substr($0, length(npm) + 1))
	sub(/\.[a-z]+$/, "", k); gsub("/", "_", k); gsub(/[^a-z0-9_]/, "", k); print k, $0 }' > $t/files.txt
# a <public> id for each field of R.java; the bundled files, whose names are too long for aapt, declared by path
awk -v long=$t/long.txt 'NR == FNR { file[$1] = $2; next }
	FNR == 1 { print "<resources>" }
	/static final class/ { type = $5 }
	/public static int/ { name = $4; id = $6; sub(";", "", id); res = name; if (type == "style") gsub("_", ".", res)
		print "\t<public type=\"" type "\" name=\"" res "\" id=\"" id "\" />"
		if (name ~ /_node_modules_/) { k = name; sub(/.*_node_modules_/, "", k); path = "res/" type "/" name "." (type == "raw" ? "ttf" : "png")
			if (!(k in file)) { print "no bundled file for " name > "/dev/stderr"; failed = 1; exit }
			print "\t<item type=\"" type "\" name=\"" name "\">" path "</item>"
			print file[k], path > long } }
	END { print "</resources>"; exit failed }' $t/files.txt src/main/java/dev/valdavel/cubi/tv/R.java > $t/res/values/public.xml
while read -r from to; do cp "$from" $t/long/$to; done < $t/long.txt
aapt package -f -M src/main/AndroidManifest.xml -S $t/res -I "$1" -F target/app.ap_
cd $t/long && aapt add ../../app.ap_ res/*/* > /dev/null
