# Builds the app's resources with aapt2 at R.java's ids, then runs the tests.
set -e
mvn -B -q test-compile
m=~/.m2/repository
awk '/class [a-z]+ /{t=$5} /int .* = 0x7f/{print "com.ralnerex.science31478:" t "/" $4 " = " substr($6,1,10)}' src/main/java/com/ralnerex/science31478/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -I $m/org/robolectric/android-all/14-*/*.jar -o target/app.ap_ target/res.zip
(cd target/test-classes && unzip -p $(ls $m/androidx/test/monitor/*/monitor-*.aar | tail -1) classes.jar | jar x)
mvn -B test
