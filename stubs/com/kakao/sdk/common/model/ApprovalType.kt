// Stand-in for Kakao SDK's ApprovalType (not served): which approval the app's sign-in uses (a).
package com.kakao.sdk.common.model

class ApprovalType(val value: String = "individual") {
    fun a(): String = value
}
