// Stand-in for Kakao SDK's ApplicationContextInfo (com.kakao.sdk:v2-common, not served): the app's Kakao registration.
package com.kakao.sdk.common.model

import android.content.Context

class ApplicationContextInfo(context: Context, val appKey: String, val customScheme: String, val sdkType: String, val sdkIdentifier: SdkIdentifier?) {
    val packageName: String = context.packageName
}
