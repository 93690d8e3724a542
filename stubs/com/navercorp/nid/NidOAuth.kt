// Stand-in for Naver's sign-in SDK entry (com.navercorp.nid:oauth, not served): holds the app's client registration; Naver's
// sign-in service can't be had, so a sign-in fails as the SDK reports a sign-in it could not carry out, and there is no token.
package com.navercorp.nid

import android.content.Context
import com.navercorp.nid.core.data.errorcode.NidOAuthErrorCode
import com.navercorp.nid.oauth.domain.enum_.NidOAuthLoginState
import com.navercorp.nid.oauth.util.NidOAuthCallback

object NidOAuth {
    lateinit var applicationContext: Context
    var clientId: String = ""
    var clientName: String = ""
    var accessToken: String? = null

    /** NEED_INIT until [initialize]; then NEED_LOGIN while no token is held. */
    var state: NidOAuthLoginState = NidOAuthLoginState.NEED_INIT
        private set

    fun initialize(context: Context, clientId: String, clientSecret: String, clientName: String) {
        applicationContext = context.applicationContext
        this.clientId = clientId
        this.clientName = clientName
        state = if (accessToken == null) NidOAuthLoginState.NEED_LOGIN else NidOAuthLoginState.OK
    }

    /** Signs in to Naver: its service can't be reached from here, so the SDK's execution error is reported. */
    fun requestLogin(context: Context, callback: NidOAuthCallback) {
        callback.onFailure(NidOAuthErrorCode.SDK_EXECUTION_ERROR.code, NidOAuthErrorCode.SDK_EXECUTION_ERROR.description)
    }

    /** The SDK's version: the stand-in stands for no particular release, so it is unknown. */
    fun getVersion(): String = "unknown"

    /** Signs out of Naver: the stand-in holds no session, so it drops the token and reports success. */
    fun logout(callback: com.navercorp.nid.oauth.util.NidOAuthCallback) {
        accessToken = null
        callback.onSuccess()
    }
}
