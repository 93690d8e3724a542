// Stand-in for Kakao SDK's ApplicationInfo (not served): the app key (b) and the OAuth redirect URI (c).
package com.kakao.sdk.common.model

interface ApplicationInfo {
    fun b(): String

    fun c(): String
}
