/*
 * The app's native library "native_lib": hands the reply-decryption interceptors the keys of the
 * replies' encryption protocol (Base64 text, as the interceptors decode it), and the base fragment
 * its election result dates. The keys are this build's own, shared with the stand-in server
 * (stubs/server), which encrypts its replies with them.
 */
#include <jni.h>

#define TEXT(name, value) \
    JNIEXPORT jstring JNICALL name(JNIEnv *env, jobject self) { return (*env)->NewStringUTF(env, value); }

/* DecryptionInterceptor: AES-GCM key and nonce of the result replies, CBC IV of the QR payload */
TEXT(Java_com_dravevik_citizen_DataRepository_DecryptionInterceptor_getNativeValue, "c3RhbmRpbi1yZXN1bHRz")
TEXT(Java_com_dravevik_citizen_DataRepository_DecryptionInterceptor_getNativeValueK, "UmVzdWx0c0tleUZvclN0YW5kSW4yMDI2IUAjJCVeJio=")
TEXT(Java_com_dravevik_citizen_DataRepository_DecryptionInterceptor_getNativeValueI, "UmVzdWx0Tm9uY2Ux")
TEXT(Java_com_dravevik_citizen_DataRepository_DecryptionInterceptor_getMe, "UXJQYXlsb2FkSXYxNkJ5dA==")

/* DecryptionInterceptorMaster: AES-GCM key and nonce of the master-data replies */
TEXT(Java_com_dravevik_citizen_DataRepository_DecryptionInterceptorMaster_getNativeValueM, "c3RhbmRpbi1tYXN0ZXI=")
TEXT(Java_com_dravevik_citizen_DataRepository_DecryptionInterceptorMaster_getNativeValueMK, "TWFzdGVyRGF0YUtleVN0YW5kSW4yMDI2KiYoKSs9LV8=")
TEXT(Java_com_dravevik_citizen_DataRepository_DecryptionInterceptorMaster_getNativeValueMI, "TWFzdGVyTm9uY2Ux")

/* BaseFragment: dates from which the assembly and parliamentary results are shown */
TEXT(Java_com_dravevik_citizen_BaseFragment_getNativeElectionResultDate, "2026-06-04")
TEXT(Java_com_dravevik_citizen_BaseFragment_getNativeElectionResultDatePC, "2026-06-04")

/* BaseActivity: the same assembly result date, for the screens */
TEXT(Java_com_dravevik_citizen_BaseActivity_getNativeElectionResultDate, "2026-06-04")
