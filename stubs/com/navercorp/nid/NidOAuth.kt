// Stand-in for Naver's sign-in SDK entry (com.navercorp.nid:oauth, not served): holds the app's client registration; no Naver sign-in takes place, so there is no token.
package com.navercorp.nid

import android.content.Context

object NidOAuth {
    lateinit var applicationContext: Context
    var clientId: String = ""
    var clientName: String = ""
    var accessToken: String? = null

    fun initialize(context: Context, clientId: String, clientSecret: String, clientName: String) {
        applicationContext = context.applicationContext
        this.clientId = clientId
        this.clientName = clientName
    }

    /** Signs out of Naver: the stand-in holds no session, so it drops the token and reports success. */
    fun logout(callback: com.navercorp.nid.oauth.util.NidOAuthCallback) {
        accessToken = null
        callback.onSuccess()
    }
}
