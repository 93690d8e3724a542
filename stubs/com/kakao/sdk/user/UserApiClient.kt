// Stand-in for Kakao SDK's UserApiClient (com.kakao.sdk:v2-user, not served): only the sign-out the app calls. No Kakao
// session exists here, so logout has nothing to end and reports no error.
package com.kakao.sdk.user

class UserApiClient private constructor() {
    fun logout(callback: (Throwable?) -> Unit) {
        callback(null)
    }

    companion object {
        @JvmStatic
        val instance: UserApiClient by lazy { UserApiClient() }
    }
}
