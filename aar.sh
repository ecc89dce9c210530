# Runs in generate-sources (exec-maven-plugin), after maven-dependency-plugin wrote target/aars.txt and target/kae.jar.
# 1. Each AAR: classes.jar (and libs/*.jar) unzipped into target/classes, res/ given to aapt.
# 2. aapt v1 links all res against Debian's framework-res: R.java for the app and every library package
#    (target/generated-sources/r) and target/resources.ap_ for Robolectric (see test_config.properties).
# 3. The Kotlin Android Extensions plugin is published for the embeddable compiler; kotlin-maven-plugin runs
#    the plain one, so its relocated IntelliJ packages are moved back.
# Needs Debian packages: aapt android-framework-res libjarjar-java unzip.
set -e
cd "$(dirname "$0")/target"
rm -rf aar && mkdir -p aar classes generated-sources/r
RES=""; PKGS=""
for f in $(tr ':' ' ' < aars.txt); do
  d=aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d classes; done
  [ -d "$d/res" ] && RES="$RES -S $d/res"
  [ -s "$d/R.txt" ] && PKGS="$PKGS $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
  --extra-packages "$(echo $PKGS | tr ' ' '\n' | sort -u | paste -sd: -)"
echo 'rule org.jetbrains.kotlin.com.intellij.** com.intellij.@1' > kae.rules
java -jar /usr/share/java/jarjar.jar process kae.rules kae.jar kae-unshaded.jar
