set -e
B=build C=$B/node_modules/@capacitor/android/capacitor/src/main
npm i -s --prefix $B @capacitor/android@4.8.2
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve "$B/lib/[artifact]-[revision].[ext]"
CP=$(printf %s: $B/lib/*.jar)
for a in $B/lib/*.aar; do d=${a%.aar}; unzip -qo $a -d $d; CP=$CP$d/classes.jar:
P=$P:$(sed -n 's/.*package="\([^"]*\).*/\1/p' $d/AndroidManifest.xml); done
for r in $B/lib/*/res $C/res src/main/res; do aapt2 compile --dir $r -o $B/$((++i)).zip; R="$R -R $B/$i.zip"; done
awk '/class/{t=$5}/int/{n=$4;if(t=="style")gsub("_",".",n);printf "com.bradavik.app:%s/%s=0x%x\n",t,n,$6}' src/main/java/com/bradavik/app/R.java >$B/ids
aapt2 link -o $B/res.apk -I $B/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml $R --auto-add-overlay -A $C/assets -A src/main/assets \
 --java $B/gen --custom-package com.getcapacitor.android --extra-packages ${P#:} --stable-ids $B/ids
javac -d $B/classes -cp $CP $(find src $C/java $B/gen -name '*.java')
T=$B/classes/com/android/tools; mkdir -p $T; echo android_resource_apk=$B/res.apk >$T/test_config.properties
java -cp $B/classes:$CP org.junit.runner.JUnitCore com.bradavik.app.MainActivityTest
