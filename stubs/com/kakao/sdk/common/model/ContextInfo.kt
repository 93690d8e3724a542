// Stand-in for Kakao SDK's ContextInfo (not served): the KA header (a) that describes the calling app.
package com.kakao.sdk.common.model

interface ContextInfo {
    fun a(): String
}
