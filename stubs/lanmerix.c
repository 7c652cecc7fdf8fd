/*
 * Stand-in for the game's native engine liblanmerix, which is not in this repo. It is no engine:
 * every native method of GoGHActivity and DemoRenderer only logs one line with its name and
 * arguments through android.util.Log under the tag "lanmerix", as native code logs to logcat on a
 * device. The *FromJNI methods return an empty string: the real ids and keys live in the engine.
 * It calls nothing else back into Java.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static void logLine(JNIEnv *env, const char *format, ...) {
	char line[1024];
	va_list args;
	va_start(args, format);
	vsnprintf(line, sizeof line, format, args);
	va_end(args);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i",
			"(Ljava/lang/String;Ljava/lang/String;)I");
	jstring tag = (*env)->NewStringUTF(env, "lanmerix");
	jstring message = (*env)->NewStringUTF(env, line);
	(*env)->CallStaticIntMethod(env, log, info, tag, message);
	(*env)->DeleteLocalRef(env, message);
	(*env)->DeleteLocalRef(env, tag);
	(*env)->DeleteLocalRef(env, log);
}

/* Logs name(text) with the Java string, or name(null). */
static void logString(JNIEnv *env, const char *name, jstring text) {
	const char *chars = text ? (*env)->GetStringUTFChars(env, text, NULL) : NULL;
	logLine(env, "%s(%s)", name, chars ? chars : "null");
	if (chars) (*env)->ReleaseStringUTFChars(env, text, chars);
}

static jstring hidden(JNIEnv *env, const char *name) {
	logLine(env, "%s()", name);
	return (*env)->NewStringUTF(env, "");
}

#define GOGH(name) Java_com_lanmerix_gogh_GoGHActivity_##name
#define RENDERER(name) Java_com_lanmerix_gogh_DemoRenderer_##name

JNIEXPORT jstring JNICALL GOGH(APPIDFromJNI)(JNIEnv *env, jobject self) { return hidden(env, "APPIDFromJNI"); }
JNIEXPORT jstring JNICALL GOGH(APPKEYFromJNI)(JNIEnv *env, jobject self) { return hidden(env, "APPKEYFromJNI"); }
JNIEXPORT jstring JNICALL GOGH(IAPaFromJNI)(JNIEnv *env, jobject self) { return hidden(env, "IAPaFromJNI"); }
JNIEXPORT jstring JNICALL GOGH(IAPbFromJNI)(JNIEnv *env, jobject self) { return hidden(env, "IAPbFromJNI"); }
JNIEXPORT jstring JNICALL GOGH(IAPcFromJNI)(JNIEnv *env, jobject self) { return hidden(env, "IAPcFromJNI"); }
JNIEXPORT jstring JNICALL GOGH(IAPdFromJNI)(JNIEnv *env, jobject self) { return hidden(env, "IAPdFromJNI"); }
JNIEXPORT jstring JNICALL GOGH(IAPeFromJNI)(JNIEnv *env, jobject self) { return hidden(env, "IAPeFromJNI"); }

JNIEXPORT void JNICALL GOGH(nativeResume)(JNIEnv *env, jclass cls) { logLine(env, "nativeResume()"); }
JNIEXPORT void JNICALL GOGH(nativePause)(JNIEnv *env, jclass cls) { logLine(env, "nativePause()"); }
JNIEXPORT void JNICALL GOGH(nativeDone)(JNIEnv *env, jclass cls) { logLine(env, "nativeDone()"); }
JNIEXPORT void JNICALL GOGH(CallNativeExit)(JNIEnv *env, jclass cls) { logLine(env, "CallNativeExit()"); }

JNIEXPORT void JNICALL GOGH(PurchaseSuccess)(JNIEnv *env, jclass cls, jint item) {
	logLine(env, "PurchaseSuccess(%d)", (int) item);
}

JNIEXPORT void JNICALL GOGH(nativeSetPaths)(JNIEnv *env, jclass cls, jstring apkPath,
		jstring homePath, jstring gamePath) {
	const char *apk = (*env)->GetStringUTFChars(env, apkPath, NULL);
	const char *home = (*env)->GetStringUTFChars(env, homePath, NULL);
	const char *game = (*env)->GetStringUTFChars(env, gamePath, NULL);
	logLine(env, "nativeSetPaths(%s, %s, %s)", apk, home, game);
	(*env)->ReleaseStringUTFChars(env, apkPath, apk);
	(*env)->ReleaseStringUTFChars(env, homePath, home);
	(*env)->ReleaseStringUTFChars(env, gamePath, game);
}

JNIEXPORT void JNICALL GOGH(SetDeviceInfo)(JNIEnv *env, jclass cls, jstring androidId) {
	logString(env, "SetDeviceInfo", androidId);
}

JNIEXPORT void JNICALL GOGH(SetMacAddress)(JNIEnv *env, jclass cls, jstring macAddress) {
	logString(env, "SetMacAddress", macAddress);
}

JNIEXPORT void JNICALL RENDERER(nativeInit)(JNIEnv *env, jclass cls, jint width, jint height,
		jint hdMode, jint optimizeMode) {
	logLine(env, "nativeInit(%d, %d, %d, %d)", (int) width, (int) height, (int) hdMode,
			(int) optimizeMode);
}

JNIEXPORT void JNICALL RENDERER(nativeResize)(JNIEnv *env, jclass cls, jint w, jint h) {
	logLine(env, "nativeResize(%d, %d)", (int) w, (int) h);
}

JNIEXPORT void JNICALL RENDERER(nativeRender)(JNIEnv *env, jclass cls) { logLine(env, "nativeRender()"); }

JNIEXPORT void JNICALL RENDERER(nativeTouch)(JNIEnv *env, jclass cls, jint which, jfloat x,
		jfloat y, jint action) {
	logLine(env, "nativeTouch(%d, %g, %g, %d)", (int) which, (double) x, (double) y, (int) action);
}
