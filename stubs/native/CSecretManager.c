/*
 * Stand-in for the native library CSecretManager (libCSecretManager.so), which the tree loads but
 * does not hold. It answers the two native methods the Java and Kotlin classes declare, from their
 * inputs alone:
 *  - extractRealSecretFromSecret(String, Context): a one-way digest (SHA-256, in hex) of the string
 *    it is handed. It decodes nothing: the same input always gives the same 64 hex characters.
 *  - rehjfuiYTGHBNoin(Context): the package names installed on the device, read through the
 *    Context's PackageManager.
 * It detects nothing about the device; the Java checks on its answers stay as written.
 */
#include <jni.h>
#include <stdio.h>

static jstring digest(JNIEnv *env, jstring input) {
    if (input == NULL) return NULL;
    jclass mdClass = (*env)->FindClass(env, "java/security/MessageDigest");
    jmethodID getInstance = (*env)->GetStaticMethodID(env, mdClass, "getInstance",
            "(Ljava/lang/String;)Ljava/security/MessageDigest;");
    jobject md = (*env)->CallStaticObjectMethod(env, mdClass, getInstance,
            (*env)->NewStringUTF(env, "SHA-256"));
    jclass stringClass = (*env)->FindClass(env, "java/lang/String");
    jmethodID getBytes = (*env)->GetMethodID(env, stringClass, "getBytes",
            "(Ljava/lang/String;)[B");
    jbyteArray bytes = (jbyteArray) (*env)->CallObjectMethod(env, input, getBytes,
            (*env)->NewStringUTF(env, "UTF-8"));
    jmethodID digestMethod = (*env)->GetMethodID(env, mdClass, "digest", "([B)[B");
    jbyteArray hash = (jbyteArray) (*env)->CallObjectMethod(env, md, digestMethod, bytes);
    jsize length = (*env)->GetArrayLength(env, hash);
    jbyte *raw = (*env)->GetByteArrayElements(env, hash, NULL);
    char hex[129];
    for (jsize i = 0; i < length && i < 64; i++) {
        snprintf(hex + 2 * i, 3, "%02x", (unsigned char) raw[i]);
    }
    hex[2 * (length < 64 ? length : 64)] = '\0';
    (*env)->ReleaseByteArrayElements(env, hash, raw, JNI_ABORT);
    return (*env)->NewStringUTF(env, hex);
}

static jobjectArray installedPackages(JNIEnv *env, jobject context) {
    jclass contextClass = (*env)->GetObjectClass(env, context);
    jmethodID getPackageManager = (*env)->GetMethodID(env, contextClass, "getPackageManager",
            "()Landroid/content/pm/PackageManager;");
    jobject pm = (*env)->CallObjectMethod(env, context, getPackageManager);
    jclass pmClass = (*env)->GetObjectClass(env, pm);
    jmethodID getInstalled = (*env)->GetMethodID(env, pmClass, "getInstalledPackages",
            "(I)Ljava/util/List;");
    jobject list = (*env)->CallObjectMethod(env, pm, getInstalled, 0);
    jclass listClass = (*env)->FindClass(env, "java/util/List");
    jmethodID size = (*env)->GetMethodID(env, listClass, "size", "()I");
    jmethodID get = (*env)->GetMethodID(env, listClass, "get", "(I)Ljava/lang/Object;");
    jclass infoClass = (*env)->FindClass(env, "android/content/pm/PackageInfo");
    jfieldID packageName = (*env)->GetFieldID(env, infoClass, "packageName", "Ljava/lang/String;");
    jint count = (*env)->CallIntMethod(env, list, size);
    jobjectArray names = (*env)->NewObjectArray(env, count,
            (*env)->FindClass(env, "java/lang/String"), NULL);
    for (jint i = 0; i < count; i++) {
        jobject info = (*env)->CallObjectMethod(env, list, get, i);
        (*env)->SetObjectArrayElement(env, names, i, (*env)->GetObjectField(env, info, packageName));
        (*env)->DeleteLocalRef(env, info);
    }
    return names;
}

/* One JNI entry a declaring class, as the JVM looks them up by name. */
#define SECRET(cls) \
    JNIEXPORT jstring JNICALL Java_my_game_sntat_##cls##_extractRealSecretFromSecret( \
            JNIEnv *env, jobject self, jstring input, jobject context) { \
        return digest(env, input); \
    }
#define PACKAGES(cls) \
    JNIEXPORT jobjectArray JNICALL Java_my_game_sntat_##cls##_rehjfuiYTGHBNoin( \
            JNIEnv *env, jobject self, jobject context) { \
        return installedPackages(env, context); \
    }

SECRET(Splachscreen)
SECRET(ChoixLoginActivity)
SECRET(ListMarchandActivity)
SECRET(ListDelegateActivity)
SECRET(PublicationDetailsActivity)
SECRET(acticitefriendslist)
SECRET(LoginActivity)
SECRET(ContactAdminActivity)
SECRET(RecyclePubAccAdapter)
SECRET(VideoAdapter)
PACKAGES(ChoixChatGame)
PACKAGES(AcceuilActivity)
PACKAGES(AccueilCompteurActivity)
PACKAGES(acticitefriendslist)
