/* Stand-in for the app's native library "android-checker", which is not in the project.
 * NativeLoader loads it and calls native_setup(Context); this stand-in does nothing there. */
#include <jni.h>

JNIEXPORT void JNICALL
Java_com_apps_bestringtones_freeringtones_nhacchuong_ui_activity_NativeLoader_native_1setup(JNIEnv *env, jclass cls, jobject context)
{
}
