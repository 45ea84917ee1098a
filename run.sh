#!/usr/bin/env bash
# Start command: the stand-in server, then the app under Robolectric from its launcher (or the
# screen named as the first argument), optional steps as the second argument; prints what the
# screen shows and writes run-output/screen.png.
#   bash run.sh
#   bash run.sh com.dravevik.citizen.features.NvspLogin.NewForgotPassword
#   bash run.sh "" "item:LEGAL/Terms and Conditions"
#   bash run.sh "" "" run-output/gate.png -Dstubs.dir=/tmp/gate    # settings (-D...) after the third argument
cd "$(dirname "$0")"
mvn -B -q test ${BUILD_DIR:+-Dbuild.dir=$BUILD_DIR} -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false \
    -Dscreen="${1:-}" -Dsteps="${2:-}" -Dshot="${3:-run-output/screen.png}" "${@:4}" 2>&1 \
  | grep -v -e '^\[INFO\]' -e 'WARN: Android SDK 3[67]' -e '^\[0m'
exit "${PIPESTATUS[0]}"
