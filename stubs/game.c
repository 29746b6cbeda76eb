/* Stand-in for the game's C++ side (libgame.so), which is not in the repository: CTIAP's two native methods.
   It holds the game's coins and level and writes them to android.util.Log, as the game's log reaches logcat. */
#include <jni.h>
#include <stdio.h>

static int coins, level = 1;

static void logGame(JNIEnv *env, const char *what, int value)
{
	char line[80];
	snprintf(line, sizeof line, "%s %d: coins %d, level %d", what, value, coins, level);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_com_soltefen_common_CTIAP_nativePaySuccsee(JNIEnv *env, jclass cls, jint productSpaceCoin)
{
	coins += productSpaceCoin;
	logGame(env, "paid", productSpaceCoin);
}

JNIEXPORT void JNICALL Java_com_soltefen_common_CTIAP_nativeEnterNextLevel(JNIEnv *env, jclass cls)
{
	level++;
	logGame(env, "entered level", level);
}
