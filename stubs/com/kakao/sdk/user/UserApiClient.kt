// Stand-in for Kakao SDK's UserApiClient (com.kakao.sdk:v2-user, not served): the sign-in and sign-out the app calls. No Kakao
// session exists here: logout has nothing to end and reports no error, and Kakao's sign-in page can't be had, so a sign-in
// ends as the SDK reports a sign-in page closed without signing in.
package com.kakao.sdk.user

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause

class UserApiClient private constructor() {
    fun loginWithKakaoAccount(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        callback(null, ClientError(ClientErrorCause.Cancelled, "user cancelled."))
    }

    fun logout(callback: (Throwable?) -> Unit) {
        callback(null)
    }

    companion object {
        @JvmStatic
        val instance: UserApiClient by lazy { UserApiClient() }
    }
}
