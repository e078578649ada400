# Puts the AARs' classes on the class path, and makes R (app and each AAR with res) and the resource apk with aapt.
set -e
cd target
mkdir -p classes gen
for a in aar/*.aar; do
  mkdir -p ${a%.aar} && (cd ${a%.aar} && jar xf ../../$a) && a=${a%.aar}
  (cd classes && jar xf ../$a/classes.jar)
  [ -d $a/res ] || continue
  res="$res -S $a/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $a/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  --extra-packages ${pkgs#:} -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.apk
