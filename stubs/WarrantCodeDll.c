/*
 * Stand-in for the vendor's licence library (WarrantCodeDll): it holds no warrant code, so the
 * licence calls always refuse. The system file, network cards and equipment info are real work.
 */
#include <jni.h>
#include <dirent.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define NAME 64
#define VALUE 800
#define LINE 1024
#define PATH 4096

static char *utf(JNIEnv *env, jstring s, char *buf)
{
	(*env)->GetStringUTFRegion(env, s, 0, (*env)->GetStringLength(env, s), buf);
	buf[(*env)->GetStringUTFLength(env, s)] = 0;
	return buf;
}

static void put(JNIEnv *env, jobjectArray array, const char *s)
{
	(*env)->SetObjectArrayElement(env, array, 0, (*env)->NewStringUTF(env, s));
}

static int check(JNIEnv *env, jstring app, jstring key)
{
	return (*env)->GetStringLength(env, app) > 16 ? 12101 : (*env)->GetStringLength(env, key) > 16 ? 12102 : 0;
}

static int sysFile(char *path)
{
	const char *home = getenv("HOME");
	if (!home)
		return 12104;
	snprintf(path, PATH, "%s/.WarrantCode", home);
	return 0;
}

/* Reads the next entry of f into line (its app), pointing key and value into it; 0 at the end. */
static int next(FILE *f, char *line, char **key, char **value)
{
	while (fgets(line, LINE, f)) {
		line[strcspn(line, "\n")] = 0;
		char *k = strchr(line, '\t'), *v = k ? strchr(k + 1, '\t') : NULL;
		if (v) {
			*k++ = 0;
			*v++ = 0;
			*key = k;
			*value = v;
			return 1;
		}
	}
	return 0;
}

static int find(const char *path, const char *app, const char *key, char *value)
{
	char line[LINE], *k, *v;
	int r = 12107;
	FILE *f = fopen(path, "r");
	if (!f)
		return 12105;
	while (r && next(f, line, &k, &v))
		if (!strcmp(line, app) && !strcmp(k, key)) {
			strcpy(value, v);
			r = 0;
		}
	fclose(f);
	return r;
}

/* The number of network cards, lo left out; the first by name goes to first. */
static int cards(char *first)
{
	DIR *d = opendir("/sys/class/net");
	struct dirent *e;
	int n = 0;
	if (!d)
		return 0;
	while ((e = readdir(d)))
		if (e->d_name[0] != '.' && strcmp(e->d_name, "lo")) {
			if (!n++ || strcmp(e->d_name, first) < 0)
				strcpy(first, e->d_name);
		}
	closedir(d);
	return n;
}

JNIEXPORT jint JNICALL Java_com_warrantCode_saveSysFileConfig(JNIEnv *env, jclass cls, jstring app, jstring key, jstring config)
{
	char path[PATH], line[LINE], a[NAME], k[NAME], v[VALUE], *lk, *lv, *kept = NULL;
	size_t size = 0;
	int r = check(env, app, key);
	if (!r && (*env)->GetStringLength(env, config) > 256)
		r = 12103;
	if (r || (r = sysFile(path)))
		return r;
	utf(env, app, a), utf(env, key, k), utf(env, config, v);
	FILE *in = fopen(path, "r"), *out = open_memstream(&kept, &size);
	if (in) {
		while (next(in, line, &lk, &lv))
			if (strcmp(line, a) || strcmp(lk, k))
				fprintf(out, "%s\t%s\t%s\n", line, lk, lv);
		fclose(in);
	}
	fclose(out);
	r = 12207;
	if ((out = fopen(path, "w"))) {
		fprintf(out, "%s%s\t%s\t%s\n", kept, a, k, v);
		if (!fclose(out))
			r = 0;
	}
	free(kept);
	return r;
}

JNIEXPORT jint JNICALL Java_com_warrantCode_getSysFileConfig(JNIEnv *env, jclass cls, jstring app, jstring key, jobjectArray config)
{
	char path[PATH], a[NAME], k[NAME], v[VALUE];
	int r;
	if ((r = check(env, app, key)) || (r = sysFile(path)) || (r = find(path, utf(env, app, a), utf(env, key, k), v)))
		return r;
	put(env, config, v);
	return 0;
}

JNIEXPORT jint JNICALL Java_com_warrantCode_getNetNum(JNIEnv *env, jclass cls)
{
	char name[256];
	return cards(name);
}

JNIEXPORT jint JNICALL Java_com_warrantCode_createEquipInfo(JNIEnv *env, jclass cls, jobjectArray serialNum, jobjectArray fingerprint)
{
	char name[256], path[PATH], mac[64] = "", hex[17];
	unsigned long long h = 14695981039346656037ULL;
	FILE *f;
	if (!cards(name))
		return 12401;
	snprintf(path, PATH, "/sys/class/net/%s/address", name);
	if ((f = fopen(path, "r"))) {
		if (fgets(mac, sizeof mac, f))
			mac[strcspn(mac, "\n")] = 0;
		fclose(f);
	}
	for (char *p = mac; *p; p++)
		h = (h ^ (unsigned char) *p) * 1099511628211ULL;
	snprintf(hex, sizeof hex, "%016llx", h);
	put(env, serialNum, mac);
	put(env, fingerprint, hex);
	return 0;
}

/* A product is an app of the system file with a SerialNum entry. */
JNIEXPORT jint JNICALL Java_com_warrantCode_getProductNum(JNIEnv *env, jclass cls)
{
	char path[PATH], line[LINE], *k, *v;
	int n = 0;
	FILE *f;
	if (sysFile(path) || !(f = fopen(path, "r")))
		return 0;
	while (next(f, line, &k, &v))
		n += !strcmp(k, "SerialNum");
	fclose(f);
	return n;
}

JNIEXPORT jint JNICALL Java_com_warrantCode_getSetupInfo(JNIEnv *env, jclass cls, jobjectArray productName, jobjectArray serialNum, jobjectArray fingerprint)
{
	char path[PATH], line[LINE], fp[VALUE], *k, *v;
	int found, r;
	FILE *f;
	if ((r = sysFile(path)))
		return r;
	if (!(f = fopen(path, "r")))
		return 12105;
	while ((found = next(f, line, &k, &v)) && strcmp(k, "SerialNum"))
		;
	fclose(f);
	if (!found)
		return 12108;
	if (find(path, line, "Fingerprint", fp))
		return 12109;
	put(env, productName, line);
	put(env, serialNum, v);
	put(env, fingerprint, fp);
	return 0;
}

JNIEXPORT jint JNICALL Java_com_warrantCode_activeWarrantCode(JNIEnv *env, jclass cls, jstring product, jstring equipName, jint userNumber)
{
	return (*env)->GetStringLength(env, equipName) ? 12306 : 12305;
}

JNIEXPORT jint JNICALL Java_com_warrantCode_checkWarrantCode(JNIEnv *env, jclass cls, jstring product, jstring equipName, jint licence)
{
	return (*env)->GetStringLength(env, equipName) ? 12306 : 12305;
}

JNIEXPORT jint JNICALL Java_com_warrantCode_verifyWarrantCode(JNIEnv *env, jclass cls, jstring product)
{
	return 12306;
}

JNIEXPORT jint JNICALL Java_com_warrantCode_getProductLicence(JNIEnv *env, jclass cls, jstring product)
{
	return 12208;
}
