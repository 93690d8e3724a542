// Stand-in for Kakao SDK's ApplicationContextInfo (com.kakao.sdk:v2-common, not served): the app's Kakao registration; a(), b(), c() are the shrunk names the app's code calls.
package com.kakao.sdk.common.model

import android.content.Context
import android.os.Build

class ApplicationContextInfo(context: Context, val appKey: String, val customScheme: String, val sdkType: String, val sdkIdentifier: SdkIdentifier?) : ApplicationInfo, ContextInfo {
    val packageName: String = context.packageName

    override fun b(): String = appKey

    override fun c(): String = "$customScheme://oauth"

    override fun a(): String = "sdk/$sdkType os/android-${Build.VERSION.SDK_INT} android_pkg/$packageName"
}
