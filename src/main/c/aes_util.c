/*
 * The app's native library "aes_util": the AES-256 key with which the portal replies that
 * DecryptionInterceptorNew decrypts are encrypted. This build's own key, shared with the stand-in
 * server (stubs/server).
 */
#include <jni.h>

JNIEXPORT jbyteArray JNICALL Java_com_dravevik_citizen_DataRepository_DecryptionInterceptorNew_methodC(JNIEnv *env, jclass cls) {
    static const char key[] = "PortalRepliesKeyStandIn2026#$%^&";
    jbyteArray out = (*env)->NewByteArray(env, 32);
    (*env)->SetByteArrayRegion(env, out, 0, 32, (const jbyte *) key);
    return out;
}
