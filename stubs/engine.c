/*
 * Stand-in for Siu Poker's native game engine (the game and its OpenGL renderer), which is not
 * rebuilt here. It plays no game and draws nothing: every native method of GameGLRenderer and
 * GameAppActivity reports what it received through GameAppActivity.APP_TRACE ("engine: ..."),
 * so that a run or a test sees what reached the engine. jniNativeAuthBillSignature always
 * answers 0, not verified: the engine's key is not here and none is made.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static void trace(JNIEnv *env, const char *text)
{
    jclass activity = (*env)->FindClass(env, "com/zallera/siupoker/GameAppActivity");
    jmethodID appTrace = (*env)->GetStaticMethodID(env, activity, "APP_TRACE", "(Ljava/lang/String;)V");
    (*env)->CallStaticVoidMethod(env, activity, appTrace, (*env)->NewStringUTF(env, text));
}

/* appends a Java string, or "null", to out */
static void append(JNIEnv *env, char *out, size_t size, jobject value)
{
    const char *chars = value ? (*env)->GetStringUTFChars(env, (jstring)value, NULL) : NULL;
    size_t used = strlen(out);
    snprintf(out + used, size - used, " %s", chars ? chars : "null");
    if (chars)
        (*env)->ReleaseStringUTFChars(env, (jstring)value, chars);
}

#define RENDERER(name) JNIEXPORT void JNICALL Java_com_zallera_siupoker_GameGLRenderer_##name
#define ACTIVITY(type, name) JNIEXPORT type JNICALL Java_com_zallera_siupoker_GameAppActivity_##name

RENDERER(jniNativeSurfaceCreated)(JNIEnv *env, jclass cls, jint width, jint height)
{
    char text[64];
    snprintf(text, sizeof text, "engine: surface created %d %d", width, height);
    trace(env, text);
}

RENDERER(jniNativeSurfaceChanged)(JNIEnv *env, jclass cls, jint width, jint height)
{
    char text[64];
    snprintf(text, sizeof text, "engine: surface changed %d %d", width, height);
    trace(env, text);
}

RENDERER(jniNativeOnPause)(JNIEnv *env, jclass cls)
{
    trace(env, "engine: pause");
}

RENDERER(jniNativeOnResume)(JNIEnv *env, jclass cls)
{
    trace(env, "engine: resume");
}

RENDERER(jniNativeOnRender)(JNIEnv *env, jclass cls)
{
    trace(env, "engine: render");
}

RENDERER(jniNativeOnTouchEvent)(JNIEnv *env, jclass cls, jint action, jint x, jint y)
{
    char text[64];
    snprintf(text, sizeof text, "engine: touch %d %d %d", action, x, y);
    trace(env, text);
}

ACTIVITY(void, jniNativeWindowMessage)(JNIEnv *env, jclass cls, jint message, jint arg1, jint arg2,
                                       jstring text1, jstring text2)
{
    char text[2048];
    snprintf(text, sizeof text, "engine: window message %d %d %d", message, arg1, arg2);
    append(env, text, sizeof text, text1);
    append(env, text, sizeof text, text2);
    trace(env, text);
}

ACTIVITY(jint, jniNativeAuthBillSignature)(JNIEnv *env, jclass cls, jstring itemData, jstring signature)
{
    char text[2048] = "engine: bill signature";
    append(env, text, sizeof text, itemData);
    append(env, text, sizeof text, signature);
    trace(env, text);
    return 0;
}

ACTIVITY(void, jniNativeOnSNSFriend)(JNIEnv *env, jclass cls, jint kind, jobjectArray ids)
{
    char text[4096];
    jsize i, count = ids ? (*env)->GetArrayLength(env, ids) : 0;
    snprintf(text, sizeof text, "engine: sns friends %d", kind);
    for (i = 0; i < count; i++)
        append(env, text, sizeof text, (*env)->GetObjectArrayElement(env, ids, i));
    trace(env, text);
}
