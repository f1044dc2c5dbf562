#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define F(type, name) JNIEXPORT type JNICALL Java_com_devsmart_bdiff_buzhash_NativeBuzhash_##name

typedef struct {
    int size, pos;
    uint64_t hash, window[];
} State;

static jfieldID ptrField;

static State *state(JNIEnv *env, jobject obj) {
    return (State *) (*env)->GetLongField(env, obj, ptrField);
}

static uint64_t rol(uint64_t v, int n) {
    return v << (n & 63) | v >> (-n & 63);
}

F(jobject, create)(JNIEnv *env, jclass cls, jint windowSize) {
    State *s = calloc(1, sizeof *s + windowSize * sizeof *s->window);
    s->size = windowSize;
    ptrField = (*env)->GetFieldID(env, cls, "mPtr", "J");
    jobject obj = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
    (*env)->SetLongField(env, obj, ptrField, (jlong) s);
    return obj;
}

F(jint, addBytes)(JNIEnv *env, jobject obj, jbyteArray buf, jint off, jint len, jlong splitBit) {
    State *s = state(env, obj);
    jbyte *b = (*env)->GetPrimitiveArrayCritical(env, buf, NULL);
    jint i = 0, r = -1;
    while (r < 0 && i < len) {
        uint64_t v = ((uint8_t) b[off + i++] + 1) * 0x9E3779B97F4A7C15ULL;
        v ^= v >> 29;
        s->hash = rol(s->hash, 1) ^ v ^ s->window[s->pos];
        s->window[s->pos] = rol(v, s->size);
        s->pos = (s->pos + 1) % s->size;
        if (!(s->hash & splitBit))
            r = i;
    }
    (*env)->ReleasePrimitiveArrayCritical(env, buf, b, JNI_ABORT);
    return r;
}

F(jlong, hash)(JNIEnv *env, jobject obj) {
    return state(env, obj)->hash;
}

F(void, reset)(JNIEnv *env, jobject obj) {
    State *s = state(env, obj);
    s->hash = 0;
    memset(s->window, 0, s->size * sizeof *s->window);
}

F(void, native_1finalize)(JNIEnv *env, jobject obj) {
    free(state(env, obj));
}
