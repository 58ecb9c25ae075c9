#!/usr/bin/env bash
# Puts the locked Android libraries on the class paths and makes R with Debian's aapt.
# Run by Maven at generate-sources: fetches each line of build/android-deps.lock as it stands,
# unzips jar and AAR classes into target/classes (test ones into target/test-classes), then runs
# one aapt over the app's res with each library's res as an overlay.
set -euo pipefail
cd "$(dirname "$0")/.."
lock=build/android-deps.lock deps=target/deps
if [ ! -f $deps/.done ] || [ $lock -nt $deps/.done ]; then
  rm -rf $deps && mkdir -p $deps/res target/classes target/test-classes
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>deps</artifactId><version>1</version><dependencies>'
    grep -v '^#' $lock | while IFS=: read -r g a v t _; do
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$t</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done
    echo '</dependencies></project>'; } > $deps/pom.xml
  mvn -B -q -f $deps/pom.xml org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies \
    -Dmdep.prependGroupId=true -DoutputDirectory=lib
  skip=(-x 'module-info.class' 'META-INF/versions/*' 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA')
  grep -v '^#' $lock | while IFS=: read -r g a v t scope; do
    case "$g:$a" in org.jetbrains.kotlin:kotlin-stdlib*) continue;; esac
    out=target/classes; [ "$scope" = test ] && out=target/test-classes
    file=$deps/lib/$g.$a-$v.$t
    if [ "$t" = aar ]; then
      x=$deps/aar/$g.$a && mkdir -p $x && unzip -qo "$file" -d $x
      for j in $x/classes.jar $x/libs/*.jar; do [ -f "$j" ] && { unzip -qqo "$j" -d $out "${skip[@]}" || [ $? = 11 ]; }; done
      [ -d $x/res ] && cp -r $x/res $deps/res/$g.$a
      [ -s $x/R.txt ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' $x/AndroidManifest.xml | head -1 >> $deps/packages
    else
      unzip -qqo "$file" -d $out "${skip[@]}" || [ $? = 11 ]
    fi
  done
  # aapt v1 reads aapt2's res with two fixes: no android:lStar (unknown to its framework-res.apk),
  # and ids declared as <item type="id">.
  grep -rl 'android:lStar' $deps/res | xargs -r sed -i '/android:lStar/d'
  grep -rl '<id name=' $deps/res | xargs -r sed -i 's/<id name="\([^"]*\)"[^/]*\/>/<item type="id" name="\1"\/>/g'
  touch $deps/.done
fi
rm -rf target/generated-sources/aapt && mkdir -p target/generated-sources/aapt target/aapt
overlays=() && for r in $deps/res/*; do overlays+=(-S "$r"); done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${overlays[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --min-sdk-version 23 --target-sdk-version 34 \
  --extra-packages "com.brivaza.bfandroid:com.brivaza.bfsdk:$(sort -u $deps/packages | paste -sd:)" \
  -J target/generated-sources/aapt -F target/aapt/resources.ap_
# androidx.core reads ColorStateListItem_android_lStar, which the dropped attribute would have made.
find target/generated-sources/aapt -name R.java | xargs sed -i \
  's/^\(\s*public static \(final \)\?int ColorStateListItem_\)lStar\s*=\s*\([^;]*\);/&\n\1android_lStar=\3;/'
