/*
 * Stand-in for the copy-protection key's native library (cviccprDLL). It models a machine with no
 * key plugged in: every check answers 1001 (no key found) and changes nothing. The vendor's real
 * library replaces it in use.
 */
#include <jni.h>

#define NO_KEY 1001

JNIEXPORT jint JNICALL Java_cpr_cviccpr_CheckModule(JNIEnv *env, jclass cls, jstring product, jchar version, jint type)
{
	return NO_KEY;
}

JNIEXPORT jint JNICALL Java_cpr_cviccpr_CheckSoft(JNIEnv *env, jclass cls, jstring product, jchar version, jintArray leftDay)
{
	return NO_KEY;
}

JNIEXPORT jint JNICALL Java_cpr_cviccpr_GetCertNO(JNIEnv *env, jclass cls, jstring certNO, jchar type)
{
	return NO_KEY;
}
