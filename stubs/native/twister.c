/*
 * Stands in for the product's native 3D engine entry points (the natives of
 * com.android.twister.TwisterJNILIB), which cannot be had. The engine is a renderer, so this is a
 * plain stand-in: it accepts the surface size, touches, sensor values and registered assets, and
 * draws nothing.
 */
#include <jni.h>

#define TWISTER(name) JNIEXPORT void JNICALL Java_com_android_twister_TwisterJNILIB_##name

TWISTER(init)(JNIEnv *env, jclass cls, jint width, jint height, jstring documentRoot) { }
TWISTER(step)(JNIEnv *env, jclass cls) { }
TWISTER(shutdown)(JNIEnv *env, jclass cls) { }

TWISTER(touchdelta)(JNIEnv *env, jclass cls, jfloat dx, jfloat dy) { }
TWISTER(touchEvent)(JNIEnv *env, jclass cls, jfloat x, jfloat y, jint eventType) { }
TWISTER(updateGyroscope)(JNIEnv *env, jclass cls, jfloat x, jfloat y, jfloat z) { }
TWISTER(updateAcceleration)(JNIEnv *env, jclass cls, jfloat x, jfloat y, jfloat z) { }
TWISTER(updateMagneticField)(JNIEnv *env, jclass cls, jfloat x, jfloat y, jfloat z) { }
TWISTER(updateOrientation)(JNIEnv *env, jclass cls, jfloat x, jfloat y, jfloat z) { }
TWISTER(RegisterAsset)(JNIEnv *env, jclass cls, jstring name, jbyteArray data, jint size) { }
