#!/usr/bin/env bash
# Builds the replacement JNI library (stubs/native/*.c) into target/native/libixvevio.so, which
# NativeLoader loads; surefire gets -Djava.library.path=target/native.
set -euo pipefail
cd "$(dirname "$0")/.."
sources=(stubs/native/*.c)
[ -e "${sources[0]}" ] || exit 0
java_home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p target/native
gcc -shared -fPIC -O2 -Wall -I"$java_home/include" -I"$java_home/include/linux" -Istubs/native \
  -o target/native/libixvevio.so "${sources[@]}" -lm
